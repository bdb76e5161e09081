/*
 * String callback whose invoke ignores every value it receives.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal object StringObserver : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
