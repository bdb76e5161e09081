/*
 * Wraps Rx request streams so that an expired access token triggers a refresh-token
 * reauthorization and a fresh subscription to the original request, while a not-authorized error
 * logs the user out. The Flowable variant works on Resource values and first asks the repository
 * whether the user is authorized, applying the handling only in that case. The Observable variant
 * works on thrown errors through onErrorResumeNext. Both read the stored authority data for its
 * refresh token, pass it to reAuthorize, and on success subscribe to the source again, so the
 * source must be safe to run more than once.
 */
package com.evvotia.mticketing.model.interactor.common

import com.evvotia.mticketing.data.services.web.ExpiredTokenException
import com.evvotia.mticketing.data.services.web.WebServiceException
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.mticketing.view.mvp.common.log
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Keeps no mutable state of its own: the repositories and the logout service hold the session, and
 * the schedulers provider supplies the io scheduler for the Flowable refresh call.
 */
class ReauthorizationService(
    internal val authorizationRepository: AuthorizationRepository,
    private val additionalDataRepository: AdditionalDataRepository,
    internal val schedulersProvider: SchedulersProvider,
    private val userLogOutService: UserLogOutService
) {

    private fun data(): AdditionalData = additionalDataRepository.additionalData

    /**
     * Loading and Success pass through as new Resource instances, and failures other than token
     * expiry or not-authorized are re-emitted unchanged as Failure.
     */
    fun <T> handle(source: Flowable<Resource<T>>): Flowable<Resource<T>> {
        // Built here but chosen below only when the user is authorized, and nothing runs until the
        // returned stream is subscribed.
        val result = source
            .flatMap<Resource<T>> { sourceResource ->
                when (sourceResource) {
                    is Resource.Loading -> Resource.Loading<T>().toFlowable()
                    is Resource.Failure -> {
                        // Example of the expiry path: Failure(TokenExpired) leads to authInfo
                        // Success(entity), then reAuthorize(entity.refreshToken), then Success,
                        // and the source is subscribed again from the start. That repeated request
                        // is the raw source, so a second expiry in it reaches the caller without
                        // another refresh.
                        when (sourceResource.exception) {
                            is MTException.TokenExpiredException -> {
                                // Нужно сделать рефреш токена и переповторить весь запрос
                                authorizationRepository
                                    .authInfo
                                    .flatMap {
                                        // Loading and Failure are re-wrapped as
                                        // AuthorityDataEntity resources, so the next stage always
                                        // receives one type.
                                        when (it) {
                                            is Resource.Loading -> Resource.Loading<AuthorityDataEntity>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<AuthorityDataEntity>(it.exception).toFlowable()
                                            is Resource.Success -> {
                                                // A Success without data cannot supply a refresh
                                                // token, so it becomes an InternalException failure
                                                // naming the entity class.
                                                if (it.data == null) {
                                                    Resource.Failure<AuthorityDataEntity>(
                                                        MTException.InternalException(
                                                            "${AuthorityDataEntity::class.java.canonicalName} is null"
                                                        )
                                                    ).toFlowable()
                                                } else {
                                                    // The refresh runs on the io scheduler, and each of
                                                    // its emissions drives the flatMap below.
                                                    authorizationRepository
                                                        .reAuthorize(it.data.refreshToken)
                                                        .log("ReauthorizationService -> reAuthorize")
                                                        .subscribeOn(schedulersProvider.io())
                                                }
                                            }
                                        }
                                    }
                                    .flatMap<Resource<T>> { reAuth ->
                                        when (reAuth) {
                                            is Resource.Loading -> Resource.Loading<T>().toFlowable()
                                            is Resource.Success -> source
                                            is Resource.Failure -> {
                                                // A refresh rejected as not authorized means the
                                                // session can no longer be renewed, so the user is
                                                // logged out before the failure is emitted. Any
                                                // other refresh failure is passed on as it is.
                                                if (reAuth.exception is MTException.UserNotAuthorizedException) {
                                                    userLogOutService.logOut().flatMapEmptyOnSuccess {
                                                        Resource.Failure<T>(reAuth.exception).toFlowable()
                                                    }
                                                } else {
                                                    Resource.Failure<T>(reAuth.exception).toFlowable()
                                                }
                                            }
                                        }
                                    }
                            }
                            is MTException.UserNotAuthorizedException -> {
                                // Same logout path as a rejected refresh: logOut runs first, and
                                // the original not-authorized failure is emitted through
                                // flatMapEmptyOnSuccess.
                                userLogOutService.logOut().flatMapEmptyOnSuccess {
                                    Resource.Failure<T>(sourceResource.exception).toFlowable()
                                }
                            }
                            else -> {
                                Resource.Failure<T>(sourceResource.exception).toFlowable()
                            }
                        }
                    }
                    is Resource.Success -> Resource.Success<T>(sourceResource.data).toFlowable()
                }
            }

        // The authorization check decides which stream the caller gets, so a request from a user
        // who is not authorized is never refreshed or logged out.
        return authorizationRepository
            .isAuthorized()
            .flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<T>().toFlowable()
                    is Resource.Failure -> Resource.Failure<T>(it.exception).toFlowable()
                    is Resource.Success -> {
                        // A null authorization flag is reported as an internal error rather than
                        // being read as false.
                        if (it.data == null) {
                            Resource.Failure<T>(
                                MTException.InternalException(
                                    "${Boolean::class.java.canonicalName} is null"
                                )
                            )
                                .toFlowable()
                        } else {
                            // True selects the handled stream and false the untouched source. For
                            // example, a guest request that fails with TokenExpired stays a plain
                            // Failure.
                            if (it.data) {
                                result
                            } else {
                                source
                            }
                        }
                    }
                }
            }
    }

    /**
     * Only the error path is changed, and values from the source pass through unchanged.
     */
    fun <T> handle(source: Observable<T>): Observable<T> {
        return source
            .onErrorResumeNext { t ->
                "REAUTH_HANDLE t.javaClass.name == ${t.javaClass.name}"
                "REAUTH_HANDLE t.cause?.javaClass?.name == ${t.cause?.javaClass?.name}"
                // A refresh happens only when ExpiredTokenException is the cause of the thrown
                // error. The thrown exception itself is not checked for that type.
                if (t.cause is ExpiredTokenException) {
                    // Токен устарел, нужно обновить по refresh token
                    authorizationRepository
                        .authInfo
                        .flatMap {
                            when (it) {
                                is Resource.Loading -> Resource.Loading<AuthorityDataEntity>().toFlowable()
                                is Resource.Failure -> Resource.Failure<AuthorityDataEntity>(it.exception).toFlowable()
                                is Resource.Success -> {
                                    if (it.data == null) {
                                        Resource.Failure<AuthorityDataEntity>(
                                            MTException.InternalException(
                                                "${AuthorityDataEntity::class.java.canonicalName} is null"
                                            )
                                        ).toFlowable()
                                    } else {
                                        // Unlike the Flowable variant, no subscribeOn is applied
                                        // to this refresh call.
                                        authorizationRepository
                                            .reAuthorize(it.data.refreshToken)
                                            .log("ReauthorizationService -> reAuthorize Observable")
                                    }
                                }
                            }
                        }
                        .toObservable()
                        .flatMap {
                            // Loading emits nothing, so the caller sees no extra item. Success
                            // subscribes to the raw source again, whose errors bypass this
                            // handler.
                            when (it) {
                                is Resource.Loading -> Observable.empty()
                                is Resource.Success -> source
                                is Resource.Failure -> {
                                    it.exception?.run {
                                        "REAUTH_HANDLE t.javaClass.name == ${t.javaClass.name}"
                                    }
                                    it.exception.cause?.run {
                                        "REAUTH_HANDLE it.exception.cause?.javaClass?.name == ${it.exception.cause?.javaClass?.name}"
                                    }
                                    // The cause of the refresh failure is propagated when present,
                                    // otherwise the original error.
                                    Observable.error<T>(it.exception.cause ?: t)
                                }
                            }
                        }
                } else if (t is WebServiceException) {
                    // Web service errors keep their own type. Every other error is replaced by its
                    // cause, or by a generic service-unavailable Throwable when it has none.
                    Observable.error<T>(t)
                } else {
                    Observable.error<T>(t.cause ?: Throwable("Сервис временно недоступен"))
                }
            }
    }
}
