/*
 * Shows a caption, a summary price line and a non-scrolling list of price rows, all from a layout
 * it inflates into itself. Every constructor runs init, which finds the three child views and
 * gives the list an empty PriceDetailsAdapter. Callers then use setCaption to pick the heading and
 * write the formatted total, and setPriceDetails to swap in an adapter holding the tickets and
 * refund amount. setSummaryTickets overwrites the same total text, so calling it after setCaption
 * replaces the formatted price.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.mvp.MvpStringFormatter

class PriceDetailsView : LinearLayout
{
    private var tvCaption: TextView? = null
    private var tvSummaryTickets: TextView? = null
    private var adapter: PriceDetailsAdapter? = null
    private var rvPriceDetails: RecyclerView? = null

    constructor(context: Context) : super(context)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    {
        init(context)
    }

    private fun init(context: Context)
    {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflating with attachToRoot true adds the layout's children to this LinearLayout, so the
        // returned view is this view and the lookups below search it.
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.view_price_details, this, true)
        tvCaption = view.findViewById<View>(R.id.tvCaption) as TextView
        tvSummaryTickets = view.findViewById<View>(R.id.tvSummaryTickets) as TextView
        rvPriceDetails = view.findViewById<View>(R.id.rvPriceDetails) as RecyclerView
        rvPriceDetails!!.layoutManager = LinearLayoutManager(getContext())
        // Nested scrolling is off so the list moves with an outer scrolling parent instead of
        // scrolling on its own.
        rvPriceDetails!!.isNestedScrollingEnabled = false
        // An empty adapter is set at once so the list already has one before any data arrives.
        adapter = PriceDetailsAdapter(null, null)
        rvPriceDetails!!.adapter = adapter
    }

    // A size of 1 picks a caption by isPreBooking alone. Otherwise segmentId 0 picks
    // price_tickets_before_transfer or price_tickets_tuda and any other id picks
    // price_tickets_after_transfer or price_tickets_obratno, each pair split by isTransfer; e.g.
    // size 2, segmentId 1, isTransfer false gives price_tickets_obratno.
    fun setCaption(size: Int, segmentId: Int, fullPrice: Double, isTransfer: Boolean, isPreBooking: Boolean)
    {
        tvCaption?.text = if (size == 1)
        {
            if (!isPreBooking)
                context.getString(R.string.price_tickets)
            else
                context.getString(R.string.preorder_price_details_caption)
        }
        else
        {
            if (segmentId == 0)
                if (isTransfer)
                    context.getString(R.string.price_tickets_before_transfer)
                else
                    context.getString(R.string.price_tickets_tuda)
            else
                if (isTransfer)
                    context.getString(R.string.price_tickets_after_transfer)
                else
                    context.getString(R.string.price_tickets_obratno)
        }

        tvSummaryTickets?.text = MvpStringFormatter.priceD(fullPrice)
    }

    fun setPriceDetails(priceDetails: List<TicketViewModel>?, refundAmount: RefundAmount?)
    {
        // Each call builds a new adapter rather than updating the old one, so the list rebinds
        // from scratch; null arguments are passed on as they are.
        adapter = PriceDetailsAdapter(priceDetails, refundAmount)
        rvPriceDetails!!.adapter = adapter
    }

    fun setSummaryTickets(summary: String?)
    {
        tvSummaryTickets?.text = summary
    }
}
