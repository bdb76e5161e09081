/*
 * Turns an API meals menu into domain entities and translates meal-time enums between the API,
 * domain and preorder types. mapMealsMenuFromApi calls the MealsMenu.map extension, which maps
 * each menu item, then that item's today's meal, then the meal's rations. A null at a nullable
 * level gives null at the same level. The enum translators are exhaustive when expressions, so a
 * constant added to either enum fails compilation until a branch is added.
 */
package com.evvotia.mticketing.model.mapper.meals

import com.evvotia.mticketing.api18.model.Meal
import com.evvotia.mticketing.api18.model.MealPreorderItem
import com.evvotia.mticketing.api18.model.MealRation
import com.evvotia.mticketing.api18.model.MealsMenu
import com.evvotia.mticketing.api18.model.MealsMenuItem
import com.evvotia.mticketing.entity.meals.MealDomainEntity
import com.evvotia.mticketing.entity.meals.MealRationDomainEntity
import com.evvotia.mticketing.entity.meals.MealsMenuDomainEntity
import com.evvotia.mticketing.entity.meals.MealsMenuItemDomainEntity

object MealsMapper {

    /**
     * Returns null for a null meal; otherwise copies fields one to one, translating mealTime with
     * the Meal.MealTimeEnum.map extension below and mapping every ration.
     */
    private fun mapMeal(todayMeal: Meal?): MealDomainEntity? = todayMeal?.let {
        MealDomainEntity(
            amount = todayMeal.amount,
            fee = todayMeal.fee,
            pricePerUnit = todayMeal.pricePerUnit,
            quantity = todayMeal.quantity,
            mealTime = todayMeal.mealTime?.map(),
            mealId = todayMeal.mealId,
            mealName = todayMeal.mealName,
            mealOptionCode = todayMeal.mealOptionCode,
            rations = todayMeal.rations.map { ration -> mapMealRation(ration) }
        )
    }

    private fun mapMealRation(ration: MealRation) = MealRationDomainEntity(
        number = ration.number,
        weekdays = ration.weekdays,
        dishes = ration.dishes
    )

    /**
     * A null item maps to a null element, so the resulting list can hold nulls and keeps the
     * input's size and order.
     */
    private fun mapMealsMenuItem(menuItem: MealsMenuItem?) = menuItem?.let {
        MealsMenuItemDomainEntity(
            todayMeal = mapMeal(it.todayMeal)
        )
    }

    /**
     * A null mealItems list gives a domain entity whose mealItems is null, not an empty list.
     */
    fun MealsMenu.map() = MealsMenuDomainEntity(
        mealItems = mealItems?.map { mealsMenuItem ->
            mapMealsMenuItem(mealsMenuItem)
        }
    )

    fun mapMealsMenuFromApi(mealsMenu: MealsMenu?): MealsMenuDomainEntity? = mealsMenu?.let {
        mealsMenu.map()
    }

    fun MealDomainEntity.MealTimeEnum.mapToMealPreorderMealTimeEnum() = when (this) {
        MealDomainEntity.MealTimeEnum.BREAKFAST -> MealPreorderItem.MealTimeEnum.BREAKFAST
        MealDomainEntity.MealTimeEnum.DINNER -> MealPreorderItem.MealTimeEnum.DINNER
        MealDomainEntity.MealTimeEnum.LUNCH -> MealPreorderItem.MealTimeEnum.LUNCH
    }

    fun Meal.MealTimeEnum.map() = when (this) {
        Meal.MealTimeEnum.BREAKFAST -> MealDomainEntity.MealTimeEnum.BREAKFAST
        Meal.MealTimeEnum.DINNER -> MealDomainEntity.MealTimeEnum.DINNER
        Meal.MealTimeEnum.LUNCH -> MealDomainEntity.MealTimeEnum.LUNCH
    }

    fun MealDomainEntity.MealTimeEnum.map() = when (this) {
        MealDomainEntity.MealTimeEnum.BREAKFAST -> Meal.MealTimeEnum.BREAKFAST
        MealDomainEntity.MealTimeEnum.DINNER -> Meal.MealTimeEnum.DINNER
        MealDomainEntity.MealTimeEnum.LUNCH -> Meal.MealTimeEnum.LUNCH
    }
}
