/*
 * Small view helpers: an analytics label, keyboard hiding, locking an EditText against input,
 * rasterising drawables, and scrolling so a nested view comes into sight. Every scroll overload
 * follows one path. It sums the target's top offsets up through its ancestors until the walk
 * reaches the scroll view, adds an optional extra offset, and smooth-scrolls to that y.
 */
package com.evvotia.mticketing.view.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView

import androidx.core.widget.NestedScrollView

import androidx.appcompat.content.res.AppCompatResources

import kotlin.jvm.JvmStatic

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

object UiUtils {
    @JvmStatic
    fun analyticSegmentTypeText(count: Int): String = if (1 == count){
            "OneWayTicket"
        } else {
            "ReturnTicket"
        }

    /**
     * Recursive, adding each level's left and top because a view's position is relative only to
     * its own parent. The child must lie inside mainParent; otherwise the walk reaches a parent
     * that is not a ViewGroup and the cast throws. Example: a view at top 40 in a layout at top
     * 100 that is the scroll view's direct child gives y = 140.
     */
    private fun getDeepChildOffset(mainParent: ViewGroup, parent: ViewParent, child: View?, accumulatedOffset: Point) {
        if (parent != null && child != null) {
            val parentGroup = parent as ViewGroup

            accumulatedOffset.x += child.left
            accumulatedOffset.y += child.top
            // Stops after the scroll view's direct child, so the scroll view's own position never
            // enters the total.
            if (parentGroup == mainParent) return
            getDeepChildOffset(mainParent, parentGroup.parent, parentGroup, accumulatedOffset)
        }
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context?, view: View?) {
        if (context == null) return
        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun setEditTextEnabled(editText: EditText?, isEnabled: Boolean) {
        if (editText == null) {
            return
        }
        // All five flags change together, blocking focus, clicks, cursor and long-press menus,
        // while the view's enabled state is left untouched. Passing true restores them all.
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
        editText.isClickable = isEnabled
        editText.isCursorVisible = isEnabled
        editText.isLongClickable = isEnabled
    }

    fun getBitmapFromDrawable(context: Context?, drawableId: Int): Bitmap {
        // The context must not be null, otherwise the non-null assertion throws here.
        val drawable = AppCompatResources.getDrawable(context!!, drawableId)

        return when {
            drawable is BitmapDrawable -> drawable.bitmap
            // Vector drawables have no bitmap of their own, so they are drawn onto a new ARGB_8888
            // bitmap at their intrinsic size. Any other drawable type ends in
            // IllegalArgumentException.
            drawable is VectorDrawableCompat || drawable is VectorDrawable  -> {
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth,
                        drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                bitmap
            }
            else -> throw IllegalArgumentException("unsupported drawable type")
        }
    }

    fun scrollToView(scrollViewParent: ScrollView, view: View) {
        scrollToView(scrollViewParent, view, 0)
    }

    fun scrollToView(scrollViewParent: ScrollView, view: View, additionalOffset: Int) {
        // Get deep child offset.
        // Scroll to child.
        val childOffset = Point()
        getDeepChildOffset(scrollViewParent, view.parent, view, childOffset)
        // Only the vertical sum is used; x is collected but ignored. Example: a child at y 140
        // with additionalOffset -20 scrolls to 120.
        scrollViewParent.smoothScrollTo(0, childOffset.y + additionalOffset)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, view: View) {
        scrollToView(scrollViewParent, view, 0)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, viewGroup: ViewGroup) {
        scrollToView(scrollViewParent, viewGroup, 0)
    }

    fun scrollToView(scrollViewParent: NestedScrollView, view: View, additionalOffset: Int) {
        // Get deep child offset.
        // Scroll to child.
        val childOffset = Point()
        getDeepChildOffset(scrollViewParent, view.parent, view, childOffset)
        scrollViewParent.smoothScrollTo(0, childOffset.y + additionalOffset)
    }

    /**
     * Gives the same result as the View overload, since a ViewGroup is a View and goes through the
     * same walk.
     */
    fun scrollToView(scrollViewParent: NestedScrollView, viewGroup: ViewGroup, additionalOffset: Int) {
        val childOffset = Point()
        getDeepChildOffset(scrollViewParent, viewGroup.parent, viewGroup, childOffset)
        scrollViewParent.smoothScrollTo(0, childOffset.y + additionalOffset)
    }
}
