/*
 * Holds the state of a sign-in flow: the email, existing and new passwords, a one-time code, their
 * error texts, personal-data and ad agreement flags, timer state, and which dialog is shown. Each
 * observable value lives in a MutableLiveData that its getXLiveData method creates on first call
 * and seeds with a default, and each setter casts that exposed LiveData back to MutableLiveData to
 * write it. A separate set of plain boolean flags records which screen opened the flow, and each
 * setFromX method sets one of them and clears the rest. clearAuthProcess resets the flow, and the
 * companion object keeps the most recently constructed instance so code outside a ViewModel
 * provider can reach it.
 */
package com.evvotia.mticketing.view.pages.authorization.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.data.services.TimerService
import com.evvotia.mticketing.view.mvp.BaseViewModel

class AuthorizationViewModel : BaseViewModel() {

    /**
     * Resets dialogs, inputs, errors, timers and agreements to their starting values. The email,
     * password-exists error, expiry, timer-left value, password-changed dialog and origin flags
     * are left as they are, so a restarted flow still shows the email already entered.
     */
    fun clearAuthProcess() {
        restorePassword = false
        fromPutPasswordConfirmation = false
        setShowAuthorizationDialog(false)
        setShowSingleTimeCodeDialog(false)
        setShowEnterNewPasswordDialog(false)
        setShowEnterWithExistsPasswordDialog(false)
        // Writes "" rather than the initial null; emailHasError treats both as no error.
        setEmailError("")
        setPasswordExists("")
        setPasswordNew("")
        setPasswordNewError("")
        setCode("")
        setCodeError("")
        // Both timers go back to STOPPED, the same value their holders are seeded with, so
        // getTimerState and getBlockingTimerState still return a non-null value.
        setTimerState(TimerService.TimerState.STOPPED)
        setBlockingTimerState(TimerService.TimerState.STOPPED)
        setTimerStart(0)
        setPdAgreement(false)
        // Leaves "" rather than the initial null, so getPdAgreementError returns "" after a reset.
        setPdAgreementError("")
        // The ad agreement resets to true, its creation default, while the personal-data agreement
        // above resets to false.
        setAdAgreement(true)
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so the initial null and the "" written by
     * clearAuthProcess both count as no error; any non-empty text, such as "invalid", counts as an
     * error.
     */
    fun emailHasError() = !TextUtils.isEmpty(getEmailErrorLiveData().value)

    /**
     * Falls back to true, the same default the holder is created with.
     */
    fun getAdAgreement(): Boolean = getAdAgreementLiveData().value ?: true

    /**
     * Backing holder; it stays null until getAdAgreementLiveData first runs.
     */
    private var adAgreementData: MutableLiveData<Boolean>? = null
    /**
     * Returns the stored holder, or creates one, stores it in the field and seeds it with true.
     * Setters also go through this method, so observers and setters reach the same instance.
     * Assigning value uses LiveData.setValue, which must run on the main thread, so the first call
     * also belongs on the main thread.
     */
    fun getAdAgreementLiveData(): LiveData<Boolean> = adAgreementData ?: MutableLiveData<Boolean>()
        .apply {
            adAgreementData = this
            value = true
        }

    /**
     * The !! holds because the holder is seeded with STOPPED and the setter accepts only non-null
     * states.
     */
    fun getBlockingTimerState(): TimerService.TimerState = getBlockingTimerStateLiveData().value!!

    private var blockingTimerStateData: MutableLiveData<TimerService.TimerState>? = null
    fun getBlockingTimerStateLiveData(): LiveData<TimerService.TimerState> =
        blockingTimerStateData ?: MutableLiveData<TimerService.TimerState>()
            .apply {
                blockingTimerStateData = this
                value = TimerService.TimerState.STOPPED
            }

    /**
     * A plain property rather than LiveData, so changing it notifies no observer.
     */
    var singleCodeTitle: String = ""

    /**
     * A plain flag; it is set only through setBottomSheetActive and is never reset by
     * clearAuthProcess.
     */
    private var bottomSheetActive = false
    fun getBottomSheetActive() = bottomSheetActive

    fun getCode(): String = getCodeLiveData().value ?: ""

    fun getCodeError(): String = getCodeErrorLiveData().value ?: ""

    private var codeErrorData: MutableLiveData<String>? = null
    fun getCodeErrorLiveData(): LiveData<String> =
        codeErrorData ?: MutableLiveData<String>()
            .apply {
                codeErrorData = this
                value = ""
            }

    private var codeData: MutableLiveData<String>? = null
    fun getCodeLiveData(): LiveData<String> =
        codeData ?: MutableLiveData<String>()
            .apply {
                codeData = this
                value = ""
            }

    /**
     * Returns -1 until setDateExpiry is called, because the holder is seeded with -1.
     */
    fun getDateExpiry(): Long = getDateExpiryLiveData().value!!

    private var dateExpiryData: MutableLiveData<Long>? = null
    fun getDateExpiryLiveData(): LiveData<Long> =
        dateExpiryData ?: MutableLiveData<Long>()
            .apply {
                dateExpiryData = this
                value = -1
            }

    /**
     * Stored but never invoked here; callers fetch it with the getter and run it themselves. It
     * survives clearAuthProcess.
     */
    private var doAfterAuthorization: (() -> Unit)? = null
    fun getDoAfterAuthorization() = doAfterAuthorization

    private var doOnDismissAuthorization: (() -> Unit)? = null
    fun getDoOnDismissAuthorization() = doOnDismissAuthorization

    fun getEmail(): String = getEmailLiveData().value ?: ""

    /**
     * Unlike getEmail, this has no fallback, so it returns null until an error is set.
     */
    fun getEmailError(): String? = getEmailErrorLiveData().value

    private var emailErrorData: MutableLiveData<String?>? = null
    /**
     * The only text holders seeded with null are this one and the personal-data agreement error;
     * the others are seeded with "".
     */
    fun getEmailErrorLiveData(): LiveData<String?> =
        emailErrorData ?: MutableLiveData<String?>()
            .apply {
                emailErrorData = this
                value = null
            }

    private var emailData: MutableLiveData<String>? = null
    fun getEmailLiveData(): LiveData<String> =
        emailData ?: MutableLiveData<String>()
            .apply {
                emailData = this
                value = ""
            }

    /**
     * Origin flags are plain booleans that observers cannot watch. After any setFromX call or
     * justClose(), at most one of the from flags is true, and navigateToOrders is set alongside
     * them.
     */
    private var fromDrawer = false
    private var fromOrders = false
    private var fromOrderDetails = false
    private var navigateToOrders = false
    private var fromPassengers = false
    private var fromPromo = false
    private var fromPassengerInteractor = false
    private var fromSearch = false
    /**
     * No setFromX method or justClose() touches this flag; only its setter and clearAuthProcess
     * change it.
     */
    private var fromPutPasswordConfirmation = false
    private var justClose = false
    fun isFromDrawer() = fromDrawer
    fun isFromOrders() = fromOrders
    fun isFromOrderDetails() = fromOrderDetails
    fun isFromPassengers() = fromPassengers
    fun isFromPromo() = fromPromo
    fun isFromPassengerInteractor() = fromPassengerInteractor
    fun isFromSearch() = fromSearch
    fun getFromPutPasswordConfirmation() = fromPutPasswordConfirmation
    fun isJustClose() = justClose

    fun getPasswordExists(): String = getPasswordExistsLiveData().value ?: ""

    fun getPasswordExistsError(): String = getPasswordExistsErrorLiveData().value ?: ""

    private var passwordExistsErrorData: MutableLiveData<String>? = null
    fun getPasswordExistsErrorLiveData(): LiveData<String> =
        passwordExistsErrorData ?: MutableLiveData<String>()
            .apply {
                passwordExistsErrorData = this
                value = ""
            }

    private var passwordExistsData: MutableLiveData<String>? = null
    fun getPasswordExistsLiveData(): LiveData<String> =
        passwordExistsData ?: MutableLiveData<String>()
            .apply {
                passwordExistsData = this
                value = ""
            }

    fun getPasswordNew(): String = getPasswordNewLiveData().value ?: ""

    fun getPasswordNewError(): String = getPasswordNewErrorLiveData().value ?: ""

    private var passwordNewErrorData: MutableLiveData<String>? = null
    fun getPasswordNewErrorLiveData(): LiveData<String> =
        passwordNewErrorData ?: MutableLiveData<String>()
            .apply {
                passwordNewErrorData = this
                value = ""
            }

    private var passwordNewData: MutableLiveData<String>? = null
    fun getPasswordNewLiveData(): LiveData<String> =
        passwordNewData ?: MutableLiveData<String>()
            .apply {
                passwordNewData = this
                value = ""
            }

    fun getPdAgreement(): Boolean = getPdAgreementLiveData().value ?: false

    fun getPdAgreementError(): String? = getPdAgreementErrorLiveData().value

    private var pdAgreementErrorData: MutableLiveData<String?>? = null
    fun getPdAgreementErrorLiveData(): LiveData<String?> =
        pdAgreementErrorData ?: MutableLiveData<String?>()
            .apply {
                pdAgreementErrorData = this
                value = null
            }

    private var pdAgreementData: MutableLiveData<Boolean>? = null
    fun getPdAgreementLiveData(): LiveData<Boolean> =
        pdAgreementData ?: MutableLiveData<Boolean>()
            .apply {
                pdAgreementData = this
                value = false
            }

    private var restorePassword = false
    fun getRestorePassword() = restorePassword

    /**
     * Each of the dialog getters uses !! safely, because its holder is seeded with false and the
     * setter takes a non-null Boolean.
     */
    fun getShowAuthorizationDialog(): Boolean = getShowAuthorizationLiveData().value!!

    private var showAuthorizationData: MutableLiveData<Boolean>? = null
    fun getShowAuthorizationLiveData(): LiveData<Boolean> =
        showAuthorizationData ?: MutableLiveData<Boolean>()
            .apply {
                showAuthorizationData = this
                value = false
            }

    fun getShowEnterNewPasswordDialog(): Boolean = getShowEnterNewPasswordLiveData().value!!

    private var showEnterNewPasswordData: MutableLiveData<Boolean>? = null
    fun getShowEnterNewPasswordLiveData(): LiveData<Boolean> =
        showEnterNewPasswordData ?: MutableLiveData<Boolean>()
            .apply {
                showEnterNewPasswordData = this
                value = false
            }

    fun getShowEnterWithExistsPasswordDialog(): Boolean = getShowEnterWithExistsPasswordLiveData().value!!

    private var showEnterWithExistsPasswordData: MutableLiveData<Boolean>? = null
    fun getShowEnterWithExistsPasswordLiveData(): LiveData<Boolean> =
        showEnterWithExistsPasswordData ?: MutableLiveData<Boolean>()
            .apply {
                showEnterWithExistsPasswordData = this
                value = false
            }

    fun getShowPassChangedDialog(): Boolean = getShowPassChangedDialogLiveData().value!!

    private var showPassChangedDialogData: MutableLiveData<Boolean>? = null
    fun getShowPassChangedDialogLiveData(): LiveData<Boolean> =
        showPassChangedDialogData ?: MutableLiveData<Boolean>()
            .apply {
                showPassChangedDialogData = this
                value = false
            }

    fun getShowSingleTimeCodeDialog(): Boolean = getShowSingleTimeCodeLiveData().value!!

    private var showSingleTimeCodeData: MutableLiveData<Boolean>? = null
    fun getShowSingleTimeCodeLiveData(): LiveData<Boolean> =
        showSingleTimeCodeData ?: MutableLiveData<Boolean>()
            .apply {
                showSingleTimeCodeData = this
                value = false
            }

    /**
     * Reads navigateToOrders, which setFromOrderDetails, setFromOrders and setNavigateToOrgers
     * write.
     */
    fun navigateToOrgers() = navigateToOrders

    /**
     * The holder is seeded with Pair(0, 0), so the !! holds before the first setTimerLeft.
     */
    fun getTimerLeft(): Pair<Int, Int> = getTimerLeftLiveData().value!!

    private var timerLeftData: MutableLiveData<Pair<Int, Int>>? = null
    fun getTimerLeftLiveData(): LiveData<Pair<Int, Int>> =
        timerLeftData ?: MutableLiveData<Pair<Int, Int>>()
            .apply {
                timerLeftData = this
                value = Pair(0, 0)
            }

    fun getTimerStart(): Long = getTimerStartLiveData().value!!

    private var timerStartData: MutableLiveData<Long>? = null
    fun getTimerStartLiveData(): LiveData<Long> =
        timerStartData ?: MutableLiveData<Long>()
            .apply {
                timerStartData = this
                value = 0
            }

    fun getTimerState(): TimerService.TimerState = getTimerStateLiveData().value!!

    private var timerStateData: MutableLiveData<TimerService.TimerState>? = null
    fun getTimerStateLiveData(): LiveData<TimerService.TimerState> =
        timerStateData ?: MutableLiveData<TimerService.TimerState>()
            .apply {
                timerStateData = this
                value = TimerService.TimerState.STOPPED
            }

    /**
     * Clears every origin flag and raises justClose. It leaves fromPutPasswordConfirmation and all
     * LiveData values untouched.
     */
    fun justClose() {
        fromSearch = false
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPromo = false
        fromPassengerInteractor = false
        justClose = true
    }

    /**
     * Reads the field directly instead of calling the getter, so nothing happens if the holder has
     * not been created yet. postValue may be called from any thread and delivers true on the main
     * thread later, while setShowAuthorizationDialog updates the value immediately.
     */
    fun postShowAuthorizationDialog() {
        showAuthorizationData?.postValue(true)
    }

    /**
     * The cast succeeds because the getter only ever returns the MutableLiveData it created.
     */
    fun setAdAgreement(agree: Boolean) {
        (getAdAgreementLiveData() as MutableLiveData<Boolean>).value = agree
    }

    fun setBlockingTimerState(blockingTimerState: TimerService.TimerState) {
        (getBlockingTimerStateLiveData() as MutableLiveData<TimerService.TimerState>).value = blockingTimerState
    }

    fun setBottomSheetActive(bottomSheetActive: Boolean) {
        this.bottomSheetActive = bottomSheetActive
    }

    fun setCode(code: String) {
        (getCodeLiveData() as MutableLiveData<String>).value = code
    }

    fun setCodeError(codeError: String) {
        (getCodeErrorLiveData() as MutableLiveData<String>).value = codeError
    }

    fun setDateExpiry(dateExpiry: Long) {
        (getDateExpiryLiveData() as MutableLiveData<Long>).value = dateExpiry
    }

    fun setDoAfterAuthorization(doAfterAuthorization: (() -> Unit)?) {
        this.doAfterAuthorization = doAfterAuthorization
    }

    fun setDoOnDismissAuthorization(doOnDismissAuthorization: (() -> Unit)?) {
        this.doOnDismissAuthorization = doOnDismissAuthorization
    }

    fun setEmail(email: String) {
        if (email.compareTo(getEmail(), ignoreCase = true) != 0) {
            (getEmailLiveData() as MutableLiveData<String>).value = email
        }
    }

    /**
     * The parameter is named email, but it holds the error text; null or "" clears the error for
     * emailHasError.
     */
    fun setEmailError(email: String?) {
        (getEmailErrorLiveData() as MutableLiveData<String?>).value = email
    }

    fun setFromDrawer() {
        fromDrawer = true
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPromo = false
        fromPassengerInteractor = false
        fromSearch = false
        justClose = false
    }

    /**
     * The only origin setter that always sets navigateToOrders to true.
     */
    fun setFromOrderDetails() {
        fromOrderDetails = true
        navigateToOrders = true
        fromDrawer = false
        fromOrders = false
        fromPassengers = false
        fromPromo = false
        fromPassengerInteractor = false
        fromSearch = false
        justClose = false
    }

    /**
     * navigate defaults to false, so setFromOrders() clears navigateToOrders while
     * setFromOrders(true) sets it.
     */
    fun setFromOrders(navigate: Boolean = false) {
        fromOrders = true
        navigateToOrders = navigate
        fromDrawer = false
        fromOrderDetails = false
        fromPassengers = false
        fromPromo = false
        fromPassengerInteractor = false
        fromSearch = false
        justClose = false
    }

    fun setFromPassengers() {
        fromPassengers = true
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPromo = false
        fromPassengerInteractor = false
        fromSearch = false
        justClose = false
    }

    fun setFromPassengersInteractor() {
        fromPassengerInteractor = true
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPromo = false
        fromSearch = false
        justClose = false
    }

    fun setFromPromo() {
        fromPromo = true
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPassengerInteractor = false
        fromSearch = false
        justClose = false
    }

    /**
     * Changed only here and in clearAuthProcess, which sets it back to false.
     */
    fun setFromPutPasswordConfirmation(fromPutPasswordConfirmation: Boolean) {
        this.fromPutPasswordConfirmation = fromPutPasswordConfirmation
    }

    fun setFromSearch() {
        fromSearch = true
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPromo = false
        fromPassengerInteractor = false
        justClose = false
    }

    /**
     * Changes only navigateToOrders and leaves the current origin flag as it is; a later setFromX
     * call overwrites it.
     */
    fun setNavigateToOrgers(navigate: Boolean) {
        navigateToOrders = navigate
    }

    fun setPasswordExists(passwordExists: String) {
        (getPasswordExistsLiveData() as MutableLiveData<String>).value = passwordExists
    }

    fun setPasswordExistsError(passwordExistsError: String) {
        (getPasswordExistsErrorLiveData() as MutableLiveData<String>).value = passwordExistsError
    }

    fun setPasswordNew(passwordNew: String) {
        (getPasswordNewLiveData() as MutableLiveData<String>).value = passwordNew
    }

    fun setPasswordNewError(passwordNewError: String) {
        (getPasswordNewErrorLiveData() as MutableLiveData<String>).value = passwordNewError
    }

    fun setPdAgreement(agree: Boolean) {
        (getPdAgreementLiveData() as MutableLiveData<Boolean>).value = agree
    }

    fun setPdAgreementError(error: String?) {
        (getPdAgreementErrorLiveData() as MutableLiveData<String?>).value = error
    }

    /**
     * Reset to false by clearAuthProcess along with fromPutPasswordConfirmation.
     */
    fun setRestorePassword(restorePassword: Boolean) {
        this.restorePassword = restorePassword
    }

    fun setShowAuthorizationDialog(showAuthorization: Boolean) {
        (getShowAuthorizationLiveData() as MutableLiveData<Boolean>).value = showAuthorization
    }

    fun setShowEnterNewPasswordDialog(showEnterNewPassword: Boolean) {
        (getShowEnterNewPasswordLiveData() as MutableLiveData<Boolean>).value = showEnterNewPassword
    }

    fun setShowEnterWithExistsPasswordDialog(showEnterWithExistsPassword: Boolean) {
        (getShowEnterWithExistsPasswordLiveData() as MutableLiveData<Boolean>).value = showEnterWithExistsPassword
    }

    fun setShowPassChangedDialog(showPassChanged: Boolean) {
        (getShowPassChangedDialogLiveData() as MutableLiveData<Boolean>).value = showPassChanged
    }

    fun setShowSingleTimeCodeDialog(showSingleTimeCode: Boolean) {
        (getShowSingleTimeCodeLiveData() as MutableLiveData<Boolean>).value = showSingleTimeCode
    }

    fun setTimerLeft(timerLeft: Pair<Int, Int>) {
        (getTimerLeftLiveData() as MutableLiveData<Pair<Int, Int>>).value = timerLeft
    }

    /**
     * clearAuthProcess writes 0 here, the same value the holder is seeded with.
     */
    fun setTimerStart(timerStartMillis: Long) {
        (getTimerStartLiveData() as MutableLiveData<Long>).value = timerStartMillis
    }

    fun setTimerState(timerState: TimerService.TimerState) {
        (getTimerStateLiveData() as MutableLiveData<TimerService.TimerState>).value = timerState
    }

    /**
     * Runs on every construction, including construction by a ViewModel provider, so each new
     * instance replaces the stored one, and getInstance returns whichever was built last.
     */
    init {
        instance = this
    }

    companion object {
        /**
         * A single slot in the companion object, shared by every caller in the process.
         */
        private var instance: AuthorizationViewModel? = null

        // Returns the last created view model, creating one if none exists yet
        fun getInstance(): AuthorizationViewModel {
            // Constructing the object runs init, which already stores it; the assignment then
            // stores the same object again.
            if (instance == null) {
                instance = AuthorizationViewModel()
            }
            return instance!!
        }
    }
}
