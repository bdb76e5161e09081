/*
 * Declares one no-argument callback for implementers to handle tariff help clicks.
 */
package com.evvotia.mticketing.view.dialogs;

public interface OnTariffHelpClickListener {
	void onTariffHelpClicked();
}
