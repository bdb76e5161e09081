/*
 * Declares the return tickets activity state model, which adds nothing to BaseStateModel.
 */
package com.evvotia.mticketing.view.pages.return_tickets.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class ReturnTicketsActivityStateModel : BaseStateModel()
