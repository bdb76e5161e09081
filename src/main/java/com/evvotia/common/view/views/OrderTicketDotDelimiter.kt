/*
 * Inflates a fixed delimiter layout into itself and then sets its own layout params to full width
 * and content height. Both constructors call load(), so the result is the same whichever one is
 * used.
 */
package com.evvotia.common.view.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.evvotia.common.R

class OrderTicketDotDelimiter : RelativeLayout {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        load()
    }

    /**
     * Uses the four-argument RelativeLayout constructor, which exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }
    private fun load() {
        LayoutInflater.from(context).inflate(R.layout.order_ticket_dot_delimiter, this, true)
        layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
    }
}
