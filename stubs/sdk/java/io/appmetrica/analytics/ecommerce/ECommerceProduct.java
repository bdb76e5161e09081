// Stand-in for the AppMetrica SDK's e-commerce product (no registry serves it).
package io.appmetrica.analytics.ecommerce;

import java.util.List;

/**
 * Only sku is required; chained setters fill the rest, and toString prints unset fields as null.
 */
public class ECommerceProduct {

    private final String sku;
    private String name;
    private List<String> categoriesPath;
    private ECommercePrice actualPrice;
    private List<String> promocodes;

    public ECommerceProduct(String sku) {
        this.sku = sku;
    }

    public ECommerceProduct setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceProduct setCategoriesPath(List<String> categoriesPath) {
        this.categoriesPath = categoriesPath;
        return this;
    }

    public ECommerceProduct setActualPrice(ECommercePrice actualPrice) {
        this.actualPrice = actualPrice;
        return this;
    }

    public ECommerceProduct setPromocodes(List<String> promocodes) {
        this.promocodes = promocodes;
        return this;
    }

    @Override
    public String toString() {
        return "product{sku=" + sku + ", name=" + name + ", categories=" + categoriesPath
            + ", actualPrice=" + actualPrice + ", promocodes=" + promocodes + "}";
    }
}
