/*
 * Shows the first consent dialog for the privacy policy and user agreement, and reports the user's
 * choice through DailogListener. The listener constructor builds the whole dialog: it sets the
 * content view, binds the annotated fields, wires the click handlers and makes two ranges of the
 * intro text clickable. Agreeing requires the checkbox to be ticked; disagreeing notifies the
 * listener and dismisses. Only this constructor stores the context and listener that the click
 * handlers and spans use.
 */
package com.solrorel.shq.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.ui.activity.setting.UserAgreementActivity;
import com.solrorel.shq.utils.ToastUtils;

public class PolicyFirstDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_agree)
    TextView tv_enter;
    @BindView(R.id.tv_disagree)
    TextView tv_close;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.cb_choose)
    CheckBox cbChoose;

    private View view;
    private int type = 0;

    private Context mContext;
    private DailogListener mListener;


    public PolicyFirstDialog(Context context) {
        // Inflates and binds the layout but does not set it as content or attach listeners, and
        // leaves the context and listener unset.
        super(context, R.style.MyDialog);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_first, null, false);
        ButterKnife.bind(this, view);
    }

    public PolicyFirstDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public PolicyFirstDialog(Context context, DailogListener listener) {
        super(context, R.style.MyDialog);
        this.mContext = context;
        this.mListener = listener;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_policy_first, null, false);
        setContentView(view);
        // Back presses and outside touches cannot close it, so the user must tap agree or
        // disagree.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Binding runs after inflation because the annotated fields are looked up in this inflated
        // view.
        ButterKnife.bind(this, view);
        tv_enter.setOnClickListener(this);
        tv_close.setOnClickListener(this);
        view.findViewById(R.id.tv_yonghu).setOnClickListener(this);
        view.findViewById(R.id.tv_yingshi).setOnClickListener(this);
        SpannableStringBuilder tvString = new SpannableStringBuilder();
        tvString.append("\t\t\t\t亲，感谢您对520生活圈一直以来的信任!我们依据最新的监管要求更新了520生活圈《隐私权政策》和《用户协议》，特向您说明如下:\n" +
                "1.为向您提供交易相关基本功能，我们会收集、使用必要的信息;\n" +
                "2.基于您的授权我们可能会获取您的位置等信息，您有权拒绝或取消授;\n" +
                "3.我们会采取业界先进的安全措施保护您的信息安全;\n" +
                "4.未经您同意，我们不会从第三方处获取、共享或向其提供您的信息;\n" +
                "5.您可以查询、更正、删除您的个人信息，我们也提供账户注销的渠道。");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The first link is handed to the listener, while the second link below opens the
                // agreement screen directly.
                mListener.toPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color applied by the superclass but turns the underline off.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mContext.startActivity(new Intent(mContext, UserAgreementActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        //2.为部分文字添加点击事件
        tvString.setSpan(span1, 44, 51, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Span offsets are character indices into the intro text appended above, end exclusive;
        // editing that text shifts them and the offsets must be changed to match.
        tvString.setSpan(span2, 52, 58, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //3.将改造好的内容设置给TextView
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // The spans only receive taps because LinkMovementMethod was set on the TextView just
        // before the text.
        tv_content.setText(tvString);

    }

    public PolicyFirstDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yonghu:
                mContext.startActivity(new Intent(mContext, UserAgreementActivity.class));
                break;
            case R.id.tv_yingshi:
                // Opens the same agreement screen as tv_yonghu, differing only by the upgrade
                // extra set to privacyPolicy.
                Intent intent1 = new Intent(mContext, UserAgreementActivity.class);
                intent1.putExtra("upgrade", "privacyPolicy");
                mContext.startActivity(intent1);
                break;
            case R.id.tv_disagree:
                if (null != mListener) {
                    mListener.disagree();
                }
                dismiss();
                break;
            case R.id.tv_agree:
                // An unticked checkbox shows a toast and returns, so agree is never reported
                // without it; this branch does not dismiss the dialog itself.
                if (!cbChoose.isChecked()){
                    ToastUtils.makeText(mContext, "请选择同意用户协议");
                    return;
                }
                mListener.agree();
                break;
            default:

        }
    }


    public interface DailogListener {
        void toPolicy();

        void disagree();

        void agree();
    }
}
