/*
 * Runs the invoice-options screen of the fast-shopping flow, where the user picks either "need
 * invoice" with one of three content types or "no invoice", and may type an invoice header. Each
 * option's click handler updates its check icons and three shared strings (needInvoice,
 * noNeedInvoice, mInvoiceContent). The confirm button reads those strings to decide whether the
 * choice is complete. On success it returns the strings and the header text to the caller with
 * result code 101 and closes. The views must be bound before initData attaches the listeners.
 */
package com.solrorel.shq.ui.activity.fastShopping;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.ToastUtils;

//发票信息页面
public class FastShopInvoiceHeadActivity extends BaseActivity {

    /**
     * Views filled in by the generated binding class from layout ids; they stay null until
     * ButterKnife.bind runs.
     */
    ImageButton ibBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    ImageView ivNeedInvoice;
    TextView tvNeedInvoice;
    ImageView ivInvoiceDetails;
    TextView tvInvoiceDetails;
    ImageView ivInvoiceOfficeSupplies;
    TextView tvInvoiceOfficeSupplies;
    ImageView ivInvoiceSupplies;
    TextView tvInvoiceSupplies;
    EditText etInvoiceHead;
    ImageView ivNoNeedInvoice;
    TextView tvInvoiceNoNeed;
    Button btnInvoiceDetermine;

