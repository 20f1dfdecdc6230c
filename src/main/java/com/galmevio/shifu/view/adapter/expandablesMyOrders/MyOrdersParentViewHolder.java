/*
 * Shows the header row of one past order in an expandable list, with its date, total and, in some
 * modes, its status. It also wires a reorder button that puts every item of the order back into
 * the basket. bind formats the row by backend mode, and its click handler walks the child models.
 * For each product it adds the product once per ordered unit, then shows a brief top dialog, and
 * after all items it notifies EventManager once. setExpanded and onExpansionToggled keep the arrow
 * icon in step with the expansion state.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmevio.shifu.R;
import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder.ParentViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.utils.DeliveryHistoryStatusHelper;
import com.galmevio.shifu.view.event_manager.EventManager;
import com.galmevio.shifu.view.event_manager.callback.EventAddProducts;
import com.galmevio.shifu.view.event_manager.callback.EventGetProduct;
import com.galmevio.shifu.view.utils.TextHelper;
import com.galmevio.shifu.view.utils.constants.Constants;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

public class MyOrdersParentViewHolder extends ParentViewHolder {
    /**
     * Package-private so that the ButterKnife binding class can assign it in the constructor; the
     * other views are looked up with findViewById.
     */
    @BindView(R.id.status)
    TextView mTvStatus;

    /**
     * Arrow rotation angles in degrees, used by onExpansionToggled.
     */
    private static final float INITIAL_POSITION = 0.0f;
    private static final float ROTATED_POSITION = 180f;
    private TextView productPrice;
    private TextView date;
    private TextView transactionId;
    private ImageView ivCollapse;
    /**
     * A single instance per holder, reused for every reorder click.
     */
    private EventAddProducts eventAddProducts = new EventAddProducts();
    private AppCompatImageView appCompatImageView;
    private BasketUseCase basketUseCase;
    private Context mContext;


    MyOrdersParentViewHolder(View itemView, BasketUseCase basketUseCase, Context context) {
        super(itemView);
        // This must run before bind, because bind reads mTvStatus in the iiko and fast-operator
        // branches.
        ButterKnife.bind(this, itemView);
        this.basketUseCase = basketUseCase;
        this.mContext = context;
        date = itemView.findViewById(R.id.date);
        productPrice = itemView.findViewById(R.id.productPrice);
        ivCollapse = itemView.findViewById(R.id.image_view_collapse);
        appCompatImageView = itemView.findViewById(R.id.buy);
        transactionId = itemView.findViewById(R.id.trasactionId);
    }

    @SuppressLint("SetTextI18n")
    public void bind(MyOrdersParentModel myOrdersParentModel) {

        if (Constants.Companion.getInstance().isIiko()) {
            if (Constants.Companion.getInstance().isShowIikoOrderStatus()) {
                mTvStatus.setVisibility(View.VISIBLE);
                Context context = this.itemView.getContext();
                // The raw status is mapped to a localized string resource, which is then inserted
                // into the delivery_history_status format string.
                int  resourceForStatus = DeliveryHistoryStatusHelper.getTextResForStatus(myOrdersParentModel.getStatus());
                mTvStatus.setText(context.getString(R.string.delivery_history_status, context.getString(resourceForStatus)));

            }
            // Keeps the first ten characters of the date string; a shorter string throws
            // StringIndexOutOfBoundsException.
            date.setText(myOrdersParentModel.getDate().substring(0, 10));
            String numberSum = myOrdersParentModel.getTotalPrice();
            String replaceNumber = numberSum.replace(".", ",");

            // In iiko mode a space separates the amount from the currency; the fast-operator
            // branch below adds none.
            productPrice.setText(replaceNumber + " " + mContext.getResources().getString(R.string.currency));
        } else if (Constants.Companion.getInstance().isFastOperator()) {
            mTvStatus.setVisibility(View.VISIBLE);
            date.setText(myOrdersParentModel.getDate());
            // In fast-operator mode the status text is shown as received, without the resource
            // mapping.
            mTvStatus.setText(myOrdersParentModel.getStatus());
            String numberSum = myOrdersParentModel.getTotalPrice();
            String replaceNumber = numberSum.replace(".", ",");

            productPrice.setText(replaceNumber + mContext.getResources().getString(R.string.currency));
        } else {
            // The total is in minor units, so "12345" becomes 123.45 before TextHelper formats it.
            double productPriceDouble = Double.parseDouble(myOrdersParentModel.getTotalPrice()) / 100;
            date.setText(myOrdersParentModel.getDate().substring(0, 10));

            productPrice.setText(TextHelper.getInstance().formatDoubleToDecimalFormatString(productPriceDouble)
                    + mContext.getResources().getString(R.string.currency));
        }


        // The listener is replaced on every bind, so it always acts on the model most recently
        // bound to this holder.
        appCompatImageView.setOnClickListener(view -> {

            // Reorder does nothing until both the product list and the category list are loaded
            // into ProductListSingleton.
            if (ProductListSingleton.getInstance().getProductList() == null | ProductListSingleton.getInstance().getCategoriesList() == null) {
                return;
            }


            for (int i = 0; i < myOrdersParentModel.getmListChild().size(); i++) {

                // The cast truncates the count: "2.0" gives 2 and "1.5" gives 1. A count of zero
                // adds nothing, but the dialog for that product is still shown.
                int number = (int) Double.parseDouble(((MyOrdersChildModel) myOrdersParentModel.getmListChild().get(i)).getResponse().getNum());

                for (int j = 0; j < number; j++) {
                    // Each unit goes through both the event path and the basket use case, and the
                    // Product for the basket is looked up again by id on every pass.
                    eventAddProducts.eventAddProductsById(((MyOrdersChildModel) myOrdersParentModel.getmListChild().get(i)).getResponse().getProductId());
                    basketUseCase.addProduct(EventGetProduct.Companion.getProduct(((MyOrdersChildModel) myOrdersParentModel.getmListChild().get(i)).getResponse().getProductId()), true);


                }

                // One confirmation dialog per order line, shown after all of that line's units
                // have been added.
                showAlertAdditionalProduct(mContext, EventGetProduct.Companion.getProduct(((MyOrdersChildModel) myOrdersParentModel.getmListChild().get(i)).getResponse().getProductId()),
                        ((MyOrdersChildModel) myOrdersParentModel.getmListChild().get(i)).getResponse().getProductName());


            }
            // Sent once, after every line has been processed, and not once per product.
            EventManager.Companion.getInstance().notifyThatProductAdded();
        });
    }

    @SuppressLint("SetTextI18n")
    private void showAlertAdditionalProduct(Context context, Product product, String productName) {
        ViewHolder holderHeader = new ViewHolder(R.layout.dialog_header);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(holderHeader)
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setExpanded(false)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutMostMargin(0, 0, 0, 0)
                .create();
        ImageView imageView = (ImageView) dialog.getHolderView().findViewById(R.id.productImage);
        try {
            GlideApp.with(context)
                    .load(product.getPhoto())
                    .error(R.drawable.no_image)
                    .into(imageView);


            ((TextView) dialog.getHolderView().findViewById(R.id.productName)).setText(product.getName());
            ((TextView) dialog.getHolderView().findViewById(R.id.productPrice)).setText(TextHelper.getInstance().formatDoubleToDecimalFormatString(product.getPrice()).replace(".", ",") + context.getResources().getString(R.string.currency));
            ((TextView) dialog.getHolderView().findViewById(R.id.tvStatus)).setText(context.getString(R.string.added));
            dialog.show();
            // Closes the dialog after 700 ms unless the user has already closed it; the
            // no-argument Handler posts to the looper of the calling thread, here the UI thread of
            // the click.
            new Handler().postDelayed(() -> {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }, 700);
        } catch (Exception e) {

            Toast.makeText(itemView.getContext(), "Товар " + productName + " не найден", Toast.LENGTH_SHORT).show();
            e.printStackTrace();

        }
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The base class records the new state first; then the arrow icon is chosen to match it.
        super.setExpanded(expanded);

        if (expanded) {
            ivCollapse.setImageResource(R.drawable.ic_arrowup);

        } else {
            ivCollapse.setImageResource(R.drawable.ic_arrow);

        }
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);
        RotateAnimation rotateAnimation;
        // Both directions end at 0 degrees around the view's centre. Expanding starts at 180 and
        // collapsing starts at -180, so the arrow turns the opposite way in each case.
        if (expanded) { // rotate counterclockwise
            rotateAnimation = new RotateAnimation(ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        } else { // rotate clockwise
            rotateAnimation = new RotateAnimation(-1 * ROTATED_POSITION,
                    INITIAL_POSITION,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        }
        rotateAnimation.setDuration(200);
        // Keeps the final rotated frame after the 200 ms animation instead of snapping back.
        rotateAnimation.setFillAfter(true);
        ivCollapse.startAnimation(rotateAnimation);
    }

}
