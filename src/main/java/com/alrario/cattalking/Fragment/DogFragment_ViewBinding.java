/*
 * Connects DogFragment's three view fields to the views with ids Dog_rec, text and text1 found
 * under source, each looked up as required and cast to its field's type. unbind nulls those fields
 * and drops the target.
 */
package com.alrario.cattalking.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrario.cattalking.R;

public class DogFragment_ViewBinding implements Unbinder {
  private DogFragment target;

  public DogFragment_ViewBinding(DogFragment target, View source) {
    this.target = target;

    target.DogRec = Utils.findRequiredViewAsType(source, R.id.Dog_rec, "field 'DogRec'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
  }

  @Override
  public void unbind() {
    DogFragment target = this.target;
    // unbind works once: the target reference is cleared on the first call, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.DogRec = null;
    target.text = null;
    target.text1 = null;
  }
}
