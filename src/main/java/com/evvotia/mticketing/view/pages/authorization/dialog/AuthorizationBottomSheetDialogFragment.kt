/*
 * Runs a bottom sheet sign-in flow with four steps: request a one-time code by email, enter that
 * code, sign in with an existing password, or set a new password confirmed by a code. Each step
 * has a helper view whose init method shows that step's layout and hides the other three. The
 * shared AuthorizationViewModel singleton holds the current step flags, entered values, errors and
 * timer state, and the observers in initViewModel switch sections from it. Every request method
 * returns early while authCodeDisposable is set, so requests cannot overlap. Both countdowns (code
 * entry and post-error block) share one timer subscription and write the remaining time into the
 * model.
 */
package com.evvotia.mticketing.view.pages.authorization.dialog

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.TimerService
import com.evvotia.mticketing.data.storage.UfsOrdersStorage
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor
import com.evvotia.mticketing.model.interactor.order.OrderCachedInteractor
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.model.interactor.user.UserInteractor
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.common.setWhiteNavigationBar
import com.evvotia.mticketing.view.navigation.PageOrdersNavigationUnit
import com.evvotia.mticketing.view.navigation.UserProfileNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.authorization.views.EnterExistsPasswordView
import com.evvotia.mticketing.view.pages.authorization.views.EnterNewPasswordView
import com.evvotia.mticketing.view.pages.authorization.views.RequestSingleTimeCodeAuthorizationView
import com.evvotia.mticketing.view.pages.authorization.views.SingleTimeCodeAuthorizationView
import com.evvotia.mticketing.view.pages.personal_office.profile.viewmodel.UserProfileEditViewModel

import androidx.core.content.ContextCompat

