/*
 * Shows meal menu options as radio-button rows, each one listing its rations. A click toggles the
 * clicked item, clears every other item and redraws all rows. It then reports the meal and its new
 * state to the optional callback, so after any click at most one item is selected.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.adapters

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.mticketing.view.mvp.BaseRecyclerAdapter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class MealMenuAdapter(val selectMenuItemFunc: ((MealsMenuItemDomainEntity, Boolean) -> Unit)?)
    : BaseRecyclerAdapter<MealsMenuItemDomainEntity, RecyclerView.ViewHolder>() {
    val app = MTicketingApplication.INSTANCE
    val pm = app.packageManager

    override fun getItemLayoutId(viewType: Int): Int =
        R.layout.meal_menu_item

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(position == RecyclerView.NO_POSITION) return
        val menuItem = getItem(position)
        menuItem?.let { meal ->
            (holder as MealMenuViewHolder).bind(meal) {
                // The position is captured at bind time, and selectMenuItem runs before the
                // callback, so the Boolean passed on is the item's state after the toggle.
                selectMenuItemFunc?.invoke(meal, selectMenuItem(position))
            }
        }
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder =
        MealMenuViewHolder(view)

    fun setMealMenuItems(menu: List<MealsMenuItemDomainEntity>) {
        setItems(menu)
    }

    // Toggles the item at position and deselects all others; returns the toggled item's new state
    private fun selectMenuItem(position: Int):Boolean {
        var selected = true
        items.forEach { item ->
            val index = items.indexOf(item)
            // Example with A selected and B not: clicking B (position 1) clears A, sets B and
            // returns true, and clicking B again returns false and leaves nothing selected.
            if (index == position) {
                selected = !item.isSelected
                item.isSelected = !item.isSelected
            } else {
                item.isSelected = false
            }
            // Every row is notified, not just the two that changed, so each row rebinds its radio
            // button from isSelected.
            notifyItemChanged(index)
        }
        return selected
    }

    class MealMenuViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lazy lookup runs findViewById once per holder and reuses the result on later binds.
         */
        val tvMealType by lazy {
            itemView.findViewById<TextView>(R.id.tvMealType)
        }
        val llMealMenuContent by lazy {
            itemView.findViewById<LinearLayout>(R.id.llMealMenuContent)
        }
        val rbMealType by lazy {
            itemView.findViewById<RadioButton>(R.id.rbMealType)
        }

        fun bind(menuItem: MealsMenuItemDomainEntity, selectMenuItemFunc: () -> Unit) {
            with(menuItem) {
                rbMealType.setOnClickListener {
                    selectMenuItemFunc()
                }
                // Setting isChecked does not fire the click listener, so binding a row never
                // starts a selection.
                rbMealType.isChecked = isSelected
                todayMeal?.mealName?.let {
                    tvMealType.text = MvpStringFormatter.formatMealName(it)
                }
                // Holders are recycled, so rows inflated for an earlier item are removed before
                // this item's rations are added.
                llMealMenuContent.removeAllViews()
                todayMeal?.rations?.forEach { rat ->
                    val view = View.inflate(itemView.context, R.layout.meal_menu_daily_description, null)
                    val tvDailyDescription: TextView = view.findViewById(R.id.tvDailyDescription)
                    tvDailyDescription.text = MvpStringFormatter.formatMealDescription(rat.number, rat.weekdays, rat.dishes)
                    llMealMenuContent.addView(view)
                }
            }
        }
    }
}
