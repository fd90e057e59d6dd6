/*
 * Lets the user edit the goods details of a freight order and returns them to the calling screen.
 * initBundle reads the previous values and the vehicle limits carLoad and cargoSpace. initView
 * turns these into display text, leaving fields empty and showing a placeholder where nothing was
 * set. Two dialogs change the category label and the bulky-item volume. On confirm,
 * saveAndTransferParameters reads the views back, checks the weight against carLoad, maps the
 * label to a type number and returns everything under RESULT_OK, using the same extra keys that
 * initBundle reads.
 */
package com.solrorel.shq.ui.activity.freight.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

/**
 * 货物信息
 */
public class FreightGoodsInformationAcitivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_goods_information)
    TextView tvGoodsInformation;
    @BindView(R.id.tv_goods_information_weight_of_goods)
    EditText tvGoodsInformationWeightOfGoods;
    @BindView(R.id.tv_goods_information_large_object_volume)
    TextView tvGoodsInformationLargeObjectVolume;
    @BindView(R.id.tv_goods_information_number_of_large_items_to)
    EditText tvGoodsInformationNumberOfLargeItems;
    @BindView(R.id.btn_goods_information_determine)
    Button btnGoodsInformationDetermine;
    @BindView(R.id.ll_freight_category)
    LinearLayout llFreightCategory;
    private View dialogView;
    private AlertDialog alertDialog;
    private int goodsType;//0：个体户搬家;1:公司迁移;2:物料运输
    private double goodsWeight;//货物（吨）  0.0
    private String goodsInformationType = "";//0：个体户搬家;1:公司迁移;2:物料运输
    private String goodsInformationWeight = "";//货物（吨）
    private String goodsInformationMassGoods = "";//大件物品体积（立方米）
    /**
     * Outgoing count, parsed in saveAndTransferParameters. goodsnnumberOfLarge below holds the
     * incoming count read in initBundle.
     */
    private int goodsInformationnumberOfLargeItems = 0;//大件物品件数
    private int goodsnnumberOfLarge = 0;//大件物品件数
    private int unusedCount;
    /**
     * Maximum load in tons, held as text. It appears in the weight hint and is parsed with
     * Double.valueOf on confirm, so a null or non-numeric value makes every confirm end in the
     * format toast.
     */
    private String carLoad;
    private AlertDialog dialog;
    /**
     * Cargo dimensions as text, in three parts separated by '*', for example "4.2*1.8*1.8". The
     * value appears in the volume placeholder and is split in initView.
     */
    private String cargoSpace;
    /**
     * Product of the three cargoSpace parts, set in initView. For "4.2*1.8*1.8" it is 13.608.
     */
    private double mDou;


    @Override
    public boolean initBundle(Bundle bundle) {
        if (bundle != null) {
            goodsType = bundle.getInt("Type", 0);
            goodsWeight = bundle.getDouble("Weight", 0.0);
            goodsInformationMassGoods = bundle.getString("MassGoods");
            goodsnnumberOfLarge = bundle.getInt("nnumberOfLargeItems", 0);
            carLoad = bundle.getString("carLoad");
            cargoSpace = bundle.getString("cargoSpace");
            LogUtils.e("bundle==================", bundle.toString());
        }
        return super.initBundle(bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        try {
            tvTitle.setText("货物信息");
            tvGoodsInformationWeightOfGoods.setHint("注： 小于等于" + carLoad + "吨");
            // saveAndTransferParameters rebuilds this placeholder text and compares against it.
            // Both strings must stay identical, or the placeholder would be returned as a volume.
            String hone = "注： 小于等于" + cargoSpace + "m";
            System.out.println("-----------" + cargoSpace);
            // The '*' is escaped because split takes a regular expression.
            String[] globalCargoSpace = cargoSpace.split("\\*");
            mDou = Double.valueOf(globalCargoSpace[0]) * Double.valueOf(globalCargoSpace[1]) * Double.valueOf(globalCargoSpace[2]);
            String wesss = "";
            // A whole weight drops its decimal part, so 3.0 shows as "3" while 2.5 stays "2.5".
            if (goodsWeight % 1 == 0) {
                wesss = (int) goodsWeight + "";
            } else {
                wesss = goodsWeight + "";
            }
            // A zero weight shows as an empty field, so the hint with the carLoad limit is visible
            // instead.
            if (goodsWeight == 0.0)
                wesss = "";
            // A previously returned volume replaces the placeholder. A null or empty value keeps
            // the placeholder.
            hone = (goodsInformationMassGoods == null || goodsInformationMassGoods.isEmpty()) ? hone : goodsInformationMassGoods;
            String numberOfLarge = goodsnnumberOfLarge == 0 ? "" : goodsnnumberOfLarge + "";
            // Types 1 and 2 get their own labels, and 0 or any other value falls back to 个体户搬家.
            // saveAndTransferParameters maps these same labels back to numbers.
            tvGoodsInformation.setText(goodsType == 1 ? "公司迁移" : (goodsType == 2 ? "物料运输" : "个体户搬家"));
            tvGoodsInformationWeightOfGoods.setText(wesss);
            tvGoodsInformationLargeObjectVolume.setText(hone);
            tvGoodsInformationNumberOfLargeItems.setText(numberOfLarge);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_information_acitivity;
    }

    /**
     * Both volume ids open the same size dialog. The second id appears only here and has no bound
     * field.
     */
    @OnClick({R.id.iv_back, R.id.ll_freight_category, R.id.tv_goods_information_large_object_volume, R.id.tv_goods_information_large_object_volume_to})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_freight_category:
                try {
                    openCameraOrGallery();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_goods_information_large_object_volume:
            case R.id.tv_goods_information_large_object_volume_to:
                creatGoodsDialog();
                break;

        }
    }

    @OnClick(R.id.btn_goods_information_determine)
    public void onViewClicked() {
        try {
            saveAndTransferParameters();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The category dialog is built on the first call and reused, and later calls only reapply the
     * window settings, set the same view and show it. Each option dismisses the dialog and writes
     * its label into tvGoodsInformation, which is the only place the chosen category is kept until
     * confirm.
     */
    private void openCameraOrGallery() {
        try {
            if (alertDialog == null) {
                alertDialog = new AlertDialog.Builder(this, R.style.mystyle).create();
                dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_freight_category, null);
                TextView fc1 = (TextView) dialogView.findViewById(R.id.tv_item_category_individual);//个体搬家
                TextView fc2 = (TextView) dialogView.findViewById(R.id.tv_item_category_company_migration);//公司迁移
                TextView fc3 = (TextView) dialogView.findViewById(R.id.tv_item_category_material_transportationn);//物料运输

                fc1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        tvGoodsInformation.setText("个体户搬家");
                    }
                });
                fc2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        tvGoodsInformation.setText("公司迁移");
                    }
                });
                fc3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                        tvGoodsInformation.setText("物料运输");
                    }
                });
            }

            Window window = alertDialog.getWindow();
            window.setGravity(Gravity.CENTER);   //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.mystyle);  //添加动画
            window.getDecorView().setPadding(0, 0, 0, 0);  //消除边距

            WindowManager.LayoutParams lp = window.getAttributes();
            // FILL_PARENT is the older name for MATCH_PARENT, so the dialog spans the full window
            // width.
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            alertDialog.setView(dialogView);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parse errors on the weight or on carLoad end the same way as a bad count: the format toast
     * appears, no result is set and the screen stays open.
     */
    private void saveAndTransferParameters() {
        try {
            goodsInformationType = tvGoodsInformation.getText().toString().trim();
            goodsInformationWeight = tvGoodsInformationWeightOfGoods.getText().toString().trim();
            goodsInformationMassGoods = tvGoodsInformationLargeObjectVolume.getText().toString().trim();
            // If the placeholder is still shown, no volume was chosen, so an empty string is
            // returned instead.
            if (goodsInformationMassGoods.equals("注： 小于等于" + cargoSpace + "m"))
                goodsInformationMassGoods = "";
            // An empty count is taken as 0. A non-numeric count throws here. The catch below shows
            // the format toast, and the screen stays open without a result.
            String numberOfLargeText = tvGoodsInformationNumberOfLargeItems.getText().toString().trim();
            goodsInformationnumberOfLargeItems = "".equals(numberOfLargeText) ? 0 : Integer.valueOf(numberOfLargeText);


            // This log line already parses carLoad, so a bad carLoad fails here before the weight
            // is checked.
            LogUtils.e(TAG,"Double.valueOf(carLoad)==="+Double.valueOf(carLoad));
            // An empty weight skips the limit check. For example, carLoad "1.5" with weight "2"
            // shows the limit toast and returns without a result, while weight "1.5" passes
            // because the test is strictly less than.
            if (!"".equals(goodsInformationWeight))
                if (Double.valueOf(carLoad) < Double.valueOf(goodsInformationWeight)) {
                    ToastUtils.makeText(mContext, "亲,不能超过" + carLoad + "吨");
                    return;
                }
            LogUtils.e(TAG,"goodsInformationMassGoods==="+goodsInformationMassGoods);

            // This local shadows the goodsType field, so the incoming type from initBundle stays
            // unchanged.
            int goodsType = 0;//0：个体户搬家;1:公司迁移;2:物料运输
            // Any label other than the first two maps to 2.
            if (goodsInformationType.equals("个体户搬家")) {
                goodsType = 0;
            } else if (goodsInformationType.equals("公司迁移")) {
                goodsType = 1;
            } else {
                goodsType = 2;
            }
            Intent intent = new Intent();
            intent.putExtra("Type", goodsType);
            // As in the check above, an empty weight is returned as 0.0, and initView shows 0.0 as
            // an empty field.
            intent.putExtra("Weight", "".equals(goodsInformationWeight) ? 0.0 : Double.valueOf(goodsInformationWeight));
            intent.putExtra("MassGoods", goodsInformationMassGoods);
            intent.putExtra("nnumberOfLargeItems", goodsInformationnumberOfLargeItems);
            // The extras use the keys that initBundle reads, so a bundle built from them restores
            // this form.
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            ToastUtils.makeText(mContext, "输入格式有误");
            e.printStackTrace();
        }

    }

    /**
     * The size dialog is built once and reused. Its fields keep their text after confirm and are
     * cleared only by cancel.
     */
    private void creatGoodsDialog() {
        System.out.println("--------1");
        if (dialog == null) {


            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View inflate = LayoutInflater.from(this).inflate(R.layout.goods_dialog_view, null);
            final EditText goods_dialog_long = (EditText) inflate.findViewById(R.id.goods_dialog_long);
            final EditText goods_dialog_weight = (EditText) inflate.findViewById(R.id.goods_dialog_weight);
            final EditText goods_dialog_height = (EditText) inflate.findViewById(R.id.goods_dialog_height);
            TextView goods_dialog_cancel = (TextView) inflate.findViewById(R.id.goods_dialog_cancel);
            TextView goods_dialog_conform = (TextView) inflate.findViewById(R.id.goods_dialog_conform);
            builder.setView(inflate);
            dialog = builder.create();

            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = window.getAttributes();
            DisplayMetrics d = getResources().getDisplayMetrics(); // 获取屏幕宽、高用
            // Integer math on the screen width: 1080 pixels gives 1080 * 3 / 4 = 810.
            params.width = d.widthPixels * 3 / 4; // 宽度设置为屏幕的3/4
            window.setAttributes(params);

//设置监听
            goods_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing matters because the same dialog and fields are shown again on the
                    // next open.
                    dialog.dismiss();
                    goods_dialog_long.setText("");
                    goods_dialog_height.setText("");
                    goods_dialog_weight.setText("");
                }
            });

            goods_dialog_conform.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String g = goods_dialog_long.getText().toString().trim();
                    String g2 = goods_dialog_height.getText().toString().trim();
                    String g3 = goods_dialog_weight.getText().toString().trim();
                    // The text is joined in the order of the long, weight and height field ids,
                    // using '*' as in cargoSpace. The inputs are not checked, so three empty
                    // fields give "**", which saveAndTransferParameters then returns as MassGoods.
                    tvGoodsInformationLargeObjectVolume.setText(g + "*" + g3 + "*" + g2);
                    dialog.dismiss();
                }
            });
        }
//显示dialog
        dialog.show();
    }
}
