/*
 * Holds the install id and the in-memory session id, and wraps requests so they run only after app
 * init has finished and a live session exists. handle first waits on the client-settings init
 * stream. It then runs the request directly if a session id is present, or runs appInit first if
 * not. A request that fails with "Inactive session" clears the session, reruns appInit and
 * subscribes to the same request again. Every session change goes through setNewSessionUUID, which
 * also resets the background start time in AppStateService.
 */
package com.evvotia.common.model.repository

import com.evvotia.common.AppStateService
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.api18.model.AppInitResponse
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import io.reactivex.Flowable

object SessionIdRepository {

    /**
     * Both values are read from the application singleton when this object is first used, so the
     * object must not be touched before that instance exists.
     */
    val clientSettingsRepository: ClientSettingsRepository = MTicketingApplication.INSTANCE.clientSettingsRepository
    val uuidStorage: UfsUuidStorage = MTicketingApplication.INSTANCE.uuidStorage

    /**
     * This is read once at initialisation; getInstallId reads storage again while the value is
     * null or empty.
     */
    private var installId: String? = uuidStorage.getUuid()
    private var sessionID = ""

    /**
     * Проверяет, что sessionId не пуст и не истек.
     */
    private val isSessionAlive: Boolean
        get() = if (sessionID.isEmpty()) false else AppStateService.sessionIsAlive()

    fun getInstallId(): String? {
        if (installId == null || installId!!.isEmpty()) {
            installId = uuidStorage.getUuid()
        }
        return installId
    }

    /**
     * A dead or empty session is replaced by an empty id, so callers get "" back and handle falls
     * back to appInit.
     */
    fun getSessionUUID() = when {
        isSessionAlive -> {
            sessionID
        }
        else -> {
            setNewSessionUUID("")
        }
    }

    fun <T> handle(flowableCreate: Flowable<Resource<T>>): Flowable<Resource<T>> {
        return clientSettingsRepository.appInitIsWorkingFlowable()
            .flatMap<Resource<T>> {
                when (it) {
                    is Resource.Loading -> Resource.Loading<T>().toFlowable()
                    is Resource.Failure -> Resource.Failure<T>(it.exception).toFlowable()
                    is Resource.Success -> {
                        // A Success with null data becomes an InternalException whose message
                        // reads "java.lang.Boolean is null".
                        if (it.data == null) {
                           return@flatMap Resource.Failure<T>(MTException.InternalException(Boolean::class.javaObjectType.canonicalName + " is null"))
                                .toFlowable()
                        }
                        it.data
                        // getSessionUUID has a side effect here: when the session is not alive, it
                        // clears the session and restarts the background timer before returning
                        // "".
                        if (getSessionUUID().isNotEmpty()) {
                            flowableCreate.flatMap<Resource<T>> { flowableResource: Resource<T> ->
                                when (flowableResource) {
                                    is Resource.Loading -> flowableResource.toFlowable()
                                    is Resource.Success -> flowableResource.toFlowable()
                                    is Resource.Failure -> {
                                        flowableResource.toString()
                                        val exception = flowableResource.exception
                                        // Only this exact server message starts recovery; any
                                        // other failure, HTTP or not, is passed through unchanged.
                                        if (exception is MTException.HttpException &&
                                            exception.serverMessage?.message == "Inactive session"
                                        ) {
                                            // The server dropped the session: reset it and re-run app init before retrying
                                            setNewSessionUUID("")
                                            clientSettingsRepository.appInit()
                                                .flatMap<Resource<T>> { resource ->
                                                    when (resource) {
                                                        is Resource.Loading -> Resource.Loading<T>().toFlowable()
                                                        is Resource.Failure -> Resource.Failure<T>(resource.exception).toFlowable()
                                                        is Resource.Success -> {
                                                            if (resource.data == null) {
                                                                return@flatMap Resource.Failure<T>(MTException.InternalException(AppInitResponse::class.java.canonicalName + " is null"))
                                                                    .toFlowable()
                                                            }
                                                            resource.data
                                                            // The original request is subscribed to once more.
                                                            // If it fails again with "Inactive session", that
                                                            // failure is emitted as it is, because this inner
                                                            // chain has no further recovery.
                                                            flowableCreate
                                                        }
                                                    }
                                                }
                                        } else {
                                            flowableResource.toFlowable()
                                        }
                                    }
                                }
                            }
                        } else {
                            // There is no session id yet, so app init runs first and the request
                            // follows. Loading and Failure values from init are re-typed to T on
                            // the way through.
                            clientSettingsRepository.appInit()
                                .flatMap<Resource<T>> { resource ->
                                    when (resource) {
                                        is Resource.Loading -> Resource.Loading<T>().toFlowable()
                                        is Resource.Failure -> Resource.Failure<T>(resource.exception).toFlowable()
                                        is Resource.Success -> {
                                            if (resource.data == null) {
                                                return@flatMap Resource.Failure<T>(MTException.InternalException(AppInitResponse::class.java.canonicalName + " is null"))
                                                    .toFlowable()
                                            }
                                            resource.data
                                            flowableCreate
                                        }
                                    }
                                }
                        }
                    }
                }
            }
    }

    /**
     * Keeps memory and storage in step by persisting the new id, and also clears the old IMEI
     * entry in storage.
     */
    fun setInstallId(installId: String) {
        this.installId = installId
        uuidStorage.setUuid(installId)
        uuidStorage.clearOldImei()
    }

    fun setNewSessionUUID(newSessionId: String): String {
        // Runs on every call, even when a non-empty id is passed, so setting any session id also
        // resets the background start time.
        AppStateService.resetBackgroundStartTime()
        sessionID = newSessionId
        return sessionID
    }
}
