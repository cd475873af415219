/*
 * Callback contract for order creation, session expiry and order completion, each passing a Bundle
 * of details or a message.
 */
package com.mimefen.payment.utility;

import android.os.Bundle;

public interface OnOrderListener {
    void onOrderGenerate(Bundle productDetails);
    void onSessionExpire(String message);
    void onOrderComplete(Bundle productDetails);
}
