/*
 * Maps one Item element of the menu, a leaf that holds only attributes. Parsing is non-strict, so
 * extra attributes are ignored. Every attribute is optional and kept as raw text, including Price,
 * Weight, Energy and Sort. No numeric or boolean conversion happens here, and a missing attribute
 * leaves its field null.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.menu;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Item", strict = false)
public class Item {

    @Attribute(required = false, name = "Code")
    String code;

    @Attribute(required = false, name = "CodePicture")
    String codePicture;

    @Attribute(required = false, name = "Description")
    String description;

    @Attribute(required = false, name = "DescriptionEng")
    String descriptionEng;

    /**
     * Kept as raw text, not a boolean; callers decide which values count as true.
     */
    @Attribute(required = false, name = "DiscountIgnore")
    String discountIgnore;

    @Attribute(required = false, name = "Energy")
    String energy;

    @Attribute(required = false, name = "Name")
    String name;

    @Attribute(required = false, name = "NameEng")
    String nameEng;

    @Attribute(required = false, name = "NameShort")
    String nameShort;

    @Attribute(required = false, name = "NameUkr")
    String nameUkr;

    @Attribute(required = false, name = "ParentCode")
    String parentCode;

    /**
     * The price text is stored exactly as the server sent it, so any number format or currency
     * handling falls to the caller, which must also handle null.
     */
    @Attribute(required = false, name = "Price")
    String price;

    @Attribute(required = false, name = "Recommended")
    String recommended;

    @Attribute(required = false, name = "Size")
    String size;

    @Attribute(required = false, name = "Sort")
    String sort;

    @Attribute(required = false, name = "UnitName")
    String unitName;

    /**
     * Weight and Size are separate free-text attributes with no units attached here.
     */
    @Attribute(required = false, name = "Weight")
    String weight;

    /**
     * All getters return the parsed field as is, with no defaults, so each can return null.
     */
    public String getCode() {
        return code;
    }

    public String getCodePicture() {
        return codePicture;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public String getDiscountIgnore() {
        return discountIgnore;
    }

    public String getEnergy() {
        return energy;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getNameShort() {
        return nameShort;
    }

    public String getNameUkr() {
        return nameUkr;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getPrice() {
        return price;
    }

    public String getRecommended() {
        return recommended;
    }

    public String getSize() {
        return size;
    }

    public String getSort() {
        return sort;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getWeight() {
        return weight;
    }
}
