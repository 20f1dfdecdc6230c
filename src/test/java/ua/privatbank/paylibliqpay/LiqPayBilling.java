package ua.privatbank.paylibliqpay;

/** Test side only: makes the LiqPay stand-in answer paid (true) or declined (false, its default). */
public final class LiqPayBilling {

    private LiqPayBilling() {
    }

    public static void setPaid(boolean paid) {
        LiqPay.paid = paid;
    }
}
