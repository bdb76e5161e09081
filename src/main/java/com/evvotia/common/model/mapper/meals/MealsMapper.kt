/*
 * Converts nullable api18 meal menu models into domain entities and translates meal-time enums
 * between the api, domain and preorder forms. A menu flows through mapMealsMenuFromApi, then
 * MealsMenu.map, then mapMealsMenuItem for each item, then mapMeal, which maps each ration and the
 * meal time. Nulls pass through at every level instead of failing, and the object keeps no state.
 */
package com.evvotia.common.model.mapper.meals

import com.evvotia.common.api18.model.Meal
import com.evvotia.common.api18.model.MealPreorderItem
import com.evvotia.common.api18.model.MealRation
import com.evvotia.common.api18.model.MealsMenu
import com.evvotia.common.api18.model.MealsMenuItem
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealRationDomainEntity
import com.evvotia.common.entity.meals.MealsMenuDomainEntity
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity

/**
 * Мапим данные из api модели в доменную модель для представлений
 */
object MealsMapper {

    private fun mapMeal(todayMeal: Meal?): MealDomainEntity? =
        todayMeal?.run {
            // Inside run, this is the Meal, so the mapper's own function has to be referenced
            // through this@MealsMapper.
            MealDomainEntity(
                amount,
                fee,
                pricePerUnit,
                quantity,
                mealTime?.map(),
                mealId,
                mealName,
                mealOptionCode,
                rations.map(this@MealsMapper::mapMealRation)
            )
        }

    private fun mapMealRation(ration: MealRation) =
        MealRationDomainEntity(ration.number, ration.weekdays, ration.dishes)

    private fun mapMealsMenuItem(menuItem: MealsMenuItem?) =
        menuItem?.run { MealsMenuItemDomainEntity(mapMeal(todayMeal)) }

    /**
     * A null menu returns null rather than an empty entity.
     */
    fun mapMealsMenuFromApi(mealsMenu: MealsMenu?) = mealsMenu?.map()

    /**
     * The when is an expression over an enum, so a new domain meal time will not compile until it
     * has a branch here.
     */
    fun MealDomainEntity.MealTimeEnum.mapToMealPreorderMealTimeEnum() =
        when (this) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> MealPreorderItem.MealTimeEnum.BREAKFAST
            MealDomainEntity.MealTimeEnum.LUNCH -> MealPreorderItem.MealTimeEnum.LUNCH
            MealDomainEntity.MealTimeEnum.DINNER -> MealPreorderItem.MealTimeEnum.DINNER
        }

    fun Meal.MealTimeEnum.map() =
        when (this) {
            Meal.MealTimeEnum.BREAKFAST -> MealDomainEntity.MealTimeEnum.BREAKFAST
            Meal.MealTimeEnum.LUNCH -> MealDomainEntity.MealTimeEnum.LUNCH
            Meal.MealTimeEnum.DINNER -> MealDomainEntity.MealTimeEnum.DINNER
        }

    /**
     * This is the inverse of Meal.MealTimeEnum.map: LUNCH goes to the domain LUNCH and back to
     * Meal LUNCH. The overload is chosen by the receiver type.
     */
    fun MealDomainEntity.MealTimeEnum.map() =
        when (this) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> Meal.MealTimeEnum.BREAKFAST
            MealDomainEntity.MealTimeEnum.LUNCH -> Meal.MealTimeEnum.LUNCH
            MealDomainEntity.MealTimeEnum.DINNER -> Meal.MealTimeEnum.DINNER
        }

    /**
     * If mealItems is null, the result is MealsMenuDomainEntity(null); a null element in the list
     * stays null at the same position.
     */
    fun MealsMenu.map() =
        MealsMenuDomainEntity(mealItems?.map(this@MealsMapper::mapMealsMenuItem))
}
