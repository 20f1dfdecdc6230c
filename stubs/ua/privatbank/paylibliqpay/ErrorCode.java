// Stand-in for ua.privatbank.paylibliqpay.ErrorCode (LiqPay SDK, not served): only the type is used; the stand-in answers through onResponseSuccess.
package ua.privatbank.paylibliqpay;

public enum ErrorCode {
}
