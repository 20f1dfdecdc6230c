/*
 * Keeps the shopping basket in step across an in-memory repository and a local database, reports
 * add-to-cart events to analytics, and computes basket totals. Adding a product logs it to
 * Firebase, Facebook App Events and, when enabled, Google Analytics. It then stores the product in
 * the repository, and in the database only when asked to remember it. Totals are built by
 * iterating the repository's product and add-on lists. findSameProduct looks for a basket entry
 * with the same id and identical modifiers.
 */
package com.galmevio.shifu.domain.interactor;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.dbSQL.impl.BasketDataBase;
import com.galmevio.shifu.data.repository.IBasketRepository;
import com.galmevio.shifu.domain.model.shifu.AdditionalProduct;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as both the basket repository the rest of the app calls and a wrapper that forwards list
 * operations to another IBasketRepository.
 */
public class BasketUseCase implements IBasketRepository {

    /**
     * Holds the in-memory basket; every list read and the amount count are delegated here.
     */
    private IBasketRepository mBasketRepository;

    /**
     * Decides whether the Google Analytics hit is sent and supplies the tracker id used for it.
     */
    @Inject
    Constants mConstants;

    @Inject
    FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    AppEventsLogger mAppEventsLogger;

    @Inject
    GoogleAnalytics mGoogleAnalytics;

    /**
     * Persistent copy of the basket; set only by the two-argument constructor.
     */
    private BasketDataBase mBasketDataBase;

    public BasketUseCase (IBasketRepository pBasketRepository, BasketDataBase pBasketDataBase) {
        mBasketRepository = pBasketRepository;
        mBasketDataBase = pBasketDataBase;
        // Only this constructor fills the @Inject analytics and constants fields, which addProduct
        // and updateProductDB dereference.
        App.getComponent().inject(this);
    }

    /**
     * Leaves every field null, so any method that delegates or logs needs the fields set some
     * other way first.
     */
    public BasketUseCase () {
    }

    /**
     * Sets only the repository: methods that touch the database or analytics need the other
     * constructor.
     */
    public BasketUseCase (IBasketRepository pBasketRepository) {
        mBasketRepository = pBasketRepository;
    }

