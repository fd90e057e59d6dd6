/*
 * Manages a grid of eight image slots, inflated from view_addimage, that lets the user add,
 * replace and delete up to maxLenght images. A tap on a slot whose image view is visible records
 * imageIndex and asks the listener for an image. The caller passes the result back to
 * hanldleImage, which stores the url and thumbnail at that index in two parallel lists and redraws
 * the affected slots. Deletes arrive through the AddImageView callback, remove the entry from both
 * lists and redraw every slot through reloadAddImage. setMaxLenght must be called before any image
 * is stored, because maxLenght starts at zero and every add is ignored until then.
 */
package com.solrorel.shq.baiye.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;

import java.util.ArrayList;
import java.util.List;

public class AddImageViewLinearLayout extends LinearLayout implements View.OnClickListener, AddImageView.AddImageViewListener {

    @BindView(R.id.addImageView_1)
    AddImageView addImageView_1;
    @BindView(R.id.addImageView_2)
    AddImageView addImageView_2;
    @BindView(R.id.addImageView_3)
    AddImageView addImageView_3;
    @BindView(R.id.addImageView_4)
    AddImageView addImageView_4;
    @BindView(R.id.addImageView_5)
    AddImageView addImageView_5;
    @BindView(R.id.addImageView_6)
    AddImageView addImageView_6;
    @BindView(R.id.addImageView_7)
    AddImageView addImageView_7;
    @BindView(R.id.addImageView_8)
    AddImageView addImageView_8;

    @BindView(R.id.addImage_ll_1)
    LinearLayout addImage_ll_1;
    @BindView(R.id.addImage_ll_2)
    LinearLayout addImage_ll_2;
    @BindView(R.id.addImage_ll_3)
    LinearLayout addImage_ll_3;
    @BindView(R.id.addImage_ll_4)
    LinearLayout addImage_ll_4;

    private View view;

    /**
     * Slots in on-screen order; entry i has image tag i and matches index i of both url lists.
     */
    List<AddImageView> addImageViewList = new ArrayList<>();
    /**
     * Rows of slots; only rows 2 to 4 have their visibility changed here, and row 1 is left as
     * laid out.
     */
    List<LinearLayout> addImageLinearLayout = new ArrayList<>();

    /**
     * Upper bound for stored images and slot indexes; it is zero until setMaxLenght runs, which
     * blocks every add.
     */
    private int maxLenght;
    /**
     * Passed unchanged to each listener callback; this class does not otherwise read it.
     */
    private int type;
    /**
     * Full image urls, kept index-aligned with imageUrlthumbnailList; only the thumbnails are
     * displayed.
     */
    List<String> imageURlList = new ArrayList<>();
    List<String> imageUrlthumbnailList = new ArrayList<>();

    List<String> histryImageUrlList = new ArrayList<>();

    private AddImageViewLinearLayoutListener addImageViewListener;

    /**
     * Slot chosen by the last tap and read by hanldleImage; -1 means no slot has been tapped, so a
     * result that arrives first is ignored.
     */
    private int imageIndex = -1;
    private int addImageTag = -1;

    /**
     * Inflates and binds through the constructor that takes attributes, with no attributes.
     */
    public AddImageViewLinearLayout(Context context) {
        this(context, null);
    }

