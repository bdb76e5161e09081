/*
 * Declares the ticket-return screen's state model, adding nothing to BaseStateModel.
 */
package com.evvotia.common.view.pages.return_tickets.activity

import com.evvotia.common.mvp.BaseStateModel

class ReturnTicketsActivityStateModel : BaseStateModel()
