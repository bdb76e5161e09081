/*
 * Holds the observable state of a form that collects a name, an email and a FeedBackMessage, plus
 * flags for three sheets, sending progress, a show-more control and two allow options. Each value
 * follows one pattern: a nullable backing MutableLiveData that its LiveData accessor creates and
 * seeds on first access, a getter that reads the current value through that accessor, and a setter
 * that casts the accessor's result back to MutableLiveData and writes to it. Because observers and
 * getters share one holder per value, every setter call reaches any active observer. clearData
 * returns the transient status values to defaults, and the companion keeps a single shared
 * instance.
 */
package com.evvotia.mticketing.view.pages.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.mticketing.api18.model.FeedBackMessage
import com.evvotia.mticketing.view.mvp.BaseViewModel

class ContactsViewModel : BaseViewModel() {

    /**
     * Null until getNameLiveData first runs, so read it only through that accessor. Every setter
     * in this class uses setValue, which LiveData only allows on the main thread and otherwise
     * rejects with IllegalStateException.
     */
    private var nameData: MutableLiveData<String>? = null
    fun getNameLiveData(): LiveData<String> {
        if (nameData == null) {
            nameData = MutableLiveData()
            // The seed is what lets getName use !!. Without it, a read before any setName would
            // throw NullPointerException.
            nameData!!.setValue("")
        }
        return nameData!!
    }

    /**
     * Calling this before anything else also creates the holder, and it returns the empty string
     * until setName is called.
     */
    fun getName(): String {
        return getNameLiveData().getValue()!!
    }

    fun setName(name: String) {
        (getNameLiveData() as MutableLiveData<String>).setValue(name)
    }

    private var emailData: MutableLiveData<String>? = null
    /**
     * Same lazy create-and-seed pattern as the name holder, and getEmail relies on the seeded
     * empty string in the same way.
     */
    fun getEmailLiveData(): LiveData<String> {
        if (emailData == null) {
            emailData = MutableLiveData()
            emailData!!.setValue("")
        }
        return emailData!!
    }

    fun getEmail(): String {
        return getEmailLiveData().getValue()!!
    }

    fun setEmail(name: String) {
        (getEmailLiveData() as MutableLiveData<String>).setValue(name)
    }

    private var showChapterSheetData: MutableLiveData<Boolean>? = null
    /**
     * This is a property rather than a function, but its getter does the same lazy creation. Every
     * read after the first returns the same holder, so observers attached early still see later
     * setShowChapterSheet calls.
     */
    val showChapterSheetLiveData: LiveData<Boolean>
        get() {
            if (showChapterSheetData == null) {
                showChapterSheetData = MutableLiveData()
                showChapterSheetData!!.setValue(false)
            }
            return showChapterSheetData!!
        }

    fun getShowChapterSheet(): Boolean {
        return showChapterSheetLiveData.getValue()!!
    }

    fun setShowChapterSheet(showChapterSheet: Boolean) {
        (showChapterSheetLiveData as MutableLiveData<Boolean>).setValue(showChapterSheet)
    }

    private var showCategorySheetData: MutableLiveData<Boolean>? = null
    fun getShowCategorySheetLiveData(): LiveData<Boolean> {
        // Starts false, the same value clearData writes back.
        if (showCategorySheetData == null) {
            showCategorySheetData = MutableLiveData()
            showCategorySheetData!!.setValue(false)
        }
        return showCategorySheetData!!
    }

    fun getShowCategorySheet(): Boolean {
        return getShowCategorySheetLiveData().getValue()!!
    }

    fun setShowCategorySheet(showCategorySheet: Boolean) {
        (getShowCategorySheetLiveData() as MutableLiveData<Boolean>).setValue(showCategorySheet)
    }

    private var showOrderNumberSheetData: MutableLiveData<Boolean>? = null
    fun getShowOrderNumberSheetLiveData(): LiveData<Boolean> {
        // Starts false, and clearData resets it to false.
        if (showOrderNumberSheetData == null) {
            showOrderNumberSheetData = MutableLiveData()
            showOrderNumberSheetData!!.setValue(false)
        }
        return showOrderNumberSheetData!!
    }

    fun getShowOrderNumberSheet(): Boolean {
        return getShowOrderNumberSheetLiveData().getValue()!!
    }

    fun setShowOrderNumberSheet(showOrderNumberSheet: Boolean) {
        (getShowOrderNumberSheetLiveData() as MutableLiveData<Boolean>).setValue(showOrderNumberSheet)
    }

    private var emailErrorData: MutableLiveData<String>? = null
    fun getEmailErrorLiveData(): LiveData<String> {
        if (emailErrorData == null) {
            emailErrorData = MutableLiveData()
            // The empty string is both the starting value and what clearData writes back.
            emailErrorData!!.setValue("")
        }
        return emailErrorData!!
    }

