/*
 * Holds the state of a multi-step authorization flow in one shared view-model. It keeps the
 * entered email, the existing and new passwords, a one-time code and their error texts, along with
 * two consent choices, two timer states, a start time, an expiry value, a remaining-time pair and
 * one visibility flag per dialog step. Each value lives in a LiveData that is created on first
 * access, so screens can observe it, and the plain getters and setters read and write through
 * those same objects. Separate plain flags record which screen opened the flow and where to go
 * afterwards. clearAuthProcess puts input, dialog and timer state back to defaults between
 * attempts.
 */
package com.evvotia.common.view.pages.authorization.viewmodel

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.evvotia.common.data.services.TimerService
import com.evvotia.common.mvp.BaseViewModel

/**
 * A view-model whose observable values are all created lazily, and whose routing flags and
 * callbacks are plain fields that observers cannot watch.
 */
class AuthorizationViewModel : BaseViewModel() {

    companion object {

        private var sInstance: AuthorizationViewModel? = null

        /**
         * Builds an instance only when none is stored. Construction runs init, which has already
         * stored the new object, so the assignment here and the one in init refer to the same
         * instance. A later direct constructor call replaces what this returns.
         */
        fun getInstance(): AuthorizationViewModel {
            if (sInstance == null)
                sInstance = AuthorizationViewModel()
            return sInstance!!
        }

    }

    init {
        // The most recently created instance becomes the shared one
        sInstance = this
    }

    /**
     * These backing fields stay null until their getter first runs. Every getter below creates the
     * MutableLiveData, gives it a default and returns it, so the !! after the null check does not
     * see null on the calling thread.
     */
    private var emailData: MutableLiveData<String>? = null
    private var passwordExistsData: MutableLiveData<String>? = null
    private var passwordExistsErrorData: MutableLiveData<String>? = null
    private var passwordNewData: MutableLiveData<String>? = null
    private var passwordNewErrorData: MutableLiveData<String>? = null
    private var codeData: MutableLiveData<String>? = null
    private var codeErrorData: MutableLiveData<String>? = null

    private var pdAgreementData: MutableLiveData<Boolean>? = null
    private var pdAgreementErrorData: MutableLiveData<String?>? = null
    private var adAgreementData: MutableLiveData<Boolean>? = null

    /**
     * Each LiveData is created on first access with a default value. The setters reach the field
     * through this getter, so a set before any read still creates it, and the cast back to
     * MutableLiveData matches the stored type.
     */
    fun getAdAgreementLiveData(): LiveData<Boolean> {
        if (adAgreementData == null) {
            adAgreementData = MutableLiveData()
            adAgreementData!!.value = false
        }
        return adAgreementData!!
    }

    fun setAdAgreement(agree: Boolean) {
        (getAdAgreementLiveData() as MutableLiveData<Boolean>).setValue(agree)
    }

    /**
     * Returns false until a choice is stored, because the getter seeds false. The elvis fallback
     * here is true, while getPdAgreement falls back to false.
     */
    fun getAdAgreement(): Boolean {
        return getAdAgreementLiveData().value ?: true
    }

    fun getPdAgreementLiveData(): LiveData<Boolean> {
        if (pdAgreementData == null) {
            pdAgreementData = MutableLiveData()
            pdAgreementData!!.value = false
        }
        return pdAgreementData!!
    }

    /**
     * Starts as null rather than an empty string, so getPdAgreementError returns null until an
     * error is set. clearAuthProcess later stores an empty string in it instead.
     */
    fun getPdAgreementErrorLiveData(): LiveData<String?> {
        if (pdAgreementErrorData == null) {
            pdAgreementErrorData = MutableLiveData()
            pdAgreementErrorData!!.value = null
        }
        return pdAgreementErrorData!!
    }

    fun setPdAgreement(agree: Boolean) {
        (getPdAgreementLiveData() as MutableLiveData<Boolean>).setValue(agree)
    }

    fun setPdAgreementError(error: String?) {
        (getPdAgreementErrorLiveData() as MutableLiveData<String?>).setValue(error)
    }

    fun getPdAgreement(): Boolean {
        return getPdAgreementLiveData().value ?: false
    }

    fun getPdAgreementError(): String? {
        return getPdAgreementErrorLiveData().value
    }

