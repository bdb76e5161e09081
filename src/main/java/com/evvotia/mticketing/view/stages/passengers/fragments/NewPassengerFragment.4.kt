/*
 * Restyles the document section of a new-passenger form whenever a document value or its error
 * message changes: number, number error, number error styling, document type, country and country
 * error. Each handler receives the fragment explicitly as `that` plus the new value. It then works
 * through the fragment's bound fields or `requireView().findViewById`, so it must only run while
 * the fragment's view exists. The error handlers share one rule: a non-empty message switches the
 * row into highlighted error colours with the message as hint, and null or empty restores the
 * normal colours and the serial-number hint. The type and country handlers also write back into
 * `NewPassengerViewModel`, setting `documentCountry` or clearing `documentCountryError`.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TextKeyListener
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.CountryModel
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo

/**
 * Besides the handlers below, the fragment implements `TextView.OnEditorActionListener`; the
 * handlers are private and reach members through `that` rather than the implicit receiver.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    /**
     * These two views are read by all three document-number handlers; as `lateinit` properties
     * they throw `UninitializedPropertyAccessException` if a handler runs before binding.
     */
    @BindView(R.id.tietDocumentNumber) @ForbiddenForRecordVideo lateinit var tietDocumentNumber: TextInputEditText
    @BindView(R.id.tilDocumentNumberLayout) @ForbiddenForRecordVideo lateinit var tilDocumentNumberLayout: TextInputLayout

    /**
     * Null or empty values are ignored, so clearing the model never clears the field. The field is
     * rewritten only when the new value differs ignoring case: an incoming "ab12" against a shown
     * "AB12" compares as 0 and leaves the field untouched.
     */
    private fun onDocumentNumberChanged(that: NewPassengerFragment, it: String?) {
        if (!TextUtils.isEmpty(it)) {
            if (it!!.compareTo(that.tietDocumentNumber.text.toString(), ignoreCase = true) != 0) {
                // Filters are refreshed before `setText`, and `TextView` applies its
                // `InputFilter`s to `setText` as well, so the incoming value passes through the
                // current document-number filters.
                that.setDocumentNumberFilters()
                that.tietDocumentNumber.setText(it)
                val text = that.tietDocumentNumber.text
                that.updateHintPosition(that.tilDocumentNumberLayout, that.tietDocumentNumber,
                        that.tietDocumentNumber.hasFocus(), !text.isNullOrEmpty())
            }
        }
    }

    /**
     * Unlike the style-only variant below, this handler may rewrite the field's text, returns
     * early on error without recomputing the hint position, and clears the layout tag only when
     * the error goes away.
     */
    private fun onDocumentNumberErrorChanged(that: NewPassengerFragment, it: String?) {
        val hasError = !TextUtils.isEmpty(it)
        that.tilDocumentNumberLayout.isErrorEnabled = hasError
        if (hasError) {
            that.requireView().findViewById<LinearLayout>(R.id.llDocNumber).setBackgroundColor(that.resources.getColor(R.color.main_color_active_C))
            that.requireView().findViewById<View>(R.id.vDocNumberDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_active))
            that.tilDocumentNumberLayout.setHint(it)
            that.tilDocumentNumberLayout.error = it
            that.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            that.tietDocumentNumber.setTextColor(that.resources.getColor(R.color.main_color_active))
            // Put the serial number hint back as text when the field is blank or already shows it
            if (TextUtils.isEmpty(that.tietDocumentNumber.text.toString().trim { it <= ' ' })
                    || that.getSerialNumberHint().compareTo(that.tietDocumentNumber.text.toString(), ignoreCase = true) == 0) {
                // Before inserting the hint string, change listeners are removed, the key listener
                // is nulled and filters are emptied. This lets the text be written as is, without
                // being cut by document-number filters.
                that.removeDocumentTextChangedListeners()
                that.tietDocumentNumber.keyListener = null
                that.tietDocumentNumber.filters = emptyArray<InputFilter>()
                that.tietDocumentNumber.setText(that.getSerialNumberHint())
                // The cursor is put after the inserted text, and the key listener is then restored
                // so that typing works again.
                that.tietDocumentNumber.setSelection(that.tietDocumentNumber.text.toString().length)
                that.tietDocumentNumber.keyListener = TextKeyListener.getInstance()
            }
            // Filters are restored on every error path, including when the field already held user
            // text and the branch above was skipped.
            that.setDocumentNumberFilters()
            return
        }
        // The tag is reset only when the error clears; the error branch leaves it as it was.
        that.tilDocumentNumberLayout.tag = null
        that.requireView().findViewById<LinearLayout>(R.id.llDocNumber).setBackgroundColor(that.resources.getColor(R.color.transparent))
        that.requireView().findViewById<View>(R.id.vDocNumberDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_g2))
        that.tilDocumentNumberLayout.setHint(that.getSerialNumberHint())
        that.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
        that.tietDocumentNumber.setTextColor(that.getEditTextColor())
    }

    /**
     * Applies the same colours, hint and error as `onDocumentNumberErrorChanged` but never changes
     * the field's text or tag. It always ends by recomputing the hint position from the field's
     * current focus and text.
     */
    private fun onDocumentNumberErrorStyleChanged(that: NewPassengerFragment, it: String?) {
        val hasError = !TextUtils.isEmpty(it)
        that.tilDocumentNumberLayout.isErrorEnabled = hasError
        if (hasError) {
            that.requireView().findViewById<LinearLayout>(R.id.llDocNumber).setBackgroundColor(that.resources.getColor(R.color.main_color_active_C))
            that.requireView().findViewById<View>(R.id.vDocNumberDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_active))
            that.tilDocumentNumberLayout.setHint(it)
            that.tilDocumentNumberLayout.error = it
            that.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            that.tietDocumentNumber.setTextColor(that.resources.getColor(R.color.main_color_active))
        } else {
            that.requireView().findViewById<LinearLayout>(R.id.llDocNumber).setBackgroundColor(that.resources.getColor(R.color.transparent))
            that.requireView().findViewById<View>(R.id.vDocNumberDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_g2))
            that.tilDocumentNumberLayout.setHint(that.getSerialNumberHint())
            that.tilDocumentNumberLayout.setHintTextAppearance(R.style.HintTextPassengerAppearance)
            that.tietDocumentNumber.setTextColor(that.getEditTextColor())
        }
        val text = that.tietDocumentNumber.text
        that.updateHintPosition(that.tilDocumentNumberLayout, that.tietDocumentNumber,
                that.tietDocumentNumber.hasFocus(),
                !text.isNullOrEmpty())
    }

    /**
     * A null type is ignored. Otherwise it runs `checkFioErrors(skipEmpty = true)` and then sets,
     * in order: the visibility of the `llLoyality` blocks, the country row and
     * `model.documentCountry`, the text colours, the per-type labels and filters, the number
     * filters and finally the document-type hint position.
     */
    private fun onDocumentTypeChanged(that: NewPassengerFragment, model: NewPassengerViewModel, it: PassengerDocument.Type?) {
        if (it != null) {
            that.checkFioErrors(skipEmpty = true)
            // `MILITARY_DOCUMENT` hides both `llLoyality` blocks. Any other type shows
            // `llLoyality` when `model.loyalityCard` is null and `llLoyalityLayout` when it is
            // set, hiding the other one.
            if (it === PassengerDocument.Type.MILITARY_DOCUMENT) {
                Anim.hideView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyality), 250, 0, View.GONE)
                Anim.hideView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyalityLayout), 250, 0, View.GONE)
            } else if (model.loyalityCard == null) {
                Anim.showView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyality), 250, 0)
                Anim.hideView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyalityLayout), 250, 0, View.GONE)
            } else {
                Anim.showView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyalityLayout), 250, 0)
                Anim.hideView_Alpha(that.requireView().findViewById<LinearLayout>(R.id.llLoyality), 250, 0, View.GONE)
            }
            // Only `FOREIGN_DOCUMENT` shows the country row, and it nulls `documentCountry` so a
            // country has to be chosen. Every other type hides the row and takes the presenter's
            // country model for "RUS".
            if (it === PassengerDocument.Type.FOREIGN_DOCUMENT) {
                that.requireView().findViewById<View>(R.id.vDocCountryDiv).visibility = View.VISIBLE
                that.requireView().findViewById<LinearLayout>(R.id.llCountry).visibility = View.VISIBLE
                model.documentCountry = null
            } else {
                that.requireView().findViewById<View>(R.id.vDocCountryDiv).visibility = View.GONE
                that.requireView().findViewById<LinearLayout>(R.id.llCountry).visibility = View.GONE
                model.documentCountry = that.presenter.getSelectedCountryModel("RUS")
            }
            that.tietDocumentNumber.setTextColor(that.getEditTextColor())
            that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setTextColor(that.getEditTextColor())
            // `PASSPORT`, `BIRTH_CERTIFICATE` and `MILITARY_DOCUMENT` hide the translit button and
            // apply the `KYR_LAT` name filters. `PASSPORT_FOREIGN` and `FOREIGN_DOCUMENT` show it
            // and apply the `LAT` filters. Only `BIRTH_CERTIFICATE` uses its own number hint. A
            // type matching no branch keeps the previous hint, label and filters.
            when {
                (it === PassengerDocument.Type.PASSPORT) -> {
                    that.tilDocumentNumberLayout.hint = that.getString(R.string.serial_and_number)
                    that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setText(that.getString(R.string.passenger_document_type_passport))
                    that.showTranslitMiddleNameBtn(show = false)
                    that.apply_KYR_LAT_inputFiltersForFio()
                }
                (it === PassengerDocument.Type.PASSPORT_FOREIGN) -> {
                    that.tilDocumentNumberLayout.hint = that.getString(R.string.serial_and_number)
                    that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setText(that.getString(R.string.passenger_document_type_foreign_passport))
                    that.showTranslitMiddleNameBtn(show = true)
                    that.apply_LAT_inputFiltersForFio()
                }
                (it === PassengerDocument.Type.FOREIGN_DOCUMENT) -> {
                    that.tilDocumentNumberLayout.hint = that.getString(R.string.serial_and_number)
                    that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setText(that.getString(R.string.passenger_document_type_foreign_document))
                    that.showTranslitMiddleNameBtn(show = true)
                    that.apply_LAT_inputFiltersForFio()
                }
                (it === PassengerDocument.Type.BIRTH_CERTIFICATE) -> {
                    that.tilDocumentNumberLayout.hint = that.getString(R.string.serial_and_number_birth_cert)
                    that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setText(that.getString(R.string.passenger_document_type_birth_certificate))
                    that.showTranslitMiddleNameBtn(show = false)
                    that.apply_KYR_LAT_inputFiltersForFio()
                }
                (it === PassengerDocument.Type.MILITARY_DOCUMENT) -> {
                    that.tilDocumentNumberLayout.hint = that.getString(R.string.serial_and_number)
                    that.requireView().findViewById<TextInputEditText>(R.id.tietDocType).setText(that.getString(R.string.passenger_document_type_military_card))
                    that.showTranslitMiddleNameBtn(show = false)
                    that.apply_KYR_LAT_inputFiltersForFio()
                }
            }
            // Number filters are reapplied after the type-specific setup has run.
            that.setDocumentNumberFilters()
            // The `tietDocType` text was just replaced, so its floating hint is repositioned from
            // its focus and whether that text is non-empty.
            val tilDocTypeLayout: TextInputLayout = that.requireView().findViewById(R.id.tilDocTypeLayout)
            val tietDocType: TextInputEditText = that.requireView().findViewById(R.id.tietDocType)
            val hasFocus = that.requireView().findViewById<TextInputEditText>(R.id.tietDocType)
                    .hasFocus()
            val text = that.requireView().findViewById<TextInputEditText>(R.id.tietDocType)
                    .text
            that.updateHintPosition(tilDocTypeLayout, tietDocType, hasFocus,
                    !text.isNullOrEmpty())
        }
    }

    /**
     * Shows the country name, or an empty field for null. It then resets
     * `model.documentCountryError` to an empty string on every call, so any country change,
     * including clearing it, drops a shown country error.
     */
    private fun onDocumentCountryChanged(that: NewPassengerFragment, model: NewPassengerViewModel, it: CountryModel?) {
        if (it != null) {
            that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).setText(it.name)
        } else {
            that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).setText("")
        }
        model.documentCountryError = ""
    }

    private fun onDocumentCountryErrorChanged(that: NewPassengerFragment, it: String?) {
        // Despite its name, `isEmpty` is true when the message is non-empty, that is, when the
        // country has an error.
        val isEmpty = TextUtils.isEmpty(it).not()
        that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).isErrorEnabled = isEmpty
        if (isEmpty) {
            that.requireView().findViewById<LinearLayout>(R.id.llCountry).setBackgroundColor(that.resources.getColor(R.color.main_color_active_C))
            that.requireView().findViewById<View>(R.id.vDocCountryDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_active))
            that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).hint = it
            that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).error = it
            that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).setHintTextAppearance(R.style.HintErrorTextPassengerAppearance)
            that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).setTextColor(that.resources.getColor(R.color.main_color_active))

            // In error mode an empty country field is filled with the country-of-document label
            // string as text, so the row is never blank while highlighted.
            val tietCountry = that.requireView().findViewById<TextInputEditText>(R.id.tietCountry)
            if (TextUtils.isEmpty(tietCountry!!.text))
                that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).setText(that.getString(R.string.сountry_of_document))
        } else {
            that.requireView().findViewById<LinearLayout>(R.id.llCountry).setBackgroundColor(that.resources.getColor(R.color.transparent))
            that.requireView().findViewById<View>(R.id.vDocCountryDiv).setBackgroundColor(that.resources.getColor(R.color.main_color_g2))
            that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).hint = that.getString(R.string.сountry_of_document)
            that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout).setHintTextAppearance(R.style.HintTextPassengerAppearance)
            that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).setTextColor(that.getEditTextColor())
        }
        // Both branches end here: the country hint position is recomputed from the field's focus
        // and whether its text, possibly the label just inserted, is non-empty.
        that.updateHintPosition(that.requireView().findViewById<TextInputLayout>(R.id.tilCountryLayout), that.requireView().findViewById<TextInputEditText>(R.id.tietCountry), that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).hasFocus(), !that.requireView().findViewById<TextInputEditText>(R.id.tietCountry).text.isNullOrEmpty())
    }
}
