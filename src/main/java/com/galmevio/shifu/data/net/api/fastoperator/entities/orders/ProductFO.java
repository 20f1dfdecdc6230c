/*
 * Holds one Product element from an order's Products list, read by the Simple XML library with
 * each attribute copied as raw text into its field. Unknown attributes are skipped because strict
 * is false, and any missing attribute leaves its field null.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.orders;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Product", strict = false)
public class ProductFO {

    @Attribute(name = "Code", required = false)
    String code;

    @Attribute(name = "DiscountAmount", required = false)
    String discountAmount;

    @Attribute(name = "DiscountPercent", required = false)
    String discountPercent;

    /**
     * IsBonus, Price, Qty and the discount values are strings too; no boolean or number conversion
     * happens here, so a caller testing IsBonus must compare against the exact text the service
     * sends.
     */
    @Attribute(name = "IsBonus", required = false)
    String isBonus;

    @Attribute(name = "Name", required = false)
    String name;

    @Attribute(name = "NameShort", required = false)
    String nameShort;

    @Attribute(name = "Packet", required = false)
    String packet;

    @Attribute(name = "Price", required = false)
    String price;

    @Attribute(name = "Qty", required = false)
    String qty;

    @Attribute(name = "Remark", required = false)
    String remark;

    @Attribute(name = "Size", required = false)
    String size;

    @Attribute(name = "UnitName", required = false)
    String unitName;

    public String getCode() {
        return code;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getIsBonus() {
        return isBonus;
    }

    public String getName() {
        return name;
    }

    public String getNameShort() {
        return nameShort;
    }

    public String getPacket() {
        return packet;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getRemark() {
        return remark;
    }

    public String getSize() {
        return size;
    }

    public String getUnitName() {
        return unitName;
    }
}
