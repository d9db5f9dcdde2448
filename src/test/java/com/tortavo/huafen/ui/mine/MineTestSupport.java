package com.tortavo.huafen.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.AppTestSupport;
import com.tortavo.huafen.UiSteps;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.event.LoginEvent;
import com.tortavo.huafen.common.event.RxBus;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** Test helper for the Mine/Order/Earn/Fans tests: login as the app does after a password login. */
public final class MineTestSupport {
    private MineTestSupport() {
    }

    /** The password login request, then what the login screens do with its answer. */
    public static UserInfoBean login(String mobile, String pwd) {
        UserInfoBean bean = UiSteps.login(mobile, pwd);
        RxBus.get().post(new LoginEvent(true));
        return bean;
    }

    /** Server pointed at, nobody logged in (app singletons outlive a test method). */
    public static void loggedOut() {
        AppTestSupport.pointAppAtServer();
        UserInfoManager.getInstanse().clearUserInfo();
    }

    /** Runs the main looper, its clock moving on (frames, animations), until network replies met the condition. */
    public static void waitFor(BooleanSupplier condition) {
        UiSteps.waitUntil(condition);
        AppTestSupport.idleFor(50);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextStartedClass() {
        Intent next = nextStarted();
        return next == null ? null : next.getComponent().getClassName();
    }

    public static void clearStarted() {
        while (nextStarted() != null) {
            // drop
        }
    }

    /** All visible views of the given type under root, in drawing order. */
    public static <T extends View> List<T> find(View root, Class<T> type, Predicate<T> which) {
        List<T> out = new ArrayList<>();
        collect(root, type, which, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, Predicate<T> which, List<T> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(v) && which.test(type.cast(v))) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, which, out);
            }
        }
    }

    /** Every row of a list, bound by its adapter. */
    public static List<View> rows(RecyclerView list) {
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }
}
