package com.evvotia.common.view.stages.passengers.fragments

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.common.ResourceIds
import com.evvotia.common.api18.model.Passenger
import com.evvotia.common.databinding.FragmentNewPassengerBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.common.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.evvotia.common.view.stages.passengers.dialogs.SelectMillitaryCardCategoryDialog
import com.evvotia.common.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.common.view.utils.UiUtils
import kotlin.math.max

class NewPassengerFragment :
    BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(),
    TextView.OnEditorActionListener {

    private lateinit var binding: FragmentNewPassengerBinding

    private var transliteBottomSheet: BottomSheetTranslite? = null

    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    private fun createSelectMillitaryCardCategoryDialog(): SelectMillitaryCardCategoryDialog{
        // Clears the remembered previous type, number and country before a military category is
        // picked.
        presenter.stateModel.apply {
            previousType = null
            previousDocumentNumber = null
            previousCountry = null
        }

        return app.dialogFactory.createSelectMillitaryCardCategoryDialog(resources).apply {

            setContractListener {
                // Assigns only when the category actually changes.
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CONTRACTOR)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CONTRACTOR

                // An empty number field gets focus first, so the user types the number before the
                // date.
                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(ResourceIds.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            setConscriptListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CONSCRIPT)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CONSCRIPT

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(ResourceIds.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            setMobilizedListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.MOBILIZED)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.MOBILIZED

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(ResourceIds.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }

            setCadetListener {
                if (presenter.viewModel.millitaryCategory != Passenger.MilitaryCategoryEnum.CADET)
                    presenter.viewModel.millitaryCategory = Passenger.MilitaryCategoryEnum.CADET

                if (binding.tietDocumentNumber.text.isNullOrEmpty())
                    binding.tietDocumentNumber.requestFocus()
                else
                    if (binding.tietDocumentNumber.text.toString().compareTo(resources.getString(ResourceIds.string.serial_and_number), true) == 0){
                        binding.tietDocumentNumber.setText("")
                        binding.tietDocumentNumber.requestFocus()
                    } else
                        binding.tietDateOfDuty.requestFocus()

                dismiss()
            }
        }
    }

    private fun dismissTranslite(){
        // Dropping the reference lets the next request build a fresh bottom sheet.
        transliteBottomSheet = null

        UiUtils.hideSoftKeyboard(app, view)
    }

    private fun dismissTransliteHelp(){
        showTransliteHelpBottomSheet = null
    }

    private fun createSelectLoyalityTypeDialog(): SelectLoyalityTypeDialog{
        val dialog = app.dialogFactory.createSelectLoyalityTypeDialog(resources)

        // Both loyalty listeners share the same steps and differ only in which presenter setter
        // they call.
        dialog.setBonusListener {
            presenter.setBonusLoyalityType()
            binding.tilLoyalityCardNumberLayout.requestFocus()
            dialog.dismiss()

            // Posted so the scroll runs after the dialog is dismissed and layout has settled.
            // Scrolling to the content's full height brings the loyalty card field at the bottom
            // into view.
            binding.svScrollNewPassenger.post{
                binding.svScrollNewPassenger.smoothScrollTo(
                    0,
                    binding.svScrollNewPassenger.getChildAt(0).measuredHeight
                )
            }
        }

        dialog.setRoadListener {
            presenter.setRoadLoyalityType()
            binding.tilLoyalityCardNumberLayout.requestFocus()
            dialog.dismiss()

            binding.svScrollNewPassenger.post{
                binding.svScrollNewPassenger.smoothScrollTo(
                    0,
                    binding.svScrollNewPassenger.getChildAt(0).measuredHeight
                )
            }
        }

        return dialog
    }

    private fun getEditTextColor(): Int {
        return app.resources.getColor(ResourceIds.color.main_color_b)
    }

    private fun getSerialNumberHint(): String{
        // A null document type and every type other than birth certificate use the general hint.
        return if (presenter.viewModel.documentType != null){
            when(presenter.viewModel.documentType){
                PassengerDocument.Type.BIRTH_CERTIFICATE -> getString(ResourceIds.string.serial_and_number_birth_cert)

                else -> getString(ResourceIds.string.serial_and_number)
            }
        } else
            getString(ResourceIds.string.serial_and_number)
    }

    private fun getClickListener(docType: PassengerDocument.Type, selectDocumentTypeDialog: SelectDocumentTypeDialog): View.OnClickListener{
        return View.OnClickListener {
            // Assigns only on a real type change, but the text is cleared and the dialog dismissed
            // even when the same type is picked again.
            if (presenter.viewModel.documentType != docType)
                presenter.viewModel.documentType = docType

            clearTextAndDismiss(selectDocumentTypeDialog)
        }
    }

    // Sums the top offsets from the edit text up to its input layout, at least 10dp
    private fun getTextInputLayoutTopSpace(textInputLayout: TextInputLayout, textInputEditText: TextInputEditText): Int{
        var result = 0
        var view: View = textInputEditText

        // Walks up from the edit text, adding each view's top until the parent is the view whose
        // id matches the layout, so the layout's own top is never added. The edit text must sit
        // inside that layout; otherwise the walk reaches a non-View parent and the cast throws.
        while (true){
            result += view.top
            view = view.parent as View
            if (view.id == textInputLayout.id) break
        }

        // Example: an edit text at top 8px inside a frame at top 12px gives 20px; at density 3 the
        // 10dp floor is 30px, so 30 is returned.
        return max(result, PixelUtil.dpToPx(requireContext(), 10))
    }

    private fun enableMiddlename(enabled: Boolean) {
        // Posted so the enabled state is applied on a later pass of the main thread, after any
        // work already queued for the field.
        binding.tietMiddleName.post{
            binding.apply {
                tietMiddleName.isClickable = enabled
                tietMiddleName.isEnabled = enabled
            }
        }
    }

    /**
     * The date field and its picker button are enabled or disabled together, so neither can open a
     * date while the other is locked.
     */
    private fun enableDateOfDuty(enabled: Boolean) {
        binding.tietDateOfDuty.post{
            binding.apply {
                tietDateOfDuty.isClickable = enabled
                tietDateOfDuty.isEnabled = enabled

                ivPickDateOfDutyButton.isClickable = enabled
                ivPickDateOfDutyButton.isEnabled = enabled
            }
        }
    }
}
