/*
 * Data class of mutable state for the promo actions list: isNeedUpdateList starts true, the other
 * flags false, and progressText null.
 */
package com.evvotia.mticketing.view.pages.promo_actions.fragment

import com.evvotia.mticketing.view.mvp.BaseStateModel

data class PromoActionsListFragmentStateModel(
    var showBkGnd: Boolean = false,
    var fonFromMenu: Boolean = false,
    var fromDrawer: Boolean = false,
    var progressText: String? = null,
    var isNeedUpdateList: Boolean = true,
    var isAuthorized: Boolean = false
) : BaseStateModel()
