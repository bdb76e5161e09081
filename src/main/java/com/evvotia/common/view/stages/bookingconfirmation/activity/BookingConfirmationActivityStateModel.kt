/*
 * State model that adds no members beyond BaseStateModel's.
 */
package com.evvotia.common.view.stages.bookingconfirmation.activity

import com.evvotia.common.mvp.BaseStateModel

class BookingConfirmationActivityStateModel : BaseStateModel()
