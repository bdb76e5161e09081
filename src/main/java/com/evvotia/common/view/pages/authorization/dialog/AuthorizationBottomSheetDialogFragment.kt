/*
 * Drives a multi-step sign-in bottom sheet with four screens: requesting a one-time code by email,
 * entering that code, logging in with an existing password, and setting a new password that a code
 * confirms. Four helper views each own one layout inside the sheet, and the init functions switch
 * screens by showing one layout and hiding the other three. Screen choice, entered data, errors
 * and timer state live in a shared view-model singleton whose LiveData flags the fragment
 * observes, so a request result changes the visible screen by setting a flag in the model. Server
 * calls run through the interactor as RxJava 2 streams of Loading, Success and Failure resources,
 * and countdowns run as RxJava 1 subscriptions from the command factory's timer. processError
 * routes failures by server code, and closing the sheet resets the flags and cancels pending
 * requests and the countdown.
 */
package com.evvotia.common.view.pages.authorization.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.data.storage.UfsOrdersStorage
import com.evvotia.common.databinding.BottomsheetAuthorizationBinding
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.setWhiteNavigationBar
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.utils.Utils
import com.evvotia.common.view.navigation.PageOrdersNavigationUnit
import com.evvotia.common.view.navigation.SubsciptionsNavigationUnit
import com.evvotia.common.view.navigation.UserProfileNavigationUnit
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.pages.authorization.views.EnterExistsPasswordView
import com.evvotia.common.view.pages.authorization.views.EnterNewPasswordView
import com.evvotia.common.view.pages.authorization.views.RequestSingleTimeCodeAuthorizationView
import com.evvotia.common.view.pages.authorization.views.SingleTimeCodeAuthorizationView
import com.evvotia.common.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel

import io.reactivex.disposables.Disposable

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Keeps almost no state of its own: flags and inputs are read from and written to the model
 * singleton, and newInstance assigns the interactors, repository and parent layout as plain
 * properties.
 */
class AuthorizationBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Host view for every snackbar, looked up in onViewCreated; it is lateinit, so it must be
     * assigned before createSnackbar runs.
     */
    lateinit var clSnackbar: CoordinatorLayout
    /**
     * The tracked snackbar: showSnackbar will not replace it while it is shown, and
     * dismissSnackbar clears it only when it is shown.
     */
    private var sb: Snackbar? = null

    /**
     * Supplies timerCommand, which startTimer and blockingTimerStart use to build their countdown
     * subscriptions.
     */
    val commandFactory: CommandFactory = MTicketingApplication.getInstance().getCommandFactory()

    /**
     * Root layouts of the four screens, recorded by the init functions when they get a non-null
     * layout view; the init functions toggle their visibility so only one screen is visible.
     */
    private var enterExistsPasswordLayoutView: View? = null
    private var enterNewPasswordLayoutView: View? = null
    private var singleTimeCodeLayoutView: View? = null
    private var requestLayoutView: View? = null

    /**
     * Helpers that bind each screen's widgets; each is created once, on first use, and kept, so
     * rebinding reuses the same helper object.
     */
    private var requestView: RequestSingleTimeCodeAuthorizationView? = null
    private var singleCodeView: SingleTimeCodeAuthorizationView? = null
    private var enterNewPasswordView: EnterNewPasswordView? = null
    private var enterExistsPasswordView: EnterExistsPasswordView? = null

    /**
     * The one countdown subscription, shared by the resend timer and the blocking timer; starting
     * either cancels the previous one, so at most one runs at a time.
     */
    private var timerSubscription: Subscription? = null

    /**
     * In-flight request handles. authCodeDisposable is shared by the code request, the code post
     * and both password-confirmation calls, so while one of them is pending the others return
     * early; authPassDisposable guards only the password login.
     */
    var authCodeDisposable: Disposable? = null
    var authPassDisposable: Disposable? = null
    /**
     * Called at the very end of onDismiss, after the model is reset and all requests and the
     * countdown are cancelled.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Resend countdown in milliseconds: 1000 * 60 = 60000 by default, replaced by the interval
     * passed to newInstance.
     */
    var ENTER_CODE_TIME_LIMIT: Long = 1000L * 60 // 60 sec
    /**
     * Fallback blocking countdown, 1000 * 60 * 5 = 300000 ms, used when the model holds no
     * positive dateExpiry.
     */
    val BLOCKING_TIME_LIMIT: Long = 1000L * 60 * 5 // 5 min

    // Behavior
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    // Models
    var schedulersProvider = MTicketingApplication.INSTANCE.schedulersProvider
    /**
     * Obtained through getInstance, so flags, inputs and timer fields outlive this fragment and
     * are seen by the next instance; this is why onDismiss resets the screen flags.
     */
    private val model = AuthorizationViewModel.getInstance()
    var parentView: CoordinatorLayout? = null
    var passengerInteractor: PassengerInteractor? = null
    var orderCachedInteractor: OrderCachedInteractor? = null
    var authorizationInteractor: AuthorizationInteractor? = null
    var authorizationRepository: AuthorizationRepository? = null
    var userInteractor: UserInteractor? = null

    /**
     * Used only by onAllowAgreementChanged to send the agreement choices to the server.
     */
    private val agreementService = MTicketingApplication.getInstance().commandFactory.agreementService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog theme is applied here so it is in place before onCreateDialog builds the
        // dialog.
        setStyle(
            STYLE_NORMAL,
            R.style.DialogStyle
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The white navigation bar is applied only on API 27 (O_MR1) and up, and only when the
        // manufacturer string contains one specific vendor name, compared case-insensitively.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
            && Build.MANUFACTURER.contains("samsung", true)) {
            dialog.setWhiteNavigationBar()
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field because showSnackbar later scrolls its authScroll view.
        binding = BottomsheetAuthorizationBinding.inflate(inflater, container, false)
        val window = dialog?.window
        // ADJUST_RESIZE makes the keyboard shrink the dialog window instead of covering the input
        // fields.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return binding!!.root
    }

    private var binding: BottomsheetAuthorizationBinding? = null

    override fun onStart() {
        super.onStart()

        dialog?.let {
            // Stretches the content container to full height once the dialog exists; the lookup
            // goes through the dialog's own view tree.
            it.findViewById<View>(R.id.clAuthContainer).layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Posted so that setup of the sheet behaviour runs after layout, when the fragment view
        // has a parent and a measured height.
        view?.post {
            onStartPost(this)
        }
    }

    private fun onStartPost(fragment: AuthorizationBottomSheetDialogFragment) {
        // Returns quietly if the view is gone, or has no parent View, by the time the posted block
        // runs.
        val parent = fragment.view?.parent as? View ?: return

        // Casts the parent's params to CoordinatorLayout.LayoutParams to reach the
        // BottomSheetBehavior that the observers later use to lock dragging.
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams

        bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>?

        bottomSheetBehavior?.let { behavior ->
            val desiredHeight = fragment.view?.measuredHeight ?: 1

            // Grows peekHeight from 0 to the measured height over one second with a strong
            // deceleration (factor 4). For a 900 px view, peekHeight is 450 px when the animated
            // value reaches 0.5. Every frame also forces STATE_EXPANDED. If the view has vanished,
            // the target height falls back to 1.
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 1 * 1000L
            animator.interpolator = DecelerateInterpolator(4.0f)
            animator.addUpdateListener { animation ->
                behavior.peekHeight = ((animation.animatedValue as Float) * desiredHeight).toInt()
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            animator.start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clears every screen flag and the email error in the shared model so that stale screens
        // and messages do not carry over to the next instance that observes the same model.
        model.setShowEnterWithExistsPasswordDialog(false)
        model.setShowEnterNewPasswordDialog(false)
        model.setShowSingleTimeCodeDialog(false)
        model.setShowAuthorizationDialog(false)
        model.setEmailError("")
        super.onDismiss(dialog)

        // The countdown and pending requests are cancelled after super.onDismiss so that no later
        // result or tick callback updates the views of a closed sheet.
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }
        disposeAuthCodeDisposable()
        disposeAuthPassDisposable()

        dismissListener?.let { it() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up before the screens are bound because a snackbar can be shown from any screen.
        clSnackbar = view.findViewById(R.id.clSnackbar)

        // Binds all four screens in a fixed order. Each init call shows its own layout and hides
        // the others, so the last one, the existing-password screen, stays visible until an
        // observer switches it.
        context?.let { context ->
            initRequestView(context, view.findViewById(R.id.request))
            initSingleCodeView(context, view.findViewById(R.id.single_time_code))
            initEnterNewPasswordView(context, view.findViewById(R.id.enter_new_password))
            initEnterExistsPasswordView(context, view.findViewById(R.id.enter_exists_password))
        }

        // Observers are registered after binding, so the helpers they touch already exist when
        // LiveData delivers its current values.
        initViewModel()
    }

    private fun initViewModel() {
        // Picks the screen when the authorization flag turns true: a stored code leads to the code
        // screen and resumes whichever countdown was running; a stored password plus email leads
        // to the existing-password screen; otherwise the request screen is shown.
        model.showAuthorizationLiveData.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                context?.let { context ->
                    if (!model.code.isNullOrEmpty()) {
                        model.setShowSingleTimeCodeDialog(true)
                        model.setShowAuthorizationDialog(false)

                        initSingleCodeView(context, view?.findViewById(R.id.single_time_code))
                        singleCodeView?.updateContent(model.getSingleCodeTitle())

                        // Passing true resumes from model.timerStart instead of restarting. The
                        // resend timer is checked before the blocking one, and with neither
                        // running only the description is refreshed.
                        if (model.timerState == TimerService.TimerState.RUNNING) {
                            startTimer(true)
                        } else if (model.blockingTimerState == TimerService.TimerState.RUNNING) {
                            blockingTimerStart(true)
                        } else {
                            singleCodeView?.updateDescriptionText()
                        }
                    } else if (!model.passwordExists.isNullOrEmpty() &&
                        !model.email.isNullOrEmpty()) {
                        model.setShowEnterWithExistsPasswordDialog(true)
                        model.setShowAuthorizationDialog(false)
                    } else {
                        initRequestView(context, view?.findViewById(R.id.request))
                        requestView?.updateContent()
                    }
                }
            }
        }

        // Pushes the model's email into the request screen's field whenever it changes.
        model.emailLiveData.observe(viewLifecycleOwner) { email ->
            if (requestView != null) {
                requestView?.setEmail(email!!)
            }
        }

        // While the code screen is shown, the sheet can be neither dragged nor cancelled; false or
        // null restores both. bottomSheetBehavior stays null until onStartPost runs, so the drag
        // setting is skipped before then.
        model.showSingleTimeCodeLiveData.observe(viewLifecycleOwner) { show ->
            bottomSheetBehavior?.isDraggable = show != true
            isCancelable = show != true
            if (show == true) {
                context?.let { context ->
                    initSingleCodeView(context, view?.findViewById(R.id.single_time_code))
                    singleCodeView?.updateContent(model.getSingleCodeTitle())
                }
            }
        }

        // Both branches bind and refresh the new-password screen; the back-from-code flag is also
        // reset when it was set.
        model.showEnterNewPasswordLiveData.observe(viewLifecycleOwner) { show ->
            if (show == true) {
                context?.let { context ->

                    if (model.getBackFromCodeForNewPassword()) {
                        model.setBackFromCodeForNewPassword(false)

                        initEnterNewPasswordView(
                            context = context,
                            view = view?.findViewById(R.id.enter_new_password)
                        )
                        enterNewPasswordView?.updateContent()
                    } else {

                        initEnterNewPasswordView(
                            context = context,
                            view = view?.findViewById(R.id.enter_new_password)
                        )
                        enterNewPasswordView?.updateContent()
                    }
                }
            }
        }

        // Applies the same drag and cancel lock while the existing-password screen is shown.
        model.showEnterWithExistsPasswordLiveData.observe(viewLifecycleOwner) { show ->
            bottomSheetBehavior?.isDraggable = show != true
            isCancelable = show != true
            if (show == true) {
                context?.let { context ->
                    initEnterExistsPasswordView(
                        context = context,
                        view = view?.findViewById(R.id.enter_exists_password)
                    )
                    enterExistsPasswordView?.updateContent()
                }
            }
        }

        // Each error observer forwards non-null messages to the screen that owns the field; null
        // is ignored, and a screen that is not yet bound drops the message.
        model.getEmailErrorLiveData().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                requestView?.setEmailError(error)
            }
        }

        model.passwordNewErrorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                enterNewPasswordView?.setPasswordError(error)
            }
        }

        model.passwordExistsErrorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                enterExistsPasswordView?.setPasswordError(error)
            }
        }

        model.codeErrorLiveData.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                singleCodeView?.setCodeError(error)
            }
        }

        // Agreement errors go to the request screen, the one that receives the agreement
        // callbacks.
        model.getPdAgreementErrorLiveData().observe(viewLifecycleOwner) { error ->
            if (error != null) {
                requestView?.setPDError(error)
            }
        }

    }

    /**
     * Turns a failed resource into a screen change plus an error message. fromEmail marks a failed
     * code request and fromPassword a failed password confirmation; together they decide which
     * screen the code branches switch away from. Only HttpException and OfflineException are
     * handled; other exception types produce no reaction.
     */
    private fun processError(
        failure: Resource.Failure<*>,
        fromEmail: Boolean,
        fromPassword: Boolean,
    ) {
        if (failure.exception is MTException.HttpException) {
            val t = failure.exception as MTException.HttpException

            // With a server message, its numeric code selects the reaction; without one, the
            // exception's own message, when non-empty, goes to a snackbar.
            if (t.serverMessage != null) {
                when (t.serverMessage.code) {
                    // For 10201 and 10202 the code screen is flagged first, so the later
                    // setModelError lands on the code field. prepareTimerLimit then reads a
                    // possible expiry, and blockingTimerStart begins a fresh blocking countdown.
                    10201 -> {
                        if (fromEmail) {
                            model.setShowSingleTimeCodeDialog(true)
                            model.setShowAuthorizationDialog(false)
                        }
                        if (fromPassword) {
                            model.setShowSingleTimeCodeDialog(true)
                            model.setShowEnterNewPasswordDialog(false)
                        }
                        prepareTimerLimit(t)
                        // When the server sends no message, the fixed fallback text is used with
                        // the code appended; for example, code 10201 with a null message yields
                        // that text ending in #10201.
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)

                        blockingTimerStart()
                    }
                    10202 -> {
                        if (fromEmail) {
                            model.setShowSingleTimeCodeDialog(true)
                            model.setShowAuthorizationDialog(false)
                        }
                        if (fromPassword) {
                            model.setShowSingleTimeCodeDialog(true)
                            model.setShowEnterNewPasswordDialog(false)
                        }
                        prepareTimerLimit(t)
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                        blockingTimerStart()
                    }
                    // These two codes only put the message on whichever screen is currently
                    // flagged.
                    10203, 10204 -> {
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                    }
                    // Moves to the existing-password screen and shows the message on its password
                    // field.
                    10102 -> {
                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowEnterNewPasswordDialog(false)
                        model.setShowEnterWithExistsPasswordDialog(true)
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                    }
                    // 10106, like 10109, switches to the new-password screen, clears the other
                    // flags and puts the message on the new-password field.
                    10106 -> {
                        model.setShowEnterNewPasswordDialog(true)
                        model.setShowAuthorizationDialog(false)
                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowEnterWithExistsPasswordDialog(false)
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                    }

                    // Here the message is set before the flags change, so it goes to the field of
                    // the screen that was flagged when the failure arrived; only after that does
                    // the request screen come back.
                    10108 -> {
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                        model.setShowAuthorizationDialog(true)
                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowEnterNewPasswordDialog(false)
                    }

                    10109 -> {
                        model.setShowEnterNewPasswordDialog(true)
                        model.setShowAuthorizationDialog(false)
                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowEnterWithExistsPasswordDialog(false)
                        setModelError(t.serverMessage.message ?: "Неизвестная ошибка сервера #" + t.serverMessage.code)
                    }

                    else -> {
                        if (!t.serverMessage.message.isNullOrEmpty()) {
                            if (fromEmail) {
                                model.setShowSingleTimeCodeDialog(false)
                                model.setShowAuthorizationDialog(true)
                            }
                            if (fromPassword) {
                                model.setShowSingleTimeCodeDialog(false)
                                model.setShowEnterNewPasswordDialog(true)
                            }
                            showSnackbar(t.serverMessage.message, null)
                        }
                    }
                }
            } else if (t.message != null && !t.message.isNullOrEmpty()) {
                showSnackbar(t.message!!, null)
            }
        } else if (failure.exception is MTException.OfflineException) {
            // Offline failures show a fixed connection-error string.
            showSnackbar(getString(R.string.connection_error_dialog_text), null)
        }
    }

    /**
     * Writes the error to the first screen whose flag is set, checked in the order request, code,
     * new password, existing password; with no flag set, the message is dropped. Callers therefore
     * set flags first when the error must land on the new screen.
     */
    private fun setModelError(error: String) {
        if (model.getShowAuthorizationDialog()) {
            model.setEmailError(error)
        } else if (model.getShowSingleTimeCodeDialog()) {
            model.codeError = error
        } else if (model.getShowEnterNewPasswordDialog()) {
            model.setPasswordNewError(error)
        } else if (model.getShowEnterWithExistsPasswordDialog()) {
            model.setPasswordExistsError(error)
        }
    }

    /**
     * Requests a one-time code for the stored email with both agreement flags. While any call on
     * authCodeDisposable is pending, this returns at once; with a null interactor, nothing is sent
     * and the handle stays null.
     */
    private fun getAuthCode() {
        // Any visible snackbar is closed first because showSnackbar will not show a new one over
        // it.
        dismissSnackbar()
        if (authCodeDisposable != null) {
            return
        }

        authCodeDisposable = authorizationInteractor
            ?.getAuthorizationCode(model.email, model.getAdAgreement(), model.getPdAgreement())
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe(
                {
                    // Loading puts the spinner in place of the button label and clears any stored
                    // code, so initViewModel does not treat an old code as in progress.
                    if (it is Resource.Loading) {
                        requestView?.progressBar?.visibility = View.VISIBLE
                        requestView?.btnRequestCode?.text = ""
                        model.code = ""
                    } else if (it is Resource.Success) {
                        // The title is set before the code flag flips, so the code screen's
                        // observer can read the new title; the resend countdown then starts from
                        // now.
                        model.setSingleCodeTitle(getString(R.string.enter_lk_text))
                        model.setShowSingleTimeCodeDialog(true)
                        model.setShowAuthorizationDialog(false)
                        requestView?.progressBar?.visibility = View.GONE
                        requestView?.btnRequestCode?.text = resources.getString(R.string.request_code_text)
                        startTimer()
                        // Clearing the handle lets the next code request or code post go through.
                        disposeAuthCodeDisposable()
                    } else if (it is Resource.Failure) {
                        model.setSingleCodeTitle(getString(R.string.enter_lk_text))
                        requestView?.progressBar?.visibility = View.GONE
                        requestView?.btnRequestCode?.text = resources.getString(R.string.request_code_text)
                        processError(it, true, false)
                        disposeAuthCodeDisposable()
                    }
                },
                {
                    ThrowableHelper.logError(it, true)
                }
            )
    }

    /**
     * Проверить авторизацию с помощью пароля
     */
    private fun doAuthorization() {
        dismissSnackbar()
        if (authPassDisposable != null) {
            return
        }

        // Logs in with the stored email and password; authPassDisposable makes repeated taps send
        // a single request.
        authPassDisposable = authorizationInteractor
            ?.logIn(model.email, model.passwordExists)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe(
                { resource ->
                    if (resource is Resource.Loading) {
                        enterExistsPasswordView?.progressBar?.visibility = View.VISIBLE
                        enterExistsPasswordView?.btnEnter?.text = ""
                    } else if (resource is Resource.Success) {

                        // On success the login is tracked, the model's pending dismiss action is
                        // cleared and the sheet is closed before the routing below.
                        MTicketingApplication.getInstance()
                            .authorizationAnalyticsService
                            .trackLogin()

                        model.setDoOnDismissAuthorization(null)

                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowEnterNewPasswordDialog(false)
                        dismiss()

                        // Origin flags are checked in order, and only the first match acts. Orders
                        // and order details clear cached orders and may open the orders page;
                        // subscriptions may open that page; passenger origins resync passengers;
                        // promo and search do nothing; a plain close runs the stored after-action;
                        // with no origin, passengers are resynced and the profile page opens.
                        if (model.isFromOrders()) {
                            // The after-action runs once and is then set to null so a later login
                            // cannot fire it again.
                            if (model.getDoAfterAuthorization() != null) {
                                (model.getDoAfterAuthorization()!!).invoke()
                                model.setDoAfterAuthorization(null)
                            }
                            UfsOrdersStorage().clearOrders()
                            // The navigate flag is reset before opening, so the orders page is
                            // opened at most once per flag set.
                            if (model.navigateToOrders()) {
                                model.setNavigateToOrders(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.open(
                                        PageOrdersNavigationUnit(true)
                                    )
                                }
                            }
                        } else if (model.isFromOrderDetails()) {
                            UfsOrdersStorage().clearOrders()
                            if (model.navigateToOrders()) {
                                model.setNavigateToOrders(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.apply {
                                        // From order details, the orders page is opened and then
                                        // close() is called on the same navigation object.
                                        open(PageOrdersNavigationUnit(true))
                                        close()
                                    }
                                }
                            }
                        } else if (model.isFromSubscriptions()) {
                            if (model.navigateToSubscriptions()) {
                                model.setNavigateToSubscriptions(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.apply {
                                        open(SubsciptionsNavigationUnit())
                                        close()
                                    }
                                }
                            }
                            if (model.getDoAfterAuthorization() != null) {
                                (model.getDoAfterAuthorization()!!).invoke()
                                model.setDoAfterAuthorization(null)
                            }
                        } else if (model.isFromPassengers()) {
                            passengerInteractor?.synchronizePassengers(true)
                        } else if (model.isFromPromo()) {
                            // no-op
                        } else if (model.isFromPassengerInteractor()) {
                            passengerInteractor?.synchronizePassengers(true)
                        } else if (model.isFromSearch()) {
                            // no-op
                        } else if (model.isJustClose()) {
                            if (model.getDoAfterAuthorization() != null) {
                                model.getDoAfterAuthorization()!!.invoke()
                                model.setDoAfterAuthorization(null)
                            }
                        } else {
                            passengerInteractor?.synchronizePassengers(true)
                            (activity as BaseActivity<*, *, *>?)?.apply {
                                (presenter as BasePresenter<*, *>).navigation?.apply {
                                    open(
                                        UserProfileNavigationUnit().apply {
                                            navigationData =
                                                UserProfileNavigationUnit.NavigationData(false, true)
                                        }
                                    )
                                }
                            }
                        }
                        // The countdown is stopped and the handle freed only at the end of the
                        // success path, after routing.
                        stopTimer()
                        disposeAuthPassDisposable()
                    } else if (resource is Resource.Failure) {
                        enterExistsPasswordView?.progressBar?.visibility = View.GONE
                        enterExistsPasswordView?.btnEnter?.text = resources.getString(R.string.enter_text)

                        // Both caller flags are false, so the code branches keep the current
                        // screens and put the message on whichever screen is flagged.
                        processError(resource, false, false)
                        disposeAuthPassDisposable()
                    }
                },
                { t ->
                    ThrowableHelper.logError(t, true)
                    // A stream error is logged and the handle is cleared so another login attempt
                    // can start.
                    disposeAuthPassDisposable()
                }
            )
    }

    /**
     * Sends the stored code and the new password to confirm a password change, sharing
     * authCodeDisposable with the other code calls. Its arguments are read when the chain is
     * built, so clearing model.code on Loading does not change what is sent.
     */
    private fun putPasswordWithConfirmation() {
        if (authCodeDisposable != null) {
            return
        }

        authCodeDisposable = authorizationInteractor
            ?.putPasswordWithConfirmation(model.code, model.passwordNew)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe(
                {
                    if (it is Resource.Loading) {
                        singleCodeView?.progressBar?.visibility = View.VISIBLE
                        singleCodeView?.btnEnter?.text = ""
                        model.code = ""
                    } else if (it is Resource.Success) {
                        // On success the new password is cleared, the pass-changed flag is raised
                        // in the model and the sheet closes; onDismiss then clears the remaining
                        // screen flags.
                        model.setPasswordNew("")
                        model.setShowSingleTimeCodeDialog(false)
                        model.setShowAuthorizationDialog(false)
                        singleCodeView?.progressBar?.visibility = View.GONE
                        singleCodeView?.btnEnter?.text = resources.getString(R.string.save_text)
                        disposeAuthCodeDisposable()

                        model.setShowPassChangedDialog(true)
                        dismiss()
                    } else if (it is Resource.Failure) {
                        singleCodeView?.progressBar?.visibility = View.GONE
                        singleCodeView?.btnEnter?.text = resources.getString(R.string.save_text)
                        // fromPassword=true makes codes 10201 and 10202 switch from the
                        // new-password screen to the code screen.
                        processError(it, false, true)
                        disposeAuthCodeDisposable()
                    }

                },
                {
                    ThrowableHelper.logError(it, true)
                }
            )
    }

    /**
     * Отправить код верификации
     */
    fun postAuthCode() {
        // Posts the entered code with the email to finish a code login; returns at once while
        // another code call holds the handle.
        if (authCodeDisposable != null) {
            return
        }

        authCodeDisposable = authorizationInteractor
            ?.postAuthorizationCode(model.email, model.code)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe(
                { resource ->
                    if (resource is Resource.Loading) {
                        singleCodeView?.progressBar?.visibility = View.VISIBLE
                        singleCodeView?.btnEnter?.text = ""
                    } else if (resource is Resource.Success) {

                        MTicketingApplication.getInstance()
                            .authorizationAnalyticsService
                            .trackLogin()

                        singleCodeView?.progressBar?.visibility = View.GONE
                        singleCodeView?.btnEnter?.text = resources.getString(R.string.enter_text)

                        // если по заказам
                        if (model.isFromOrders()) {

                            // Routing follows doAuthorization's success path, except that it has
                            // no promo, search or passenger-interactor cases, the fallback branch
                            // opens the profile without resyncing passengers, and every branch
                            // ends with a dismiss.
                            if (model.getDoAfterAuthorization() != null) {
                                (model.getDoAfterAuthorization()!!).invoke()
                                model.setDoAfterAuthorization(null)
                            }
                            UfsOrdersStorage().clearOrders()
                            if (model.navigateToOrders()) {
                                model.setNavigateToOrders(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.open(
                                        PageOrdersNavigationUnit(true)
                                    )
                                }
                            }
                        } else if (model.isFromOrderDetails()) {
                            UfsOrdersStorage().clearOrders()
                            if (model.navigateToOrders()) {
                                model.setNavigateToOrders(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.apply {
                                        open(PageOrdersNavigationUnit(true))
                                        close()
                                    }
                                }
                            }
                        } else if (model.isFromSubscriptions()) {
                            if (model.navigateToSubscriptions()) {
                                model.setNavigateToSubscriptions(false)
                                (activity as BaseActivity<*, *, *>?)?.apply {
                                    (presenter as BasePresenter<*, *>).navigation?.apply {
                                        open(SubsciptionsNavigationUnit())
                                        close()
                                    }
                                }
                            }
                            if (model.getDoAfterAuthorization() != null) {
                                (model.getDoAfterAuthorization()!!).invoke()
                                model.setDoAfterAuthorization(null)
                            }
                        } else if (model.isFromPassengers()) {
                            passengerInteractor?.synchronizePassengers(true)
                            dismiss()
                        } else if (model.isJustClose()) {
                            if (model.getDoAfterAuthorization() != null) {
                                (model.getDoAfterAuthorization()!!).invoke()
                                model.setDoAfterAuthorization(null)
                            }
                            dismiss()
                        } else {
                            (activity as BaseActivity<*, *, *>?)?.apply {
                                (presenter as BasePresenter<*, *>).navigation?.apply {
                                    open(
                                        UserProfileNavigationUnit().apply {
                                            navigationData =
                                                UserProfileNavigationUnit.NavigationData(false, true)
                                        }
                                    )
                                }
                            }
                            dismiss()
                        }

                        dismiss()
                        // Stops whichever countdown is running and frees the handle once routing
                        // is done.
                        stopTimer()
                        disposeAuthCodeDisposable()
                    } else if (resource is Resource.Failure) {
                        singleCodeView?.progressBar?.visibility = View.GONE
                        singleCodeView?.btnEnter?.text = resources.getString(R.string.enter_text)
                        // Both caller flags are false here, so 10201 and 10202 leave the flags
                        // unchanged, show the message on the flagged screen and then start
                        // blocking.
                        processError(resource, false, false)
                        disposeAuthCodeDisposable()
                    }
                },
                {
                    ThrowableHelper.logError(it, true)
                }
            )
    }

    /**
     * Asks the server for a code that confirms a password change; on success the sheet moves from
     * the new-password screen to the code screen and starts the resend countdown.
     */
    private fun putPasswordConfirmation() {
        dismissSnackbar()
        if (authCodeDisposable != null) {
            return
        }

        authCodeDisposable = authorizationInteractor
            ?.putPasswordConfirmation()
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe(
                {
                    if (it is Resource.Loading) {
                        enterNewPasswordView?.progressBar?.visibility = View.VISIBLE
                        enterNewPasswordView?.btnEnter?.text = ""
                        model.code = ""
                    } else if (it is Resource.Success) {

                        // The model records that the code flow came from a password confirmation,
                        // on success and on failure alike.
                        model.setSingleCodeTitle(getString(R.string.enter_code_text))
                        model.setFromPutPasswordConfirmation(true)
                        model.setShowSingleTimeCodeDialog(true)
                        model.setShowEnterNewPasswordDialog(false)
                        enterNewPasswordView?.progressBar?.visibility = View.GONE
                        enterNewPasswordView?.btnEnter?.text = resources.getString(R.string.set_password_text)
                        startTimer()
                        disposeAuthCodeDisposable()
                    } else if (it is Resource.Failure) {
                        model.setSingleCodeTitle(getString(R.string.enter_code_text))
                        model.setFromPutPasswordConfirmation(true)
                        enterNewPasswordView?.progressBar?.visibility = View.GONE
                        enterNewPasswordView?.btnEnter?.text = resources.getString(R.string.set_password_text)
                        processError(it, false, true)
                        disposeAuthCodeDisposable()
                    }
                },
                {
                    ThrowableHelper.logError(it, true)
                    // A stream error is logged and the handle cleared so the confirmation can be
                    // requested again.
                    disposeAuthCodeDisposable()
                }
            )
    }

    /**
     * Starts or resumes the resend countdown. resume=false resets all timer state and starts from
     * now. resume=true keeps model.timerStart so the remaining time carries on, unless the model
     * says the timer has already stopped; then state is reset and nothing starts. Example: started
     * at T with a 60000 ms limit and resumed at T+20000, the start stays at T.
     */
    fun startTimer(resume: Boolean = false) {
        if (!resume) {
            stopTimer()
        } else if (model.timerState == TimerService.TimerState.STOPPED) {
            stopTimer()
            return
        }

        // A timerStart of 0 means no countdown is in progress, so the current time becomes the
        // start.
        if (model.timerStart == 0L) {
            model.timerStart = System.currentTimeMillis()
        }

        // Only one countdown subscription is kept, so the old one is cancelled before it is
        // replaced.
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }

        timerSubscription = commandFactory.timerCommand.getTimerSubscription(
            model.timerStart,
            ENTER_CODE_TIME_LIMIT,
            TimerSubscriber()
        )
    }

    /**
     * Resets every timer field in the model, blocking state included, cancels the subscription and
     * re-enables the buttons and code input that the countdowns disable. model.dateExpiry is left
     * as it is.
     */
    private fun stopTimer() {
        model.timerStart = 0
        model.setTimerLeft(Pair(0, 0))
        model.timerState = TimerService.TimerState.STOPPED
        model.blockingTimerState = TimerService.TimerState.STOPPED

        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }

        timerSubscription = null

        requestView?.btnRequestCode?.isEnabled = true
        enterExistsPasswordView?.btnEnter?.isEnabled = true
        singleCodeView?.updateDescriptionText()
        singleCodeView?.btnEnter?.isEnabled = true
        singleCodeView?.pvCode?.isEnabled = true
    }

    /**
     * Блокирующий таймер
     */
    fun blockingTimerStart(resume: Boolean = false) {
        // Same resume rule as startTimer, keyed on blockingTimerState.
        if (!resume) {
            stopTimer()
        } else if (model.blockingTimerState == TimerService.TimerState.STOPPED) {
            stopTimer()
            return
        }

        // When blocking begins, the code field is emptied and given the normal line and text
        // colours.
        singleCodeView?.pvCode?.setText("")
        singleCodeView?.pvCode?.setLineColor(
            ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_g)
        )
        singleCodeView?.pvCode?.setTextColor(
            ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_b)
        )

        // The duration is the server's expiry when positive, otherwise BLOCKING_TIME_LIMIT; the
        // start is timerStart, set to now if it was 0. For example, an expiry validation of 120
        // gives dateExpiry 120000 and a two-minute countdown, while a missing message gives -1000
        // and falls back to 300000.
        var start = 0L
        val millis = if (model.dateExpiry > 0L) {
            if (model.timerStart == 0L) {
                model.timerStart = System.currentTimeMillis()
            }
            start = model.timerStart
            model.dateExpiry
        } else {
            if (model.timerStart == 0L) {
                model.timerStart = System.currentTimeMillis()
            }
            start = model.timerStart
            BLOCKING_TIME_LIMIT
        }

        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }

        // showPassBtn is fixed when the subscriber is created, from whether the model holds no
        // existing password.
        timerSubscription = commandFactory.timerCommand.getTimerSubscription(
            start,
            millis,
            BlockingTimerSubscriber(showPassBtn = model.passwordExists.isNullOrEmpty())
        )
    }

    /**
     * Disposes the handle if it is still active and always sets it to null, which reopens the
     * early-return guards in the code calls.
     */
    private fun disposeAuthCodeDisposable() {
        if (authCodeDisposable != null) {
            if (!authCodeDisposable!!.isDisposed()) {
                authCodeDisposable!!.dispose()
            }

            authCodeDisposable = null
        }
    }

    private fun disposeAuthPassDisposable() {
        if (authPassDisposable != null) {
            if (!authPassDisposable!!.isDisposed()) {
                authPassDisposable!!.dispose()
            }

            authPassDisposable = null
        }
    }

    /**
     * Creates the request helper once, binds it to the layout view when one is given, then shows
     * the request layout and hides the rest. A null view only switches visibility among the
     * layouts already recorded.
     */
    private fun initRequestView(context: Context, view: View?) {
        if (requestView == null) {
            requestView = RequestSingleTimeCodeAuthorizationView(context, resources)
        }

        if (view != null) {
            requestLayoutView = view

            // The callbacks route the helper's taps back to this fragment: opening agreement
            // documents, requesting a code, changing agreements, and closing the snackbar for the
            // persistent-password action.
            requestView?.initView(
                view = view,
                showPDAgreementDialog = { showPDAgreementDialog() },
                showPDPoliticDialog = { showPDPoliticDialog() },
                showADAgreementDialog = { showADAgreementDialog() },
                getAuthorizationCode = { getAuthCode() },
                onAllowAgreementChanged = { agreementForBuying, agreementForAds ->
                    onAllowAgreementChanged(agreementForBuying, agreementForAds)
                },
                usePresistentPass = { dismissSnackbar() }
            )
        }

        requestLayoutView?.visibility = View.VISIBLE
        singleTimeCodeLayoutView?.visibility = View.GONE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        enterNewPasswordLayoutView?.visibility = View.GONE
    }

    private fun initSingleCodeView(context: Context, view: View?) {
        if (singleCodeView == null) {
            singleCodeView = SingleTimeCodeAuthorizationView(context, resources)
        }

        if (view != null) {
            singleTimeCodeLayoutView = view

            // The code screen tells the password-change flow from code login by a non-empty
            // model.passwordNew. Back clears the code and timers, then returns to the new-password
            // or request screen; enter confirms the password or posts the code; resend requests a
            // new confirmation or login code.
            singleCodeView?.initView(
                view = view,
                previousScreen = {
                    model.code = ""
                    stopTimer()

                    model.setShowSingleTimeCodeDialog(false)
                    if (!model.passwordNew.isNullOrEmpty()) {
                        model.setShowEnterNewPasswordDialog(true)
                    } else {
                        model.setShowAuthorizationDialog(true)
                    }
                },
                btnEnter = {
                    if (!model.passwordNew.isNullOrEmpty()) {
                        putPasswordWithConfirmation()
                    } else {
                        postAuthCode()
                    }
                },
                btnReSendCode = {
                    dismissSnackbar()

                    if (!model.passwordNew.isNullOrEmpty()) {
                        putPasswordConfirmation()
                    } else {
                        getAuthCode()
                    }
                }
            )
        }

        singleTimeCodeLayoutView?.visibility = View.VISIBLE
        requestLayoutView?.visibility = View.GONE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        enterNewPasswordLayoutView?.visibility = View.GONE
    }

    private fun initEnterNewPasswordView(context: Context, view: View?) {
        if (enterNewPasswordView == null) {
            enterNewPasswordView = EnterNewPasswordView(context, resources)
        }

        if (view != null) {
            enterNewPasswordLayoutView = view

            // The new-password helper's only callback asks the server for a confirmation code.
            enterNewPasswordView?.initView(view = view) {
                putPasswordConfirmation()
            }
        }

        enterNewPasswordLayoutView?.visibility = View.VISIBLE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        singleTimeCodeLayoutView?.visibility = View.GONE
        requestLayoutView?.visibility = View.GONE
    }

    private fun initEnterExistsPasswordView(context: Context, view: View?) {
        if (enterExistsPasswordView == null) {
            enterExistsPasswordView = EnterExistsPasswordView(context, resources)
        }

        if (view != null) {
            enterExistsPasswordLayoutView = view

            // The existing-password helper logs in with the password from its enter button, and
            // its second callback requests a one-time code instead.
            enterExistsPasswordView?.initView(
                view,
                enterButtonTap = {
                    doAuthorization()
                },
                getAuthCode = {
                    getAuthCode()
                })
        }

        enterExistsPasswordLayoutView?.visibility = View.VISIBLE
        enterNewPasswordLayoutView?.visibility = View.GONE
        singleTimeCodeLayoutView?.visibility = View.GONE
        requestLayoutView?.visibility = View.GONE
    }

    /**
     * Stores both agreement choices, clears the personal-data error once that agreement is given,
     * copies the ad choice into the profile-edit model and sends both choices to the server. The
     * subscription is not kept: success is ignored, and an error is only logged.
     */
    private fun onAllowAgreementChanged(agreementForBuying: Boolean, agreementForAds: Boolean) {
        dismissSnackbar()

        model.setPdAgreement(agreementForBuying)
        if (agreementForBuying) {
            model.setPdAgreementError("")
        }

        model.setAdAgreement(agreementForAds)
        UserProfileEditViewModel.instance.spamAgreementFromAuthScreen = agreementForAds

        val putAgreementAPI = agreementService
            .putAgreement(agreementForBuying, agreementForAds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        putAgreementAPI.subscribe({
            // no-op
        }, { t ->
            ThrowableHelper.logError(t, true)
        })
    }

    /**
     * This and the two functions after it open an agreement document (personal data, advertising
     * or policy) in an activity built by the dialog factory, all with the same title.
     */
    private fun showPDAgreementDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory
                .createTermsPDADDialogIntent(
                    "https://static.example/offers/personal-offer.pdf",
                    resources.getString(R.string.dialog_title_terms_agreement)
                )
        )
    }

    private fun showADAgreementDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory
                .createTermsPDADDialogIntent(
                    "https://static.example/offers/marketing-offer.pdf",
                    resources.getString(R.string.dialog_title_terms_agreement)
                )
        )
    }

    private fun showPDPoliticDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory
                .createTermsPDADDialogIntent(
                    "https://static.example/offers/personal-politika-offer.pdf",
                    resources.getString(R.string.dialog_title_terms_agreement)
                )
        )
    }

    /**
     * Dismisses only a snackbar that is still shown; one that has already gone stays in sb, but
     * its isShown is false, so showSnackbar can replace it.
     */
    fun dismissSnackbar() {
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
        }
    }

    /**
     * Builds an indefinite snackbar on clSnackbar that closes only when tapped or dismissed in
     * code, calling the listener, if any, on each dismissal. The text uses the app font on API 26
     * and up and a bundled asset font below that, allows up to 99 lines, and uses the app's
     * snackbar colours.
     */
    private fun createSnackbar(
        text: String,
        dismissListener: BaseActivity.SnackBarDismissListener?
    ): Snackbar {
        val sb = Snackbar.make(clSnackbar, text, Snackbar.LENGTH_INDEFINITE)
        sb.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissListener?.onDismiss()
            }
        })
        val sbView = sb.view

        val tv = sbView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        val font =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) resources.getFont(R.font.font_400) else Typeface.createFromAsset(
                MTicketingApplication.INSTANCE.assets,
                "fonts/Roboto-Regular.ttf"
            )
        tv.typeface = font
        tv.maxLines = 99
        tv.setTextColor(
            ContextCompat.getColor(
                MTicketingApplication.INSTANCE,
                R.color.snackbar_text_color
            )
        )
        sbView.setOnClickListener {
            sb.dismiss()
        }
        sbView.setBackgroundColor(
            ContextCompat.getColor(
                MTicketingApplication.INSTANCE,
                R.color.snackbar_background_color
            )
        )
        return sb
    }

    /**
     * Shows a new snackbar only when none is visible, so a message that arrives meanwhile is
     * dropped; afterwards the scroll view jumps to its bottom.
     */
    fun showSnackbar(text: String, listener: BaseActivity.SnackBarDismissListener?) {
        if (sb != null && sb!!.isShown) {
            return
        }

        sb = createSnackbar(text, listener)
        sb?.show()
        binding!!.authScroll.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * Takes a blocking duration from the first validation entry when its field is expiry, in any
     * case; the message counts seconds and is stored in milliseconds. For example, message 90
     * gives dateExpiry 90000, and a null message gives -1000, which blockingTimerStart treats as
     * absent.
     */
    fun prepareTimerLimit(t: MTException.HttpException) {
        if (t.serverMessage != null && t.serverMessage.validations != null && t.serverMessage.validations.size > 0) {
            val valid = t.serverMessage.validations[0]
            if (valid.field != null && valid.field.equals("expiry", ignoreCase = true)) {
                model.dateExpiry = (if (valid.message != null) valid.message.toLong() else -1L) * 1000
            }
        }
    }

    /**
     * Подписчик для таймера блокировки отправки кода.
     */
    inner class BlockingTimerSubscriber(var showPassBtn: Boolean = false) : Subscriber<Long>() {
        /**
         * Each tick gets the remaining milliseconds and publishes minutes and seconds: 125000 ms
         * is 125 s, published as (2, 5). It marks the blocking state running and keeps the enter
         * button and code input disabled.
         */
        override fun onNext(timeLeft: Long) {
            val timeInSeconds = timeLeft / 1000
            model.setTimerLeft(Pair((timeInSeconds / 60).toInt(), (timeInSeconds % 60).toInt()))
            model.blockingTimerState = TimerService.TimerState.RUNNING

            singleCodeView?.updateDescriptionText(true)
            singleCodeView?.btnEnter?.isEnabled = false
            singleCodeView?.pvCode?.isEnabled = false

            // The persistent-password button appears only when showPassBtn was set and no new
            // password is being set.
            if (showPassBtn && model.passwordNew.isEmpty()) {
                singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.VISIBLE
            }
        }

        /**
         * When blocking ends, the timer fields and the email error are reset, the inputs come back
         * and the persistent-password button hides. If the code screen is showing, its text
         * refreshes and focus and the keyboard return to the code field.
         */
        override fun onCompleted() {
            model.blockingTimerState = TimerService.TimerState.STOPPED
            model.setTimerLeft(Pair(0, 0))
            model.timerStart = 0
            model.setEmailError("")

            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }

            singleCodeView?.btnEnter?.isEnabled = true
            singleCodeView?.pvCode?.isEnabled = true
            singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.GONE

            if (model.getShowSingleTimeCodeDialog()) {
                singleCodeView?.updateDescriptionText()
                // Showing the keyboard is posted, so it runs after the requestFocus call below.
                singleCodeView?.pvCode?.post {
                    Utils.showKeyboard(singleCodeView?.pvCode)
                }
                singleCodeView?.pvCode?.requestFocus()
            }
        }

        /**
         * An error resets the same timer state as completion but leaves the email error and focus
         * alone.
         */
        override fun onError(e: Throwable) {
            model.blockingTimerState = TimerService.TimerState.STOPPED
            model.setTimerLeft(Pair(0, 0))
            model.timerStart = 0
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.GONE
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
            singleCodeView?.pvCode?.isEnabled = true
        }
    }

    inner class TimerSubscriber : Subscriber<Long>() {
        /**
         * Same minutes-and-seconds split as the blocking subscriber, e.g. 59000 ms gives (0, 59);
         * only the description is refreshed on each tick, and the code input is never disabled
         * here.
         */
        override fun onNext(timeLeft: Long) {
            val timeInSeconds = timeLeft / 1000
            model.setTimerLeft(Pair((timeInSeconds / 60).toInt(), (timeInSeconds % 60).toInt()))
            model.timerState = TimerService.TimerState.RUNNING

            singleCodeView?.updateDescriptionText()
        }

        /**
         * Completion and error reset the resend state in the same way and re-enable the enter
         * button.
         */
        override fun onCompleted() {
            model.timerState = TimerService.TimerState.STOPPED
            model.setTimerLeft(Pair(0, 0))
            model.timerStart = 0
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
        }

        override fun onError(e: Throwable) {
            model.timerState = TimerService.TimerState.STOPPED
            model.setTimerLeft(Pair(0, 0))
            model.timerStart = 0
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
        }
    }

    /**
     * A one-method callback; createSnackbar takes BaseActivity's listener type rather than this
     * one.
     */
    interface SnackBarDismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Builds the fragment and assigns the dependencies as plain properties;
         * authCodeResendInterval, in milliseconds, replaces the 60000 ms resend default.
         */
        fun newInstance(
            authorizationRepository: AuthorizationRepository?,
            authorizationInteractor: AuthorizationInteractor?,
            userInteractor: UserInteractor?,
            passengerInteractor: PassengerInteractor?,
            orderCachedInteractor: OrderCachedInteractor?,
            authLayout: CoordinatorLayout?,
            authCodeResendInterval: Long
        ): AuthorizationBottomSheetDialogFragment {
            val authorizationDialogFragment = AuthorizationBottomSheetDialogFragment()
            authorizationDialogFragment.authorizationRepository = authorizationRepository
            authorizationDialogFragment.authorizationInteractor = authorizationInteractor
            authorizationDialogFragment.userInteractor = userInteractor
            authorizationDialogFragment.passengerInteractor = passengerInteractor
            authorizationDialogFragment.orderCachedInteractor = orderCachedInteractor
            authorizationDialogFragment.parentView = authLayout
            authorizationDialogFragment.ENTER_CODE_TIME_LIMIT = authCodeResendInterval
            return authorizationDialogFragment
        }
    }
}
