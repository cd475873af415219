// Stand-in for Razorpay's Checkout: takes no payment; open() reports to the activity's PaymentResultListener on the main thread that nothing was paid, unless a test has set a payment id to succeed with.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

public class Checkout {

    private static final String TAG = "Checkout";

    /** Code reported when the payment was not completed. */
    private static final int PAYMENT_CANCELED = 2;

    private static String testPaymentId;

    public Checkout() {
    }

    /** Nothing to load ahead: this stand-in has no payment screen. */
    public static void preload(Context context) {
    }

    /** For tests only: the next open() succeeds once with this payment id. */
    public static synchronized void setTestPaymentId(String paymentId) {
        testPaymentId = paymentId;
    }

    private static synchronized String takeTestPaymentId() {
        String paymentId = testPaymentId;
        testPaymentId = null;
        return paymentId;
    }

    public void open(Activity activity, JSONObject options) {
        if (!(activity instanceof PaymentResultListener)) {
            Log.w(TAG, "open: " + activity + " is not a PaymentResultListener");
            return;
        }
        final PaymentResultListener listener = (PaymentResultListener) activity;
        final String paymentId = takeTestPaymentId();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paymentId != null) {
                    listener.onPaymentSuccess(paymentId);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment not completed");
                }
            }
        });
    }
}
