/*
 * Restyles an image button whenever a CardView in the same CoordinatorLayout changes.
 * layoutDependsOn picks CardView siblings as dependencies, and the parent then calls
 * onDependentViewChanged. That method compares the card's bottom edge with the button's and
 * switches the button between a transparent background and a drawable.
 */
package com.evvotia.common.view.pages.promo_actions.behavior;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evvotia.common.R;

public class ImageButtonScrollBehavior extends CoordinatorLayout.Behavior<ImageButton> {
    private int toolbarHeight = 1;

    /**
     * This two-argument constructor lets the behavior be named in a layout attribute.
     */
    public ImageButtonScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ImageButton child, View dependency) {
        return dependency instanceof CardView;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ImageButton child, View dependency) {
        if (dependency instanceof CardView) {
            int[] dependencyLocation = new int[2];
            dependency.getLocationInWindow(dependencyLocation);

            int[] childLocation = new int[2];
            child.getLocationInWindow(childLocation);

            CoordinatorLayout.LayoutParams cardParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();
            CoordinatorLayout.LayoutParams fabParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();

            // Adds the card's bottom to its window y, subtracts 100, and compares the result with
            // the button's bottom. For example, a card bottom of 400 at window y 50 gives 350; a
            // button bottom of 300 gets a transparent background, while 360 gets the drawable.
            if ((dependency.getBottom() + dependencyLocation[1] - 100) > child.getBottom()) {
                child.setBackgroundColor(Color.TRANSPARENT);
            } else {
                child.setBackground(child.getContext().getResources().getDrawable(R.drawable.transparent_rnd_button_style));
            }
        }
        // Returning true tells the parent the child changed, though only its background was
        // touched.
        return true;
    }
}
