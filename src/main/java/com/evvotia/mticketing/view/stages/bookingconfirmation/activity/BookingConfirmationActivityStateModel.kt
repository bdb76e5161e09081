/*
 * Has no state of its own beyond BaseStateModel.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.activity

import com.evvotia.mticketing.view.mvp.BaseStateModel

class BookingConfirmationActivityStateModel : BaseStateModel() {
}
