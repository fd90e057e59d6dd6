/*
 * Binds the video view, progress bar and return button of a VideoPlayingActivity. The return
 * button also sends its clicks to onViewClicked(View), and a separate reference to it lets unbind
 * remove that listener.
 */
package com.solrorel.shq.ui.activity.fastShopping.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solrorel.shq.R;

public class VideoPlayingActivity_ViewBinding implements Unbinder {
  private VideoPlayingActivity target;

  private View ivReturnView;

  public VideoPlayingActivity_ViewBinding(VideoPlayingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayingActivity_ViewBinding(final VideoPlayingActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // One lookup serves both purposes: findRequiredView fetches the view once, castView checks it
    // is an ImageView for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'iv_return' and method 'onViewClicked'");
    target.iv_return = Utils.castView(view, R.id.iv_return, "field 'iv_return'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.progressBar = null;
    target.iv_return = null;

    // ivReturnView is still set here even though target.iv_return was just nulled, which is why
    // the binder keeps its own copy.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
