/*
 * The Application class. It keeps app-wide static state such as the context, resources and
 * merchant and login fields, and sets the default pull-to-refresh header and footer at class load.
 * onCreate registers activity tracking and hands itself to StartupPageActivity as the SDK
 * listener. The heavy setup in setInitialization therefore runs only when createSdk is called.
 * HTTP clients and the map SDK are set up in every process. Crash reporting, analytics, the init
 * service and the floating chat button start only in the main process. getsqllite opens a separate
 * database file for each merchant id.
 */
package com.solrorel.shq;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.solrorel.shq.baiye.base.activity.ActivityStackManager;
import com.solrorel.shq.baiye.base.activity.BaseActivity;
import com.solrorel.shq.baiye.base.activity.BaseFragmentActivity;
import com.solrorel.shq.baiye.utils.AppScreenMgr;
import com.solrorel.shq.http.OkhttpHelper;
import com.solrorel.shq.https.OkHttpUtil;
import com.solrorel.shq.ui.InitializationSdkListener;
import com.solrorel.shq.ui.activity.StartupPageActivity;
import com.solrorel.shq.utils.LogUtils;
import com.solrorel.shq.utils.UMHelper;
import com.solrorel.shq.utils.auditorium.SQLiteOpen;
import com.solrorel.shq.utils.qimokefu.QiMoKeFuHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.Iterator;
import java.util.List;

public class AppContext extends MultiDexApplication implements InitializationSdkListener {
    private static String classify;
    /**
     * Set in onCreate; context() and getsqllite depend on it, so they return null or throw if used
     * before then.
     */
    private static Context _context;
    /**
     * Assigned only in setInitialization, so getInstance() returns null until createSdk has run.
     */
    private static Resources _resources;
    private Application application;
    private static String merid;
    public static String onAndOffDuty;
    /**
     * Replaced by a new helper on each getsqllite call.
     */
    public static SQLiteOpen sqLiteOpen;
    private static String name;
    public static int mClassifyType;
    private static String mImagerUrl;
    public static int passstateyn;
    public static int emlogin;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // White is used as the primary colour and black as the accent colour for the
                // default header.
                layout.setPrimaryColorsId(R.color.white, android.R.color.black);
                ClassicsHeader header = new ClassicsHeader(context);
                header.setSpinnerStyle(SpinnerStyle.Translate);
                header.setTextSizeTitle(12.0F);
                header.setTextSizeTime(10.0F);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    public static int getPassstateyn() {
        return passstateyn;
    }


    public static String getOnAndOffDuty() {
        return onAndOffDuty;
    }

    public static void setOnAndOffDuty(String onAndOffDuty) {
        AppContext.onAndOffDuty = onAndOffDuty;
    }

    public static void setPassstateyn(int passstateyn1) {
        passstateyn = passstateyn1;
    }

    public static void setEmlogin(int emlogin) {
        AppContext.emlogin = emlogin;
    }

    public static int getEmlogin() {
        return emlogin;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        _context = getApplicationContext();
        // ActivityStackManager tracks activities through these callbacks; the floating button
        // relies on it to find the top activity.
        registerActivityLifecycleCallbacks(ActivityStackManager.getManager());
        // No SDK is initialized here; setInitialization waits until the startup page calls
        // createSdk.
        StartupPageActivity.setInitializationSdkListener(this);
    }

    @Override
    public void createSdk() {
        LogUtils.e("----------------", "初始化sdk");
        setInitialization();
    }

    public void setInitialization() {

        // On Android N and later, installs a VM policy built from a new builder, replacing any
        // earlier one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }

        // Captured here rather than in onCreate, so it is available only after createSdk.
        _resources = this.getResources();
        OkhttpHelper.init(this);
        initOkHttp(this);
        // The map SDK is initialized before its coordinate type is set; BD09LL makes coordinates
        // given to and returned by the SDK use that system.
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // Every process of the app runs this Application. Only the one whose name equals the
        // package name gets the one-time services; a null name skips them.
        String process = getAppName(android.os.Process.myPid());
        if (process != null && process.equalsIgnoreCase(getPackageName())) {
            InitializeService.start(this);
            // The final true turns on the crash reporter's debug mode.
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
            UMHelper.init(this);
            CrashExceptionHandler.getInstance().init(this);
            showFloatWindow();
        }
    }

