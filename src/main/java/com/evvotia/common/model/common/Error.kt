/*
 * Pairs an optional field name with an optional message; both default to null.
 */
package com.evvotia.common.model.common

data class Error(
    val field: String? = null,
    val message: String? = null
)
