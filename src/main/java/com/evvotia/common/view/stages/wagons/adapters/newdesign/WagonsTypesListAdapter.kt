/*
 * Outer adapter that turns a type-to-wagons map into one collapsible group per wagon type.
 * setItems rebuilds the TypeModel list in the map's iteration order and skips types with no
 * wagons. onBindViewHolder hands each group's title, wagons and expand rules to a
 * WagonViewTypeHolder. selectedWagonType is fixed at construction, while afterFilter changes with
 * each setItems call.
 */
package com.evvotia.common.view.stages.wagons.adapters.newdesign

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.WagonsListGroupItemNewBinding
import com.evvotia.common.domain.models.to50.WagonModel

class WagonsTypesListAdapter(private var resources: Resources, wagonClickListener: WagonItemClickListener?,
                             val currentSegmentId: Int,
                             val selectedWagonType: WagonModel.Type?) :
	RecyclerView.Adapter<WagonViewTypeHolder>() {



	private val items = ArrayList<TypeModel>()
	var parent: RecyclerView? = null
	/**
	 * LinkedHashMap keeps insertion order, which becomes the on-screen group order.
	 */
	private var typeWagons: LinkedHashMap<WagonModel.Type, List<WagonModel>>? = null

	private var wagonItemClickListener: WagonItemClickListener? = wagonClickListener

	/**
	 * One group row: the type key, its header text and its wagons.
	 */
	inner class TypeModel(val wagonType: WagonModel.Type, val displayWagonType: String, val wagons: List<WagonModel>) {
	}

	/**
	 * Passed to every group on bind; when true, a selected type no longer collapses the other
	 * groups.
	 */
	private var afterFilter: Boolean = false

	/**
	 * Callbacks for choosing a wagon, opening its info from the class name or info view, and
	 * opening the animals info.
	 */
	interface WagonItemClickListener {
    fun onWagonClick(wagonModel: WagonModel)
    fun onWagonInfoClick(wagonModel: WagonModel)
    fun onWagonAnimalsClick(wagonModel: WagonModel)
  }
	/**
	 * A missing or empty list adds no group. The title comes from the first wagon's displayType,
	 * or "" when that is null, which hides the title view.
	 */
	private fun addItems(key: WagonModel.Type) {
		if (typeWagons != null) {
			val wagonTypeWagons = typeWagons!![key]
			if(wagonTypeWagons.isNullOrEmpty())return
			val displayType = wagonTypeWagons[0].displayType
			items.add(TypeModel(key, displayType ?: "", wagonTypeWagons))
		}
	}

	fun getItem(pos: Int): TypeModel? {
		return if (pos in 0 until items.size) items[pos] else null
	}

	override fun getItemCount() = items.size

	fun setItems(typeWagons: LinkedHashMap<WagonModel.Type, List<WagonModel>>?, afterFilter: Boolean = false) {
		this.afterFilter = afterFilter
		this.typeWagons = typeWagons
		items.clear()
		this.typeWagons?.keys?.forEach { wagonType ->
			wagonType?.let { addItems(it) }
		}
		notifyDataSetChanged()
	}

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(wagonTypeViewHolder: WagonViewTypeHolder, position: Int) {
	  getItem(position)?.let {
		wagonTypeViewHolder.setWagonTypeTitle(it.displayWagonType)
		wagonTypeViewHolder.wagonsAdapter?.setItems(it.wagons as MutableList<WagonModel>)

		wagonTypeViewHolder.setWagonType(selectedWagonType, it.wagonType, afterFilter)
	  }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewTypeHolder {
	  val context = parent.context
      // Records the host RecyclerView and marks holders as not recyclable, so a group keeps its
      // own nested adapter and expanded state instead of passing them to another position.
      return WagonViewTypeHolder(
        context,
        WagonsListGroupItemNewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false), wagonItemClickListener).apply { this@WagonsTypesListAdapter.parent = parent as RecyclerView;setIsRecyclable(false) }
	  }

  override fun getItemViewType(position: Int): Int {
	  return 0
  }

}
