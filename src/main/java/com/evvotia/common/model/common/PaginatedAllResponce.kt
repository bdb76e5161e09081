/*
 * Records whether the last all-orders cache write received any orders.
 */
package com.evvotia.common.model.common

class PaginatedAllResponce(val result: Boolean)
