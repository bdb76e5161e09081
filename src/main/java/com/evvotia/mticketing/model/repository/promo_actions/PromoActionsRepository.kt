package com.evvotia.mticketing.model.repository.promo_actions

import com.evvotia.mticketing.api18.model.PromoAction
import com.evvotia.mticketing.api18.model.PromoActions
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.StorageException
import com.evvotia.mticketing.entity.promo_actions.data.PromoActionDataEntity
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.dao.PromoActionsDao
import com.evvotia.mticketing.model.mapper.promo_actions.PromoActionsMapper
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess

import io.reactivex.Flowable

/**
 * Promo actions repository
 *
 * Реализующий методы доступа к скидкам из базы данных, запросов к endpoint-ам
 * для получения скидок с сервера, реализацию кэширования скидок в базе данных
 */
class PromoActionsRepository(
    private val apiService: ApiService,
    private val promoActionsDao: PromoActionsDao
) {
    /**
     * Entries are keyed by action id. Actions without an id all share key 0, so only the last one
     * stored survives.
     */
    private val memCache = hashMapOf<Long, PromoActionDomainEntity>()

    /**
     * Update promo actions
     * Retrieves all active promo actions from the server
     * and save them to the cache in db
     * @param isForce force update all promo actions
     */
    fun updateActions(isForce: Boolean = false): Flowable<Resource<List<PromoActionDomainEntity?>>> {
        // The database is read when this method is called, not when the result is subscribed to.
        val actions = promoActionsDao.all.map { PromoActionsMapper.map(it) }

        // The server is skipped only when the database holds at least one action and isForce is
        // false. An empty table always triggers a fetch.
        return if (actions.isNotEmpty() && !isForce) {
            // Cached actions exist and no forced update is requested
            Resource.Success(actions).toFlowable()
        } else {
            // Loading and Failure pass through unchanged. A Success with null data becomes a
            // Failure.
            apiService.getPromoActionsAllActive().flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading().toFlowable()
                    is Resource.Failure -> Resource.Failure(it.exception).toFlowable()
                    is Resource.Success ->
                        it.data?.map { promoAction ->
                            PromoActionsMapper.map(promoAction)
                        }?.let { data ->
                            setPromoActionsCache(data)
                        } ?: Resource.Failure<List<PromoActionDomainEntity>>(
                            MTException.InternalException("${PromoActions::class.java.canonicalName} is null")
                        ).toFlowable()
                }
            }
        }
    }

    /**
     * Is there any action in db
     * @return action's state
     */
    fun actionsExists(): Flowable<Resource<Boolean>> {
        return FlowableCreate {
            try {
                val actions = promoActionsDao.all

                // A null result from the dao counts as no actions.
                it.onNext(Resource.Success(actions != null && actions.isNotEmpty()))
            } catch (e: StorageException) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }

    /**
     * Get all cached promo actions
     * @return list of promo actions
     */
    fun cachedActions(): Flowable<Resource<List<PromoActionDomainEntity?>>> {
        // This reads only the database and ignores memCache.
        return Resource.Success(promoActionsDao.all.map { PromoActionsMapper.map(it) }).toFlowable()
    }

    /**
     * Delete all actions from db
     */
    fun deleteActions(): Flowable<Resource<Unit>> {
        return FlowableCreate {
            try {
                // Memory is cleared before the database. If deleteAll throws, memory is empty
                // while the rows remain.
                memCache.clear()
                promoActionsDao.deleteAll()
                it.onNext(Resource.Success())
            } catch (e: StorageException) {
                it.onNext(Resource.Failure(MTException.InternalException(cause = e)))
            } finally {
                it.onComplete()
            }
        }
    }

    /**
     * Get action by alias
     * @param alias promo action's alias
     */
    fun getActionByAlias(alias: String): Flowable<Resource<PromoActionDomainEntity>> {
        return apiService.getPromoActionByAlias(alias).flatMap {
            when (it) {
                is Resource.Loading -> Resource.Loading().toFlowable()
                is Resource.Failure -> Resource.Failure(it.exception).toFlowable()
                is Resource.Success ->
                    it.data?.let { promoAction ->
                        val action = PromoActionsMapper.map(promoAction)
                        // This only maps the action. Nothing is written to memCache or the
                        // database.
                        setPromoActionCache(action)
                    } ?: Resource.Failure<PromoActionDomainEntity>(
                        MTException.InternalException("${PromoAction::class.java.canonicalName} is null")
                    ).toFlowable()
            }
        }
    }

    /**
     * Get action by id from the memory cache or the database
     * @param id promo action's id
     */
    fun getActionById(id: Long): Flowable<Resource<PromoActionDomainEntity?>> {
        // memCache is filled only by setPromoActionsCache. Otherwise, lookups fall through to the
        // database.
        memCache[id]?.let { return Resource.Success(it).toFlowable() }

        return Resource.Success(promoActionsDao[id])
            .toFlowable()
            .mapOnSuccess {
                PromoActionsMapper.map(it)
            }
    }

    /**
     * Map promo action to its domain entity
     * @param data promo action
     */
    fun setPromoActionCache(data: PromoActionDataEntity) =
        Resource.Success(PromoActionsMapper.map(data)).toFlowable()

    /**
     * Save promo actions cache
     * @param data promo actions list
     */
    fun setPromoActionsCache(data: List<PromoActionDataEntity>?)
            : Flowable<Resource<List<PromoActionDomainEntity?>>> {
        val mapped = data?.map { PromoActionsMapper.map(it) } ?: emptyList()

        // The cache is replaced rather than merged, so actions the server stopped returning
        // disappear.
        memCache.clear()

        mapped.forEach {
            memCache[it.id ?: 0L] = it
        }

        // The table is also fully replaced. For example, three fetched actions leave exactly three
        // rows. A null list leaves both memory and table empty.
        promoActionsDao.deleteAll()

        data?.let { promoActionsDao.create(it) }

        return Resource.Success(mapped).toFlowable()
    }
}
