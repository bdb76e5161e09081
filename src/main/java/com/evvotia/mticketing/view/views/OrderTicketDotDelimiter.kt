/*
 * Inflates order_ticket_dot_delimiter into a RelativeLayout and, while it is being built, gives
 * itself full-width, content-height layout params.
 */
package com.evvotia.mticketing.view.views

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.evvotia.mticketing.R

class OrderTicketDotDelimiter : RelativeLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr) {
        load()
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        load()
    }

    private fun load() {
        LayoutInflater.from(context).inflate(R.layout.order_ticket_dot_delimiter, this, true)
        // LayoutParams resolves to RelativeLayout.LayoutParams here; a parent that adds this view
        // with params of its own replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

}
