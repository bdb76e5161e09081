/*
 * Pairs a name with a price stored as two-decimal text with a comma.
 */
package com.evvotia.mticketing.view.views

class PriceDetails(var fio: String, price: Double) {
    var price: String

    init {
        // 12.5 becomes "12,50"; String.format uses the default locale here.
        this.price = String.format("%.2f", price).replace(".", ",")
    }
}
