package com.mimefen.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

/**
 * Fills the money layout's two text fields from the views it inflated and nulls them on unbind.
 */
public class MoneyLayout_ViewBinding implements Unbinder {
  private MoneyLayout target;

  public MoneyLayout_ViewBinding(MoneyLayout target) {
    // The layout is its own root: money_layout is merged into it.
    this(target, target);
  }

  public MoneyLayout_ViewBinding(MoneyLayout target, View source) {
    this.target = target;

    target.currencyTv = Utils.findRequiredViewAsType(source, R.id.currencyTv, "field 'currencyTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amountTv, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MoneyLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyTv = null;
    target.amountTv = null;
  }
}
