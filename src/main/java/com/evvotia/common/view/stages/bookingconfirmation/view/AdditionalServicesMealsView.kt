/*
 * Drives three meal rows (breakfast, lunch and dinner), each with a row container, a check icon, a
 * delete icon and a delete progress indicator, all held in a binding passed in from outside.
 * initView must run first: it stores the binding, fills the description with HTML whose help link
 * calls back, wires row taps and hides every icon. setData then shows or hides rows and their
 * check and delete icons from a menu. setIvDeleteVisibility reconciles the delete icons with a
 * preorder, and setProgressStateForCancelMeals switches one row into or out of its deleting state.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.common.R
import com.evvotia.common.api18.model.MealPreorderItem
import com.evvotia.common.api18.model.MealsPreorder
import com.evvotia.common.databinding.DialogMealsViewBinding
import com.evvotia.common.entity.meals.MealDomainEntity
import com.evvotia.common.entity.meals.MealsMenuDomainEntity

class AdditionalServicesMealsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by initView; any other method that touches it before then throws
     * UninitializedPropertyAccessException, as happens for any unset lateinit property.
     */
    private lateinit var binding: DialogMealsViewBinding

    /**
     * Replaces one URLSpan in builder with a click handler plus a styling span over the same range
     * and flags, so the link keeps its place in the text but behaves and looks differently.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan, openHelpFun: () -> Unit ) {
        // Range and flags are read before the URLSpan is removed at the end, since a span no
        // longer attached reports -1 for its start and end.
        val spanStart = builder.getSpanStart(url)
        val spanEnd = builder.getSpanEnd(url)
        val spanFlags = builder.getSpanFlags(url)
        val newClickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Only this one help address triggers the callback; a tap on any other link in the
                // text does nothing.
                if (url.url == "rzdticketapp://mealsHelp") {
                    openHelpFun.invoke()
                }
            }
        }
        builder.setSpan(newClickable, spanStart, spanEnd, spanFlags)
        // Despite the UnderlineSpan base, this span turns underlining off and draws the link text
        // in fake bold.
        val underLine: UnderlineSpan = object : UnderlineSpan(){
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.isFakeBoldText = true
            }
        }
        builder.setSpan(underLine, spanStart, spanEnd, spanFlags)
        // Removing the URLSpan keeps LinkMovementMethod from also running its own onClick, which
        // would try to open the address through an intent.
        builder.removeSpan(url)
    }

    private fun setTextViewHTML(text: TextView?, errorMsg: String, openHelpFun: () -> Unit) {
        // FROM_HTML_MODE_LEGACY on API 24 and later matches the behaviour of the single-argument
        // fromHtml used on older versions.
        val text1: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(errorMsg)
        // A null view or HTML that parses to nothing leaves the view's current text untouched.
        if(text == null || text1 == null || text1.isEmpty()) {
            return
        }
        val strBuilder = SpannableStringBuilder(text1)
        // The spans are collected into an array first, so replacing and removing them inside the
        // loop does not disturb the iteration.
        val urls = strBuilder.getSpans(0, text1.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(strBuilder, span, openHelpFun)
        }
        text.text = strBuilder
        // Without this movement method, taps on the ClickableSpans would never reach onClick.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Resets each row so that a tap on it calls its callback and its check, delete and progress
     * icons are hidden; the rows' own visibility is left for setData to decide.
     */
    fun initView(binding: DialogMealsViewBinding, onHelpClick:() -> Unit, onBreakfastClick: () -> Unit, onLunchClick: () -> Unit, onDinnerClick: () -> Unit) {
        this.binding = binding
        setTextViewHTML(binding.tvDescription, resources.getString(R.string.meals_description_text),onHelpClick)

        binding.clBreakfast.setOnClickListener{onBreakfastClick.invoke()}
        binding.ivCheckBreakfast.visibility = GONE
        binding.ivDeleteBreakfast.visibility = GONE
        binding.deleteBreakfastProgress.visibility = GONE

        binding.clLunch.setOnClickListener{onLunchClick.invoke()}
        binding.ivCheckLunch.visibility = GONE
        binding.ivDeleteLunch.visibility = GONE
        binding.deleteLunchProgress.visibility = GONE

        binding.clDinner.setOnClickListener{onDinnerClick.invoke()}
        binding.ivCheckDinner.visibility = GONE
        binding.ivDeleteDinner.visibility = GONE
        binding.deleteDinnerProgress.visibility = GONE
    }

    fun setData(mealsMenu: MealsMenuDomainEntity?, deleteBreakfastFun: (() -> Unit)?, deleteLunchFun: (() -> Unit)?, deleteDinnerFun: (() -> Unit)?) {
        // Read the binding first so a missing initView call fails even without a menu
        val binding = this.binding
        // A null menu or null item list returns without changing anything. The delete progress
        // indicators are never changed here, so a spinner shown by setProgressStateForCancelMeals
        // stays as it was.
        val mealItems = mealsMenu?.mealItems ?: return
        // For each meal time, the row shows when at least one item's todayMeal has that time, and
        // its check and delete icons show when one of those items is selected. Null items or items
        // without todayMeal match no time. Example: an unselected breakfast item and a selected
        // lunch item show the breakfast row without icons and the lunch row with check and delete,
        // and hide dinner.
        val mealItemBreakfastList = mealItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.BREAKFAST }
        if (mealItemBreakfastList.isNotEmpty()) {
            binding.clBreakfast.visibility = VISIBLE
            val item = mealItemBreakfastList.find { it?.isSelected == true }
            if (item != null) {
                binding.ivCheckBreakfast.visibility = VISIBLE
                binding.ivDeleteBreakfast.visibility = VISIBLE
                // A null deleteBreakfastFun leaves the icon visible, but tapping it does nothing.
                binding.ivDeleteBreakfast.setOnClickListener {deleteBreakfastFun?.invoke()}
            } else {
                binding.ivCheckBreakfast.visibility = GONE
                binding.ivDeleteBreakfast.visibility = GONE
                // Clearing the listener stops a hidden icon from keeping the callback from an
                // earlier call.
                binding.ivDeleteBreakfast.setOnClickListener(null)
            }
        } else {
            binding.clBreakfast.visibility = GONE
            binding.ivCheckBreakfast.visibility = GONE
            binding.ivDeleteBreakfast.visibility = GONE
            binding.ivDeleteBreakfast.setOnClickListener(null)

        }
        val mealItemLunchList = mealItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.LUNCH }
        if (mealItemLunchList.isNotEmpty()) {
            binding.clLunch.visibility = VISIBLE
            val item = mealItemLunchList.find { it?.isSelected == true }
            if (item != null) {
                binding.ivCheckLunch.visibility = VISIBLE
                binding.ivDeleteLunch.visibility = VISIBLE
                binding.ivDeleteLunch.setOnClickListener {deleteLunchFun?.invoke()}
            } else {
                binding.ivCheckLunch.visibility = GONE
                binding.ivDeleteLunch.visibility = GONE
                binding.ivDeleteLunch.setOnClickListener(null)
            }
        } else {
            binding.clLunch.visibility = GONE
            binding.ivCheckLunch.visibility = GONE
            binding.ivDeleteLunch.visibility = GONE
            binding.ivDeleteLunch.setOnClickListener(null)
        }
        val mealItemDinnerList = mealItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.DINNER }
        if (mealItemDinnerList.isNotEmpty()) {
            binding.clDinner.visibility = VISIBLE
            val item = mealItemDinnerList.find { it?.isSelected == true }
            if (item != null) {
                binding.ivCheckDinner.visibility = VISIBLE
                binding.ivDeleteDinner.visibility = VISIBLE
                binding.ivDeleteDinner.setOnClickListener {deleteDinnerFun?.invoke()}
            } else {
                binding.ivCheckDinner.visibility = GONE
                binding.ivDeleteDinner.visibility = GONE
                binding.ivDeleteDinner.setOnClickListener(null)
            }
        } else {
            binding.clDinner.visibility = GONE
            binding.ivCheckDinner.visibility = GONE
            binding.ivDeleteDinner.visibility = GONE
            binding.ivDeleteDinner.setOnClickListener(null)
        }
    }

    /**
     * Shows a row's delete icon only when the preorder has an item for that meal time and the
     * row's delete progress indicator is not visible, so the icon does not reappear over a running
     * deletion. A null preorder hides all three icons.
     */
    fun setIvDeleteVisibility(mealsPreorder: MealsPreorder?) {
        when(mealsPreorder != null) {
            true -> {
                // Click listeners are not touched in this branch; a shown icon keeps whatever
                // listener setData gave it.
                binding.ivDeleteBreakfast.visibility = when (
                    mealsPreorder?.mealItems?.find { it.mealTime == MealPreorderItem.MealTimeEnum.BREAKFAST } != null &&
                            binding.deleteBreakfastProgress.visibility != VISIBLE) {
                    true -> VISIBLE
                    else -> GONE
                }
                binding.ivDeleteLunch.visibility = when (
                    mealsPreorder?.mealItems?.find { it.mealTime == MealPreorderItem.MealTimeEnum.LUNCH } != null &&
                            binding.deleteLunchProgress.visibility != VISIBLE) {
                    true -> VISIBLE
                    else -> GONE
                }
                binding.ivDeleteDinner.visibility = when (
                    mealsPreorder?.mealItems?.find { it.mealTime == MealPreorderItem.MealTimeEnum.DINNER } != null &&
                            binding.deleteDinnerProgress.visibility != VISIBLE) {
                    true -> VISIBLE
                    else -> GONE
                }
            }
            else -> {
                binding.ivDeleteBreakfast.visibility = GONE
                // An empty listener, unlike null, leaves the icon clickable but makes a tap do
                // nothing.
                binding.ivDeleteBreakfast.setOnClickListener {}
                binding.ivDeleteLunch.visibility = GONE
                binding.ivDeleteLunch.setOnClickListener {}
                binding.ivDeleteDinner.visibility = GONE
                binding.ivDeleteDinner.setOnClickListener {}
            }
        }
    }

    /**
     * With progress true, the row's spinner shows, its delete icon hides and row taps are
     * disabled. With false, the reverse happens, and the delete icon is shown whether or not the
     * row has a selection. Any other meal time leaves the view unchanged.
     */
    fun setProgressStateForCancelMeals(progress: Boolean, mealTime: MealDomainEntity.MealTimeEnum) {
        when(mealTime) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> {
                binding.deleteBreakfastProgress.visibility =  if (progress) VISIBLE else GONE
                binding.ivDeleteBreakfast.visibility = if (!progress) VISIBLE else GONE
                binding.clBreakfast.isEnabled = !progress
            }
            MealDomainEntity.MealTimeEnum.LUNCH -> {
                binding.deleteLunchProgress.visibility =  if (progress) VISIBLE else GONE
                binding.ivDeleteLunch.visibility = if (!progress) VISIBLE else GONE
                binding.clLunch.isEnabled = !progress
            }
            MealDomainEntity.MealTimeEnum.DINNER -> {
                binding.deleteDinnerProgress.visibility =  if (progress) VISIBLE else GONE
                binding.ivDeleteDinner.visibility = if (!progress) VISIBLE else GONE
                binding.clDinner.isEnabled = !progress
            }
            else -> {}
        }
    }
}
