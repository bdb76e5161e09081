/*
 * Shows a wagon's seats as a RecyclerView list, one item per passage, with number, price,
 * description and a status-dependent look. The constructor builds the seat list once from the
 * wagon's passages, sorted by the number taken from each passage id. After that, updateSeatsStatus
 * or setSeatStatus change status and gender in place and notify the adapter, and onBindViewHolder
 * turns each status code into a background and text colours. Taps go to the listener set through
 * setClickListener, with the seat number, its status and a screen position.
 */
package com.evvotia.mticketing.view.stages.seats.adapters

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

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.views.SeatsSchemeView

class GenericSeatsAdapter(private val context: Context, private val res: Resources, wagon: WagonModel?, seatsInCoupe: Int) :
        RecyclerView.Adapter<GenericSeatsAdapter.ViewHolder>() {

    private var clickListener: SeatsSchemeView.OnSeatClickedListener? = null
    /**
     * Kept in ascending seat-number order, so list position and seat number are separate keys that
     * must not be mixed.
     */
    private val seats = mutableListOf<Seat>()
    private val inflater = LayoutInflater.from(context)

    /**
     * Every seat starts free (status 0) at the wagon's priceWithFee and non-refundable flag; a
     * null wagon or passage list leaves the list empty.
     */
    init {
        wagon?.passages?.sortedBy { it.passageId.digits().toInt() }?.forEach {
            val seatNum = it.passageId.digits().toInt()
            // A zero seatsInCoupe means seats are not grouped, so the gender stays 0 and the coupe
            // division below is never reached.
            val gender = if (seatsInCoupe != 0) getCoupeGender(wagon.passages!!, seatNum, seatsInCoupe) else 0
            seats.add(
                    Seat(
                            seatNum,
                            wagon.priceWithFee,
                            0,
                            wagon.isHasNonRefundableTariff,
                            gender,
                            it.seatDescription
                    )
            )
        }
    }

    /**
     * Finds the coupe that holds seatId and returns the gender of the lowest-numbered seat of that
     * coupe found in openSeats, or 0 if none is. Example: seatsInCoupe 4 and seatId 6 give coupe
     * (6-1)/4 = 1, so i runs 4..7 and seats 5 to 8 are checked in that order.
     */
    private fun getCoupeGender(openSeats: List<PassageModel>, seatId: Int, seatsInCoupe: Int): Int {
        val coupe = (seatId - 1) / seatsInCoupe
        var gender = 0
        for (i in coupe * seatsInCoupe until seatsInCoupe * (coupe + 1)) {
            openSeats.forEach {
                if (it.passageId.digits().toInt() == i + 1) {
                    gender = getGenderFromType(it.type)
                    return gender
                }
            }
        }
        return gender
    }

    /**
     * Gender codes used by Seat.gender: 1 male, 2 female, 3 mixed, 0 for null or any other type.
     */
    private fun getGenderFromType(type: PassageModel.Type?) =
            when (type) {
                PassageModel.Type.FEMALE -> 2
                PassageModel.Type.MALE -> 1
                PassageModel.Type.MIXED -> 3
                else -> 0
            }

    /**
     * Does not notify the adapter, so the caller must refresh the view after clearing.
     */
    fun cleanData() {
        seats.clear()
    }

    /**
     * Looks up by list position, not by seat number.
     */
    fun getItem(id: Int): Seat {
        return seats[id]
    }

    override fun getItemCount(): Int = seats.size

    fun setClickListener(itemClickListener: SeatsSchemeView.OnSeatClickedListener?) {
        this.clickListener = itemClickListener
    }

    /**
     * Matches by seat number; an unknown number does nothing and triggers no redraw.
     */
    fun setSeatStatus(seatId: Int, seatState: Int) {
        seats.find { it.seatNum == seatId }?.let {
            it.status = seatState
            notifyItemChanged(seats.indexOf(it))
        }
    }

    /**
     * The first pass marks every seat: free (0, or 3 if non-refundable) when found in openSeats,
     * otherwise occupied (2) with its gender taken from its coupe's open seats. The second pass
     * must run after it, because it overrides seats found in selectedSeats with 1, or 4 if
     * non-refundable.
     */
    fun updateSeatsStatus(openSeats: List<PassageModel>, selectedSeats: Set<PassageModel>, seatsInCoupe: Int) {
        for (seat in seats) {
            openSeats.find { it.passageId.digits().toInt() == seat.seatNum }?.let {
                seat.isNonRefundable = it.isNonRefundable
                seat.status = if (it.isNonRefundable) 3 else 0
                seat.gender = getGenderFromType(it.type)
            } ?: apply {
                seat.status = 2
                seat.gender = if (seatsInCoupe != 0) getCoupeGender(openSeats, seat.seatNum, seatsInCoupe) else 0
            }
        }
        if (selectedSeats.isNotEmpty()) {
            for (i in seats.indices) {
                selectedSeats.find { it.passageId.digits().toInt() == seats[i].seatNum }?.let {
                    seats[i].isNonRefundable = it.isNonRefundable
                    seats[i].status = if (it.isNonRefundable) 4 else 1
                    seats[i].gender = getGenderFromType(it.type)
                }
            }
        }
        // Redraws every item, since any seat may have changed in either pass.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val seat = seats[position]

        holder.tvSeatNumber.text = seat.seatNum.toString()

        // A zero price hides the price but keeps its space, so the item layout does not shift.
        if (seat.seatPrice == 0.0) {
            holder.tvSeatPrice.visibility = View.INVISIBLE
            holder.tvSeatPrice.text = ""
        } else {
            holder.tvSeatPrice.visibility = View.VISIBLE
            var sPrice = MvpStringFormatter.priceD(seat.seatPrice)
            // A formatted price of 10 or more characters is cut to its first 9, for example a
            // 12-character string keeps characters 0 to 8.
            if (sPrice.length >= 10) {
                sPrice = sPrice.substring(0, 9)
            }
            holder.tvSeatPrice.text = sPrice
        }

        // The listener receives the y coordinate of the item's bottom edge on screen, from
        // getLocationOnScreen plus a fresh measure with unspecified size.
        holder.itemView.setOnClickListener {
            clickListener?.let {
                holder.itemView.measure(0, 0)
                val xy = intArrayOf(0, 0)
                holder.itemView.getLocationOnScreen(xy)
                it.onSeatClicked(seat.seatNum, seat.status, xy[1] + holder.itemView.measuredHeight)
            }
        }

        if (seat.description.isEmpty()) {
            holder.tvSeatDescription.visibility = View.GONE
            holder.tvSeatDescription.text = ""
        } else {
            holder.tvSeatDescription.visibility = View.VISIBLE
            holder.tvSeatDescription.text = seat.description
        }

        // 0 free, 1 selected, 2 occupied, 3 free non-refundable, 4 selected non-refundable
        when (seat.status) {
            0 -> {
                holder.llSeat.background = res.getDrawable(R.drawable.generic_seat_bg_selector, null)
                holder.tvSeatNumber.setTextColor(ContextCompat.getColor(context, R.color.seat_color_number_dark))
                holder.tvSeatPrice.setTextColor(ContextCompat.getColor(context, R.color.main_color_active))
                holder.tvSeatPrice.visibility = View.VISIBLE
            }
            1 -> {
                holder.llSeat.background = res.getDrawable(R.drawable.generic_selected_seat_bg_selector, null)
                holder.tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.tvSeatPrice.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.tvSeatPrice.visibility = View.VISIBLE
            }
            2 -> {
                holder.llSeat.background = res.getDrawable(R.drawable.generic_locked_seat_bg_selector, null)
                holder.tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.tvSeatPrice.visibility = View.GONE
            }
            3 -> {
                holder.llSeat.background = res.getDrawable(R.drawable.generic_norefund_seat_bg_selector, null)
                holder.tvSeatNumber.setTextColor(Color.parseColor("#21283e"))
                holder.tvSeatPrice.setTextColor(Color.parseColor("#21283e"))
                holder.tvSeatPrice.visibility = View.VISIBLE
            }
            4 -> {
                holder.llSeat.background = res.getDrawable(R.drawable.generic_selected_seat_bg_selector, null)
                holder.tvSeatNumber.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.tvSeatPrice.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                holder.tvSeatPrice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Items are inflated without attaching to the parent; RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = inflater.inflate(R.layout.generic_seat_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(holderView: View) : RecyclerView.ViewHolder(holderView) {
        var llSeat: LinearLayout = holderView.findViewById(R.id.llSeat)
        var tvSeatNumber: TextView = holderView.findViewById(R.id.tvSeatNumber)
        var tvSeatPrice: TextView = holderView.findViewById(R.id.tvSeatPrice)
        var tvSeatDescription: TextView = holderView.findViewById(R.id.tvSeatDescription)
    }

    /**
     * status and gender hold the integer codes described above; seatPrice is fixed when the seat
     * is created and never updated.
     */
    data class Seat (
            val seatNum: Int,
            val seatPrice: Double,
            var status: Int,
            var isNonRefundable: Boolean,
            var gender: Int,
            var description: String
    )
}
