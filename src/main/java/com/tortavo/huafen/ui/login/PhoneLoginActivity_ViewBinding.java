/*
 * Connects PhoneLoginActivity to its layout. The constructor looks up each required view by id,
 * stores seven of them in the activity's fields, and gives eight of them a debouncing click
 * listener that forwards to the activity's onClick. The binding keeps its own reference to each of
 * the eight clickable views so that unbind can detach their listeners later. unbind may run only
 * once: it nulls the activity fields and the listeners, and a second call fails.
 */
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

public class PhoneLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already released.
     */
    private PhoneLoginActivity target;

    /**
     * These references are kept only so unbind can remove the listeners. Three of them, for the
     * back, country code and SMS login views, have no matching field in the activity.
     */
    private View backIvView;
    private View agreeTvView;
    private View phoneClearIvView;
    private View loginTvView;
    private View pwdEyeIvView;
    private View pwdClearIvView;
    private View phoneCountryCodeTvView;
    private View msgLoginTvView;

    @UiThread
    public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
        // Without an explicit root view, lookups start at the window's decor view, so the layout
        // must already be in place or the required lookups fail.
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
        // findRequiredView fails when the id is missing and castView fails when the view is not a
        // TextView; either way the error message includes the quoted description.
        target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
        loginTvView = view;
        // DebouncingOnClickListener drops a click that follows another too closely; doClick then
        // passes the view to the activity, whose switch picks the action by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // agreeTv
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        agreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phoneClearIv
        view = Utils.findRequiredView(source, R.id.phone_clear_iv, "field 'phoneClearIv' and method 'onClick'");
        target.phoneClearIv = Utils.castView(view, R.id.phone_clear_iv, "field 'phoneClearIv'", ImageView.class);
        phoneClearIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pwdEyeIv
        view = Utils.findRequiredView(source, R.id.pwd_eye_iv, "field 'pwdEyeIv' and method 'onClick'");
        target.pwdEyeIv = Utils.castView(view, R.id.pwd_eye_iv, "field 'pwdEyeIv'", ImageView.class);
        pwdEyeIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // pwdClearIv
        view = Utils.findRequiredView(source, R.id.pwd_clear_iv, "field 'pwdClearIv' and method 'onClick'");
        target.pwdClearIv = Utils.castView(view, R.id.pwd_clear_iv, "field 'pwdClearIv'", ImageView.class);
        pwdClearIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // back_iv
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        // The back, country code and SMS login views are only clickable, so they are kept here but
        // not assigned to any activity field.
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phone_country_code_tv
        view = Utils.findRequiredView(source, R.id.phone_country_code_tv, "method 'onClick'");
        phoneCountryCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // msg_login_tv
        view = Utils.findRequiredView(source, R.id.msg_login_tv, "method 'onClick'");
        msgLoginTvView = view;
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
        // A repeated unbind throws rather than working on references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the views.
        target.phoneNumEt = null;
        target.pwdLet = null;
        target.loginTv = null;
        target.agreeTv = null;
        target.phoneClearIv = null;
        target.pwdEyeIv = null;
        target.pwdClearIv = null;

        // Each stored view loses its listener, so it stops forwarding clicks to the activity, and
        // then its reference is dropped.
        loginTvView.setOnClickListener(null);
        loginTvView = null;
        agreeTvView.setOnClickListener(null);
        agreeTvView = null;
        phoneClearIvView.setOnClickListener(null);
        phoneClearIvView = null;
        pwdEyeIvView.setOnClickListener(null);
        pwdEyeIvView = null;
        pwdClearIvView.setOnClickListener(null);
        pwdClearIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        phoneCountryCodeTvView.setOnClickListener(null);
        phoneCountryCodeTvView = null;
        msgLoginTvView.setOnClickListener(null);
        msgLoginTvView = null;
    }
}
