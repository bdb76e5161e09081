/*
 * Returns the tariff divider view from a ticket item view, looked up on each call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import com.evvotia.mticketing.R

class TarifDividerLookup(private val itemView: View) : () -> View {
    override fun invoke(): View = itemView.findViewById(R.id.tarifDivider)
}
