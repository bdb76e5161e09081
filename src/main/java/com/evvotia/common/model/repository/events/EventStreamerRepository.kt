/*
 * Reports analytics events to the backend through ApiService.sendMPEvent, attaching the auth token
 * when one is available. Most methods build an event name and a formatted payload string and pass
 * them to sendEvent, which fires the request at once on the io scheduler without keeping the
 * subscription. Connection-status payloads instead go into a queue kept in the companion object,
 * which every instance shares, and sendAll later drains a snapshot of that queue. Both send paths
 * resolve authorization through getAuthInfo before calling the API.
 */
package com.evvotia.common.model.repository.events

import android.net.Uri
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.repository.SessionIdRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.toFlowable
import java.util.concurrent.TimeUnit

/**
 * Holds no per-instance state except eventDisposable; the queue of saved payloads lives in the
 * companion object.
 */
class EventStreamerRepository(
    val schedulersProvider: SchedulersProvider,
    val apiService: ApiService,
    val clientSettingsRepository: ClientSettingsRepository,
    val authorizationRepository: AuthorizationRepository,
    val reauthorizationService: ReauthorizationService
) {

    /**
     * Event names passed as the first argument of sendMPEvent; the payload string carries all
     * other detail.
     */
    companion object {
        val PUSH_NOTIFICATIONS_ENABLED = "PushNotificationsEnabled"

        val PUSH_SUCCESS_BUY = "PushSuccessBuy"
        val PUSH_MAIN_SCREEN = "PushMainScreen"
        val PUSH_PROMO_ACTIONS = "PushPromoActions"
        val PUSH_PROMO_ACTION = "PushPromoAction"
        val PUSH_BROWSER = "PushBrowser"
        val PUSH_LUCKY = "PushLucky"
        val TRANSACTION_STATUS = "TransactionStatus"

        val SBP_EVENTS = "SbpEvents"

        val CONNECTION_STATUS = "ConnectionStatus"
        val PAYMENT_REDIRECTS = "PaymentRedirect"
        val PAYMENT_INVALID_RESULT_CODE = "PaymentInvalidResultCode"
        val SHOW_ERROR = "SHOW_ERROR"

        val CERT_EVENT = "CertEvent"

        val PAYMENT_FORM_OPEN_SUCCESS_EVENT = "PaymentFormOpenSuccessEvent"
        val PAYMENT_FORM_CLOSE_BY_REJECT_EVENT = "PaymentFormCloseByRejectEvent"
        val PAYMENT_FORM_WEB_VIEW_ERROR_EVENT = "PaymentFormWebViewErrorEvent"

        val THREEDS_FORM_OPEN_SUCCESS_EVENT = "3dsFormOpenSuccessEvent"
        val THREEDS_FORM_CLOSE_BY_REJECT_EVENT = "3dsFormCloseByRejectEvent"
        val THREEDS_FORM_WEB_VIEW_ERROR_EVENT = "3dsFormWebViewErrorEvent"
        val THREEDS_FORM_CERT_ERROR_EVENT = "3dsFormCertErrorEvent"
        val THREEDS_FORM_CERT_FULL_ERROR_EVENT = "3dsFormCertFullErrorEvent"

        /**
         * Queue of (event name, payload) pairs waiting for sendAll. Being in the companion object,
         * it is shared by all instances, and saveEventPayload and sendAll lock on it whenever they
         * copy or change it; it never holds two equal pairs.
         */
        private val events: MutableList<Pair<String, String>> = mutableListOf()
    }

    /**
     * Disposed and cleared by disposeEventDisposable; nothing in this class assigns it, so a value
     * can only come from outside through its public setter.
     */
    var eventDisposable: Disposable? = null

    /**
     * Adds the pair only if an equal pair with the same name and payload is not already queued, so
     * saving the same offline payload twice leaves one entry. Any exception is logged instead of
     * thrown.
     */
    fun saveEventPayload(eventName: String, payload: String) {
        try {
            val pair = Pair(eventName, payload)
            synchronized(events) {
                if (!events.contains(pair)) {
                    events.add(pair)
                    pair.toString()
                }
            }
        } catch (e: Exception) {
            ThrowableHelper.logError(e, true)
        }
    }

    /**
     * Calling it again does nothing, since the field is null after the first call; a subscription
     * that is already disposed is only cleared.
     */
    fun disposeEventDisposable() {
        eventDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
            eventDisposable = null
        }
    }

    /**
     * Fire-and-forget: the Disposable from subscribe is dropped and every emitted Resource is
     * ignored. The install id is appended here, so a payload "x" goes out as "x, install.id: <id>"
     * and an empty payload as ", install.id: <id>".
     */
    fun sendEvent(name: String, payload: String) {
        val payloadWithInstallId = "$payload, install.id: ${SessionIdRepository.getInstallId()}"
        // A Loading result is mapped to a Loading result with no request; Success sends with its
        // token, which may itself be null, and Failure still sends, only without a token.
        authorizationRepository.getAuthInfo()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.sendMPEvent(
                        name,
                        payloadWithInstallId,
                        resource.data?.token
                    )
                    is Resource.Failure -> apiService.sendMPEvent(
                        name,
                        payloadWithInstallId,
                        null
                    )
                }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe()
    }

    /**
     * Same mapping as sendEvent, but it returns the stream unsubscribed and sends the payload
     * exactly as given, without the install id, so queued events are reported without it.
     */
    private fun sendEventFlowable(
        name: String,
        payload: String
    ): Flowable<Resource<Void>> =
        authorizationRepository.getAuthInfo()
            .flatMap { resource ->
                when (resource) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Success -> apiService.sendMPEvent(
                        name,
                        payload,
                        resource.data?.token
                    )
                    is Resource.Failure -> apiService.sendMPEvent(
                        name,
                        payload,
                        null
                    )
                }
            }

    // Sends the saved events one by one with a delay and clears the queue afterwards
    fun sendAll() {
        // Checked before taking the lock; the snapshot below is what decides which pairs are sent.
        if (!events.isNullOrEmpty()) {
            try {
                // Copies under the lock, so pairs saved while the sends run are left untouched and
                // stay queued for the next call.
                val queued = synchronized(events) { events.toList() }
                val iterator = queued.iterator()
                // fromArray(iterator) emits the iterator itself as one item; the flatMap below
                // turns it into a stream of its pairs.
                Flowable.fromArray(iterator)
                    .flatMap {
                        // delay moves each pair 500 ms later; since the iterator emits its pairs
                        // back to back, three queued pairs all reach the send step at about 500 ms
                        // rather than 500 ms apart.
                        it.toFlowable()
                            .delay(500L, TimeUnit.MILLISECONDS)
                    }
                    .doOnTerminate {
                        // Runs when the delayed stream of queued pairs completes or fails, so the
                        // pairs taken here leave the queue whether or not the sends that follow succeed.
                        synchronized(events) { events.removeAll(queued) }
                    }
                    .flatMap { eventData ->
                        sendEventFlowable(
                            eventData.first,
                            eventData.second
                        )
                    }
                    .subscribeOn(schedulersProvider.io())
                    .observeOn(schedulersProvider.ui())
                    .subscribe({
                        // Every result is ignored; because the sends are merged with flatMap, they
                        // can run at the same time and finish in any order.
                        when (it) {
                            is Resource.Loading -> {
                            }
                            is Resource.Success -> {
                            }
                            is Resource.Failure -> {
                            }
                        }
                    }, {
                        // An error from any send ends the whole stream and is only logged here;
                        // nothing is retried.
                        ThrowableHelper.logError(it, true)
                    })
            } catch (e: Exception) {
                // Catches only exceptions thrown while building and subscribing the chain;
                // failures during the sends reach the error handler above instead.
                ThrowableHelper.logError(e, true)
            }
        }
    }

    /**
     * Error events are sent only when the client settings allow them; otherwise the call does
     * nothing.
     */
    fun sendShowErrorEvent(payload: String) {
        if (!clientSettingsRepository.isSendErrorEventsEnabled()) {
            return
        }
        sendEvent(SHOW_ERROR, payload)
    }

    /**
     * Unlike every other wrapper here, this one queues instead of sending, so connection-status
     * payloads go out only when sendAll runs.
     */
    fun saveOfflineEventPayload(payload: String) = saveEventPayload(CONNECTION_STATUS, payload)

    /**
     * The push-received events carry no payload of their own; only the install id text added by
     * sendEvent is sent.
     */
    fun sendPushPromoActionsReceivedEvent() = sendEvent(PUSH_PROMO_ACTIONS, "")

    fun sendPushBrowserReceivedEvent() = sendEvent(PUSH_BROWSER, "")

    fun sendPushLuckyReceivedEvent() = sendEvent(PUSH_LUCKY, "")

    fun sendPushMainScreenReceivedEvent() = sendEvent(PUSH_MAIN_SCREEN, "")

    fun sendPushPromoActionReceivedEvent() = sendEvent(PUSH_PROMO_ACTION, "")

    fun sendPushSuccessBuyEventPayload(payload: String) = sendEvent(PUSH_SUCCESS_BUY, payload)

    fun sendTransactionStatusEventPayload(payload: String) =
        sendEvent(TRANSACTION_STATUS, payload)

    /**
     * The payload is the Boolean as text, "true" or "false".
     */
    fun sendPushNotificationsEnabledEvent(isEnabled: Boolean) =
        sendEvent(PUSH_NOTIFICATIONS_ENABLED, isEnabled.toString())

    /**
     * The payload reads "mincifraCertExists: true" or "mincifraCertExists: false".
     */
    fun sendMincifraCertExists(exists: Boolean) = sendEvent(CERT_EVENT, "mincifraCertExists: $exists")

    /**
     * All SBP sub-events share the SBP_EVENTS name and are told apart by the first comma-separated
     * field; for example, payload "x" becomes "SBPButtonTap, x".
     */
    fun sendSBPButtonTapEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPButtonTap, $payload")

    fun sendSBPBankSelectedEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPBankSelected, $payload")

    fun sendSBPBanksShownEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPBanksShown, $payload")

    fun sendSBPBanksNotFoundEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPBanksNotFound, $payload")

    fun sendSBPPaymentCancelEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPPaymentCancel, $payload")

    fun sendSBPQRReceivedEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPQRReceived, $payload")

    fun sendSBPQRReceiveServerErrorEventPayload(payload: String) = sendEvent(SBP_EVENTS, "SBPQRReceiveServerError, $payload")

    /**
     * The host is taken from the parsed url, with the raw url given to defaultValueIfNull as the
     * fallback argument. An Exception leaves host empty; any other Throwable also empties it and
     * is rethrown, but finally sends the event first, so the open event is reported in every case.
     */
    fun sendOpenSuccess3dsFormEvent(orderId: String, transactionId: String, url: String) {
        var host: String? = ""
        try {
            val uri = Uri.parse(url)
            host = defaultValueIfNull(uri.host, url)
        } catch (e: Exception) {
            host = ""
        } catch (e: Throwable) {
            host = ""
            throw e
        } finally {
            sendEvent(THREEDS_FORM_OPEN_SUCCESS_EVENT, "orderId: $orderId, transactionId: $transactionId, host: $host")
        }
    }

    fun sendCloseByReject3dsFormEvent(orderId: String, transactionId: String) =
        sendEvent(THREEDS_FORM_CLOSE_BY_REJECT_EVENT, "orderId: $orderId, transactionId: $transactionId")

    /**
     * description and errorCode may be null; each is passed through defaultValueIfNull before
     * being written into the payload text.
     */
    fun send3dsFormWebViewErrorEvent(orderId: String, transactionId: String, failingUrl: String, description: String?, errorCode: Int?) =
        sendEvent(
            THREEDS_FORM_WEB_VIEW_ERROR_EVENT,
            "orderId: $orderId, transactionId: $transactionId, failingUrl: $failingUrl, description: ${defaultValueIfNull(description)}, errorCode: ${defaultValueIfNull(errorCode)}"
        )

    fun send3dsFormCertErrorEvent(orderId: String, transactionId: String, urlFromError: String) =
        sendEvent(THREEDS_FORM_CERT_ERROR_EVENT, "orderId: $orderId, transactionId: $transactionId, urlFromError: $urlFromError")

    /**
     * The certificate text and the full error string go into the payload as given, with no
     * shortening.
     */
    fun send3dsFormCertFullErrorEvent(orderId: String, transactionId: String, urlFromError: String, cert: String, fullError: String) =
        sendEvent(THREEDS_FORM_CERT_FULL_ERROR_EVENT, "orderId: $orderId, transactionId: $transactionId, urlFromError: $urlFromError, cert: $cert, fullError: $fullError")

    /**
     * Same host handling and reporting as sendOpenSuccess3dsFormEvent, under the payment-form
     * event name.
     */
    fun sendOpenSuccessPaymentFormEvent(orderId: String, transactionId: String, url: String) {
        var host: String? = ""
        try {
            val uri = Uri.parse(url)
            host = defaultValueIfNull(uri.host, url)
        } catch (e: Exception) {
            host = ""
        } catch (e: Throwable) {
            host = ""
            throw e
        } finally {
            sendEvent(PAYMENT_FORM_OPEN_SUCCESS_EVENT, "orderId: $orderId, transactionId: $transactionId, host: $host")
        }
    }

    fun sendCloseByRejectPaymentFormEvent(orderId: String, transactionId: String) =
        sendEvent(PAYMENT_FORM_CLOSE_BY_REJECT_EVENT, "orderId: $orderId, transactionId: $transactionId")

    /**
     * Payment-form counterpart of send3dsFormWebViewErrorEvent, with the same payload layout.
     */
    fun sendPaymentFormWebViewErrorEvent(orderId: String, transactionId: String, failingUrl: String, description: String?, errorCode: Int?) =
        sendEvent(
            PAYMENT_FORM_WEB_VIEW_ERROR_EVENT,
            "orderId: $orderId, transactionId: $transactionId, failingUrl: $failingUrl, description: ${defaultValueIfNull(description)}, errorCode: ${defaultValueIfNull(errorCode)}"
        )

}
