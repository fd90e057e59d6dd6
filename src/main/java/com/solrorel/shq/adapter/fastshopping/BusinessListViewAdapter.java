/*
 * Fills a ListView with shop reviews: each row shows the reviewer name, masked when the review is
 * anonymous, the review text or a placeholder, a 1 to 5 star mark and the update time. Rows reuse
 * their views through the ViewHandler stored as the view's tag. Each bind first restores the name
 * size captured at inflate time, then may shrink it again for a long anonymous name.
 */
package com.solrorel.shq.adapter.fastshopping;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.bean.fastshopping.AvaluateBast;
import com.solrorel.shq.widget.StarRatingBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Description 商家评价展示适配器
 */
public class BusinessListViewAdapter extends BaseAdapter {
    private LayoutInflater mInflater ;
    private Context mContext;
    /**
     * May be null after construction or setData; getCount then reports 0.
     */
    private List<AvaluateBast.AvaluateData.EvaList> mEvaList = new ArrayList<AvaluateBast.AvaluateData.EvaList>();
    public BusinessListViewAdapter(Context context, List<AvaluateBast.AvaluateData.EvaList> evaList) {
        this.mContext=context;
        this.mEvaList=evaList;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list only; the caller must call notifyDataSetChanged for the ListView to redraw.
     */
    public void setData(List<AvaluateBast.AvaluateData.EvaList> evaList) {
        this.mEvaList=evaList;
    }

    @Override
    public int getCount() {
        if (mEvaList!=null){
            return mEvaList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return mEvaList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHandler  viewHandler = new ViewHandler();
        if (view == null) {
            view = mInflater.inflate(R.layout.fast_shop_item_evaluate, null);
            viewHandler.tv_userName =(TextView) view.findViewById(R.id.tv_userName);
            // The layout's original name size in pixels is kept so each bind can undo the smaller
            // size set for long anonymous names on a recycled view.
            viewHandler.defaultNameSize = viewHandler.tv_userName.getTextSize();
            viewHandler.tv_evaluationContent =(TextView) view.findViewById(R.id.tv_evaluationContent);
            viewHandler.tv_updateTime =(TextView) view.findViewById(R.id.tv_updateTime);
            viewHandler.mStarRatingBar=(StarRatingBar) view.findViewById(R.id.starratingbar);
            view.setTag(viewHandler);
        } else {
            viewHandler = (ViewHandler) view.getTag();
        }
        AvaluateBast.AvaluateData.EvaList evaList=mEvaList.get(i);
        // COMPLEX_UNIT_PX matches getTextSize, which returns pixels, so the original size is
        // restored exactly.
        viewHandler.tv_userName.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHandler.defaultNameSize);
        if(evaList.isAnonymity()){
            // An anonymous name keeps only its first character followed by "***"; an empty name
            // becomes "***".
            if (!TextUtils.isEmpty(evaList.getUserName())) {
                viewHandler.tv_userName.setText(evaList.getUserName().substring(0,1)+"***");
            } else {
                viewHandler.tv_userName.setText("***");
            }
            //昵称太长采取另外的显示方式
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(evaList.getUserName()))
            {
                // Names over six characters are instead shown in full except indices 3 to 8, which
                // become '*', at 12sp. Example: "abcdefghij" becomes "abc******j", and a
                // seven-character "abcdefg" becomes "abc****".
                if (evaList.getUserName().length() > 6)
                {
                    for (int index = 0; index < evaList.getUserName().length(); index++)
                    {
                        char ch = evaList.getUserName().charAt(index);
                        if (index >= 3 && index <= 8)
                        {
                            stringBuilder.append('*');
                        } else
                        {
                            stringBuilder.append(ch);
                        }
                    }
                    viewHandler.tv_userName.setTextSize(12);
                    viewHandler.tv_userName.setText(stringBuilder.toString());
                }
            }
        }else{
            viewHandler.tv_userName.setText(evaList.getUserName());
        }
        //当评论内容不为空的时候才显示

        if (!TextUtils.isEmpty(evaList.getEvaluationContent())){
            viewHandler.tv_evaluationContent.setText(evaList.getEvaluationContent());
        }else{
            viewHandler.tv_evaluationContent.setText("该用户没有对商品评论哦!!");
        }
        //以下是星级是数字选择
        if (evaList.getQuality()==1){
            viewHandler.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHandler.mStarRatingBar.setIntegerMark(true);
            viewHandler.mStarRatingBar.setIsOnTouchEvent(true);
            viewHandler.mStarRatingBar.setStarMark(1);
        }else if (evaList.getQuality()==2){
            viewHandler.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHandler.mStarRatingBar.setIntegerMark(true);
            viewHandler.mStarRatingBar.setIsOnTouchEvent(true);
            viewHandler.mStarRatingBar.setStarMark(2);
        }else if (evaList.getQuality()==3){
            viewHandler.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHandler.mStarRatingBar.setIntegerMark(true);
            viewHandler.mStarRatingBar.setIsOnTouchEvent(true);
            viewHandler.mStarRatingBar.setStarMark(3);
        }else if (evaList.getQuality()==4){
            viewHandler.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHandler.mStarRatingBar.setIntegerMark(true);
            viewHandler.mStarRatingBar.setIsOnTouchEvent(true);
            viewHandler.mStarRatingBar.setStarMark(4);
        }else if (evaList.getQuality()==5){
            viewHandler.mStarRatingBar.setVisibility(View.VISIBLE);
            viewHandler.mStarRatingBar.setIntegerMark(true);
            viewHandler.mStarRatingBar.setIsOnTouchEvent(true);
            viewHandler.mStarRatingBar.setStarMark(5);
        }else{
            viewHandler.mStarRatingBar.setVisibility(View.GONE);
        }


        //时间格式化
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy/MM/dd HH:mm",
                Locale.getDefault());
        // updateTime is taken as epoch milliseconds and formatted as year/month/day hours:minutes
        // in the device's default time zone and locale.
        String updateTime = sdr.format(new Date(evaList.getUpdateTime()));
        viewHandler.tv_updateTime.setText(updateTime);
        return view;
    }
    /**
     * Holds the row's views and the initial name size, and is stored as the row view's tag.
     */
    private class  ViewHandler {
        TextView tv_userName;//用户昵称
        float defaultNameSize;
        TextView tv_evaluationContent;//评价内容
        TextView tv_updateTime;//更新的时间
        StarRatingBar mStarRatingBar;//星级数
    }
}
