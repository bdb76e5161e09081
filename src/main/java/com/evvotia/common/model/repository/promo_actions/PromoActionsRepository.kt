/*
 * Serves promo actions as Flowable<Resource> streams from three sources: an in-memory map keyed by
 * id, a DAO-backed table, and ApiService network calls. updateActions reads the DAO first and goes
 * to the network only when the table is empty or isForce is set. A network success is mapped from
 * API models to data entities and handed to setPromoActionsCache, which replaces both memCache and
 * the table. getActionById consults memCache before the DAO. deleteActions clears both stores.
 */
package com.evvotia.common.model.repository.promo_actions

import com.evvotia.common.api18.model.PromoAction
import com.evvotia.common.api18.model.PromoActions
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.StorageException
import com.evvotia.common.entity.promo_actions.data.PromoActionDataEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.model.common.MTException.InternalException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.Resource.Failure
import com.evvotia.common.model.common.Resource.Loading
import com.evvotia.common.model.common.Resource.Success
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.common.model.mapper.promo_actions.PromoActionsMapper
import com.evvotia.common.mvp.common.FlowableCreate
import com.evvotia.common.mvp.common.mapOnSuccess

import io.reactivex.Flowable

class PromoActionsRepository(
    private val apiService: ApiService,
    private val promoActionsDao: PromoActionsDao
    ) {

    /**
     * Domain entities from the last setPromoActionsCache call, keyed by id; a plain HashMap with
     * no locking.
     */
    private val memCache: MutableMap<Long, PromoActionDomainEntity> = HashMap()

    /**
     * Возвращает на текущйи момент список разделов с акциями
     */
    fun cachedActions(): Flowable<Resource<List<PromoActionDomainEntity>>>{
        // The DAO is read when this method is called, not when the Flowable is subscribed, and
        // every row is mapped to a domain entity.
        val list = promoActionsDao.getAll().map {
            PromoActionsMapper.map(it)
        }
        return Success(list).toFlowable()
    }

    /**
     * Запрашивает обновление раздела с акциями из сети
     */
    fun updateActions(isForce:Boolean =false): Flowable<Resource<List<PromoActionDomainEntity>>> {
        val list = promoActionsDao.getAll()
            .map {
                PromoActionsMapper.map(it)
            }

        // Example: with 3 stored rows and isForce false, the stored list is returned and no
        // request is made; with 0 rows or isForce true, the network is queried.
        if (list.isNotEmpty() && !isForce) {
            return Success(list).toFlowable()
        }
        return apiService
            .getPromoActionsAllActive()
            .flatMap {
                // Loading and Failure pass through with their type parameter changed to the list
                // type; only Success touches the caches.
                when(it) {
                    is Success -> {
                        // A Success carrying null data becomes a Failure naming PromoActions
                        // instead of emptying the cache.
                        it.data?.let { data->
                            val entityList = ArrayList<PromoActionDataEntity>()
                            data.forEach {promoAction->
                                entityList.add(PromoActionsMapper.map(promoAction))
                            }
                            // Replaces memCache and the table with the fresh list, so rows absent
                            // from the response are dropped.
                            return@flatMap setPromoActionsCache(entityList)
                        }
                        return@flatMap Failure<List<PromoActionDomainEntity>>(InternalException("${PromoActions::class.java.canonicalName} is null")).toFlowable()
                    }
                    is Loading -> Loading<List<PromoActionDomainEntity>>().toFlowable()
                    is Failure -> Failure<List<PromoActionDomainEntity>>(it.exception).toFlowable()
                }
            }
    }

    fun actionsExists(): Flowable<Resource<Boolean>> = FlowableCreate{
        try {
            // Loading is emitted before the synchronous DAO read, then Success(true) when at least
            // one row exists, or Success(false) for a null or empty result.
            it.onNext(Loading())
            val elements = promoActionsDao.getAll()
            it.onNext(Success(!elements.isNullOrEmpty()))
        }catch (ex: StorageException){
            it.onNext(Failure<Boolean>(InternalException(cause = ex)))
        }finally {
            it.onComplete()
        }

    }

    fun deleteActions(): Flowable<Resource<Any?>> = FlowableCreate{
        try {
            // memCache is cleared before the DAO, so if deleteAll throws, the in-memory entries
            // are already gone while the table may still hold rows.
            memCache.clear()
            promoActionsDao.deleteAll()
            it.onNext(Success())
        }catch (ex: StorageException){
            it.onNext(Failure<Any?>(InternalException(cause = ex)))
        }finally {
            it.onComplete()
        }

    }

    /**
     * Запрашивает акцию по алиасу из сети
     */
    fun getActionByAlias(alias:String): Flowable<Resource<PromoActionDomainEntity>> {
      // Unlike updateActions, this result is never written to the table or memCache, because
      // setPromoActionCache only maps it.
      return  apiService
            .getPromoActionByAlias(alias)
            .flatMap {
                when(it) {
                    is Success -> {
                        it.data?.let { data->
                            return@flatMap setPromoActionCache(PromoActionsMapper.map(data))
                        }
                        return@flatMap Failure<PromoActionDomainEntity>(InternalException("${PromoAction::class.java.canonicalName} is null")).toFlowable()
                    }
                    is Loading -> Loading<PromoActionDomainEntity>().toFlowable()
                    is Failure -> Failure<PromoActionDomainEntity>(it.exception).toFlowable()
                }
            }
    }

    /**
     * Берет из базы акцию по ид
     */
    fun getActionById(id:Long): Flowable<Resource<PromoActionDomainEntity>> {
        // Only entities stored by setPromoActionsCache are found here; otherwise the DAO row is
        // read at call time and mapped through mapOnSuccess.
        if ( memCache.containsKey(id)){
            return Success( memCache[id]!!).toFlowable()
        }
       return Success(promoActionsDao.get(id)).toFlowable().mapOnSuccess {
           PromoActionsMapper.map(it)
       }
    }


    /**
     * Возвращает обработанную акцию
     */
    fun setPromoActionCache(data: PromoActionDataEntity): Flowable<Resource<PromoActionDomainEntity>> =
        Success(PromoActionsMapper.map(data)).toFlowable()


    /**
     * Сохраняет в кеш и возвращает обработанные акции
     */
    fun setPromoActionsCache(data: List<PromoActionDataEntity>?): Flowable<Resource<List<PromoActionDomainEntity>>> {
        // Null input yields an empty list, still clears memCache and the table, and skips create.
        val list = data?.map{
            PromoActionsMapper.map(it)
        } ?: emptyList()
        memCache.clear()
        list?.forEach {
            // Entities with a null id share key 0, so the last one wins; for example, ids 5, null
            // and null leave two entries.
            memCache[it.id ?: 0] = it
        }
        // Rows are deleted before insertion so the table mirrors exactly the latest list.
        promoActionsDao.deleteAll()
        data?.let {
            promoActionsDao.create(it)
        }
        return Success(list).toFlowable()
    }

}
