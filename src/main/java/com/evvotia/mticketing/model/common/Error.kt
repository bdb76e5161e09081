/*
 * Pairs an optional field name with an optional message.
 */
package com.evvotia.mticketing.model.common

data class Error(
    val field: String? = null,
    val message: String? = null
)
