/*
 * Shows a result screen for an errand order whose wording depends on the type passed in the launch
 * bundle, and can start the return leg of the route. initBundle copies the order's coordinates,
 * addresses and id into fields before initView picks the texts for type 18 or 19. The extra button
 * asks for location and storage permissions through EasyPermissions and, once they are held, opens
 * ReSnatchRunningActivity with start and end swapped. A denial shows a confirm dialog whose
 * positive button opens ReSnatchGPSActivity.
 */
package com.solrorel.shq.ui.activity.runningerrands.snatch;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrorel.shq.R;
import com.solrorel.shq.base.BaseStatusbarActivity;
import com.solrorel.shq.dialog.DialogHelper;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReLookThroughActivity extends BaseStatusbarActivity implements EasyPermissions.PermissionCallbacks {
    private static final int REQUSET_PERMMISSION_LOCATION = 2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_snacht_state)
    TextView tvSnachtState;
    @BindView(R.id.tv_snacht_submit)
    TextView tvSnachtSubmit;
    @BindView(R.id.btn_snacht_submit_)
    Button btnSnachtSubmit_;
    @BindView(R.id.btn_snacht_submit)
    Button btnSnachtSubmit;
    @BindView(R.id.tv_snacht_ts)
    TextView tvSnachtTs;
    /**
     * Screen mode from the launch bundle; only 18 and 19 change the views, and any other value
     * leaves the inflated layout as it is.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relook_through;
    }

    /**
     * Coordinates stay as strings here and are parsed to double only when the next screen is
     * launched.
     */
    private String eLongitude;
    private String eLatitude;
    private String sLongitude;
    private String sLatitude;
    private String startAddress;
    private String endAddress;
    private long orderId;

    @Override
    public boolean initBundle(Bundle parms) {
        // Without a bundle every field keeps its default: type 0, so no mode branch runs, plus
        // null strings and order id 0.
        if (parms != null) {
            type = parms.getInt("type");
            eLongitude = parms.getString("eLongitude");
            eLatitude = parms.getString("eLatitude");
            sLongitude = parms.getString("sLongitude");
            sLatitude = parms.getString("sLatitude");
            startAddress = parms.getString("startAddress");
            endAddress = parms.getString("endAddress");
            orderId = parms.getLong("orderId");
        }
        return super.initBundle(parms);
    }

    @Override
    protected void initView() {
        super.initView(this);
        ivBack.setVisibility(View.GONE);
        // 18: published, 19: passed review
        if (18 == type) {
            tvTitle.setText(getString(R.string.re_snatch_fb));
            // Only the type-18 mode reveals the button that starts the next leg; in mode 19 the
            // single submit button just closes the screen.
            btnSnachtSubmit_.setVisibility(View.VISIBLE);
            tvSnachtSubmit.setText(getString(R.string.success));
            tvSnachtState.setText(getString(R.string.re_snatch_details_number) + orderId);
            tvSnachtTs.setVisibility(View.VISIBLE);
            btnSnachtSubmit.setText(getString(R.string.re_snatch_next));
        } else if (19 == type) {
            tvTitle.setText(getString(R.string.re_snatch_sh));
            tvSnachtSubmit.setText(getString(R.string.through));
            tvSnachtState.setText(getString(R.string.re_through));
            btnSnachtSubmit.setText("完成");
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.btn_snacht_submit_, R.id.btn_snacht_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_snacht_submit_:
                requesetPermissionsCamera();
                break;
            case R.id.btn_snacht_submit:
                finish();
                break;
        }
    }

    @AfterPermissionGranted(REQUSET_PERMMISSION_LOCATION)
    public void requesetPermissionsCamera() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Start and end points are swapped for the next leg
            Intent intent = new Intent(mContext, ReSnatchRunningActivity.class);
            // Double.valueOf throws if a coordinate string is null or not numeric, so the launch
            // bundle must carry all four coordinates as parseable numbers.
            intent.putExtra("sLongitude", Double.valueOf(eLongitude));
            intent.putExtra("sLatitude", Double.valueOf(eLatitude));
            intent.putExtra("eLongitude", Double.valueOf(sLongitude));
            intent.putExtra("eLatitude", Double.valueOf(sLatitude));
            intent.putExtra("startAddress", startAddress);
            intent.putExtra("endAddress", endAddress);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            // When any of the three permissions is missing, all three are requested together; the
            // outcome comes back through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "需要开启储存,相机权限", REQUSET_PERMMISSION_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted, onPermissionsDenied and the
        // annotated method; without it a grant would not continue to the next screen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // One dialog opens for the first matching denied permission, so denying all three shows a
        // single dialog.
        for (String permission : perms) {
            if (permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    permission.equals(Manifest.permission.ACCESS_FINE_LOCATION) ||
                    permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                // The positive button opens the GPS screen rather than asking again; the negative
                // button has no listener, so cancelling only closes the dialog.
                DialogHelper.getConfirmDialog(this, "温馨提示", "需要开启手机的存储,音频,相机权限，是否现在开启",
                        "去开启", "取消", false, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(new Intent(mContext, ReSnatchGPSActivity.class));
                            }
                        }, null).show();
                break;
            }
        }
    }

    /**
     * Left empty because the flow continues in the annotated method, which EasyPermissions invokes
     * once all requested permissions are held.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }
}
