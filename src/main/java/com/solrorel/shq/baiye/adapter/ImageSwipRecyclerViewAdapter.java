/*
 * Shows a draggable row of image thumbnails backed by a list of strings. Besides real image
 * entries, the list holds two marker strings: "-1" draws the add image and "0" draws the "more"
 * image. setImageList builds this list from the caller's images and records the real image count
 * in size. The move listener, registered on the SwipeMenuRecyclerView in the constructor, uses
 * size and maxLeng to keep drags inside the real images. Taps, deletes and reorders are passed to
 * the ImageSwipListener together with the type given at construction.
 */
package com.solrorel.shq.baiye.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrorel.shq.R;
import com.solrorel.shq.baiye.widget.AddImageView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageSwipRecyclerViewAdapter extends RecyclerView.Adapter<ImageSwipRecyclerViewAdapter.VHoler> implements AddImageView.AddImageViewListener {
    private List<String> imageList = new ArrayList<>();
    SwipeMenuRecyclerView swipmenrecycerview;
    /**
     * Image limit set by the caller. When the count reaches it, the trailing "0" entry is not
     * added.
     */
    private int maxLeng = -1;
    /**
     * Count of real images from the last setImageList call; the marker entries are not counted.
     */
    private int size = 0;//recyclerview 原list的size
    private int type;
    private ImageSwipListener imageSwipListener;
    /**
     * Reference to this adapter, used by the move listener to report moves.
     */
    private ImageSwipRecyclerViewAdapter instance;

    public ImageSwipRecyclerViewAdapter(SwipeMenuRecyclerView swipmenrecycerview, ImageSwipListener imageSwipListener, int type, int maxLeng) {
        this.swipmenrecycerview = swipmenrecycerview;
        this.type = type;
        this.instance = this;
        this.imageSwipListener = imageSwipListener;
        // Drag moves from the SwipeMenuRecyclerView reach onItemMoveListener, which reorders
        // imageList.
        this.swipmenrecycerview.setOnItemMoveListener(onItemMoveListener);
        this.maxLeng = maxLeng;
    }

    @Override
    public VHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.by_item_imageswip_recyclerview, parent, false);
        return new VHoler(v, this);
    }

    @Override
    public void onBindViewHolder(VHoler holer, int position) {
        // Binding is skipped while isShowModify is true, so the row then keeps whatever it last
        // showed.
        if (!isShowModify) {
            handleImage(holer, position);
        }
    }

    private boolean isShowModify = false;

    @Override
    public int getItemCount() {
        return imageList == null ? 0 : imageList.size();
    }

    /**
     * The list is rebuilt from scratch on each call, and a null argument leaves it empty with size
     * 0.
     */
    public void setImageList(List<String> imageList) {
        this.imageList.clear();
        size = 0;
        if (imageList != null) {
            size = imageList.size();
            // With maxLeng 9 as an example: no images give ["-1", "0"], one image gives [img,
            // "0"], 3 images give 4 entries ending in "0", and 9 images give 9 entries and no
            // marker.
            if (imageList.size() == 0) {
                this.imageList.add("-1");
                this.imageList.add("0");
            } else if (imageList.size() == 1) {
                this.imageList.addAll(imageList);
                this.imageList.add("0");
            } else {
                this.imageList.addAll(imageList);
                // The "0" marker is added only while there is room for more images.
                if (imageList.size() < maxLeng) {
                    this.imageList.add("0");
                }
            }

        }
        notifyDataSetChanged();
    }

    private void handleImage(final VHoler holder, final int position) {
        // Click callbacks report the holder's current position together with the type given at
        // construction.
        holder.addimageview.setImageTag(position);
        //默认不显示删除
        holder.addimageview.setDeletImageViewVisi(View.GONE);
        // Entries are matched on the marker strings; any other string is loaded as an image, with
        // the add drawable as placeholder and as error image.
        if ("-1".equals(imageList.get(position))) {//添加
            holder.addimageview.getImageView().setImageResource(R.drawable.invitation_apply_addimg);
        } else if ("0".equals(imageList.get(position))) {//查看更多
            holder.addimageview.getImageView().setImageResource(R.drawable.invitation_apply_addimg_more);
        } else {//设置图片
            holder.addimageview.loadImage(imageList.get(position), R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        }
        holder.addimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time so that it stays right after drags. It is
                // dropped if the holder is no longer attached to the adapter.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    imageSwipListener.getSwipImage(current, type);
                }
            }
        });
        holder.addimageview.getImageDelet().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // While a "0" entry is present (0 < size < maxLeng), the entry at index size - 1
                // is removed from the adapter's list before the listener is told which position
                // was deleted.
                if (size < maxLeng && size > 0) {
                    imageList.remove(size - 1);
                }
                imageSwipListener.deletSwipImage(current, type);
            }
        });

    }

    public class VHoler extends RecyclerView.ViewHolder {
        public AddImageView addimageview;

        public VHoler(View itemView, AddImageView.AddImageViewListener addImageViewListener) {
            super(itemView);
            addimageview = (AddImageView) itemView.findViewById(R.id.addimageview);
            addimageview.setAddImageViewListener(addImageViewListener);
        }
    }

    @Override
    public void deletImage(Object position, int type) {
    }

    /**
     * Called as the user drags over other items. Each call returns true and either reorders
     * imageList and reports the move, or leaves the list as it is.
     */
    OnItemMoveListener onItemMoveListener = new OnItemMoveListener() {

        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            //如果移动位置大于size并且没有达到maxlength 不能移动去
            int from = srcHolder.getAdapterPosition();
            int to = targetHolder.getAdapterPosition();
            // With fewer than two real images, nothing is moved.
            if (size < 2) {//不能拖动
                return true;
            }
            // When a trailing "0" entry exists it sits at index size, and any move onto or off it
            // is refused.
            if (size < maxLeng && (to == size || from == size)) {
                return true;
            }
            // Adjacent swaps shift the dragged entry one step at a time. Moving from 0 to 2 swaps
            // (0,1) and then (1,2), so the entry ends at index 2 and the entries between move back
            // by one.
            if (from < to) {
                for (int i = from; i < to; i++) {
                    Collections.swap(imageList, i, i + 1);
                }
            } else {
                for (int i = from; i > to; i--) {
                    Collections.swap(imageList, i, i - 1);
                }
            }
            instance.notifyItemMoved(from, to);
            // Only type 0 reports the new order to the listener. The flag is true when the list
            // still ends with the "0" entry.
            if (type == 0) {//需要同步到invitation
                if (imageSwipListener != null) {
                    if (size < maxLeng && size > 0) {
                        imageSwipListener.refreshSwipImage(imageList, type, true);//有查看更多按钮
                    } else {
                        imageSwipListener.refreshSwipImage(imageList, type, false);//没有查看更多按钮
                    }

                }
            }
            Log.e(" drag after ", imageList.toString());

            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
        }
    };

    /**
     * Callbacks for tapping an entry, deleting an entry and receiving the list after a drag. Each
     * callback carries the type the adapter was built with.
     */
    public interface ImageSwipListener<T> {
        void getSwipImage(int position, int type);

        void deletSwipImage(int position, int type);

        void refreshSwipImage(T results, int type, boolean canLocalImage);
    }
}
