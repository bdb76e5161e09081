/*
 * A text view that draws its text in a font loaded from the app's assets. The font is loaded and
 * applied once, when the view is constructed.
 */
package com.evvotia.common.view.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RubleView extends AppCompatTextView {

  private static final String TAG = RubleView.class.getSimpleName();

  /**
   * An instance field, so every new view loads its own copy of the font from the assets.
   */
  private Typeface rubleTypeface;

  public RubleView(Context context) {
    super(context);
    init(null);
  }

  public RubleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public RubleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    initTypeFace();
    setTypeface(rubleTypeface);
  }

  private void initTypeFace() {
    if (rubleTypeface == null) {
      rubleTypeface = Typeface.createFromAsset(getContext().getAssets(), "rouble.ttf");
    }
  }

}
