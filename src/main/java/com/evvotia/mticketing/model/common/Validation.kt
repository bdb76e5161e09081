/*
 * Optional field name and message pair for a validation result.
 */
package com.evvotia.mticketing.model.common

data class Validation(val field: String?= null,
                      val message: String?= null)
