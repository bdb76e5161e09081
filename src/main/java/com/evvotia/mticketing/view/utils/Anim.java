/*
 * Static helpers that run alpha animations on Android views: an endless pulse, a fade-out that
 * also changes visibility, a fade-in, and a way to clear them. Each helper returns early on a null
 * view. The hide and show helpers also return early on a negative duration or offset. The pulse
 * and the fade-out post their work to the view's message queue instead of starting it at once.
 * clean stops whatever animation is attached, including the endless pulse.
 */
package com.evvotia.mticketing.view.utils;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class Anim {

    public static void blinkView_Alpha(final View v) {
        if (v == null) return;

        // Fades between full and half opacity, 450 ms each way. With REVERSE and INFINITE repeat
        // it pulses 1 → 0.5 → 1 every 900 ms until clean is called.
        final Animation animationShow = new AlphaAnimation(1F, 0.5F);
        animationShow.setInterpolator(new AccelerateDecelerateInterpolator());
        animationShow.setDuration(450);
        animationShow.setRepeatCount(Animation.INFINITE) ;
        animationShow.setRepeatMode(Animation.REVERSE);

        v.post(new Runnable() {
            @Override
            public void run() {
                //Code for the UI thread
                if (v != null)
                    v.startAnimation(animationShow);
            }
        });
    }

    public static void clean(View v) {
        if (v != null) {
            v.clearAnimation();
        }
    }
    public static void hideView_Alpha(final View v, int duration, int startOffset, final int visibility) {
        if (v == null || duration < 0 || startOffset < 0) return;
        // If the view already has the target visibility nothing runs, so repeated calls do not
        // replay the fade.
        if (v.getVisibility() != visibility) {
            final Animation animationShow = new AlphaAnimation(1F, 0F);
            animationShow.setInterpolator(new AccelerateDecelerateInterpolator());
            animationShow.setDuration(duration);
            // анимация запускается с задержкой startOffset, после чего выставляется видимость
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (v != null) {
                        v.startAnimation(animationShow);
                        // Visibility changes right after the fade starts, not when it ends.
                        v.setVisibility(visibility);
                    }
                }
            }, startOffset);
        }
    }

    public static void showView_Alpha(View infoNoSeatsWagons, int duration, int startOffset) {
        if (infoNoSeatsWagons == null || duration < 0 || startOffset < 0) return;
        // A view that is already visible is left alone, so a second call does not restart the
        // fade.
        if (infoNoSeatsWagons.getVisibility() == View.VISIBLE) return;
        // Visibility is set before the fade so the view is shown while it runs.
        infoNoSeatsWagons.setVisibility(View.VISIBLE);
        final Animation animationShow = new AlphaAnimation(0F, 1F);
        animationShow.setInterpolator(new AccelerateDecelerateInterpolator());
        animationShow.setDuration(duration);
        // Unlike hideView_Alpha, the delay here is the animation's own start offset, while the
        // visibility change happens at once.
        animationShow.setStartOffset(startOffset);
        infoNoSeatsWagons.startAnimation(animationShow);
    }
}
