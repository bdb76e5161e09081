// Stand-in for the AppMetrica SDK's e-commerce screen (no registry serves it).
package io.appmetrica.analytics.ecommerce;

import java.util.List;

/**
 * Chained setters; toString prints unset fields as null.
 */
public class ECommerceScreen {

    private String name;
    private List<String> categoriesPath;

    public ECommerceScreen setName(String name) {
        this.name = name;
        return this;
    }

    public ECommerceScreen setCategoriesPath(List<String> categoriesPath) {
        this.categoriesPath = categoriesPath;
        return this;
    }

    @Override
    public String toString() {
        return "screen{name=" + name + ", categories=" + categoriesPath + "}";
    }
}
