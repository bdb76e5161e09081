package com.evvotia.common.view.dialogs;

/**
 * Single-method callback, with no arguments and no result, for a tariff-help click.
 */
public interface OnTariffHelpClickListener {
  void onTariffHelpClicked();
}
