/*
 * Keeps advices fetched from the API in Room storage and serves them to callers from that storage
 * or from an in-memory cache. updateAdvices maps the API's tips into stored entities, and
 * getAdvices reads those entities back, merges each with its shown flag from the show storage,
 * then sorts the result and refills the cache. setAdviceShown updates the cache and persists the
 * flag. The cache is only filled by a non-cached getAdvices call, so a cached read before one
 * returns an empty list.
 */
package com.evvotia.common.model.repository.advice

import com.evvotia.common.api18.model.Tips
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.entity.advice.data.room.AdviceDataEntity
import com.evvotia.common.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.common.entity.advice.domain.AdviceDomainEntity
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.data.storage.common.RoomObserveStrategy
import com.evvotia.common.model.data.storage.db.AdviceShowStorage
import com.evvotia.common.model.data.storage.db.AdviceStorage
import com.evvotia.common.model.interactor.advice.AdviceService
import com.evvotia.common.model.mapper.advice.toData
import com.evvotia.common.model.mapper.advice.toDomain
import com.evvotia.common.mvp.common.andThen
import io.reactivex.Flowable

class AdviceRepository(
    private val apiService: ApiService,
    private val adviceStorage: AdviceStorage,
    private val adviceShowStorage: AdviceShowStorage,
    private val adviceService: AdviceService
) {

    /**
     * Holds the last sorted list; getAdvices rebuilds it and setAdviceShown edits it in place.
     */
    private val advicesCache = ArrayList<AdviceDomainEntity>()

    init {
        // Stored advices are dropped when the feature is disabled
        adviceService.isEnable {
            // Removal runs only when the callback reports false; success is ignored and errors are
            // only printed.
            if (!it) removeAll().subscribe({}, { it.printStackTrace() })
        }
    }

    /**
     * A disabled service yields an empty success without touching storage, and isFromCache returns
     * a copy of the cache. Otherwise every storage emission rebuilds the cache, while Failure and
     * Loading pass through and leave it unchanged.
     */
    fun getAdvices(isFromCache: Boolean, strategy: RoomObserveStrategy): Flowable<Resource<ArrayList<AdviceDomainEntity>>> =
        if (!adviceService.isEnable) Resource.Success(ArrayList<AdviceDomainEntity>()).toFlowable()
        else if (isFromCache) Resource.Success(ArrayList(advicesCache)).toFlowable()
        else adviceStorage.getAdvices(strategy).flatMap { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data
                        ?.let { list ->
                            val tips = ArrayList<AdviceDomainEntity>()
                            list.forEach { entity ->
                                val tip = entity.toDomain(adviceShowStorage.get(entity.id))
                                if (tip != null) tips.add(tip)
                                "ADVICE IS_SHOWN ${tip?.id} - ${tip?.isShown}"
                            }
                            // The cache is refilled in place; callers get a copy of it, here
                            // and on the cached path.
                            advicesCache.clear()
                            // Unshown advices come first because false sorts before true, then
                            // ascending priority with null treated as lowest. For example,
                            // A(unshown, 5), B(unshown, null) and C(shown, 1) come out as A, B, C.
                            tips.sortedWith(compareBy<AdviceDomainEntity> { it.isShown }.thenBy { it.priority ?: Int.MAX_VALUE })
                                .forEach { advicesCache += it }
                            return@flatMap Resource.Success(ArrayList(advicesCache)).toFlowable()
                        }
                        ?: Resource.Failure<ArrayList<AdviceDomainEntity>>(
                            MTException.InternalException("${List::class.java.canonicalName} is null")
                        ).toFlowable()
                }
                is Resource.Failure -> Resource.Failure<ArrayList<AdviceDomainEntity>>(resource.exception).toFlowable()
                is Resource.Loading -> Resource.Loading<ArrayList<AdviceDomainEntity>>().toFlowable()
            }
        }

    /**
     * Advice rows are cleared first, and the shown flags are cleared after them.
     */
    fun removeAll(): Flowable<Resource<*>> =
        adviceStorage.removeAll().andThen(
            adviceShowStorage.removeAll()
        )

    fun setAdviceShown(id: Long): Flowable<Resource<*>> {
        // Every entry with the id is replaced at its own index, so the list order stays the same
        // until the next storage read sorts it again.
        for (index in 0 until advicesCache.size) {
            val tip = advicesCache[index]
            if (tip.id == id) {
                val newTip = tip.copy(isShown = true)
                advicesCache.removeAt(index)
                advicesCache.add(index, newTip)
            }
        }
        // The flag is stored even when the id is not in the cache.
        return adviceShowStorage.put(AdviceShowDataEntity(id, true))
    }

    /**
     * isForce lets the update run even while the service is disabled.
     */
    fun updateAdvices(isForce: Boolean): Flowable<Resource<*>> =
        if (!adviceService.isEnable && !isForce) Resource.Success<Void>().toFlowable()
        else apiService.updateAdvices().flatMap { resource ->
            when (resource) {
                is Resource.Success -> {
                    resource.data
                        ?.let { tips ->
                            val advices: List<AdviceDataEntity> =
                                tips.map { tip -> tip.toData() }
                            // The result of the storage write becomes the result of the whole
                            // update.
                            return@flatMap adviceStorage.put(advices)
                        }
                        ?: Resource.Failure<Void>(
                            MTException.InternalException("${Tips::class.java.canonicalName} is null")
                        ).toFlowable()
                }
                is Resource.Failure -> Resource.Failure<Void>(resource.exception).toFlowable()
                is Resource.Loading -> Resource.Loading<Void>().toFlowable()
            }
        }

}
