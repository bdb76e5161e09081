/*
 * Keeps the booking confirmation screen's state in LiveData holders that are created lazily, and
 * rebuilds the order price whenever baggage, meals, insurance or the refund guarantee change.
 * applyAdditionalServicesDataToPassenger edits the passenger view models in place, re-emits the
 * list and calls calculatePrice. calculatePrice resets the price model to the base amounts from
 * bookingConfirmationViewModel, then adds each priced item through the set...InPriceModel helpers;
 * all of them edit the one object stored in promoPriceData. The discount is taken off last, after
 * insurance and the refund fee are in the total. Nothing is priced while promoPriceData holds
 * null, so a model must be stored with setPromoPrice first.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.api18.model.BaggagePreorderItem
import com.evvotia.mticketing.api18.model.BaggageTicket
import com.evvotia.mticketing.api18.model.Meal
import com.evvotia.mticketing.api18.model.MealsPreorder
import com.evvotia.mticketing.api18.model.MealsTickets
import com.evvotia.mticketing.data.services.TimerService.TimerState
import com.evvotia.mticketing.domain.models.BookingConfirmationPassengersViewModel
import com.evvotia.mticketing.domain.models.BookingConfirmationTripDetailsViewModel
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.to50.BookingConfirmationPriceModel
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.entity.meals.MealsMenuDomainEntity
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode
import com.evvotia.mticketing.model.data.AdditionalInfo
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.BaggageHandyView.HandyBaggagePreorder
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.BaggageSpecView.SpecBaggagePreorder
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.PetTransportationView.PetTransportationPreorder
import com.evvotia.mticketing.view.stages.payment.service.DataForAnalytics
import androidx.lifecycle.MutableLiveData
import java.math.BigDecimal

/**
 * Every LiveData field below starts as null and is built on first use by its matching
 * get...LiveData method, which also writes that field's default value. The plain get and is
 * accessors read through those methods, so no field has to be created up front.
 */
class BookingConfirmation_ViewModel : BaseViewModel() {
    /**
     * This is a plain field, not LiveData. calculatePrice reads it for the base order, there and
     * back amounts, and for the trip count passed to the refund guarantee fee. Setting it does not
     * trigger a recalculation.
     */
    private var bookingConfirmationViewModel: BookingConfirmationViewModel? = null

    private var tripDetailsViewModelData: MutableLiveData<List<BookingConfirmationTripDetailsViewModel>>? = null
    private var passengersViewModelData: MutableLiveData<List<BookingConfirmationPassengersViewModel>>? = null
    private var timerStateData: MutableLiveData<TimerState>? = null
    private var timerMinutesLeftData: MutableLiveData<Int>? = null
    private var timerSecondsLeftData: MutableLiveData<Int>? = null
    private var smallProgressData: MutableLiveData<Boolean>? = null
    private var throwableErrorData: MutableLiveData<Throwable>? = null
    /**
     * Starts as Pair(false, -1); the Int part keeps -1 until a setter supplies another value.
     */
    private var showPaymentErrorDialogData: MutableLiveData<Pair<Boolean, Int>>? = null
    private var showUnsuccessPaymentDialogData: MutableLiveData<Boolean>? = null
    private var showTransactionInfoErrorDialogData: MutableLiveData<Boolean>? = null
    private var showBookingCancelDialogData: MutableLiveData<Boolean>? = null
    private var showInsuranceBookingErrorData: MutableLiveData<Boolean>? = null
    private var showInsuranceTermsDialogData: MutableLiveData<Boolean>? = null
    private var openInsuranceTermsProductData: MutableLiveData<InsuranceProductUiEntity>? = null
    private var clientContactsData: MutableLiveData<Pair<String, String>>? = null
    /**
     * The working price model. calculatePrice, the discount helpers and the insurance and refund
     * helpers all mutate the object stored here in place and then store it again, so observers are
     * notified after each change.
     */
    private var promoPriceData: MutableLiveData<BookingConfirmationPriceModel>? = null
    private var transactionStatusProgressData: MutableLiveData<Boolean>? = null

    private var promoApplyedData: MutableLiveData<Boolean>? = null
    private var promoCodeCheckedData: MutableLiveData<UfsPromoCode>? = null

    private var insuranceData: MutableLiveData<List<InsuranceProductUiEntity>>? = null
    private var insuranceIdsNeedToCancelData: MutableLiveData<List<Long>>? = null

    private var needClearInsuranceViewData: MutableLiveData<Boolean>? = null

    private var registerpaySuccessData: MutableLiveData<Boolean>? = null
    private var showAlphaProgressData: MutableLiveData<Boolean>? = null
    private var showPromoErrorData: MutableLiveData<String>? = null

    private var sbpLinkData: MutableLiveData<String>? = null

    private var grantedRefundData: MutableLiveData<UfsGrantedRefund>? = null
    private var grantedRefundABErrorData: MutableLiveData<Boolean>? = null

    private var additionalInfoData: MutableLiveData<List<AdditionalInfo>>? = null


    private var fromPaymentWithErrorData: MutableLiveData<Boolean>? = null
    private var bottomsheetPaymentData: MutableLiveData<Pair<BookingResultModel, String>>? = null
    private var bottomsheetPaymentErrorData: MutableLiveData<String>? = null

    /**
     * Every construction overwrites the shared companion reference, so getInstance returns
     * whichever instance was built last, not necessarily the first one.
     */
    init {
        instance = this
    }

    companion object {
        private lateinit var instance: BookingConfirmation_ViewModel
        /**
         * Creates an instance only when none has been constructed yet. The constructor already
         * stores itself through init, so the assignment here writes the same object a second time.
         */
        fun getInstance(): BookingConfirmation_ViewModel {
            if (!this::instance.isInitialized) {
                instance = BookingConfirmation_ViewModel()
            }
            return instance
        }
    }

