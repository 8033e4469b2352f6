/*
 * Connects the annotated view fields of IsFeedPurpleActivity to views in a layout and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument
 * constructor looks up each id in the given view, and Utils fails if a view is missing or has the
 * wrong type. unbind sets every bound field and the target to null, and a second call throws.
 */
package com.alrario.cattalking.Pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrario.cattalking.R;
import com.alrario.cattalking.utils.ShaderButtonDemoView;

public class IsFeedPurpleActivity_ViewBinding implements Unbinder {
  private IsFeedPurpleActivity target;

  public IsFeedPurpleActivity_ViewBinding(IsFeedPurpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IsFeedPurpleActivity_ViewBinding(IsFeedPurpleActivity target, View source) {
    this.target = target;

    // The quoted field name appears in the error message when that lookup fails.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.videoView1 = Utils.findRequiredViewAsType(source, R.id.videoView1, "field 'videoView1'", VideoView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", TextView.class);
    target.love2 = Utils.findRequiredViewAsType(source, R.id.love2, "field 'love2'", TextView.class);
    target.love3 = Utils.findRequiredViewAsType(source, R.id.love3, "field 'love3'", TextView.class);
    target.love4 = Utils.findRequiredViewAsType(source, R.id.love4, "field 'love4'", ShaderButtonDemoView.class);
  }

  @Override
  public void unbind() {
    IsFeedPurpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the fields, so any later unbind fails the null check above.
    this.target = null;

    target.back = null;
    target.videoView1 = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.love = null;
    target.love2 = null;
    target.love3 = null;
    target.love4 = null;
  }
}
