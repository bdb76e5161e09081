/*
 * Shows meal menu entries as rows, each with a radio button, a formatted meal name and one
 * description line per ration, and a click leaves at most one row selected. onCreateViewHolder
 * inflates the row binding and wraps it in MealMenuViewHolder. onBindViewHolder fills the row and
 * hands it a callback that runs selectMenuItem, then passes the item and its new state to
 * selectMenuItemFunc. Selection lives in each entity's isSelected flag, so the list given to
 * setMealMenuItems is changed in place.
 */
package com.evvotia.common.view.stages.bookingconfirmation.adapters

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.MealMenuDailyDescriptionBinding
import com.evvotia.common.databinding.MealMenuItemBinding
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter

class MealMenuAdapter(
    val selectMenuItemFunc: ((MealsMenuItemDomainEntity, Boolean) -> Unit)?
) : BaseRecyclerAdapter<MealsMenuItemDomainEntity, RecyclerView.ViewHolder>() {

    val app: MTicketingApplication = MTicketingApplication.INSTANCE
    val pm: PackageManager = app.packageManager


    class MealMenuViewHolder(val binding: MealMenuItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The radio button, the meal name and the rations area all run the same callback, so a
         * click anywhere on the row toggles it.
         */
        fun bind(menuItem: MealsMenuItemDomainEntity, selectMenuItemFunc: () -> Unit) {
            binding.rbMealType.isChecked = menuItem.isSelected
            binding.rbMealType.setOnClickListener {
                selectMenuItemFunc.invoke()
            }
            menuItem.todayMeal?.mealName?.let {
                binding.tvMealType.text = MvpStringFormatter.formatMealName(it)
                binding.tvMealType.setOnClickListener {
                    selectMenuItemFunc.invoke()
                }
            }
            // Recycled holders still hold the previous item's ration views, and clearing them
            // first keeps them from piling up across binds.
            binding.llMealMenuContent.removeAllViews()
            menuItem.todayMeal?.rations?.forEach {
                val bindingDaily = MealMenuDailyDescriptionBinding.inflate(LayoutInflater.from(itemView.context))
                bindingDaily.tvDailyDescription.text = MvpStringFormatter.formatMealDescription(
                    it.number,
                    it.weekdays,
                    it.dishes
                )
                binding.llMealMenuContent.addView(bindingDaily.root)
            }
            binding.llMealMenuContent.setOnClickListener {
                selectMenuItemFunc.invoke()
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        getItem(position)?.let { item ->
            val viewHolder = holder as MealMenuViewHolder
            // Because of the safe call, selectMenuItem only runs when selectMenuItemFunc is set,
            // so with a null callback a click changes nothing. The position used is the one
            // captured at bind time.
            viewHolder.bind(item, selectMenuFunc@ {
                selectMenuItemFunc?.invoke(item, selectMenuItem(position))
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val menuBinding = MealMenuItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return onGetViewHolderInstance(menuBinding)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        //Nothing to do here
        return 0
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    fun setMealMenuItems(menu: List<MealsMenuItemDomainEntity>) {
        setItems(menu)
    }

    // Only the item at the given position toggles, all others are deselected; returns its new state
    private fun selectMenuItem(position: Int): Boolean {
        var itemState = true
        getItems().forEach { menuItem ->
            val itemIndex = getItems().indexOf(menuItem)
            if (itemIndex == position) {
                itemState = !menuItem.isSelected
                menuItem.isSelected = !menuItem.isSelected
            } else {
                menuItem.isSelected = false
            }
            // Every row is refreshed so each radio button is rebound to its new flag. Example:
            // with three items and the second selected, clicking position 1 sets it to false,
            // keeps the other two false and returns false.
            notifyItemChanged(itemIndex)
        }
        return itemState
    }

    fun onGetViewHolderInstance(binding: MealMenuItemBinding): RecyclerView.ViewHolder {
        return MealMenuViewHolder(binding)
    }
}
