/*
 * Connects FeedbackActivity's annotated view fields to the views in its layout and later releases
 * them. The one-argument constructor uses the window's decor view as the search root, and the
 * two-argument one looks up each id and casts the view to the field's type. unbind reverses this
 * by nulling every field, and an instance can be unbound only once.
 */
package com.mimefen.feedback;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.mimefen.patient.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null to mark the bindings as cleared.
   */
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The decor view is the window's root, so every id from setContentView is reachable from it;
    // the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name appears in that error message.
    target.radioGroupDocFeed = Utils.findRequiredViewAsType(source, R.id.docFeedRadioGroup, "field 'radioGroupDocFeed'", RadioGroup.class);
    target.radioGroupExFeed = Utils.findRequiredViewAsType(source, R.id.exFeedRadioGroup, "field 'radioGroupExFeed'", RadioGroup.class);
    target.docFeedRadioOne = Utils.findRequiredViewAsType(source, R.id.radioButtonDocOne, "field 'docFeedRadioOne'", RadioButton.class);
    target.docFeedRadioTwo = Utils.findRequiredViewAsType(source, R.id.radioButtonDocTwo, "field 'docFeedRadioTwo'", RadioButton.class);
    target.docFeedRadioThree = Utils.findRequiredViewAsType(source, R.id.radioButtonDocThree, "field 'docFeedRadioThree'", RadioButton.class);
    target.docFeedRadioFour = Utils.findRequiredViewAsType(source, R.id.radioButtonDocFour, "field 'docFeedRadioFour'", RadioButton.class);
    target.docFeedRadioFive = Utils.findRequiredViewAsType(source, R.id.radioButtonDocFive, "field 'docFeedRadioFive'", RadioButton.class);
    target.exFeedRadioOne = Utils.findRequiredViewAsType(source, R.id.radioButtonExOne, "field 'exFeedRadioOne'", RadioButton.class);
    target.exFeedRadioTwo = Utils.findRequiredViewAsType(source, R.id.radioButtonExTwo, "field 'exFeedRadioTwo'", RadioButton.class);
    target.exFeedRadioThree = Utils.findRequiredViewAsType(source, R.id.radioButtonExThree, "field 'exFeedRadioThree'", RadioButton.class);
    target.exFeedRadioFour = Utils.findRequiredViewAsType(source, R.id.radioButtonExFour, "field 'exFeedRadioFour'", RadioButton.class);
    target.exFeedRadioFive = Utils.findRequiredViewAsType(source, R.id.radioButtonExFive, "field 'exFeedRadioFive'", RadioButton.class);
    target.screenMsgTv = Utils.findRequiredViewAsType(source, R.id.screenMsgTv, "field 'screenMsgTv'", TextView.class);
    target.commentTIE = Utils.findRequiredViewAsType(source, R.id.commentTIE, "field 'commentTIE'", TextInputEditText.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submitBtn, "field 'submitBtn'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be released along with the activity.
    target.radioGroupDocFeed = null;
    target.radioGroupExFeed = null;
    target.docFeedRadioOne = null;
    target.docFeedRadioTwo = null;
    target.docFeedRadioThree = null;
    target.docFeedRadioFour = null;
    target.docFeedRadioFive = null;
    target.exFeedRadioOne = null;
    target.exFeedRadioTwo = null;
    target.exFeedRadioThree = null;
    target.exFeedRadioFour = null;
    target.exFeedRadioFive = null;
    target.screenMsgTv = null;
    target.commentTIE = null;
    target.submitBtn = null;
  }
}
