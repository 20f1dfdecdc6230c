// Stand-in for ua.privatbank.paylibliqpay.LiqPayCallBack (LiqPay SDK, not served).
package ua.privatbank.paylibliqpay;

public interface LiqPayCallBack {
    void onResponseSuccess(String response);

    void onResponceError(ErrorCode errorCode);
}
