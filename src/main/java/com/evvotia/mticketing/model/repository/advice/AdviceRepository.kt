/*
 * Keeps the list of advice items. updateAdvices fetches Tips from ApiService into AdviceStorage,
 * and getAdvices reads that storage, joins each item with its shown flag from AdviceShowStorage,
 * sorts the result and caches it in memory. Only a non-cached getAdvices call fills the cache, so
 * isFromCache = true returns what the last such read left there. When AdviceService reports the
 * feature disabled, reads return an empty list and stored advice is removed.
 */
package com.evvotia.mticketing.model.repository.advice

import com.evvotia.mticketing.api18.model.Tips
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.entity.advice.data.room.AdviceDataEntity
import com.evvotia.mticketing.entity.advice.data.room.AdviceShowDataEntity
import com.evvotia.mticketing.entity.advice.domain.AdviceDomainEntity
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.common.RoomObserveStrategy
import com.evvotia.mticketing.model.data.storage.db.AdviceShowStorage
import com.evvotia.mticketing.model.data.storage.db.AdviceStorage
import com.evvotia.mticketing.model.interactor.advice.AdviceService
import com.evvotia.mticketing.model.mapper.advice.toData
import com.evvotia.mticketing.model.mapper.advice.toDomain
import com.evvotia.mticketing.view.mvp.common.andThen
import io.reactivex.Flowable

class AdviceRepository(
    private val apiService: ApiService,
    private val adviceStorage: AdviceStorage,
    private val adviceShowStorage: AdviceShowStorage,
    private val adviceService: AdviceService,
) {

    /**
     * Kotlin runs this block before advicesCache below is initialised, so the callback must not
     * touch the cache if it fires synchronously. When the feature is disabled, it wipes both
     * storages and prints any error.
     */
    init {
        adviceService.isEnable { isEnable ->
            if (!isEnable) {
                removeAll().subscribe({

                }, {
                    it.printStackTrace()
                })
            }
        }
    }

    private val advicesCache = arrayListOf<AdviceDomainEntity>()

    fun getAdvices(
        isFromCache: Boolean,
        strategy: RoomObserveStrategy
    ): Flowable<Resource<ArrayList<AdviceDomainEntity>>> {
        // A disabled feature gives an empty Success whatever isFromCache is, without reading
        // storage.
        return if (!adviceService.isEnable()) {
            Resource.Success(arrayListOf<AdviceDomainEntity>()).toFlowable()
        } else {
            // The cache is handed out as a new ArrayList, so callers cannot change it. It stays
            // empty until a storage read has succeeded.
            if (isFromCache) {
                Resource.Success(ArrayList(advicesCache)).toFlowable()
            } else {
                adviceStorage.getAdvices(strategy).flatMap {
                    when (it) {
                        is Resource.Loading -> Resource.Loading<ArrayList<AdviceDomainEntity>>().toFlowable()
                        is Resource.Failure -> Resource.Failure<ArrayList<AdviceDomainEntity>>(it.exception).toFlowable()
                        is Resource.Success -> {
                            // A Success without data is turned into a Failure carrying an
                            // InternalException.
                            val dataList = it.data
                                ?: return@flatMap Resource.Failure<ArrayList<AdviceDomainEntity>>(MTException.InternalException("${List::class.java.canonicalName} is null")).toFlowable()

                            val domain: MutableList<AdviceDomainEntity> = mutableListOf()
                            dataList
                                .forEach { dml ->
                                    val data = dml
                                    val dataShow = adviceShowStorage.get(data.id)
                                    val dmn = data.toDomain(dataShow)
                                    dmn
                                        ?.let {
                                            domain.add(it)
                                        }
                                }

                            // The cache is cleared only after mapping and only on Success, so
                            // Loading and Failure emissions keep the previous list.
                            advicesCache.clear()

                            // Unshown items come first, since false sorts before true, then
                            // ascending priority with null last. For example, unshown priorities
                            // 5, null and 1 give 1, 5, null.
                            domain
                                .sortedWith(compareBy<AdviceDomainEntity> { dmn ->
                                    dmn.isShown
                                }.thenBy { dmn ->
                                    dmn.priority ?: Int.MAX_VALUE
                                })
                                .forEach {
                                    advicesCache.add(it)
                                }

                            Resource.Success(ArrayList(advicesCache)).toFlowable()
                        }
                    }
                }
            }
        }
    }

    fun removeAll(): Flowable<Resource<*>> {
        return andThen(
            adviceStorage.removeAll(),
            adviceShowStorage.removeAll()
        )
    }

    fun setAdviceShown(id: Long): Flowable<Resource<*>> {
        // A matching entry is replaced at the same index by a copy with isShown = true. It keeps
        // its place until the next storage read re-sorts it.
        for (index in advicesCache.indices) {
            val item = advicesCache[index]
            if (item.id == id) {
                val updatedItem = item.copy(isShown = true)
                advicesCache.removeAt(index)
                advicesCache.add(index, updatedItem)
            }
        }
        return adviceShowStorage.put(
            AdviceShowDataEntity(
                id,
                true
            )
        )
    }

    fun updateAdvices(isForce: Boolean): Flowable<Resource<*>> {

        // isForce lets the download run even while the feature is disabled.
        return if (!adviceService.isEnable() && !isForce) {
            Resource.Success<Unit>().toFlowable()
        } else {
            apiService.updateAdvices().flatMap {
                when (it) {
                    is Resource.Loading -> Resource.Loading<ArrayList<AdviceDomainEntity>>().toFlowable()
                    is Resource.Failure -> Resource.Failure<ArrayList<AdviceDomainEntity>>(it.exception)
                        .toFlowable()
                    is Resource.Success -> {
                        val dataList = it.data
                            ?: return@flatMap Resource.Failure<ArrayList<AdviceDomainEntity>>(
                                MTException.InternalException("${Tips::class.java.canonicalName} is null")
                            ).toFlowable()

                        // Each Tip is converted with toData, and the result of adviceStorage.put
                        // becomes this method's result.
                        adviceStorage.put(mutableListOf<AdviceDataEntity>().run {
                            dataList.forEach { tip ->
                                add(tip.toData())
                            }

                            this
                        })
                    }
                }
            }
        }
    }

}
