/*
 * Maps the Path element's five optional attributes as plain strings, and ignores anything else.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.menu;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Path", strict = false)
public class Path {

    @Attribute(required = false, name = "Actions")
    String actions;

    @Attribute(required = false, name = "Brands")
    String brands;

    /**
     * This is a single attribute string, not the Category list that Menu holds.
     */
    @Attribute(required = false, name = "Categories")
    String categories;

    @Attribute(required = false, name = "Parts")
    String parts;

    @Attribute(required = false, name = "Promo")
    String promo;

    public String getActions() {
        return actions;
    }

    public String getBrands() {
        return brands;
    }

    public String getCategories() {
        return categories;
    }

    public String getParts() {
        return parts;
    }

    public String getPromo() {
        return promo;
    }
}
