package com.solrorel.shq.launch;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.solrorel.shq.utils.Code;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's Robolectric session: starts the LAUNCHER activity (or {@code -Dlaunch.activity}), then
 * follows {@code -Dlaunch.steps}, separated by ';':
 * <ul>
 * <li>{@code click:<id name>} — clicks the view with that id (in the showing popup window or dialog first, else
 * in the top activity); when no view has that id, the view whose text is exactly that; {@code <id name>#<n>} is
 * the n-th such view on the screen (1-based, in layout order; a ViewPager's side pages don't count);
 * {@code @<tag>} the view with that tag;</li>
 * <li>{@code type:<id name>=<text>} — sets the text of that EditText; {@code ${sms:<mobile>}} in the text is the
 * SMS code the stand-in last sent to that mobile, {@code ${captcha}} the picture code on the screen;</li>
 * <li>{@code item:<id name>#<n>} — taps row n (1-based) of that ListView, GridView or RecyclerView;
 * {@code item:<text>} taps the row of a ListView or GridView that shows that text;</li>
 * <li>{@code tab:<n>} — selects tab n (0-based, as setCurrentTab) of the top activity's TabHost;</li>
 * <li>{@code open:<activity class>?<key>=<value>&…} — starts that activity on top, as {@code am start} with
 * extras does (int extras for numbers, string extras otherwise; {@code <key>:<s|i|l|d|z>=} gives the type);</li>
 * <li>{@code broadcast:<action>?<key>=<value>&…} — sends that intent to new instances of the app's manifest receivers;</li>
 * <li>{@code grant} — grants the manifest's permissions and answers the screens' waiting requests as allowed;</li>
 * <li>{@code geo:<lat>,<lng>} — moves the stub location's position;</li>
 * <li>{@code restart} — closes every screen and starts the launcher activity again in the same process;</li>
 * <li>{@code photo:<file>} — answers the waiting album or camera request with that image file;</li>
 * <li>{@code conflict} — the IM stand-in reports that the account logged in on another device;</li>
 * <li>{@code standin:<path>?<query>} — calls a debug route of the stand-in (its server side: e.g. a new app version);</li>
 * <li>{@code marker:<n>} — a finger on the n-th marker of the shown map (listed in the view tree, in the order added);</li>
 * <li>{@code tap:<id name>} or {@code tap:<id name>@<fx>,<fy>} — a finger's tap at the view's centre or at that point
 * (fractions of its width and height);</li>
 * <li>{@code press:<id name>} or {@code press:<id name>=<ms>} — a finger held on the view: a long press, or for ms;</li>
 * <li>{@code pull:<id name>} — a finger pulls the view down from its top, as to refresh;</li>
 * <li>{@code network:off} or {@code network:on} — the phone's network off or on;</li>
 * <li>{@code keep:<dir>} — the app's data is kept in dir across launches (each launch a cold start);</li>
 * <li>{@code back} — back key on the showing dialog, else on the top activity;</li>
 * <li>{@code wait} or {@code wait:<ms>} — lets network answers arrive (real sleep) and runs the main
 * looper, the clock moved on by as much (default 1000 ms);</li>
 * <li>{@code dialog:<positive|negative|neutral|button text>} — clicks a button of the showing dialog.</li>
 * </ul>
 * Activities the app starts are built and shown on top; then a finished one is destroyed, its result goes to the
 * one that asked for it, and the one below comes back; each gets its intent parcelled when it was started, as on
 * a device. A service the app starts is run at once (an IntentService handles its intent).
 * After each step it prints the top activity, its view tree (class, #id, "text", visibility), the toasts shown
 * and the stand-in requests, and writes
 * {@code target/launch/step-N.png} (or {@code -Dlaunch.out}).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = MicrophoneShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchSession {
    /** An extra's key with its type: "<key>:<s|i|l|d|z>". */
    private static final Pattern TYPED_KEY = Pattern.compile("(.+):([sildz])");
    private static final String LAUNCHER_ACTIVITY = "com.solrorel.shq.ui.activity.StartupPageActivity";
    private static final String REQUESTS_URL = "http://stand-in.debug/requests?from=";
    private static final String SMS_URL = "http://stand-in.debug/sms?mobile=";

    /** One started activity. */
    private static final class Screen {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Screen caller;
        int requestCode = -1;
        boolean paused;
    }

    private final List<Screen> stack = new ArrayList<>();
    private Application app;
    private File outDir;
    private int requestsSeen;
    private final List<String> toasts = new ArrayList<>();
    private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
    /** The album or camera request that went outside the app, and the screen that asked. */
    private ShadowActivity.IntentForResult pending;
    private Screen pendingCaller;

    @Test
    public void launch() throws Exception {
        app = RuntimeEnvironment.getApplication();
        keptData(true);
        // the phone's shared storage is mounted, as on a device (downloads such as the update APK go there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        outDir = new File(property("launch.out", "target/launch"));
        outDir.mkdirs();
        // the text of each toast as it is shown: utils.ToastUtils shows new texts through one Toast
        onAdd(shadowOf(app), ShadowApplication.class, "shownToasts", (Toast toast) -> {
            String text = ShadowToast.getTextOfLatestToast();
            View view = text == null && toast.getView() != null ? findAnyText(toast.getView()) : null;
            toasts.add(view == null ? text : String.valueOf(((TextView) view).getText()));
        });
        // a started activity's intent is parcelled when it is started, as on a device: the new screen holds copies
        onAdd(Shadow.extract(ShadowInstrumentation.getInstrumentation()), ShadowInstrumentation.class,
                "startedActivitiesForResults", (ShadowActivity.IntentForResult started) -> started.intent = parcelled(started.intent));
        String activity = property("launch.activity", LAUNCHER_ACTIVITY);
        start(launcher(activity), null, -1);
        settle();
        report(0, "start " + activity);

        int number = 0;
        for (String part : property("launch.steps", "").split(";")) {
            String step = part.trim();
            if (step.isEmpty()) {
                continue;
            }
            number++;
            try {
                perform(step);
            } catch (Throwable t) {
                System.out.println("step " + number + " (" + step + ") failed: " + t);
                t.printStackTrace(System.out);
            }
            settle();
            report(number, step);
        }
        keptData(false);
    }

    private Intent launcher(String activity) {
        return new Intent().setClassName(app.getPackageName(), activity).setAction(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Puts a list that tells of each element added in place of a list that a Robolectric shadow keeps. */
    private static <T> void onAdd(Object shadow, Class<?> type, String field, Consumer<T> added)
            throws ReflectiveOperationException {
        Field list = type.getDeclaredField(field);
        list.setAccessible(true);
        list.set(shadow, new ArrayList<T>() {
            @Override
            public boolean add(T element) {
                super.add(element);
                added.accept(element);
                return true;
            }
        });
    }

    /** A -D value; Maven passes "${name}" for one that is not set. */
    private static String property(String name, String fallback) {
        String value = System.getProperty(name);
        return value == null || value.trim().isEmpty() || value.startsWith("${") ? fallback : value.trim();
    }

    // ---- steps ------------------------------------------------------------------------------------

    private void perform(String step) throws Exception {
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? null : step.substring(colon + 1);
        switch (verb) {
            case "click":
                click(required(arg, step));
                break;
            case "type":
                String target = required(arg, step);
                int eq = target.indexOf('=');
                if (eq < 0) {
                    throw new IllegalArgumentException("type needs <id name>=<text>: " + step);
                }
                type(target.substring(0, eq), codes(target.substring(eq + 1)));
                break;
            case "item":
                item(required(arg, step));
                break;
            case "tap":
                tap(required(arg, step));
                break;
            case "tab":
                ((TabHost) first(top().activity.getWindow().getDecorView(), v -> v instanceof TabHost))
                        .setCurrentTab(Integer.parseInt(required(arg, step).trim()));
                break;
            case "open":
                app.startActivity(intent(required(arg, step), true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "broadcast":
                freshReceivers();
                app.sendBroadcast(intent(required(arg, step), false));
                break;
            case "grant":
                grant();
                break;
            case "geo":
                String[] at = required(arg, step).split(",");
                System.setProperty("stub.location.lat", at[0].trim());
                System.setProperty("stub.location.lng", at[1].trim());
                break;
            case "restart":
                restart();
                break;
            case "photo":
                photo(new File(required(arg, step)));
                break;
            case "conflict":
                EMClient.getInstance().loginOnAnotherDevice();
                break;
            case "standin":
                System.out.println("stand-in: " + get("http://stand-in.debug" + required(arg, step)));
                break;
            case "marker":
                marker(Integer.parseInt(required(arg, step).trim()));
                break;
            case "press":
                String[] held = required(arg, step).split("=", 2);
                touch(view(held[0]), 0.5f, 0.5f, 0, held.length < 2 ? android.view.ViewConfiguration.getLongPressTimeout() + 100
                        : Long.parseLong(held[1].trim()));
                break;
            case "pull":
                View pulled = view(required(arg, step));
                touch(pulled, 0.5f, 0.1f, 0.6f, 0);
                // a device's drawing tells a view that its animation ended (View.onAnimationEnd), and only then does a
                // SwipeRefreshLayout's spinner call its refresh listener; Robolectric's view animations end without it
                for (int i = 0; pulled instanceof ViewGroup && i < ((ViewGroup) pulled).getChildCount(); i++) {
                    View child = ((ViewGroup) pulled).getChildAt(i);
                    android.view.animation.Animation running = child.getAnimation();
                    if (running != null) {
                        shadowOf(getMainLooper()).idleFor(running.getStartOffset() + running.getDuration() + 16, TimeUnit.MILLISECONDS);
                        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
                        ended.setAccessible(true);
                        ended.invoke(child);
                    }
                }
                break;
            case "network":
                network(!"off".equals(required(arg, step).trim()));
                break;
            case "keep":
                break; // the data is put in place before the start and stored after the last step (keptData)
            case "back":
                back();
                break;
            case "wait":
                waitFor(arg == null || arg.isEmpty() ? 1000 : Long.parseLong(arg.trim()));
                break;
            case "dialog":
                dialog(required(arg, step));
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step + " (click:, type:, back, wait, dialog:, item:, tab:,"
                        + " open:, broadcast:, grant, geo:, restart, photo:, conflict, standin:, marker:, tap:, press:, pull:, network:, keep:)");
        }
    }

    private static String required(String arg, String step) {
        if (arg == null || arg.isEmpty()) {
            throw new IllegalArgumentException("step needs an argument: " + step);
        }
        return arg;
    }

    private void click(String name) {
        View view = view(name);
        View target = view;
        while (!target.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() || target.hasOnClickListeners() ? target : view).performClick();
    }

    private void type(String name, String text) {
        View view = find(name);
        if (!(view instanceof TextView)) {
            throw new IllegalStateException("no text field with id '" + name + "'");
        }
        view.requestFocus();
        ((TextView) view).setText(text);
        if (view instanceof EditText) {
            ((EditText) view).setSelection(((EditText) view).length());
        }
    }

    private void back() {
        Dialog dialog = showingDialog();
        PopupWindow popup = showingPopup();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (popup != null && popup.isFocusable()) {
            popup.dismiss();   // a focusable popup window takes the key, as on a device
        } else if (top() != null) {
            top().activity.onBackPressed();
        }
    }

    private void waitFor(long millis) throws InterruptedException {
        long slice = 250;
        for (long done = 0; done < millis; done += slice) {
            long step = Math.min(slice, millis - done);
            Thread.sleep(step);
            shadowOf(getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS);
            pump();
        }
    }

    private void dialog(String button) throws Exception {
        Dialog dialog = showingDialog();
        if (dialog == null) {
            throw new IllegalStateException("no dialog is showing");
        }
        int which = "positive".equalsIgnoreCase(button) ? -1 : "negative".equalsIgnoreCase(button) ? -2
                : "neutral".equalsIgnoreCase(button) ? -3 : 0;
        if (which != 0) {
            // android.app.AlertDialog and the support AlertDialog both have getButton(int)
            Method getButton = dialog.getClass().getMethod("getButton", int.class);
            View view = (View) getButton.invoke(dialog, which);
            if (view == null || view.getVisibility() != View.VISIBLE) {
                throw new IllegalStateException("the dialog has no " + button + " button");
            }
            view.performClick();
            return;
        }
        View view = findByText(dialog.getWindow().getDecorView(), button);
        if (view == null) {
            view = findById(dialog.getWindow().getDecorView(), button);
        }
        if (view == null) {
            throw new IllegalStateException("the dialog has no button '" + button + "'");
        }
        click(view);
    }

    /** ${sms:<mobile>}: the stand-in's last SMS code for the mobile; ${captcha}: the picture code last drawn. */
    private String codes(String text) throws Exception {
        Matcher sms = Pattern.compile("\\$\\{sms:([^}]*)}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (sms.find()) {
            String code = new JSONObject(get(SMS_URL + Uri.encode(sms.group(1)))).getString("code");
            sms.appendReplacement(out, Matcher.quoteReplacement(code));
        }
        return sms.appendTail(out).toString().replace("${captcha}", Code.getInstance().getCode());
    }

    /**
     * A finger down and up at the centre of the view, for a view that reads touches rather than clicks (a rating bar);
     * "<name>@<fx>,<fy>" puts it at that point (fractions of the view's width and height).
     */
    private void tap(String spec) throws InterruptedException {
        String[] point = spec.split("@", 2);
        String[] at = point.length < 2 ? new String[]{"0.5", "0.5"} : point[1].split(",");
        touch(view(point[0]), Float.parseFloat(at[0].trim()), Float.parseFloat(at[1].trim()), 0, 0);
    }

    /** Taps row n (1-based) of the list, grid or recycler view, scrolled into view first. */
    private void item(String spec) {
        int hash = spec.lastIndexOf('#');
        View list = find(hash < 0 ? spec : spec.substring(0, hash));
        int row = hash < 0 ? 0 : Integer.parseInt(spec.substring(hash + 1).trim()) - 1;
        if (hash < 0 && tapRow(list)) {
            return;
        }
        if (list instanceof AdapterView) {
            AdapterView<?> view = (AdapterView<?>) list;
            if (row < 0 || row >= view.getCount()) {
                throw new IllegalStateException("'" + spec + "' has " + view.getCount() + " rows");
            }
            view.setSelection(row);
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            view.performItemClick(view.getChildAt(row - view.getFirstVisiblePosition()), row, view.getItemIdAtPosition(row));
        } else if (list instanceof RecyclerView) {
            RecyclerView view = (RecyclerView) list;
            view.scrollToPosition(row);
            shadowOf(getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            View child = view.getLayoutManager().findViewByPosition(row);
            if (child == null) {
                throw new IllegalStateException("row " + (row + 1) + " is not shown in '" + spec + "'");
            }
            if (child.getWidth() == 0 || child.getHeight() == 0) {
                child.performClick();
            } else {
                // a finger on the row's centre: the innermost clickable view there takes it
                float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            }
        } else {
            throw new IllegalStateException("no list, grid or recycler view '" + spec + "'");
        }
    }

    /**
     * "<class or action>?<key>=<value>&…" as an intent of the app: int extras for numbers, else strings;
     * "<key>:<s|i|l|d|z>=<value>" gives the value that type (string, int, long, double, boolean), as am start's --es … --ez.
     */
    private Intent intent(String spec, boolean activity) {
        String[] parts = spec.split("\\?", 2);
        Intent intent = activity ? new Intent().setClassName(app.getPackageName(), parts[0]) : new Intent(parts[0]);
        for (String pair : parts.length < 2 ? new String[0] : parts[1].split("&")) {
            String[] entry = pair.split("=", 2);
            String key = Uri.decode(entry[0]);
            String value = entry.length < 2 ? "" : Uri.decode(entry[1]);
            Matcher typed = TYPED_KEY.matcher(key);
            if (typed.matches()) {
                putTyped(intent, typed.group(1), typed.group(2).charAt(0), value);
                continue;
            }
            try {
                intent.putExtra(key, Integer.parseInt(value));
            } catch (NumberFormatException e) {
                intent.putExtra(key, value);
            }
        }
        return intent.setPackage(app.getPackageName());
    }

    /** Grants what the manifest asks for; a request a screen waits on is answered as allowed. */
    private void grant() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (Screen screen : new ArrayList<>(stack)) {
            ShadowActivity.PermissionsRequest request = shadowOf(screen.activity).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                screen.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        new int[request.requestedPermissions.length]);
            }
        }
    }

    /** Closes every screen and opens the launcher activity again; the process and its preferences stay. */
    private void restart() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Screen screen = stack.remove(i);
            if (!screen.activity.isDestroyed()) {
                screen.activity.finish();
                if (!screen.paused) {
                    screen.controller.pause();
                }
                screen.controller.stop().destroy();
            }
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        shadowOf(app).clearNextStartedActivities();
        start(launcher(LAUNCHER_ACTIVITY), null, -1);
    }

    /** The camera writes the image where the request asked (EXTRA_OUTPUT); the album hands back its file Uri. */
    private void photo(File image) throws IOException {
        if (pending == null || !stack.contains(pendingCaller)) {
            throw new IllegalStateException("no album or camera request is waiting");
        }
        Uri output = pending.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        if (output != null) {
            try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
                Files.copy(image.toPath(), out);
            }
        } else {
            File copy = new File(app.getExternalCacheDir(), image.getName());
            Files.copy(image.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            data = new Intent().setData(Uri.fromFile(copy));
        }
        int requestCode = pending.requestCode;
        pending = null;
        shadowOf(pendingCaller.activity).callOnActivityResult(requestCode, Activity.RESULT_OK, data);
    }

    private static void click(View view) {
        View target = view;
        while (!target.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() || target.hasOnClickListeners() ? target : view).performClick();
    }

    // ---- views ------------------------------------------------------------------------------------

    /**
     * By id name, then by text: in the showing popup window and dialog first, then in the top activity;
     * "<name>#<n>" is the n-th of them (1-based).
     */
    private View find(String name) {
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(name);
        String key = numbered.matches() ? numbered.group(1) : name;
        int index = numbered.matches() ? Integer.parseInt(numbered.group(2)) - 1 : 0;
        List<View> roots = new ArrayList<>();
        PopupWindow popup = showingPopup();
        if (popup != null) {
            roots.add(popup.getContentView().getRootView());
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        if (top() != null) {
            roots.add(top().activity.getWindow().getDecorView());
        }
        int id = id(key);
        Predicate<View> byId = key.startsWith("@") ? v -> key.substring(1).equals(v.getTag()) : v -> id != 0 && v.getId() == id;
        for (Predicate<View> match : Arrays.asList(byId, text(key))) {
            List<View> found = new ArrayList<>();
            for (View root : roots) {
                collect(root, match.and(LaunchSession::onScreen), found);
            }
            if (found.size() > index) {
                return found.get(index);
            }
        }
        return null;
    }

    private int id(String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id != 0 ? id : app.getResources().getIdentifier(name, "id", "android");
    }

    private View findById(View root, String name) {
        int id = id(name);
        return id == 0 ? null : first(root, v -> v.getId() == id);
    }

    private static View findByText(View root, String text) {
        return first(root, text(text));
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim());
    }

    /** The first shown view that matches, depth first. */
    private static View first(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        collect(root, match, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views that match, depth first (layout order). */
    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), match, found);
            }
        }
    }

    private PopupWindow showingPopup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The latest dialog, if it shows; one that a screen below the top one opened stays behind the top, as on a device. */
    private Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Context owner = dialog == null ? null : dialog.getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        boolean behind = owner instanceof Activity && top() != null && owner != top().activity;
        return dialog != null && dialog.isShowing() && !behind ? dialog : null;
    }

    // ---- activities -------------------------------------------------------------------------------

    private Screen top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    private void start(Intent intent, Screen caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
                System.out.println("(not opened, outside the app: " + intent + ")");
                if (requestCode >= 0 && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    pending = new ShadowActivity.IntentForResult(intent, requestCode);
                    pendingCaller = caller;
                }
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            System.out.println("(not opened, no activity class " + component.getClassName() + ")");
            return;
        }
        Screen below = top();
        if (below != null && !below.paused) {
            below.controller.pause();
            below.paused = true;
        }
        Screen screen = new Screen();
        screen.caller = caller;
        screen.requestCode = requestCode;
        screen.controller = Robolectric.buildActivity(type, intent);
        screen.activity = screen.controller.get();
        stack.add(screen);
        screen.controller.setup();
        if (below != null && stack.contains(below)) {
            below.controller.stop();
        }
    }

    /** Opens the activities the app started, then closes the finished ones (as a device does), until nothing changes. */
    private void pump() {
        for (int round = 0; round < 20; round++) {
            boolean changed = false;
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
                started.add(next);
            }
            shadowOf(app).clearNextStartedActivities();
            Collections.reverse(started);
            for (ShadowActivity.IntentForResult next : started) {
                start(next.intent, top(), next.requestCode);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen screen = stack.get(i);
                if (screen.activity.isFinishing() || screen.activity.isDestroyed()) {
                    close(screen);
                    changed = true;
                }
            }
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                runService(service);
                changed = true;
            }
            if (!changed) {
                return;
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /** Runs a service the app started, as a device does: an IntentService handles the intent, another gets its start. */
    private void runService(Intent intent) {
        try {
            Class<? extends Service> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (IntentService.class.isAssignableFrom(type)) {
                Robolectric.buildIntentService(type.asSubclass(IntentService.class), intent).create().handleIntent();
            } else {
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            }
        } catch (Exception e) {
            System.out.println("(service not run: " + intent + ": " + e + ")");
        }
    }

    /** The intent as a device hands it over: its extras went through a Parcel. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    private void close(Screen screen) {
        boolean wasTop = screen == top();
        int resultCode = shadowOf(screen.activity).getResultCode();
        Intent data = shadowOf(screen.activity).getResultIntent();
        stack.remove(screen);
        if (!screen.activity.isDestroyed()) {
            if (!screen.paused) {
                screen.controller.pause();
            }
            screen.controller.stop().destroy();
        }
        if (screen.caller != null && screen.requestCode >= 0 && stack.contains(screen.caller)) {
            shadowOf(screen.caller.activity).callOnActivityResult(screen.requestCode, resultCode, data);
        }
        Screen now = top();
        if (wasTop && now != null && now.paused) {
            now.controller.restart().resume();
            now.paused = false;
        }
    }

    private void settle() {
        try {
            shadowOf(getMainLooper()).idle();
            pump();
        } catch (Throwable t) {
            System.out.println("the app failed: " + t);
            t.printStackTrace(System.out);
        }
    }

    // ---- report -----------------------------------------------------------------------------------

    private void report(int number, String step) {
        System.out.println();
        System.out.println("=== step " + number + ": " + step);
        for (String toast : toasts) {
            System.out.println("toast: " + toast);
        }
        toasts.clear();
        for (String request : newRequests()) {
            System.out.println("request: " + request);
        }
        Screen top = top();
        if (top == null) {
            System.out.println("activity: (none: the app has closed)");
            return;
        }
        StringBuilder names = new StringBuilder();
        for (Screen screen : stack) {
            names.append(names.length() == 0 ? "" : " > ").append(screen.activity.getClass().getSimpleName());
        }
        System.out.println("activity: " + top.activity.getClass().getName() + "   (stack: " + names + ")");
        View decor = top.activity.getWindow().getDecorView();
        print(decor, "  ");
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView(), "  ");
        }
        PopupWindow popup = showingPopup();
        if (popup != null) {
            System.out.println("popup window:");
            print(popup.getContentView().getRootView(), "  ");
        }
        File file = new File(outDir, "step-" + number + ".png");
        try {
            screenshot(decor, dialog == null ? null : dialog.getWindow().getDecorView(), file);
            System.out.println("screenshot: " + file.getPath());
        } catch (Exception e) {
            System.out.println("screenshot failed: " + e);
        }
    }

    private static View findAnyText(View view) {
        if (view instanceof TextView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findAnyText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(idName(view));
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                line.append(" \"").append(shorten(text.toString())).append('"');
            } else if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(shorten(((EditText) view).getHint().toString())).append('"');
            }
        }
        if (view.getTag() instanceof String) {
            line.append(" @").append(view.getTag());
        }
        if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            line.append(" url=").append(((WebView) view).getUrl());     // the page it shows
        }
        int visibility = view.getVisibility();
        line.append(visibility == View.VISIBLE ? " V" : visibility == View.INVISIBLE ? " I" : " G");
        System.out.println(line);
        if (view instanceof MapView && visibility == View.VISIBLE) {
            printMarkers((MapView) view, indent + "  ");
        }
        if (visibility == View.VISIBLE && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The id's resource name; a generated id (no package part) or one no resource names, as its number. */
    private static String idName(View view) {
        if ((view.getId() >>> 24) != 0) {
            try {
                return view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                // not a resource id
            }
        }
        return String.valueOf(view.getId());
    }

    private static String shorten(String text) {
        String flat = text.replace("\n", "\\n");
        return flat.length() > 80 ? flat.substring(0, 80) + "…" : flat;
    }

    private void screenshot(View decor, View dialog, File file) throws IOException {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        int width = decor.getWidth() > 0 ? decor.getWidth() : metrics.widthPixels;
        int height = decor.getHeight() > 0 ? decor.getHeight() : metrics.heightPixels;
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            layout(decor, width, height, View.MeasureSpec.EXACTLY);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        if (dialog != null) {
            if (dialog.getWidth() == 0 || dialog.getHeight() == 0) {
                layout(dialog, width, height, View.MeasureSpec.AT_MOST);
            }
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void layout(View view, int width, int height, int mode) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    // ---- typed extras, views on screen, a new receiver a push, map markers -------------------------

    /** Puts value as the extra of that type: s string, i int, l long, d double, z boolean. */
    private static void putTyped(Intent intent, String key, char type, String value) {
        switch (type) {
            case 'i':
                intent.putExtra(key, Integer.parseInt(value));
                break;
            case 'l':
                intent.putExtra(key, Long.parseLong(value));
                break;
            case 'd':
                intent.putExtra(key, Double.parseDouble(value));
                break;
            case 'z':
                intent.putExtra(key, Boolean.parseBoolean(value));
                break;
            default:
                intent.putExtra(key, value);
        }
    }

    /** False for a view on a ViewPager page beside the shown one: it is laid out there, off the screen. */
    private static boolean onScreen(View view) {
        for (View child = view; child.getParent() instanceof View; child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            int left = child.getLeft() - parent.getScrollX();
            if (parent instanceof ViewPager && parent.getWidth() > 0 && (left >= parent.getWidth() || left + child.getWidth() <= 0)) {
                return false;
            }
        }
        return true;
    }

    /** Each push gets a new instance of the manifest's receivers, as on a device (the registered ones are replaced). */
    private void freshReceivers() throws Exception {
        Set<String> manifest = new HashSet<>();
        for (ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_RECEIVERS).receivers) {
            manifest.add(receiver.name);
        }
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            BroadcastReceiver receiver = registered.getBroadcastReceiver();
            if (manifest.contains(receiver.getClass().getName())) {
                app.unregisterReceiver(receiver);
                app.registerReceiver(receiver.getClass().newInstance(), registered.getIntentFilter(),
                        registered.broadcastPermission, registered.scheduler);
            }
        }
    }

    /** The map's shown markers, numbered as marker:<n> takes them, with their place. */
    private static void printMarkers(MapView map, String indent) {
        int n = 0;
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Marker && overlay.isVisible()) {
                LatLng at = ((Marker) overlay).getPosition();
                System.out.println(indent + "marker " + ++n + " (" + at.latitude + "," + at.longitude + ")");
            }
        }
    }

    /** A finger on the n-th shown marker (1-based, in the order added) of the top screen's map. */
    private void marker(int n) throws InterruptedException {
        MapView map = (MapView) first(top().activity.getWindow().getDecorView(), v -> v instanceof MapView && onScreen(v));
        if (map == null) {
            throw new IllegalStateException("no map is shown");
        }
        List<Marker> markers = new ArrayList<>();
        for (Overlay overlay : map.getMap().getOverlays()) {
            if (overlay instanceof Marker && overlay.isVisible()) {
                markers.add((Marker) overlay);
            }
        }
        if (n < 1 || n > markers.size()) {
            throw new IllegalStateException("the map shows " + markers.size() + " markers");
        }
        // the map's target sits at its centre; 0.6 m a pixel at zoom 18, twice as much a level less
        MapStatus status = map.getMap().getMapStatus();
        LatLng at = markers.get(n - 1).getPosition();
        double metres = 0.6 * Math.pow(2, 18 - status.zoom), earth = 6371008.8;
        float x = (float) (map.getWidth() / 2f + Math.toRadians(at.longitude - status.target.longitude)
                * earth * Math.cos(Math.toRadians(status.target.latitude)) / metres);
        float y = (float) (map.getHeight() / 2f - Math.toRadians(at.latitude - status.target.latitude) * earth / metres);
        if (x < 0 || y < 0 || x > map.getWidth() || y > map.getHeight()) {
            throw new IllegalStateException("marker " + n + " lies outside the shown map");
        }
        touch(map, x / map.getWidth(), y / map.getHeight(), 0, 0);
    }

    /** The stand-in's requests since the last report, read from its debug route. */
    private List<String> newRequests() {
        List<String> lines = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(get(REQUESTS_URL + requestsSeen));
            for (int i = 0; i < array.length(); i++) {
                lines.add(array.getString(i));
            }
            requestsSeen += array.length();
        } catch (Exception e) {
            lines.add("(stand-in request log not readable: " + e + ")");
        }
        return lines;
    }

    /** The body of a stand-in debug route. */
    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection(standIn());
        connection.setConnectTimeout(2000);
        connection.setReadTimeout(2000);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        return new String(body.toByteArray(), "UTF-8");
    }

    // ---- a finger's touches, the phone's network, the kept data ----------------------------------

    /** The view with that id name or text (see find), or an error. */
    private View view(String name) {
        View view = find(name.trim());
        if (view == null) {
            throw new IllegalStateException("no view with id or text '" + name + "'");
        }
        return view;
    }

    /** Taps, through onItemClick, the row of the list or grid that holds this view; false when no list holds it. */
    private static boolean tapRow(View view) {
        if (view == null || view instanceof AdapterView || view instanceof RecyclerView) {
            return false;
        }
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (!(row.getParent() instanceof AdapterView)) {
            return false;
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        return true;
    }

    /**
     * A finger on the view's window at (fx, fy) of its width and height, scrolled into view first: down, held for
     * hold ms (the clock moves on), moved down by dy of its height in steps, and up; the views take it as on a device.
     */
    private void touch(View view, float fx, float fy, float dy, long hold) throws InterruptedException {
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + fx * view.getWidth(), y = at[1] + fy * view.getHeight();
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        if (hold > 0) {
            waitFor(hold);
        }
        for (int i = 1; dy != 0 && i <= 10; i++) {
            shadowOf(getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            y += dy * view.getHeight() / 10;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private android.net.NetworkInfo online;
    private static int standInPort;

    /** The phone's network on or off: what ConnectivityManager tells, and whether connections reach the stand-in. */
    private void network(boolean on) {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online == null) {
            online = manager.getActiveNetworkInfo();
        }
        standIn();
        shadowOf(manager).setActiveNetworkInfo(on ? online : null);
        // no network: the app's connections go nowhere (a port on which nothing listens)
        com.solrorel.shq.server.StandInServer.useAsProxy(on ? standInPort : 1);
        app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The stand-in server, which the launcher reaches whether or not the phone has a network. */
    private static java.net.Proxy standIn() {
        if (standInPort == 0) {
            standInPort = Integer.parseInt(System.getProperty("http.proxyPort"));
        }
        return new java.net.Proxy(java.net.Proxy.Type.HTTP, new java.net.InetSocketAddress("127.0.0.1", standInPort));
    }

    /**
     * A step keep:<dir> keeps the app's data (preferences, databases, files) in dir across launches, as the phone's
     * storage: the launch starts with what an earlier one stored there, before the app reads anything, and stores
     * it back after its last step. Each launch is a new process, so the start's auto-login runs as after a reboot.
     */
    private void keptData(boolean restore) throws IOException {
        String kept = null;
        for (String part : property("launch.steps", "").split(";")) {
            kept = kept == null && part.trim().startsWith("keep:") ? part.trim().substring(5).trim() : kept;
        }
        if (kept == null) {
            return;
        }
        java.nio.file.Path data = app.getDataDir().toPath(), store = new File(kept).toPath();
        if (!restore) {
            android.app.QueuedWork.waitToFinish();
            copyTree(store, null);
            copyTree(data, store);
        } else if (Files.isDirectory(store)) {
            copyTree(store, data);
            System.out.println("app data from " + store);
        }
    }

    /** Copies the tree to target, or deletes it when target is null. */
    private static void copyTree(java.nio.file.Path from, java.nio.file.Path to) throws IOException {
        if (!Files.exists(from)) {
            return;
        }
        List<java.nio.file.Path> paths = new ArrayList<>();
        try (java.util.stream.Stream<java.nio.file.Path> walk = Files.walk(from)) {
            walk.forEach(paths::add);
        }
        if (to == null) {
            Collections.reverse(paths);
        }
        for (java.nio.file.Path path : paths) {
            if (to == null) {
                Files.delete(path);
            } else if (Files.isDirectory(path)) {
                Files.createDirectories(to.resolve(from.relativize(path).toString()));
            } else {
                Files.copy(path, to.resolve(from.relativize(path).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
