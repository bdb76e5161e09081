/*
 * Shows advice items in a RecyclerView, one row per AdviceUiEntity. setItems replaces the whole
 * list and lets DiffUtil work out which rows changed, matching items by id and comparing their
 * content with equals. Each row's icon and header colour follow the item's shown state. Click
 * handlers are attached when a row enters the window and removed when it leaves, and they report
 * back through the two listeners the host sets.
 */
package com.evvotia.mticketing.view.pages.advice.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.advice.ui.AdviceUiEntity

class AdviceListAdapter(
    private val context: Context
) : RecyclerView.Adapter<AdviceListAdapter.AdviceViewHolder>(){

    /**
     * The adapter owns this backing list. setItems is its only writer and also hands it to the
     * diff as the old list.
     */
    private val items = mutableListOf<AdviceUiEntity>()
    /**
     * Called with the advice and its icon, header and short text views, which carry the transition
     * names set in fillAdvice.
     */
    private var detailListener: ((advice: AdviceUiEntity, views: List<View>) -> Unit)? = null
    private var shownListener: ((id: Long, pos: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<AdviceUiEntity>?){
        val result = newItems ?: emptyList()
        // The diff must run before clear() because items is the same list object passed to the
        // callback as old. A null or empty newItems turns every current row into a removal.
        val diffUtilResult = DiffUtil.calculateDiff(AdviceDiffCallback(result, items))
        items.clear()
        items.addAll(result)
        // Updates are dispatched only after items holds the new content, so any rebinding reads
        // the new entries.
        diffUtilResult.dispatchUpdatesTo(this)
    }

    fun setMoreButtonListener(listener: ((advice: AdviceUiEntity, views: List<View>) -> Unit)?){
        detailListener = listener
    }

    fun setStateButtonListener(listener: ((id: Long, pos: Int) -> Unit)?){
        shownListener = listener
    }

    override fun onBindViewHolder(holder: AdviceViewHolder, position: Int) {
        val item = items[position]
        item?.let { holder.fillAdvice(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceViewHolder {
        // Colours are resolved once for each new holder and kept by it, so fillAdvice does no
        // resource lookup when rebinding.
        val shownTextColor = ContextCompat.getColor(context, R.color.additional_color_gray_7)
        val defaultTextColor = ContextCompat.getColor(context, R.color.main_color_b)
        val container = LayoutInflater.from(context).inflate(R.layout.item_advice_list, parent, false)
        return AdviceViewHolder(container, shownTextColor, defaultTextColor)
    }

    override fun onViewAttachedToWindow(holder: AdviceViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The item is captured at attach time, while adapterPosition is read again at click time.
        // getOrNull skips a holder whose position is NO_POSITION (-1).
        val item = items.getOrNull(holder.adapterPosition)
        item?.let {
            holder.adviceStateBtn.setOnClickListener {
                // Items already shown never trigger shownListener, so repeated taps on them send
                // nothing.
                if (!item.isShown) shownListener?.invoke(item.id, holder.adapterPosition)
            }
            holder.more.setOnClickListener {
                // The more button first marks an unshown item as shown, then opens the detail with
                // the three views used for the transition.
                if (!item.isShown) shownListener?.invoke(item.id, holder.adapterPosition)
                detailListener?.invoke(item, arrayListOf(holder.adviceIcon, holder.adviceHeader, holder.adviceShort))
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: AdviceViewHolder) {
        // Clearing the handlers stops a detached row from reporting the item it captured on
        // attach.
        holder.adviceStateBtn.setOnClickListener(null)
        holder.more.setOnClickListener(null)
        super.onViewDetachedFromWindow(holder)
    }

    class AdviceViewHolder(
        itemView: View,
        private val shownTextColor: Int,
        private val defaultTextColor: Int
    ) : RecyclerView.ViewHolder(itemView){

        /**
         * Each view is looked up by id once, on first access, and then reused for every bind.
         */
        val adviceIcon by lazy { itemView.findViewById<ImageView>(R.id.iv_advice_item_state) }
        val adviceHeader by lazy { itemView.findViewById<TextView>(R.id.tv_advice_item_header) }
        val adviceShort by lazy { itemView.findViewById<TextView>(R.id.tv_advice_item_short) }
        val more by lazy { itemView.findViewById<Button>(R.id.btn_advice_more) }
        val adviceStateBtn by lazy { itemView.findViewById<Button>(R.id.btn_advice_item_state) }

        fun fillAdvice(advice: AdviceUiEntity) {
            // The shown flag selects both the icon and the header colour.
            if(advice.isShown){
                adviceIcon.setImageResource(R.drawable.ic_advice_shown)
                adviceHeader.setTextColor(shownTextColor)
            }else {
                adviceIcon.setImageResource(R.drawable.ic_advice)
                adviceHeader.setTextColor(defaultTextColor)
            }
            adviceHeader.text = advice.header
            adviceShort.text = advice.shortDescription

            // Names include the id, so id 42 gives advice_icon_42 and each row's views get
            // distinct transition names.
            adviceIcon.transitionName = "advice_icon_${advice.id}"
            adviceHeader.transitionName = "advice_header_${advice.id}"
            adviceShort.transitionName = "advice_short_${advice.id}"
        }
    }

    inner class AdviceDiffCallback(
        internal var new: List<AdviceUiEntity>,
        internal var old: List<AdviceUiEntity>
    ): DiffUtil.Callback(){
        /**
         * Rows are matched by id, so an item whose id stays the same counts as the same row even
         * if its text changed.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return (old[oldItemPosition]?.id == new[newItemPosition]?.id)
        }

        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        /**
         * Relies on AdviceUiEntity's equals. A matched item whose equals check fails is rebound in
         * place rather than removed and inserted.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition] == new[newItemPosition]
        }
    }
}
