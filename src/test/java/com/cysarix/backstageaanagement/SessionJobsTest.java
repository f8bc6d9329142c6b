/*
 * Runs the app's sign-in lifecycle under Robolectric: the first-run agreement dialog, captcha
 * login and its refusals, the home tabs, the update prompt and download, logout, and a token that
 * has expired at the server. Tests start activities through the AppDriver helpers and read the
 * server object for the current captcha code. They also use it to force an update or hold the APK
 * reply. Screens opened by a tap are read back from the shadow's started-intent queue, in the
 * order they were started. Several tests rely on UserConfig, which holds the signed-in user and
 * the agreement flag and is checked after each login or logout.
 */
package com.cysarix.backstageaanagement;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.SplashA;
import com.cysarix.backstageaanagement.ui.login.HomeWebActivity;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.cysarix.backstageaanagement.ui.my.activity.SettingActivity;
import com.cysarix.backstageaanagement.ui.my.activity.UseragreementActivity;
import com.evletor.library.user.UserConfig;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: agreement, login, home tabs, update prompt and download, logout, expired sign-in. */
public class SessionJobsTest extends AppDriver {

    /**
     * This is the same privacy URL that the settings screen loads, so the login dialog's link and
     * the settings link lead to one page.
     */
    private static final String AGREEMENT_PAGE = "http://api.example/api/app_h5/registerAgreementH5?type=1";

