/*
 * Shows a support contacts screen that switches between a contacts block with a rate-the-app view
 * and an email feedback form, both placed in the same container. Presenter, state model and view
 * model come from the BaseFragment creation hooks. initViewModel binds the view model's LiveData
 * to the form view. The form and the three bottom sheets write their changes back into
 * viewModel.message. The sendMessage argument decides which panel opens first and whether a
 * successful send or a back press closes the screen or returns to the contacts block. The
 * order-number picker opens only after an authorization check through the interactor, and the
 * presenter asks the user to sign in when that check fails.
 */
package com.evvotia.common.view.pages.contacts.fragments

import dagger.android.support.AndroidSupportInjection
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.MarketsUtils
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import androidx.lifecycle.LiveData
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.databinding.FragmentContactsBinding
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.feedback.FeedbackRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.pages.contacts.dialog.CategoryBottomSheet
import com.evvotia.common.view.pages.contacts.dialog.ChapterBottomSheet
import com.evvotia.common.view.pages.contacts.dialog.OrderNumberBottomSheet
import com.evvotia.common.view.pages.contacts.viewmodel.ContactsViewModel
import com.evvotia.common.view.pages.contacts.views.ContactsEmailForm
import com.evvotia.common.view.pages.contacts.views.ContactsRateStars
import com.evvotia.common.view.utils.UiUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Besides the BaseFragment type parameters for presenter, state model and view model, the class
 * handles back presses and receives snackbar-dismiss callbacks, because it passes itself as the
 * listener when the order-number sheet reports an offline error.
 */
