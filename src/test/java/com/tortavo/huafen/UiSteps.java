package com.tortavo.huafen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tortavo.huafen.adapter.HomeShopViewAdapter;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.http.RxUtils;
import com.tortavo.huafen.http.api.LoginApi;
import com.tortavo.huafen.utils.encode.AESUtils;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Test helper: the device's part (location fix, permission), a password login and finger drags. */
public final class UiSteps {
    private UiSteps() {
    }

    /** Location permission granted and the Baidu location stand-in's fix at Guangzhou centre. */
    public static void inGuangzhou() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("baidu_location_stub", 0).edit()
                .putString("lat", "23.1291").putString("lng", "113.2644").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Password login through the app's LoginApi; the user is stored as PhoneLoginActivity does. */
    public static UserInfoBean login(String mobile, String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("pwd", pwd);
        UserInfoBean user = LoginApi.getInstance().passwordLogin(AESUtils.getParams(map))
                .compose(RxUtils.handleResultByAes(UserInfoBean.class)).blockingFirst();
        UserInfoManager.getInstanse().saveUserInfo(user);
        return user;
    }

    /** Runs the main looper with its clock going (animations, delayed posts) until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            AppTestSupport.idleFor(50);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Home's first page and banner have both arrived (each reply ends any refresh going on). */
    public static boolean homeLoaded(HomeShopViewAdapter adapter) {
        try {
            Field banner = HomeShopViewAdapter.class.getDeclaredField("bannerListBean");
            banner.setAccessible(true);
            return adapter.getDataList() != null && banner.get(adapter) != null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The list inside a RefreshDataLayout (RefreshRecycleView → RecyclerView). */
    public static RecyclerView list(RefreshDataLayout layout) {
        return (RecyclerView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    /** No refresh or load going on, nor its spinner. */
    public static boolean settled(RefreshDataLayout layout) {
        return ((SmartRefreshLayout) layout.getChildAt(0)).getState() == RefreshState.None;
    }

    /** A finger drag over the list, from and to a fraction of its height: up to load more, down to refresh. */
    public static void drag(RefreshDataLayout layout, float from, float to) {
        View v = layout.getChildAt(0);
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        float fromY = v.getHeight() * from;
        float toY = v.getHeight() * to;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            AppTestSupport.idleFor(16);
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, toY, 0));
        AppTestSupport.idleFor(500);
    }
}
