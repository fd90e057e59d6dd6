/*
 * Shows an update prompt and, once the user confirms, swaps it for a progress bar and downloads
 * the APK on a background thread into the directory chosen by getSDPath. The download thread
 * reports to a Handler on the dialog's thread with message codes: 1 carries a percentage in arg1,
 * 0 starts installation, and 2 dismisses the dialog and exits the process. installApk opens the
 * system installer only if the downloaded archive's signing certificates match those of the
 * installed app. downloadAPK and installApk depend on context and mUrl, which only the
 * three-argument constructor sets.
 */
package com.solrorel.shq.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrorel.shq.Constants;
import com.solrorel.shq.R;
import com.solrorel.shq.baiye.utils.LogUtils;
import com.solrorel.shq.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdataDialog extends Dialog implements View.OnClickListener {


    @BindView(R.id.qure)
    TextView qure;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.updata_layout)
    LinearLayout updata_layout;
    @BindView(R.id.progress_layout)
    LinearLayout progress_layout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Download address given to the three-argument constructor; read only by the download thread.
     */
    private String mUrl = "";
    private Activity activity;
    private String saveFileName;
    private String apkName;
    private Context context;
    private static final int READ_EXTERNAL_STORAGE = 1;
    private Unbinder unbinder;

    public UpdataDialog(Context context) {
        super(context);
    }

    public UpdataDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The only constructor that sets context, activity and the download URL, and it applies the
     * dialog theme.
     */
    public UpdataDialog(Context context, String url, Activity activity) {
        super(context, R.style.App_Theme_Updata_Dialog_Alert);
        this.context = context;
        this.activity = activity;
        this.mUrl = url;
    }

    protected UpdataDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mUpdateView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_updata, null, false);
        setContentView(mUpdateView);
        // Binds the @BindView fields to views inside the inflated layout, so they are non-null
        // only after this line.
        unbinder = ButterKnife.bind(this, mUpdateView);
        qure.setOnClickListener(this);
        cancle.setOnClickListener(this);
        // The dialog opens on the confirm/cancel panel, with the progress panel hidden until the
        // user confirms.
        updata_layout.setVisibility(View.VISIBLE);
        progress_layout.setVisibility(View.GONE);
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // the two buttons or a handler message.
        setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                // Declining the update ends the whole process, not just the dialog.
                System.exit(0);
                break;
            case R.id.qure:
                updata_layout.setVisibility(View.GONE);
                progress_layout.setVisibility(View.VISIBLE);
                // The progress panel is made visible before the download starts, so updates from
                // the handler land on a visible bar.
                downloadAPK();
                break;
        }
    }

    public static String getFilePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "byhm" + File.separator;
    }

    public void downloadAPK() {

        saveFileName = getFilePath();
        // Creates the target directory, with any missing parents, before the file is opened for
        // writing.
        File fileDir = new File(getSDPath(context));
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        apkName = "byhm.apk";
        // The name is appended directly to getSDPath with no separator added, and installApk
        // rebuilds the path the same way, so both places must change together.
        final File apkFile = new File(getSDPath(context) + apkName);
        // The network read runs off the UI thread, since Android rejects network I/O on the main
        // thread.
        new Thread() {
            @Override
            public void run() {//开启线程下载
                super.run();
                try {
                    downloadUpdateFile(mUrl, apkFile);//下载更新文件
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * 判断是否含有SD卡
     *
     * @return 保存安装包的目录路径，没有SD卡时返回根目录
     */
    public static String getSDPath(Context context) {
        // With external storage mounted, releases below Android 10 use the path from Constants.
        // Android 10 and later use the app-specific external files directory. With no mounted
        // storage, it falls back to the system root directory.
        if (Environment.getExternalStorageState().equals(//判断是否含有Sd卡
                Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                return Constants.getFilePath()
                        + Constants.DEFAULT_SAVE_FILE_PATH;
            } else {
                return context.getExternalFilesDir(null).toString();
            }
        } else {
            return Environment.getRootDirectory().toString();
        }
    }


    /**
     * Created without an explicit Looper, so it runs its messages on the thread that builds the
     * dialog, where touching the views is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                switch (msg.what) {
                    case 0:
                        installApk();
                        break;
                    case 1:
                        // Only values strictly between 0 and 100 reach the bar, so 0, 100 and
                        // negative values leave it at its last setting.
                        if (msg.arg1 < 100 && msg.arg1 > 0) {
                            progressBar.setProgress(msg.arg1);
                        }
                        break;
                    case 2:
                        dismiss();
                        System.exit(0);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.makeText(getContext(), "更新异常请重试!");
                handler.sendEmptyMessageDelayed(2, 1000);
            }

        }
    };

    /**
     * A 404 or any other non-200 status throws. On a 200 the body is streamed into saveFile,
     * overwriting any earlier copy.
     */
    private void downloadUpdateFile(final String downloadUrl, final File saveFile) throws Exception {
        /**
         * 安装  handler.sendEmptyMessage(0);
         * 下载进度  handler.sendEmptyMessage(1);
         * 关闭并退出  handler.sendEmptyMessage(2);
         * */
        URL url = new URL(downloadUrl);
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        int respCode = 0;
        // getContentLength returns -1 when the server sends no length.
        int fileLenght = httpURLConnection.getContentLength();
        respCode = httpURLConnection.getResponseCode();
        if (respCode == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new Exception("fail");
        } else if (respCode == HttpURLConnection.HTTP_OK) {
            LogUtils.e("下载apk", "saveFile=" + saveFile.toString());
            //下载更新文件
            InputStream input = httpURLConnection.getInputStream();
            FileOutputStream fos = new FileOutputStream(saveFile, false);
            byte[] buffer = new byte[2048];
            int len = 0;
            int downloaded = 0;
            int progress = 0;
            while ((len = input.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
                downloaded = downloaded + len;
                // Example with a length of 10000: after the first 2048 bytes, progress is
                // floor(20.48) = 20. With a length of -1, the first value is negative, so it is no
                // longer 0 and no further updates are sent, and the handler ignores the negative
                // value.
                if (progress == 0 || downloaded < fileLenght) {
                    progress = (int) Math.floor(((float) downloaded / fileLenght) * 100);
                    Message msg = handler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = progress;
                    handler.sendMessage(msg);
                }
            }
            // Installation is scheduled 600 ms ahead, and the connection and streams below are
            // closed on this thread after it is posted.
            handler.sendEmptyMessageDelayed(0, 600);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (input != null) {
                input.close();
            }
            fos.close();
        } else {
            throw new Exception("fail");
        }
    }

    private void installApk() {
        try {
            File file = new File(getSDPath(context) + apkName);
            // A missing file ends installation silently.
            if (!file.exists()) {
                return;
            }
            // An archive whose signatures differ from the installed app's is deleted and never
            // offered for installation.
            if (!isSignedLikeInstalledApp(file)) {
                file.delete();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                uri = FileProvider.getUriForFile(getContext(), "com.solrorel.shq.fileprovider", file);//通过FileProvider创建一个content类型的Uri
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            } else {
                uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // setFlags replaces the flags rather than adding to them, so each branch sets only
                // its own flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both signature arrays are turned into sets, so order and duplicates are ignored. An empty or
     * missing signature list on either side yields false.
     */
    private boolean isSignedLikeInstalledApp(File file) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (installed.signatures == null || installed.signatures.length == 0) {
            return false;
        }
        return new HashSet<Signature>(Arrays.asList(archive.signatures))
                .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
    }


}