    /**
     * The timer-related fields below follow the same lazy pattern. Their getters seed defaults
     * that the non-null getters rely on when they apply !!.
     */
    private var timerStartData: MutableLiveData<Long>? = null

    private var timerStateData: MutableLiveData<TimerService.TimerState>? = null
    private var blockingTimerStateData: MutableLiveData<TimerService.TimerState>? = null

    /**
     * Seeded with -1L by getDateExpiryLiveData, which marks an expiry that has not been set.
     */
    private var dateExpiryData: MutableLiveData<Long>? = null

    /**
     * Seeded with Pair(0, 0) by getTimerLeftLiveData. Only setTimerLeft changes it, and
     * clearAuthProcess does not reset it.
     */
    private var timerLeftData: MutableLiveData<Pair<Int, Int>>? = null

    /**
     * Nullable, and it starts as null. Both null and an empty string count as "no error" in
     * emailHasError.
     */
    private var emailErrorData: MutableLiveData<String?>? = null

    private var showAuthorizationData: MutableLiveData<Boolean>? = null
    private var showSingleTimeCodeData: MutableLiveData<Boolean>? = null
    private var showEnterNewPasswordData: MutableLiveData<Boolean>? = null
    private var showEnterWithExistsPasswordData: MutableLiveData<Boolean>? = null
    private var showPassChangedDialogData: MutableLiveData<Boolean>? = null
    /**
     * From here on the fields are plain values rather than LiveData. Changing them notifies no
     * observer, so screens must read them through their getters when they need them.
     */
    private var restorePassword = false

    private var fromPutPasswordConfirmation = false
    private var backFromCodeForNewPassword = false

    /**
     * Not reset by clearAuthProcess, so it keeps its last title across authorization attempts.
     */
    private var singleCodeTitle: String = ""

    /**
     * The seven origin flags and justClose are mutually exclusive. Each setFrom… method and
     * justClose() sets its own flag and clears the other seven. Since all of them start false, at
     * most one of these eight is true at any time. fromSubscriptions sits outside this group: none
     * of those methods touch it.
     */
    private var fromDrawer = false
    private var fromSearch = false
    private var fromOrders = false
    private var fromOrderDetails = false
    private var fromPromo = false
    private var fromPassengers = false
    private var fromPassengerInteractor = false

    private var justClose = false
    private var navigateToOrders = false
    private var navigateToSubscriptions = false
    private var fromSubscriptions = false

    private var bottomSheetActive = false
    /**
     * Callbacks are only stored and handed back here. clearAuthProcess does not clear them, so a
     * stored action survives a reset until it is replaced or set to null.
     */
    private var doAfterAuthorization: (() -> Unit)? = null
    private var doOnDismissAuthorization: (() -> Unit)? = null

    val emailLiveData: LiveData<String>
        get() {
            if (emailData == null) {
                emailData = MutableLiveData()
                emailData!!.value = ""
            }
            return emailData!!
        }

    /**
     * Treats null and "" alike as no error. For example, after clearAuthProcess stores "" this
     * returns false, and after setEmailError("Invalid") it returns true.
     */
    fun emailHasError(): Boolean {
        return !TextUtils.isEmpty(getEmailErrorLiveData().value)
    }

    fun setEmail(email: String) {
        if (email.compareTo(this.email, ignoreCase = true) != 0) {
            (emailLiveData as MutableLiveData<String>).setValue(email)
        }
    }

    /**
     * Reading this creates emailLiveData if needed, so the comparison in setEmail always has a
     * value to compare against, with "" at the start.
     */
    val email: String
        get() {
            return emailLiveData.value ?: ""
        }

    /**
     * The password and error LiveData start as "" rather than null. An empty error string means
     * "no error" for these fields, unlike emailError and pdAgreementError, which start as null.
     */
    val passwordExistsLiveData: LiveData<String>
        get() {
            if (passwordExistsData == null) {
                passwordExistsData = MutableLiveData()
                passwordExistsData!!.value = ""
            }
            return passwordExistsData!!
        }

    val passwordExistsErrorLiveData: LiveData<String>
        get() {
            if (passwordExistsErrorData == null) {
                passwordExistsErrorData = MutableLiveData()
                passwordExistsErrorData!!.value = ""
            }
            return passwordExistsErrorData!!
        }

