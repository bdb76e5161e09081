/*
 * Holds the train, wagon and seat details for a ticket by inflating its binding at construction
 * and sending each setter's text to one bound TextView. The seat numbers view is the only one read
 * back, through getSeatNumbers, which returns whatever text was last set.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.evvotia.common.databinding.OrderTicketTrainBlockBinding

class OrderTicketTrainBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: OrderTicketTrainBlockBinding
    init {
        load()
    }
    private fun load() {
        binding = OrderTicketTrainBlockBinding.inflate(LayoutInflater.from(context), this, true)
    }
    fun getSeatNumbers(): String {
        // Converting the CharSequence to a String drops any styling spans.
        return binding.tvSeatsNumbers.text.toString()
    }
    fun setSeatsCaption(text: String) {
        binding.tvSeatsCaption.text = text
    }
    fun setSeatNumbers(text: String) {
        binding.tvSeatsNumbers.text = text
    }
    fun setTrainNumber(text: String) {
        binding.tvTrainNumber.text = text
    }
    fun setWagonCaption(text: String) {
        binding.tvWagonCaption.text = text
    }
    fun setWagonNumber(text: String) {
        binding.tvWagonNumber.text = text
    }
}