import io.reactivex.disposables.Disposable

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthorizationBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private val PD_AGREEMENT_DIALOG_TAG: String = "PD_AGREEMENT_DIALOG_TAG"
        private val PD_POLITIK_DIALOG_TAG: String = "PD_POLYTIK_DIALOG_TAG"
        private val AD_AGREEMENT_DIALOG_TAG: String = "AD_AGREEMENT_DIALOG_TAG"

        /**
         * Collaborators are assigned straight onto the new instance rather than through a Bundle,
         * so they exist only on this object. authCodeResendInterval replaces the default
         * code-entry duration in milliseconds.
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
            val authDialog: AuthorizationBottomSheetDialogFragment =
                AuthorizationBottomSheetDialogFragment()
            authDialog.authorizationRepository = authorizationRepository
            authDialog.authorizationInteractor = authorizationInteractor
            authDialog.userInteractor = userInteractor
            authDialog.passengerInteractor = passengerInteractor
            authDialog.orderCachedInteractor = orderCachedInteractor
            authDialog.parentView = authLayout
            // startTimer passes this value unchanged as the countdown length, so it must be in
            // milliseconds.
            authDialog.ENTER_CODE_TIME_LIMIT = authCodeResendInterval
            return authDialog
        }
    }

    interface SnackBarDismissListener {
        fun onDismiss()
    }

    /**
     * ButterKnife binds this in onViewCreated, and createSnackbar anchors every snackbar to it, so
     * snackbars cannot be shown before the view is bound.
     */
    @BindView(R.id.clSnackbar)
    lateinit var clSnackbar: CoordinatorLayout

    /**
     * Each request method reaches the interactor through a safe call. If it is null,
     * authCodeDisposable stays null and the button press does nothing.
     */
    var authorizationRepository: AuthorizationRepository? = null
    var authorizationInteractor: AuthorizationInteractor? = null
    var userInteractor: UserInteractor? = null
    var passengerInteractor: PassengerInteractor? = null
    var orderCachedInteractor: OrderCachedInteractor? = null

    /**
     * This is the single in-flight request guard: when it is non-null, getAuthCode,
     * doAuthorization, postAuthCode and both password methods return at once. It is released by
     * disposeAuthCodeDisposable after a Success or Failure value and in onDestroyView.
     */
    var authCodeDisposable: Disposable? = null

    /**
     * This is filled in onStart from the parent sheet's layout params once the view has been
     * posted.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    var parentView: CoordinatorLayout? = null

    /**
     * Each step is a helper object paired with its root layout. A helper is created once, and its
     * layout reference is replaced whenever its init method gets a non-null view. The visibility
     * swaps use these stored layouts.
     */
    private var requestView: RequestSingleTimeCodeAuthorizationView? = null
    private var requestLayoutView: View? = null
    private var singleCodeView: SingleTimeCodeAuthorizationView? = null
    private var singleTimeCodeLayoutView: View? = null
    private var enterNewPasswordView: EnterNewPasswordView? = null
    private var enterNewPasswordLayoutView: View? = null
    private var enterExistsPasswordView: EnterExistsPasswordView? = null
    private var enterExistsPasswordLayoutView: View? = null

    /**
     * This is invoked last in onDismiss, after the model flags are reset and the countdown
     * subscription is cancelled.
     */
    var dismissListener: (() -> Unit)? = null

    /**
     * Both countdowns use this one slot, so starting either timer cancels whichever was running.
     */
    private var timerSubscription: Subscription? = null
    /**
     * 60 * 1000 = 60000 ms, which is a one-minute code-entry window unless newInstance overrides
     * it.
     */
    var ENTER_CODE_TIME_LIMIT: Long = 60 * 1000
    /**
     * 5 * 60 * 1000 = 300000 ms, the block length used when the server supplied no positive
     * expiry.
     */
    val BLOCKING_TIME_LIMIT: Long = 5 * 60 * 1000

    /**
     * This is the snackbar currently or last shown. showSnackbar ignores new text while this one
     * is still on screen.
     */
    private var sb: Snackbar? = null
    val commandFactory: CommandFactory =
      MTicketingApplication.instance.commandFactory
    /**
     * This is a shared instance, so state survives dismissal and recreation of the fragment.
     * onDismiss clears only the step flags and the email error, which lets a later opening resume
     * a code step.
     */
    private val model = AuthorizationViewModel.instance
    var schedulersProvider: SchedulersProvider = MTicketingApplication.INSTANCE.schedulersProvider


  /**
   * onAllowAgreementChanged sends each consent change through this service.
   */
  private val agreementService =
    MTicketingApplication.instance.commandFactory.agreementService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or it would not
        // apply.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // On API 27 and above, dialogs on devices whose manufacturer string contains "samsung"
        // (case-insensitive) get a white navigation bar through the shared extension.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O_MR1) {
            val manufacturer = android.os.Build.MANUFACTURER
            if (manufacturer.contains("samsung", true)) {
                dialog.setWhiteNavigationBar()
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the dialog attaches it.
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the sheet content can
        // scroll above it.
        val v = inflater.inflate(R.layout.bottomsheet_authorization, container, false)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return v
    }

    override fun onDestroyView() {
        // The pending request is disposed before the view goes away, so no Resource callback
        // touches views that no longer exist.
        disposeAuthCodeDisposable()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes first so clSnackbar exists before any step can show an error. Each init
        // call makes its own section visible and hides the others. After these four calls the
        // existing-password section is showing until an observer in initViewModel picks the real
        // step.
        ButterKnife.bind(this, view)
        val context: Context? = this.context
        if (context != null) {
            // findViewById may return null. The init method then only creates the helper and
            // toggles whatever layouts are already stored.
            initRequestView(context, view.findViewById(R.id.request))
            initSingleCodeView(context, view.findViewById(R.id.single_time_code))
            initEnterNewPasswordView(context, view.findViewById(R.id.enter_new_password))
            initEnterExistsPasswordView(context, view.findViewById(R.id.enter_exists_password))
        }
        // Observers are registered after all helpers exist, so their callbacks can reach the step
        // views.
        initViewModel()
    }

    val presenter = AuthorizationBottomSheetDialogPresenter()

    override fun onDismiss(dialog: DialogInterface) {
        // Only the step flags and the email error are reset. The code, the passwords, timerStart
        // and both timer states stay in the model, so reopening with a saved code resumes the
        // countdown through the showAuthorization observer.
        model.showEnterWithExistsPasswordDialog = false
        model.showEnterNewPasswordDialog = false
        model.showSingleTimeCodeDialog = false
        model.showAuthorizationDialog = false
        model.emailError = ""
        super.onDismiss(dialog)
        // Only the subscription is cancelled here; timerState is left as it was. The next opening
        // reads that state to decide whether to resume.
        timerSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // A height of -1 is MATCH_PARENT, which makes the auth container fill the dialog height.
        dialog?.let {
            val bottomSheet = it
                .findViewById<View>(R.id.clAuthContainer)
            val lp = bottomSheet.layoutParams
            lp.height = -1
        }

        // The work is posted so the view has been measured. The fragment view's parent is the
        // sheet inside the CoordinatorLayout, and its behavior is the BottomSheetBehavior.
        view?.post {
            view?.parent?.let {
                if (it is View) {
                    val lp = it.layoutParams as CoordinatorLayout.LayoutParams
                    bottomSheetBehavior = lp.behavior as BottomSheetBehavior<*>?
                    bottomSheetBehavior?.let { behavior ->

                        var measuredHeight: Int = view?.measuredHeight ?: 1

                        // The peek height grows from 0 to the measured height over 1000 ms with
                        // strong deceleration (factor 4). Each frame also forces the sheet to
                        // expanded. For example, a measured height of 800 px at an animated value
                        // of 0.5 gives a peek of 400.
                        val valueAnimator = ValueAnimator.ofFloat(0F, 1F)
                        valueAnimator.duration = 1000
                        valueAnimator.interpolator = DecelerateInterpolator(4F)
                        valueAnimator.addUpdateListener { valueAnimator: ValueAnimator ->
                            behavior.peekHeight =
                              (measuredHeight * (valueAnimator.animatedValue as Float)).toInt()
                            behavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                        valueAnimator.start()
                    }
                }
            }

        }
    }
    /**
     * The snackbar stays until tapped or replaced. The callback forwards every kind of dismissal
     * (tap, swipe or programmatic) to the optional listener.
     */
    private fun createSnackbar(
        message: String,
        dismissListener: BaseActivity.SnackBarDismissListener?
    ): Snackbar {
        val snackbar = Snackbar.make(clSnackbar, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                dismissListener?.onDismiss()
            }
        })
        val snackbarView = snackbar.view
        val textView = snackbarView.findViewById<View>(com.google.android.material.R.id.snackbar_text) as TextView

        // API 26 and above load the font resource; older versions build the typeface from the
        // bundled asset file.
        val typefaceBold: Typeface = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            this.resources.getFont(R.font.font_400)
        } else {
            Typeface.createFromAsset(MTicketingApplication.INSTANCE.assets, "fonts/Roboto-Regular.ttf")
        }
        textView.typeface = typefaceBold
        // A high line limit lets long server messages show in full instead of being cut to the
        // default line count.
        textView.maxLines = 99
        textView.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_text_color))
        snackbarView.setOnClickListener { snackbar.dismiss() }
        snackbarView.setBackgroundColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.snackbar_background_color))
        return snackbar
    }
    /**
     * The first visible message wins, and later calls are dropped until it is dismissed. The view
     * must exist when this is called. Afterwards the scroll view jumps to the bottom so the
     * snackbar area is on screen.
     */
    fun showSnackbar(text: String, listener: BaseActivity.SnackBarDismissListener?) {
        if (sb?.isShown == true) return
        sb = createSnackbar(text, dismissListener = listener)
        sb?.show()

        (view!!.findViewById<View>(R.id.authScroll) as NestedScrollView).fullScroll(View.FOCUS_DOWN)
    }

    /**
     * sb is cleared only when a visible snackbar is dismissed. A snackbar that has already hidden
     * itself stays referenced until showSnackbar replaces it.
     */
    fun dismissSnackbar() {
        if (sb != null && sb!!.isShown) {
            sb!!.dismiss()
            sb = null
        }
    }

    /**
     * With resume false, all timer state is reset and a fresh block starts. With resume true, the
     * block continues from the saved start unless the model says it has already STOPPED, in which
     * case everything is reset and nothing starts. The code field is cleared and its colours
     * restored either way.
     */
    fun blockingTimerStart(resume: Boolean = false) {

        if (!resume) {
            stopTimer()
        } else {
            //с этим возвратом  можем развести таймер для продолжения счета, и для запуска с нуля
            if (model.blockingTimerState == TimerService.TimerState.STOPPED) {
                stopTimer()
                return
            }
        }

        singleCodeView?.pvCode?.setText("")
        singleCodeView?.pvCode?.setLineColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_g))
        singleCodeView?.pvCode?.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_b))
        // Both branches set the start only when it is 0, so a resumed block keeps its original
        // start time.
        if (model.dateExpiry > 0) {
            if (model.timerStart == 0L) model.timerStart = System.currentTimeMillis()
        } else {
            if (model.timerStart == 0L) model.timerStart = System.currentTimeMillis()
        }

        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }

        // The length is the server expiry when positive, otherwise 300000 ms. For example, an
        // expiry of "120" stored by prepareTimerLimit gives 120000 ms. The password button is
        // shown during the block only when the model holds no existing password.
        timerSubscription = commandFactory
          .timerCommand
          .getTimerSubscription((model.timerStart!!), if (model.dateExpiry > 0) model.dateExpiry else BLOCKING_TIME_LIMIT, BlockingTimerSubscriber(model.passwordExists.isNullOrEmpty()))
    }

    /**
     * This is the code-entry countdown, following the same resume rules as blockingTimerStart but
     * keyed on timerState. Its length is ENTER_CODE_TIME_LIMIT.
     */
    fun startTimer(resume: Boolean = false) {

        if (!resume) {
            stopTimer()
        } else {
            //с этим возвратом  можем развести таймер для продолжения счета, и для запуска с нуля
            if (model.timerState == TimerService.TimerState.STOPPED) {
                stopTimer()
                return
            }
        }

        // Keeping a saved non-zero start lets a resumed countdown continue from the original
        // request time instead of restarting at full length.
        if (model.timerStart == 0L) {
            model.timerStart = System.currentTimeMillis()
        }
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }
        //таймер, начиная с сохраненного таймстампа
        timerSubscription = commandFactory
          .timerCommand
          .getTimerSubscription((model.timerStart)!!, ENTER_CODE_TIME_LIMIT, TimerSubscriber())
    }

    /**
     * While the block runs, each tick disables the enter button and the code field. On completion
     * or error both are re-enabled and the persistent-password button is hidden.
     */
    inner class BlockingTimerSubscriber(var showPassBtn: Boolean = false) : Subscriber<Any?>() {

        override fun onCompleted() {
            // Completion clears the email error and zeroes the start, so the next
            // blockingTimerStart measures from the current time.
            model.blockingTimerState = TimerService.TimerState.STOPPED
            model.timerLeft = Pair(0, 0)
            model.timerStart = 0L
            model.emailError = ""
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.btnEnter?.isEnabled = true
            singleCodeView?.pvCode?.isEnabled = true
            singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.GONE
            // The keyboard and focus are restored only when the code step is the one showing.
            if (model.showSingleTimeCodeDialog) {

                singleCodeView?.updateDescriptionText()
                singleCodeView?.pvCode?.let {
                    // Showing the keyboard is posted so it runs after the field is laid out and
                    // able to take input.
                    it.post { Utils.showKeyboard(singleCodeView?.pvCode) }
                }
                singleCodeView?.pvCode?.requestFocus()
            }
        }

        override fun onError(e: Throwable) {
            model.blockingTimerState = TimerService.TimerState.STOPPED
            model.timerLeft = Pair(0, 0)
            model.timerStart = 0L
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }

            singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.GONE
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
            singleCodeView?.pvCode?.isEnabled = true
        }

        override fun onNext(aLong: Any?) {
            // Values arrive untyped. Casting to Number accepts both Int and Long emissions, and a
            // non-numeric value throws ClassCastException.
            onNext((aLong as Number).toLong())
        }

        /**
         * The value is read as milliseconds left and split into minutes and seconds. For example,
         * 125000 ms gives 125 s and the pair (2, 5). The description is refreshed in its blocking
         * form.
         */
        fun onNext(timeLeft: Long) {
            val secondsLeft = timeLeft / 1000
            model.timerLeft = Pair((secondsLeft / 60).toInt(), (secondsLeft % 60).toInt())
            model.blockingTimerState = TimerService.TimerState.RUNNING
            singleCodeView?.updateDescriptionText(true)

            singleCodeView?.btnEnter?.isEnabled = false
            singleCodeView?.pvCode?.isEnabled = false
            // showPassBtn is fixed when the subscriber is created, so a later change to
            // passwordExists does not affect a running block.
            if (showPassBtn)
                singleCodeView?.btnEnterWithPresistentPassword?.visibility = View.VISIBLE
        }
    }

    /**
     * This counts down the code-entry window. Unlike the blocking subscriber, its ticks only
     * update the description, and on completion or error it re-enables the enter button.
     */
    inner class TimerSubscriber : Subscriber<Any?>() {

        override fun onCompleted() {
            model.timerState = TimerService.TimerState.STOPPED
            model.timerLeft = Pair(0, 0)
            model.timerStart = 0L
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
        }

        override fun onError(e: Throwable) {
            model.timerState = TimerService.TimerState.STOPPED
            model.timerLeft = Pair(0, 0)
            model.timerStart = 0L
            if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
                timerSubscription!!.unsubscribe()
            }
            singleCodeView?.updateDescriptionText()
            singleCodeView?.btnEnter?.isEnabled = true
        }

        override fun onNext(aLong: Any?) {
            onNext((aLong as Number).toLong())
        }

        /**
         * Sub-second remainders are dropped: 59999 ms gives 59 s and the pair (0, 59).
         */
        fun onNext(timeLeft: Long) {
            val secondsLeft = timeLeft / 1000
            model.timerLeft = Pair((secondsLeft / 60).toInt(), (secondsLeft % 60).toInt())
            model.timerState = TimerService.TimerState.RUNNING
            singleCodeView?.updateDescriptionText()
        }
    }
    /**
     * This resets both timer states and the start, cancels and forgets the subscription, and
     * re-enables the request, existing-password and code controls. It runs on non-resumed
     * restarts, after successful sign-in, and when leaving the code step.
     */
    private fun stopTimer() {
        model.timerStart = 0L
        model.timerLeft = Pair(0,0)
        model.timerState = TimerService.TimerState.STOPPED
        model.blockingTimerState = TimerService.TimerState.STOPPED
        if (timerSubscription != null && !timerSubscription!!.isUnsubscribed) {
            timerSubscription!!.unsubscribe()
        }
        timerSubscription = null
        //текстовое описание таймера сбросит в первоначальное значение на экране

        requestView?.btnRequestCode?.isEnabled = true
        enterExistsPasswordView?.btnEnter?.isEnabled = true
        singleCodeView?.updateDescriptionText()
        singleCodeView?.btnEnter?.isEnabled = true
        singleCodeView?.pvCode?.isEnabled = true

    }

    /**
     * The consent for buying clears its pending error only when it is granted. The ads consent is
     * mirrored into the profile-edit model. Both values go to the agreement service on the io
     * scheduler; success is ignored and errors are only logged.
     */
    private fun onAllowAgreementChanged(agreementForBuying: Boolean, agreementForAds: Boolean) {
        dismissSnackbar()
        model.pdAgreement = agreementForBuying
        if (agreementForBuying) {
            model.pdAgreementError = ""
        }
        model.adAgreement = agreementForAds
        UserProfileEditViewModel.instance.setSpamAgreementFromAuthScreen(agreementForAds)
      agreementService.putAgreement(agreementForBuying, agreementForAds)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
          {

          },
          {
            ThrowableHelper.logError(it, true)
          }
        )
    }

    /**
     * Disposing and nulling the guard lets the next request method proceed.
     */
    private fun disposeAuthCodeDisposable() {
        if (authCodeDisposable != null) {
            if (!authCodeDisposable!!.isDisposed) {
                authCodeDisposable!!.dispose()
            }
            authCodeDisposable = null
        }
    }

    /**
     * This requests a one-time code for the model's email together with both consents. Success
     * switches to the code step and starts a fresh code countdown. Failure goes through
     * processError with fromEmail true, so some server errors return to the request step. The
     * guard is released only on Success or Failure, not on Loading.
     */
    private fun getAuthCode() {
        dismissSnackbar()
        if (authCodeDisposable != null) return
        authCodeDisposable = authorizationInteractor
            ?.getAuthorizationCode(model.email, model.adAgreement, model.pdAgreement)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe({
                if (it is Resource.Loading) {
                    requestView?.progressBar?.visibility = View.VISIBLE
                    requestView?.btnRequestCode?.text = ""
                    // The email and consents were already captured as arguments. Clearing the code
                    // here matters to the observers, which treat an empty code as "no code step in
                    // progress".
                    model.code = ""
                } else if (it is Resource.Success) {
                    model.singleCodeTitle = getString(R.string.enter_lk_text)
                    model.showSingleTimeCodeDialog = true
                    model.showAuthorizationDialog = false
                    requestView?.progressBar?.visibility = View.GONE
                    requestView?.btnRequestCode?.text = resources.getString(R.string.request_code_text)
                    startTimer()
                    disposeAuthCodeDisposable()
                } else if (it is Resource.Failure<*>) {
                    model.singleCodeTitle = getString(R.string.enter_lk_text)
                    requestView?.progressBar?.visibility = View.GONE
                    requestView?.btnRequestCode?.text = resources.getString(R.string.request_code_text)
                    processError(it, true, false)
                    disposeAuthCodeDisposable()
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * This signs in with the email and the existing password. On success it records three
     * analytics events, hides the step flags and dismisses the sheet. It then runs the follow-up
     * chosen by the entry point recorded in the model; the checks are ordered and the first match
     * wins.
     */
    private fun doAuthorization() {
        dismissSnackbar()
        if (authCodeDisposable != null) return
        authCodeDisposable = authorizationInteractor
            ?.logIn(model.email, model.passwordExists)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe({
                if (it is Resource.Loading) {
                    enterExistsPasswordView?.progressBar?.visibility = View.VISIBLE
                    enterExistsPasswordView?.btnEnter?.text = ""
                } else if (it is Resource.Success) {
                  val analService = MTicketingApplication.instance.analyticsService
                  analService.trackAppsFlyer("af_login", null)
                  analService.trackAppMetrica("login", null)
                  analService.trackFireBaseEvent(R.string.anlogin)
                    model.doOnDismissAuthorization = null
                    model.showSingleTimeCodeDialog = false
                    model.showEnterNewPasswordDialog = false
                    dismiss()
                    // Coming from orders, the pending action runs once and is cleared, and the
                    // cached orders are cleared. The orders page opens only if the navigate flag
                    // is set, and the flag is reset first so this happens once.
                    if (model.isFromOrders()) {
                        model.doAfterAuthorization?.let { action ->
                            action.invoke()
                            model.doAfterAuthorization = null
                        }
                        UfsOrdersStorage().clearOrders()
                        if (model.navigateToOrgers()) {
                            model.navigateToOrgers = false
                            (activity as BaseActivity?)?.presenter?.navigation?.open(PageOrdersNavigationUnit(true))
                        }
                    } else if (model.isFromOrderDetails()) {
                        // Coming from order details, the orders page opens and close() is then
                        // called on the same navigation.
                        UfsOrdersStorage().clearOrders()
                        if (model.navigateToOrgers()) {
                            model.navigateToOrgers = false
                            (activity as BaseActivity?)?.presenter?.navigation?.apply {
                                this.open(PageOrdersNavigationUnit(true))
                                this.close()
                            }
                        }
                    } else if (model.isFromPassengers()) {
                        // Passenger-related entry points resync the stored passengers after
                        // sign-in.
                        passengerInteractor?.synchronizePassengers(true)
                    } else if (model.isFromPromo()) {
                        // после авторизации из промо ничего не делаем
                    } else if (model.isFromPassengerInteractor()) {
                        passengerInteractor?.synchronizePassengers(true)
                    } else if (model.isFromSearch()) {

                    } else if (model.isJustClose()) {
                        // In the just-close case, only the pending action runs, once, and it is
                        // then dropped.
                        model.doAfterAuthorization?.let { action ->
                            action.invoke()
                            model.doAfterAuthorization = null
                        }
                    } else {
                        // With no recognised entry point, passengers are resynced and the user
                        // profile opens.
                        passengerInteractor?.synchronizePassengers(true)
                        (activity as BaseActivity?)?.presenter?.navigation?.open(
                            UserProfileNavigationUnit().apply {
                                navigationData = UserProfileNavigationUnit.NavigationData(true)
                            }
                        )
                    }
                    // The countdowns are reset after success so a later opening does not resume a
                    // stale timer.
                    stopTimer()
                    disposeAuthCodeDisposable()
                } else if (it is Resource.Failure<*>) {
                    enterExistsPasswordView?.progressBar?.visibility = View.GONE
                    enterExistsPasswordView?.btnEnter?.text = resources.getString(R.string.enter_text)
                    // Both origin flags are false, so only the error branches that do not depend
                    // on the starting step change sections.
                    processError(it, false, false)
                    disposeAuthCodeDisposable()
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * This submits the entered code for the email. On success, passengers are resynced or the
     * pending action runs, according to the entry point; otherwise the user profile opens. Each
     * branch dismisses the sheet, and the timers and guard are then reset.
     */
    fun postAuthCode() {
        if (authCodeDisposable != null) return
        authCodeDisposable = authorizationInteractor
            ?.postAuthorizationCode(model.email, model.code)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe({
                if (it is Resource.Loading) {
                    singleCodeView?.progressBar?.visibility = View.VISIBLE
                    singleCodeView?.btnEnter?.text = ""
                } else if (it is Resource.Success) {
                    singleCodeView?.progressBar?.visibility = View.GONE
                    singleCodeView?.btnEnter?.text = resources.getString(R.string.enter_text)
                    if (model.isFromPassengers()) {
                        passengerInteractor?.synchronizePassengers(true)
                        dismiss()
                    } else if (model.isJustClose()) {
                        model.doAfterAuthorization?.let {action ->
                            action.invoke()
                            model.doAfterAuthorization = null
                        }
                        dismiss()
                    } else {
                        (activity as BaseActivity?)?.presenter?.navigation?.open(
                            UserProfileNavigationUnit().apply {
                                navigationData = UserProfileNavigationUnit.NavigationData(true)
                            }
                        )
                        dismiss()
                    }
                    stopTimer()
                    disposeAuthCodeDisposable()
                } else if (it is Resource.Failure<*>) {
                    singleCodeView?.progressBar?.visibility = View.GONE
                    singleCodeView?.btnEnter?.text = resources.getString(R.string.enter_text)
                    processError(it, false, false)
                    disposeAuthCodeDisposable()
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * This sends the confirmation code with the new password. Success clears the new password and
     * step flags and sets showPassChangedDialog for whatever reacts after the sheet closes.
     * Failure uses fromPassword, so some errors send the user back to the new-password step.
     */
    private fun putPasswordWithConfirmation() {
        if (authCodeDisposable != null) return
        authCodeDisposable = authorizationInteractor
            ?.putPasswordWithConfirmation(model.code, model.passwordNew)
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe({
                if (it is Resource.Loading) {
                    singleCodeView?.progressBar?.visibility = View.VISIBLE
                    singleCodeView?.btnEnter?.text = ""
                    // The code is already bound into the request, so clearing it only changes how
                    // the observers pick a step on reopening.
                    model.code = ""
                } else if (it is Resource.Success) {
                    model.passwordNew = ""
                    model.showSingleTimeCodeDialog = false
                    model.showAuthorizationDialog = false
                    singleCodeView?.progressBar?.visibility = View.GONE
                    singleCodeView?.btnEnter?.text = resources.getString(R.string.save_text)
                    disposeAuthCodeDisposable()
                    model.showPassChangedDialog = true
                    dismiss()
                } else if (it is Resource.Failure<*>) {
                    singleCodeView?.progressBar?.visibility = View.GONE
                    singleCodeView?.btnEnter?.text = resources.getString(R.string.save_text)
                    processError(it, false, true)
                    disposeAuthCodeDisposable()
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * This asks the server to send a confirmation code for the password change; the request takes
     * no arguments. Success moves to the code step with the enter-code title, marks
     * fromPutPasswordConfirmation and starts a fresh code countdown.
     */
    private fun putPasswordConfirmation() {
        dismissSnackbar()
        if (authCodeDisposable != null) return
        authCodeDisposable = authorizationInteractor
            ?.putPasswordConfirmation()
            ?.observeOn(schedulersProvider.ui())
            ?.subscribeOn(schedulersProvider.io())
            ?.subscribe({
                if (it is Resource.Loading) {
                    enterNewPasswordView?.progressBar?.visibility = View.VISIBLE
                    enterNewPasswordView?.btnEnter?.text = ""
                    model.code = ""
                } else if (it is Resource.Success) {
                    model.singleCodeTitle = getString(R.string.enter_code_text)
                    model.fromPutPasswordConfirmation = true
                    model.showSingleTimeCodeDialog = true
                    model.showEnterNewPasswordDialog = false
                    enterNewPasswordView?.progressBar?.visibility = View.GONE
                    enterNewPasswordView?.btnEnter?.text = resources.getString(R.string.set_password_text)
                    startTimer()
                    disposeAuthCodeDisposable()
                } else if (it is Resource.Failure<*>) {
                    // The title and flag are also set on failure, because processError may move to
                    // the code step for the blocking codes and that step must show the right text.
                    model.singleCodeTitle = getString(R.string.enter_code_text)
                    model.fromPutPasswordConfirmation = true
                    enterNewPasswordView?.progressBar?.visibility = View.GONE
                    enterNewPasswordView?.btnEnter?.text = resources.getString(R.string.set_password_text)
                    processError(it, false, true)
                    disposeAuthCodeDisposable()
                }
            }, { ThrowableHelper.logError(it, true) })
    }

    /**
     * Only HTTP and offline failures are handled here; any other exception is ignored. For HTTP
     * errors that carry a server message, the code picks the next step. Flags are always changed
     * before setModelError, because it writes into the field of whichever step is currently
     * flagged.
     */
    private fun processError(failure: Resource.Failure<Void>, fromEmail: Boolean, fromPassword: Boolean) {
        if (failure.exception is MTException.HttpException) {
            val t = failure.exception as MTException.HttpException
            if (t.serverMessage != null) {
                when (t.serverMessage?.code) {
                    // This moves to the code step from the email or password flow. The server
                    // expiry is stored before blockingTimerStart reads it, and a fresh block is
                    // started.
                    10201 -> {
                        if (fromEmail) {
                            model.showSingleTimeCodeDialog = true
                            model.showAuthorizationDialog = false
                        }
                        if (fromPassword) {
                            model.showSingleTimeCodeDialog = true
                            model.showEnterNewPasswordDialog = false
                        }
                        prepareTimerLimit(t)
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                        blockingTimerStart(false)
                    }
                    // This is handled exactly like 10201: move to the code step, read the expiry,
                    // set the error and start a new block.
                    10202 -> {
                        if (fromEmail) {
                            model.showSingleTimeCodeDialog = true
                            model.showAuthorizationDialog = false
                        }
                        if (fromPassword) {
                            model.showSingleTimeCodeDialog = true
                            model.showEnterNewPasswordDialog = false
                        }
                        prepareTimerLimit(t)
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                        blockingTimerStart(false)
                    }
                    // The error goes to the current step with no change of section.
                    10203,
                    10204 -> {
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                    }
                    // This switches to the existing-password step, and the error is then written
                    // to its password field.
                    10102 -> {
                        model.showSingleTimeCodeDialog = false
                        model.showEnterNewPasswordDialog = false
                        model.showEnterWithExistsPasswordDialog = true
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                    }
                    // Here the error is written before the flags change, so it lands on the step
                    // that was current; the request step is then shown.
                    10108 -> {
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                        model.showAuthorizationDialog = true
                        model.showSingleTimeCodeDialog = false
                        model.showEnterNewPasswordDialog = false
                    }
                    // This switches to the new-password step, hiding every other step first so
                    // setModelError writes to the new-password field.
                    10106,
                    10109 -> {
                        model.showEnterNewPasswordDialog = true
                        model.showAuthorizationDialog = false
                        model.showSingleTimeCodeDialog = false
                        model.showEnterWithExistsPasswordDialog = false
                        setModelError(t.serverMessage?.message?:"Неизвестная ошибка сервера #${t.serverMessage?.code}")
                    }
                    else -> {
                        // Unknown codes with a text send the user back to the input step they came
                        // from and show that text in a snackbar. Unknown codes without a text are
                        // ignored.
                        if (t.serverMessage?.message.isNullOrEmpty()) {
                          // без текста сообщения ничего не показываем
                        } else {
                          if (fromEmail) {
                              model.showSingleTimeCodeDialog = false
                              model.showAuthorizationDialog = true
                          }
                          if (fromPassword) {
                              model.showSingleTimeCodeDialog = false
                              model.showEnterNewPasswordDialog = true
                          }
                          showSnackbar(t.serverMessage?.message ?: "", null)
                        }
                    }
                }
            } else {
                // If there is no server message, the exception message is shown when it is
                // non-empty.
                if (!t.message.isNullOrEmpty())
                    showSnackbar(t.message ?: "", null)
            }
        } else if (failure.exception is MTException.OfflineException) {
            val text = getString(R.string.connection_error_dialog_text)
            showSnackbar(text, null)
        }
    }

    /**
     * The error goes to the first flagged step, in the order request, code, new password, existing
     * password. If no flag is set, the text is dropped.
     */
    private fun setModelError(errorText: String) {
        if (model.showAuthorizationDialog) {
            model.emailError = errorText
        } else if (model.showSingleTimeCodeDialog) {
            model.codeError = errorText
        } else if (model.showEnterNewPasswordDialog) {
            model.passwordNewError = errorText
        } else if (model.showEnterWithExistsPasswordDialog) {
            model.passwordExistsError = errorText
        }
    }

    /**
     * Only the first validation is read. If its field equals "expiry" ignoring case, its message
     * is taken as seconds and stored in milliseconds, so "300" gives 300000. A null message stores
     * -1000, which blockingTimerStart treats as absent and replaces with 300000 ms.
     */
    fun prepareTimerLimit(t: MTException.HttpException) {
        t.serverMessage?.apply {
            this.validations?.let { validations ->
                if (validations.size > 0) {
                    validations[0].let { validation ->
                        when (validation.field?.compareTo("expiry", true)) {
                            0 -> {
                                //срок блокировки приходит в секундах, храним в миллисекундах
                                model.dateExpiry = (validation.message?.toLong()?:-1L) * 1000
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The observers are bound to the view lifecycle, so they stop with the view. The show-step
     * observers decide the section from the model. A saved code means the code step is resumed,
     * with timerState checked before blockingTimerState. A saved existing password means the
     * existing-password step. Otherwise the request step is shown.
     */
    private fun initViewModel() {

        model.showAuthorizationLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                context?.let { ctx ->
                    if (model.code.isNullOrEmpty()) {
                        // A stored existing password redirects the request step to the
                        // existing-password step. The section is switched by that step's observer.
                        if (!model.passwordExists.isNullOrEmpty()) {
                            model.showEnterWithExistsPasswordDialog = true
                            model.showAuthorizationDialog = false
                        } else {
                            initRequestView(ctx, view?.findViewById(R.id.request))
                            requestView?.updateContent()
                        }
                    } else {
                        model.showSingleTimeCodeDialog = true
                        model.showAuthorizationDialog = false
                        initSingleCodeView(ctx, view?.findViewById(R.id.single_time_code))
                        singleCodeView?.updateContent(model.singleCodeTitle)
                        // A running code countdown takes priority over a running block. With
                        // neither running, only the description text is refreshed.
                        if (model.timerState == TimerService.TimerState.RUNNING) {
                            startTimer(true)
                        } else if (model.blockingTimerState == TimerService.TimerState.RUNNING) {
                            blockingTimerStart(true)
                        } else
                            singleCodeView?.updateDescriptionText()
                    }
                }

            }
        }
        // Email changes in the model are pushed into the request step's field.
        model.emailLiveData.observe(viewLifecycleOwner) { email ->
            requestView?.setEmail(email)
        }
        // The code step is rebuilt with the title last stored by whichever request led here.
        model.showSingleTimeCodeLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                context?.let { ctx ->
                    initSingleCodeView(ctx, view?.findViewById(R.id.single_time_code))
                    singleCodeView?.updateContent(model.singleCodeTitle)
                }
            }
        }
        // This mirrors the request-step logic: a saved code sends the user to the code step and
        // resumes any running timer instead of showing the new-password form.
        model.showEnterNewPasswordLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                context?.let { ctx ->
                    if (model.code.isNullOrEmpty()) {
                        initEnterNewPasswordView(ctx, view?.findViewById(R.id.enter_new_password))
                        enterNewPasswordView?.updateContent()
                    } else {
                        model.showEnterNewPasswordDialog = false
                        model.showSingleTimeCodeDialog = true
                        initSingleCodeView(ctx, view?.findViewById(R.id.single_time_code))
                        singleCodeView?.updateContent(model.singleCodeTitle)
                        if (model.timerState == TimerService.TimerState.RUNNING) {
                            startTimer(true)
                        } else if (model.blockingTimerState == TimerService.TimerState.RUNNING) {
                            blockingTimerStart(true)
                        } else
                            singleCodeView?.updateDescriptionText()
                    }
                }
            }
        }
        model.showEnterWithExistsPasswordLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                context?.let { ctx ->
                    initEnterExistsPasswordView(ctx, view?.findViewById(R.id.enter_exists_password))
                    enterExistsPasswordView?.updateContent()
                }
            }
        }
        // Null error values are skipped. Any other string, including an empty one such as the
        // value set on dismiss, is passed to the step view unchanged.
        model.emailErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                requestView?.setEmailError(it)
            }
        }
        model.passwordNewErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                enterNewPasswordView?.setPasswordError(it)
            }
        }
        model.passwordExistsErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                enterExistsPasswordView?.setPasswordError(it)
            }
        }
        model.codeErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                singleCodeView?.setCodeError(it)
            }
        }
        model.pdAgreementErrorLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                requestView?.setPDError(it)
            }
        }
    }

    /**
     * The helper is created once, but its callbacks are rebound on every call with a view. They
     * open the three document dialogs, request a code, record consent changes and hide the
     * snackbar. The request layout is then shown, even when the view was null.
     */
    private fun initRequestView(context: Context, view: View?) {

        if (requestView == null)
            requestView = RequestSingleTimeCodeAuthorizationView(context, this.resources)

        view?.let {
            requestLayoutView = it
            requestView?.initView(
                it,
                {
                    showPDAgreementDialog()
                },
                {
                    showPDPoliticDialog()
                },
                {
                    showADAgreementDialog()
                },
                {
                    getAuthCode()
                },
                { agreementForBuying, agreementForAds ->
                    onAllowAgreementChanged(agreementForBuying, agreementForAds)
                },
                {
                    dismissSnackbar()
                }
            )
        }
        requestLayoutView?.visibility = View.VISIBLE
        singleTimeCodeLayoutView?.visibility = View.GONE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        enterNewPasswordLayoutView?.visibility = View.GONE
    }

    /**
     * The first callback leaves the code step: it clears the code, resets the timers, and returns
     * to the new-password step if one is pending, otherwise to the request step. A non-empty new
     * password marks the password-setting flow, which decides whether submit and resend use the
     * sign-in requests or the password requests.
     */
    private fun initSingleCodeView(context: Context, view: View?) {

        if (singleCodeView == null)
            singleCodeView = SingleTimeCodeAuthorizationView(context, this.resources)

        view?.let {
            singleTimeCodeLayoutView = it
            singleCodeView?.initView(
                it,
                {
                    model.code = ""
                    stopTimer()
                    model.showSingleTimeCodeDialog = false
                    if (model.passwordNew.isNullOrEmpty()) {
                        model.showAuthorizationDialog = true
                    } else {
                        model.showEnterNewPasswordDialog = true
                    }
                },
                {
                    if (model.passwordNew.isNullOrEmpty()) {
                        postAuthCode()
                    } else {
                        putPasswordWithConfirmation()
                    }
                },
                {
                    dismissSnackbar()
                    if (model.passwordNew.isNullOrEmpty())
                        getAuthCode()
                    else {
                        putPasswordConfirmation()
                    }
                }
            )
        }
        singleTimeCodeLayoutView?.visibility = View.VISIBLE
        requestLayoutView?.visibility = View.GONE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        enterNewPasswordLayoutView?.visibility = View.GONE
    }

    /**
     * The existing-password step has a single callback, which signs in with the stored password
     * through doAuthorization.
     */
    private fun initEnterExistsPasswordView(context: Context, view: View?) {

        if (enterExistsPasswordView == null)
            enterExistsPasswordView = EnterExistsPasswordView(context, this.resources)

        view?.let {
            enterExistsPasswordLayoutView = it
            enterExistsPasswordView?.initView(
                it
            ) {
                doAuthorization()
            }
        }
        enterExistsPasswordLayoutView?.visibility = View.VISIBLE
        enterNewPasswordLayoutView?.visibility = View.GONE
        singleTimeCodeLayoutView?.visibility = View.GONE
        requestLayoutView?.visibility = View.GONE
    }

    /**
     * Submitting the new-password form asks the server for a confirmation code, and that request
     * then leads to the code step.
     */
    private fun initEnterNewPasswordView(context: Context, view: View?) {

        if (enterNewPasswordView == null)
            enterNewPasswordView = EnterNewPasswordView(context, this.resources)

        view?.let {
            enterNewPasswordLayoutView = it
            enterNewPasswordView?.initView(
                it
            ) {
                putPasswordConfirmation()
            }
        }
        enterNewPasswordLayoutView?.visibility = View.VISIBLE
        enterExistsPasswordLayoutView?.visibility = View.GONE
        singleTimeCodeLayoutView?.visibility = View.GONE
        requestLayoutView?.visibility = View.GONE
    }

    /**
     * This opens the ads-consent document in the terms dialog activity built by the dialog
     * factory.
     */
    private fun showADAgreementDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.vendor.example/offers/marketing-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }

    /**
     * This opens the personal-data consent document with the same terms title.
     */
    private fun showPDAgreementDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.vendor.example/offers/personal-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }

    /**
     * This opens the personal-data policy document with the same terms title.
     */
    private fun showPDPoliticDialog() {
        startActivity(
            MTicketingApplication.INSTANCE.dialogFactory.createTermsPDADDialogIntent(
                "https://static.vendor.example/offers/personal-politika-offer.pdf",
                resources.getString(R.string.dialog_title_terms_agreement)
            )
        )
    }
}
