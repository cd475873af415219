// Stand-in for Razorpay Checkout's PaymentResultListener: implemented by the activity that opens Checkout to hear how the payment ended.
package com.razorpay;

public interface PaymentResultListener {

    void onPaymentSuccess(String razorpayPaymentID);

    void onPaymentError(int code, String response);
}
