package com.evvotia.mticketing.view.views

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Caculate new matrix to transform image
        val matrix: Matrix = imageMatrix
        // Scales the image width to the screen width, not the view width: 1080 px screen / 540 px
        // image = 2x. Skipped until a drawable is set, and takes effect only with scaleType MATRIX.
        val image = this.drawable ?: return
        val scaleFactor = resources.displayMetrics.widthPixels * 1f / image.intrinsicWidth
        matrix.setScale(scaleFactor, scaleFactor)
        imageMatrix = matrix
    }
}
