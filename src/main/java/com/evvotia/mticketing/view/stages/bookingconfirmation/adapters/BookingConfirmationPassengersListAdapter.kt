/*
 * Shows booking-confirmation passengers, one card each, with name, birth date, document, the
 * tariff for each direction and buttons that open the baggage and meals sheet for the outbound or
 * return segment. setItems is the entry point: it stores the passengers, the click callback and
 * the return-segment flag, sizes the parent RecyclerView through measureParent and then asks for a
 * full rebind. Every bind goes through onBindViewHolder, which hands the service blocks to
 * showBaggageForPassenger and defers the document row layout to ConfFuncs until the views have
 * sizes. Holders are created non-recyclable and all share one view type.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.mticketing.view.stages.bookingconfirmation.fragments.ConfFuncs

/**
 * resources is nullable; when it is null the button captions are set to null text and end up empty
 * rather than throwing.
 */
class BookingConfirmationPassengersListAdapter(private var resources: Resources?) : RecyclerView.Adapter<BookingConfirmationPassengerHolder>() {
    /**
     * Owned by the adapter; setItems copies the passengers into it, so later changes to the
     * caller's list are not seen until setItems runs again.
     */
    private val items: MutableList<BookingConfirmationPassengersViewModel> = ArrayList()
    /**
     * Supplied by setItems and null until then; the click handlers call it with ?. so a tap before
     * setItems does nothing.
     */
    private var showBaggageBottomSheet_listener: ((segmentIndex: Int, isReturn: Boolean, passengerId: Long, baggage: BookingConfirmationPassengersViewModel.Baggage?, meals: BookingConfirmationPassengersViewModel.Meals?) -> Unit)? =
        null
    /**
     * Assigned by both setItems and onCreateViewHolder; each casts its ViewGroup argument and
     * throws ClassCastException if it is not a RecyclerView.
     */
    var parent: RecyclerView? = null

    /**
     * 32 dp converted to pixels, with a fallback density of 1; at density 2.0 this gives 64 px.
     */
    private val margin = (32 * (Resources.getSystem().displayMetrics?.density ?: 1.0f)).toInt()
    private val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0
    /**
     * Card width forced in onBindViewHolder, taken from the whole display rather than the parent:
     * on a 1080 px wide screen at density 2.0 it is 1080 - 64 = 1016 px.
     */
    private val width = screenWidth - margin

    /**
     * Public flag that measureParent checks to skip its work; this class only reads it, so the
     * holder of the adapter decides when measuring stops.
     */
    var measured = false
    override fun getItemCount(): Int = items.size
    /**
     * Returns null for any position outside the list instead of throwing; onBindViewHolder then
     * binds nothing for that position.
     */
    fun getItem(position: Int): BookingConfirmationPassengersViewModel? {
        return if (position in items.indices) items[position] else null
    }

    /**
     * Whether the booking has a return leg; setItems stores it before measuring so that the first
     * binds pick the correct outbound caption.
     */
    private var hasBackSegment = false

