/*
 * Shows a title, a dots filler, a price and a ruble icon as one row with shared text size, color
 * and weight. Each constructor first reads XML attributes into fields in init, then inflates the
 * layout and pushes the fields into the child views. init must come first because
 * invalidateContent reads those fields. Each public setter changes one field and reapplies texts,
 * sizes, weights and colors together.
 */
package com.evvotia.common.view.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.evvotia.common.R;

public class DotsSeparatedPrice extends LinearLayoutCompat {

    private String title = "";
    private String price = "";
    private int textColor = 0;
    private float textSize = 0;
    private boolean isLightWeight = true;
    /**
     * Pixel size actually applied to the child views; textSize keeps the unrounded value.
     */
    private int textSizeInt;

    private TextView titleView, priceView, dotsView;
    private RubleView rubleIcon;
    private Typeface lightTypeface, normalTypeface;

    public DotsSeparatedPrice(Context context) {
        super(context);

        init(null, 0);
        initView(context);
    }

    public DotsSeparatedPrice(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(attrs, 0);
        initView(context);
    }

    public DotsSeparatedPrice(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(attrs, defStyle);
        initView(context);
    }

    private int getResolvedColor(int id) {
        return getContext().getResources().getColor(id);
    }

    private Typeface getTypeface(boolean isLightWeight) {
        return isLightWeight ? getLightTypeface() : getNormalTypeface();
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.DotsSeparatedPrice, defStyle, 0);

        // getString returns null for a missing attribute, replacing the empty-string default;
        // TextView shows null as empty text.
        title = a.getString(R.styleable.DotsSeparatedPrice_dspTitle);
        price = a.getString(R.styleable.DotsSeparatedPrice_dspPrice);

        textColor = a.getColor(
                R.styleable.DotsSeparatedPrice_dspTextColor,
                textColor);
        // 0 stands for unset here, so an attribute explicitly set to the fully transparent color 0
        // also falls back to main_color_b.
        if (textColor == 0) { // set default color
            textColor = getResolvedColor(R.color.main_color_b);
        }
        isLightWeight = a.getBoolean(R.styleable.DotsSeparatedPrice_dspIsLightWeight, isLightWeight);

        // Use getDimensionPixelSize or getDimensionPixelOffset when dealing with
        // values that should fall on pixel boundaries.
        textSizeInt = a.getDimensionPixelSize(
                R.styleable.DotsSeparatedPrice_dspTextSize,
                textSizeInt);
        textSize = a.getDimension(
                R.styleable.DotsSeparatedPrice_dspTextSize,
                textSize);

        // Returns the array to the system pool; all reads must come before this.
        a.recycle();
    }

    private void initView(Context context) {

        // The layout's children are added into this view; each id below must exist there, or
        // invalidateContent throws NullPointerException.
        inflate(context, R.layout.dots_separated_price, this);
        titleView = findViewById(R.id.dsp_title);
        priceView = findViewById(R.id.dsp_price);
        dotsView = findViewById(R.id.dsp_dots);
        rubleIcon = findViewById(R.id.dsp_ruble_icon);

        invalidateContent();
    }

    private void invalidateContent() {
        updateTexts();
        updateTextSizes();
        updateTextWeights();
        updateTextColors();

        invalidate();
    }

    /**
     * Dots always use main_color_g, so setTextColor never changes them.
     */
    private void updateTextColors() {
        titleView.setTextColor(textColor);
        priceView.setTextColor(textColor);
        rubleIcon.setTextColor(textColor);
        dotsView.setTextColor(getResolvedColor(R.color.main_color_g));
    }

    /**
     * All four children get the same pixel size, taken from textSizeInt.
     */
    private void updateTextSizes() {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInt);
        priceView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInt);
        rubleIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInt);
        dotsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeInt);
    }

    private void updateTextWeights() {
        titleView.setTypeface(getTypeface(isLightWeight));
        priceView.setTypeface(getTypeface(isLightWeight));
        dotsView.setTypeface(getTypeface(isLightWeight));
    }

    private void updateTexts() {
        titleView.setText(title);
        priceView.setText(price);
    }

    /**
     * Created on first use and cached per view, so each weight is built at most once per instance.
     */
    public Typeface getLightTypeface() {
        if (lightTypeface == null) {
            lightTypeface = (Typeface.create("sans-serif-light", Typeface.NORMAL));
        }
        return lightTypeface;
    }

    public Typeface getNormalTypeface() {
        if (normalTypeface == null) {
            normalTypeface = (Typeface.create("sans-serif", Typeface.NORMAL));
        }
        return normalTypeface;
    }

    public void setPrice(String price) {
        this.price = price;
        invalidateContent();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidateContent();
    }

    /**
     * Takes pixels, not sp; the views get the rounded value, e.g. 15.5 becomes 16.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.textSizeInt = Math.round(textSize);
        invalidateContent();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidateContent();
    }
}
