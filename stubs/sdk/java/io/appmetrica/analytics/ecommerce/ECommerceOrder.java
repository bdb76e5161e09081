// Stand-in for the AppMetrica SDK's e-commerce order (no registry serves it).
package io.appmetrica.analytics.ecommerce;

import java.util.List;
import java.util.Map;

/**
 * Order id, cart items and optional payload, read only by toString.
 */
public class ECommerceOrder {

    private final String identifier;
    private final List<ECommerceCartItem> cartItems;
    private Map<String, String> payload;

    public ECommerceOrder(String identifier, List<ECommerceCartItem> cartItems) {
        this.identifier = identifier;
        this.cartItems = cartItems;
    }

    public ECommerceOrder setPayload(Map<String, String> payload) {
        this.payload = payload;
        return this;
    }

    @Override
    public String toString() {
        return "order{id=" + identifier + ", items=" + cartItems + ", payload=" + payload + "}";
    }
}
