/*
 * Flat adapter for the wagons of one type, used inside each group row of the type list. setItems
 * replaces the contents and redraws everything. Each holder receives a reference to this same
 * items list, so its lower-seats comparison runs over the current wagons.
 */
package com.evvotia.common.view.stages.wagons.adapters.newdesign

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.WagonsListItemNewdesignBinding
import com.evvotia.common.domain.models.to50.WagonModel

class WagonsListAdapter(private var resources: Resources, wagonClickListener: WagonsTypesListAdapter.WagonItemClickListener?) :
	RecyclerView.Adapter<WagonViewHolder>() {

	private val items = ArrayList<WagonModel>()
	private var wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener? = wagonClickListener

	/**
	 * Out-of-range positions return null instead of throwing.
	 */
	fun getItem(pos: Int): WagonModel? {
		return if (pos in 0 until items.size) items[pos] else null
	}

	override fun getItemCount() = items.size

	fun setItems(nItems: List<WagonModel>?) {
		items.clear()
		// A null list leaves the adapter empty.
		if (nItems != null) items.addAll(nItems)
		notifyDataSetChanged()
	}

  override fun onBindViewHolder(wagonViewHolder: WagonViewHolder, position: Int) {
	  // A null item is passed through, and bind then does nothing.
	  getItem(position).let { wagonViewHolder.bind(it, wagonItemClickListener) }
  }

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewHolder {
      return WagonViewHolder(
        WagonsListItemNewdesignBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false), items
      )
    }

  override fun getItemViewType(position: Int): Int {
	  return 0
  }

}
