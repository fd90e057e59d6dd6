/*
 * Shows the user's rating record. Five star bars, fixed at five down to one star, label rows that
 * count how many ratings of each kind the user got. initData asks the server for score counts for
 * the logged-in seq. The success callback fills in the counts, picks a badge image from the level
 * text, and writes a message with the level shown in red.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.bean.runningerrands.ReSnachtReputationBean;
import com.solrorel.shq.https.HttpInfo;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.https.RequestType;
import com.solrorel.shq.https.callback.CallBack;
import com.solrorel.shq.utils.CircleImageView;
import com.solrorel.shq.utils.LoginUtil;
import com.solrorel.shq.widget.StarRatingBar;

public class ReSnachtReputationActivity extends BaseStatusbarActivity implements CallBack {
  ImageView ivBack;
  TextView tvTitle;
  TextView tvSnachtServicePf;
  TextView tv_lev;
  StarRatingBar starratingbar5;
  TextView tvSnachtPfFivestar;
  StarRatingBar starratingbar4;
  TextView tvSnachtPfFourstar;
  StarRatingBar starratingbar3;
  TextView tvSnachtPfThreestar;
  StarRatingBar starratingbar2;
  TextView tvSnachtPfTwostar;
  StarRatingBar starratingbar;
  TextView tvSnachtPfOnestar;
  Button btnSnachtPfDetails;
  CircleImageView mCircleimageview;

  /**
   * Each bar is fixed at its row's star value, so the bars act as labels for the count text beside
   * them.
   */
  @Override protected void initView() {
    super.initView(this);
    tvTitle.setText("我的跑腿信誉");
    starratingbar5.setStarMark(5.0f);
    starratingbar4.setStarMark(4.0f);
    starratingbar3.setStarMark(3.0f);
    starratingbar2.setStarMark(2.0f);
    starratingbar.setStarMark(1.0f);
    starratingbar5.setIsOnTouchEvent(true);
    starratingbar4.setIsOnTouchEvent(true);
    starratingbar3.setIsOnTouchEvent(true);
    starratingbar2.setIsOnTouchEvent(true);
    starratingbar.setIsOnTouchEvent(true);
  }

  @Override protected void initData() {
    // Request id 0 marks this call in onExecuteSSuccess; the logged-in user's seq is added to the
    // path.
    HttpInfo index = getHttpInfo(0, "http://api.example:24881/user/countScore/" + LoginUtil.getSeq(mContext), RequestType.GET_URL).setRequestTag(this).build();
    OkHttpUtil.Builder().build().doAsync(index,this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_re_snacht_reputation;
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.btn_snacht_pf_details:
        startActivity(new Intent(mContext, ReSnacgtEvaluateActivity.class));
        break;
      default:
        break;
    }
  }

  /**
   * A failed request does nothing, so counts and level keep what the layout shows.
   */
  @Override public void onExecuteFail(HttpInfo info) {

  }

  @Override public void onExecuteSSuccess(HttpInfo info) {
    Gson myGson = info.myGson();
    String retDetail = info.getRetDetail();
    switch (info.getRequestId()) {
      case 0:
        ReSnachtReputationBean reSnachtReputationBean = myGson.fromJson(retDetail, ReSnachtReputationBean.class);
        if (reSnachtReputationBean.getCode() == 200) {
          ReSnachtReputationBean data = reSnachtReputationBean.getData();
          // Counts start at zero, so each row reads "0次" when scoreTime is missing.
          int one = 0, two = 0, three = 0, four = 0, five = 0;
          ReSnachtReputationBean.ScoreTime scoreTime = data.getScoreTime();
          if (scoreTime != null) {
            one = scoreTime.get_$1();
            two = scoreTime.get_$2();
            three = scoreTime.get_$3();
            four = scoreTime.get_$4();
            five = scoreTime.get_$5();
          }
          tvSnachtPfOnestar.setText(one + "次");
          tvSnachtPfTwostar.setText(two + "次");
          tvSnachtPfThreestar.setText(three + "次");
          tvSnachtPfFourstar.setText(four + "次");
          tvSnachtPfFivestar.setText(five + "次");

          String level = data.getLevel();
          // The no-rating level is shown as it is, with no badge change or colour.
          if (level.equals("暂无评价")) {
            tv_lev.setText("暂无评价");
            return;
          }
          String format;
          // 改变圈圈的等级图片
          if (level.contains("差")) {
            format = "您当前的信誉等级为“" + level + "”\n请珍惜信誉";
            mCircleimageview.setImageResource(R.mipmap.icon_re_snacth_cha);
          } else {
            // 包含优, 否则为良
            if (level.contains("优")) {
              mCircleimageview.setImageResource(R.mipmap.icon_re_snacth_you);
            } else {
              mCircleimageview.setImageResource(R.mipmap.icon_re_snacth_liang);
            }
            format = "您当前的信誉等级为“" + level + "”\n请继续保持";
          }
          SpannableString span = new SpannableString(format);
          int color = ContextCompat.getColor(this, R.color.re_red);
          // Colours only the level between the Chinese quotes. The start is one past the opening
          // quote and the end is the closing quote, so for level 优 the span covers just that one
          // character.
          span.setSpan(new ForegroundColorSpan(color), format.indexOf("“") + 1, format.lastIndexOf("”"), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
          tv_lev.setText(span);
        }
        break;
      default:
        break;
    }
  }
}
