/*
 * Shows one product's detail screen and lets the user change its basket quantity and wishlist
 * state. onCreate looks the product up by the id in the intent extras through EventGetProduct,
 * injects dependencies and logs a content view to Facebook and, when enabled, to Google Analytics.
 * Each onResume runs setupUi, which binds the presenter, fills the price, stock, rating,
 * description and bonus views, and sets up the plus, minus, add-to-basket and reviews listeners.
 * Those listeners change mProduct's amount and check flag, pass it to the presenter and broadcast
 * through EventManager. Basket and wishlist actions first check the login field for the active
 * backend and otherwise show a login prompt.
 */
package com.galmevio.shifu.view.activity.impl;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.di.component.MainComponent;
import com.galmevio.shifu.di.exception.ComponentNotInitializedException;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.activity.base.BaseActivity;
import com.galmevio.shifu.view.customView.AnimateProduct;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.customView.FlexibleToolbar;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.ResourcesHelper;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * Implements the toolbar observer so that clicks on the toolbar configured in setupUi reach
 * onToolbarItemClick.
 */
public class ProductDetailsActivity extends BaseActivity implements FlexibleToolbar.OnToolbarEventObserver {

    /**
     * Extra key used to pass the product id to ReviewsActivity; the incoming product arrives under
     * the key from Constants.Companion.getPRODUCT_ID() instead.
     */
    public static final String EXTRAS_PRODUCT_ID = "product_id";

    @BindView(R.id.contentContainer)
    FrameLayout mContent;
    @BindView(R.id.flexibleToolBar)
    FlexibleToolbar mFlexibleToolbar;
    @Inject
    Constants mConstants;
    @BindView(R.id.storageLeftovers)
    TextView storageLeftovers;
    @BindView(R.id.stocksView)
    View mStocksView;
    @Inject
    GoogleAnalytics mGoogleAnalytics;

    @Inject
    ProductDetailsPresenter mPresenter;

    /**
     * Product shown and edited here. It stays null when the intent has no extras or the lookup
     * finds nothing, and then onCreate logs nothing and setupUi only binds the presenter and
     * adjusts the margin.
     */
    private Product mProduct;

    @BindView(R.id.orderBtnNew)
    BuyButtonView mBuyButtonNew;

    @Inject
    IPreferencesManager mPreferencesManager;

    @BindView(R.id.product_image)
    ImageView mProductImage;

