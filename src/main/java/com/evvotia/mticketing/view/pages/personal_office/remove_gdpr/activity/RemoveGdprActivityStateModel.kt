package com.evvotia.mticketing.view.pages.personal_office.remove_gdpr.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

/**
 * Модель состояния для [RemoveGdprActivity]
 */
class RemoveGdprActivityStateModel : BaseStateModel()
