/*
 * An empty state model for the contacts screen, adding nothing to BaseStateModel.
 */
package com.evvotia.common.view.pages.contacts.fragments

import com.evvotia.common.mvp.BaseStateModel

class ContactsFragmentStateModel : BaseStateModel() {

}
