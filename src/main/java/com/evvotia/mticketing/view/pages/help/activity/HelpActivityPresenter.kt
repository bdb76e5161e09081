package com.evvotia.mticketing.view.pages.help.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

/**
 * Binds HelpActivityStateModel and BaseViewModel to BasePresenter without adding behaviour of its
 * own.
 */
class HelpActivityPresenter : BasePresenter<HelpActivityStateModel, BaseViewModel>()
