/*
 * Handles a debounced click on a ticket view by sending the callback four things: the ticket's
 * blank ID as a one-element list, the holder's current switch state, a tab number and the
 * fragment's push flag.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

class TicketViewClickListener(
    private val onElRegCheckChanged: (List<Long>, Boolean, Int, Boolean) -> Unit,
    private val ticketViewModel: TicketViewModel,
    private val holder: NewTicketsFragment.TicketViewHolder,
    private val tabNumber: Int,
    private val fragment: NewTicketsFragment
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        onElRegCheckChanged(
            listOf(ticketViewModel.blankId),
            holder.switch_EL_Reg.isChecked,
            tabNumber,
            fragment.isFromPush()
        )
    }
}