    /**
     * Adjusts freePlaceLeft of the wagons listed in the given baggage, in place, and returns that
     * same object. Each booked baggage-room ticket lowers its wagon's count by its placeQuantity,
     * and the single cancelled ticket raises it again. Only LUGGAGE_IN_BAGGAGE_ROOM tickets count.
     * Example: a wagon at freePlaceLeft 10, a booked ticket for it with quantity 2 and a cancelled
     * one with quantity 1 ends at 9.
     */
    private fun calculateFreePlacesInSpecWagon(
        baggage: BookingConfirmationPassengersViewModel.Baggage?,
        baggageTicketsFromBook: List<BaggageTicket>?,
        baggageTicketsFromCancelBook: BaggageTicket?
    ): BookingConfirmationPassengersViewModel.Baggage? {
        // A passenger with no baggage block has nothing to adjust, so the null is passed straight
        // back.
        if (baggage == null)
            return baggage
        // With neither booked nor cancelled tickets there is nothing to count, and the baggage
        // comes back untouched.
        if (baggageTicketsFromBook == null && baggageTicketsFromCancelBook == null)
            return baggage

        // Each call subtracts again for every booked ticket passed in. Passing the same list twice
        // therefore lowers the count twice.
        baggageTicketsFromBook?.forEach { baggageTicket ->
            if (baggageTicket.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM) {
                baggage.baggageWagons?.find { baggageWagonModel ->
                    val number = baggageWagonModel.number
                    // Both car numbers are compared as integers, so "05" matches "5". A number
                    // that does not parse throws NumberFormatException. Wagons with a null number
                    // are skipped, and only the first matching wagon is changed.
                    number != null && Integer.parseInt(number) == Integer.parseInt(baggageTicket.baggage.carNumber)
                }?.let { baggageWagonModel ->
                    baggageWagonModel.freePlaceLeft =
                        baggageWagonModel.freePlaceLeft?.minus(baggageTicket.baggage.placeQuantity.toInt())
                }
            }
        }
        // The cancelled ticket is added back after the bookings are subtracted. A wagon whose
        // freePlaceLeft is null stays null in both steps because of the safe calls.
        if (baggageTicketsFromCancelBook != null) {
            if (baggageTicketsFromCancelBook.baggage.baggageType == Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM) {
                baggage.baggageWagons?.find { baggageWagonModel ->
                    val number = baggageWagonModel.number
                    number != null && Integer.parseInt(number) == Integer.parseInt(baggageTicketsFromCancelBook.baggage.carNumber)
                }?.let { baggageWagonModel ->
                    baggageWagonModel.freePlaceLeft =
                        baggageWagonModel.freePlaceLeft?.plus(baggageTicketsFromCancelBook.baggage.placeQuantity.toInt())
                }
            }
        }
        return baggage
    }

    /**
     * Writes one segment's baggage, pet and meal selections into the matching passenger view
     * models, then re-emits the passenger list and recomputes the price. segmentId 0 matches
     * passengerIdThere and fills the there blocks. segmentId 1 matches passengerIdBack and fills
     * the back blocks. Any other value matches nobody, yet the list is still re-emitted and the
     * price recalculated.
     */
    fun applyAdditionalServicesDataToPassenger(
        segmentId: Int,
        passengerId: Long,

        handyBaggagePreorderForSegment: HandyBaggagePreorder?,
        specBaggagePreorderForSegment: SpecBaggagePreorder?,
        petTransportationPreorderForSegment: PetTransportationPreorder?,

        handyBaggagePreorderItemForSegment: BaggagePreorderItem?,
        specBaggagePreorderItemForSegment: BaggagePreorderItem?,
        petTransportationPreorderItemForSegment: BaggagePreorderItem?,

        baggageTickets: List<BaggageTicket>?,
        baggageTicketsFromBookBaggage: List<BaggageTicket>?,
        baggageTicketsFromCancelBookBaggage: BaggageTicket?,

        mealsPrice: MealsMenuDomainEntity?,
        mealsPreorderItemForSegment: MealsPreorder?,
        mealsTickets: MealsTickets?
    ) {
        // The list is taken straight from the LiveData and its elements are edited in place; no
        // copy is made.
        var targetPassengerViewModels = getPassengersViewModels()
        // Passengers with allowBaggage false are skipped entirely, so they get neither baggage nor
        // meal data even when their id matches.
        targetPassengerViewModels?.forEach { passengerViewModel ->
            if (passengerViewModel.allowBaggage) {
                // An id counts only together with its segment: a match on passengerIdThere with
                // segmentId 1 does not qualify. As a result the else branch below is reached only
                // for segmentId 1.
                if ((passengerViewModel.passengerIdThere == passengerId && segmentId == 0) ||
                    passengerViewModel.passengerIdBack == passengerId && segmentId == 1
                ) {
                    if (segmentId == 0) {
                        // A missing there block is created empty first, so the assignments below
                        // have a target to write into.
                        if (passengerViewModel.baggageThere == null) {
                            passengerViewModel.baggageThere =
                                BookingConfirmationPassengersViewModel.Baggage()
                        }
                        // Every field is overwritten, including with null, so a null argument
                        // clears a selection made earlier for this segment.
                        passengerViewModel.baggageThere?.handyBaggagePreorder =
                            handyBaggagePreorderForSegment
                        passengerViewModel.baggageThere?.specBaggagePreorder =
                            specBaggagePreorderForSegment
                        passengerViewModel.baggageThere?.petTransportationPreorder =
                            petTransportationPreorderForSegment

                        passengerViewModel.baggageThere?.handyBaggagePreorderItem =
                            handyBaggagePreorderItemForSegment
                        passengerViewModel.baggageThere?.specBaggagePreorderItem =
                            specBaggagePreorderItemForSegment
                        passengerViewModel.baggageThere?.petTransportationPreorderItem =
                            petTransportationPreorderItemForSegment

                        // These tickets are stored before the free-place update, which reads only
                        // the separate booked and cancelled lists, not this one.
                        passengerViewModel.baggageThere?.baggageTickets = baggageTickets

                        //пересчитываем свободные места в вагонах: отнимаем купленное кол-во и прибавляем количество отмененных билетов
                        passengerViewModel.baggageThere = calculateFreePlacesInSpecWagon(
                            passengerViewModel.baggageThere,
                            baggageTicketsFromBookBaggage,
                            baggageTicketsFromCancelBookBaggage
                        )

                        // Meals follow the same pattern: the block is created if absent, then all
                        // three fields are replaced by the arguments.
                        if (passengerViewModel.mealsThere == null) {
                            passengerViewModel.mealsThere =
                                BookingConfirmationPassengersViewModel.Meals()
                        }
                        passengerViewModel.mealsThere?.mealsPrice = mealsPrice
                        passengerViewModel.mealsThere?.mealsPreorderItem =
                            mealsPreorderItemForSegment
                        passengerViewModel.mealsThere?.mealsTickets = mealsTickets

                    } else {
                        // Mirrors the branch above for the return leg, writing into the back
                        // blocks instead.
                        if (passengerViewModel.baggageBack == null) {
                            passengerViewModel.baggageBack =
                                BookingConfirmationPassengersViewModel.Baggage()
                        }
                        passengerViewModel.baggageBack?.handyBaggagePreorder =
                            handyBaggagePreorderForSegment
                        passengerViewModel.baggageBack?.specBaggagePreorder =
                            specBaggagePreorderForSegment
                        passengerViewModel.baggageBack?.petTransportationPreorder =
                            petTransportationPreorderForSegment

                        passengerViewModel.baggageBack?.handyBaggagePreorderItem =
                            handyBaggagePreorderItemForSegment
                        passengerViewModel.baggageBack?.specBaggagePreorderItem =
                            specBaggagePreorderItemForSegment
                        passengerViewModel.baggageBack?.petTransportationPreorderItem =
                            petTransportationPreorderItemForSegment

                        passengerViewModel.baggageBack?.baggageTickets = baggageTickets

                        //пересчитываем свободные места в вагонах: отнимаем купленное кол-во и прибавляем количество отмененных билетов
                        passengerViewModel.baggageBack = calculateFreePlacesInSpecWagon(
                            passengerViewModel.baggageBack,
                            baggageTicketsFromBookBaggage,
                            baggageTicketsFromCancelBookBaggage
                        )

                        if (passengerViewModel.mealsBack == null) {
                            passengerViewModel.mealsBack =
                                BookingConfirmationPassengersViewModel.Meals()
                        }
                        passengerViewModel.mealsBack?.mealsPrice = mealsPrice
                        passengerViewModel.mealsBack?.mealsPreorderItem =
                            mealsPreorderItemForSegment
                        passengerViewModel.mealsBack?.mealsTickets = mealsTickets
                    }
                }
            }
        }

        // Storing the same list again makes the LiveData notify observers. The edits above changed
        // only the elements, without any set call.
        setPassengersViewModels(targetPassengerViewModels)

        // The returned model is not used here; calculatePrice publishes it itself through
        // setPromoPrice.
        calculatePrice()
    }

