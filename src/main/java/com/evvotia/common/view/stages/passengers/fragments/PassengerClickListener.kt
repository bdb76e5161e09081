/*
 * Sends a row tap to PassengersFragment.onPassengerPassageClicked with only the holder's adapter
 * position; unlike the other row listeners it carries no passenger item.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Обработчик нажатия на строку пассажира: открывает выбор пассажира для этой строки.
 */
class PassengerClickListener(private val fragment: PassengersFragment, private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.onPassengerPassageClicked(holder.adapterPosition)
    }
}
