/*
 * Runs the new- or edit-passenger form: it opens and reuses dialogs through the activity's
 * fragment manager, sets up the document-number field to match the chosen document type, and picks
 * a birth date. Form state lives in `presenter.viewModel`, and the mode comes from
 * `presenter.stateModel`. Selection dialogs toggle. If one is already registered under its tag, a
 * second call closes it instead of opening another. Warning dialogs are kept in fields and also
 * found by tag, so one instance is reused rather than stacked. Birth dates travel in UTC both into
 * the picker and back out, so the chosen day is the same in both directions.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.app.DatePickerDialog
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.LinkMovementMethod
import android.text.method.TextKeyListener
import android.text.style.URLSpan
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView
import com.evvotia.mticketing.view.utils.UiUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import com.redmadrobot.inputmask.MaskedTextChangedListener

/**
 * The type parameters bind this fragment to its presenter, state model and view model. Every form
 * value read or written here goes through `presenter`.
 */
class NewPassengerFragment : BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {

    /**
     * The delete warning is kept across calls so `showDeletePassengerWarningDialog` can dismiss it
     * before looking the dialog up again.
     */
    private var deletePassengerWarningDialog: BaseDialog? = null
    /**
     * These five watchers each belong to one document type. `setDocumentNumberFilters` attaches at
     * most one of them to the document-number field at a time.
     */
    private var docForeignNumberChangedListener: TextWatcher? = null
    private var docBirthCertNumberChangedListener: TextWatcher? = null
    private var millitaryNumberChangedListener: MaskedTextChangedListener? = null
    private var passportForeignNumberChangedListener: MaskedTextChangedListener? = null
    private var passportNumberChangedListener: MaskedTextChangedListener? = null
    /**
     * The loyalty-card military warning is cached here and dropped whenever
     * `showLoyalityCardMilitaryWarningDialog(false)` dismisses it.
     */
    private var loyalityCardMilitaryWarningDialog: BaseDialog? = null

