// Stand-in for the AppMetrica SDK's e-commerce cart item (no registry serves it).
package io.appmetrica.analytics.ecommerce;

/**
 * Product, revenue, quantity and optional referrer, read only by toString.
 */
public class ECommerceCartItem {

    private final ECommerceProduct product;
    private final ECommercePrice revenue;
    private final long quantity;
    private ECommerceReferrer referrer;

    public ECommerceCartItem(ECommerceProduct product, ECommercePrice revenue, long quantity) {
        this.product = product;
        this.revenue = revenue;
        this.quantity = quantity;
    }

    public ECommerceCartItem setReferrer(ECommerceReferrer referrer) {
        this.referrer = referrer;
        return this;
    }

    @Override
    public String toString() {
        return "cartItem{" + product + ", revenue=" + revenue + ", quantity=" + quantity + ", " + referrer + "}";
    }
}
