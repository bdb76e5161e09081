/*
 * Shows a feedback form with a contact email field and a message field, and passes the entered
 * message to the presenter for sending. onCreatePresenter hands the injected repositories to the
 * presenter, and initViewModel then gives the presenter an activity-scoped PostMessageViewModel.
 * That model's LiveData drives the progress dialog, the thanks and send-error dialogs, the field
 * errors and the email text. The text watchers write the email into the presenter's state model
 * and clear errors while the user types. The focus listeners swap a caption placeholder in and out
 * of fields that are in error. A global layout listener keeps keyboardIsShown in step with the
 * soft keyboard; it is attached in onViewCreated and removed in onPause.
 */
package com.evvotia.mticketing.view.pages.post.fragments

import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import dagger.android.support.AndroidSupportInjection

import com.evvotia.mticketing.R
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.dialogs.ProgressDialogHelper
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.post.viewmodel.PostMessageViewModel
import com.evvotia.mticketing.view.utils.UiUtils
import com.evvotia.mticketing.view.views.common_adapters.DomainsDropDownAdapter

import java.util.ArrayList

import javax.inject.Inject

import kotlin.jvm.JvmField

import kotlinx.android.synthetic.main.fragment_postmessage.*

import androidx.lifecycle.ViewModelProviders

class PostMessageFragment : BaseFragment<PostMessageFragmentPresenter, PostMessageFragmentStateModel, BaseViewModel>() {
    /**
     * Guards attachKeyboardListeners against adding the same layout listener twice and lets
     * deattachKeyboardListeners remove it only when it was added.
     */
    private var keyboardListenersAttached = false

    /**
     * The dialog fields cache the last shown instance; the show methods also look dialogs up by
     * tag, so instances restored by a fragment manager are reused.
     */
    private var connectionErrorDialog: BaseDialog? = null
    private var feedbackSendErrorDialog: BaseDialog? = null
    private var feedbackThanksDialog: BaseDialog? = null

    @JvmField
    @Inject
    var feedbackRepository: FeedbackRepository? = null

    @JvmField
    @Inject
    var additionalDataRepository: AdditionalDataRepository? = null

    @JvmField
    @Inject
    var schedulersProvider: SchedulersProvider? = null

    @JvmField
    @Inject
    var clientSettingsRepository: ClientSettingsRepository? = null

    private var model: PostMessageViewModel? = null

