/*
 * Narrows a map from wagon type to wagons by whichever of seven toggle filters are selected, and
 * handles the click that toggles one filter. getFilteredItems reads the filters by position, so
 * the list must hold at least seven items in WagonsFilterType order. Selected filters apply one
 * after another, so a wagon must pass all of them. FilterClickListener flips the shared
 * WagonsFilterItem, restyles its views, then calls updateList.
 */
package com.evvotia.common.view.stages.wagons.filter

import android.content.res.Resources
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import androidx.core.content.res.ResourcesCompat

object WagonsFilterService {
  fun getFilteredItems(
    typeWagons: LinkedHashMap<WagonModel.Type, List<WagonModel>>,
    filters: List<WagonsFilterItem>
  ): LinkedHashMap<WagonModel.Type, List<WagonModel>> {
    // Working on a copy keeps the caller's map unchanged while keeping its type order. Putting a
    // new value for a key that already exists does not change the map's structure, so the forEach
    // loops below can replace values as they go.
    var newList = LinkedHashMap(typeWagons)

    if (filters[0].selected) {
      newList.forEach { (type, typeWagons) ->
        val tempList = typeWagons.filter {
          // Keeps wagons with any down or downSide count above zero; wagons with null detailStages
          // drop out. They are then sorted by the sum, largest first: down 2 plus downSide 1 gives
          // 3, which ranks ahead of 2.
          if (it.detailStages != null) (it.detailStages?.down ?: 0) > 0 || (it.detailStages?.downSide ?: 0) > 0 else false
        }.sortedByDescending { ((it.detailStages?.down ?: 0) + (it.detailStages?.downSide ?: 0)) }
        newList[type] = tempList.toMutableList()
      }
    }

    if (filters[1].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter { it.isAnimals }.toMutableList()
      }
    }

    if (filters[2].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter {
          // Null passages count as no match, so the wagon is removed.
          it.passages?.any { it.type == PassageModel.Type.MALE } ?: false
        }.toMutableList()
      }
    }
    if (filters[3].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter {
          it.passages?.any { it.type == PassageModel.Type.FEMALE } ?: false
        }.toMutableList()
      }
    }
    if (filters[4].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter {
          it.passages?.any { it.type == PassageModel.Type.MIXED } ?: false
        }.toMutableList()
      }
    }

    if (filters[5].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter {
          // A null flag is treated as false.
          it.seatsForPassengersWithChild ?: false
        }.toMutableList()
      }
    }

    if (filters[6].selected) {
      newList.forEach { (type, typeWagons) ->
        newList[type] = typeWagons.filter {
          // Keeps wagons that have at least one non-refundable passage.
          it.passages?.any { it.isNonRefundable } ?: false
        }.toMutableList()
      }
    }
    // Drops types left with no wagons and keeps the others in order. The result is empty if every
    // type ends up empty.
    val copyList = LinkedHashMap<WagonModel.Type, List<WagonModel>>()
    newList.forEach { (type, typeWagons) ->
      if (typeWagons.isNotEmpty()) {
        copyList[type] = typeWagons
      }
    }
    newList = copyList
    return newList
  }

  enum class WagonsFilterType {
    DOWN_SEATS,
    WITH_ANIMALS,
    MALE_COUPE,
    FEMALE_COUPE,
    MIXED_COUPE,
    KIDS_AREA,
    NON_RETURN_TARIFF
  }

  class WagonsFilterItem(
    val type: WagonsFilterType,
    var selected: Boolean,
    var available: Boolean,
  )


  class FilterClickListener(
    val resources: Resources,
    val filter: WagonsFilterItem,
    val llFilter: LinearLayout,
    val tvFilter: TextView,
    val updateList: () -> Unit
  ) : View.OnClickListener {
    override fun onClick(view: View?) {
      // The flag is toggled first, so the background and text colour below show the new state.
      filter.selected = !filter.selected
      llFilter.background = ResourcesCompat.getDrawable(
        resources,
        if (filter.selected) R.drawable.rounded_corners_5_red
        else R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
        null
      )
      tvFilter.setTextColor(
        MTicketingApplication.INSTANCE.resources.getColor(
          if (filter.selected) R.color.main_color_w
          else R.color.main_color_b
        )
      )
      updateList()
    }
  }
}
