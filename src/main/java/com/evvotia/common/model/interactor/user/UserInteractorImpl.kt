/*
 * Exposes the signed-in user's profile and account actions as RxJava Flowables of Resource values,
 * built from the user and authorization repositories and the validation services. Reads take
 * repository data through UserMapper, into domain form and optionally on to UI form. Writes first
 * chain validation with andThen, then fetch auth info, and call the repository only when both
 * stages give a Success with non-null data; the auth-dependent part is wrapped in
 * reauthorizationService.handle. Loading and Failure from each stage are re-created as new
 * Resource values of the stage's own type, and a Success with null data becomes a Failure carrying
 * an InternalException that names the missing type.
 */
package com.evvotia.common.model.interactor.user

import com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
import com.evvotia.common.entity.user.domain.UserDomainEntity
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.interactor.common.PasswordValidationService
import com.evvotia.common.model.interactor.common.ReauthorizationService
import com.evvotia.common.model.interactor.common.ValidationErrorSource
import com.evvotia.common.model.mapper.user.UserMapper
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.user.UserRepository
import com.evvotia.common.mvp.common.andThen
import com.evvotia.common.mvp.common.flatMapEmptyOnSuccess
import com.evvotia.common.mvp.common.log
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.mvp.common.toNothing

import io.reactivex.Flowable

/**
 * Holds only constructor-injected collaborators and no mutable state, so every method builds a new
 * stream on each call.
 */
