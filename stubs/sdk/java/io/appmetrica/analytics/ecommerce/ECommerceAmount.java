// Stand-in for the AppMetrica SDK's e-commerce amount (no registry serves it).
package io.appmetrica.analytics.ecommerce;

import java.math.BigDecimal;

public class ECommerceAmount {

    private final BigDecimal amount;
    private final String unit;

    public ECommerceAmount(double amount, String unit) {
        this.amount = BigDecimal.valueOf(amount);
        this.unit = unit;
    }

    @Override
    public String toString() {
        return amount.toPlainString() + " " + unit;
    }
}
