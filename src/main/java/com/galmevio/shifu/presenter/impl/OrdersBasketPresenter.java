/*
 * Drives the basket screen: reads the basket from BasketUseCase, formats totals for
 * OrdersBasketFragment, picks upsell suggestions and reacts to EventBus events on the main thread.
 * Amount edits take two steps: onBtnChangeClick stores the product the user chose and opens the
 * modifier chooser, then onProductChanged subtracts that stored amount from the matching basket
 * product. getSum and getDiscount both come from one pass over the basket in getSumOrDiscounts.
 */
package com.galmevio.shifu.presenter.impl;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.activity.impl.LogInActivity;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick;
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged;
import com.galmevio.shifu.view.fragment.impl.OrdersBasketFragment;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersBasketPresenter implements BasePresenter<OrdersBasketFragment> {

    private IPreferencesManager mPreferencesManager;

    private BasketUseCase basketUseCase;
    private OrdersBasketFragment ordersBasketFragment;
    /**
     * Set by onBtnChangeClick; onProductChanged relies on it being set first.
     */
    private Product mChooseProduct;

    /**
     * Set by the injection in the constructor; used to broadcast total-sum and product-added
     * events.
     */
    @Inject
    EventManager mEventManager;

    @Inject
    Constants mConstants;

    public OrdersBasketPresenter(BasketUseCase basketUseCase, IPreferencesManager preferencesManager) {

        App.getComponent().inject(this);
        this.basketUseCase = basketUseCase;
        this.mPreferencesManager = preferencesManager;
    }

    private static String mapPrice(BigDecimal price) {
        return TextHelper.getInstance().formatBigDecimalToString(price);
    }

    public IPreferencesManager getPreferencesManager(){
        return mPreferencesManager;
    }

    public List<Product> getPurchases() {
        return basketUseCase.getProductList();
    }

    public List<Product> getAdditionalProducts(List<Product> listForAdditionalProduct) {
        return pickAdditionalProducts(listForAdditionalProduct, basketUseCase.getProductList());
    }

    /** The pick of getAdditionalProducts, against the given basket lines; the additional sales share it. */
    static List<Product> pickAdditionalProducts(List<Product> listForAdditionalProduct, List<Product> basket) {
        Random random = new Random();
        List<Product> newListForAdditionalProduct = new ArrayList<>();
        // Drops candidates already in the basket, compared with Product.equals.
        for (int i = 0; i < listForAdditionalProduct.size(); i++) {
            if (!basket.contains(listForAdditionalProduct.get(i))) {
                newListForAdditionalProduct.add(listForAdditionalProduct.get(i));
            }
        }
        List<Product> additionalProductList = new ArrayList<>();
        // Draws at random until four distinct products are collected or the candidate count is
        // reached; a repeat draw decrements i so the slot is retried. With three candidates the
        // result is all three in random order; with ten, four of them.
        for (int i = 0; i < 4; i++) {
            if (i < newListForAdditionalProduct.size()) {
                int randNumber = random.nextInt(newListForAdditionalProduct.size());
                if (!additionalProductList.contains(newListForAdditionalProduct.get(randNumber))) {
                    additionalProductList.add(newListForAdditionalProduct.get(randNumber));
                } else {
                    i--;
                }
            }
        }
        return additionalProductList;
    }

    private String calculateTotalSum() {
        return mapPrice(basketUseCase.getTotalSum());
    }


    public String getProductsPrice() {
        return mapPrice(basketUseCase.getProductsPrice());
    }


    public BasketUseCase getBasketUseCase() {
        return basketUseCase;
    }


    public String getTotalSum() {
        return basketUseCase.getTotalSum().toString();
    }

    /**
     * Goes through the BigDecimal's string form, so the result is the nearest double to that
     * decimal.
     */
    public Double getTotalSumDouble() { return Double.parseDouble(String.valueOf(basketUseCase.getTotalSum()));  }

    /**
     * Clear all purchases from use case
     */
    public void clearBasket() {

        basketUseCase.removeAllPurchases();
        basketUseCase.clearBasketDB();

        // Unchecks whatever products getProductList still returns once purchases and the database
        // are cleared.
        for (int i = 0; i < basketUseCase.getProductList().size(); i++) {
            basketUseCase.getProductList().get(i).setCheck(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onAdditionalProductSelected(EventTotalSumHasChanged event) {
        // Before setView the view is null and the event is ignored.
        if (ordersBasketFragment != null) {
            ordersBasketFragment.setTotalSum(calculateTotalSum());
            ordersBasketFragment.setProductsSum(getProductsPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEventListening(EventPositiveButtonClick eventPositiveButtonClick) {
        if (ordersBasketFragment != null) {
            // Marks which fragment to open first, then starts LogInActivity; requireNonNull throws
            // if the fragment has no activity.
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(6);
            ((BaseActivity)Objects.requireNonNull(ordersBasketFragment.getActivity())).runActivity(LogInActivity.class,false);
        }
    }

    @Override
    public void setView(@NonNull OrdersBasketFragment view) {
        this.ordersBasketFragment = view;
    }

    public void onBtnChangeClick(Product product){
        mChooseProduct = new Product(product);
        ordersBasketFragment.showModifierChooser(product);
    }

    /**
     * Уменьшает количество найденного в корзине продукта на количество выбранного;
     * если остаток не больше 0, продукт удаляется из корзины, иначе обновляется в бд.
     */
    public void onProductChanged(){
        Product productOnUi = basketUseCase.findSameProduct(mChooseProduct);
        // Nothing happens when no matching basket product exists. Example: basket holds 5 and the
        // chosen product 2, leaving 3, which is saved; with 5 chosen the rest is 0 and the product
        // is removed.
        if(productOnUi!=null) {
            int productsInDbCount = productOnUi.getAmount();
            int sum = productsInDbCount - mChooseProduct.getAmount(); // если один и тот же тогда 0

            if (sum <= 0) {
                productOnUi.setCheck(false);
                productOnUi.setAmount(0);
                basketUseCase.removeOnceProduct(productOnUi);
                // Both branches send the same two events so the totals and product list refresh
                // either way.
                mEventManager.notifyTotalSumHasChanged();
                mEventManager.notifyThatProductAdded();
            } else {

                productOnUi.setAmount(sum);
                basketUseCase.updateProductDB(productOnUi);
                mEventManager.notifyTotalSumHasChanged();
                mEventManager.notifyThatProductAdded();

            }
        }
    }

    public double getSum() {
        return getSumOrDiscounts(false);
    }

    public double getDiscount() {
        return getSumOrDiscounts(true);
    }

    private double getSumOrDiscounts(boolean isDiscount) {
        double discountSum = 0;
        double sum = 0;
        for (Product product: basketUseCase.getProductList()) {
            // Products flagged isDiscount go into sum and get no bonus; the rest collect in
            // discountSum, which the bonus percent applies to. Each line costs price times amount
            // divided by amountForPrice, e.g. 100 x 3 / 1 = 300.
            if (product.isDiscount()) {
                sum += (product.getPrice() * product.getAmount())/product.getAmountForPrice();
            } else discountSum += (product.getPrice() * product.getAmount())/product.getAmountForPrice();
        }
        // The stored bonus is a percent string; a non-numeric value makes parseDouble throw.
        // Example: bonus 10, 200 in unflagged lines and 50 in flagged ones gives bonusSum 20 and a
        // final 180 + 50 = 230 when discounts are on.
        double bonusSum = Double.parseDouble(mPreferencesManager.getBonusUser()) * discountSum / 100;

        // Используем ли мы систему скидок
        double sumWithBonusSum = mConstants.isDiscounts() ? discountSum-bonusSum : discountSum;
        double finalSum = sumWithBonusSum+sum;

        // Округляем в меньшую сторону
        double roundSumToSmaller = mConstants.getRoundSumToSmaller() ? Math.floor(finalSum) : finalSum;
        // getDiscount returns bonusSum even when discounts are off, and that value is never
        // rounded.
        return isDiscount ? bonusSum : roundSumToSmaller;
    }


    @Override
    public void unbindView() {

    }
}
