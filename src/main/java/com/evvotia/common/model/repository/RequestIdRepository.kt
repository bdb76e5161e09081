package com.evvotia.common.model.repository

import java.util.UUID

/**
 * Репозиторий по генерации uuid запроса. Генерирует новый идентификатор при каждом вызове.
 */
object RequestIdRepository {
    /**
     * Формирует рандомный идентификатор запроса
     */
    fun getRequestUUID(): String = UUID.randomUUID().toString()
}