    val passwordNewLiveData: LiveData<String>
        get() {
            if (passwordNewData == null) {
                passwordNewData = MutableLiveData()
                passwordNewData!!.value = ""
            }
            return passwordNewData!!
        }

    val passwordNewErrorLiveData: LiveData<String>
        get() {
            if (passwordNewErrorData == null) {
                passwordNewErrorData = MutableLiveData()
                passwordNewErrorData!!.value = ""
            }
            return passwordNewErrorData!!
        }


    /**
     * These read-only views fall back to "" if the LiveData holds null. Each read also creates the
     * LiveData on first use.
     */
    val passwordExists: String
        get() = passwordExistsLiveData.value ?: ""

    val passwordExistsError: String
        get() = passwordExistsErrorLiveData.value ?: ""

    val passwordNew: String
        get() = passwordNewLiveData.value ?: ""

    val passwordNewError: String
        get() = passwordNewErrorLiveData.value ?: ""

    fun setPasswordExists(passwordExists: String) {
        (passwordExistsLiveData as MutableLiveData<String>).setValue(passwordExists)
    }

    fun setPasswordExistsError(passwordExistsError: String) {
        (passwordExistsErrorLiveData as MutableLiveData<String>).setValue(passwordExistsError)
    }

    fun setPasswordNew(passwordNew: String) {
        (passwordNewLiveData as MutableLiveData<String>).setValue(passwordNew)
    }

    fun setPasswordNewError(passwordNewError: String) {
        (passwordNewErrorLiveData as MutableLiveData<String>).setValue(passwordNewError)
    }

    val codeLiveData: LiveData<String>
        get() {
            if (codeData == null) {
                codeData = MutableLiveData()
                codeData!!.value = ""
            }
            return codeData!!
        }

    val codeErrorLiveData: LiveData<String>
        get() {
            if (codeErrorData == null) {
                codeErrorData = MutableLiveData()
                codeErrorData!!.value = ""
            }
            return codeErrorData!!
        }

    /**
     * A property whose getter and setter both go through codeLiveData, so assigning code notifies
     * observers the same way the set… methods do. setValue must run on the main thread.
     */
    var code: String
        get() = codeLiveData.value ?: ""
        set(code) {
            (codeLiveData as MutableLiveData<String>).setValue(code)
        }
    var codeError: String
        get() = codeErrorLiveData.value ?: ""
        set(codeError) {
            (codeErrorLiveData as MutableLiveData<String>).setValue(codeError)
        }


    /**
     * Seeds -1L so that the dateExpiry getter's !! always finds a value. The setter takes a
     * non-null Long, so the value cannot become null later.
     */
    fun getDateExpiryLiveData(): LiveData<Long> {
        if (dateExpiryData == null) {
            dateExpiryData = MutableLiveData()
            dateExpiryData!!.value = -1L
        }
        return dateExpiryData!!
    }

    var dateExpiry: Long
        get() = getDateExpiryLiveData().value!!
        set(dateExpiry) {
            (getDateExpiryLiveData() as MutableLiveData<Long>).setValue(dateExpiry)
        }


    /**
     * Starts at 0L. clearAuthProcess writes 0L back through timerStart.
     */
    val timerStartLiveData: LiveData<Long>
        get() {
            if (timerStartData == null) {
                timerStartData = MutableLiveData()
                timerStartData!!.value = 0L
            }
            return timerStartData!!
        }

    /**
     * Both timer states start as STOPPED. clearAuthProcess returns them to STOPPED, which keeps
     * the !! in their property getters from failing.
     */
    val timerStateLiveData: LiveData<TimerService.TimerState>
        get() {
            if (timerStateData == null) {
                timerStateData = MutableLiveData()
                timerStateData!!.value = TimerService.TimerState.STOPPED
            }
            return timerStateData!!
        }

    val blockingTimerStateLiveData: LiveData<TimerService.TimerState>
        get() {
            if (blockingTimerStateData == null) {
                blockingTimerStateData = MutableLiveData()
                blockingTimerStateData!!.value = TimerService.TimerState.STOPPED
            }
            return blockingTimerStateData!!
        }

