/*
 * Carries one phone number. Simple XML may fill it from a Phone element, and setNumber sets it for
 * a request. toXml writes the number, escaped with IFastOperatorApi.escapeXml, together with a
 * Remark that is always empty.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.customer;

import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The phone of a FastOperator order.
 */
@Root(name = "Phone", strict = false)
public class Phone {

    @Attribute(name = "Number", required = false)
    String number = "";

    public void setNumber(String number) {
        this.number = number;
    }

    public String toXml() {
        return "<Phone Number=\"" + IFastOperatorApi.escapeXml(number) + "\" Remark=\"\"/>";
    }
}
