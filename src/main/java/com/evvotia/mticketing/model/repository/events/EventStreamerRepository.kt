/*
 * Queues named event payloads in memory and sends them with apiService.sendMPEvent, attaching the
 * token from authorizationRepository.authInfo when that reports success and no token when it
 * reports failure. saveEventPayload and savePaymentEventPayload only add to the queue. sendAll
 * drains it under a lock on the list and sends each pair on the io scheduler, with results
 * observed on the ui scheduler. sendEvent sends a single event at once, using the same token rule.
 */
package com.evvotia.mticketing.model.repository.events

import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.mticketing.utils.ThrowableHelper

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toFlowable

import java.util.concurrent.TimeUnit

class EventStreamerRepository constructor (val schedulersProvider: SchedulersProvider,
                                           val apiService: ApiService,
                                           val clientSettingsRepository: ClientSettingsRepository,
                                           val authorizationRepository: AuthorizationRepository,
                                           val reauthorizationService: ReauthorizationService
) {

    public var eventDisposable : Disposable? = null

    companion object {
        val PAYMENT_REDIRECTS = "PaymentRedirect"
        val PAYMENT_WEB_FAIL = "PaymentWebFail"
        val PAYMENT_INVALID_RESULT_CODE = "PaymentInvalidResultCode"
        val LIFE_CYCLE = "LIFE_CYCLE"
        val PROBABLY_CRASH = "PROBABLY_CRASH"
    }

    /**
     * A null reference does nothing. Otherwise the disposable is disposed if it is still live, and
     * the field is then reset to null.
     */
    fun disposeEventDisposable() {
        eventDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
            eventDisposable = null
        }
    }

    /**
     * A Loading auth state yields a Loading item without calling the API. Because this flatMaps
     * authInfo, every later auth emission starts another send of the same event.
     */
    private fun sendEventFlowable(name: String, payload: String) : Flowable<Resource<Void>> {
        return authorizationRepository.authInfo
                .flatMap { authRes ->
                    when(authRes) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> apiService.sendMPEvent(name,payload, authRes.data?.token)
                        is Resource.Failure -> {
                            apiService.sendMPEvent(name,payload, null)
                        }
                    }
                }
    }

    /**
     * Pairs of event name and payload waiting for sendAll. Every add and every drain locks on this
     * list itself.
     */
    private val events = mutableListOf<Pair<String,String>>()

    /**
     * The add is done under the list's lock, so it cannot interleave with the copy-and-clear in
     * sendAll.
     */
    fun saveEventPayload(eventName: String, payload: String) {
        "$eventName $payload" ?.let {
            synchronized(events) {
                events.add(eventName to payload)
            }
        }
    }

    fun savePaymentEventPayload(eventName: String, payload: String) {
        // Payment events are dropped silently unless the client settings enable payment URL
        // logging.
        if (!clientSettingsRepository.isPaymentUrlLoggingEnabled()) {
            return
        }
        saveEventPayload(eventName, payload)
    }

    fun sendAll() {
        if(events.isEmpty()) {
            return
        }
        try {
            // The pending entries are moved out of the list here, on the caller thread. The whole
            // iterator goes out as a single item, and the inner flowable walks that copy later on
            // the io scheduler, so entries added meanwhile wait for the next call.
            val pending = synchronized(events) {
                events.toMutableList().also { events.clear() }
            }
            // delay shifts each emitted pair by the same 500 ms rather than spacing them out. For
            // example, three pairs emitted at about 0 ms all reach the send step at about 500 ms.
            Flowable.fromArray(pending.iterator())
                    .flatMap {
                        it.toFlowable().delay(500, TimeUnit.MILLISECONDS)
                    }
                    .doOnTerminate {
                        // This sits before the send step, so the copy is cleared once every pair
                        // has been emitted, not after the sends finish. A send that fails is not
                        // queued again.
                        pending.clear()
                    }
                    .flatMap {
                        // flatMap subscribes to every send at once, so requests can overlap and
                        // their results can arrive in any order.
                        sendEventFlowable(it.first, it.second)
                    }
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        when (it) {
                            is Resource.Loading -> {

                            }
                            is Resource.Success -> {

                            }
                            is Resource.Failure -> {

                            }
                        }
                    }) {}
        } catch (exc: Exception) {
            // This catches only exceptions thrown while building or subscribing the chain. Errors
            // raised inside the stream go to the subscribe error callback instead.
            ThrowableHelper.logError(exc, true)
        }
    }

    /**
     * The returned Disposable is not stored, so this send cannot be cancelled through
     * eventDisposable or disposeEventDisposable.
     */
    fun sendEvent(name: String, payload: String) {
        authorizationRepository.authInfo
                .flatMap { authRes ->
                    when(authRes) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Success -> apiService.sendMPEvent(name,payload, authRes.data?.token)
                        is Resource.Failure -> {
                            apiService.sendMPEvent(name,payload, null)
                        }
                    }
                }
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe()
    }
}
