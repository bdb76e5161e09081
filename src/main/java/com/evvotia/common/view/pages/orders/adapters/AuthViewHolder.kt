/*
 * Holds one inflated auth-suggestion row and takes its text view and two buttons from the binding
 * once, when the holder is built.
 */
package com.evvotia.common.view.pages.orders.adapters

import android.widget.Button
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.OrderListItemAuthBinding

/**
 * The binding stays public, so callers can still reach any other view in the row.
 */
class AuthViewHolder(val binding: OrderListItemAuthBinding) : RecyclerView.ViewHolder(binding.root) {
    val suggestionTextView: TextView = binding.suggestionTextView
    val authorizeSuggestionBtnEnter: Button = binding.authorizeSuggestionBtnEnter
    val authorizeSuggestionBtnHide: Button = binding.authorizeSuggestionBtnHide
}
