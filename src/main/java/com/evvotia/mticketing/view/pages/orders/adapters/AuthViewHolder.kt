/*
 * Keeps the views of one recycled list row that shows suggestion text and two buttons. Each view
 * is taken from the row's inflated layout.
 */
package com.evvotia.mticketing.view.pages.orders.adapters

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R

class AuthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup by id runs only on first access. After that, this holder reuses the cached view.
     */
    val authorizeSuggestionBtnEnter: Button by lazy { itemView.findViewById(R.id.authorizeSuggestionBtnEnter) }
    val authorizeSuggestionBtnHide: Button by lazy { itemView.findViewById(R.id.authorizeSuggestionBtnHide) }
    val suggestionTextView: TextView by lazy { itemView.findViewById(R.id.suggestionTextView) }
}
