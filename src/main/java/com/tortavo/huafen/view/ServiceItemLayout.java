/*
 * A row view that inflates a fixed layout into itself, then fills its icon, name and link text
 * from the sil_* XML attributes. All four constructors go through init. When there are no
 * attributes, as in code-built instances, the icon id is 0 and both texts are empty.
 * setServiceName and setToStr later update the stored field and its TextView together.
 */
package com.tortavo.huafen.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.huafen.R;

public class ServiceItemLayout extends LinearLayout {
    private ImageView iconIv;
    private TextView serviceNameTv;
    private TextView gotoTv;
    private int iconResource;
    private String serviceName;
    private String toStr;

    public ServiceItemLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ServiceItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ServiceItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ServiceItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the children to this LinearLayout, so lookups
        // on the returned view find them.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_service_item, this);

        iconIv = rootView.findViewById(R.id.icon_iv);
        serviceNameTv = rootView.findViewById(R.id.service_name_tv);
        gotoTv = rootView.findViewById(R.id.goto_tv);

        // ta stays null without attributes, and both opt helpers return their defaults for null,
        // so one read path serves XML and code construction.
        TypedArray ta = null;
        if (attrs != null) {
            ta = context.obtainStyledAttributes(attrs, R.styleable.ServiceItemLayout);
        }

        iconResource = optResourceId(ta, R.styleable.ServiceItemLayout_sil_icon);
        serviceName = optString(ta, R.styleable.ServiceItemLayout_sil_name, "");
        toStr = optString(ta, R.styleable.ServiceItemLayout_sil_link_text, "");

        iconIv.setImageResource(iconResource);
        serviceNameTv.setText(serviceName);
        gotoTv.setText(toStr);

        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        if (ta != null) ta.recycle();

        // Marks the whole row as clickable, so it takes clicks and press state itself.
        super.setClickable(true);
        // Draws this view and its children through a software layer instead of hardware
        // acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The default applies only when there is no TypedArray at all; with one, the attribute's own
     * value is returned.
     */
    private static String optString(TypedArray ta, int index, String defValue) {
        if (ta == null) return defValue;
        return ta.getString(index);
    }

    private static int optResourceId(TypedArray ta, int index) {
        if (ta == null) return 0;
        return ta.getResourceId(index, 0);
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
        serviceNameTv.setText(serviceName);
    }

    public void setToStr(String toStr) {
        this.toStr = toStr;
        gotoTv.setText(toStr);
    }
}
