/*
 * WebView that passes each scroll change to an optional listener, sending the new position
 * together with the change since the last position.
 */
package com.tortavo.huafen.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class HsWebView extends WebView {

    private onScrollListener callback;

    public HsWebView(Context context) {
        super(context);
    }

    public HsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(callback != null) {
            // The offsets are new minus old: scrolling from top 100 to 160 gives offsetY 60, and
            // scrolling back up gives a negative value.
            callback.onScroll(l, t, l - oldl, t - oldt);
        }
    }

    public void setOnScrollListener(onScrollListener callback) {
        this.callback = callback;
    }

    public interface onScrollListener {
        void onScroll(int left, int top, int offsetX, int offsetY);
    }

}
