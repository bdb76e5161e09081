/*
 * Renders booking-confirmation passenger cards in a RecyclerView: each card shows name, birth
 * date, document, per-direction tariff rows and buttons for the outbound and return additional
 * services. setItems replaces the list, stores the click callback and the back-segment flag, then
 * triggers a full rebind. onBindViewHolder and measureParent both go through bindHolder, which
 * fills the text, calls showBaggageForPassenger for the service buttons and forces the card width.
 * measureParent binds every item into one scratch holder and sets the parent's height to the
 * tallest card, unless measured is already true.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.BookingConfirmationPassengerItemBinding
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel.Baggage
import com.evvotia.common.domain.models.BookingConfirmationPassengersViewModel.Meals

/**
 * When resources is null, every caption taken from string resources is set to null.
 */
class BookingConfirmationPassengersListAdapter(private var resources: Resources?) : RecyclerView.Adapter<BookingConfirmationPassengerHolder>() {
    var parent: RecyclerView? = null
    var measured = false;
    private val items = arrayListOf<BookingConfirmationPassengersViewModel>()
    /**
     * Tapping a service button calls this callback. direction is 0 for the outbound button and 1
     * for the return button, and the callback gets the matching passenger id, baggage and meals.
     */
    private var showBaggageBottomSheet_listener:    ((direction : Int, has : Boolean, passenger_id : Long, baggage : Baggage?, meals : Meals?, isTransfer: Boolean) -> Unit)? = null
    private var hasBackSegment: Boolean = false
    /**
     * This is 32dp converted to pixels. With density 2.75 it gives 88px, and with no display
     * metrics the density falls back to 1.
     */
    private val margin = (32 * (Resources.getSystem().displayMetrics?.density?:1f)).toInt()
    private val screenWidth: Int = Resources.getSystem().displayMetrics?.widthPixels?:0
    /**
     * Each card is set to this width. For example, 1080px minus 88px gives 992px. If the screen
     * width falls back to 0, this is negative and the check in bindHolder skips resizing.
     */
    private val width = screenWidth - margin

    /**
     * Binds the item at position into holder and returns that same holder so measureParent can
     * measure it. For a position out of range it changes nothing.
     */
    private fun bindHolder(position: Int, holder: BookingConfirmationPassengerHolder): BookingConfirmationPassengerHolder {
        val item = getItem(position)
        item?.let { passenger ->
            showBaggageForPassenger(passenger, holder)
            holder.binding.bookingConfirmationPassengerName.text = passenger.fullname
            holder.binding.bookingConfirmationPassengerBirthDate.text = passenger.dateOfBirth
            holder.binding.bookingConfirmationPassengerDocType.text = passenger.documentType
            holder.binding.bookingConfirmationPassengerDocNum.text = passenger.documentId
            // A tariff row is shown only for a non-empty category. Transfer passengers get the
            // before/after-transfer caption instead of the outbound/return one.
            if (!passenger.tariffCategoryTuda.isNullOrEmpty()) {
                holder.binding.llTarifThere.visibility = View.VISIBLE
                holder.binding.bookingConfirmationPassengerTarifThereCaption.text = if (passenger.isTransfer) resources?.getString(R.string.booking_confirmation_passenger_tariff_before_tr_title) else resources?.getString(R.string.booking_confirmation_passenger_tariff_tuda_title)
                holder.binding.bookingConfirmationPassengerTarifThere.text = passenger.tariffCategoryTuda
            } else {
                holder.binding.llTarifThere.visibility = View.GONE
            }
            if (!passenger.tariffCategoryObratno.isNullOrEmpty()) {
                holder.binding.llTarifBack.visibility = View.VISIBLE
                holder.binding.bookingConfirmationPassengerTarifBackCaption.text = if (passenger.isTransfer) resources?.getString(R.string.booking_confirmation_passenger_tariff_after_tr_title) else resources?.getString(R.string.booking_confirmation_passenger_tariff_obratno_title)
                holder.binding.bookingConfirmationPassengerTarifBack.text = passenger.tariffCategoryObratno
            } else {
                holder.binding.llTarifBack.visibility = View.GONE
            }
            // The layout params are written only when the width differs, so rebinding does not
            // touch them needlessly.
            if(width>0){
                if(holder.itemView.layoutParams.width!=width){
                    holder.itemView.layoutParams.width = width
                }
            }
        }
        return holder
    }