    /**
     * One layout serves every row, so onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    // Binds every item into a single holder to find the tallest one, then resizes the parent to fit it
    fun measureParent(parent: ViewGroup) {
        if (!measured) {
            // One scratch holder is reused for every item and is never attached to the list, so
            // the tallest height wins whatever the order of the items.
            val holder = onCreateViewHolder(parent, 0)
            var maxHeight = 0
            for (i in 0..itemCount) {
                onBindViewHolder(holder, i)
                if (maxHeight < holder.itemView.getMeasuredHeight())
                    maxHeight = holder.itemView.getMeasuredHeight()
            }
            // Posted to the parent's message queue so it runs after the current pass; the measured
            // height is copied into the layout params, and assigning them requests a new layout.
            parent.post {
                val params = parent.layoutParams
                parent.measure(View.MeasureSpec.UNSPECIFIED, maxHeight)
                params.height = parent.measuredHeight
                parent.layoutParams = params
            }

        }
    }

    /**
     * Sets up the outbound ("There") and return ("Back") service blocks of a card: each block is
     * either hidden with its click listener removed, or shown with a listener that opens the sheet
     * for that segment, and a status icon switches from the arrow to the Galka image once paid
     * tickets exist. Each branch sets both icons, the visibility and the listener, because
     * measureParent binds many passengers into one holder and the previous passenger's state would
     * otherwise remain.
     */
    private fun showBaggageForPassenger(
        passenger: BookingConfirmationPassengersViewModel,
        holder: BookingConfirmationPassengerHolder
    ) {
        // Both blocks are hidden only when baggage is not allowed and neither direction has meals;
        // otherwise each direction is decided separately from its own baggage and meals objects,
        // whatever allowBaggage says.
        if (!passenger.allowBaggage && passenger.mealsThere == null && passenger.mealsBack == null) { // если нет багажа на туда и обратно - скрываем остальное
            holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusArrowThere).visibility =
                View.VISIBLE
            holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusGalkaThere).visibility =
                View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere).visibility =
                View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere)
                .setOnClickListener(null)

            holder.itemView
                .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusArrowBack).visibility =
                View.VISIBLE
            holder.itemView
                .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusGalkaBack).visibility =
                View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack).visibility =
                View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack)
                .setOnClickListener(null)


        } else {
            // The outbound block hides when that direction has neither a baggage nor a meals
            // object.
            if (passenger.baggageThere == null && passenger.mealsThere == null) { //багаж на туда не разрешен
                holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusArrowThere).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusGalkaThere).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere)
                    .setOnClickListener(null)
            } else { // багаж на туда разрешен - подключаем обработчик
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere).visibility =
                    View.VISIBLE
                // The caption depends on whether the booking has a return leg, so hasBackSegment
                // must be set before any bind.
                if (hasBackSegment)
                    holder.itemView.findViewById<TextView>(R.id.tvButtonCaptionThere).text =
                        resources?.getString(R.string.baggage_button_there_text)
                else
                    holder.itemView.findViewById<TextView>(R.id.tvButtonCaptionThere).text =
                        resources?.getString(R.string.baggage_button_text)
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesThere)
                    .setOnClickListener {
                        // Segment index 0; isReturn is true when the passenger also has a baggage
                        // or meals object on the return leg.
                        showBaggageBottomSheet_listener?.invoke(
                            0, // туда
                            (passenger.baggageBack != null || passenger.mealsBack != null), // у пассажира еще есть обратно?
                            passenger.passengerIdThere,
                            passenger.baggageThere,
                            passenger.mealsThere
                        )
                    }
                // выставляем галку или стрелку в зависимости от наличия оплаченных услуг
                if (!passenger.baggageThere?.baggageTickets.isNullOrEmpty()) {
                    // Reached when outbound baggage tickets are non-empty; the meals tickets are
                    // checked only otherwise, and either paid service shows the Galka icon instead
                    // of the arrow.
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusArrowThere).visibility =
                        View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusGalkaThere).visibility =
                        View.VISIBLE
                } else if (passenger.mealsThere?.mealsTickets != null && !passenger.mealsThere?.mealsTickets!!.mealsTickets.isNullOrEmpty()
                ) {
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusArrowThere).visibility =
                        View.GONE
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusGalkaThere).visibility =
                        View.VISIBLE
                } else {
                    // Neither outbound tickets list has entries, so the arrow stays.
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusArrowThere).visibility =
                        View.VISIBLE
                    holder.itemView.findViewById<ImageView>(R.id.ivOrderAdditionalServicesStatusGalkaThere).visibility =
                        View.GONE
                }
            }

            // СТРЕЛКА "ДОПОЛНИТЕЛЬНЫЕ УСЛУГИ"
            if (passenger.baggageBack == null && passenger.mealsBack == null) { // багаж на БЭК не allow
                // The return block hides when the return leg has neither a baggage nor a meals
                // object.
                holder.itemView
                    .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusArrowBack).visibility =
                    View.VISIBLE
                holder.itemView
                    .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusGalkaBack).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack).visibility =
                    View.GONE
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack)
                    .setOnClickListener(null)
            } else { // багаж на БЭК разрешен - подключаем обработчик

                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack).visibility =
                    View.VISIBLE
                holder.itemView.findViewById<ConstraintLayout>(R.id.clOrderAdditionalServicesBack)
                    .setOnClickListener {
                        // Segment index 1; here isReturn only reflects whether a return baggage
                        // object exists, so a passenger with return meals but no return baggage
                        // gets false.
                        showBaggageBottomSheet_listener?.invoke(
                            1, // обратно
                            passenger.baggageBack != null, // у пассажира еще есть обратно?
                            passenger.passengerIdBack,
                            passenger.baggageBack,
                            passenger.mealsBack
                        )
                    }
                // выставляем галку или стрелку в зависимости от наличия оплаченных услуг
                if (!passenger.baggageBack?.baggageTickets.isNullOrEmpty()) {
                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusArrowBack).visibility =
                        View.GONE
                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusGalkaBack).visibility =
                        View.VISIBLE
                } else if (passenger.mealsBack?.mealsTickets == null || passenger.mealsBack?.mealsTickets!!.mealsTickets.isNullOrEmpty()) {

                    // The checks run in the opposite order to the outbound side: with no baggage
                    // tickets, an absent or empty meals tickets list shows the arrow, and only
                    // non-empty meals tickets reach the Galka branch below.
                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusArrowBack).visibility =
                        View.VISIBLE
                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusGalkaBack).visibility =
                        View.GONE
                } else {

                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusArrowBack).visibility =
                        View.GONE
                    holder.itemView
                        .findViewById<ImageView>(R.id.ivOrderAddidtionalServicesStatusGalkaBack).visibility =
                        View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces the whole data set. The order matters: items, listener, parent and hasBackSegment
     * must be stored before measureParent, because measuring calls onBindViewHolder, which reads
     * all of them; notifyDataSetChanged then rebinds the visible rows.
     */
    fun setItems(
        parent: ViewGroup,
        hasBackSegment: Boolean,
        passengers: List<BookingConfirmationPassengersViewModel>,
        showBaggageBottomSheet_listener: (
                                          segmentIndex: Int,
                                          isReturn: Boolean,
                                          passengerId: Long,
                                          baggage: BookingConfirmationPassengersViewModel.Baggage?,
                                          meals: BookingConfirmationPassengersViewModel.Meals?
                                          )
                                   -> Unit
    ) {
        items.clear()
        items.addAll(passengers)
        this.showBaggageBottomSheet_listener = showBaggageBottomSheet_listener
        // Throws ClassCastException when the given parent is not a RecyclerView.
        this.parent = parent as RecyclerView
        this.hasBackSegment = hasBackSegment
        measureParent(parent)
        this.notifyDataSetChanged()
    }

    /**
     * A position without an item leaves the holder untouched; otherwise the service blocks are set
     * first, then the text fields.
     */
    override fun onBindViewHolder(holder: BookingConfirmationPassengerHolder, position: Int) {
        val dataItem = getItem(position)
        dataItem?.let {
            showBaggageForPassenger(dataItem, holder)
            holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_name).text =
                dataItem.fullname
            holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_birth_date).text =
                dataItem.dateOfBirth
            holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_type).text =
                dataItem.documentType
            holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_num).text =
                dataItem.documentId
            // Tariff rows show only for non-null, non-empty categories; the GONE branch also hides
            // a row left visible by an earlier bind into the same holder.
            if (!dataItem.tariffCategoryTuda.isNullOrEmpty()) {
                holder.itemView.findViewById<LinearLayout>(R.id.llTarifThere).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_tarif_there).text =
                    dataItem.tariffCategoryTuda
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.llTarifThere).visibility = View.GONE
            }
            if (!dataItem.tariffCategoryObratno.isNullOrEmpty()) {
                holder.itemView.findViewById<LinearLayout>(R.id.llTarifBack).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_tarif_back).text =
                    dataItem.tariffCategoryObratno
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.llTarifBack).visibility = View.GONE
            }
            // Skipped when the display width fell back to 0 or the card already has this width;
            // the new width takes effect on the next layout pass.
            if (width > 0 && holder.itemView.layoutParams.width != width) {
                holder.itemView.layoutParams.width = width
            }
            // Posted so the document views have their measured sizes before ConfFuncs decides,
            // from the caption and the document number, how to lay out the clDocType row.
            holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_num)!!
                .post {
                    holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_num)!!
                        .invalidate()
                    ConfFuncs.moveDataUnderCaptionIfHuge(
                        holder.itemView.findViewById<ConstraintLayout>(R.id.clDocType),
                        holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_type),
                        holder.itemView.findViewById<TextView>(R.id.booking_confirmation_passenger_doc_num),
                        1
                    )
                }
        }


    }

    /**
     * Inflates with attachToRoot false so the RecyclerView adds the view itself, and records the
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingConfirmationPassengerHolder {
        val h = BookingConfirmationPassengerHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.booking_confirmation_passenger_item, parent, false)
        )
        this.parent = parent as RecyclerView
        // A non-recyclable holder is not returned to the recycled pool, so a card that scrolls off
        // is dropped and later positions get newly created holders.
        h.isRecyclable = false
        return h
    }
}
