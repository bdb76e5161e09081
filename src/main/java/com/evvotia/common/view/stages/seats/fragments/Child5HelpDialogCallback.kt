/*
 * Provides two do-nothing () -> Unit callbacks: a singleton object and a plain lambda value.
 */
package com.evvotia.common.view.stages.seats.fragments

internal object Child5HelpDialogCallback: () -> Unit {
    /**
     * Ничего не делаем.
     */
    override fun invoke() {}
}

internal val child5HelpDialogCallback = { }
