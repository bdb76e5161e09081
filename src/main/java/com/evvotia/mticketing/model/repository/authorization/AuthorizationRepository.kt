/*
 * Handles sign-in and token refresh for the app and reads back the stored authorization and user
 * email. Each sign-in or refresh call sends an API request, turns a successful Token into an
 * AuthorityDataEntity through AuthMapper, and saves that entity through AuthorizationStorage.
 * Failure and Loading results are re-wrapped as untyped Resources, so the stream keeps its state
 * without carrying data. The two login paths then zero the last orders-sync timestamp and raise
 * the process-wide OrdersCacheService preloader flag, which other code shares.
 */
package com.evvotia.mticketing.model.repository.authorization

import com.evvotia.mticketing.api18.model.Token
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.db.AuthorizationStorage
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache
import com.evvotia.mticketing.model.data.storage.prefs.LastSyncOrdersStorage
import com.evvotia.mticketing.model.mapper.auth.AuthMapper
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.doOnSuccess
import io.reactivex.Flowable
import rx.Observable

class AuthorizationRepository constructor(
    private val authorizationStorage: AuthorizationStorage,
    private val api: ApiService,
    private val lastSyncOrdersStorage: LastSyncOrdersStorage,
    private val userContactsStorage: UfsUserContactsStorage,
    private val userContactsStorageCache: UserContactsStorageCache
) {

    fun postAuthorizationCode(
        email: String,
        code: String
    ): Flowable<Resource<*>> {
        // Exchanges an email and the code sent to it for a token. The result carries whatever
        // putAuthInfo emits, not the token.
        return api.postAuthorizeCode(email, code)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        // A Success with null data becomes a Failure with an InternalException
                        // message naming the Token class, so callers never get a Success without
                        // stored credentials.
                        it
                            .data
                            ?.let { token: Token ->
                                putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(token)!!)
                            }
                            ?: Resource.Failure<Any>(
                                MTException.InternalException(
                                    Token::class.java.canonicalName + " is null"
                                )
                            ).toFlowable()
                    }

                    is Resource.Failure -> Resource.Failure<Any>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()
                }
            }
            .doOnSuccess {
                // Runs in the doOnSuccess step. It is a side effect and leaves the emitted
                // Resource unchanged. The sync timestamp set to 0 and the preloader flag are
                // shared with order-loading code outside this class.
                lastSyncOrdersStorage.setTimeStamp(0L)

                OrdersCacheService.needToShowFullScreenPreloader = true
            }

    }

    /**
     * Forwards the auth token to the API unchanged, and it may be null. The call emits Unit, so
     * the stream reports only the request state.
     */
    fun putUsersMePasswordConfirmation(authToken: String?): Flowable<Resource<Unit>> =
        api.putUsersMePasswordConfirmation(authToken)

    /**
     * Named arguments map code and password onto confirmationCode and newPassword, so the API's
     * parameter order cannot swap them.
     */
    fun putUsersMePasswordWithConfirmation(
        authToken: String?,
        code: String,
        password: String
    ): Flowable<Resource<Unit>> =
        api.putUsersMePasswordWithConfirmation(
            auth = authToken,
            confirmationCode = code,
            newPassword = password
        )

    /**
     * Despite the name, this posts a simple code request with both agreement flags and stores
     * nothing.
     */
    fun getAuthorizationCode(
        authToken: String?,
        email: String,
        agreementForAds: Boolean,
        agreementForBuying: Boolean,
    ): Flowable<Resource<Unit>> =
        api.postAuthorizeSimpleCodeRequest(authToken, email, agreementForAds, agreementForBuying)

    /**
     * Storage decides what is emitted, based on the Room observe strategy, which is DEFAULT when
     * the caller omits it.
     */
    fun getAuthInfoLiveData(
        strategy: RoomObserveStrategy = RoomObserveStrategy.DEFAULT
    ): Flowable<Resource<AuthorityDataEntity>> {
        return authorizationStorage.getAuthInfoLiveData(strategy)
    }

    /**
     * Uses the older rx Observable type instead of Flowable, so callers on that library can
     * observe the stored entity, which may be null.
     */
    fun getAuthInfoObservable(): Observable<AuthorityDataEntity?> {
        return authorizationStorage.getAuthInfoObservable()
    }

    /**
     * Password login that follows the same store-then-reset path as postAuthorizationCode.
     */
    fun authorize(email: String, password: String): Flowable<Resource<*>> =
        api.authorize(email, password)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it
                            .data
                            ?.let { token: Token ->
                                putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(token)!!)
                            }
                            ?: Resource.Failure<Any>(
                                MTException.InternalException(
                                    Token::class.java.canonicalName + " is null"
                                )
                            ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Any>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()

                }
            }
            .doOnSuccess {
                lastSyncOrdersStorage.setTimeStamp(0L)

                OrdersCacheService.needToShowFullScreenPreloader = true
            }

    fun getAuthInfo(): Flowable<Resource<AuthorityDataEntity>> =
        authorizationStorage
            .getAuthInfo()

    /**
     * Any Failure from storage maps to Success(false) rather than an error. For example, a Failure
     * read result makes this emit Success(false), while a stored entity makes it emit
     * Success(true).
     */
    fun isAuthorized(): Flowable<Resource<Boolean>> =
        getAuthInfo().map {
            when (it) {
                is Resource.Loading -> Resource.Loading()
                is Resource.Success -> Resource.Success(true)
                is Resource.Failure -> Resource.Success(false)
            }
        }

    /**
     * Differs from reAuthorize in saving through newPutAuthInfo and in its typed result. Like
     * reAuthorize, it leaves the sync timestamp and the preloader flag untouched.
     */
    fun newReAuthorize(refreshToken: String): Flowable<Resource<AuthorityDataEntity>> =
        api.reAuthorize(refreshToken)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it
                            .data
                            ?.let { token: Token ->
                                newPutAuthInfo(AuthMapper.mapFromTokenToAuthInfo(token)!!)
                            }
                            ?: Resource.Failure<Any>(
                                MTException.InternalException(
                                    Token::class.java.canonicalName + " is null"
                                )
                            ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Any>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()

                }
            }

    /**
     * Refreshes with a refresh token and saves through putAuthInfo. The result is untyped, and the
     * reset side effects do not run.
     */
    fun reAuthorize(refreshToken: String): Flowable<Resource<*>> =
        api.reAuthorize(refreshToken)
            .flatMap {
                when (it) {
                    is Resource.Success -> {
                        it
                            .data
                            ?.let { token: Token ->
                                putAuthInfo(AuthMapper.mapFromTokenToAuthInfo(token)!!)
                            }
                            ?: Resource.Failure<Any>(
                                MTException.InternalException(
                                    Token::class.java.canonicalName + " is null"
                                )
                            ).toFlowable()
                    }
                    is Resource.Failure -> Resource.Failure<Any>(it.exception).toFlowable()
                    is Resource.Loading -> Resource.Loading<Any>().toFlowable()

                }
            }

    /**
     * This read goes to storage's no-error variant, whose behavior is defined in
     * AuthorizationStorage.
     */
    fun getAuthInfoNoError() = authorizationStorage.getAuthInfoNoError()

    fun newPutAuthInfo(auth: AuthorityDataEntity) = authorizationStorage.newPutAuthInfo(auth)

    fun putAuthInfo(auth: AuthorityDataEntity) =
        authorizationStorage.putAuthInfo(auth)

    fun clearAuthInfo() = authorizationStorage.removeAuthInfo()

    /**
     * Returns the email as a non-null String through defaultValueIfNull. With useCache false, the
     * in-memory cache is never consulted.
     */
    fun getEmail(useCache: Boolean = false) : String {
        if (useCache) {
            // Null and empty are both treated as a cache miss. For example, a cached "" falls
            // through to the email in persistent contacts storage.
            return if (!userContactsStorageCache.email.isNullOrEmpty()) {
                defaultValueIfNull(userContactsStorageCache.email)
            } else {
                defaultValueIfNull(userContactsStorage.email)
            }
        } else {
            return defaultValueIfNull(userContactsStorage.email)
        }
    }
}