    /**
     * Selection state shared by every handler and read by the confirm button; each holds the label
     * text of the chosen option, or empty when that option is off.
     */
    private String mInvoiceContent;
    /**
     * Starts null like the other two strings; TextUtils.isEmpty treats null the same as "", so the
     * untouched state counts as nothing chosen.
     */
    private String needInvoice;
    private String noNeedInvoice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_head_fast_shop;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind looks up the generated FastShopInvoiceHeadActivity_ViewBinding and
        // assigns every view field, so this has to run before any field is dereferenced.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Dereferences tvTitle and, through setListener, every clickable view, so it relies on
        // initView having bound them already.
        tvTitle.setText("发票信息");
        setListener();

    }

    private void setListener() {
        //返回按钮
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //确定发票信息按钮
        btnInvoiceDetermine.setOnClickListener(new View.OnClickListener() {
            // Accepts only two consistent states: "no invoice" alone, or "need invoice" with a
            // content type and no "no invoice". Example: tapping a content icon sets needInvoice
            // and mInvoiceContent and clears noNeedInvoice, so the third branch passes.
            @Override
            public void onClick(View view) {
                //全不选时提示
                if (TextUtils.isEmpty(needInvoice) &&
                        TextUtils.isEmpty(noNeedInvoice) &&
                        TextUtils.isEmpty(mInvoiceContent)) {
                    // Reached before any option has been tapped, while all three strings are still
                    // null.
                    ToastUtils.makeText(FastShopInvoiceHeadActivity.this, "请选择发票信息!");

                } else if ((TextUtils.isEmpty(needInvoice) && TextUtils.isEmpty(mInvoiceContent) && !
                        TextUtils.isEmpty(noNeedInvoice))) {
                    // "No invoice" case: needInvoice and mInvoiceContent are empty and the header
                    // field was cleared by the no-invoice handler, so those extras carry no
                    // selection.
                    Intent intent = new Intent();
                    intent.putExtra("needInvoice", needInvoice);
                    intent.putExtra("noNeedInvoice", noNeedInvoice);
                    intent.putExtra("mInvoiceContent", mInvoiceContent);
                    intent.putExtra("InvoiceHeadContent", etInvoiceHead.getText().toString());
                    // The caller tells this result apart by code 101 and reads the four extras by
                    // these exact keys, so renaming a key changes what the caller receives.
                    FastShopInvoiceHeadActivity.this.setResult(101, intent);
                    FastShopInvoiceHeadActivity.this.finish();
                } else if (!TextUtils.isEmpty(needInvoice) && !
                        TextUtils.isEmpty(mInvoiceContent) && TextUtils.isEmpty(noNeedInvoice)) {
                    // "Need invoice" case; the header text is passed as typed and may be empty,
                    // since only the three strings are checked.
                    Intent intent = new Intent();
                    intent.putExtra("needInvoice", needInvoice);
                    intent.putExtra("noNeedInvoice", noNeedInvoice);
                    intent.putExtra("mInvoiceContent", mInvoiceContent);
                    intent.putExtra("InvoiceHeadContent", etInvoiceHead.getText().toString());
                    FastShopInvoiceHeadActivity.this.setResult(101, intent);
                    FastShopInvoiceHeadActivity.this.finish();
                } else {
                    // Catches any other mix, such as needInvoice set while mInvoiceContent is
                    // empty.
                    ToastUtils.makeText(FastShopInvoiceHeadActivity.this, "请选择发票信息!");
                }
            }
        });

        //需要发票
        ivNeedInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns this option on and the no-invoice option off, which together act as a
                // two-way choice.
                ivNeedInvoice.setImageResource(R.drawable.check);
                ivNoNeedInvoice.setImageResource(R.drawable.checknull);
                //内容为空时默认发票内容为明细
                if (TextUtils.isEmpty(mInvoiceContent)) {
                    // With no content chosen yet, the details option is picked by default, so
                    // "need invoice" alone is enough to pass the confirm check.
                    ivInvoiceDetails.setImageResource(R.drawable.check);
                    //当内容为空时默认为明细
                    mInvoiceContent = tvInvoiceDetails.getText().toString();

                } else {
                    //发票内容明细被选
                    if ("明细".equals(mInvoiceContent.toString())) {
                        // Re-applies the check icons so the one matching the stored content is on
                        // and the other two are off, restoring the display after a no-invoice tap
                        // cleared them.
                        ivInvoiceDetails.setImageResource(R.drawable.check);
                        mInvoiceContent = tvInvoiceDetails.getText().toString();

                    } else {
                        ivInvoiceDetails.setImageResource(R.drawable.checknull);
                    }
                    //发票内容办公用品被选
                    if ("办公用品".equals(mInvoiceContent.toString())) {
                        ivInvoiceOfficeSupplies.setImageResource(R.drawable.check);
                        mInvoiceContent = tvInvoiceOfficeSupplies.getText().toString();

                    } else {
                        ivInvoiceOfficeSupplies.setImageResource(R.drawable.checknull);
                    }
                    //发票内容耗材被选
                    if ("耗材".equals(mInvoiceContent.toString())) {
                        ivInvoiceSupplies.setImageResource(R.drawable.check);
                        mInvoiceContent = tvInvoiceSupplies.getText().toString();

                    } else {
                        ivInvoiceSupplies.setImageResource(R.drawable.checknull);
                    }
                }
                //needInvoice用于判断是否选择发票
                needInvoice = tvNeedInvoice.getText().toString();
                //选择发票时发票抬头可输入
                etInvoiceHead.setFocusableInTouchMode(true);

                // Cleared so the confirm check never sees both options set at once.
                noNeedInvoice = "";

            }
        });

        //不需要发票
        ivNoNeedInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Turns off the need option and all three content icons, because content only
                // applies when an invoice is wanted.
                ivNeedInvoice.setImageResource(R.drawable.checknull);
                ivInvoiceDetails.setImageResource(R.drawable.checknull);
                ivInvoiceOfficeSupplies.setImageResource(R.drawable.checknull);
                ivInvoiceSupplies.setImageResource(R.drawable.checknull);
                //不需要发票时发票抬头置空，默认为空
                etInvoiceHead.setText("");

                ivNoNeedInvoice.setImageResource(R.drawable.check);
                // Clearing needInvoice and mInvoiceContent is what lets the confirm button take
                // its no-invoice branch.
                needInvoice = "";
                //不需要发票时 发票内容类型默认为空
                mInvoiceContent = "";
                //不需要发票时 发票抬头不可输入标记
                etInvoiceHead.setFocusableInTouchMode(false);

                // Stores the label text rather than a flag; the confirm check only tests whether
                // it is empty.
                noNeedInvoice = tvInvoiceNoNeed.getText().toString();

            }
        });

        //发票内容二级菜单项
        //明细
        ivInvoiceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发票内容明细被选
                ivNeedInvoice.setImageResource(R.drawable.check);
                // Each content handler also switches the need option on and sets needInvoice, so
                // choosing a content type implies wanting an invoice.
                ivInvoiceDetails.setImageResource(R.drawable.check);
                mInvoiceContent = tvInvoiceDetails.getText().toString();

                ivNoNeedInvoice.setImageResource(R.drawable.checknull);

                ivInvoiceOfficeSupplies.setImageResource(R.drawable.checknull);
                ivInvoiceSupplies.setImageResource(R.drawable.checknull);

                needInvoice = tvNeedInvoice.getText().toString();

                // Cleared here too, so a content tap after "no invoice" leaves a valid
                // need-invoice state.
                noNeedInvoice = "";

                // Re-enables touch focus on the header field, which the no-invoice handler turned
                // off.
                etInvoiceHead.setFocusableInTouchMode(true);
            }
        });

        //办公用品
        ivInvoiceOfficeSupplies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发票内容办公用品被选
                ivNeedInvoice.setImageResource(R.drawable.check);
                ivInvoiceOfficeSupplies.setImageResource(R.drawable.check);
                // Same state changes as the details handler, with office supplies as the content.
                mInvoiceContent = tvInvoiceOfficeSupplies.getText().toString();

                ivNoNeedInvoice.setImageResource(R.drawable.checknull);

                ivInvoiceDetails.setImageResource(R.drawable.checknull);
                ivInvoiceSupplies.setImageResource(R.drawable.checknull);

                needInvoice = tvNeedInvoice.getText().toString();

                noNeedInvoice = "";

                etInvoiceHead.setFocusableInTouchMode(true);
            }
        });

        //耗材
        ivInvoiceSupplies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //发票内容耗材被选
                ivNeedInvoice.setImageResource(R.drawable.check);

                ivInvoiceSupplies.setImageResource(R.drawable.check);
                // Same state changes as the details handler, with supplies as the content.
                mInvoiceContent = tvInvoiceSupplies.getText().toString();

                ivNoNeedInvoice.setImageResource(R.drawable.checknull);

                ivInvoiceDetails.setImageResource(R.drawable.checknull);
                ivInvoiceOfficeSupplies.setImageResource(R.drawable.checknull);

                needInvoice = tvNeedInvoice.getText().toString();

                noNeedInvoice = "";

                etInvoiceHead.setFocusableInTouchMode(true);
            }
        });
    }

}