    @Override
    public void addProduct (Product pProduct, boolean pIsRemember) {
        // A null product is ignored before anything is logged or stored.
        if (pProduct == null) {
            return;
        }

        // The same resource currency code is attached to both the Firebase and the Facebook
        // events.
        String currencyCode = App.getComponent().getContext().getString(R.string.currency_code);

        Bundle bundle = new Bundle();
        // The "" + concatenation turns numbers and possibly null values into strings, so a null
        // name becomes the text "null".
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, "" + pProduct.getAmount());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, pProduct.getCategoryName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + pProduct.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + pProduct.getIdProduct());
        bundle.putString(FirebaseAnalytics.Param.PRICE, "" + pProduct.getPrice());
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyCode);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);

        Bundle fbparams = new Bundle();
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyCode);
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        fbparams.putString("fb_product_name", pProduct.getName());
        fbparams.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, pProduct.getIdProduct());
        // The product price is passed as the event's value-to-sum.
        mAppEventsLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, pProduct.getPrice(), fbparams);

        // The Google Analytics ecommerce hit is built and sent only when this flag is on; the
        // brand is the app's name resource.
        if (mConstants.isSaveStatisticToGAI()) {
            com.google.android.gms.analytics.ecommerce.Product product = new com.google.android.gms.analytics.ecommerce.Product()
                    .setId(pProduct.getIdProduct())
                    .setName(pProduct.getName())
                    .setCategory(pProduct.getCategoryName())
                    .setBrand(App.getComponent().getContext().getString(R.string.app_name))
                    ;

            HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder();
            builder.addProduct(product)
                    .setProductAction(new ProductAction(ProductAction.ACTION_ADD));
            // send action
            mGoogleAnalytics.newTracker(mConstants.getAnalyticsId()).send(builder.build());
        }

        // The repository is always updated; the database write follows only for remembered
        // products.
        mBasketRepository.addProduct(pProduct, pIsRemember);
        if (pIsRemember) {
            mBasketDataBase.addProduct(pProduct);
        }
    }

    @Override
    public void removeProduct (Product pProduct) {
        // Removes the product from the in-memory list first and then from the database.
        mBasketRepository.removeProduct(pProduct);
        mBasketDataBase.removeProductFromDB(pProduct);
    }

    /**
     * Clears the database table through clearSignOutWishList; the in-memory list is left as it is.
     */
    public void clearBasketDB () {
        mBasketDataBase.clearSignOutWishList();
    }

    /**
     * Deletes the database row first, then drops matching entries from the in-memory list and
     * resets the product's amount to 0.
     */
    public void removeOnceProduct (Product pProduct) {
        mBasketDataBase.removeProductFromDB(pProduct);

        // The list is fetched again on every pass, so its size reflects removals made in earlier
        // passes.
        for (int i = 0; i < mBasketRepository.getProductList().size(); i++) {
            if (mBasketRepository.getProductList().get(i).equals(pProduct)) {
                mBasketRepository.getProductList().remove(pProduct);
                pProduct.setAmount(0);
            }
        }
    }

    /**
     * Logs an ADD_TO_CART event without a currency, then writes the product's changed state to the
     * database; the repository list is not touched.
     */
    public void updateProductDB (Product pProduct) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.QUANTITY, "" + pProduct.getAmount());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, pProduct.getCategoryName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "" + pProduct.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + pProduct.getIdProduct());
        bundle.putString(FirebaseAnalytics.Param.PRICE, "" + pProduct.getPrice());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle);
        mBasketDataBase.updateProductInDB(pProduct);
    }

    @Override
    public List<Product> getProductList () {
        return mBasketRepository.getProductList();
    }

    @Override
    public List<AdditionalProduct> getAdds () {
        return mBasketRepository.getAdds();
    }

    @Override
    public void removeAllPurchases () {
        mBasketRepository.removeAllPurchases();
    }

    /**
     * Sums the price of every positively priced product, scaled by amount. For example, a price of
     * 50 with amount 3 adds 150.
     */
    public BigDecimal getProductsPrice () {
        BigDecimal sum = BigDecimal.ZERO;
        for (Product product : getProductList()) {
            // Products priced at zero or below add nothing.
            if (product.getPrice() > 0) {
                if (product.getAmount() > 1) {
                    BigDecimal price = BigDecimal.valueOf(product.getPrice());
                    // Weighed products store amount in hundredths: price 50 with amount 250 adds
                    // 50 × 2.5 = 125.
                    if (product.getWeightFlag() == 1) {
                        sum = sum.add(price.multiply(BigDecimal.valueOf(product.getAmount()).divide(BigDecimal.valueOf(100))));
                    } else {
                        sum = sum.add(price.multiply(new BigDecimal(product.getAmount())));
                    }
                } else {
                    // An amount of 0 or 1 adds the price once, even for a weighed product.
                    sum = sum.add(BigDecimal.valueOf(product.getPrice()));
                }
            }
        }
        return sum;
    }

    /**
     * Like getProductsPrice, but skips discounted products and never scales by weight, so the
     * amount is multiplied directly.
     */
    private BigDecimal getBonusesPrice () {
        BigDecimal sum = BigDecimal.ZERO;
        for (Product product : getProductList()) {
            if (product.getPrice() > 0 && !product.isDiscount()) {
                if (product.getAmount() > 1) {
                    sum = sum.add(BigDecimal.valueOf(product.getPrice()).multiply(new BigDecimal(product.getAmount())));
                } else {
                    sum = sum.add(BigDecimal.valueOf(product.getPrice()));
                }
            }
        }
        return sum;
    }

    /**
     * Sums add-on prices times amount; an amount of 1 or less counts once, and non-positive prices
     * are skipped.
     */
    private BigDecimal getAddsPrice () {
        BigDecimal sum = BigDecimal.ZERO;
        for (AdditionalProduct product : getAdds()) {
            if (product.getPrice() > 0) {
                if (product.getAmount() > 1) {
                    sum = sum.add(BigDecimal.valueOf(product.getPrice()).multiply(new BigDecimal(product.getAmount())));
                } else {
                    sum = sum.add(BigDecimal.valueOf(product.getPrice()));
                }
            }
        }
        return sum;
    }

    /**
     * Adds the non-discounted product total to the add-ons. With products 150 (of which a
     * discounted 40) and add-ons 20, the result is 110 + 20 = 130.
     */
    public BigDecimal getTotalSum () {
        BigDecimal bonuses = new BigDecimal(0);
        bonuses = getBonusesPrice();
        BigDecimal adds = getAddsPrice();
        BigDecimal sum = bonuses.add(adds);
        return sum;
    }

    /**
     * Unlike getTotalSum, this includes discounted products and applies weight scaling: with the
     * same numbers it gives 150 + 20 = 170.
     */
    public BigDecimal getTotalSumForOrdering () {
        return getProductsPrice().add(getAddsPrice());
    }

    public BigDecimal getTotalSum (BigDecimal pBonusesPrice, BigDecimal pAddsPrice) {
        return pBonusesPrice.add(pAddsPrice);
    }

    @Override
    public int getAmount () {
        return mBasketRepository.getAmount();
    }

    /**
     * Returns the first basket product with the same id whose group modifiers and plain modifiers
     * match pItemInfo position by position, or null if none does. The same modifiers in a
     * different order do not match.
     */
    public Product findSameProduct (@NonNull Product pItemInfo) {
        Product foundProduct = null;
        for (Product product : getProductList()) {
            if (pItemInfo.getIdProduct().equals(product.getIdProduct())) {
                boolean isWrongProduct = false;

                // Group modifiers must match in count, in id at each index, and in the count, id
                // and amount of each inner modifier at that index.
                if (pItemInfo.getGroupModifiers().size() == product.getGroupModifiers().size()) {


                    for (int i = 0; i < product.getGroupModifiers().size(); i++) {
                        ProductGroupModifier pgm = pItemInfo.getGroupModifiers().get(i);
                        ProductGroupModifier pgm2 = product.getGroupModifiers().get(i);
                        if (pgm.getModifierId().equals(pgm2.getModifierId()) &&
                                pgm.getModifiers().size() == pgm2.getModifiers().size()) {

                            for (int j = 0; j < pgm.getModifiers().size(); j++) {
                                ProductModifier pm1 = pgm.getModifiers().get(j);
                                ProductModifier pm2 = pgm2.getModifiers().get(j);

                                if (pm1.getAmount() != pm2.getAmount() ||
                                        !pm1.getModifierId().equals(pm2.getModifierId())) {
                                    isWrongProduct = true;
                                    break;
                                }
                            }

                            if (isWrongProduct) {
                                break;
                            }
                        } else {
                            isWrongProduct = true;
                            break;
                        }
                    }
                } else {
                    // A count mismatch already marks the entry as different; the modifier check
                    // below still runs but cannot clear the flag.
                    isWrongProduct = true;
                }

                // Plain modifiers must match in count, and in id and amount at each index.
                if (pItemInfo.getModifiers().size() == product.getModifiers().size()) {
                    for (int i = 0; i < product.getModifiers().size(); i++) {
                        ProductModifier productModifier1 = pItemInfo.getModifiers().get(i);
                        ProductModifier productModifier2 = product.getModifiers().get(i);

                        if (productModifier1.getModifierId().equals(productModifier2.getModifierId())) {
                            if (productModifier1.getAmount() != productModifier2.getAmount()) {
                                isWrongProduct = true;
                                break;
                            }
                        } else {
                            isWrongProduct = true;
                            break;
                        }
                    }
                } else {
                    isWrongProduct = true;
                }

                // The first fully matching entry wins, so later duplicates in the list are never
                // returned.
                if (!isWrongProduct) {
                    foundProduct = product;
                    break;
                }
            }
        }
        return foundProduct;
    }
}
