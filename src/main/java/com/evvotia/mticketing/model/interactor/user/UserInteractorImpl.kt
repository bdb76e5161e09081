/*
 * Provides the current user's profile and the account actions built on it (password change,
 * profile save, refresh, personal-data deletion, log-out) as `Flowable` streams of `Resource`.
 * Reads take the stored user from `UserRepository` and map it with `UserMapper` from data to
 * domain and, where needed, to UI entities. Write actions follow one path: optional input
 * validation chained with `andThen`, then `AuthorizationRepository.getAuthInfo()`, then the
 * repository call that needs the auth data. That auth-and-request stream is passed through
 * `ReauthorizationService.handle`. The class keeps no state of its own, so each call builds a new
 * stream.
 */
package com.evvotia.mticketing.model.interactor.user

import com.evvotia.mticketing.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.mticketing.entity.user.domain.UserDomainEntity
import com.evvotia.mticketing.entity.user.ui.UserUIEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService
import com.evvotia.mticketing.model.interactor.common.ValidationErrorSource
import com.evvotia.mticketing.model.mapper.user.UserMapper
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository
import com.evvotia.mticketing.model.repository.user.UserRepository
import com.evvotia.mticketing.view.mvp.common.andThen
import com.evvotia.mticketing.view.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.mticketing.view.mvp.common.log
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import com.evvotia.mticketing.view.mvp.common.toNothing

import io.reactivex.Flowable

/**
 * All collaborators are injected through the constructor, and `UserInteractor` callers see only
 * the streams built here.
 */
