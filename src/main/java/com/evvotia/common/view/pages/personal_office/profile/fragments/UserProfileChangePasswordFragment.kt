/*
 * Runs a password-change screen with three fields: old password, new password and confirmation.
 * Each field's text changes reach the presenter after a short pause in typing, and the submit
 * button sends all three current strings at once. The presenter replies with StateModel snapshots,
 * and onStateChanged draws them: error text or hint per field, focus on an errored field, a
 * confirmation dialog, a success dialog and a progress loader. Dialogs are found in
 * childFragmentManager by tag, so each render either shows a dialog once or dismisses it. Two eye
 * buttons switch fields between masked and plain text and keep the cursor where it was.
 */
package com.evvotia.common.view.pages.personal_office.profile.fragments

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.evvotia.common.R
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.ProgressDialogHelper
import dagger.android.support.AndroidSupportInjection
import com.evvotia.common.databinding.FragmentUserprofileChangepasswordBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class UserProfileChangePasswordFragment :
    BaseFragment<UserProfileChangePasswordFragmentPresenter, UserProfileChangePasswordFragment.StateModel, BaseViewModel>(),
    OnBackPressedListener {

    /**
     * Tags used to look up an already shown dialog in childFragmentManager, so repeated renders of
     * the same state never stack a second copy.
     */
    companion object {
        val CHANGE_PASSWORD_SUCCESS_DIALOG_TAG = "CHANGE_PASSWORD_SUCCESS_DIALOG_TAG"
        val CHANGE_PASSWORD_CONFIRM_DIALOG_TAG = "CHANGE_PASSWORD_CONFIRM_DIALOG_TAG"
    }

    /**
     * Immutable snapshot that onStateChanged renders. For each field, non-empty error text takes
     * priority over the hint or header choice. focuseOnError asks for focus on errored fields and
     * is then cleared. doChangePasswordAfterConfirmation makes the render itself call the
     * presenter with the current field texts.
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

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var resourceManager: ResourceManager

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Cache filled by getTypeface. showNewPassListener only reapplies it once it is filled, which
     * happens after the first old-password toggle calls getTypeface.
     */
    var typeFace: Typeface? = null

    /**
     * Both flags start false, meaning masked, and each click flips one. The new-password flag
     * controls the new and confirmation fields together.
     */
    private var isShowNewPassword: Boolean = false
    private var isShowOldPassword: Boolean = false

    /**
     * Assigned in onCreateView. The getters below read it on every access, so they are only usable
     * after the view has been inflated.
     */
    private lateinit var binding: FragmentUserprofileChangepasswordBinding
    private val change_pass_layout get() = binding.changePassLayout
    private val change_passText get() = binding.changePassText
    private val confirm_change_pass_layout get() = binding.confirmChangePassLayout
    private val confirm_change_passText get() = binding.confirmChangePassText
    private val lkProfileChangeOldPasswordLayout get() = binding.lkProfileChangeOldPasswordLayout
    private val lkProfileChangeOldPasswordText get() = binding.lkProfileChangeOldPasswordText
    private val lkProfileChangePasswordButton get() = binding.lkProfileChangePasswordButton
    private val lkProfileToggleVisibilityNewPasswordBtn get() = binding.lkProfileToggleVisibilityNewPasswordBtn
    private val lkProfileToggleVisibilityOldPasswordBtn get() = binding.lkProfileToggleVisibilityOldPasswordBtn


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate. onCreatePresenter reads four lateinit fields, and
        // these throw UninitializedPropertyAccessException if read before injection.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePresenter(): UserProfileChangePasswordFragmentPresenter = UserProfileChangePasswordFragmentPresenter(
        userInteractor,
        errorHandler,
        resourceManager,
        schedulersProvider
    )

    override fun onCreateStateModel(): StateModel = StateModel()

    /**
     * attachToRoot is false because the fragment framework attaches the returned root view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentUserprofileChangepasswordBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onResume() {
        super.onResume()
        // The button styling is reapplied on every resume, not only on first creation.
        setPashalka()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        // Undoes the disable done by the submit click, so the user can retry after a failure.
        lkProfileChangePasswordButton.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is disabled before the presenter call, so a disabled view emits no further
        // clicks. It stays disabled until the next onStateChanged or onError turns it back on.
        lkProfileChangePasswordButton.clicks()
            .observeOn(schedulersProvider.ui())
            .doOnNext { lkProfileChangePasswordButton.isEnabled = false }
            .subscribe { _: Unit ->
                presenter.doChangePassword(
                    lkProfileChangeOldPasswordText.text.toString(),
                    change_passText.text.toString(),
                    confirm_change_passText.text.toString()
                )
            }.disposeOnDestroyWith(this)

        lkProfileToggleVisibilityNewPasswordBtn.clicks()
            .observeOn(schedulersProvider.ui())
            .subscribe(::showNewPassListener).disposeOnDestroyWith(this)

        lkProfileToggleVisibilityOldPasswordBtn.clicks()
            .observeOn(schedulersProvider.ui())
            .subscribe(::showOldPassListener).disposeOnDestroyWith(this)

        // debounce emits only after typing pauses for 100 ms, so quickly typing "abc" yields one
        // emission, "abc". In RxJava 2, debounce emits on the computation scheduler by default,
        // which is why observeOn(ui) follows before any view work.
        lkProfileChangeOldPasswordText.textChanges()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.ui())
            .doOnNext { dismissSnackbar() }
            .subscribe(presenter::oldPasswordDidChange)
            .disposeOnDestroyWith(this)

        change_passText.textChanges()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.ui())
            .doOnNext { dismissSnackbar() }
            .subscribe(presenter::newPasswordDidChange)
            .disposeOnDestroyWith(this)

        confirm_change_passText.textChanges()
            .debounce(100, TimeUnit.MILLISECONDS)
            .observeOn(schedulersProvider.ui())
            .doOnNext { dismissSnackbar() }
            .subscribe(presenter::newPasswordConfirmDidChange)
            .disposeOnDestroyWith(this)

    }

    override fun onStateChanged(stateModel: StateModel) {
        super.onStateChanged(stateModel)

        // In the error branch the same text is used both as the layout hint and as its error, so
        // the floating label shows the message.
        if (!stateModel.oldPasswordErrorText.isNullOrEmpty()) {
            lkProfileChangeOldPasswordLayout.hint = stateModel.oldPasswordErrorText
            lkProfileChangeOldPasswordLayout.error = stateModel.oldPasswordErrorText
            if(stateModel.focuseOnError){
                lkProfileChangeOldPasswordText.requestFocus()
                // This reads presenter.stateModel, not the parameter, and attaches a copy with the
                // focus flag off, so later renders do not take focus again. The local stateModel
                // is unchanged, so if several fields have errors, each block below also requests
                // focus in this pass.
                presenter.attachStateModel(presenter.stateModel.copy(focuseOnError = false))
            }
        } else {
            // With no error, showOldPasswordHeader chooses between the hint string and the header
            // string. Setting error to null removes the layout's error state left by an earlier
            // render.
            lkProfileChangeOldPasswordLayout.hint =
                if (!stateModel.showOldPasswordHeader) getString(R.string.lk_profile_change_old_password_hint)
                else getString(R.string.lk_profile_change_old_password_header)
            lkProfileChangeOldPasswordLayout.error = null
        }

        if (!stateModel.newPasswordErrorText.isNullOrEmpty()) {
            change_pass_layout.hint = stateModel.newPasswordErrorText
            change_pass_layout.error = stateModel.newPasswordErrorText
            if(stateModel.focuseOnError){
                change_passText.requestFocus()
                presenter.attachStateModel(presenter.stateModel.copy(focuseOnError = false))
            }
        } else {
            change_pass_layout.hint =
                if (!stateModel.showNewPasswordHeader) getString(R.string.lk_activation_password_header)
                else getString(R.string.lk_activation_password_header)
            change_pass_layout.error = null
        }


        if (!stateModel.newPasswordConfirmErrorText.isNullOrEmpty()) {
            confirm_change_pass_layout.hint = stateModel.newPasswordConfirmErrorText
            confirm_change_pass_layout.error = stateModel.newPasswordConfirmErrorText
            if(stateModel.focuseOnError){
                confirm_change_passText.requestFocus()
                presenter.attachStateModel(presenter.stateModel.copy(focuseOnError = false))
            }
        } else {
            confirm_change_pass_layout.hint =
                if (!stateModel.showNewPasswordConfirmHeader) getString(R.string.lk_activation_password_confirmation_header)
                else getString(R.string.lk_activation_password_confirmation_header)
            confirm_change_pass_layout.error = null
        }

        // Every render turns the button back on, which ends the disable set by the submit click.
        lkProfileChangePasswordButton.isEnabled = true

        // Both dialog helpers run on every render and either show or dismiss their dialog, so the
        // dialogs always match the current flags.
        showChangePasswordSuccessDialog(stateModel)
        showConfirmChangesDialog(stateModel)

        // The presenter gets the field texts as they are at render time, not as they were when the
        // submit button was first pressed.
        if (stateModel.doChangePasswordAfterConfirmation) {
            presenter.doChangePasswordAfterConfirmation(
                lkProfileChangeOldPasswordText.text.toString(),
                change_passText.text.toString(),
                confirm_change_passText.text.toString()
            )
        }


        // Runs on every render, so the loader is hidden whenever showLoader is false, including
        // the first, default state.
        showLoader(stateModel)


    }

    private fun showChangePasswordSuccessDialog(stateModel: StateModel) {
        // The safe cast gives null when no fragment has this tag; the result drives both the
        // dismiss path and the create path.
        val existingDialog = childFragmentManager.findFragmentByTag(CHANGE_PASSWORD_SUCCESS_DIALOG_TAG) as BaseDialog?

        if (!stateModel.showChangePasswordSuccessDialog) {
            existingDialog?.dismiss()
            return
        }

        // A dialog is created only when none exists. A re-render that keeps
        // showChangePasswordSuccessDialog true leaves the open dialog as it is.
        if (existingDialog == null) {

            // The OK and dismiss callbacks pass the listener's argument straight to the presenter,
            // which decides what happens next.
            val dialog = app.dialogFactory.createChangePasswordSuccessDialog(
                resources,
                BaseDialog.BaseDialogButtonClickListener {
                    presenter.onChangePasswordSuccessOK(it)
                },
                BaseDialog.BaseDialogDismissListener {
                    presenter.onChangePasswordSuccessClosed(it)
                }
            )
            // The !! throws NullPointerException if the factory returns null.
            dialog!!.show(childFragmentManager, CHANGE_PASSWORD_SUCCESS_DIALOG_TAG)
        }
    }

    private fun showConfirmChangesDialog(stateModel: StateModel) {
        val existingDialog = childFragmentManager.findFragmentByTag(CHANGE_PASSWORD_CONFIRM_DIALOG_TAG) as BaseDialog?

        if (!stateModel.showConfirmChangesDialog) {
            existingDialog?.dismiss()
            return
        }

        if (existingDialog == null) {

            // The Yes, No and dismiss callbacks each go to their own presenter method, so closing
            // the dialog any way is reported.
            val dialog = app.dialogFactory.createChangePasswordConfirmDialog(
                resources,
                BaseDialog.BaseDialogButtonClickListener {
                    presenter.onChangePasswordConfirmYes(it)
                },
                BaseDialog.BaseDialogButtonClickListener {
                    presenter.onChangePasswordConfirmNo(it)
                },BaseDialog.BaseDialogDismissListener {
                    presenter.onChangePasswordConfirmClosed(it)
                }
            )
            // As with the success dialog, the !! throws if the factory returns null.
            dialog!!.show(childFragmentManager, CHANGE_PASSWORD_CONFIRM_DIALOG_TAG)
        }
    }

    private fun showLoader(stateModel: StateModel) {
        if (stateModel.showLoader) {
            val title = resourceManager.getString(R.string.lk_profile_change_pass_progress_title)
            ProgressDialogHelper.showProgress(title, childFragmentManager, false)
        } else {
            ProgressDialogHelper.hideProgress(childFragmentManager)
        }
    }

    private fun showNewPassListener(unit: Unit) {
        isShowNewPassword = !isShowNewPassword

        // Changing inputType can reset both the cursor and the typeface. Selections are saved
        // first and restored at the end; the typeface is reapplied in between.
        val newPasswordSelectionStart = change_passText.selectionStart
        val newPasswordSelectionEnd = change_passText.selectionEnd

        val confirmNewPasswordSelectionStart = confirm_change_passText.selectionStart
        val confirmNewPasswordSelectionEnd = confirm_change_passText.selectionEnd

        // true means visible: closed-eye icon and plain text input. false means the open-eye icon
        // and the password variation, which masks the characters.
        if (isShowNewPassword) {
            lkProfileToggleVisibilityNewPasswordBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_eye_close
                )
            )
            change_passText.inputType = InputType.TYPE_CLASS_TEXT
            confirm_change_passText.inputType =  InputType.TYPE_CLASS_TEXT
        } else {
            lkProfileToggleVisibilityNewPasswordBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_eye_open
                )
            )
            change_passText.inputType =
                 InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            confirm_change_passText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Only the cached typeface is applied. If the old-password toggle has never run,
        // getTypeface has not loaded it yet, and these fields keep whatever typeface the inputType
        // change left.
        typeFace?.let {
            change_passText.typeface = it
            confirm_change_passText.typeface = it
        }

        // Restores the saved range. A cursor at offset 4 in "pass1" stays at 4 instead of jumping
        // back to the start.
        android.text.Selection.setSelection(
            change_passText.text,
            newPasswordSelectionStart,
            newPasswordSelectionEnd
        )

        android.text.Selection.setSelection(
            confirm_change_passText.text,
            confirmNewPasswordSelectionStart,
            confirmNewPasswordSelectionEnd
        )
    }

    private fun showOldPassListener(unit: Unit) {
        isShowOldPassword = !isShowOldPassword

        val old_password_selection_start = lkProfileChangeOldPasswordText.selectionStart
        val old_password_selection_end = lkProfileChangeOldPasswordText.selectionEnd

        if (isShowOldPassword) {
            lkProfileToggleVisibilityOldPasswordBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_eye_close
                )
            )
            lkProfileChangeOldPasswordText.inputType =  InputType.TYPE_CLASS_TEXT
        } else {
            lkProfileToggleVisibilityOldPasswordBtn.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_eye_open
                )
            )
            lkProfileChangeOldPasswordText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Unlike the new-password toggle, this path calls getTypeface, which loads and caches the
        // font on first use.
        context?.let { context ->
            getTypeface(context)?.let { typeFace ->
                lkProfileChangeOldPasswordText.typeface = typeFace
            }
        }

        android.text.Selection.setSelection(
            lkProfileChangeOldPasswordText.text,
            old_password_selection_start,
            old_password_selection_end
        )
    }

    /**
     * Returns the cached typeface if there is one. Otherwise, on API 26 and above it loads the
     * font resource; below that it builds the typeface from the asset path. A null result leaves
     * the cache empty, so the next call tries to load again.
     */
    fun getTypeface(context: Context): Typeface? {

        typeFace?.let { return it }
        val typeface: Typeface? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.resources.getFont(R.font.font_400)
        } else {
            Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        }
        typeFace = typeface
        return typeface
    }

    // Seasonal easter-egg styling of the submit button
    private fun setPashalka(){
        EasterEggHelper.setSnowStyle(lkProfileChangePasswordButton)
    }

    /**
     * The back press calls no super method and closes nothing here. It only passes the new and
     * confirmation texts to presenter.checkChanges; the old-password text is not included.
     */
    override fun onBackPressed() {
        presenter.checkChanges(
            change_passText.text.toString(),
            confirm_change_passText.text.toString()
        )
    }


}
