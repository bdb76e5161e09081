/*
 * Passes a tap on the edit icon to PassengersFragment.showPassengerActionsBottomSheet with the
 * bound passenger item.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.domain.models.PassengerPassage

/**
 * Обработчик нажатия на иконку редактирования пассажира: показывает меню действий с ним.
 */
class BindPassengerEditListener(
    private val fragment: PassengersFragment,
    private val item: PassengerPassage,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The position is read at click time; RecyclerView gives NO_POSITION (-1) once the row has
        // left the adapter.
        fragment.showPassengerActionsBottomSheet(item, holder.adapterPosition)
    }
}
