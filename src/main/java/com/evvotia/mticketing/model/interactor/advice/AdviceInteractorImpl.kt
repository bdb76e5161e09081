/*
 * Serves advice by passing reads, marking and refreshing to AdviceRepository, and picks a random
 * advice by chaining two streams. The advice-enabled preference is checked first. Its Loading and
 * Failure pass straight through, a false value ends in Success with null data, and only true goes
 * on to read the advice list. From that list, advices not yet shown are picked first, and if every
 * advice has been shown, any advice may be picked. Callers therefore get Success(null) both when
 * advice is turned off and when there are no advices.
 */
package com.evvotia.mticketing.model.interactor.advice

import com.evvotia.mticketing.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.mticketing.entity.advice.domain.AdviceDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.advice.AdviceRepository
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import io.reactivex.Flowable

class AdviceInteractorImpl(
    private val adviceRepository: AdviceRepository,
    private val additionalDataRepository: AdditionalDataRepository,
    private val preferenceRepository: PreferenceRepository
) : AdviceInteractor {

    private fun data(): AdditionalData = additionalDataRepository.getAdditionalData()

    override fun getAdvices(
        isFromCache: Boolean,
        strategy: RoomObserveStrategy
    ): Flowable<Resource<ArrayList<AdviceDomainEntity>>> {
        return adviceRepository.getAdvices(isFromCache, strategy)
    }

    /**
     * Each preference emission is flatMapped, so a later change of the setting starts a new read
     * of the list and a new pick.
     */
    override fun getRandomAdvice(): Flowable<Resource<AdviceDomainEntity>> {
        return preferenceRepository.isAdviceEnabled()
            .flatMap { isEnable ->
                when (isEnable) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Failure -> Resource.Failure(isEnable.exception).toFlowable()
                    is Resource.Success -> {
                        // A true value falls through to the list read, while a null value is
                        // reported as an InternalException naming java.lang.Boolean.
                        if (isEnable.data != null) {
                            if (!isEnable.data) {
                                return@flatMap Resource.Success(null).toFlowable()
                            }
                        } else {
                            return@flatMap Resource.Failure(
                                MTException.InternalException(
                                    Boolean::class.javaObjectType.canonicalName + " is null"
                                )
                            ).toFlowable()
                        }

                        // This read is always made with isFromCache false and
                        // RoomObserveStrategy.SINGLE, whatever the caller used elsewhere.
                        adviceRepository
                            .getAdvices(false, RoomObserveStrategy.SINGLE)
                            .flatMap { adviceList ->
                                when (adviceList) {
                                    is Resource.Loading -> Resource.Loading().toFlowable()
                                    is Resource.Failure -> Resource.Failure(adviceList.exception)
                                        .toFlowable()
                                    is Resource.Success -> {
                                        if (adviceList.data != null) {
                                            // If the list is empty, Success(null) is returned
                                            // here, so both random() calls below always get a
                                            // non-empty list and cannot throw.
                                            if (adviceList.data.isEmpty()) {
                                                Resource.Success(null).toFlowable()
                                            } else {
                                                // Example: ids 1 (shown), 2 and 3 (not shown) give
                                                // notShownAdvices [2, 3], so only 2 or 3 can be
                                                // picked. If all three are shown, any of 1, 2 or 3
                                                // can be picked.
                                                val notShownAdvices: ArrayList<AdviceDomainEntity> =
                                                    ArrayList()
                                                adviceList.data.forEach { advice ->
                                                    if (!advice.isShown) {
                                                        notShownAdvices.add(advice)
                                                    }
                                                }

                                                // Prefer advices that have not been shown yet
                                                val randomNumber =
                                                    if (notShownAdvices.isEmpty()) {
                                                        adviceList.data.forEach {
                                                            "ALL ${it.id}"
                                                        }
                                                        adviceList.data.random()
                                                    } else {
                                                        notShownAdvices.forEach {
                                                            "NOT_SHOWN ${it.id}"
                                                        }
                                                        notShownAdvices.random()
                                                    }

                                                "RANDOM_NUMBER IS ${randomNumber.id}"
                                                Resource.Success(randomNumber).toFlowable()
                                            }
                                        } else {
                                            // A Success that carries a null list is turned into a
                                            // Failure whose InternalException names
                                            // java.util.ArrayList.
                                            return@flatMap Resource.Failure(
                                                MTException.InternalException(
                                                    ArrayList::class.java.canonicalName + " is null"
                                                )
                                            ).toFlowable()
                                        }
                                    }
                                }
                            }
                    }
                }
            }
    }

    /**
     * Both remaining operations return the repository's stream directly and add no handling of
     * their own.
     */
    override fun setAdviceShown(id: Long): Flowable<Resource<*>> =
        adviceRepository.setAdviceShown(id)

    override fun updateAdvices(isForce: Boolean): Flowable<Resource<*>> =
        adviceRepository.updateAdvices(isForce)
}
