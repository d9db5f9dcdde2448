/*
 * Activity base that wraps each content layout in a shared title bar with a back button.
 * setContentView inflates the shared frame, places the given layout in its content area, and then
 * calls initView and initData. setTitle therefore works only after setContentView.
 */
package com.tortavo.huafen.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.base.BasePresenter;

/**
 * 带返回键和标题栏的页面，子类自己setContentView并绑定控件，内容放在标题栏下面
 */
public class BaseTitleActivity<P extends BasePresenter> extends BaseHsActivity<P> {

    private TextView titleTv;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_title);
        titleTv = findViewById(R.id.title_tv);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        FrameLayout content = findViewById(R.id.content_layout);
        // Inflates into the content frame, so the view IDs of the given layout are found through
        // findViewById as usual.
        View.inflate(this, layoutResID, content);
        initView();
        initData();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
