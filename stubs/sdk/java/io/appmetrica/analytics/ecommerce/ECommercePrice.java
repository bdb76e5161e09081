// Stand-in for the AppMetrica SDK's e-commerce price (no registry serves it).
package io.appmetrica.analytics.ecommerce;

public class ECommercePrice {

    private final ECommerceAmount fiat;

    public ECommercePrice(ECommerceAmount fiat) {
        this.fiat = fiat;
    }

    @Override
    public String toString() {
        return String.valueOf(fiat);
    }
}
