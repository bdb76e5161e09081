package com.evvotia.common.view.stages.passengers.fragments

import watchers.DocumentNumberWatcher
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
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit
import com.evvotia.common.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.common.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectMillitaryCardCategoryDialog
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.StringUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    private lateinit var binding: FragmentNewPassengerBinding
    private var deletePassengerWarningDialog: BaseDialog? = null
    private var docForeignNumberChangedListener: TextWatcher? = null
    private var loyalityCardMilitaryWarningDialog: BaseDialog? = null
    private var passportForeignNumberChangedListener: DocumentNumberWatcher? = null
    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null
    private var transliteBottomSheet: BottomSheetTranslite? = null

    companion object

    private fun selectDocumentCountry() {
        clearEditTextFocus()
        presenter.showCountrySearch()
    }

    /**
     * This works as a toggle: if a dialog with this tag is already attached, the call dismisses it
     * and shows nothing.
     */
    private fun selectDocumentType() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag("select_document_type_dialog") as SelectDocumentTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectDocumentTypeDialog()
            if (!dialog.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "select_document_type_dialog"
                )
            }
        }
    }

    /**
     * Same toggle as selectDocumentType: a second call closes the open dialog.
     */
    fun selectLoyalityCardType() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag("select_loyality_type_dialog") as SelectLoyalityTypeDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectLoyalityTypeDialog()
            if (!dialog!!.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "select_loyality_type_dialog"
                )
            }
        }
    }

    /**
     * Same toggle as selectDocumentType, using its own tag.
     */
    private fun selectMillitaryCardCategory() {
        var dialog =
            requireActivity().supportFragmentManager.findFragmentByTag("select_millitary_card_category_dialog") as SelectMillitaryCardCategoryDialog?
        if (dialog != null) {
            dialog.dismiss()
        } else {
            dialog = createSelectMillitaryCardCategoryDialog()
            if (!dialog.isAdded) {
                dialog.show(
                    requireActivity().supportFragmentManager,
                    "select_millitary_card_category_dialog"
                )
            }
        }
    }

    private fun setCbDateOfDutyNotExistsChecked(isChecked: Boolean) {
        val binding = this.binding
        binding.cbDateOfDutyExists.setChecked(isChecked)
    }

    private fun setCbMiddleNameNotExistsChecked(isChecked: Boolean) {
        val binding = this.binding
        binding.cbMiddlenameExists.setChecked(isChecked)
    }

    // Diplomatic and service passports hide the number until a country is chosen
    private fun setDocumentNumberVisibility(
        binding: FragmentNewPassengerBinding,
        viewModel: NewPassengerViewModel
    ) {
        // && binds tighter than ||, so the number shows for every other document type, or for
        // these two once documentCountry is set.
        if (PassengerDocument.Type.PASSPORT_DIPLOMAT != viewModel.documentType && PassengerDocument.Type.PASSPORT_SERVICE != viewModel.documentType || viewModel.documentCountry != null) {
            binding.llDocNumber.setVisibility(View.VISIBLE)
            binding.vDocNumberDiv.setVisibility(View.VISIBLE)
            return
        }
        binding.llDocNumber.setVisibility(View.GONE)
        binding.vDocNumberDiv.setVisibility(View.GONE)
    }

    private fun setFilterForForeignDocument(tietDocumentNumber: TextInputEditText) {
        if (tietDocumentNumber.getInputType() != InputType.TYPE_CLASS_TEXT) {
            tietDocumentNumber.setInputType(InputType.TYPE_CLASS_TEXT)
        }
        tietDocumentNumber.setKeyListener(TextKeyListener.getInstance())
        // Foreign documents accept any text up to 16 characters, with the standard text key
        // listener.
        tietDocumentNumber.setFilters(arrayOf(InputFilter.LengthFilter(16)))
        tietDocumentNumber.addTextChangedListener(docForeignNumberChangedListener)
    }

    private fun setFilterForPassportForeign(tietDocumentNumber: TextInputEditText) {
        // 2 is the value of InputType.TYPE_CLASS_NUMBER, so the input type is reset only when it
        // differs.
        if (tietDocumentNumber.getInputType() != 2) {
            tietDocumentNumber.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        // Only digits and space are accepted, and the length limit of 10 counts the spaces too.
        tietDocumentNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789 "))
        tietDocumentNumber.setFilters(arrayOf(InputFilter.LengthFilter(10)))
        tietDocumentNumber.addTextChangedListener(passportForeignNumberChangedListener)
    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(binding.btnSave)
    }

    private fun setTextViewHTML(text: TextView?, html: String) {
        val sequence: CharSequence?
        if (Build.VERSION.SDK_INT >= 24) {
            sequence = Html.fromHtml(html, 0)
        } else {
            sequence = Html.fromHtml(html)
        }
        // When there is no view or the HTML yields nothing, the view is left unchanged.
        if (!(text == null || sequence == null || sequence.length <= 0)) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls =
                strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.setText(strBuilder)
            // Without LinkMovementMethod, taps never reach the spans set up by
            // createClickableLink.
            text.setMovementMethod(LinkMovementMethod.getInstance())
        }
    }

    private fun setToolbar() {
        var titleId = R.string.new_passenger_title
        val mode = (presenter.stateModel as NewPassengerFragmentStateModel).mode
        // A null mode keeps the "new passenger" title. Only EDIT_PASSENGER switches it.
        if (mode != null && NewPassengerNavigationUnit.Mode.EDIT_PASSENGER == mode) {
            titleId = R.string.edit_passenger_title
        }
        ToolbarBinder().bind(getActivity() as AppCompatActivity, R.id.toolbar, titleId, true)
    }

    private fun showBirthDatePicker(date: Date?) {
        // The same UTC calendar is filled from date for each field. When date is null, the picker
        // opens on today's UTC date. The month stays zero-based, which is what DatePickerDialog
        // expects.
        val calendar1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val year =
            if (date != null) calendar1.also { it.time = date }.get(Calendar.YEAR) else calendar1.get(
                Calendar.YEAR
            )
        val month =
            if (date != null) calendar1.also { it.time = date }.get(Calendar.MONTH) else calendar1.get(
                Calendar.MONTH
            )
        val day =
            if (date != null) calendar1.also { it.time = date }
                .get(Calendar.DAY_OF_MONTH) else calendar1.get(Calendar.DAY_OF_MONTH)
        DatePickerDialog(requireContext(), OnBirthDatePicked(), year, month, day).show()
    }

    private fun showDateOfDutyDatePicker(date: Date?) {
        val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val year =
            if (date != null) currentDate.also { it.time = date }.get(Calendar.YEAR) else currentDate.get(
                Calendar.YEAR
            )
        val month =
            if (date != null) currentDate.also { it.time = date }.get(Calendar.MONTH) else currentDate.get(
                Calendar.MONTH
            )
        val day =
            if (date != null) currentDate.also { it.time = date }
                .get(Calendar.DAY_OF_MONTH) else currentDate.get(Calendar.DAY_OF_MONTH)
        val minCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // The earliest selectable day is 1 January 1981 (month 0). set(year, month, day) leaves
        // the hour and minute at the current time, so both bounds carry today's time of day in
        // UTC.
        minCalendar.set(1981, 0, 1)
        val maxCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        // Months are zero-based, so 11 is December: if the current year is Y, the latest
        // selectable day is 31 December of Y + 1.
        maxCalendar.set(maxCalendar.get(Calendar.YEAR) + 1, 11, 31)
        val builder =
            DatePickerDialog(requireContext(), OnDateOfDutyPicked(), year, month, day)
        builder.datePicker.minDate = minCalendar.timeInMillis
        builder.datePicker.maxDate = maxCalendar.timeInMillis
        // The keyboard is hidden before the picker opens, so it does not stay over the dialog.
        Utils.hideKeyboard(getActivity())
        builder.show()
    }

    private fun showDeletePassengerWarningDialog() {
        // Any dialog still held is dismissed first. The lookup by tag then finds an instance the
        // fragment manager kept, for example after the activity was recreated, and a new one is
        // built only if none exists.
        if (deletePassengerWarningDialog != null) {
            deletePassengerWarningDialog!!.dismiss()
            deletePassengerWarningDialog = null
        }
        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag("DELETE_PASSENGER_WARNING_DIALOG_TAG") as BaseDialog?
        }
        if (deletePassengerWarningDialog == null) {
            deletePassengerWarningDialog = createDeletePassengerWarningDialog()
        }
        if (!deletePassengerWarningDialog!!.isAdded) {
            deletePassengerWarningDialog!!.show(
                requireActivity().supportFragmentManager,
                "DELETE_PASSENGER_WARNING_DIALOG_TAG"
            )
        }
    }

    private fun showLoyalityCardMilitaryWarningDialog(showWarningDialog: Boolean) {
        // false closes the warning and drops the reference, so the next true looks it up by tag or
        // creates it again.
        if (!showWarningDialog) {
            if (loyalityCardMilitaryWarningDialog != null) {
                loyalityCardMilitaryWarningDialog!!.dismiss()
                loyalityCardMilitaryWarningDialog = null
            }
        } else {
            if (loyalityCardMilitaryWarningDialog == null) {
                loyalityCardMilitaryWarningDialog = requireActivity().supportFragmentManager.findFragmentByTag("LoyalityMilitaryWarningDialog") as BaseDialog?
            }
            if (loyalityCardMilitaryWarningDialog == null) {
                loyalityCardMilitaryWarningDialog = createLoyalityCardMilitaryWarningDialog()
            }
            if (!loyalityCardMilitaryWarningDialog!!.isAdded) {
                loyalityCardMilitaryWarningDialog!!.show(
                    requireActivity().supportFragmentManager,
                    "LoyalityMilitaryWarningDialog"
                )
            }
        }
    }

    private fun showSerialNumberHelp() {
        var instrDialog =
            requireActivity().supportFragmentManager.findFragmentByTag("SERIAL_NUMBER_HELP_DIALOG_TAG") as FullScreenDialog?
        if (instrDialog == null) {
            instrDialog = app.dialogFactory.createDocumentSerialNumberHelpDialog("Инструкция")
        }
        // The listener is set on every call, so an instance found by tag also reports its
        // dismissal here.
        instrDialog!!.setOnDismissListener { dismissedDialog ->
            onSerialNumberHelpDismissed(dismissedDialog)
        }
        if (!instrDialog.isAdded) {
            instrDialog.show(
                requireActivity().supportFragmentManager,
                "SERIAL_NUMBER_HELP_DIALOG_TAG"
            )
        }
    }

    private fun showTranslitMiddleNameBtn(show: Boolean) {
        val binding = this.binding
        if (show) {
            binding.tvTransliteMiddlename.setVisibility(View.VISIBLE)
            binding.vMiddleNameDiv.setVisibility(View.VISIBLE)
            setTextViewHTML(
                binding.tvTransliteMiddlename,
                app.getString(R.string.how_to_translite_middlename)
            )
            return
        }
        // The text is cleared when hidden, so showing it again always reloads the HTML string.
        binding.tvTransliteMiddlename.setText("")
        binding.tvTransliteMiddlename.setVisibility(View.GONE)
        binding.vMiddleNameDiv.setVisibility(View.GONE)
    }

    fun showTransliteBottomSheet() {
        // The sheet is built and shown only while no reference is held. Further calls do nothing
        // until that reference is cleared.
        if (transliteBottomSheet == null) {
            transliteBottomSheet =
                BottomSheetTranslite.Companion.newInstance(
                    if (StringUtils.isLatCharacters(presenter.viewModel.middleName)) presenter.viewModel.middleName else binding.tietMiddleName.getTag()?.toString(),
                    true,
                    { translitedMiddleName: String ->
                        binding.tietMiddleName.setTag(translitedMiddleName)
                        presenter.viewModel.setMiddleName(translitedMiddleName)
                    },
                    {
                        showTransliteHelpBottomSheet()
                    },
                    {
                        dismissTranslite()
                    }
                )
            if (transliteBottomSheet != null) {
                transliteBottomSheet?.show(getChildFragmentManager(), "TRANSLITE_SHIT")
            }
        }
    }

    private fun showTransliteHelpBottomSheet() {
        // Shown only while no reference is held. The help page is loaded from a bundled asset.
        if (showTransliteHelpBottomSheet == null) {
            showTransliteHelpBottomSheet =
                BottomSheetHelpInWebView.Companion.newInstance(
                    getResources().getString(R.string.translite_table_caption),
                    "file:///android_asset/translit_table.html",
                    true,
                    {
                        dismissTransliteHelp()
                    }
                )
            if (showTransliteHelpBottomSheet != null) {
                showTransliteHelpBottomSheet?.show(getChildFragmentManager(), "TRANSLITE_HELP")
            }
        }
    }

    inner class OnBirthDatePicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // Only the date fields are replaced. The time of day stays at the current UTC time,
            // and the stored Date carries it.
            currentDate.set(year, month, day)
            presenter.getViewModel()
                .setBirthDayText(
                    MvpStringFormatter.newPassengerBirthDate(
                        currentDate.time
                    )
                )
            presenter.getViewModel()
                .setPickedBirthDate(currentDate.time)
        }
    }

    inner class OnDateOfDutyPicked : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val currentDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            currentDate.set(year, month, day)
            // The date of duty is formatted with the same formatter as the birth date, so both
            // fields show the same layout.
            presenter.getViewModel()
                .setDateOfDutyText(MvpStringFormatter.newPassengerBirthDate(currentDate.time))
            presenter.getViewModel()
                .setPickedDateOfDuty(currentDate.time)
        }
    }

}
