package com.galmevio.shifu.callbacks;

import com.galmevio.shifu.domain.model.shifu.Product;

/**
 * The basket row's "change" button, for a product with modifiers.
 */
public interface BasketProductCallback {
    void onBtnChangeClick(Product product);
}
