/*
 * Binds one wish-list product to a RecyclerView row and wires its controls: tapping the row opens
 * product details, the reviews button opens all reviews, and the plus, minus and to-basket buttons
 * of the embedded BuyButtonView change the product's amount and basket state. Each handler changes
 * the shared Product instance directly, saves it through the BasketUseCase passed to bind, redraws
 * the counter and fires EventManager notifications. Weighed products (weight flag 1) move in
 * 100-gram steps on the gram counter, and other products move one piece at a time. bind reads the
 * injected Constants, so injection in the constructor must happen before bind is called.
 */
package com.galmevio.shifu.view.adapter.viewHolder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity;
import com.galmevio.shifu.view.activity.impl.WishListActivity;
import com.galmevio.shifu.view.customView.AnimateProduct;
import com.galmevio.shifu.view.customView.BuyButtonView;
import com.galmevio.shifu.view.dialog.ShowAlert;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.utils.FontManager;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;

import javax.inject.Inject;

public class WishListHolder extends RecyclerView.ViewHolder {

    /**
     * Read in bind for the modifier and rating flags and for the default-product list; filled by
     * App.getComponent().inject in the constructor.
     */
    @Inject
    Constants mConstants;
    /**
     * Used only for the all-reviews click; the basket handlers call
     * EventManager.Companion.getInstance() instead.
     */
    @Inject
    EventManager mEventManager;

    /**
     * Public; bind only sets its checked state from isWishCheck and attaches no listener to it.
     */
    @BindView(R.id.wish_add)
    public AppCompatCheckBox wishAddButton;
    @BindView(R.id.productName)
    TextView name;
    @BindView(R.id.productPrice)
    TextView productPrice;

    @BindView(R.id.rating_bar) ViewGroup mVgRatingBar;
    @BindView(R.id.tv_rating) TextView mTvRating;
    @BindView(R.id.tv_reviews_count) TextView mTvReviewsCount;
    @BindView(R.id.btn_all_reviews) View mBtnAllReviews;

    @BindView(R.id.product_image)
    ImageView image;
    @BindView(R.id.item_container)
    FrameLayout container;
    @BindView(R.id.buyNew)
    BuyButtonView buyButtonNew;
    @BindView(R.id.storageLeftovers)
    TextView storageLeftovers;

    @BindColor(R.color.white)
    int whiteColor;
    private FragmentManager mFragmentManager;

    /**
     * Binds the views first, then injects mConstants and mEventManager; the FragmentManager is
     * only stored.
     */
    @SuppressLint("RestrictedApi")//todo убрать
    public WishListHolder(View itemView, FragmentManager fm) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        App.getComponent().inject(this);
        mFragmentManager = fm;
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n", "DefaultLocale"})
    public void bind(Product product, IPreferencesManager preferences, BasketUseCase basketUseCase) {
        // The context cast assumes the row was inflated inside a WishListActivity; any other host
        // throws ClassCastException on click.
        itemView.setOnClickListener(v -> {
            MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16);
            ((WishListActivity) itemView.getContext()).showProductDetailsFragment(product);
        });

        // isCheck decides which half of the buy button shows: true means the product is already in
        // the basket, so the plus/minus counter replaces the to-basket button.
        buyButtonNew.setButtonType(product.isCheck());//TODO sorry, maybe later, if we goona use isCheck in product
        //set product quantity
        if (product.getWeightFlag() == 1) {
            buyButtonNew.setQuantityGr(product.getAmount());
        } else {
            buyButtonNew.setQuantity(product.getAmount());
        }

        //show how many products we have at the store. If equals Max we set Invisible
        if (product.getStorageLeftovers() != Double.MAX_VALUE) {
            storageLeftovers.setVisibility(View.VISIBLE);
            if (product.getStorageLeftovers() < 0) { //Can have a negative storage leftovers
                storageLeftovers.setText(itemView.getContext().getString(R.string.amount_of_product) + " 0");
            } else {
                storageLeftovers.setText(itemView.getContext().getString(R.string.amount_of_product) + " " + (int) product.getStorageLeftovers());
            }
        } else {
            storageLeftovers.setVisibility(View.GONE);
        }

