/*
 * Turns promo-action streams from PromoActionsRepository into ordered lists. The three list
 * methods share one flatMap pattern: Loading and Failure are re-emitted with the list type, a
 * Success with null data becomes a Failure, and a Success with data is handed to sort. sort emits
 * Loading and then Success, so a repository Success with data reaches subscribers as a Loading
 * followed by a Success. getActionById returns the repository stream unchanged.
 */
package com.evvotia.common.model.interactor.promoactions

import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

class PromoActionsInteractorImpl(
        private val promoRepo: PromoActionsRepository,
        private val additionalDataRepository: AdditionalDataRepository,
        private val schedulersProvider: SchedulersProvider
) : PromoActionsInteractor {

    override fun getActionById(id: Long): Flowable<Resource<PromoActionDomainEntity>> = promoRepo.getActionById(id)

    override fun getCachedPromoActionsList(): Flowable<Resource<List<PromoActionDomainEntity>>> {
        // Uses cachedActions rather than updateActions, so no update is requested.
        return promoRepo.cachedActions().flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<List<PromoActionDomainEntity>>().toFlowable()
                is Resource.Failure -> Resource.Failure<List<PromoActionDomainEntity>>(resource.exception).toFlowable()
                is Resource.Success -> {
                    // Null data is reported as a Failure carrying an InternalException whose
                    // message names the List class, so it never reaches sort.
                    val list = resource.data ?: return@flatMap Resource.Failure<List<PromoActionDomainEntity>>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()
                    sort(list)
                }
            }
        }
    }

    override fun getCachedPromoActionsActiveList(): Flowable<Resource<List<PromoActionDomainEntity>>> {
        return promoRepo.cachedActions().flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<List<PromoActionDomainEntity>>().toFlowable()
                is Resource.Failure -> Resource.Failure<List<PromoActionDomainEntity>>(resource.exception).toFlowable()
                is Resource.Success -> {
                    val list = resource.data ?: return@flatMap Resource.Failure<List<PromoActionDomainEntity>>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()
                    // Keeps only actions whose active flag is exactly true, so null and false are
                    // both dropped.
                    val resultList = ArrayList<PromoActionDomainEntity>()
                    list.forEach {
                        if (it.active == true) resultList.add(it)
                    }
                    sort(resultList)
                }
            }
        }
    }

    /**
     * isForce goes to updateActions unchanged, and each result is then handled like the cached
     * lists.
     */
    override fun getSortedPromoActionsList(isForce: Boolean): Flowable<Resource<List<PromoActionDomainEntity>>> {
        return promoRepo.updateActions(isForce).flatMap { resource ->
            when (resource) {
                is Resource.Loading -> Resource.Loading<List<PromoActionDomainEntity>>().toFlowable()
                is Resource.Failure -> Resource.Failure<List<PromoActionDomainEntity>>(resource.exception).toFlowable()
                is Resource.Success -> {
                    val list = resource.data ?: return@flatMap Resource.Failure<List<PromoActionDomainEntity>>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()
                    sort(list)
                }
            }
        }
    }

    /**
     * Accepts null so callers can pass repository data directly.
     */
    override fun sort(list: List<PromoActionDomainEntity>?): Flowable<Resource<List<PromoActionDomainEntity>>> {
        return FlowableCreate<Resource<List<PromoActionDomainEntity>>> { emitter ->
            emitter.onNext(Resource.Loading())
            if (!list.isNullOrEmpty()) {
                // Order by sort value; inside each group of equal sort values, newest activeFrom first
                val sorted = list.sortedBy { it.sort }
                val sortedByDate = ArrayList<PromoActionDomainEntity>()
                // Holds the sort value of the group copied last; a group is copied only when an
                // element's sort differs from this value.
                var sort: Int? = -1
                sorted.forEach {
                    val thisSort = it.sort
                    if (sort != thisSort) {
                        sort = thisSort
                        // sortedBy is stable and keeps equal values together, so first and last
                        // bound one contiguous run: for sort values [2, 1, 2], sorted gives [1, 2,
                        // 2] and the run for 2 covers indices 1 to 2. Null sort values come first
                        // and form their own run.
                        val first = sorted.indexOfFirst { sort == it.sort }
                        val last = sorted.indexOfLast { sort == it.sort }
                        // Later elements of the same run are skipped because sort already equals
                        // their value.
                        val currentSorted = sorted.subList(first, last + 1).sortedByDescending { it.activeFrom }
                        sortedByDate.addAll(currentSorted)
                    }
                }
                emitter.onNext(Resource.Success(sortedByDate))
            } else {
                // A null or empty list is emitted unchanged as Success, after the same Loading.
                emitter.onNext(Resource.Success(list))
            }
        }
    }
}
