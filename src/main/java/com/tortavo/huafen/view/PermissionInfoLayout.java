/*
 * Builds, in code, a vertical, centred panel of an image, a prompt text and a tappable button that
 * requests READ_PHONE_STATE. Tapping the button starts the request. A grant re-runs
 * checkShowStatus, which hides the button and the whole panel once SystemUtils.getIMEI returns a
 * non-empty string, then calls the registered IListener's toDismiss. The button's visibility is
 * the shared state: nothing here makes it visible again, so once it is gone every later check
 * keeps the panel gone too.
 */
package com.tortavo.huafen.view;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.common.glide.GlideApp;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.widget.acp.Acp;
import com.tortavo.huafen.widget.acp.AcpListener;
import com.tortavo.huafen.widget.acp.AcpOptions;

import java.util.List;

public class PermissionInfoLayout extends LinearLayout {

    private ImageView failIv;
    private TextView infoTv;
    private TextView systemAuthTv;
    private IListener il;

    public PermissionInfoLayout(@NonNull Context context) {
        this(context, null);
    }

    public PermissionInfoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F5F6F7"));

        failIv = new ImageView(getContext());
        failIv.setPadding(20,20,20,20);
        failIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        GlideApp.with(getContext()).load(R.drawable.ic_transparent).into(failIv);

        infoTv = new TextView(getContext());
        infoTv.setPadding(20,20,20,20);
        infoTv.setTextColor(Color.parseColor("#999999"));
        infoTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        infoTv.setGravity(Gravity.CENTER);
        infoTv.setText("猜你喜欢是个性化推荐服务，建议您开启手机权限");

        systemAuthTv = new TextView(getContext());
        systemAuthTv.setPadding(20,20,20,20);
        systemAuthTv.setTextColor(Color.parseColor("#FB3E3E"));
        systemAuthTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        systemAuthTv.setGravity(Gravity.CENTER);
        systemAuthTv.setText("开启手机权限");
        systemAuthTv.setBackgroundResource(R.drawable.shape_btn_premission);

        addView(failIv);
        addView(infoTv);
        addView(systemAuthTv);

        // The cast works because addView has already given the child LinearLayout parameters;
        // before addView getLayoutParams would return null. The margins are in pixels, so the
        // button sits 100px below the text.
        LayoutParams params = (LayoutParams) systemAuthTv.getLayoutParams();
        params.setMargins(100,100,100,50);

        systemAuthTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toSystemAuth();
            }
        });

        // Passing null still marks the panel clickable, so taps on its empty area are consumed
        // here instead of reaching views underneath.
        setOnClickListener(null);
        // This runs while il is still null, so a listener set afterwards is not told about a
        // dismissal found during construction; call checkShowStatus again after setIListener to be
        // notified.
        checkShowStatus();
    }

    private void toSystemAuth(){
        Acp.getInstance(MyApplication.getInstance())
                .request(new AcpOptions.Builder().setPermissions(Manifest.permission.READ_PHONE_STATE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                checkShowStatus();//重新检查展示状态，隐藏
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                // A denial only shows a toast; the panel and button stay as they
                                // are, so the user can tap again.
                                ToastUtils.showToast("请在手机设置-应用权限中打开权限");
                            }
                        });
    }

    public void checkShowStatus(){
        if (null == systemAuthTv){
            setVisibility(View.GONE);
            return;
        }
        String IMEI = SystemUtils.getIMEI();
        //IMEI不为空，隐藏授权按钮
        if (!TextUtils.isEmpty(IMEI)){
            systemAuthTv.setVisibility(View.GONE);//授权消失
        }
        // This reads the button's visibility rather than the IMEI result, so a button hidden by an
        // earlier call keeps the panel hidden even if a later IMEI read comes back empty.
        boolean dismissStatus = systemAuthTv.getVisibility() == View.GONE ? true : false;//授权消失为true
        this.setVisibility(dismissStatus ? View.GONE : View.VISIBLE);

        // toDismiss fires on every call that finds the button gone, not only the first, so a
        // listener can be called more than once.
        if(dismissStatus && null != il){
            il.toDismiss();
        }
    }

    public void setIListener(IListener il) {
        this.il = il;
    }

    public interface IListener{
        void toDismiss();
    }
}
