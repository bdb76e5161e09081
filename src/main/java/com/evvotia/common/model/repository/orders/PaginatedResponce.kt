/*
 * Carries a Scenario plus active, force and result flags as read-only values.
 */
package com.evvotia.common.model.repository.orders

class PaginatedResponce(val scenario:Scenario,
                        val isActive:Boolean,
                        val isForce:Boolean,
                        val result:Boolean)
