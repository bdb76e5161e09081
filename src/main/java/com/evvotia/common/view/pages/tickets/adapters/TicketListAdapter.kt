/*
 * Shows TicketViewModel items in one layout and binds each one with the scenario, callbacks and
 * flags held in the adapter. setTickets stores the scenario and either replaces or diffs the
 * items. It then stores the callbacks and flag and calls measureParent, which binds every ticket
 * into a spare holder to track the tallest item and resizes the parent to its measured height. The
 * progress methods set isUpdateProgress on one item or on all items and request a rebind.
 */
package com.evvotia.common.view.pages.tickets.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseRecyclerAdapter

class TicketListAdapter constructor(private var resources: Resources?) : BaseRecyclerAdapter<TicketViewModel, RecyclerView.ViewHolder>() {
    private var isCancelErAvailable: Boolean = false
    private var scenario: Scenario = Scenario.ONLY_TICKET
    private var showElRegSheet: ((purchaseDocTransId: Int, purchaseDocIdList: List<Long>, isSr: Boolean) -> Unit)?  = null
    private var showInsuranceOrder: ((docId: String) -> Unit)? = null

    var maxItemHeight = 0

    /**
     * 32 density-independent pixels converted to physical pixels: at density 2.0 this is 64, and
     * with no display metrics the density falls back to 1.
     */
    val margin: Int =
            (32 * (Resources.getSystem().displayMetrics?.density ?: 1F)).toInt()
    val screenWidth: Int =
            Resources.getSystem().displayMetrics?.widthPixels ?: 0
    /**
     * A fixed item width taken from system metrics, for example 1080 - 64 = 1016 pixels; a width
     * of zero or less skips resizing in onBindViewHolder.
     */
    val width: Int =
            screenWidth - margin

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.ticket_list_item
    }

    fun getViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder {
        val layout = getItemLayoutId(viewType)
        val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        val holder = TicketViewHolder(v)
        // Marked not recyclable, so RecyclerView will not reuse this holder for other positions.
        holder.setIsRecyclable(false)
        return holder
    }

    var measured: Boolean = false

    fun measureParent(parent: ViewGroup) {
        if (measured) return
        val holder = getViewHolder(parent, 0)
        // Every ticket is bound into the same holder at position 0, and maxItemHeight keeps the
        // largest height seen across all these bindings.
        items.forEach { ticket ->
            holder.bind(scenario, ticket, 0, showInsuranceOrder, showElRegSheet, erChangeEnabled, isCancelErAvailable)
            maxItemHeight = Math.max(maxItemHeight, holder.measureHeight())
        }
        parent.layoutParams.apply {
            // Zero measure specs mean unspecified, so the parent reports its natural height, which
            // then becomes its layout height.
            parent.measure(0, 0)
            height = parent.measuredHeight


            parent.layoutParams = this
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ticket = getItem(position)
        if (ticket != null) {
            (holder as TicketViewHolder)
              .bind(scenario, ticket, position, showInsuranceOrder, showElRegSheet, erChangeEnabled, isCancelErAvailable)
            if (width > 0 && holder.itemView.layoutParams.width != width) {
                holder.itemView.layoutParams.width = width
            }
        }
    }

    override fun onGetViewHolderInstance(view: View?, viewType: Int): RecyclerView.ViewHolder {
        return TicketViewHolder(view)
    }

    private var erChangeEnabled = false

    /**
     * Only stores the flag; rows that are already bound keep showing the old value until they are
     * rebound.
     */
    fun setErChangeEnabled(value: Boolean) {
        if (erChangeEnabled != value) {
            erChangeEnabled = value
        }
    }

    fun setErProgress(position: Int, progress: Boolean) {
        // An out-of-range position such as -1 falls through to setTicketsProgress and changes
        // every ticket instead of one.
        if (position in 0 until itemCount) {
            items[position].isUpdateProgress = progress
            notifyItemChanged(position)
        } else {
            setTicketsProgress(progress)
        }
    }

    fun setTickets(
            scenario: Scenario,
            parent: RecyclerView?,
            tickets: List<TicketViewModel>?,
            showInsuranceOrder: (url: String) -> Unit,
            showElRegSheet: (purchaseTransDocRefId: Int, purchaseDocIdList: List<Long>, isSrElReg: Boolean) -> Unit,
            isCancelErAvailable: Boolean
    ) {
        this.scenario = scenario
        // A change in count, for example from 3 to 4, replaces all items, while equal counts go
        // through setItemsWithDifference; a null list counts as zero.
        if (items.size != (tickets?.size ?: 0)) {
            setItems(tickets)
        } else {
            setItemsWithDifference(tickets)
        }
        // Callbacks and the flag are stored before measureParent, so its measuring binds use the
        // new values.
        this.showInsuranceOrder = showInsuranceOrder
        this.showElRegSheet = showElRegSheet
        this.isCancelErAvailable = isCancelErAvailable
        measureParent(parent as ViewGroup)
    }

    fun setTicketsProgress(progress: Boolean) {
        items?.let {
            items.forEach { ticket ->
                ticket.isUpdateProgress = progress
            }
        }
        // Notifies the whole range so every visible row rebinds with its new progress flag.
        notifyItemRangeChanged(0, itemCount)
    }
}
