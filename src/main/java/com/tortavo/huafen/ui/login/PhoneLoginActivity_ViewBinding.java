package com.tortavo.huafen.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortavo.huafen.R;
import com.tortavo.huafen.view.LimitEditText;

/**
 * Connects PhoneLoginActivity's view fields to the layout and sends every bound click to
 * target.onClick. unbind() undoes all of it.
 */
public class PhoneLoginActivity_ViewBinding implements Unbinder {
    private PhoneLoginActivity target;

    private View view7f090067;
    private View view7f090058;
    private View view7f0901e6;
    private View view7f090183;
    private View view7f09022c;
    private View view7f09022b;
    private View view7f0901e7;
    private View view7f0901a5;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // The window's decor view is used as the search root, so ids are looked up across the
        // whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target, View source) {
        this.target = target;

        View view;
        // phoneNumEt
        target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et, "field 'phoneNumEt'", EditText.class);
        // pwdLet
        target.pwdLet = Utils.findRequiredViewAsType(source, R.id.pwd_let, "field 'pwdLet'", LimitEditText.class);
        // loginTv
        view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onClick'");
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        view7f090183 = view;
        // DebouncingOnClickListener drops a quick second tap until the first has been handled,
        // which keeps login and back from firing twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // agreeTv
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        view7f090058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phoneClearIv
        view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
        target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
        view7f0901e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pwdEyeIv
        view = Utils.findRequiredView(source, R.id.pwd_eye_iv, "field 'pwdEyeIv' and method 'onClick'");
        target.pwdEyeIv = Utils.castView(view, R.id.pwd_eye_iv, "field 'pwdEyeIv'", ImageView.class);
        view7f09022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pwdClearIv
        view = Utils.findRequiredView(source, R.id.pwd_clear_iv, "field 'pwdClearIv' and method 'onClick'");
        target.pwdClearIv = Utils.castView(view, R.id.pwd_clear_iv, "field 'pwdClearIv'", ImageView.class);
        view7f09022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_iv
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view7f090067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phone_country_code_tv
        view = Utils.findRequiredView(source, R.id.phone_country_code_tv, "method 'onClick'");
        view7f0901e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // msg_login_tv
        view = Utils.findRequiredView(source, R.id.msg_login_tv, "method 'onClick'");
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PhoneLoginActivity target = this.target;
        // Calling unbind twice fails here instead of clearing already-cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.phoneNumEt = null;
        target.pwdLet = null;
        target.loginTv = null;
        target.agreeTv = null;
        target.phoneClearIv = null;
        target.pwdEyeIv = null;
        target.pwdClearIv = null;

        // Removing the listeners stops these views from holding references back to the activity
        // after unbinding.
        view7f090183.setOnClickListener(null);
        view7f090183 = null;
        view7f090058.setOnClickListener(null);
        view7f090058 = null;
        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;
        view7f09022c.setOnClickListener(null);
        view7f09022c = null;
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f090067.setOnClickListener(null);
        view7f090067 = null;
        view7f0901e7.setOnClickListener(null);
        view7f0901e7 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
    }
}
