package com.evvotia.mticketing.data.storage

/**
 * Признак того, что маршрут находится в режиме редактирования
 */
object IsEditRoute {
    /**
     * Process-wide flag held only in memory. It is false again after a process restart.
     */
    var isEditRoute: Boolean = false
}
