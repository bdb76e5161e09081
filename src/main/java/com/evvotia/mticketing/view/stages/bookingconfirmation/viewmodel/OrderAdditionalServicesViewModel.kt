/*
 * Holds the state of an additional-services step of booking for two trip segments. It keeps
 * baggage tickets, meal menus with per-item selection flags, meal preorders, and handy, special
 * and pet baggage preorders, along with screen flags such as button visibility, caption, price
 * status and progress. Every method taking segmentId sends 0 to the "There" slot and any other
 * value to the "Back" slot. Observable values live in MutableLiveData that its getter creates
 * lazily and seeds with a default, while the baggage preorder objects are plain fields whose
 * changes notify no observer. The setters go through LiveData.setValue, so they must be called on
 * the main thread.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.api18.model.BaggagePreorderItem
import com.evvotia.mticketing.api18.model.BaggageTicket
import com.evvotia.mticketing.api18.model.MealPreorderItem
import com.evvotia.mticketing.api18.model.MealsPreorder
import com.evvotia.mticketing.api18.model.MealsTickets
import com.evvotia.mticketing.entity.meals.MealDomainEntity
import com.evvotia.mticketing.entity.meals.MealsMenuDomainEntity
import com.evvotia.mticketing.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.BaggageHandyView
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.BaggageSpecView
import com.evvotia.mticketing.view.stages.bookingconfirmation.view.PetTransportationView

class OrderAdditionalServicesViewModel: BaseViewModel() {

    /**
     * Backing fields stay null until the matching ...LiveData getter first runs. Read them only
     * through those getters so that the default value gets seeded.
     */
    private var backButtonVisibilityStateData: MutableLiveData<Int>? = null
    private var baggageTicketsBackData: MutableLiveData<List<BaggageTicket>>? = null
    private var baggageTicketsThereData: MutableLiveData<List<BaggageTicket>>? = null
    private var captionTextData: MutableLiveData<String>? = null
    private var closeButtonVisibilityStateData: MutableLiveData<Int>? = null
    /**
     * Plain field, unlike the ...PreorderItem LiveData next to it. Replacing it or changing its
     * fields reaches no observer.
     */
    private var handyBaggagePreorderBack: BaggageHandyView.HandyBaggagePreorder? = null
    private var handyBaggagePreorderItemBackData: MutableLiveData<BaggagePreorderItem>? = null
    private var handyBaggagePreorderItemThereData: MutableLiveData<BaggagePreorderItem>? = null
    private var handyBaggagePreorderThere: BaggageHandyView.HandyBaggagePreorder? = null
    /**
     * By its name, the first element means enabled and the second clickable. Within this class
     * both are always set to the same value.
     */
    private var isApplyBtnEnabledAndClickableData: MutableLiveData<Pair<Boolean, Boolean>>? = null
    private var isInProgressData: MutableLiveData<Boolean>? = null
    private var mealPriceBackData: MutableLiveData<MealsMenuDomainEntity>? = null
    private var mealPriceThereData: MutableLiveData<MealsMenuDomainEntity>? = null
    private var mealsPreorderBackData: MutableLiveData<MealsPreorder>? = null
    private var mealsPreorderThereData: MutableLiveData<MealsPreorder>? = null
    private var mealsTicketsBackData: MutableLiveData<MealsTickets>? = null
    private var mealsTicketsThereData: MutableLiveData<MealsTickets>? = null
    private var petTransportationPreorderBack: PetTransportationView.PetTransportationPreorder? = null
    private var petTransportationPreorderItemBackData: MutableLiveData<BaggagePreorderItem>? = null
    private var petTransportationPreorderItemThereData: MutableLiveData<BaggagePreorderItem>? = null
    private var petTransportationPreorderThere: PetTransportationView.PetTransportationPreorder? = null
    private var priceContainerVisibilityStateData: MutableLiveData<Int>? = null
    private var priceStatusData: MutableLiveData<String>? = null
    private var specBaggageErrorData: MutableLiveData<String>? = null
    private var specBaggagePreorderBack: BaggageSpecView.SpecBaggagePreorder? = null
    private var specBaggagePreorderItemBackData: MutableLiveData<BaggagePreorderItem>? = null
    private var specBaggagePreorderItemThereData: MutableLiveData<BaggagePreorderItem>? = null
    private var specBaggagePreorderThere: BaggageSpecView.SpecBaggagePreorder? = null

    /**
     * Private read shortcuts over the LiveData. The first read also creates and seeds that
     * LiveData, so each returns null until a setter stores something.
     */
    private val baggageTicketsBack: List<BaggageTicket>?
        get() = baggageTicketsBackLiveData.value
    private val baggageTicketsThere: List<BaggageTicket>?
        get() = baggageTicketsThereLiveData.value
    private val mealPriceBack: MealsMenuDomainEntity?
        get() = mealPriceBackLiveData.value
    private val mealPriceThere: MealsMenuDomainEntity?
        get() = mealPriceThereLiveData.value
    private val mealsPreorderBack: MealsPreorder?
        get() = mealsPreorderBackLiveData.value
    private val mealsPreorderThere: MealsPreorder?
        get() = mealsPreorderThereLiveData.value
    private val mealsTicketsBack: MealsTickets?
        get() = mealsTicketsBackLiveData.value
    private val mealsTicketsThere: MealsTickets?
        get() = mealsTicketsThereLiveData.value

    /**
     * The cast holds because each ...LiveData getter hands out its MutableLiveData backing field
     * typed as LiveData. The same pattern is used by every setter below.
     */
    private fun setBaggageTicketsBack(baggageTicketsBack: List<BaggageTicket>?) {
        (baggageTicketsBackLiveData as MutableLiveData<List<BaggageTicket>>).value = baggageTicketsBack
    }

    private fun setBaggageTicketsThere(baggageTicketsThere: List<BaggageTicket>?) {
        (baggageTicketsThereLiveData as MutableLiveData<List<BaggageTicket>>).value = baggageTicketsThere
    }

    private fun setMealPriceBack(mealPriceBack: MealsMenuDomainEntity?) {
        (mealPriceBackLiveData as MutableLiveData<MealsMenuDomainEntity>).value = mealPriceBack
    }

    private fun setMealPriceThere(mealPriceThere: MealsMenuDomainEntity?) {
        (mealPriceThereLiveData as MutableLiveData<MealsMenuDomainEntity>).value = mealPriceThere
    }

    private fun setMealsPreorderBack(mealsPreorderBack: MealsPreorder?) {
        (mealsPreorderBackLiveData as MutableLiveData<MealsPreorder>).value = mealsPreorderBack
    }

    private fun setMealsPreorderThere(mealsPreorderThere: MealsPreorder?) {
        (mealsPreorderThereLiveData as MutableLiveData<MealsPreorder>).value = mealsPreorderThere
    }

    private fun setMealsTicketsBack(mealsTicketsBack: MealsTickets?) {
        (mealsTicketsBackLiveData as MutableLiveData<MealsTickets>).value = mealsTicketsBack
    }

    private fun setMealsTicketsThere(mealsTicketsThere: MealsTickets?) {
        (mealsTicketsThereLiveData as MutableLiveData<MealsTickets>).value = mealsTicketsThere
    }

    /**
     * Drops both the handy preorder object and the observable preorder item for the slot. The
     * apply button pair set by setHandyBaggageTypeForSegment is left as it is.
     */
    fun clearHandyBaggagePreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            handyBaggagePreorderThere = null
            setHandyBaggagePreorderItemThere(null)
        } else {
            handyBaggagePreorderBack = null
            setHandyBaggagePreorderItemBack(null)
        }
    }

    fun clearPetTransportationPreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            petTransportationPreorderThere = null
            setPetTransportationPreorderItemThere(null)
        } else {
            petTransportationPreorderBack = null
            setPetTransportationPreorderItemBack(null)
        }
    }

    /**
     * Clears the flag on every menu item of the slot whose todayMeal has this meal time, not just
     * the first one, and leaves other meal times alone. Flags change in place on the stored menu,
     * so mealPrice...LiveData observers are not notified. Nothing happens when no menu is stored.
     */
    fun clearSelectedMealMenuAndPriceForSegment(segmentId: Int, mealTime: MealDomainEntity.MealTimeEnum) {
        if (segmentId == 0) {
            this.mealPriceThere?.mealItems
                ?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.forEach { it?.isSelected = false }
        } else {
            this.mealPriceBack?.mealItems
                ?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.forEach { it?.isSelected = false }
        }
    }

    fun clearSpecBaggagePreorderForSegment(segmentId: Int) {
        if (segmentId == 0) {
            specBaggagePreorderThere = null
            setSpecBaggagePreorderItemThere(null)
        } else {
            specBaggagePreorderBack = null
            setSpecBaggagePreorderItemBack(null)
        }
    }

    val backButtonVisibilityState: Int
        get() = backButtonVisibilityStateLiveData.value ?: View.GONE

    /**
     * Lazy creation seeds View.GONE, so an observer attached on first access gets GONE at once
     * instead of waiting for a setter.
     */
    val backButtonVisibilityStateLiveData: LiveData<Int>
        get() {
            if(backButtonVisibilityStateData == null) {
                backButtonVisibilityStateData = MutableLiveData()
                backButtonVisibilityStateData?.setValue(View.GONE)
            }
            // The !! cannot fail here, since the field was just assigned and nothing in this class
            // resets it to null.
            return backButtonVisibilityStateData!!
        }

    /**
     * Seeding with null still counts as a set value in LiveData, so an observer attaching here is
     * called once with null and must handle it.
     */
    val baggageTicketsBackLiveData: LiveData<List<BaggageTicket>>
        get() {
            if(baggageTicketsBackData == null) {
                baggageTicketsBackData = MutableLiveData()
                baggageTicketsBackData?.setValue(null)
            }
            return baggageTicketsBackData!!
        }

    /**
     * Example: segmentId 0 returns the "There" list, while 1, 2 or even -1 all return the "Back"
     * list.
     */
    fun getBaggageTicketsForSegment(segmentId: Int): List<BaggageTicket>? {
        return if (segmentId == 0) {
            baggageTicketsThere
        } else {
            baggageTicketsBack
        }
    }

    val baggageTicketsThereLiveData: LiveData<List<BaggageTicket>>
        get() {
            if(baggageTicketsThereData == null) {
                baggageTicketsThereData = MutableLiveData()
                baggageTicketsThereData?.setValue(null)
            }
            return baggageTicketsThereData!!
        }

    val captionText: String
        get() = captionTextLiveData.value ?: ""

    /**
     * Seeded with an empty string, which matches the fallback used by captionText.
     */
    val captionTextLiveData: LiveData<String>
        get() {
            if(captionTextData == null) {
                captionTextData = MutableLiveData()
                captionTextData?.setValue("")
            }
            return captionTextData!!
        }

    /**
     * Unlike the back button and the price container, the close button starts VISIBLE.
     */
    val closeButtonVisibilityState: Int
        get() = closeButtonVisibilityStateLiveData.value ?: View.VISIBLE

    val closeButtonVisibilityStateLiveData: LiveData<Int>
        get() {
            if(closeButtonVisibilityStateData == null) {
                closeButtonVisibilityStateData = MutableLiveData()
                closeButtonVisibilityStateData?.setValue(View.VISIBLE)
            }
            return closeButtonVisibilityStateData!!
        }

    /**
     * Returns null both when no handy preorder is stored for the slot and when its fee is unset,
     * and callers cannot tell the two apart.
     */
    fun getHandyBaggageFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere?.fee
        } else {
            this.handyBaggagePreorderBack?.fee
        }
    }

    /**
     * Returns the stored instance itself. Changing its fields changes this view model's state
     * without any LiveData notification.
     */
    fun getHandyBaggagePreorderForSegment(segmentId: Int): BaggageHandyView.HandyBaggagePreorder? {
        return if (segmentId == 0) {
            this.handyBaggagePreorderThere
        } else {
            this.handyBaggagePreorderBack
        }
    }

    val handyBaggagePreorderItemBack: BaggagePreorderItem?
        get() = handyBaggagePreorderItemBackLiveData.value

    val handyBaggagePreorderItemBackLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(handyBaggagePreorderItemBackData == null) {
                handyBaggagePreorderItemBackData = MutableLiveData()
                handyBaggagePreorderItemBackData?.setValue(null)
            }
            return handyBaggagePreorderItemBackData!!
        }

    /**
     * This is the LiveData-backed BaggagePreorderItem, separate from the HandyBaggagePreorder
     * returned by getHandyBaggagePreorderForSegment. Different methods set them, so the two can
     * diverge.
     */
    fun getHandyBaggagePreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            handyBaggagePreorderItemThere
        } else {
            handyBaggagePreorderItemBack
        }
    }

    val handyBaggagePreorderItemThere: BaggagePreorderItem?
        get() = handyBaggagePreorderItemThereLiveData.value

    val handyBaggagePreorderItemThereLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(handyBaggagePreorderItemThereData == null) {
                handyBaggagePreorderItemThereData = MutableLiveData()
                handyBaggagePreorderItemThereData?.setValue(null)
            }
            return handyBaggagePreorderItemThereData!!
        }

    fun getHandyBaggagePriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            handyBaggagePreorderThere?.price
        } else {
            handyBaggagePreorderBack?.price
        }
    }

    /**
     * Null when nothing is stored, and also after setHandyBaggageTypeForSegment was called with a
     * null type.
     */
    fun getHandyBaggageTypeForSegment(segmentId: Int): Baggage.LuggageTypeEnum? {
        return if (segmentId == 0) {
            handyBaggagePreorderThere?.baggageType
        } else {
            handyBaggagePreorderBack?.baggageType
        }
    }

    val mealPriceBackLiveData: LiveData<MealsMenuDomainEntity>
        get() {
            if(mealPriceBackData == null) {
                mealPriceBackData = MutableLiveData()
                mealPriceBackData?.setValue(null)
            }
            return mealPriceBackData!!
        }

    val mealPriceThereLiveData: LiveData<MealsMenuDomainEntity>
        get() {
            if(mealPriceThereData == null) {
                mealPriceThereData = MutableLiveData()
                mealPriceThereData?.setValue(null)
            }
            return mealPriceThereData!!
        }

    /**
     * The returned menu carries the isSelected flags that the select and clear methods toggle in
     * place.
     */
    fun getMealsMenuAndPriceForSegment(segmentId: Int): MealsMenuDomainEntity? {
        return if (segmentId == 0) {
            mealPriceThere
        } else {
            mealPriceBack
        }
    }

    val mealsPreorderBackLiveData: LiveData<MealsPreorder>
        get() {
            if(mealsPreorderBackData == null) {
                mealsPreorderBackData = MutableLiveData()
                mealsPreorderBackData?.setValue(null)
            }
            return mealsPreorderBackData!!
        }

    fun getMealsPreorderForSegment(segmentId: Int): MealsPreorder? {
        return if (segmentId == 0)
            mealsPreorderThere
        else
            mealsPreorderBack
    }

    /**
     * Returns the first item whose mealTime matches. If several share a meal time, the later ones
     * cannot be reached through this method.
     */
    fun getMealsPreorderItemForSegment(segmentId: Int, mealTime: MealPreorderItem.MealTimeEnum?): MealPreorderItem? {
        // A null meal time returns null right away instead of matching items whose own mealTime is
        // null.
        if (mealTime == null) {
            return null
        }
        return if (segmentId == 0) {
            mealsPreorderThere?.mealItems?.firstOrNull {
                it.mealTime == mealTime
            }
        } else {
            mealsPreorderBack?.mealItems?.firstOrNull {
                it.mealTime == mealTime
            }
        }
    }

    /**
     * Hands out the list inside the stored preorder. Adding or removing through it skips setValue,
     * so observers of mealsPreorder...LiveData are not told.
     */
    fun getMealsPreorderItemsForSegment(segmentId: Int): List<MealPreorderItem>? {
        return if (segmentId == 0) {
            this.mealsPreorderThere?.mealItems
        } else {
            this.mealsPreorderBack?.mealItems
        }
    }

    val mealsPreorderThereLiveData: LiveData<MealsPreorder>
        get() {
            if(mealsPreorderThereData == null) {
                mealsPreorderThereData = MutableLiveData()
                mealsPreorderThereData?.setValue(null)
            }
            return mealsPreorderThereData!!
        }

    val mealsTicketsBackLiveData: LiveData<MealsTickets>
        get() {
            if(mealsTicketsBackData == null) {
                mealsTicketsBackData = MutableLiveData()
                mealsTicketsBackData?.setValue(null)
            }
            return mealsTicketsBackData!!
        }

    fun getMealsTicketsForSegment(segmentId: Int): MealsTickets? {
        return if (segmentId == 0) {
            mealsTicketsThere
        } else {
            mealsTicketsBack
        }
    }

    val mealsTicketsThereLiveData: LiveData<MealsTickets>
        get() {
            if(mealsTicketsThereData == null) {
                mealsTicketsThereData = MutableLiveData()
                mealsTicketsThereData?.setValue(null)
            }
            return mealsTicketsThereData!!
        }

    fun getPetTransportationFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            petTransportationPreorderThere?.fee
        } else {
            petTransportationPreorderBack?.fee
        }
    }

    /**
     * Reads the description of the Baggage inside the preorder item, as written by
     * setPetTransportationNameForSegment. A null anywhere in that chain gives null.
     */
    fun getPetTransportationNameForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            petTransportationPreorderThere?.preorderItem?.baggage?.description
        } else {
            petTransportationPreorderBack?.preorderItem?.baggage?.description
        }
    }

    fun getPetTransportationPreorderForSegment(segmentId: Int): PetTransportationView.PetTransportationPreorder? {
        return if (segmentId == 0) {
            petTransportationPreorderThere
        } else {
            petTransportationPreorderBack
        }
    }

    val petTransportationPreorderItemBack: BaggagePreorderItem?
        get() = petTransportationPreorderItemBackLiveData.value 

    val petTransportationPreorderItemBackLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(petTransportationPreorderItemBackData == null) {
                petTransportationPreorderItemBackData = MutableLiveData()
                petTransportationPreorderItemBackData?.setValue(null)
            }
            return petTransportationPreorderItemBackData!!
        }

    fun getPetTransportationPreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            petTransportationPreorderItemThere
        } else {
            petTransportationPreorderItemBack
        }
    }

    val petTransportationPreorderItemThere: BaggagePreorderItem?
        get() = petTransportationPreorderItemThereLiveData.value

    val petTransportationPreorderItemThereLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(petTransportationPreorderItemThereData == null) {
                petTransportationPreorderItemThereData = MutableLiveData()
                petTransportationPreorderItemThereData?.setValue(null)
            }
            return petTransportationPreorderItemThereData!!
        }

    fun getPetTransportationPriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            petTransportationPreorderThere?.price
        } else {
            petTransportationPreorderBack?.price
        }
    }

    /**
     * Starts as GONE until setPriceContainerVisibilityState changes it.
     */
    val priceContainerVisibilityState: Int
        get() = priceContainerVisibilityStateLiveData.value ?: View.GONE

    val priceContainerVisibilityStateLiveData: LiveData<Int>
        get() {
            if(priceContainerVisibilityStateData == null) {
                priceContainerVisibilityStateData = MutableLiveData()
                priceContainerVisibilityStateData?.setValue(View.GONE)
            }
            return priceContainerVisibilityStateData!!
        }

    val priceStatus: String
        get() = priceStatusLiveData.value ?: ""

    val priceStatusLiveData: LiveData<String>
        get() {
            if(priceStatusData == null) {
                priceStatusData = MutableLiveData()
                priceStatusData?.setValue("")
            }
            return priceStatusData!!
        }

    /**
     * Among the items of the given meal time, returns the todayMeal of the first one flagged
     * selected. Null items and items whose isSelected is null count as not selected. Returns null
     * when there is no menu, no match or no selection.
     */
    fun getSelectedMealMenuAndPriceForSegment(segmentId: Int, mealTime: MealDomainEntity.MealTimeEnum): MealDomainEntity? {
        return if (segmentId == 0) {
            mealPriceThere?.mealItems
                ?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.find { it?.isSelected ?: false }
                ?.todayMeal
        } else {
            mealPriceBack?.mealItems
                ?.filter { it?.todayMeal?.mealTime == mealTime }
                ?.find { it?.isSelected ?: false }
                ?.todayMeal
        }
    }

    /**
     * Sums todayMeal.fee over the selected items, and a null mealTime widens the filter to every
     * meal time. Each fee passes through defaultValueIfNull before summing. With no menu the
     * result is 0.0, and an empty selection also sums to 0.0.
     */
    fun getSelectedMealMenuFeeForSegment(segmentId: Int, mealTime: MealDomainEntity.MealTimeEnum?): Double {
        return if (segmentId == 0) {
            mealPriceThere?.mealItems
                ?.filter { mealTime == null || it?.todayMeal?.mealTime == mealTime }
                ?.filter { it?.isSelected ?: false }
                ?.map { it?.todayMeal?.fee.defaultValueIfNull() }
                ?.sum() ?: 0.0
        } else {
            mealPriceBack?.mealItems
                ?.filter { mealTime == null || it?.todayMeal?.mealTime == mealTime }
                ?.filter { it?.isSelected ?: false }
                ?.map { it?.todayMeal?.fee.defaultValueIfNull() }
                ?.sum() ?: 0.0
        }
    }

    /**
     * Filters the same way as the fee sum but adds todayMeal.amount. Example: segment 1, mealTime
     * null, Back menu items A selected with 150.0, B unselected with 90.0, C selected with 60.0.
     * The filters keep A and C, the map gives [150.0, 60.0], and the result is 210.0.
     */
    fun getSelectedMealMenuPriceForSegment(segmentId: Int, mealTime: MealDomainEntity.MealTimeEnum?): Double {
        return if (segmentId == 0) {
            mealPriceThere?.mealItems
                ?.filter { mealTime == null || it?.todayMeal?.mealTime == mealTime }
                ?.filter { it?.isSelected ?: false }
                ?.map { it?.todayMeal?.amount.defaultValueIfNull() }
                ?.sum() ?: 0.0
        } else {
            mealPriceBack?.mealItems
                ?.filter { mealTime == null || it?.todayMeal?.mealTime == mealTime }
                ?.filter { it?.isSelected ?: false }
                ?.map { it?.todayMeal?.amount.defaultValueIfNull() }
                ?.sum() ?: 0.0
        }
    }

    fun getSpecBaggageDescriptionForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.description
        } else {
            specBaggagePreorderBack?.description
        }
    }

    val specBaggageError: String
        get() = specBaggageErrorLiveData.value ?: ""

    val specBaggageErrorLiveData: LiveData<String>
        get() {
            if(specBaggageErrorData == null) {
                specBaggageErrorData = MutableLiveData()
                specBaggageErrorData?.setValue("")
            }
            return specBaggageErrorData!!
        }

    fun getSpecBaggageFeeForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.fee
        } else {
            specBaggagePreorderBack?.fee
        }
    }

    /**
     * Null until setSpecBaggagePlaceQuantityForSegment runs or a preorder with a non-null
     * placeQuantity is passed to setSpecBaggagePreorderForSegment.
     */
    fun getSpecBaggagePlaceQuantityForSegment(segmentId: Int): Int? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.placeQuantity
        } else {
            specBaggagePreorderBack?.placeQuantity
        }
    }

    fun getSpecBaggagePreorderForSegment(segmentId: Int): BaggageSpecView.SpecBaggagePreorder? {
        return if (segmentId == 0) {
            specBaggagePreorderThere
        } else {
            specBaggagePreorderBack
        }
    }

    val specBaggagePreorderItemBack: BaggagePreorderItem?
        get() = specBaggagePreorderItemBackLiveData.value

    val specBaggagePreorderItemBackLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(specBaggagePreorderItemBackData == null) {
                specBaggagePreorderItemBackData = MutableLiveData()
                specBaggagePreorderItemBackData?.setValue(null)
            }
            return specBaggagePreorderItemBackData!!
        }

    fun getSpecBaggagePreorderItemForSegment(segmentId: Int): BaggagePreorderItem? {
        return if (segmentId == 0) {
            specBaggagePreorderItemThere
        } else {
            specBaggagePreorderItemBack
        }
    }

    val specBaggagePreorderItemThere: BaggagePreorderItem?
        get() = specBaggagePreorderItemThereLiveData.value

    val specBaggagePreorderItemThereLiveData: LiveData<BaggagePreorderItem>
        get() {
            if(specBaggagePreorderItemThereData == null) {
                specBaggagePreorderItemThereData = MutableLiveData()
                specBaggagePreorderItemThereData?.setValue(null)
            }
            return specBaggagePreorderItemThereData!!
        }

    fun getSpecBaggagePriceForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.price
        } else {
            specBaggagePreorderBack?.price
        }
    }

    fun getSpecBaggageWagonNumberForSegment(segmentId: Int): String? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.wagonNumber
        } else {
            specBaggagePreorderBack?.wagonNumber
        }
    }

    fun getSpecBaggageWantedMoneyForSegment(segmentId: Int): Double? {
        return if (segmentId == 0) {
            specBaggagePreorderThere?.wantedMoney
        } else {
            specBaggagePreorderBack?.wantedMoney
        }
    }

    val isApplyBtnEnabledAndClickable: Pair<Boolean, Boolean>
        get() = isApplyBtnEnabledAndClickableLiveData.value ?: Pair(false, false)

    /**
     * Seeded with (false, false), so the apply button starts disabled until a handy baggage type
     * is chosen or a pair is set directly.
     */
    val isApplyBtnEnabledAndClickableLiveData: LiveData<Pair<Boolean, Boolean>>
        get() {
            if(isApplyBtnEnabledAndClickableData == null) {
                isApplyBtnEnabledAndClickableData = MutableLiveData()
                isApplyBtnEnabledAndClickableData?.setValue(Pair(false, false))
            }
            return isApplyBtnEnabledAndClickableData!!
        }

    val isInProgress: Boolean
        get() = isInProgressLiveData.value ?: false

    /**
     * Seeded with false so that a progress indicator bound here starts hidden.
     */
    val isInProgressLiveData: LiveData<Boolean>
        get() {
            if(isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData?.setValue(false)
            }
            return isInProgressData!!
        }

    /**
     * Removes, in place, only the first item with the given meal time from the stored preorder's
     * list. Any other items with the same meal time stay.
     */
    fun removeMealsPreorderItemForSegment(segmentId: Int, mealTime: MealPreorderItem.MealTimeEnum?) {
        // A null mealTime returns without any change and without notifying observers.
        if (mealTime == null) {
            return
        }
        if (segmentId == 0) {
            val mealsPreorder = mealsPreorderThere
            mealsPreorder?.mealItems?.firstOrNull {
                it.mealTime == mealTime
            }?.let {
                mealsPreorder?.mealItems?.remove(it)
            }
            // Setting the same object again makes LiveData dispatch, which is how observers learn
            // of the in-place removal. This runs even when nothing matched, and it sets null again
            // when no preorder exists.
            setMealsPreorderThere(mealsPreorder)
        } else {
            val mealsPreorder = mealsPreorderBack
            mealsPreorder?.mealItems?.firstOrNull {
                it.mealTime == mealTime
            }?.let {
                mealsPreorder?.mealItems?.remove(it)
            }
            setMealsPreorderBack(mealsPreorder)
        }
    }

    /**
     * setHandyBaggageTypeForSegment overwrites this pair on every call, so a value set here lasts
     * only until the next type change.
     */
    fun setApplyBtnEnabledAndClickable(isApplyBtnEnabledAndClickable: Pair<Boolean, Boolean>) {
        (isApplyBtnEnabledAndClickableLiveData as MutableLiveData<Pair<Boolean, Boolean>>).value = isApplyBtnEnabledAndClickable
    }

    fun setBackButtonVisibilityState(backButtonVisibilityState: Int) {
        (backButtonVisibilityStateLiveData as MutableLiveData<Int>).value = backButtonVisibilityState
    }

    /**
     * As with every ...ForSegment setter, 0 writes the "There" LiveData and any other id writes
     * "Back".
     */
    fun setBaggageTicketsForSegment(segmentId: Int, baggageTickets: List<BaggageTicket>?) {
        if (segmentId == 0)
            setBaggageTicketsThere(baggageTickets)
        else
            setBaggageTicketsBack(baggageTickets)
    }

    fun setCaptionText(captionText: String) {
        (captionTextLiveData as MutableLiveData<String>).value = captionText
    }

    fun setCloseButtonVisibilityState(closeButtonVisibilityState: Int) {
        (closeButtonVisibilityStateLiveData as MutableLiveData<Int>).value = closeButtonVisibilityState
    }

    /**
     * Order matters here. The type and price setters first write onto the currently stored
     * preorder, creating one if the slot is empty, and only then is the slot replaced by the given
     * object. The old instance thus ends up with the new type, price and fee, and the apply button
     * follows preorder?.baggageType. Passing null clears those values on the old instance, sets
     * the apply pair to (false, false) and empties the slot. The handy preorder item LiveData is
     * not touched.
     */
    fun setHandyBaggagePreorderForSegment(
        segmentId: Int,
        preorder: BaggageHandyView.HandyBaggagePreorder?
    ) {
        setHandyBaggageTypeForSegment(segmentId, preorder?.baggageType)
        setHandyBaggagePriceForSegment(
            segmentId,
            price = preorder?.price,
            fee = preorder?.fee
        )

        if (segmentId == 0) {
            handyBaggagePreorderThere = preorder
        } else {
            handyBaggagePreorderBack = preorder
        }
    }

    fun setHandyBaggagePreorderItemBack(handyBaggagePreorderItemBack: BaggagePreorderItem?) {
        (handyBaggagePreorderItemBackLiveData as MutableLiveData<BaggagePreorderItem>).value = handyBaggagePreorderItemBack
    }

    fun setHandyBaggagePreorderItemForSegment(segmentId: Int, preorder: BaggagePreorderItem?) {
        if (segmentId == 0)
            setHandyBaggagePreorderItemThere(preorder)
        else
            setHandyBaggagePreorderItemBack(preorder)
    }

    fun setHandyBaggagePreorderItemThere(handyBaggagePreorderItemThere: BaggagePreorderItem?) {
        (handyBaggagePreorderItemThereLiveData as MutableLiveData<BaggagePreorderItem>).value = handyBaggagePreorderItemThere
    }

    /**
     * Creates a HandyBaggagePreorder lazily, so price and fee can be recorded before any type is
     * chosen. Null arguments overwrite the stored values with null.
     */
    fun setHandyBaggagePriceForSegment(
        segmentId: Int,
        price: Double?,
        fee: Double?
    ) {
        if (segmentId == 0) {
            if(handyBaggagePreorderThere == null) {
                handyBaggagePreorderThere = BaggageHandyView.HandyBaggagePreorder()
            }
            handyBaggagePreorderThere?.price = price
            handyBaggagePreorderThere?.fee = fee
        } else {
            if(handyBaggagePreorderBack == null) {
                handyBaggagePreorderBack = BaggageHandyView.HandyBaggagePreorder()
            }
            handyBaggagePreorderBack?.price = price
            handyBaggagePreorderBack?.fee = fee
        }
    }

    /**
     * The apply button pair follows only the latest call, whichever segment it edits: a non-null
     * type gives (true, true) and null gives (false, false). Example: choosing a type for segment
     * 0 and then clearing segment 1's type leaves the button disabled.
     */
    fun setHandyBaggageTypeForSegment(segmentId: Int, baggageType: Baggage.LuggageTypeEnum?) {
        if (segmentId == 0) {
            if(handyBaggagePreorderThere == null) {
                handyBaggagePreorderThere = BaggageHandyView.HandyBaggagePreorder()
            }
            handyBaggagePreorderThere?.baggageType = baggageType
        } else {
            if(handyBaggagePreorderBack == null) {
                handyBaggagePreorderBack = BaggageHandyView.HandyBaggagePreorder()
            }
            handyBaggagePreorderBack?.baggageType = baggageType
        }
        if (null != baggageType) {
            setApplyBtnEnabledAndClickable(Pair(true, true))
        } else {
            setApplyBtnEnabledAndClickable(Pair(false, false))
        }
    }

    fun setInProgress(isInProgress: Boolean) {
        (isInProgressLiveData as MutableLiveData<Boolean>).value = isInProgress
    }

    /**
     * Replaces the whole menu, and with it every isSelected flag. Selections made on the previous
     * menu object are not carried over.
     */
    fun setMealsMenuAndPriceForSegment(segmentId: Int, mealsMenu: MealsMenuDomainEntity?) {
        if (segmentId == 0) {
            setMealPriceThere(mealsMenu)
        } else {
            setMealPriceBack(mealsMenu)
        }
    }

    /**
     * Takes a non-null preorder and always dispatches to observers of the slot's LiveData.
     */
    fun setMealsPreorderForSegment(segmentId: Int, preorder: MealsPreorder) {
        if (segmentId == 0) {
            setMealsPreorderThere(preorder)
        } else {
            setMealsPreorderBack(preorder)
        }
    }

    /**
     * Creates an empty MealsPreorder when the slot has none, appends through addMealItemsItem,
     * then sets the LiveData again so observers run. No check is made here for an existing item
     * with the same mealTime; the lookup and remove methods act on the first such item.
     */
    fun setMealsPreorderItemForSegment(segmentId: Int, mealPreorderItem: MealPreorderItem) {
        if (segmentId == 0) {
            val mealsPreorder = mealsPreorderThere ?: MealsPreorder()
            mealsPreorder.addMealItemsItem(mealPreorderItem)
            setMealsPreorderThere(mealsPreorder)
        } else {
            val mealsPreorder = mealsPreorderBack ?: MealsPreorder()
            mealsPreorder.addMealItemsItem(mealPreorderItem)
            setMealsPreorderBack(mealsPreorder)
        }
    }

    fun setMealsTicketsForSegment(segmentId: Int, mealsTickets: MealsTickets?) {
        if (segmentId == 0) {
            setMealsTicketsThere(mealsTickets)
        } else {
            setMealsTicketsBack(mealsTickets)
        }
    }

    /**
     * Builds missing pieces step by step before writing the description: first a
     * PetTransportationPreorder, then a BaggagePreorderItem holding a Baggage of type
     * PET_TRANSPORTATION.
     */
    fun setPetTransportationNameForSegment(segmentId: Int, description: String) {
        if (segmentId == 0) {
            if(petTransportationPreorderThere == null) {
                petTransportationPreorderThere = PetTransportationView.PetTransportationPreorder()
            }
            // Only a null preorderItem is rebuilt. For an existing item whose baggage is null, the
            // description write below is skipped by the safe call.
            if (petTransportationPreorderThere?.preorderItem == null) {
                petTransportationPreorderThere?.preorderItem = BaggagePreorderItem().apply {
                    val baggage = Baggage()
                    baggage.setBaggageType(Baggage.BaggageTypeEnum.PET_TRANSPORTATION)
                    this.baggage = baggage
                }
            }
            petTransportationPreorderThere?.preorderItem?.baggage?.description = description
        } else {
            if(petTransportationPreorderBack == null) {
                petTransportationPreorderBack = PetTransportationView.PetTransportationPreorder()
            }
            if (petTransportationPreorderBack?.preorderItem == null) {
                petTransportationPreorderBack?.preorderItem = BaggagePreorderItem().apply {
                    val baggage = Baggage()
                    baggage.setBaggageType(Baggage.BaggageTypeEnum.PET_TRANSPORTATION)
                    this.baggage = baggage
                }
            }
            petTransportationPreorderBack?.preorderItem?.baggage?.description = description
        }
    }

    /**
     * As in the handy variant, price and fee are written to the stored instance, or to a fresh
     * one, and then the slot is replaced by preorder. Null empties the slot. Neither the pet
     * preorder item LiveData nor the apply button changes.
     */
    fun setPetTransportationPreorderForSegment(
        segmentId: Int,
        preorder: PetTransportationView.PetTransportationPreorder?
    ) {
        setPetTransportationPriceForSegment(
            segmentId,
            price = preorder?.price,
            fee = preorder?.fee
        )

        if (segmentId == 0) {
            petTransportationPreorderThere = preorder
        } else {
            petTransportationPreorderBack = preorder
        }
    }

    fun setPetTransportationPreorderItemBack(petTransportationPreorderItemBack: BaggagePreorderItem?) {
        (petTransportationPreorderItemBackLiveData as MutableLiveData<BaggagePreorderItem>).value = petTransportationPreorderItemBack
    }

    fun setPetTransportationPreorderItemForSegment(segmentId: Int, preorder: BaggagePreorderItem?) {
        if (segmentId == 0)
            setPetTransportationPreorderItemThere(preorder)
        else
            setPetTransportationPreorderItemBack(preorder)
    }

    fun setPetTransportationPreorderItemThere(petTransportationPreorderItemThere: BaggagePreorderItem?) {
        (petTransportationPreorderItemThereLiveData as MutableLiveData<BaggagePreorderItem>).value = petTransportationPreorderItemThere
    }

    /**
     * Creates the slot's PetTransportationPreorder when it is empty. Null price or fee overwrite
     * the stored values.
     */
    fun setPetTransportationPriceForSegment(segmentId: Int, price: Double?, fee: Double?) {
        if (segmentId == 0) {
            if(petTransportationPreorderThere == null) {
                petTransportationPreorderThere = PetTransportationView.PetTransportationPreorder()
            }
            petTransportationPreorderThere?.price = price
            petTransportationPreorderThere?.fee = fee
        } else {
            if(petTransportationPreorderBack == null) {
                petTransportationPreorderBack = PetTransportationView.PetTransportationPreorder()
            }
            petTransportationPreorderBack?.price = price
            petTransportationPreorderBack?.fee = fee
        }
    }

    fun setPriceContainerVisibilityState(priceContainerVisibilityState: Int) {
        (priceContainerVisibilityStateLiveData as MutableLiveData<Int>).value = priceContainerVisibilityState
    }

    fun setPriceStatus(priceStatus: String) {
        (priceStatusLiveData as MutableLiveData<String>).value = priceStatus
    }

    /**
     * Marks as selected the first menu item equal to the argument by equals. Other items keep
     * their flags, including earlier picks for the same meal time, so clear that meal time first
     * to keep one pick per meal time. Nothing happens with no menu or no match, and observers are
     * not notified.
     */
    fun setSelectedMealMenuAndPriceForSegment(segmentId: Int, mealsMenuItemDomainEntity: MealsMenuItemDomainEntity) {
        if (segmentId == 0) {
            mealPriceThere?.mealItems
                ?.firstOrNull { it == mealsMenuItemDomainEntity }
                ?.isSelected = true
        } else {
            mealPriceBack?.mealItems
                ?.firstOrNull { it == mealsMenuItemDomainEntity }
                ?.isSelected = true
        }
    }

    /**
     * Like the other single-field spec setters below, this creates the slot's SpecBaggagePreorder
     * when it is empty and then writes one field.
     */
    fun setSpecBaggageDescriptionForSegment(segmentId: Int, description: String) {
        if (segmentId == 0) {
            if(specBaggagePreorderThere == null) {
                specBaggagePreorderThere = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderThere?.description = description
        } else {
            if(specBaggagePreorderBack == null) {
                specBaggagePreorderBack = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderBack?.description = description
        }
    }

    fun setSpecBaggageError(specBaggageError: String) {
        (specBaggageErrorLiveData as MutableLiveData<String>).value = specBaggageError
    }

    fun setSpecBaggagePlaceQuantityForSegment(segmentId: Int, placeQuantity: Int) {
        if (segmentId == 0) {
            if(specBaggagePreorderThere == null) {
                specBaggagePreorderThere = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderThere?.placeQuantity = placeQuantity
        } else {
            if(specBaggagePreorderBack == null) {
                specBaggagePreorderBack = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderBack?.placeQuantity = placeQuantity
        }
    }

    /**
     * Price and fee are always copied onto the stored instance, or a new one, and so is each
     * non-null field. Then the slot is replaced by preorder itself, so the copies reach only the
     * previous instance and the slot ends up with the passed object's own values. A null preorder
     * nulls price and fee on the old instance and empties the slot.
     */
    fun setSpecBaggagePreorderForSegment(
        segmentId: Int,
        preorder: BaggageSpecView.SpecBaggagePreorder?
    ) {
        setSpecBaggagePriceForSegment(
            segmentId,
            price = preorder?.price,
            fee = preorder?.fee
        )
        // A null placeQuantity, description, wantedMoney or wagonNumber is skipped, so the old
        // instance keeps its earlier value for that field.
        preorder?.placeQuantity?.let {
            setSpecBaggagePlaceQuantityForSegment(segmentId, it)
        }
        preorder?.description?.let {
            setSpecBaggageDescriptionForSegment(segmentId, it)
        }
        preorder?.wantedMoney?.let {
            setSpecBaggageWantedMoneyForSegment(segmentId, it)
        }
        preorder?.wagonNumber?.let {
            setSpecBaggageWagonNumberForSegment(segmentId, it)
        }

        if (segmentId == 0) {
            specBaggagePreorderThere = preorder
        } else {
            specBaggagePreorderBack = preorder
        }
    }

    fun setSpecBaggagePreorderItemBack(specBaggagePreorderItemBack: BaggagePreorderItem?) {
        (specBaggagePreorderItemBackLiveData as MutableLiveData<BaggagePreorderItem>).value = specBaggagePreorderItemBack
    }

    fun setSpecBaggagePreorderItemForSegment(segmentId: Int, preorder: BaggagePreorderItem?) {
        if (segmentId == 0)
            setSpecBaggagePreorderItemThere(preorder)
        else
            setSpecBaggagePreorderItemBack(preorder)
    }

    fun setSpecBaggagePreorderItemThere(specBaggagePreorderItemThere: BaggagePreorderItem?) {
        (specBaggagePreorderItemThereLiveData as MutableLiveData<BaggagePreorderItem>).value = specBaggagePreorderItemThere
    }

    /**
     * Null price or fee overwrite what is stored. setSpecBaggagePreorderForSegment calls this even
     * when preorder is null.
     */
    fun setSpecBaggagePriceForSegment(segmentId: Int, price: Double?, fee: Double?) {
        if (segmentId == 0) {
            if(specBaggagePreorderThere == null) {
                specBaggagePreorderThere = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderThere?.price = price
            specBaggagePreorderThere?.fee = fee
        } else {
            if(specBaggagePreorderBack == null) {
                specBaggagePreorderBack = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderBack?.price = price
            specBaggagePreorderBack?.fee = fee
        }
    }

    /**
     * Takes a non-null wagon number, so a wagon number cannot be cleared through this method. Only
     * a whole-preorder replacement or clearSpecBaggagePreorderForSegment removes it.
     */
    fun setSpecBaggageWagonNumberForSegment(segmentId: Int, wagonNumber: String) {
        if (segmentId == 0) {
            if(specBaggagePreorderThere == null) {
                specBaggagePreorderThere = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderThere?.wagonNumber = wagonNumber
        } else {
            if(specBaggagePreorderBack == null) {
                specBaggagePreorderBack = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderBack?.wagonNumber = wagonNumber
        }
    }

    /**
     * Unlike the other single-field spec setters, this accepts null, which clears the stored
     * amount. setSpecBaggagePreorderForSegment passes only non-null values.
     */
    fun setSpecBaggageWantedMoneyForSegment(segmentId: Int, wantedMoney: Double?) {
        if (segmentId == 0) {
            if(specBaggagePreorderThere == null) {
                specBaggagePreorderThere = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderThere?.wantedMoney = wantedMoney
        } else {
            if(specBaggagePreorderBack == null) {
                specBaggagePreorderBack = BaggageSpecView.SpecBaggagePreorder()
            }
            specBaggagePreorderBack?.wantedMoney = wantedMoney
        }
    }
}
