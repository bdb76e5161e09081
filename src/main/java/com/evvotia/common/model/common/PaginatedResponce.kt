/*
 * Reports which order group was cached, whether forced, and whether non-empty.
 */
package com.evvotia.common.model.common

class PaginatedResponce(
    val isActive: Boolean,
    val isForce: Boolean,
    val result: Boolean
)
