/*
 * Shows the contacts screen, which swaps one container between a rating panel with contact blocks
 * and a feedback e-mail form. The form's data lives in ContactsViewModel, reached through
 * presenter.viewModel. initViewModel observes its LiveData and pushes each value into the form
 * view. The chapter, category and order-number bottom sheets write the user's pick back through
 * setMessage, and the order-number sheet opens only after an authorization check. The sendMessage
 * argument decides whether the screen opens on the form and whether a successful send or a back
 * press closes the screen instead of returning to the rating panel.
 */
package com.evvotia.mticketing.view.pages.contacts.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.evvotia.mticketing.MarketsUtils
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.api18.model.FeedBackMessage.CategoryEnum
import com.evvotia.mticketing.api18.model.FeedBackMessage.DirectoryEnum
import com.evvotia.mticketing.databinding.FragmentContactsBinding
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.model.repository.feedback.FeedbackRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.pages.contacts.dialog.CategoryBottomSheet
import com.evvotia.mticketing.view.pages.contacts.dialog.ChapterBottomSheet
import com.evvotia.mticketing.view.pages.contacts.dialog.OrderNumberBottomSheet
import com.evvotia.mticketing.view.pages.contacts.viewmodel.ContactsViewModel
import com.evvotia.mticketing.view.pages.contacts.views.ContactsEmailForm
import com.evvotia.mticketing.view.pages.contacts.views.ContactsRateStars
import com.evvotia.mticketing.view.utils.UiUtils

import dagger.android.support.AndroidSupportInjection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Serves as both the back-press handler and the snackbar-dismiss listener. onDismiss is empty, so
 * dismissing the offline snackbar shown from the order-number sheet has no follow-up.
 */
