/*
 * The top-level JSON shape, with the bank entries under the dictionary key.
 */
package com.evvotia.common.utils.sbp

data class SbpBankList(
    val dictionary: List<SbpBank>
)
