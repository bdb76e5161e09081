/*
 * A vertical panel with a caption, a total and a list of per-passenger prices. init inflates the
 * layout and installs an empty adapter. setPriceDetails swaps in a new adapter built from tickets
 * and an optional refund amount, which replaces the old rows. setCaption and setSummaryTickets
 * both write the total view, so whichever runs last decides its text.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class PriceDetailsView : LinearLayout {
    private var rvPriceDetails: RecyclerView? = null
    private var adapter: PriceDetailsAdapter? = null

    private var tvCaption: TextView? = null
    private var tvSummaryTickets: TextView? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.view_price_details, this, true)
        tvCaption = view.findViewById<View>(R.id.tvCaption) as TextView
        tvSummaryTickets = view.findViewById<View>(R.id.tvSummaryTickets) as TextView
        rvPriceDetails = view.findViewById<View>(R.id.rvPriceDetails) as RecyclerView
        // Turning off nested scrolling keeps the list from scrolling on its own inside a scrolling
        // parent.
        rvPriceDetails!!.setLayoutManager(LinearLayoutManager(getContext()))
        rvPriceDetails!!.setNestedScrollingEnabled(false)
        // The adapter starts empty, so the list draws nothing until setPriceDetails is called.
        adapter = PriceDetailsAdapter(null, null)
        rvPriceDetails!!.adapter = adapter
    }

    fun setCaption(size: Int, segmentId: Int, fullPrice: Double) {
        if (tvCaption != null) {
            // A single ticket always gets price_tickets. Otherwise segmentId 0 selects
            // price_tickets_tuda and any other value selects price_tickets_obratno; for example,
            // size 2 with segmentId 1 gives price_tickets_obratno.
            tvCaption!!.text = if (size == 1) context.getString(R.string.price_tickets) else if (segmentId != 0) context.getString(R.string.price_tickets_obratno) else context.getString(R.string.price_tickets_tuda)
        }
        if (tvSummaryTickets != null) {
            tvSummaryTickets!!.text = MvpStringFormatter.priceD(fullPrice)
        }
    }

    fun setPriceDetails(priceDetails: List<TicketViewModel>?, refundAmount: RefundAmount?) {
        adapter = PriceDetailsAdapter(priceDetails, refundAmount)
        rvPriceDetails!!.adapter = adapter
    }

    fun setSummaryTickets(summary: String?) {
        if (tvSummaryTickets != null) {
            tvSummaryTickets!!.text = summary
        }
    }
}
