/*
 * Returns the electronic registration switch from a ticket item view, looked up again on every
 * call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.evvotia.mticketing.R

class SwitchElRegLookup(private val itemView: View) : () -> SwitchCompat {
    override fun invoke(): SwitchCompat = itemView.findViewById(R.id.switch_EL_Reg)
}
