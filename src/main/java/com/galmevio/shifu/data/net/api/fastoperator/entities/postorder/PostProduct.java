/*
 * One product line of an outgoing order: from converts domain Product objects, and toXml writes
 * each as a self-closing Product element.
 */
package com.galmevio.shifu.data.net.api.fastoperator.entities.postorder;

import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "Product", strict = false)
public class PostProduct {

    /**
     * The constructor's values replace the field defaults.
     */
    public PostProduct(String code, String qty) {
        this.code = code;
        this.qty = qty;
    }

    @Attribute(name = "Qty", required = false)
    public String qty = "";

    @Attribute(name = "Code", required = false)
    public String code;

    public static List<PostProduct> from(List<Product> products) {
        List<PostProduct> postProducts = new ArrayList<>();
        // Needs a non-null list; each item's id becomes Code and its amount, via String.valueOf,
        // becomes Qty.
        for (Product p : products)
            postProducts.add(new PostProduct(p.getIdProduct(), String.valueOf(p.getAmount())));

        return postProducts;
    }

    public String toXml() {

        return  "<Product Code=\"" + code + "\" Qty=\"" + qty + "\"/>";
    }
}
