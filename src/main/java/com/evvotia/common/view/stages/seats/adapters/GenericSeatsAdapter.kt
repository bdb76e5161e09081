/*
 * Shows every seat of one wagon as a cell with its number, price and description, styled by a
 * numeric status code. The seat list is built once at construction from the wagon's passages, and
 * its positions are the adapter positions. updateSeatsStatus later recomputes status and gender
 * from the current open and selected passages, while setSeatStatus changes a single seat.
 * onBindViewHolder turns the status into background and text colours. A cell click reports the
 * seat and the cell's bottom screen coordinate to the listener given to setClickListener.
 */
package com.evvotia.common.view.stages.seats.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.databinding.GenericSeatItemBinding
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.view.views.SeatsSchemeView

@SuppressLint("NotifyDataSetChanged")
class GenericSeatsAdapter(
    private val context: Context,
    private val res: Resources,
    private val wagon: WagonModel?,
    seatsInCoupe: Int
) :
    RecyclerView.Adapter<GenericSeatsAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Sorted ascending by seat number from init; seats are mutated in place by the update methods
     * rather than replaced.
     */
    private val seats: MutableList<Seat> = mutableListOf()
    private var clickListener: SeatsSchemeView.OnSeatClickedListener? = null

    // status: 0 free, 1 selected, 2 occupied, 3 non-refundable, 4 non-refundable selected
    // gender: 0 none, 1 male, 2 female, 3 mixed
    data class Seat(
        val seatNum: Int,
        val seatPrice: Double,
        var status: Int,
        var isNonRefundable: Boolean,
        var gender: Int,
        var description: String,
    )

    /**
     * If the wagon or its passages is null the list stays empty. Inside the loop `it` is the
     * wagon, so every seat gets the wagon-level priceWithFee and non-refundable flag, but its own
     * description, and starts as status 0.
     */
    init {
        wagon?.let {
            it.passages?.let { p ->
                for (po in p.sortedBy { it.passageId.digits().toInt() }) {
                    val num = po.passageId.digits().toInt()
                    // A seatsInCoupe of 0 means no grouping and gender 0; it also keeps
                    // getCoupeGender from dividing by zero.
                    val gender = if (seatsInCoupe != 0) getCoupeGender(p, num, seatsInCoupe) else 0
                    seats.add(Seat(num, it.priceWithFee, 0, it.isHasNonRefundableTariff, gender, po.seatDescription))
                }
            }
        }
    }

    /**
     * Finds the block of seatsInCoupe consecutive seat numbers that holds seatId and returns the
     * gender of the lowest-numbered open passage in it, or 0 if none. Example: seatId 7 with 4 per
     * coupe gives begin ((6/4)*4)+1 = 5 and end 9, so seats 5 to 8 are checked.
     */
    private fun getCoupeGender(openSeats: List<PassageModel>, seatId: Int, seatsInCoupe: Int): Int {
        val begin = ((seatId - 1) / seatsInCoupe) * seatsInCoupe + 1
        val end = begin + seatsInCoupe
        for (i in begin until end) openSeats.forEach {
            if (it.passageId.digits().toInt() == i)
                return getGenderFromType(it.type)
        }
        return 0
    }

    /**
     * Codes match the gender comment on Seat; ENTIRE and a missing type both give 0.
     */
    private fun getGenderFromType(type: PassageModel.Type?) = when (type) {
        PassageModel.Type.MALE -> 1
        PassageModel.Type.FEMALE -> 2
        PassageModel.Type.ENTIRE -> 0
        PassageModel.Type.MIXED -> 3
        null -> 0
    }

    fun cleanData() {
        seats.clear()
        notifyDataSetChanged()
    }

    /**
     * Takes an adapter position, not a seat number; an out-of-range position throws.
     */
    fun getItem(id: Int) = seats[id]

    override fun getItemCount() = seats.size

    fun setClickListener(itemClickListener: SeatsSchemeView.OnSeatClickedListener?) {
        clickListener = itemClickListener
    }

    /**
     * Looks up by seat number; an unknown number is ignored, and only the matching row is rebound.
     */
    fun setSeatStatus(seatId: Int, seatState: Int) {
        seats.find { it.seatNum == seatId }?.also {
            it.status = seatState
            notifyItemChanged(seats.indexOf(it))
        }
    }

    /**
     * A seat found in openSeats becomes 0, or 3 if non-refundable, and takes its own passage's
     * gender. A seat absent from openSeats becomes 2 and takes the gender of its coupe's open
     * seats. The second pass then overrides any selected seat with 1, or 4 if non-refundable, so
     * selection wins even over an occupied seat. Price and description are never changed here.
     */
    fun updateSeatsStatus(openSeats: List<PassageModel>, selectedSeats: Set<PassageModel>, seatsInCoupe: Int) {
        seats.forEach { seat  -> openSeats.find { it.passageId.digits().toInt() == seat.seatNum }?.also {
            seat.isNonRefundable = it.isNonRefundable

            seat.status = if (it.isNonRefundable) 3 else 0


            seat.gender = getGenderFromType(it.type)
        } ?: run {
            seat.status = 2

            seat.gender = if (seatsInCoupe == 0) 0 else getCoupeGender(openSeats, seat.seatNum, seatsInCoupe)


        }}
        if (selectedSeats.isNotEmpty()) seats.forEach { seat ->
            selectedSeats.find { it.passageId.digits().toInt() == seat.seatNum }?.also {

                seat.isNonRefundable = it.isNonRefundable

                seat.status = if (it.isNonRefundable) 4 else 1

                seat.gender = getGenderFromType(it.type)
            }
        }

        // Any seat may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val seat = seats[position]
        with(holder) {
            tvSeatNumber.text = seat.seatNum.toString()
            // Only a price of exactly 0.0 hides the price text.
            if(seat.seatPrice == 0.0) {
                tvSeatPrice.visibility = View.INVISIBLE
                tvSeatPrice.text = ""
            } else {
                tvSeatPrice.visibility = View.VISIBLE
                var priceStr = MvpStringFormatter.priceD(seat.seatPrice)
                // A formatted price of 10 or more characters keeps just its first 9; for example,
                // a 12-character string loses its last 3.
                if (priceStr.length >= 10) {
                    priceStr = priceStr.substring(0, 9)
                }
                tvSeatPrice.text = priceStr
            }
            // The listener is read at click time, so one set after binding still applies and a
            // null one ignores the click. The captured Seat is updated in place, so the status
            // sent is the current one.
            itemView.setOnClickListener {
                clickListener?.let {
                    ll@ with(itemView) {
                        // Measuring with UNSPECIFIED fills measuredHeight. The bottom is the top's
                        // screen y plus that height: a top at 400 and a height of 120 give 520.
                        // The price is sent via Double.toString, for example "1500.0".
                        measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        val location = IntArray(2)
                        getLocationOnScreen(location)
                        val seatBottom = location[1] + measuredHeight
                        it.onSeatClicked(
                            seat.seatNum,
                            seat.status,
                            seatBottom,
                            "${seat.seatPrice}"
                        )
                    } }
            }
            // An empty description is set to GONE so it takes no space in the cell.
            if(!seat.description.isNullOrEmpty()) {
                tvSeatDescription.visibility = View.VISIBLE
                tvSeatDescription.text = seat.description
            } else {
                tvSeatDescription.visibility = View.GONE
                tvSeatDescription.text = ""
            }
            // These visibilities replace the ones set in the price block above, so a zero price
            // ends up as empty but VISIBLE text for statuses 0, 1, 3 and 4. A status outside 0 to
            // 4 keeps the styling left by the recycled view.
            when (seat.status) {
                0 -> {
                    llSeat.background = res.getDrawable(R.drawable.generic_seat_bg_selector, null)
                    tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                    tvSeatPrice.setTextColor(ContextCompat.getColor(context, R.color.main_color_active))
                    tvSeatPrice.visibility = View.VISIBLE
                }
                1 -> {
                    llSeat.background = res.getDrawable(R.drawable.generic_selected_seat_bg_selector, null)
                    tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    tvSeatPrice.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    tvSeatPrice.visibility = View.VISIBLE
                }
                // An occupied seat hides its price and leaves the price colour unchanged.
                2 -> {
                    llSeat.background = res.getDrawable(R.drawable.generic_locked_seat_bg_selector, null)
                    tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    tvSeatPrice.visibility = View.GONE
                }
                3 -> {
                    llSeat.background = res.getDrawable(R.drawable.generic_norefund_seat_bg_selector, null)
                    tvSeatNumber.setTextColor(Color.parseColor("#21283e"))
                    tvSeatPrice.setTextColor(Color.parseColor("#21283e"))
                    tvSeatPrice.visibility = View.VISIBLE
                }
                // A selected non-refundable seat looks the same as status 1.
                4 -> {
                    llSeat.background = res.getDrawable(R.drawable.generic_selected_seat_bg_selector, null)
                    tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    tvSeatPrice.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    tvSeatPrice.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Each holder gets its own binding, inflated with the adapter's context rather than the
     * parent's.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = GenericSeatItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(val binding: GenericSeatItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var tvSeatNumber: TextView = binding.tvSeatNumber
        var tvSeatPrice: TextView = binding.tvSeatPrice
        var llSeat: LinearLayout = binding.llSeat
        var tvSeatDescription: TextView = binding.tvSeatDescription
    }
}
