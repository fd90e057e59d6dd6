/*
 * Installs itself as the process-wide default uncaught-exception handler and turns a crash into a
 * log file. On a crash it collects app version, network type, device details and every declared
 * field of Build into a shared map. It then writes a timestamp, the map and the stack traces of
 * the throwable and its causes to a file, sleeps 3 seconds and kills the process. init must run
 * before any crash is captured, and saveException must run before writeFile because writeFile
 * reuses the timestamp stored in format.
 */
package com.solrorel.shq;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Xml;

import com.solrorel.shq.utils.FileUtil;
import com.solrorel.shq.utils.TDevice;
import com.solrorel.shq.utils.TimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlSerializer;

/**
 * 描述：该类用于捕获处理异常，在APP出现异常时进行日志记录
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Lazily created by getInstance on its first call; the same instance is then returned to every
     * caller.
     */
    private static CrashExceptionHandler handler;//单例模式
    private Context mContext;
    /**
     * Second-level timestamp set by saveException and reused by writeFile as the log file name.
     */
    private String format;
    /**
     * Name of the most recently written log file, which clearLog records in log.xml.
     */
    private String mFileName = "";

    /**
     * Never cleared, so entries persist across calls and a later call overwrites equal keys. Being
     * a HashMap, the order of lines in the log is not fixed.
     */
    private Map<String, String> mInfo = new HashMap<>();

    /**
     * Captured in init before this handler replaces it, so a crash can still be handed on.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;//系统默认的异常处理(默认情况下，系统会终止当前的异常程序)

    public static CrashExceptionHandler getInstance() {
        if (handler == null) {
            handler = new CrashExceptionHandler();
        }
        return handler;
    }

    /**
     * Keeps the application-wide context rather than the caller's; until this runs, crashes are
     * not routed here.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        //获取系统的默认异常处理器
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    //重写UncaughtExceptionHandler方法的uncaughtException，实现我们对异常的处理
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        //如果我们手动处理了异常以后，我们只要让程序自己结束就好了
        if (!handleException(e) && mDefaultHandler != null) {
            // Reached only when handleException returned false, which happens only for a null
            // throwable, and a previous handler exists.
            mDefaultHandler.uncaughtException(t, e);
        } else {
            //暂停3秒
            SystemClock.sleep(3000);
            // Every other path ends the process here, after the 3 s sleep on the crashing thread,
            // instead of delegating to the previous handler.
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    //用来处理异常
    private boolean handleException(Throwable ex) {
        // A null throwable returns false, so uncaughtException can hand it to the previous
        // handler.
        if (ex == null)
            return false;
        // Any failure while gathering or writing is printed and swallowed, and true is still
        // returned, so the process is killed rather than delegated.
        try {
            //提取设备的相关信息
            getDeviceInfo();
            //保存异常信息
            saveException(ex);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 获取应用本身及设备的相关信息
     */
    private void getDeviceInfo() {
        //获取系统提供的包管理器
        try {
            // All six app and device entries share this try: if the package lookup throws
            // NameNotFoundException, none of them is added, but the Build reflection below still
            // runs.
            PackageManager pm = mContext.getPackageManager();
            //根据报名获取包的相关信息
            PackageInfo packageInfo = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            //获取当前app的版本号
            String versionCode = packageInfo.versionCode + "";
            //获取当前app的版本信息
            String versionName = packageInfo.versionName;
            String networkType = getNetworkType();
            String deviceVersion = TDevice.getSDKVersion() + "";
            String deviceFactory = TDevice.getManufacturer();
            String deviceModel = TDevice.getModel();
            mInfo.put("versionCode: ", versionCode);
            mInfo.put("versionName: ", versionName);
            mInfo.put("networkType: ", networkType);
            mInfo.put("SDKVersion(系统版本): ", deviceVersion);
            mInfo.put("manufacturer(手机厂商): ", deviceFactory);
            mInfo.put("model(设备型号): ", deviceModel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //利用反射获取当前设备的其他信息
        Field[] fields = Build.class.getDeclaredFields();
        // Each field is read with get(null) and stored under its bare name; String.valueOf turns a
        // null value into "null".
        for (Field info : fields) {
            try {
                //设置字段的访问属性
                info.setAccessible(true);
                mInfo.put(info.getName(), String.valueOf(info.get(null)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 保存异常信息日志
     *
     * @param e
     */
    private void saveException(Throwable e) throws Exception {
        // The same string heads the entry and names the file, so two crashes in the same second
        // append to one file.
        format = TimeUtil.getSecTime(System.currentTimeMillis());
        StringBuffer sb = new StringBuffer();
        sb.append("\r\n" + format + "" + "\n");
        Set<Map.Entry<String, String>> entrySet = mInfo.entrySet();
        Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
        Map.Entry<String, String> entry = null;
        while (iterator.hasNext()) {
            entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();
            // The first six keys already end in ": ", so a line reads like "versionCode: =12",
            // while Build fields read like "MODEL=…".
            sb.append(key + "=" + value + "\n");
        }
        StringWriter stringWriter = new StringWriter();
        //将捕获的异常保存到PrintWriter中
        PrintWriter printWriter = new PrintWriter(stringWriter);
        e.printStackTrace(printWriter);
        //循环输出异常的各级原因
        Throwable cause = e.getCause();
        // After the outer trace, each cause down the getCause chain is printed again as its own
        // full trace until the chain ends in null.
        while (cause != null) {
            //错误异常输出
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        //准备输出保存好的异常信息
        printWriter.flush();
        // Flushing first makes sure all buffered text has reached the StringWriter before it is
        // read.
        printWriter.close();
        //将打印的异常信息输出到字符串中
        String result = stringWriter.toString();
        //把捕获的异常信息输出到字符串中
        sb.append(result);
        //把捕获的异常信息保存到文件
        mFileName = writeFile(sb.toString());
    }

    /**
     * Writes only when FileUtil.checkSaveLocationExists() is true; otherwise nothing is saved, but
     * the file name is still returned. The path is built by plain string concatenation, so any
     * separators come from the Constants values. The stream opens in append mode.
     */
    private String writeFile(String sb) throws Exception {
        String time = format;
        String fileName = time + ".log";
        String path = "";
        if (FileUtil.checkSaveLocationExists()) {
            path = Constants.getFilePath() + Constants.DEFAULT_SAVE_CRASH_PATH + Constants.DEFAULT_SAVE_LOG_PATH;
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(path + fileName, true);
            // getBytes uses the platform default charset.
            fos.write(sb.getBytes());
            fos.flush();
            fos.close();
        }
        return fileName;
    }

    /**
     * Any value that is not one of the five listed, including null, is reported as "NETWORK_WiFi".
     */
    private String getNetworkType() {
        TDevice.NetworkType type = TDevice.getNetworkType();
        if (TDevice.NetworkType.NETWORK_2G == type) {
            return "NETWORK_2G";
        } else if (TDevice.NetworkType.NETWORK_3G == type) {
            return "NETWORK_3G";
        } else if (TDevice.NetworkType.NETWORK_4G == type) {
            return "NETWORK_4G";
        } else if (TDevice.NetworkType.NETWORK_NO == type) {
            return "NETWORK_NO";
        } else if (TDevice.NetworkType.NETWORK_UNKNOWN == type) {
            return "NETWORK_UNKNOWN";
        } else {
            return "NETWORK_WiFi";
        }
    }

    /**
     * Overwrites log.xml in the crash directory with a single <mlog><log>name</log></mlog>
     * document holding mFileName, creating the directory first if needed; an IOException is
     * printed and ignored.
     */
    private void clearLog() {

        XmlSerializer xre = Xml.newSerializer();
        String path = Constants.getFilePath() + Constants.DEFAULT_SAVE_CRASH_PATH;

        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // dir is turned into a string with File.toString, then "/log.xml" is appended.
        String late = dir + "/log.xml";
        try {
            xre.setOutput(new FileOutputStream(late), "utf-8");
            xre.startDocument("utf-8", true);
            xre.startTag(null, "mlog");
            xre.startTag(null, "log");
            xre.text(mFileName);
            xre.endTag(null, "log");
            xre.endTag(null, "mlog");
            xre.endDocument();
            xre.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