class ContactsFragment() :
    BaseFragment<ContactsFragmentPresenter, ContactsFragmentStateModel, ContactsViewModel>(),
    OnBackPressedListener, BaseFragment.SnackBarDismissListener {

    /**
     * The system recreates the fragment with the no-argument constructor, so the flag is kept in
     * the arguments, which survive recreation.
     */
    constructor(sendMessage: Boolean) : this() {
        // Only this constructor sets arguments. The no-argument one leaves them null, which
        // sendMessage reads as false.
        arguments = Bundle().apply { putBoolean(ARGS_SEND_MESSAGE, sendMessage) }
    }

    /**
     * Read from arguments on every access instead of being cached, so after recreation it reflects
     * the restored bundle; a missing bundle or key yields false.
     */
    private val sendMessage: Boolean
        get() = arguments?.getBoolean(ARGS_SEND_MESSAGE) ?: false

    /**
     * These members are read by onCreatePresenter, checkAuth and showOrderNumberBottomSheet, so
     * they must be assigned before those run, or lateinit access throws; onCreate calls
     * AndroidSupportInjection.inject for that.
     */
    lateinit var userInteractor: UserInteractor

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var feedbackRepository: FeedbackRepository

    lateinit var clientSettingsRepository: ClientSettingsRepository

    lateinit var orderCachedInteractor: OrderCachedInteractor

    lateinit var authorizationInteractor: AuthorizationInteractorImpl

    /**
     * Assigned in onCreateView and used only from onViewCreated onward.
     */
    private lateinit var binding: FragmentContactsBinding

    /**
     * Both panels are null until onViewCreated builds them, so every use goes through ?. and does
     * nothing before then.
     */
    private var rateUs: ContactsRateStars? = null
    private var emailUs: ContactsEmailForm? = null
    private var connectionErrorDialog: BaseDialog? = null
    /**
     * Each sheet is created on first use and reused afterwards, so later shows keep the same
     * instance and the callbacks it was built with.
     */
    var orderNumberBottomSheet: OrderNumberBottomSheet? = null
    var categoryBottomSheet: CategoryBottomSheet? = null
    var chapterBottomSheet: ChapterBottomSheet? = null

    /**
     * Runs the authorization lookup on the io scheduler and handles the result on the ui
     * scheduler; autoDispose ties the subscription to this fragment.
     */
    private fun checkAuth() {

        autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                if (resource is Resource.Success) {

                    // Authorized: refresh the profile, then open the order-number sheet right
                    // away.
                    presenter.updateProfileInfo()
                    showOrderNumberBottomSheet()

                } else if (resource is Resource.Failure) {

                    // Unauthorized: start the authorization flow, passing as a callback the same
                    // two steps the Success branch performs.
                    presenter.showAuthorization(true, false, false,
                        false, false, false, false, true, {
                            presenter.updateProfileInfo()
                            showOrderNumberBottomSheet()
                        }, null
                    )

                }
            }, { throwable: Throwable? ->

                if (throwable != null) {
                    // A failed lookup is logged and then handled exactly like an unauthorized
                    // result.
                    ThrowableHelper.logError(throwable, true)
                }

                presenter.showAuthorization(true, false, false,
                    false, false, false, false, true, {
                        presenter.updateProfileInfo()
                        showOrderNumberBottomSheet()
                    }, null
                )

            })
        )

    }

    /**
     * Profile-only variant: it refreshes the profile when authorized and otherwise does nothing
     * beyond logging errors, so it never shows the login flow.
     */
    private fun checkAuthForProfile() {

        autoDispose(authorizationInteractor.getAuthorizationInfo()
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe({ resource ->
                if (resource is Resource.Success) {

                    presenter.updateProfileInfo()

                } else if (resource is Resource.Failure) {
                }
            }, { throwable: Throwable? ->

                if (throwable != null) {
                    ThrowableHelper.logError(throwable, true)
                }

            })
        )

    }

    /**
     * Builds a new dialog each time. showConnectionErrorDialog calls it only when no instance is
     * held or found by tag.
     */
    private fun createConnectionErrorDialog(): BaseDialog {
        return app.dialogFactory.createConnectionErrorDialog(resources, null)
    }

    /**
     * Prefills the form's e-mail from a single read of the stored user. If the user's e-mail is
     * null or empty, or the read returns Failure, it falls back to the authorization repository's
     * e-mail, passed through defaultValueIfNull. Any other Resource state is ignored. When
     * userRepository is null, the chain is skipped entirely.
     */
    private fun getUserEmail() {
        app.userRepository?.getUserLiveData(RoomObserveStrategy.SINGLE)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { res ->
                    when (res) {
                        is Resource.Success -> {
                            // orEmpty turns a null user or null e-mail into "", so one isEmpty
                            // check covers both. For example, a user with e-mail null ends in the
                            // fallback branch.
                            res.data?.email.orEmpty()
                                .apply {
                                    if (res.data == null || isEmpty()) {
                                        emailUs?.setEmail(
                                            defaultValueIfNull(
                                                app.authorizationRepository?.getEmail(true)
                                            )
                                        )
                                    } else {
                                        emailUs?.setEmail(this)
                                    }
                                }
                        }
                        is Resource.Failure -> {
                            emailUs?.setEmail(
                                defaultValueIfNull(
                                    app.authorizationRepository?.getEmail(
                                        true
                                    )
                                )
                            )
                        }
                        else -> {
                        }
                    }
                },
                { t: Throwable ->
                    t.printStackTrace()
                }
            )?.disposeOnDestroyWith(this)
    }

    /**
     * Must run after emailUs exists, since every observer writes into it. Observing with
     * viewLifecycleOwner removes the observers when the view is destroyed.
     */
    private fun initViewModel() {

        presenter.viewModel.apply {

            // Inside apply, this is the view model, so clearData resets its data before the
            // message field is emptied. After the toast, the form either returns to the rating
            // panel or, in send-message mode, the screen closes.
            sendSuccessLiveData.observe(viewLifecycleOwner) { text ->
                if (!text.isNullOrEmpty()) {
                    this.clearData()
                    emailUs?.setMessage("")
                    showToast(text)
                    if (!sendMessage) {
                        sendEmail()
                    } else {
                        presenter.navigation?.close()
                    }
                }
            }

            // Empty or null error text shows nothing.
            sendErrorLiveData.observe(viewLifecycleOwner) { text ->
                if (!text.isNullOrEmpty()) {
                    showToast(text)
                }
            }

            sendMessageInProgressLiveData.observe(viewLifecycleOwner) { isInProgress ->
                emailUs?.showSendProgress(isInProgress)
            }

            // Choosing the BUS directory drops any order id from the message and hides the
            // order-number field. Every other directory shows the field again. Null directory,
            // category or order id reach the form through defaultValueIfNull.
            messageLiveData.observe(viewLifecycleOwner) { message: FeedBackMessage ->
                if (message.directory == DirectoryEnum.BUS) {
                    message.orderId = null
                    emailUs?.isOrderNumberVisible(false)
                } else {
                    emailUs?.isOrderNumberVisible(true)
                }

                emailUs?.setChapter(defaultValueIfNull(message.directory?.let { initViewModelMap(it) }))
                emailUs?.setCategory(defaultValueIfNull(message.category?.let{initViewModelMapCategory(it)}))
                emailUs?.setOrderNumber(defaultValueIfNull(message.orderId?.toString()))
            }

            // The flag is reset to false before the sheet opens, so a LiveData redelivery of the
            // last value to a new view's observer does not reopen it.
            showChapterSheetLiveData.observe(viewLifecycleOwner) { show ->
                if (show) {
                    setShowChapterSheet(false)
                    showChapterBottomSheet()
                }
            }

            showCategorySheetLiveData.observe(viewLifecycleOwner) { show ->
                if (show) {
                    setShowCategorySheet(false)
                    showCategoryBottomSheet()
                }
            }

            // Like the other sheet flags it is reset first, but it goes through checkAuth instead
            // of opening the sheet directly.
            showOrderNumberSheetLiveData.observe(viewLifecycleOwner) { show ->
                if (show) {
                    setShowOrderNumberSheet(false)
                    checkAuth()
                }
            }

            // Empty names are skipped so they never blank a value already in the form.
            nameLiveData.observe(viewLifecycleOwner) { name ->
                if (!name.isNullOrEmpty()) {
                    emailUs?.setName(name)
                }
            }

            // Writes to the same field as getUserEmail; whichever non-empty value arrives last
            // stays in the form.
            emailLiveData.observe(viewLifecycleOwner) { email ->
                if (!email.isNullOrEmpty()) {
                    emailUs?.setEmail(email)
                }
            }

            pdErrorLiveData.observe(viewLifecycleOwner) { error ->
                emailUs?.setPdError(error)
            }

            emailErrorLiveData.observe(viewLifecycleOwner) { error ->
                emailUs?.setEmailError(error)
            }

            isAllowSpamLiveData.observe(viewLifecycleOwner) { allowed ->
                emailUs?.setSpamAgreement(allowed)
            }

            isAllowBookingLiveData.observe(viewLifecycleOwner) { allowed ->
                emailUs?.setBookingAgreement(allowed)
            }

        }

    }

    /**
     * Maps BUS to one label and every other directory value to the other label.
     */
    private fun initViewModelMap(de: DirectoryEnum): String {
        return if (de == DirectoryEnum.BUS) {
            resources.getString(R.string.contacts_message_chapter_bus)
        } else {
            resources.getString(R.string.contacts_message_chapter_jdb)
        }
    }

    /**
     * The when is used as an expression, so it must be exhaustive. A new CategoryEnum constant
     * stops compilation until it gets a label here.
     */
    private fun initViewModelMapCategory(ce: CategoryEnum): String {
        return when(ce) {

            FeedBackMessage.CategoryEnum.ROUTES -> {
                getString(R.string.contacts_message_category_1)
            }
            FeedBackMessage.CategoryEnum.REFUND -> {
                getString(R.string.contacts_message_category_2)
            }
            FeedBackMessage.CategoryEnum.OBTAININGDOCUMENTS -> {
                getString(R.string.contacts_message_category_3)
            }

            FeedBackMessage.CategoryEnum.TARIFFS -> {
                getString(R.string.contacts_message_category_4)
            }
            FeedBackMessage.CategoryEnum.SERVICEFEE -> {
                getString(R.string.contacts_message_category_5)
            }
            FeedBackMessage.CategoryEnum.DISCOUNTS -> {
                getString(R.string.contacts_message_category_6)
            }

            FeedBackMessage.CategoryEnum.ADDITIONALSERVICES -> {
                getString(R.string.contacts_message_category_7)
            }
            FeedBackMessage.CategoryEnum.PERSONALDATAINPUT -> {
                getString(R.string.contacts_message_category_8)
            }
            FeedBackMessage.CategoryEnum.ERRORS -> {
                getString(R.string.contacts_message_category_9)
            }

            FeedBackMessage.CategoryEnum.OTHER -> {
                getString(R.string.contacts_message_category_10)
            }
        }
    }

    /**
     * Only switches visibility and sends nothing. true hides the caption, contacts block, note and
     * rating panel and shows the form; the default false does the reverse. Back press, a
     * successful send and onViewCreated all call it.
     */
    private fun sendEmail(showForm: Boolean = false) {
        if (showForm) {

            binding.tvCaption.visibility = View.GONE
            binding.clContactsBlock.visibility = View.GONE
            binding.tvNoBookByPhone.visibility = View.GONE

            rateUs?.visibility = View.GONE
            emailUs?.visibility = View.VISIBLE

        } else {

            binding.tvCaption.visibility = View.VISIBLE
            binding.clContactsBlock.visibility = View.VISIBLE
            binding.tvNoBookByPhone.visibility = View.VISIBLE

            emailUs?.visibility = View.GONE
            rateUs?.visibility = View.VISIBLE

        }
    }

    /**
     * Hides the soft keyboard first so it does not cover the sheet. A picked category is set on
     * the view model's current message, and that same message is passed back to setMessage. The
     * first callback is empty.
     */
    private fun showCategoryBottomSheet() {

        UiUtils.hideSoftKeyboard(app, requireView())

        if (categoryBottomSheet == null) {
            categoryBottomSheet = CategoryBottomSheet.newInstance(
                presenter.viewModel,
                {
                },
                { category ->
                    presenter.viewModel.setMessage(
                        presenter.viewModel.message.apply {
                            this.category = category
                        }
                    )
                },
            )
            categoryBottomSheet?.show(childFragmentManager, "CATEGORY_BOTTOM_SHEET")

        } else {

            categoryBottomSheet?.show(childFragmentManager, "CATEGORY_BOTTOM_SHEET")

        }

    }

    /**
     * The second callback sets RAILWAY and the third sets BUS, each written back through
     * setMessage the same way as a category pick.
     */
    private fun showChapterBottomSheet() {

        UiUtils.hideSoftKeyboard(app, requireView())

        if (chapterBottomSheet == null) {
            chapterBottomSheet = ChapterBottomSheet.newInstance(
                presenter.viewModel,
                {
                },
                {

                    presenter.viewModel.setMessage(
                        presenter.viewModel.message.apply {
                           directory = DirectoryEnum.RAILWAY
                        }
                    )

                },
                {

                    presenter.viewModel.setMessage(
                        presenter.viewModel.message.apply {
                            directory = DirectoryEnum.BUS
                        }
                    )

                }
            )
            chapterBottomSheet?.show(childFragmentManager, "CHAPTER_BOTTOM_SHEET")

        } else {
            chapterBottomSheet?.show(childFragmentManager, "CHAPTER_BOTTOM_SHEET")
        }
    }

    /**
     * The tag lookup in the activity's fragment manager finds a dialog shown before recreation, so
     * it is reused rather than duplicated. For example, with show=false and a dialog found by tag,
     * that dialog is dismissed and the reference cleared. With show=true and nothing found, a new
     * dialog is created, then shown only if it is not already added.
     */
    private fun showConnectionErrorDialog(show: Boolean) {
        if (connectionErrorDialog == null) {
            connectionErrorDialog = requireActivity().supportFragmentManager
                .findFragmentByTag(CONNECTION_ERROR_DIALOG_TAG) as BaseDialog?
        }
        if (!show) {
            if (connectionErrorDialog != null) {
                connectionErrorDialog!!.dismiss()
                connectionErrorDialog = null
            }
            return
        }
        if (connectionErrorDialog == null) {
            connectionErrorDialog = createConnectionErrorDialog()
        }
        if (!connectionErrorDialog!!.isAdded) {
            connectionErrorDialog!!.show(
                requireActivity().supportFragmentManager,
                CONNECTION_ERROR_DIALOG_TAG
            )
        }
    }

    /**
     * Public, unlike the other sheet openers. The error callback reacts only to
     * MTException.OfflineException, with a snackbar whose dismiss listener is this fragment; other
     * errors are ignored.
     */
    fun showOrderNumberBottomSheet() {

        UiUtils.hideSoftKeyboard(app, requireView())

        if (orderNumberBottomSheet == null) {
            orderNumberBottomSheet = OrderNumberBottomSheet.newInstance(
                presenter.viewModel,
                orderCachedInteractor,
                schedulersProvider,
                {
                },
                { orderNumber ->
                    presenter.viewModel.setMessage(
                        presenter.viewModel.message.apply {
                            orderId = orderNumber
                        }
                    )
                },
                {
                    if (it is MTException.OfflineException) {
                        showSnackbar(getString(R.string.connection_error_dialog_text), this)
                    }
                }
            )
            orderNumberBottomSheet?.show(childFragmentManager, "ORDER_NUMBER_BOTTOM_SHEET")

        } else {

            orderNumberBottomSheet?.show(childFragmentManager, "ORDER_NUMBER_BOTTOM_SHEET")

        }
    }

    /**
     * For example, with the form visible and sendMessage false, the rating panel is hidden, so the
     * back press returns to the rating panel instead of leaving. With the rating panel visible, or
     * when opened in send-message mode, the screen closes.
     */
    override fun onBackPressed() {
        if (rateUs?.visibility == View.VISIBLE || sendMessage) {
            presenter.navigation?.close()
        } else {
            sendEmail()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit members are set before any
        // base-class code there can read them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Clears the orders cache every time the view is created.
        OrdersCacheService.removeAll()

        // Views init
        binding.apply {

            // The first lambda opens the form; the trailing one opens the store rating through
            // MarketsUtils.
            rateUs = ContactsRateStars(flContainer.context, { sendEmail(true) }) {
                MarketsUtils.rateApp(flContainer.context)
            }

            emailUs =
                ContactsEmailForm(flContainer.context, presenter.viewModel) { presenter.postMessage() }

            // Removing before adding keeps each panel in the container at most once.
            flContainer.removeView(rateUs)
            flContainer.addView(rateUs)

            flContainer.removeView(emailUs)
            flContainer.addView(emailUs)

            // The initial state is the rating panel; sendEmail(sendMessage) at the end of
            // onViewCreated may override it.
            rateUs?.visibility = View.VISIBLE
            emailUs?.visibility = View.GONE

            getUserEmail()

            clEmailBlock.setOnClickListener {
                sendEmail(true)
            }
            clPhoneBlock.setOnClickListener {
                presenter.makePhoneCall()
            }

            // Uses the flags overload from API 24 onward, where the one-argument form is
            // deprecated; 0 is the legacy parsing mode.
            tvNoBookByPhone.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(getString(R.string.contacts_support_no_book), 0)
            } else {
                Html.fromHtml(getString(R.string.contacts_support_no_book))
            }

            // Posts only when online, after dismissing any leftover error dialog. Offline, it
            // shows the error dialog and posts nothing.
            llPostMessage.setOnClickListener {

                if (Utils.isOnline(context)) {
                    showConnectionErrorDialog(false)

                    presenter.postMessage()
                } else {
                    showConnectionErrorDialog(true)
                }

            }

            // Same online gate as posting, applied to the presenter's rateApp.
            llRateApp.setOnClickListener {

                if (Utils.isOnline(context)) {
                    showConnectionErrorDialog(false)

                    presenter.rateApp()
                }  else {
                    showConnectionErrorDialog(true)
                }

            }

        }

        // Called last so that emailUs exists for the observers and the final sendEmail call
        // decides which panel shows.
        initViewModel()
        checkAuthForProfile()
        sendEmail(sendMessage)

    }

    /**
     * Reads the lateinit members, so the presenter must be created after they are assigned.
     */
    override fun onCreatePresenter(): ContactsFragmentPresenter {
        return ContactsFragmentPresenter(
            userInteractor,
            schedulersProvider,
            feedbackRepository,
            clientSettingsRepository
        )
    }

    override fun onCreateViewModel(): ContactsViewModel {
        // Scoped to this fragment, so the view model survives configuration changes while the
        // fragment lives.
        return ViewModelProvider(this)[ContactsViewModel::class.java]
    }

    override fun onCreateStateModel(): ContactsFragmentStateModel {
        return app.stateModelFactory.feedbackFragmentStateModel
    }

    /**
     * Intentionally empty.
     */
    override fun onDismiss() {
    }

    companion object {

        /**
         * The same tag is used both to look up and to show the dialog, which is what lets a
         * recreated fragment find an existing one.
         */
        private const val CONNECTION_ERROR_DIALOG_TAG = "ConnectionErrorDialog"
        private const val ARGS_SEND_MESSAGE = "ARGS_SEND_MESSAGE"

    }

}
