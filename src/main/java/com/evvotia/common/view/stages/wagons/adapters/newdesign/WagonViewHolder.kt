/*
 * Renders one wagon row of the nested list from a WagonModel: number, carrier, class, type, price,
 * services, seat counts, label chips and click callbacks. bind fills every view, and the private
 * helpers compute the seat text and the lower-seats label. The VIP block runs after the label
 * visibilities are set and overrides them, and the llLabels container is decided last from the
 * final chip states. The wagons list is the adapter's own items list, so the label comparison sees
 * whatever the adapter currently holds.
 */
package com.evvotia.common.view.stages.wagons.adapters.newdesign

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsListItemNewdesignBinding
import com.evvotia.common.domain.models.WagonPassagesDetailsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.utils.PreferenceUtils

class WagonViewHolder(val binding: WagonsListItemNewdesignBinding, val wagons: List<WagonModel>) :
  RecyclerView.ViewHolder(binding.root) {

  /**
   * Lower seats are down plus downSide, each taken as 0 when the wagon or its detailStages is
   * null.
   */
  private fun getDownSeatsCount(wagonModelIt: WagonModel?) = (wagonModelIt?.detailStages?.down ?: 0) + (wagonModelIt?.detailStages?.downSide ?: 0)

  /**
   * Every non-sedentary wagon that ties for the highest lower-seat count in wagons gets the label,
   * provided that count is above zero. With counts 10, 14 and 14, both 14 wagons show it; with all
   * zeros, none does.
   */
  private fun getDownSeatsLabelVisibility(wagonModelIt: WagonModel): Int {
    if (wagonModelIt.type == WagonModel.Type.SEDENTARY) {
      return View.GONE
    }
    // The label is shown only on wagons with the largest number of lower seats
    val wagon = wagons.maxBy { getDownSeatsCount(it) }

    return if (getDownSeatsCount(wagon) != 0 && getDownSeatsCount(wagon) == getDownSeatsCount(wagonModelIt)) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  /**
   * Shows split free counts, e.g. upper 3+1 and lower 2+0 give "4 <upper>, 2 <lower>". The total
   * is shown instead when both sums are 0 or the wagon is LUX or SEDENTARY.
   */
  private fun getSeatsNumString(wagonType: WagonModel.Type?, passageDetails: WagonPassagesDetailsModel?, resources: Resources): String {
    val upper = (passageDetails?.freeUpperSide ?: 0) + (passageDetails?.freeUpperNotSide ?: 0)
    val lower = (passageDetails?.freeLowerSide ?: 0) + (passageDetails?.freeLowerNotSide ?: 0)
    return if ((upper == 0 && lower == 0) || (wagonType == WagonModel.Type.LUX) || (wagonType == WagonModel.Type.SEDENTARY)) {
      "${resources.getString(R.string.seats_s)} ${defaultValueIfNull(passageDetails?.freeTotal.toString())}"
    } else {
      "$upper ${resources.getString(R.string.upper_seats_str)}, $lower ${resources.getString(R.string.lower_seats_str)}"
    }
  }

  @SuppressLint("SetTextI18n")
  fun bind(wagonModel: WagonModel?, wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener?) {
    // A null model leaves the row's views unchanged.
    wagonModel?.let {
      val resources = itemView.resources
      binding.tvWagonNumber.text = "${wagonModel.number} ${resources.getString(R.string.wagon).lowercase()}"

      var carrier = " ${resources.getString(R.string.one_dot)} ${it.owner}"
      if (it.isTwoStorey) {
        carrier += " ${resources.getString(R.string.one_dot)} ${resources.getText(R.string.train_item_two_storey_text)}"
      }
      binding.tvCarrierName.text = carrier

      binding.tvClassName.text = " ${resources.getString(R.string.one_dot)} ${it.serviceClass}"
      binding.tvType.text = it.displayType

      binding.tvPrice.text = MvpStringFormatter.priceD(wagonModel.priceWithFee)

      // Services appear in a fixed order (conditioner, food, wifi) joined by a bullet; with none,
      // the text is empty.
      var services = mutableListOf<String>()
      if (it.services?.contains(WagonModel.Service.CONDITION) == true) {
        services.add(resources.getText(R.string.conditioner).toString())
      }

      if (it.services?.contains(WagonModel.Service.EATING) == true) {
        services.add(resources.getText(R.string.food_service).toString())
      }

      if (it.services?.contains(WagonModel.Service.WIFI) == true) {
        services.add(resources.getText(R.string.wifi).toString())
      }

      binding.tvServices.text = services.joinToString(" • ")

      binding.llAnimals.visibility = if (wagonModel.isAnimals) View.VISIBLE else View.GONE
      binding.tvDownSeats.visibility = getDownSeatsLabelVisibility(wagonModel)
      binding.tvKidsArea.visibility = if (wagonModel.seatsForPassengersWithChild == true) View.VISIBLE else View.GONE
      binding.tvSeats.text = getSeatsNumString(wagonModel.type, wagonModel?.passagesDetails, resources)

      // Listeners are created on every bind so each click reports the model currently bound to
      // this row.
      val onCheckClickListener = View.OnClickListener {
        wagonItemClickListener?.onWagonClick(wagonModel)
      }
      val onInfoClickListener = View.OnClickListener {
        wagonItemClickListener?.onWagonInfoClick(wagonModel)
      }
      val onAnimalsInfoClickListener = View.OnClickListener {
        wagonItemClickListener?.onWagonAnimalsClick(wagonModel)
      }

      binding.btnChooseWagon.setOnClickListener(onCheckClickListener)
      binding.tvClassName.setOnClickListener(onInfoClickListener)
      binding.tvInfo.setOnClickListener(onInfoClickListener)
      binding.llAnimals.setOnClickListener(onAnimalsInfoClickListener)

      // VIP wagons hide the animals, lower-seats and kids chips set above. The flVip overlay,
      // which acts like the choose button, is shown only while VIP is not enabled in preferences.
      if (wagonModel.vip != WagonModel.VipStatus.NON_VIP) {
        binding.tvVip.isVisible = true
        binding.llAnimals.isVisible = false
        binding.tvDownSeats.isVisible = false
        binding.tvKidsArea.isVisible = false
        if (!PreferenceUtils.isVipEnabled()) {
          binding.flVip.isVisible = true
          binding.flVip.setOnClickListener(onCheckClickListener)
        }
      } else {
        binding.flVip.isVisible = false
        binding.flVip.setOnClickListener(null)
        binding.tvVip.isVisible = false
      }

      // Computed last so it reflects the VIP overrides; the whole label row is hidden when no chip
      // is visible.
      binding.llLabels.isVisible = binding.llAnimals.isVisible || binding.tvDownSeats.isVisible || binding.tvKidsArea.isVisible || binding.tvVip.isVisible
    }

  }

}
