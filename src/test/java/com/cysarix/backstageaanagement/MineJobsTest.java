/*
 * Drives the signed-in app through the 我的 tab and the screens it opens, under Robolectric, using
 * helpers and the server object inherited from AppDriver. Each test signs in as either the admin
 * or the agent01 account, taps through to a screen, waits for its reply to arrive, and then checks
 * the visible text, WebView loads, toasts and started activities. Several checks compare screens
 * with each other, so a figure on the mine page must agree with a total shown on the home or class
 * tab. The failure tests first set up an empty or failed next reply for a named endpoint, then
 * open the screen that asks for it.
 */
package com.cysarix.backstageaanagement;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jpush.android.api.JPushInterface;

import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.login.HomeWebActivity;
import com.cysarix.backstageaanagement.ui.login.LoginActivity;
import com.cysarix.backstageaanagement.ui.my.activity.DetailedActivity;
import com.cysarix.backstageaanagement.ui.my.activity.FeedbackRecordActivity;
import com.cysarix.backstageaanagement.ui.my.activity.NoticeContentActivity;
import com.cysarix.backstageaanagement.ui.my.activity.NoticeListActivity;
import com.cysarix.backstageaanagement.ui.my.activity.QuestionFeedbackActivity;
import com.cysarix.backstageaanagement.ui.my.activity.SettingActivity;
import com.cysarix.backstageaanagement.ui.my.activity.UseragreementActivity;
import com.evletor.library.user.UserConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;
import java.util.Collections;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's own jobs (issue 10, jobs 1-4): dashboard, notices, settings and feedback;
 * empty and failed replies (issue 16).
 */
public class MineJobsTest extends AppDriver {

