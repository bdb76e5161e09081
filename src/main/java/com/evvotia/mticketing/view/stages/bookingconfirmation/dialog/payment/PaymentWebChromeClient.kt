/*
 * Declares a WebChromeClient subclass that overrides nothing.
 */
package com.evvotia.mticketing.view.stages.bookingconfirmation.dialog.payment

import android.webkit.WebChromeClient

class PaymentWebChromeClient: WebChromeClient()