    /**
     * This toggles the picker. If a dialog with the tag already exists it is dismissed, so a
     * second tap closes the open picker. Otherwise a new dialog is created and shown under that
     * tag.
     */
    private fun selectDocumentType() {
        val dialog = requireActivity().supportFragmentManager.findFragmentByTag("select_document_type_dialog") as SelectDocumentTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            val newDialog = createSelectDocumentTypeDialog()
            // The `isAdded` check keeps `show` from running on a dialog that is already attached.
            if (!newDialog.isAdded)
                newDialog.show(requireActivity().supportFragmentManager, "select_document_type_dialog")
        }
    }

    private fun setPashalka() {
        // `view!!` throws if this runs before the view is created or after it is destroyed.
        EasterEggHelper.setSnowStyle(view!!.findViewById<Button>(R.id.btnSave))
    }

    /**
     * Parses the HTML with legacy mode on API 24 and above, and with the one-argument form below
     * that. It leaves the text untouched when the view is null or the parse gives nothing.
     */
    private fun setTextViewHTML(text: TextView?, html: String) {
        val sequence: CharSequence?
        sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 0 is Html.FROM_HTML_MODE_LEGACY
            Html.fromHtml(html, 0)
        } else {
            Html.fromHtml(html)
        }
        // An empty result returns early, so the `TextView` keeps whatever text it had before.
        if (text == null || sequence == null || sequence.isEmpty()) {
            return
        }
        // The parsed text is copied into a mutable builder. That builder is handed to
        // `createClickableLink` together with each `URLSpan` found across its whole length.
        val strBuilder = SpannableStringBuilder(sequence)
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            createClickableLink(strBuilder, span)
        }
        text.text = strBuilder
        // Clickable spans in a `TextView` only respond to taps when `LinkMovementMethod` is
        // installed.
        text.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setToolbar() {
        val stateModel: NewPassengerFragmentStateModel = presenter.stateModel
        // The constant is written on the left, so a null mode also falls to the new-passenger
        // title. Only `EDIT_PASSENGER` gives the edit title.
        val titleId = if (NewPassengerNavigationUnit.Mode.EDIT_PASSENGER == stateModel.mode) R.string.edit_passenger_title else R.string.new_passenger_title
        ToolbarBinder().bind(activity as AppCompatActivity, R.id.tbActionBar, titleId, true)
    }

    /**
     * Toggles the same way `selectDocumentType` does, under its own tag. The `!!` throws if the
     * factory returns null.
     */
    internal fun selectLoyalityCardType() {
        val dialog = requireActivity().supportFragmentManager.findFragmentByTag("select_loyality_type_dialog") as SelectLoyalityTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            val newDialog = createSelectLoyalityTypeDialog()
            if (!newDialog!!.isAdded)
                newDialog.show(requireActivity().supportFragmentManager, "select_loyality_type_dialog")
        }
    }

    /**
     * The cached dialog is always dismissed and forgotten first. Then one registered under the tag
     * is reused if found, and only if none is found is a new one created. It is shown only when
     * not already added.
     */
    private fun showDeletePassengerWarningDialog() {
        if (deletePassengerWarningDialog != null) {
            deletePassengerWarningDialog!!.dismiss()
            deletePassengerWarningDialog = null
        }
        if (deletePassengerWarningDialog == null) {
            // get existing fragment
            deletePassengerWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag("DELETE_PASSENGER_WARNING_DIALOG_TAG") as BaseDialog?
        }
        if (deletePassengerWarningDialog == null) {
            // create new instance
            deletePassengerWarningDialog = createDeletePassengerWarningDialog()
        }
        if (!deletePassengerWarningDialog!!.isAdded) {
            deletePassengerWarningDialog!!.show(requireActivity().supportFragmentManager, "DELETE_PASSENGER_WARNING_DIALOG_TAG")
        }
    }

    private fun setCbMiddlenameNotExistsChecked(checked: Boolean) {
        view!!.findViewById<CheckBox>(R.id.cbMiddlenameExists).isChecked = checked
    }

    /**
     * With `false`, any cached dialog is dismissed and the field cleared, and nothing is shown.
     * With `true`, the cached dialog is used first, then a tagged one, then a new one. Repeated
     * `true` calls never add a second copy, because of the `isAdded` check.
     */
    private fun showLoyalityCardMilitaryWarningDialog(showWarningDialog: Boolean) {
        if (!showWarningDialog) {
            if (loyalityCardMilitaryWarningDialog != null) {
                loyalityCardMilitaryWarningDialog!!.dismiss()
                loyalityCardMilitaryWarningDialog = null
            }
            return
        }
        if (loyalityCardMilitaryWarningDialog == null) {
            // get existing fragment
            loyalityCardMilitaryWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag("LoyalityMilitaryWarningDialog") as BaseDialog?
        }
        if (loyalityCardMilitaryWarningDialog == null) {
            // create new instance
            loyalityCardMilitaryWarningDialog = createLoyalityCardMilitaryWarningDialog()
        }
        if (!loyalityCardMilitaryWarningDialog!!.isAdded) {
            loyalityCardMilitaryWarningDialog!!.show(requireActivity().supportFragmentManager, "LoyalityMilitaryWarningDialog")
        }
    }

    /**
     * Sets `docNumberRuntimeError` to the format message for the current document type. A null
     * type, or a type not listed here, leaves the error as it was.
     */
    private fun setDocNumValidationError() {
        when (presenter.viewModel.documentType) {
            PassengerDocument.Type.PASSPORT -> presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_number_length_format)
            PassengerDocument.Type.PASSPORT_FOREIGN -> presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_passport_foreign_number_length_format)
            PassengerDocument.Type.PASSPORT_SEAMAN -> presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_doc_number_format)
            PassengerDocument.Type.FOREIGN_DOCUMENT -> presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_foreign_document_number_format)
            PassengerDocument.Type.BIRTH_CERTIFICATE -> {
                // Here the message is written only when the current one differs, ignoring case. A
                // null current error makes `compareTo` give null, which is not 0, so the message
                // is set.
                if (presenter.viewModel.docNumberRuntimeError?.compareTo(app.getString(R.string.passenger_birth_cert_number_format), true) != 0)
                    presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_birth_cert_number_format)
            }
            PassengerDocument.Type.MILITARY_DOCUMENT -> presenter.viewModel.docNumberRuntimeError = app.getString(R.string.passenger_millitary_card_number_format)
        }
    }

    /**
     * Old watchers are removed and all filters cleared before the new type is applied. Without
     * this, the formatting from the previous type would keep acting on input after the user
     * switches types.
     */
    private fun setDocumentNumberFilters() {
        removeDocumentTextChangedListeners()
        tietDocumentNumber.filters = arrayOf<InputFilter>()

        try {
            if (presenter.viewModel.documentType != null) {
                when (presenter.viewModel.documentType!!) {
                    PassengerDocument.Type.PASSPORT -> {
                        // set input type - digital
                        if (tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                            tietDocumentNumber.keyListener = DigitsKeyListener.getInstance("0123456789 ")
                        }

                        // add filters - limit string length
                        val filterArray = arrayOfNulls<InputFilter>(1)
                        // Passport numbers are capped at 12 characters, and spaces count toward
                        // the limit.
                        filterArray[0] = InputFilter.LengthFilter(12)
                        tietDocumentNumber.filters = filterArray

                        // add text changed listener
                        tietDocumentNumber.addTextChangedListener(passportNumberChangedListener)
                    }
                    PassengerDocument.Type.PASSPORT_FOREIGN -> {
                        // set input type - digital
                        if (tietDocumentNumber.inputType != InputType.TYPE_CLASS_NUMBER) {
                            tietDocumentNumber.inputType = InputType.TYPE_CLASS_NUMBER
                            tietDocumentNumber.keyListener = DigitsKeyListener.getInstance("0123456789 ")
                        }

                        // add filters - limit string length
                        val filterArray = arrayOfNulls<InputFilter>(1)
                        // Foreign passport numbers are capped at 10 characters, spaces included.
                        filterArray[0] = InputFilter.LengthFilter(10)
                        tietDocumentNumber.filters = filterArray

                        // add text changed listener
                        tietDocumentNumber.addTextChangedListener(passportForeignNumberChangedListener)
                    }
                    PassengerDocument.Type.FOREIGN_DOCUMENT -> {
                        // set input type - text
                        if (tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                            // Switching to a text input type also restores a plain text key
                            // listener, replacing the digits-only one a passport type may have
                            // left behind.
                            tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        }

                        // add filters - limit string length
                        val filterArray = arrayOfNulls<InputFilter>(1)
                        // Foreign document numbers are capped at 16 characters.
                        filterArray[0] = InputFilter.LengthFilter(16)
                        tietDocumentNumber.filters = filterArray

                        // add text changed listener
                        tietDocumentNumber.addTextChangedListener(docForeignNumberChangedListener)
                    }
                    PassengerDocument.Type.BIRTH_CERTIFICATE -> {
                        // set input type - text
                        if (tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                            tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        }

                        // add filters - limit string length
                        val filterArray = arrayOfNulls<InputFilter>(1)
                        // Birth certificate numbers are capped at 14 characters.
                        filterArray[0] = InputFilter.LengthFilter(14)
                        tietDocumentNumber.filters = filterArray

                        // add text changed listener
                        tietDocumentNumber.addTextChangedListener(docBirthCertNumberChangedListener)
                    }
                    PassengerDocument.Type.MILITARY_DOCUMENT -> {
                        // set input type - text
                        if (tietDocumentNumber.inputType != InputType.TYPE_CLASS_TEXT) {
                            tietDocumentNumber.inputType = InputType.TYPE_CLASS_TEXT
                            tietDocumentNumber.keyListener = TextKeyListener.getInstance()
                        }

                        // no length limit
                        val filterArray = arrayOfNulls<InputFilter>(0)
                        // An empty filter array removes any length limit for military documents.
                        tietDocumentNumber.filters = filterArray

                        // add text changed listener
                        tietDocumentNumber.addTextChangedListener(millitaryNumberChangedListener)
                    }
                    else -> {
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed. The field can then be left half-configured,
            // for example with filters cleared and no watcher attached.
            ThrowableHelper.logError(e, true)
        }
    }

    /**
     * Each helper scrolls `svScrollNewPassenger` until the named field layout is in view. Each
     * takes the fragment explicitly and throws if it has no view.
     */
    companion object {
        private fun scrollToErrorFirstName(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilFirstNameLayout))
        }

        private fun scrollToErrorMiddleName(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilMiddleNameLayout))
        }

        private fun scrollToErrorBirthDate(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilBirthDateLayout))
        }

        private fun scrollToErrorGenders(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<LinearLayout>(R.id.llGenders))
        }

        private fun scrollToErrorLoyalityCardNumber(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout))
        }

        private fun scrollToErrorContactEmail(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilContactEmailLayout))
        }

        private fun scrollToErrorContactPhone(nf: NewPassengerFragment) {
            UiUtils.scrollToView(nf.view!!.findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger), nf.view!!.findViewById<TextInputLayout>(R.id.tilContactPhoneLayout))
        }
    }

    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {

        /**
         * Builds a UTC calendar from the picked values. `monthOfYear` is zero-based, so 0 means
         * January. The calendar keeps the current UTC time of day, because only year, month and
         * day are set. The same `Date` fills both the display text and `pickedDate`.
         */
        override fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            calendar.set(year, monthOfYear, dayOfMonth)
            presenter.viewModel.birthDayText = MvpStringFormatter.newPassengerBirthDate(calendar.time)
            presenter.viewModel.pickedDate = calendar.time
        }
    }

    private fun selectDocumentCountry() {
        // Focus leaves the edit fields before the country search opens.
        clearEditTextFocus()
        presenter.showCountrySearch()
    }

    /**
     * The picker opens on `pickedDate` when one is given, and otherwise on the current UTC date.
     * Reading the fields in UTC matches the zone `OnBirthDatePicked` writes with, so a stored day
     * reopens as that same day.
     */
    private fun showDatePicker(pickedDate: Date?) {
        // Calendar.MONTH is zero-based
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        if (pickedDate != null)
            calendar.time = pickedDate

        DatePickerDialog(requireContext(), OnBirthDatePicked(), calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]).show()
    }
}
