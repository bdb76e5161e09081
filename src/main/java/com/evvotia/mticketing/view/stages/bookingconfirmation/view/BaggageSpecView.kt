/*
 * Provides the special-baggage form for one order segment: a description field, an optional
 * estimated value field, a horizontal wagon list and three buttons for 1, 2 or 3 places. initView
 * must run first, because it binds every child view, installs the input filters and text watchers
 * and wires the place buttons; setData, clearSelection and showClearButton rely on those bindings.
 * A tap on a place button checks the selected wagon's free places, validates the fields on the
 * client and writes description, value, wagon number and place quantity for the segment into
 * OrderAdditionalServicesViewModel, then enables the apply button. Any later text edit drops that
 * choice and disables apply again, so the user must pick a place count once more.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.view

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.BaggagePreorderItem
import com.evvotia.mticketing.domain.models.to50.BaggageWagonModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.bookingconfirmation.adapters.BaggageWagonsAdapter
import com.evvotia.mticketing.view.stages.bookingconfirmation.viewmodel.OrderAdditionalServicesViewModel
import com.evvotia.mticketing.view.views.WagonListItemDecoration
import java.io.Serializable
import java.util.regex.Pattern

class BaggageSpecView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Application instance, used here only as the context for the free-place Toast messages.
     */
    private val app = MTicketingApplication.INSTANCE
    /**
     * The lateinit views are bound in initView, and rvBaggageWagons in initBaggageWagons, which
     * initView calls; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var tvDescription: TextView
    private lateinit var tvClearData: TextView
    private lateinit var clSpecBaggageDescription: ConstraintLayout
    private lateinit var etSpecBaggageDescription: AppCompatEditText
    private lateinit var clSpecBaggageWantedMoney: ConstraintLayout
    private lateinit var etSpecBaggageWantedMoney: AppCompatEditText
    private lateinit var rbOneBaggage: RadioButton
    private lateinit var rbTwoBaggage: RadioButton
    private lateinit var rbThreeBaggage: RadioButton
    private lateinit var rvBaggageWagons: RecyclerView
    private lateinit var baggageWagonsAdapter: BaggageWagonsAdapter
    /**
     * Stored by initView; the text watchers and clearSelection reach it through safe calls.
     */
    private var viewModel: OrderAdditionalServicesViewModel? = null
    /**
     * Run by prepareForNewPrice before every revalidation and at the end of clearSelection.
     */
    private var onClearClick: (() -> Unit)? = null
    /**
     * Stays null until setData stores it; the clear link runs it after clearSelection.
     */
    private var cancelBaggage: (() -> Unit)? = null

    /**
     * Установка параметров подсвечивания кликабельных ссылок.
     */
    private fun createClickableLink(
        builder: SpannableStringBuilder, url: URLSpan, openHelpFun: () -> Unit
    ) {
        // Reads the URL span's range and flags so that the replacement spans cover exactly the
        // same characters with the same span behaviour.
        val start = builder.getSpanStart(url)
        val end = builder.getSpanEnd(url)
        val flags = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                openHelpFun()
            }
        }
        // Its updateDrawState turns the paint's underline flag off for the same range as the
        // clickable span.
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        builder.setSpan(clickable, start, end, flags)
        builder.setSpan(underline, start, end, flags)
        // Removing the URLSpan leaves only the custom span to be clickable, so a tap calls
        // openHelpFun and does not open the link target.
        builder.removeSpan(url)
    }

    /**
     * With 3 or more free places all three buttons are enabled. With 2 the three-place button is
     * disabled and the two-place one enabled, and with 1 the two- and three-place buttons are
     * disabled. Any other count changes nothing.
     */
    private fun enableRadioButtonsInCaseOfFreePlaces(baggageWagon: BaggageWagonModel) {
        // Включаем/отключаем радиокнопки в соответствии с количеством свободных мест в вагоне.
        // Например: в вагоне доступно 2 места — отключаем радиокнопку "3 места".
        // Рассматриваем не более 3 мест

        if (baggageWagon.freePlaceLeft.defaultValueIfNull() >= 3) {
            rbThreeBaggage.isEnabled = true
            rbThreeBaggage.isEnabled = true
            rbTwoBaggage.isEnabled = true
        } else if (baggageWagon.freePlaceLeft.defaultValueIfNull() == 2) {
            rbThreeBaggage.isEnabled = false
            rbTwoBaggage.isEnabled = true
        } else if (baggageWagon.freePlaceLeft.defaultValueIfNull() == 1) {
            rbThreeBaggage.isEnabled = false
            rbTwoBaggage.isEnabled = false
        }
    }

    /**
     * Возвращает существующий или создает новый адаптер динамического списка (RecyclerView).
     */
    private fun getBaggageAdapter(): BaggageWagonsAdapter {
        // Reuses the adapter already attached to the list, so the repeated calls from
        // setControlsEnabled and setSelectedWagon act on one instance and its items. A new adapter
        // is built only while none is attached, and rvBaggageWagons must already be bound.
        if (rvBaggageWagons.adapter == null) {
            // The callback receives a BaggageWagonModel and applies that wagon's free-place limits
            // to the place buttons.
            baggageWagonsAdapter = BaggageWagonsAdapter {
                enableRadioButtonsInCaseOfFreePlaces(it)
            }
            // Stable ids are set before initBaggageWagons attaches the adapter, because
            // RecyclerView throws if this changes once the adapter has observers.
            baggageWagonsAdapter.setHasStableIds(true)
        } else baggageWagonsAdapter = rvBaggageWagons.adapter as BaggageWagonsAdapter
        return baggageWagonsAdapter
    }

    /**
     * Возвращает кол-во свободных мест по Выбранному вагону
     * @param baggageWagons список, в котором необходимо искать выбранный вагон
     */
    private fun getFreePlaces(baggageWagons: List<BaggageWagonModel>?): Int =
        baggageWagons?.firstOrNull { it.isSelected }?.freePlaceLeft ?: 0


    /**
     * Инициализация динамического списка вагонов.
     */
    private fun initBaggageWagons(baggageWagons: List<BaggageWagonModel>?) {
        // Binding happens here, so getBaggageAdapter and setControlsEnabled only work after
        // initView has reached this call.
        rvBaggageWagons = findViewById(R.id.rvBaggageWagons)
        rvBaggageWagons.setHasFixedSize(true)
        rvBaggageWagons.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvBaggageWagons.addItemDecoration(WagonListItemDecoration())
        rvBaggageWagons.adapter = getBaggageAdapter()
        // The list arrives after initView has marked the default wagon as selected, so the adapter
        // receives that selection with the items.
        baggageWagonsAdapter.setItems(baggageWagons)
    }

    /**
     * Валидация необходимых данных.
     *
     * Валидация выполняется на клиенте, без запроса к серверу.
     */
    private fun isDataValid(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        baggageWagons: List<BaggageWagonModel>?
    ): Boolean {
        // Валидация данных о типе багажа
        val mCachedDescription = etSpecBaggageDescription.text.toString()
        // The checks run in a fixed order: description, then estimated value, then wagon. The
        // first failure sets the error text, marks its field red and returns false, so the later
        // fields are neither checked nor stored.
        when {
            mCachedDescription.isEmpty() -> {
                clSpecBaggageDescription.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_5_with_error_solid_fill
                )
                viewModel.setSpecBaggageError("Укажите название багажа")
                return false
            }
            mCachedDescription.isEmpty() -> {
                clSpecBaggageDescription.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_5_with_error_solid_fill
                )
                viewModel.setSpecBaggageError("Допустимое название багажа от 1 до 100 символов")
                return false
            }
            else -> {
                clSpecBaggageDescription.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.rounded_corners_5
                )
                // An empty string clears the error message in the view model.
                viewModel.setSpecBaggageError("")
                viewModel.setSpecBaggageDescriptionForSegment(segmentId, mCachedDescription)
            }
        }

        // Валидация данных оценочной стоимости багажа
        val mCachedWantedMoney = etSpecBaggageWantedMoney.text?.toString()
        // An empty value is allowed and clears the stored one. A non-empty one must lie within
        // 100..9999999 inclusive: "99.5" is rejected, "100" is accepted.
        if (!mCachedWantedMoney.isNullOrEmpty() && (mCachedWantedMoney.toDoubleOrNull() == null || mCachedWantedMoney.toDouble() < 100 || mCachedWantedMoney.toDouble() > 9999999)) {
            // Only the value field turns red here; the description field keeps the normal
            // background set just above.
            clSpecBaggageWantedMoney.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_corners_5_with_error_solid_fill
            )
            viewModel.setSpecBaggageError("Укажите оценочную стоимость от 100 до 9999999")
            return false
        } else {
            clSpecBaggageWantedMoney.background = ContextCompat.getDrawable(
                context,
                R.drawable.rounded_corners_5
            )
            viewModel.setSpecBaggageError("")
            viewModel.setSpecBaggageWantedMoneyForSegment(segmentId, mCachedWantedMoney?.toDoubleOrNull())
            viewModel.setSpecBaggageDescriptionForSegment(segmentId, mCachedDescription)
        }

        // Валидация данных по номеру вагона
        val wagonNumber = baggageWagons?.firstOrNull { it.isSelected }?.number
        // The wagon comes from the isSelected flag on the list passed to initView. A null or empty
        // number counts as no wagon, and the error leaves both text fields unmarked.
        if (wagonNumber.isNullOrEmpty()) {
            viewModel.setSpecBaggageError("Выберите вагон")
            return false
        } else {
            viewModel.setSpecBaggageError("")
            viewModel.setSpecBaggageWagonNumberForSegment(segmentId, wagonNumber)
        }
        // A true result means description, value and wagon number are all stored in the view model
        // for this segment.
        return true
    }

    /**
     * Resets the segment's stored price through the view model, passing null for both values, then
     * runs the owner's clear callback. Each place handler calls this before validating, so a price
     * from an earlier choice does not carry over, even when validation then fails.
     */
    private fun prepareForNewPrice(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        viewModel.setSpecBaggagePriceForSegment(segmentId, null, null)
        onClearClick?.invoke()
    }

    /**
     * The three buttons are kept mutually exclusive by setting all of them by hand. Afterwards the
     * quantity is stored, apply is enabled and the clear link is hidden.
     */
    private fun rbOneChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbOneBaggage.isChecked = true
        rbTwoBaggage.isChecked = false
        rbThreeBaggage.isChecked = false
        viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 1)

        viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
        tvClearData.visibility = View.GONE
    }

    /**
     * Same pattern as rbOneChecked, with quantity 3.
     */
    private fun rbThreeChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbThreeBaggage.isChecked = true
        rbOneBaggage.isChecked = false
        rbTwoBaggage.isChecked = false
        viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 3)

        viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
        tvClearData.visibility = View.GONE
    }

    /**
     * Same pattern as rbOneChecked, with quantity 2.
     */
    private fun rbTwoChecked(viewModel: OrderAdditionalServicesViewModel, segmentId: Int) {
        rbTwoBaggage.isChecked = true
        rbOneBaggage.isChecked = false
        rbThreeBaggage.isChecked = false
        viewModel.setSpecBaggagePlaceQuantityForSegment(segmentId, 2)

        viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
        tvClearData.visibility = View.GONE
    }

    /**
     * Passing true enables all three place buttons whatever the selected wagon's free places. The
     * limits from enableRadioButtonsInCaseOfFreePlaces come back only when the adapter callback
     * fires again.
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        etSpecBaggageDescription.isEnabled = isEnabled
        etSpecBaggageWantedMoney.isEnabled = isEnabled
        rbOneBaggage.isEnabled = isEnabled
        rbTwoBaggage.isEnabled = isEnabled
        rbThreeBaggage.isEnabled = isEnabled
        getBaggageAdapter().setEnabled(isEnabled)
    }

    private fun setSelectedWagon(specBaggageWagonNumberForSegment: String?) {
        getBaggageAdapter().setSelectedWagon(specBaggageWagonNumberForSegment)
    }

    /**
     * Форматированный вывод поясняющего текста (с поддержкой html-разметки)
     */
    private fun setTextViewHTML(text: TextView?, errorMsg: String, openHelpFun: () -> Unit) {
        val sequence: CharSequence?
        sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above, FROM_HTML_MODE_LEGACY gives the same parsing as the deprecated
            // one-argument fromHtml used on older versions.
            Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(errorMsg)
        }
        // A null TextView, or HTML that yields no text, leaves the view untouched.
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            // Each link in the HTML becomes a URLSpan, and each one is replaced by a span whose
            // click calls openHelpFun.
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (url in urls) {
                createClickableLink(strBuilder, url, openHelpFun)
            }
            text.text = strBuilder
            // Without LinkMovementMethod, taps never reach ClickableSpan.onClick.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Наблюдатель изменений в тексте описания типа багажа
     */
    private val etSpecBaggageDescriptionTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // s?.length is null only when s itself is null.
            if (s?.length == null) {
                return
            }
            // Any edit makes the earlier validation stale. The watcher clears the error, resets
            // the price status to the prompt, disables apply and unchecks the place buttons, so a
            // place count must be picked again to revalidate and re-store the values.
            viewModel?.setSpecBaggageError("")
            viewModel?.setPriceStatus(resources.getString(R.string.baggage_price_status_enter_type))
            viewModel?.setApplyBtnEnabledAndClickable(whatToSet = Pair(false, false))
            uncheckRb()
            // Removes the red error background that isDataValid may have set on this field.
            clSpecBaggageDescription.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)
            tvClearData.visibility = View.GONE
        }
    }

    /**
     * Наблюдатель изменений в тексте оценочной стоимости багажа
     */
    private val etSpecBaggageWantedMoneyTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Same reset as the description watcher, without its null guard, and it restores the value
        // field's background instead.
        override fun afterTextChanged(s: Editable?) {
            viewModel?.setSpecBaggageError("")
            viewModel?.setPriceStatus(resources.getString(R.string.baggage_price_status_enter_type))
            viewModel?.setApplyBtnEnabledAndClickable(Pair(false, false))
            uncheckRb()
            clSpecBaggageWantedMoney.background =
                ContextCompat.getDrawable(context, R.drawable.rounded_corners_5)
            tvClearData.visibility = View.GONE

        }
    }

    /**
     * Снятие выделения со всех Radio Button.
     */
    fun uncheckRb() {
        // Only the checked state changes; the place quantity already stored in the view model is
        // left as it was.
        rbOneBaggage.isChecked = false
        rbTwoBaggage.isChecked = false
        rbThreeBaggage.isChecked = false
    }

    /**
     * Очищение области
     */
    fun clearSelection() {
        tvClearData.visibility = View.GONE

        // Each watcher is detached around setText, so clearing the text does not run the watcher's
        // reset logic; it is reattached right after.
        etSpecBaggageDescription.removeTextChangedListener(etSpecBaggageDescriptionTextWatcher)
        etSpecBaggageDescription.setText("")
        etSpecBaggageDescription.addTextChangedListener(etSpecBaggageDescriptionTextWatcher)

        etSpecBaggageWantedMoney.removeTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)
        etSpecBaggageWantedMoney.setText("")
        etSpecBaggageWantedMoney.addTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)

        uncheckRb()
        // Enables every control and the wagon adapter again, which undoes a setData call made with
        // isEnabled false.
        setControlsEnabled(true)

        viewModel?.setSpecBaggageError("")
        onClearClick?.invoke()
    }

    /**
     * Первоначальная инициализация данных для вывода поясняющего текста, для работы радио-группы
     */
    fun initView(
        viewModel: OrderAdditionalServicesViewModel,
        segmentId: Int,
        baggageWagons: List<BaggageWagonModel>?,
        onHelpClick: () -> Unit,
        onClearClick: () -> Unit
    ) {
        // Must be called before any other public method, because the lateinit views are bound only
        // below.
        this.viewModel = viewModel
        this.onClearClick = onClearClick
        tvDescription = findViewById(R.id.tvDescription)
        tvClearData = findViewById(R.id.tvClearData)
        clSpecBaggageDescription = findViewById(R.id.clSpecBaggageDescription)
        etSpecBaggageDescription = findViewById(R.id.etSpecBaggageDescription)
        clSpecBaggageWantedMoney = findViewById(R.id.clSpecBaggageWantedMoney)
        etSpecBaggageWantedMoney = findViewById(R.id.etSpecBaggageWantedMoney)
        rbOneBaggage = findViewById(R.id.rbOneBaggage)
        rbTwoBaggage = findViewById(R.id.rbTwoBaggage)
        rbThreeBaggage = findViewById(R.id.rbThreeBaggage)

        // Filters apply in array order. The LengthFilter caps the text at 100 characters first,
        // and the second filter then drops any character outside the allowed set.
        etSpecBaggageDescription.filters = arrayOf(
            InputFilter.LengthFilter(100),
            object : InputFilter {
                // Tests a single character against the set: space, digits, Cyrillic letters
                // including ё and Ё, Latin letters, period, comma and hyphen.
                private fun isCharAllowed(c: Char): Boolean {
                    val ps = Pattern.compile("^[ 0-9а-яёА-ЯЁa-zA-Z.,-]+$")
                    val ms = ps.matcher(c.toString())
                    return ms.matches()
                }

                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Не допускаем пробел в начале пустого поля
                    val currentText = etSpecBaggageDescription.text
                    // A space is blocked only while the field is empty. With "abc" already typed,
                    // a space inserted before the first letter is still accepted.
                    if (currentText != null && currentText.length.defaultValueIfNull(0) == 0 &&
                        source.isNotEmpty() && source[0] == ' '
                    ) {
                        return ""
                    }
                    // Keeps only allowed characters; for example, pasting "a_b" inserts "ab".
                    var keepOriginal = true
                    val sb = StringBuilder(end - start)
                    for (i in start until end) {
                        val c = source[i]
                        if (isCharAllowed(c))
                            sb.append(c)
                        else
                            keepOriginal = false
                    }
                    // Returning null accepts the input unchanged. Otherwise the filtered text
                    // replaces it, as a SpannableString carrying copied spans when the source was
                    // Spanned.
                    if (keepOriginal) return null else {
                        if (source is Spanned) {
                            val sp = SpannableString(sb)
                            TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                            return sp
                        } else {
                            return sb
                        }
                    }
                }
            })
        // The watchers are attached after the filters, so they see the text that is left after
        // filtering.
        etSpecBaggageDescription.addTextChangedListener(etSpecBaggageDescriptionTextWatcher)
        etSpecBaggageWantedMoney.addTextChangedListener(etSpecBaggageWantedMoneyTextWatcher)

        val descTextStr = resources.getString(R.string.baggage_spec_description_text)
        // The description string is rendered as HTML, and its links call onHelpClick.
        setTextViewHTML(tvDescription, descTextStr, onHelpClick)

        tvClearData.visibility = View.GONE
        // The local clear runs first, then cancelBaggage, which is still null if setData has not
        // been called.
        tvClearData.setOnClickListener {
            clearSelection()
            cancelBaggage?.invoke()
        }
        // По умолчанию выбираем первый вагон с наибольшим количеством свободных мест
        baggageWagons?.maxByOrNull { it.freePlaceLeft!! }?.isSelected = true

        // Runs after the default selection, so the adapter starts with the wagon that has the most
        // free places marked as selected.
        initBaggageWagons(baggageWagons)

        // The work is posted to the UI thread's queue and runs after the current click dispatch.
        // It then either keeps the choice or unchecks all three buttons.
        rbOneBaggage.setOnClickListener {
            rbOneBaggage.post {
                // Example: if the selected wagon has 1 free place, this handler continues, while
                // the two- and three-place handlers show a Toast with the count 1 and uncheck.
                val val1 = getFreePlaces(baggageWagons)

                if (val1 < 1) { // if 0 или less (just in case :) )
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $val1",
                        Toast.LENGTH_LONG
                    ).show()

                    uncheckRb()
                } else {
                    // The price is cleared before validation, so a failed validation also leaves
                    // no price stored.
                    prepareForNewPrice(viewModel, segmentId)
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbOneChecked(viewModel, segmentId)
                    } else
                        uncheckRb()
                }
            }
        }

        // Same flow as the one-place handler, but it needs at least 2 free places.
        rbTwoBaggage.setOnClickListener {
            rbTwoBaggage.post {
                val val1 = getFreePlaces(baggageWagons)

                if (val1 < 2) {
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $val1", Toast.LENGTH_LONG
                    ).show()

                    uncheckRb()
                } else {
                    prepareForNewPrice(viewModel, segmentId)
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbTwoChecked(viewModel, segmentId)
                    } else
                        uncheckRb()
                }
            }
        }

        // Same flow as the one-place handler, but it needs at least 3 free places.
        rbThreeBaggage.setOnClickListener {
            rbThreeBaggage.post {
                val val1 = getFreePlaces(baggageWagons)

                if (val1 < 3) {
                    Toast.makeText(
                        app,
                        "В данном поезде количество доступных мест: $val1", Toast.LENGTH_LONG
                    ).show()

                    uncheckRb()
                } else {
                    prepareForNewPrice(viewModel, segmentId)
                    if (isDataValid(viewModel, segmentId, baggageWagons)) {
                        rbThreeChecked(viewModel, segmentId)
                    } else
                        uncheckRb()
                }
            }
        }
    }

    /**
     * Устанавливает значения для компонентов в зависимости от значений во viewModel
     *
     * @param cancelBaggage - код, выполняемый при нажатии на кнопку очистки данных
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
        // These setText calls pass through the watchers, which clear the error, disable apply and
        // uncheck the buttons. That is why the quantity is restored only after both texts are set.
        etSpecBaggageDescription.setText(description)
        etSpecBaggageWantedMoney.setText(wantedMoney)

        setSelectedWagon(selectedWagon)

        // Any value outside 0..3 leaves the buttons unchecked, as the watchers left them.
        when (placeQuantity) {
            0 -> uncheckRb()
            1 -> rbOneChecked(viewModel, segmentId)
            2 -> rbTwoChecked(viewModel, segmentId)
            3 -> rbThreeChecked(viewModel, segmentId)
        }

        // Called after the check state is restored, so a disabled form still shows the chosen
        // quantity.
        setControlsEnabled(isEnabled)

        val mSpecBaggagePriceForSegment = viewModel.getSpecBaggagePriceForSegment(segmentId)
        // A positive stored price turns apply back on even when placeQuantity was 0. A null price
        // or 0.0 leaves apply as the steps above set it.
        if (mSpecBaggagePriceForSegment != null && mSpecBaggagePriceForSegment > 0.0) {
            viewModel.setApplyBtnEnabledAndClickable(Pair(true, true))
        }

        // Stored only here; the clear link set up in initView runs it.
        this.cancelBaggage = cancelBaggage
    }

    /**
     * Показываем кнопку очистки данных
     */
    fun showClearButton() {
        // The link hides again on any place choice, any text edit and on clearSelection.
        tvClearData.visibility = View.VISIBLE
    }

    /**
     * A mutable holder for one segment's baggage preorder values, with every field defaulting to
     * null. It is Serializable for java.io serialization and is not used by this view's own code.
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
}
