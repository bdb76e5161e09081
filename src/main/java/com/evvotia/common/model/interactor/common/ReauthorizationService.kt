/*
 * Wraps reactive streams so that an expired-token error triggers a refresh with the stored refresh
 * token and then a fresh subscription to the original stream, while a not-authorized error logs
 * the user out. The Flowable variant works on emitted Resource values: it asks isAuthorized first,
 * and only then routes each item through mainFlow. There, a TokenExpiredException failure runs
 * getAuthInfo, then reAuthorize, then the source again. The Observable variant works on stream
 * errors instead, and it picks its path by the error's cause.
 */
package com.evvotia.common.model.interactor.common

import com.evvotia.common.data.services.web.ExpiredTokenException
import com.evvotia.common.data.services.web.WebServiceException
import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.log
import io.reactivex.Flowable
import io.reactivex.Observable

class ReauthorizationService(
        internal val authorizationRepository: AuthorizationRepository,
        private val additionalDataRepository: AdditionalDataRepository,
        internal val schedulersProvider: SchedulersProvider,
        internal val userLogOutService: UserLogOutService
) {

    private fun data(): AdditionalData = additionalDataRepository.getAdditionalData()

    fun <T : Any> handle(source: Flowable<Resource<T>>): Flowable<Resource<T>> {

        // Maps one emitted Resource. Loading and Success are re-emitted as new instances, and only
        // a Failure is routed by the type of its exception.
        val mainFlow: (sourceResource: Resource<T>) -> Flowable<Resource<T>> = { sourceResource: Resource<T> ->
            when (sourceResource) {
                is Resource.Loading -> Resource.Loading<T>().toFlowable()
                is Resource.Failure -> {
                    when (sourceResource.exception) {
                        is MTException.TokenExpiredException -> {
                            // Refresh chain. It reads the stored auth info and calls reAuthorize
                            // with its refresh token on the io scheduler. If the info has null
                            // data, it emits an InternalException failure instead of calling
                            // reAuthorize.
                            authorizationRepository.getAuthInfo()
                                    .flatMap { auth ->
                                        when (auth) {
                                            is Resource.Loading -> Resource.Loading<T>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<T>(auth.exception).toFlowable()
                                            is Resource.Success -> {
                                                auth.data?.let {
                                                    authorizationRepository.reAuthorize(it.refreshToken)
                                                            .log("ReauthorizationService -> reAuthorize")
                                                            .subscribeOn(schedulersProvider.io())
                                                } ?: Resource.Failure<T>(MTException.InternalException(
                                                        "${AuthorityDataEntity::class.java.canonicalName} is null"))
                                                        .toFlowable()
                                            }
                                        }
                                    }
                                    .flatMap { reAuth ->
                                        when (reAuth) {
                                            is Resource.Loading -> Resource.Loading<T>().toFlowable()

                                            is Resource.Success -> source

                                            is Resource.Failure -> {

                                                // A refresh rejected as not authorized logs the user
                                                // out first, then passes the same failure on through
                                                // flatMapEmptyOnSuccess. Any other refresh failure
                                                // is forwarded directly.
                                                if (reAuth.exception is MTException.UserNotAuthorizedException) {
                                                    userLogOutService.logOut()
                                                            .flatMapEmptyOnSuccess {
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
                            // A not-authorized failure from the source itself takes the same
                            // logout path, with no refresh attempt.
                            userLogOutService.logOut()
                                    .flatMapEmptyOnSuccess {
                                        Resource.Failure<T>(sourceResource.exception).toFlowable()
                                    }
                        }

                        else -> Resource.Failure<T>(sourceResource.exception).toFlowable()
                    }
                }
                is Resource.Success -> Resource.Success(sourceResource.data).toFlowable()
            }
        }
        // When reAuthorize succeeds, items from the resubscribed source are returned as they are.
        // They do not pass through mainFlow again, so a second expiry in the retried stream is not
        // refreshed.
        val flowable = source.flatMap { mainFlow(it) }
        // Only authorized users go through the re-authorization flow
        return authorizationRepository.isAuthorized().flatMap { auth ->
            when (auth) {
                is Resource.Loading -> Resource.Loading<T>().toFlowable()
                is Resource.Failure -> Resource.Failure<T>(auth.exception).toFlowable()
                is Resource.Success -> {
                    // When isAuthorized emits Success(false), the source is returned untouched, so
                    // its token failures reach the caller unchanged. A null data value becomes an
                    // InternalException failure.
                    auth.data?.let {
                        if (it) {
                            flowable
                        } else {
                            source
                        }
                    } ?: Resource.Failure<T>(MTException.InternalException(
                            "${Boolean::class.java.canonicalName} is null"))
                            .toFlowable()
                }
            }
        }
    }

    /**
     * Items pass through unchanged. Only the error path is replaced, by a refresh-and-retry or by
     * a rethrow chosen from the error and its cause.
     */
    fun <T : Any> handle(source: Observable<T>): Observable<T> {

        return source.onErrorResumeNext { t: Throwable ->
            "REAUTH_HANDLE t.javaClass.name == ${t.javaClass.name}"
            "REAUTH_HANDLE t.cause?.javaClass?.name == ${t.cause?.javaClass?.name}"
            // Only the cause is checked, not the error itself. A bare ExpiredTokenException with
            // no wrapper falls to the branches below.
            if (t.cause is ExpiredTokenException) {
                // When the refresh reports Loading, nothing is emitted. On Success the source
                // Observable is resubscribed. A Failure surfaces the cause of its exception, or
                // the original error when it has no cause.
                authorizationRepository.getAuthInfo()
                        .flatMap { auth ->
                            when (auth) {
                                is Resource.Loading -> Resource.Loading<T>().toFlowable()
                                is Resource.Failure -> Resource.Failure<T>(auth.exception).toFlowable()
                                is Resource.Success -> {
                                    auth.data?.let {
                                        // Unlike the Flowable variant, no subscribeOn is applied
                                        // to this reAuthorize call.
                                        authorizationRepository.reAuthorize(it.refreshToken)
                                                .log("ReauthorizationService -> reAuthorize Observable")
                                    } ?: Resource.Failure<T>(MTException.InternalException(
                                            "${AuthorityDataEntity::class.java.canonicalName} is null"))
                                            .toFlowable()
                                }
                            }
                        }
                        .toObservable()
                        .flatMap { reAuth ->
                            when (reAuth) {
                                is Resource.Loading -> Observable.empty()

                                is Resource.Success -> source

                                is Resource.Failure -> {
                                    if (reAuth.exception != null) {
                                        "REAUTH_HANDLE t.javaClass.name == ${t.javaClass.name}"
                                    }
                                    if (reAuth.exception.cause != null) {
                                        "REAUTH_HANDLE it.exception.cause?.javaClass?.name == ${reAuth.exception.cause?.javaClass?.name}"
                                    }
                                    Observable.error<T>(reAuth.exception.cause ?: t)
                                }
                            }
                        }
            } else if (t is WebServiceException) {
                // Web service errors are rethrown as they are, without unwrapping their cause.
                Observable.error(t)
            } else {
                // Any other error is replaced by its cause. For example, a RuntimeException
                // wrapping an IOException surfaces as that IOException. With no cause, a new
                // Throwable carrying a fixed message is emitted, and the original type is lost.
                Observable.error<T>(t.cause ?: Throwable("Сервис временно не доступен"))
            }
        }
    }
}
