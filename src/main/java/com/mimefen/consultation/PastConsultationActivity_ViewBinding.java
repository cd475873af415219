/*
 * Binds the chatRecyclerView field of PastConsultationActivity to the view with id chatListView.
 * By default it searches under the window's decor view, or under a given source view. unbind
 * clears that field and the stored target, and a second call throws IllegalStateException.
 */
package com.mimefen.consultation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimefen.patient.R;

public class PastConsultationActivity_ViewBinding implements Unbinder {
  private PastConsultationActivity target;

  @UiThread
  public PastConsultationActivity_ViewBinding(PastConsultationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PastConsultationActivity_ViewBinding(PastConsultationActivity target, View source) {
    this.target = target;

    target.chatRecyclerView = Utils.findRequiredViewAsType(source, R.id.chatListView, "field 'chatRecyclerView'", MRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PastConsultationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatRecyclerView = null;
  }
}
