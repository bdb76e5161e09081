/*
 * A text view that draws icons as glyphs of a font loaded from the app's assets. The icon is its
 * text, the icon color is its text color and the icon size is its text size. These are set from
 * the iconName, iconColor and iconSize XML attributes, or through the setIcon, setIconColor and
 * setIconSize methods. The font is loaded once and kept in a static field shared by every
 * instance. The text, color and size setters inherited from the parent are marked deprecated but
 * still pass their values straight through.
 */
package com.evvotia.common.view.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import com.evvotia.common.R;

public class IconView extends AppCompatTextView {

  private static final String TAG = "IconView";

  private static final int DEFAULT_ICON_COLOR = 0xFF000000;

  private static final int DEFAULT_ICON_SIZE_DP = 24;

  /**
   * Static, so the asset is read only once per process, by the first instance that is created.
   */
  private static Typeface iconRzhdTypeface;

  public IconView(Context context) {
    super(context);
    init(null);
  }

  public IconView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public IconView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  /**
   * Without attributes, such as when built in code, the view keeps the parent's text color and
   * size rather than these defaults. The default size is 24 dp turned into pixels: 48 px at a
   * density of 2.
   */
  private void applyAppearance(AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.IconView, 0, 0);

    String iconName = "";
    int iconColor = DEFAULT_ICON_COLOR;
    int iconSize = (int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            DEFAULT_ICON_SIZE_DP,
            getResources().getDisplayMetrics());

    // If reading throws, values already read are kept and the rest stay at their defaults. The
    // array is recycled either way.
    try {
      iconName =
          typedArray.getString(R.styleable.IconView_iconName);
      iconSize =
          typedArray.getDimensionPixelSize(R.styleable.IconView_iconSize, iconSize);
      iconColor =
          typedArray.getColor(R.styleable.IconView_iconColor, DEFAULT_ICON_COLOR);
    } catch (Exception e) {
    } finally {
      typedArray.recycle();
    }

    setIcon(iconName);

    setIconColor(iconColor);

    setIconSize(iconSize);
  }

  private void init(AttributeSet attrs) {

    // Load icon TypeFace
    initTypeFace();

    setTypeface(iconRzhdTypeface);

    // Apply attr
    applyAppearance(attrs);

  }

  private void initTypeFace() {
    if (iconRzhdTypeface == null) {
      iconRzhdTypeface = Typeface.createFromAsset(getContext().getAssets(), "rzd.ttf");
    }
  }

  private void setTextColorInt(int color) {
    super.setTextColor(color);
  }

  @Deprecated @Override public void setTextColor(@ColorInt int color) {
    super.setTextColor(color);
  }


  private void setTextColorInt(ColorStateList color) {
    super.setTextColor(color);
  }

  @Deprecated @Override public void setTextColor(ColorStateList color) {
    super.setTextColor(color);
  }

  private void setTextInt(String iconString) {
    super.setText(iconString, BufferType.NORMAL);
  }

  @Deprecated @Override public void setText(CharSequence text, BufferType type) {
    super.setText(text, type);
  }

  public final void setIcon(String iconName) {
    setTextInt(iconName);
  }

  public final void setIconColor(int color) {
    setTextColorInt(color);
  }

  public final void setIconColor(ColorStateList colorStateList) {
    setTextColorInt(colorStateList);
  }

  /**
   * This overload treats the size as dp and converts it to pixels, dropping the fraction. The int
   * overload treats its argument as pixels, so setIconSize(24) and setIconSize(24f) give different
   * sizes.
   */
  public void setIconSize(float size) {
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,size,getResources().getDisplayMetrics()));
  }

  public void setIconSize(int iconSize) {
    super.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize);
  }

  @Deprecated @Override public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
  }

}
