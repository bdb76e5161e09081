/*
 * Helpers for animating a view's height and fading views in or out. A null view or a negative
 * duration or offset makes each helper return without doing anything. Height changes run through a
 * ValueAnimator that rewrites layout params, while fades use view Animations that clean can
 * cancel.
 */
package com.evvotia.common.view.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation

object Anim {

    /**
     * Animates from the current measuredHeight to newHeight. Each frame writes the value into the
     * view's layout params and requests layout, so the view must already have layout params. A
     * duration of 0 is allowed.
     */
    fun animHeight(v: View?, duration: Int, newHeight: Int) {
        if (v == null || duration < 0) return

        val anim = ValueAnimator.ofInt(v.measuredHeight, newHeight)
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.duration = duration.toLong()
        anim.addUpdateListener {
            val layoutParams = v.layoutParams
            layoutParams.height = it.animatedValue as Int
            v.requestLayout()
        }
        anim.start()
    }

    /**
     * Cancels only a view Animation such as the alpha fades, not the ValueAnimator started by
     * animHeight.
     */
    fun clean(v: View?) {
        if (v == null) return
        v.clearAnimation()
    }

    /**
     * Does nothing if the view already has the target visibility. After startOffset ms it starts
     * the fade and sets the new visibility in the same step.
     */
    fun hideView_Alpha(v: View?, duration: Int, startOffset: Int, visibility: Int) {
        if (v == null || duration < 0 || startOffset < 0) return
        if (v.visibility == visibility) return

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
        alphaAnimation.duration = duration.toLong()

        v.postDelayed({
            v.startAnimation(alphaAnimation)
            v.visibility = visibility
        }, startOffset.toLong())
    }

    /**
     * Sets VISIBLE before starting so the fade can be drawn. The delay uses the animation's own
     * startOffset rather than a posted callback.
     */
    fun showView_Alpha(v: View?, duration: Int, startOffset: Int) {
        if (v == null || duration < 0 || startOffset < 0) return
        if (v.visibility == View.VISIBLE) return

        v.visibility = View.VISIBLE
        val alphaAnimation = AlphaAnimation(0.0f, 1.0f)
        alphaAnimation.interpolator = AccelerateDecelerateInterpolator()
        alphaAnimation.duration = duration.toLong()
        alphaAnimation.startOffset = startOffset.toLong()
        v.startAnimation(alphaAnimation)
    }
}
