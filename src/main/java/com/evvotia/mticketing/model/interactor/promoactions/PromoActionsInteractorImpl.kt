/*
 * Turns promo-action data from PromoActionsRepository into sorted lists. The three list methods
 * share one mapping: Loading and Failure pass through, a Success with data feeds sort, and a
 * Success with null data becomes a Failure. sort emits Loading before its result, so each
 * successful upstream value reaches subscribers as Loading followed by Success. getActionById
 * returns the repository stream as is.
 */
package com.evvotia.mticketing.model.interactor.promoactions

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.promo_actions.PromoActionsRepository
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

class PromoActionsInteractorImpl(
        private val promoRepo: PromoActionsRepository,
        private val additionalDataRepository: AdditionalDataRepository,
        private val schedulersProvider: SchedulersProvider
) :PromoActionsInteractor {


    override fun getCachedPromoActionsList(): Flowable<Resource<List<PromoActionDomainEntity>>> =
            promoRepo.cachedActions().flatMap {
                when (it) {
                    is Resource.Loading ->
                        Resource.Loading<List<PromoActionDomainEntity>?>().toFlowable()
                    is Resource.Failure ->
                        Resource.Failure<List<PromoActionDomainEntity>?>(it.exception).toFlowable()
                    is Resource.Success -> {
                        // Null data is reported as an InternalException whose message is
                        // "java.util.List is null"; an empty list instead goes to sort and
                        // succeeds.
                        it.data?.let {list ->
                            sort(list)
                        } ?: Resource.Failure<List<PromoActionDomainEntity>?>(
                                MTException.InternalException(List::class.java.canonicalName + " is null")
                        ).toFlowable()
                    }
                }
            }

    override fun getCachedPromoActionsActiveList(): Flowable<Resource<List<PromoActionDomainEntity>>> =
            promoRepo.cachedActions().flatMap {
                when (it) {
                    is Resource.Loading ->
                        Resource.Loading<List<PromoActionDomainEntity>?>().toFlowable()
                    is Resource.Failure ->
                        Resource.Failure<List<PromoActionDomainEntity>?>(it.exception).toFlowable()
                    is Resource.Success -> {
                        // Keeps only items whose active is exactly true; null or false drop out
                        // before sorting, and a list with none active yields an empty Success.
                        it.data?.let {list ->
                            sort(list.filter { it.active==true })
                        } ?: Resource.Failure<List<PromoActionDomainEntity>?>(
                                MTException.InternalException(List::class.java.canonicalName + " is null")
                        ).toFlowable()
                    }
                }
            }

    /**
     * isForce is passed straight to updateActions; its default of false comes from the interface
     * declaration.
     */
    override fun getSortedPromoActionsList(isForce:Boolean): Flowable<Resource<List<PromoActionDomainEntity>>> =
            promoRepo.updateActions(isForce).flatMap {
                when (it) {
                    is Resource.Loading ->
                        Resource.Loading<List<PromoActionDomainEntity>?>().toFlowable()
                    is Resource.Failure ->
                        Resource.Failure<List<PromoActionDomainEntity>?>(it.exception).toFlowable()
                    is Resource.Success -> {
                        it.data?.let {list ->
                            sort(list)
                        } ?: Resource.Failure<List<PromoActionDomainEntity>?>(
                                MTException.InternalException(List::class.java.canonicalName + " is null")
                        ).toFlowable()
                    }
                }
            }

    // Orders by sort value ascending; within each sort group, newest activeFrom first.
    override fun sort(list: List<PromoActionDomainEntity>?):Flowable<Resource<List<PromoActionDomainEntity>>> = FlowableCreate { emitter ->
        emitter.onNext(Resource.Loading())
        // Null stays null and empty stays empty in the Success, so callers of sort must still
        // handle a null list.
        if (list.isNullOrEmpty()) {
            emitter.onNext(Resource.Success(list))
        }
        else {
            // sortedBy is stable and puts null sort values first, so equal sort values end up
            // adjacent, which the group slicing below relies on.
            val list1 = list.sortedBy { it.sort }
                    val list2 = mutableListOf<PromoActionDomainEntity>()
            // Tracks the sort value of the group last copied, so each group is copied once, when
            // its first item is met.
            var status: Int? = -1
            list1.forEach {
                if (status != it.sort) {
                    status = it.sort
                    // Because list1 is sorted, the first and last index bound one contiguous run;
                    // for example, sort values [2, 1, 2] become [1, 2, 2], giving runs 0..0 and
                    // 1..2.
                    val indexStart = list1.indexOfFirst { it.sort == status }
                    val indexEnd = list1.indexOfLast { it.sort == status }

                    list2.addAll(
                            list1.subList(indexStart, indexEnd+1)
                                    .sortedWith(Comparator { o1, o2 ->
                                        compareValues(o2.activeFrom,o1.activeFrom )
                                    })
                    )
                }

            }
            emitter.onNext(Resource.Success(list2))
        }

        }

    override fun getActionById(id: Long): Flowable<Resource<PromoActionDomainEntity>> =
            promoRepo.getActionById(id)


}