    fun getEmailError(): String {
        return getEmailErrorLiveData().getValue()!!
    }

    fun setEmailError(emailError: String) {
        (getEmailErrorLiveData() as MutableLiveData<String>).setValue(emailError)
    }

    private var pdErrorData: MutableLiveData<Boolean>? = null
    fun getPdErrorLiveData(): LiveData<Boolean> {
        if (pdErrorData == null) {
            pdErrorData = MutableLiveData()
            // Starts false, the same value clearData restores.
            pdErrorData!!.setValue(false)
        }
        return pdErrorData!!
    }

    fun getPdError(): Boolean {
        return getPdErrorLiveData().getValue()!!
    }

    fun setPdError(pdError: Boolean) {
        (getPdErrorLiveData() as MutableLiveData<Boolean>).setValue(pdError)
    }

    private var sendSuccessData: MutableLiveData<String>? = null
    fun getSendSuccessLiveData(): LiveData<String> {
        if (sendSuccessData == null) {
            sendSuccessData = MutableLiveData()
            // Starts empty, and clearData sets it empty again, so observers see "" after a reset.
            sendSuccessData!!.setValue("")
        }
        return sendSuccessData!!
    }

    fun getSendSuccess(): String {
        return getSendSuccessLiveData().getValue()!!
    }

    fun setSendSuccess(sendSuccess: String) {
        (getSendSuccessLiveData() as MutableLiveData<String>).setValue(sendSuccess)
    }

    private var sendErrorData: MutableLiveData<String>? = null
    fun getSendErrorLiveData(): LiveData<String> {
        if (sendErrorData == null) {
            sendErrorData = MutableLiveData()
            // Starts empty, and clearData sets it empty again.
            sendErrorData!!.setValue("")
        }
        return sendErrorData!!
    }

    fun getSendError(): String {
        return getSendErrorLiveData().getValue()!!
    }

    fun setSendError(sendError: String) {
        (getSendErrorLiveData() as MutableLiveData<String>).setValue(sendError)
    }

    private var messageData: MutableLiveData<FeedBackMessage>? = null
    fun getMessageLiveData(): LiveData<FeedBackMessage> {
        if (messageData == null) {
            messageData = MutableLiveData()
            // Seeded with a FeedBackMessage from its no-argument constructor, so getMessage's !!
            // does not fail before setMessage. Observers are notified only by setMessage, not by
            // changes made to the object that getMessage returns.
            messageData!!.setValue(FeedBackMessage())
        }
        return messageData!!
    }

    fun getMessage(): FeedBackMessage {
        return getMessageLiveData().getValue()!!
    }

    fun setMessage(message: FeedBackMessage) {
        (getMessageLiveData() as MutableLiveData<FeedBackMessage>).setValue(message)
    }

    private var sendMessageInProgressData: MutableLiveData<Boolean>? = null

    fun getSendMessageInProgressLiveData(): LiveData<Boolean> {
        if (sendMessageInProgressData == null) {
            sendMessageInProgressData = MutableLiveData()
            // Starts false, and clearData sets it false again.
            sendMessageInProgressData!!.setValue(false)
        }
        return sendMessageInProgressData!!
    }

    fun getSendMessageInProgress(): Boolean {
        return getSendMessageInProgressLiveData().getValue()!!
    }

    fun setSendMessageInProgress(sendMessageInProgress: Boolean) {
        (getSendMessageInProgressLiveData() as MutableLiveData<Boolean>).setValue(sendMessageInProgress)
    }

    /**
     * This field is public and nullable. Assigning null makes the next accessor call create and
     * seed a new holder, and observers of the old holder then stop receiving updates.
     */
    var isShowMoreVisibleData: MutableLiveData<Boolean>? = null

    fun isShowMoreVisibleLiveData(): LiveData<Boolean> {
        if (isShowMoreVisibleData == null) {
            isShowMoreVisibleData = MutableLiveData()
            isShowMoreVisibleData!!.setValue(false)
        }
        return isShowMoreVisibleData!!
    }

    var isShowMoreVisible: Boolean
        get() {
            // Unlike the other getters, this one falls back to false on a null value instead of
            // using !!.
            val data: Boolean? = isShowMoreVisibleLiveData().getValue()
            return data ?: false
        }
        set(showMoreVisible) {
            (isShowMoreVisibleLiveData() as MutableLiveData<Boolean>).setValue(showMoreVisible)
        }

    /**
     * Public like isShowMoreVisibleData, so a null assigned here is replaced on the next read of
     * isProgressByShowMoreLiveData.
     */
    var isProgressByShowMoreData: MutableLiveData<Boolean>? = null