    fun getEmailErrorLiveData(): LiveData<String?> {
        if (emailErrorData == null) {
            emailErrorData = MutableLiveData()
            emailErrorData!!.value = null
        }
        return emailErrorData!!
    }

    fun getEmailError(): String? {
        return getEmailErrorLiveData().value
    }

    /**
     * The parameter carries the error text, not an address. Passing null or "" makes emailHasError
     * return false.
     */
    fun setEmailError(email: String?) {
        (getEmailErrorLiveData() as MutableLiveData<String?>).setValue(email)
    }

    var timerStart: Long
        get() = timerStartLiveData.value!!
        set(timerStart) {
            (timerStartLiveData as MutableLiveData<Long>).setValue(timerStart)
        }

    var timerState: TimerService.TimerState
        get() = timerStateLiveData.value!!
        set(timerState) {
            (timerStateLiveData as MutableLiveData<TimerService.TimerState>).setValue(timerState)
        }

    var blockingTimerState: TimerService.TimerState
        get() = blockingTimerStateLiveData.value!!
        set(blockingTimerState) {
            (blockingTimerStateLiveData as MutableLiveData<TimerService.TimerState>).setValue(blockingTimerState)
        }

    /**
     * All dialog visibility flags start as false, so the get…Dialog methods below can apply !!
     * without a null check.
     */
    val showAuthorizationLiveData: LiveData<Boolean>
        get() {
            if (showAuthorizationData == null) {
                showAuthorizationData = MutableLiveData()
                showAuthorizationData!!.value = false
            }
            return showAuthorizationData!!
        }

    val showSingleTimeCodeLiveData: LiveData<Boolean>
        get() {
            if (showSingleTimeCodeData == null) {
                showSingleTimeCodeData = MutableLiveData()
                showSingleTimeCodeData!!.value = false
            }
            return showSingleTimeCodeData!!
        }

    val showEnterNewPasswordLiveData: LiveData<Boolean>
        get() {
            if (showEnterNewPasswordData == null) {
                showEnterNewPasswordData = MutableLiveData()
                showEnterNewPasswordData!!.value = false
            }
            return showEnterNewPasswordData!!
        }

    val showEnterWithExistsPasswordLiveData: LiveData<Boolean>
        get() {
            if (showEnterWithExistsPasswordData == null) {
                showEnterWithExistsPasswordData = MutableLiveData()
                showEnterWithExistsPasswordData!!.value = false
            }
            return showEnterWithExistsPasswordData!!
        }

    val showPassChangedDialogLiveData: LiveData<Boolean>
        get() {
            if (showPassChangedDialogData == null) {
                showPassChangedDialogData = MutableLiveData()
                showPassChangedDialogData!!.value = false
            }
            return showPassChangedDialogData!!
        }

    fun getTimerLeftLiveData(): LiveData<Pair<Int, Int>> {
        if (timerLeftData == null) {
            timerLeftData = MutableLiveData()
            timerLeftData!!.value = Pair(0, 0)
        }
        return timerLeftData!!
    }

    fun setRestorePassword(restorePassword: Boolean) {
        this.restorePassword = restorePassword
    }

    fun getRestorePassword(): Boolean {
        return restorePassword
    }

    fun setFromPutPasswordConfirmation(fromPutPasswordConfirmation: Boolean) {
        this.fromPutPasswordConfirmation = fromPutPasswordConfirmation
    }

    fun getFromPutPasswordConfirmation(): Boolean {
        return fromPutPasswordConfirmation
    }

    fun setBackFromCodeForNewPassword(backFromCodeForNewPassword: Boolean) {
        this.backFromCodeForNewPassword = backFromCodeForNewPassword
    }

    fun getBackFromCodeForNewPassword(): Boolean {
        return backFromCodeForNewPassword
    }

    /**
     * Uses setValue, so it must be called on the main thread, and observers see the change at
     * once.
     */
    fun setShowAuthorizationDialog(showAuthorization: Boolean) {
        (showAuthorizationLiveData as MutableLiveData<Boolean>).setValue(showAuthorization)
    }

    /**
     * postValue may be called from any thread and is applied later on the main thread. The safe
     * call means nothing happens if showAuthorizationLiveData has never been read, because the
     * LiveData does not exist yet.
     */
    fun postShowAuthorizationDialog() {
        showAuthorizationData?.postValue(true)
    }

