/*
 * Holds one street read from an XML "Item" element: city code, code and three name forms, each
 * filled from the attribute of the same name and read through getters.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.streets;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * With strict set to false, attributes or child elements of Item that have no matching field are
 * skipped instead of failing the parse.
 */
@Root(name = "Item", strict = false)
public class Street {
    @Attribute(name = "CityCode")
    String cityCode;
    @Attribute(name = "Code")
    String code;
    @Attribute(name = "Name")
    String name;
    @Attribute(name = "NameEng")
    String nameEng;
    @Attribute(name = "NameUkr")
    String nameUkr;

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNameEng() {
        return nameEng;
    }

    public String getNameUkr() {
        return nameUkr;
    }
}