class UserInteractorImpl(
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val userValidationService: UserValidationService,
    private val passwordValidationService: PasswordValidationService,
    private val reauthorizationService: ReauthorizationService,
    private val userLogOutService: UserLogOutService
) : UserInteractor {

    /**
     * Reads through `getUser()` and maps through two stages, data to domain and then domain to UI,
     * each applied with `mapOnSuccess`.
     */
    override fun getMeInfo(): Flowable<Resource<UserUIEntity?>> {
        return userRepository
            .getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
            .mapOnSuccess(UserMapper::mapFromDomainToUI)
    }

    /**
     * Same source as `getMeInfoLiveData` but stops at the domain entity, for callers that need the
     * fields before UI mapping.
     */
    override fun getMeInfoDomainEntityLiveData(): Flowable<Resource<UserDomainEntity?>> {

        return userRepository
            .getUserLiveData()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
    }

    /**
     * Domain-level counterpart of `getMeInfo`, built on `getUser()` rather than
     * `getUserLiveData()`.
     */
    override fun getMeInfoDomainEntity(): Flowable<Resource<UserDomainEntity?>> {
        return userRepository
            .getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
    }

    /**
     * Same two-stage mapping as `getMeInfo`, but sourced from `getUserLiveData()`.
     */
    override fun getMeInfoLiveData(): Flowable<Resource<UserUIEntity?>> {

        return userRepository
            .getUserLiveData()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
            .mapOnSuccess(UserMapper::mapFromDomainToUI)
    }

    /**
     * The five checks run in a fixed order: the current password is checked with `showEmptyError =
     * false`, then the new password, then that the new password differs from the current one, then
     * the confirmation, then that the confirmation matches. Each error carries the
     * `ValidationErrorSource` field it belongs to, so a mismatch is reported on `ConfirmPassword`
     * and a reused password on `NewPassword`.
     */
    override fun changePassword(
        currentPassword: String,
        newPassword: String,
        newConfirmPassword: String
    ): Flowable<Resource<Void?>> {
        // `Loading` and `Failure` from validation are re-emitted as fresh `Resource` values so
        // that they fit the `Resource<Void?>` result type; only `Success` reaches the network
        // step.
        return passwordValidationService
            .validatePasswordFlow(
                password = currentPassword,
                field = ValidationErrorSource.ChangePassword.Field.OldPassword,
                showEmptyError = false
            )
            .andThen(
                passwordValidationService
                    .validatePasswordFlow(
                        password = newPassword,
                        field = ValidationErrorSource.ChangePassword.Field.NewPassword
                    )
            )
            .andThen(
                passwordValidationService
                    .checkNotEquality(
                        oldPassword = currentPassword,
                        newPassword = newPassword,
                        field = ValidationErrorSource.ChangePassword.Field.NewPassword
                    )
            )
            .andThen(
                passwordValidationService
                    .validatePasswordFlow(
                        password = newConfirmPassword,
                        field = ValidationErrorSource.ChangePassword.Field.ConfirmPassword
                    )
            )
            .andThen(
                passwordValidationService
                    .checkEquality(
                        newPassword = newPassword,
                        newConfirmPassword = newConfirmPassword,
                        field = ValidationErrorSource.ChangePassword.Field.ConfirmPassword
                    )
            )
            .flatMap { validationResult ->
                when (validationResult) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Failure -> Resource.Failure(validationResult.exception).toFlowable()
                    is Resource.Success -> {
                        // A `Success` whose data is null ends as an `InternalException` whose
                        // message names `java.lang.Boolean` (the canonical name of Boolean's
                        // object type).
                        validationResult.data?.let {
                            // Only this auth lookup and the request are wrapped by
                            // `reauthorizationService.handle`, not the validation before it.
                            // Validation errors therefore go straight to the caller.
                            authorizationRepository.getAuthInfo().flatMap { authInfo ->
                                when (authInfo) {
                                    is Resource.Loading -> Resource.Loading().toFlowable()
                                    is Resource.Failure -> Resource.Failure(authInfo.exception).toFlowable()
                                    is Resource.Success -> {
                                        // A `Success` carrying null auth data becomes an
                                        // `InternalException` naming the canonical name of
                                        // `AuthorityDataEntity`, instead of calling the
                                        // repository.
                                        authInfo.data?.let {
                                            // The current password is sent along with the new one,
                                            // so the repository receives both as well as the auth
                                            // data.
                                            userRepository.changePassword(
                                                currentPassword = currentPassword,
                                                newPassword = newPassword,
                                                authData = it
                                            )
                                        } ?: Resource.Failure(
                                            MTException.InternalException(
                                                "${AuthorityDataEntity::class.java.canonicalName} is null"
                                            )
                                        ).toFlowable()
                                    }
                                }
                            }.let { reauthorizationService.handle(it) }
                        } ?: Resource.Failure(
                            MTException.InternalException(
                                "${Boolean::class.javaObjectType.canonicalName} is null"
                            )
                        ).toFlowable()
                    }
                }
            }
    }

    /**
     * Maps the stored user to a domain entity and compares it with the given one using `!=`, which
     * calls `equals`. If the two are equal it emits `Success(false)`; any difference emits
     * `Success(true)`.
     */
    override fun isUserChanged(userDomainEntity: UserDomainEntity): Flowable<Resource<Boolean>> {
        return userRepository
            .getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
            .mapOnSuccess { databaseUser ->
                userDomainEntity != databaseUser
            }
    }

    /**
     * Delegates completely to `UserLogOutService`. `deletePersonalData` reuses this method after a
     * successful deletion.
     */
    override fun logOut(): Flowable<Resource<Void?>> {
        return userLogOutService.logOut()
    }

    /**
     * Validates first, last and middle name, then phone, in that order, before any network call.
     * The domain entity is mapped back to a data entity only after auth data is present.
     */
    override fun putMeInfo(userDomainEntity: UserDomainEntity): Flowable<Resource<*>?> {
        return userValidationService
            .validateFirstName(userDomainEntity.firstName)
            .andThen(userValidationService.validateLastName(userDomainEntity.lastName))
            .andThen(userValidationService.validateMiddleName(userDomainEntity.middleName))
            .andThen(userValidationService.validatePhone(userDomainEntity.phone))
            .flatMap { validationResult ->
                when (validationResult) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Failure -> Resource.Failure(validationResult.exception).toFlowable()
                    is Resource.Success -> {
                        // Uses the same null-data guard and the same `Loading`/`Failure`
                        // re-emission as `changePassword`.
                        validationResult.data?.let {
                            authorizationRepository.getAuthInfo().flatMap { authInfo ->
                                when (authInfo) {
                                    is Resource.Loading -> Resource.Loading().toFlowable()
                                    is Resource.Failure -> Resource.Failure(authInfo.exception).toFlowable()
                                    is Resource.Success -> {
                                        authInfo.data?.let {
                                            // The result type is `Resource<*>?` because the
                                            // repository's result is passed through without being
                                            // remapped.
                                            userRepository.putUser(UserMapper.mapFromDomainToData(userDomainEntity), it)
                                        } ?: Resource.Failure(
                                            MTException.InternalException(
                                                "${AuthorityDataEntity::class.java.canonicalName} is null"
                                            )
                                        ).toFlowable()
                                    }
                                }
                            }.let { reauthorizationService.handle(it) }
                        } ?: Resource.Failure(
                            MTException.InternalException(
                                "${Boolean::class.javaObjectType.canonicalName} is null"
                            )
                        ).toFlowable()
                    }
                }
            }
    }

    /**
     * Refreshes the user from the server with no validation step. Missing auth data takes the same
     * `InternalException` path as the other write actions.
     */
    override fun updateMeInfo(): Flowable<Resource<*>?> {
        return authorizationRepository.getAuthInfo().flatMap { authInfo ->
            when (authInfo) {
                is Resource.Loading -> Resource.Loading().toFlowable()
                is Resource.Failure -> Resource.Failure(authInfo.exception).toFlowable()
                is Resource.Success -> {
                    authInfo.data?.let {
                        // The `log` call is tagged `"updateMeInfo"` so this stream can be told
                        // apart in the logs.
                        userRepository.updateUser(authData = it).log<Any>("updateMeInfo")
                    } ?: Resource.Failure(
                        MTException.InternalException(
                            "${AuthorityDataEntity::class.java.canonicalName} is null"
                        )
                    ).toFlowable()
                }
            }
        }.let {
            reauthorizationService.handle(it)
        }
    }

    /**
     * `fullName`, `email` and `phone` are passed through as given, without validation.
     */
    override fun deletePersonalData(fullName: String, email: String, phone: String): Flowable<Resource<*>?> {
        return authorizationRepository.getAuthInfo().flatMap { authInfo ->
            when (authInfo) {
                is Resource.Loading -> Resource.Loading().toFlowable()
                is Resource.Failure -> Resource.Failure(authInfo.exception).toFlowable()
                is Resource.Success -> {
                    authInfo.data?.let {
                        // Only the `token` from the auth data is used here, while the other write
                        // actions pass the whole auth entity.
                        userRepository.deletePersonalData(
                            token = it.token,
                            fullName = fullName,
                            email = email,
                            phone = phone
                        ).log<Any>("deletePersonalData")
                            .flatMapEmptyOnSuccess {
                                // After the data is deleted the user is logged out
                                logOut().toNothing()
                            }
                    } ?: Resource.Failure(
                        MTException.InternalException(
                            "${AuthorityDataEntity::class.java.canonicalName} is null"
                        )
                    ).toFlowable()
                }
            }
        }.let {
            // The wrapped stream also contains the chained log-out, so
            // `reauthorizationService.handle` covers both the deletion request and the log-out
            // that follows it.
            reauthorizationService.handle(it)
        }
    }
}
