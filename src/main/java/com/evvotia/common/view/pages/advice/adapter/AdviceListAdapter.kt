/*
 * Shows a list of advice cards in a RecyclerView and reports taps on them through optional
 * callbacks. setItems diffs the incoming list against the held one and dispatches only the
 * changes, and binding styles each card by whether its advice is already shown. Click listeners
 * are attached when a card enters the window and removed when it leaves. The state button and the
 * "more" button both report the advice id and current position while it is not shown, and "more"
 * also passes three card views for a shared-element transition.
 */
package com.evvotia.common.view.pages.advice.adapter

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
import com.evvotia.common.R
import com.evvotia.common.entity.advice.ui.AdviceUiEntity

class AdviceListAdapter(private val context: Context) : RecyclerView.Adapter<AdviceListAdapter.AdviceViewHolder>() {
    private val items = mutableListOf<AdviceUiEntity>()
    private var shownListener: ((Long, Int) -> Unit)? = null
    private var detailListener: ((AdviceUiEntity, List<View>) -> Unit)? = null

    fun setItems(newItems: List<AdviceUiEntity>?) {
        val itemsListSafeNull = newItems ?: emptyList()
        // The diff must run before the list is refilled, because the callback's old list is this
        // same mutable items list; clearing it first would diff against an empty list. A null
        // argument is treated as an empty list, which removes every card.
        val diffResult = DiffUtil.calculateDiff(AdviceDiffCallback(itemsListSafeNull, items))
        items.clear()
        items.addAll(itemsListSafeNull)
        diffResult.dispatchUpdatesTo(this)
    }

    fun setMoreButtonListener(listener: ((AdviceUiEntity, List<View>) -> Unit)?) {
        detailListener = listener
    }

    fun setStateButtonListener(listener: ((Long, Int) -> Unit)?) {
        shownListener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AdviceViewHolder, position: Int) {
        items[position]?.let { holder.fillAdvice(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceViewHolder {
        // Passed positionally, so gray becomes the header color for shown advice and the main
        // color is used for unshown advice.
        val grayColor = ContextCompat.getColor(context, R.color.additional_color_gray_7)
        val mainColor = ContextCompat.getColor(context, R.color.main_color_b)

        val cardView = LayoutInflater.from(context).inflate(R.layout.item_advice_list, parent, false)

        return AdviceViewHolder(cardView, grayColor, mainColor)
    }

    override fun onViewAttachedToWindow(holder: AdviceViewHolder) {
        super.onViewAttachedToWindow(holder)

        // During pending updates the position can be -1; getOrNull then returns null and no
        // listeners are set for this attach.
        val adapterPosition = holder.adapterPosition

        val adviceUi = items.getOrNull(adapterPosition) ?: return

        holder.adviceStateBtn.setOnClickListener {
            if (!adviceUi.isShown) {
                // The entity is captured at attach time, but the position is read at click time so
                // it matches the adapter's current layout.
                shownListener?.invoke(adviceUi.id, holder.adapterPosition)
            }
        }

        holder.more.setOnClickListener {
            if (!adviceUi.isShown) {
                shownListener?.invoke(adviceUi.id, holder.adapterPosition)
            }
            // These three views carry the id-based transition names set in fillAdvice, so the
            // receiver can pair them with its own views.
            detailListener?.invoke(adviceUi, arrayListOf(holder.adviceIcon, holder.adviceHeader, holder.adviceShort))
        }
    }

    override fun onViewDetachedFromWindow(holder: AdviceViewHolder) {
        // Clearing listeners on detach drops the captured entity, so a recycled holder never
        // reports stale advice.
        holder.adviceStateBtn.setOnClickListener(null)
        holder.more.setOnClickListener(null)

        super.onViewDetachedFromWindow(holder)
    }

    inner class AdviceDiffCallback(internal var new: List<AdviceUiEntity>, internal var old: List<AdviceUiEntity>) : DiffUtil.Callback() {
        /**
         * Items match by id, and contents compare with ==, so a changed isShown flag for the same
         * id yields a change update rather than a remove and insert.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition]?.id == new[newItemPosition]?.id

        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = old[oldItemPosition] == new[newItemPosition]
    }

    class AdviceViewHolder(
        itemView: View,
        private val shownTextColor: Int,
        private val defaultTextColor: Int
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once per holder on first access and then reused across rebinds.
         */
        val adviceIcon: ImageView by lazy { itemView.findViewById<ImageView>(R.id.iv_advice_item_state) }
        val adviceHeader: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_advice_item_header) }
        val adviceShort: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_advice_item_short) }
        val more: Button by lazy { itemView.findViewById<Button>(R.id.btn_advice_more) }
        val adviceStateBtn: Button by lazy { itemView.findViewById<Button>(R.id.btn_advice_item_state) }

        fun fillAdvice(advice: AdviceUiEntity) {
            val iconId = if (advice.isShown) {
                adviceHeader.setTextColor(shownTextColor)
                R.drawable.ic_advice_shown
            } else {
                adviceHeader.setTextColor(defaultTextColor)
                R.drawable.ic_advice
            }

            adviceIcon.setImageResource(iconId)

            adviceHeader.text = advice.header
            adviceShort.text = advice.shortDescription

            // Names embed the id, e.g. id 42 gives "advice_icon_42", keeping them distinct across
            // cards.
            adviceIcon.transitionName = "advice_icon_${advice.id}"
            adviceHeader.transitionName = "advice_header_${advice.id}"
            adviceShort.transitionName = "advice_short_${advice.id}"
        }
    }
}
