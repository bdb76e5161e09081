/*
 * Lists the banks that can take an SBP payment as icon-and-name tiles and opens the chosen bank's
 * app when a tile is tapped. setSbpItems wraps each bank, with the same link, into an SbpAppItem
 * and hands the list to the base adapter. onCreateViewHolder and onBindViewHolder then build and
 * fill SbpAppViewHolder rows. A tap first reports the bank to sbpayListener, then starts the
 * intent built by SBPUtils.getSbpAppIntent.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.ActivityNotFoundException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.AppLinkItemBinding
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.utils.sbp.SBPUtils
import com.evvotia.common.utils.sbp.SbpBank
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

class SbpAppAdapter(
    val sbpayListener: BookingConfirmationFragment.StartSBPayListener?
) : BaseRecyclerAdapter<SbpAppItem, RecyclerView.ViewHolder>() {

    val app: MTicketingApplication = MTicketingApplication.INSTANCE

    class SbpAppViewHolder(val binding: AppLinkItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(sbpApp: SbpAppItem) {
            binding.ibApp.setImageDrawable(sbpApp.bank.icon)
            binding.tvLabel.text = sbpApp.bank.bankName
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // Without a listener, rows are left unbound, with no icon, no label and no click handler.
        sbpayListener ?: return
        getItem(position)?.let { item ->
            val viewHolder = holder as SbpAppViewHolder
            viewHolder.bind(item)
            viewHolder.binding.ibApp.setOnClickListener {
                // The listener hears the choice before the launch, so it is told even when no app
                // can open the intent.
                sbpayListener.onBankChoosed(item)
                try {
                    app.startActivity(SBPUtils.getSbpAppIntent(item))
                } catch (activityNotFoundException: ActivityNotFoundException) {
                    // When no installed app handles the intent, the exception is caught and a long
                    // toast is shown, and the list stays on screen.
                    Toast.makeText(app, "Не удалось найти приложение для оплаты. Попробуйте оплатить картой.", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sbpAppBinding = AppLinkItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return onGetViewHolderInstance(sbpAppBinding)
    }

    /**
     * Rows are inflated from the binding in onCreateViewHolder, so this base-class layout hook
     * returns 0.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        //Nothing to do here
        return 0
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    fun setSbpItems(sbpApps: List<SbpBank>, sbpLink: String) {
        val sbpItems = mutableListOf<SbpAppItem>()
        sbpApps.forEach {
            sbpItems.add(SbpAppItem(it, sbpLink))
        }
        setItems(sbpItems)
    }

    fun onGetViewHolderInstance(binding: AppLinkItemBinding): RecyclerView.ViewHolder {
        return SbpAppViewHolder(binding)
    }
}
