/*
 * Butter Knife binding that looks up eleven views of ConsultationActivity by id and stores them in
 * its fields, then clears them on unbind. The one-argument constructor searches from the window's
 * decor view; the two-argument form takes any root view. Utils.findRequiredViewAsType throws when
 * a view is missing or has the wrong type, naming the field in the message.
 */
package com.mimefen.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mimefen.patient.R;

public class ConsultationActivity_ViewBinding implements Unbinder {
  private ConsultationActivity target;

  public ConsultationActivity_ViewBinding(ConsultationActivity target) {
    // Uses the whole window as the search root, so it must be called after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationActivity_ViewBinding(ConsultationActivity target, View source) {
    this.target = target;

    // Ids and field names differ, e.g. sendBtn fills sendNowTv as a TextView, and chatListView
    // fills chatRecyclerView as an MRecyclerView.
    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatListView, "field 'chatRecyclerView'", MRecyclerView.class);
    target.optionTv = Utils.findRequiredViewAsType(source, R.id.optionBtn, "field 'optionTv'", TextView.class);
    target.sendNowTv = Utils.findRequiredViewAsType(source, R.id.sendBtn, "field 'sendNowTv'", TextView.class);
    target.messageEt = Utils.findRequiredViewAsType(source, R.id.msg_et, "field 'messageEt'", EditText.class);
    target.rxFabBtn = Utils.findRequiredViewAsType(source, R.id.rxFabBtn, "field 'rxFabBtn'", FloatingActionButton.class);
    target.paymentLinear = Utils.findRequiredViewAsType(source, R.id.paymentLinear, "field 'paymentLinear'", LinearLayout.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancelBtn, "field 'cancelBtn'", MaterialButton.class);
    target.followUptBtn = Utils.findRequiredViewAsType(source, R.id.followUptBtn, "field 'followUptBtn'", MaterialButton.class);
    target.paymentMsgTv = Utils.findRequiredViewAsType(source, R.id.paymentMsgTv, "field 'paymentMsgTv'", TextView.class);
    target.newStatusLinear = Utils.findRequiredViewAsType(source, R.id.newStatusLinear, "field 'newStatusLinear'", LinearLayout.class);
    target.newStatusBtn = Utils.findRequiredViewAsType(source, R.id.newStatusBtn, "field 'newStatusBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    ConsultationActivity target = this.target;
    // A second unbind throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbind.
    target.chatRecyclerView = null;
    target.optionTv = null;
    target.sendNowTv = null;
    target.messageEt = null;
    target.rxFabBtn = null;
    target.paymentLinear = null;
    target.cancelBtn = null;
    target.followUptBtn = null;
    target.paymentMsgTv = null;
    target.newStatusLinear = null;
    target.newStatusBtn = null;
  }
}
