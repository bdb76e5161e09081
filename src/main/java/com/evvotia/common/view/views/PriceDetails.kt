/*
 * Pairs a passenger name with that passenger's price as text.
 */
package com.evvotia.common.view.views

class PriceDetails(var fio: String, price: Double) {

    /**
     * 1234.5 becomes "1234,50": the price gets two decimals, then any dot becomes a comma.
     */
    var price: String = java.lang.String.format("%.2f", price).replace(".", ",")
}
