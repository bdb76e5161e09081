/*
 * Connects a new-passenger form to its view model and builds the dialogs for choosing the document
 * type and the loyalty card type. initViewModel subscribes each LiveData of presenter.viewModel to
 * a handler that gets this fragment, the new value and, for some fields, the view model itself.
 * Document and loyalty choices go through presenter.viewModel and presenter, while
 * presenter.stateModel keeps a snapshot of the type, number and country taken before a military
 * document is chosen. The military warning dialog then either keeps the military type or writes
 * that snapshot back. Small helpers measure field offsets, pick the number hint, toggle the middle
 * name field and drop bottom sheet references.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.view.View
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.BottomSheetHelpInWebView
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.passengers.dialogs.BottomSheetTranslite
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectDocumentTypeDialog
import com.evvotia.mticketing.view.stages.passengers.dialogs.SelectLoyalityTypeDialog
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.evvotia.mticketing.view.utils.InterceptingNestedScrollView
import com.evvotia.mticketing.view.utils.UiUtils
import kotlin.math.max

/**
 * Also serves as the editor action listener for its text fields, through the
 * TextView.OnEditorActionListener interface.
 */
class NewPassengerFragment :
    BaseFragment<
        NewPassengerFragmentPresenter,
        NewPassengerFragmentStateModel,
        NewPassengerViewModel
        >(), TextView.OnEditorActionListener {
    // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
    // Calling this before the view exists throws, because viewLifecycleOwner is not available yet.
    private fun initViewModel() {
        with(presenter.viewModel) {
            // Inside with(presenter.viewModel), this is the view model, so three-argument handlers
            // receive the fragment, the view model and the new value.
            emailLiveData.observe(viewLifecycleOwner) { onEmailChanged(this@NewPassengerFragment, this, it) }
            emailErrorLiveData.observe(viewLifecycleOwner) { onEmailErrorChanged(this@NewPassengerFragment, it) }
            phoneLiveData.observe(viewLifecycleOwner) { onPhoneChanged(this@NewPassengerFragment, this, it) }
            phoneErrorLiveData.observe(viewLifecycleOwner) { onPhoneErrorChanged(this@NewPassengerFragment, it) }
            firstNameLiveData.observe(viewLifecycleOwner) { onFirstNameChanged(this@NewPassengerFragment, this, it) }
            firstNameErrorLiveData.observe(viewLifecycleOwner) { onFirstNameErrorChanged(this@NewPassengerFragment, it) }
            lastNameLiveData.observe(viewLifecycleOwner) { onLastNameChanged(this@NewPassengerFragment, this, it) }
            lastNameErrorLiveData.observe(viewLifecycleOwner) { onLastNameErrorChanged(this@NewPassengerFragment, it) }
            middleNameLiveData.observe(viewLifecycleOwner) { onMiddleNameChanged(this@NewPassengerFragment, this, it) }
            // Unlike the other error handlers, the middle name error handler also receives the
            // view model.
            middleNameErrorLiveData.observe(viewLifecycleOwner) {
                onMiddleNameErrorChanged(
                    this@NewPassengerFragment,
                    this,
                    it
                )
            }
            birthDayTextLiveData.observe(viewLifecycleOwner) { onBirthDayChanged(this@NewPassengerFragment, this, it) }
            birthDayErrorLiveData.observe(viewLifecycleOwner) { onBirthDayErrorChanged(this@NewPassengerFragment, it) }
            maleCheckedLiveData.observe(viewLifecycleOwner) { onMaleCheckedChanged(this@NewPassengerFragment, it) }
            genderEnabledLiveData.observe(viewLifecycleOwner) {
                onGenderEnabledChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
            documentNumberLiveData.observe(viewLifecycleOwner) {
                onDocumentNumberChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
            documentNumberErrorLiveData.observe(viewLifecycleOwner) {
                onDocumentNumberErrorChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
            // Runtime number errors come from their own LiveData, apart from
            // documentNumberErrorLiveData, and have their own handler.
            docNumberRuntimeErrorLiveData.observe(viewLifecycleOwner) {
                onDocumentNumberRuntimeErrorChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
            documentTypeLiveData.observe(viewLifecycleOwner) { onDocumentTypeChanged(this@NewPassengerFragment, this, it) }
            documentCountryLiveData.observe(viewLifecycleOwner) {
                onDocumentCountryChanged(
                    this@NewPassengerFragment,
                    this,
                    it
                )
            }
            documentCountryErrorLiveData.observe(viewLifecycleOwner) {
                onDocumentCountryErrorChanged(
                    this@NewPassengerFragment,
                    it
                )
            }

            loyalityCardLiveData.observe(viewLifecycleOwner) {
                onLoyalityCardChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
            loyalityCardErrorLiveData.observe(viewLifecycleOwner) {
                onLoyalityCardErrorChanged(
                    this@NewPassengerFragment,
                    it
                )
            }
        }
    }

    // Holds the transliteration bottom sheet while it is in use; dismissTranslite clears it.
    private var transliteBottomSheet: BottomSheetTranslite? = null
    
    // Holds the help bottom sheet; dismissTransliteHelp clears it.
    private var showTransliteHelpBottomSheet: BottomSheetHelpInWebView? = null

    // Both listeners run the same steps: set the loyalty type on the presenter, focus the card
    // number layout, dismiss the dialog, then scroll to the end of the form.
    private fun createSelectLoyalityTypeDialog(): SelectLoyalityTypeDialog =
        app.dialogFactory.createSelectLoyalityTypeDialog(resources).apply {
            setBonusListener {
                presenter.setBonusLoyalityType()
                requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).requestFocus()
                this.dismiss()
                // Posting delays the scroll until queued layout work has run, so measuredHeight of
                // the scroll view's first child reflects the current content. Scrolling to that
                // height moves the view to its bottom.
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post {
                    requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).smoothScrollTo(0,  requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).getChildAt(0).measuredHeight)

                }
            }

            setRoadListener {
                presenter.setRoadLoyalityType()
                requireView().findViewById<TextInputLayout>(R.id.tilLoyalityCardNumberLayout).requestFocus()
                this.dismiss()
                requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).post {
                    requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).smoothScrollTo(0,  requireView().findViewById<InterceptingNestedScrollView>(R.id.svScrollNewPassenger).getChildAt(0).measuredHeight)

                }
            }
        }

    // The previous* snapshot is cleared each time the dialog is built, so a snapshot from an
    // earlier military choice cannot be restored later by the warning dialog.
    private fun createSelectDocumentTypeDialog(): SelectDocumentTypeDialog {
        presenter.stateModel.previousType = null
        presenter.stateModel.previousDocumentNumber = null
        presenter.stateModel.previousCountry = null
        return app.dialogFactory.createSelectDocumentTypeDialog(resources).apply {
            // The dialog offers only the types listed in stateModel.allowedDocTypes.
            setAllowedDocTypes(presenter.stateModel.allowedDocTypes)
            setPassportRfListener {
                // The type is written only when it differs from the current one, so picking the
                // same type again does not assign it a second time.
                if (presenter.viewModel.documentType != PassengerDocument.Type.PASSPORT) {
                    presenter.viewModel.documentType = PassengerDocument.Type.PASSPORT
                }
                // After any pick, the number field gets focus and is emptied, because the old
                // number belonged to the previous type.
                tietDocumentNumber.requestFocus()
                tietDocumentNumber.setText("")
                dismiss()
            }


            setBirthCertListener {
                if (presenter.viewModel.documentType != PassengerDocument.Type.BIRTH_CERTIFICATE) {
                    presenter.viewModel.documentType = PassengerDocument.Type.BIRTH_CERTIFICATE
                }
                tietDocumentNumber.requestFocus()
                tietDocumentNumber.setText("")
                dismiss()
            }
            setForeignRfListener {
                if (presenter.viewModel.documentType != PassengerDocument.Type.PASSPORT_FOREIGN) {
                    presenter.viewModel.documentType = PassengerDocument.Type.PASSPORT_FOREIGN
                }
                tietDocumentNumber.requestFocus()
                tietDocumentNumber.setText("")
                dismiss()
            }
            setForeignListener {
                if (presenter.viewModel.documentType != PassengerDocument.Type.FOREIGN_DOCUMENT) {
                    presenter.viewModel.documentType = PassengerDocument.Type.FOREIGN_DOCUMENT
                }
                tietDocumentNumber.requestFocus()
                tietDocumentNumber.setText("")
                dismiss()
            }
            // Takes the snapshot before any change, so the warning dialog can later restore the
            // type, number and country as they were.
            setMillitaryListener {
                presenter.stateModel.previousType = presenter.viewModel.documentType
                presenter.stateModel.previousDocumentNumber = presenter.viewModel.documentNumber
                presenter.stateModel.previousCountry = presenter.viewModel.documentCountry
                // Switching to military from another type while a loyalty card is set shows the
                // warning and leaves the type unchanged. Without a card the type changes at once.
                if (presenter.stateModel.previousType != PassengerDocument.Type.MILITARY_DOCUMENT) {
                    if (presenter.viewModel.loyalityCard != null) {
                        showLoyalityCardMilitaryWarningDialog(true)
                    } else {
                        if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT) {
                            presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                        }
                    }
                } else {
                    if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT) {
                        presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                    }
                }
                // This runs on every branch, including when the warning is shown, so the number
                // field is emptied before the user answers.
                tietDocumentNumber.requestFocus()
                tietDocumentNumber.setText("")
                dismiss()

            }
        }
    }

    // Takes three callbacks. The first drops the snapshot and sets the military type, the second
    // writes the snapshot back, and the third only dismisses.
    private fun createLoyalityCardMilitaryWarningDialog(): BaseDialog =
        app.dialogFactory.createLoyalityCardMilitaryWarningDialog(
            resources,
            { dialog ->
                presenter.stateModel.previousType = null
                // Clearing the snapshot here means a later dialog cannot restore data that belongs
                // to a choice already confirmed.
                presenter.stateModel.previousDocumentNumber = null
                presenter.stateModel.previousCountry = null
                if (presenter.viewModel.documentType != PassengerDocument.Type.MILITARY_DOCUMENT) {
                    presenter.viewModel.documentType = PassengerDocument.Type.MILITARY_DOCUMENT
                }
                dialog.dismiss()

            },
            { dialog ->
                presenter.viewModel.documentType = presenter.stateModel.previousType
                presenter.viewModel.documentNumber = presenter.stateModel.previousDocumentNumber
                presenter.viewModel.documentCountry = presenter.stateModel.previousCountry
                dialog.dismiss()
            },

            { dialog ->
                dialog.dismiss()
            }
        )

    // The color is resolved through app.resources, not through the fragment's own context.
    private fun getEditTextColor(): Int =
        app.resources.getColor(R.color.main_color_b)

    // Sums the top offsets of the edit text and each of its parents up to the first ancestor whose
    // id matches the layout. The layout's own top is not added. The edit text must sit inside that
    // layout; otherwise the walk reaches the root, whose parent is not a View, and the cast fails.
    private fun getTextInputLayoutTopSpace(
        textInputLayout: TextInputLayout,
        textInputEditText: TextInputEditText
    ): Int {
        var currentView: View = textInputEditText
        var space = 0
        // do-while adds the edit text's own top first. Example: edit text top 0, wrapper top 24,
        // so space is 24.
        do {
            space += currentView.top
            currentView = currentView.parent as View
        } while (currentView.id != textInputLayout.id)

        // The result is at least the pixel value of 10dp. For example, 24 is returned only if it
        // exceeds that floor.
        return max(space, PixelUtil.dpToPx(requireContext(), 10))
    }


    // A birth certificate gets its own serial-and-number hint. A null type or any other type gets
    // the general hint.
    private fun getSerialNumberHint(): String =
        if (presenter.viewModel.documentType != null)
            when (presenter.viewModel.documentType) {
                PassengerDocument.Type.BIRTH_CERTIFICATE -> getString(R.string.serial_and_number_birth_cert)
                else -> getString(R.string.serial_and_number)
            }
        else getString(R.string.serial_and_number)

    // Clickable and enabled are always set together, so a disabled middle name field also ignores
    // clicks.
    private fun enableMiddlename(enable: Boolean) {
        fun enable() {
            if (enable) {
                tietMiddleName.isClickable = true
                tietMiddleName.isEnabled = true
            } else {
                tietMiddleName.isClickable = false
                tietMiddleName.isEnabled = false
            }
        }
        // Posting runs the change on the field's message queue, after work already queued for it,
        // such as a layout pass.
        tietMiddleName.post {
            enable()
        }
    }

    // Only drops the reference, so the next help sheet starts from a fresh field.
    private fun dismissTransliteHelp() {
        showTransliteHelpBottomSheet = null
    }

    private fun dismissTranslite() {
        transliteBottomSheet = null
        // Hides the keyboard through the fragment's current view after the transliteration sheet
        // is released.
        UiUtils.hideSoftKeyboard(app, view)
    }
}
