/*
 * One product of the nomenclature reply, read by Gson. It holds the id and texts, a base price, an
 * optional weight and sort order, and the parentGroup id. It also holds lists of images,
 * modifiers, group modifiers, terminals where the product is not sold, and per-terminal prices.
 * parentGroup is a plain id string to be matched against Group ids in the same ProductsIiko reply;
 * there is no reference to a Group object.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ProductsIiko;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductListIiko {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * price is a primitive double and reads as 0.0 when absent, while weight and order are boxed
     * and read as null. getWeight() and getOrder() therefore need a null check before unboxing.
     */
    @Expose
    @SerializedName("price")
    private double price;

    @Expose
    @SerializedName("weight")
    private Double weight;

    @Expose
    @SerializedName("order")
    private Integer order;

    @Expose
    @SerializedName("parentGroup")
    private String parentGroup;

    @Expose
    @SerializedName("images")
    private List<Image> images;

    @Expose
    @SerializedName("modifiers")
    private List<Modifier> modifiers;

    @Expose
    @SerializedName("groupModifiers")
    private List<ProductGroupModifiers> groupModifiers;

    @Expose
    @SerializedName("prohibitedToSaleOn")
    private List<ProhibitedToSaleOn> prohibitedToSaleOn;

    @Expose
    @SerializedName("differentPricesOn")
    private List<DifferentPricesOn> differentPricesOn;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public Double getWeight() {
        return weight;
    }

    public Integer getOrder() {
        return order;
    }

    public String getParentGroup() {
        return parentGroup;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public List<ProductGroupModifiers> getGroupModifiers() {
        return groupModifiers;
    }

    public List<ProhibitedToSaleOn> getProhibitedToSaleOn() {
        return prohibitedToSaleOn;
    }

    public List<DifferentPricesOn> getDifferentPricesOn() {
        return differentPricesOn;
    }
}
