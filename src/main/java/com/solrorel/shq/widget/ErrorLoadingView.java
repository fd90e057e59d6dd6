/*
 * Full-width white overlay that shows an empty or error state for a list or cart. showMessage
 * picks an image, a message and whether the reload button appears from a type code, and hides the
 * view for HIDE_LAYOUT. Reload clicks go through MessageListener to the callback a host registers
 * with setErrorLoadingCallBack, so that callback must be set before a TYPE_DATAERROR state is
 * clicked. The setVisibility override records HIDE_LAYOUT in mErrorState whenever the view is set
 * to GONE.
 */
package com.solrorel.shq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrorel.shq.R;

public class ErrorLoadingView extends LinearLayout {

    public static final int HIDE_LAYOUT = 1;
    public static final int TYPE_DATAERROR = 2;
    public static final int TYPE_DATACATRROR = 3;
    public static final int TYPE_DATALISTRROR = 4;
    private TextView mMessage;
    private ImageView mIvDataFail;
    private TextView mBtnShowMessage;
    private int mErrorState;
    private ErrorLoadingCallBack mCallBack;
    private boolean isClickEnable = true;
    private Context context;

    public ErrorLoadingView(Context context) {
        // Delegates to the attribute constructor, which inflates the layout, so both entry points
        // end up with the same children.
        this(context, null);
        this.context=context;
    }

    public ErrorLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    private void initView() {
        // Inflated without attaching so the returned root can be added explicitly below; the three
        // child references are taken from that root before it is added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_error_loading_view, this, false);
        mMessage = view.findViewById(R.id.tv_show_message);
        mIvDataFail = view.findViewById(R.id.iv_data_fail);
        mBtnShowMessage = view.findViewById(R.id.btn_show_message);
        setBackgroundColor(0xffffffff);
        addView(view);
    }

    public void showMessage(int type) {
        // Made visible first so every case starts shown; HIDE_LAYOUT then switches it back to
        // GONE, and a type matching no case leaves the view visible with its previous image and
        // texts.
        setVisibility(View.VISIBLE);
        switch (type) {
            case TYPE_DATACATRROR:
                mBtnShowMessage.setVisibility(GONE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_goods_null);
                mMessage.setText("购物车暂无商品");
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;

            case TYPE_DATAERROR:
                // Only this state shows the reload button, and a fresh MessageListener is attached
                // each time it is shown.
                mBtnShowMessage.setVisibility(View.VISIBLE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_list_fail);
                mMessage.setText("获取相关列表失败");
                mBtnShowMessage.setText("点击重新加载");
                mBtnShowMessage.setOnClickListener(new MessageListener());
                isClickEnable=true;
                break;

            case TYPE_DATALISTRROR:
                mBtnShowMessage.setVisibility(GONE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_goods_no);
                mMessage.setText("获取相关列表无数据");
                break;
        }
    }

    /**
     * Same states as the one-argument version, but the caller's message replaces the fixed texts;
     * the reload button label stays fixed.
     */
    public void showMessage(int type, String message) {
        setVisibility(View.VISIBLE);
        switch (type) {
            case TYPE_DATACATRROR:
                mBtnShowMessage.setVisibility(GONE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_goods_null);
                mMessage.setText(message);
                break;
            case HIDE_LAYOUT:
                setVisibility(View.GONE);
                break;

            case TYPE_DATAERROR:
                mBtnShowMessage.setVisibility(View.VISIBLE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_list_fail);
                mMessage.setText(message);
                mBtnShowMessage.setText("点击重新加载");
                mBtnShowMessage.setOnClickListener(new MessageListener());
                isClickEnable=true;
                break;

            case TYPE_DATALISTRROR:
                mBtnShowMessage.setVisibility(GONE);
                mIvDataFail.setImageResource(R.mipmap.icon_data_goods_no);
                mMessage.setText(message);
                break;
        }
    }

    public void setErrorLoadingCallBack(ErrorLoadingCallBack CallBack) {
        mCallBack = CallBack;
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.GONE) {
            mErrorState = HIDE_LAYOUT;
        }
        super.setVisibility(visibility);
    }

    public interface ErrorLoadingCallBack {
        void OnClickListener();
    }

    public class MessageListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Clicking reload without a registered callback throws instead of being ignored.
            if (mCallBack == null) {
                throw new IllegalArgumentException("you have to impl the interface when using this onClicklistener");
            }
            mCallBack.OnClickListener();
        }
    }
}
