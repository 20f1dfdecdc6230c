/*
 * Fills one product row of a past order with its price, name, photo and quantity. bind picks the
 * price format from the backend mode flags in the Constants singleton. In iiko and fast-operator
 * mode the sum is a decimal string that only gets a comma. In any other mode it is an integer in
 * minor units. The photo URL is looked up by product id through EventGetPhotoProduct and loaded
 * with Glide using the constructor's context, while all strings and colors come from the context
 * passed to bind.
 */
package com.galmevio.shifu.view.adapter.expandablesMyOrders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.galmevio.shifu.R;
import com.galmevio.shifu.glide.GlideApp;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.ViewHolder.ChildViewHolder;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersChildModel;
import com.galmevio.shifu.view.event_manager.callback.EventGetPhotoProduct;
import com.galmevio.shifu.view.utils.constants.Constants;

public class MyOrdersChildViewHolder extends ChildViewHolder {
    private TextView productName;
    private TextView productPrice;
    private TextView productCount;
    private AppCompatImageView imgProduct;
    /**
     * Used only for the Glide load in bind; text resources are read from bind's own context
     * argument.
     */
    private Context mContext;

    MyOrdersChildViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        productName = itemView.findViewById(R.id.productName);
        productPrice = itemView.findViewById(R.id.productPrice);
        productCount = itemView.findViewById(R.id.productCount);
        imgProduct = itemView.findViewById(R.id.imgProduct);

    }


    @SuppressLint("SetTextI18n")
    public void bind(MyOrdersChildModel myOrdersChildModel, Context context) {
        // The iiko and fast-operator branches do the same thing: "150.50" shows as "150,50"
        // followed directly by the currency string, with no space.
        if (Constants.Companion.getInstance().isIiko()) {
            String number = myOrdersChildModel.getResponse().getProductSum();
            String replacedNumber = number.replace(".", ",");
            productPrice.setText(replacedNumber + context.getResources().getString(R.string.currency));
        } else if (Constants.Companion.getInstance().isFastOperator()) {
            String number = myOrdersChildModel.getResponse().getProductSum();
            String replacedNumber = number.replace(".", ",");
            productPrice.setText(replacedNumber + context.getResources().getString(R.string.currency));
        } else {
            // The sum arrives in minor units. The whole part and the two-digit remainder are
            // shown, so "12345" shows as "123,45".
            int numberProductSum = Integer.parseInt(myOrdersChildModel.getResponse().getProductSum());
            int intProductPrice = numberProductSum / 100;
            String productPriceString = String.valueOf(intProductPrice);
            // "%02d" pads the remainder, so 12305 shows as "123,05" and not "123,5".
            // Integer.parseInt throws NumberFormatException for text such as "123.45".
            productPrice.setText(productPriceString + "," + String.format("%02d", numberProductSum % 100) + context.getResources().getString(R.string.currency));
        }

        productName.setText(myOrdersChildModel.getResponse().getProductName());

        EventGetPhotoProduct eventGetPhotoProduct = new EventGetPhotoProduct();
        String image = eventGetPhotoProduct.getPhoto(myOrdersChildModel.getResponse().getProductId());

        GlideApp.with(mContext).load(image).into(imgProduct);

        // The label is wrapped in a font tag so that Html.fromHtml renders it in the accent color,
        // and the count follows it uncolored.
        String stringCount = context.getString(R.string.counts);
        String colorValue = "<font color='" + context.getResources().getColor(R.color.colorAccent) + "'>" + stringCount + "</font>";
        // The count is parsed as a double and printed with "%.0f", so "2.0" shows as "2" and "1.5"
        // rounds half-up to "2".
        double d= Double.parseDouble(myOrdersChildModel.getResponse().getNum());
        productCount.setText(Html.fromHtml(colorValue + String.format("%.0f",d)));

    }
}
