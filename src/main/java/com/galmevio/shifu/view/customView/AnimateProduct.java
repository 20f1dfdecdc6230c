/*
 * Shows a short-lived banner at the top of the screen for a product that was just added or
 * removed, with its image, full name, price with currency and a status text. The single instance
 * is created lazily through the nested holder class. Each animate call builds and shows a new
 * dialog, then closes it after 700 ms.
 */
package com.galmevio.shifu.view.customView;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.utils.TextHelper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * This class is Singleton for making the animation of the alerting dialog.
 * The main purpose of the class - make an invoke simple.
 */
public class AnimateProduct {
    private AnimateProduct() {
    }

    public static AnimateProduct getInstance() {
        return HolderAnimate.animateProduct;
    }

    /**
     * This holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once, so creating the instance needs no locking.
     */
    private static class HolderAnimate {
        private static final AnimateProduct animateProduct = new AnimateProduct();
    }

    /**
     * isChecked picks the confirm icon: a filled heart on API 21 and above, otherwise an accent
     * tint; with isChecked on an older API, the icon stays as the layout defines it.
     */
    public void animate(Product product, String productStatus, boolean isChecked, Context context) {
        String price = TextHelper.getInstance().formatDoubleToPriceString(product.getPrice()) + " "
            + context.getString(R.string.currency); //TODO check for uah

        ViewHolder holder = new ViewHolder(R.layout.dialog_header);
        DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(holder)
                .setCancelable(true)
                .setGravity(Gravity.TOP)
                .setExpanded(false)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOutMostMargin(0, 0, 0, 0)
                .create();

        ImageView productImage = (ImageView) dialog.getHolderView().findViewById(R.id.productImage);
        GlideApp.with(context).load(product.getPhoto()).into(productImage);
        ((TextView) dialog.getHolderView().findViewById(R.id.productName))
            .setText(TextHelper.getInstance().createFullNameForProduct(context, product));

        TextView productPrice = (TextView) dialog.getHolderView().findViewById(R.id.productPrice);
        productPrice.setText(price);
        productPrice.setTextColor(context.getResources().getColor(R.color.colorAccent));

        TextView tvStatus = (TextView) dialog.getHolderView().findViewById(R.id.tvStatus);
        tvStatus.setText(productStatus);
        tvStatus.setTextColor(context.getResources().getColor(R.color.colorAccent));

        AppCompatImageView confirmButton = (AppCompatImageView) dialog.getHolderView().findViewById(R.id.footer_confirm_button);
        if (isChecked) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                confirmButton.setImageDrawable(context.getDrawable(R.drawable.ic_heartfilled));
            }
        } else {
            confirmButton.setColorFilter(context.getResources().getColor(R.color.colorAccent));
        }

        dialog.show();

        // Handler() binds to the calling thread's Looper, so animate must run on a thread that has
        // one, such as the UI thread; the isShowing check skips the dismiss when the user has
        // already closed the cancelable dialog.
        new Handler().postDelayed(() -> {
            if (dialog.isShowing())
                dialog.dismiss();
        }, 700);
    }

}
