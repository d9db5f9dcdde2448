/*
 * Checks SearchActivity as opened from Home's search bar on a fixed 360x640 dp screen. The @Before
 * method builds MainActivity against the test server, drains the activities it started, clicks the
 * search bar and builds SearchActivity from the intent that click started, keeping its keyword
 * field. The tests type keywords and search by the keyboard action or the search button. They read
 * the RecyclerView inside RefreshDataLayout through UiSteps, covering paging, narrowing, an empty
 * result, a retried load-more and the checks on the keyword itself.
 */
package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.view.FailInfoLayout;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;
import com.tortavo.huafen.view.refresh.RefreshRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J11: search from Home's search bar, paging, and the keyword checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SearchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SearchActivity search;
    private EditText keyword;

    @Before
    public void openSearchFromHome() {
        AppTestSupport.pointAppAtServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains what Home started while setting up, so the next started activity is the search
        // screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        main.findViewById(R.id.top_search_layout).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        keyword = search.findViewById(R.id.keyword_et);
    }

    @Test
    public void searchFindsShopsByKeywordAndPages() {
        RefreshDataLayout content = search.findViewById(R.id.content_rv);
        RecyclerView list = UiSteps.list(content);
        keyword.setText("店");
        // Sends the keyboard's search action to the field's editor listener, as pressing the
        // search key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the ten-row first page and then for the layout to settle, so the drags below
        // start from rest.
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 10);
        UiSteps.waitUntil(() -> UiSteps.settled(content));
        // Drags from 85% to 15% of the height, at most six times and only until more than the
        // first page is present; the second page brings the list to twelve.
        for (int i = 0; i < 6 && list.getAdapter().getItemCount() < 12; i++) {
            UiSteps.drag(content, 0.85f, 0.15f);
        }
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 12);

        keyword.setText("烧");
        search.findViewById(R.id.search_tv).performClick();
        // The narrower keyword replaces the list with three matches; after scrolling to the top,
        // the first title must contain the keyword.
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        list.scrollToPosition(0);
        AppTestSupport.idleFor(100);
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.title_tv);
        assertTrue(title.getText().toString(), title.getText().toString().contains("烧"));

        keyword.setText("没有这家");
        AppTestSupport.idleFor(500); // ButterKnife lets the next click through after a frame
        search.findViewById(R.id.search_tv).performClick();
        // A keyword with no match empties the list and makes the FailInfoLayout overlay in the
        // content layout visible.
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 0);
        FailInfoLayout fail = findFail(content);
        assertEquals(View.VISIBLE, fail.getVisibility());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        RefreshDataLayout content = search.findViewById(R.id.content_rv);
        RecyclerView list = UiSteps.list(content);
        // The RecyclerView's parent is the refresh view, whose autoLoadMore asks for the next page
        // directly.
        RefreshRecycleView refresh = (RefreshRecycleView) list.getParent();
        keyword.setText("店");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 10 && UiSteps.settled(content));

        DataConfigManager.getInstanse().setSignPublicKey(""); // the server cannot read the next sign and refuses it
        // autoLoadMore returns true because a load starts; the server refuses it, and the wait
        // lets that failed load finish.
        assertTrue(refresh.autoLoadMore());
        UiSteps.waitUntil(() -> UiSteps.settled(content));
        // After pointAppAtServer runs again, the second load-more succeeds and brings the list to
        // twelve.
        AppTestSupport.pointAppAtServer();
        assertTrue(refresh.autoLoadMore());
        UiSteps.waitUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    /**
     * Looks only at the direct children of the content layout, and throws AssertionError when no
     * overlay is found so the test fails instead of getting a null.
     */
    private static FailInfoLayout findFail(RefreshDataLayout content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof FailInfoLayout) return (FailInfoLayout) content.getChildAt(i);
        }
        throw new AssertionError("no fail overlay");
    }

    @Test
    public void emptyKeywordIsRefusedAndAnHttpKeywordOpensThePage() {
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // An empty field is refused with a toast before any search runs.
        assertEquals("请输入美食名称", ShadowToast.getTextOfLatestToast());

        // A keyword that is an http URL is opened as a page: WebViewActivity starts with it as
        // web_url.
        keyword.setText("http://h5.app.example/page/a.html");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://h5.app.example/page/a.html", web.getStringExtra("web_url"));
    }
}
