/*
 * Implements the advice operations by passing listing, marking and refreshing straight to
 * AdviceRepository, and builds the random pick itself. getRandomAdvice first reads the
 * advice-enabled flag from PreferenceRepository and, only when that flag is true, loads the advice
 * list and picks one entry. At each stage, Loading and Failure are re-emitted typed for the
 * result, and a null payload becomes an InternalException failure. Subscribers therefore see one
 * Resource stream.
 */
package com.evvotia.common.model.interactor.advice

import com.evvotia.common.domain.models.fromhessiantorefactor.AdditionalData
import com.evvotia.common.entity.advice.domain.AdviceDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.advice.AdviceRepository
import com.evvotia.common.model.repository.preference.PreferenceRepository
import io.reactivex.Flowable

class AdviceInteractorImpl(
    private val adviceRepository: AdviceRepository,
    private val additionalDataRepository: AdditionalDataRepository,
    private val preferenceRepository: PreferenceRepository
) : AdviceInteractor {

    /**
     * Each read asks AdditionalDataRepository again; the value is not cached here.
     */
    private val data: AdditionalData
        get() = additionalDataRepository.getAdditionalData()

    override fun getAdvices(
        isFromCache: Boolean,
        strategy: RoomObserveStrategy
    ): Flowable<Resource<ArrayList<AdviceDomainEntity>>> {
        return adviceRepository.getAdvices(isFromCache, strategy)
    }

    /**
     * Emits Success(null) when advices are disabled or none exist, so null means "nothing to
     * show", not an error.
     */
    override fun getRandomAdvice(): Flowable<Resource<AdviceDomainEntity?>> {

        return preferenceRepository.isAdviceEnabled().flatMap {
            when (it) {
                is Resource.Loading -> Resource.Loading<AdviceDomainEntity?>().toFlowable()
                is Resource.Failure -> Resource.Failure<AdviceDomainEntity?>(it.exception).toFlowable()
                is Resource.Success -> {
                    // A Success carrying no data is turned into an internal error naming the
                    // missing Boolean type.
                    val isAdviceEnabled = it.data ?: return@flatMap Resource.Failure<AdviceDomainEntity?>(
                        MTException.InternalException(Boolean::class.java.canonicalName + " is null")
                    ).toFlowable()
                    if (isAdviceEnabled.not()) return@flatMap Resource.Success(null).toFlowable()
                    // flatMap merges the inner streams, so each emission from the preference
                    // stream starts a new list lookup, and their results reach the same output.
                    adviceRepository.getAdvices(false, RoomObserveStrategy.SINGLE).flatMap flatMap@{ list ->
                        when (list) {
                            is Resource.Loading -> Resource.Loading<AdviceDomainEntity?>().toFlowable()
                            is Resource.Failure -> Resource.Failure<AdviceDomainEntity?>(list.exception).toFlowable()
                            is Resource.Success -> {
                                val advices = list.data ?: return@flatMap Resource.Failure<AdviceDomainEntity?>(
                                    MTException.InternalException(ArrayList::class.java.canonicalName + " is null")
                                ).toFlowable()
                                if (advices.isEmpty()) return@flatMap Resource.Success(null).toFlowable()
                                // Example: with isShown flags true, false, false, only the last
                                // two advices can be picked; if all three were shown, any of the
                                // three could be.
                                val notShownAdvices: List<AdviceDomainEntity> =
                                    advices.filterNot { advice -> advice.isShown }
                                // Prefer advices not shown yet; fall back to any advice
                                val randomAdvice: AdviceDomainEntity = if (notShownAdvices.isEmpty()) {
                                    advices.forEach { advice -> "ALL ${advice.id}" }
                                    // The empty list already returned above, so random() always
                                    // has an element to pick from.
                                    advices.random()
                                } else {
                                    notShownAdvices.forEach { advice -> "NOT_SHOWN ${advice.id}" }
                                    notShownAdvices.random()
                                }
                                "RANDOM_NUMBER IS ${randomAdvice.id}"
                                // Picking does not mark the advice as shown; that only happens
                                // through setAdviceShown.
                                Resource.Success(randomAdvice).toFlowable()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain delegation, as is updateAdvices, which passes isForce to the repository unchanged.
     */
    override fun setAdviceShown(id: Long): Flowable<Resource<out Any?>> {
        return adviceRepository.setAdviceShown(id)
    }

    override fun updateAdvices(isForce: Boolean): Flowable<Resource<out Any?>> {
        return adviceRepository.updateAdvices(isForce)
    }

}
