package com.evvotia.mticketing.view.pages.help.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

/**
 * Gives the help activity its own state model type, adding nothing to BaseStateModel.
 */
class HelpActivityStateModel : BaseStateModel()