    val isProgressByShowMoreLiveData: LiveData<Boolean>
        get() {
            if (isProgressByShowMoreData == null) {
                isProgressByShowMoreData = MutableLiveData()
                isProgressByShowMoreData!!.setValue(false)
            }
            return isProgressByShowMoreData!!
        }

    var isProgressByShowMore: Boolean
        get() {
            return isProgressByShowMoreLiveData.getValue()!!
        }
        set(progressByShowMore) {
            (isProgressByShowMoreLiveData as MutableLiveData<Boolean>).setValue(progressByShowMore)
        }

    /**
     * Public and nullable, and recreated with the value true when the next accessor read finds it
     * null.
     */
    var isShowMoreEnabledData: MutableLiveData<Boolean>? = null

    val isShowMoreEnabledLiveData: LiveData<Boolean>
        get() {
            if (isShowMoreEnabledData == null) {
                isShowMoreEnabledData = MutableLiveData()
                // Starts true, but clearData writes false. So true, then clearData, gives false,
                // and it stays false until isShowMoreEnabled is set again.
                isShowMoreEnabledData!!.setValue(true)
            }
            return isShowMoreEnabledData!!
        }

    var isShowMoreEnabled: Boolean
        get() {
            return isShowMoreEnabledLiveData.getValue()!!
        }
        set(showMoreEnabled) {
            (isShowMoreEnabledLiveData as MutableLiveData<Boolean>).setValue(showMoreEnabled)
        }

    private var isInProgressData: MutableLiveData<Boolean>? = null

    fun isInProgressLiveData(): LiveData<Boolean> {
        if (isInProgressData == null) {
            isInProgressData = MutableLiveData()
            // Starts false, and clearData sets it false before any other reset step runs.
            isInProgressData!!.setValue(false)
        }
        return isInProgressData!!
    }

    var isInProgress: Boolean
        get() {
            return isInProgressLiveData().getValue()!!
        }
        set(inProgress) {
            (isInProgressLiveData() as MutableLiveData<Boolean>).setValue(inProgress)
        }

    private var isAllowSpamData: MutableLiveData<Boolean>? = null
    fun isAllowSpamLiveData(): LiveData<Boolean> {
        if (isAllowSpamData == null) {
            isAllowSpamData = MutableLiveData()
            // Starts true, and clearData does not touch it, so a value set before a reset survives
            // it.
            isAllowSpamData!!.setValue(true)
        }
        return isAllowSpamData!!
    }

    var isAllowSpam: Boolean
        get() {
            return isAllowSpamLiveData().getValue()!!
        }
        set(allowSpam) {
            (isAllowSpamLiveData() as MutableLiveData<Boolean>).setValue(allowSpam)
        }

    private var isAllowBookingData: MutableLiveData<Boolean>? = null
    val isAllowBookingLiveData: LiveData<Boolean>
        get() {
            if (isAllowBookingData == null) {
                isAllowBookingData = MutableLiveData()
                // Starts false, and clearData leaves it unchanged like isAllowSpam.
                isAllowBookingData!!.setValue(false)
            }
            return isAllowBookingData!!
        }

    var isAllowBooking: Boolean
        get() {
            return isAllowBookingLiveData.getValue()!!
        }
        set(allowBooking) {
            (isAllowBookingLiveData as MutableLiveData<Boolean>).setValue(allowBooking)
        }

    /**
     * Resets progress, show-more, message, sheet, error and success values, and leaves name,
     * email, isAllowSpam and isAllowBooking as they are. Each assignment goes through its
     * accessor, so this also creates any holder not yet touched, and observers receive one
     * setValue per line, in this order.
     */
    fun clearData() {
        isInProgress = false
        setSendMessageInProgress(false)
        isShowMoreVisible = false
        isProgressByShowMore = false
        // Writes false rather than the starting value true, so a freshly created model and a
        // cleared one differ here.
        isShowMoreEnabled = false
        // A new FeedBackMessage replaces the held one, so the object an earlier getMessage
        // returned is no longer the current message.
        setMessage(FeedBackMessage())
        setShowChapterSheet(false)
        setShowCategorySheet(false)
        setShowOrderNumberSheet(false)
        setEmailError("")
        setPdError(false)
        setSendSuccess("")
        setSendError("")
    }

    companion object {
        /**
         * Written both by getInstance and by init, so it always holds the last model constructed,
         * whichever path created it.
         */
        private var sharedModel: ContactsViewModel? = null

        /**
         * Constructs a model only when none exists. That construction's init has already assigned
         * sharedModel before this assignment runs, and both write the same object. For example,
         * after constructing A and then B, getInstance returns B and A is no longer reachable from
         * here.
         */
        fun getInstance(): ContactsViewModel {
            if (sharedModel == null) sharedModel = ContactsViewModel()
            return sharedModel!!
        }
    }

    // the most recently created model becomes the shared instance
    init {
        sharedModel = this
    }
}