        if (product.isWishCheck()) {
            wishAddButton.setChecked(true);
        } else {
            wishAddButton.setChecked(false);
        }

        // These ids are looked up inside the BuyButtonView layout, so they must match its inflated
        // children.
        View plusBtn = buyButtonNew.findViewById(R.id.buyPlus);
        View minusBtn = buyButtonNew.findViewById(R.id.butMinus);
        View toBasketBtn = buyButtonNew.findViewById(R.id.toBasket);

        // Same condition as in the to-basket handler below: when modifiers are allowed and the
        // product has some, the button reads as a choose action and opens the modifier screen
        // instead of adding directly.
        if (!mConstants.getBlockModifiers() && product.hasModifications()) {
            buyButtonNew.setChooseBtnText();
        } else {
            buyButtonNew.setWantBtnText();
        }
        mVgRatingBar.setVisibility(mConstants.getLoadRating() ? View.VISIBLE : View.GONE);

        // Formatted with the default locale to one decimal, e.g. 4.36 shows as 4.4, and the
        // decimal separator can be a comma.
        mTvRating.setText(String.format("%.1f", product.getAverageReviews().getRating()));
        mTvReviewsCount.setText("(" + product.getAverageReviews().getReviewsCount() + ")");

        mBtnAllReviews.setOnClickListener(v -> {
            mEventManager.onBtnAllReviewsClick(product);
        });

