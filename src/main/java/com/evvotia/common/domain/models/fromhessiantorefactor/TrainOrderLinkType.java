/*
 * Kinds of order links. Each constant carries a symbol string identical to its own name, which
 * getSymbol returns.
 */
package com.evvotia.common.domain.models.fromhessiantorefactor;

public enum TrainOrderLinkType {
	TICKET_PDF("TICKET_PDF"), TICKET_HTML("TICKET_HTML"), 
	TICKET_PASSBOOK("TICKET_PASSBOOK"), LOGIN_YOUR_ORDER("LOGIN_YOUR_ORDER"), SERVICE_CHARGE_CERT("SERVICE_CHARGE_CERT"), INQUIRER("INQUIRER"), KRS_PDF("KRS_PDF");
	
	private final String symbol;
	
	private TrainOrderLinkType(String symbol) {
		this.symbol = symbol;
	}

	public String getSymbol() {
		return symbol;
	}

}
