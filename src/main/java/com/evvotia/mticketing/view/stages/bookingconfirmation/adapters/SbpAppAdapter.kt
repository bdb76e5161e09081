/*
 * Lists bank apps for payment as rows with an icon and a label, all built around one shared link.
 * A tap first tells the listener which bank was chosen. It then tries to open that bank's app with
 * an intent from SBPUtils, and shows a toast when no activity can handle the intent.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.ActivityNotFoundException
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.utils.sbp.SBPUtils
import com.evvotia.mticketing.utils.sbp.SbpBank
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment

class SbpAppAdapter(val sbpayListener: BookingConfirmationFragment.StartSBPayListener?)
    : BaseRecyclerAdapter<SbpAppItem, RecyclerView.ViewHolder>() {
    val app = MTicketingApplication.INSTANCE

    override fun getItemLayoutId(viewType: Int): Int = R.layout.app_link_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no listener nothing is bound, so rows keep the layout's defaults and get no click
        // handler.
        if (position == RecyclerView.NO_POSITION || sbpayListener == null)
            return

        val item = getItem(position)
        if (item != null) {
            (holder as SbpAppViewHolder).run {
                bind(item)
                ibApp.setOnClickListener {
                    // The listener hears of the choice before the launch is tried, so it is told
                    // even when the app is missing.
                    sbpayListener.onBankChoosed(item)
                    try {
                        app.startActivity(SBPUtils.getSbpAppIntent(item))
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException is caught here; the long toast points the
                        // user to paying by card.
                        Toast.makeText(app, "Не удалось найти приложение для оплаты. Попробуйте оплатить картой.",
                                Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder =
            SbpAppViewHolder(view)


    fun setSbpItems(sbpApps: List<SbpBank>, sbpLink: String) {
        val items = mutableListOf<SbpAppItem>()
        // Every bank is paired with the same link, and an empty list leaves the adapter with no
        // rows.
        sbpApps.forEach {
            items.add(SbpAppItem(it, sbpLink))
        }
        setItems(items)
    }


    class SbpAppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ibApp by lazy {
            itemView.findViewById<ImageButton>(R.id.ibApp)
        }
        val tvLabel by lazy {
            itemView.findViewById<TextView>(R.id.tvLabel)
        }

        fun bind(sbpApp: SbpAppItem) {
            ibApp.setImageDrawable(sbpApp.bank.icon)
            tvLabel.text = sbpApp.bank.bankName
        }
    }
}