    @BindView(R.id.discountPercent)
    AppCompatTextView mDiscountPercent;
    @BindView(R.id.priceOld)
    TextView mPriceOld;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.bonus)
    TextView mBonus;
    @BindView(R.id.rlBonus)
    RelativeLayout rlBonus;

    @BindView(R.id.product_description)
    TextView mProductDescription;

    @BindView(R.id.wish_add_details)
    AppCompatCheckBox wishAddButton;

    @BindView(R.id.productName)
    TextView mProductName;

    @BindView(R.id.tv_rating)
    TextView mTvRating;
    @BindView(R.id.tv_reviews_count)
    TextView mTvReviewsCount;
    @BindView(R.id.rating_bar)
    ViewGroup mVgRatingBar;
    @BindView(R.id.btn_all_reviews)
    View mBtnAllReviews;

    @BindView(R.id.tv)
    TextView mBonusCountText;

    @Inject
    AppEventsLogger mAppEventsLogger;

    public ProductDetailsActivity() {
        super(new AppCompatActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details_fragment);
        // Views must be bound before onResume calls setupUi, and the injection below must supply
        // the presenter and constants it uses.
        ButterKnife.bind(this);

        // A ComponentNotInitializedException is only printed, so every injected field stays null
        // and the first use of mPresenter or mConstants throws a NullPointerException.
        try {
            ((MainComponent) ((App) getApplication()).getComponent(333)).inject(this);
        } catch (ComponentNotInitializedException e) {
            e.printStackTrace();
        }

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            // Only the id of the parcelled product is used.
            mProduct = extras.getParcelable(Constants.Companion.getPRODUCT_ID());

            if (null != mProduct) {
                // The screen uses the instance that EventGetProduct returns for this id, not the
                // parcelled copy. requireNonNull throws if the id is null, and a null lookup
                // result leaves the screen without a product.
                mProduct = EventGetProduct.Companion.getProduct(Objects.requireNonNull(mProduct.getIdProduct()));
            }
        }

        if (null != mProduct) {
            // The Facebook content-view event passes the price as its value, along with the
            // currency, content type, id and name.
            final Bundle params = new Bundle();
            params.putString("fb_currency", getString(R.string.currency_code));
            params.putString("fb_content_type", "product");
            params.putString("fb_content_id", mProduct.getIdProduct());
            params.putString("fb_product_name", mProduct.getName());
            mAppEventsLogger.logEvent("fb_mobile_content_view", mProduct.getPrice(), params);

            // The Google Analytics ecommerce detail hit is sent only when saving statistics is
            // enabled. Each call creates a new tracker for the configured analytics id.
            if (mConstants.isSaveStatisticToGAI()) {
                com.google.android.gms.analytics.ecommerce.Product product =
                        new com.google.android.gms.analytics.ecommerce.Product()
                                .setId(mProduct.getIdProduct())
                                .setName(mProduct.getName())
                                .setCategory(mProduct.getCategoryName())
                                .setBrand(getString(R.string.app_name));

                HitBuilders.ScreenViewBuilder productViewBuilder =
                        new HitBuilders.ScreenViewBuilder()
                                .addProduct(product)
                                .setProductAction(new ProductAction(ProductAction.ACTION_DETAIL));

                Tracker mTracker = mGoogleAnalytics.newTracker(mConstants.getAnalyticsId());
                mTracker.setScreenName("Product details");
                mTracker.send(productViewBuilder.build());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setupUi runs on every resume, so the amount, check state and wishlist box are refreshed
        // after returning from another screen, and all listeners are set again.
        setupUi();
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void setupUi() {
        // The presenter is rebound on every resume but released only in onDestroy.
        mPresenter.setView(this);

        // Moves the content below the toolbar by the toolbar's height.
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        contentParams.topMargin = ResourcesHelper.getToolbarSize(this);
        mContent.setLayoutParams(contentParams);

        if (null != mProduct) {

            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
            circularProgressDrawable.setStrokeWidth(5f);
            circularProgressDrawable.setCenterRadius(30f);
            circularProgressDrawable.start();

            // Glide shows the spinning drawable while loading, no_image on failure and a 20% size
            // thumbnail first, and rounds the corners with a 25 pixel radius.
            GlideApp.with(this).load(mProduct.getPhoto())
                    .error(R.drawable.no_image)
                    .placeholder(circularProgressDrawable)
                    .transform(new RoundedCorners(25))
                    .thumbnail(0.2f)
                    .into(mProductImage);

            // Double.MAX_VALUE means stock is not tracked: the label is hidden and the plus and
            // add handlers skip their stock checks. Negative stock shows as 0 and other values are
            // truncated, so 2.7 shows as 2.
            if (mProduct.getStorageLeftovers() != Double.MAX_VALUE) {
                storageLeftovers.setVisibility(View.VISIBLE);

                if (mProduct.getStorageLeftovers() < 0) {
                    storageLeftovers.setText(getString(R.string.amount_of_product) + " " + "0");
                } else {
                    storageLeftovers.setText(getString(R.string.amount_of_product) + " " + (int) mProduct.getStorageLeftovers());
                }

            } else {
                storageLeftovers.setVisibility(View.GONE);
            }

            mFlexibleToolbar.setImageStyle(R.drawable.ic_back_arrow, getString(R.string.menu), "");
            mFlexibleToolbar.setOnToolbarEventObserver(this);

            // This block only shows the discount badge. For a product without a discount, the
            // badge keeps whatever visibility the layout gives it.
            if (mProduct.isDiscount()) {
                mStocksView.setVisibility(View.VISIBLE);
                mDiscountPercent.setText("-" + mProduct.getDiscountValue() + "%");
            }

            // These views are looked up from the window's root view, so the first view in the
            // whole window with each id is used.
            View mBuyPlus = mBuyButtonNew.getRootView().findViewById(R.id.buyPlus);
            View mBuyMinus = mBuyButtonNew.getRootView().findViewById(R.id.butMinus);
            View mToBasket = mBuyButtonNew.getRootView().findViewById(R.id.toBasket);
            mBuyButtonNew.setBigStyle();
            // The button state follows the check flag. Products whose weight flag is 1 show their
            // amount through setQuantityGr.
            mBuyButtonNew.setButtonType(mProduct.isCheck());
            if (mProduct.getWeightFlag() == 1) {
                mBuyButtonNew.setQuantityGr(mProduct.getAmount());
            } else {
                mBuyButtonNew.setQuantity(mProduct.getAmount());
            }
            // When modifiers are not blocked, a product that has modifications gets the choose
            // text on its button.
            if (!mConstants.getBlockModifiers()) {
                if (mProduct.hasModifications()) {
                    mBuyButtonNew.setChooseBtnText();
                }
            }

            // Only the rating row's visibility depends on the loadRating flag. The rating texts
            // are filled either way, so getAverageReviews must not return null.
            mVgRatingBar.setVisibility(mConstants.getLoadRating() ? View.VISIBLE : View.GONE);

            // %.1f uses the default locale and rounds half up, so 4.25 shows as 4.3, or as 4,3
            // where the comma is the decimal separator.
            mTvRating.setText(String.format("%.1f", mProduct.getAverageReviews().getRating()));
            mTvReviewsCount.setText("(" + mProduct.getAverageReviews().getReviewsCount() + ")");

            mBtnAllReviews.setOnClickListener(v -> {
                startActivity(new Intent(this, ReviewsActivity.class)
                        .putExtra(EXTRAS_PRODUCT_ID, mProduct.getIdProduct()));
            });

            mBuyPlus.setOnClickListener(view -> {
                // Refuses the increment when stock is tracked and cannot cover the next step (100
                // for a weighed product, otherwise 1).
                // For example, with a stock of 3 and an amount of 3, the alert is shown.
                if (mProduct.getStorageLeftovers() != Double.MAX_VALUE && mProduct.getStorageLeftovers() < mProduct.getAmount() + (mProduct.getWeightFlag() == 1 ? 100 : 1)) {
                    // The alert callback does nothing, and the amount stays as it was.
                    new ShowAlert(addressResult -> {

                    }).showAlertOk(this, "Сожалеем, этот товар закончился :(");
                } else {
                    // Weighed products grow by 100 and others by 1, so 200 becomes 300 and 2
                    // becomes 3.
                    int count = mProduct.getAmount();
                    if (mProduct.getWeightFlag() == 1) {
                        mProduct.setAmount(count += 100);
                        mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                    } else {
                        mProduct.setAmount(++count);
                        mBuyButtonNew.setQuantity(mProduct.getAmount());
                    }

                    // The presenter saves the new amount first; then EventManager tells listeners
                    // that the total and the basket have changed.
                    mPresenter.updateProduct(mProduct);
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                }
            });

            // The step is 100 only for a weighed product whose amount is already 100 or more;
            // otherwise it is 1. A weighed 300 drops to 200 and stays in the basket, while a
            // weighed 100 reaches 0 and takes the removal branch.
            mBuyMinus.setOnClickListener(view -> {
                int count = mProduct.getAmount();
                int step = 1;
                if (count >= 100) {
                    if (mProduct.getWeightFlag() == 1) step = 100;
                }
                if (count - step > 0) {
                    if (mProduct.getWeightFlag() == 1) {
                        mProduct.setAmount(count -= 100);
                        mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                    } else {
                        mProduct.setAmount(--count);
                        mBuyButtonNew.setQuantity(mProduct.getAmount());
                    }
                    // When a product listed in getDefaultProducts drops to 1, its check flag and
                    // button are cleared, but it is still saved through updateProduct rather than
                    // removed. Example: 2 becomes 1.
                    if (mProduct.getAmount() == 1 && mConstants.getDefaultProducts().contains(mProduct.getIdProduct())) {
                        mProduct.setCheck(false);
                        mBuyButtonNew.setButtonType(false);
                    }
                    mPresenter.updateProduct(mProduct);
                    EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                } else {
                    // Removal branch: the amount is still reduced (1 becomes 0), the product is
                    // unchecked and removed through the presenter, and only the product-added
                    // event is sent, not the total-changed one.
                    if (mProduct.getWeightFlag() == 1) {
                        mProduct.setAmount(count -= 100);
                        mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                    } else {
                        mProduct.setAmount(--count);
                        mBuyButtonNew.setQuantity(mProduct.getAmount());
                    }
                    mProduct.setCheck(false);
                    mPresenter.removeProduct(mProduct);
                    AnimateProduct.getInstance().animate(mProduct, getString(R.string.deleted), false, this);
                    mBuyButtonNew.setButtonType(false);
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                }
            });

            mToBasket.setOnClickListener(view -> {

                // Stock of zero or less blocks adding, unless stock is untracked
                // (Double.MAX_VALUE).
                if (mProduct.getStorageLeftovers() != Double.MAX_VALUE && mProduct.getStorageLeftovers() <= 0) {
                    new ShowAlert(addressResult -> {

                    }).showAlertOk(this, "Нет в наличии");
                } else {

                    // Login is checked against a different stored field for each backend: the iiko
                    // user id string when isIiko is set, the user number when isFirebase or
                    // isFrontPad is set, and otherwise a numeric user id.
                    if (Constants.Companion.getInstance().isIiko()) {
                        if (mPresenter.getPreferencesManager().getUserIdIiko().isEmpty()) {
                            showAlertAuth(false);
                        } else {
                            // A product with modifications opens the modifier screen and is not
                            // added here; return skips the rest of the handler.
                            if (!mConstants.getBlockModifiers()) {
                                if (mProduct.hasModifications()) {
                                    startActivity(ProductModifierActivity.Companion.newIntent(this, mProduct));
                                    return;
                                }
                            }
                            // The check flag is set on both mProduct and the EventGetProduct
                            // instance for its id, which must exist or requireNonNull throws.
                            // After the presenter's toOrder call, a weighed product's amount is
                            // set to 100.
                            mProduct.setCheck(true);
                            mPresenter.toOrder(mProduct);
                            Objects.requireNonNull(EventGetProduct.Companion.getProduct(Objects.requireNonNull(mProduct.getIdProduct()))).setCheck(true);
                            AnimateProduct.getInstance().animate(mProduct, getString(R.string.added), false, this);
                            EventManager.Companion.getInstance().notifyThatProductAdded();
                            mBuyButtonNew.setButtonType(true);
                            if (mProduct.getWeightFlag() == 1) {
                                mProduct.setAmount(100);
                                mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                            } else {
                                mBuyButtonNew.setQuantity(mProduct.getAmount());
                            }
                        }
                    } else {
                        if (Constants.Companion.getInstance().isFirebase() || Constants.Companion.getInstance().isFrontPad()) {
                            if (mPresenter.getPreferencesManager().getUserNumber().isEmpty()) {
                                showAlertAuth(false);
                            } else {
                                if (!mConstants.getBlockModifiers()) {
                                    if (mProduct.hasModifications()) {
                                        startActivity(ProductModifierActivity.Companion.newIntent(this, mProduct));
                                        return;
                                    }
                                }
                                // Same add sequence as in the isIiko branch.
                                mProduct.setCheck(true);
                                mPresenter.toOrder(mProduct);
                                Objects.requireNonNull(EventGetProduct.Companion.getProduct(Objects.requireNonNull(mProduct.getIdProduct()))).setCheck(true);
                                AnimateProduct.getInstance().animate(mProduct, getString(R.string.added), false, this);
                                EventManager.Companion.getInstance().notifyThatProductAdded();
                                mBuyButtonNew.setButtonType(true);
                                if (mProduct.getWeightFlag() == 1) {
                                    mProduct.setAmount(100);
                                    mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                                } else {
                                    mBuyButtonNew.setQuantity(mProduct.getAmount());
                                }
                            }
                        } else {
                            // A user id of 0 means no one is logged in.
                            if (mPresenter.getPreferencesManager().getUserId() == 0) {
                                showAlertAuth(false);
                            } else {
                                if (!mConstants.getBlockModifiers()) {
                                    if (mProduct.hasModifications()) {
                                        startActivity(ProductModifierActivity.Companion.newIntent(this, mProduct));
                                        return;
                                    }
                                }
                                // Same add sequence as in the isIiko branch.
                                mProduct.setCheck(true);
                                mPresenter.toOrder(mProduct);
                                Objects.requireNonNull(EventGetProduct.Companion.getProduct(Objects.requireNonNull(mProduct.getIdProduct()))).setCheck(true);
                                AnimateProduct.getInstance().animate(mProduct, getString(R.string.added), false, this);
                                EventManager.Companion.getInstance().notifyThatProductAdded();
                                mBuyButtonNew.setButtonType(true);
                                if (mProduct.getWeightFlag() == 1) {
                                    mProduct.setAmount(100);
                                    mBuyButtonNew.setQuantityGr(mProduct.getAmount());
                                } else {
                                    mBuyButtonNew.setQuantity(mProduct.getAmount());
                                }
                            }
                        }
                    }
                }
            });

            mProductName.setTypeface(FontManager.INSTANCE.getSemiBold(this));

            mProductName.setText(TextHelper.getInstance().createNameForProduct(this, mProduct));
            mProductDescription.setTypeface(FontManager.INSTANCE.getRegular(this));
            // A scrolling movement method lets a long description scroll inside its TextView.
            mProductDescription.setMovementMethod(new ScrollingMovementMethod());

            // A description in the shared Constants map replaces the product's own. When isIiko is
            // set, only the first description entry is shown; other backends join all entries.
            if (Constants.Companion.getInstance().isIiko()) {
                if (Constants.Companion.getInstance().getProductDescription().get(Objects.requireNonNull(mProduct.getIdProduct())) != null) {
                    mProductDescription.setText(Constants.Companion.getInstance().getProductDescription().get(mProduct.getIdProduct()));
                } else {
                    if (mProduct.getDescription() != null && mProduct.getDescription().size() > 0) {
                        mProductDescription.setText(mProduct.getDescription().get(0));
                    }
                }

            } else {
                String productId = mProduct.getIdProduct();
                if (Constants.Companion.getInstance().getProductDescription().get(productId) != null) {
                    mProductDescription.setText(Constants.Companion.getInstance().getProductDescription().get(productId));
                } else {
                    if (mProduct.getDescription() != null) {
                        // Each entry gets a trailing ", " and the last two characters are then
                        // cut, so ["a","b"] builds "a, b, " (6 characters) and shows "a, b". An
                        // empty list leaves the length at 0 and the text unchanged.
                        StringBuilder desc = new StringBuilder();
                        for (String item : mProduct.getDescription()) {
                            desc.append(item).append(", ");
                        }
                        if (desc.length() > 2) {
                            mProductDescription.setText(desc.toString().substring(0, desc.length() - 2));
                        }
                    }
                }
            }
            // wishlist
            if (!Constants.Companion.getInstance().isWishList()) {
                wishAddButton.setVisibility(View.GONE);
            }
            // The bonus row is hidden when bonuses are off or when hiding received bonuses is on.
            // In that case the old price and the price colour are not changed here.
            if ((!Constants.Companion.getInstance().isBonuses()) || Constants.Companion.getInstance().getHideBonusesReceived()) {
                rlBonus.setVisibility(View.GONE);
            } else {
                if (mProduct.isDiscount()) {
                    mPriceOld.setVisibility(View.VISIBLE);
                    mPriceOld.setPaintFlags(mPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The old price is rebuilt from the discounted price and rounded to a whole
                    // number: 90 at 10% off gives 90 / 90 × 100 = 100.
                    double volumeOfDiscount = 100.0 - (double) mProduct.getDiscountValue();
                    double resultPriceBonuses = (Math.round((mProduct.getPrice() / volumeOfDiscount) * 100.0));
                    mPriceOld.setText(TextHelper.getInstance().formatDoubleToPriceString(resultPriceBonuses) + " " + getString(R.string.currency));
                    mPrice.setTextColor(getResources().getColor(R.color.red));
                    mPrice.setText(TextHelper.getInstance().formatDoubleToPriceString(mProduct.getPrice()) + " " + getString(R.string.currency));
                    try {
                        BigDecimal temp = BigDecimal.valueOf(Float.parseFloat("0") * Double.parseDouble(mPresenter.getPreferencesManager().getBonusUser()) / 100);
                        String price = TextHelper.getInstance().formatBigDecimalToString(temp) + " " + getResources().getString(R.string.currency);
                        mBonus.setText(price);
                    } catch (Exception e) {
                    }
                } else {
                    mPriceOld.setVisibility(View.GONE);
                    mPrice.setTextColor(getResources().getColor(R.color.black));
                    double bonusPercent;
                    try {
                        // The bonus is the price times the stored percent: a price of 500 at 5
                        // gives 25. A setting that is null or not a number is caught, and the
                        // previous bonus text stays.
                        bonusPercent = Double.parseDouble((mPreferencesManager.getBonusUser()));
                        double result = mProduct.getPrice() * bonusPercent / 100;
                        String bonuses = TextHelper.getInstance().formatDoubleToBonusesString(result);
                        mBonus.setText(bonuses + " " + getResources().getString(R.string.currency));
                    } catch (Exception e) {
                    }

                }
            }
            // The price text is set in every case, including when the bonus row is hidden.
            mPrice.setText(TextHelper.getInstance().formatDoubleToPriceString(mProduct.getPrice()) + " " + getString(R.string.currency));
            // This only checks the box; when the wish flag is false, the box keeps its current
            // state.
            if (mProduct.isWishCheck()) {
                wishAddButton.setChecked(true);
            }

            // The label reads as discount or bonuses depending on the discounts flag.
            if (mConstants.isDiscounts()) {
                mBonusCountText.setText(getString(R.string.discount));
            } else {
                mBonusCountText.setText(getString(R.string.bonuses));
            }
        }
    }

    /**
     * The checkbox has already toggled when this runs, so isChecked gives the new state. Without a
     * login for the active backend, the box is unchecked again and the wishlist login prompt is
     * shown.
     */
    @OnClick(R.id.wish_add_details)
    void onClick(View view) {
        if (Constants.Companion.getInstance().isIiko()) {
            if (mPresenter.getPreferencesManager().getUserIdIiko().isEmpty()) {
                wishAddButton.setChecked(false);
                showAlertAuth(true);
                return;
            }
        } else {
            if (Constants.Companion.getInstance().isFirebase() || Constants.Companion.getInstance().isFrontPad()) {
                if (mPresenter.getPreferencesManager().getUserNumber().isEmpty()) {
                    wishAddButton.setChecked(false);
                    showAlertAuth(true);
                    return;
                }
            } else {
                if (0 == mPresenter.getPreferencesManager().getUserId()) {
                    wishAddButton.setChecked(false);
                    showAlertAuth(true);
                    return;
                }
            }
        }

        // Checked adds the product to the wishlist and unchecked removes it. The animation gets
        // true here, while the basket handlers pass false.
        if (wishAddButton.isChecked()) {
            mPresenter.addProductToWish(mProduct);
            AnimateProduct.getInstance().animate(mProduct, getString(R.string.added), true, this);
        } else {
            mPresenter.removeProductFromWish(mProduct);
            AnimateProduct.getInstance().animate(mProduct, getString(R.string.deleted), true, this);
        }
    }

    /**
     * Shows a confirm dialog. Only a positive result sets the first fragment id and opens
     * LogInActivity; isWish picks the wishlist message or the general one.
     */
    private void showAlertAuth(final boolean isWish) {
        ShowAlert showAlert = new ShowAlert(addressResult -> {
            if (addressResult) {
                MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
                runActivity(LogInActivity.class, false);
            }
        });

        if (isWish) {
            showAlert.showCustomAlert(this, getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel));
        } else {
            showAlert.showCustomAlert(this, getString(R.string.please_authorization), getString(android.R.string.ok), getString(R.string.cancel));
        }
    }

    @Override
    public void onToolbarItemClick(int position) {
        // Only position 1 is handled, as back navigation; other positions are ignored.
        if (position == 1) onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view that setupUi bound to the presenter.
        mPresenter.unbindView();
    }
}