    /**
     * Inflates view_addimage as children of this layout, binds the slot and row fields, then
     * builds the lists; initView must run after binding or it would add null views.
     */
    public AddImageViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = LayoutInflater.from(context).inflate(R.layout.view_addimage, this, true);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Fills the slot list in on-screen order, sets this object as each slot's listener and tags
     * the slots 0 to 7, so each tag equals that slot's position in addImageViewList.
     */
    private void initView() {
        addImageViewList.add(addImageView_1);
        addImageViewList.add(addImageView_2);
        addImageViewList.add(addImageView_3);
        addImageViewList.add(addImageView_4);
        addImageViewList.add(addImageView_5);
        addImageViewList.add(addImageView_6);
        addImageViewList.add(addImageView_7);
        addImageViewList.add(addImageView_8);

        addImageView_1.setAddImageViewListener(this);
        addImageView_2.setAddImageViewListener(this);
        addImageView_3.setAddImageViewListener(this);
        addImageView_4.setAddImageViewListener(this);
        addImageView_5.setAddImageViewListener(this);
        addImageView_6.setAddImageViewListener(this);
        addImageView_7.setAddImageViewListener(this);
        addImageView_8.setAddImageViewListener(this);

        addImageView_1.setImageTag(0);
        addImageView_2.setImageTag(1);
        addImageView_3.setImageTag(2);
        addImageView_4.setImageTag(3);
        addImageView_5.setImageTag(4);
        addImageView_6.setImageTag(5);
        addImageView_7.setImageTag(6);
        addImageView_8.setImageTag(7);


        addImageLinearLayout.add(addImage_ll_1);
        addImageLinearLayout.add(addImage_ll_2);
        addImageLinearLayout.add(addImage_ll_3);
        addImageLinearLayout.add(addImage_ll_4);

    }

    //设置回调
    public void setAddImageViewListener(AddImageViewLinearLayoutListener addImageViewListener) {
        this.addImageViewListener = addImageViewListener;
    }

    /**
     * Handles taps forwarded by the binding class. A slot reacts only while its image view is
     * visible, so the slots that resetAddImage hides do nothing. On a tap it records the slot
     * index for hanldleImage and passes that index and type to the listener. Any exception is
     * printed and swallowed.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.addImageView_1:
                    if (addImageView_1.getImageView().getVisibility() == VISIBLE) {
                        //设置添加
                        imageIndex = 0;
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(0, type);
                        }
                    }

                    break;
                case R.id.addImageView_2:
                    if (addImageView_2.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(1, type);
                        }
                        //设置添加
                        imageIndex = 1;

                    }
                    break;
                case R.id.addImageView_3:
                    if (addImageView_3.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(2, type);
                        }
                        imageIndex = 2;
                    }
                    break;
                case R.id.addImageView_4:
                    if (addImageView_4.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(3, type);
                        }
                        imageIndex = 3;
                    }
                    break;
                case R.id.addImageView_5:
                    if (addImageView_5.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(4, type);
                        }
                        imageIndex = 4;
                    }
                    break;
                case R.id.addImageView_6:
                    if (addImageView_6.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(5, type);
                        }
                        imageIndex = 5;
                    }
                    break;
                case R.id.addImageView_7:
                    if (addImageView_7.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(6, type);
                        }
                        imageIndex = 6;
                    }
                    break;
                case R.id.addImageView_8:
                    if (addImageView_8.getImageView().getVisibility() == VISIBLE) {
                        if (addImageViewListener != null) {
                            addImageViewListener.getImage(7, type);
                        }
                        imageIndex = 7;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 接受回调的图片并处理
     **/
    public void hanldleImage(String url, String thumbnail) {

        // Only an index from 0 to maxLenght-1 is used. An index below the list size replaces that
        // entry in place in both lists; otherwise the pair is appended at the end. Example: with 2
        // images stored and slot 2 tapped, the url becomes entry 2; a later tap on slot 0 replaces
        // entry 0.
        if (imageIndex >= 0 && imageIndex < maxLenght) {
            if (imageIndex < imageURlList.size()) {
                imageURlList.remove(imageIndex);
                imageURlList.add(imageIndex, url);
                imageUrlthumbnailList.remove(imageIndex);
                imageUrlthumbnailList.add(imageIndex, thumbnail);
            } else {
                imageURlList.add(url);
                imageUrlthumbnailList.add(thumbnail);
            }
            // Redraws only the touched slot and the one after it, not the whole grid.
            handleAddImageLinearLayout(imageIndex);
        }


    }

    /**
     * Sets the cap that hanldleImage, both setImageUrl forms, handleAddImageLinearLayout and
     * reloadAddImage compare indexes and counts against.
     */
    public void setMaxLenght(int maxLenght) {
        this.maxLenght = maxLenght;
    }

