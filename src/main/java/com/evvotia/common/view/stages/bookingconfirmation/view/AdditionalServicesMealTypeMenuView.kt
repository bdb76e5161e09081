/*
 * Shows a meal-type menu as a vertical list with a description line and a clear button. initView
 * must run first: it stores the binding and both callbacks, hides the clear button and attaches
 * the list adapter. setData then fills the list and description for one meal time. The clear
 * button is shown only while some item is selected; a tap hides it and reports that meal time to
 * the clear callback.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.DialogMealTypeMenuViewBinding
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.stages.bookingconfirmation.adapters.MealMenuAdapter

class AdditionalServicesMealTypeMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so setData and showClearButton throw if they are called before initView.
     */
    private lateinit var binding: DialogMealTypeMenuViewBinding
    private var onClearClick: ((MealDomainEntity.MealTimeEnum?) -> Unit)? = null

    private var onSelectMealMenuItem: ((MealsMenuItemDomainEntity, Boolean) -> Unit)? = null

    var selectedMealTime: MealDomainEntity.MealTimeEnum? = null

    fun initView(
        binding: DialogMealTypeMenuViewBinding,
        onSelectMealMenuItem: (MealsMenuItemDomainEntity, Boolean) -> Unit,
        onClearClick: (MealDomainEntity.MealTimeEnum?) -> Unit,

    ) {
        this.binding = binding
        this.onSelectMealMenuItem = onSelectMealMenuItem
        this.onClearClick = onClearClick
        binding.tvClearData.visibility = View.GONE

        binding.rvMenu.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        getAdapter(onSelectMealMenuItem)
    }

    /**
     * Creates the adapter only when the list has none, so a callback passed on later calls is
     * ignored and the first adapter stays in use.
     */
    private fun getAdapter(onSelectMealMenuItem: ((MealsMenuItemDomainEntity, Boolean) -> Unit)?): MealMenuAdapter? {
        if (binding.rvMenu.adapter == null) {

            val adapter =
                MealMenuAdapter(onSelectMealMenuItem)
            binding.rvMenu.adapter = adapter
        }
        return binding.rvMenu.adapter as MealMenuAdapter?
    }

    fun setData(menu: List<MealsMenuItemDomainEntity>, mealTime: MealDomainEntity.MealTimeEnum) {
        this.selectedMealTime = mealTime
        binding.tvDescription.text = MvpStringFormatter.formatMealMenuDescription(
            resources.getString(R.string.meals_price_status_select_type_description_text), menu
        )

        // Example: with three items and one selected, the clear button shows; with none selected,
        // it stays hidden.
        if (menu.any { it?.isSelected == true }) showClearButton() else binding.tvClearData.visibility = View.GONE

        getAdapter(onSelectMealMenuItem)?.setMealMenuItems(menu)
    }

    fun showClearButton() {
        binding.tvClearData.visibility = View.VISIBLE
        // Each call replaces the previous listener; a tap reports selectedMealTime as it is at tap
        // time, which is null if setData never ran.
        binding.tvClearData.setOnClickListener {
            binding.tvClearData.visibility = View.GONE
            onClearClick?.invoke(
                selectedMealTime
            )
        }
    }
}
