/*
 * State model for the contacts activity, adding nothing to BaseStateModel.
 */
package com.evvotia.common.view.pages.contacts.activity

import com.evvotia.common.mvp.BaseStateModel

class ContactsActivityStateModel : BaseStateModel()
