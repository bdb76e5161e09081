/*
 * Keeps the session id and install id in a process-wide object and makes outgoing request flows
 * wait on app initialization. Both dependencies come from MTicketingApplication.INSTANCE when the
 * object is first touched, so the application must already be set up by then. The session id stays
 * empty until setNewSessionUUID stores one, and getSessionUUID empties it again once
 * AppStateService reports the session dead.
 */
package com.evvotia.mticketing.model.repository

import com.evvotia.mticketing.AppStateService
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.api18.model.AppInitResponse
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import io.reactivex.Flowable

object SessionIdRepository {
    private val clientSettingsRepository = MTicketingApplication.INSTANCE.clientSettingsRepository
    private val uuidStorage = MTicketingApplication.INSTANCE.uuidStorage

    private var installId = uuidStorage.uuid
    private var sessionID = ""

    /**
     * An empty id counts as no session, without asking AppStateService.
     */
    private fun isSessionAlive(): Boolean =
        if (sessionID.isEmpty()) false else AppStateService.sessionIsAlive()

    fun getClientSettingsRepository(): ClientSettingsRepository = clientSettingsRepository

    /**
     * Returns the cached id; when the cache is empty, it rereads the id from storage and caches
     * it.
     */
    fun getInstallId() = installId.run {
        if (isEmpty()) {
            uuidStorage.uuid.also { installId = it }
        } else {
            this
        }
    }

    /**
     * When the session is not alive, this clears the stored id, resets the background start time
     * and returns the empty string.
     */
    fun getSessionUUID(): String = if (isSessionAlive()) sessionID else setNewSessionUUID("")

    fun getUuidStorage(): UfsUuidStorage = uuidStorage

    // Waits for app init to work; if there is no session yet, runs appInit before the given flowable
    fun <T : Any?> handle(flowableCreate: Flowable<Resource<T>>): Flowable<Resource<T>> =
        clientSettingsRepository.appInitIsWorkingFlowable().flatMap {
            // Each emission of the init flow is mapped here: Loading and Failure pass through
            // retyped for T, and a Success with null data becomes an InternalException. Only the
            // presence of data is checked, not its value.
            when (it) {
                is Resource.Loading -> Resource.Loading().toFlowable()
                is Resource.Failure -> Resource.Failure<T>(it.exception).toFlowable()
                is Resource.Success ->
                    if (it.data == null) {
                        Resource.Failure<T>(
                            MTException.InternalException(Boolean::class.javaObjectType.canonicalName + " is null")
                        ).toFlowable()
                    } else {
                        // An empty session id means appInit must finish successfully before
                        // flowableCreate is subscribed; with a live session, flowableCreate runs
                        // directly.
                        if (getSessionUUID().isEmpty()) {
                            getClientSettingsRepository().appInit().flatMap {
                                when (it) {
                                    is Resource.Loading -> Resource.Loading().toFlowable()
                                    is Resource.Failure -> Resource.Failure<T>(it.exception).toFlowable()
                                    is Resource.Success  ->
                                        if (it.data == null) {
                                            Resource.Failure<T>(
                                                MTException.InternalException(AppInitResponse::class.java.canonicalName + " is null")
                                            ).toFlowable()
                                        } else {
                                            flowableCreate
                                        }
                                }
                            }
                        } else {
                            flowableCreate
                        }
                    }
            }
        }

    /**
     * Updates the cached id and the stored one together, then calls clearOldImei on the storage.
     */
    fun setInstallId(installId: String) {
        this.installId = installId
        uuidStorage.uuid = installId
        uuidStorage.clearOldImei()
    }

    fun setNewSessionUUID(newSessionId: String): String {
        AppStateService.resetBackgroundStartTime()
        sessionID = newSessionId
        return newSessionId
    }
}