    /**
     * Every branch sets the visibility of the button, arrow and check mark and either sets or
     * clears the listener. This way nothing from an earlier bind of the same holder remains.
     */
    private fun showBaggageForPassenger(passenger: BookingConfirmationPassengersViewModel, holder: BookingConfirmationPassengerHolder) {
        // If baggage is not allowed and neither direction has meals, both buttons are hidden. This
        // happens even if baggageThere or baggageBack is set.
        if (!passenger.allowBaggage && passenger.mealsThere == null && passenger.mealsBack == null) {
            holder.binding.clOrderAdditionalServicesThere.visibility = View.GONE
            holder.binding.clOrderAdditionalServicesThere.setOnClickListener(null)
            holder.binding.ivOrderAdditionalServicesStatusArrowThere.visibility = View.VISIBLE
            holder.binding.ivOrderAdditionalServicesStatusGalkaThere.visibility = View.GONE
            holder.binding.clOrderAdditionalServicesBack.visibility = View.GONE
            holder.binding.clOrderAdditionalServicesBack.setOnClickListener(null)
            holder.binding.ivOrderAddidtionalServicesStatusArrowBack.visibility = View.VISIBLE
            holder.binding.ivOrderAddidtionalServicesStatusGalkaBack.visibility = View.GONE
        }
        else {
            // The outbound button appears only when there is outbound baggage or meals.
            if (passenger.baggageThere == null && passenger.mealsThere == null) {
                holder.binding.clOrderAdditionalServicesThere.visibility = View.GONE
                holder.binding.clOrderAdditionalServicesThere.setOnClickListener(null)
                holder.binding.ivOrderAdditionalServicesStatusArrowThere.visibility = View.VISIBLE
                holder.binding.ivOrderAdditionalServicesStatusGalkaThere.visibility = View.GONE
            }
            else {
                holder.binding.clOrderAdditionalServicesThere.visibility = View.VISIBLE
                // A one-way booking gets the plain caption. With a return segment, the caption
                // names either the pre-transfer leg or the outbound direction.
                if (hasBackSegment)
                    holder.binding.tvButtonCaptionThere.text = if (passenger.isTransfer) resources?.getString(R.string.baggage_button_before_transfer_text) else resources?.getString(R.string.baggage_button_there_text)
                else holder.binding.tvButtonCaptionThere.text = resources?.getString(R.string.baggage_button_text)
                holder.binding.clOrderAdditionalServicesThere.setOnClickListener {
                    // Here has is true when the return segment carries baggage or meals.
                    showBaggageBottomSheet_listener?.invoke(0, passenger.baggageBack!=null || passenger.mealsBack!=null, passenger.passengerIdThere, passenger.baggageThere, passenger.mealsThere, passenger.isTransfer)
                }
                // The check mark replaces the arrow when there are outbound baggage tickets. If
                // there are none, it still appears when the nested meal ticket list is non-empty.
                // Otherwise the arrow stays.
                if (passenger.baggageThere?.baggageTickets.isNullOrEmpty()) {
                    if (passenger.mealsThere?.mealsTickets != null && passenger.mealsThere?.mealsTickets!!.mealsTickets!=null && passenger.mealsThere?.mealsTickets!!.mealsTickets!!.isNotEmpty()) {
                        holder.binding.ivOrderAdditionalServicesStatusArrowThere.visibility = View.GONE
                        holder.binding.ivOrderAdditionalServicesStatusGalkaThere.visibility = View.VISIBLE
                    } else {
                        holder.binding.ivOrderAdditionalServicesStatusArrowThere.visibility = View.VISIBLE
                        holder.binding.ivOrderAdditionalServicesStatusGalkaThere.visibility = View.GONE
                    }
                } else {
                    holder.binding.ivOrderAdditionalServicesStatusArrowThere.visibility = View.GONE
                    holder.binding.ivOrderAdditionalServicesStatusGalkaThere.visibility = View.VISIBLE
                }
            }
            // The return button follows the same rules, using the return segment's baggage and
            // meals.
            if (passenger.baggageBack == null && passenger.mealsBack == null) {
                holder.binding.clOrderAdditionalServicesBack.visibility = View.GONE
                holder.binding.clOrderAdditionalServicesBack.setOnClickListener(null)
                holder.binding.ivOrderAddidtionalServicesStatusArrowBack.visibility = View.VISIBLE
                holder.binding.ivOrderAddidtionalServicesStatusGalkaBack.visibility = View.GONE
            }
            else {
                holder.binding.clOrderAdditionalServicesBack.visibility = View.VISIBLE
                holder.binding.tvButtonCaptionBack.text = if (passenger.isTransfer) resources?.getString(R.string.baggage_button_after_transfer_text) else resources?.getString(R.string.baggage_button_back_text)
                holder.binding.clOrderAdditionalServicesBack.setOnClickListener {
                    // Here has reflects only whether baggageBack is non-null.
                    showBaggageBottomSheet_listener?.invoke(1, passenger.baggageBack!=null, passenger.passengerIdBack, passenger.baggageBack, passenger.mealsBack, passenger.isTransfer)
                }
                // The check mark appears when there are return baggage tickets, or else when the
                // nested meal ticket list is non-empty.
                if (passenger.baggageBack?.baggageTickets.isNullOrEmpty())
                    if (passenger.mealsBack?.mealsTickets == null || passenger.mealsBack?.mealsTickets!!.mealsTickets.isNullOrEmpty()) {
                        holder.binding.ivOrderAddidtionalServicesStatusArrowBack.visibility = View.VISIBLE
                        holder.binding.ivOrderAddidtionalServicesStatusGalkaBack.visibility = View.GONE
                    } else {
                        holder.binding.ivOrderAddidtionalServicesStatusArrowBack.visibility = View.GONE
                        holder.binding.ivOrderAddidtionalServicesStatusGalkaBack.visibility = View.VISIBLE
                    }
                else {
                    holder.binding.ivOrderAddidtionalServicesStatusArrowBack.visibility = View.GONE
                    holder.binding.ivOrderAddidtionalServicesStatusGalkaBack.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Out-of-range positions give null instead of throwing.
     */
    fun getItem(position: Int): BookingConfirmationPassengersViewModel? {
        return if (position in 0 until items.size) {
            items[position]
        } else null
    }

    override fun getItemCount(): Int = items.size

    /**
     * Every card uses one layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0;
    }

    // Sizes the parent to the height of its tallest item
    fun measureParent(parent: ViewGroup){
        if(measured)
            return
        // One holder is created and rebound for every position. onCreateViewHolder also stores
        // parent as the RecyclerView here.
        val holder = this.onCreateViewHolder(parent, 0)
        var height = 0
        // The range includes itemCount. At that index getItem returns null, so the holder keeps
        // the previous item's content.
        for(i in 0..itemCount){
            val viewHolder = bindHolder(i, holder)
           // A spec of 0 is UNSPECIFIED mode, so each card measures to the height its content
           // wants at the width set by bindHolder.
           viewHolder.itemView.measure(0,0)
            height = maxOf(height, viewHolder.itemView.measuredHeight)
        }
        // Posting defers the resize until the parent's current layout pass is finished.
        parent.post {
            val params = parent.layoutParams
            parent.measure(0, height)
            params.height = height
            parent.layoutParams = params
        }
    }


    /**
     * Throws ClassCastException if parent is not a RecyclerView. The callback and flag are stored
     * before the rebind so that listeners set during binding use them.
     */
    fun setItems(parent: ViewGroup, hasBackSegment : Boolean, passengers: List<BookingConfirmationPassengersViewModel>, showBaggageBottomSheet_listener:    (direction : Int, has : Boolean, passenger_id : Long, baggage : Baggage?, meals : Meals?, isTransfer: Boolean) -> Unit){
        this.items.clear()
        this.items.addAll(passengers)
        this.showBaggageBottomSheet_listener = showBaggageBottomSheet_listener
        this.parent = parent as RecyclerView
        this.hasBackSegment = hasBackSegment
        // This rebinds every card, because the list was replaced wholesale.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookingConfirmationPassengerHolder, position: Int) {
        bindHolder(position, holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingConfirmationPassengerHolder {
        val viewBinding = BookingConfirmationPassengerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val result = BookingConfirmationPassengerHolder(viewBinding)
        this.parent = parent as RecyclerView
        // Holders are kept out of the recycled pool, so each one stays tied to the card it was
        // created for.
        result.setIsRecyclable(false)
        return result
    }
}
