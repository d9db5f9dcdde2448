/*
 * Shows the about screen, which displays the app version with a leading "V" and opens one of two
 * web pages in WebViewActivity when the user-rule row or the privacy row is tapped.
 * ButterKnife.bind must run after setContentView so that versionNameTv exists before the version
 * text is written into it.
 */
package com.tortavo.huafen.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortavo.huafen.R;
import com.tortavo.huafen.ui.WebViewActivity;
import com.tortavo.huafen.ui.base.BaseTitleActivity;
import com.tortavo.huafen.utils.SystemUtils;
import com.tortavo.huafen.utils.ToUtils;

/**
 * 关于我们
 */
public class AboutWeActivity extends BaseTitleActivity {


    /**
     * Builds an explicit intent for this screen and leaves the actual launch to ToUtils.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AboutWeActivity.class);
        ToUtils.startActivity(context, intent);
    }

    @BindView(R.id.version_name_tv)
    TextView versionNameTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_we);
        // Binding before setContentView would fail, because ButterKnife requires the version text
        // view and both rows to be found in the layout.
        ButterKnife.bind(this);
        setTitle("关于我们");
        // A version name of "1.2.0", for example, is shown as "V1.2.0".
        versionNameTv.setText(String.format("V%s", SystemUtils.getVersionName()));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.user_rule_rl, R.id.privacy_rl})
    public void onClick(View view) {
        // Only the two rows named in the annotation are routed here, and any other id falls
        // through with no action.
        switch (view.getId()) {
            case R.id.privacy_rl:
                WebViewActivity.loadingUrl(this, "https://h5.app.example/page/new/dist/module/html5Modules.html?id=2988");
                break;
            case R.id.user_rule_rl:
                WebViewActivity.loadingUrl(this, "https://h5.app.example/page/new/dist/module/html5Modules.html?id=2989");
                break;
        }
    }
}
