/*
 * Response with active, force and result flags for paginated requests.
 */
package com.evvotia.mticketing.model.common

class PaginatedResponce (val isActive: Boolean,
                         val isForce: Boolean,
                         val result: Boolean)
