/*
 * Presenter for the contacts activity, adding nothing to BasePresenter.
 */
package com.evvotia.common.view.pages.contacts.activity

import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.BaseViewModel

class ContactsActivityPresenter : BasePresenter<ContactsActivityStateModel, BaseViewModel>()
