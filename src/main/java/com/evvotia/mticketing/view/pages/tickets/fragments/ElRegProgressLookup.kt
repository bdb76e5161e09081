/*
 * Returns the electronic registration progress bar from a ticket item view, looked up on each
 * call.
 */
package com.evvotia.mticketing.view.pages.tickets.fragments

import android.view.View
import android.widget.ProgressBar
import com.evvotia.mticketing.R

class ElRegProgressLookup(private val itemView: View) : () -> ProgressBar {
    override fun invoke(): ProgressBar = itemView.findViewById(R.id.elRegProgress)
}