    private fun createConnectionErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources, null)
    }

    private fun createFeedbackSuccessDialog(message: String?): BaseDialog {
        // The positive action closes the dialog and finishes the hosting activity, so a successful
        // send leaves the screen.
        return app.dialogFactory.createFeedbackSuccessDialog(resources, message, { dialog ->
            dialog.dismiss()
            requireActivity().finish()
        }) { }
    }

    private fun createSendErrorDialog(message: String?): BaseDialog {
        return app.dialogFactory.createFeedbackSendErrorDialog(resources, message, { dialog ->
            dialog.dismiss()
        }) { }
    }

    /**
     * Returns an empty string whenever the view model holds a message error. For example, if the
     * field shows the caption placeholder while in error, the presenter receives "" rather than
     * the caption text.
     */
    private fun getMessageString(): String {
        var message = etMessage.text.toString()

        var messageError = model?.getMessageError()

        if (messageError != null && !messageError.isEmpty()) {
            message = ""
        }

        return message
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // onCreatePresenter dereferences the injected fields with !!, so injection runs before
        // super.onCreate, covering any presenter creation the base class does there.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePresenter(): PostMessageFragmentPresenter {
        val presenter = app.presenterFactory.postMessageFragmentPresenter
        presenter.setAdditionalDataRepository(additionalDataRepository!!)
        presenter.setFeedBackRepo(feedbackRepository!!)
        presenter.setSchedulersProvider(schedulersProvider!!)
        presenter.setClientSettingsRepository(clientSettingsRepository!!)
        return presenter
    }

    override fun onCreateStateModel(): PostMessageFragmentStateModel {
        return app.stateModelFactory.postMessageFragmentStateModel
    }

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_postmessage, container, false)
    }

    fun onHideKeyboard() {
        if(!keyboardIsShown){
            return
        }

        keyboardIsShown = false
    }

    override fun onPause() {
        etMessage.clearFocus()
        UiUtils.hideSoftKeyboard(context, etMessage)

        deattachKeyboardListeners()

        super.onPause()
    }

    fun onShowKeyboard(keyboardHeight: Int) {
        if(!keyboardIsShown){
            keyboardIsShown = true
        }
    }

    override fun onStop() {
        etMessage.clearFocus()
        UiUtils.hideSoftKeyboard(context, etMessage)

        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachKeyboardListeners()

        actvPostMessageContactEmail.addTextChangedListener(onEmailChanged)

        actvPostMessageContactEmail.onFocusChangeListener = onEmailFocusChangeListener
        // Suggestions start after the first typed character.
        actvPostMessageContactEmail.threshold = 1
        // A fixed list of eleven domain suffixes, which DomainsDropDownAdapter offers as email
        // completions.
        val items = ArrayList<String>()
        items.add("@yandex.ru")
        items.add("@gmail.com")
        items.add("@mail.ru")
        items.add("@icloud.com")
        items.add("@rambler.ru")
        items.add("@inbox.ru")
        items.add("@list.ru")
        items.add("@outlook.com")
        items.add("@me.com")
        items.add("@bk.ru")
        items.add("@yahoo.com")
        val adapter = DomainsDropDownAdapter(context, R.layout.item_domain_dropdown,
                items)
        actvPostMessageContactEmail.setAdapter(adapter)
        // Posted so it runs after layout, when view.width holds the measured width; before layout
        // it would be 0.
        view.post { actvPostMessageContactEmail?.setDropDownWidth(view.width) }
        tilPostMessageMessage.requestFocus()

        etMessage.addTextChangedListener(onMessageChanged)
        etMessage.onFocusChangeListener = onMessageFocusChangeListener

        // The presenter is called only when online; it gets the message text and the error string
        // to use for an empty field. When offline, the connection dialog is shown instead.
        btnPostMessageSend.setOnClickListener {
            Utils.hideKeyboard(activity)
            if (Utils.isOnline(context)) {
                presenter.onDone(getMessageString(), getResources().getString(R.string.passenger_empty_field_error))
            } else {
                showConnectionErrorDialog()
            }
        }

        // Runs after the listeners are installed, because the observers remove and re-add the same
        // watchers.
        initViewModel()
    }

    private fun initViewModel() {
        // Scoped to the activity rather than the fragment, so the model is shared with the
        // activity and survives fragment view recreation.
        model = ViewModelProviders.of(requireActivity()).get(PostMessageViewModel::class.java)

        model!!.isInProgressLiveData().observe(viewLifecycleOwner) { isInProgress ->
            if (isInProgress!!) {
                ProgressDialogHelper.showProgress(getResources().getString(R.string.feedback_progress_text), getChildFragmentManager(), false, PROGRESS_DIALOG_TAG, null)
            } else {
                // Hides only a dialog that is currently shown, so a false value arriving first has
                // no effect.
                if (ProgressDialogHelper.isShowNow(getChildFragmentManager(), PROGRESS_DIALOG_TAG)) {
                    ProgressDialogHelper.hideProgress(getChildFragmentManager(), PROGRESS_DIALOG_TAG)
                }
            }
        }
        // An empty or null text means hide; any other text shows the thanks dialog with that text.
        model!!.getShowThanksDialogLiveData().observe(viewLifecycleOwner) { text -> showFeedbackSuccessDialog(!TextUtils.isEmpty(text), text) }
        model!!.getShowSendErrorLiveData().observe(viewLifecycleOwner) { errorText -> showSendErrorDialog(!TextUtils.isEmpty(errorText), errorText) }

        model!!.getEmailLiveData().observe(viewLifecycleOwner) { s ->
            actvPostMessageContactEmail.removeTextChangedListener(onEmailChanged)
            actvPostMessageContactEmail.setText(s)

            actvPostMessageContactEmail.addTextChangedListener(onEmailChanged)

            presenter.getStateModel().getMessage().email(s)
        }

        model!!.getEmailErrorLiveData().observe(viewLifecycleOwner) { error ->
            val errorEnabled = !TextUtils.isEmpty(error)
            tilPostMessageContactEmail.isErrorEnabled = errorEnabled
            // setTextColor, the hint and the error changes run without the email watcher attached.
            actvPostMessageContactEmail.removeTextChangedListener(onEmailChanged)
            if (errorEnabled) {
                actvPostMessageContactEmail.setTextColor(getResources().getColor(R.color.main_color_active))
                tilPostMessageContactEmail.hint = error
                tilPostMessageContactEmail.error = error
                // Moves focus to the field in error, so the user lands on the email that needs
                // correcting.
                tilPostMessageContactEmail.requestFocus()
            } else {
                actvPostMessageContactEmail.setTextColor(getResources().getColor(R.color.main_color_b))
                tilPostMessageContactEmail.hint = getString(R.string.passengers_email)
                tilPostMessageContactEmail.error = null
            }
            actvPostMessageContactEmail.addTextChangedListener(onEmailChanged)
        }

        model!!.getMessageErrorLiveData().observe(viewLifecycleOwner) { error ->
            val errorEnabled = !TextUtils.isEmpty(error)
            tilPostMessageMessage.isErrorEnabled = errorEnabled
            // Same detach and reattach pattern as the email error observer, for the message field.
            etMessage.removeTextChangedListener(onMessageChanged)
            if (errorEnabled) {
                etMessage.setTextColor(getResources().getColor(R.color.main_color_active))
                tilPostMessageMessage.hint = error
                tilPostMessageMessage.error = error
                tilPostMessageMessage.requestFocus()
            } else {
                etMessage.setTextColor(getResources().getColor(R.color.main_color_b))
                val s = getString(R.string.contacts_message_caption)
                tilPostMessageMessage.hint = s
                tilPostMessageMessage.error = null
            }
            etMessage.addTextChangedListener(onMessageChanged)
        }

        // Called last, after every observer is registered.
        presenter.setViewModel(model!!)
    }

    fun attachKeyboardListeners() {
        if(keyboardListenersAttached){
            return
        }

        if (activity == null) {
            return
        }

        // Uses the decor view of the whole window, so any layout change in the activity triggers
        // the keyboard check.
        activity?.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(keyboardLayoutListener)
        // The getter is read for its side effect: the first read stores the current visible frame
        // bottom as the baseline that later layouts compare against.
        keyboardLayoutListener.isKeyboardShown

        keyboardListenersAttached = true
    }

    /**
     * Only changed by onShowKeyboard and onHideKeyboard, which the layout listener calls.
     */
    var keyboardIsShown = false

    fun deattachKeyboardListeners() {
        if(keyboardListenersAttached){
            keyboardListenersAttached = false
            // The flag is cleared first, so if the activity is gone the listener is treated as
            // detached even though it was never removed.
            if (activity == null) {
                return
            }
            activity?.window?.decorView?.viewTreeObserver?.removeGlobalOnLayoutListener(keyboardLayoutListener)
        }
    }

    // Detects the soft keyboard by comparing the visible frame bottom with its first measured value
    private val keyboardLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // -1 means no baseline yet; the first read of isKeyboardShown replaces it with the visible
        // frame bottom.
        var initalHeight = -1
        var kbHeight = -1

        val isKeyboardShown: Boolean
            get() {
                if (activity == null) {
                    return false
                }

                val rect = Rect()
                activity?.window?.decorView?.getWindowVisibleDisplayFrame(rect)

                if (initalHeight == -1) {
                    initalHeight = rect.bottom
                }

                // Example: with a baseline of 1920 and a current bottom of 1100, kbHeight is 820
                // and the keyboard counts as shown; when the bottom returns to 1920, kbHeight is 0
                // and it counts as hidden.
                kbHeight = initalHeight - rect.bottom

                return rect.bottom < initalHeight
            }

        override fun onGlobalLayout() {
            // Runs on every global layout pass, so the show and hide callbacks must tolerate
            // repeated calls.
            if (!isKeyboardShown) {
                onHideKeyboard()
            } else {
                onShowKeyboard(kbHeight)
            }
        }
    }

    private val onEmailChanged: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Runs on every edit of the email field, before the text changes.
            dismissSnackbar()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Returns early when the synthetic lookup finds no email layout, for example when a
            // callback arrives without a view.
            if (tilPostMessageContactEmail == null) {
                return
            }

            val emailError = model?.getEmailError()
            if (emailError == null || emailError.isEmpty()) {
                // The trim predicate drops every character with a code up to the space character,
                // so a field of only spaces or tabs does not count as entered.
                if (s.toString().trim { it <= ' ' }.length > 0) {
                    tilPostMessageContactEmail.hint = getString(R.string.passengers_email)
                    val colorStateList = ColorStateList.valueOf(resources.getColor(R.color.main_color_g))
                    tilPostMessageContactEmail.defaultHintTextColor = colorStateList
                }
            }
        }

        override fun afterTextChanged(s: Editable) {
            if (presenter == null) {
                return
            }

            val email = s.toString().trim { it <= ' ' }

            presenter.getStateModel().getMessage().email(email)
            // The error is cleared only when the user edits the focused field, so a programmatic
            // setText on an unfocused field keeps the error shown.
            if (actvPostMessageContactEmail.hasFocus()) {
                model?.setEmailError(null)
            }
        }
    }

    private val onEmailFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (actvPostMessageContactEmail == null) {
            return@OnFocusChangeListener
        }

        // The watcher is detached while the placeholder text is swapped, so none of these setText
        // calls reach the state model or clear the error.
        actvPostMessageContactEmail.removeTextChangedListener(onEmailChanged)

        var curText = actvPostMessageContactEmail.text.toString()
        val emailError = model?.getEmailError()
        val completed = emailError == null || emailError.isEmpty()
        // While in error, the field shows the email caption as placeholder text. Gaining focus
        // clears that placeholder, and losing focus with empty text puts it back.
        if (hasFocus) {
            if (!completed) {
                // The comparison ignores case, so the placeholder is recognised in any case.
                if (curText.compareTo(getString(R.string.passengers_email), ignoreCase = true) == 0) {
                    actvPostMessageContactEmail.setText("")
                }
            }
        } else {
            if (!completed) {
                if (curText.isEmpty()) {
                    actvPostMessageContactEmail.setText(getString(R.string.passengers_email))
                }
            } else {
                if (curText.compareTo(getString(R.string.passengers_email), ignoreCase = true) == 0) {
                    actvPostMessageContactEmail.setText("")
                }


                // Without an error, leaving the field rewrites it with surrounding whitespace
                // removed.
                if (!TextUtils.isEmpty(curText)) {
                    curText = curText.trim { it <= ' ' }
                    actvPostMessageContactEmail.setText(curText)
                }
            }
        }

        actvPostMessageContactEmail.addTextChangedListener(onEmailChanged)

    }

    val onMessageChanged: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            if (etMessage.hasFocus()) {
                // Clears the message error with an empty string, which every check here treats
                // like null, and only while the user is typing in the focused field.
                model?.setMessageError("")
            }
        }
    }

    private val onMessageFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (etMessage == null) {
            return@OnFocusChangeListener
        }

        var curText = etMessage.text.toString()
        val messageError = model?.getMessageError()
        val completed = messageError == null || messageError.isEmpty()

        // The message watcher is detached so these setText calls do not clear the message error.
        etMessage.removeTextChangedListener(onMessageChanged)
        // Mirrors the email focus logic, using the message caption as the placeholder.
        if (hasFocus) {
            if (!completed) {
                if (curText.compareTo(getString(R.string.contacts_message_caption), ignoreCase = true) == 0) {
                    etMessage.setText("")
                }
            }
        } else {
            if (!completed) {
                if (curText.isEmpty()) {
                    etMessage.setText(getString(R.string.contacts_message_caption))
                }
            } else {
                if (curText.compareTo(getString(R.string.contacts_message_caption), ignoreCase = true) == 0) {
                    etMessage.setText("")
                }


                if (!TextUtils.isEmpty(curText)) {
                    curText = curText.trim { it <= ' ' }
                    etMessage.setText(curText)
                }
            }

        }
        etMessage.addTextChangedListener(onMessageChanged)
    }

    private fun showConnectionErrorDialog() {
        if (connectionErrorDialog != null) {
            // Any held instance is dismissed first, so a new request always starts from the dialog
            // found under the tag or a fresh one.
            connectionErrorDialog!!.dismiss()
            connectionErrorDialog = null
        }

        // Looks in the activity's fragment manager, unlike the feedback dialogs, which live in
        // this fragment's child manager.
        connectionErrorDialog = requireActivity().supportFragmentManager.findFragmentByTag(CONNECTION_ERROR_DIALOG_TAG) as BaseDialog?

        if (connectionErrorDialog == null) {
            connectionErrorDialog = createConnectionErrorDialog()
        }

        // Showing an already added dialog would add the same fragment again, so show runs only
        // when it is not yet added.
        if (!connectionErrorDialog!!.isAdded) {
            connectionErrorDialog!!.show(requireActivity().supportFragmentManager, CONNECTION_ERROR_DIALOG_TAG)
        }
    }

    fun showFeedbackSuccessDialog(show: Boolean, dialogText: String?) {
        // The dialog is looked up again on every call, so a dialog restored under the tag is found
        // even after the field is reset. An existing dialog keeps its text; dialogText only
        // applies when a new one is created.
        feedbackThanksDialog = childFragmentManager.findFragmentByTag(FEEDBACK_THANKS_DIALOG_TAG) as BaseDialog?
        if (!show) {
            if (feedbackThanksDialog != null) {
                feedbackThanksDialog!!.dismiss()
                feedbackThanksDialog = null
            }
            return
        }

        if (feedbackThanksDialog == null) {
            feedbackThanksDialog = createFeedbackSuccessDialog(dialogText)
        }

        if (feedbackThanksDialog != null && !feedbackThanksDialog!!.isAdded) {
            feedbackThanksDialog!!.show(childFragmentManager, FEEDBACK_THANKS_DIALOG_TAG)
        }
    }

    fun showSendErrorDialog(show: Boolean, errorText: String?) {
        // Unlike the thanks dialog, the tag lookup runs only when no instance is cached.
        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog = childFragmentManager.findFragmentByTag(FEEDBACK_SEND_ERROR_DIALOG_TAG) as BaseDialog?
        }
        if (!show) {
            if (feedbackSendErrorDialog != null) {
                feedbackSendErrorDialog!!.dismiss()
                feedbackSendErrorDialog = null
            }
            return
        }

        if (feedbackSendErrorDialog == null) {
            feedbackSendErrorDialog = createSendErrorDialog(errorText)
        }

        if (!feedbackSendErrorDialog!!.isAdded) {
            feedbackSendErrorDialog!!.show(childFragmentManager, FEEDBACK_SEND_ERROR_DIALOG_TAG)
        }
    }

    companion object {
        /**
         * These tags key the fragment manager lookups, so each dialog kind has at most one
         * instance per manager under its tag.
         */
        private const val CONNECTION_ERROR_DIALOG_TAG = "ConnectionErrorDialog"
        private const val FEEDBACK_THANKS_DIALOG_TAG = "FEEDBACK_THANKS_DIALOG_TAG"
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG_TAG"
        private const val FEEDBACK_SEND_ERROR_DIALOG_TAG = "FEEDBACK_SEND_ERROR_DIALOG_TAG"
    }
}
