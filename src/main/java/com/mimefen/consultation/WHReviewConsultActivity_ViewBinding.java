/*
 * Binds each view field of WHReviewConsultActivity to the view with its layout id, and unbind sets
 * those fields back to null. Binding must happen after the activity's layout is in place, because
 * each lookup is required and fails for an id that cannot be found. After unbind the binding holds
 * no activity, and a second unbind throws.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mimefen.circleimageview.CircleImageView;
import com.mimefen.custom.MoneyLayout;
import com.mimefen.patient.R;

public class WHReviewConsultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. Nulling it marks the binding as cleared.
     */
    private WHReviewConsultActivity target;

    /**
     * Uses the window's decor view as the root, so lookups search the whole content tree. It must
     * run after setContentView.
     */
    public WHReviewConsultActivity_ViewBinding(WHReviewConsultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup passes a label naming the field, which ButterKnife puts into the error raised
     * when the id is missing or the view has another type.
     */
    public WHReviewConsultActivity_ViewBinding(WHReviewConsultActivity target, View source) {
        this.target = target;

        target.sinceTv = Utils.findRequiredViewAsType(source, R.id.sinceTv, "field 'sinceTv'", TextView.class);
        target.currentMedicationTv = Utils.findRequiredViewAsType(source, R.id.currentMedicationTv, "field 'currentMedicationTv'", TextView.class);
        target.consultTv = Utils.findRequiredViewAsType(source, R.id.consultTv, "field 'consultTv'", TextView.class);
        // Marital status is bound as a container, a radio group and its two buttons. The field
        // names suggest the activity shows or hides these containers, but that logic lives in the
        // activity.
        target.maritalLinear = Utils.findRequiredViewAsType(source, R.id.maritalLinear, "field 'maritalLinear'", LinearLayout.class);
        target.marriedRadioBtn = Utils.findRequiredViewAsType(source, R.id.marriedRadioBtn, "field 'marriedRadioBtn'", RadioButton.class);
        target.singleRadioBtn = Utils.findRequiredViewAsType(source, R.id.singleRadioBtn, "field 'singleRadioBtn'", RadioButton.class);
        target.pregnantLinear = Utils.findRequiredViewAsType(source, R.id.pregnantLinear, "field 'pregnantLinear'", LinearLayout.class);
        target.radioGroupMarital = Utils.findRequiredViewAsType(source, R.id.radioGroupMarital, "field 'radioGroupMarital'", RadioGroup.class);
        // The four condition flags are bound as AppCompatCheckBox, so the layout's views must be
        // that type or a subclass.
        target.pregnantCheckBox = Utils.findRequiredViewAsType(source, R.id.pregnantCheckBox, "field 'pregnantCheckBox'", AppCompatCheckBox.class);
        target.diabetesCheckBox = Utils.findRequiredViewAsType(source, R.id.diabetesCheckBox, "field 'diabetesCheckBox'", AppCompatCheckBox.class);
        target.hypertensionCheckBox = Utils.findRequiredViewAsType(source, R.id.hypertensionCheckBox, "field 'hypertensionCheckBox'", AppCompatCheckBox.class);
        target.hypothyroidismCheckBox = Utils.findRequiredViewAsType(source, R.id.hypothyroidismCheckBox, "field 'hypothyroidismCheckBox'", AppCompatCheckBox.class);
        target.paymentBtn = Utils.findRequiredViewAsType(source, R.id.paymentBtn, "field 'paymentBtn'", MaterialButton.class);
        target.attachmentLinear = Utils.findRequiredViewAsType(source, R.id.attachmentLinear, "field 'attachmentLinear'", LinearLayout.class);
        target.drNameTv = Utils.findRequiredViewAsType(source, R.id.drNameTv, "field 'drNameTv'", TextView.class);
        target.specialityTv = Utils.findRequiredViewAsType(source, R.id.specialityTv, "field 'specialityTv'", TextView.class);
        target.wayuIdTv = Utils.findRequiredViewAsType(source, R.id.wayuIdTv, "field 'wayuIdTv'", TextView.class);
        target.consultationFeeTv = Utils.findRequiredViewAsType(source, R.id.consultationFeeTv, "field 'consultationFeeTv'", TextView.class);
        target.patNameTv = Utils.findRequiredViewAsType(source, R.id.patNameTv, "field 'patNameTv'", TextView.class);
        target.ageGenderTv = Utils.findRequiredViewAsType(source, R.id.ageGenderTv, "field 'ageGenderTv'", TextView.class);
        target.memIdTv = Utils.findRequiredViewAsType(source, R.id.memIdTv, "field 'memIdTv'", TextView.class);
        // The field name and layout id differ here: this field binds to docProfileImageView.
        target.hcpProfileImageView = Utils.findRequiredViewAsType(source, R.id.docProfileImageView, "field 'hcpProfileImageView'", CircleImageView.class);
        target.patProfileImageView = Utils.findRequiredViewAsType(source, R.id.patProfileImageView, "field 'patProfileImageView'", CircleImageView.class);
        target.couponEt = Utils.findRequiredViewAsType(source, R.id.couponEt, "field 'couponEt'", EditText.class);
        // The coupon apply control is bound as a TextView from id couponApplyTv, despite the
        // field's button-like name.
        target.couponCodeBtn = Utils.findRequiredViewAsType(source, R.id.couponApplyTv, "field 'couponCodeBtn'", TextView.class);
        // Five MoneyLayout fields show balance, wallet, fee, coupon and final amounts. How they
        // format values is defined in MoneyLayout.
        target.accountBalanceML = Utils.findRequiredViewAsType(source, R.id.accountBalanceML, "field 'accountBalanceML'", MoneyLayout.class);
        target.walletAmountML = Utils.findRequiredViewAsType(source, R.id.walletAmountML, "field 'walletAmountML'", MoneyLayout.class);
        target.consultFeeML = Utils.findRequiredViewAsType(source, R.id.consultFeeML, "field 'consultFeeML'", MoneyLayout.class);
        target.couponAmountML = Utils.findRequiredViewAsType(source, R.id.couponAmountML, "field 'couponAmountML'", MoneyLayout.class);
        target.finalAmountML = Utils.findRequiredViewAsType(source, R.id.finalAmountML, "field 'finalAmountML'", MoneyLayout.class);
        // The field useCreditCB binds to id walletCB.
        target.useCreditCB = Utils.findRequiredViewAsType(source, R.id.walletCB, "field 'useCreditCB'", AppCompatCheckBox.class);
        target.creditRelative = Utils.findRequiredViewAsType(source, R.id.creditRelative, "field 'creditRelative'", RelativeLayout.class);
        // The RecyclerView is found under id recycleView. Its adapter and layout manager are set
        // elsewhere.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WHReviewConsultActivity target = this.target;
        // A second call finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are, so the binding no longer points at the
        // activity even while the fields are being reset.
        this.target = null;

        // Nulling every bound field drops the activity's references to its views. Any code that
        // uses these fields after unbind will see null.
        target.sinceTv = null;
        target.currentMedicationTv = null;
        target.consultTv = null;
        target.maritalLinear = null;
        target.marriedRadioBtn = null;
        target.singleRadioBtn = null;
        target.pregnantLinear = null;
        target.radioGroupMarital = null;
        target.pregnantCheckBox = null;
        target.diabetesCheckBox = null;
        target.hypertensionCheckBox = null;
        target.hypothyroidismCheckBox = null;
        target.paymentBtn = null;
        target.attachmentLinear = null;
        target.drNameTv = null;
        target.specialityTv = null;
        target.wayuIdTv = null;
        target.consultationFeeTv = null;
        target.patNameTv = null;
        target.ageGenderTv = null;
        target.memIdTv = null;
        target.hcpProfileImageView = null;
        target.patProfileImageView = null;
        target.couponEt = null;
        target.couponCodeBtn = null;
        target.accountBalanceML = null;
        target.walletAmountML = null;
        target.consultFeeML = null;
        target.couponAmountML = null;
        target.finalAmountML = null;
        target.useCreditCB = null;
        target.creditRelative = null;
        target.mRecyclerView = null;
    }
}
