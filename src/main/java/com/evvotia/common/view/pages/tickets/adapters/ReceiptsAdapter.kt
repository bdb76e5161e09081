/*
 * Lists receipts by name, and tapping a name opens its URL in an external viewer. Holders are
 * built straight from ReceiptItemBinding in onCreateViewHolder. Each tap checks the network first;
 * without a connection the error text goes to errorHandler and nothing opens.
 */
package com.evvotia.common.view.pages.tickets.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.ReceiptItemBinding
import com.evvotia.common.mvp.BaseRecyclerAdapter

class ReceiptsAdapter(
  val context: Context,
  val errorHandler: (error: String) -> Unit
) : BaseRecyclerAdapter<ReceiptsAdapter.ReceiptItem, ReceiptsAdapter.ReceiptsHolder>() {
  private val app: MTicketingApplication = MTicketingApplication.INSTANCE
  
  override fun getItemLayoutId(viewType: Int) = 0

  /**
   * Runs at tap time, not at bind time, so a receipt bound while online still reports an error if
   * the network is gone when it is tapped.
   */
  private fun isConnected(): Boolean {
    if (!app.getNetworkHelper().isConnected("ReceiptsAdapter")) {
      errorHandler(app.getResourceManager().getString(R.string.connection_error_dialog_text))
      return false
    }
    return true
  }

  override fun onGetViewHolderInstance(view: View?, viewType: Int): ReceiptsHolder? = null

  override fun onBindViewHolder(holder: ReceiptsHolder, position: Int) {
    // Items are cast to ReceiptItem, so any other item type in the list throws ClassCastException.
    holder.processItem(items[position] as ReceiptItem)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptsHolder {
    return ReceiptsHolder(ReceiptItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
  }

  class ReceiptItem constructor(var name: String, var url: String)

  inner class ReceiptsHolder(val binding: ReceiptItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun processItem(item: ReceiptItem) {
      binding.tvReceiptName.text = item.name
      binding.tvReceiptName.setOnClickListener {
        if (isConnected()) {
          // ACTION_VIEW with the parsed URL lets the system pick an app to handle the receipt
          // link.
          ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(item.url)), null)
        }
      }
    }
  }
}