    /**
     * Reads a view's text by id. It casts to TextView, so a view of another type throws
     * ClassCastException, and an id absent from the current layout throws NullPointerException
     * rather than returning an empty string.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardShowsTheOfficesFigures() {
        MainActivity main = home("admin", "admin123");
        // The home tab's total must have arrived before it is read, or the later equality check
        // would compare against a placeholder.
        idleUntil("the student list", () -> text(main, R.id.tev_toatle).startsWith("共"));
        String students = text(main, R.id.tev_toatle);
        clickText(main, "我的");
        // An empty stunum field means the mine reply has not arrived yet, so the wait ends on the
        // first non-empty value.
        idleUntil("the office figures", () -> !text(main, R.id.tev_stunum).isEmpty());
        assertEquals("启明教育", text(main, R.id.user_name));
        assertEquals("admin", text(main, R.id.user_phone));
        // The mine page shows the bare count while the home list wraps it. For example, if
        // tev_stunum reads 12, the home header must read 共12条.
        assertEquals(students, "共" + text(main, R.id.tev_stunum) + "条");
        assertEquals("7", text(main, R.id.tev_ordernum));
        assertEquals("2", text(main, R.id.tev_kaikenum));
        assertEquals("20000.00", text(main, R.id.tev_balance));
        assertEquals("今日有新公告", text(main, R.id.tev_noticenum));
        assertTrue(texts(main).contains("账户管理"));
        // The admin sees the account management entry and not the account detail entry. The dealer
        // test checks the reverse.
        assertFalse(texts(main).contains("账户明细"));
    }

    @Test
    public void dashboardShowsTheDealersFigures() {
        MainActivity dealer = home("agent01", "agent123");
        idleUntil("the dealer's students", () -> text(dealer, R.id.tev_toatle).startsWith("共"));
        String own = text(dealer, R.id.tev_toatle);
        clickText(dealer, "授课班级");
        // The class tab's header is the only text starting with 全部(, so the first match is taken
        // as the count of sold classes.
        idleUntil("the sold classes", () -> texts(dealer).stream().anyMatch(t -> t.startsWith("全部(")));
        String sold = texts(dealer).stream().filter(t -> t.startsWith("全部(")).findFirst().get();
        clickText(dealer, "我的");
        idleUntil("the dealer figures", () -> !text(dealer, R.id.tev_dlusernum).isEmpty());
        assertEquals("张三代理", text(dealer, R.id.user_name));
        assertEquals("agent01", text(dealer, R.id.user_phone));
        assertEquals(own, "共" + text(dealer, R.id.tev_dlusernum) + "条");
        // If tev_dlysbxs reads 5, the class tab header must read 全部(5).
        assertEquals(sold, "全部(" + text(dealer, R.id.tev_dlysbxs) + ")");
        assertEquals("3", text(dealer, R.id.tev_dakcxys));
        assertEquals("2203.00", text(dealer, R.id.tev_dlzhye));
        assertTrue(texts(dealer).contains("账户明细"));
        assertFalse(texts(dealer).contains("账户管理"));
    }

    @Test
    public void noticesPageByTenMarkTheImportantOnesAndOpenTheirContent() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        tap(main, "公告");
        NoticeListActivity list = follow(main, NoticeListActivity.class);
        idleUntil("the notices", () -> byText(list.getWindow().getDecorView(), "系统升级通知") != null);
        // Rows are found by their title text. The important tag has to sit inside the same row,
        // not merely somewhere on the screen.
        assertTrue(texts(row(list, "退款规则调整")).contains("重要"));
        assertFalse(texts(row(list, "系统升级通知")).contains("重要"));

        row(list, "系统升级通知").performClick();
        NoticeContentActivity notice = follow(list, NoticeContentActivity.class);
        assertEquals("系统升级通知", text(notice, R.id.tev_title));
        // An ordinary notice hides the important badge entirely with GONE, so it takes up no
        // space.
        assertEquals(View.GONE, notice.findViewById(R.id.img_important).getVisibility());
        WebView body = notice.findViewById(R.id.lay_webexplanation);
        // The body is given to loadDataWithBaseURL as an HTML string instead of a URL, so the
        // check reads the data Robolectric's shadow recorded.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("系统升级，期间暂停开课"));

        // the twelfth notice comes with the second page, asked for when the list's end shows
        View rows = list.findViewById(R.id.my_recyclerView);
        // Scrolling is done on the list activity, which stays alive under the content screen. The
        // target notice exists only on the second page, so finding it proves that paging ran.
        scrollUntil("the second page", rows, () -> byText(list.getWindow().getDecorView(), "账号安全提醒") != null);
    }

    @Test
    public void settingsShowTheVersionThePoliciesFeedbackAndLogOut() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        tap(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        assertEquals("1.0", text(setting, R.id.tev_versionname));

        clickText(setting, "隐私政策");
        HomeWebActivity web = follow(setting, HomeWebActivity.class);
        assertTrue(texts(web).contains("隐私政策"));
        // The settings privacy link loads the same remote page, type=1, that the login dialog's
        // privacy link opens.
        assertEquals("http://api.example/api/app_h5/registerAgreementH5?type=1",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        clickText(setting, "用户协议");
        UseragreementActivity agreement = follow(setting, UseragreementActivity.class);
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement text arrives asynchronously, so the shadow has no recorded load until the
        // reply lands.
        idleUntil("the agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h3>用户协议</h3>"));

        clickText(setting, "意见反馈");
        follow(setting, FeedbackRecordActivity.class);

        clickText(setting, "退出登录");
        clickText(setting, "确定");
        // Logout goes through a confirm dialog and then an asynchronous step, so the login screen
        // is waited for instead of being checked at once.
        idleUntil("the login screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        follow(setting, LoginActivity.class);
        assertTrue(setting.isFinishing());
        // Logging out must clear the stored token, not only change the screen.
        assertEquals(null, UserConfig.getUser().getToken());
    }

    @Test
    public void feedbackListsMyQuestionsWithAnswersAndSavesANewOne() {
        MainActivity main = home("agent01", "agent123");
        clickText(main, "我的");
        tap(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        clickText(setting, "意见反馈");
        ActivityController<FeedbackRecordActivity> records =
                Robolectric.buildActivity(FeedbackRecordActivity.class, shadowOf(setting).getNextStartedActivity()).setup();
        FeedbackRecordActivity list = records.get();
        idleUntil("my questions", () -> byText(list.getWindow().getDecorView(), "充值后多久到账") != null);
        assertTrue(texts(row(list, "充值后多久到账")).contains("充值即时到账"));
        // A question stored under another account must not appear in this dealer's list.
        assertEquals(null, byText(list.getWindow().getDecorView(), "希望增加学员导出功能"));

        clickText(list, "我要反馈");
        QuestionFeedbackActivity form = follow(list, QuestionFeedbackActivity.class);
        // The list is paused while the form is in front, as on a device. Resuming it later is what
        // brings in the new question.
        records.pause();
        pause();
        clickText(form, "提交");
        // Submitting an empty form gives a toast. Because nothing is sent, the form stays open.
        assertEquals("内容不能为空", toast());
        type(form, R.id.id_editor_detail, new String(new char[250]).replace('\0', '长'));
        // 250 characters are typed, but the counter stops at 200, so input is capped at the 200
        // shown as the limit.
        assertEquals("200/200", text(form, R.id.id_editor_detail_font_count));
        type(form, R.id.id_editor_detail, "  代理价能否按月调整 ");
        // The counter counts leading and trailing spaces too: 2 spaces, 9 characters and 1 space
        // make 12.
        assertEquals("12/200", text(form, R.id.id_editor_detail_font_count));
        pause();
        clickText(form, "提交");
        // A successful save closes the form. That is the signal that the reply has been handled.
        idleUntil("the question saved", form::isFinishing);
        assertEquals("提交成功", toast());

        records.resume();
        // After resume, the list must ask again; otherwise the newly saved question would never
        // show.
        idleUntil("the new question", () -> byText(list.getWindow().getDecorView(), "代理价能否按月调整") != null);
    }

    @Test
    public void anEmptyDashboardReplyKeepsTheFiguresAndShowsNoNewNotice() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        // Both the student figure and the notice line must be filled before the empty replies are
        // set up, so the values being kept are real ones.
        idleUntil("the figures", () -> !text(main, R.id.tev_stunum).isEmpty() && !text(main, R.id.tev_noticenum).isEmpty());
        String students = text(main, R.id.tev_stunum);
        server.emptyNext("findMine");
        server.emptyNext("findNoticeIsNew");
        // Leaving the tab and coming back makes the mine page ask again, and that request is the
        // one that gets the empty replies.
        clickText(main, "首页");
        clickText(main, "我的");
        idleUntil("no new notice", () -> text(main, R.id.tev_noticenum).isEmpty());
        // The notice line empties first, so the test lets the remaining work finish before
        // checking that an empty figures reply left the old count in place.
        settle();
        assertEquals(students, text(main, R.id.tev_stunum));
    }

    @Test
    public void emptyRepliesShowNoRecordsNoticesQuestionsOrAgreementText() {
        MainActivity main = home("agent01", "agent123");
        clickText(main, "我的");
        // The empty reply is set up before the tap, because opening the screen sends the request
        // straight away.
        server.emptyNext("findDealerRechargeRecord");
        tap(main, "账户明细");
        DetailedActivity records = follow(main, DetailedActivity.class);
        idleUntil("no recharges", () -> texts(records).contains("没有充值记录～"));
        server.emptyNext("findNoticeList");
        tap(main, "公告");
        NoticeListActivity notices = follow(main, NoticeListActivity.class);
        idleUntil("no notices", () -> texts(notices).contains("暂无公告～"));
        tap(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        server.emptyNext("findOfficeFeedback");
        clickText(setting, "意见反馈");
        FeedbackRecordActivity questions = follow(setting, FeedbackRecordActivity.class);
        idleUntil("no questions", () -> texts(questions).contains("您还没有反馈问题～"));
        server.emptyNext("text");
        clickText(setting, "用户协议");
        WebView page = follow(setting, UseragreementActivity.class).findViewById(R.id.webView);
        idleUntil("the empty agreement", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        // Even with no text, the agreement page still loads its wrapping div with the 15px font
        // style, and the div is empty.
        assertEquals("<div style=\"font-size:15px;\"></div>", shadowOf(page).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void aFailedNoticesPullStopsItsSpinnerAndAFailedPageIsRetriedByATap() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        tap(main, "公告");
        NoticeListActivity list = follow(main, NoticeListActivity.class);
        idleUntil("the notices", () -> texts(list).contains("系统升级通知"));
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_view);
        // After a first page has loaded, a failed pull-to-refresh must still end with the spinner
        // stopped.
        pullFails(swipe, "findNoticeList");
        View rows = list.findViewById(R.id.my_recyclerView);
        // A failed next page has to be recoverable. Scrolling afterwards must still reach the
        // second page's notice.
        pageFailsAndIsRetried(rows, "findNoticeList");
        scrollUntil("the second page", rows, () -> texts(list).contains("账号安全提醒"));
    }

    @Test
    public void aFailedPullOfRecordsOrFeedbackStopsItsSpinner() {
        MainActivity main = home("agent01", "agent123");
        clickText(main, "我的");
        tap(main, "账户明细");
        DetailedActivity records = follow(main, DetailedActivity.class);
        // The list must show a real record before the failed pull, so a stopped spinner cannot be
        // due to a request that never started.
        idleUntil("the recharges", () -> texts(records).contains("+ 2000.00"));
        SwipeRefreshLayout recharges = records.findViewById(R.id.swipe_rechargeview);
        pullFails(recharges, "findDealerRechargeRecord");
        tap(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        clickText(setting, "意见反馈");
        FeedbackRecordActivity list = follow(setting, FeedbackRecordActivity.class);
        idleUntil("my questions", () -> texts(list).contains("充值后多久到账"));
        SwipeRefreshLayout swipe = list.findViewById(R.id.swipe_view);
        // The feedback list has its own swipe layout, and that pull is failed separately from the
        // recharge one.
        pullFails(swipe, "findOfficeFeedback");
    }

    @Test
    @Config(shadows = MineJobsTest.PushTags.class, instrumentedPackages = "cn.jpush.android.api")
    public void settingsIsTheOpenInstanceAndItsLogoutRemovesTheCompanysPushTag() {
        MainActivity main = home("admin", "admin123");
        // The company id is read right after login, because logout clears the user.
        String company = UserConfig.getUser().getCompanyId();
        clickText(main, "我的");
        tap(main, "设置");
        SettingActivity setting = follow(main, SettingActivity.class);
        // SettingActivity keeps a static handle on its open instance. The test checks that the
        // handle points at the activity just opened.
        assertSame(setting, SettingActivity.getInstance());
        clickText(setting, "退出登录");
        clickText(setting, "确定");
        idleUntil("the login screen", () -> shadowOf(setting).peekNextStartedActivity() != null);
        // Exactly one tag is expected: the company id read at login.
        assertEquals(Collections.singleton(company), PushTags.deleted);
    }

    /** Keeps the tags that the app asks JPush to delete. */
    @Implements(JPushInterface.class)
    public static class PushTags {
        /**
         * Only the set from the most recent deleteTags call is held. Each call replaces the one
         * before, and it stays null until the app calls it.
         */
        static Set<String> deleted;

        @Implementation
        protected static void deleteTags(Context context, int sequence, Set<String> tags) {
            // The tags set is stored as given, so the assertion compares the app's own set with a
            // singleton.
            deleted = tags;
        }
    }

    /** The user takes a second, so the double-tap guard lets the next tap through. */
    static void pause() {
        // Moves the paused main looper's clock forward one second and runs every task that falls
        // due in that time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
