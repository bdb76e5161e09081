/*
 * Keeps the list of selected passages and binds each one to a SelectedSeatsViewHolder along with
 * the wagon type string given at construction. setItems replaces the whole list and rebinds every
 * row.
 */
package com.evvotia.common.view.stages.seats.adapters

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.SelectedSeatItemBinding
import com.evvotia.common.domain.models.to50.PassageModel

@SuppressLint("NotifyDataSetChanged", "ResourceType")
class SelectedSeatsListAdapter(private var resources: Resources?, private var wagonType: String) :
    RecyclerView.Adapter<SelectedSeatsViewHolder>() {

    private val items: MutableList<PassageModel> = mutableListOf()
    private var screenWidth: Int = resources?.displayMetrics?.widthPixels ?: 0
    /**
     * Holds only the binding inflated most recently; each holder keeps its own reference.
     */
    private var binding: SelectedSeatItemBinding? = null

    init {
        setHasStableIds(true)
    }

    fun getItem(pos: Int): PassageModel? {
        // An out-of-range position returns null, and onBindViewHolder then leaves the row unbound.
        return if(pos >=0 && pos < items.size) items[pos]
        else null

    }

    override fun getItemCount() = items.size

    fun setItems(nItems: List<PassageModel>) {
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelectedSeatsViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(wagonType, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedSeatsViewHolder {
        binding = SelectedSeatItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectedSeatsViewHolder(binding!!).also {
            it.setIsRecyclable(true)
        }
    }

    /**
     * Stable ids are simply positions, so a row keeps its id even when setItems puts a different
     * passage there.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
