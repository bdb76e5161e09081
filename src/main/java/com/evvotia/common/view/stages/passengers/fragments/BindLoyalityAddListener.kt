/*
 * Forwards a click to PassengersFragment.addLoyalityCard with the bound passenger item and the
 * presenter's selected wagons.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.domain.models.PassengerPassage

/**
 * Обработчик нажатия на "Добавить карту лояльности": открывает диалог новой карты.
 */
class BindLoyalityAddListener(
    private val fragment: PassengersFragment,
    private val item: PassengerPassage,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is read when the click happens, so it follows the row after list changes.
        fragment.addLoyalityCard(item, holder.adapterPosition, fragment.presenter.stateModel.selectedWagons)
    }
}
