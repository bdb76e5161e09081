/*
 * A ConstraintLayout form that collects a special-baggage preorder for one route segment: a
 * description, an optional declared value, a wagon picked from a horizontal list, and a place
 * count chosen with three radio buttons. initView must run first, because it assigns the lateinit
 * binding and the view model that every other method uses; setData can then restore saved input.
 * Tapping a place button checks free places in the selected wagon, clears any stored price, and
 * validates the fields through isDataValid, which writes each valid value into the view model for
 * the segment. Only after that is the button marked checked and the apply button enabled. Editing
 * either text field resets the error, the price status, the apply button and the place selection,
 * so changed input always needs a new place choice.
 */
package com.evvotia.common.view.stages.bookingconfirmation.view

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.api18.model.BaggagePreorderItem
import com.evvotia.common.databinding.DialogBaggageSpecViewBinding
import com.evvotia.common.domain.models.to50.BaggageWagonModel
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.bookingconfirmation.adapters.BaggageWagonsAdapter
import com.evvotia.common.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import com.evvotia.common.view.views.WagonListItemDecoration
import java.io.Serializable

class BaggageSpecView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Every field is nullable and defaults to null, so an empty instance can be built and filled
     * in step by step.
     */
    data class SpecBaggagePreorder(
        var price: Double? = null,
        var fee: Double? = null,
        var placeQuantity: Int? = null,
        var description: String? = null,
        var wantedMoney: Double? = null,
        var wagonNumber: String? = null,
        var preorderItem: BaggagePreorderItem? = null
    ) : Serializable

    /**
     * Assigned only in initView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogBaggageSpecViewBinding
    /**
     * The text watchers read this with safe calls, so an edit made while it is null changes only
     * the view.
     */
    private var viewModel: OrderAdditionalServicesViewModel? = null
    /**
     * Called both when a stored price is discarded before a new place choice and when the form is
     * cleared.
     */
    private var onClearClick: (() -> Unit)? = null
    /**
     * Stays null until setData runs, so tapping the clear link before that only clears the form.
     */
    private var cancelBaggage: (() -> Unit)? = null
    private lateinit var baggageWagonsAdapter: BaggageWagonsAdapter
    private val app = MTicketingApplication.INSTANCE

    /**
     * Gives the range of one URLSpan a ClickableSpan that runs openHelpFun, plus an underline,
     * using the same start, end and flags. It then removes the URLSpan, so a tap runs the callback
     * instead of opening the link target.
     */
    private fun createClickableLink(
        stringBuilder: SpannableStringBuilder,
        url: URLSpan,
        openHelpFun: () -> Unit
    ) {
        val start = stringBuilder.getSpanStart(url)
        val end = stringBuilder.getSpanEnd(url)
        val flags = stringBuilder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openHelpFun()
            }
        }
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = true
            }
        }
        stringBuilder.setSpan(clickable, start, end, flags)
        stringBuilder.setSpan(underline, start, end, flags)
        stringBuilder.removeSpan(url)
    }

    /**
     * Wagons with at least three free places enable the two- and three-place buttons, and two free
     * places disable only the three-place button. One free place disables both. For any other
     * value no branch matches and the buttons stay as they were. The one-place button is never
     * changed here.
     */
    private fun enableRadioButtonsInCaseOfFreePlaces(baggageWagon: BaggageWagonModel) {
        binding.apply {
            when {
                baggageWagon.freePlaceLeft.defaultValueIfNull() >= 3 -> {
                    rbThreeBaggage.isEnabled = true
                    rbThreeBaggage.isEnabled = true
                    rbTwoBaggage.isEnabled = true
                }
                baggageWagon.freePlaceLeft.defaultValueIfNull() == 2 -> {
                    rbThreeBaggage.isEnabled = false
                    rbTwoBaggage.isEnabled = true
                }
                baggageWagon.freePlaceLeft.defaultValueIfNull() == 1 -> {
                    rbThreeBaggage.isEnabled = false
                    rbTwoBaggage.isEnabled = false
                }
            }
        }
    }

    /**
     * Reuses the adapter already attached to the RecyclerView, so repeated calls from
     * setControlsEnabled and setSelectedWagon keep one adapter and its state. A new adapter passes
     * the wagon it reports to enableRadioButtonsInCaseOfFreePlaces.
     */
    private fun getBaggageAdapter(): BaggageWagonsAdapter {
        binding.apply {
            if (rvBaggageWagons.adapter == null) {
                baggageWagonsAdapter = BaggageWagonsAdapter {
                    enableRadioButtonsInCaseOfFreePlaces(it)
                }
                baggageWagonsAdapter.setHasStableIds(true)
            } else {
                baggageWagonsAdapter = rvBaggageWagons.adapter as BaggageWagonsAdapter
            }
            return baggageWagonsAdapter
        }
    }

    /**
     * Returns the free places of the first selected wagon. It returns 0 when the list is null,
     * when no wagon is selected or when that count is null, which makes every place button show
     * the toast.
     */
    private fun getFreePlaces(baggageWagons: List<BaggageWagonModel>?) =
        baggageWagons?.find { it.isSelected }?.freePlaceLeft ?: 0

    /**
     * Builds a horizontal, non-reversed list, attaches the adapter, and only then hands it the
     * wagons.
     */
    private fun initBaggageWagons(baggageWagons: List<BaggageWagonModel>?) {
        binding.apply {
            rvBaggageWagons.run {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL,
                        false
                )
                addItemDecoration(WagonListItemDecoration())
                adapter = getBaggageAdapter()
            }

            baggageWagonsAdapter.setItems(baggageWagons)
        }
    }

    /**
     * Checks the description, then the declared value, then the wagon. It stops at the first
     * failure with an error message and false. Each check that passes has already stored its value
     * for the segment, so with a valid description and a value of "50", the description is saved
     * before false is returned.
     */
    private fun isDataValid(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        baggageWagons: List<BaggageWagonModel>?
    ): Boolean {
        val wagonNumber: String?
        val wantedMoney: String?

        binding.apply {
            val baggageDescription = etSpecBaggageDescription.text.toString()

            // The 100-character LengthFilter set in initView bounds the length, so only emptiness
            // is tested here.
            if (baggageDescription.isEmpty()) {
                // Если описание не заполнено
                clSpecBaggageDescription.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5_with_error_solid_fill)
                viewModel.setSpecBaggageError("Укажите название багажа")
                return false
            } else if (baggageDescription.isEmpty()) {
                // Повторная проверка на пустое описание
                clSpecBaggageDescription.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5_with_error_solid_fill)
                viewModel.setSpecBaggageError("Допустимое название багажа от 1 до 100 символов")
                return false
            } else {
                // Если в багаже нет ошибок
                clSpecBaggageDescription.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)
                viewModel.setSpecBaggageError("")

                // Сохраняем пока описание
                viewModel.setSpecBaggageDescriptionForSegment(segmentId, baggageDescription)
            }

            ////////////////////////////////////////////////////////////////
            // Проверка оценочной стоимости
            ////////////////////////////////////////////////////////////////
            wantedMoney = etSpecBaggageWantedMoney.text?.toString()

            // Для спец. багажа поле не обязательно, но если заполнено - от 100 до 9999999
            if (!wantedMoney.isNullOrEmpty() && wantedMoney.toDoubleOrNull()?.let { it in 100.0..9999999.0 } != true) {
                // Reached only for a non-empty value that is no number or lies outside
                // 100..9999999. Both bounds are inclusive: 99.99 fails, while 100 and 9999999 pass.
                clSpecBaggageWantedMoney.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5_with_error_solid_fill)
                viewModel.setSpecBaggageError("Укажите оценочную стоимость от 100 до 9999999")
                return false
            } else {
                // Если в оценочной стоимости нет ошибок
                clSpecBaggageWantedMoney.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)
                viewModel.setSpecBaggageError("")

                // An empty field clears whatever was stored earlier for the segment.
                viewModel.setSpecBaggageWantedMoneyForSegment(segmentId, wantedMoney?.toDoubleOrNull())

                viewModel.setSpecBaggageDescriptionForSegment(segmentId, baggageDescription)
            }
            ////////////////////////////////////////////////////////////////

            wagonNumber = baggageWagons?.find { it.isSelected }?.number

            // Если пользователь не выбрал вагон
            if (wagonNumber.isNullOrEmpty()) {
                viewModel.setSpecBaggageError("Выберите вагон")
                return false
            } else {
                viewModel.setSpecBaggageError("")

                viewModel.setSpecBaggageWagonNumberForSegment(segmentId, wagonNumber)
            }
        }

        return true
    }

    /**
     * Clears both stored price values before validation, so a price computed for older input never
     * survives a new place choice.
     */
    private fun prepareForNewPrice(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        viewModel.setSpecBaggagePriceForSegment(segmentId, null, null)
        onClearClick?.invoke()
    }

    /**
     * Checks this button and unchecks the other two, so exactly one shows as checked. It stores
     * the quantity 1, enables the apply button and hides the clear link.
     */
    private fun rbOneChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        binding.apply {
            rbOneBaggage.isChecked = true
            rbTwoBaggage.isChecked = false
            rbThreeBaggage.isChecked = false

            viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 1)

            viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))

            tvClearData.visibility = View.GONE
        }
    }

    /**
     * Same as rbOneChecked, but checks the three-place button and stores the quantity 3.
     */
    private fun rbThreeChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        binding.apply {
            rbThreeBaggage.isChecked = true
            rbOneBaggage.isChecked = false
            rbTwoBaggage.isChecked = false

            viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 3)

            viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))

            tvClearData.visibility = View.GONE
        }
    }

    /**
     * Same as rbOneChecked, but checks the two-place button and stores the quantity 2.
     */
    private fun rbTwoChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        binding.apply {
            rbTwoBaggage.isChecked = true
            rbOneBaggage.isChecked = false
            rbThreeBaggage.isChecked = false

            viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 2)

            viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))

            tvClearData.visibility = View.GONE
        }
    }

    /**
     * Applies one flag to both text fields, all three place buttons and the wagon adapter.
     * Enabling re-enables the two- and three-place buttons whatever the wagon's free places.
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        binding.apply {
            etSpecBaggageDescription.isEnabled = isEnabled
            etSpecBaggageWantedMoney.isEnabled = isEnabled
            rbOneBaggage.isEnabled = isEnabled
            rbTwoBaggage.isEnabled = isEnabled
            rbThreeBaggage.isEnabled = isEnabled

            getBaggageAdapter().isEnabled = isEnabled
        }
    }

    private fun setSelectedWagon(specBaggageWagonNumberForSegment: String?) {
        getBaggageAdapter().setSelectedWagon(specBaggageWagonNumberForSegment)
    }

    /**
     * Parses with FROM_HTML_MODE_LEGACY on API 24 and later and with the deprecated overload
     * before that. It returns early for a null view or empty parsed text.
     */
    private fun setTextViewHTML(text: TextView?, html: String, openHelpFun: () -> Unit) {
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        if (text == null || sequence.isNullOrEmpty()) return
        val strBuilder = SpannableStringBuilder(sequence)
        // getSpans returns an array, so removing spans inside the loop does not disturb the
        // iteration.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(strBuilder, span, openHelpFun)
        }
        text.text = strBuilder
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Changes only the buttons; the place quantity stored in the view model is left as it was.
     */
    fun uncheckRb() {
        binding.apply {
            rbOneBaggage.isChecked = false
            rbTwoBaggage.isChecked = false
            rbThreeBaggage.isChecked = false
        }
    }

    /**
     * Fires on every change, including setText from setData, and forces the user to pick a place
     * count again.
     */
    private val etSpecBaggageWantedMoneyTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            viewModel?.setSpecBaggageError("")

            viewModel?.setPriceStatus(resources.getString(R.string.baggage_price_status_enter_type))

            // Кнопка добавления багажа неактивна
            viewModel?.setApplyBtnEnabledAndClickable(Pair(false, false))

            uncheckRb()

            binding.apply {
                clSpecBaggageWantedMoney.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)

                tvClearData.visibility = View.GONE
            }
        }
    }

    /**
     * Same reset as the declared-value watcher, but it ignores a null editable and restores the
     * description box background.
     */
    private val etSpecBaggageDescriptionTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) return

            viewModel?.setSpecBaggageError("")

            viewModel?.setPriceStatus(resources.getString(R.string.baggage_price_status_enter_type))

            // Кнопка добавления багажа неактивна
            viewModel?.setApplyBtnEnabledAndClickable(Pair(false, false))

            uncheckRb()

            binding.apply {
                clSpecBaggageDescription.background =
                    ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)

                tvClearData.visibility = View.GONE
            }
        }
    }

    /**
     * Detaches each watcher around its setText, so clearing the fields does not run the reset
     * logic. It then unchecks the buttons, enables all controls, clears the error and notifies
     * onClearClick.
     */
    fun clearSelection() {
        binding.apply {
            tvClearData.visibility = View.GONE

            etSpecBaggageDescription.removeTextChangedListener(etSpecBaggageDescriptionTextWatcher)
            etSpecBaggageDescription.setText("")
            etSpecBaggageDescription.addTextChangedListener(etSpecBaggageDescriptionTextWatcher)

            etSpecBaggageWantedMoney.removeTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)
            etSpecBaggageWantedMoney.setText("")
            etSpecBaggageWantedMoney.addTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)

            uncheckRb()
            setControlsEnabled(true)
            viewModel?.setSpecBaggageError("")

            onClearClick?.invoke()
        }
    }

    /**
     * Stores the view model, binding and callback before anything else, since the watchers,
     * helpers and adapter setup below all read them.
     */
    fun initView(
        binding: DialogBaggageSpecViewBinding,
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        baggageWagons: List<BaggageWagonModel>?,
        onHelpClick: () -> Unit,
        onClearClick: () -> Unit
    ) {
        this.viewModel = viewModel
        this.binding = binding
        this.onClearClick = onClearClick

        // Assigning the array replaces any filters already on the field. The second filter returns
        // null, which under the InputFilter contract keeps the input unchanged.
        binding.etSpecBaggageDescription.filters = arrayOf(
            InputFilter.LengthFilter(100),
            object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Ввод принимается без изменений
                    return null
                }
            }
        )
        binding.etSpecBaggageDescription.addTextChangedListener(etSpecBaggageDescriptionTextWatcher)
        binding.etSpecBaggageWantedMoney.addTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)
        setTextViewHTML(
            binding.tvDescription,
            resources.getString(R.string.baggage_spec_description_text),
            onHelpClick
        )

        binding.tvClearData.visibility = View.GONE
        // Clears the form first, then runs the cancel callback stored by setData.
        binding.tvClearData.setOnClickListener {
            clearSelection()
            cancelBaggage?.invoke()
        }

        // Выбираем первый вагон с максимальным количеством свободных мест
        var maxFreeBaggageSeat: BaggageWagonModel? = null
        // Picks the first wagon with the largest freePlaceLeft, because the comparison is strict.
        // For counts 2, 5, 5 the second wagon is selected.
        baggageWagons?.forEach {
            val current = maxFreeBaggageSeat
            if (current == null || current.freePlaceLeft!! < it.freePlaceLeft!!) {
                maxFreeBaggageSeat = it
            }
        }
        // Marked before initBaggageWagons, so the adapter receives a list that already has a
        // selected wagon.
        maxFreeBaggageSeat?.isSelected = true

        initBaggageWagons(baggageWagons)

        binding.rbOneBaggage.setOnClickListener {
            // Posting runs the check on a later main-thread pass, after the click has toggled the
            // button, and the branches below then set its final checked state.
            binding.rbOneBaggage.post {
                val freePlaces = getFreePlaces(baggageWagons)

                // The required count equals the button's quantity. With 2 free places, the
                // three-place button shows the toast with 2 and unchecks, while the one- and
                // two-place buttons proceed.
                if (freePlaces < 1) {
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $freePlaces",
                        Toast.LENGTH_LONG
                    ).show()
                    uncheckRb()
                } else {
                    prepareForNewPrice(viewModel, segmentId)

                    // Если все введено/выбрано корректно
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbOneChecked(viewModel, segmentId)
                    } else {
                        uncheckRb()
                    }
                }
            }
        }

        binding.rbTwoBaggage.setOnClickListener {
            binding.rbTwoBaggage.post {
                val freePlaces = getFreePlaces(baggageWagons)

                if (freePlaces < 2) {
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $freePlaces",
                        Toast.LENGTH_LONG
                    ).show()
                    uncheckRb()
                } else {
                    prepareForNewPrice(viewModel, segmentId)

                    // Если все введено/выбрано корректно
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbTwoChecked(viewModel, segmentId)
                    } else {
                        uncheckRb()
                    }
                }
            }
        }

        binding.rbThreeBaggage.setOnClickListener {
            binding.rbThreeBaggage.post {
                val freePlaces = getFreePlaces(baggageWagons)

                if (freePlaces < 3) {
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $freePlaces",
                        Toast.LENGTH_LONG
                    ).show()
                    uncheckRb()
                } else {
                    prepareForNewPrice(viewModel, segmentId)

                    // Если все введено/выбрано корректно
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbThreeChecked(viewModel, segmentId)
                    } else {
                        uncheckRb()
                    }
                }
            }
        }
    }

    /**
     * Restores the text before the place button, because each setText triggers a watcher that
     * unchecks the buttons. Setting the button afterwards keeps the restored choice.
     */
    fun setData(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        description: String,
        wantedMoney: String,
        selectedWagon: String?,
        placeQuantity: Int,
        isEnabled: Boolean,
        cancelBaggage: () -> Unit
    ) {
        binding.apply {
            // Восстанавливаем текст
            etSpecBaggageDescription.setText(description)

            // Восстанавливаем желаемую цену
            etSpecBaggageWantedMoney.setText(wantedMoney)

            // Восстанавливаем вагон
            setSelectedWagon(selectedWagon)

            // Выбираем количество мест в верном Rb
            when (placeQuantity) {
                // A quantity outside 0..3 matches no branch and leaves the buttons as the watchers
                // left them, all unchecked.
                0 -> uncheckRb()
                1 -> rbOneChecked(viewModel, segmentId)
                2 -> rbTwoChecked(viewModel, segmentId)
                3 -> rbThreeChecked(viewModel, segmentId)
            }

            // Runs after the place button is restored, so a disabled form still shows its saved
            // choice.
            setControlsEnabled(isEnabled)

            // Если уже указана цена, кнопка добавления багажа активна
            viewModel.getSpecBaggagePriceForSegment(segmentId)?.let { price ->
                if (price <= 0) return@let

                viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
            }

            // Stored last and invoked when the clear link is tapped.
            this@BaggageSpecView.cancelBaggage = cancelBaggage
        }
    }
}
