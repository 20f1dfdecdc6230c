/*
 * Serves both directions. Simple XML fills its four attributes from a Customer element, with
 * missing ones staying empty and unknown ones ignored. toXml writes the four attributes back as
 * one self-closing tag.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.customer;

import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A FastOperator customer: the reply of GetCustomer, and the customer of an order.
 */
@Root(name = "Customer", strict = false)
public class Customer {

    @Attribute(name = "Code", required = false)
    String code = "";

    @Attribute(name = "Login", required = false)
    String login = "";

    @Attribute(name = "FIO", required = false)
    String fio = "";

    @Attribute(name = "DateOfBirth", required = false)
    String dateOfBirth = "";

    /**
     * Code and dateOfBirth have no setters in this class, so they hold either parsed values or
     * their empty default.
     */
    public String getCode() {
        return code;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getFio() {
        return fio;
    }

    public void setFio(String fio) {
        this.fio = fio;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Each value passes through IFastOperatorApi.escapeXml, and all four attributes are always
     * written, empty when unset.
     */
    public String toXml() {
        return "<Customer Code=\"" + IFastOperatorApi.escapeXml(code) + "\" Login=\"" + IFastOperatorApi.escapeXml(login)
                + "\" FIO=\"" + IFastOperatorApi.escapeXml(fio) + "\" DateOfBirth=\"" + IFastOperatorApi.escapeXml(dateOfBirth) + "\"/>";
    }
}