    /**
     * Stored only to be echoed back in the getImage and deleteImage callbacks.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * 显示图片
     *
     * @param str
     */
    public void setImageUrl(List<String> str, List<String> thumbnailUrl) {
        // Replaces both lists with the first maxLenght entries of each argument; a null argument
        // leaves that list empty. The slots are reset but no thumbnail is loaded, so
        // reloadAddImage must be called afterwards to show the images.
        imageURlList.clear();
        imageUrlthumbnailList.clear();
        resetAddImage();
        if (str != null) {
            for (int i = 0; i < str.size(); i++) {
                if (i < maxLenght) {
                    imageURlList.add(str.get(i));
                }
            }
        }
        if (thumbnailUrl != null) {
            for (int i = 0; i < thumbnailUrl.size(); i++) {
                if (i < maxLenght) {
                    imageUrlthumbnailList.add(thumbnailUrl.get(i));
                }
            }
        }
    }

    /**
     * 显示图片 编辑的情况下
     *
     * @param str
     */
    public void setImageUrl(List<String> strUrl, List<String> d, List<String> str) {
        // With no comparison list, every slot's modify flag is cleared. Otherwise setModify(true)
        // is called for each position below both list sizes and maxLenght where strUrl differs
        // from str; positions that match are left as they are. Example: strUrl [a, b] and str [a,
        // c] mark only slot 1. strUrl must not be null when str is given.
        if (str == null) {
            for (AddImageView addImage : addImageViewList) {
                addImage.setModify(false);
            }
        } else {

            for (int i = 0; i < str.size(); i++) {
                if (i < strUrl.size() && i < maxLenght) {
                    if (!strUrl.get(i).equals(str.get(i))) {
                        addImageViewList.get(i).setModify(true);
                    }
                }
            }
        }

        // Stores the lists the same way as the two-argument form.
        setImageUrl(strUrl, d);
    }


