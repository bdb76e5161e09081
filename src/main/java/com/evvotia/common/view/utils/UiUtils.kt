/*
 * Holds stateless view helpers: hiding the soft keyboard, switching an EditText's interactivity on
 * or off, mapping a segment count to an analytics label, turning a drawable resource into a
 * Bitmap, and scrolling a ScrollView or NestedScrollView to a nested view. Every scrollToView
 * overload reaches getDeepChildOffset. That helper sums the target's offset up through its
 * ancestors to the scroll container. The result is then smooth-scrolled to, plus an optional extra
 * offset.
 */
package com.evvotia.common.view.utils

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.appcompat.content.res.AppCompatResources

object UiUtils {
    /**
     * Adds child's left/top, then recurses with the parent as the new child until the parent is
     * mainParent or null. Example: a view at top 40 inside a LinearLayout at top 200 in the scroll
     * view gives y = 240. child must sit inside mainParent for the sum to mean anything.
     */
    private fun getDeepChildOffset(
        mainParent: ViewGroup,
        parent: ViewParent?,
        child: View?,
        accumulatedOffset: Point
    ) {
        if (parent != null && child != null) {
            val parentGroup = parent as ViewGroup
            accumulatedOffset.x += child.left
            accumulatedOffset.y += child.top
            // The container's direct child is still added before stopping, because its top is
            // measured in the container's content coordinates, which smoothScrollTo uses.
            if (parentGroup == mainParent) {
                return
            }
            getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
        }
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, view: View?) {
        if (context != null && view != null) {
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view's window token picks the window whose input is hidden; flag 0 requests no
            // special hiding behaviour.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun setEditTextEnabled(editText: EditText?, isEnabled: Boolean) {
        // A null field is ignored. All five flags take the same value, so a disabled field cannot
        // gain focus, be tapped, show a cursor or be long-pressed.
        editText?.apply {
            isFocusable = isEnabled
            isFocusableInTouchMode = isEnabled
            isClickable = isEnabled
            isCursorVisible = isEnabled
            isLongClickable = isEnabled
        }
    }

    /**
     * Any count other than 1, including 0, maps to the return label.
     */
    @JvmStatic
    fun analyticSegmentTypeText(count: Int): String = if (count == 1) {
        //one way ticket
        "OneWayTicket"
    } else {
        //return ticket
        "ReturnTicket"
    }

    /**
     * context must be non-null or the !! throws. A BitmapDrawable hands back its own bitmap.
     * Vector drawables are rendered into a new ARGB_8888 bitmap at their intrinsic size. A null or
     * any other drawable throws IllegalArgumentException.
     */
    fun getBitmapFromDrawable(context: Context?, drawableId: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context!!, drawableId)
        return if (drawable is BitmapDrawable) {
            drawable.bitmap
        } else if (drawable is VectorDrawable || drawable is VectorDrawableCompat) {
            val bitmap =
                Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Bounds must be set before draw, since a drawable draws only inside its bounds.
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            bitmap
        } else {
            throw IllegalArgumentException("unsupported drawable type")
        }
    }

    fun scrollToView(scrollViewParent: ScrollView, view: View) {
        scrollToView(scrollViewParent, view, 0)
    }

    /**
     * x stays 0, and y is the view's offset plus additionalOffset. Example: offset 240 with
     * additionalOffset -16 scrolls to 224.
     */
    fun scrollToView(scrollViewParent: ScrollView, view: View, additionalOffset: Int) {
        var deltaY = 0
        val position = Point()
        getDeepChildOffset(scrollViewParent, view.parent, view, position)
        deltaY += position.y
        scrollViewParent.smoothScrollTo(0, deltaY + additionalOffset)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        scrollToView(scrollViewParent, view, 0)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, viewGroup: ViewGroup) {
        scrollToView(scrollViewParent, viewGroup, 0)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, view: View, additionalOffset: Int) {
        var deltaY = 0
        val position = Point()
        getDeepChildOffset(scrollViewParent, view.parent, view, position)
        deltaY += position.y
        scrollViewParent.smoothScrollTo(0, deltaY + additionalOffset)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, viewGroup: ViewGroup, additionalOffset: Int) {
        var deltaY = 0
        val position = Point()
        getDeepChildOffset(scrollViewParent, viewGroup.parent, viewGroup, position)
        deltaY += position.y
        scrollViewParent.smoothScrollTo(0, deltaY + additionalOffset)
    }
}
