/*
 * Keeps the per-trip choices of a booking-confirmation "additional services" screen and the
 * screen's own state: baggage tickets, handy baggage, special baggage, pet transportation, meal
 * menus and meal preorders, plus caption, button visibility, price status, progress and
 * apply-button flags. Observable values sit in MutableLiveData holders that are created lazily and
 * seeded with a default the first time their getter runs. Setters write through those same
 * getters, so a holder always exists before it is written. Preorder objects for handy baggage,
 * special baggage and pet transportation are plain fields that notify no observer. Meal selection
 * is stored as isSelected flags changed in place inside the held menus, which also notifies no
 * observer.
 */
package com.evvotia.common.view.stages.bookingconfirmation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.api18.model.BaggageTicket
import com.evvotia.common.api18.model.MealPreorderItem
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.api18.model.MealsTickets
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealsMenuDomainEntity
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageHandyView
import com.evvotia.common.view.stages.bookingconfirmation.view.BaggageSpecView
import com.evvotia.common.view.stages.bookingconfirmation.view.PetTransportationView

// A segmentId of 0 addresses the "There" trip, any other value the "Back" trip.
@Suppress("UNCHECKED_CAST")
class OrderAdditionalServicesViewModel : BaseViewModel() {

    /**
     * Each holder stays null until its getXxxLiveData method first runs, which creates it and
     * seeds its default; read and write them only through those getters, never directly.
     */
    private var backButtonVisibilityStateData: MutableLiveData<Int?>? = null
    private var baggageTicketsBackData: MutableLiveData<List<BaggageTicket>?>? = null
    private var baggageTicketsThereData: MutableLiveData<List<BaggageTicket>?>? = null
    private var captionTextData: MutableLiveData<String?>? = null
    private var closeButtonVisibilityStateData: MutableLiveData<Int?>? = null
    private var handyBaggagePreorderItemBackData: MutableLiveData<BaggagePreorderItem?>? = null
    private var handyBaggagePreorderItemThereData: MutableLiveData<BaggagePreorderItem?>? = null
    /**
     * Both flags start as false and are always written together; setHandyBaggageTypeForSegment
     * switches both at once.
     */
    private var isApplyBtnEnabledAndClickableData: MutableLiveData<Pair<Boolean, Boolean>?>? = null
    private var isInProgressData: MutableLiveData<Boolean?>? = null
    /**
     * Despite the name, these hold whole meal menus whose items carry isSelected flags; the
     * current meal selection lives inside these objects.
     */
    private var mealPriceBackData: MutableLiveData<MealsMenuDomainEntity?>? = null
    private var mealPriceThereData: MutableLiveData<MealsMenuDomainEntity?>? = null
    /**
     * Meal preorders are published again after every in-place edit to their item list, so
     * observers see each add or remove.
     */
    private var mealsPreorderBackData: MutableLiveData<MealsPreorder?>? = null
    private var mealsPreorderThereData: MutableLiveData<MealsPreorder?>? = null
    private var mealsTicketsBackData: MutableLiveData<MealsTickets?>? = null
    private var mealsTicketsThereData: MutableLiveData<MealsTickets?>? = null
    private var petTransportationPreorderItemBackData: MutableLiveData<BaggagePreorderItem?>? = null
    private var petTransportationPreorderItemThereData: MutableLiveData<BaggagePreorderItem?>? = null
    private var priceContainerVisibilityStateData: MutableLiveData<Int?>? = null
    private var priceStatusData: MutableLiveData<String?>? = null
    private var specBaggageErrorData: MutableLiveData<String?>? = null
    private var specBaggagePreorderItemBackData: MutableLiveData<BaggagePreorderItem?>? = null
    private var specBaggagePreorderItemThereData: MutableLiveData<BaggagePreorderItem?>? = null

    /**
     * Not LiveData, so changes reach no observer; created on demand by
     * setHandyBaggageTypeForSegment and setHandyBaggagePriceForSegment.
     */
    private var handyBaggagePreorderBack: BaggageHandyView.HandyBaggagePreorder? = null

    private var handyBaggagePreorderThere: BaggageHandyView.HandyBaggagePreorder? = null

    /**
     * Created on demand by setPetTransportationPriceForSegment and
     * setPetTransportationNameForSegment, or replaced whole by
     * setPetTransportationPreorderForSegment.
     */
    private var petTransportationPreorderBack: PetTransportationView.PetTransportationPreorder? = null

    private var petTransportationPreorderThere: PetTransportationView.PetTransportationPreorder? = null

    /**
     * Created on demand by any single-field special-baggage setter, or replaced whole by
     * setSpecBaggagePreorderForSegment.
     */
    private var specBaggagePreorderBack: BaggageSpecView.SpecBaggagePreorder? = null

    private var specBaggagePreorderThere: BaggageSpecView.SpecBaggagePreorder? = null

    /**
     * These private readers go through the lazy getters, so they never touch a missing holder;
     * they return null until a value is set.
     */
    private fun getBaggageTicketsBack(): List<BaggageTicket>? {
        return getBaggageTicketsBackLiveData().value
    }

    private fun getBaggageTicketsThere(): List<BaggageTicket>? {
        return getBaggageTicketsThereLiveData().value
    }

    private fun getMealPriceBack(): MealsMenuDomainEntity? {
        return getMealPriceBackLiveData().value
    }

    private fun getMealPriceThere(): MealsMenuDomainEntity? {
        return getMealPriceThereLiveData().value
    }

    private fun getMealsPreorderBack(): MealsPreorder? {
        return getMealsPreorderBackLiveData().value
    }

    private fun getMealsPreorderThere(): MealsPreorder? {
        return getMealsPreorderThereLiveData().value
    }

    private fun getMealsTicketsBack(): MealsTickets? {
        return getMealsTicketsBackLiveData().value
    }

