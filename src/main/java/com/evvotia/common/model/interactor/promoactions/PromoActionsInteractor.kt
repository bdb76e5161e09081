/*
 * Declares the promo-action operations: fetching one action by id, reading cached lists (all or
 * active only), refreshing into a sorted list, and sorting any given list, each result wrapped in
 * Resource and streamed as a Flowable.
 */
package com.evvotia.common.model.interactor.promoactions

import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.model.common.Resource

import io.reactivex.Flowable

interface PromoActionsInteractor {
    fun getActionById(id: Long): Flowable<Resource<PromoActionDomainEntity>>
    fun getCachedPromoActionsList(): Flowable<Resource<List<PromoActionDomainEntity>>>
    fun getCachedPromoActionsActiveList(): Flowable<Resource<List<PromoActionDomainEntity>>>
    fun getSortedPromoActionsList(isForce: Boolean = false): Flowable<Resource<List<PromoActionDomainEntity>>>
    fun sort(list: List<PromoActionDomainEntity>?): Flowable<Resource<List<PromoActionDomainEntity>>>
}