    /**
     * Rebuilds the price model held in promoPriceData and returns it. It resets the three amount
     * groups to the base amounts, then adds each passenger's baggage and meal tickets, then
     * selected insurance, then the refund guarantee fee, and last the promo discount. It publishes
     * the result and reports the order total for analytics. If no model is stored yet, nothing is
     * added, null is stored again and null is returned.
     */
    fun calculatePrice(): BookingConfirmationPriceModel? {
        var promoPrice = getPromoPrice()

        // Without this step every call would pile the same tickets, insurance and fees onto the
        // previous totals. The base comes from bookingConfirmationViewModel; when that is null,
        // copy receives null.
        if (promoPrice != null) { //обнуляем уже накопленное, старое
            promoPrice.orderAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.orderAmounts)
            promoPrice.thereAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.thereAmounts)
            promoPrice.backAmounts = ServiceAmountsModel().copy(bookingConfirmationViewModel?.backAmounts)
        }

        var targetPassengerViewModels = getPassengersViewModels()

        // Every passenger contributes both legs. A leg whose baggage or meals block is null, or
        // that has no tickets, contributes nothing.
        targetPassengerViewModels?.forEach { passengerViewModel ->
            passengerViewModel.baggageThere?.let { baggageThere ->
                baggageThere.baggageTickets?.forEach {
                    if (it.baggage != null) {
                        if (promoPrice != null) {

                            // Only the three baggage types below are priced. Tickets of any other
                            // type, or with a null baggage, add nothing.
                            when (it.baggage.baggageType) {
                                Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                                    "EXTRA_HAND_LUGGAGE THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                    // Adding the ticket to the there bucket, the order-wide bucket
                                    // and the order total keeps the order figures equal to the sum
                                    // of both legs.
                                    promoPrice.thereAmounts.extraHandLuggage.add(it)
                                    promoPrice.orderAmounts.extraHandLuggage.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                                    "LUGGAGE_IN_BAGGAGE_ROOM THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                    promoPrice.thereAmounts.luggageInBaggageRoom.add(it)
                                    promoPrice.orderAmounts.luggageInBaggageRoom.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                                    "PET_TRANSPORTATION THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                    promoPrice.thereAmounts.petTransportation.add(it)
                                    promoPrice.orderAmounts.petTransportation.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }

            // Return-leg baggage goes through the same three types, landing in backAmounts instead
            // of thereAmounts.
            passengerViewModel.baggageBack?.let { baggageBack ->
                baggageBack.baggageTickets?.forEach {
                    if (it.baggage != null) {
                        if (promoPrice != null) {
                            when (it.baggage.baggageType) {
                                Baggage.BaggageTypeEnum.EXTRA_HAND_LUGGAGE -> {
                                    "EXTRA_HAND_LUGGAGE BACK for ${passengerViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                                    promoPrice.backAmounts.extraHandLuggage.add(it)
                                    promoPrice.orderAmounts.extraHandLuggage.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                Baggage.BaggageTypeEnum.LUGGAGE_IN_BAGGAGE_ROOM -> {
                                    "LUGGAGE_IN_BAGGAGE_ROOM BACK for ${passengerViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                                    promoPrice.backAmounts.luggageInBaggageRoom.add(it)
                                    promoPrice.orderAmounts.luggageInBaggageRoom.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                Baggage.BaggageTypeEnum.PET_TRANSPORTATION -> {
                                    "PET_TRANSPORTATION BACK for ${passengerViewModel.passengerIdBack} amount ${it.amount} fee ${it.fee}"
                                    promoPrice.backAmounts.petTransportation.add(it)
                                    promoPrice.orderAmounts.petTransportation.add(it)
                                    promoPrice.orderAmounts.total.add(it)
                                    promoPrice.orderAmounts.total.total.toString() ?: "null"
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }
            }

            // Meal tickets count only for breakfast, dinner and lunch, and all three go into the
            // single meals bucket. Any other meal time adds nothing.
            passengerViewModel.mealsThere?.mealsTickets?.mealsTickets?.forEach {
                if (it != null) {
                    if (promoPrice != null) {
                        when (it.meal.mealTime) {
                            Meal.MealTimeEnum.BREAKFAST -> {
                                "BREAKFAST THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.thereAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            Meal.MealTimeEnum.DINNER -> {
                                "DINNER THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.thereAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            Meal.MealTimeEnum.LUNCH -> {
                                "LUNCH THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.thereAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

            // Return-leg meals land in backAmounts.meals. The order-wide bucket and the total
            // receive them just as they do for the there leg.
            passengerViewModel.mealsBack?.mealsTickets?.mealsTickets?.forEach {
                if (it != null) {
                    if (promoPrice != null) {
                        when (it.meal.mealTime) {
                            Meal.MealTimeEnum.BREAKFAST -> {
                                "BREAKFAST THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.backAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            Meal.MealTimeEnum.DINNER -> {
                                "DINNER THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.backAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            Meal.MealTimeEnum.LUNCH -> {
                                "LUNCH THERE for ${passengerViewModel.passengerIdThere} amount ${it.amount} fee ${it.fee}"
                                promoPrice.backAmounts.meals.add(it)
                                promoPrice.orderAmounts.meals.add(it)
                                promoPrice.orderAmounts.total.add(it)
                                promoPrice.orderAmounts.total.total.toString() ?: "null"
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        // Each selected product adds its price. The helper reads the model back through
        // getPromoPrice, so it edits the same object as promoPrice here.
        getInsurance()?.forEach {
            if (it.isSelected) {
                setInsuranceInPriceModel(it.price)
            }
        }

        getGrantedRefund()?.let {
            // The segment count is the number of trip details, or 1 when that list or the view
            // model is null. An empty list gives 0, which leaves the order-level refund fee at 0.
            setGrantedRefundServiceFeeInPriceModel(it.grantedRefundPrice, bookingConfirmationViewModel?.tripDetailsViewModelList?.size?:1)
        }

        // The discount comes last, so it is taken off a total that already includes insurance and
        // the refund fee.
        if (getPromoCodeChecked()?.amountOfDiscount.defaultValueIfNull() > 0) {
            setDiscountInPriceModel(getPromoCodeChecked()?.amountOfDiscount!!)
        }

        // Stores the model once more, notifying observers again after the helpers already stored
        // it along the way.
        setPromoPrice(promoPrice)


        // Analytics receives the final order total, with defaultValueIfNull standing in when the
        // model or the total is missing.
        DataForAnalytics.setTotalPrice(promoPrice?.orderAmounts?.total?.total.defaultValueIfNull())
        return promoPrice
    }

    /**
     * Undoes a discount applied by setDiscountInPriceModel: the stored discount is added back to
     * totalFee and total, then cleared. Example: total 4500, totalFee 200 and discount 500 become
     * total 5000, totalFee 700 and no discount.
     */
    fun clearDiscountInPriceModel() {
        var promoPrice = getPromoPrice()
        // A missing model is replaced by an empty one just to reach the discount check. It is
        // stored only if execution gets past that check.
        if (promoPrice==null){
            promoPrice = BookingConfirmationPriceModel(ServiceAmountsModel(),ServiceAmountsModel(),ServiceAmountsModel())
        }
        // With no discount there is nothing to undo. Returning early here also stores nothing, so
        // observers are not notified.
        if (promoPrice.orderAmounts.total.discount == null) return
        // totalFee and total must be non-null whenever a discount is set, because the !! here
        // throws otherwise.
        promoPrice.orderAmounts.total.totalFee =
                promoPrice.orderAmounts.total.totalFee!! + promoPrice.orderAmounts.total.discount!!
        promoPrice.orderAmounts.total.total =
                promoPrice.orderAmounts.total.total!! + promoPrice.orderAmounts.total.discount!!
        // Clearing the discount lets setDiscountInPriceModel apply a new one; that method declines
        // while a positive discount is present.
        promoPrice.orderAmounts.total.discount = null
        setPromoPrice(promoPrice)
    }

    fun getAdditionalInfo(): List<AdditionalInfo>? {
        return getAdditionalInfoLiveData().value
    }

    /**
     * Like every get...LiveData here, this creates the holder on first call and writes its
     * default. MutableLiveData.setValue must run on the main thread, so the first call to any of
     * these getters must too.
     */
    fun getAdditionalInfoLiveData(): LiveData<List<AdditionalInfo>> {
        if (additionalInfoData == null) {
            additionalInfoData = MutableLiveData<List<AdditionalInfo>>()
            additionalInfoData?.value = null
        }
        return additionalInfoData!!
    }

    /**
     * Returns the plain field. Nothing observes it, so callers see a change only by calling again.
     */
    fun getBookingConfirmationViewModel(): BookingConfirmationViewModel? {
        return bookingConfirmationViewModel
    }

    fun getBottomsheetPayment(): Pair<BookingResultModel, String>? {
        return getBottomsheetPaymentLiveData().value
    }

    fun getBottomsheetPaymentError(): String? {
        return getBottomsheetPaymentErrorLiveData().value
    }

    fun getBottomsheetPaymentErrorLiveData(): LiveData<String> {
        if (bottomsheetPaymentErrorData == null) {
            bottomsheetPaymentErrorData = MutableLiveData<String>()
            bottomsheetPaymentErrorData?.value = null
        }
        return bottomsheetPaymentErrorData!!
    }

    fun getBottomsheetPaymentLiveData(): LiveData<Pair<BookingResultModel, String>> {
        if (bottomsheetPaymentData == null) {
            bottomsheetPaymentData = MutableLiveData<Pair<BookingResultModel, String>>()
            bottomsheetPaymentData?.value = null
        }
        return bottomsheetPaymentData!!
    }

    /**
     * Returns selected products whether or not they are booked; returns null when no insurance
     * list is stored.
     */
    fun getCheckedInsurance(): List<InsuranceProductUiEntity>? {
        return getInsurance()?.filter { it.isSelected }
    }

    /**
     * Narrows the list to selected products that are not yet booked.
     */
    fun getCheckedNotBookedInsurance(): List<InsuranceProductUiEntity>? {
        return getInsurance()?.filter { it.isSelected && !it.isBooked }
    }

    fun getClientContacts(): Pair<String, String>? {
        return getClientContactsLiveData().value
    }

    fun getClientContactsLiveData(): LiveData<Pair<String, String>> {
        if (clientContactsData == null) {
            clientContactsData = MutableLiveData<Pair<String, String>>()
            clientContactsData?.value = null
        }
        return clientContactsData!!
    }

    /**
     * Defaults to false rather than null, which the !! in isFromPaymentWithError relies on.
     */
    fun getFromPaymentWithErrorLiveData(): LiveData<Boolean> {
        if (fromPaymentWithErrorData == null) {
            fromPaymentWithErrorData = MutableLiveData<Boolean>()
            fromPaymentWithErrorData?.value = false
        }
        return fromPaymentWithErrorData!!
    }

    fun getGrantedRefund(): UfsGrantedRefund? {
        return getGrantedRefundLiveData().value
    }

    fun getGrantedRefundABError(): Boolean? {
        return getGrantedRefundABErrorLiveData().value
    }

    /**
     * Defaults to false, whereas the refund holder itself defaults to null.
     */
    fun getGrantedRefundABErrorLiveData(): LiveData<Boolean> {
        if (grantedRefundABErrorData == null) {
            grantedRefundABErrorData = MutableLiveData<Boolean>()
            grantedRefundABErrorData?.value = false
        }
        return grantedRefundABErrorData!!
    }

    fun getGrantedRefundLiveData(): LiveData<UfsGrantedRefund> {
        if (grantedRefundData == null) {
            grantedRefundData = MutableLiveData<UfsGrantedRefund>()
            grantedRefundData?.value = null
        }
        return grantedRefundData!!
    }

    fun getInsurance(): List<InsuranceProductUiEntity>? {
        return getInsuranceLiveData().value
    }

    fun getInsuranceIdsNeedToCancel(): List<Long>? {
        return getInsuranceIdsNeedToCancelLiveData().value
    }

    fun getInsuranceIdsNeedToCancelLiveData(): LiveData<List<Long>> {
        if (insuranceIdsNeedToCancelData == null) {
            insuranceIdsNeedToCancelData = MutableLiveData<List<Long>>()
            insuranceIdsNeedToCancelData?.value = null
        }
        return insuranceIdsNeedToCancelData!!
    }

    /**
     * Null means no list was stored; isInsurenceEnabled treats that the same as an empty list.
     */
    fun getInsuranceLiveData(): LiveData<List<InsuranceProductUiEntity>> {
        if (insuranceData == null) {
            insuranceData = MutableLiveData<List<InsuranceProductUiEntity>>()
            insuranceData?.value = null
        }
        return insuranceData!!
    }

    fun getNeedClearInsuranceView(): Boolean {
        return getNeedClearInsuranceViewLiveData().value ?: false
    }

    fun getNeedClearInsuranceViewLiveData(): LiveData<Boolean> {
        if (needClearInsuranceViewData == null) {
            needClearInsuranceViewData = MutableLiveData<Boolean>()
            needClearInsuranceViewData?.value = false
        }
        return needClearInsuranceViewData!!
    }

    fun getOpenInsuranceTermsProduct(): InsuranceProductUiEntity? {
        return getOpenInsuranceTermsProductLiveData().value
    }

    fun getOpenInsuranceTermsProductLiveData(): LiveData<InsuranceProductUiEntity> {
        if (openInsuranceTermsProductData == null) {
            openInsuranceTermsProductData = MutableLiveData<InsuranceProductUiEntity>()
            openInsuranceTermsProductData?.value = null
        }
        return openInsuranceTermsProductData!!
    }

    /**
     * applyAdditionalServicesDataToPassenger edits the elements of this list in place, so anyone
     * holding the list sees those changes before the next notification.
     */
    fun getPassengersViewModelLiveData(): LiveData<List<BookingConfirmationPassengersViewModel>> {
        if (passengersViewModelData == null) {
            passengersViewModelData = MutableLiveData<List<BookingConfirmationPassengersViewModel>>()
            passengersViewModelData?.value = null
        }
        return passengersViewModelData!!
    }

    fun getPassengersViewModels(): List<BookingConfirmationPassengersViewModel>? {
        return getPassengersViewModelLiveData().value
    }

    fun getPromoApplyedLiveData(): LiveData<Boolean> {
        if (promoApplyedData == null) {
            promoApplyedData = MutableLiveData<Boolean>()
            promoApplyedData?.value = false
        }
        return promoApplyedData!!
    }

    fun getPromoCodeChecked(): UfsPromoCode? {
        return getPromoCodeCheckedLiveData().value
    }

    /**
     * calculatePrice applies this code's amountOfDiscount only when it is above zero.
     */
    fun getPromoCodeCheckedLiveData(): LiveData<UfsPromoCode> {
        if (promoCodeCheckedData == null) {
            promoCodeCheckedData = MutableLiveData<UfsPromoCode>()
            promoCodeCheckedData?.value = null
        }
        return promoCodeCheckedData!!
    }

    fun getPromoPrice(): BookingConfirmationPriceModel? {
        return getPromoPriceLiveData().value
    }

    fun getPromoPriceLiveData(): LiveData<BookingConfirmationPriceModel> {
        if (promoPriceData == null) {
            promoPriceData = MutableLiveData<BookingConfirmationPriceModel>()
            promoPriceData?.value = null
        }
        return promoPriceData!!
    }

    fun getRegisterpaySuccessLiveData(): LiveData<Boolean> {
        if (registerpaySuccessData == null) {
            registerpaySuccessData = MutableLiveData<Boolean>()
            registerpaySuccessData?.value = false
        }
        return registerpaySuccessData!!
    }

    fun getSbpLink(): String {
        return getSbpLinkLiveData().value ?: ""
    }

    fun getSbpLinkLiveData(): LiveData<String> {
        if (sbpLinkData == null) {
            sbpLinkData = MutableLiveData<String>()
            sbpLinkData?.value = ""
        }
        return sbpLinkData!!
    }

    fun getShowAlphaProgress(): Boolean {
        return getShowAlphaProgressLiveData().value ?: false
    }

    fun getShowAlphaProgressLiveData(): LiveData<Boolean> {
        if (showAlphaProgressData == null) {
            showAlphaProgressData = MutableLiveData<Boolean>()
            showAlphaProgressData?.value = false
        }
        return showAlphaProgressData!!
    }

    fun getShowBookingCancelDialog(): Boolean {
        return getShowBookingCancelDialogLiveData().value ?: false
    }

    fun getShowBookingCancelDialogLiveData(): LiveData<Boolean> {
        if (showBookingCancelDialogData == null) {
            showBookingCancelDialogData = MutableLiveData<Boolean>()
            showBookingCancelDialogData?.value = false
        }
        return showBookingCancelDialogData!!
    }

    fun getShowInsuranceBookingError(): Boolean {
        return getShowInsuranceBookingErrorLiveData().value ?: false
    }

    fun getShowInsuranceBookingErrorLiveData(): LiveData<Boolean> {
        if (showInsuranceBookingErrorData == null) {
            showInsuranceBookingErrorData = MutableLiveData<Boolean>()
            showInsuranceBookingErrorData?.value = false
        }
        return showInsuranceBookingErrorData!!
    }

    fun getShowInsuranceTermsDialog(): Boolean {
        return getShowInsuranceTermsDialogLiveData().value ?: false
    }

    fun getShowInsuranceTermsDialogLiveData(): LiveData<Boolean> {
        if (showInsuranceTermsDialogData == null) {
            showInsuranceTermsDialogData = MutableLiveData<Boolean>()
            showInsuranceTermsDialogData?.value = false
        }
        return showInsuranceTermsDialogData!!
    }

    /**
     * The !! holds because the default is Pair(false, -1) and the setter accepts only a non-null
     * pair.
     */
    fun getShowPaymentErrorDialog(): Pair<Boolean, Int> {
        return getShowPaymentErrorDialogLiveData().value!!
    }

    fun getShowPaymentErrorDialogLiveData(): LiveData<Pair<Boolean, Int>> {
        if (showPaymentErrorDialogData == null) {
            showPaymentErrorDialogData = MutableLiveData<Pair<Boolean, Int>>()
            showPaymentErrorDialogData?.value = Pair(false, -1)
        }
        return showPaymentErrorDialogData!!
    }

    fun getShowPromoError(): String {
        return getShowPromoErrorLiveData().value ?: ""
    }

    fun getShowPromoErrorLiveData(): LiveData<String> {
        if (showPromoErrorData == null) {
            showPromoErrorData = MutableLiveData<String>()
            showPromoErrorData?.value = ""
        }
        return showPromoErrorData!!
    }

    fun getShowTransactionInfoErrorDialog(): Boolean {
        return getShowTransactionInfoErrorDialogLiveData().value ?: false
    }

    fun getShowTransactionInfoErrorDialogLiveData(): LiveData<Boolean> {
        if (showTransactionInfoErrorDialogData == null) {
            showTransactionInfoErrorDialogData = MutableLiveData<Boolean>()
            showTransactionInfoErrorDialogData?.value = false
        }
        return showTransactionInfoErrorDialogData!!
    }

    fun getShowUnsuccessPaymentDialog(): Boolean {
        return getShowUnsuccessPaymentDialogLiveData().value ?: false
    }

    fun getShowUnsuccessPaymentDialogLiveData(): LiveData<Boolean> {
        if (showUnsuccessPaymentDialogData == null) {
            showUnsuccessPaymentDialogData = MutableLiveData<Boolean>()
            showUnsuccessPaymentDialogData?.value = false
        }
        return showUnsuccessPaymentDialogData!!
    }

    /**
     * Non-null by construction: the default is false and the setter takes a non-null Boolean.
     */
    fun getSmallProgress(): Boolean {
        return getSmallProgressLiveData().value!!
    }

    fun getSmallProgressLiveData(): LiveData<Boolean> {
        if (smallProgressData == null) {
            smallProgressData = MutableLiveData<Boolean>()
            smallProgressData?.value = false
        }
        return smallProgressData!!
    }

    fun getThrowableError(): Throwable? {
        return getThrowableErrorLiveData().value
    }

    fun getThrowableErrorLiveData(): LiveData<Throwable> {
        if (throwableErrorData == null) {
            throwableErrorData = MutableLiveData<Throwable>()
            throwableErrorData?.value = null
        }
        return throwableErrorData!!
    }

    /**
     * Non-null because the default is 0 and setTimerMinutesLeft accepts only a non-null Int.
     */
    fun getTimerMinutesLeft(): Int {
        return getTimerMinutesLeftLiveData().value!!
    }

    fun getTimerMinutesLeftLiveData(): LiveData<Int> {
        if (timerMinutesLeftData == null) {
            timerMinutesLeftData = MutableLiveData<Int>()
            timerMinutesLeftData?.value = 0
        }
        return timerMinutesLeftData!!
    }

    /**
     * Same guarantee as the minutes getter: the default is 0 and the setter takes a non-null Int.
     */
    fun getTimerSecondsLeft(): Int {
        return getTimerSecondsLeftLiveData().value!!
    }

    fun getTimerSecondsLeftLiveData(): LiveData<Int> {
        if (timerSecondsLeftData == null) {
            timerSecondsLeftData = MutableLiveData<Int>()
            timerSecondsLeftData?.value = 0
        }
        return timerSecondsLeftData!!
    }

    /**
     * Reads STOPPED until setTimerState is called; the setter takes a non-null state, so the !!
     * holds.
     */
    fun getTimerState(): TimerState {
        return getTimerStateLiveData().value!!
    }

    fun getTimerStateLiveData(): LiveData<TimerState> {
        if (timerStateData == null) {
            timerStateData = MutableLiveData<TimerState>()
            timerStateData?.value = TimerState.STOPPED
        }
        return timerStateData!!
    }

    /**
     * Non-null because of the false default and a setter that takes a non-null Boolean.
     */
    fun getTransactionStatusProgress(): Boolean {
        return getTransactionStatusProgressLiveData().value!!
    }

    fun getTransactionStatusProgressLiveData(): LiveData<Boolean> {
        if (transactionStatusProgressData == null) {
            transactionStatusProgressData = MutableLiveData<Boolean>()
            transactionStatusProgressData?.value = false
        }
        return transactionStatusProgressData!!
    }

    fun getTripDetailsViewModelLiveData(): LiveData<List<BookingConfirmationTripDetailsViewModel>> {
        if (tripDetailsViewModelData == null) {
            tripDetailsViewModelData = MutableLiveData<List<BookingConfirmationTripDetailsViewModel>>()
            tripDetailsViewModelData?.value = null
        }
        return tripDetailsViewModelData!!
    }

    fun getTripDetailsViewModels(): List<BookingConfirmationTripDetailsViewModel>? {
        return getTripDetailsViewModelLiveData().value
    }

    /**
     * Hidden only when a promo is applied and the screen was reached from a payment error; any
     * other combination shows it. Example: applied true and from-error false gives true.
     */
    fun isApplyPromocodeVisible(): Boolean {
        return !isPromoApplyed() || !isFromPaymentWithError()
    }

    fun isFromPaymentWithError(): Boolean {
        return getFromPaymentWithErrorLiveData().value!!
    }

    /**
     * True only when an insurance list is stored and holds at least one product; a null list
     * counts as disabled.
     */
    fun isInsurenceEnabled(): Boolean {
        return !(getInsurance()?.isEmpty() ?: true)
    }

    /**
     * The !! relies on the false default and the non-null setter.
     */
    fun isPromoApplyed(): Boolean {
        return getPromoApplyedLiveData().value!!
    }

    fun isRegisterPaySuccess(): Boolean {
        return getRegisterpaySuccessLiveData().value!!
    }

    /**
     * The getters expose read-only LiveData, so every setter casts back to MutableLiveData to assign a value.
     */
    fun setAdditionalInfo(additionalInfo: List<AdditionalInfo>?) {
        (getAdditionalInfoLiveData() as MutableLiveData<List<AdditionalInfo>>).value = additionalInfo
    }

    /**
     * Replaces the base amounts used by calculatePrice but does not recalculate. A later call that
     * triggers calculatePrice picks the new amounts up.
     */
    fun setBookingConfirmationViewModel(bookingConfirmationViewModel: BookingConfirmationViewModel?) {
        this.bookingConfirmationViewModel = bookingConfirmationViewModel
    }

    fun setBottomsheetPayment(bottomsheetPayment: Pair<BookingResultModel, String>?) {
        (getBottomsheetPaymentLiveData() as MutableLiveData<Pair<BookingResultModel, String>>).value = bottomsheetPayment
    }

    fun setBottomsheetPaymentError(bottomsheetPaymentError: String?) {
        (getBottomsheetPaymentErrorLiveData() as MutableLiveData<String>).value = bottomsheetPaymentError
    }

    fun setClientContacts(clientContacts: Pair<String, String>?) {
        (getClientContactsLiveData() as MutableLiveData<Pair<String, String>>).value = clientContacts
    }

    /**
     * Takes the promo amount off the order totalFee and total and records it as the discount, but
     * only once: if a positive discount is already present, it returns without any change. The
     * arithmetic uses BigDecimal built from the exact double values, then converts back. Example:
     * total 5000, totalFee 700 and discount 500 give total 4500 and totalFee 200.
     */
    fun setDiscountInPriceModel(amountOfDiscount: Double) {
        var promoPrice = getPromoPrice()
        // With no model nothing is applied, yet null is still stored below, which notifies
        // observers.
        if (promoPrice != null) {
            if (promoPrice.orderAmounts.total.discount.defaultValueIfNull() > 0) return //скидка уже учтена

            promoPrice.orderAmounts.total.discount = amountOfDiscount
            // A null totalFee or total goes through defaultValueIfNull before the subtraction.
            promoPrice.orderAmounts.total.totalFee = BigDecimal(promoPrice.orderAmounts.total.totalFee.defaultValueIfNull()).subtract(BigDecimal(amountOfDiscount)).toDouble()
            promoPrice.orderAmounts.total.total = BigDecimal(promoPrice.orderAmounts.total.total.defaultValueIfNull()).subtract(BigDecimal(amountOfDiscount)).toDouble()


        }
        setPromoPrice(promoPrice)
    }

    fun setFromPaymentWithError(isFromPaymentWithError: Boolean) {
        (getFromPaymentWithErrorLiveData() as MutableLiveData<Boolean>).value = isFromPaymentWithError
    }

    /**
     * Storing a refund option recalculates the whole price, which adds its fee; storing null
     * recalculates without the fee.
     */
    fun setGrantedRefund(grantedRefund: UfsGrantedRefund?) {
        (getGrantedRefundLiveData() as MutableLiveData<UfsGrantedRefund>).value = grantedRefund
        calculatePrice()
    }

    fun setGrantedRefundABError(grantedABErrorRefund: Boolean?) {
        (getGrantedRefundABErrorLiveData() as MutableLiveData<Boolean>).value = grantedABErrorRefund
    }

    /**
     * Records the refund guarantee fee per leg and adds it once per segment to the order total.
     * Example: fee 150 with segmentCnt 2 sets there and back to 150, sets the order fee to 300 and
     * raises the total by 300; with segmentCnt 1 the back leg is not written and the order gets
     * 150. The leg fields are assigned, but the total grows on every call. The reset in
     * calculatePrice prevents double counting.
     */
    fun setGrantedRefundServiceFeeInPriceModel(grantedRefundServiceFee: Double?, segmentCnt: Int) {
        // A null fee returns before anything is stored, so observers are not notified.
        if (grantedRefundServiceFee == null) return
        var promoPrice = getPromoPrice()
        if (promoPrice != null) {

            promoPrice.thereAmounts.total.guaranteedFeeRefundService = grantedRefundServiceFee
            // Only a count of exactly 2 writes the back leg; any other count leaves the back leg
            // as it was.
            if (segmentCnt == 2) {
                promoPrice.backAmounts.total.guaranteedFeeRefundService = grantedRefundServiceFee
            }
            promoPrice.orderAmounts.total.guaranteedFeeRefundService = BigDecimal(grantedRefundServiceFee).multiply(BigDecimal(segmentCnt)).toDouble()


            promoPrice.orderAmounts.total.total = BigDecimal(promoPrice.orderAmounts.total.total.defaultValueIfNull()).add(BigDecimal(grantedRefundServiceFee).multiply(BigDecimal(segmentCnt))).toDouble()


        }
        setPromoPrice(promoPrice)
    }

    /**
     * Every change to the insurance list recalculates the price, because the selections feed
     * calculatePrice.
     */
    fun setInsurance(insurance: List<InsuranceProductUiEntity>?) {
        (getInsuranceLiveData() as MutableLiveData<List<InsuranceProductUiEntity>>).value = insurance
        calculatePrice()
    }

    fun setInsuranceIdsNeedToCancel(insuranceIdsNeedToCancel: List<Long>?) {
        (getInsuranceIdsNeedToCancelLiveData() as MutableLiveData<List<Long>>).value = insuranceIdsNeedToCancel
    }

    /**
     * Adds one insurance price to the there, back and order insurance amounts and to the order
     * total. Example: 300 raises each of the three insurance amounts by 300 and the order total by
     * 300. It adds rather than assigns, so outside calculatePrice's reset it builds on earlier
     * values.
     */
    fun setInsuranceInPriceModel(insuranceAmount: Double?) {
        // A null price is ignored without storing the model.
        if (insuranceAmount == null) return
        var promoPrice = getPromoPrice()
        if (promoPrice != null) {

            promoPrice.thereAmounts.insurances.amount = BigDecimal(promoPrice.thereAmounts.insurances.amount.defaultValueIfNull()).add(BigDecimal(insuranceAmount)).toDouble()

            promoPrice.backAmounts.insurances.amount = BigDecimal(promoPrice.backAmounts.insurances.amount.defaultValueIfNull()).add(BigDecimal(insuranceAmount)).toDouble()

            promoPrice.orderAmounts.insurances.amount = BigDecimal(promoPrice.orderAmounts.insurances.amount.defaultValueIfNull()).add(BigDecimal(insuranceAmount)).toDouble()

            promoPrice.orderAmounts.total.total = BigDecimal(promoPrice.orderAmounts.total.total.defaultValueIfNull()).add(BigDecimal(insuranceAmount)).toDouble()


        }
        setPromoPrice(promoPrice)
    }

    fun setNeedClearInsuranceView(needClearInsuranceView: Boolean) {
        (getNeedClearInsuranceViewLiveData() as MutableLiveData<Boolean>).value = needClearInsuranceView
    }

    fun setOpenInsuranceTermsProduct(openInsuranceTermsProduct: InsuranceProductUiEntity?) {
        (getOpenInsuranceTermsProductLiveData() as MutableLiveData<InsuranceProductUiEntity>).value = openInsuranceTermsProduct
    }

    /**
     * Accepts the same list instance that is already stored. setValue still notifies observers,
     * which applyAdditionalServicesDataToPassenger depends on.
     */
    fun setPassengersViewModels(passengersViewModels: List<BookingConfirmationPassengersViewModel>?) {
        (getPassengersViewModelLiveData() as MutableLiveData<List<BookingConfirmationPassengersViewModel>>).value = passengersViewModels
    }

    /**
     * Together with the from-payment-with-error flag, this decides isApplyPromocodeVisible.
     */
    fun setPromoApplyed(isPromoApplyed: Boolean) {
        (getPromoApplyedLiveData() as MutableLiveData<Boolean>).value = isPromoApplyed
    }

    fun setPromoCodeChecked(promoCodeChecked: UfsPromoCode?) {
        (getPromoCodeCheckedLiveData() as MutableLiveData<UfsPromoCode>).value = promoCodeChecked
    }

    /**
     * Every price helper calls this after mutating the model, and each call notifies observers.
     */
    fun setPromoPrice(promoPrice: BookingConfirmationPriceModel?) {
        (getPromoPriceLiveData() as MutableLiveData<BookingConfirmationPriceModel>).value = promoPrice
    }

    fun setRegisterPaySuccess(isRegisterPaySuccess: Boolean) {
        (getRegisterpaySuccessLiveData() as MutableLiveData<Boolean>).value = isRegisterPaySuccess
    }

    fun setSbpLink(sbpLink: String) {
        (getSbpLinkLiveData() as MutableLiveData<String>).value = sbpLink
    }

    fun setShowAlphaProgress(showAlphaProgress: Boolean) {
        (getShowAlphaProgressLiveData() as MutableLiveData<Boolean>).value = showAlphaProgress
    }

    fun setShowBookingCancelDialog(showBookingCancelDialog: Boolean) {
        (getShowBookingCancelDialogLiveData() as MutableLiveData<Boolean>).value = showBookingCancelDialog
    }

    fun setShowInsuranceBookingError(showInsuranceBookingError: Boolean) {
        (getShowInsuranceBookingErrorLiveData() as MutableLiveData<Boolean>).value = showInsuranceBookingError
    }

    fun setShowInsuranceTermsDialog(showInsuranceTermsDialog: Boolean) {
        (getShowInsuranceTermsDialogLiveData() as MutableLiveData<Boolean>).value = showInsuranceTermsDialog
    }

    fun setShowPaymentErrorDialog(showPaymentErrorDialog: Pair<Boolean, Int>) {
        (getShowPaymentErrorDialogLiveData() as MutableLiveData<Pair<Boolean, Int>>).value = showPaymentErrorDialog
    }

    fun setShowPromoError(showPromoError: String) {
        (getShowPromoErrorLiveData() as MutableLiveData<String>).value = showPromoError
    }

    fun setShowTransactionInfoErrorDialog(showTransactionInfoErrorDialog: Boolean) {
        (getShowTransactionInfoErrorDialogLiveData() as MutableLiveData<Boolean>).value = showTransactionInfoErrorDialog
    }

    fun setShowUnsuccessPaymentDialog(showUnsuccessPaymentDialog: Boolean) {
        (getShowUnsuccessPaymentDialogLiveData() as MutableLiveData<Boolean>).value = showUnsuccessPaymentDialog
    }

    fun setSmallProgress(smallProgress: Boolean) {
        (getSmallProgressLiveData() as MutableLiveData<Boolean>).value = smallProgress
    }

    fun setThrowableError(throwableError: Throwable?) {
        (getThrowableErrorLiveData() as MutableLiveData<Throwable>).value = throwableError
    }

    fun setTimerMinutesLeft(timerMinutesLeft: Int) {
        (getTimerMinutesLeftLiveData() as MutableLiveData<Int>).value = timerMinutesLeft
    }

    fun setTimerSecondsLeft(timerSecondsLeft: Int) {
        (getTimerSecondsLeftLiveData() as MutableLiveData<Int>).value = timerSecondsLeft
    }

    fun setTimerState(timerState: TimerState) {
        (getTimerStateLiveData() as MutableLiveData<TimerState>).value = timerState
    }

    fun setTransactionStatusProgress(transactionStatusProgress: Boolean) {
        (getTransactionStatusProgressLiveData() as MutableLiveData<Boolean>).value = transactionStatusProgress
    }

    /**
     * This is a separate holder from bookingConfirmationViewModel's trip list; calculatePrice
     * reads that other list for the segment count, not this one.
     */
    fun setTripDetailsViewModels(tripDetailsViewModels: List<BookingConfirmationTripDetailsViewModel>?) {
        (getTripDetailsViewModelLiveData() as MutableLiveData<List<BookingConfirmationTripDetailsViewModel>>).value = tripDetailsViewModels
    }
}