    private fun getMealsTicketsThere(): MealsTickets? {
        return getMealsTicketsThereLiveData().value
    }

    /**
     * The cast back to MutableLiveData always holds because the lazy getter only ever stores
     * MutableLiveData; setValue must run on the main thread, as LiveData requires.
     */
    private fun setBaggageTicketsBack(baggageTicketsBack: List<BaggageTicket>?) {
        (this.getBaggageTicketsBackLiveData() as MutableLiveData).value = baggageTicketsBack
    }

    private fun setBaggageTicketsThere(baggageTicketsThere: List<BaggageTicket>?) {
        (this.getBaggageTicketsThereLiveData() as MutableLiveData).value = baggageTicketsThere
    }

    private fun setMealPriceBack(mealPriceBack: MealsMenuDomainEntity?) {
        (this.getMealPriceBackLiveData() as MutableLiveData).value = mealPriceBack
    }

    private fun setMealPriceThere(mealPriceThere: MealsMenuDomainEntity?) {
        (this.getMealPriceThereLiveData() as MutableLiveData).value = mealPriceThere
    }

    private fun setMealsPreorderBack(mealsPreorderBack: MealsPreorder?) {
        (this.getMealsPreorderBackLiveData() as MutableLiveData).value = mealsPreorderBack
    }

    private fun setMealsPreorderThere(mealsPreorderThere: MealsPreorder?) {
        (this.getMealsPreorderThereLiveData() as MutableLiveData).value = mealsPreorderThere
    }

    private fun setMealsTicketsBack(mealsTicketsBack: MealsTickets?) {
        (this.getMealsTicketsBackLiveData() as MutableLiveData).value = mealsTicketsBack
    }

    private fun setMealsTicketsThere(mealsTicketsThere: MealsTickets?) {
        (this.getMealsTicketsThereLiveData() as MutableLiveData).value = mealsTicketsThere
    }

