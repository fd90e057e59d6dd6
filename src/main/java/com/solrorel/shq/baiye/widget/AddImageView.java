/*
 * A reusable image slot view that combines an image, a delete button, a "modify" label and an
 * upload-progress overlay. Every constructor inflates `view_add_img` into itself, binds the fields
 * with ButterKnife, then calls `initview` to hide everything but the image. The delete button
 * appears after a Glide load succeeds or 500 ms after a progress update. Clicking it hides the
 * button and label and tells the listener, passing the `tag` set through `setImageview`,
 * `setImageTag` or `getImageView(int)`.
 */
package com.solrorel.shq.baiye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.solrorel.shq.R;

public class AddImageView extends RelativeLayout implements View.OnClickListener {
    View view;
    @BindView(R.id.image_delet)
    ImageView imageDelet;
    @BindView(R.id.modify_text)
    TextView modifyText;
    @BindView(R.id.imageview)
    ImageView imageview;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.progressLL)
    LinearLayout progressLL;

    private AddImageViewListener addImageViewListener;
    private String url;
    /**
     * Sentinel passed to the listener on delete when no tag was ever assigned.
     */
    private int tag = -100;
    /**
     * Read only by the three-argument `loadImage`, so it must be set before that call to take
     * effect.
     */
    private boolean isModify = false;


    public AddImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With `attachToRoot` true, `inflate` returns the root, so `view` is this layout itself.
        view = LayoutInflater.from(context).inflate(R.layout.view_add_img, this, true);
        ButterKnife.bind(this, view);
        initview();

    }

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.view_add_img, this, true);
        ButterKnife.bind(this, view);
        initview();
    }

    public AddImageView(Context context) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.view_add_img, this, true);
        ButterKnife.bind(this, view);
        initview();
    }

    private void initview() {
        imageDelet.setVisibility(GONE);
        imageDelet.setOnClickListener(this);
        progressLL.setVisibility(GONE);
        modifyText.setVisibility(GONE);
    }

    public void setDeletImageViewVisi(int visi) {
        imageDelet.setVisibility(visi);
    }

    public ImageView getImageDelet() {
        return imageDelet;
    }

    public void setModifyTextVis(int visi) {
        modifyText.setVisibility(visi);
    }

    public void setProgressBar(int progress) {
        // Values above 100 are ignored; for 40 the bar is set to 40 and the text to "40%". Each
        // accepted call schedules its own 500 ms task that hides the overlay and shows the delete
        // button.
        if (progress <= 100) {
            progressBar.setProgress(progress);
            progressTv.setText(progress + "%");
            progressLL.setVisibility(VISIBLE);
            progressBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageDelet.setVisibility(View.VISIBLE);
                    progressLL.setVisibility(GONE);
                }
            }, 500);
        }
    }

    public void setImageview(String url, int tag) {
        this.url = url;
        this.tag = tag;
    }

    public ImageView getImageView() {
        return imageview;
    }

    /**
     * Besides returning the image, this overwrites the tag that a later delete will report.
     */
    public ImageView getImageView(int tag) {
        this.tag = tag;
        return imageview;
    }

    public void setImageTag(int tag) {
        this.tag = tag;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }

    public void setAddImageViewListener(AddImageViewListener listener) {
        addImageViewListener = listener;
    }

    /**
     * 加载网络图片
     *
     * @param url
     */
    public void loadImage(String url) {
        // `SOURCE` caches the original downloaded data. The delete button is revealed only in
        // `onResourceReady`, so a failed load leaves it hidden.
        Glide.with(getContext())
                .load(url)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        imageDelet.setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * `resd` is shown while loading and `reid` on failure. On failure `onResourceReady` is not
     * called, so only the error image appears, without the delete button.
     */
    public void loadImage(String url, int resd, int reid) {
        if (isModify) {
            modifyText.setVisibility(View.VISIBLE);
        } else {
            modifyText.setVisibility(View.GONE);
        }
        Glide.with(getContext())
                .load(url)
                .dontAnimate()
                .error(reid)
                .placeholder(resd)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(imageview) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        imageDelet.setVisibility(VISIBLE);
                    }
                });
    }

    /**
     * Only the delete button and the image are toggled; `modifyText` keeps its state.
     */
    public void setViewEnable(boolean enable) {
        imageDelet.setEnabled(enable);
        imageview.setEnabled(enable);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the controls are hidden; the picture stays in `imageview` until the listener acts.
        if (id == R.id.image_delet) {
            imageDelet.setVisibility(View.GONE);
            modifyText.setVisibility(View.GONE);
            if (addImageViewListener != null) {
                addImageViewListener.deletImage("", tag);
            }

        }
    }

    /**
     * Declared generic, but `onClick` always passes an empty String as `uri`.
     */
    public interface AddImageViewListener<T> {
        void deletImage(T uri, int tag);
    }
}
