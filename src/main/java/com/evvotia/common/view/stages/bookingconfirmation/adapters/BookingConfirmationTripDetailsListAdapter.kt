/*
 * Shows booking-confirmation trip segments in a RecyclerView, one row per item passed to setItems.
 * setItems replaces the whole list and stores a callback. onBindViewHolder then reads each item to
 * fill the title, date block, stations, train, wagon and seat texts. It also fills a trip-rules
 * link whose click hands the item's additional info to that callback. Each row is sized to the
 * screen width minus a fixed margin, which is computed once at construction from system display
 * metrics.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.BookingConfirmationTripDetailsItemBinding
import com.evvotia.common.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.common.model.data.AdditionalInfo

/**
 * Resources may be null; in that case the direction title, wagon label and seat title are all set
 * to null text.
 */
class BookingConfirmationTripDetailsListAdapter(
    private val resources: Resources?
) : RecyclerView.Adapter<BookingConfirmationTripDetailsHolder>() {

    /**
     * Assigned from the parent each time a holder is created, so it stays null until the first row
     * is created.
     */
    var parent: RecyclerView? = null
    private val items: MutableList<BookingConfirmationTripDetailsViewModel> = ArrayList()
    /**
     * This is 32 dp in pixels, using the system density or a density of 1 if metrics are missing;
     * for example, density 2.75 gives 88.
     */
    private val margin = (32 * (Resources.getSystem().displayMetrics?.density ?: 1F)).toInt()
    private val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0
    /**
     * Target row width: a 1080 px screen at density 2.75 gives 1080 - 88 = 992. With no reported
     * screen width the result is negative, and rows keep their inflated width.
     */
    private val width = screenWidth - margin
    /**
     * The callback comes from setItems and starts as a no-op.
     */
    private var additionalInfo: (List<AdditionalInfo>) -> Unit = {}

    /**
     * Returns null instead of throwing for an out-of-range position, which lets onBindViewHolder
     * skip binding that row.
     */
    fun getItem(position: Int): BookingConfirmationTripDetailsViewModel? {
        if (position < 0 || position >= items.size) return null
        return items[position]
    }

    override fun getItemCount(): Int = items.size

    fun setItems(
        tripDetailsList: List<BookingConfirmationTripDetailsViewModel>,
        additionalInfo: (List<AdditionalInfo>) -> Unit
    ) {
        // The items are copied into this adapter's own list, so later changes to the caller's list
        // are not seen until setItems runs again. notifyDataSetChanged then rebinds every row.
        items.clear()
        items.addAll(tripDetailsList)
        this.additionalInfo = additionalInfo
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookingConfirmationTripDetailsHolder, position: Int) {
        val item: BookingConfirmationTripDetailsViewModel = getItem(position) ?: return

        holder.binding.run {
            // Position 0 is labelled as the outbound or before-transfer leg, and every later
            // position as the return or after-transfer leg. A list of three rows would therefore
            // label two of them as the return.
            tvDirectionTitle.text =
                if (position == 0) {
                    if (item?.isTransfer == true)
                        resources?.getString(
                            R.string.segment_name_before_transfer
                        )
                    else
                        resources?.getString(R.string.segment_name_there)
                } else {
                    if (item?.isTransfer == true)
                        resources?.getString(
                            R.string.segment_name_after_transfer
                        )
                    else
                        resources?.getString(R.string.segment_name_back)
                }

            // Null fields are shown as empty strings.
            trainDateBlock.run {
                setDepartureTimeText(item.timeStart ?: "")
                setDepartureDateText(item.dateStart ?: "")
                setArrivalTimeText(item.timeEnd ?: "")
                setArrivalDateText(item.dateEnd ?: "")
                setTravelTimeText(item.tripTime ?: "")
                setDepartureCityText(item.cityFrom ?: "")
                setArrivalCityText(item.cityTo ?: "")
            }

            tvTripDescriptionStationFrom.text = item?.stationFrom
            tvTripDescriptionStationTo.text = item?.stationTo

            ticketTrainNumber.text = item?.trainDescription

            // Pre-booking rows show the wagon type under a wagon-type label, while other rows show
            // the wagon description under the wagon label.
            tvWagon.text = if (item?.isPreBooking == true)
                resources?.getString(
                    R.string.wagon_type
                )
            else
                resources?.getString(R.string.wagon)
            ticketWagonNumber.text = if (item?.isPreBooking == true)
                item?.wagonType
            else
                item?.wagonDescription
            if (item?.isPreBooking == true) {
                ticketSeatTitle.text = resources?.getString(
                    R.string.places_count
                )
            } else {
                // The seat count is the number of commas plus one. For example, "12,13,14" has two
                // commas, 0..2 holds three values, and so the plural for 3 is used. A null
                // description, or one with no commas, counts as one seat.
                ticketSeatTitle.text = resources?.let { resources ->
                    resources.getQuantityString(
                        R.plurals.seats_first_caps,
                        (0..(item?.seatsDescription?.count { it == ',' } ?: 0))
                            .count()
                    )
                }
            }
            ticketSeatNumbers.text = item.seatsDescription

            // Only entries of type FROM_MP decide the style; the click still passes the item's
            // full additionalInfo list to the callback.
            val list: List<AdditionalInfo> =
                if (item.additionalInfo.isNullOrEmpty()) emptyList()
                else item.additionalInfo?.filter {
                    it.type == AdditionalInfo.FROM_MP
                } as List<AdditionalInfo>
            // Any FROM_MP entry gives red text and a red icon, and other non-empty info gives
            // link-coloured text with a blue icon. When there is no info, both views are hidden
            // and the listener is replaced by an empty one, so no earlier callback stays attached.
            if (list.isNotEmpty()) {
                tvTripRules.setOnClickListener {
                    additionalInfo(item.additionalInfo as List<AdditionalInfo>)
                }

                tvTripRules.setTextColor(resources!!.getColor(R.color.main_color_active))
                ivTripRules.setImageResource(R.drawable.ic_sticker_attention_red)
                tvTripRules.isVisible = true
                ivTripRules.isVisible = true
            } else if (list.isEmpty() && item.additionalInfo?.isNotEmpty() == true) {
                tvTripRules.setOnClickListener {
                    additionalInfo(item.additionalInfo as List<AdditionalInfo>)
                }
                tvTripRules.setTextColor(resources!!.getColor(R.color.link_color_active))
                ivTripRules.setImageResource(R.drawable.ic_sticker_attention_blue)
                tvTripRules.isVisible = true
                ivTripRules.isVisible = true
            } else {
                tvTripRules.isVisible = false
                ivTripRules.isVisible = false
                tvTripRules.setOnClickListener {}
            }
        }

        // The width is written only when it is positive and differs from the current value.
        if (width > 0 && holder.itemView.layoutParams.width != width) {
            holder.itemView.layoutParams.width = width
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BookingConfirmationTripDetailsHolder {
        val binding = BookingConfirmationTripDetailsItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BookingConfirmationTripDetailsHolder(binding)
        this.parent = parent as RecyclerView
        // Holders are marked non-recyclable, so RecyclerView does not reuse them for other
        // positions.
        holder.setIsRecyclable(false)
        return holder
    }

    /**
     * All rows share a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }
}
