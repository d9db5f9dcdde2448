/*
 * Lays out three TextViews in a fixed horizontal row: an optional prefix, a currency sign and a
 * price. Sizes and colours come from the RmbTextView XML attributes when they are present. The
 * sign and the price always use fonts loaded from assets. The setText overloads change only the
 * price, and optionally the prefix text or the sign's visibility, passing the price through
 * StringUtils.setormatPrice with "0" as its second argument.
 */
package com.tortavo.huafen.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.utils.StringUtils;

/**
 * 带人民币符号的价格
 */
public class RmbTextView extends LinearLayout {

    private TextView preTv;
    private TextView tagTv;
    private TextView priceTv;

    public RmbTextView(Context context) {
        this(context, null);
    }

    public RmbTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RmbTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        preTv = new TextView(context);
        tagTv = new TextView(context);
        priceTv = new TextView(context);

        // Without attrs, as with the one-argument constructor, the children keep TextView's
        // default size and colour and get no top padding.
        if (attrs != null) {
            // The defaults 10 and 14 are pixels, not sp.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RmbTextView);
            float tagTextSize = typedArray.getDimension(R.styleable.RmbTextView_rtv_tag_size, 10);
            float priceTextSize = typedArray.getDimension(R.styleable.RmbTextView_rtv_price_size, 14);
            preTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tagTextSize);
            tagTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,tagTextSize);
            priceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,priceTextSize);

            // Half the size difference pads the smaller prefix and sign down toward the price,
            // e.g. a tag of 30px and a price of 48px give (48 - 30) / 2 = 9px of top padding.
            tagTv.setPadding(0, (int)((priceTextSize - tagTextSize) * 1.0f / 2), 0, 0);
            preTv.setPadding(0,(int)((priceTextSize - tagTextSize) * 1.0f / 2),0,0);

            int moneyTextColor = typedArray.getColor(R.styleable.RmbTextView_rtv_value_color, Color.parseColor("#FC3533"));
            tagTv.setTextColor(moneyTextColor);
            priceTv.setTextColor(moneyTextColor);
            int preTextColor = typedArray.getColor(R.styleable.RmbTextView_rtv_pre_color, Color.parseColor("#262626"));
            preTv.setTextColor(preTextColor);
            typedArray.recycle();
        }

        tagTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "DIN-Medium-2.otf"));
        priceTv.setTypeface(Typeface.createFromAsset(context.getAssets(), "DIN-Bold.otf"));

        tagTv.setText("¥ ");
        priceTv.setText("0");

        addView(preTv);
        addView(tagTv);
        addView(priceTv);
        setGravity(Gravity.CENTER);
    }

    public void setMoneyTextColor(int color){
        tagTv.setTextColor(color);
        priceTv.setTextColor(color);
    }

    public void setPreTextColor(int color){
        preTv.setTextColor(color);
    }

    /**
     * Same effect as setMoneyTextColor; the prefix colour is left alone.
     */
    public void setTextColor(int color) {
        tagTv.setTextColor(color);
        priceTv.setTextColor(color);
    }

    public void setText(String price) {
        // Only the price changes; the prefix and the sign keep whatever they showed before.
        priceTv.setText(StringUtils.setormatPrice(price, "0"));
    }

    public void setText(String price, boolean isShowRmb) {
        // GONE rather than INVISIBLE, so the price moves over into the sign's space.
        tagTv.setVisibility(isShowRmb ? VISIBLE : GONE);
        priceTv.setText(StringUtils.setormatPrice(price, "0"));
    }

    public void setText(String preTvStr,String priceStr) {
        // An empty prefix leaves the previous prefix text in place rather than clearing it.
        if(!TextUtils.isEmpty(preTvStr)){
            preTv.setText(preTvStr);
        }
        priceTv.setText(StringUtils.setormatPrice(priceStr, "0"));
    }

    @Override
    public void setOrientation(int orientation) {
        // Ignores the argument so the row stays horizontal even when XML or a caller asks for
        // vertical; LinearLayout's own constructor goes through this method for an orientation
        // attribute.
        super.setOrientation(HORIZONTAL);
    }

}
