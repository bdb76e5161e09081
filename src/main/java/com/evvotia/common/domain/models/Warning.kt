/*
 * Serializable value pairing a numeric warning code with its message; equality compares both.
 */
package com.evvotia.common.domain.models

import java.io.Serializable

data class Warning(val code: Int, val message: String) : Serializable
