/*
 * Builds the XML body of an outgoing order from order attributes plus nested customer, address,
 * phone and product data. Callers fill it through the setters and then call toXml, which assembles
 * the XML text by string concatenation rather than through the Simple XML annotations. toXml
 * escapes each order attribute through escape. It then appends the Customer, Address and Phone
 * fragments produced by their own toXml methods. Last comes a Products block built from
 * PostProduct.toXml.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.postorder;

import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Address;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Customer;
import com.galmevio.shifu.data.net.api.fastoperator.entities.customer.Phone;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Order", strict = false)
public class PostOrder {

    /**
     * Every string attribute starts as an empty string, so toXml writes an empty value for
     * anything never set rather than the text null that String.valueOf would give.
     */
    @Attribute(name = "OrderId", required = false)
    String orderId = "";

    @Attribute(name = "PayMethod", required = false)
    String payMethod = "";

    @Attribute(name = "QtyPerson", required = false)
    String qtyPerson = "";

    @Attribute(name = "Type", required = false)
    String type = "";

    @Attribute(name = "PayState", required = false)
    String payState  = "";

    @Attribute(name = "Remark", required = false)
    String remark = "";

    @Attribute(name = "RemarkMoney", required = false)
    String remarkMoney = "";

    @Attribute(name = "TimePlan", required = false)
    String timePlan = "";

    @Attribute(name = "Brand", required = false)
    String brand = "";

    @Attribute(name = "Department", required = false)
    String department = "";

    @Attribute(name = "DiscountPercent", required = false)
    String discountPercent = "";

    @Attribute(name = "DiscountAmount", required = false)
    String discountAmount = "";

    @Attribute(name = "Debt", required = false)
    String debt = "";

    @Attribute(name = "Promo", required = false)
    String promo = "";

    @Attribute(name = "Loyalty", required = false)
    String loyalty = "";

    @Attribute(name = "Reclame", required = false)
    String reclame = "";

    /**
     * Customer, Address and Phone have no default; toXml calls their toXml directly, so all three
     * must be set first or it throws NullPointerException.
     */
    @Element(name = "Customer", required = false)
    Customer customer;

    @Element(name = "Address", required = false)
    Address address;

    @Element(name = "Phone", required = false)
    Phone phone;

    /**
     * May stay null, in which case toXml leaves out the Products block.
     */
    @ElementList(entry = "PostProduct", name = "Products", required = false)
    List<PostProduct> products;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Setters accept null; escape then renders null as the four letters null in the output, unlike
     * the empty default.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getQtyPerson() {
        return qtyPerson;
    }

    public void setQtyPerson(String qtyPerson) {
        this.qtyPerson = qtyPerson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemarkMoney() {
        return remarkMoney;
    }

    public void setRemarkMoney(String remarkMoney) {
        this.remarkMoney = remarkMoney;
    }

    public String getTimePlan() {
        return timePlan;
    }

    public void setTimePlan(String timePlan) {
        this.timePlan = timePlan;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public String getLoyalty() {
        return loyalty;
    }

    public void setLoyalty(String loyalty) {
        this.loyalty = loyalty;
    }

    public String getReclame() {
        return reclame;
    }

    public void setReclame(String reclame) {
        this.reclame = reclame;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public Phone getPhone() {
        return phone;
    }

    public void setPhone(Phone phone) {
        this.phone = phone;
    }

    public List<PostProduct> getProducts() {
        return products;
    }

    /**
     * Stores the given list itself; later changes to it by the caller show up in the next toXml.
     */
    public void setProducts(List<PostProduct> products) {
        this.products = products;
    }

    /**
     * Attribute order in the output is fixed by the concatenation below, from OrderId through
     * Reclame, and every attribute is written even when empty.
     */
    public String toXml() {

        // Product fragments are gathered first so the code can tell whether any product text
        // exists before deciding to emit the Products wrapper.
        StringBuilder postProductsXML = new StringBuilder();

        // A null products list is skipped; an empty list also yields no text, so both cases
        // produce an order without a Products element.
        if (products != null) {
            for (PostProduct product : products) {
                        // Each product adds one self-closing Product element, appended in list
                        // order.
                        postProductsXML.append(product.toXml());
            }
        }

        // Each attribute value passes through escape; for example a remark of 5 > 3 & "x" is
        // written as Remark="5 &gt; 3 &amp; &quot;x&quot;". Child fragments follow in the order
        // Customer, Address, Phone, Products.
        String str =
                "<Order OrderId=\"" + escape(orderId) + "\" PayMethod=\"" + escape(payMethod) + "\" QtyPerson=\"" + escape(qtyPerson) + "\" " +
                        "Type=\"" + escape(type) + "\" PayState=\"" + escape(payState) + "\" Remark=\"" + escape(remark) + "\" RemarkMoney=\"" + escape(remarkMoney) + "\" " +
                        "TimePlan=\"" + escape(timePlan) + "\" Brand=\"" + escape(brand) + "\" Department=\"" + escape(department) + "\" DiscountPercent=\"" + escape(discountPercent) + "\" " +
                        "DiscountAmount=\"" + escape(discountAmount) + "\" Debt=\"" + escape(debt) + "\" Promo=\"" + escape(promo) + "\" Loyalty=\"" + escape(loyalty) + "\" Reclame=\"" + escape(reclame) + "\">" +
                        customer.toXml() + address.toXml() + phone.toXml() +
                        (postProductsXML.length() != 0 ? "<Products>" + postProductsXML + "</Products>" : "") + "</Order>";

        return str;
    }

    // Escapes characters that would break out of a double-quoted XML attribute value
    private static String escape(String value) {
        // The & must be replaced first. Otherwise the & inside the &lt; added later would itself
        // become &amp;, and "a<b" would turn into "a&amp;lt;b" instead of "a&lt;b".
        return String.valueOf(value)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;");
    }
}
