/*
 * A do-nothing handler for the allow-agreement flag that ignores every value it gets.
 */
package com.evvotia.common.view.pages.authorization.dialog

internal object AllowAgreementChangedListener : (Boolean) -> Unit {

    override operator fun invoke(isAllow: Boolean) = Unit
}
