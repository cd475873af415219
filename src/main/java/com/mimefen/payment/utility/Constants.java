/*
 * Holds the currency code sent with payment order rows and a logo address.
 */
package com.mimefen.payment.utility;

public class Constants {

    public static final String CURRENCY = "INR";
    public static final String LOGO_URL = "http://www.clinic-app.example/assets/images/clinic_pg.png";

}