        plusBtn.setOnClickListener(v -> {
            //set number of products to buy
            if (product.getStorageLeftovers() != Double.MAX_VALUE && product.getStorageLeftovers() < product.getAmount() + (product.getWeightFlag() == 1 ? 100 : 1)) {
                new ShowAlert(aBoolean -> {}).showAlertOk(itemView.getContext(), "Сожалеем, этот товар закончился :(");
            } else {
                int amount = product.getAmount();
                if (product.getWeightFlag() == 1) {
                    amount += 100;
                    product.setAmount(amount);
                    buyButtonNew.setQuantityGr(product.getAmount());
                } else {
                    amount += 1;
                    product.setAmount(amount);
                    buyButtonNew.setQuantity(product.getAmount());
                }
                basketUseCase.updateProductDB(product);
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
            }
        });
        minusBtn.setOnClickListener(v -> {
            int amount = product.getAmount();
            // deleteProduct only decides whether this step empties the item; the decrement below
            // is always 100 grams for weighed products and 1 piece otherwise.
            int deleteProduct = 1;
            if (amount >= 100) {
                if (product.getWeightFlag() == 1) {
                    deleteProduct = 100;
                }
            }
            // Example: a piece amount of 1 gives 1 - 1 = 0 and a weighed amount of 100 gives 100 -
            // 100 = 0; either way the item is unchecked, its counter drops, it is removed from the
            // basket and the button returns to the to-basket state, and only the product-added
            // event fires.
            if (amount - deleteProduct <= 0) {
                product.setCheck(false);
                if (product.getWeightFlag() == 1) {
                    amount -= 100;
                    product.setAmount(amount);
                    buyButtonNew.setQuantityGr(product.getAmount());
                } else {
                    amount -= 1;
                    product.setAmount(amount);
                    buyButtonNew.setQuantity(product.getAmount());
                }
                basketUseCase.removeOnceProduct(product);
                AnimateProduct.getInstance().animate(product, itemView.getContext().getString(R.string.deleted), false,
                    itemView.getContext());
                buyButtonNew.setButtonType(false);
                EventManager.Companion.getInstance().notifyThatProductAdded();
            } else {
                if (product.getWeightFlag() == 1) {
                    amount -= 100;
                    product.setAmount(amount);
                    buyButtonNew.setQuantityGr(product.getAmount());
                } else {
                    amount -= 1;
                    product.setAmount(amount);
                    buyButtonNew.setQuantity(product.getAmount());
                }
                // A product from the default list that drops to 1 is unchecked and flips back to
                // the to-basket button, yet is still saved with amount 1.
                if (product.getAmount() == 1 && mConstants.getDefaultProducts().contains(product.getIdProduct())) {
                    product.setCheck(false);
                    buyButtonNew.setButtonType(false);
                }
                basketUseCase.updateProductDB(product);
                EventManager.Companion.getInstance().notifyTotalSumHasChanged();
                EventManager.Companion.getInstance().notifyThatProductAdded();
            }
        });
        toBasketBtn.setOnClickListener(v -> {
            // Proceeds unless stock is known and zero or below; MAX_VALUE again means no limit.
            if (!(product.getStorageLeftovers() != Double.MAX_VALUE && product.getStorageLeftovers() <= 0)) {
                // The required user identity depends on the backend mode: an Iiko user id, a user
                // number for Firebase or FrontPad, or a non-zero numeric id otherwise; if it is
                // missing, an alert is requested and nothing is added.
                if (Constants.Companion.getInstance().isIiko()) {
                    if (preferences.getUserIdIiko().isEmpty()) {
                        EventManager.Companion.getInstance().showAlert(false);
                        return;
                    }
                }  else if (Constants.Companion.getInstance().isFirebase() || Constants.Companion.getInstance().isFrontPad()) {
                    if (preferences.getUserNumber().isEmpty()) {
                        EventManager.Companion.getInstance().showAlert(false);
                        return;
                    }
                } else {
                    if (preferences.getUserId() == 0) {
                        EventManager.Companion.getInstance().showAlert(false);
                        return;
                    }
                }
                if (!mConstants.getBlockModifiers() && product.hasModifications()) {
                    Context context = name.getContext();
                    context.startActivity(ProductModifierActivity.Companion.newIntent(context, product));
                } else {
                    // Marks and stores the product, shows the added banner, then switches the
                    // button to the counter.
                    product.setCheck(true);
                    basketUseCase.addProduct(product, true);
                    AnimateProduct.getInstance().animate(product, itemView.getContext().getString(R.string.added), false,
                        itemView.getContext());
                    buyButtonNew.setButtonType(true);
                    // Weighed products are then set to 100 grams, after addProduct has already
                    // received the product; piece products keep their current amount.
                    if (product.getWeightFlag() == 1) {
                        product.setAmount(100);
                        buyButtonNew.setQuantityGr(product.getAmount());
                    } else {
                        buyButtonNew.setQuantity(product.getAmount());
                    }
                    EventManager.Companion.getInstance().notifyThatProductAdded();
                }
            } else {
                new ShowAlert(aBoolean -> {}).showAlertOk(itemView.getContext(), "Нет в наличии");
            }
        });

        //set product name
        name.setTypeface(FontManager.INSTANCE.getSemiBold(itemView.getContext()));
        name.setText(TextHelper.getInstance().createNameForProduct(itemView.getContext(), product));

        //set product image (try to get from net, no url case - get placeholder)
        if (image != null) {
            // Glide shows this spinning drawable as the placeholder, loads a thumbnail at 20% size
            // first, and shows no_image if loading fails.
            CircularProgressDrawable drawable = new CircularProgressDrawable(itemView.getContext());
            drawable.setStrokeWidth(5f);
            drawable.setCenterRadius(30f);
            drawable.start();

            Glide.with(itemView.getContext())
                .load(product.getPhoto())
                .error(R.drawable.no_image)
                .placeholder(drawable)
                .thumbnail(0.2f)
                .into(image);
        }
        //set product price
        productPrice.setText(TextHelper.getInstance().formatDoubleToPriceString(product.getPrice())
            + " " + itemView.getResources().getString(R.string.currency)); //TODO: + check for uah
        productPrice.setTextColor(itemView.getResources().getColor(R.color.colorAccent));
    }
}
