/*
 * Holds the state of a form with a name, an email, two agreement checkboxes and a seat count, plus
 * per-field error markers and a progress flag. The name, email and phone errors are Boolean flags,
 * while the two agreement errors are nullable strings seeded with null. Each public var reads from
 * and writes to the LiveData a view can observe, so a write through a setter reaches every
 * observer of the matching getter. The setters assign MutableLiveData.value, which Android only
 * allows on the main thread.
 */
package com.evvotia.common.view.stages.trains.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.evvotia.common.mvp.BaseViewModel

/**
 * Holds form state; every field creates its backing MutableLiveData lazily on first access, seeded
 * with the same default its getter falls back to.
 */
class LuckyViewModel  : BaseViewModel() {
    /**
     * Unlike the Boolean error fields, this one is seeded with null and can hold a message string
     * rather than a flag.
     */
    private var adAgreementErrorData: MutableLiveData<String?>? = null
    val adAgreementErrorLiveData: LiveData<String?> get() = adAgreementErrorData ?: run{ adAgreementErrorData = MutableLiveData<String?>(); adAgreementErrorData!!.value = null; adAgreementErrorData!!}
    private var adAgreementData: MutableLiveData<Boolean>? = null
    val adAgreementLiveData: LiveData<Boolean> get() = adAgreementData ?: run{ adAgreementData = MutableLiveData<Boolean>(); adAgreementData!!.value = false; adAgreementData!!}
    /**
     * The cast in each setter holds only because the matching LiveData getter returns its
     * MutableLiveData backing field; returning any other LiveData there would make the cast throw.
     */
    var adAgreement: Boolean
        get() = adAgreementLiveData.value ?: false
        set(value) {(adAgreementLiveData as MutableLiveData<Boolean>).value = value}
    var adAgreementError: String?
        get() = adAgreementErrorLiveData.value
        set(value) {(adAgreementErrorLiveData as MutableLiveData<String?>).value = value}
    private var emailData : MutableLiveData<String>? = null
    val emailLiveData: LiveData<String> get() = emailData ?: run{ emailData = MutableLiveData<String>(); emailData!!.value = ""; emailData!!}
    /**
     * The first read through emailLiveData or email creates and seeds the backing LiveData. An
     * observer attached later still receives the current value, because LiveData delivers its
     * latest value to each newly active observer.
     */
    var email: String
        get() = emailLiveData.value ?: ""
        set(value) {(emailLiveData as MutableLiveData<String>).value = value}
    private  var emailErrorData: MutableLiveData<Boolean>? = null
    val emailErrorLiveData: LiveData<Boolean> get() = emailErrorData ?: run{ emailErrorData = MutableLiveData<Boolean>(); emailErrorData!!.value = false; emailErrorData!!}
    var emailError: Boolean
        get() = emailErrorLiveData.value ?: false
        set(value) {(emailErrorLiveData as MutableLiveData<Boolean>).value = value}
    /**
     * Defaults to false, so a view bound here before any write shows the idle state.
     */
    private var luckyInProgressData: MutableLiveData<Boolean>? = null
    val luckyInProgressLiveData: LiveData<Boolean> get() = luckyInProgressData ?: run{ luckyInProgressData = MutableLiveData<Boolean>(); luckyInProgressData!!.value = false; luckyInProgressData!!}
    var luckyInProgress: Boolean
        get() = luckyInProgressLiveData.value ?: false
        set(value) {(luckyInProgressLiveData as MutableLiveData<Boolean>).value = value}
    private var nameData: MutableLiveData<String>? = null
    val nameLiveData: LiveData<String> get() = nameData ?: run{ nameData = MutableLiveData<String>(); nameData!!.value = ""; nameData!!}
    var name: String
        get() = nameLiveData.value ?: ""
        set(value) {(nameLiveData as MutableLiveData<String>).value = value}
    private var nameErrorData: MutableLiveData<Boolean>? = null
    val nameErrorLiveData: LiveData<Boolean> get() = nameErrorData ?: run{ nameErrorData = MutableLiveData<Boolean>(); nameErrorData!!.value = false; nameErrorData!!}
    var nameError: Boolean
        get() = nameErrorLiveData.value ?: false
        set(value) {(nameErrorLiveData as MutableLiveData<Boolean>).value = value}
    private var pdAgreementErrorData: MutableLiveData<String?>? = null
    val pdAgreementErrorLiveData: LiveData<String?> get() = pdAgreementErrorData ?: run{ pdAgreementErrorData = MutableLiveData<String?>(); pdAgreementErrorData!!.value = null; pdAgreementErrorData!!}
    private var pdAgreementData: MutableLiveData<Boolean>? = null
    val pdAgreementLiveData: LiveData<Boolean> get() = pdAgreementData ?: run{ pdAgreementData = MutableLiveData<Boolean>(); pdAgreementData!!.value = false; pdAgreementData!!}
    /**
     * The agreement and its error are separate fields. Setting pdAgreement to true does not clear
     * pdAgreementError, so callers must reset the message themselves. The same holds for
     * adAgreement and adAgreementError.
     */
    var pdAgreement: Boolean
        get() = pdAgreementLiveData.value ?: false
        set(value) {(pdAgreementLiveData as MutableLiveData<Boolean>).value = value}
    var pdAgreementError: String?
        get() = pdAgreementErrorLiveData.value
        set(value) {(pdAgreementErrorLiveData as MutableLiveData<String?>).value = value}
    /**
     * For the phone, this class holds only an error flag. Unlike name and email, it has no text
     * field for the value itself.
     */
    private var phoneErrorData: MutableLiveData<Boolean>? = null
    val phoneErrorLiveData: LiveData<Boolean> get() = phoneErrorData ?: run{ phoneErrorData = MutableLiveData<Boolean>(); phoneErrorData!!.value = false; phoneErrorData!!}
    var phoneError: Boolean
        get() = phoneErrorLiveData.value ?: false
        set(value) {(phoneErrorLiveData as MutableLiveData<Boolean>).value = value}
    /**
     * Starts at 1 rather than 0, so reading selectedSeats before any write returns 1. No range is
     * enforced here, and a setter call with 0 or a negative number is stored as given.
     */
    private var selectedSeatsData: MutableLiveData<Int>? = null
    val selectedSeatsLiveData: LiveData<Int> get() = selectedSeatsData ?: run{ selectedSeatsData = MutableLiveData<Int>(); selectedSeatsData!!.value = 1; selectedSeatsData!!}
    var selectedSeats: Int
        get() = selectedSeatsLiveData.value ?: 1
        set(value) {(selectedSeatsLiveData as MutableLiveData<Int>).value = value}

}
