/*
 * Top-level Orders reply: an RC attribute plus Order elements listed directly under the root, each
 * read into an Order.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.orders;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Orders", strict = false)
public class Orders {

    @Attribute(name = "RC", required = false)
    String rc;

    /**
     * Inline means no wrapper element surrounds the Order entries.
     */
    @ElementList(inline = true, name = "Order", required = false)
    List<Order> orders;

    public String getRc() {
        return rc;
    }

    public List<Order> getOrders() {
        return orders;
    }
}
