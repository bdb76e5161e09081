/*
 * Holds a Scenario together with a boolean result as two read-only fields, with no behaviour of
 * its own.
 */
package com.evvotia.common.model.repository.orders

class PaginatedAllResponce(val scenario:Scenario,val result:Boolean)
