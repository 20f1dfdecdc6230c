/*
 * Maps an "xml" root element whose Item children sit directly under it, with no wrapper element,
 * into a list of Street objects.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.streets;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "xml", strict = false)
public class Streets {
    @ElementList(name = "Item", inline = true)
    List<Street> streets;

    public List<Street> getStreets() {
        return streets;
    }
}
