/*
 * Fades a shadow view in as a list scrolls down from its top, driven by the running vertical
 * scroll offset. Each onScrolled call passes dy to setShadow, which accumulates it and maps it to
 * alpha.
 */
package com.evvotia.common.view.utils

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerShadowHandler : RecyclerView.OnScrollListener {
    private var shadowView: View? = null
    private var totalOffset: Int = 0
    private var maxOffset: Int = 0

    constructor(shadowView : View?){
        this.shadowView = shadowView
        this.maxOffset = 100 //set default max offset, when to show shadow
    }

    constructor(shadowView : View?, maxOffset : Int){
        this.shadowView = shadowView
        this.maxOffset = maxOffset
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        setShadow(dy)
    }

    fun setShadow(dy: Int){
        // With no shadow view the offset is not tracked at all.
        if(shadowView == null)
            return

        totalOffset += dy
        // Scrolling back past the top clamps the total to 0 and hides the shadow fully.
        if(totalOffset <= 0){
            totalOffset = 0
            shadowView?.alpha = 0.0f
        }
        else{
            Log.e("etick","dy=" + totalOffset.toDp())
            val maxOffset = maxOffset
            // The range check uses toDp() of the offset, but the alpha uses the raw offset; with
            // maxOffset 100 and totalOffset 50, alpha is 0.5. Outside the range, alpha keeps its
            // last value.
            if(totalOffset.toDp() in 0..maxOffset){
                val factor = totalOffset * 1f / this.maxOffset
                shadowView?.alpha = factor
            }
        }
    }
}
