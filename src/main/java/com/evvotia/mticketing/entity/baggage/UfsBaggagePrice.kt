/*
 * Mutable set of eight doubles: a price and a fee for handy and for special baggage, each in There
 * and Back variants.
 */
package com.evvotia.mticketing.entity.baggage

class UfsBaggagePrice(
  var handyBaggagePriceThereD: Double,
  var handyBaggageFeeThereD: Double,
  var specBaggagePriceThereD: Double,
  var specBaggageFeeThereD: Double,
  var handyBaggagePriceBackD: Double,
  var handyBaggageFeeBackD: Double,
  var specBaggagePriceBackD: Double,
  var specBaggageFeeBackD: Double
)
