/*
 * Builds the home screen: a paged shop list with a banner, a top bar that turns opaque on scroll,
 * a location label, a location-permission prompt and an agent section. initData resets to page 1,
 * fetches the banner, reads the shared location, fetches the first shop page and checks agent
 * status, and the presenter answers through the set methods. pageNo is shared by the load-more
 * listener and setShopListData, which uses it to choose between replacing and appending and to
 * roll back. currLocBean is compared on resume with the shared location in DataConfigManager, and
 * a change clears the list and starts a refresh.
 */
package com.tortavo.huafen.ui.home;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortavo.huafen.MainActivity;
import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.HomeShopViewAdapter;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.bean.BannerListBean;
import com.tortavo.huafen.bean.HomeAgentInviteBean;
import com.tortavo.huafen.bean.HomeAgentMsgBean;
import com.tortavo.huafen.bean.HomeShopListBean;
import com.tortavo.huafen.bean.UserInfoBean;
import com.tortavo.huafen.common.BDMapManager;
import com.tortavo.huafen.common.UserInfoManager;
import com.tortavo.huafen.contract.HomeContract;
import com.tortavo.huafen.presenter.HomePresenter;
import com.tortavo.huafen.ui.MapActivity;
import com.tortavo.huafen.ui.SearchActivity;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BasePresenterFragment;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.ScreenUtils;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.dialog.ChangeEnvironmentDialog;
import com.tortavo.huafen.view.refresh.RefreshDataLayout;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class HomeFragment extends BasePresenterFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.content_rv)
    RefreshDataLayout contentRdl;
    @BindView(R.id.top_layout)
    View topLayout;
    @BindView(R.id.loc_tv)
    TextView locTv;

    @BindView(R.id.permission_layout)
    View permissionLayout;
    @BindView(R.id.permission_tv)
    TextView permissionTv;
    @BindView(R.id.agent_info_layout)
    View agentInfoLayout;
    @BindView(R.id.agent_info_tv)
    TextView agentInfoTv;
    @BindView(R.id.agent_layout)
    View agentLayout;
    @BindView(R.id.test_tv)
    TextView testTv;

    private HomeShopViewAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BDLocBean currLocBean;
    /**
     * One-based page number, so 1 means the first page and replaces the list.
     */
    private int pageNo = 1;//页码
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        setPresenter(new HomePresenter());

        // The top bar is padded by the status bar height so its content sits below it.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(getActivity());
        topLayout.setPadding(topLayout.getPaddingLeft(),
                topLayout.getPaddingTop() + statusBarHeight,
                topLayout.getPaddingRight(),
                topLayout.getPaddingBottom());
        // Height is screen width times 0.11733333 plus the status bar; for example a 1080 px width
        // and 72 px bar give 126 + 72 = 198 px.
        topLayout.getLayoutParams().height =  (int) (ScreenUtils.getScreenWidth() * 0.11733333F) + statusBarHeight;
        // mutate keeps the alpha change from reaching other users of the same drawable; the bar
        // starts fully transparent.
        topLayout.getBackground().mutate().setAlpha(0);

        adapter = new HomeShopViewAdapter();
        layoutManager = new LinearLayoutManager(getContext());
        contentRdl.setTopView(topLayout);
        contentRdl.setLayoutManager(layoutManager);
        contentRdl.setAdapter(adapter);
        contentRdl.setOnDataListener(new RefreshDataLayout.OnDataListener() {
            @Override
            public void refreshData() {
                // Pull-to-refresh reruns initData, which resets pageNo to 1 before fetching.
                initData();
            }

            @Override
            public void loadMoreData() {
                // The page number is raised before the request; setShopListData lowers it again
                // when that page comes back null or empty.
                pageNo++;
                mPresenter.getShopListData(currLocBean, pageNo);
            }
        });

        contentRdl.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The bar is either fully transparent at the very top or fully opaque once the
                // first item is not completely visible, with no gradual fade.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    topLayout.getBackground().mutate().setAlpha(0);
                } else {
                    topLayout.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    @Override
    protected void initData() {
        pageNo = 1;
        mPresenter.getBannerData();
        // The location can be null here, and the shop request below is still sent with it.
        currLocBean = DataConfigManager.getInstanse().getPublicLocBean();
        if (currLocBean != null) {
            locTv.setText(currLocBean.getName());
        }
        mPresenter.getShopListData(currLocBean, pageNo);
        // Also fetches the agent message when the user is an agency.
        checkUserInfo();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkUserInfo();
        }
    }

    private void checkUserInfo() {
        UserInfoBean userInfo = UserInfoManager.getInstanse().getUserInfo();
        // Without user info the agent section is hidden and no agent message is requested.
        if (userInfo != null && userInfo.isAgency()) {
            agentLayout.setVisibility(View.VISIBLE);
            mPresenter.getAgentMsg();
        } else {
            agentLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.test_tv, R.id.top_search_layout, R.id.loc_tv, R.id.agent_invite_iv, R.id.agent_info_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_search_layout:
                SearchActivity.startActivity(getActivity());
                break;

            case R.id.loc_tv:
                // The map opens only after both location permissions are granted; a denial does
                // nothing.
                Acp.getInstance(getActivity()).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                .build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                MapActivity.startActivity(getActivity(), "MAP_TYPE_PUBLIC");
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        });
                break;

            case R.id.test_tv:
                new ChangeEnvironmentDialog(getContext()).show();
                break;

            case R.id.agent_invite_iv:
                mPresenter.getAgentInviteData();
                break;

            case R.id.agent_info_layout:
                // Opens MainActivity with index 3.
                MainActivity.startActivity(getActivity(), 3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginStatus(boolean isLogin) {
        super.onLoginStatus(isLogin);
        // A login change refreshes the list and rechecks the agent section whether the user logged
        // in or out.
        contentRdl.startRefresh();
        HsLogUtils.auto("checkUserInfo onLogStatus" + isLogin);

        checkUserInfo();
    }

    //店铺列表
    @Override
    public void setShopListData(HomeShopListBean homeShopListBean) {
        if (homeShopListBean != null && homeShopListBean.hasData()) {
            // Page 1 replaces the list; later pages are appended to it.
            if (pageNo == 1) {
                adapter.setDataList(homeShopListBean.getActivityMapList());
            } else {
                adapter.addDataList(homeShopListBean.getActivityMapList());
            }

            // Fewer than 10 items marks the last page, e.g. 7 items stop further loading. A null
            // or empty result leaves the list unchanged.
            contentRdl.setOverFlag(homeShopListBean.getActivityMapList().size() < 10);
        } else if (pageNo > 1) {
            // A failed later page (null) is asked for again by the next load-more; an empty one
            // ends paging.
            pageNo--;
            contentRdl.setOverFlag(homeShopListBean != null);
        }
        // Runs on every outcome, including a null or empty first page.
        contentRdl.notifyRefresh();
    }

    //轮播图
    @Override
    public void setBannerData(BannerListBean bannerListBean) {
        // An empty or null banner leaves the current banner in place.
        if (bannerListBean != null && bannerListBean.hasData()) {
            adapter.setBannerListBean(bannerListBean);
        }
        contentRdl.notifyRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // checkPermission is reached only while visible, and besides its result it updates the
        // prompt and may start a location lookup. A refresh follows only if a location is held and
        // the shared one differs, so a null currLocBean never triggers this branch.
        if (!isHidden() && checkPermission() && currLocBean != null && !currLocBean.equals(DataConfigManager.getInstanse().getPublicLocBean())) {
            currLocBean = DataConfigManager.getInstanse().getPublicLocBean();
            // The old location's shops are cleared before the refresh so they are not shown
            // meanwhile.
            adapter.setDataList(null);
            contentRdl.startRefresh();
        }
    }

    /**
     * Returns false when location permission is missing or GPS is off, giving the prompt a
     * different tap action in each case. Otherwise hides the prompt and, if no location is held
     * yet, starts an asynchronous lookup that stores the result and refreshes. It returns true
     * even while that lookup is pending.
     */
    private boolean checkPermission() {
        if (!SystemUtils.isOpenLocationPermission(getActivity())) {
            permissionTv.setText("开启定位权限，获取周边优惠活动");
            permissionLayout.setVisibility(View.VISIBLE);
            permissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Acp.getInstance(view.getContext()).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    // Granting only hides the prompt; the list is not refreshed
                                    // until a later check.
                                    permissionTv.setText("");
                                    permissionLayout.setVisibility(View.GONE);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.showToast("权限拒绝");
                                }
                            });
                }
            });
            return false;
        } else if (!SystemUtils.isOpenGps()) {
            permissionTv.setText("打开位置开关，马上获取周边优惠活动");
            permissionLayout.setVisibility(View.VISIBLE);
            permissionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SystemUtils.toLocationSetting(view.getContext());
                }
            });
            return false;
        } else {
            permissionTv.setText("");
            permissionLayout.setVisibility(View.GONE);
        }

        // currLocBean is null only when the shared location was null at the last initData.
        if (currLocBean == null) {
            BDMapManager.getInstanse().getBDLoc(new BDMapManager.LocationCallBack() {
                @Override
                public void onLocationCallBack(BDLocBean bdLocBean) {
                    if (bdLocBean != null) {
                        // The location is stored before startRefresh so the reload can read it
                        // from DataConfigManager.
                        DataConfigManager.getInstanse().setPublicLocBean(bdLocBean);
                        contentRdl.startRefresh();
                    }
                }

                @Override
                public void isNoPermissions() {

                }
            });
        }

        return true;
    }

    @Override
    public void setAgentMsg(HomeAgentMsgBean homeAgentMsgBean) {
        if (homeAgentMsgBean != null) {
            agentInfoLayout.setVisibility(homeAgentMsgBean.hasWaitAudit() ? View.VISIBLE : View.GONE);
            // The count is written even when the layout is hidden.
            agentInfoTv.setText("" + homeAgentMsgBean.getWaitAuditNum());
        }
    }

    @Override
    public void setAgentInviteData(HomeAgentInviteBean inviteBean) {
        if (inviteBean != null) {
            // A null bean opens nothing.
            WebViewActivity.loadingUrl(getActivity(), inviteBean.getUrl());
        }
    }
}
