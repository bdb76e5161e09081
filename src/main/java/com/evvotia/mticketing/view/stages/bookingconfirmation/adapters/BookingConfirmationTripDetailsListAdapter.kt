/*
 * Binds a list of trip segments into booking-confirmation cards shown in a RecyclerView. setItems
 * replaces the whole list, stores a callback and refreshes every row. onBindViewHolder looks each
 * item up by position and fills in the direction title, the date and time block, the stations,
 * train, wagon and seats, and a trip rules link that passes the item's additional info to the
 * stored callback. Holders are marked not recyclable, and each card's width is forced to the
 * system screen width minus a fixed margin computed when the adapter is built.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.mticketing.model.data.AdditionalInfo
import com.evvotia.mticketing.view.views.BookingConfirmationDirectionBlock

/**
 * When resources is null the direction title and seat caption get null text, and any item with
 * additional info needs it to be non-null because the rule link colours are read through it.
 */
class BookingConfirmationTripDetailsListAdapter(
        private var resources: Resources?) : RecyclerView.Adapter<BookingConfirmationTripDetailsHolder>()
{
    /**
     * Only setItems changes this list, so positions always match the data given to the last
     * notifyDataSetChanged.
     */
    private val items = mutableListOf<BookingConfirmationTripDetailsViewModel>()
    /**
     * Called with the tapped item's additional info when a trip rules link is clicked; it stays a
     * no-op until setItems supplies one.
     */
    private var additionalInfo: ((additionalInfo: List<AdditionalInfo>?) -> Unit) = { _ -> }

    /**
     * Set to the RecyclerView each time onCreateViewHolder runs, so it stays null until the first
     * holder is created.
     */
    var parent: RecyclerView? = null
    /**
     * 32 dp converted to pixels with the system display density, using a factor of 1 if the
     * metrics are missing; a density of 2.5 gives 80 px.
     */
    private val margin: Int = (32 * (Resources.getSystem().displayMetrics?.density ?: 1.0f)).toInt()
    private val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0
    /**
     * Card width in pixels, for example 1080 - 80 = 1000. It is read once at construction, and
     * when it is 0 or below, onBindViewHolder leaves the width alone.
     */
    private val width = screenWidth - margin


    /**
     * Returns null instead of throwing for any position outside 0 until the item count.
     */
    fun getItem(position: Int): BookingConfirmationTripDetailsViewModel? =
            if (position < 0 || position >= items.count()) {
                null
            } else {
                items[position]
            }

    override fun getItemCount(): Int = items.count()
    /**
     * Every row uses the same layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * Contents and callback are replaced together, then all rows are redrawn.
     */
    fun setItems(
            tripDetailsList: List<BookingConfirmationTripDetailsViewModel>,
            additionalInfo: ((additionalInfo: List<AdditionalInfo>?) -> Unit)) {
        items.clear()
        items.addAll(tripDetailsList)
        this.additionalInfo = additionalInfo
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int): BookingConfirmationTripDetailsHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.booking_confirmation_trip_details_item,
                parent,
                false)
        val holder = BookingConfirmationTripDetailsHolder(view)
        this.parent = parent as RecyclerView
        // RecyclerView will not return this holder to its pool, so one bound view is never reused
        // for a different position.
        holder.setIsRecyclable(false)
        return holder
    }

    override fun onBindViewHolder(
            holder: BookingConfirmationTripDetailsHolder,
            position: Int) {
        val item = getItem(position)
        if (item != null) {
            // Position 0 is titled as the outbound leg, and every later position as the return
            // leg.
            holder.itemView.findViewById<TextView>(R.id.tvDirectionTitle).text = if (position == 0)
                resources?.getString(R.string.segment_name_there)
            else
                resources?.getString(R.string.segment_name_back)
            // Any null time, date or city is shown as an empty string in the direction block.
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setDepartureTimeText(
                    item.timeStart ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setDepartureDateText(
                    item.dateStart ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setArrivalTimeText(
                    item.timeEnd ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setArrivalDateText(
                    item.dateEnd ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setTravelTimeText(
                    item.tripTime ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setDepartureCityText(
                    item.cityFrom ?: "")
            holder.itemView.findViewById<BookingConfirmationDirectionBlock>(R.id.train_date_block).setArrivalCityText(
                    item.cityTo ?: "")

            holder.itemView.findViewById<TextView>(R.id.tvTripDescriptionStationFrom).text = item.stationFrom
            holder.itemView.findViewById<TextView>(R.id.tvTripDescriptionStationTo).text = item.stationTo

            holder.itemView.findViewById<TextView>(R.id.ticket_train_number).text = item.trainDescription
            holder.itemView.findViewById<TextView>(R.id.ticket_wagon_number).text = item.wagonDescription

            // Seat count is the number of comma-separated entries
            holder.itemView.findViewById<TextView>(R.id.ticket_seat_title).text = resources?.getQuantityString(
                        R.plurals.seats_first_caps,
                        (item.seatsDescription?.count { it == ',' } ?: 0) + 1)
            // For "12,13,14" the caption above finds two commas and picks the plural form for 3,
            // and a null description picks the form for 1. The raw description is shown here as it
            // is.
            holder.itemView.findViewById<TextView>(R.id.ticket_seat_numbers).text = item.seatsDescription

            // With no additional info the link and icon are hidden, and an empty click listener
            // replaces any action left over from earlier binding.
            if (item.additionalInfo.isNullOrEmpty()) {
                holder.itemView.findViewById<TextView>(R.id.tvTripRules).visibility = View.GONE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivTripRules).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvTripRules).setOnClickListener { }
            } else {
                // If any entry has type FROM_MP, the link and icon use the main colour and the red
                // sticker; otherwise they use the link colour and the blue sticker.
                if (item.additionalInfo!!.find { it.type == AdditionalInfo.FROM_MP } != null) {
                    holder.itemView.findViewById<TextView>(R.id.tvTripRules).setTextColor(resources!!.getColor(R.color.main_color_active))
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivTripRules)
                        .setImageResource(R.drawable.ic_sticker_attention_red)
                } else {
                    holder.itemView.findViewById<TextView>(R.id.tvTripRules).setTextColor(resources!!.getColor(R.color.link_color_active))
                    holder.itemView.findViewById<AppCompatImageView>(R.id.ivTripRules)
                            .setImageResource(R.drawable.ic_sticker_attention_blue)
                }
                holder.itemView.findViewById<TextView>(R.id.tvTripRules).visibility = View.VISIBLE
                holder.itemView.findViewById<AppCompatImageView>(R.id.ivTripRules).visibility = View.VISIBLE

                // The callback field is read when the click happens, so a later setItems call
                // changes which callback receives this item's list.
                holder.itemView.findViewById<TextView>(R.id.tvTripRules).setOnClickListener {
                    additionalInfo.invoke(item.additionalInfo)
                }
            }

            // The width is written only when it is positive and differs from the current layout
            // params.
            if (width > 0 && holder.itemView.layoutParams.width != width) {
                holder.itemView.layoutParams.width = width
            }
        }
    }
}
