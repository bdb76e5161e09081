/*
 * Shows orders as selectable rows, optionally followed by one trailing "show more" row. Items are
 * RViewModel wrappers, and each item's type ordinal is its view type. That view type picks both
 * the binding in getBinding and the holder in onGetViewHolderInstance, so the two must agree.
 * setAdapterItems replaces every row and marks the one matching a given order number, while
 * setShowMore adds, updates or removes the last row as loading state changes. Tapping an order row
 * moves the single selection and reports that order's number as a Long to onItemClick.
 */
package com.evvotia.common.view.pages.contacts.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.ContactsOrderNumberItemBinding
import com.evvotia.common.databinding.OrderListItemShowMoreBinding
import com.evvotia.common.domain.models.OrderNumberViewModel
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.views.DebouncedOnClickListener

/**
 * When onItemClick is null, taps still move the selection but nothing is reported.
 */
class OrderNumberListAdapter(
    private val resources: Resources,
    private val onItemClick: ((Long) -> Unit)?
) : BaseRecyclerAdapter<RViewModel, RecyclerView.ViewHolder>() {
    override fun getItemLayoutId(viewType: Int): Int = 0


    private fun getBinding(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding {
        return if (viewType == OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal)
            OrderListItemShowMoreBinding.inflate(layoutInflater, parent, false)
        else ContactsOrderNumberItemBinding.inflate(layoutInflater, parent, false)
    }

    /**
     * Clears every other selected order row and selects the one at position, notifying only rows
     * it touches; e.g. with row 0 selected, choosing 2 redraws rows 0 and 2 and leaves row 1
     * alone. Show-more rows are skipped.
     */
    private fun setItemSelected(position: Int) {
        for (i in 0 until getItems().size) {

            val item = getItems().get(i) as RViewModel
            if (item is RViewModel.ROrderViewModel) {
                if (item.orderViewModel.isSelected && i != position) {
                    item.orderViewModel.isSelected = false
                    notifyItemRangeChanged(i, 1)
                }
                else if (i == position) {
                    item.orderViewModel.isSelected = true
                    notifyItemRangeChanged(i, 1)
                }
            }
        }
    }


    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is 0 for an order row and 1 for the show-more row, and getBinding and
        // onGetViewHolderInstance compare against the same ordinal.
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (item is RViewModel.ROrderViewModel) {
            val holderOrder = (holder as OrderNumberViewHolder)
            // Every row is formatted with Scenario.ONLY_TICKET, whatever the order.
            holderOrder.tvOrderNumber.text = MvpStringFormatter.formatOrderNumber(
                resources,
                Scenario.ONLY_TICKET,
                item.orderViewModel.orderNumber
            )
            // Null from or to values pass through defaultValueIfNull before city-case formatting
            // and are joined by arrowStr.
            holderOrder.tvRoute.text =
                MvpStringFormatter.formatCityCase(item.orderViewModel.from.defaultValueIfNull())  + arrowStr +MvpStringFormatter.formatCityCase(item.orderViewModel.to.defaultValueIfNull()) 
            holderOrder.tvDeparture.text = item.orderViewModel.departureDateTime
            holderOrder.tvArrival.text = item.orderViewModel.arrivalDateTime
            // The checked state comes from the model, so the redraws triggered by setItemSelected
            // show the new selection.
            holderOrder.rbSelect.isChecked = item.orderViewModel.isSelected
            // The radio button and the surrounding frame run the same selection and callback, so a
            // tap anywhere on the row works.
            holderOrder.rbSelect.setOnClickListener{
                setItemSelected(position)
                onItemClick?.invoke((item as RViewModel.ROrderViewModel).orderViewModel.orderNumber.toLong())
            }
            holderOrder.flClickable.setOnClickListener{
                setItemSelected(position)
                onItemClick?.invoke((item as RViewModel.ROrderViewModel).orderViewModel.orderNumber.toLong())
            }
        } else if (item is RViewModel.RShowMoreViewModel) {
            val holder = (holder as ShowMoreViewHolder)

            // While loading, the label is hidden and the shared rotate animation spins the
            // progress view; otherwise the animation is cleared and the label returns.
            if (item.inProgress) {
                holder.tvShowMore.visibility = View.GONE
                holder.progress.startAnimation(rotate)
                holder.progress.visibility = View.VISIBLE
            } else {
                holder.progress.clearAnimation()
                holder.progress.visibility = View.GONE
                holder.tvShowMore.visibility = View.VISIBLE
            }

            holder.tvShowMore.isEnabled = item.showMoreEnabled
            if (item.showMoreEnabled) {
                holder.tvShowMore.setTextColor(
                    MTicketingApplication.INSTANCE.resources.getColor(R.color.link_color_active)
                )
                // The listener reads showMoreFunc at click time, so a function replaced by
                // setShowMore takes effect without rebinding.
                holder.tvShowMore.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View) {
                        (item as RViewModel.RShowMoreViewModel).showMoreFunc.invoke()

                    }
                })
            } else {
                holder.tvShowMore.setTextColor(
                    MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_g)
                )
                // Holders are reused, so the disabled state installs an empty listener to replace
                // any earlier active one.
                holder.tvShowMore.setOnClickListener { }
            }
        }
    }

    /**
     * The casts throw ClassCastException if a view type ever received the other binding, so this
     * must mirror getBinding.
     */
    fun onGetViewHolderInstance(viewType: Int, binding: ViewBinding): RecyclerView.ViewHolder {
        return if (viewType == OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal)
            ShowMoreViewHolder(binding as OrderListItemShowMoreBinding)
        else OrderNumberViewHolder(binding as ContactsOrderNumberItemBinding)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding = getBinding(viewType, parent, layoutInflater)
        return onGetViewHolderInstance(viewType, binding)
    }

    override fun removeAll() {
        // The size is taken before clearing, since afterwards it would be 0 and the removal notice
        // would cover nothing.
        val size = getItems().size
        getItems().clear()
        notifyItemRangeRemoved(0, size)
    }

    /**
     * Returns the index of the row whose number equals orderNumber, or -1 if none does; if several
     * match, all are marked selected but the last index is returned, e.g. "10","11","10" with "10"
     * gives 2. Since removeAll also drops the show-more row, setShowMore has to be called again
     * afterwards.
     */
    fun setAdapterItems(items: List<OrderNumberViewModel>, orderNumber: String?): Int {
        val convertedItems = mutableListOf<RViewModel>()
        var selectedIndex = -1
        for(i in items.indices) {

            items[i].isSelected = items[i].orderNumber.equals(orderNumber)
            if(items[i].isSelected){
                selectedIndex = i
            }
            convertedItems.add(
                RViewModel.ROrderViewModel(
                    items[i]
                )
            )
        }

        removeAll()

        getItems().addAll(convertedItems)
        notifyItemRangeInserted(0, items.size)
        return selectedIndex
    }

    fun setShowMore(
        showMoreFunction: (() -> Unit),
        visible: Boolean,
        progress: Boolean,
        showMoreEnabled: Boolean
    ) {

        // On an empty list nothing happens, so a show-more row can never be added before any
        // orders.
        if (getItems().size - 1 < 0) return

        val item: RViewModel? = getItems().findLast { item ->
            item.type == OrderHolderViewType.SHOW_MORE_VIEW_TYPE
        }

        if (item != null) {
            // visible=false removes an existing show-more row and stops here.
            if (!visible) {
                val index = getItems().indexOf(item)
                getItems().remove(item)
                notifyItemRemoved(index)
                return
            }


            var needRefresh = false

            val rSubmitViewModel = item as RViewModel.RShowMoreViewModel
            // The callback is always replaced, but a redraw only happens when progress or the
            // enabled state actually changed.
            rSubmitViewModel.showMoreFunc = showMoreFunction

            if (rSubmitViewModel.inProgress != progress) {
                rSubmitViewModel.inProgress = progress
                needRefresh = true
            }

            if (rSubmitViewModel.showMoreEnabled != showMoreEnabled) {
                rSubmitViewModel.showMoreEnabled = showMoreEnabled
                needRefresh = true
            }

            if (needRefresh)
                // The show-more row is assumed to be last, so the last index is the one redrawn.
                notifyItemRangeChanged(getItems().size - 1, 1)

        } else if (visible) {
            // With no show-more row present and visible=true, one is appended at the end.
            getItems().add(
                RViewModel.RShowMoreViewModel(
                    showMoreFunction,
                    progress,
                    showMoreEnabled
                )
            )
            notifyItemInserted(getItems().size - 1)
        }
    }

    /**
     * A single animation is shared by all show-more holders: one full turn about the view's centre
     * every 2000 ms at constant speed.
     */
    val rotate: RotateAnimation = run {
        val rotate = RotateAnimation(
            0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
            0.5f
        )
        rotate.duration = 2000
        rotate.repeatCount = 1000
        rotate.interpolator = LinearInterpolator()
        rotate
    }


    /**
     * The arrow, padded with spaces, sits between the departure and arrival city names.
     */
    private val arrowStr = " ${'\u2192'} "
}
