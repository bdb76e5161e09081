/*
 * Changes an ImageButton's background inside a CoordinatorLayout according to where a CardView
 * sits. The card is declared as a dependency, so each time it moves or resizes the behavior
 * compares the card's bottom edge with the button's. It then shows either a rounded drawable or a
 * transparent color.
 */
package com.evvotia.mticketing.view.pages.promo_actions.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.mticketing.R;

public class ImageButtonScrollBehavior extends CoordinatorLayout.Behavior<ImageButton> {
	private int toolbarHeight = 1;

	/**
	 * CoordinatorLayout needs this two-argument constructor to create the behavior when a layout
	 * declares it in XML.
	 */
	public ImageButtonScrollBehavior(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, ImageButton child, View dependency) {
		return dependency instanceof CardView;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, ImageButton child, View dependency) {
		if (dependency instanceof CardView) {

			int[] locationCard = new int[2];
			dependency.getLocationInWindow(locationCard);

			int[] locationButton = new int[2];
			child.getLocationInWindow(locationButton);

			CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
			CoordinatorLayout.LayoutParams buttonLayoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

			// For a card bottom of 400 at window y 50, the left side is 400 + 50 - 100 = 350. A
			// button bottom of 360 then gives the rounded drawable, and one of 340 gives
			// transparency.
			if (dependency.getBottom() + locationCard[1] - 100 <= child.getBottom())
				child.setBackground(child.getContext().getResources().getDrawable(R.drawable.transparent_rnd_button_style));
			else
				child.setBackgroundColor(Color.TRANSPARENT);

		}
		// Returns true on every call, even for a dependency that is not a CardView.
		return true;
	}
}
