/*
 * Formats prices, bonuses, weights, times and product names as display strings, and checks phone
 * numbers against masks and email addresses against a pattern. One instance is built when the
 * class is initialized, and its constructor asks the application component to fill mConstants. The
 * flags in mConstants decide whether prices and bonuses show as whole numbers. The product-name
 * builders combine name, selected modifiers, weight and price using the decimal helpers at the
 * end, which format in the device's default locale.
 */
package com.galmevio.shifu.view.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.annotation.NonNull;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

public class TextHelper {

    private final static String DECIMAL_FORMAT             = "0.00";
    /**
     * At least two integer digits and no fraction: 5 becomes "05" and 123 stays "123".
     */
    private final static String DECIMAL_FORMAT_TIME        = "##00";
    /**
     * Rounds to a whole number of at least two digits: 250.4 gives "250" and 5 gives "05".
     */
    private final static String DECIMAL_FORMAT_WITHOUT_ZERO = "00";

    /**
     * Built during class initialization, so App.getComponent() must already be able to inject when
     * TextHelper is first used.
     */
    private static final TextHelper sInstance = new TextHelper();

    private DecimalFormat mDecimalFormat;

    @Inject
    Constants mConstants;

    private TextHelper() {
        App.getComponent().inject(this);
    }

    public static TextHelper getInstance() {
        return sInstance;
    }

    public String formatDoubleToPriceString(double price) {
        // When getPriceAsInt() is true, the cast drops the fraction, so 12.99 gives "12".
        // Otherwise 12.5 is formatted as "12.50" and the dot becomes a comma, giving "12,50".
        return mConstants.getPriceAsInt() ? String.valueOf((int) price) : formatDoubleToDecimalFormatString(price).replace(".", ",");
    }

    public String formatDoubleToBonusesString(double value) {
        return mConstants.getBonusesAsInt() ? String.valueOf((int) value) : formatDoubleToDecimalFormatString(value).replace(".", ",");
    }

    /**
     * Strips plus signs, spaces, hyphens and parentheses, so "+1 (234) 567-89" becomes
     * "123456789".
     */
    public static String formatPhoneNumber(@NonNull String phoneNumber) {
        return phoneNumber.replace("+", "")
                          .replace(" ", "")
                          .replace("-", "")
                          .replace("(", "")
                          .replace(")", "");
    }

    /**
     * Only positions that hold maskCharacter must be digits, and other positions are not compared.
     * With mask "(##)-##" and '#', "(12)-34" passes, while "(1x)-34" and any input of another
     * length fail.
     */
    public boolean isNumberValidForMask(String inputValue, String maskValue, char maskCharacter) {
        if(inputValue.length() != maskValue.length()) {
            return false;
        }
        for(int i = 0; i < maskValue.length(); i++) {
            char maskChar = maskValue.charAt(i);
            if(maskChar == maskCharacter && !Character.isDigit(inputValue.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public String createNameForProduct(Context context, Product product) {
        // The weight suffix appears only for a positive weight, and has no space before the unit:
        // 250 gives " (250" plus the gram string plus ".)".
        String gramProduct = product.getWeight() > 0 ? " "
                                     + "(" + formatDoubleToDecimalWithoutZeroFormatString(product.getWeight())
                                     + context.getString(R.string.product_all_gram) + ".)" : "";
        return product.getName() + gramProduct;
    }

    public String createFullNameForProduct(Context context, Product product) {
        String gramProduct = product.getWeight() > 0 ? " "
                                     + "(" + formatDoubleToDecimalWithoutZeroFormatString(product.getWeight())
                                     + context.getString(R.string.product_all_gram) + ".)" : "";
        String fullName    = product.getName();

        // Positive-amount modifier names from every group are joined with ", " into one
        // parenthesised block that follows the name with no space.
        if(!product.getGroupModifiers().isEmpty()) {
            StringBuilder groupModifiersName = new StringBuilder();
            for(ProductGroupModifier productGroupModifier : product.getGroupModifiers()) {
                for(ProductModifier productModifier : productGroupModifier.getModifiers()) {
                    if(productModifier.getAmount() > 0) {
                        if(groupModifiersName.length() > 0) {
                            groupModifiersName.append(", ");
                        }
                        groupModifiersName.append(productModifier.getName());
                    }
                }
            }
            if(groupModifiersName.length() > 0) {
                fullName += "(" + groupModifiersName.toString() + ")";
            }
        }

        if(!product.getModifiers().isEmpty()) {
            StringBuilder modifiersName = new StringBuilder();
            for(ProductModifier productModifier : product.getModifiers()) {
                // A modifier is shown when its amount is positive, unless it is marked
                // hide-if-default and its amount equals the default.
                if(productModifier.getAmount() > 0 && (!productModifier.getHideIfDefaultAmount() ||
                                                               productModifier.getAmount() != productModifier.getDefaultAmount())) {
                    if(modifiersName.length() > 0) {
                        modifiersName.append(", ");
                    }
                    modifiersName.append(productModifier.getName()).append(" +").append(productModifier.getAmount());
                }
            }
            if(modifiersName.length() > 0) {
                fullName += "(" + modifiersName.toString() + ")";
            }
        }

        // A name "Roll" with group modifier "Rice" and shown modifier "Sauce" yields
        // "Roll(Rice)(Sauce +" plus the amount and ")", then the weight suffix.
        return fullName + gramProduct;
    }

    public String createFullNameForProductVariant(Context context, Product product) {
        String priceProduct = getInstance().formatDoubleToDecimalFormatString(product.getPriceValue());
        String gramProduct = getInstance().formatDoubleToDecimalWithoutZeroFormatString(product.getWeight());
        String gramConstant = context.getString(R.string.product_all_gram);
        String priceConstant = context.getString(R.string.currency);

        // The price part is always present, and keeps the locale's decimal separator instead of
        // switching to a comma. The weight part, with a space before the unit, appears only for a
        // positive weight.
        return product.getName()
                + (product.getWeight() > 0 ? " (" + gramProduct + " " + gramConstant + ")" : "")
                + " (" + priceProduct + " " + priceConstant + ")";
    }

    public String formatDoubleToIikoPrice(double price) {
        // Forces a dot separator, so a locale that renders "12,50" still yields "12.50".
        return formatDoubleToDecimalFormatString(price).replace(',', '.');
    }

    public static boolean isEmail(CharSequence email) {
        // Null or zero-length input returns false without running the pattern; any other input
        // must match Patterns.EMAIL_ADDRESS as a whole.
        if(TextUtils.isEmpty(email)) {
            return false;
        }
        else {
            return Patterns.EMAIL_ADDRESS.matcher(email).matches();
        }
    }

    public String formatDoubleToDecimalFormatString(double price) {
        mDecimalFormat = new DecimalFormat(DECIMAL_FORMAT);
        return mDecimalFormat.format(price);
    }

    public String formatDoubleToDecimalWithoutZeroFormatString(double price) {
        mDecimalFormat = new DecimalFormat(DECIMAL_FORMAT_WITHOUT_ZERO);
        return mDecimalFormat.format(price);
    }

    public String formatDoubleToTimeString(long hours) {
        return new DecimalFormat(DECIMAL_FORMAT_TIME).format(hours);
    }

    public String formatBigDecimalToString(BigDecimal price) {
        // Uses the same "0.00" pattern as formatDoubleToDecimalFormatString, applied to the exact
        // BigDecimal value instead of a double.
        mDecimalFormat = new DecimalFormat(DECIMAL_FORMAT);
        return mDecimalFormat.format(price);
    }
}
