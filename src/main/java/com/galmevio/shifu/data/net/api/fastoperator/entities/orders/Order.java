/*
 * Holds one order read from an XML Order element by the Simple XML library, which fills each field
 * by reflection from the attribute named in its annotation. Every scalar value, including amounts,
 * balances, dates and codes, is kept as the raw attribute text with no parsing or validation, so
 * callers convert values themselves. Product entries nested in a Products wrapper become ProductFO
 * objects in the products list. Orders collects these objects, and this class exposes only
 * getters, so callers read what the parser filled in.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.orders;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, attributes and child elements that have no matching field are skipped
 * instead of failing the read, so extra data in the reply does not break parsing.
 */
@Root(name = "Order", strict = false)
public class Order {

    /**
     * Every attribute here is optional: when it is missing from the element the field keeps its
     * default of null, so each getter below may return null.
     */
    @Attribute(name = "Address", required = false)
    String address;

    @Attribute(name = "AddressRemark", required = false)
    String addressRemark;

    /**
     * Money-like values such as Amount, Balance, Credit, Debt and DeliverySum arrive as text; a
     * value like "150.00" is returned exactly as sent, and any number format is left to the
     * caller.
     */
    @Attribute(name = "Amount", required = false)
    String amount;

    @Attribute(name = "Balance", required = false)
    String balance;

    @Attribute(name = "Brand", required = false)
    String brand;

    @Attribute(name = "BrandCode", required = false)
    String brandCode;

    @Attribute(name = "Code", required = false)
    String code;

    @Attribute(name = "RN", required = false)
    String rn;

    @Attribute(name = "CourierCode", required = false)
    String courierCode;

    @Attribute(name = "CourierPhone", required = false)
    String courierPhone;

    @Attribute(name = "Credit", required = false)
    String credit;

    @Attribute(name = "DateCreate", required = false)
    String dateCreate;

    @Attribute(name = "Debt", required = false)
    String debt;

    @Attribute(name = "DeliverySum", required = false)
    String deliverySum;

    @Attribute(name = "Department", required = false)
    String department;

    @Attribute(name = "DepartmentCode", required = false)
    String departmentCode;

    @Attribute(name = "DiscountAmount", required = false)
    String discountAmount;

    @Attribute(name = "DiscountPercent", required = false)
    String discountPercent;

    @Attribute(name = "OrderID", required = false)
    String orderID;

    @Attribute(name = "PhoneCode", required = false)
    String phoneCode;

    @Attribute(name = "PhoneNum", required = false)
    String phoneNum;

    @Attribute(name = "QtyPerson", required = false)
    String qtyPerson;

    @Attribute(name = "Remark", required = false)
    String remark;

    @Attribute(name = "Reserve", required = false)
    String reserve;

    @Attribute(name = "Source", required = false)
    String source;

    @Attribute(name = "State", required = false)
    String state;

    @Attribute(name = "StateCode", required = false)
    String stateCode;

    @Attribute(name = "TimePlan", required = false)
    String timePlan;

    @Attribute(name = "TotalClearAmount", required = false)
    String totalClearAmount;

    @Attribute(name = "TypeCode", required = false)
    String typeCode;

    /**
     * Reads a Products child element whose Product children each become one ProductFO, in document
     * order; without a Products element the list stays null.
     */
    @ElementList(entry = "Product", name = "Products", required = false)
    List<ProductFO> products;


    public String getAddress() {
        return address;
    }

    public String getAddressRemark() {
        return addressRemark;
    }

    public String getAmount() {
        return amount;
    }

    public String getBalance() {
        return balance;
    }

    public String getBrand() {
        return brand;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public String getCode() {
        return code;
    }

    public String getRn() {
        return rn;
    }

    public String getCourierCode() {
        return courierCode;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public String getCredit() {
        return credit;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDebt() {
        return debt;
    }

    public String getDeliverySum() {
        return deliverySum;
    }

    public String getDepartment() {
        return department;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getQtyPerson() {
        return qtyPerson;
    }

    public String getRemark() {
        return remark;
    }

    public String getReserve() {
        return reserve;
    }

    public String getSource() {
        return source;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public String getTimePlan() {
        return timePlan;
    }

    public String getTotalClearAmount() {
        return totalClearAmount;
    }

    public String getTypeCode() {
        return typeCode;
    }

    /**
     * Returns the list object itself, not a copy, so changes made through it are seen by this
     * order; it may be null as noted on the field.
     */
    public List<ProductFO> getProducts() {
        return products;
    }
}
