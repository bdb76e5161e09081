/*
 * Holds the contacts screen's presenter state and adds nothing to the base model.
 */
package com.evvotia.mticketing.view.pages.contacts.fragments

import com.evvotia.mticketing.view.mvp.BaseStateModel

class ContactsFragmentStateModel : BaseStateModel() {

}
