/*
 * Process-wide singleton holding one mutable selected position, starting at zero.
 */
package com.evvotia.mticketing.view.stages.trainreviews.adapter

object ScrollPositionHolder {
   var selectedPosition: Int = 0
}
