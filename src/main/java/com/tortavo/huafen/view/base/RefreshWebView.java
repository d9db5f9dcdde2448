/*
 * Adds nothing to HsWebView; the three constructors pass their arguments straight to the matching
 * superclass ones, so it can be built in code or inflated from XML.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 放在下拉刷新布局（SwipeRefreshLayout）里的 WebView，刷新布局本身由页面持有
 */
public class RefreshWebView extends HsWebView {

    public RefreshWebView(Context context) {
        super(context);
    }

    public RefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
