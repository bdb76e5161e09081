/*
 * Runs authorization flows as reactive Resource streams: most operations read the stored auth info
 * from AuthorizationRepository, often pass it through ReauthorizationService.handle, and then
 * flatMap the Loading, Success or Failure result into the next repository call. Loading is sent on
 * as a new Loading of the next stage's type, so callers see progress at every stage. Log-in and
 * code posting add a second stage that sends the stored auth entity to UserRepository.updateUser
 * and calls UserLogOutService on failures that are not auth errors. The class keeps no mutable
 * state of its own; shared state sits behind the injected repositories and services.
 */
package com.evvotia.common.model.interactor.authorize

import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.MTException.InternalException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.Resource.Failure
import com.evvotia.common.model.common.Resource.Loading
import com.evvotia.common.model.common.Resource.Success
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.user.UserLogOutService
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.user.UserRepository
import com.evvotia.common.mvp.common.andThen
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.log

import io.reactivex.Flowable

/**
 * Holds only the injected collaborators; every method builds a new Flowable chain from them on
 * each call.
 */
class AuthorizationInteractorImpl(
    private val authorizationRepository: AuthorizationRepository,
    private val authorizationValidationService: AuthorizationValidationService,
    private val userRepository: UserRepository,
    private val reauthorizationService: ReauthorizationService,
    private val logOutService: UserLogOutService
) : AuthorizationInteractor {

    /**
     * Inverts the repository's flag: Success(true) from isAuthorized gives Success(false), meaning
     * no authorization is needed, while Success(false), Success(null) or any Failure gives
     * Success(true). A failure is therefore never passed on as an error here.
     */
    override fun checkAuthorizationNeededForDrawer(): Flowable<Resource<Boolean>> {
        return authorizationRepository.isAuthorized().flatMap {
            when (it) {
                is Resource.Loading -> {
                    // Loading carries no data, so a new Loading of the Boolean type is made rather
                    // than reusing the incoming value.
                    Loading<Boolean>().toFlowable()
                }
                is Resource.Success -> {
                    // Comparing with == true treats null data like false, so an unknown state also
                    // asks for authorization.
                    if (it.data == true) {
                        Success(false).toFlowable()
                    } else {
                        Success(true).toFlowable()
                    }
                }
                is Resource.Failure -> Success(true).toFlowable()
            }
        }
    }

    // Reauthorizes with the stored refresh token; on success re-reads the auth info, on failure reports false.
    private fun checkAuthorizationIsFresh(): Flowable<Resource<Boolean>> {
        // source is only assembled here, not subscribed. It is returned from the last flatMap
        // after reAuthorize succeeds, so the auth info is read again and gives Success(true), or a
        // Failure if the entity is now null.
        val source: Flowable<Resource<Boolean>> = authorizationRepository.getAuthInfo()
            .flatMap {
                when (it) {
                    is Resource.Loading -> Loading<Boolean>().toFlowable()
                    is Resource.Failure -> Failure<Boolean>(it.exception).toFlowable()
                    is Resource.Success -> {
                        if (it.data == null) {
                            Failure<Boolean>(
                                InternalException(
                                    "${AuthorityDataEntity::class.java.canonicalName} is null"
                                )
                            ).toFlowable()
                        } else {
                            Success(true).toFlowable()
                        }
                    }
                }
            }
        // The first read supplies the refresh token; a null entity becomes an InternalException
        // naming AuthorityDataEntity instead of reaching the !! below.
        return authorizationRepository.getAuthInfo()
            .flatMap {
                when (it) {
                    is Resource.Loading -> Loading<Void>().toFlowable()
                    is Resource.Failure -> Failure<Void>(it.exception).toFlowable()
                    is Resource.Success -> {
                        if (it.data == null) {
                            Failure<Void>(
                                InternalException(
                                    "${AuthorityDataEntity::class.java.canonicalName} is null"
                                )
                            ).toFlowable()
                        } else {
                            // The null check in the branch above is what the !! relies on; the
                            // reAuthorize stream is logged under a fixed tag.
                            authorizationRepository.reAuthorize(it.data!!.refreshToken)
                                .log("ReauthorizationService -> reAuthorize Observable")
                        }
                    }
                }
            }
            .flatMap {
                // A failed reAuthorize becomes Success(false) rather than an error, so the caller
                // sees "not fresh" instead of the exception.
                when (it) {
                    is Resource.Loading -> Loading<Boolean>().toFlowable()
                    is Resource.Success -> source
                    is Resource.Failure -> Success(false).toFlowable()
                }
            }
    }

    /**
     * The code is requested even without a session: Success passes the stored token, which is null
     * when data is null, and Failure passes null explicitly, so the repository call happens in
     * every non-Loading case. Both agreement flags go through unchanged.
     */
    override fun getAuthorizationCode(
        email: String,
        agreementForAds: Boolean,
        agreementForBuying: Boolean
    ): Flowable<Resource<Void>> {
        return reauthorizationService.handle(authorizationRepository.getAuthInfo())
            .flatMap {
                when (it) {
                    is Resource.Loading -> Loading<Void>().toFlowable()
                    is Resource.Success -> authorizationRepository.getAuthorizationCode(
                        it.data?.token,
                        email,
                        agreementForAds,
                        agreementForBuying
                    )
                    is Resource.Failure -> authorizationRepository.getAuthorizationCode(
                        null,
                        email,
                        agreementForAds,
                        agreementForBuying
                    )
                }
            }
    }

    /**
     * Returns the repository stream as is, without the reauthorization handling used elsewhere; it
     * has no override modifier, so it is not part of AuthorizationInteractor.
     */
    fun getAuthorizationInfo(): Flowable<Resource<AuthorityDataEntity>> {
        return authorizationRepository.getAuthInfo()
    }

    /**
     * Order matters: andThen chains authorize after validateForm, and the auth info is read only
     * in the stage after that, so updateUser receives the entity as it stands once authorize has
     * run.
     */
    override fun logIn(email: String, password: String): Flowable<Resource<Any>> {
        return authorizationValidationService.validateForm(email, password)
            .andThen(authorizationRepository.authorize(email, password))
            .flatMapEmptyOnSuccess {
                reauthorizationService.handle(authorizationRepository.getAuthInfo().flatMap {
                    when (it) {
                        is Resource.Loading -> Loading<Void>().toFlowable()
                        is Resource.Failure -> Failure<Void>(it.exception).toFlowable()
                        is Resource.Success -> {
                            if (it.data == null) {
                                Failure<Void>(
                                    InternalException(
                                        "${AuthorityDataEntity::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                            } else {
                                // Success re-emits user.data; since this whole stage sits inside
                                // reauthorizationService.handle, that handling also covers the
                                // update.
                                userRepository.updateUser(it.data!!)
                                    .flatMap { user ->
                                        when (user) {
                                            is Resource.Loading -> Loading<Boolean>().toFlowable()
                                            is Resource.Success -> Success(user.data).toFlowable()
                                            is Resource.Failure -> {
                                                // Auth errors are passed on as they are; other errors log the user out first
                                                if (user.exception is MTException.TokenExpiredException ||
                                                    user.exception == MTException.UserNotAuthorizedException
                                                ) {
                                                    // TokenExpiredException is matched by type but
                                                    // UserNotAuthorizedException by equality, so the
                                                    // latter matches only that exact object or an equal
                                                    // one.
                                                    Failure<Boolean>(user.exception).toFlowable()
                                                } else {
                                                    // For other errors logOut runs first and the
                                                    // original update exception is emitted from the
                                                    // stage that follows it.
                                                    logOutService.logOut()
                                                        .flatMapEmptyOnSuccess {
                                                            Failure<Boolean>(user.exception)
                                                                .toFlowable()
                                                        }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                })
            }
    }

    /**
     * Repeats the second stage of logIn after posting the code: the same null check, updateUser
     * call and error rule, including log-out on non-auth failures.
     */
    override fun postAuthorizationCode(email: String, code: String): Flowable<Resource<Any>> {
        return authorizationRepository.postAuthorizationCode(email, code)
            .flatMapEmptyOnSuccess {
                reauthorizationService.handle(authorizationRepository.getAuthInfo().flatMap {
                    when (it) {
                        is Resource.Loading -> Loading<Void>().toFlowable()
                        is Resource.Failure -> Failure<Void>(it.exception).toFlowable()
                        is Resource.Success -> {
                            if (it.data == null) {
                                Failure<Void>(
                                    InternalException(
                                        "${AuthorityDataEntity::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()
                            } else {
                                userRepository.updateUser(it.data!!)
                                    .flatMap { user ->
                                        when (user) {
                                            is Resource.Loading -> Loading<Boolean>().toFlowable()
                                            is Resource.Success -> Success(user.data).toFlowable()
                                            is Resource.Failure -> {
                                                // Auth errors are passed on as they are; other errors log the user out first
                                                if (user.exception is MTException.TokenExpiredException ||
                                                    user.exception == MTException.UserNotAuthorizedException
                                                ) {
                                                    Failure<Boolean>(user.exception).toFlowable()
                                                } else {
                                                    logOutService.logOut()
                                                        .flatMapEmptyOnSuccess {
                                                            Failure<Boolean>(user.exception)
                                                                .toFlowable()
                                                        }
                                                }
                                            }
                                        }
                                    }
                            }
                        }
                    }
                })
            }
    }

    override fun putPasswordWithConfirmation(code: String, password: String): Flowable<Resource<Void>> {
        // As in getAuthorizationCode, a failed auth lookup still sends the request, with a null token.
        return reauthorizationService.handle(authorizationRepository.getAuthInfo())
            .flatMap {
                // Code and password go through unchanged; the branches differ only in the token
                // argument.
                when (it) {
                    is Resource.Loading -> Loading<Void>().toFlowable()
                    is Resource.Success -> authorizationRepository.putUsersMePasswordWithConfirmation(it.data?.token, code, password)
                    is Resource.Failure -> authorizationRepository.putUsersMePasswordWithConfirmation(null, code, password)
                }
            }
    }

    /**
     * Same pattern with only the token: a Success with null data also sends a null token, just
     * like a Failure.
     */
    override fun putPasswordConfirmation(): Flowable<Resource<Void>> {
        return reauthorizationService.handle(authorizationRepository.getAuthInfo())
            .flatMap {
                when (it) {
                    is Resource.Loading -> Loading<Void>().toFlowable()
                    is Resource.Success -> authorizationRepository.putUsersMePasswordConfirmation(it.data?.token)
                    is Resource.Failure -> authorizationRepository.putUsersMePasswordConfirmation(null)
                }
            }
    }

    /**
     * Delegates to the validation service with no repository access or reauthorization.
     */
    override fun validateEmail(email: String): Flowable<Resource<Boolean>> {
        return authorizationValidationService.validateEmail(email)
    }
}
