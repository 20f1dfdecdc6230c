/*
 * Builds the promoted products and banners for the promotions fragment and publishes them through
 * EventManager.setPromotions. The source depends on the server type from Constants. For a server
 * other than Poster, banners from IPromotionsApi are appended to the promotions and banners cached
 * in ProductListSingleton. For Poster, promotion records are streamed from the Poster API and
 * matched against every cached product, and each match is marked as discounted. unbindView
 * disposes both the local composite and the shared DisposableManager.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.IPromotionsApi;
import com.galmevio.shifu.data.net.api.firebaseAPI.promotions.entities.Banner;
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster;
import com.galmevio.shifu.data.net.api.posterAPI.responses.PromotionProduct;
import com.galmevio.shifu.data.net.rxjava.DisposableManager;
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.data.utils.AppLogger;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.fragment.impl.PromotionsFragment;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.galmevio.shifu.view.utils.constants.ServerTypes;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PromotionsPresenter implements BasePresenter<PromotionsFragment> {

    private PromotionsFragment mPromotionsFragment;
    private IPreferencesManager mPreferencesManager;
    private BasketUseCase mBasketUseCase;
    /**
     * Holds only the banner request; the Poster promotions request is added to DisposableManager
     * instead.
     */
    private RxCompositeDisposable mDisposables;


    @Inject Constants mConstants;
    @Inject IPromotionsApi mPromotionsApi;
    @Inject ProductListSingleton mProductListSingleton;
    @Inject APIInterfacePoster apiPosterObservers;
    @Inject EventManager mEventManager;

    public PromotionsPresenter(IPreferencesManager preferencesManager,
                               BasketUseCase basketUseCase) {
        App.getComponent().inject(this);
        mDisposables = new RxCompositeDisposable();
        mPreferencesManager = preferencesManager;
        mBasketUseCase = basketUseCase;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    @Override
    public void setView(@NonNull PromotionsFragment view) {
        mPromotionsFragment = view;
    }

    public void getPromotions() {
        ArrayList<PromotionProduct> promotions = new ArrayList<>();
        // Any server type other than POSTER takes the banner path and returns before the Poster
        // request is built.
        if (mConstants.getServerType() != ServerTypes.POSTER) {
            mDisposables.add(mPromotionsApi.getBanners()
                    .subscribe(banners -> mEventManager.setPromotions(new ArrayList<Product>() {{
                        addAll(mProductListSingleton.getPromotionsList());
                        for (Product product : mProductListSingleton.getBanners()) {
                            // Cached banner objects are changed in place, so the "-1" id also
                            // stays on them inside the singleton.
                            product.setIdProduct("-1");
                            add(product);
                        }
                        for (Banner banner : banners) {
                            // Each fetched banner becomes a product with an empty constructor
                            // argument and id "-1", using the banner's photo as its photo and its
                            // text as its name.
                            add(new Product("") {{
                                setIdProduct("-1");
                                setPhoto(banner.getPhoto());
                                setName(banner.getText());
                            }});
                        }
                    }}), throwable -> {
                        AppLogger.e(throwable);
                        mEventManager.setPromotions(new ArrayList<Product>() {{
                            addAll(mProductListSingleton.getPromotionsList());
                            for (Product product : mProductListSingleton.getBanners()) {
                                product.setIdProduct("-1");
                                add(product);
                            }
                        }});
                    }));
            return;
        }
        // Emitted promotions are collected into promotions. Matching runs only on completion
        // within 10 seconds. A timeout or error shows the fragment error, on the main thread, and
        // skips matching.
        Flowable<PromotionProduct> promotionsRequest = apiPosterObservers.getPromotions()
                .timeout(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    ArrayList<Product> productList = new ArrayList<>();
                    // Flattens every list in the product map into one list, each product once,
                    // since the "1000" list repeats products of the other categories. The
                    // in-memory iterable finishes synchronously before matching starts.
                    Observable.fromIterable(ProductListSingleton.getInstance()
                            .getProductList().values())
                            .flatMapIterable(products -> products).distinct()
                            .forEach(productList::add).dispose();
                    getPromotionProducts(productList, promotions);
                })
                .doOnError(throwable -> mPromotionsFragment.showError());
        // Each emitted PromotionProduct is appended to the local promotions list that doOnComplete
        // reads later; subscription errors, including the timeout, are logged.
        DisposableManager.add(promotionsRequest
                .subscribe(promotions::add
                        , throwable -> AppLogger.logErr(throwable.toString())));

    }

    /**
     * For each promotion, every product whose id is contained in the promotion's product-id value
     * is marked discounted and added to promoPos. It also gets the promotion id, end date and
     * discount value. A product matched by two promotions is added twice and keeps the later
     * promotion's values. With products null, an empty list is still stored and published.
     */
    private void getPromotionProducts(List<Product> products, ArrayList<PromotionProduct> promotions) {
        List<Product> promoPos = new ArrayList<>();

        if (products != null) {
            Observable.fromIterable(promotions)
                    .doOnError(throwable -> AppLogger.logErr(throwable.toString()))
                    .forEach(promotionProduct -> {
                        Observable.fromIterable(products)
                                .filter(product -> promotionProduct.getProductId()
                                        .contains(product.getIdProduct()))
                                .doOnError(throwable -> AppLogger.logErr(throwable.toString()))
                                .forEach(product -> {
                                    product.setDiscount(true);
                                    // The promotion id arrives as a string and is parsed to int
                                    // before it is stored on the product.
                                    product.setPromotionId(Integer.parseInt(promotionProduct.getPromotionId()));
                                    product.setEndDate(promotionProduct.getDateEnd());
                                    product.setDiscountValue(promotionProduct.getDiscountValue());
                                    promoPos.add(product);
                                }).dispose();
                    }).dispose();
        }

        // The same list is cached in the singleton and published, so a later banner-path call
        // reads these matches through getPromotionsList.
        ProductListSingleton.getInstance().setPromotionsList(promoPos);
        EventManager.Companion.getInstance().setPromotions(promoPos);
    }

    /**
     * DisposableManager is shared, so this also cancels requests other presenters placed there,
     * such as ProductListPresenter's order lookups.
     */
    @Override
    public void unbindView() {
        mDisposables.dispose();
        DisposableManager.dispose();
    }
}