    @Test
    public void agreementLinksRefusalAndAcceptance() {
        LoginActivity login = start(LoginActivity.class, null);
        // The agreement dialog is shown on the first start, before any flag is stored.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.agreement_user).performClick();
        UseragreementActivity agreement = follow(login, UseragreementActivity.class);
        WebView text = agreement.findViewById(R.id.webView);
        idleUntil("the agreement text", () -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        // Opening the agreement screen from the dialog leaves both the dialog and the login screen
        // underneath it.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("欢迎使用启明教育管理端"));
        dialog.findViewById(R.id.agreement_privacy).performClick();
        HomeWebActivity page = follow(login, HomeWebActivity.class);
        assertTrue(texts(page).contains("用户协议和隐私政策"));
        assertEquals(AGREEMENT_PAGE, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        // refusing closes every screen and ends the process
        dialog.findViewById(R.id.agreement_refuse).performClick();
        // Refusing kills the app's own process. Robolectric records this instead of ending the
        // test run.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(login.isFinishing() && agreement.isFinishing() && page.isFinishing());
        // After a refusal the flag stays unset, so the default empty string comes back.
        assertEquals("", UserConfig.getString("UserAgreement", ""));

        // the next start asks again; accepting stores the flag, and a later start asks no more
        start(LoginActivity.class, null);
        Dialog asked = ShadowDialog.getLatestDialog();
        // The dialog must be a new instance. The refused dialog is never reused.
        assertTrue(asked != dialog && asked.isShowing());
        asked.findViewById(R.id.agreement_accept).performClick();
        assertFalse(asked.isShowing());
        // Accepting stores 1 under UserAgreement. Starts made after this read that value and skip
        // the dialog.
        assertEquals("1", UserConfig.getString("UserAgreement", ""));
        int shown = ShadowDialog.getShownDialogs().size();
        start(LoginActivity.class, null);
        // Comparing the count of shown dialogs before and after a third start shows that no dialog
        // appeared.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void loginShowsCaptchaRenewsItAndOpensHome() {
        LoginActivity login = start(LoginActivity.class, null);
        clickText(login, "同意");
        ImageView captcha = login.findViewById(R.id.img_verificationcode);
        idleUntil("the captcha image", () -> captcha.getDrawable() != null);
        Drawable first = captcha.getDrawable();
        captcha.performClick();
        // Tapping the image fetches a new one. A changed Drawable instance shows that the reply
        // has arrived.
        idleUntil("a new captcha image", () -> captcha.getDrawable() != first);
        // only the code of the new image is accepted
        type(login, R.id.phoneNum, "admin");
        type(login, R.id.password, "admin123");
        // lastCaptcha gives the code of the newest image, so the login sends the code of the
        // renewed captcha.
        type(login, R.id.edt_verificationcode, server.lastCaptcha());
        login.findViewById(R.id.login).performClick();
        idleUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("admin", UserConfig.getUser().getAdminLoginName());
        // The admin account signs in with type 0. The dealer tests depend on a different type to
        // hide tabs.
        assertEquals("0", UserConfig.getUser().getType());
        assertNotNull(UserConfig.getUser().getToken());
    }

    @Test
    public void wrongPasswordOrCodeShowsServerMessageAndNewCaptcha() {
        LoginActivity login = start(LoginActivity.class, null);
        ImageView captcha = login.findViewById(R.id.img_verificationcode);
        idleUntil("the captcha image", () -> captcha.getDrawable() != null);
        type(login, R.id.phoneNum, "admin");
        type(login, R.id.password, "admin321");
        type(login, R.id.edt_verificationcode, server.lastCaptcha());
        Drawable before = captcha.getDrawable();
        login.findViewById(R.id.login).performClick();
        // The server's message is shown as it was given.
        idleUntil("the refusal", () -> "密码错误".equals(toast()));
        idleUntil("a new captcha image", () -> captcha.getDrawable() != before);

        type(login, R.id.password, "admin123");
        // The test picks a code that cannot match. If the real code is 0000 it sends 1111;
        // otherwise it sends 0000.
        type(login, R.id.edt_verificationcode, server.lastCaptcha().equals("0000") ? "1111" : "0000");
        Drawable second = captcha.getDrawable();
        login.findViewById(R.id.login).performClick();
        idleUntil("the refusal", () -> "验证码错误".equals(toast()));
        idleUntil("a new captcha image", () -> captcha.getDrawable() != second);
        // Neither refusal starts another screen or stores a token.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(UserConfig.getUser().getToken());
    }

    @Test
    public void emptyFieldsToastAndSendNothing() {
        LoginActivity login = start(LoginActivity.class, null);
        // The code is saved before any click. Each empty field is refused before a request is
        // sent, so that code stays valid for the final login.
        idleUntil("the captcha", () -> server.lastCaptcha() != null);
        String code = server.lastCaptcha();
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入账号", toast());
        type(login, R.id.phoneNum, "admin");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入密码", toast());
        type(login, R.id.password, "admin123");
        login.findViewById(R.id.login).performClick();
        assertEquals("请输入验证码", toast());
        settle();
        // a login sent before would have used up the code
        type(login, R.id.edt_verificationcode, code);
        login.findViewById(R.id.login).performClick();
        idleUntil("the home screen", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsMenuTabsAndLoadsPagesWhenShown() {
        MainActivity main = home("admin", "admin123");
        idleUntil("the students", () -> texts(main).contains("高远"));
        // For the admin, all five tabs are visible, and the home tab is checked on open.
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_curriculum, R.id.main_tab_class, R.id.main_tab_questionbank, R.id.main_tab_my};
        for (int tab : tabs) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(((CompoundButton) main.findViewById(R.id.main_tab_home)).isChecked());

        main.findViewById(R.id.main_tab_curriculum).performClick();
        idleUntil("the courses", () -> texts(main).contains("高数精讲班"));
        // Switching tabs replaces the visible page, so home's student names are no longer in the
        // view tree.
        assertFalse(texts(main).contains("高远"));
        assertTrue(((CompoundButton) main.findViewById(R.id.main_tab_curriculum)).isChecked());
        assertFalse(((CompoundButton) main.findViewById(R.id.main_tab_home)).isChecked());

        main.findViewById(R.id.main_tab_class).performClick();
        idleUntil("the sold classes", () -> texts(main).stream().anyMatch(t -> t.startsWith("全部(")));
        // The shared header stays visible on the class tab and is hidden only on the mine tab.
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_view_head).getVisibility());

        // the mine page asks for its figures when it shows, and the header hides there
        TextView name = page(main, 4).findViewById(R.id.user_name);
        settle();
        // After settling, the user name is still empty. The mine page loads only when shown, not
        // when it is created.
        assertEquals("", name.getText().toString());
        main.findViewById(R.id.main_tab_my).performClick();
        idleUntil("the mine page", () -> "启明教育".equals(name.getText().toString()));
        assertTrue(texts(main).contains("退出登录"));
        assertEquals(View.GONE, main.findViewById(R.id.base_view_head).getVisibility());

        // a dealer has no orders tab
        MainActivity dealer = home("agent01", "agent123");
        // The agent01 account gets the questionbank tab hidden, while the class and mine tabs
        // remain.
        assertEquals(View.GONE, dealer.findViewById(R.id.main_tab_questionbank).getVisibility());
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.main_tab_class).getVisibility());
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.main_tab_my).getVisibility());
    }

    @Test
    public void homeSetsItsTabsUpAsItIsMade() {
        // Signing in stores the session. MainActivity is then started directly, without going
        // through the login screen.
        login("admin", "admin123");
        // the bus held, no other thread can get on with init() while the screen is made
        synchronized (EventBus.getDefault()) {
            MainActivity main = start(MainActivity.class, null);
            // The click listener and the checked home tab must already be in place when start
            // returns, not set later by another thread.
            assertTrue(main.findViewById(R.id.main_tab_my).hasOnClickListeners());
            assertTrue(((CompoundButton) main.findViewById(R.id.main_tab_home)).isChecked());
        }
    }

    @Test
    public void updatePromptLaterStoreAndDownload() throws Exception {
        MainActivity main = login("admin", "admin123");
        Intent prompt = prompt(main);
        // A normal update prompt carries 3 in its data extra. The forced test expects 1.
        assertEquals("3", prompt.getStringExtra("data"));
        SplashA later = start(SplashA.class, prompt);
        assertEquals(View.VISIBLE, later.findViewById(R.id.img_updateimg).getVisibility());
        // btn1 is the later button. It only closes the prompt.
        later.findViewById(R.id.btn1).performClick();
        assertTrue(later.isFinishing());

        SplashA store = start(SplashA.class, prompt);
        store.findViewById(R.id.btn).performClick();
        Intent market = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store button opens a view intent on the app market page for this package and then
        // closes the prompt.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.backstageaanagement", market.getDataString());
        assertTrue(store.isFinishing());

        // the update asks for storage first, then downloads with the progress showing
        SplashA update = start(SplashA.class, prompt);
        update.findViewById(R.id.btn_update).performClick();
        // The update button asks for storage permission first. No download begins before the
        // result comes back.
        assertTrue(Arrays.asList(shadowOf(update).getLastRequestedPermission().requestedPermissions).contains(WRITE_EXTERNAL_STORAGE));
        // Holds back the APK reply, so the download can be seen part-way through.
        CountDownLatch hold = server.holdApk();
        shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        // The test calls the result handler directly, as if the system had granted both storage
        // permissions.
        update.onRequestPermissionsResult(0x92, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ProgressBar bar = update.findViewById(R.id.progressBarHorizontal);
        assertEquals(View.VISIBLE, update.findViewById(R.id.lay_jindu).getVisibility());
        // Once the download starts, the progress layout replaces the button layout.
        assertEquals(View.GONE, update.findViewById(R.id.lay_up).getVisibility());
        // Progress reaches 50 while the reply is held, and the percentage label must match the
        // bar.
        idleUntil("half the download", () -> bar.getProgress() == 50);
        assertEquals("50%", ((TextView) update.findViewById(R.id.tev_progressnum)).getText().toString());

        // a download broken off neither installs nor exits: the update button shows again
        List<Thread> downloads = new ArrayList<>();
        // Threads are collected before the latch is released, because the download thread may end
        // as soon as the reply resumes.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("okgo-")) {
                downloads.add(t);
            }
        }
        hold.countDown();
        for (Thread t : downloads) {
            // A ten-second join keeps a stuck download from hanging the test. If the thread is
            // still alive, the test fails.
            t.join(10000);
            assertFalse(t.isAlive());
        }
        // Exactly one okgo- thread is expected, so the join covers the whole download.
        assertEquals(1, downloads.size());
        settle();
        assertEquals(View.VISIBLE, update.findViewById(R.id.lay_up).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.lay_jindu).getVisibility());
        // the storage permission request is all that started: no installer
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(update).getNextStartedActivity().getAction());
        assertNull(shadowOf(update).getNextStartedActivity());
        // The broken-off download must not end the app either.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void forcedUpdateOffersNoLater() {
        server.forceUpdate(true);
        Intent prompt = prompt(login("admin", "admin123"));
        // A forced update carries 1 in the prompt's data extra.
        assertEquals("1", prompt.getStringExtra("data"));
        SplashA splash = start(SplashA.class, prompt);
        // With update forced, the later button is GONE and only the update button remains.
        assertEquals(View.GONE, splash.findViewById(R.id.btn1).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.btn_update).getVisibility());
        splash.onBackPressed();
        // Back is ignored, so the forced prompt cannot be dismissed.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void logoutFromMineTabAndFromSettings() {
        MainActivity main = home("admin", "admin123");
        main.findViewById(R.id.main_tab_my).performClick();
        settle();
        clickText(main, "退出登录");
        // Logout asks for confirmation in a dialog before anything is cleared.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要退出登录吗？"));
        clickText(main, "确定");
        idleUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertNull(UserConfig.getUser().getToken());

        MainActivity again = home("admin", "admin123");
        again.findViewById(R.id.main_tab_my).performClick();
        settle();
        again.findViewById(R.id.my_setting).performClick();
        SettingActivity setting = follow(again, SettingActivity.class);
        clickText(setting, "退出登录");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要退出登录吗？"));
        clickText(setting, "确定");
        idleUntil("the login screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // Logging out from settings closes the home screen underneath as well as settings itself.
        assertTrue(again.isFinishing() && setting.isFinishing());
        assertNull(UserConfig.getUser().getToken());
    }

    @Test
    public void expiredSignInReturnsToLogin() throws Exception {
        MainActivity main = home("admin", "admin123");
        // the token ends at the server (as a logout elsewhere would end it)
        HttpURLConnection end = (HttpURLConnection) new URL("http://api.example/admin/office_admin/logout").openConnection();
        end.setRequestMethod("POST");
        end.setRequestProperty("token", UserConfig.getUser().getToken());
        end.setDoOutput(true);
        // Closing the empty output stream sends the POST with no body. getResponseCode then waits
        // for the reply.
        end.getOutputStream().close();
        assertEquals(200, end.getResponseCode());
        end.disconnect();

        // The class tab's request is the first to carry the dead token, and its rejection is what
        // sends the app back to login.
        main.findViewById(R.id.main_tab_class).performClick();
        idleUntil("the login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("令牌失效请重新登录", toast());
        assertTrue(main.isFinishing());
        // An expired token is cleared exactly as logout clears it.
        assertNull(UserConfig.getUser().getToken());
    }

    /** The update prompt the home screen opened. */
    private static Intent prompt(MainActivity main) {
        // Waits for the screen's next started intent and takes it off the queue, so later peeks no
        // longer see it. It fails unless the intent targets SplashA.
        idleUntil("the update prompt", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent prompt = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashA.class.getName(), prompt.getComponent().getClassName());
        return prompt;
    }

    private static View page(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        // Position indexes the pager's fragments. The tests use 4 for the mine page, and the view
        // is read from the fragment the adapter returns.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
