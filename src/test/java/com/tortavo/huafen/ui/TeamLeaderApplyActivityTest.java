/*
 * Drives the team-leader application form end to end under Robolectric, against whatever
 * AppTestSupport and UiSteps set up before each test. The first test goes from the main screen's
 * tab to the form and hands off to MapActivity to pick a place. It then feeds a picture back as an
 * activity result, submits, and reads the stored application back through HsApi to check what
 * arrived. The second opens a rejected user's form and checks the refilled fields, the contact
 * dialog and the sync button before resubmitting. The third taps submit again and again to check
 * the order of the form's checks.
 */
package com.tortavo.huafen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.UserApplyInfoBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.HsApi;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.encode.AESUtils;
import com.tortavo.huafen.view.dialog.WxSkipDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J13 team-leader application (types 2 and 4) with the J12 map pick, and the form's checks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TeamLeaderApplyActivityTest {
    /**
     * The one Application every test uses; intents the code under test starts are queued on its
     * shadow and read back with getNextStartedActivity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the server and location setup is done again for every test rather
     * than carried over.
     */
    @Before
    public void setUp() {
        AppTestSupport.pointAppAtServer();
        UiSteps.inGuangzhou();
    }

    /**
     * Replaces the whole text of the EditText with that id; the third test passes an empty string
     * to clear the address.
     */
    private void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Works for EditText as well as TextView, since EditText extends TextView; any other view type
     * behind the id throws ClassCastException.
     */
    private String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click as a finger gives it; ButterKnife takes the next one only after a frame. */
    private void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        AppTestSupport.idleFor(20);
    }

    @Test
    public void normalUserPicksAPlaceUploadsALicenceAndApplies() throws Exception {
        // The returned bean's token and user id are reused at the end to query the application the
        // server now holds.
        UserInfoBean user = UiSteps.login("13800000003", "huafen003");
        // Only queues an intent on the app's shadow; the next line builds MainActivity from that
        // intent with type 2.
        MainActivity.startActivity(app, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The empty loop drains every other start MainActivity made during setup. Without it, the
        // wait below could pick up one of those intents instead of the one the apply tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // the tab opens the form once it has fetched the user
        Intent[] opened = new Intent[1];
        // Taps until a start is recorded, because the tab ignores taps until its user fetch is
        // done; the one-element array lets the lambda hand the intent out.
        UiSteps.waitUntil(() -> {
            tap(main, R.id.apply_iv);
            return (opened[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        Intent intent = opened[0];
        assertEquals(2, intent.getIntExtra("type", 0));
        // The form is built from the exact intent the tab started, so it gets the type 2 that was
        // just asserted.
        ActivityController<TeamLeaderApplyActivity> controller = Robolectric.buildActivity(TeamLeaderApplyActivity.class, intent).setup();
        TeamLeaderApplyActivity apply = controller.get();
        type(apply, R.id.name_et, "李四");
        type(apply, R.id.mobile_et, "13800000003");
        type(apply, R.id.shop_name_et, "李记小馆");

        // The location tap leaves the form for MapActivity, and the map is told by the
        // MAP_TYPE_APPLY extra that the pick is for this form.
        tap(apply, R.id.shop_loc_tv);
        Intent mapIntent = shadowOf(app).getNextStartedActivity();
        assertEquals("MAP_TYPE_APPLY", mapIntent.getStringExtra("type"));
        // Pausing and stopping the form mirrors leaving it for the map; restart().resume() below
        // then runs its resume path, which is where the chosen place shows up.
        controller.pause().stop();
        ActivityController<MapActivity> mapController = Robolectric.buildActivity(MapActivity.class, mapIntent).setup();
        RecyclerView places = mapController.get().findViewById(R.id.loc_rv);
        // Polls until the map's list has loaded exactly one place before clicking it; clicking
        // earlier would find no view holder.
        UiSteps.waitUntil(() -> places.getAdapter().getItemCount() == 1);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppTestSupport.idleFor(100);
        tap(mapController.get(), R.id.submit_tv);
        mapController.pause().stop().destroy();
        // On return, the location label and address field must show the map's choice; the append
        // below adds to that address rather than replacing it.
        controller.restart().resume();
        assertEquals("已选择", text(apply, R.id.shop_loc_tv));
        assertEquals("越秀区北京路328号", text(apply, R.id.shop_address_et));
        ((EditText) apply.findViewById(R.id.shop_address_et)).append("2楼");

        // The licence tap starts a picker for result; its intent is kept so the result goes back
        // with the matching request code.
        tap(apply, R.id.license_pic_iv);
        Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
        // A 60 by 40 JPEG is written to the cache dir; the width of 60 is checked again after the
        // server round trip.
        Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        File file = new File(app.getCacheDir(), "licence.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Path and compress path point at the same file and compressed is set, so the activity
        // finds the file whichever path it reads.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        shadowOf(apply).receiveResult(pick, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // picUrl is private, so it is read by reflection; the wait ends when it differs from the
        // empty string, taken here as the upload having finished.
        Field picUrl = TeamLeaderApplyActivity.class.getDeclaredField("picUrl");
        picUrl.setAccessible(true);
        UiSteps.waitUntil(() -> {
            try {
                return !"".equals(picUrl.get(apply));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });

        // All fields are filled by now, so the tap should pass the checks and, after the request,
        // show the success layout.
        tap(apply, R.id.submit_tv);
        View submitted = apply.findViewById(R.id.upload_success_layout);
        UiSteps.waitUntil(() -> submitted.getVisibility() == View.VISIBLE);

        // Builds the same token and chiefId parameters the app uses; AESUtils.getParams encrypts
        // them and handleResultByAes decrypts the reply. blockingFirst waits for the first
        // emission.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ca-token", user.getToken());
        map.put("chiefId", user.getUserId());
        UserApplyInfoBean held = HsApi.getInstance().getApplyInfo(AESUtils.getParams(map))
                .compose(RxUtils.handleResultByAes(UserApplyInfoBean.class)).blockingFirst();
        assertEquals("李记小馆", held.getStoreName());
        // The map's address and the appended floor are stored as one string.
        assertEquals("越秀区北京路328号2楼", held.getStoreAddress());
        assertEquals("23.1255", held.getLatitude());
        assertEquals("113.269", held.getLongitude());
        // Downloads the stored licence URL and decodes it; a width of 60 shows the picked picture
        // itself arrived, not some other image.
        try (InputStream in = new URL(held.getBusinessLicense()).openStream()) {
            assertEquals(60, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void rejectedApplicationShowsItsReasonRefillsTheFormAndGivesTheContact() {
        // A second fixture account whose application the test expects to have been rejected.
        UserInfoBean user = UiSteps.login("13800000005", "huafen005");
        // Passing the user queues the form's intent; the rejection details arrive asynchronously,
        // hence the wait on the reason prefix below.
        TeamLeaderApplyActivity.startActivity(app, user);
        Intent intent = shadowOf(app).getNextStartedActivity();
        TeamLeaderApplyActivity apply = Robolectric.buildActivity(TeamLeaderApplyActivity.class, intent).setup().get();
        UiSteps.waitUntil(() -> text(apply, R.id.fail_reason_tv).startsWith("驳回原因："));
        assertEquals("驳回原因：营业执照未上传，且店铺地址不完整，请补充后重新提交", text(apply, R.id.fail_reason_tv));
        assertEquals("刘记肠粉", text(apply, R.id.shop_name_et));
        assertEquals("已选择", text(apply, R.id.shop_loc_tv));

        // The contact tap is expected to show a WxSkipDialog carrying the contact id; it is
        // dismissed so the form is back in front for the next taps.
        tap(apply, R.id.fail_contact_tv);
        UiSteps.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof WxSkipDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("微信号：tomato_lead_002",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.contact_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // Leaving the rejection view must hide the fail layout, so the form's own fields can be
        // used.
        tap(apply, R.id.modify_back_tv);
        assertEquals(View.GONE, apply.findViewById(R.id.apply_fail_layout).getVisibility());
        // Syncing replaces the refilled store name and address with other values, loaded
        // asynchronously.
        tap(apply, R.id.sync_info_iv);
        UiSteps.waitUntil(() -> text(apply, R.id.shop_name_et).equals("刘记肠粉(江南西店)"));
        assertEquals("广州市海珠区江南西路88号", text(apply, R.id.shop_address_et));

        // resubmitted with the synced licence, no new picture picked
        tap(apply, R.id.submit_tv);
        UiSteps.waitUntil(() -> apply.findViewById(R.id.upload_success_layout).getVisibility() == View.VISIBLE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("ca-token", user.getToken());
        map.put("chiefId", user.getUserId());
        UserApplyInfoBean held = HsApi.getInstance().getApplyInfo(AESUtils.getParams(map))
                .compose(RxUtils.handleResultByAes(UserApplyInfoBean.class)).blockingFirst();
        // The actual URL is the failure message, so a mismatch shows what was stored.
        assertTrue(held.getBusinessLicense(), held.getBusinessLicense().endsWith("/files/license-2.png"));
    }

    @Test
    public void formChecksStopAtTheFirstMissingField() {
        // Started without a user; every check below fails before anything is sent.
        TeamLeaderApplyActivity.startActivity(app);
        ActivityController<TeamLeaderApplyActivity> controller = Robolectric.buildActivity(TeamLeaderApplyActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        TeamLeaderApplyActivity apply = controller.get();
        tap(apply, R.id.submit_tv);
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.name_et, "李四");
        // Ten digits, one short, so the mobile check refuses it even though the field is no longer
        // empty.
        type(apply, R.id.mobile_et, "1380000000");
        tap(apply, R.id.submit_tv);
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.mobile_et, "13800000003");
        tap(apply, R.id.submit_tv);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.shop_name_et, "李记小馆");
        tap(apply, R.id.submit_tv);
        // With contact, mobile and shop name filled, the missing place is the next refusal.
        assertEquals("请选择店铺定位", ShadowToast.getTextOfLatestToast());

        // a place chosen on the map fills the address; an emptied address is still refused
        BDLocBean place = new BDLocBean();
        place.setLatitude(23.12);
        place.setLongitude(113.322);
        place.setAddress("天河区华夏路30号");
        // Sets the place in DataConfigManager directly instead of going through the map;
        // pause().resume() then has the form read it and fill the address field.
        DataConfigManager.getInstanse().setApplyLocBean(place);
        controller.pause().resume();
        assertEquals("天河区华夏路30号", text(apply, R.id.shop_address_et));
        type(apply, R.id.shop_address_et, "");
        tap(apply, R.id.submit_tv);
        assertEquals("请输入详情地址", ShadowToast.getTextOfLatestToast());
        // No dialog has appeared and the success layout stays hidden, so the refusal at the
        // address check stops before any request.
        assertNull("nothing was sent", ShadowDialog.getLatestDialog());
        assertFalse(apply.findViewById(R.id.upload_success_layout).getVisibility() == View.VISIBLE);
    }
}
