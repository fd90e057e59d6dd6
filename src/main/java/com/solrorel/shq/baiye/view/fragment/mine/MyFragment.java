/*
 * Shows the signed-in user's profile tab. On each resume it reads the saved login bean, sets the
 * role icon and region text from its level, and asks MinePresenter for fresh user data. The
 * presenter answers through showResult, keyed by a type string; that fills the earnings and count
 * views and saves the bean, while showError ignores failures. onViewClicked opens WebBaseActivity
 * with action and flag extras, gated by level_id, type, isActive and the loaded UserDataBean. Two
 * helpers build centered dialogs that share the dialog field: one after a voucher conversion and
 * one for picking a card type.
 */
package com.solrorel.shq.baiye.view.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrorel.shq.AppContext;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.base.fragment.BaseFragment;
import com.solrorel.shq.baiye.bean.BaiyeLoginBean;
import com.solrorel.shq.baiye.bean.UserDataBean;
import com.solrorel.shq.baiye.http.exception.ApiException;
import com.solrorel.shq.baiye.presenter.MinePresenter;
import com.solrorel.shq.baiye.utils.SharedPreferencesHelper;
import com.solrorel.shq.baiye.view.activity.HomeMainActivity;
import com.solrorel.shq.baiye.view.activity.WebBaseActivity;
import com.solrorel.shq.baiye.view.activity.mine.IncomeDetailsActivity;
import com.solrorel.shq.baiye.view.activity.mine.MineSettingActivity;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;

import butterknife.BindView;

