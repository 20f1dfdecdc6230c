/*
 * Contract for the shopping basket: add or remove products, read the product lines and additional
 * products, clear everything and read an amount.
 */
package com.galmevio.shifu.data.repository;

import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.Product;

import java.util.List;

public interface IBasketRepository
{
    void addProduct(Product newItem, boolean isAdd);

    void removeProduct(Product oldItem);

    List<Product> getProductList();

    List<AdditionalProduct> getAdds();

    void removeAllPurchases();

    int getAmount();
}
