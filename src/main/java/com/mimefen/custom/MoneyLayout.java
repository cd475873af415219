/*
 * Shows a currency code next to an amount converted by a rate. The constructor inflates the layout
 * into this view and binds the two labels, and setAmount stores the raw amount and rate but
 * displays the amount divided by the rate.
 */
package com.mimefen.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mimefen.patient.R;
import com.mimefen.utils.MathUtils;

public class MoneyLayout extends LinearLayoutCompat {

    @BindView(R.id.currencyTv)
    TextView currencyTv;
    @BindView(R.id.amountTv)
    TextView amountTv;

    String currency = "INR";
    double amount = 0.0;
    double conversionRate = 1.0;


    public MoneyLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.money_layout, this);
        // Binding must follow inflation, because it looks up the label ids among the children just
        // added.
        ButterKnife.bind(this);
    }

    public MoneyLayout(Context context) {
        this(context, null);
    }

    public MoneyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Changes only the currency label; the amount text keeps whatever setAmount last wrote.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
        currencyTv.setText(currency);
    }

    public double getAmount() {
        // Returns the stored raw amount rounded, not the converted value shown on screen.
        return MathUtils.round(amount);
    }

    public void setAmount(String currency, double amount, double conversionRate) {
        this.currency = currency;
        this.amount = amount;
        this.conversionRate = conversionRate;
        currencyTv.setText(currency);
        // For amount 150 and rate 75 the label shows MathUtils.round(2.0); a rate of zero makes
        // the double division yield Infinity, or NaN when the amount is also zero, before
        // rounding.
        amountTv.setText(String.valueOf(MathUtils.round(this.amount / conversionRate)));
    }
}
