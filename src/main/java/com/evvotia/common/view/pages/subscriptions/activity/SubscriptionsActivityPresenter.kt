/*
 * Ties the base presenter to the subscriptions state model and view model, adding no behavior.
 */
package com.evvotia.common.view.pages.subscriptions.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.view.pages.subscriptions.viewmodel.SubscriptionsViewModel

class SubscriptionsActivityPresenter :
    BasePresenter<SubscriptionsStateModel, SubscriptionsViewModel>() {

}
