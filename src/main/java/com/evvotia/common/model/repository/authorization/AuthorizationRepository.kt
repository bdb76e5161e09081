/*
 * Wraps the authorization storage and the remote API behind one repository that returns reactive
 * Resource streams. The sign-in flows (password and emailed code) and the token refresh flows take
 * the server's Token, map it through AuthMapper into an AuthorityDataEntity, and write it with
 * putAuthInfo or newPutAuthInfo. The storage write's stream becomes the caller's result. Both
 * sign-in flows also zero the last-sync timestamp and set the full-screen preloader flag for three
 * order scenarios. isAuthorized and getEmail read the stored state back.
 */
package com.evvotia.common.model.repository.authorization

import com.evvotia.common.api18.model.Token
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.UfsUserContactsStorage
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.db.AuthorizationStorage
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.common.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.common.model.mapper.auth.AuthMapper
import com.evvotia.common.model.repository.orders.OrdersRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.doOnSuccess
import io.reactivex.Flowable

class AuthorizationRepository(
        private val authorizationStorage: AuthorizationStorage,
        private val api: ApiService,
        private val lastSyncOrdersStorage: LastSyncOrdersStorage,
        private val userContactsStorage: UfsUserContactsStorage,
        private val userContactsStorageCache: UserContactsStorageCache,
        private val ordersRepository: OrdersRepository
) {

    /**
     * Used by newReAuthorize, whose stream carries the stored AuthorityDataEntity. putAuthInfo is
     * used by the flows typed as Resource<Void>.
     */
    fun newPutAuthInfo(auth: AuthorityDataEntity) = authorizationStorage.newPutAuthInfo(auth)

    fun putAuthInfo(auth: AuthorityDataEntity) = authorizationStorage.putAuthInfo(auth)

    fun clearAuthInfo() = authorizationStorage.removeAuthInfo()

    fun getAuthInfoNoError() = authorizationStorage.authInfoNoError

    /**
     * Its Resource states drive isAuthorized, so any stored auth info counts as signed in.
     */
    fun getAuthInfo() = authorizationStorage.authInfo

    fun getAuthInfoLiveData(
        strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT
    ) = authorizationStorage.getAuthInfoLiveData(strategy)

    fun getAuthInfoObservable() = authorizationStorage.authInfoObservable

    /**
     * Forwards the token, email and both agreement flags unchanged to the code-request endpoint.
     * No local state is touched.
     */
    fun getAuthorizationCode(
            authToken: String?,
            email: String,
            agreementForAds: Boolean,
            agreementForBuying: Boolean
    ): Flowable<Resource<Void>> {
        return api.postAuthorizeSimpleCodeRequest(
                authToken, email, agreementForAds, agreementForBuying)
    }

    /**
     * First step of a password change: asks the server to issue a confirmation code. The code then
     * goes to putUsersMePasswordWithConfirmation.
     */
    fun putUsersMePasswordConfirmation(authToken: String?): Flowable<Resource<Void>> {
        return api.putUsersMePasswordConfirmation(authToken)
    }

    /**
     * Second step: sends the confirmation code with the new password. Nothing is stored locally
     * here.
     */
    fun putUsersMePasswordWithConfirmation(
            authToken: String?,
            code: String,
            password: String
    ): Flowable<Resource<Void>> {
        return api.putUsersMePasswordWithConfirmation(authToken, code, password)
    }

    /**
     * Password sign-in. Each upstream Resource is turned into a new stream by flatMap. Loading and
     * Failure are rebuilt as Resource<Void> so that every branch has the same type.
     */
    fun authorize(email: String, password: String) = api.authorize(email, password)
            .flatMap {
                // Store the received token only on success; pass loading and failure states through
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data
                        if (data == null) {
                            // A Success without a body is turned into an InternalException Failure
                            // naming the Token class. This keeps an empty response from being
                            // stored.
                            Resource.Failure<Void>(MTException.InternalException(
                                    Token::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            // The Flowable returned by the storage write replaces the API result.
                            // Downstream, callers see the outcome of the write rather than the
                            // token itself.
                            putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(data)!!)
                        }
                    }
                }
            }
            .doOnSuccess {
                // Runs inside the project's doOnSuccess extension. It zeroes the stored sync
                // timestamp and raises the preloader flag for ONLY_TICKET, ONLY_PRE_BOOKING and
                // ONLY_TICKET_PRE_BOOKING.
                lastSyncOrdersStorage.timeStamp = 0L
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET, true)
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_PRE_BOOKING, true)
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET_PRE_BOOKING, true)
            }

    /**
     * Same pipeline and side effects as authorize. Here the token is obtained by exchanging the
     * email and the code sent to it.
     */
    fun postAuthorizationCode(email: String, code: String) = api.postAuthorizeCode(email, code)
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data
                        if (data == null) {
                            Resource.Failure<Void>(MTException.InternalException(
                                    Token::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(data)!!)
                        }
                    }
                }
            }
            .doOnSuccess {
                lastSyncOrdersStorage.timeStamp = 0L
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET, true)
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_PRE_BOOKING, true)
                ordersRepository.setNeedToShowFullScreenPreloader(Scenario.ONLY_TICKET_PRE_BOOKING, true)
            }

    /**
     * Never emits Failure. A failed read of the auth info becomes Success(false), a successful
     * read becomes Success(true), and Loading passes through.
     */
    fun isAuthorized(): Flowable<Resource<Boolean>> {
        return getAuthInfo().map {
            when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Success -> Resource.Success(true)
                is Resource.Failure -> Resource.Success(false)
            }
        }
    }

    /**
     * Refreshes the token and stores it the same way as the sign-in flows. It does not reset the
     * sync timestamp or the preloader flags.
     */
    fun reAuthorize(refreshToken: String) = api.reAuthorize(refreshToken)
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Void>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data
                        if (data == null) {
                            Resource.Failure<Void>(MTException.InternalException(
                                    Token::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(data)!!)
                        }
                    }
                }
            }

    /**
     * Same refresh as reAuthorize, but every branch is typed AuthorityDataEntity and the write
     * goes through newPutAuthInfo.
     */
    fun newReAuthorize(refreshToken: String) = api.reAuthorize(refreshToken)
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<AuthorityDataEntity>().toFlowable()
                    is Resource.Failure -> Resource.Failure<AuthorityDataEntity>(it.exception).toFlowable()
                    is Resource.Success -> {
                        val data = it.data
                        if (data == null) {
                            Resource.Failure<AuthorityDataEntity>(MTException.InternalException(
                                    Token::class.java.canonicalName + " is null")).toFlowable()
                        } else {
                            newPutAuthInfo(AuthMapper.mapFromTokenToAuthInfo(data)!!)
                        }
                    }
                }
            }

    fun getEmail(useCache: Boolean = false): String {
        return if (useCache) {
            if (userContactsStorageCache.email.isNullOrEmpty()) {
                userContactsStorage.email.defaultValueIfNull()
            } else {
                userContactsStorageCache.email.defaultValueIfNull()
            }
        } else {
            userContactsStorage.email.defaultValueIfNull()
        }
    }

}
