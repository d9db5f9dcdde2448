/*
 * A home-list row that asks the user to turn on location. It starts at zero height, and setData
 * expands it only when a check is asked for and GPS or the location permission is off. Tapping the
 * setting text requests coarse and fine location through Acp. Once granted, it opens the system
 * location settings; a denial leaves everything as it is.
 */
package com.tortavo.huafen.view.home;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.util.List;

/**
 * 位置 未开启 提醒
 */
public class HomeLocWarnViewHolder extends HomeViewHolder {
    @BindView(R.id.setting_tv)
    TextView settingIv;

    public HomeLocWarnViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(Context context) {
        // initView runs from the base constructor, so the row stays hidden until setData decides
        // whether to show it.
        itemView.getLayoutParams().height = 0;
        settingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Acp.getInstance(v.getContext()).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        SystemUtils.toLocationSetting(v.getContext());
                    }

                    @Override
                    public void onDenied(List<String> permissions) { }
                });

            }
        });
    }

    public void setData(boolean isNeedCheckLocation) {
        // Location counts as open only when GPS is on and the permission is granted.
        boolean isOpen = SystemUtils.isOpenGps()
                && SystemUtils.isOpenLocationPermission(itemView.getContext());
        // For example, a check requested with GPS off gives WRAP_CONTENT, while no check requested
        // gives 0 whatever the location state.
        if (!isNeedCheckLocation || isOpen) {
            itemView.getLayoutParams().height = 0;
        } else {
            itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }
}
