/*
 * Shows a group chat's stored messages in a RecyclerView as seven row kinds: received (left) or
 * sent (right) text, picture and voice bubbles, plus a notice for withdrawn messages.
 * getItemViewType picks the kind from each DatabaseStorageEntity, onCreateViewHolder inflates its
 * layout, and onBindViewHolder hands the holder to one load method per kind. Long presses open a
 * copy/delete/withdraw menu that edits the local database through SqlUtile and then reloads the
 * newest messageSize rows. Voice rows share one MediaPlayer, and a Handler message posted after
 * each clip's duration resets the icon and moves on to the next unread received clip listed in
 * integerList.
 */
package com.solrorel.shq.ui.activity.auditorium;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.solrorel.shq.R;
import com.solrorel.shq.bean.AuditoriumBean.DatabaseStorageEntity;
import com.solrorel.shq.http.ApiAuditoriumContext;
import com.solrorel.shq.http.CallBack;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.http.ResponseHandler;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.PictureLeftHolder;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.PictureRightHolder;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.VoiceLeftHolder;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.VoiceRightHolder;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.WrittenWordsLeftHolder;
import com.solrorel.shq.ui.activity.auditorium.AuditoriumViewHolder.WrittenWordsRightHolder;
import com.solrorel.shq.ui.activity.fastShopping.BigImageActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;
import com.solrorel.shq.utils.auditorium.CustomShapeTransformation;
import com.solrorel.shq.utils.auditorium.PictureUtils;
import com.solrorel.shq.utils.auditorium.PopUpwindowLayout;
import com.solrorel.shq.utils.auditorium.SqlUtile;
import com.solrorel.shq.utils.auditorium.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AuditoriumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. Every index used in this class (holder positions, integerList
     * entries, currentPositoin, playPosition) points into this list, so each replacement of its
     * contents is followed by addAutoPlay and notifyDataSetChanged. The constructor keeps the
     * caller's list object itself, and the clear/addAll calls below change that same object; the
     * resend click handlers instead assign a new list returned by SqlUtile.
     */
    private List<DatabaseStorageEntity> databaseList = new ArrayList<>();
    private RecyclerView recyclerview;
    private Activity context;
    /**
     * Overwritten by every getItemViewType call with the position last asked about; in this class
     * it is read only by log lines.
     */
    private int position;
    private String groupId;
    /**
     * Compared only against "1" and "2"; either value lets the user's own sent messages offer a
     * withdraw entry while they are recent.
     */
    private String managerFlag;
    /**
     * Set by any resend tap; setDataAndUpdate clears it on its next call and skips its usual
     * scroll to the last row that one time.
     */
    private boolean isReplyMessage;//是否回复状态
    /**
     * How many of the newest rows each internal reload asks SqlUtile.queryChatMessageNumber for;
     * it changes only in updateMoreData, so reloads after paging keep the older rows that were
     * loaded.
     */
    private int messageSize = 15;
    private List<String> messgaeIdList = new ArrayList<>();
    private String currentMyHeadPortraitUrl;//自己的头像url
    /**
     * True from a successful start until stopSound or the end-of-clip message; starstartPlaySound
     * reads it to decide between starting and stopping.
     */
    private boolean isPlay;//是否正在播放
    /**
     * Set only by handleAnima, together with currentPositoin; stopSound and the end-of-clip
     * handler use both to put back the static voice icon on the row that was animating.
     */
    private ImageView currentImageView;//当前播放语音的对象
    private int currentPositoin;//当前点击播放语音的item
    /**
     * The frame animation of the playing row's icon; handleAnima stops the previous one before
     * starting a new one, so at most one row animates through this field.
     */
    private AnimationDrawable AniDraw;
    /**
     * The latest popup menu. The withdraw result branches of the handler dismiss it, and it always
     * exists by then because withdrawMessage is only reached from a menu entry.
     */
    private PopupWindow popupWindow;
    /**
     * The view-type numbers are also passed to showMenu as its type argument, where only
     * FROM_FONT_TYPE changes the entries offered.
     */
    private static final int FROM_PICTURE_TYPE = 5;
    private static final int FROM_VOICE_TYPE = 6;
    private static final int FROM_FONT_TYPE = 4;
    private static final int SEND_PICTURE_TYPE = 2;
    private static final int SEND_VOICE_TYPE = 3;
    private static final int SEND_FONT_TYPE = 1;
    private static final int WITHDRAW_MESSAGE_LAYOUT = 7;//显示撤回消息
    private boolean isStartPlay;
    private final int ATUOPLAY = 80000;
    /**
     * Row index the end-of-clip handler continues from; -1 makes nextPlayPositon return -1, so no
     * further clip is started.
     */
    private int playPosition = -1;
    private String voiceUrl;
    /**
     * The single playback player. Every stop or finish path releases it and sets it to null, so
     * each start path creates a new one when it finds null.
     */
    private MediaPlayer mPlayer = null;
    ClipboardManager clipboardManager;
    ClipData clipData;
    
    /**
     * addAutoPlay runs before recyclerview is assigned; it needs only databaseList and
     * integerList, and integerList already exists because Java runs field initializers before the
     * constructor body.
     */
    public AuditoriumAdapter(Activity context, List<DatabaseStorageEntity> databaseList, RecyclerView recyclerview, String groupId, String managerFlag) {
        this.context = context;
        this.databaseList = databaseList;
        addAutoPlay();
        this.recyclerview = recyclerview;
        this.groupId = groupId;
        this.managerFlag = managerFlag;
        if(mPlayer == null){
            mPlayer = new MediaPlayer();
        }
        // The user's own avatar URL is read once here from the "HX" preferences and reused for
        // every sent row.
        SharedPreferences mySharedPreference = context.getSharedPreferences("HX", Activity.MODE_PRIVATE);
        currentMyHeadPortraitUrl = mySharedPreference.getString("imageUrl", "");
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
    
    /**
     * A code of "1" wins over everything, so a withdrawn message of any medium is shown as the
     * notice row. Otherwise ty picks the medium (0 text, 2 picture, 3 voice) and type "1" picks
     * the received side, any other number the sent side; for example ty "2" with type "0" gives
     * SEND_PICTURE_TYPE, 2. Both fields go through Integer.valueOf, which throws
     * NumberFormatException on null or non-numeric text. Other ty values fall back to the base
     * class's view type.
     */
    @Override
    public int getItemViewType(int positoin) {
        this.position = positoin;//记录当前位置
        if (!"".equals(databaseList.get(positoin).getCode()) && "1".equals(databaseList.get(positoin).getCode())) {
            return WITHDRAW_MESSAGE_LAYOUT;
        }
        switch (Integer.valueOf(databaseList.get(positoin).getTy())) {
            case 0://文字
                if (Integer.valueOf(databaseList.get(positoin).getType()) == 1) {//对方发的
                    return FROM_FONT_TYPE;
                } else {
                    return SEND_FONT_TYPE;
                }
            case 2://图片
                if (Integer.valueOf(databaseList.get(positoin).getType()) == 1) {
                    return FROM_PICTURE_TYPE;
                } else {
                    return SEND_PICTURE_TYPE;
                }
            case 3://语音
                if (Integer.valueOf(databaseList.get(positoin).getType()) == 1) {
                    return FROM_VOICE_TYPE;
                } else {
                    return SEND_VOICE_TYPE;
                }
            default:
                return super.getItemViewType(positoin);
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case WITHDRAW_MESSAGE_LAYOUT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.withdraw_message_layout, parent, false);
                holder = new WithdrawMessageHolder(view);
                break;
            case SEND_FONT_TYPE://文字
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_row_sent_message, parent, false);
                holder = new WrittenWordsRightHolder(view);
                break;
            case FROM_FONT_TYPE://文字
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_row_received_message, parent, false);
                holder = new WrittenWordsLeftHolder(view);
                break;
            case SEND_PICTURE_TYPE://图片
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_auditorium_send_img_right, parent, false);
                holder = new PictureRightHolder(view);
                break;
            case FROM_PICTURE_TYPE://图片
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_auditorium_send_img_left, parent, false);
                holder = new PictureLeftHolder(view);
                break;
            case SEND_VOICE_TYPE://语音
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_auditorium_send_infomation_right, parent, false);
                holder = new VoiceRightHolder(view);
                break;
            case FROM_VOICE_TYPE://语音
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hx_auditorium_send_infomation_left, parent, false);
                holder = new VoiceLeftHolder(view);
                break;
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof WrittenWordsLeftHolder) {//左边文字
            loadLeftWrittenWords(((WrittenWordsLeftHolder) holder), position);
        } else if (holder instanceof PictureLeftHolder) {//左边图片
            loadLeftImageOperation(((PictureLeftHolder) holder), position);
        } else if (holder instanceof VoiceLeftHolder) {//左边语音
            loadLeftVoice(((VoiceLeftHolder) holder), position);
        } else if (holder instanceof WrittenWordsRightHolder) {//右边文字
            loadRightWrittenWords(((WrittenWordsRightHolder) holder), position);
        } else if (holder instanceof PictureRightHolder) {//右边图片
            loadRightImageOperation(((PictureRightHolder) holder), position);
        } else if (holder instanceof VoiceRightHolder) {//右边语音
            loadRightVoice(((VoiceRightHolder) holder), position);
        } else if (holder instanceof WithdrawMessageHolder) {//显示撤回消息
            loadWithdrawMessage((WithdrawMessageHolder) holder, position);
        }
        
    }
    
    @Override
    public int getItemCount() {
        int size = databaseList == null ? 0 : databaseList.size();
        return size;
    }
    
    /**
     * position, cell and type are fixed when the row is bound. Returning true consumes the long
     * press, so no click is delivered after it.
     */
    private void setOnLongClick(View view, final int position, final boolean cell, final int type) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                showMenu(view, position, cell, type);
                return true;
            }
        });
    }
    
    /**
     * Entries are built in order: copy only for FROM_FONT_TYPE, delete always, withdraw only when
     * cell is true. The meaning of a column therefore depends on the arguments: a picture with
     * cell true gets delete and withdraw, so column 1 is withdraw, while text with cell true gets
     * copy, delete and withdraw. The click callback below follows the same mapping.
     */
    private void showMenu(View view, final int position, boolean cell, final int type) {
        //自定义
        ArrayList<String> list = new ArrayList<>();
        if (type == FROM_FONT_TYPE) {
            list.add("复制");
        }
        list.add("删除");
        if (cell) {
            list.add("撤回");
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow, null);
        PopUpwindowLayout inflate1 = (PopUpwindowLayout) inflate.findViewById(R.id.llayout_popupwindow);
        inflate1.initViews(context, list, false);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Passing 0 for both specs means MeasureSpec UNSPECIFIED, so the popup reports its natural
        // size before it is shown, which the placement below needs.
        inflate.measure(0, 0);
        int popupWidth = inflate.getMeasuredWidth();    //  获取测量后的宽度
        int popupHeight = inflate.getMeasuredHeight();  //获取测量后的高度
        int[] location = new int[2];
        // A background drawable together with outside-touchable and focusable lets a touch outside
        // the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        view.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centres the popup horizontally over the pressed view and puts it right above it.
        // Example: view at x 100, width 200, top 500, popup 120 wide and 60 high gives x 100 + 100
        // - 60 = 140 and y 500 - 60 = 440.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + view.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
        inflate1.setClickListener(new PopUpwindowLayout.OnClickCallback() {
            @Override
            public void onItemClick(LinearLayout linearLayout, int row, int column) {
                switch (column) {
                    case 0:
                        if (type == FROM_FONT_TYPE) {
                            //复制
                            clipData = ClipData.newPlainText(type + "", databaseList.get(position).getMessagecontent());
                            clipboardManager.setPrimaryClip(clipData);
                        } else {
                            // Deletes by the creator value, which this class uses as the message
                            // id everywhere, then reloads the newest messageSize rows instead of
                            // removing one row, so positions and integerList are rebuilt together.
                            SqlUtile.deleteMessageId(databaseList.get(position).getCreator());
                            databaseList.clear();
                            databaseList.addAll(SqlUtile.queryChatMessageNumber(messageSize, groupId));
                            addAutoPlay();
                            notifyDataSetChanged();
                        }
                        break;
                    case 1:
                        if (type == FROM_FONT_TYPE) {
                            //删除
                            SqlUtile.deleteMessageId(databaseList.get(position).getCreator());
                            databaseList.clear();
                            databaseList.addAll(SqlUtile.queryChatMessageNumber(messageSize, groupId));
                            addAutoPlay();
                            notifyDataSetChanged();
                        } else {
                            // For non-text rows column 1 exists only when cell added the withdraw
                            // entry.
                            if (cell) {//撤回
                                withdrawMessage(position);
                            }
                        }
                        break;
                    // Column 2 exists only for text rows with cell true, where it is withdraw.
                    case 2://撤回
                        withdrawMessage(position);
                        break;
                }
                // Dismissed after every entry; withdraw's result branches call dismiss on the same
                // popup again later.
                popupWindow.dismiss();
            }
        });
    }
    
    //撤回消息
    private void withdrawMessage(final int position) {
        // The creator value is sent as the id parameter of a GET request with request tag 0, which
        // the success callback checks. A response whose success field is true marks the row
        // withdrawn in the database and posts message 60000 with the position; success false, a
        // missing field or unparsable JSON, and onExecuteFail post 40000. onOkhttpFail posts
        // nothing. Posting through the handler moves the UI work onto the thread that created the
        // adapter.
        final String messageId = databaseList.get(position).getCreator();
        String url = ApiAuditoriumContext.WITHDRAW_MESSAGE + "id=" + messageId;
        LogUtils.e("hxl", "url=================" + ApiAuditoriumContext.WITHDRAW_MESSAGE + "id=" + messageId);
        OkhttpHelper.getInstance().doGetRequest(0, url, new ResponseHandler(new CallBack() {
            @Override
            public void onExecuteFail(int requestQueue, String error) {
                try {
                    handler.sendEmptyMessage(40000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                
            }
            
            @Override
            public void onDownloading(int totalSize) {
            }
            
            @Override
            public void onExecuteSSuccess(int requestQueue, String responseResult) {
                if (requestQueue == 0) {
                    try {
                        JSONObject object = new JSONObject(responseResult);
                        boolean success = object.getBoolean("success");
                        LogUtils.e("hxl", "object1===" + object.toString());
                        LogUtils.e("hxl", "success===" + success);
                        if (success) {
                            SqlUtile.updateMessageWithdrawStatus(messageId);
                            Message message = new Message();
                            message.what = 60000;
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", position);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            handler.sendEmptyMessage(40000);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        handler.sendEmptyMessage(40000);
                    }
                }
            }
            
            @Override
            public void onOkhttpFail(int requestQueue, String error) {
            }
        }));
    }
    
    
    /**
     * 更新数据
     *
     * @param list
     */
    public void updateData(List<DatabaseStorageEntity> list) {
        databaseList.clear();
        databaseList.addAll(list);
        addAutoPlay();
        notifyDataSetChanged();
    }
    
    /**
     * 刷新数据
     *
     * @param list
     * @param update
     */
    public void setDataAndUpdate(List<DatabaseStorageEntity> list, boolean update) {
        // Example: a 20-row list scrolls to index 19, unless a resend set isReplyMessage, in which
        // case the flag is cleared and the scroll position is left alone.
        databaseList.clear();
        databaseList.addAll(list);
        addAutoPlay();
        notifyDataSetChanged();
        if (isReplyMessage) {
            isReplyMessage = false;
        } else {
            recyclerview.scrollToPosition(list.size() - 1);
        }
    }
    
    /**
     * 显示自动重发发送后的状态
     *
     * @param list
     * @param isSuccess
     */
    public void resetMessageSuccesssOrFail(List<DatabaseStorageEntity> list, boolean isSuccess) {
        // On success the given list is shown and the view scrolls to the last row; on failure the
        // list argument is ignored and message 50000 reloads from the database and scrolls to the
        // end.
        if (isSuccess) {
            databaseList.clear();
            databaseList.addAll(list);
            addAutoPlay();
            LogUtils.e("hxl", " this.databaseList=====" + databaseList.get(databaseList.size() - 1).toString());
            notifyDataSetChanged();
            recyclerview.scrollToPosition(databaseList.size() - 1);
        } else {
            handler.sendEmptyMessage(50000);
        }
    }
    
    /**
     * 连续发送需要滑动到最后一条
     */
    public void slideToTheEnd() {
        // Blocks the calling thread for one second, then posts message 50000; the reload and
        // scroll run later on the handler's thread.
        try {
            Thread.sleep(1000);
            handler.sendEmptyMessage(50000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 刷新更多数据
     *
     * @param list
     * @param swipeRefreshLayout
     */
    public void updateMoreData(List<DatabaseStorageEntity> list, SwipeRefreshLayout swipeRefreshLayout, int size) {
        // Keeps the reader near where they were after paging in older rows. Example: 15 rows
        // before, 30 after: messageSize becomes the given size, the list is replaced, the refresh
        // spinner stops, and the view scrolls to index 30 - 15 - 1 = 14. When the row count does
        // not grow, no scroll happens.
        int messageNumber = databaseList.size();
        databaseList.clear();
        messageSize = size;
        databaseList.addAll(list);
        addAutoPlay();
        notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        if (databaseList.size() > messageNumber) {
            recyclerview.scrollToPosition(databaseList.size() - messageNumber - 1);
        }
    }
    
    /**
     * Left and right voice rows share this toggle.
     */
    private void setSoundStatus(int position) {//左右相同，

        starstartPlaySound(position);
    }
    
    public void stopSound() {
        // The pending end-of-clip message is removed first, so the handler will not later reset an
        // icon or start the next clip after a manual stop. The icon reset picks the sent icon when
        // the playing row's type is "0" and the received icon otherwise; then the player is
        // released and cleared and isPlay goes false. Any exception is printed and skips the
        // remaining steps.
        try {
            if (handler != null) {
                handler.removeMessages(0);
            }
            //停止语音
            if (AniDraw != null) {
                AniDraw.stop();
                if ("0".equals(databaseList.get(currentPositoin).getType())) {//发送
                    if (currentImageView != null) {
                        currentImageView.setImageResource(R.drawable.ease_chatto_voice_playing);
                    }
                } else {
                    if (currentImageView != null) {
                        currentImageView.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                    }
                }
            }
            if (null != mPlayer) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
            isPlay = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        
    }
    
    /**
     * When nothing is playing: creates a player if needed, sets the row's recUrl as source,
     * prepares synchronously, starts, replaces any pending end-of-clip message with one delayed by
     * the clip length in milliseconds (4200 ms fires after 4.2 s), and marks the row changed. The
     * rebind runs after this method returns, when isPlay is already true, which lets a left voice
     * row start its animation. When something is playing, the call stops it instead. On exception
     * the animation and player are stopped and released.
     */
    private void starstartPlaySound(final int currentPositiontemp) {
        try {
            LogUtils.e("hxl", "data ===" + (databaseList.get(currentPositiontemp).toString()));
            voiceUrl = databaseList.get(currentPositiontemp).getRecUrl();
            if (!isPlay) {//播放
                if(mPlayer == null){
                    mPlayer = new MediaPlayer();
                }
                    mPlayer.setDataSource(voiceUrl);
                    mPlayer.prepare();
                    mPlayer.start();
                    handler.removeMessages(0);
                    notifyItemChanged(currentPositiontemp);
                    handler.sendEmptyMessageDelayed(0, mPlayer.getDuration());
                    isPlay = true;
            } else {//停止播放
                stopSound();
            }
            
        } catch (Exception e) {
            if (AniDraw != null && AniDraw.isRunning()) {
                AniDraw.stop();
            }
            if (null != mPlayer) {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            }
            e.printStackTrace();
        }
    }
    
    //设置图片
    private void handleAnima(final ImageView imageView, final int newPositoin) {
        //设置播放图片
        imageView.setImageResource(R.drawable.voice_to_icon);
        if ("0".equals(databaseList.get(newPositoin).getType())) {//发送
            imageView.setImageResource(R.drawable.voice_to_icon);
        } else {
            imageView.setImageResource(R.drawable.voice_from_icon);
        }
        
        if (AniDraw != null) {
            AniDraw.stop();
        }
        
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getDrawable();
        AniDraw = animationDrawable;
        currentImageView = imageView;
        currentPositoin = newPositoin;
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
    
    //左边的图片
    private void loadLeftImageOperation(final PictureLeftHolder viewHolder, final int newPosition) {
        try {
            // A missing or empty time falls back to the current epoch milliseconds as a plain
            // number, not passed through TimeConversion.
            String time = databaseList.get(newPosition).getTime();
            if (time != null && !"".equals(databaseList.get(newPosition).getTime())) {
                time = SqlUtile.TimeConversion(time);
            } else {
                time = System.currentTimeMillis() + "";
            }
            
            String url = databaseList.get(newPosition).getImgUrl();
            viewHolder.tv_hx_timestamp.setText(time);
            viewHolder.tv_hx_userid.setText(databaseList.get(newPosition).getName());
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            
            // The progress bar and default image are shown on every bind; only the successful-load
            // callback below hides them again.
            viewHolder.pb_defualt.setVisibility(View.VISIBLE);
            viewHolder.iv_defualt.setVisibility(View.VISIBLE);
            
            
            Glide.with(context)
                .load(databaseList.get(newPosition).getRecld())
                .placeholder(R.mipmap.logo)
                .into(viewHolder.iv_hx_userhead);
            
            //取"?"之后的部分作为图片地址
            if (url.contains("?")) {
                LogUtils.e("tag", "url ==0=" + url);
                url = url.substring(url.indexOf("?") + 1, url.length());
                LogUtils.e("tag", "url ==1=" + url);
            }

            
            Glide.with(context)
                .load(url)
                .centerCrop()
                
                .placeholder(R.mipmap.no_image)
                .dontAnimate()
                .error(R.mipmap.no_image)
                .transform(new CustomShapeTransformation(context, R.drawable.ae4))
                .into(new GlideDrawableImageViewTarget(viewHolder.iv_hx_auditorium_link1) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation animation) {
                        super.onResourceReady(resource, animation);
                        viewHolder.pb_defualt.setVisibility(View.GONE);
                        viewHolder.iv_defualt.setVisibility(View.GONE);
                    }
                });
            
            
            viewHolder.iv_hx_auditorium_link1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openImage(newPosition);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Received pictures never offer withdraw, since cell is false.
            setOnLongClick(viewHolder.iv_hx_auditorium_link1, viewHolder.getPosition(), false, FROM_PICTURE_TYPE);
        } catch (Exception e) {
            LogUtils.e("hxl", "===设置图片数据左边报错=====");
            e.printStackTrace();
        }
    }
    
    //右边的图片
    private void loadRightImageOperation(final PictureRightHolder viewHolder, final int newPosition) {
        // Sent picture: the price field carries the send state and drives the retry button and
        // progress bar.
        try {
            //0表示发送失败      1表示正在发送   2表示发送成功
            String price = databaseList.get(newPosition).getPrice();
            if ("0".equals(price)) {
                
                viewHolder.tv_delivered.setVisibility(View.VISIBLE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
            } else if ("1".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.VISIBLE);
            } else if ("2".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
            }
            
            String time = databaseList.get(newPosition).getTime();
            if (time != null && !"".equals(databaseList.get(newPosition).getTime())) {
                time = SqlUtile.TimeConversion(time);
            } else {
                time = "2017-8-8 15:36";
            }
            LogUtils.e("hxl", " viewHolder.tv_hx_timestamp====" + viewHolder.tv_hx_timestamp);
            LogUtils.e("hxl", " time====" + time);
            viewHolder.tv_hx_timestamp.setText(time);
            viewHolder.tv_hx_userid.setText(databaseList.get(newPosition).getName());
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            LogUtils.e("hxl", "databaseList.get(i).getImgUrl()====" + (databaseList.get(newPosition).getImgUrl()));
            //当过了5分钟后就不让撤回了
            try {
                // Reduces to managerFlag "1" or "2" and price "2". The listener reads the row at
                // the holder's position at press time, so age is checked when the menu opens.
                // Example: time 1,000,000 ms becomes 1000 s; pressed at 1,400,000 ms, now is 1400
                // s, 400 s exceeds 300, so the menu has no withdraw entry.
                if (("1".equals(managerFlag) && "2".equals(databaseList.get(newPosition).getPrice())) || ("2".equals(managerFlag) && "2".equals(databaseList.get(newPosition).getPrice()))) {
                    viewHolder.iv_hx_auditorium_link1.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            String time = databaseList.get(viewHolder.getPosition()).getTime();
                            time = Long.valueOf(time) / 1000 + "";
                            String price = databaseList.get(viewHolder.getPosition()).getPrice();
                            long currentmillis = System.currentTimeMillis() / 1000;
                            if (((currentmillis - Long.valueOf(time)) > (5 * 60)) || !"2".equals(price)) {//大于五分钟后撤回键
                                showMenu(viewHolder.iv_hx_auditorium_link1, viewHolder.getPosition(), false, FROM_PICTURE_TYPE);
                            } else {
                                showMenu(viewHolder.iv_hx_auditorium_link1, viewHolder.getPosition(), true, FROM_PICTURE_TYPE);
                            }
                            return true;
                        }
                    });
                } else {
                    // With cell false and a type other than FROM_FONT_TYPE, the menu offers only
                    // delete.
                    setOnLongClick(viewHolder.iv_hx_auditorium_link1, viewHolder.getPosition(), false, FROM_VOICE_TYPE);
                }
                
                
                Glide.with(context)
                    .load(databaseList.get(newPosition).getImgUrl())
                    .transform(new CustomShapeTransformation(context, R.drawable.ae6))
                    .error(R.mipmap.no_image)
                    .into(viewHolder.iv_hx_auditorium_link1);
                
                Glide.with(context)
                    .load(currentMyHeadPortraitUrl)
                    .placeholder(R.mipmap.logo)
                    .into(viewHolder.iv_hx_userhead);
            } catch (Exception e) {
                //出错时通知删除该记录
                Intent intent_cea = new Intent("delete_data_and_updata");
                // Any exception in the listener setup or the Glide calls broadcasts
                // "delete_data_and_updata" with the row's time, so a receiver elsewhere can drop
                // that record; the click listeners below are still set.
                intent_cea.putExtra("time", databaseList.get(newPosition).getTime());
                context.sendBroadcast(intent_cea);
                e.printStackTrace();
            }
            
            
            viewHolder.iv_hx_auditorium_link1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openImage(newPosition);
                }
            });
            
            viewHolder.tv_delivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resend: the flag stops the next setDataAndUpdate from jumping to the end,
                    // the row is set to state "1" in the database, and a "reply_send_message"
                    // broadcast carries tof, the image URL as file, the type and the time. ty 0 is
                    // sent as 1, other values as they are, so a picture's ty 2 stays 2. The list
                    // is then replaced by a fresh database query.
                    isReplyMessage = true;
                    LogUtils.e("hxl", "position==" + position + "    size==" + AuditoriumAdapter.this.databaseList.size());
                    DatabaseStorageEntity entity = databaseList.get(newPosition);
                    LogUtils.e("hxl", "entity==" + entity.toString());
                    SqlUtile.Update_messages_status(entity.getTime(), "1", "");
                    Intent intent_cea = new Intent("reply_send_message");
                    intent_cea.putExtra("tof", entity.getTof());
                    intent_cea.putExtra("file", entity.getImgUrl());
                    int type = Integer.valueOf(entity.getTy()) == 0 ? 1 : Integer.valueOf(entity.getTy());
                    intent_cea.putExtra("type", type);
                    intent_cea.putExtra("time", entity.getTime());
                    context.sendBroadcast(intent_cea);
                    databaseList = SqlUtile.queryChatMessageNumber(messageSize, groupId);
                    addAutoPlay();
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            LogUtils.e("hxl", "===设置图片数据右边报错=====");
            e.printStackTrace();
        }
    }
    
    /**
     * SqlUtile returns a map holding the index of this row's image under "position" and the image
     * list under "entity"; only that one URL is passed on, so BigImageActivity opens a one-item
     * list at index 0. The ArrayList cast holds because list is created as an ArrayList.
     */
    private void openImage(int newPosition) {
        //得到共享的图片
        Map<String, Object> map = SqlUtile.queryAuditoriumImageUrl(groupId, databaseList.get(newPosition).getTime(), messageSize);
        int position = (int) map.get("position");
        List<String> listtemp = (List<String>) map.get("entity");
        List<String> list = new ArrayList<>();
        list.add(listtemp.get(position));
        LogUtils.e("hxl", "index==" + position + "      currentImg==" + list.toString());
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putStringArrayListExtra("imgPathList", (ArrayList<String>) list);
        intent.putExtra("position", 0);
        context.startActivity(intent);
        
    }
    
    //右边的文字
    private void loadRightWrittenWords(final WrittenWordsRightHolder viewHolder, final int newPosition) {
        // Long.valueOf on the time throws when it is null or not numeric; the catch then
        // broadcasts the same delete request used for pictures.
        try {
            LogUtils.e("hxl", "data =====右边======" + databaseList.get(newPosition).toString());
            //0表示发送失败      1表示正在发送   2表示发送成功
            String price = databaseList.get(newPosition).getPrice();
            if ("0".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.VISIBLE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
            } else if ("1".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.VISIBLE);
            } else if ("2".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
            }
            viewHolder.tv_hx_timestamp.setText(SqlUtile.TimeConversion(databaseList.get(newPosition).getTime()));
            final String gonewPositionttext = databaseList.get(newPosition).getMessagecontent();
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            LogUtils.e("hxl", "发送的文字布局====" + databaseList.get(newPosition).getType());
            
            // Example: time 1,000,000 ms and now 1,300,001 ms is more than 300,000 ms later, so
            // fiveminutesago is true.
            boolean fiveminutesago = (System.currentTimeMillis() > ((Long.valueOf(databaseList.get(newPosition).getTime())) + (60 * 5 * 1000)));//5分钟以前
            //当过了五分钟就不让撤回了
            if ((("1".equals(managerFlag) && "2".equals(databaseList.get(newPosition).getPrice())) && !fiveminutesago) || (("2".equals(managerFlag) && "2".equals(databaseList.get(newPosition).getPrice())) && !fiveminutesago)) {
                if (viewHolder.bubble != null) {
                    LogUtils.e("hxl", "item         =======" + newPosition + "==========" + viewHolder.bubble.hashCode());
                    viewHolder.bubble.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            //按holder当前位置读取数据
                            String time = databaseList.get(viewHolder.getPosition()).getTime();
                            time = Long.valueOf(time) / 1000 + "";
                            String price = databaseList.get(viewHolder.getPosition()).getPrice();
                            long currentmillis = System.currentTimeMillis() / 1000;
                            LogUtils.e("hxl", "长按撤回item=======" + viewHolder.getPosition() + "==========" + databaseList.get(viewHolder.getPosition()).toString());
                            if (((currentmillis - Long.valueOf(time)) > (5 * 60)) || !"2".equals(price)) {//大于五分钟后撤回键
                                showMenu(viewHolder.bubble, viewHolder.getPosition(), false, FROM_FONT_TYPE);
                            } else {
                                showMenu(viewHolder.bubble, viewHolder.getPosition(), true, FROM_FONT_TYPE);
                            }
                            return true;
                        }
                    });
                }
            } else {
                // Sent text still passes FROM_FONT_TYPE, so its menu offers copy and delete.
                setOnLongClick(viewHolder.bubble, viewHolder.getPosition(), false, FROM_FONT_TYPE);
            }
            
            Glide.with(context)
                .load(currentMyHeadPortraitUrl)
                .placeholder(R.mipmap.logo)
                .into(viewHolder.iv_hx_userhead);
            
            viewHolder.tvContext.setText(gonewPositionttext);

            viewHolder.tv_delivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReplyMessage = true;
                    DatabaseStorageEntity entity = databaseList.get(newPosition);
                    LogUtils.e("hxl", "entity==" + entity.toString());
                    SqlUtile.Update_messages_status(entity.getTime(), "1", "");
                    Intent intent_cea = new Intent("reply_send_message");
                    intent_cea.putExtra("file", entity.getMessagecontent());
                    // Text rows have ty 0, so resends of text are sent with type 1.
                    int type = Integer.valueOf(entity.getTy()) == 0 ? 1 : Integer.valueOf(entity.getTy());
                    intent_cea.putExtra("type", type);
                    intent_cea.putExtra("time", entity.getTime());
                    context.sendBroadcast(intent_cea);
                    databaseList = SqlUtile.queryChatMessageNumber(messageSize, groupId);
                    addAutoPlay();
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            LogUtils.e("hxl", " =====加载文字右边报错======");
            Intent intent_cea = new Intent("delete_data_and_updata");
            intent_cea.putExtra("time", databaseList.get(newPosition).getTime());
            context.sendBroadcast(intent_cea);
            e.printStackTrace();
        }
    }
    
    //左边的文字
    private void loadLeftWrittenWords(final WrittenWordsLeftHolder viewHolder, final int newPosition) {
        // Received text: the name is always shown, the avatar comes from getRecld, and long press
        // offers copy and delete only.
        try {
            viewHolder.tv_hx_timestamp.setText(SqlUtile.TimeConversion(databaseList.get(newPosition).getTime()));
            
            String gonewPositionttext = databaseList.get(newPosition).getMessagecontent();
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            viewHolder.tv_hx_userid.setVisibility(View.VISIBLE);
            viewHolder.tv_hx_userid.setText(databaseList.get(newPosition).getName());
            Glide.with(context)
                .load(databaseList.get(newPosition).getRecld())
                .placeholder(R.mipmap.logo)
                .into(viewHolder.iv_hx_userhead);
            
            viewHolder.tvContext.setText(gonewPositionttext);

            viewHolder.tv_delivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReplyMessage = true;
                    DatabaseStorageEntity entity = databaseList.get(newPosition);
                    LogUtils.e("hxl", "entity==" + entity.toString());
                    SqlUtile.Update_messages_status(entity.getTime(), "1", "");
                    Intent intent_cea = new Intent("reply_send_message");
                    intent_cea.putExtra("file", entity.getMessagecontent());
                    int type = Integer.valueOf(entity.getTy()) == 0 ? 1 : Integer.valueOf(entity.getTy());
                    intent_cea.putExtra("type", type);
                    intent_cea.putExtra("time", entity.getTime());
                    context.sendBroadcast(intent_cea);
                    databaseList = SqlUtile.queryChatMessageNumber(messageSize, groupId);
                    addAutoPlay();
                    notifyDataSetChanged();
                }
            });
            setOnLongClick(viewHolder.bubble, viewHolder.getPosition(), false, FROM_FONT_TYPE);
        } catch (Exception e) {
            LogUtils.e("hxl", " =====加载文字左边报错======");
            Intent intent_cea = new Intent("delete_data_and_updata");
            intent_cea.putExtra("time", databaseList.get(newPosition).getTime());
            context.sendBroadcast(intent_cea);
            e.printStackTrace();
        }
    }
    
    //左边的语音
    private void loadLeftVoice(final VoiceLeftHolder viewHolder, final int position) {
        try {
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            String tof = databaseList.get(position).getTof();
            // With a URL and a non-empty tof, a stored length of "0" is shown as "1" and any other
            // value as stored.
            if (databaseList.get(position).getRecUrl() != null && !("".equals(tof))) {
                tof = "0".equals(tof) ? "1" : (tof + "");
                viewHolder.tv_sound_time_lenght.setText(tof);
            } else {//假如一开始的语言没有检测到时间，那么需要在使用时候再次检测
                // Reached when recUrl is null or tof is empty: the length is probed synchronously
                // with a separate player. Example: 2500 ms gives 2; 400 ms gives 0, shown as 1. A
                // null URL makes setDataSource throw, which the outer catch prints.
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                if(mPlayer != null){
                    MediaPlayer durationPlayer = new MediaPlayer();
                    durationPlayer.setDataSource(databaseList.get(position).getRecUrl());
                    durationPlayer.prepare();
                    long Duration = (durationPlayer.getDuration()) / 1000;
                    Duration = (Duration > 0) ? Duration : 1;
                    viewHolder.tv_sound_time_lenght.setText(Duration + "");
                    // The separate player used for the duration is released; mPlayer stays for playback.
                    durationPlayer.release();
                }

                
            }
            if ("1".equals(databaseList.get(position).getUnreadmessages())) {//未读
                viewHolder.unReadTag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.unReadTag.setVisibility(View.GONE);
            }
            
            Glide.with(context)
                .load(databaseList.get(position).getRecld())
                .placeholder(R.mipmap.logo)
                .into(viewHolder.iv_hx_userhead);
            setOnLongClick(viewHolder.rl_auditorium_voice, viewHolder.getPosition(), false, FROM_VOICE_TYPE);
            viewHolder.tv_hx_userid.setText(databaseList.get(position).getName());
            viewHolder.tv_hx_timestamp.setText(SqlUtile.TimeConversion(databaseList.get(position).getTime()));
            viewHolder.rl_auditorium_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.e("hxl", "voiceUrl=================" + voiceUrl);
                    // Marks the clip read in memory and in the database, but integerList is not
                    // rebuilt, so this position stays listed and nextPlayPositon can still find
                    // the clip after it.
                    if ("1".equals(databaseList.get(position).getUnreadmessages())) {//更改状态
                        viewHolder.unReadTag.setVisibility(View.GONE);
                        databaseList.get(position).setUnreadmessages("0");
                        SqlUtile.Update_messagessId(databaseList.get(position).getCreator());
                    }
                    // Tapping another row stops the current clip first, which leaves isPlay false
                    // so the toggle below starts the new one; tapping the same row while playing
                    // toggles it off.
                    if (currentPositoin != position) {
                        stopSound();
                    }
                    playPosition = position;
                    AuditoriumAdapter.this.setSoundStatus(position);
                }
            });
            // Restarts the icon animation on this row's current view when the row is rebound while
            // its clip plays, as after notifyItemChanged.
            if (playPosition == position) {
                if (isPlay) {
                    handleAnima(viewHolder.iv_hx_auditorium_link, position);
                }
            }
            // Every bind of a row whose URL contains "http" starts a download through PictureUtils
            // into external storage, named from the current time plus the creator with an .amr
            // extension.
            if (databaseList.get(position).getRecUrl().contains("http")) {
                String creator = databaseList.get(position).getCreator();
                String dir = Environment.getExternalStorageDirectory() + "/shq520Auditorium/";
                String fileName = dir + TimeUtils.getCurrentTime() + creator + ".amr";
                PictureUtils.downloadVoice(creator, databaseList.get(position).getRecUrl(), fileName, context);
            }
        } catch (Exception e) {
            LogUtils.e("hxl", "=======加载语音左边报错========");
            e.printStackTrace();
        }
        
    }
    
    //自动播放
    List<Integer> integerList = new ArrayList<>();
    
    private void addAutoPlay() {
        integerList.clear();
        for (int i = 0; i < databaseList.size(); i++) {
            if ("1".equals(databaseList.get(i).getUnreadmessages())) {
                integerList.add(i);
            }
        }
        LogUtils.e("integerList", integerList.toString());
    }
    
    /**
     * Converts the index found by nextIndex back into a row position, or -1 when nothing is left.
     */
    private int nextPlayPositon(int newPositoin) {
        int nextNull = nextIndex(newPositoin);
        if (nextNull < 0 || nextNull >= integerList.size()) {
            return -1;
        }
        return integerList.get(nextNull);
    }
    
    /**
     * Finds the row's entry, then walks forward past entries whose row is already read. Example:
     * integerList [2, 5, 9], row 5 read, row 9 unread, start at 2: i 0 matches and 5 is read, so
     * newPositoin becomes 5; i 1 then matches 5 and row 9 is unread, so it returns 2, which
     * nextPlayPositon turns into row 9. A row not in the list, or the last entry, gives -1.
     */
    private int nextIndex(int newPositoin) {
        
        for (int i = 0; i < integerList.size(); i++) {
            if (newPositoin == integerList.get(i)) {
                if ((i + 1) >= integerList.size()) {
                    return -1;//遍历结束
                } else {
                    newPositoin = integerList.get(i + 1);
                    if (!"0".equals(databaseList.get(newPositoin).getUnreadmessages())) {
                        i = i + 1;
                        return i;
                    }
                }
                
            }
        }
        return -1;
    }
    
    //右边的语音
    private void loadRightVoice(final VoiceRightHolder viewHolder, final int position) {
        // Sent voice: send state as for pictures, with the length label hidden on failure and
        // shown once sent; state "1" leaves the label as it was.
        try {
            
            String price = databaseList.get(position).getPrice();
            if ("0".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.VISIBLE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
                viewHolder.tv_sound_time_lenght.setVisibility(View.GONE);
            } else if ("1".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.VISIBLE);
                
            } else if ("2".equals(price)) {
                viewHolder.tv_delivered.setVisibility(View.GONE);
                viewHolder.progress_bar_hx.setVisibility(View.GONE);
                viewHolder.tv_sound_time_lenght.setVisibility(View.VISIBLE);
            }
            //过五分钟后不能撤回了
            if (("0".equals(databaseList.get(position).getType() + "") && "1".equals(managerFlag) && "2".equals(databaseList.get(position).getPrice())) || ("0".equals(databaseList.get(position).getType() + "") && "2".equals(managerFlag) && "2".equals(databaseList.get(position).getPrice()))) {
                viewHolder.rl_auditorium_voice.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String time = databaseList.get(viewHolder.getPosition()).getTime();
                        time = Long.valueOf(time) / 1000 + "";
                        long currentmillis = System.currentTimeMillis() / 1000;
                        String price = databaseList.get(viewHolder.getPosition()).getPrice();
                        if (((currentmillis - Long.valueOf(time)) > (5 * 60)) || !"2".equals(price)) {//大于五分钟后撤回键
                            showMenu(viewHolder.rl_auditorium_voice, viewHolder.getPosition(), false, FROM_VOICE_TYPE);
                        } else {
                            showMenu(viewHolder.rl_auditorium_voice, viewHolder.getPosition(), true, FROM_VOICE_TYPE);
                        }
                        return true;
                    }
                });
            } else {
                setOnLongClick(viewHolder.rl_auditorium_voice, viewHolder.getPosition(), false, FROM_VOICE_TYPE);
            }
            
            viewHolder.iv_hx_userhead.setImageResource(R.mipmap.logo);
            Glide.with(context)
                .load(currentMyHeadPortraitUrl)
                .placeholder(R.mipmap.logo)
                .into(viewHolder.iv_hx_userhead);
            viewHolder.tv_sound_time_lenght.setText(databaseList.get(position).getTof() + "");
            viewHolder.tv_hx_userid.setText(databaseList.get(position).getName());
            viewHolder.tv_hx_timestamp.setText(SqlUtile.TimeConversion(databaseList.get(position).getTime()));
            viewHolder.rl_auditorium_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭当前播放的
                    if (position != currentPositoin) {
                        stopSound();
                    }
                    // playPosition -1 means a sent clip never moves on to another clip when it
                    // ends; the animation starts here directly because rebinds animate only the
                    // received row matching playPosition.
                    playPosition = -1;
                    handleAnima(viewHolder.iv_hx_auditorium_link, position);
                    AuditoriumAdapter.this.setSoundStatus(position);
                }
            });
            viewHolder.tv_delivered.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReplyMessage = true;
                    LogUtils.e("hxl", "position==" + AuditoriumAdapter.this.position + "    size==" + AuditoriumAdapter.this.databaseList.size());
                    // Resend for voice carries the recording URL as file plus tof; type follows
                    // the same mapping, so voice ty 3 stays 3.
                    DatabaseStorageEntity entity = databaseList.get(position);
                    LogUtils.e("hxl", "entity==" + entity.toString());
                    SqlUtile.Update_messages_status(entity.getTime(), "1", "");
                    Intent intent_cea = new Intent("reply_send_message");
                    intent_cea.putExtra("file", entity.getRecUrl());
                    intent_cea.putExtra("tof", entity.getTof());
                    int type = Integer.valueOf(entity.getTy()) == 0 ? 1 : Integer.valueOf(entity.getTy());
                    intent_cea.putExtra("type", type);
                    intent_cea.putExtra("time", entity.getTime());
                    context.sendBroadcast(intent_cea);
                    databaseList = SqlUtile.queryChatMessageNumber(messageSize, groupId);
                    addAutoPlay();
                    notifyDataSetChanged();
                }
            });
        } catch (Exception e) {
            LogUtils.e("hxl", "=======加载语音右边报错========");
            e.printStackTrace();
        }
        
        
    }
    
    //显示撤回消息
    private void loadWithdrawMessage(WithdrawMessageHolder viewHolder, final int newPositoin) {
        // type "1" shows the sender's name before the withdrawn text; any other number shows the
        // text for the user's own message.
        viewHolder.tv_hx_timestamp.setText(Integer.valueOf(databaseList.get(newPositoin).getType()) == 1 ? (databaseList.get(newPositoin).getName() + "撤回了一条消息") : "你撤回了一条消息");
        
    }
    
    /**
     * Created without a Looper argument, so it runs on the thread that constructs the adapter.
     * Message 60000 reloads after a successful withdraw, 40000 reports failure, 50000 reloads and
     * scrolls to the end, and 0 ends the current clip.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 60000) {
                int positionTemp = msg.getData().getInt("position");
                popupWindow.dismiss();
                databaseList.clear();
                databaseList.addAll(SqlUtile.queryChatMessageNumber(messageSize, groupId));
                addAutoPlay();
                notifyDataSetChanged();
                ToastUtils.makeText(context, "撤回成功");
            } else if (msg.what == 40000) {
                popupWindow.dismiss();
                ToastUtils.makeText(context, "撤回失败");
            } else if (msg.what == 50000) {
                databaseList.clear();
                databaseList.addAll(SqlUtile.queryChatMessageNumber(messageSize, groupId));
                addAutoPlay();
                notifyDataSetChanged();
                recyclerview.scrollToPosition(databaseList.size() - 1);
            } else if (msg.what == 0) {//关闭语音
                // Received rows (type "1") get the received icon back, all others the sent icon.
                if ("1".equals(databaseList.get(currentPositoin).getType())) {
                    currentImageView.setImageResource(R.drawable.ease_chatfrom_voice_playing);
                } else {
                    currentImageView.setImageResource(R.drawable.ease_chatto_voice_playing);
                }
                
                //停止语音
                if (AniDraw != null) {
                    if (AniDraw.isRunning()) {
                        AniDraw.stop();
                        
                    }
                }
                isPlay = false;
                if (null != mPlayer) {
                    mPlayer.release();
                    mPlayer = null;
                }
                isStartPlay = false;
                //播放下一首
                playPosition = nextPlayPositon(playPosition);
                if (playPosition >= 0) {
                    // The next clip is marked read in memory and in the database before it starts,
                    // while integerList keeps its entry so the chain can continue past it.
                    databaseList.get(playPosition).setUnreadmessages("0");
                    SqlUtile.Update_messagessId(databaseList.get(playPosition).getCreator());//更新数据库
                    starstartPlaySound(playPosition);
                }
            }
        }
    };

    private void clipBoradCopy(int type, String text) {
        if (type == FROM_FONT_TYPE) {
            ClipData clipData = ClipData.newPlainText(type + "", text);
        }
    }

    /**
     * The notice row reuses a TextView with the timestamp id to show who withdrew a message.
     */
    class WithdrawMessageHolder extends RecyclerView.ViewHolder {
        private TextView tv_hx_timestamp;//时间戳
        
        public WithdrawMessageHolder(View itemView) {
            super(itemView);
            tv_hx_timestamp = (TextView) itemView.findViewById(R.id.tv_hx_timestamp);
        }
    }
}
