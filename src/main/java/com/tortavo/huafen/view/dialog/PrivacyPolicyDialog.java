/*
 * Asks the user to accept the privacy policy and the user service agreement. Either button stores
 * the choice through DataConfigManager and dismisses the dialog; agreeing also calls
 * MyApplication's initSdk. show builds the notice text with two clickable titles that open their
 * pages in WebViewActivity.
 */
package com.tortavo.huafen.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tortavo.huafen.MyApplication;
import com.tortavo.huafen.R;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.utils.DataConfigManager;

public class PrivacyPolicyDialog extends Dialog implements View.OnClickListener {

    TextView ruleTv;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.BgDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy_alert);
        setCanceledOnTouchOutside(false);
        initView();
    }


    protected void initView() {
        ruleTv = findViewById(R.id.rule_tv);
        findViewById(R.id.disagree_tv).setOnClickListener(this);
        findViewById(R.id.agree_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.disagree_tv:
                DataConfigManager.getInstanse().setPrivacyAgreeStatus(false);
                break;
            case R.id.agree_tv:
                DataConfigManager.getInstanse().setPrivacyAgreeStatus(true);
                MyApplication.getInstance().initSdk();
                break;
            default:
                break;
        }

        // Dismisses after every click; since outside touches are ignored, the two buttons are the
        // on-screen way to close it.
        dismiss();
    }

    @Override
    public void show() {
        // The text is set after super.show() because ruleTv is only found in onCreate, which the
        // first show runs.
        super.show();


        try {

            String string = "        感谢您对乐享福利的支持，我们将按法律法规要求保护您的个人隐私信息，请详细阅读了解" +
                    "《隐私政策》" +
                    "和" +
                    "《用户服务协议》" +
                    "。\n" +
                    "如果您同意，请点击【同意并继续】，开始使用我们的服务";

            // 下标对应《隐私政策》和《用户服务协议》在文案中的位置
            SpannableStringBuilder style = new SpannableStringBuilder(string);
            // The offsets are counted by hand. Eight leading spaces plus 40 characters put the
            // first 《 at index 48, and the six-character 《隐私政策》 ends before 54. After the
            // one-character 和, 《用户服务协议》 spans 55 to 63. Any edit before or inside these titles
            // must shift the numbers.
            style.setSpan(new PrivacyRuleSpan(), 48, 54,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            style.setSpan(new RegisterRuleSpan(), 55, 63,  Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ruleTv.setText(style);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
            ruleTv.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both spans draw in the same fixed color with no underline; they differ only in the page they
     * open.
     */
    class PrivacyRuleSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.loadingUrl(getContext(),"https://h5.app.example/page/new/dist/module/html5Modules.html?id=2988");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#26A0F8"));
            ds.setUnderlineText(false);
        }

    }


    class RegisterRuleSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            WebViewActivity.loadingUrl(getContext(),"https://h5.app.example/page/new/dist/module/html5Modules.html?id=2989");
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#26A0F8"));
            ds.setUnderlineText(false);
        }


    }
}
