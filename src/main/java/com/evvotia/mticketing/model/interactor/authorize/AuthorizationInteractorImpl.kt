/*
 * Coordinates sign-in, code confirmation, password changes and authorization checks by chaining
 * RxJava Flowable streams of Resource values from the authorization and user repositories. Most
 * operations read the stored authority data through getAuthorizationInfo and map each emitted
 * Loading, Success or Failure state branch by branch, passing Loading through unchanged. After a
 * login or a posted code, that data is sent to the user repository to refresh the user, and the
 * whole fetch-user chain is wrapped by the reauthorization service. Token-based requests take the
 * token from the same stored data and fall back to a null token when it cannot be read.
 */
package com.evvotia.mticketing.model.interactor.authorize

import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.user.UserLogOutService
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.user.UserRepository
import com.evvotia.mticketing.view.mvp.common.andThen
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.mticketing.view.mvp.common.log

import io.reactivex.Flowable

/**
 * Holds no mutable state of its own; every result is built from the injected repositories and
 * services, so the outcome of each call depends on what the authorization repository has stored at
 * subscription time.
 */
class AuthorizationInteractorImpl(
    private val authorizationRepository: AuthorizationRepository,
    private val authorizationValidationService: AuthorizationValidationService,
    private val userRepository: UserRepository,
    private val reauthorizationService: ReauthorizationService,
    private val logOutService: UserLogOutService
) : AuthorizationInteractor {

    /**
     * Builds the result as validation plus authorization, then, only once that succeeds, a
     * fetch-user chain that reads the authority data and calls updateUser with it.
     */
    override fun logIn(email: String, password: String): Flowable<Resource<*>> {
        // order: form validation -> authorize -> fetchUser
        val authorizationStep = authorizationRepository
            .authorize(email, password)
        return andThen(authorizationValidationService.validateForm(email, password),
            authorizationStep)
            .flatMapEmptyOnSuccess {
                // Built inside the success callback, so the authority data is read only after the
                // authorization step has finished successfully.
                val fetchUserStep = getAuthorizationInfo()
                    .flatMap { authInfoResource ->
                        when (authInfoResource) {
                            is Resource.Loading -> toFlowable(Resource.Loading())
                            is Resource.Failure -> toFlowable(Resource.Failure(authInfoResource.exception))
                            is Resource.Success -> {
                                val authInfo = authInfoResource.data
                                if (authInfo == null) {
                                    // A Success carrying null data is turned into an internal
                                    // failure whose message is the entity's canonical class name
                                    // followed by " is null", i.e.
                                    // "com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
                                    // is null".
                                    toFlowable(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                                } else {
                                    userRepository.updateUser(authInfo).flatMap { resource ->
                                        when (resource) {
                                            is Resource.Loading -> toFlowable(Resource.Loading())
                                            is Resource.Success -> toFlowable(Resource.Success(resource.data))
                                            is Resource.Failure -> {
                                                val exception = resource.exception
                                                // Token expiry is matched by type and
                                                // UserNotAuthorizedException by equality with a
                                                // single instance; these two are emitted as-is
                                                // without clearing the session, while every other
                                                // update failure passes through logOut first.
                                                if (exception is MTException.TokenExpiredException ||
                                                    exception == MTException.UserNotAuthorizedException) {
                                                    toFlowable(Resource.Failure(exception))
                                                } else {
                                                    // any other failure signs the user out before reporting it
                                                    logOutService.logOut().flatMapEmptyOnSuccess {
                                                        toFlowable(Resource.Failure(exception))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                // The reauthorization service wraps the entire fetch-user chain, including the
                // log-out branch, not just the repository call.
                reauthorizationService.handle(fetchUserStep)
            }
    }

    /**
     * Mirrors the fetch-user part of logIn exactly, but starts from posting the confirmation code
     * and has no form validation step; a change to the fetch-user logic must be made in both
     * places.
     */
    override fun postAuthorizationCode(email: String, code: String): Flowable<Resource<*>> {
        // order: post code -> fetchUser
        val postCodeStep = authorizationRepository.postAuthorizationCode(email, code)
        return postCodeStep
            .flatMapEmptyOnSuccess {
                val fetchUserStep = getAuthorizationInfo()
                    .flatMap { authInfoResource ->
                        when (authInfoResource) {
                            is Resource.Loading -> toFlowable(Resource.Loading())
                            is Resource.Failure -> toFlowable(Resource.Failure(authInfoResource.exception))
                            is Resource.Success -> {
                                val authInfo = authInfoResource.data
                                if (authInfo == null) {
                                    toFlowable(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                                } else {
                                    userRepository.updateUser(authInfo).flatMap { resource ->
                                        when (resource) {
                                            is Resource.Loading -> toFlowable(Resource.Loading())
                                            is Resource.Success -> toFlowable(Resource.Success(resource.data))
                                            is Resource.Failure -> {
                                                val exception = resource.exception
                                                if (exception is MTException.TokenExpiredException ||
                                                    exception == MTException.UserNotAuthorizedException) {
                                                    toFlowable(Resource.Failure(exception))
                                                } else {
                                                    // any other failure signs the user out before reporting it
                                                    logOutService.logOut().flatMapEmptyOnSuccess {
                                                        toFlowable(Resource.Failure(exception))
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                reauthorizationService.handle(fetchUserStep)
            }
    }

    /**
     * Inverts the stored authorization flag: authorized true gives Success(false), meaning no
     * authorization is needed; false or a null flag gives Success(true). A Failure is not
     * propagated but also reported as Success(true), so any error shows the drawer as needing
     * authorization.
     */
    override fun checkAuthorizationNeededForDrawer(): Flowable<Resource<Boolean>> {
        val checkIsAuthorized = authorizationRepository.isAuthorized()
            .flatMap { isAuthorizedRes ->
                when (isAuthorizedRes) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Success -> {
                        if (isAuthorizedRes.data == true) toFlowable(Resource.Success(false))
                        else toFlowable(Resource.Success(true))
                    }
                    is Resource.Failure -> toFlowable(Resource.Success(true))
                }
            }
        return checkIsAuthorized
    }

    // Re-authorizes with the stored refresh token; a failed re-authorization yields false.
    private fun checkAuthorizationIsFresh(): Flowable<Resource<Boolean>> {
        // Emits Success(true) only when the authority data exists; it is re-read from the
        // repository after a successful re-authorization, not reused from the first read.
        val source = getAuthorizationInfo().flatMap {
            when (it) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                is Resource.Success -> {
                    if (it.data == null) {
                        toFlowable(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                    } else {
                        toFlowable(Resource.Success(true))
                    }
                }
            }
        }
        // Reads the stored data, sends its refresh token to reAuthorize, and on a successful reply
        // switches to source, so the final value reflects the data stored after re-authorization.
        val reAuthorize = getAuthorizationInfo().flatMap {
            when (it) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Failure -> toFlowable(Resource.Failure(it.exception))
                is Resource.Success -> {
                    val authInfo = it.data
                    if (authInfo == null) {
                        toFlowable(Resource.Failure(MTException.InternalException(AuthorityDataEntity::class.java.canonicalName + " is null")))
                    } else {
                        // The re-authorization stream is passed through log with a fixed tag
                        // before its states are mapped below.
                        log(authorizationRepository.reAuthorize(authInfo.refreshToken), "ReauthorizationService -> reAuthorize Observable")
                    }
                }
            }
        }.flatMap { reauthRes ->
            when (reauthRes) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Success -> source
                is Resource.Failure -> toFlowable(Resource.Success(false))
            }
        }

        return reAuthorize
    }

    /**
     * Delegates unchanged to the validation service.
     */
    override fun validateEmail(email: String): Flowable<Resource<Boolean>> {
        return authorizationValidationService.validateEmail(email)
    }

    /**
     * The authority data is read through the reauthorization service, then the token is taken from
     * it; a Success with null data yields a null token via the safe call, and a Failure still
     * sends the request with a null token rather than reporting the error.
     */
    override fun putPasswordWithConfirmation(
        code: String, password: String
    ): Flowable<Resource<Void?>> {
        return reauthorizationService.handle(getAuthorizationInfo()).flatMap {
            when (it) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Success -> authorizationRepository.putUsersMePasswordWithConfirmation(
                    it.data?.token, code, password
                )
                is Resource.Failure -> authorizationRepository.putUsersMePasswordWithConfirmation(
                    null, code, password
                )
            }
        }
    }

    /**
     * Same token lookup and null fallback as putPasswordWithConfirmation, but the request carries
     * only the token.
     */
    override fun putPasswordConfirmation(): Flowable<Resource<Void?>> {
        return reauthorizationService.handle(getAuthorizationInfo())
            .flatMap {
                when (it) {
                    is Resource.Loading -> toFlowable(Resource.Loading())
                    is Resource.Success -> authorizationRepository.putUsersMePasswordConfirmation(it.data?.token)
                    is Resource.Failure -> authorizationRepository.putUsersMePasswordConfirmation(null)
                }
            }
    }

    /**
     * Sends the email and both agreement flags with the stored token if one can be read, otherwise
     * with null, so a failed lookup does not stop the code request.
     */
    override fun getAuthorizationCode(
        email: String, agreementForAds: Boolean, agreementForBuying: Boolean
    ): Flowable<Resource<Void?>> {
        return reauthorizationService.handle(getAuthorizationInfo()).flatMap {
            when (it) {
                is Resource.Loading -> toFlowable(Resource.Loading())
                is Resource.Success -> authorizationRepository.getAuthorizationCode(
                    it.data?.token, email, agreementForAds, agreementForBuying
                )
                is Resource.Failure -> authorizationRepository.getAuthorizationCode(
                    null, email, agreementForAds, agreementForBuying
                )
            }
        }
    }

    /**
     * Single point of access to the stored authority data for every method here; each call returns
     * a new stream from the repository.
     */
    fun getAuthorizationInfo(): Flowable<Resource<AuthorityDataEntity?>> =
        authorizationRepository.getAuthInfo()
}
