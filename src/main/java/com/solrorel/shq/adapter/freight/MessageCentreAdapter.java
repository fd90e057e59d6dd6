/*
 * Renders message centre entries in a RecyclerView, one row per FreightAnnouncementRoot.Lists
 * item. Each holder looks up its four TextViews once, when it is created. Binding a row sets the
 * date, a dot view shown only for status 0, the title with an announcement marker for message type
 * 1, and the content.
 */
package com.solrorel.shq.adapter.freight;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.adapters.BaseRecyclerAdapter;
import com.solrorel.shq.bean.freight.FreightAnnouncementRoot;
import com.solrorel.shq.http.ResponseHandler;

public class MessageCentreAdapter extends BaseRecyclerAdapter<FreightAnnouncementRoot.Lists>{
    ResponseHandler esponseHandler;

    public MessageCentreAdapter(Activity activity, ResponseHandler esponseHandler) {
        super(activity, ONLY_FOOTER);
        this.esponseHandler = esponseHandler;

    }
    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.messagecentre_item, parent, false));
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, FreightAnnouncementRoot.Lists lists, int position) {

         MyViewHolder Holder = (MyViewHolder)holder;
         // The time is compared with the text "null", so an entry whose time arrives as that word
         // shows "today". Any other value is shown as given.
         if("null".equals(lists.getCreateTime())){
             Holder.messagecentre_gmtCreate.setText("今天");
         }else {
             Holder.messagecentre_gmtCreate.setText(lists.getCreateTime());
         }

         // Both branches set the visibility because holders are reused. Without the GONE branch, a
         // dot shown for an earlier row would stay on a row with a different status.
         if(lists.getStatus()==0){
             Holder.nav_tv_dot.setVisibility(View.VISIBLE);
         }
         else {
             Holder.nav_tv_dot.setVisibility(View.GONE);
         }
         // Type 1 gets the announcement marker appended to its title. Every other type shows the
         // plain title.
         if(lists.getMsgType()==1){
             Holder.messagecentre_title.setText(lists.getTitle()+"【公告】");
         }
         else {
             Holder.messagecentre_title.setText(lists.getTitle());
         }
         Holder.messagecentre_content.setText(lists.getContent());
    }

    class  MyViewHolder extends RecyclerView.ViewHolder {
          TextView messagecentre_gmtCreate;
          TextView nav_tv_dot;
          TextView messagecentre_title;
          TextView messagecentre_content;

        /**
         * The lookups run once per holder, so binding a row searches no views.
         */
        public MyViewHolder(View view) {
            super(view);
             messagecentre_gmtCreate = (TextView) view.findViewById(R.id.messagecentre_gmtCreate);
             messagecentre_title =(TextView) view.findViewById(R.id.messagecentre_title);
             messagecentre_content = (TextView) view.findViewById(R.id.messagecentre_content) ;
             nav_tv_dot = (TextView) view.findViewById(R.id.nav_tv_dot);
        }
    }
}
