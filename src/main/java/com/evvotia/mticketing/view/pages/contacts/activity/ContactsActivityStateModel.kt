/*
 * Gives the contacts screen its own state type, with no added fields.
 */
package com.evvotia.mticketing.view.pages.contacts.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class ContactsActivityStateModel : BaseStateModel()
