/*
 * Converts meal tickets and meal menus from the API model into domain entities. A ticket's nested
 * Meal goes through mapMeal, which converts its meal time and its list of rations. A menu goes
 * through MealsMenu.map, which converts each item's meal with the same mapMeal. The enum
 * converters are extension functions with the same name map, chosen by receiver type; one of them
 * converts domain meal times back to the API. Each enum converter is a `when` used as an
 * expression with no `else`, so adding a constant to either enum stops compilation until a branch
 * is added.
 */
package com.evvotia.common.model.mapper.meals

import com.evvotia.common.api18.model.Meal
import com.evvotia.common.api18.model.MealPreorderItem
import com.evvotia.common.api18.model.MealRation
import com.evvotia.common.api18.model.MealTicket
import com.evvotia.common.api18.model.MealsMenu
import com.evvotia.common.api18.model.MealsMenuItem
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealRationDomainEntity
import com.evvotia.common.entity.meals.MealTicketDomainEntity
import com.evvotia.common.entity.meals.MealsMenuDomainEntity
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity

object MealTicketMapper {

    fun mapMealTicketFromApi(mealTicket: MealTicket): MealTicketDomainEntity {
        return MealTicketDomainEntity(
            id = mealTicket.id.toLong(),
            passengerTicketBlankId = mealTicket.id.toLong(),
            meal = mapMeal(mealTicket.meal),
            amount = mealTicket.amount,
            fee = mealTicket.fee,
            status = mealTicket.status?.map()
        )
    }

    /**
     * A null list gives an empty list rather than null, so callers can iterate over the result
     * without a null check; the order of the tickets is kept.
     */
    fun mapMealTicketsFromApi(mealTickets: List<MealTicket>?): List<MealTicketDomainEntity> =
            mealTickets?.map { mapMealTicketFromApi(it) } ?: emptyList()

    /**
     * Unlike the ticket list, a null menu is passed through as null.
     */
    fun mapMealsMenuFromApi(mealsMenu: MealsMenu?): MealsMenuDomainEntity? =
            mealsMenu?.map()

    /**
     * Each constant maps to the domain constant of the same name, including NOVALUE and
     * FATALERROR, so no value is dropped or merged.
     */
    fun MealTicket.StatusEnum.map(): MealTicketDomainEntity.StatusEnum {
        return when (this) {
            MealTicket.StatusEnum.WITHOUTELECTRONICREGISTRATION -> MealTicketDomainEntity.StatusEnum.WITHOUTELECTRONICREGISTRATION
            MealTicket.StatusEnum.WITHELECTRONICREGISTRATION -> MealTicketDomainEntity.StatusEnum.WITHELECTRONICREGISTRATION
            MealTicket.StatusEnum.PAYMENTWASNOTCONFIRMED -> MealTicketDomainEntity.StatusEnum.PAYMENTWASNOTCONFIRMED
            MealTicket.StatusEnum.NULLED -> MealTicketDomainEntity.StatusEnum.NULLED
            MealTicket.StatusEnum.RETURNED -> MealTicketDomainEntity.StatusEnum.RETURNED
            MealTicket.StatusEnum.RETURNEDPLACE -> MealTicketDomainEntity.StatusEnum.RETURNEDPLACE
            MealTicket.StatusEnum.OFFLINEBLANK -> MealTicketDomainEntity.StatusEnum.OFFLINEBLANK
            MealTicket.StatusEnum.DELAYEDPAYMENT -> MealTicketDomainEntity.StatusEnum.DELAYEDPAYMENT
            MealTicket.StatusEnum.RETURNINPROGRESS -> MealTicketDomainEntity.StatusEnum.RETURNINPROGRESS
            MealTicket.StatusEnum.BOOKED -> MealTicketDomainEntity.StatusEnum.BOOKED
            MealTicket.StatusEnum.CONFIRMED -> MealTicketDomainEntity.StatusEnum.CONFIRMED
            MealTicket.StatusEnum.RETURNEDONCLAIM -> MealTicketDomainEntity.StatusEnum.RETURNEDONCLAIM
            MealTicket.StatusEnum.TRIPWASINTERRUPTED -> MealTicketDomainEntity.StatusEnum.TRIPWASINTERRUPTED
            MealTicket.StatusEnum.TRIPWASINTERRUPTEDANDRESUMEDAFTER -> MealTicketDomainEntity.StatusEnum.TRIPWASINTERRUPTEDANDRESUMEDAFTER
            MealTicket.StatusEnum.NOVALUE -> MealTicketDomainEntity.StatusEnum.NOVALUE
            MealTicket.StatusEnum.FATALERROR -> MealTicketDomainEntity.StatusEnum.FATALERROR
        }
    }

