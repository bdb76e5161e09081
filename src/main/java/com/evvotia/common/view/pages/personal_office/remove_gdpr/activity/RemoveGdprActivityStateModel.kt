/*
 * Empty state model used as the presenter's state type parameter.
 */
package com.evvotia.common.view.pages.personal_office.remove_gdpr.activity

import com.evvotia.common.mvp.BaseStateModel

class RemoveGdprActivityStateModel : BaseStateModel()