    fun setShowSingleTimeCodeDialog(showSingleTimeCode: Boolean) {
        (showSingleTimeCodeLiveData as MutableLiveData<Boolean>).setValue(showSingleTimeCode)
    }

    fun setShowEnterNewPasswordDialog(showEnterNewPassword: Boolean) {
        (showEnterNewPasswordLiveData as MutableLiveData<Boolean>).setValue(showEnterNewPassword)
    }

    fun setShowEnterWithExistsPasswordDialog(showEnterWithExistsPassword: Boolean) {
        (showEnterWithExistsPasswordLiveData as MutableLiveData<Boolean>).setValue(showEnterWithExistsPassword)
    }

    fun setShowPassChangedDialog(showPassChanged: Boolean) {
        (showPassChangedDialogLiveData as MutableLiveData<Boolean>).setValue(showPassChanged)
    }

    /**
     * These getters rely on the false default seeded by each LiveData getter. Every setter takes a
     * non-null Boolean, so the stored value stays non-null.
     */
    fun getShowAuthorizationDialog(): Boolean {
        return showAuthorizationLiveData.value!!
    }

    fun getShowSingleTimeCodeDialog(): Boolean {
        return showSingleTimeCodeLiveData.value!!
    }

    fun getShowEnterNewPasswordDialog(): Boolean {
        return showEnterNewPasswordLiveData.value!!
    }

    fun getShowEnterWithExistsPasswordDialog(): Boolean {
        return showEnterWithExistsPasswordLiveData.value!!
    }

    fun getShowPassChangedDialog(): Boolean {
        return showPassChangedDialogLiveData.value!!
    }

    fun getSingleCodeTitle(): String {
        return singleCodeTitle
    }

    fun setSingleCodeTitle(singleCodeTitle: String) {
        this.singleCodeTitle = singleCodeTitle
    }

    /**
     * Reads through getTimerLeftLiveData, so before any setTimerLeft call this returns Pair(0, 0).
     */
    fun getTimerLeft(): Pair<Int, Int> {
        return getTimerLeftLiveData().value!!
    }

    fun setTimerLeft(timerLeft: Pair<Int, Int>) {
        (getTimerLeftLiveData() as MutableLiveData<Pair<Int, Int>>).setValue(timerLeft)
    }


    fun isFromDrawer(): Boolean {
        return fromDrawer
    }

    /**
     * Sets fromDrawer and clears the other origin flags, justClose and navigateToOrders.
     * fromSubscriptions and navigateToSubscriptions keep their values.
     */
    fun setFromDrawer() {
        fromDrawer = true
        fromSearch = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        justClose = false
        fromPromo = false
        fromPassengerInteractor = false
    }

    fun isFromPromo(): Boolean {
        return fromPromo
    }

    fun setFromPromo() {
        fromPromo = true
        fromSearch = false
        fromDrawer = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        justClose = false
        fromPassengerInteractor = false
    }

    fun isFromSearch(): Boolean {
        return fromSearch
    }

    fun setFromSearch() {
        fromSearch = true
        fromDrawer = false
        fromPromo = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        justClose = false
        fromPassengerInteractor = false
    }

    fun isFromOrders(): Boolean {
        return fromOrders
    }

    /**
     * The parameter decides navigateToOrders, while fromOrders itself always becomes true.
     * setFromOrders() leaves fromOrders = true and navigateToOrders = false. setFromOrders(true)
     * sets both to true.
     */
    fun setFromOrders(fromOrders: Boolean = false) {
        this.fromOrders = true
        this.navigateToOrders = fromOrders
        fromDrawer = false
        fromPromo = false
        fromOrderDetails = false
        fromPassengers = false
        fromSearch = false
        justClose = false
        fromPassengerInteractor = false
    }

    /**
     * Changes only the two subscription fields and leaves the other origin flags as they are. None
     * of the other setFrom… methods or clearAuthProcess set fromSubscriptions back to false.
     */
    fun setFromSubscriptions(navigate: Boolean = false) {
        this.fromSubscriptions = true
        navigateToSubscriptions = navigate
    }

    fun isFromSubscriptions(): Boolean {
        return fromSubscriptions
    }

    fun isFromOrderDetails(): Boolean {
        return fromOrderDetails
    }

