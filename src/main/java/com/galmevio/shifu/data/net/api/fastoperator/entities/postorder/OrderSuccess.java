/*
 * Reads the Code and ID attributes of an Order reply element into package-visible fields, ignoring
 * any other content.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.postorder;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Order", strict = false)
public class OrderSuccess {

    @Attribute(name="Code", required = false)
    String code;

    @Attribute(name="ID", required = false)
    String id;

}
