/*
 * Holds an order's delivery address in seven string attributes. Simple XML can fill them from an
 * Address element, and the setters fill them when a request is built. The root is not strict and
 * every attribute is optional, so on reading unknown attributes are ignored and missing ones keep
 * their empty default. toXml writes the whole address as one self-closing tag.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.customer;

import com.galmevio.shifu.data.net.api.fastoperator.IFastOperatorApi;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The delivery address of a FastOperator order. toXml also writes, empty, the address parts the
 * app does not fill, as IFastOperatorApi.createCustomerRequest does.
 */
@Root(name = "Address", strict = false)
public class Address {

    /**
     * Every field starts as an empty string, so an unset part still appears in toXml as an empty
     * attribute rather than being left out.
     */
    @Attribute(name = "CityCode", required = false)
    String cityCode = "";

    @Attribute(name = "CityName", required = false)
    String cityName = "";

    @Attribute(name = "StreetName", required = false)
    String streetName = "";

    @Attribute(name = "House", required = false)
    String house = "";

    @Attribute(name = "Flat", required = false)
    String flat = "";

    @Attribute(name = "Porch", required = false)
    String porch = "";

    @Attribute(name = "Floor", required = false)
    String floor = "";

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setHouse(String house) {
        this.house = house;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setPorch(String porch) {
        this.porch = porch;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * The attribute order is fixed: CityCode, CityName, StationName, StreetName, House, Corpus,
     * Building, Flat, Porch, Floor, DoorCode, Room, Office, Remark. Each filled value passes
     * through IFastOperatorApi.escapeXml before it is placed between double quotes.
     */
    public String toXml() {
        return "<Address CityCode=\"" + IFastOperatorApi.escapeXml(cityCode) + "\" CityName=\"" + IFastOperatorApi.escapeXml(cityName)
                + "\" StationName=\"\" StreetName=\"" + IFastOperatorApi.escapeXml(streetName) + "\" House=\"" + IFastOperatorApi.escapeXml(house)
                + "\" Corpus=\"\" Building=\"\" Flat=\"" + IFastOperatorApi.escapeXml(flat) + "\" Porch=\"" + IFastOperatorApi.escapeXml(porch)
                + "\" Floor=\"" + IFastOperatorApi.escapeXml(floor) + "\" DoorCode=\"\" Room=\"\" Office=\"\" Remark=\"\"/>";
    }
}
