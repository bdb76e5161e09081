/*
 * A null id is ignored. Otherwise, once posted to the fragment's view, which is skipped if the
 * view is gone, the presenter checks authorization. It then buys an only-ticket prebooking, or
 * clears the deep-link id on close.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

internal class OrderIdObserver(private val fragment: SearchFragment) : (Long?) -> Unit {
    override fun invoke(orderId: Long?) {
        orderId?.let { id ->
            fragment.view?.post {
                fragment.presenter.checkAuthAndDo(
                    authorizedAction = BuyOnlyTicketPrebookingAction(fragment, id),
                    onCloseAction = ClearDeeplinkPreorderAction(fragment)
                )
            }
        }
    }
}
