/*
 * Response carrying a single result flag for a paginated request.
 */
package com.evvotia.mticketing.model.common

class PaginatedAllResponce(val result: Boolean)