    /**
     * 刷新后加载数据适配UI
     * 处理UI
     *
     * @param positon position 代表刚添加的图片在list中的位置
     */
    private void handleAddImageLinearLayout(int positon) {
        //通过list的个数 来设置显示的图片的个数即显示LinearLayout的个数是否可见
        if (imageURlList.size() > 0) {
            // Rejects positions outside the cap before reading either list.
            if (positon < 0 || positon >= maxLenght) {
                return;
            }
            // resetAddImage never hides slot 0, so it only needs its thumbnail loaded. This branch
            // also covers a single stored image, which is always entry 0.
            if (positon == 0 || imageURlList.size() == 1) {
                addImageViewList.get(0).loadImage(imageUrlthumbnailList.get(0), R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
            } else if (imageURlList.size() > 1) {//当前添加的是非第一张 因为前一个一定是显示的
                // A later slot is shown and filled, and the slot after it is revealed as the next
                // add target unless the cap is reached. Example: with maxLenght 3, position 2
                // fills slot 2 and reveals no further slot.
                addImageViewList.get(positon).getImageView().setVisibility(VISIBLE);
                addImageViewList.get(positon).loadImage(imageUrlthumbnailList.get(positon), R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
                //添加完成后 下一个显示添加图片
                if (positon + 1 < maxLenght) {
                    addImageViewList.get(positon + 1).getImageView().setVisibility(VISIBLE);
                }
            }
            // Rows are then set from the new count.
            handleAddImageLinearLayout();
        } else {
            // An empty list puts every slot back to its add placeholder.
            resetAddImage();
        }
    }

    //处理整个最外层LinearLayout的可见性
    private void handleAddImageLinearLayout() {
        // Maps the image count to rows: 2 or 3 images show row 2, 4 or 5 also show row 3, and 6 or
        // more show row 4 as well. Example: 5 images show rows 2 and 3 and hide row 4. Below 2
        // images nothing changes here, so the rows keep their earlier state.
        if (imageURlList.size() >= 6) {
            addImage_ll_2.setVisibility(VISIBLE);
            addImage_ll_3.setVisibility(VISIBLE);
            addImage_ll_4.setVisibility(VISIBLE);
        } else if (imageURlList.size() >= 4) {
            addImage_ll_2.setVisibility(VISIBLE);
            addImage_ll_3.setVisibility(VISIBLE);
            addImage_ll_4.setVisibility(GONE);
        } else if (imageURlList.size() >= 2) {
            addImage_ll_2.setVisibility(VISIBLE);
            addImage_ll_3.setVisibility(GONE);
            addImage_ll_4.setVisibility(GONE);
        }
    }

    /**
     * Returns every slot to its empty look: slot 0 gets the large add drawable, the others the
     * smaller one, and the delete and modify markers are hidden. Slots 0 and 1 are left visible,
     * while slots 2 to 7 and rows 2 to 4 are hidden. The lists are not touched.
     */
    private void resetAddImage() {
        for (int i = 0; i < addImageViewList.size(); i++) {
            if (i == 0) {//第一张显示成大图
                addImageViewList.get(i).getImageView().setImageResource(R.drawable.invitation_apply_addimg);
            } else {
                addImageViewList.get(i).getImageView().setImageResource(R.drawable.invitation_apply_addimg_more);
            }
            addImageViewList.get(i).setDeletImageViewVisi(GONE);
            addImageViewList.get(i).setModifyTextVis(GONE);
            if (i > 1) {
                addImageViewList.get(i).getImageView().setVisibility(GONE);
            }
        }
        addImage_ll_2.setVisibility(GONE);
        addImage_ll_3.setVisibility(GONE);
        addImage_ll_4.setVisibility(GONE);
    }


    /**
     * Callback from a slot. Positions outside 0 to 7 are ignored. The entry is removed from both
     * lists, the listener is given the position with 0 as its first argument, and every slot is
     * redrawn because later entries move down by one. A position at or past the list size makes
     * remove throw, and the catch prints the error before the listener is told.
     */
    @Override
    public void deletImage(Object data, int position) {
        if (position < 0 || position >= 8) {
            return;
        }
        try {
            imageUrlthumbnailList.remove(position);
            imageURlList.remove(position);
            if (addImageViewListener != null) {
                addImageViewListener.deleteImage(0, position, type);
            }
            reloadAddImage();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 加载图片信息
     **/
    public void reloadAddImage() {
        //加载前重置图片上传部分的布局
        resetAddImage();
        // After a reset, slots 0 to size-1 are shown with their thumbnails and the rows follow the
        // count. Slot number size is then revealed as the next add target if the count is below
        // the cap. Example: 3 images with maxLenght 5 give slots 0 to 2 filled and slot 3 empty.
        // The thumbnail list must be at least as long as the url list.
        for (int i = 0; i < imageURlList.size(); i++) {
            addImageViewList.get(i).getImageView().setVisibility(VISIBLE);
            addImageViewList.get(i).loadImage(imageUrlthumbnailList.get(i), R.drawable.invitation_apply_addimg, R.drawable.invitation_apply_addimg);
        }
        handleAddImageLinearLayout();
        if (imageURlList.size() < maxLenght) {
            addImageViewList.get(imageURlList.size()).getImageView().setVisibility(VISIBLE);
        }

    }

    /**
     * 设置是否编辑
     **/
    public void setViewEnable(boolean flag) {
        // Sets both the slot's own setViewEnable flag and the standard View enabled state on every
        // slot.
        for (AddImageView addImageView : addImageViewList) {
            addImageView.setViewEnable(flag);
            addImageView.setEnabled(flag);
        }
    }


    //图片上传回调
    public interface AddImageViewLinearLayoutListener {
        /**
         * Asks for an image for slot index; the result is expected back through hanldleImage.
         */
        void getImage(int index, int type);

        /**
         * Reports a removed slot; this class always passes 0 as the first argument.
         */
        void deleteImage(int delectImage, int index, int type);
    }

}
