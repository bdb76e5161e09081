/*
 * Shows a list of string pairs in a RecyclerView, displaying only the second element of each pair
 * in the row's text view. setItems replaces the whole list and redraws every row, and a null list
 * counts as zero rows. Each holder is created with a center value equal to half the parent's
 * measured height, and it offers anim, which fades, tilts and narrows its row according to an
 * offset given by the caller.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.LuckyTrainListItemBinding
import com.evvotia.common.mvp.common.defaultValueIfNull

class LuckyTrainSelectorAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val app = MTicketingApplication.INSTANCE

    /**
     * A null list means zero rows, and getItem then returns null.
     */
    private var trains: List<Pair<String, String>>? = null

    private fun getItem(position: Int): Pair<String, String>? {
        return trains?.get(position)
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount(): Int {
        return trains?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item is never bound, so the row keeps whatever text it already showed.
        getItem(position)?.let {
            (holder as LuckyTrainHolder).binding.tvTrainName.text = it.second
        }
    }

    fun setItems(trains: List<Pair<String, String>>?) {
        this.trains = trains;
        notifyDataSetChanged()
    }

    /**
     * This checks for a placeholder pair whose first element is empty and whose second element
     * matches the placeholder string resource, so it finds only that exact pair.
     */
    fun hasDefaultItem() = trains?.contains(Pair("", app.resources.getString(R.string.lucky_all_trains_holder_text)))
        .defaultValueIfNull()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LuckyTrainListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The parent's measured height is read when the holder is created, so a parent that has
        // not been measured yet gives a center of 0.
        return LuckyTrainHolder(binding, parent.measuredHeight / 2).apply {
            setIsRecyclable(true)
        }
    }

    class LuckyTrainHolder(
        val binding: LuckyTrainListItemBinding, var center: Int
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * offset sets fade, tilt and width. For example, offset = 0.3 gives alpha 0.7, rotationX
         * 0.3·tilt and scaleX 0.97. Alpha never drops below 0.4 and scaleX never drops below 0.6.
         */
        fun anim(offset: Float, tilt: Int) {
            offset.toString()
            // Alpha is clamped at 0.4: offset 0.8 gives 0.4, not 0.2.
            itemView.alpha = (1 - offset).let { a ->
                if (a < 0.4f) 0.4f else a
            }
            itemView.rotationX = tilt * offset
            // Width shrinks by one tenth of the offset, so the 0.6 floor is reached only when the
            // offset is 4 or more.
            itemView.scaleX = (1 - offset / 10).let { a ->
                if (a < 0.6f) 0.6f else a
            }
        }

        fun noAnim() {
            itemView.alpha = 1f
            itemView.rotationX = 0f
            binding.tvTrainName.textScaleX = 1f
        }
    }
}
