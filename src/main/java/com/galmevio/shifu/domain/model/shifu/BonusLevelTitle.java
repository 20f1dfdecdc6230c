/*
 * A BonusLevel used as a heading row: the first text becomes the inherited name, the second the
 * discount caption and the third the points caption.
 */
package com.galmevio.shifu.domain.model.shifu;

public class BonusLevelTitle extends BonusLevel {

    private String pointsTxt;
    private String discountTxt;

    public BonusLevelTitle(String firstTxt, String secondTxt, String thirdTxt) {
        setName(firstTxt);
        this.discountTxt = secondTxt;
        this.pointsTxt = thirdTxt;
    }

    public String getDiscountTxt() {
        return discountTxt;
    }

    public String getPointsTxt() {
        return pointsTxt;
    }
}