    /**
     * Unlike setFromOrders, this always forces navigateToOrders to true, with no way to opt out.
     */
    fun setFromOrderDetails() {
        this.fromOrderDetails = true
        this.navigateToOrders = true
        fromDrawer = false
        fromPromo = false
        fromOrders = false
        fromPassengers = false
        fromSearch = false
        justClose = false
        fromPassengerInteractor = false
    }

    fun isFromPassengers(): Boolean {
        return fromPassengers
    }

    fun setFromPassengers() {
        this.fromPassengers = true
        fromDrawer = false
        fromPromo = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromSearch = false
        justClose = false
        fromPassengerInteractor = false
    }

    fun isFromPassengerInteractor(): Boolean {
        return fromPassengerInteractor
    }

    /**
     * Sets fromPassengerInteractor and clears fromPassengers along with the other origin flags.
     * The two passenger flags are therefore never true together.
     */
    fun setFromPassengersInteractor() {
        this.fromPassengerInteractor = true
        fromDrawer = false
        fromPromo = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromSearch = false
        justClose = false
        fromPassengers = false
    }

    /**
     * Clears every origin flag except fromSubscriptions, and clears navigateToOrders, before
     * setting justClose.
     */
    fun justClose() {
        fromSearch = false
        fromDrawer = false
        fromPromo = false
        fromOrders = false
        fromOrderDetails = false
        navigateToOrders = false
        fromPassengers = false
        fromPassengerInteractor = false
        justClose = true
    }

    /**
     * Changes navigateToOrders alone. A later setFrom… call for the drawer, promo, search,
     * passengers or passenger interactor resets it to false. setFromOrders and setFromOrderDetails
     * overwrite it.
     */
    fun setNavigateToOrders(navigate: Boolean) {
        this.navigateToOrders = navigate
    }

    fun setNavigateToSubscriptions(navigate: Boolean) {
        this.navigateToSubscriptions = navigate
    }

    fun isJustClose(): Boolean {
        return justClose
    }

    fun navigateToOrders(): Boolean {
        return navigateToOrders
    }

    fun navigateToSubscriptions(): Boolean {
        return navigateToSubscriptions
    }

    /**
     * A plain flag with no observers, which only this setter and its getter use.
     */
    fun setBottomSheetActive(active: Boolean) {
        this.bottomSheetActive = active
    }

    fun getBottomSheetActive(): Boolean {
        return bottomSheetActive
    }

    fun getDoAfterAuthorization(): (() -> Unit)? {
        return doAfterAuthorization
    }

    fun setDoAfterAuthorization(action: (() -> Unit)?) {
        doAfterAuthorization = action
    }

    fun getDoOnDismissAuthorization(): (() -> Unit)? {
        return doOnDismissAuthorization
    }

    fun setDoOnDismissAuthorization(action: (() -> Unit)?) {
        doOnDismissAuthorization = action
    }

    /**
     * Resets the dialog, input and timer state on the main thread, because every call here uses
     * setValue. It leaves in place the email, passwordExistsError, dateExpiry, timerLeft,
     * showPassChangedDialog, singleCodeTitle, bottomSheetActive, all origin and navigation flags,
     * and both callbacks.
     */
    fun clearAuthProcess() {
        backFromCodeForNewPassword = false
        restorePassword = false
        fromPutPasswordConfirmation = false
        setShowAuthorizationDialog(false)
        setShowSingleTimeCodeDialog(false)
        setShowEnterNewPasswordDialog(false)
        setShowEnterWithExistsPasswordDialog(false)
        // Stores "" rather than null. emailHasError treats both the same, but getEmailError now
        // returns "" instead of its initial null.
        setEmailError("")
        setPasswordExists("")
        setPasswordNew("")
        setPasswordNewError("")
        code = ""
        codeError = ""
        // Sets both timer states and timerStart back to their initial values, STOPPED and 0L, so a
        // new attempt starts from the same state as a new instance.
        timerState = TimerService.TimerState.STOPPED
        blockingTimerState = TimerService.TimerState.STOPPED
        timerStart = 0L
        // Sets both consents back to false and stores "" as the agreement error, so the
        // pdAgreementError value is "" here rather than its initial null.
        setPdAgreement(false)
        setPdAgreementError("")
        setAdAgreement(false)
    }

}
