package com.evvotia.common.mvp.common

import com.evvotia.common.model.common.ErrorHandler

/**
 * The application's logger, built by AppModule around the ErrorHandler that turns errors into
 * user-facing text.
 */
class MTLogger(private val errorHandler: ErrorHandler)

