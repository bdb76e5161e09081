/*
 * Handles a debounced click on a ticket's registration switch by sending the callback four things:
 * the ticket's blank ID as a one-element list, the switch's current checked state, the fragment's
 * selected tab and its push flag.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.view.views.DebouncedOnClickListener
import kotlin.jvm.internal.Ref

class ElRegToggleClickListener(
    private val onElRegCheckChanged: (List<Long>, Boolean, Int, Boolean) -> Unit,
    private val ticketViewModel: TicketViewModel,
    private val holder: Ref.ObjectRef<NewTicketsFragment.TicketViewHolder>,
    private val fragment: NewTicketsFragment
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        onElRegCheckChanged(
            listOf(ticketViewModel.blankId),
            holder.element.switch_EL_Reg.isChecked,
            fragment.selectedTab,
            fragment.isFromPush()
        )
    }
}
