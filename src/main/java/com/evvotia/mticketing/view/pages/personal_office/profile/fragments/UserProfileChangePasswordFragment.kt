/*
 * Fragment screen where a signed-in user changes their password by entering the old password, a
 * new one and its confirmation. Clicks and debounced text edits are forwarded to
 * UserProfileChangePasswordFragmentPresenter, and each StateModel it publishes is drawn in
 * onStateChanged. That drawing sets field hints and errors, shows or dismisses the confirm and
 * success dialogs, starts the deferred change request and toggles the progress dialog. The submit
 * button is disabled on each click and enabled again by the next state or error. The password eye
 * buttons are handled in the fragment alone; they swap input types while keeping the cursor and
 * typeface.
 */
package com.evvotia.mticketing.view.pages.personal_office.profile.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.text.Selection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.utils.EasterEggHelper
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import dagger.android.support.AndroidSupportInjection
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserProfileChangePasswordFragment :
        BaseFragment<UserProfileChangePasswordFragmentPresenter, UserProfileChangePasswordFragment.StateModel, BaseViewModel>(), OnBackPressedListener {

    /**
     * Tags under which the dialogs are added to childFragmentManager; the show methods look them
     * up so a dialog already on screen, for example after recreation, is reused instead of
     * duplicated.
     */
    companion object {
        val CHANGE_PASSWORD_SUCCESS_DIALOG_TAG = "CHANGE_PASSWORD_SUCCESS_DIALOG_TAG"
        val CHANGE_PASSWORD_CONFIRM_DIALOG_TAG = "CHANGE_PASSWORD_CONFIRM_DIALOG_TAG"
    }

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Both flags start false, meaning the fields are masked; the first eye click reveals the text
     * and each later click flips it back.
     */
    private var isShowOldPassword = false
    private var isShowNewPassword = false
    /**
     * Cached font shared by both toggle handlers; it stays null until getTypeface has run once.
     */
    var typeFace: Typeface? = null

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(requireView().findViewById(R.id.lkProfileChangePasswordButton))
    }

    private fun showChangePasswordSuccessDialog(stateModel: StateModel) {
        // Brings the dialog in line with the state on every call. Flag false dismisses any shown
        // dialog, flag true with a dialog already present does nothing, and only flag true with no
        // dialog creates one. So repeated identical states show it once.
        val oldDialog = childFragmentManager.findFragmentByTag(CHANGE_PASSWORD_SUCCESS_DIALOG_TAG) as BaseDialog?
        if (!stateModel.showChangePasswordSuccessDialog) {
            oldDialog?.dismiss()
            return
        }
        if (oldDialog != null) return

        // OK and close callbacks go back to the presenter, which is expected to clear
        // showChangePasswordSuccessDialog so the next state dismisses or leaves it.
        val newDialog = app.dialogFactory.createChangePasswordSuccessDialog(
                resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangePasswordSuccessOK(it) }
        ) { presenter.onChangePasswordSuccessClosed(it) }

        newDialog!!.show(childFragmentManager, CHANGE_PASSWORD_SUCCESS_DIALOG_TAG)
    }

    private fun showConfirmChangesDialog(stateModel: StateModel) {
        // Same show, keep or dismiss sync as the success dialog, keyed on showConfirmChangesDialog
        // and its own tag.
        val oldDialog = childFragmentManager.findFragmentByTag(CHANGE_PASSWORD_CONFIRM_DIALOG_TAG) as BaseDialog?
        if (!stateModel.showConfirmChangesDialog) {
            oldDialog?.dismiss()
            return
        }
        if (oldDialog != null) return

        // Yes, No and close each report to the presenter; a Yes may lead to a state with
        // doChangePasswordAfterConfirmation set, which onStateChanged acts on.
        val newDialog = app.dialogFactory.createChangePasswordConfirmDialog(
                resources,
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangePasswordConfirmYes(it) },
                BaseDialog.BaseDialogButtonClickListener { presenter.onChangePasswordConfirmNo(it) }
        ) { presenter.onChangePasswordConfirmClosed(it) }

        newDialog!!.show(childFragmentManager, CHANGE_PASSWORD_CONFIRM_DIALOG_TAG)
    }

    private fun showLoader(stateModel: StateModel) {
        // Called on every state change, so hideProgress runs even when no progress dialog is
        // shown; the false argument is passed through to ProgressDialogHelper unchanged.
        if (stateModel.showLoader) {
            ProgressDialogHelper.showProgress(
                resourceManager.getString(R.string.lk_profile_change_pass_progress_title),
                childFragmentManager,
                false
            )
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    /**
     * One eye button controls both the new password and its confirmation, so both fields switch
     * together.
     */
    private fun showNewPassListener(unit: Unit) {
        isShowNewPassword = !isShowNewPassword

        // Selections are read before inputType is changed, because resetting the input type can
        // move the cursor; they are restored at the end.
        val oldPasswordCursorPosition = requireView().findViewById<TextInputEditText>(R.id.change_passText).selectionStart
        val oldPasswordCursorEndPosition = requireView().findViewById<TextInputEditText>(R.id.change_passText).selectionEnd
        val newPasswordCursorPosition = requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).selectionStart
        val newPasswordCursorEndPosition = requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).selectionEnd

        if (isShowNewPassword) {
            requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityNewPasswordBtn)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_eye_close
                    )
                )
            // Plain TYPE_CLASS_TEXT shows characters; the else branch adds
            // TYPE_TEXT_VARIATION_PASSWORD to mask them again.
            requireView().findViewById<TextInputEditText>(R.id.change_passText)
                .inputType = InputType.TYPE_CLASS_TEXT
            requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText)
                .inputType = InputType.TYPE_CLASS_TEXT
        } else {
            requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityNewPasswordBtn)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_eye_open
                    )
                )
            requireView().findViewById<TextInputEditText>(R.id.change_passText)
                .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText)
                .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }

        // Changing inputType can switch the field to another typeface, so the cached font is set
        // again. Here only an already cached font is used; this handler does not call getTypeface.
        typeFace?.let {
            requireView().findViewById<TextInputEditText>(R.id.change_passText).typeface = it
            requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).typeface = it
        }

        // Puts back the saved range, so a cursor at position 5 with no selection (5, 5) stays at 5
        // after toggling.
        Selection.setSelection(requireView().findViewById<TextInputEditText>(R.id.change_passText).text, oldPasswordCursorPosition, oldPasswordCursorEndPosition)
        Selection.setSelection(requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).text, newPasswordCursorPosition, newPasswordCursorEndPosition)
    }

    /**
     * Same toggle as for the new password but for the old password field only, with its own flag
     * and button.
     */
    private fun showOldPassListener(unit: Unit) {
        isShowOldPassword = !isShowOldPassword
        val newPasswordCursorPosition = requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).selectionStart
        val newPasswordCursorEndPosition = requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).selectionEnd
        if (isShowOldPassword) {
            requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityOldPasswordBtn)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_eye_close
                    )
                )
            requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText)
                .inputType = InputType.TYPE_CLASS_TEXT
        } else {
            requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityOldPasswordBtn)
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_eye_open
                    )
                )
            requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText)
                .inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Unlike the new password toggle, this one calls getTypeface, which loads and caches the
        // font on first use; nothing is applied while the fragment has no context.
        context?.let { getTypeface(it) }?.let {
            requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).typeface = it
        }
        Selection.setSelection(requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).text, newPasswordCursorPosition, newPasswordCursorEndPosition)
    }

    /**
     * Returns the cached font, or loads it once and stores it in typeFace. On API 26 and up it
     * comes from font resources, below that from the bundled asset file; later calls return the
     * same instance.
     */
    fun getTypeface(context: Context): Typeface? {
        return if (typeFace != null) {
            typeFace
        } else {
            typeFace = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.resources.getFont(R.font.font_400)
            } else {
                Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
            }
            typeFace
        }
    }

    //OnBackPressedListener
    override fun onBackPressed() {
        // Only the new password and confirmation are passed; the old password field plays no part
        // in the back check.
        presenter.checkChanges(
            requireView().findViewById<TextInputEditText>(R.id.change_passText).text.toString(),
            requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).text.toString()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the @Inject fields are set before the base
        // class and any later callback can touch them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_userprofile_changepassword, container, false)
    }

    /**
     * After the base error handling, the submit button is enabled again, since a failed request
     * would otherwise leave it disabled from the click.
     */
    override fun onError(error: Throwable) {
        super.onError(error)
        requireView().findViewById<Button>(R.id.lkProfileChangePasswordButton).isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        setPashalka()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click disables the button at once to block repeat submits, then sends all three
        // field texts to the presenter; the button is enabled again in onStateChanged or onError.
        requireView().findViewById<Button>(R.id.lkProfileChangePasswordButton)
                .clicks()
                .observeOn(schedulersProvider.ui())
                .doOnNext { requireView().findViewById<Button>(R.id.lkProfileChangePasswordButton).isEnabled = false }
                .subscribe { presenter.doChangePassword(requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).text.toString(),
                    requireView().findViewById<TextInputEditText>(R.id.change_passText).text.toString(), requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).text.toString()
                ) }
                .disposeOnDestroyWith(this)

        // All subscriptions are tied to this fragment's destroy through disposeOnDestroyWith, so
        // they stop with it.
        requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityNewPasswordBtn)
                .clicks()
                .observeOn(schedulersProvider.ui())
                .subscribe { showNewPassListener(it) }
                .disposeOnDestroyWith(this)

        requireView().findViewById<ImageButton>(R.id.lkProfileToggleVisibilityOldPasswordBtn)
                .clicks()
                .observeOn(schedulersProvider.ui())
                .subscribe { showOldPassListener(it) }
                .disposeOnDestroyWith(this)

        // RxBinding textChanges also emits the current text on subscribe. debounce waits for 100
        // ms of quiet and emits on RxJava's computation scheduler, so observeOn is needed before
        // touching views. For example, typing "abc" quickly produces one call with "abc".
        requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText)
                .textChanges()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(schedulersProvider.ui())
                .doOnNext { dismissSnackbar() }
                .subscribe { presenter.oldPasswordDidChange(it) }
                .disposeOnDestroyWith(this)

        requireView().findViewById<TextInputEditText>(R.id.change_passText)
                .textChanges()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(schedulersProvider.ui())
                .doOnNext { dismissSnackbar() }
                .subscribe { presenter.newPasswordDidChange(it) }
                .disposeOnDestroyWith(this)

        requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText)
                .textChanges()
                .debounce(100, TimeUnit.MILLISECONDS)
                .observeOn(schedulersProvider.ui())
                .doOnNext { dismissSnackbar() }
                .subscribe { presenter.newPasswordConfirmDidChange(it) }
                .disposeOnDestroyWith(this)
    }

    /**
     * The presenter receives the same injected dependencies as the fragment, so onCreatePresenter
     * must not run before injection in onCreate.
     */
    override fun onCreatePresenter(): UserProfileChangePasswordFragmentPresenter {
        return UserProfileChangePasswordFragmentPresenter(userInteractor, errorHandler, resourceManager, schedulersProvider)
    }

    override fun onCreateStateModel(): StateModel = StateModel()

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    /**
     * Draws one whole state in a fixed order: field errors, button, dialogs, deferred request,
     * loader.
     */
    override fun onStateChanged(state: StateModel) {
        super.onStateChanged(state)
        // With no error, the hint shows either the plain hint or the header text according to
        // showOldPasswordHeader; with an error, the text is put in both the hint and the error
        // line.
        if (state.oldPasswordErrorText.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.lkProfileChangeOldPasswordLayout).hint =
                if (!state.showOldPasswordHeader)
                    getString(R.string.lk_profile_change_old_password_hint)
                else
                    getString(R.string.lk_profile_change_old_password_header)
            requireView().findViewById<TextInputLayout>(R.id.lkProfileChangeOldPasswordLayout).error = null
        } else {
            requireView().findViewById<TextInputLayout>(R.id.lkProfileChangeOldPasswordLayout).hint = state.oldPasswordErrorText
            requireView().findViewById<TextInputLayout>(R.id.lkProfileChangeOldPasswordLayout).error = state.oldPasswordErrorText
            if (state.focuseOnError) {
                requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).requestFocus()
                // Clears focuseOnError by attaching a copy of the presenter's current model, so
                // focus is requested for this error only and not on every later redraw.
                presenter.attachStateModel((presenter.stateModel as StateModel).copy(focuseOnError = false))
            }
        }

        // Same error and hint handling as for the old password, applied to the new password field.
        if (state.newPasswordErrorText.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.change_pass_layout).hint =
                if (!state.showNewPasswordHeader)
                    getString(R.string.lk_activation_password_header)
                else
                    getString(R.string.lk_activation_password_header)
            requireView().findViewById<TextInputLayout>(R.id.change_pass_layout).error = null
        } else {
            requireView().findViewById<TextInputLayout>(R.id.change_pass_layout).hint = state.newPasswordErrorText
            requireView().findViewById<TextInputLayout>(R.id.change_pass_layout).error = state.newPasswordErrorText
            if (state.focuseOnError) {
                requireView().findViewById<TextInputEditText>(R.id.change_passText).requestFocus()
                // When several fields have errors, each branch requests focus in turn, so the last
                // field with an error ends up focused.
                presenter.attachStateModel((presenter.stateModel as StateModel).copy(focuseOnError = false))
            }
        }

        // Same handling for the confirmation field.
        if (state.newPasswordConfirmErrorText.isNullOrEmpty()) {
            requireView().findViewById<TextInputLayout>(R.id.confirm_change_pass_layout).hint =
                if (!state.showNewPasswordConfirmHeader)
                    getString(R.string.lk_activation_password_confirmation_header)
                else
                    getString(R.string.lk_activation_password_confirmation_header)
            requireView().findViewById<TextInputLayout>(R.id.confirm_change_pass_layout).error = null
        } else {
            requireView().findViewById<TextInputLayout>(R.id.confirm_change_pass_layout).hint = state.newPasswordConfirmErrorText
            requireView().findViewById<TextInputLayout>(R.id.confirm_change_pass_layout).error = state.newPasswordConfirmErrorText
            if (state.focuseOnError) {
                requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).requestFocus()
                presenter.attachStateModel((presenter.stateModel as StateModel).copy(focuseOnError = false))
            }
        }

        // Enabled on every state, which undoes the disable from the submit click once the
        // presenter answers.
        requireView().findViewById<Button>(R.id.lkProfileChangePasswordButton).isEnabled = true

        // Both dialog syncs run on every state, so a flag turned false dismisses its dialog.
        showChangePasswordSuccessDialog(state)
        showConfirmChangesDialog(state)

        // The deferred change reads the fields at the moment this state is drawn, rather than
        // using text from the first click.
        if (state.doChangePasswordAfterConfirmation) {
            presenter.doChangePasswordAfterConfirmation(
                requireView().findViewById<TextInputEditText>(R.id.lkProfileChangeOldPasswordText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.change_passText).text.toString(),
                requireView().findViewById<TextInputEditText>(R.id.confirm_change_passText).text.toString()
            )
        }

        // Progress is handled last, after any request above has been started from this state.
        showLoader(state)
    }

    /**
     * Immutable screen state; the presenter publishes changed copies. Null or empty error texts
     * mean no error, the header flags choose hint text, the dialog, loader and deferred request
     * flags drive the steps above, and focuseOnError is single use and cleared after focusing.
     */
    data class StateModel(
        val oldPasswordErrorText: String? = null,
        val newPasswordErrorText: String? = null,
        val newPasswordConfirmErrorText: String? = null,
        val showOldPasswordHeader: Boolean = false,
        val showNewPasswordHeader: Boolean = false,
        val showNewPasswordConfirmHeader: Boolean = false,
        val showChangePasswordSuccessDialog: Boolean = false,
        val showConfirmChangesDialog: Boolean = false,
        val doChangePasswordAfterConfirmation: Boolean = false,
        val showLoader: Boolean = false,
        val focuseOnError: Boolean = false
    ) : BaseStateModel()
}