    /**
     * Clears both the plain preorder and the observable item for the chosen trip, so observers of
     * the item LiveData receive null.
     */
    fun clearHandyBaggagePreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            this.handyBaggagePreorderThere = null
            this.setHandyBaggagePreorderItemThere(null)
        } else {
            this.handyBaggagePreorderBack = null
            this.setHandyBaggagePreorderItemBack(null)
        }
    }

    /**
     * Same two-step clear as for handy baggage: the plain preorder field and the observable pet
     * item both become null.
     */
    fun clearPetTransportationPreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            this.petTransportationPreorderThere = null
            this.setPetTransportationPreorderItemThere(null)
        } else {
            this.petTransportationPreorderBack = null
            this.setPetTransportationPreorderItemBack(null)
        }
    }

    /**
     * Clears isSelected on every menu item of the given meal time; items of other meal times keep
     * their flags. The map result is discarded and only the side effect counts. Example: with a
     * breakfast item and a lunch item selected, clearing BREAKFAST leaves the lunch item selected.
     * No LiveData emits, and nothing happens when no menu is held.
     */
    fun clearSelectedMealMenuAndPriceForSegment(
        segmentId: Int,
        mealTime: MealDomainEntity.MealTimeEnum
    ) {
        if (segmentId == 0) {
            this.getMealPriceThere()?.mealItems?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.map {
                    it?.isSelected = false
                }
        } else {
            this.getMealPriceBack()?.mealItems?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.map {
                    it?.isSelected = false
                }
        }
    }

    /**
     * Clears the plain special-baggage preorder and publishes null for the matching observable
     * item.
     */
    fun clearSpecBaggagePreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            this.specBaggagePreorderThere = null
            this.setSpecBaggagePreorderItemThere(null)
        } else {
            this.specBaggagePreorderBack = null
            this.setSpecBaggagePreorderItemBack(null)
        }
    }

    /**
     * Falls back to View.GONE, which is also the value the holder is seeded with.
     */
    fun getBackButtonVisibilityState(): Int {
        return getBackButtonVisibilityStateLiveData().value
            ?: View.GONE
    }

    /**
     * On first call, also stores the new holder in the field before setValue seeds GONE, and the
     * seeding runs on the caller's thread. Every later call returns the same instance, so
     * observers and setters share one holder.
     */
    fun getBackButtonVisibilityStateLiveData(): LiveData<Int?> {
        if (backButtonVisibilityStateData == null) {
            (MutableLiveData<Int?>().also {
                backButtonVisibilityStateData = it
            }).setValue(View.GONE)
        }
        return backButtonVisibilityStateData!!
    }

    fun getBaggageTicketsBackLiveData(): LiveData<List<BaggageTicket>?> {
        if (baggageTicketsBackData == null) {
            (MutableLiveData<List<BaggageTicket>?>().also {
                baggageTicketsBackData = it
            }).setValue(null)
        }
        return baggageTicketsBackData!!
    }

    /**
     * The inner return in the first branch leaves the method with the same value the if expression
     * would have yielded.
     */
    fun getBaggageTicketsForSegment(segmentId: Int): List<BaggageTicket>? {
        return if (segmentId == 0) {
            return this.getBaggageTicketsThere()
        } else this.getBaggageTicketsBack()
    }

    fun getBaggageTicketsThereLiveData(): LiveData<List<BaggageTicket>?> {
        if (baggageTicketsThereData == null) {
            (MutableLiveData<List<BaggageTicket>?>().also {
                baggageTicketsThereData = it
            }).setValue(null)
        }
        return baggageTicketsThereData!!
    }

    /**
     * An empty string is both the seed and the fallback, so callers never receive null.
     */
    fun getCaptionText(): String {
        return getCaptionTextLiveData().value
            ?: ""
    }

    fun getCaptionTextLiveData(): LiveData<String?> {
        if (captionTextData == null) {
            (MutableLiveData<String?>().also {
                captionTextData = it
            }).setValue("")
        }
        return captionTextData!!
    }

    /**
     * Unlike the back button, the close button defaults to View.VISIBLE.
     */
    fun getCloseButtonVisibilityState(): Int {
        return getCloseButtonVisibilityStateLiveData().value
            ?: View.VISIBLE
    }

    fun getCloseButtonVisibilityStateLiveData(): LiveData<Int?> {
        if (closeButtonVisibilityStateData == null) {
            (MutableLiveData<Int?>().also {
                closeButtonVisibilityStateData = it
            }).setValue(View.VISIBLE)
        }
        return closeButtonVisibilityStateData!!
    }

    /**
     * Returns null both when no preorder exists for the trip and when one exists without a fee.
     */
    fun getHandyBaggageFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere?.fee
        } else this.handyBaggagePreorderBack?.fee
    }

    /**
     * Returns the held object itself, so edits made through it change this state directly without
     * notifying anyone.
     */
    fun getHandyBaggagePreorderForSegment(segmentId: Int): BaggageHandyView.HandyBaggagePreorder? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere
        } else this.handyBaggagePreorderBack
    }

    fun getHandyBaggagePreorderItemBack(): BaggagePreorderItem? {
        return getHandyBaggagePreorderItemBackLiveData().value
    }

    fun getHandyBaggagePreorderItemBackLiveData(): LiveData<BaggagePreorderItem?> {
        if (handyBaggagePreorderItemBackData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                handyBaggagePreorderItemBackData = it
            }).setValue(null)
        }
        return handyBaggagePreorderItemBackData!!
    }

    /**
     * Reads the observable item, which is kept apart from the plain preorder returned by
     * getHandyBaggagePreorderForSegment.
     */
    fun getHandyBaggagePreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            return this.getHandyBaggagePreorderItemThere()
        } else this.getHandyBaggagePreorderItemBack()
    }

    fun getHandyBaggagePreorderItemThere(): BaggagePreorderItem? {
        return getHandyBaggagePreorderItemThereLiveData().value
    }

    fun getHandyBaggagePreorderItemThereLiveData(): LiveData<BaggagePreorderItem?> {
        if (handyBaggagePreorderItemThereData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                handyBaggagePreorderItemThereData = it
            }).setValue(null)
        }
        return handyBaggagePreorderItemThereData!!
    }

    /**
     * Returns null when no preorder exists or its price was set to null.
     */
    fun getHandyBaggagePriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere?.price
        } else this.handyBaggagePreorderBack?.price
    }

    /**
     * This is the value whose presence decides the apply-button state in
     * setHandyBaggageTypeForSegment.
     */
    fun getHandyBaggageTypeForSegment(segmentId: Int): Baggage.LuggageTypeEnum? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere?.baggageType
        } else this.handyBaggagePreorderBack?.baggageType
    }

    /**
     * Seeded with null; the menu arrives later through setMealsMenuAndPriceForSegment.
     */
    fun getMealPriceBackLiveData(): LiveData<MealsMenuDomainEntity?> {
        if (mealPriceBackData == null) {
            (MutableLiveData<MealsMenuDomainEntity?>().also {
                mealPriceBackData = it
            }).setValue(null)
        }
        return mealPriceBackData!!
    }

    fun getMealPriceThereLiveData(): LiveData<MealsMenuDomainEntity?> {
        if (mealPriceThereData == null) {
            (MutableLiveData<MealsMenuDomainEntity?>().also {
                mealPriceThereData = it
            }).setValue(null)
        }
        return mealPriceThereData!!
    }

    /**
     * Returns the menu object itself; flipping isSelected on its items changes the stored
     * selection.
     */
    fun getMealsMenuAndPriceForSegment(segmentId: Int): MealsMenuDomainEntity? {
        return if (segmentId == 0) {
            getMealPriceThere()
        } else getMealPriceBack()
    }

    fun getMealsPreorderBackLiveData(): LiveData<MealsPreorder?> {
        if (mealsPreorderBackData == null) {
            (MutableLiveData<MealsPreorder?>().also {
                mealsPreorderBackData = it
            }).setValue(null)
        }
        return mealsPreorderBackData!!
    }

    fun getMealsPreorderForSegment(segmentId: Int): MealsPreorder? {
        return if (segmentId == 0) {
            return this.getMealsPreorderThere()
        } else this.getMealsPreorderBack()
    }

    /**
     * Returns the first preorder item whose mealTime matches. The result is null when mealTime is
     * null, when the trip has no preorder, or when nothing matches.
     */
    fun getMealsPreorderItemForSegment(
        segmentId: Int,
        mealTime: MealPreorderItem.MealTimeEnum?
    ): MealPreorderItem? {
        if (mealTime != null) {
            if (segmentId == 0) return getMealsPreorderThere()?.mealItems?.find {
                it.mealTime == mealTime
            }
            return getMealsPreorderBack()?.mealItems?.find {
                it.mealTime == mealTime
            } as MealPreorderItem?
        }
        return null
    }

    /**
     * Returns the list held inside the preorder, so changes made to it bypass the LiveData
     * publish.
     */
    fun getMealsPreorderItemsForSegment(segmentId: Int): List<MealPreorderItem>? {
        return if (segmentId == 0) {
            this.getMealsPreorderThere()?.mealItems
        } else this.getMealsPreorderBack()?.mealItems
    }

    fun getMealsPreorderThereLiveData(): LiveData<MealsPreorder?> {
        if (mealsPreorderThereData == null) {
            (MutableLiveData<MealsPreorder?>().also {
                mealsPreorderThereData = it
            }).setValue(null)
        }
        return mealsPreorderThereData!!
    }

    /**
     * Seeded with null until setMealsTicketsForSegment stores tickets for the Back trip.
     */
    fun getMealsTicketsBackLiveData(): LiveData<MealsTickets?> {
        if (mealsTicketsBackData == null) {
            (MutableLiveData<MealsTickets?>().also {
                mealsTicketsBackData = it
            }).setValue(null)
        }
        return mealsTicketsBackData!!
    }

    /**
     * Dispatches to the There or Back holder the same way as the other ForSegment getters.
     */
    fun getMealsTicketsForSegment(segmentId: Int): MealsTickets? {
        return if (segmentId == 0) {
            return this.getMealsTicketsThere()
        } else this.getMealsTicketsBack()
    }

    fun getMealsTicketsThereLiveData(): LiveData<MealsTickets?> {
        if (mealsTicketsThereData == null) {
            (MutableLiveData<MealsTickets?>().also {
                mealsTicketsThereData = it
            }).setValue(null)
        }
        return mealsTicketsThereData!!
    }

    /**
     * Null when no pet preorder exists for the trip or its fee is unset.
     */
    fun getPetTransportationFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.petTransportationPreorderThere?.fee
        } else this.petTransportationPreorderBack?.fee
    }

    /**
     * Reads preorderItem.baggage.description, which is where setPetTransportationNameForSegment
     * writes it; any null link in that chain yields null.
     */
    fun getPetTransportationNameForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            this.petTransportationPreorderThere?.preorderItem?.baggage?.description
        } else this.petTransportationPreorderBack?.preorderItem?.baggage?.description
    }

    /**
     * Returns the live object, not a copy.
     */
    fun getPetTransportationPreorderForSegment(segmentId: Int): PetTransportationView.PetTransportationPreorder? {
        return if (segmentId == 0) {
            this.petTransportationPreorderThere
        } else this.petTransportationPreorderBack
    }

    fun getPetTransportationPreorderItemBack(): BaggagePreorderItem? {
        return getPetTransportationPreorderItemBackLiveData().value
    }

    fun getPetTransportationPreorderItemBackLiveData(): LiveData<BaggagePreorderItem?> {
        if (petTransportationPreorderItemBackData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                petTransportationPreorderItemBackData = it
            }).setValue(null)
        }
        return petTransportationPreorderItemBackData!!
    }

    /**
     * Reads the observable pet item, which is separate from the plain pet preorder field.
     */
    fun getPetTransportationPreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            return this.getPetTransportationPreorderItemThere()
        } else this.getPetTransportationPreorderItemBack()
    }

    fun getPetTransportationPreorderItemThere(): BaggagePreorderItem? {
        return getPetTransportationPreorderItemThereLiveData().value
    }

    fun getPetTransportationPreorderItemThereLiveData(): LiveData<BaggagePreorderItem?> {
        if (petTransportationPreorderItemThereData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                petTransportationPreorderItemThereData = it
            }).setValue(null)
        }
        return petTransportationPreorderItemThereData!!
    }

    /**
     * Null when no pet preorder exists or its price is unset.
     */
    fun getPetTransportationPriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.petTransportationPreorderThere?.price
        } else this.petTransportationPreorderBack?.price
    }

    /**
     * The price container starts hidden, with View.GONE as both the seed and the fallback.
     */
    fun getPriceContainerVisibilityState(): Int {
        return getPriceContainerVisibilityStateLiveData().value
            ?: View.GONE
    }

    fun getPriceContainerVisibilityStateLiveData(): LiveData<Int?> {
        if (priceContainerVisibilityStateData == null) {
            (MutableLiveData<Int?>().also {
                priceContainerVisibilityStateData = it
            }).setValue(View.GONE)
        }
        return priceContainerVisibilityStateData!!
    }

    /**
     * Seeded and defaulted to an empty string.
     */
    fun getPriceStatus(): String {
        return getPriceStatusLiveData().value
            ?: ""
    }

    fun getPriceStatusLiveData(): LiveData<String?> {
        if (priceStatusData == null) {
            (MutableLiveData<String?>().also {
                priceStatusData = it
            }).setValue("")
        }
        return priceStatusData!!
    }

    /**
     * Filters the menu to the meal time, then takes the first selected item's todayMeal. When
     * several items of that meal time are selected, the earliest in menu order wins. Returns null
     * if there is no menu or no item is selected.
     */
    fun getSelectedMealMenuAndPriceForSegment(
        segmentId: Int,
        mealTime: MealDomainEntity.MealTimeEnum
    ): MealDomainEntity? {
        return if (segmentId == 0) {
            return this.getMealPriceThere()?.mealItems?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.firstOrNull { it?.isSelected == true }?.todayMeal
        } else this.getMealPriceBack()?.mealItems?.filter { it?.todayMeal?.mealTime == mealTime }
            ?.firstOrNull { it?.isSelected == true }?.todayMeal
    }

    /**
     * Adds up the fee of every selected item, with unselected items counting 0.0; a null mealTime
     * means every meal time counts. Example: breakfast selected with fee 1.5, lunch selected with
     * fee 2.0, dinner unselected with fee 3.0 gives 3.5 for a null mealTime and 2.0 for LUNCH.
     * Returns 0.0 when no menu is held.
     */
    fun getSelectedMealMenuFeeForSegment(
        segmentId: Int,
        mealTime: MealDomainEntity.MealTimeEnum?
    ): Double {
        return if (segmentId == 0) {
            // A null fee on a selected item is passed through defaultValueIfNull before being
            // added.
            return this.getMealPriceThere()?.mealItems?.filter {
                if (mealTime != null) it?.todayMeal?.mealTime == mealTime else true
            }?.sumOf { if (it?.isSelected == true) it.todayMeal?.fee.defaultValueIfNull() else 0.0 }
                ?: 0.0
        } else {
            this.getMealPriceBack()?.mealItems?.filter {
                if (mealTime != null) it?.todayMeal?.mealTime == mealTime else true
            }
                ?.sumOf {
                    if (it?.isSelected == true) it.todayMeal?.fee.defaultValueIfNull() else 0.0
                } ?: 0.0
        }
    }

    /**
     * Works like the fee sum but adds each selected item's amount. Example: selected items with
     * amounts 10.0 and 4.0 give 14.0; a missing menu gives 0.0.
     */
    fun getSelectedMealMenuPriceForSegment(
        segmentId: Int,
        mealTime: MealDomainEntity.MealTimeEnum?
    ): Double {
        return if (segmentId == 0) {
            return this.getMealPriceThere()?.mealItems?.filter {
                if (mealTime != null) it?.todayMeal?.mealTime == mealTime else true
            }
                ?.sumOf { if (it?.isSelected == true) it.todayMeal?.amount.defaultValueIfNull() else 0.0 }
                ?: 0.0
        } else this.getMealPriceBack()?.mealItems?.filter {
            if (mealTime != null) it?.todayMeal?.mealTime == mealTime else true
        }
            ?.sumOf { if (it?.isSelected == true) it.todayMeal?.amount.defaultValueIfNull() else 0.0 }
            ?: 0.0
    }

    /**
     * Null when no special-baggage preorder exists or no description was set.
     */
    fun getSpecBaggageDescriptionForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.description
        } else this.specBaggagePreorderBack?.description
    }

    /**
     * Seeded and defaulted to an empty string, so the value reads as "no error" until
     * setSpecBaggageError writes one.
     */
    fun getSpecBaggageError(): String {
        return getSpecBaggageErrorLiveData().value
            ?: ""
    }

    fun getSpecBaggageErrorLiveData(): LiveData<String?> {
        if (specBaggageErrorData == null) {
            (MutableLiveData<String?>().also {
                specBaggageErrorData = it
            }).setValue("")
        }
        return specBaggageErrorData!!
    }

    /**
     * Null when no special-baggage preorder exists or its fee is unset.
     */
    fun getSpecBaggageFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.fee
        } else this.specBaggagePreorderBack?.fee
    }

    /**
     * Null when no preorder exists or no place quantity was set.
     */
    fun getSpecBaggagePlaceQuantityForSegment(segmentId: Int): Int? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.placeQuantity
        } else this.specBaggagePreorderBack?.placeQuantity
    }

    /**
     * Returns the held object itself, which setSpecBaggagePreorderForSegment may have replaced
     * whole.
     */
    fun getSpecBaggagePreorderForSegment(segmentId: Int): BaggageSpecView.SpecBaggagePreorder? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere
        } else this.specBaggagePreorderBack
    }

    fun getSpecBaggagePreorderItemBack(): BaggagePreorderItem? {
        return getSpecBaggagePreorderItemBackLiveData().value
    }

    fun getSpecBaggagePreorderItemBackLiveData(): LiveData<BaggagePreorderItem?> {
        if (specBaggagePreorderItemBackData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                specBaggagePreorderItemBackData = it
            }).setValue(null)
        }
        return specBaggagePreorderItemBackData!!
    }

    /**
     * Reads the observable special-baggage item, which is separate from the plain preorder field.
     */
    fun getSpecBaggagePreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            return this.getSpecBaggagePreorderItemThere()
        } else this.getSpecBaggagePreorderItemBack()
    }

    fun getSpecBaggagePreorderItemThere(): BaggagePreorderItem? {
        return getSpecBaggagePreorderItemThereLiveData().value
    }

    fun getSpecBaggagePreorderItemThereLiveData(): LiveData<BaggagePreorderItem?> {
        if (specBaggagePreorderItemThereData == null) {
            (MutableLiveData<BaggagePreorderItem?>().also {
                specBaggagePreorderItemThereData = it
            }).setValue(null)
        }
        return specBaggagePreorderItemThereData!!
    }

    fun getSpecBaggagePriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.price
        } else this.specBaggagePreorderBack?.price
    }

    /**
     * Null when no preorder exists or no wagon number was set.
     */
    fun getSpecBaggageWagonNumberForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.wagonNumber
        } else this.specBaggagePreorderBack?.wagonNumber
    }

    /**
     * The only special-baggage value whose setter accepts null.
     */
    fun getSpecBaggageWantedMoneyForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.specBaggagePreorderThere?.wantedMoney
        } else this.specBaggagePreorderBack?.wantedMoney
    }

    /**
     * Defaults to both flags false, matching the seed value.
     */
    fun isApplyBtnEnabledAndClickable(): Pair<Boolean, Boolean> {
        return isApplyBtnEnabledAndClickableLiveData().value
            ?: Pair(false, false)
    }

    /**
     * Lazily created and seeded with Pair(false, false), so the apply button starts disabled.
     */
    fun isApplyBtnEnabledAndClickableLiveData(): LiveData<Pair<Boolean, Boolean>?> {
        if (isApplyBtnEnabledAndClickableData == null) {
            (MutableLiveData<Pair<Boolean, Boolean>?>().also {
                isApplyBtnEnabledAndClickableData = it
            }).setValue(Pair(false, false))
        }
        return isApplyBtnEnabledAndClickableData!!
    }

    /**
     * Defaults to false, matching the seed.
     */
    fun isInProgress(): Boolean {
        return isInProgressLiveData().value
            ?: false
    }

    fun isInProgressLiveData(): LiveData<Boolean?> {
        if (isInProgressData == null) {
            (MutableLiveData<Boolean?>().also {
                isInProgressData = it
            }).setValue(false)
        }
        return isInProgressData!!
    }

    /**
     * Removes only the first item with a matching mealTime, so any further duplicates stay. It
     * then publishes the preorder again, so observers react even though the list changed in place.
     * When no preorder exists, null is published again. Nothing happens when mealTime is null.
     */
    fun removeMealsPreorderItemForSegment(
        segmentId: Int,
        mealTime: MealPreorderItem.MealTimeEnum?
    ) {
        if (mealTime != null) {
            if (segmentId == 0) {
                val preorder = getMealsPreorderThere()
                val foundMeal =
                    preorder?.mealItems?.find { it.mealTime == mealTime }
                // The safe call on preorder is needed because find on a null preorder already
                // produced null, yet the compiler still sees preorder as nullable here.
                if (foundMeal != null) preorder?.mealItems?.remove(foundMeal)
                this.setMealsPreorderThere(preorder)
            } else {
                val preorder = getMealsPreorderBack()
                val foundMeal =
                    preorder?.mealItems?.find { it.mealTime == mealTime }
                if (foundMeal != null) preorder?.mealItems?.remove(foundMeal)
                this.setMealsPreorderBack(preorder)
            }
        }
    }

    /**
     * The pair is stored as given; no check ties it to any selection state.
     */
    fun setApplyBtnEnabledAndClickable(isApplyBtnEnabledAndClickable: Pair<Boolean, Boolean>) {
        (this.isApplyBtnEnabledAndClickableLiveData() as MutableLiveData).value = isApplyBtnEnabledAndClickable
    }

    fun setBackButtonVisibilityState(backButtonVisibilityState: Int) {
        (this.getBackButtonVisibilityStateLiveData() as MutableLiveData).value = backButtonVisibilityState
    }

    /**
     * Passing null clears the tickets for that trip and notifies observers.
     */
    fun setBaggageTicketsForSegment(
        segmentId: Int,
        baggageTickets: List<BaggageTicket>?
    ) {
        if (segmentId == 0) {
            setBaggageTicketsThere(baggageTickets)
        } else setBaggageTicketsBack(baggageTickets)
    }

    fun setCaptionText(captionText: String) {
        (this.getCaptionTextLiveData() as MutableLiveData).value = captionText
    }

    fun setCloseButtonVisibilityState(closeButtonVisibilityState: Int) {
        (this.getCloseButtonVisibilityStateLiveData() as MutableLiveData).value = closeButtonVisibilityState
    }

    /**
     * The type and price setters run first on whatever preorder is currently held; the type setter
     * also switches the apply button. The field is then replaced by the passed object. The net
     * result is the passed preorder plus an apply-button state taken from its baggageType. Passing
     * null clears the field and disables the button.
     */
    fun setHandyBaggagePreorderForSegment(
        segmentId: Int,
        preorder: BaggageHandyView.HandyBaggagePreorder?
    ) {
        this.setHandyBaggageTypeForSegment(segmentId, preorder?.baggageType)
        this.setHandyBaggagePriceForSegment(segmentId, preorder?.price, preorder?.fee)
        if (segmentId == 0) {
            this.handyBaggagePreorderThere = preorder
        } else this.handyBaggagePreorderBack = preorder
    }

    fun setHandyBaggagePreorderItemBack(handyBaggagePreorderItemBack: BaggagePreorderItem?) {
        (this.getHandyBaggagePreorderItemBackLiveData() as MutableLiveData).value = handyBaggagePreorderItemBack
    }

    /**
     * Only publishes the observable item; the plain handy-baggage preorder is left unchanged.
     */
    fun setHandyBaggagePreorderItemForSegment(
        segmentId: Int,
        preorder: BaggagePreorderItem?
    ) {
        if (segmentId == 0) {
            this.setHandyBaggagePreorderItemThere(preorder)
        } else this.setHandyBaggagePreorderItemBack(preorder)
    }

    fun setHandyBaggagePreorderItemThere(handyBaggagePreorderItemThere: BaggagePreorderItem?) {
        (this.getHandyBaggagePreorderItemThereLiveData() as MutableLiveData).value = handyBaggagePreorderItemThere
    }

    /**
     * Creates an empty preorder if none is held, then overwrites both price and fee, including
     * with null.
     */
    fun setHandyBaggagePriceForSegment(segmentId: Int, price: Double?, fee: Double?) {
        if (segmentId == 0) {
            if (this.handyBaggagePreorderThere == null) this.handyBaggagePreorderThere =
                BaggageHandyView.HandyBaggagePreorder()
            this.handyBaggagePreorderThere!!.price = price
            this.handyBaggagePreorderThere!!.fee = fee
        } else {
            if (this.handyBaggagePreorderBack == null) this.handyBaggagePreorderBack =
                BaggageHandyView.HandyBaggagePreorder()
            this.handyBaggagePreorderBack!!.price = price
            this.handyBaggagePreorderBack!!.fee = fee
        }
    }

    /**
     * Besides storing the type, this sets the screen-wide apply button from this trip alone: a
     * non-null type gives (true, true) and null gives (false, false). Example: after There gets a
     * type, setting Back to null disables the button even though There still has one.
     */
    fun setHandyBaggageTypeForSegment(
        segmentId: Int,
        baggageType: Baggage.LuggageTypeEnum?
    ) {
        if (segmentId == 0) {
            if (this.handyBaggagePreorderThere == null) this.handyBaggagePreorderThere =
                BaggageHandyView.HandyBaggagePreorder()
            this.handyBaggagePreorderThere!!.baggageType = baggageType
        } else {
            if (this.handyBaggagePreorderBack == null) this.handyBaggagePreorderBack =
                BaggageHandyView.HandyBaggagePreorder()
            this.handyBaggagePreorderBack!!.baggageType = baggageType
        }
        if (baggageType != null) {
            this.setApplyBtnEnabledAndClickable(Pair(true, true))
        } else this.setApplyBtnEnabledAndClickable(Pair(false, false))
    }

    fun setInProgress(isInProgress: Boolean) {
        (this.isInProgressLiveData() as MutableLiveData).value = isInProgress
    }

    /**
     * Replaces the whole menu, so any selection flags set on the previous menu object are dropped
     * along with it.
     */
    fun setMealsMenuAndPriceForSegment(
        segmentId: Int,
        mealsMenu: MealsMenuDomainEntity?
    ) {
        if (segmentId == 0) {
            setMealPriceThere(mealsMenu)
        } else setMealPriceBack(mealsMenu)
    }

    /**
     * Stores the given preorder as is and notifies observers for that trip.
     */
    fun setMealsPreorderForSegment(segmentId: Int, preorder: MealsPreorder) {
        if (segmentId == 0) {
            setMealsPreorderThere(preorder)
        } else setMealsPreorderBack(preorder)
    }

    /**
     * Appends to the existing preorder, or to a new empty one, and publishes the result. No check
     * for an earlier item with the same mealTime is made here. If one exists,
     * getMealsPreorderItemForSegment returns whichever match comes first.
     */
    fun setMealsPreorderItemForSegment(
        segmentId: Int,
        mealPreorderItem: MealPreorderItem
    ) {
        if (segmentId == 0) {
            val preorder = this.getMealsPreorderThere() ?: MealsPreorder()
            preorder.addMealItemsItem(mealPreorderItem)
            this.setMealsPreorderThere(preorder)
        } else {
            val preorder = this.getMealsPreorderBack() ?: MealsPreorder()
            preorder.addMealItemsItem(mealPreorderItem)
            this.setMealsPreorderBack(preorder)
        }
    }

    /**
     * Passing null clears the meal tickets for that trip.
     */
    fun setMealsTicketsForSegment(
        segmentId: Int,
        mealsTickets: MealsTickets?
    ) {
        if (segmentId == 0) {
            setMealsTicketsThere(mealsTickets)
        } else setMealsTicketsBack(mealsTickets)
    }

    /**
     * Builds the chain preorder, then preorderItem, then a baggage typed PET_TRANSPORTATION, but
     * only for links that are missing; then it writes the description. If a preorderItem already
     * exists with a null baggage, the safe call skips the write and the name is not stored.
     */
    fun setPetTransportationNameForSegment(segmentId: Int, description: String) {
        if (segmentId == 0) {
            if (this.petTransportationPreorderThere == null) this.petTransportationPreorderThere =
                PetTransportationView.PetTransportationPreorder()
            if (this.petTransportationPreorderThere!!.preorderItem == null) this.petTransportationPreorderThere!!.preorderItem =
                BaggagePreorderItem().apply {
                    this.baggage = Baggage().apply {
                        baggageType = Baggage.BaggageTypeEnum.PET_TRANSPORTATION
                    }
                }
            this.petTransportationPreorderThere!!.preorderItem?.baggage?.description = description
        } else {
            if (this.petTransportationPreorderBack == null) this.petTransportationPreorderBack =
                PetTransportationView.PetTransportationPreorder()
            if (this.petTransportationPreorderBack!!.preorderItem == null) this.petTransportationPreorderBack!!.preorderItem =
                BaggagePreorderItem().apply {
                    this.baggage = Baggage().apply {
                        baggageType = Baggage.BaggageTypeEnum.PET_TRANSPORTATION
                    }
                }
            this.petTransportationPreorderBack!!.preorderItem?.baggage?.description = description
        }
    }

    /**
     * Price and fee are first written into the currently held preorder, then the field is replaced
     * by the passed object. Passing null leaves no pet preorder for the trip.
     */
    fun setPetTransportationPreorderForSegment(
        segmentId: Int,
        preorder: PetTransportationView.PetTransportationPreorder?
    ) {
        this.setPetTransportationPriceForSegment(segmentId, preorder?.price, preorder?.fee)
        if (segmentId == 0) {
            this.petTransportationPreorderThere = preorder
        } else this.petTransportationPreorderBack = preorder
    }

    fun setPetTransportationPreorderItemBack(petTransportationPreorderItemBack: BaggagePreorderItem?) {
        (this.getPetTransportationPreorderItemBackLiveData() as MutableLiveData).value = petTransportationPreorderItemBack
    }

    /**
     * Publishes the observable pet item only; the plain preorder field is left unchanged.
     */
    fun setPetTransportationPreorderItemForSegment(
        segmentId: Int,
        preorder: BaggagePreorderItem?
    ) {
        if (segmentId == 0) {
            this.setPetTransportationPreorderItemThere(preorder)
        } else this.setPetTransportationPreorderItemBack(preorder)
    }

    fun setPetTransportationPreorderItemThere(petTransportationPreorderItemThere: BaggagePreorderItem?) {
        (this.getPetTransportationPreorderItemThereLiveData() as MutableLiveData).value = petTransportationPreorderItemThere
    }

    /**
     * Creates an empty pet preorder if none is held, then overwrites price and fee, including with
     * null.
     */
    fun setPetTransportationPriceForSegment(segmentId: Int, price: Double?, fee: Double?) {
        if (segmentId == 0) {
            if (this.petTransportationPreorderThere == null) this.petTransportationPreorderThere =
                PetTransportationView.PetTransportationPreorder()
            this.petTransportationPreorderThere!!.price = price
            this.petTransportationPreorderThere!!.fee = fee
        } else {
            if (this.petTransportationPreorderBack == null) this.petTransportationPreorderBack =
                PetTransportationView.PetTransportationPreorder()
            this.petTransportationPreorderBack!!.price = price
            this.petTransportationPreorderBack!!.fee = fee
        }
    }

    fun setPriceContainerVisibilityState(priceContainerVisibilityState: Int) {
        (this.getPriceContainerVisibilityStateLiveData() as MutableLiveData).value = priceContainerVisibilityState
    }

    fun setPriceStatus(priceStatus: String) {
        (this.getPriceStatusLiveData() as MutableLiveData).value = priceStatus
    }

    /**
     * Matches the item by equality and flags only the first match. Other selected items of the
     * same meal time stay selected. The first of them in menu order is what
     * getSelectedMealMenuAndPriceForSegment returns, and all of them count in the fee and price
     * sums. No LiveData emits.
     */
    fun setSelectedMealMenuAndPriceForSegment(
        segmentId: Int,
        mealsMenuItemDomainEntity: MealsMenuItemDomainEntity
    ) {
        if (segmentId == 0) {
            this.getMealPriceThere()?.mealItems?.find { it == mealsMenuItemDomainEntity }?.isSelected = true
        } else {
            this.getMealPriceBack()?.mealItems?.find { it == mealsMenuItemDomainEntity }?.isSelected = true
        }
    }

    /**
     * Creates an empty special-baggage preorder if none is held, then sets its description.
     */
    fun setSpecBaggageDescriptionForSegment(segmentId: Int, description: String) {
        if (segmentId == 0) {
            if (this.specBaggagePreorderThere == null) this.specBaggagePreorderThere =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderThere!!.description = description
        } else {
            if (this.specBaggagePreorderBack == null) this.specBaggagePreorderBack =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderBack!!.description = description
        }
    }

    /**
     * Observers receive each error string, including an empty one.
     */
    fun setSpecBaggageError(specBaggageError: String) {
        (this.getSpecBaggageErrorLiveData() as MutableLiveData).value = specBaggageError
    }

    /**
     * Creates the preorder on demand, like the other special-baggage setters.
     */
    fun setSpecBaggagePlaceQuantityForSegment(segmentId: Int, placeQuantity: Int) {
        if (segmentId == 0) {
            if (this.specBaggagePreorderThere == null) this.specBaggagePreorderThere =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderThere!!.placeQuantity = placeQuantity
        } else {
            if (this.specBaggagePreorderBack == null) this.specBaggagePreorderBack =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderBack!!.placeQuantity = placeQuantity
        }
    }

    /**
     * Copies the passed object's non-null fields into the held preorder through the single-field
     * setters, then replaces the field with the passed object. The final state is the passed
     * object itself, null fields included. Passing null creates an empty preorder through the
     * price setter and then sets the field to null.
     */
    fun setSpecBaggagePreorderForSegment(
        segmentId: Int,
        preorder: BaggageSpecView.SpecBaggagePreorder?
    ) {
        this.setSpecBaggagePriceForSegment(segmentId, preorder?.price, preorder?.fee)
        preorder?.placeQuantity?.let { this.setSpecBaggagePlaceQuantityForSegment(segmentId, it) }
        preorder?.description?.let { this.setSpecBaggageDescriptionForSegment(segmentId, it) }
        preorder?.wantedMoney?.let { this.setSpecBaggageWantedMoneyForSegment(segmentId, it) }
        preorder?.wagonNumber?.let { this.setSpecBaggageWagonNumberForSegment(segmentId, it) }
        if (segmentId == 0) {
            this.specBaggagePreorderThere = preorder
        } else this.specBaggagePreorderBack = preorder
    }

    fun setSpecBaggagePreorderItemBack(specBaggagePreorderItemBack: BaggagePreorderItem?) {
        (this.getSpecBaggagePreorderItemBackLiveData() as MutableLiveData).value = specBaggagePreorderItemBack
    }

    /**
     * Publishes the observable item only; the plain special-baggage preorder is left unchanged.
     */
    fun setSpecBaggagePreorderItemForSegment(
        segmentId: Int,
        preorder: BaggagePreorderItem?
    ) {
        if (segmentId == 0) {
            this.setSpecBaggagePreorderItemThere(preorder)
        } else this.setSpecBaggagePreorderItemBack(preorder)
    }

    fun setSpecBaggagePreorderItemThere(specBaggagePreorderItemThere: BaggagePreorderItem?) {
        (this.getSpecBaggagePreorderItemThereLiveData() as MutableLiveData).value = specBaggagePreorderItemThere
    }

    /**
     * Uses when instead of if, but keeps the same rule: 0 means There, and any other value means
     * Back.
     */
    fun setSpecBaggagePriceForSegment(segmentId: Int, price: Double?, fee: Double?) {
        when (segmentId) {
            0 -> {
                if (this.specBaggagePreorderThere == null) this.specBaggagePreorderThere =
                    BaggageSpecView.SpecBaggagePreorder()
                this.specBaggagePreorderThere!!.price = price
                this.specBaggagePreorderThere!!.fee = fee
            }
            else -> {
                if (this.specBaggagePreorderBack == null) this.specBaggagePreorderBack =
                    BaggageSpecView.SpecBaggagePreorder()
                this.specBaggagePreorderBack!!.price = price
                this.specBaggagePreorderBack!!.fee = fee
            }
        }
    }

    /**
     * Creates the preorder on demand, then stores the wagon number.
     */
    fun setSpecBaggageWagonNumberForSegment(segmentId: Int, wagonNumber: String) {
        if (segmentId == 0) {
            if (this.specBaggagePreorderThere == null) this.specBaggagePreorderThere =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderThere!!.wagonNumber = wagonNumber
        } else {
            if (this.specBaggagePreorderBack == null) this.specBaggagePreorderBack =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderBack!!.wagonNumber = wagonNumber
        }
    }

    /**
     * Accepts null, so this setter can also clear the value, while creating the preorder if none
     * is held.
     */
    fun setSpecBaggageWantedMoneyForSegment(segmentId: Int, wantedMoney: Double?) {
        if (segmentId == 0) {
            if (this.specBaggagePreorderThere == null) this.specBaggagePreorderThere =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderThere!!.wantedMoney = wantedMoney
        } else {
            if (this.specBaggagePreorderBack == null) this.specBaggagePreorderBack =
                BaggageSpecView.SpecBaggagePreorder()
            this.specBaggagePreorderBack!!.wantedMoney = wantedMoney
        }
    }
}
