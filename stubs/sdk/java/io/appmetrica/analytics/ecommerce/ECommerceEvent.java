// Stand-in for the AppMetrica SDK's e-commerce event (no registry serves it): which step of the purchase funnel, and the objects the app described it with.
package io.appmetrica.analytics.ecommerce;

import java.util.Arrays;
import java.util.List;

/**
 * Each factory names its funnel step in type and keeps its arguments, in order, in a fixed-size
 * parts list.
 */
public final class ECommerceEvent {

    public final String type;
    public final List<Object> parts;

    private ECommerceEvent(String type, Object... parts) {
        this.type = type;
        this.parts = Arrays.asList(parts);
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) {
        return new ECommerceEvent("showScreen", screen);
    }

    public static ECommerceEvent showProductCardEvent(ECommerceProduct product, ECommerceScreen screen) {
        return new ECommerceEvent("showProductCard", product, screen);
    }

    public static ECommerceEvent showProductDetailsEvent(ECommerceProduct product, ECommerceReferrer referrer) {
        return new ECommerceEvent("showProductDetails", product, referrer);
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem cartItem) {
        return new ECommerceEvent("addCartItem", cartItem);
    }

    public static ECommerceEvent beginCheckoutEvent(ECommerceOrder order) {
        return new ECommerceEvent("beginCheckout", order);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order);
    }

    @Override
    public String toString() {
        return type + parts;
    }
}
