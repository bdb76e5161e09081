/*
 * Reports whether a suggestion should be shown, and hides it.
 */
package com.evvotia.mticketing.model.common

interface Suggestion {
    fun isNeedShowSuggestion() : Boolean
    fun hideSuggestion()
}