class UserInteractorImpl(
    private val userRepository: UserRepository,
    private val authorizationRepository: AuthorizationRepository,
    private val userValidationService: UserValidationService,
    private val passwordValidationService: PasswordValidationService,
    private val reauthorizationService: ReauthorizationService,
    private val userLogOutService: UserLogOutService,
) : UserInteractor {

    /**
     * Reads the stored user with getUser and applies UserMapper twice, first data to domain and
     * then domain to UI, so callers never see the data-layer entity.
     */
    override fun getMeInfo(): Flowable<Resource<UserUIEntity?>> =
        userRepository.getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
            .mapOnSuccess(UserMapper::mapFromDomainToUI)

    /**
     * Same mapping as getMeInfo, but the source is getUserLiveData. The return type is inferred
     * from the mapOnSuccess chain, so it must stay compatible with the UserInteractor declaration
     * whenever UserMapper changes.
     */
    override fun getMeInfoLiveData() = userRepository.getUserLiveData()
        .mapOnSuccess(UserMapper::mapFromDataToDomain)
        .mapOnSuccess(UserMapper::mapFromDomainToUI)

    /**
     * Stops after the data-to-domain mapping for callers that need domain fields rather than UI
     * fields.
     */
    override fun getMeInfoDomainEntity(): Flowable<Resource<UserDomainEntity?>> =
        userRepository.getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)

    /**
     * Domain-level counterpart of getMeInfoLiveData. It reads getUserLiveData instead of getUser.
     */
    override fun getMeInfoDomainEntityLiveData(): Flowable<Resource<UserDomainEntity?>> =
        userRepository.getUserLiveData()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)

    /**
     * Validates first, last and middle name, then phone, in that order through andThen. The
     * flatMap then turns the validation result into either an early Loading or Failure, or the
     * authorized repository write.
     */
    override fun putMeInfo(userDomainEntity: UserDomainEntity): Flowable<Resource<Any>> =
        userValidationService.validateFirstName(userDomainEntity.firstName)
            .andThen(userValidationService.validateLastName(userDomainEntity.lastName))
            .andThen(userValidationService.validateMiddleName(userDomainEntity.middleName))
            .andThen(userValidationService.validatePhone(userDomainEntity.phone))
            .flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Void>(res.exception).toFlowable()
                    is Resource.Success ->
                        if (res.data == null) {
                            // A Success without a payload becomes an internal failure.
                            // Boolean::class.java is Kotlin's primitive class, so the message
                            // reads "boolean is null".
                            Resource.Failure<Void>(
                                MTException.InternalException(
                                    "${Boolean::class.java.canonicalName} is null"
                                )
                            ).toFlowable()
                        } else {
                            // Auth info is fetched only after validation succeeds. Each emission
                            // of getAuthInfo is mapped by flatMap to its own inner stream, and the
                            // whole auth-dependent chain goes to reauthorizationService.handle.
                            reauthorizationService.handle(
                                authorizationRepository.getAuthInfo()
                                    .flatMap { authRes ->
                                        when (authRes) {
                                            is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<Void>(authRes.exception).toFlowable()
                                            is Resource.Success ->
                                                if (authRes.data == null) {
                                                    // The message uses the full canonical name,
                                                    // "com.evvotia.common.entity.authorize.data.room.AuthorityDataEntity
                                                    // is null". In the other branch, putUser receives
                                                    // the whole auth entity along with the user mapped
                                                    // back to data form.
                                                    Resource.Failure<Void>(
                                                        MTException.InternalException(
                                                            "${AuthorityDataEntity::class.java.canonicalName} is null"
                                                        )
                                                    ).toFlowable()
                                                } else
                                                    userRepository.putUser(
                                                        UserMapper.mapFromDomainToData(userDomainEntity),
                                                        authRes.data
                                                    )
                                        }
                                    }
                            )
                        }
                }
            }

    /**
     * Skips validation entirely. It fetches auth info and asks the repository to refresh the user
     * with it, and tags the result with log("updateMeInfo").
     */
    override fun updateMeInfo(): Flowable<Resource<Any>> =
        reauthorizationService.handle(
            authorizationRepository.getAuthInfo()
                .flatMap { res ->
                    when (res) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Failure -> Resource.Failure<Void>(res.exception).toFlowable()
                        is Resource.Success ->
                            if (res.data == null) {
                                // Same null-auth guard as putMeInfo, producing a Failure with the
                                // AuthorityDataEntity name.
                                Resource.Failure<Void>(
                                    MTException.InternalException(
                                        "${AuthorityDataEntity::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()

                            } else
                                userRepository.updateUser(res.data)
                                    .log("updateMeInfo")
                    }
                }
        )

    /**
     * Checks run in a fixed order: current password, new password, new differs from current,
     * confirmation, confirmation equals new. useRegex is false only for the current
     * password, and each error is tied to the field it names.
     */
    override fun changePassword(
        currentPassword: String, newPassword: String, newConfirmPassword: String
    ): Flowable<Resource<Void>> =
        passwordValidationService.validatePasswordFlow(
            password = currentPassword,
            source = ValidationErrorSource.ChangePassword.Field.OldPassword,
            useRegex = false
        )
            .andThen(
                passwordValidationService.validatePasswordFlow(
                    newPassword, ValidationErrorSource.ChangePassword.Field.NewPassword
                )
            )
            .andThen(
                passwordValidationService.checkNotEquality(
                    currentPassword, newPassword, ValidationErrorSource.ChangePassword.Field.NewPassword
                )
            )
            .andThen(
                passwordValidationService.validatePasswordFlow(
                    newConfirmPassword, ValidationErrorSource.ChangePassword.Field.ConfirmPassword
                )
            )
            .andThen(
                passwordValidationService.checkEquality(
                    newPassword, newConfirmPassword,
                    source = ValidationErrorSource.ChangePassword.Field.ConfirmPassword
                )
            )
            .flatMap { res ->
                when (res) {
                    is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                    is Resource.Failure -> Resource.Failure<Void>(res.exception).toFlowable()
                    is Resource.Success ->
                        if (res.data == null) {
                            // Guards the validation payload the same way as putMeInfo: a null
                            // Success yields "boolean is null" and does not reach the auth step.
                            Resource.Failure<Void>(
                                MTException.InternalException(
                                    "${Boolean::class.java.canonicalName} is null"
                                )
                            ).toFlowable()
                        } else {
                            // Only the current and new passwords go to the repository together
                            // with the auth data. The confirmation value is used solely by the
                            // local equality check above.
                            reauthorizationService.handle(
                                authorizationRepository.getAuthInfo()
                                    .flatMap { authRes ->
                                        when (authRes) {
                                            is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                                            is Resource.Failure -> Resource.Failure<Void>(authRes.exception).toFlowable()
                                            is Resource.Success ->
                                                if (authRes.data == null) {
                                                    // A missing auth entity ends the flow as a Failure
                                                    // before userRepository.changePassword is called.
                                                    Resource.Failure<Void>(
                                                        MTException.InternalException(
                                                            "${AuthorityDataEntity::class.java.canonicalName} is null"
                                                        )
                                                    ).toFlowable()
                                                } else
                                                    userRepository.changePassword(
                                                        currentPassword, newPassword, authRes.data
                                                    )
                                        }
                                    }
                            )
                        }
                }
            }

    /**
     * Needs auth info but runs no local validation on fullName, email or phone. They are forwarded
     * unchanged to the repository.
     */
    override fun deletePersonalData(
        fullName: String, email: String, phone: String
    ): Flowable<Resource<Any>> =
        reauthorizationService.handle(
            authorizationRepository.getAuthInfo()
                .flatMap { res ->
                    when (res) {
                        is Resource.Loading -> Resource.Loading<Void>().toFlowable()
                        is Resource.Failure -> Resource.Failure<Void>(res.exception).toFlowable()
                        is Resource.Success ->
                            if (res.data == null) {
                                // Null-auth guard shared with the other authorized calls.
                                Resource.Failure<Void>(
                                    MTException.InternalException(
                                        "${AuthorityDataEntity::class.java.canonicalName} is null"
                                    )
                                ).toFlowable()

                            } else
                                userRepository.deletePersonalData(
                                    res.data.token,
                                    fullName, email, phone
                                ).log("deletePersonalData")
                                    .flatMapEmptyOnSuccess {
                                        // Once deletion succeeds, flatMapEmptyOnSuccess chains
                                        // this class's own logOut. toNothing adapts its
                                        // Resource<Void> to the Resource<Any> this stream emits,
                                        // so deletion and logout form one sequence for the
                                        // subscriber.
                                        logOut().toNothing()
                                    }
                    }
                }
        )

    /**
     * Does one read through getUser, with no auth step or validation. It emits true when the given
     * entity differs from the stored one under UserDomainEntity's equals.
     */
    override fun isUserChanged(userDomainEntity: UserDomainEntity): Flowable<Resource<Boolean>> =
        userRepository.getUser()
            .mapOnSuccess(UserMapper::mapFromDataToDomain)
            .mapOnSuccess { userDomainEntity != it }

    /**
     * Delegates to userLogOutService. deletePersonalData reaches it through this method.
     */
    override fun logOut(): Flowable<Resource<Void>> = userLogOutService.logOut()

}
