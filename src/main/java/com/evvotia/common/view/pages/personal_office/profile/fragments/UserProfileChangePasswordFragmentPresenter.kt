/*
 * Drives a change-password screen by turning user events and the results of the interactor's
 * password change into copies of one StateModel that are sent to the view. doChangePassword
 * subscribes to the change on the io scheduler and observes on the ui scheduler. Each Resource
 * emission updates the loader, the success dialog or the error text for one field. The text-change
 * callbacks clear a field's error once it has input. checkChanges and the dialog callbacks form
 * the leave-or-confirm flow, and confirming only sets doChangePasswordAfterConfirmation, which
 * doChangePasswordAfterConfirmation clears before it starts the change.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import androidx.fragment.app.DialogFragment

import com.evvotia.common.R
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.common.ValidationErrorReason
import com.evvotia.common.model.interactor.common.ValidationErrorSource
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.ThrowableHelper

class UserProfileChangePasswordFragmentPresenter(
    private val userInteractor: UserInteractor,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val schedulersProvider: SchedulersProvider) :
    BasePresenter<UserProfileChangePasswordFragment.StateModel, BaseViewModel>() {

    /**
     * Each call starts a new subscription, and disposeOnDestroyWith ties it to this presenter's
     * lifetime. Every branch builds on the current stateModel through copy, so fields that a
     * branch does not name keep their values.
     */
    fun doChangePassword(oldPwd: String, newPwd: String, newConfirmPwd: String) {

        userInteractor.changePassword(oldPwd, newPwd, newConfirmPwd)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({

                when (it) {

                    is Resource.Loading -> {
                        sendStateModel(stateModel.copy(
                            showLoader = true
                        ))
                    }

                    is Resource.Success -> {
                        // The loader is hidden in the same update that shows the success dialog,
                        // and both success-dialog callbacks close the screen.
                        sendStateModel(stateModel.copy(
                            showChangePasswordSuccessDialog = true,
                            showLoader = false
                        ))
                    }

                    is Resource.Failure -> {
                        // The loader is hidden before the failure is routed, so every failure
                        // hides it, including the branches below that send nothing more.
                        sendStateModel(stateModel.copy(
                            showLoader = false
                        ))
                        when {
                            it.exception is MTException.ValidationException -> {

                                // The source chooses which field's error text is set. Sources
                                // other than the three fields fall into else and add nothing.
                                when ((it.exception as MTException.ValidationException).source) {

                                    is ValidationErrorSource.ChangePassword.Field.OldPassword -> {
                                        // Any reason not matched here gives an empty message, but
                                        // focuseOnError is still set to true.
                                        val message = when ((it.exception as MTException.ValidationException).reason) {
                                            is ValidationErrorReason.Common.Empty -> {
                                                resourceManager.getString(R.string.lk_profile_change_old_password_validation_empty)
                                            }
                                            is ValidationErrorReason.Common.Incorrect -> {
                                                resourceManager.getString(R.string.password_validation_error)
                                            }
                                            else -> {
                                                ""
                                            }
                                        }
                                        sendStateModel(
                                            stateModel.copy(
                                                oldPasswordErrorText = message,
                                                focuseOnError = true
                                            )
                                        )
                                    }

                                    is ValidationErrorSource.ChangePassword.Field.NewPassword -> {
                                        // Password.Equal is handled only for the new password
                                        // field, and Password.NotEqual only for the confirm field.
                                        val message = when((it.exception as MTException.ValidationException).reason) {
                                            is ValidationErrorReason.Common.Empty -> {
                                                resourceManager.getString(R.string.lk_profile_change_new_password_validation_empty)
                                            }
                                            is ValidationErrorReason.Common.Incorrect -> {
                                                resourceManager.getString(R.string.password_validation_error)
                                            }
                                            is ValidationErrorReason.Common.Password.Equal -> {
                                                resourceManager.getString(R.string.lk_profile_change_password_notequal_error)
                                            }
                                            else -> {
                                                ""
                                            }
                                        }
                                        sendStateModel(
                                            stateModel.copy(
                                                newPasswordErrorText = message,
                                                focuseOnError = true
                                            )
                                        )
                                    }

                                    is ValidationErrorSource.ChangePassword.Field.ConfirmPassword -> {
                                        val message = when((it.exception as MTException.ValidationException).reason) {
                                            is ValidationErrorReason.Common.Empty -> {
                                                resourceManager.getString(R.string.password_confirm_validation_empty)
                                            }
                                            is ValidationErrorReason.Common.Incorrect -> {
                                                resourceManager.getString(R.string.password_validation_error)
                                            }
                                            is ValidationErrorReason.Common.Password.NotEqual -> {
                                                resourceManager.getString(R.string.password_equality_error)
                                            }
                                            else -> {
                                                ""
                                            }
                                        }
                                        sendStateModel(
                                            stateModel.copy(
                                                newPasswordConfirmErrorText = message,
                                                focuseOnError = true
                                            )
                                        )
                                    }
                                    else -> {}
                                }
                            }
                            it.exception is MTException.HttpException -> {
                                val p = it.exception as MTException.HttpException
                                // A null serverMessage ends this branch with no error sent to the
                                // view.
                                p.serverMessage?.let { serverMessage ->
                                    var message = serverMessage.message

                                    // ":\n" is added once whenever the list is non-empty, even if
                                    // no entry matches. The i == list.size - 1 check uses the
                                    // index in the whole list, so a matching entry that is not
                                    // last keeps its newline. For example, "Bad" with
                                    // [password:"short", email:"x"] becomes "Bad:\nshort\n".
                                    serverMessage.validations?.let { list ->
                                        if (list.isNotEmpty()) {
                                            message += ":\n"
                                            for ((i, v) in list.withIndex()) {
                                                // compareTo with ignoreCase true equal to 0 is a
                                                // case-insensitive equality test, and a null field
                                                // makes the comparison null, so that entry is
                                                // skipped.
                                                if (v.field?.compareTo("password", true) == 0) {
                                                    message += "${v.message}${if (i == list.size - 1) "" else "\n"}"
                                                }
                                            }
                                        }
                                    }

                                    // errors are handled the same way as validations and appended
                                    // after them. When both lists are non-empty, the message holds
                                    // two ":\n" sections.
                                    serverMessage.errors?.let { list ->
                                        if (list.isNotEmpty()) {
                                            message += ":\n"
                                            for ((i, e) in list.withIndex()) {
                                                if (e.field?.compareTo("password", true) == 0) {
                                                    message += "${e.message}${if (i == list.size - 1) "" else "\n"}"
                                                }
                                            }
                                        }
                                    }

                                    setError(message)
                                }
                            }
                            // This case shows authorization and sets no error text.
                            it.exception is MTException.UserNotAuthorizedException -> {
                                showAuthorization(false)
                            }
                            // Internal exceptions are only logged through logInternalException and
                            // are not shown as an error.
                            it.exception is MTException.InternalException -> {
                                logInternalException(errorHandler.getStringFromException(it.exception))
                            }
                            else -> {
                                // Any other exception is shown through setError with the text
                                // errorHandler builds from it.
                                setError(errorHandler.getStringFromException(it.exception))
                            }
                        }
                    }
                }
            }, {
                // Errors signalled by the stream itself, rather than as Resource.Failure, are only
                // logged. Unlike the Failure path, this path does not reset showLoader.
                ThrowableHelper.logError(it, true)
            }).disposeOnDestroyWith(this)
    }

    /**
     * An empty value only hides the header and leaves any error text in place. Any input clears
     * this field's error and focuseOnError.
     */
    fun newPasswordDidChange(value: CharSequence) {
        if (value.isEmpty()) {
            sendStateModel(stateModel.copy(
                showNewPasswordHeader = false
            ))
        } else {
            sendStateModel(stateModel.copy(
                newPasswordErrorText = null,
                showNewPasswordHeader = true,
                focuseOnError = false
            ))
        }
    }

    /**
     * Works the same way as newPasswordDidChange, for the confirm field.
     */
    fun newPasswordConfirmDidChange(value: CharSequence) {
        if (value.isEmpty()) {
            sendStateModel(stateModel.copy(
                showNewPasswordConfirmHeader = false
            ))
        } else {
            sendStateModel(stateModel.copy(
                newPasswordConfirmErrorText = null,
                showNewPasswordConfirmHeader = true,
                focuseOnError = false
            ))
        }
    }

    /**
     * The body is empty, so focus changes on the old password field change no state.
     */
    fun oldPasswordFocusDidChange(value: Boolean) {
    }

    /**
     * Works the same way as the other text callbacks, for the old password field.
     */
    fun oldPasswordDidChange(value: CharSequence) {
        if (value.isEmpty()) {
            sendStateModel(stateModel.copy(
                showOldPasswordHeader = false
            ))
        } else {
            sendStateModel(stateModel.copy(
                oldPasswordErrorText = null,
                showOldPasswordHeader = true,
                focuseOnError = false
            ))
        }
    }

    /**
     * isBlank treats whitespace-only input as empty, and the old password is not checked. When
     * both new fields are blank, the screen closes at once.
     */
    fun checkChanges(newPwd: String, newConfirmPwd: String) {

        if (newPwd.isBlank() && newConfirmPwd.isBlank()) {
            navigation?.close()
        } else {

            // A first call with input shows the confirm dialog. A second call while the dialog is
            // still shown hides it and closes the screen.
            if (!stateModel.showConfirmChangesDialog) {
                sendStateModel(stateModel.copy(
                    showConfirmChangesDialog = true
                ))
            } else {
                sendStateModel(stateModel.copy(
                    showConfirmChangesDialog = false
                ))
                navigation?.close()
            }
        }
    }

    /**
     * Yes does not start the change. It hides the dialog and sets
     * doChangePasswordAfterConfirmation to true in the state.
     */
    fun onChangePasswordConfirmYes(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(
            showConfirmChangesDialog = false,
            doChangePasswordAfterConfirmation = true
        ))
    }

    /**
     * No drops the entered values by hiding the dialog and closing the screen.
     */
    fun onChangePasswordConfirmNo(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(
            showConfirmChangesDialog = false
        ))
        navigation?.close()
    }

    /**
     * Dismissing the dialog only hides it, and the screen stays open.
     */
    fun onChangePasswordConfirmClosed(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(
            showConfirmChangesDialog = false
        ))
    }

    /**
     * OK hides the success dialog and then leaves the screen.
     */
    fun onChangePasswordSuccessOK(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(
            showChangePasswordSuccessDialog = false
        ))
        navigation?.close()
    }

    /**
     * Dismissing the success dialog has the same result as OK.
     */
    fun onChangePasswordSuccessClosed(dlg: DialogFragment) {
        sendStateModel(stateModel.copy(
            showChangePasswordSuccessDialog = false
        ))
        navigation?.close()
    }

    /**
     * The flag is cleared before the change starts, so the Loading update, which copies
     * stateModel, carries false.
     */
    fun doChangePasswordAfterConfirmation(oldPwd: String, newPwd: String, newConfirmPwd: String) {
        sendStateModel(stateModel.copy(
            doChangePasswordAfterConfirmation = false
        ))
        doChangePassword(oldPwd, newPwd, newConfirmPwd)
    }
}
