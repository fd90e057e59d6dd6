/*
 * Drives the user-center list of the category section: a header row, two divider rows and entry
 * rows whose titles and icons come from two arrays given through addDate. getItemViewType fixes
 * the row kind by position, onCreateViewHolder inflates a layout per kind or lets a registered
 * header callback build the header, and onBindViewHolder maps each entry position back to an array
 * index before setting the title, the icon and a click listener that reports that index. addDate
 * must run before the list is laid out, because getItemCount reads the text array's length.
 */
package com.solrorel.shq.adapter.cate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.RecyclerViewHolder;

/**
 * 分类 的 用户中心的adapter
 */
public class CateUserAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * View-type codes returned by getItemViewType; a CUT_LINE row is a divider that
     * onBindViewHolder leaves unbound.
     */
    private static final int TYPE_MY_INFO_HEADER = 0;
    private static final int TYPE_MY_INFO = 1;
    private static final int CUT_LINE = 4;

    //自定义中心info中的文本
    private String[] mSelfText;

    //自定义Info中的图片
    private int[] mselfImage;

    /**
     * Optional; when set, it builds and binds the position-0 header instead of the default entry
     * layout.
     */
    private OnCreateViewHeaderHolderCallBuck mHeaderHolderCallBuck;
    private OnUserClickListener mOnClickListener;
    /**
     * Offsets subtracted from an adapter position to get an array index: 2 for the first entry
     * group (header and one divider before it), 3 for the later group (one more divider).
     */
    private int mItemCount1 = 2;
    private int mItemCount = 3;

    /**
     * Lets the host supply its own header row; onCreateViewHolder and onBindViewHolder call it
     * only for the TYPE_MY_INFO_HEADER type, which only position 0 has.
     */
    public interface OnCreateViewHeaderHolderCallBuck {
        RecyclerViewHolder onCreateViewHeaderHolderCallBuck(ViewGroup parent);

        void onBindViewHolderHeaderHolderCallBuck(RecyclerViewHolder holder, int position);
    }

    public interface OnUserClickListener {
        void onSelfClickListener(int position);
    }

    public CateUserAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Both arrays are read at the same index, so mselfImage needs at least as many entries as
     * mSelfText; every row is then redrawn.
     */
    public void addDate(String[] mSelfText, int[] mselfImage) {
        this.mSelfText = mSelfText;
        this.mselfImage = mselfImage;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        switch (viewType) {
            case TYPE_MY_INFO_HEADER:
                // Without a callback the header falls back to the ordinary entry layout, and
                // onBindViewHolder leaves it unfilled.
                if (null != mHeaderHolderCallBuck) {
                    return mHeaderHolderCallBuck.onCreateViewHeaderHolderCallBuck(parent);
                } else {
                    inflate = inflater.inflate(R.layout.item_cate_user_view, parent, false);
                    return new RecyclerViewHolder(inflate);
                }

            case TYPE_MY_INFO:
                inflate = inflater.inflate(R.layout.item_cate_user_view, parent, false);
                return new RecyclerViewHolder(inflate);
            case CUT_LINE:
                inflate = inflater.inflate(R.layout.item_cate_user_cutline, parent, false);
                return new RecyclerViewHolder(inflate);
            default:
                break;
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int type = holder.getItemViewType();
        switch (type) {
            case TYPE_MY_INFO_HEADER: {
                //可处理自定义header
                if (null != mHeaderHolderCallBuck) {
                    mHeaderHolderCallBuck.onBindViewHolderHeaderHolderCallBuck(holder, position);
                }
                break;
            }

            case TYPE_MY_INFO: {
                ImageView imageView = holder.getImageView(R.id.iv_cate_user);
                // Positions 2 to 4 map to indices 0 to 2, and positions 6 and up map to indices 3
                // onward; with five texts, position 3 gives index 1 and position 7 gives index 4.
                if (position > 1 && position <= 4) {
                    position = position - mItemCount1;
                    holder.setTextView(R.id.tv_user_title_text, mSelfText[position]);
                    imageView.setImageResource(mselfImage[position]);
                    // The listener keeps the array index, not the adapter position, so the click
                    // callback receives 0-based entry indices.
                    holder.itemView.setOnClickListener(new UserOnClickListener(position));
                } else if (position >= 6) {
                    position = position - mItemCount;
                    holder.setTextView(R.id.tv_user_title_text, mSelfText[position]);
                    imageView.setImageResource(mselfImage[position]);
                    holder.itemView.setOnClickListener(new UserOnClickListener(position));

                }
                break;
            }
            case CUT_LINE:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One header, two dividers and one row per text: five texts give 8 rows (0 header, 1 and 5
        // dividers, 2 to 4 and 6 to 7 entries).
        return 3 + mSelfText.length;
    }

    public void setOnCreateViewHeaderHolderCallBuck(OnCreateViewHeaderHolderCallBuck headerHolderCallBuck) {
        mHeaderHolderCallBuck = headerHolderCallBuck;
    }

    /**
     * Keeps the entry index captured at bind time and forwards it on click; it calls
     * mOnClickListener directly, so setSelfOnClickListener must have run before any entry is
     * tapped.
     */
    private class UserOnClickListener implements View.OnClickListener {
        private int position;

        public UserOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            mOnClickListener.onSelfClickListener(position);
        }
    }

    public void setSelfOnClickListener(OnUserClickListener onClickLister) {
        mOnClickListener = onClickLister;
    }


    @Override
    public int getItemViewType(int position) {
        // The layout is fixed by position, whatever the data: 0 is the header, 1 and 5 are
        // dividers, and every other position is an entry.
        if (position == 0) {
            return TYPE_MY_INFO_HEADER;
        } else if (position == 1 || position == 5) {
            return CUT_LINE;
        } else {
            return TYPE_MY_INFO;
        }
    }
}
