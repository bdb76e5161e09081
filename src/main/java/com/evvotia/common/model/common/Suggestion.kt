package com.evvotia.common.model.common

/**
 * Contract for anything that shows a suggestion list and can hide it.
 */
interface Suggestion {

    /**
     * Return true, if needed to show suggestion list. False, if not needed
     */
    val isNeedShowSuggestion: Boolean


    /**
     * Hide showed suggestion list
     */
    fun hideSuggestion()
}