    fun Meal.MealTimeEnum.map(): MealDomainEntity.MealTimeEnum {
        return when (this) {
            Meal.MealTimeEnum.BREAKFAST -> MealDomainEntity.MealTimeEnum.BREAKFAST
            Meal.MealTimeEnum.LUNCH -> MealDomainEntity.MealTimeEnum.LUNCH
            Meal.MealTimeEnum.DINNER -> MealDomainEntity.MealTimeEnum.DINNER
        }
    }

    /**
     * Converts in the opposite direction to the map above, from domain back to API; the receiver
     * type decides which overload is called.
     */
    fun MealDomainEntity.MealTimeEnum.map(): Meal.MealTimeEnum {
        return when (this) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> Meal.MealTimeEnum.BREAKFAST
            MealDomainEntity.MealTimeEnum.LUNCH -> Meal.MealTimeEnum.LUNCH
            MealDomainEntity.MealTimeEnum.DINNER -> Meal.MealTimeEnum.DINNER
        }
    }

    /**
     * Targets the meal-time enum of a preorder item rather than Meal's, so it needs its own name;
     * the branches are the same three as in map.
     */
    fun MealDomainEntity.MealTimeEnum.mapToMealPreorderMealTimeEnum(): MealPreorderItem.MealTimeEnum {
        return when (this) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> MealPreorderItem.MealTimeEnum.BREAKFAST
            MealDomainEntity.MealTimeEnum.LUNCH -> MealPreorderItem.MealTimeEnum.LUNCH
            MealDomainEntity.MealTimeEnum.DINNER -> MealPreorderItem.MealTimeEnum.DINNER
        }
    }

    /**
     * A null mealItems list stays null rather than becoming empty. A null entry inside the list
     * becomes a null entry at the same position, so a list of 3 items with the second null gives
     * [item, null, item].
     */
    fun MealsMenu.map(): MealsMenuDomainEntity {
        return MealsMenuDomainEntity(
                mealItems = mealItems?.map { mapMealsMenuItem(it) }
        )
    }

    private fun mapMealsMenuItem(menuItem: MealsMenuItem?): MealsMenuItemDomainEntity? {
        if (menuItem == null) {
            return null
        }
        return MealsMenuItemDomainEntity(
                todayMeal = mapMeal(menuItem.todayMeal)
        )
    }

    /**
     * A null meal gives null, and a null mealTime stays null. The rations list is mapped without a
     * safe call, so it is never null here.
     */
    private fun mapMeal(todayMeal: Meal?): MealDomainEntity? {
        if (todayMeal == null) {
            return null
        }
        return MealDomainEntity(
                amount = todayMeal.amount,
                fee = todayMeal.fee,
                pricePerUnit = todayMeal.pricePerUnit,
                quantity = todayMeal.quantity,
                mealTime = todayMeal.mealTime?.map(),
                mealId = todayMeal.mealId,
                mealName = todayMeal.mealName,
                mealOptionCode = todayMeal.mealOptionCode,
                rations = todayMeal.rations.map { mapMealRation(it) }
        )
    }

    /**
     * Copies number, weekdays and dishes unchanged, with no conversion.
     */
    private fun mapMealRation(ration: MealRation): MealRationDomainEntity {
        return MealRationDomainEntity(
                number = ration.number,
                weekdays = ration.weekdays,
                dishes = ration.dishes
        )
    }

}