public class MyFragment extends BaseFragment {
  @BindView(R.id.img_headview)
  ImageView img_headview;
  @BindView(R.id.img_role)
  ImageView img_role;
  @BindView(R.id.img_card)
  ImageView img_card;
  @BindView(R.id.tv_benefit)
  TextView tv_benefit;
  @BindView(R.id.tv_consumption)
  TextView tv_consumption;
  @BindView(R.id.ll_qianzairenmai)
  LinearLayout ll_qianzairenmai;
  @BindView(R.id.ll_zhijierenmai)
  LinearLayout ll_zhijierenmai;
  @BindView(R.id.ll_jianjierenmai)
  LinearLayout ll_jianjierenmai;
  @BindView(R.id.ll_order)
  LinearLayout ll_order;
  @BindView(R.id.ll_user)
  LinearLayout ll_user;
  @BindView(R.id.ll_promoters)
  LinearLayout ll_promoters;
  @BindView(R.id.ll_area)
  LinearLayout ll_area;
  @BindView(R.id.ll_city)
  LinearLayout ll_city;
  @BindView(R.id.ll_province)
  LinearLayout ll_province;
  @BindView(R.id.ll_problem)
  LinearLayout ll_problem;
  @BindView(R.id.ll_fankui)
  LinearLayout ll_fankui;
  @BindView(R.id.ll_kufu)
  LinearLayout ll_kufu;
  @BindView(R.id.ll_about)
  LinearLayout ll_about;
  @BindView(R.id.img_setting)
  ImageView img_setting;
  @BindView(R.id.tv_adress)
  TextView tv_adress;
  @BindView(R.id.tv_card)
  TextView tv_card;
  @BindView(R.id.view1)
  View view1;
  @BindView(R.id.tv_getmoney_record)
  TextView tv_getmoney_record;
  @BindView(R.id.view2)
  View view2;
  @BindView(R.id.tv_lijitixian)
  TextView tv_lijitixian;
  @BindView(R.id.tv_user_name)
  TextView tv_user_name;
  @BindView(R.id.tv_user_number)
  TextView tv_user_number;
  @BindView(R.id.tv_card_number)
  TextView tv_card_number;
  @BindView(R.id.ll_tixian)
  LinearLayout ll_tixian;
  @BindView(R.id.ll_duihuan)
  LinearLayout ll_duihuan;
  @BindView(R.id.tv_todayBenefit)
  TextView tv_todayBenefit;
  @BindView(R.id.tv_monthBenefit)
  TextView tv_monthBenefit;
  @BindView(R.id.tv_totalBenefit)
  TextView tv_totalBenefit;
  @BindView(R.id.tv_bonus)
  TextView tv_bonus;
  @BindView(R.id.tv_inviteFee)
  TextView tv_inviteFee;
  @BindView(R.id.tv_voucher)
  TextView tv_voucher;
  @BindView(R.id.tv_duihuan)
  TextView tv_duihuan;
  @BindView(R.id.ll_zhiyin)
  LinearLayout ll_zhiyin;
  @BindView(R.id.ll_jika)
  LinearLayout ll_jika;
  @BindView(R.id.ll_tiyanka)
  LinearLayout ll_tiyanka;
  @BindView(R.id.ll_xiaoyuanka)
  LinearLayout ll_xiaoyuanka;
  @BindView(R.id.ll_aply_store)
  LinearLayout ll_aply_store;
  /**
   * Copied from the login bean on every onResume and read later by the click gates; each stays 0
   * until a non-null bean has been loaded.
   */
  private int level_id;
  /**
   * Login bean reloaded from SharedPreferences on each resume; null when nothing has been saved,
   * in which case no user data is requested.
   */
  private BaiyeLoginBean load;
  private MinePresenter minePresenter;
  /**
   * Latest user data from the presenter; null until the first getUserData result arrives, which
   * makes every gate that checks it deny access.
   */
  private UserDataBean userDataBean;
  /**
   * Shared by both dialog helpers; each call replaces it, and the dismiss listeners read it when
   * clicked, so they close whichever dialog was built last.
   */
  private Dialog dialog;
  private int isActive;
  private int type;

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_ng_my;
  }

  @Override
  protected void initBundleData() {

  }

  /**
   * The host activity is cast to HomeMainActivity, so this fragment must be attached to that
   * activity or the cast throws ClassCastException.
   */
  @Override
  protected void init() {
    minePresenter = new MinePresenter(this, (HomeMainActivity) getActivity());
  }

  @Override
  public void onResume() {
    // Reloads the login bean on every resume rather than once, so values changed on other screens
    // show when the user returns.
    load = SharedPreferencesHelper.load(getActivity(), BaiyeLoginBean.class);
    // The head image is loaded even when no login bean exists.
    Glide.with(getActivity()).load(AppContext.getmImagerUrl()).into(img_headview);
    if (load != null) {
      level_id = load.getLevel_id();
      type = load.getType();
      isActive = load.getIsActive();
      // Only levels 3, 4 and 5 write tv_adress (county, city, province), so for levels 0 to 2 it
      // keeps whatever text it already had; a level outside 0..5 leaves img_role unchanged too.
      switch (level_id) {
        case 0:
          img_role.setImageResource(R.drawable.mine_user);
          break;
        case 1:
          img_role.setImageResource(R.drawable.mine_member);
          break;
        case 2:
          img_role.setImageResource(R.drawable.mine_promoters);
          break;
        case 3:
          tv_adress.setText(load.getCounty());
          img_role.setImageResource(R.drawable.mine_area_promoters);
          break;
        case 4:
          tv_adress.setText(load.getCity());
          img_role.setImageResource(R.drawable.mine_city_promoters);
          break;
        case 5:
          tv_adress.setText(load.getProvince());
          img_role.setImageResource(R.drawable.mine_province_promoters);
          break;
        default:
          break;
      }
      // Request is asynchronous; its answer comes back through showResult with the "getUserData"
      // tag, which then fills the views via setInfo.
      minePresenter.getUserData(load.getUserId() + "", load.getLevel_id() + "");
    }
    super.onResume();
  }

  private void setVisibilityGone() {
    if (level_id == 0 || level_id == 1) {
      view1.setVisibility(View.GONE);
      view2.setVisibility(View.GONE);
      tv_consumption.setVisibility(View.VISIBLE);
      tv_getmoney_record.setVisibility(View.GONE);
      tv_benefit.setVisibility(View.GONE);
    } else {
      view1.setVisibility(View.VISIBLE);
      view2.setVisibility(View.VISIBLE);
      tv_consumption.setVisibility(View.VISIBLE);
      tv_getmoney_record.setVisibility(View.VISIBLE);
      tv_benefit.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Dispatches presenter callbacks by their type tag; tags not listed here are dropped.
   */
  @Override
  public void showResult(Object result, String type) {
    switch (type) {
      case "getUserData":
        // A null result is stored but skipped, so the views keep their previous values while
        // userDataBean becomes null and the permission gates then deny.
        userDataBean = (UserDataBean) result;
        if (userDataBean != null) {
          setInfo();
        }
        break;
      case "conversionVoucher":
        String result1 = (String) result;
        // Re-fetches user data after a conversion so the voucher amount and balances refresh, then
        // shows the confirmation dialog straight away without waiting for that refresh.
        minePresenter.getUserData(load.getUserId() + "", load.getLevel_id() + "");
        showDialog();
        break;
      default:
        break;
    }
  }

  private void setInfo() {
    // Any exception while filling views is printed and swallowed, which also skips every later
    // line, including saving the bean to preferences.
    try {
      // An empty or null nickname leaves the name view unchanged instead of clearing it.
      if (!TextUtils.isEmpty(userDataBean.getNickname())) {
        tv_user_name.setText(userDataBean.getNickname());
      }
      tv_user_number.setText("用户数 :" + userDataBean.getFullVipNum());
      tv_card_number.setText("卡号 :" + userDataBean.getCardNo());
      // Amounts are shown by plain string concatenation, so a value of 12.5 appears as "¥12.5"
      // with no rounding or fixed decimals.
      tv_todayBenefit.setText("¥" + userDataBean.getTodayBenefit());
      tv_monthBenefit.setText("¥" + userDataBean.getMonthBenefit());
      tv_totalBenefit.setText("¥" + userDataBean.getTotalBenefit());
      tv_bonus.setText("¥" + userDataBean.getBonus());
      tv_inviteFee.setText("¥" + userDataBean.getInviteFee());
      tv_voucher.setText("¥" + userDataBean.getVoucher());
      // Saved only after every view was set, so later screens reading UserDataBean from
      // preferences get the latest fetched copy.
      SharedPreferencesHelper.save(getActivity(), userDataBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Errors for every tag are ignored, so a failed fetch leaves the last shown values and
   * userDataBean as they were.
   */
  @Override
  public void showError(ApiException e, String type) {
    switch (type) {
      case "getUserData":
        break;
      default:
        break;
    }
  }

  /**
   * Each case either opens WebBaseActivity with an "action" extra (and sometimes "level" or
   * "flag") or shows a toast; gated cases return early on denial.
   */
  public void onViewClicked(View view) {
    Intent intent;
    switch (view.getId()) {
      // These three entries share action 13 and differ only in the "level" extra (0, 1 or 2).
      case R.id.ll_qianzairenmai:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("level", 0);
        intent.putExtra("action", 13);
        startActivity(intent);
        break;
      case R.id.ll_zhijierenmai:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("level", 1);
        intent.putExtra("action", 13);
        startActivity(intent);
        break;
      case R.id.ll_jianjierenmai:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("level", 2);
        intent.putExtra("action", 13);
        startActivity(intent);
        break;
      case R.id.ll_order:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 9);
        startActivity(intent);
        break;
      case R.id.ll_tiyanka:
        // An isActive of 0 denies before any level check, so even a high level cannot open the
        // card dialog while inactive.
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // Allowed for level above 1 or type 6; for example level 1 with type 6 opens the dialog,
        // while level 1 with type 0 gets the denial toast.
        if (level_id > 1 || type == 6) {
          showcardTypeDialog();
        } else {
          showToast("对不起,您没有该权限");
          return;
        }
        break;
      case R.id.ll_xiaoyuanka:
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // A whitelist flag of 1 skips the level and type check and opens the invite page directly;
        // otherwise the same rule as the previous entry applies.
        if (userDataBean !=null &&userDataBean.getIsWhiteList()==1){
          intent = new Intent(getActivity(), WebBaseActivity.class);
          intent.putExtra("action", 2);
          intent.putExtra("flag", "invitJiMember");
          startActivity(intent);
        }else {
          if (level_id > 1 || type == 6) {
            showcardTypeDialog();
          } else {
            showToast("对不起,您没有该权限");
            return;
          }
        }

        break;
      case R.id.tv_duihuan:
        // Checks for missing data first so getVoucher is never called on a null bean; a zero
        // voucher shows a toast instead of calling the presenter.
        if (userDataBean == null || userDataBean.getVoucher() == 0) {
          showToast("没有代金券");
          return;
        }
        // The conversion result returns through showResult under "conversionVoucher", which
        // refreshes the data and opens the voucher dialog.
        minePresenter.conversionVoucher(userDataBean.getId());
        break;
      case R.id.ll_zhiyin:
        showToast("此功能暂未开放");
        break;
      case R.id.tv_consumption:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 8);
        startActivity(intent);
        break;
      case R.id.tv_getmoney_record:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 6);
        startActivity(intent);
        break;
      case R.id.tv_lijitixian:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 5);
        startActivity(intent);
        break;
      case R.id.tv_benefit:
        startActivity(new Intent(getActivity(), IncomeDetailsActivity.class));
        break;
      case R.id.img_setting:
        startActivity(new Intent(getActivity(), MineSettingActivity.class));
        break;
      case R.id.ll_user:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 2);
        intent.putExtra("flag", "invitMember");
        startActivity(intent);
        break;
      case R.id.ll_promoters:
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // Requires level 2 or more, loaded user data and a card type of at most 1; for example
        // level 3 with card type 2 is denied, as is any tap before user data arrives.
        if (level_id >= 2 && userDataBean != null && userDataBean.getCardType() <= 1) {
          intent = new Intent(getActivity(), WebBaseActivity.class);
          intent.putExtra("action", 2);
          intent.putExtra("flag", "inviteBusiness");
          startActivity(intent);
        } else {
          showToast("对不起,您没有该权限");
          return;
        }
        break;
      case R.id.ll_area:
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // Same gate as the previous entry; only the "flag" extra differs.
        if (level_id >= 2 && userDataBean != null && userDataBean.getCardType() <= 1) {
          intent = new Intent(getActivity(), WebBaseActivity.class);
          intent.putExtra("action", 2);
          intent.putExtra("flag", "InviteArea");
          startActivity(intent);
        } else {
          showToast("对不起,您没有该权限");
          return;
        }
        break;
      case R.id.ll_city:
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // Same gate again; the extras are put in a different order, which makes no difference to
        // the intent.
        if (level_id >= 2 && userDataBean != null && userDataBean.getCardType() <= 1) {
          intent = new Intent(getActivity(), WebBaseActivity.class);
          intent.putExtra("flag", "InviteCity");
          intent.putExtra("action", 2);
          startActivity(intent);
        } else {
          showToast("对不起,您没有该权限");
          return;
        }
        break;
      case R.id.ll_province:
        if (isActive == 0) {
          showToast("对不起,您没有该权限");
          return;
        }
        // Same gate as the three entries above, with its own flag value.
        if (level_id >= 2 && userDataBean != null && userDataBean.getCardType() <= 1) {
          intent = new Intent(getActivity(), WebBaseActivity.class);
          intent.putExtra("action", 2);
          intent.putExtra("flag", "InviteProvince");
          startActivity(intent);
        } else {
          showToast("对不起,您没有该权限");
          return;
        }
        break;
      case R.id.ll_problem:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 0);
        startActivity(intent);
        break;
      case R.id.ll_kufu:
        // A new helper is built on each tap from both the activity and its application.
        new QiMoKeFuHelper(getActivity(), getActivity().getApplication()).toChat();
        break;
      case R.id.ll_about:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 1);
        startActivity(intent);
        break;
      case R.id.ll_fankui:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 4);
        startActivity(intent);
        break;
      // Not gated: any user, active or not, reaches this invite page.
      case R.id.ll_aply_store:
        intent = new Intent(getActivity(), WebBaseActivity.class);
        intent.putExtra("action", 2);
        intent.putExtra("flag", "inviteshop");
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * Called only after a voucher conversion succeeds; offers to open an outside app or to close the
   * dialog.
   */
  private void showDialog() {
    // With a non-null root, inflate attaches the layout to the throwaway LinearLayout and returns
    // that wrapper, so findViewById below searches inside it and the wrapper becomes the dialog
    // content.
    View view = getLayoutInflater().inflate(R.layout.dialog_conversion_voucher,
        new LinearLayout(getActivity()));
    TextView tv_goto_order = (TextView) view.findViewById(R.id.tv_goto_order);
    TextView tv_stop = (TextView) view.findViewById(R.id.tv_stop);
    tv_goto_order.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Open the app if installed, otherwise its store page
        PackageManager packageManager = mContext.getPackageManager();
        // getLaunchIntentForPackage returns null when that package is not installed, which selects
        // the store-page branch below; the dialog stays open in both cases.
        Intent intent = packageManager.getLaunchIntentForPackage("com.huaxiang.fenxiao");
        if (intent != null) {
          mContext.startActivity(intent);
        } else {
          // Falls back to an ACTION_VIEW intent on a web address, which the system hands to a
          // browser or a matching app.
          Intent intent1 = new Intent();
          intent1.setAction(Intent.ACTION_VIEW);
          Uri content_url = Uri.parse("http://android.myapp.com/myapp/detail.htm?apkName=com.huaxiang.fenxiao");
          intent1.setData(content_url);
          mContext.startActivity(intent1);
        }
      }
    });
    tv_stop.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    dialog = new Dialog(getActivity(), R.style.DialogStyle);
    dialog.setContentView(view);

    if (dialog.getWindow() != null) {
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    // Measures the activity's display so the dialog width can be a share of the screen width.
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
    attributes.gravity = Gravity.CENTER;
    // Integer math truncates: on a 1080-pixel-wide screen, 1080 * 78 / 100 = 842 pixels.
    attributes.width = dm.widthPixels * 78 / 100;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Passing the changed attributes here applies the size and gravity to the dialog's window.
    dialog.onWindowAttributesChanged(attributes);
    // Touches outside do not close this dialog; tv_stop or the back key does.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  /**
   * Shown from the card entries once their gates pass; each of the three options closes the dialog
   * and opens action 18 with its own cardtype extra.
   */
  private void showcardTypeDialog() {
    View view = getLayoutInflater().inflate(R.layout.dialog_card_type,
        new LinearLayout(getActivity()));
    LinearLayout ll_tiyan1 = (LinearLayout) view.findViewById(R.id.ll_tiyan1);
    LinearLayout ll_tiyan2 = (LinearLayout) view.findViewById(R.id.ll_tiyan2);
    LinearLayout ll_tiyan3 = (LinearLayout) view.findViewById(R.id.ll_tiyan3);
    View.OnClickListener onClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
          case R.id.ll_tiyan1:
            // Dismisses through the shared dialog field before starting the activity, so the
            // dialog is closed when the user comes back.
            dialog.dismiss();
            intent = new Intent(getActivity(), WebBaseActivity.class);
            intent.putExtra("action", 18);
            // The three options pass cardtype 30, 15 and 7 in that order, with the same action
            // code.
            intent.putExtra("cardtype", 30);
            startActivity(intent);
            break;
          case R.id.ll_tiyan2:
            dialog.dismiss();
            intent = new Intent(getActivity(), WebBaseActivity.class);
            intent.putExtra("action", 18);
            intent.putExtra("cardtype", 15);
            startActivity(intent);
            break;
          case R.id.ll_tiyan3:
            dialog.dismiss();
            intent = new Intent(getActivity(), WebBaseActivity.class);
            intent.putExtra("action", 18);
            intent.putExtra("cardtype", 7);
            startActivity(intent);
            break;
          default:
            break;
        }
      }
    };
    ll_tiyan1.setOnClickListener(onClickListener);
    ll_tiyan2.setOnClickListener(onClickListener);
    ll_tiyan3.setOnClickListener(onClickListener);
    dialog = new Dialog(getActivity(), R.style.DialogStyle);
    dialog.setContentView(view);

    if (dialog.getWindow() != null) {
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
    attributes.gravity = Gravity.CENTER;
    // Slightly narrower than the voucher dialog: on a 1080-pixel-wide screen, 1080 * 75 / 100 =
    // 810 pixels.
    attributes.width = dm.widthPixels * 75 / 100;
    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.onWindowAttributesChanged(attributes);
    // Unlike the voucher dialog, a touch outside closes this one without choosing a card type.
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
  }
}
