// Stand-in for the AppMetrica SDK's e-commerce referrer (no registry serves it).
package io.appmetrica.analytics.ecommerce;

public class ECommerceReferrer {

    private ECommerceScreen screen;

    public ECommerceReferrer setScreen(ECommerceScreen screen) {
        this.screen = screen;
        return this;
    }

    @Override
    public String toString() {
        return "referrer{" + screen + "}";
    }
}
