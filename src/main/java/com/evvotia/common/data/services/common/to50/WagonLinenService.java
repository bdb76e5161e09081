/*
 * Tells whether a wagon lets passengers choose linen: true only for linen choice type CHOICE.
 */
package com.evvotia.common.data.services.common.to50;

import com.evvotia.common.domain.models.to50.WagonModel;

public class WagonLinenService {

  public boolean isLinenSelectionAllowed(final WagonModel wagon) {
    return (wagon.getLinenChoiceType() == WagonModel.LinenChoiceType.CHOICE);
  }

}
