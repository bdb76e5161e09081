/*
 * Drives a change-password screen by turning user actions and results of the password-change call
 * into new copies of a shared state model, which it sends to the view. Field edits clear per-field
 * errors. Leaving with unsaved input goes through a confirm-changes dialog. Submitting goes
 * through a second confirmation dialog before `doChangePassword` runs. Results come back as
 * `Resource` values: loading toggles the spinner, success opens a success dialog, and failures map
 * to field messages, a general error, re-authorization or a log entry. The success and discard
 * dialogs both end by closing navigation.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import androidx.fragment.app.DialogFragment

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.common.ValidationErrorReason
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.ResourceManager

class UserProfileChangePasswordFragmentPresenter(
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val schedulersProvider: SchedulersProvider
) : BasePresenter<UserProfileChangePasswordFragment.StateModel, BaseViewModel>() {

    /**
     * Handles leaving the screen. If both new-password fields are blank, the screen closes at
     * once. Otherwise the first call sets `showConfirmChangesDialog`. A second call while that
     * flag is still set clears it and closes the screen. The old password is not checked here.
     */
    fun checkChanges(newPwd: String, newConfirmPwd: String) {
        if(newPwd.isBlank() && newConfirmPwd.isBlank()) {
            navigation?.close()
            return
        }
        else {
            if(stateModel.showConfirmChangesDialog) {
                sendStateModel(stateModel.copy(showConfirmChangesDialog = false))
                navigation?.close()
            }
            else {
                sendStateModel(stateModel.copy(showConfirmChangesDialog = true))
            }
        }
    }

    /**
     * Subscribes to the interactor's password-change stream; work runs on the io scheduler and
     * results are handled on the ui scheduler. `Loading`, `Success` and `Failure` each replace the
     * state with a copy, so fields not named in `copy` keep their current values.
     */
    fun doChangePassword(oldPwd: String, newPwd: String, newConfirmPwd: String) {
        userInteractor.changePassword(oldPwd, newPwd, newConfirmPwd)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                when (resource) {
                    is Resource.Loading -> {
                        sendStateModel(stateModel.copy(showInPageLoading = true))
                    }
                    is Resource.Success -> {
                        sendStateModel(stateModel.copy(showInPageLoading = false, showChangeSuccessDialog = true))
                    }
                    is Resource.Failure -> {
                        // The loading flag is cleared before the failure is classified, so every
                        // failure branch below starts with the spinner hidden.
                        sendStateModel(stateModel.copy(showInPageLoading = false))
                        // A validation failure names one field and one reason. Only that field's
                        // error text is set, along with `hasErrors`. A reason not listed for that
                        // field produces an empty message string.
                        if (resource.exception is MTException.ValidationException) {
                            when(resource.exception.source) {
                                is ValidationErrorSource.ChangePassword.Field.OldPassword -> {
                                    val message = when (resource.exception.reason) {
                                        is ValidationErrorReason.Common.Empty -> resourceManager.getString(R.string.lk_profile_change_old_password_validation_empty)
                                        is ValidationErrorReason.Common.Incorrect -> resourceManager.getString(R.string.password_validation_error)
                                        else -> ""
                                    }
                                    sendStateModel(stateModel.copy(oldPasswordError = message, hasErrors = true))
                                }
                                is ValidationErrorSource.ChangePassword.Field.NewPassword -> {
                                    val message = when (resource.exception.reason) {
                                        is ValidationErrorReason.Common.Empty -> resourceManager.getString(R.string.lk_profile_change_new_password_validation_empty)
                                        is ValidationErrorReason.Common.Incorrect -> resourceManager.getString(R.string.password_validation_error)
                                        is ValidationErrorReason.Common.Password.Equal -> resourceManager.getString(R.string.lk_profile_change_password_notequal_error)
                                        else -> ""
                                    }
                                    sendStateModel(stateModel.copy(newPasswordError = message, hasErrors = true))
                                }
                                is ValidationErrorSource.ChangePassword.Field.ConfirmPassword -> {
                                    val message = when (resource.exception.reason) {
                                        is ValidationErrorReason.Common.Empty -> resourceManager.getString(R.string.password_confirm_validation_empty)
                                        is ValidationErrorReason.Common.Incorrect -> resourceManager.getString(R.string.password_validation_error)
                                        is ValidationErrorReason.Common.Password.NotEqual -> resourceManager.getString(R.string.password_equality_error)
                                        else -> ""
                                    }
                                    sendStateModel(stateModel.copy(newPasswordConfirmError = message, hasErrors = true))
                                }
                            }
                        }
                        else if(resource.exception is MTException.HttpException) {
                            // Without a server message this branch changes nothing beyond hiding
                            // the loading indicator.
                            val serverMessage = resource.exception.serverMessage
                            serverMessage?.let {
                                var errs = it.message
                                // Appends only entries whose `field` equals "password", ignoring
                                // case, after a ":\n" separator. A newline follows each appended
                                // entry except the one at the list's last index. Example: message
                                // "Bad" with two password validations "a" and "b" gives
                                // "Bad:\na\nb".
                                if (it.validations != null && it.validations.size > 0) {
                                    errs += ":\n"
                                    it.validations.forEachIndexed { index, validation ->
                                        if(validation.field?.equals("password", true) == true) {
                                            errs += "${validation.message}${if (index == it.validations.size - 1) "" else "\n"}"
                                        }
                                    }
                                }
                                // Server `errors` go through the same filtering as `validations`.
                                // When both lists are non-empty, each adds its own ":\n" separator
                                // to the one combined string.
                                if (it.errors != null && it.errors.size > 0) {
                                    errs += ":\n"
                                    it.errors.forEachIndexed { index, error ->
                                        if(error.field?.equals("password", true) == true) {
                                            errs += "${error.message}${if (index == it.errors.size - 1) "" else "\n"}"
                                        }
                                    }
                                }
                                setError(errs)
                            }
                        }
                        else if (resource.exception is MTException.UserNotAuthorizedException)
                        {
                            showAuthorization(false)
                        }
                        else if(resource.exception is MTException.InternalException)
                        {
                            logInternalException(errorHandler.getStringFromException(resource.exception))
                        }
                        else {
                            // Any other exception type is turned into a user-facing error by
                            // `errorHandler`.
                            setError(errorHandler.getStringFromException(resource.exception))
                        }
                    }
                }
            }, { error ->
                ThrowableHelper.logError(error, true)
            })
            .disposeOnDestroyWith(this)
    }

    /**
     * Hides the final confirmation dialog before starting the request, so the loading and result
     * states are applied to a state where that dialog is already off.
     */
    fun doChangePasswordAfterConfirmation(oldPwd: String, newPwd: String, newConfirmPwd: String) {
        sendStateModel(stateModel.copy(showChangePasswordConfirmationDialog = false))
        doChangePassword(oldPwd, newPwd, newConfirmPwd)
    }

    /**
     * An empty value only clears `oldPasswordChanged` and leaves any existing error in place. A
     * non-empty value clears this field's error and resets the screen-wide `hasErrors` flag, even
     * if other fields still hold errors.
     */
    fun oldPasswordDidChange(value: CharSequence) {
        if(value.isEmpty()) {
            sendStateModel(stateModel.copy(oldPasswordChanged = false))
        }
        else {
            sendStateModel(stateModel.copy(oldPasswordChanged = true, oldPasswordError = null, hasErrors = false))
        }
    }

    fun oldPasswordFocusDidChange(value: Boolean) {
    }

    /**
     * Same rule as the old-password handler, applied to the new-password fields of the state.
     */
    fun newPasswordDidChange(value: CharSequence) {
        if(value.isEmpty()) {
            sendStateModel(stateModel.copy(newPasswordChanged = false))
        }
        else {
            sendStateModel(stateModel.copy(newPasswordChanged = true, newPasswordError = null, hasErrors = false))
        }
    }

    /**
     * Same rule again, applied to the confirmation field's flag and error.
     */
    fun newPasswordConfirmDidChange(value: CharSequence) {
        if(value.isEmpty()) {
            sendStateModel(stateModel.copy(newPasswordConfirmChanged = false))
        }
        else {
            sendStateModel(stateModel.copy(newPasswordConfirmChanged = true, newPasswordConfirmError = null, hasErrors = false))
        }
    }

    /**
     * Dismissing the confirm-changes dialog only hides it, so the user stays on the screen with
     * their input.
     */
    fun onChangePasswordConfirmClosed(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(showConfirmChangesDialog = false))
    }

    /**
     * "Yes" in the confirm-changes dialog swaps it for the change-password confirmation dialog.
     * The request starts later, through `doChangePasswordAfterConfirmation`.
     */
    fun onChangePasswordConfirmYes(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(showConfirmChangesDialog = false, showChangePasswordConfirmationDialog = true))
    }

    /**
     * "No" discards the pending input by hiding the dialog and closing the screen.
     */
    fun onChangePasswordConfirmNo(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(showConfirmChangesDialog = false))
        navigation?.close()
    }

    /**
     * After a successful change, both the OK button and dismissal hide the success dialog and
     * close the screen.
     */
    fun onChangePasswordSuccessOK(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(showChangeSuccessDialog = false))
        navigation?.close()
    }

    fun onChangePasswordSuccessClosed(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(showChangeSuccessDialog = false))
        navigation?.close()
    }
}