    public void showFloatWindow() {
        // The button is a plain ImageView; the click opens a chat from whichever activity is on
        // top when tapped.
        ImageView floatImage = new ImageView(this);
        floatImage.setImageResource(R.drawable.icon_service);
//        浮窗布局点击事件，打开聊天窗口
        floatImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity currentActivity = ActivityStackManager.getManager().peek();
                // A tap does nothing when there is no tracked activity or the top one is
                // finishing.
                if (currentActivity != null && !currentActivity.isFinishing()) {
                    QiMoKeFuHelper qimoKeFuHelper = new QiMoKeFuHelper(currentActivity, application);
                    qimoKeFuHelper.toChat();
                }
            }
        });

        // The window is 120 by 120 pixels; an X of screen width minus 120 puts its right edge at
        // the screen's right side.
        FloatWindow
                .with(_context)
                .setView(floatImage)
                .setWidth(120)
                .setHeight(120)
                .setX(AppScreenMgr.getScreenWidth(this) - 120)
                .setY(1, 0.75f)
                .setDesktopShow(false)
                .setFilter(true, BaseActivity.class, BaseFragmentActivity.class)
                .setTag("new")
                .setViewStateListener(new ViewStateListener() {
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        //系统浮窗位置更新回调
                    }

                    @Override
                    public void onShow() {
                        //系统浮窗显示回调
                    }

                    @Override
                    public void onHide() {
                        //系统浮窗隐藏回调
                    }

                    @Override
                    public void onDismiss() {
                        //系统浮窗关闭回调
                    }

                    @Override
                    public void onMoveAnimStart() {
                        //系统浮窗开始移动动画回调
                    }

                    @Override
                    public void onMoveAnimEnd() {
                        //系统浮窗结束移动动画回调
                    }

                    @Override
                    public void onBackToDesktop() {
                        //系统浮窗回到桌面回调
                    }
                })
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onSuccess() {
                        LogUtils.d("TAG", "获取权限成功");
                    }

                    @Override
                    public void onFail() {
                        LogUtils.d("TAG", "获取权限失败");
                    }
                })
                .build();
    }

    @Override
    protected void attachBaseContext(Context context) {
        // MultiDex.install must run here, before onCreate and before any class from a secondary
        // dex file is loaded.
        super.attachBaseContext(context);
        // 加上这个，再次拉取需要加载的分包
        MultiDex.install(this);
    }

    /**
     * 初始化OkHttpUtils
     */
    public void initOkHttp(Context context) {
        // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes; retries after failures are off,
        // and both logs are disabled.
        OkHttpUtil.init(context)
                .setConnectTimeout(15)//连接超时时间
                .setWriteTimeout(30)//写入超时时间
                .setReadTimeout(30)//读取超时时间
                .setMaxCacheSize(10 * 1024 * 1024)//缓存空间大小
                .setHttpLogTAG("HttpLog")//设置请求日志标识
                .setShowHttpLog(false)//是否显示请求日志
                .setShowLifecycleLog(false)//是否显示请求生命周期日志
                .setRetryOnConnectionFailure(false)//是否在请求出现异常时重新请求网络
                .setResponseEncoding("UTF-8")//全局的Response解码方法
                .setRequestEncoding("UTF-8")//全局的Request编码方法
                .build();
        LogUtils.e("BaseProvider", "OkHttp已初始化");
    }


    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public String getAppName(int pid) {
        // Scans the running processes and returns the name of the one whose pid matches; null if
        // none does.
        String processName = null;
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List processes = am.getRunningAppProcesses();
        Iterator i = processes.iterator();
        this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pid) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    /**
     * Opens or creates "<merid>.db" at schema version 1; for example, merid "1001" gives
     * "1001.db". _context must already be set by onCreate.
     */
    public static void getsqllite(String merid) {
        LogUtils.e("sqlite", "=====" + merid);
        sqLiteOpen = new SQLiteOpen(_context, merid + ".db", null, 1);
        // getWritableDatabase opens the file now, so SQLiteOpen's create or upgrade callbacks run
        // on this call, not later.
        SQLiteDatabase db = sqLiteOpen.getWritableDatabase();
        LogUtils.e("sqlite==", db.hashCode() + "seq=------" + sqLiteOpen.hashCode());

    }

    public static String getMerid() {
        return merid;
    }

    public static void setMerid(String merids) {
        merid = merids;
    }

    public static String getName() {
        return name;
    }

    public static void setName(String names) {
        name = names;
    }

    public static String getmImagerUrl() {
        return mImagerUrl;
    }

    public static void setmImagerUrl(String mImagerUrl) {
        AppContext.mImagerUrl = mImagerUrl;
    }

    /**
     * Casts the stored application context; returns null before onCreate.
     */
    public static synchronized AppContext context() {
        return (AppContext) _context;
    }

    public static Resources getInstance() {
        return _resources;
    }

    public static String getClassify() {
        return classify;
    }

    public static void setClassify(String classifys) {
        classify = classifys;
    }

    public static int getClassifyType() {
        return mClassifyType;
    }

    public static void setClassifyType(int classifys) {
        mClassifyType = classifys;
    }
}