class ContactsFragment :
        BaseFragment<ContactsFragmentPresenter, ContactsFragmentStateModel, ContactsViewModel>,
        OnBackPressedListener, BaseFragment.SnackBarDismissListener {

    /**
     * Leaves arguments unset, so sendMessage reads false and the screen opens on the contacts
     * block.
     */
    constructor()

    /**
     * A fragment the system recreates is built with the no-argument constructor, so the value
     * passed here goes into the arguments, which survive recreation.
     */
    constructor(sendMessage: Boolean) {
        arguments = Bundle().apply { putBoolean(ARGS_SEND_MESSAGE, sendMessage) }
    }

    companion object {
        private const val CONNECTION_ERROR_DIALOG_TAG = "ConnectionErrorDialog"
        private const val ARGS_SEND_MESSAGE = "ARGS_SEND_MESSAGE"
    }

    private lateinit var binding: FragmentContactsBinding
    /**
     * Read from arguments on every access rather than stored, so the value set by the secondary
     * constructor survives recreation; with no arguments it is false.
     */
    internal val sendMessage: Boolean
        get() = arguments?.getBoolean(ARGS_SEND_MESSAGE) ?: false

    /**
     * All injected fields are filled by AndroidSupportInjection.inject in onCreate before
     * super.onCreate runs, so they are set before any setup the base class does there, including
     * building the presenter from them.
     */
    @Inject
    lateinit var userInteractor: UserInteractor
    @Inject
    lateinit var feedbackRepository: FeedbackRepository
    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var authorizationInteractor: AuthorizationInteractorImpl
    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    /**
     * Each sheet is built on first use and kept, so later calls re-show the same instance with the
     * callbacks captured when it was created.
     */
    var chapterBottomSheet: ChapterBottomSheet? = null
    var categoryBottomSheet: CategoryBottomSheet? = null
    var orderNumberBottomSheet: OrderNumberBottomSheet? = null
    private var connectionErrorDialog: BaseDialog? = null

    private var rateUs: ContactsRateStars? = null
    /**
     * Created in onViewCreated and null before that, which is why the observers and callbacks
     * reach it through ?.
     */
    internal var emailUs: ContactsEmailForm? = null

    /**
     * Reads authorization info on the io scheduler and handles it on the ui scheduler. Success
     * refreshes the profile and opens the order-number sheet at once. Failure asks the presenter
     * to authorize, passing a callback that runs the same two steps afterwards, so the sheet opens
     * only for an authorized user. Loading is ignored.
     */
    internal fun checkAuth() {
        autoDispose(
                authorizationInteractor.getAuthorizationInfo()
                        .observeOn(schedulersProvider.ui())
                        .subscribeOn(schedulersProvider.io())
                        .subscribe(
                                {
                                    when (it) {
                                        is Resource.Loading -> { }
                                        is Resource.Success -> {
                                            presenter.updateProfileInfo()
                                            showOrderNumberBottomSheet()
                                        }
                                        is Resource.Failure -> presenter.showAuthorization(fromDrawer = false,
                                                closeAndContinue = true,
                                                doAfterAuthorization = {
                                                    presenter.updateProfileInfo()
                                                    showOrderNumberBottomSheet()
                                                })
                                    }
                                },
                                {
                                    // A stream error is logged and then handled like Failure, so
                                    // the user is still offered authorization instead of the
                                    // picker silently not opening.
                                    it?.let { ThrowableHelper.logError(it, true) }
                                    presenter.showAuthorization(fromDrawer = false,
                                            closeAndContinue = true,
                                            doAfterAuthorization = {
                                                presenter.updateProfileInfo()
                                                showOrderNumberBottomSheet()
                                            })
                                }
                        )
        )
    }

    /**
     * Only refreshes the profile on Success. Failure and errors show nothing, so calling this from
     * onViewCreated and onResume never triggers an authorization prompt.
     */
    private fun checkAuthForProfile() {
        autoDispose(
                authorizationInteractor.getAuthorizationInfo()
                        .observeOn(schedulersProvider.ui())
                        .subscribeOn(schedulersProvider.io())
                        .subscribe(
                                {
                                    when (it) {
                                        is Resource.Loading -> {
                                        }
                                        is Resource.Success -> presenter.updateProfileInfo()
                                        is Resource.Failure -> {
                                        }
                                    }
                                },
                                {
                                    it?.let { ThrowableHelper.logError(it, true) }
                                }
                        )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before super.onCreate so the lateinit fields exist when the base
        // class creates the presenter.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here; touching it before onCreateView throws because it is lateinit.
        binding = FragmentContactsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so profile data is refreshed when the user comes back, for example
        // after signing in on another screen.
        checkAuthForProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        app.ordersRepository.removeAll()

        // Tapping email in the rate view switches to the form, and the other action opens the
        // store rating.
        rateUs = ContactsRateStars(binding.flContainer.context, sendEmail = {
            sendEmail(true)
        }, openMarket = {
            MarketsUtils.rateApp(binding.flContainer.context)
        })
        // The form shares the presenter's view model, and its send action goes through
        // presenter.postMessage, whose result comes back through sendSuccessLiveData and
        // sendErrorLiveData.
        emailUs = ContactsEmailForm(context = binding.flContainer.context, viewModel = presenter.viewModel, postMessage = {
            presenter.postMessage()
        })

        // Removing each view before adding it means addView is never given a view that is already
        // a child of this container.
        binding.flContainer.removeView(rateUs)
        binding.flContainer.addView(rateUs)
        binding.flContainer.removeView(emailUs)
        binding.flContainer.addView(emailUs)

        // Starts on the rate view with the form hidden; sendEmail(sendMessage) at the end of this
        // method sets the final panel.
        rateUs!!.visibility = View.VISIBLE
        emailUs!!.visibility = View.GONE

        // Prefills the form's email field; emailLiveData may set it again later, and whichever
        // value arrives last is shown.
        getUserEmail()

        binding.clEmailBlock.setOnClickListener {
            sendEmail(true)
        }

        binding.clPhoneBlock.setOnClickListener {
            presenter.makePhoneCall()
        }

        // FROM_HTML_MODE_LEGACY is used on API 24 and above, and the older single-argument
        // fromHtml below that; the suppression covers the deprecated call.
        @Suppress("DEPRECATION")
        binding.tvNoBookByPhone.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.contacts_support_no_book), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.contacts_support_no_book))
        }

        // Observers are registered before sendEmail picks the panel. Because they are bound to
        // viewLifecycleOwner, they start receiving the view model's current values once the view
        // is started.
        initViewModel()
        checkAuthForProfile()
        // With sendMessage true the screen opens straight on the form. Otherwise it shows the
        // contacts block.
        sendEmail(sendMessage)
    }

    /**
     * Makes a single read of the user record, taken on io and delivered on the main thread. A
     * non-empty user email wins. A null or empty email, or a Failure, falls back to the
     * authorization repository's email passed through defaultValueIfNull. If userRepository is
     * null the chain is skipped and nothing is set. The subscription is tied to this fragment's
     * destroy.
     */
    private fun getUserEmail() {
        app.userRepository?.getUserLiveData(RoomObserveStrategy.SINGLE)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            val email = resource.data?.email

                            if (email.isNullOrEmpty())
                                emailUs?.setEmail(app.authorizationRepository?.getEmail(true).defaultValueIfNull())
                            else emailUs?.setEmail(email)
                        }
                        is Resource.Failure -> {
                            emailUs?.setEmail(app.authorizationRepository?.getEmail(true).defaultValueIfNull())
                        }
                    }
                }, {
                    it.printStackTrace()
                })?.disposeOnDestroyWith(this)
    }


    private val screenHeight: Int
        get() = MTicketingApplication.INSTANCE.resources.displayMetrics.heightPixels

    private fun getSpacerWidth(): Int {
        if (binding.root.measuredHeight < screenHeight) {
            return screenHeight - binding.root.measuredHeight
        }
        return 0
    }


    /**
     * Built from the injected fields, so it depends on injection having run in onCreate.
     */
    override fun onCreatePresenter() = ContactsFragmentPresenter(userInteractor, schedulersProvider, feedbackRepository, clientSettingsRepository)

    override fun onCreateStateModel() = app.stateModelFactory.feedbackFragmentStateModel

    /**
     * ViewModelProvider(this) scopes the view model to the fragment, so it outlives view
     * recreation and configuration changes.
     */
    override fun onCreateViewModel() = ViewModelProvider(this).get(ContactsViewModel::class.java)

    /**
     * Each LiveData is cast to its value type and observed with viewLifecycleOwner, so the
     * observers are dropped when the view is destroyed and registered again in the next
     * onViewCreated.
     */
    private fun initViewModel() {
        presenter.viewModel.run {
            (sendSuccessLiveData as LiveData<String?>).observe(viewLifecycleOwner, { message ->
                message?.let {
                    // An empty string counts as no result. A non-empty one clears the view model
                    // data and the form text and shows a toast. The screen then returns to the
                    // contacts block if it was opened normally, or closes if it was opened only to
                    // send a message.
                    if (it.isNotEmpty()) {
                        clearData()
                        emailUs?.setMessage("")
                        showToast(it)

                        if (!sendMessage) {
                            sendEmail(false)
                        } else {
                            presenter.navigation?.close()
                        }
                    }
                }
            })

            (sendErrorLiveData as LiveData<String?>).observe(viewLifecycleOwner, { message ->
                message?.let {
                    // Like success, an empty error string is ignored and only non-empty text is
                    // shown.
                    if (it.isNotEmpty()) {
                        showToast(it)
                    }
                }
            })

            (sendMessageInProgressLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, {
                // Toggles the form's sending indicator while presenter.postMessage is running.
                emailUs?.showSendProgress(it)
            })

            (messageLiveData as LiveData<FeedBackMessage>).observe(viewLifecycleOwner, {
                // For BUS the order id is cleared on the emitted message and the order field is
                // hidden. Any other directory, including null, shows the field. Null directory,
                // category, order id or body become their defaultValueIfNull value before reaching
                // the form.
                if (it.directory == FeedBackMessage.DirectoryEnum.BUS) {
                    it.orderId = null
                    emailUs?.isOrderNumberVisible(false)
                } else {
                    emailUs?.isOrderNumberVisible(true)
                }
                emailUs?.setChapter(it.directory?.let { directory -> directoryLabel(directory, this@ContactsFragment) }.defaultValueIfNull())
                emailUs?.setCategory(it.category?.let { category -> categoryLabel(category, this@ContactsFragment) }.defaultValueIfNull())
                emailUs?.setOrderNumber(it.orderId?.toString().defaultValueIfNull())
                emailUs?.setMessage(it.body.defaultValueIfNull())
            })

            (showChapterSheetLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, { status ->
                if (status) {
                    // The flag is cleared before the sheet is shown, and only a true value opens
                    // it.
                    this.showChapterSheet = false
                    showChapterBottomSheet()
                }
            })

            (showCategorySheetLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, { status ->
                if (status) {
                    this.showCategorySheet = false
                    showCategoryBottomSheet()
                }
            })

            (showOrderNumberSheetLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, { status ->
                if (status) {
                    // The flag is cleared, but the sheet is not opened here; checkAuth opens it
                    // only after authorization succeeds.
                    this.showOrderNumberSheet = false
                    // Если пользователь авторизован
                    checkAuth()
                }
            })

            (nameLiveData as LiveData<String?>).observe(viewLifecycleOwner, { name ->
                name?.let {
                    // Null or empty names are ignored so they don't overwrite a name already
                    // shown.
                    if (it.isNotEmpty()) {
                        emailUs?.setName(it)
                    }
                }
            })

            (emailLiveData as LiveData<String?>).observe(viewLifecycleOwner, { email ->
                email?.let {
                    // Empty values are skipped, so the email prefilled by getUserEmail stays
                    // unless a real one arrives.
                    if (it.isNotEmpty()) {
                        emailUs?.setEmail(it)
                    }
                }
            })

            (pdErrorLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, {
                emailUs?.setPdError(it)
            })

            (emailErrorLiveData as LiveData<String>).observe(viewLifecycleOwner, {
                emailUs?.setEmailError(it)
            })

            (isAllowSpamLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, { isAllowed ->
                emailUs?.setSpamAgreement(isAllowed, this.user)
            })

            (isAllowBookingLiveData as LiveData<Boolean>).observe(viewLifecycleOwner, { isAllowed ->
                emailUs?.setBookingAgreement(isAllowed, this.user)
            })
        }
    }

    /**
     * Any value other than BUS, including RAILWAY, gets the second label. The fragment parameter
     * is always this fragment at the call sites.
     */
    private fun directoryLabel(de: FeedBackMessage.DirectoryEnum, fragment: ContactsFragment): String {

        return if (de == FeedBackMessage.DirectoryEnum.BUS) {
            fragment.resources.getString(R.string.contacts_message_chapter_bus)
        } else {
            fragment.resources.getString(R.string.contacts_message_chapter_jdb)
        }
    }

    private fun categoryLabel(ce: FeedBackMessage.CategoryEnum, fragment: ContactsFragment): String {
        // As a returned expression this when must cover every CategoryEnum constant, so adding a
        // constant will not compile until it gets a label here.
        return when (ce) {
            FeedBackMessage.CategoryEnum.ROUTES -> fragment.getString(R.string.contacts_message_category_1)
            FeedBackMessage.CategoryEnum.REFUND -> fragment.getString(R.string.contacts_message_category_2)
            FeedBackMessage.CategoryEnum.OBTAININGDOCUMENTS -> fragment.getString(R.string.contacts_message_category_3)
            FeedBackMessage.CategoryEnum.TARIFFS -> fragment.getString(R.string.contacts_message_category_4)
            FeedBackMessage.CategoryEnum.SERVICEFEE -> fragment.getString(R.string.contacts_message_category_5)
            FeedBackMessage.CategoryEnum.DISCOUNTS -> fragment.getString(R.string.contacts_message_category_6)
            FeedBackMessage.CategoryEnum.ADDITIONALSERVICES -> fragment.getString(R.string.contacts_message_category_7)
            FeedBackMessage.CategoryEnum.PERSONALDATAINPUT -> fragment.getString(R.string.contacts_message_category_8)
            FeedBackMessage.CategoryEnum.ERRORS -> fragment.getString(R.string.contacts_message_category_9)
            FeedBackMessage.CategoryEnum.OTHER -> fragment.getString(R.string.contacts_message_category_10)
        }
    }

    /**
     * Only switches visibility and sends nothing. true hides the caption, contacts block, phone
     * note and rate view and shows the form; false reverses all five. The default is false.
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

    private fun setFullScreenConstraints(show: Boolean) {
        (binding.flContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
            startToStart = 0
            endToEnd = 0
            topToTop = if (show) 0 else -2
            bottomToBottom = 0
            binding.flContainer.layoutParams = this
        }
    }

    /**
     * The keyboard is hidden before the sheet covers the form. On the first call the sheet is
     * created with a callback that sets the chosen category; later calls re-show the cached
     * instance under the same tag.
     */
    internal fun showCategoryBottomSheet() {
        UiUtils.hideSoftKeyboard(app, requireView())
        if (categoryBottomSheet == null) {
            categoryBottomSheet = CategoryBottomSheet.newInstance(
                    viewModel = presenter.viewModel,
                    doAfterDismiss = {
                    },
                    onCategoryClick = {
                        presenter.viewModel.apply {
                            // The message is changed in place and then assigned back, so the
                            // change passes through the view model's setter instead of only
                            // mutating the object.
                            presenter.viewModel.message.run {
                                category = it
                                presenter.viewModel.message = this
                            }
                        }
                    }).apply {
                this?.show(this@ContactsFragment.childFragmentManager, "CATEGORY_BOTTOM_SHEET")
            }
        } else {
            categoryBottomSheet?.show(childFragmentManager, "CATEGORY_BOTTOM_SHEET")
        }
    }

    /**
     * Works like the category sheet, but has two callbacks: the JDB choice sets RAILWAY and the
     * BUS choice sets BUS on the message, which then hides or shows the order field through
     * messageLiveData.
     */
    internal fun showChapterBottomSheet() {
        UiUtils.hideSoftKeyboard(app, requireView())
        if (chapterBottomSheet == null) {
            chapterBottomSheet = ChapterBottomSheet.newInstance(
                    viewModel = presenter.viewModel,
                    doAfterDismiss = {
                    },
                    onJDBClick = {
                        presenter.viewModel.apply {
                            presenter.viewModel.message.run {
                                directory = FeedBackMessage.DirectoryEnum.RAILWAY
                                presenter.viewModel.message = this
                            }
                        }
                    },
                    onBUSClick = {
                        presenter.viewModel.apply {
                            presenter.viewModel.message.run {
                                directory = FeedBackMessage.DirectoryEnum.BUS
                                presenter.viewModel.message = this
                            }
                        }
                    }).apply {
                this?.show(this@ContactsFragment.childFragmentManager, "CHAPTER_BOTTOM_SHEET")
            }
        } else {
            chapterBottomSheet?.show(childFragmentManager, "CHAPTER_BOTTOM_SHEET")
        }
    }

    /**
     * This sheet gets the cached order interactor and schedulers so it can load orders itself. A
     * chosen order id is written back to the message like the other sheets.
     */
    internal fun showOrderNumberBottomSheet() {
        UiUtils.hideSoftKeyboard(app, requireView())
        if (orderNumberBottomSheet == null) {
            orderNumberBottomSheet = OrderNumberBottomSheet.newInstance(
                    viewModel = presenter.viewModel,
                    orderCachedInteractor = orderCachedInteractor,
                    schedulersProvider = schedulersProvider,
                    doAfterDismiss = {
                    },
                    onOrderNumberClick = {
                        presenter.viewModel.apply {
                            presenter.viewModel.message.run {
                                orderId = it
                                presenter.viewModel.message = this
                            }
                        }
                    },
                    onError = {
                        if (it is MTException.OfflineException) {
                            val text = getString(R.string.connection_error_dialog_text)

                            showSnackbar(text, this)
                        }
                    }).apply {
                this?.show(this@ContactsFragment.childFragmentManager, "ORDER_NUMBER_BOTTOM_SHEET")
            }
        } else {
            orderNumberBottomSheet?.show(childFragmentManager, "ORDER_NUMBER_BOTTOM_SHEET")
        }
    }

    override fun onDismiss() {

    }

    /**
     * If the rate view is visible, or the screen was opened only to send a message, back closes
     * the screen. Otherwise the form is open from the contacts block, so back returns there. For
     * example, opened with sendMessage false, the user taps the email block: the first back shows
     * contacts again, and the second closes.
     */
    override fun onBackPressed() {
        if ((rateUs?.visibility == View.VISIBLE) or sendMessage) {
            presenter.navigation?.close()
        } else {
            sendEmail(false)
        }
    }

}
