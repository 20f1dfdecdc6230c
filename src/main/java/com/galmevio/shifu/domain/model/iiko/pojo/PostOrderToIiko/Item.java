/*
 * Builds one order line for a posted order: a product id, its amount as text and a flat list of
 * selected modifiers. Item.from copies the id and amount from a Product. It then walks the
 * product's own modifiers, then each group's modifiers, and keeps those with a positive amount or
 * a required flag. Group entries also carry the group's id and name, while standalone entries pass
 * null for both. Gson writes only the @Expose fields, under the given names.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;

import java.util.ArrayList;
import java.util.List;

public class Item {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("modifiers")
    private List<Modifier> modifiers = new ArrayList<>();

    public static Item from(Product product) {
        Item item = new Item();
        // The amount is carried as its String.valueOf text, not as a number.
        item.setAmount(String.valueOf(product.getAmount()));
        item.setId(product.getIdProduct());
        for (ProductModifier productModifier : product.getModifiers()) {
            // A required modifier is kept even at amount 0, while an optional one at amount 0 is
            // dropped.
            if (productModifier.getAmount() > 0 || productModifier.getRequired()) {
                item.modifiers.add(new Modifier(
                        productModifier.getModifierId(),
                        productModifier.getName(),
                        productModifier.getAmount(),
                        null, null));
            }
        }
        // Group modifiers are appended after the standalone ones, so the list holds product
        // modifiers first and then each group's in turn.
        for (ProductGroupModifier productGroupModifier : product.getGroupModifiers()) {
            for (ProductModifier productModifier : productGroupModifier.getModifiers()) {
                if (productModifier.getAmount() > 0 || productModifier.getRequired()) {
                    item.modifiers.add(new Modifier(productModifier.getModifierId(),
                            productModifier.getName(),
                            productModifier.getAmount(),
                            productGroupModifier.getModifierId(),
                            productGroupModifier.getName()));
                }
            }
        }

        return item;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<Modifier> modifiers) {
        this.modifiers = modifiers;
    }
}
