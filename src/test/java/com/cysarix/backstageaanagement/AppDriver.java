package com.cysarix.backstageaanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysarix.backstageaanagement.server.BackOfficeServer;
import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.SplashA;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.evletor.library.utils.AppManager;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does, against the stand-in back-office server started in-process:
 * the proxy setting points the code's hosts at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {

    protected BackOfficeServer server;

    @Before
    public void startServer() throws Exception {
        server = BackOfficeServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Screens of this test must not hear the next test's events.
        AppManager.getAppManager().finishAllActivity();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets pending work and replies settle. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null ? Robolectric.buildActivity(type) : Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }

    /** Starts the activity that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return start(type, next);
    }

    /** The texts of all shown TextViews under the view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = view instanceof EditText ? ((EditText) view).getText() : ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The first shown view under root whose text is exactly the given one. */
    public static View byText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with that text in the activity or in its latest dialog. */
    public static void clickText(Activity activity, String text) {
        View view = null;
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            view = byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        }
        if (view == null) {
            view = byText(activity.getWindow().getDecorView(), text);
        }
        if (view == null) {
            fail("no view shows \"" + text + "\" in " + texts(activity));
        }
        view.performClick();
        settle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts the launcher, accepts the agreement, signs in and returns the home screen. */
    public MainActivity login(String account, String password) {
        LoginActivity login = start(LoginActivity.class, null);
        // this screen's own captcha: an earlier screen's code would not match its uuid
        idleUntil("the captcha", () -> ((ImageView) login.findViewById(R.id.img_verificationcode)).getDrawable() != null);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            clickText(login, "同意");
        }
        settle();
        type(login, R.id.phoneNum, account);
        type(login, R.id.password, password);
        type(login, R.id.edt_verificationcode, server.lastCaptcha());
        login.findViewById(R.id.login).performClick();
        idleUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, MainActivity.class);
    }

    /** The list row (a RecyclerView child) that shows the text. */
    public static View row(Activity activity, String text) {
        View view = byText(activity.getWindow().getDecorView(), text);
        while (view != null && !(view.getParent() instanceof RecyclerView)) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("no row shows \"" + text + "\" in " + texts(activity));
        }
        return view;
    }

    /** Clicks the view showing label in the row that shows rowText. */
    public static void clickInRow(Activity activity, String rowText, String label) {
        View view = byText(row(activity, rowText), label);
        if (view == null) {
            fail("no \"" + label + "\" in the row of " + rowText);
        }
        view.performClick();
        settle();
    }

    /** Signs in and passes over the update prompt (SplashA) that the home screen starts on top. */
    public MainActivity home(String account, String password) {
        MainActivity main = login(account, password);
        idleUntil("the update prompt", () -> shadowOf(main).peekNextStartedActivity() != null);
        String next = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        if (!SplashA.class.getName().equals(next)) {
            fail("expected SplashA to start, got " + next);
        }
        // init() sets the tabs up as the screen is made; the click listeners come last
        idleUntil("the tabs", () -> main.findViewById(R.id.main_tab_my).hasOnClickListeners());
        settle();
        return main;
    }

    /** Taps the text as a finger does: the nearest view under it that takes clicks gets the click. */
    public static void tap(Activity activity, String text) {
        View view = byText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing to tap at \"" + text + "\" in " + texts(activity));
        }
        view.performClick();
        settle();
    }

    /** Pulls the list down from its top, as a finger does to refresh. */
    public static void pullDown(View swipe) {
        ((ViewGroup) swipe).getChildAt(0).scrollTo(0, 0);
        shadowOf(getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = swipe.getWidth() / 2f;
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60},
                {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], x, step[1], 0);
            swipe.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    /** Answers the call's next request with a failure, pulls the list down and waits for its spinner to stop. */
    protected void pullFails(SwipeRefreshLayout swipe, String call) {
        server.failNext(call);
        pullDown(swipe);
        idleUntil("the spinner after a failed " + call, () -> !swipe.isRefreshing());
    }

    /** Answers the call's next request with a failure, scrolls to the list's footer until it offers that page again, and taps it. */
    protected void pageFailsAndIsRetried(View list, String call) {
        server.failNext(call);
        scrollUntil("the failed page", list, () -> byText(list, "加载失败，请点我重试") != null);
        byText(list, "加载失败，请点我重试").performClick();
    }

    /** Scrolls down to the list's end (where the footer asks for the next page) until the condition holds. */
    public static void scrollUntil(String what, View list, BooleanSupplier done) {
        idleUntil(what, () -> {
            list.scrollTo(0, 1 << 20);
            laidOut();
            return done.getAsBoolean();
        });
    }

    /** Lets 100 ms of the main looper's clock pass (a list checks its load-more footer 50 ms after a page). */
    public static void laidOut() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
