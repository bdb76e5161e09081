/*
 * Shows one row per meal time (breakfast, dinner and lunch) for a booking, each with a check mark,
 * a delete button and a delete spinner, plus a description whose links open help. initView must
 * run first: it binds every child view by id, connects the row clicks to the callbacks, hides the
 * check, delete and spinner views, and builds the description text. setData then shows or hides
 * each row from the menu items and attaches delete callbacks for rows with a selected item.
 * setIvDeleteVisibility adjusts the delete buttons from a preorder. setProgressStateForCancelMeals
 * swaps a delete button for its spinner while a cancel runs.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.view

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
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.MealPreorderItem
import com.evvotia.mticketing.api18.model.MealsPreorder
import com.evvotia.mticketing.entity.meals.MealDomainEntity
import com.evvotia.mticketing.entity.meals.MealsMenuDomainEntity
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel

class AdditionalServicesMealsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These child views are lateinit and bound only in initView, so calling setData,
     * setIvDeleteVisibility or setProgressStateForCancelMeals first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDescription: TextView
    private lateinit var clBreakfast: ConstraintLayout
    private lateinit var ivCheckBreakfast: ImageView
    private lateinit var tvBreakfastButtonDescription: TextView
    private lateinit var ivDeleteBreakfast: ImageView
    private lateinit var deleteBreakfastProgress: ProgressBar
    private lateinit var ivNextBreakfast: ImageView

    private lateinit var clDinner: ConstraintLayout
    private lateinit var ivCheckDinner: ImageView
    private lateinit var tvDinnerButtonDescription: TextView
    private lateinit var ivDeleteDinner: ImageView
    private lateinit var deleteDinnerProgress: ProgressBar
    private lateinit var ivNextDinner: ImageView

    private lateinit var clLunch: ConstraintLayout
    private lateinit var ivCheckLunch: ImageView
    private lateinit var tvLunchButtonDescription: TextView
    private lateinit var ivDeleteLunch: ImageView
    private lateinit var deleteLunchProgress: ProgressBar
    private lateinit var ivNextLunch: ImageView

    fun initView(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        onHelpClick: () -> Unit,
        onBreakfastClick: () -> Unit,
        onDinnerClick: () -> Unit,
        onLunchClick: () -> Unit
    ) {
        // findViewById searches this view's own children, so the layout holding these ids must
        // already be inflated into this view.
        tvDescription = findViewById(R.id.tvDescription)
        // Every link in the description HTML is rewired to the help callback, so tapping any of
        // them opens help, not the link's URL.
        setTextViewHTML(tvDescription, resources.getString(R.string.meals_description_text)) {
            onHelpClick()
        }

        clBreakfast = findViewById(R.id.clBreakfast)
        clBreakfast.setOnClickListener { onBreakfastClick() }

        ivCheckBreakfast = findViewById(R.id.ivCheckBreakfast)
        // The check, delete and spinner views start hidden, and later calls reveal them; the next
        // arrows keep whatever the layout sets.
        ivCheckBreakfast.visibility = View.GONE

        tvBreakfastButtonDescription = findViewById(R.id.tvBreakfastButtonDescription)

        ivDeleteBreakfast = findViewById(R.id.ivDeleteBreakfast)
        ivDeleteBreakfast.visibility = View.GONE

        deleteBreakfastProgress = findViewById(R.id.deleteBreakfastProgress)
        deleteBreakfastProgress.isVisible = false

        ivNextBreakfast = findViewById(R.id.ivNextBreakfast)

        clDinner = findViewById(R.id.clDinner)
        clDinner.setOnClickListener { onDinnerClick() }

        ivCheckDinner = findViewById(R.id.ivCheckDinner)
        ivCheckDinner.visibility = View.GONE

        tvDinnerButtonDescription = findViewById(R.id.tvDinnerButtonDescription)

        ivDeleteDinner = findViewById(R.id.ivDeleteDinner)
        ivDeleteDinner.visibility = View.GONE

        deleteDinnerProgress = findViewById(R.id.deleteDinnerProgress)
        deleteDinnerProgress.isVisible = false

        ivNextDinner = findViewById(R.id.ivNextDinner)

        clLunch = findViewById(R.id.clLunch)
        clLunch.setOnClickListener { onLunchClick() }

        ivCheckLunch = findViewById(R.id.ivCheckLunch)
        ivCheckLunch.visibility = View.GONE

        tvLunchButtonDescription = findViewById(R.id.tvLunchButtonDescription)

        ivDeleteLunch = findViewById(R.id.ivDeleteLunch)
        ivDeleteLunch.visibility = View.GONE

        deleteLunchProgress = findViewById(R.id.deleteLunchProgress)
        deleteLunchProgress.isVisible = false

        ivNextLunch = findViewById(R.id.ivNextLunch)
    }

    fun setData(
        mealsMenu: MealsMenuDomainEntity?,
        deleteBreakfastFun: (() -> Unit)?,
        deleteDinnerFun: (() -> Unit)?,
        deleteLunchFun: (() -> Unit)?
    ) {
        // A null menu or null item list returns before any view is touched, so every row keeps its
        // previous state.
        val mealsMenuItems = mealsMenu?.mealItems ?: return

        // A null item or a null todayMeal never matches, so it is neither counted nor treated as
        // selected. For example, items [breakfast unselected, breakfast selected, dinner
        // unselected] show the breakfast row with check and delete, show the dinner row without
        // them, and hide the lunch row.
        val breakfastItems =
            mealsMenuItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.BREAKFAST }
        when {
            breakfastItems.isNotEmpty() -> {
                clBreakfast.visibility = View.VISIBLE

                if (breakfastItems.any { it?.isSelected == true }) {
                    ivCheckBreakfast.visibility = View.VISIBLE
                    ivDeleteBreakfast.visibility = View.VISIBLE
                    // The listener is set again on each call, so it uses the latest callback; a
                    // null callback leaves a visible delete button that does nothing.
                    ivDeleteBreakfast.setOnClickListener {
                        deleteBreakfastFun?.invoke()
                    }
                } else {
                    ivCheckBreakfast.visibility = View.GONE
                    ivDeleteBreakfast.visibility = View.GONE
                    // Clearing the listener stops a hidden button from keeping a callback from an
                    // earlier call.
                    ivDeleteBreakfast.setOnClickListener(null)
                }
            }
            else -> {
                // With no breakfast items, the row is hidden and its delete controls are reset, so
                // a later call that shows the row again starts clean.
                clBreakfast.visibility = View.GONE
                ivCheckBreakfast.visibility = View.GONE
                ivDeleteBreakfast.visibility = View.GONE
                ivDeleteBreakfast.setOnClickListener(null)
            }
        }

        // Same rules as breakfast, applied to dinner items.
        val dinnerItems =
            mealsMenuItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.DINNER }
        when {
            dinnerItems.isNotEmpty() -> {
                clDinner.visibility = View.VISIBLE

                if (dinnerItems.any { it?.isSelected == true }) {
                    ivCheckDinner.visibility = View.VISIBLE
                    ivDeleteDinner.visibility = View.VISIBLE
                    ivDeleteDinner.setOnClickListener {
                        deleteDinnerFun?.invoke()
                    }
                } else {
                    ivCheckDinner.visibility = View.GONE
                    ivDeleteDinner.visibility = View.GONE
                    ivDeleteDinner.setOnClickListener(null)
                }
            }
            else -> {
                clDinner.visibility = View.GONE
                ivCheckDinner.visibility = View.GONE
                ivDeleteDinner.visibility = View.GONE
                ivDeleteDinner.setOnClickListener(null)
            }
        }

        // Same rules as breakfast, applied to lunch items.
        val lunchItems =
            mealsMenuItems.filter { it?.todayMeal?.mealTime == MealDomainEntity.MealTimeEnum.LUNCH }
        when {
            lunchItems.isNotEmpty() -> {
                clLunch.visibility = View.VISIBLE

                if (lunchItems.any { it?.isSelected == true }) {
                    ivCheckLunch.visibility = View.VISIBLE
                    ivDeleteLunch.visibility = View.VISIBLE
                    ivDeleteLunch.setOnClickListener {
                        deleteLunchFun?.invoke()
                    }
                } else {
                    ivCheckLunch.visibility = View.GONE
                    ivDeleteLunch.visibility = View.GONE
                    ivDeleteLunch.setOnClickListener(null)
                }
            }
            else -> {
                clLunch.visibility = View.GONE
                ivCheckLunch.visibility = View.GONE
                ivDeleteLunch.visibility = View.GONE
                ivDeleteLunch.setOnClickListener(null)
            }
        }
    }

    /**
     * Reads the preorder's items, not setData's menu items. For a non-null preorder only
     * visibility changes, and the listeners set by setData stay attached.
     */
    fun setIvDeleteVisibility(mealsPreorder: MealsPreorder?) {
        when {
            mealsPreorder != null -> {
                // A delete button shows only if the preorder has an item at that meal time and
                // that row's spinner is hidden, so a cancel in progress keeps the button hidden. A
                // null mealItems list makes the check false and hides all three buttons.
                ivDeleteBreakfast.visibility = when (mealsPreorder.mealItems?.firstOrNull { it.mealTime == MealPreorderItem.MealTimeEnum.BREAKFAST } != null && !deleteBreakfastProgress.isVisible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                ivDeleteDinner.visibility = when (mealsPreorder.mealItems?.firstOrNull { it.mealTime == MealPreorderItem.MealTimeEnum.DINNER } != null && !deleteDinnerProgress.isVisible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }

                ivDeleteLunch.visibility = when (mealsPreorder.mealItems?.firstOrNull { it.mealTime == MealPreorderItem.MealTimeEnum.LUNCH } != null && !deleteLunchProgress.isVisible) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }

            else -> {
                // With no preorder, all delete buttons are hidden and given empty listeners, which
                // replace setData's callbacks until setData runs again.
                ivDeleteBreakfast.visibility = View.GONE
                ivDeleteBreakfast.setOnClickListener { }
                ivDeleteDinner.visibility = View.GONE
                ivDeleteDinner.setOnClickListener { }
                ivDeleteLunch.visibility = View.GONE
                ivDeleteLunch.setOnClickListener { }
            }
        }
    }

    /**
     * @param progress - true to show the deletion progress instead of the delete button
     * @param mealTime - Meal time for check:Breakfast, Dinner or Lunch
     */
    fun setProgressStateForCancelMeals(progress: Boolean, mealTime: MealDomainEntity.MealTimeEnum) {
        // With progress true, the spinner shows, the delete button hides and the row is disabled
        // so it cannot be opened during the cancel; passing false reverses all three. Meal times
        // other than these three change nothing.
        when (mealTime) {
            MealDomainEntity.MealTimeEnum.BREAKFAST -> {
                deleteBreakfastProgress.isVisible = progress
                ivDeleteBreakfast.isVisible = !progress
                clBreakfast.isEnabled = !progress
            }
            MealDomainEntity.MealTimeEnum.DINNER -> {
                deleteDinnerProgress.isVisible = progress
                ivDeleteDinner.isVisible = !progress
                clDinner.isEnabled = !progress
            }
            MealDomainEntity.MealTimeEnum.LUNCH -> {
                deleteLunchProgress.isVisible = progress
                ivDeleteLunch.isVisible = !progress
                clLunch.isEnabled = !progress
            }
            else -> {
                // Nothing to do
            }
        }
    }

    private fun setTextViewHTML(
        text: TextView?,
        errorMsg: String,
        openHelpFun: () -> Unit
    ) {
        // From API 24 the variant that takes a mode is used, and older versions fall back to the
        // one-argument form.
        val sequence: CharSequence? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(errorMsg)
        // A null view or empty parsed text leaves the TextView showing what it already had.
        if (text == null || sequence.isNullOrEmpty()) {
            return
        }
        val strBuilder = SpannableStringBuilder(sequence)
        // All URL spans are collected before the loop, so replacing spans inside the loop does not
        // change what is iterated.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(strBuilder, span, openHelpFun)
        }
        text.apply {
            this.text = strBuilder
            // LinkMovementMethod is what passes taps on a ClickableSpan to its onClick; without it
            // the help links would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Uses the paint's link colour and an underline, so the rewired text still looks like a link
     * once the URLSpan is removed.
     */
    private inner class UnderlineLinkSpan : UnderlineSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor
            ds.isUnderlineText = true
        }
    }

    // Replaces the URL span with one that opens help instead of the link target
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan, openHelpFun: () -> Unit) {
        // The new spans reuse the old span's start, end and flags, so they cover exactly the same
        // characters.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        val styledSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openHelpFun()
            }
        }
        builder.setSpan(styledSpan, start, end, flags)
        builder.setSpan(
            UnderlineLinkSpan(),
            start,
            end,
            flags
        )
        // Removing the URLSpan means a tap runs only the help callback and does not also follow
        // the URL.
        builder.removeSpan(url)
    }
}
