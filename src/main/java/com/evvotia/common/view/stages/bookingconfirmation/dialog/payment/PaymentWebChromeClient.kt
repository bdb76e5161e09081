/*
 * Declares a WebChromeClient subclass that keeps all the default behaviour.
 */
package com.evvotia.common.view.stages.bookingconfirmation.dialog.payment

import android.webkit.WebChromeClient

class PaymentWebChromeClient : WebChromeClient()
