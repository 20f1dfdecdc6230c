/*
 * Keeps the catalogue in one instance, built when the class loads, that every screen reaches
 * through getInstance(), so a value one screen sets is the value the next screen reads. Getters
 * hand out the live collections, not copies, so callers fill and clear them in place. Setters
 * replace the whole reference, and a list fetched before that call no longer matches the stored
 * one. productList, categoriesList, selectedCategories, giftProduct, chanel and medium start null;
 * the other lists start empty and rateShow starts false.
 */
package com.galmevio.shifu.Singleton;

import androidx.collection.ArrayMap;

import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.SelectedCategories;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The loaded catalogue shared by the screens: products by category id, the categories shown and
 * all categories, the selected category, promotions, banners, default, additional and soy-sauce
 * products, the gift, and the Branch campaign the app was opened from. A null product list means
 * the catalogue must be loaded again.
 */
public class ProductListSingleton {

    /**
     * Built eagerly, so getInstance() never returns null and needs no lazy check.
     */
    private static final ProductListSingleton INSTANCE = new ProductListSingleton();

    /**
     * Keys are category ids and each value is that category's products. The map stays null until a
     * load sets it.
     */
    private ArrayMap<String, ArrayList<Product>> productList;
    /**
     * Starts null, unlike categoryList, so callers must check it before they iterate.
     */
    private List<Categories> categoriesList;
    /**
     * Starts as an empty list, so reading it before any load gives no categories instead of null.
     */
    private List<Categories> categoryList = new ArrayList<>();
    private SelectedCategories selectedCategories;
    private List<Product> modifireList = new ArrayList<>();
    private List<Product> promotionsList = new ArrayList<>();
    /**
     * Final and without a setter, so the set is filled and cleared only through getBanners(). Its
     * linked order keeps banners in the order they were added.
     */
    private final Set<Product> banners = new LinkedHashSet<>();
    /**
     * Final and without a setter, like banners, so callers change this very list.
     */
    private final ArrayList<Product> defaultProducts = new ArrayList<>();
    /**
     * Null until a gift is set.
     */
    private Product giftProduct;
    private List<Product> additionalProducts = new ArrayList<>();
    private List<Product> mSousProducts = new ArrayList<>();
    /**
     * Null until set, like medium below.
     */
    private String chanel;
    private String medium;
    /**
     * False in a fresh process, so there the prompt counts as not yet shown.
     */
    private boolean rateShow;

    private ProductListSingleton() {
    }

    public static ProductListSingleton getInstance() {
        return INSTANCE;
    }

    public ArrayMap<String, ArrayList<Product>> getProductList() {
        return productList;
    }

    public void setProductList(ArrayMap<String, ArrayList<Product>> productList) {
        this.productList = productList;
    }

    public List<Categories> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(List<Categories> categoriesList) {
        this.categoriesList = categoriesList;
    }

    public List<Categories> getCategoryList() {
        return categoryList;
    }

    /**
     * Replaces the reference, so a list taken from getCategoryList() before this call keeps its
     * old contents.
     */
    public void setCategoryList(List<Categories> categoryList) {
        this.categoryList = categoryList;
    }

    public SelectedCategories getSelectedCategories() {
        return selectedCategories;
    }

    public void setSelectedCategories(SelectedCategories selectedCategories) {
        this.selectedCategories = selectedCategories;
    }

    public List<Product> getModifireList() {
        return modifireList;
    }

    public void setModifireList(List<Product> modifireList) {
        this.modifireList = modifireList;
    }

    public List<Product> getPromotionsList() {
        return promotionsList;
    }

    public void setPromotionsList(List<Product> promotionsList) {
        this.promotionsList = promotionsList;
    }

    /**
     * Products of the banners category; add() refuses a product that is already a banner.
     */
    public Set<Product> getBanners() {
        return banners;
    }

    public ArrayList<Product> getDefaultProducts() {
        return defaultProducts;
    }

    public Product getGiftProduct() {
        return giftProduct;
    }

    public void setGiftProduct(Product giftProduct) {
        this.giftProduct = giftProduct;
    }

    public List<Product> getAdditionalProducts() {
        return additionalProducts;
    }

    public void setAdditionalProducts(List<Product> additionalProducts) {
        this.additionalProducts = additionalProducts;
    }

    public List<Product> getmSousProducts() {
        return mSousProducts;
    }

    public void setmSousProducts(List<Product> sousProducts) {
        this.mSousProducts = sousProducts;
    }

    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    /**
     * Whether the rate-the-app prompt was already shown since the last order; setRate writes it.
     */
    public boolean isRateShow() {
        return rateShow;
    }

    public void setRate(boolean rateShow) {
        this.rateShow = rateShow;
    }
}
