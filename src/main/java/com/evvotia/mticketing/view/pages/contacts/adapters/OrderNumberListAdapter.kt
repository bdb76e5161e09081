/*
 * Adapts a list of orders for a RecyclerView, with an optional "show more" row kept at the end of
 * the list. Order rows come from setAdapterItems, which replaces every row, so setShowMore must be
 * called again afterwards to restore the button. Each row's type ordinal drives the choice of
 * layout, holder and binding. Selection is stored in each order's isSelected flag, and a tap on a
 * row selects only that row.
 */
package com.evvotia.mticketing.view.pages.contacts.adapters

import android.content.res.Resources
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.OrderNumberViewModel
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

class OrderNumberListAdapter(private val resources: Resources,
                             private val onItemClick: ((Long) -> Unit)?): BaseRecyclerAdapter<RViewModel, RecyclerView.ViewHolder>() {
    /**
     * Placed between the formatted departure and arrival cities on the route line.
     */
    private val arrowStr = " → "
    /**
     * Spins the progress view a full turn around its own centre every 2000 ms, repeating, while a
     * "show more" load runs.
     */
    val rotate = RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
        duration = 2000
        repeatCount=1000
        interpolator = LinearInterpolator()
    }

    /**
     * Unselects any other selected order and selects the row at itemPosition, notifying only rows
     * whose flag it writes. For example, if row 2 is selected and row 5 is tapped, rows 2 and 5
     * are rebound. "Show more" rows are skipped.
     */
    private fun setItemSelected(itemPosition: Int){
        for (i in items.indices){
            if (items[i] is RViewModel.ROrderViewModel){
                val rViewModel = items[i] as RViewModel.ROrderViewModel
                if (rViewModel.orderViewModel.isSelected && i != itemPosition){
                    rViewModel.orderViewModel.isSelected = false
                    notifyItemRangeChanged(i, 1)
                } else if (i == itemPosition){
                    rViewModel.orderViewModel.isSelected = true
                    notifyItemRangeChanged(i, 1)
                }
            }
        }
    }

    /**
     * Any type other than SHOW_MORE_VIEW_TYPE gets the order layout.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal){
            return R.layout.order_list_item_show_more
        }
        return R.layout.contacts_order_number_item
    }

    override fun getItemViewType(position: Int): Int {
        // Passes the enum ordinal, which getItemLayoutId and onGetViewHolderInstance compare back
        // against SHOW_MORE_VIEW_TYPE.
        return getItem(position).type.ordinal
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val item = getItem(index)
        if (item is RViewModel.ROrderViewModel){
            // The cast holds because onGetViewHolderInstance creates the holder from the same type
            // ordinal.
            val orderNumberViewHolder = holder as OrderNumberViewHolder
            orderNumberViewHolder.tvOrderNumber.text = MvpStringFormatter.formatOrderNumber(resources, item.orderViewModel.orderNumber)
            orderNumberViewHolder.tvRoute.text = "${
                MvpStringFormatter.formatCityCase(defaultValueIfNull(item.orderViewModel.from))
            }$arrowStr${
                MvpStringFormatter.formatCityCase(defaultValueIfNull(item.orderViewModel.to))
            }"
            orderNumberViewHolder.tvDeparture.text = item.orderViewModel.departureDateTime
            orderNumberViewHolder.tvArrival.text = item.orderViewModel.arrivalDateTime
            // The radio button mirrors the model flag, so a recycled holder never shows another
            // order's state.
            orderNumberViewHolder.rbSelect.isChecked = (item as RViewModel.ROrderViewModel).orderViewModel.isSelected

            //слушатели нажатий
            orderNumberViewHolder.rbSelect.setOnClickListener {
                setItemSelected(index)
                onItemClick?.invoke(item.orderViewModel.orderNumber.toLong())
            }
            orderNumberViewHolder.flClickable.setOnClickListener {
                setItemSelected(index)
                onItemClick?.invoke(item.orderViewModel.orderNumber.toLong())
            }
        } else if (item is RViewModel.RShowMoreViewModel){
            val showMoreViewHolder = holder as ShowMoreViewHolder
            // While loading, the text is hidden and the spinner is shown; otherwise the animation
            // is cleared so a recycled view stops spinning.
            if (item.inProgress) {
                showMoreViewHolder.tvShowMore.visibility = View.GONE
                showMoreViewHolder.progress.startAnimation(rotate)
                showMoreViewHolder.progress.visibility = View.VISIBLE
            } else {
                showMoreViewHolder.progress.clearAnimation()
                showMoreViewHolder.progress.visibility = View.GONE
                showMoreViewHolder.tvShowMore.visibility = View.VISIBLE
            }
            showMoreViewHolder.tvShowMore.isEnabled = item.showMoreEnabled
            if (item.showMoreEnabled){
                // Colours are read through the application instance rather than the resources
                // passed to the constructor.
                showMoreViewHolder.tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.link_color_active))
                showMoreViewHolder.tvShowMore.setOnClickListener(object : DebouncedOnClickListener() {
                    override fun onDebouncedClick(v: View?) {
                        item.showMoreFunc()
                    }
                })
            } else {
                showMoreViewHolder.tvShowMore.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_g))
                // Replaces any listener left from an earlier bind, so a disabled button triggers
                // nothing.
                showMoreViewHolder.tvShowMore.setOnClickListener {  }
            }
        }
    }

    override fun onGetViewHolderInstance(view: View, type: Int): RecyclerView.ViewHolder {
        if (type == OrderHolderViewType.SHOW_MORE_VIEW_TYPE.ordinal){
            return ShowMoreViewHolder(view)
        }
        return OrderNumberViewHolder(view)
    }

    override fun removeAll(){
        // The size is captured before clearing so that the removal range covers every row that was
        // dropped.
        val tmpSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, tmpSize)
    }

    /**
     * Returns the index of the last order whose number equals orderNumber, or -1 if none matches.
     * For example, orders "A" and "B" with orderNumber "B" return 1. Any existing "show more" row
     * is discarded along with the old items.
     */
    fun setAdapterItems(newItems: List<OrderNumberViewModel>, orderNumber: String?): Int{
        var selectedItemIndex = -1
        val tmpItems = ArrayList<RViewModel>()
        for (i in newItems.indices){
            newItems[i].isSelected = newItems[i].orderNumber == orderNumber
            if (newItems[i].isSelected){
                selectedItemIndex = i
            }
            tmpItems.add(RViewModel.ROrderViewModel(newItems[i]))
        }

        items.clear()
        items.addAll(tmpItems)
        notifyDataSetChanged()
        return selectedItemIndex
    }

    fun setShowMore(showMoreFunction: () -> Unit, showIt: Boolean, progress: Boolean, showMoreEnabled: Boolean){
        // With no rows, no button is added or updated.
        if (items.size - 1 < 0)
            return
        var showMoreElement: RViewModel? = null
        // Searches backwards from the end, because the button is appended as the last row.
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()){
            val elem = iterator.previous()
            if (elem.type == OrderHolderViewType.SHOW_MORE_VIEW_TYPE){
                showMoreElement = elem
                break
            }
        }
        if (showMoreElement != null){
            //кнопка "еще" больше не нужна - удаляем её
            if (!showIt) {
                val indexOfEl = items.indexOf(showMoreElement)
                items.remove(showMoreElement)
                notifyItemRemoved(indexOfEl)
                return
            }
            val showMore = showMoreElement as RViewModel.RShowMoreViewModel
            showMore.showMoreFunc = showMoreFunction
            // The row is only refreshed when the progress state or the enabled state actually
            // changes; the callback is swapped silently.
            val progEquals = (showMore.inProgress == progress)
            if (!progEquals) {
                showMore.inProgress = progress
            }
            var callChangedItem = !progEquals
            if (showMore.showMoreEnabled != showMoreEnabled){
                showMore.showMoreEnabled = showMoreEnabled
                callChangedItem = true
            }
            //notify вызывается только если изменился прогресс или доступность
            if (callChangedItem){
                notifyItemRangeChanged(items.size - 1, 1)
            }
        } else {
            if (showIt) {
                // The new button goes after the last order and starts with the given progress and
                // enabled state.
                items.add(RViewModel.RShowMoreViewModel(showMoreFunction, progress, showMoreEnabled))
                notifyItemInserted(items.size - 1)
            }
        }
    }
}
