/*
 * State model for the subscriptions screen that adds nothing to its base class.
 */
package com.evvotia.common.view.pages.subscriptions.activity

import com.evvotia.common.mvp.BaseStateModel

class SubscriptionsStateModel:
    BaseStateModel() {
}
