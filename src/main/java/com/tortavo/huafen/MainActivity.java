/*
 * Hosts the five bottom tabs. Each tab's fragment is created on first selection and afterwards
 * only hidden or shown, so its state survives switching. The static starters all add CLEAR_TOP
 * plus SINGLE_TOP, so a running instance is brought forward and gets the new intent in
 * onNewIntent, where a home flag or tab index picks the tab. On data load it asks the presenter
 * for user info when logged in, and always for a version check; a version result is stored and
 * queued as an alert.
 */
package com.tortavo.huafen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tortavo.huafen.bean.AppVersionBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.common.alert.AlertManager;
import com.tortavo.huafen.common.alert.VersionUpdateAlert;
import com.tortavo.huafen.contract.MainContract;
import com.tortavo.huafen.presenter.MainPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.ui.home.EarnFragment;
import com.tortavo.huafen.ui.home.FansFragment;
import com.tortavo.huafen.ui.home.HomeFragment;
import com.tortavo.huafen.ui.home.OrderFragment;
import com.tortavo.huafen.ui.mine.MineFragment;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ToUtils;

/**
 * 主页：首页、订单、赚钱、粉丝（我的团队）、我的，切换时显示/隐藏fragment
 */
public class MainActivity extends BasePresenterActivity<MainPresenter> implements MainContract.View {

    private static final String KEY_INDEX = "key_index";
    private static final String KEY_TO_HOME = "key_to_home";

    /**
     * Position in this array is the tab index shared by selectTab, createFragment and the
     * fragments array.
     */
    private final int[] tabIds = {R.id.tab_home_tv, R.id.tab_order_tv, R.id.tab_earn_tv, R.id.tab_fans_tv, R.id.tab_mine_tv};
    private final Fragment[] fragments = new Fragment[tabIds.length];
    /**
     * -1 means no tab is shown yet, so the first selectTab has nothing to hide.
     */
    private int currIndex = -1;

    public static void startActivity(Context context) {
        ToUtils.startActivity(context, getIntent(context));
    }

    /**
     * @param index 要显示的tab：0首页 1订单 2赚钱 3粉丝 4我的
     */
    public static void startActivity(Context context, int index) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_INDEX, index);
        ToUtils.startActivity(context, intent);
    }

    /**
     * @param toHome 回到首页tab
     */
    public static void startActivity(Context context, boolean toHome) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_TO_HOME, toHome);
        ToUtils.startActivity(context, intent);
    }

    /**
     * scheme链接启动，链接带给主页
     */
    public static void schemeStartActivity(Activity activity) {
        Intent intent = getIntent(activity);
        // Forwards the URI the calling activity was started with, so the main page can read the
        // link.
        intent.setData(activity.getIntent().getData());
        ToUtils.startActivity(activity, intent);
    }

    private static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isOverloadStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        setPresenter(new MainPresenter());
        for (int i = 0; i < tabIds.length; i++) {
            // A copy of i is captured so each listener keeps its own index.
            final int index = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(index));
        }
        // Falls back to the home tab when no index extra was passed.
        selectTab(getIntent().getIntExtra(KEY_INDEX, 0));
    }

    @Override
    public void initData() {
        super.initData();
        if (UserInfoManager.getInstanse().isLogin()) {
            mPresenter.getUserInfo();
        }
        mPresenter.getVersionUpdate();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see these extras, not those of the
        // first launch.
        setIntent(intent);
        // The home flag wins over an index. An intent carrying neither extra, such as one from
        // schemeStartActivity, keeps the current tab.
        if (intent.getBooleanExtra(KEY_TO_HOME, false)) {
            selectTab(0);
        } else if (intent.hasExtra(KEY_INDEX)) {
            selectTab(intent.getIntExtra(KEY_INDEX, 0));
        }
    }

    public void selectTab(int index) {
        // Out-of-range indexes and reselecting the shown tab are ignored. For example, index 5, or
        // a second tap on the current tab, does nothing.
        if (index < 0 || index >= tabIds.length || index == currIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the very first selection, when currIndex is still -1.
        if (currIndex >= 0) {
            transaction.hide(fragments[currIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            // Added to the container only once; later selections just show it again.
            transaction.add(R.id.main_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Allows the commit even after the activity state has been saved, at the cost that this
        // change may not be restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < tabIds.length; i++) {
            findViewById(tabIds[i]).setSelected(i == index);
        }
        currIndex = index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return new OrderFragment();
            case 2:
                return new EarnFragment();
            case 3:
                return new FansFragment();
            case 4:
                return new MineFragment();
            // The default branch covers index 0; the range check in selectTab keeps other values
            // out.
            default:
                return new HomeFragment();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfoBean) {
    }

    @Override
    public void setNewVersion(AppVersionBean appVersionBean) {
        // Stored before the alert is queued.
        DataConfigManager.getInstanse().setAppVersionBean(appVersionBean);
        AlertManager.getInstance().addAlertData(new VersionUpdateAlert(this, appVersionBean));
    }
}
