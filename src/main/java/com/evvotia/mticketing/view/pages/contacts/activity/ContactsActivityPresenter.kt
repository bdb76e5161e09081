/*
 * Binds the contacts state model and the base view model to BasePresenter and adds no behaviour.
 */
package com.evvotia.mticketing.view.pages.contacts.activity

import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.BaseViewModel

class ContactsActivityPresenter : BasePresenter<ContactsActivityStateModel, BaseViewModel>()
