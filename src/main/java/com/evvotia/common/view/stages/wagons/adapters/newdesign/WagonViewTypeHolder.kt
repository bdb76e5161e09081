/*
 * Holds one wagon-type group: a header with a title and an arrow, plus a nested RecyclerView that
 * lists that type's wagons through its own WagonsListAdapter. The init block configures the nested
 * list once per holder. On each bind, WagonsTypesListAdapter calls setWagonTypeTitle, feeds
 * wagonsAdapter and calls setWagonType. The group's expanded state lives only in the nested list's
 * visibility, which the arrow toggles.
 */
package com.evvotia.common.view.stages.wagons.adapters.newdesign

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsListGroupItemNewBinding
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.views.WagonRecyclerBottomPaddingDecorator

class WagonViewTypeHolder(val context: Context, val binding: WagonsListGroupItemNewBinding, wagonClickListener: WagonsTypesListAdapter.WagonItemClickListener?) :
  RecyclerView.ViewHolder(binding.root) {

  /**
   * Exposed so the outer adapter can push this group's wagons into it on bind.
   */
  var wagonsAdapter: WagonsListAdapter? = null

  init {
    val resources = itemView.resources
    val context = itemView.context

    // Adds 16dp of bottom spacing through the decorator.
    binding.rvWagons.addItemDecoration(WagonRecyclerBottomPaddingDecorator(0, 0, PixelUtil.dpToPx(context, 16)))
    binding.rvWagons.layoutManager = LinearLayoutManager(context)

    // Reuses an adapter already attached to the nested list; otherwise creates one that shares the
    // click listener.
    if (binding.rvWagons.adapter == null) {
      wagonsAdapter = WagonsListAdapter(resources, wagonClickListener)
      binding.rvWagons.adapter = wagonsAdapter
    } else wagonsAdapter = binding.rvWagons.adapter as WagonsListAdapter

  }

  @SuppressLint("UseCompatLoadingForDrawables")
  fun setWagonType(selectedWagonType: WagonModel.Type?, wagonType: WagonModel.Type, afterFilter: Boolean) {
    // Если тип выбран и фильтрация не применялась, раскрываем только выбранный тип,
    // остальные сворачиваем.
    if (selectedWagonType != null && !afterFilter)
    {
      binding.ivWagonType.background =
        itemView.resources.getDrawable(if (selectedWagonType == wagonType)
          R.drawable.ic_arrow_dark
        else R.drawable.ic_arrow_dark_down, null)
      binding.rvWagons.isVisible = selectedWagonType == wagonType
    } else {
      // With no selection, or after filtering, only the arrow is reset to the expanded icon, and
      // the list's current visibility is left as it is.
      binding.ivWagonType.background = itemView.resources.getDrawable(R.drawable.ic_arrow_dark, null)
    }

    // The arrow toggles the list and swaps the icon to match: ic_arrow_dark when open,
    // ic_arrow_dark_down when closed.
    binding.ivWagonType.setOnClickListener {
      binding.rvWagons.isVisible = !binding.rvWagons.isVisible
      binding.ivWagonType.background = if (binding.rvWagons.isVisible) itemView.resources.getDrawable(R.drawable.ic_arrow_dark, null) else itemView.resources.getDrawable(R.drawable.ic_arrow_dark_down, null)
    }
  }

  fun setWagonTypeTitle(type: String?) {
    // A null or empty title clears the text and hides the title view.
    if (!type.isNullOrEmpty()) {
      binding.wagonTypeTitle.text = type
      binding.wagonTypeTitle.isVisible = true
    } else {
      binding.wagonTypeTitle.text = ""
      binding.wagonTypeTitle.isVisible = false
    }
  }
}
