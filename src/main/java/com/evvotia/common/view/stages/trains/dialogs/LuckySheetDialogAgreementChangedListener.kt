package com.evvotia.common.view.stages.trains.dialogs

/**
 * A stateless singleton that accepts null and ignores every value.
 */
internal object LuckySheetDialogAgreementChangedListener : (Boolean?) -> Unit {

    override fun invoke(isChecked: Boolean?) {
        // No action on agreement change.
    }
}
