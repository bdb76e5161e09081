/*
 * Declares how promo actions are read, as Flowables of Resource: cached lists (all or active
 * only), a refreshed list, one action by id, and sorting.
 */
package com.evvotia.mticketing.model.interactor.promoactions

import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

interface PromoActionsInteractor{
    fun getCachedPromoActionsList():Flowable<Resource<List<PromoActionDomainEntity>>>
    fun getCachedPromoActionsActiveList():Flowable<Resource<List<PromoActionDomainEntity>>>
    /**
     * The false default is declared here, so callers using this interface need not pass isForce.
     */
    fun getSortedPromoActionsList(isForce:Boolean = false):Flowable<Resource<List<PromoActionDomainEntity>>>
    fun getActionById(id:Long):Flowable<Resource<PromoActionDomainEntity>>
    fun sort(list:List<PromoActionDomainEntity>?):Flowable<Resource<List<PromoActionDomainEntity>>>
}
