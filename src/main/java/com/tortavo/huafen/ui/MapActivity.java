/*
 * Place picker on a map. Once location permission is granted, the device is located and the camera
 * moves there. Each camera move that ends while the bottom sheet is collapsed and the keyword box
 * is empty drops a marker at the map center and asks the presenter for nearby places; typing a
 * keyword instead asks it to search within the current city. Results come back through setLocData
 * to the list adapter. Picking an entry recenters the map and takes its city, and submit stores
 * the adapter's selected place in the DataConfigManager slot chosen by the launch type, then
 * finishes.
 */
package com.tortavo.huafen.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.MapLocRvAdapter;
import com.tortavo.huafen.bean.BDLocBean;
import com.tortavo.huafen.contract.MapContract;
import com.tortavo.huafen.presenter.MapPresenter;
import com.tortavo.huafen.ui.base.BasePresenterActivity;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.HsLogUtils;
import com.tortavo.huafen.utils.SoftInputUtils;
import com.tortavo.huafen.utils.ToUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.util.ArrayList;
import java.util.List;

public class MapActivity extends BasePresenterActivity<MapPresenter> implements MapContract.BaseMapView {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.bottom_sheet)
    RelativeLayout bottomSheet;
    @BindView(R.id.show_iv)
    ImageView showIv;
    @BindView(R.id.keyword_et)
    EditText keywordEt;
    @BindView(R.id.clear_iv)
    ImageView clearIv;
    @BindView(R.id.loc_rv)
    RecyclerView locRv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;

    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * City that scopes keyword searches; it is replaced by each location fix and by each picked
     * place.
     */
    private String city = "广州市";
    private boolean isFirstLoc = true;
    private MapLocRvAdapter locRvAdapter;
    /**
     * Launch type read from the intent. Submit writes only when it equals one of the two known
     * strings, and otherwise stores nothing.
     */
    private String typeTag = "MAP_TYPE_PUBLIC";

    /**
     * The type string passed here decides which slot submit writes to, for example MAP_TYPE_APPLY.
     */
    public static void startActivity(Context mContext, String type) {
        Intent mIntent = new Intent(mContext, MapActivity.class);
        mIntent.putExtra("type", type);
        ToUtils.startActivity(mContext, mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initView() {
        super.initView();

        // An absent extra gives null here without reaching the catch, and a null tag makes submit
        // store nothing.
        try {
            typeTag = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
            typeTag = "MAP_TYPE_PUBLIC";
        }


        mBaiduMap = mMapView.getMap();
        // The my-location layer stays on until onDestroy turns it off before the map view is
        // destroyed.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Also reached when moveToLatLng's animation ends, so a location fix or a picked place
            // leads here too. The two early returns keep list browsing and keyword results from
            // being replaced by a nearby lookup.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                try {
                    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                        return;
                    }
                    if (!TextUtils.isEmpty(keywordEt.getText().toString())) {
                        return;
                    }
                    HsLogUtils.auto("onMapStatusChangeFinish");
                    // target is the map center once the move settles, so the marker always sits
                    // where the user panned to.
                    LatLng p = mapStatus.target; //改变结束后的经纬度
                    setMarker(p.latitude, p.longitude);
                    mPresenter.getLocDataByLatlng(p);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        locRvAdapter = new MapLocRvAdapter();
        locRvAdapter.setOnSelectListener(new MapLocRvAdapter.OnSelectListener() {
            @Override
            public void select(PoiInfo poiInfo) {
                if (poiInfo == null || poiInfo.getLocation() == null) {
                    return;
                }
                SoftInputUtils.hideSoftInput(MapActivity.this);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                moveToLatLng(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);
                setMarker(poiInfo.getLocation().latitude, poiInfo.getLocation().longitude);

                // Later keyword searches are scoped to the picked place's city.
                city = poiInfo.getCity();
                cityTv.setText(city);
            }
        });

        locRv.setLayoutManager(new LinearLayoutManager(this));
        locRv.setAdapter(locRvAdapter);

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // Peek height is given in pixels, so the visible height of the collapsed sheet varies with
        // screen density.
        bottomSheetBehavior.setPeekHeight(450);
        bottomSheetBehavior.setSkipCollapsed(false);

        showIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        // Tapping or focusing the box expands the sheet, which also stops map moves from
        // triggering nearby lookups while the user types.
        keywordEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keywordEt.setFocusable(true);
                keywordEt.setFocusableInTouchMode(true);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        keywordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        keywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keywordStr = editable.toString();
                // Every edit that leaves text fires a search, so typing five letters sends five
                // requests. Emptying the box only hides the clear icon and leaves the list as it
                // was.
                if (!TextUtils.isEmpty(keywordStr)) {
                    mPresenter.getLocData(city, keywordStr);
                    clearIv.setVisibility(View.VISIBLE);
                } else {
                    clearIv.setVisibility(View.GONE);
                }
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
        // The presenter is installed before the permission request, so it exists when the first
        // fix moves the map and the finish callback queries it.
        setPresenter(new MapPresenter());

        // Both coarse and fine location are requested; a refusal shows a toast and closes the
        // picker.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                                Manifest.permission.ACCESS_FINE_LOCATION)
                        .build(),
                new AcpListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onGranted() {
                        initLoc();
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showToast("权限拒绝");
                        finish();
                    }
                });

    }


    /**
     * Builds and configures the client only on the first call. Later calls, such as the locate
     * button, start the same client again, which after its earlier stop yields a fresh fix. Any
     * exception during setup or start is only printed.
     */
    private void initLoc() {
        try {
            HsLogUtils.auto("initLoc>>>");
            if (mLocationClient == null) {
                mLocationClient = new LocationClient(this);
                mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // A failed attempt carries an error code and no place; the client
                        // keeps trying every span.
                        if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                                || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                                || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                            // Relies on setIsNeedAddress(true) below; without address results the
                            // fix carries no city.
                            city = bdLocation.getCity();
                            cityTv.setText(city);

                            // The client stops after the first fix, so each start gives one
                            // location update.
                            moveToLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                            if (mLocationClient != null) {
                                mLocationClient.stop();
                            }
                        }
                    }
                });
                LocationClientOption option = new LocationClientOption();
                option.setIsNeedAddress(true);
                option.setNeedNewVersionRgc(true);
                // High-accuracy mode combines GPS with network positioning.
                option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                option.setCoorType("gcj02");//可选，默认gcj02，设置返回的定位结果坐标系，
                int span = 5000;
                option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
                option.setOpenGps(true);//可选，默认false，设置是否使用gps
                option.setLocationNotify(false);//可选，默认false，设置是否当gps有效时按照1S/1次频率输出GPS结果
                option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
                option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
                // 5 * 60 * 1000 = 300000 ms, so cached Wi-Fi scans count as stale after five
                // minutes.
                option.setWifiCacheTimeOut(5 * 60 * 1000);//可选
                /**
                 * 如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位
                 */
                option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果，默认需要，即参数为false
                option.setEnableSimulateGps(false);//可选，设置是否需要过滤gps仿真结果，默认需要，即参数为false
                option.setNeedNewVersionRgc(true);

                mLocationClient.setLocOption(option);
            }

            mLocationClient.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity's resume and pause calls to restart and suspend its
        // rendering.
        mMapView.onResume();
        SoftInputUtils.hideSoftInput(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping first keeps a late fix from reaching views that are being torn down.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        // The map view is destroyed before super.onDestroy and the field is then nulled;
        // MyLocationListener checks that null before touching the map.
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    @Override
    public void setLocData(List<PoiInfo> data) {
        // Null or empty results leave the previous list on screen rather than clearing it.
        if (data != null && data.size() > 0) {
            locRvAdapter.setDataList(data);
        }
    }


    /**
     * Listener that also feeds the my-location layer. Each fix updates the city and publishes
     * accuracy, direction and coordinates. While isFirstLoc is set, it also centers the map,
     * places a marker and seeds the list with the first nearby place from the fix. The client is
     * stopped at the end.
     */
    class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            HsLogUtils.auto("map loc>>>>" + location);
            if (location == null || mMapView == null) {
                return;
            }
            city = location.getCity();
            cityTv.setText(city);

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(location.getDirection()).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            if (isFirstLoc) {
                isFirstLoc = false;
                moveToLatLng(location.getLatitude(), location.getLongitude());
                setMarker(location.getLatitude(), location.getLongitude());
                try {
                    // A null or empty place list throws here and is caught, leaving the list
                    // unchanged.
                    Poi userHereBdpoi = location.getPoiList().get(0);//获取当前位置点poi，百度地图能获取到就会有，否则是null
                    PoiInfo userHerePoiinfo = new PoiInfo();
                    userHerePoiinfo.setName(userHereBdpoi.getName());
                    userHerePoiinfo.setAddress(userHereBdpoi.getAddr());
                    userHerePoiinfo.setLocation(new LatLng(location.getLatitude(), location.getLongitude()));

                    List<PoiInfo> poiInfoList = new ArrayList<>();
                    poiInfoList.add(userHerePoiinfo);
                    locRvAdapter.setDataList(poiInfoList);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mLocationClient.stop();
        }
    }


    /**
     * Animates to the point at zoom 18 instead of jumping, and the animation's end runs through
     * onMapStatusChangeFinish.
     */
    private void moveToLatLng(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude,
                longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 添加覆盖物
     */
    private void setMarker(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude,
                longitude);

        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.ic_map_marker);

        OverlayOptions options = new MarkerOptions()
                .position(ll)
                .icon(bitmap)
                .draggable(true)
                .flat(true)
                .alpha(0.9f);

        // clear removes every overlay, so the map never shows more than the one marker added next.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(options);
    }

    @OnClick({R.id.clear_iv, R.id.cancel_tv, R.id.submit_tv, R.id.loc_tv, R.id.city_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clear_iv:
                clearKeyword();
                break;
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.loc_tv:
                initLoc();
                break;
            case R.id.submit_tv:
                // The stored bean wraps whatever place the adapter has selected, and the picker
                // closes whether or not anything was stored.
                if (TextUtils.equals(typeTag, "MAP_TYPE_PUBLIC")) {
                    DataConfigManager.getInstanse().setPublicLocBean(new BDLocBean(locRvAdapter.getSelectedPoiInfo()));
                } else if (TextUtils.equals(typeTag, "MAP_TYPE_APPLY")) {
                    DataConfigManager.getInstanse().setApplyLocBean(new BDLocBean(locRvAdapter.getSelectedPoiInfo()));
                }
                finish();
                break;
        }
    }

    private void clearKeyword() {
        // Setting empty text runs afterTextChanged, which hides the clear icon without starting a
        // search.
        keywordEt.setText("");
        // Passes null to the adapter directly, bypassing the check in setLocData that drops null
        // and empty results.
        locRvAdapter.setDataList(null);
        SoftInputUtils.hideSoftInput(this);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Re-arms the first-fix handling in MyLocationListener.
        isFirstLoc = true;
    }
}
