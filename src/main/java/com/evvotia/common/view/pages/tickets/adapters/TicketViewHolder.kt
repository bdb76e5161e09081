/*
 * Fills one recycled list row with a single ticket's details: an optional header (number, status,
 * registration line, tariff, seat), passenger data, and three dynamic lists of insurance, baggage
 * and meal rows. bind is the only entry point for content. It chooses header visibility by
 * scenario, then for each extra list clears the container and inflates one child per item through
 * getInsuranceView, getDopView or getMealsView, which map a status enum to text, colour and badge
 * drawable. Callbacks passed to bind are captured in click listeners and stay in use until the
 * next bind. After bind, measureHeight can size the row from its children's heights.
 */
package com.evvotia.common.view.pages.tickets.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.entity.baggage.BaggageDomainEntity
import com.evvotia.common.entity.baggage.BaggageTicketDomainEntity
import com.evvotia.common.entity.insurance.ui.InsurancePolicyItem_NEW
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealTicketDomainEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

/**
 * The constructor asserts a non-null itemView, so passing null throws at construction. All view
 * fields below are looked up once here and reused on every bind; any of them is null when the
 * layout lacks that id, which is why every use goes through a safe call.
 */
class TicketViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
    /**
     * Context and resources come from the application singleton rather than itemView, so strings,
     * colours and inflation in this class do not depend on the row's own context.
     */
    private val context: Context = MTicketingApplication.INSTANCE.applicationContext
    private val resources: Resources = MTicketingApplication.INSTANCE.resources
    private val tvTicketNumber = itemView?.findViewById<TextView>(R.id.tvTicketNumber)
    private val tvTicketStatus = itemView?.findViewById<TextView>(R.id.tvTicketStatus)
    private val tvElReg = itemView?.findViewById<TextView>(R.id.tvElReg)
    private val pbElReg = itemView?.findViewById<ProgressBar>(R.id.pbElReg)
    private val tvTariff = itemView?.findViewById<TextView>(R.id.tvTariff)
    private val tvPlace = itemView?.findViewById<TextView>(R.id.tvPlace)
    private val vDiv0 = itemView?.findViewById<View>(R.id.vDiv0)

    private val tvPassengerName = itemView?.findViewById<TextView>(R.id.tvPassengerName)
    private val tvPassengerBirthDate = itemView?.findViewById<TextView>(R.id.tvPassengerBirthDate)
    private val tvPassengerDocType = itemView?.findViewById<TextView>(R.id.tvPassengerDocType)
    private val tvPassengerDocNumber = itemView?.findViewById<TextView>(R.id.tvPassengerDocNumber)

    private val vInsuranceDiv = itemView?.findViewById<View>(R.id.vInsuranceDiv)
    private val llInsuranceContainer = itemView?.findViewById<LinearLayout>(R.id.llInsuranceContainer)

    private val vBaggageDiv = itemView?.findViewById<View>(R.id.vBaggageDiv)
    private val llBaggageContainer = itemView?.findViewById<LinearLayout>(R.id.llBaggageContainer)

    /**
     * Tapping ivCollapcer toggles llMealsContainer, and the container's tag holds the expanded
     * flag between taps.
     */
    private val llMealsCollapser = itemView?.findViewById<LinearLayout>(R.id.llMealsCollapser)
    private val ivCollapcer = itemView?.findViewById<ImageView>(R.id.ivCollapcer)
    private val vMealsDiv = itemView?.findViewById<View>(R.id.vMealsDiv)
    private val llMealsContainer = itemView?.findViewById<LinearLayout>(R.id.llMealsContainer)

    /**
     * Builds one baggage row, or returns null for a null ticket. The caption comes from the
     * baggage type, with a fixed literal for any other or missing type. The status badge follows
     * the same mapping as getMealsView: confirmed, unconfirmed payment and return in progress are
     * green; returned and fatal error are red.
     */
    private fun getDopView(baggageTicket: BaggageTicketDomainEntity?, showDivider: Boolean): View?{
        return if (baggageTicket != null) {
            // Inflating against llBaggageContainer with attachToRoot false gives the row that
            // container's layout params but leaves adding it to bind.
            val view = LayoutInflater.from(context).inflate(R.layout.ticket_dop_item, llBaggageContainer, false) as ViewGroup
            val tvDopCaption = view.findViewById<TextView>(R.id.tvDopCaption)
            val tvDopStatus = view.findViewById<TextView>(R.id.tvDopStatus)
            val divider = view.findViewById<ImageView>(R.id.divider)
            tvDopCaption.visibility = View.VISIBLE
            when(baggageTicket.baggage?.baggageType){
                BaggageDomainEntity.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> tvDopCaption.text = resources.getString(R.string.baggage_spec_caption)
                BaggageDomainEntity.BaggageTypeEnum.PET_TRANSPORTATION -> tvDopCaption.text = resources.getString(R.string.pet_transportstion_caption)
                BaggageDomainEntity.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> tvDopCaption.text = resources.getString(R.string.baggage_handy_caption)
                else -> tvDopCaption.text = "Багаж"
            }
            var statusText: String?
            tvDopStatus.visibility = View.VISIBLE
            when (baggageTicket.status) {
                BaggageTicketDomainEntity.StatusEnum.CONFIRMED->{
                    statusText = resources.getString(R.string.dop_status_paid)
                    tvDopStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvDopStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                BaggageTicketDomainEntity.StatusEnum.PAYMENTWASNOTCONFIRMED->{
                    statusText = resources.getString(R.string.dop_status_payment_in_progress)
                    tvDopStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvDopStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                BaggageTicketDomainEntity.StatusEnum.RETURNINPROGRESS->{
                    statusText = resources.getString(R.string.dop_status_return_in_progress)
                    tvDopStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvDopStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                BaggageTicketDomainEntity.StatusEnum.RETURNED->{
                    statusText = resources.getString(R.string.dop_status_returned)
                    tvDopStatus.setTextColor(resources.getColor(R.color.main_color_active))
                    tvDopStatus.setBackground(resources.getDrawable(R.drawable.red_status_bg))
                }
                BaggageTicketDomainEntity.StatusEnum.FATALERROR->{
                    statusText = resources.getString(R.string.dop_status_fatal_error)
                    tvDopStatus.setTextColor(resources.getColor(R.color.main_color_active))
                    tvDopStatus.setBackground(resources.getDrawable(R.drawable.red_status_bg))
                }
                else->{
                    // An unknown or null status uses INVISIBLE rather than GONE, so the badge
                    // keeps its space and the caption does not shift.
                    tvDopStatus.visibility = View.INVISIBLE
                    statusText = ""
                }
            }
            tvDopStatus.text = statusText
            // The caller passes true for every item except the last, so rows are separated without
            // a trailing line.
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            return view
        }
        else null
    }

    /**
     * True only for a ticket whose registration is supported and not awaiting an update, and which
     * is neither returning, returned nor a coupon; bind passes it to the registration sheet as the
     * current state. Example: a supported ticket that is returning yields false.
     */
    private fun getElRegState(ticket: TicketViewModel): Boolean{
        return !ticket.isRegistrationUpdateRequired &&
                !ticket.isReturning && !ticket.isReturned && !ticket.isCoupon && ticket.isRegistrationSupported && !ticket.isRegistrationUpdateRequired
    }

    /**
     * Builds one insurance row, or null for a null policy. The status sets the badge text and
     * colour, then the policy-link visibility is decided again below from the link itself, so that
     * later check overrides what each status branch set.
     */
    private fun getInsuranceView(insurancePolicy: InsurancePolicyItem_NEW?, showInsuranceOrder: ((String)->Unit)?, showDivider: Boolean): View?{
        return if (insurancePolicy != null){
            val view = LayoutInflater.from(context).inflate(R.layout.ticket_insurance_item, llInsuranceContainer, false) as ViewGroup
            val tvInsuranceStatus = view.findViewById<TextView>(R.id.tvInsuranceStatus)
            val tvInsurancePolice = view.findViewById<TextView>(R.id.tvInsurancePolice)
            val divider = view.findViewById<ImageView>(R.id.divider)
            var statusText: String?
            tvInsuranceStatus.visibility = View.VISIBLE
            // PAID, IN_PROGRESS and REFUNDING share the green badge; REFUNDED alone gets red.
            when (insurancePolicy.status) {
                InsurancePolicyItem_NEW.InsuranceStatusEnum.PAID->{
                    tvInsuranceStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvInsuranceStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                    statusText = resources.getString(R.string.insurance_status_paid_o)
                    tvInsurancePolice.visibility = View.VISIBLE
                }
                InsurancePolicyItem_NEW.InsuranceStatusEnum.REFUNDED-> {
                    tvInsuranceStatus.setTextColor(resources.getColor(R.color.main_color_active))
                    tvInsuranceStatus.setBackground(resources.getDrawable(R.drawable.red_status_bg))
                    statusText = resources.getString(R.string.insurance_status_refunded_o)
                    tvInsurancePolice.visibility = View.GONE
                }
                InsurancePolicyItem_NEW.InsuranceStatusEnum.IN_PROGRESS->{
                    tvInsuranceStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvInsurancePolice.visibility = View.VISIBLE
                    tvInsuranceStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                    statusText = resources.getString(R.string.insurance_status_inprogress)
                }
                InsurancePolicyItem_NEW.InsuranceStatusEnum.REFUNDING-> {
                    tvInsuranceStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvInsurancePolice.visibility = View.VISIBLE
                    tvInsuranceStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                    statusText = resources.getString(R.string.insurance_status_refunding)
                }
                else->{
                    tvInsuranceStatus.visibility = View.INVISIBLE
                    statusText = ""
                }
            }
            tvInsuranceStatus.text = statusText
            // Shows the link only when it is non-empty and the policy is not refunded. Example: a
            // PAID policy with a null link ends with the link hidden, although its status branch
            // had made it visible.
            if (!insurancePolicy.link.isNullOrEmpty() && insurancePolicy.status != InsurancePolicyItem_NEW.InsuranceStatusEnum.REFUNDED){
                tvInsurancePolice.visibility = View.VISIBLE
                tvInsurancePolice.setOnClickListener {
                    // The click hands the policy link to the caller's callback and does nothing
                    // when no callback was given; the link was checked non-empty just above.
                    showInsuranceOrder?.let { it(insurancePolicy.link!!) }
                }
            }else{
                tvInsurancePolice.visibility = View.GONE
            }
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            view
        }else{
            null
        }
    }

    /**
     * Returns "" for a null meal or a null or empty name, otherwise the name with its first letter
     * capitalised.
     */
    private fun getMealName(meal: MealDomainEntity?): String{
        return if(meal == null){
            ""
        }else{
            if (!meal.mealName.isNullOrEmpty()){
                MvpStringFormatter.capitalizeFirstLetter(meal.mealName).defaultValueIfNull()
            }else{
                ""
            }
        }
    }

    /**
     * Picks the insertion index for a meal row: breakfast goes to index 0, lunch to index 1,
     * dinner to index 2 and any other time to 0. Each index is clamped to the current child count,
     * so addView never gets an index past the end.
     */
    private fun getMealPosition(mealTime: MealDomainEntity.MealTimeEnum?, childCnt: Int): Int{
        // An empty container accepts only index 0.
        if(childCnt == 0)
            return 0

        return when (mealTime) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> 0
            // childCnt is at least 1 here, so lunch always lands at index 1.
            MealDomainEntity.MealTimeEnum.LUNCH -> if (childCnt < 1) childCnt else 1
            // Example: feeding breakfast, dinner, lunch puts breakfast at 0, then dinner with one
            // child at 1, then lunch with two children at 1, which gives breakfast, lunch, dinner.
            MealDomainEntity.MealTimeEnum.DINNER -> if (childCnt < 2) childCnt else 2
            else -> 0
        }
    }

    /**
     * Builds one meal row, or null for a null ticket. It holds a caption chosen by meal time,
     * falling back to a generic caption for an unknown or missing time, an optional name line, and
     * the same status badge mapping as the baggage rows.
     */
    private fun getMealsView(mealsTicket: MealTicketDomainEntity?, showDivider: Boolean): View?{
        return if (mealsTicket != null) {
            val view = LayoutInflater.from(context).inflate(R.layout.ticket_meal_item, llMealsContainer, false) as ViewGroup
            val tvMealCaption = view.findViewById<TextView>(R.id.tvMealCaption)
            val tvMealStatus = view.findViewById<TextView>(R.id.tvMealStatus)
            val tvMealname = view.findViewById<TextView>(R.id.tvMealName)
            val divider = view.findViewById<ImageView>(R.id.divider)
            tvMealCaption.visibility = View.VISIBLE

            when(mealsTicket.meal?.mealTime){
                MealDomainEntity.MealTimeEnum.BREAKFAST -> tvMealCaption.text = resources.getString(R.string.meals_breakfast_caption_text)
                MealDomainEntity.MealTimeEnum.LUNCH -> tvMealCaption.text = resources.getString(R.string.meals_lunch_caption_text)
                MealDomainEntity.MealTimeEnum.DINNER -> tvMealCaption.text = resources.getString(R.string.meals_dinner_caption_text)
                else -> tvMealCaption.text = resources.getString(R.string.meal_ticket_caption)
            }
            val mealName = getMealName(mealsTicket.meal)
            // An empty name hides its line entirely (GONE), so the row collapses to caption and
            // status.
            if(mealName.isNotEmpty()){
                tvMealname.visibility = View.VISIBLE
                tvMealname.text = getMealName(mealsTicket.meal)
            }else{
                tvMealname.visibility = View.GONE
                tvMealname.text = ""
            }
            var statusText: String?
            tvMealStatus.visibility = View.VISIBLE
            when (mealsTicket.status) {
                MealTicketDomainEntity.StatusEnum.CONFIRMED->{
                    statusText = resources.getString(R.string.dop_status_paid)
                    tvMealStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvMealStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                MealTicketDomainEntity.StatusEnum.PAYMENTWASNOTCONFIRMED->{
                    statusText = resources.getString(R.string.dop_status_payment_in_progress)
                    tvMealStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvMealStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                MealTicketDomainEntity.StatusEnum.RETURNINPROGRESS->{
                    statusText = resources.getString(R.string.dop_status_return_in_progress)
                    tvMealStatus.setTextColor(resources.getColor(R.color.promo_active))
                    tvMealStatus.setBackground(resources.getDrawable(R.drawable.green_status_bg))
                }
                MealTicketDomainEntity.StatusEnum.RETURNED->{
                    statusText = resources.getString(R.string.dop_status_returned)
                    tvMealStatus.setTextColor(resources.getColor(R.color.main_color_active))
                    tvMealStatus.setBackground(resources.getDrawable(R.drawable.red_status_bg))
                }
                MealTicketDomainEntity.StatusEnum.FATALERROR->{
                    statusText = resources.getString(R.string.dop_status_fatal_error)
                    tvMealStatus.setTextColor(resources.getColor(R.color.main_color_active))
                    tvMealStatus.setBackground(resources.getDrawable(R.drawable.red_status_bg))
                }
                else->{
                    tvMealStatus.visibility = View.INVISIBLE
                    statusText = ""
                }
            }
            tvMealStatus.text = statusText
            divider.visibility = if (showDivider) View.VISIBLE else View.GONE
            return view
        }
        else null
    }

    /**
     * Shows the spinner beside the registration line while the ticket reports an update in
     * progress, and removes it otherwise.
     */
    private fun setErProgress(erInProgress: Boolean){
        if (erInProgress){
            pbElReg?.visibility = View.VISIBLE
        }else{
            pbElReg?.visibility = View.GONE
        }
    }

    /**
     * Applies one visibility to the whole header; pbElReg is not part of it and is handled
     * separately by bind.
     */
    private fun setTicketVisibility(visible: Int){
        tvTicketNumber?.visibility = visible
        tvTicketStatus?.visibility = visible
        tvElReg?.visibility = visible
        tvTariff?.visibility = visible
        tvPlace?.visibility = visible
        vDiv0?.visibility = visible
    }

    /**
     * position is the adapter position and is shown one-based. A null ticket leaves every view as
     * the previous bind left it. The branches below set visibility both ways, so a recycled row
     * does not keep a former ticket's state.
     */
    fun bind(scenario: Scenario?, ticket: TicketViewModel?, position: Int, showInsuranceOrder: ((String) -> Unit)?,
             showElRegSheet: ((Int, List<Long>, Boolean) -> Unit)?, erChangeEnabled: Boolean, isCancelErAvailable: Boolean){
        ticket?.let {
            // Example: position 0 and ticket number X fill the format string with 1 and X.
            // Returning and returned tickets use the separate _nl format string.
            val getTicketNumber = {
                if(it.isReturning || it.isReturned){
                    String.format(resources.getString(R.string.ticket_list_order_number_nl), position + 1, ticket.ticketNumber)
                }
                else
                    String.format(resources.getString(R.string.ticket_list_order_number), position + 1, ticket.ticketNumber)
            }
            // manage elReg visibility
            if(scenario == Scenario.ONLY_TICKET || scenario == Scenario.ONLY_TICKET_PRE_BOOKING){
                // show ticket number, status, elReg, tariff and place
                setTicketVisibility(View.VISIBLE)
                // Resets the spinner and the status badge, so only the branches that need them
                // turn them back on.
                pbElReg?.visibility = View.GONE
                tvTicketStatus?.visibility = View.GONE
                // The branches are checked in order, so an update-required flag wins over
                // returning, returned and coupon. Only the returning and returned branches show
                // the coloured status badge.
                if(ticket.isRegistrationUpdateRequired) {
                    tvElReg?.text = resources.getString(R.string.tickets_status_unknown)
                } else if(ticket.isReturning){
                    tvTicketStatus?.visibility = View.VISIBLE
                    tvTicketStatus?.background = resources.getDrawable(R.drawable.green_status_bg)
                    tvElReg?.text = resources.getString(R.string.tickets_returning_ticket)
                } else if(ticket.isReturned){
                    tvTicketStatus?.visibility = View.VISIBLE
                    tvTicketStatus?.background = resources.getDrawable(R.drawable.red_status_bg)
                    tvElReg?.text = resources.getString(R.string.tickets_returned_ticket)
                } else if(ticket.isCoupon) {
                    tvElReg?.text = resources.getString(R.string.tickets_coupon)
                } else if (ticket.isRegistrationSupported && !ticket.isRegistrationUpdateRequired) {
                    tvElReg?.text = resources.getString(R.string.tickets_electronic_registration)
                    setErProgress(ticket.isUpdateProgress)
                } else {
                    tvElReg?.text = resources.getString(R.string.tickets_registration_n_a)
                    setErProgress(ticket.isUpdateProgress)
                }
                // For tickets whose registration can be switched, the spinner follows the update
                // flag even in the earlier branches that leave it hidden.
                if (ticket.isErRegSwitchVisible && isCancelErAvailable) {
                    setErProgress(ticket.isUpdateProgress)
                }
                // Tapping the registration line offers to switch it; the sheet gets the current state.
                tvElReg?.setOnClickListener(if (!ticket.isErRegSwitchVisible || !isCancelErAvailable) null else View.OnClickListener {
                    // erChangeEnabled is the value captured at this bind. The sheet receives this
                    // row's position, a one-element list with the ticket's blank id, and the state
                    // from getElRegState.
                    if (erChangeEnabled) showElRegSheet?.invoke(position, listOf(ticket.blankId), getElRegState(ticket))
                })
                tvTicketNumber?.text = getTicketNumber()

                val place: String = ticket.seatNumber
                var i = 0
                var j = place.length - 1
                var charSequence: CharSequence = ""
                var first = false
                while (i <= j) {
                    val last = if (first) place[j].compareTo(' ') <= 0 else place[i].compareTo(' ') <= 0
                    if (!first) {
                        if (last) i++ else first = true
                    } else {
                        if (!last) break
                        j--
                    }
                }
                charSequence = place.subSequence(i, j + 1).toString()
                // The place line is formatted from the raw seat number.
                tvPlace?.text = String.format(resources.getString(R.string.ticket_list_place),  ticket.seatNumber)

                tvTariff?.text = String.format(resources.getString(R.string.ticket_list_tariff), ticket.tariffCategoryTuda)

                // A blank tariff hides the tariff line, and it hides the place line too only when
                // the seat number is the literal text "null". Any non-blank tariff shows both
                // lines.
                if(ticket.tariffCategoryTuda.isNullOrBlank()){
                    if(("null" == ticket.seatNumber)){
                        tvTariff?.visibility = View.GONE
                        tvPlace?.visibility = View.GONE
                    }else{
                        tvTariff?.visibility = View.GONE
                        tvPlace?.visibility = View.VISIBLE
                    }
                }else{
                    tvTariff?.visibility = View.VISIBLE
                    tvPlace?.visibility = View.VISIBLE
                }
            } else{
                // hide ticket number, status, elReg, tariff and place
                setTicketVisibility(View.GONE)
            }
            // The pattern places two values on the first line and the third on a second line.
            tvPassengerName?.text = ticket.getPassengerName("%s %s\n%s")
            tvPassengerBirthDate?.text = ticket.passengerBirthDate
            tvPassengerDocType?.text = ticket.documentType
            tvPassengerDocNumber?.text = ticket.documentId

            // insurance
            if (!ticket.insurancePolicies.isNullOrEmpty()){
                vInsuranceDiv?.visibility = View.VISIBLE
                llInsuranceContainer?.visibility = View.VISIBLE
                // Clears rows left from a previous bind before adding this ticket's policies;
                // without it a recycled row would keep stale items.
                if(llInsuranceContainer?.childCount.defaultValueIfNull() > 0)
                    llInsuranceContainer?.removeAllViews()
                val insurancePolicies = ticket.insurancePolicies
                insurancePolicies?.let {
                    for (ipinew in insurancePolicies){
                        // The divider flag is true for every index except the last. indexOf finds
                        // the first equal element, so an item equal to an earlier one is judged by
                        // that earlier index.
                        getInsuranceView(ipinew, showInsuranceOrder, insurancePolicies.indexOf(ipinew) < insurancePolicies.size -1 )?.let { view ->
                            llInsuranceContainer?.addView(view)
                        }
                    }
                }
            }else{
                vInsuranceDiv?.visibility = View.GONE
                llInsuranceContainer?.visibility = View.GONE
            }

            // baggage
            if (!ticket.baggageTickets.isNullOrEmpty()){
                // The divider and container appear only when there is at least one baggage ticket.
                vBaggageDiv?.visibility = View.VISIBLE
                llBaggageContainer?.visibility = View.VISIBLE
                if(llBaggageContainer?.childCount.defaultValueIfNull() > 0)
                    llBaggageContainer?.removeAllViews()
                val baggageTickets = ticket.baggageTickets
                baggageTickets?.let {
                    for(bt in baggageTickets){
                        // Same divider rule and duplicate behaviour as the insurance rows.
                        getDopView(bt, baggageTickets.indexOf(bt) < baggageTickets.size -1)?.let { view ->
                            llBaggageContainer?.addView(view)
                        }
                    }
                }
            }else{
                vBaggageDiv?.visibility = View.GONE
                llBaggageContainer?.visibility = View.GONE
            }

            // meals
            if (!ticket.mealTickets.isNullOrEmpty()){
                llMealsCollapser?.visibility = View.VISIBLE
                // The listener is reassigned on every bind, so it always toggles this row's
                // container.
                ivCollapcer?.setOnClickListener {
                    // a missing tag counts as collapsed
                    if((llMealsContainer?.tag ?: false) == false){
                        llMealsContainer?.tag = true
                        llMealsContainer?.visibility = View.VISIBLE
                        ivCollapcer?.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up_grey))
                    }else{
                        llMealsContainer?.tag = false
                        llMealsContainer?.visibility = View.GONE
                        ivCollapcer?.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down_grey))
                    }
                }
                // Each bind shows the meals list expanded.
                vMealsDiv?.visibility = View.VISIBLE
                llMealsContainer?.visibility = View.VISIBLE
                if(llMealsContainer?.childCount.defaultValueIfNull() > 0)
                    llMealsContainer?.removeAllViews()
                val mealTickets = ticket.mealTickets
                mealTickets?.let {
                    for(mt in mealTickets){
                        // Dinner rows and rows without a meal time get no divider. Each row is
                        // inserted at the index getMealPosition computes from the current child
                        // count.
                        getMealsView(mt, mt.meal?.mealTime != null && mt.meal?.mealTime != MealDomainEntity.MealTimeEnum.DINNER)?.let{ view ->
                            llMealsContainer?.addView(view, getMealPosition(mt.meal?.mealTime, llMealsContainer?.childCount.defaultValueIfNull()))
                        }
                    }
                }
            }else{
                llMealsCollapser?.visibility = View.GONE
                // Replaces the previous ticket's toggle with a no-op, so the hidden collapser
                // carries no stale action.
                ivCollapcer?.setOnClickListener {  }
                vMealsDiv?.visibility = View.GONE
                llMealsContainer?.visibility = View.GONE
            }
        }
    }

    /**
     * Sums the measured heights of the row's direct children and returns the total packed as an
     * AT_MOST MeasureSpec, not as a plain pixel height.
     */
    fun measureHeight(): Int{
        val ticketViewHolder = itemView as ViewGroup
        var childCount = 0
        var cnt = 0
        if(ticketViewHolder != null){
            childCount = ticketViewHolder.childCount
            cnt = 0
            for(i in 0 until childCount){
                val view = ticketViewHolder.getChildAt(i)
                if(view != null){
                    // Each child is measured with UNSPECIFIED in both directions, so it reports
                    // its natural size free of the row's width. Margins and the row's padding are
                    // not added. Example: children of 40, 120 and 60 px give 220.
                    view.measure(View.MeasureSpec.makeMeasureSpec( 0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) )
                    cnt += view.measuredHeight
                }
            }
        }
        // A caller must decode the result with View.MeasureSpec.getSize to get the 220 back.
        return View.MeasureSpec.makeMeasureSpec(cnt, View.MeasureSpec.AT_MOST)
    }
}
