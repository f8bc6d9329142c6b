/*
 * Robolectric tests that drive the management screens opened from the "我的" tab: staff accounts,
 * dealers and their balances, per-dealer course fees, dealers' sold classes, and a signed-in
 * dealer's own records. Each test signs in through the inherited driver, taps visible texts,
 * follows or starts the activity that a tap launched, and waits with idleUntil for the test
 * server's replies before checking row texts and toasts. The static helpers here read views by
 * text, gather list rows across scrolling, fill a dialog's input and pick rows in picker screens.
 * Expected values come from the server's seeded rows, so a test depends on that data and on its
 * own earlier steps.
 */
package com.cysarix.backstageaanagement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.my.activity.AccountManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.AddAgentManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.AddUserActivity;
import com.cysarix.backstageaanagement.ui.my.activity.AgentManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.DLSYSBXActivity;
import com.cysarix.backstageaanagement.ui.my.activity.DetailedActivity;
import com.cysarix.backstageaanagement.ui.my.activity.JGDLSManagementActivity;
import com.cysarix.backstageaanagement.ui.my.activity.KCDIFYActivity;
import com.cysarix.backstageaanagement.ui.my.activity.SearchDLSYSBXActivity;
import com.cysarix.backstageaanagement.ui.my.activity.Search_KCDIFYActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SelectCatalogueActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The office's management jobs of the mine tab (issue 10, jobs 5-9) and the dealer's own records.
 */
public class DealerManagementJobsTest extends AppDriver {

    /** Opens 机构代理商管理 from the mine tab of the signed-in office account. */
    JGDLSManagementActivity dealerMenu(String account, String password) {
        // Signs in, then opens the "我的" tab before tapping the menu entry, because the entry is
        // only on that tab; the returned screen is followed from main, so each dealer test starts
        // from this same menu.
        MainActivity main = home(account, password);
        clickText(main, "我的");
        tap(main, "机构代理商管理");
        return follow(main, JGDLSManagementActivity.class);
    }

    /**
     * Searches the activity's whole decor view, so a text in the header, the tabs or any row
     * counts. Dialogs have their own window, so the tests read dialog texts from ShadowDialog's
     * window instead of using this.
     */
    static boolean shows(Activity activity, String text) {
        return byText(activity.getWindow().getDecorView(), text) != null;
    }

    /**
     * Returns only the texts of the row that holds the given text, so a check binds a value to one
     * entry: for example, 5000.00 must sit in 张三代理's row and not just appear somewhere in the
     * list.
     */
    static List<String> rowTexts(Activity activity, String text) {
        return texts(row(activity, text));
    }

    /** The texts of all rows of the list, scrolled through from top to bottom (and back to the top). */
    static List<String> listTexts(Activity activity) {
        // Starting y at -1 makes the first pass run whatever the scroll position is. Each pass
        // records the scroll, collects the texts now bound, and scrolls by half the height so that
        // views overlap and no row is skipped; with a height of 800 that is 400 per pass. The pass
        // then idles the looper so new rows bind. The loop stops once a pass starts at the same
        // scroll it ended on. Overlap can repeat texts, so callers only test for membership.
        View list = activity.findViewById(R.id.my_recyclerView);
        List<String> out = new ArrayList<>();
        for (int y = -1; y != list.getScrollY(); ) {
            y = list.getScrollY();
            out.addAll(texts(list));
            list.scrollBy(0, list.getHeight() / 2);
            shadowOf(getMainLooper()).idle();
        }
        // Returns the list to the top and idles, so later lookups and taps by text see the first
        // rows again instead of wherever the scan stopped.
        list.scrollTo(0, 0);
        shadowOf(getMainLooper()).idle();
        return out;
    }

    /** Types into the input of the dialog on top and confirms. */
    static void confirmDialog(Activity activity, String input) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.text_content)).setText(input);
        // The input is set before 确定 is pressed, so the confirm step sees it. Passing "" or " " is
        // how the tests reach the empty-value toasts, because a blank amount is refused like an
        // empty one.
        clickText(activity, "确定");
    }

    /** Picks the row with the text in the picker that the activity started. */
    static <T extends Activity> void pick(Activity from, Class<T> picker, String... rows) {
        // The texts are picked in the given order, so several texts walk down levels: "学历教育"
        // first, then its child "专升本".
        T screen = follow(from, picker);
        // the category picker opens on the first level's children; a tap before they come would race them
        View second = screen.findViewById(R.id.recy_two);
        // findViewById gives null when the picker's layout has no recy_two, and such pickers skip
        // this wait.
        if (second != null) {
            idleUntil("the second level", () -> !texts(second).isEmpty());
        }
        // Each text is awaited before its tap because rows come back asynchronously, and a tap on
        // an earlier level is what makes the next level's rows appear.
        for (String text : rows) {
            idleUntil(text, () -> shows(screen, text));
            tap(screen, text);
        }
    }


    /** Fails the list's refresh and then its next page, which the footer retries up to the list's end. */
    void failRefreshAndPage(Activity activity, String call) {
        // The order matters. First the named call fails on a pull, then a page load of the same
        // call fails and is retried. Last, the list is scrolled until the footer reads 没有更多数据了,
        // which only happens once the retried and remaining pages have loaded.
        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_view);
        pullFails(swipe, call);
        View list = activity.findViewById(R.id.my_recyclerView);
        pageFailsAndIsRetried(list, call);
        scrollUntil("the list's end", list, () -> byText(list, "没有更多数据了") != null);
    }

    @Test
    public void staffAccountsAreListedAddedEditedAndDeleted() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        tap(main, "账户管理");
        AccountManagementActivity accounts = follow(main, AccountManagementActivity.class);
        idleUntil("the accounts", () -> shows(accounts, "王老师"));
        // Role names are checked inside each person's row, so a swapped role between 王老师 and 赵老师
        // would fail.
        assertTrue(rowTexts(accounts, "王老师").contains("管理员"));
        assertTrue(rowTexts(accounts, "赵老师").contains("教务"));

        clickText(accounts, "添加用户");
        AddUserActivity add = follow(accounts, AddUserActivity.class);
        type(add, R.id.edi_username, "钱老师");
        type(add, R.id.edi_userphone, "13900000009");
        type(add, R.id.edi_useraccount, "qian");
        type(add, R.id.edi_userpassword, "qian123");
        // The role field is not typed into; a click opens a picker, and the chosen row fills it.
        add.findViewById(R.id.edi_rolejurisdiction).performClick();
        pick(add, SelectCatalogueActivity.class, "教务");
        clickText(add, "确定");
        // The add screen finishes only on success, so waiting for isFinishing is the signal that
        // the save went through before the toast is read.
        idleUntil("the account saved", add::isFinishing);
        assertEquals("注册成功", toast());
        // The list is pulled to refresh so that the saved account appears.
        pullDown(accounts.findViewById(R.id.swipe_view));
        idleUntil("the new account", () -> shows(accounts, "钱老师"));
        assertTrue(rowTexts(accounts, "钱老师").contains("教务"));

        clickInRow(accounts, "钱老师", "编辑");
        // The edit screen is started from the intent the list actually sent, so its extras reach
        // it; the prefilled account "qian" shows that the row's data came across.
        Intent editing = shadowOf(accounts).getNextStartedActivity();
        AddUserActivity edit = start(AddUserActivity.class, editing);
        assertEquals("qian", ((EditText) edit.findViewById(R.id.edi_useraccount)).getText().toString());
        type(edit, R.id.edi_username, "钱主任");
        clickText(edit, "保存");
        idleUntil("the account saved", edit::isFinishing);
        assertEquals("保存成功", toast());
        // the list hears the edit screen's result and reloads for request 131
        shadowOf(accounts).receiveResult(editing, shadowOf(edit).getResultCode(), null);
        idleUntil("the new name", () -> shows(accounts, "钱主任"));

        clickInRow(accounts, "钱主任", "删除");
        // The delete confirmation is read from the dialog's own window, because the activity
        // window does not hold it.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要删除账户吗？"));
        clickText(accounts, "确定");
        idleUntil("the account deleted", () -> "删除成功".equals(toast()));
        assertFalse(shows(accounts, "钱主任"));
    }

    @Test
    public void accountFormToastsEachEmptyFieldInOrderAndTheServersRefusal() {
        MainActivity main = home("admin", "admin123");
        clickText(main, "我的");
        tap(main, "账户管理");
        AccountManagementActivity accounts = follow(main, AccountManagementActivity.class);
        clickText(accounts, "添加用户");
        AddUserActivity add = follow(accounts, AddUserActivity.class);
        int[] fields = {R.id.edi_username, R.id.edi_userphone, R.id.edi_useraccount, R.id.edi_userpassword};
        String[] values = {"孙老师", "13900000010", "wang", "sun123"};
        String[] toasts = {"请填写用户名称", "请填写手机号", "请填写账号", "请填写密码"};
        // Each pass presses 确定 with one more field filled, so the toasts show the check order.
        // Pass 0 has nothing filled and gets 请填写用户名称, then the name is typed; pass 3 has three
        // fields filled and gets 请填写密码.
        for (int i = 0; i < fields.length; i++) {
            clickText(add, "确定");
            assertEquals(toasts[i], toast());
            type(add, fields[i], values[i]);
        }
        clickText(add, "确定");
        // With all four texts filled, only the role is left, so it is the last local check.
        assertEquals("请选择角色权限", toast());
        add.findViewById(R.id.edi_rolejurisdiction).performClick();
        pick(add, SelectCatalogueActivity.class, "管理员");
        clickText(add, "确定");
        // "wang" is an account that already exists, so every field passes locally and only the
        // server refuses; the screen stays open so the input can be corrected.
        idleUntil("the refusal", () -> "该账号已存在".equals(toast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void dealersAreListedRechargedDeductedSyncedAddedEditedAndDeleted() {
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        tap(menu, "代理商管理");
        Intent opening = shadowOf(menu).getNextStartedActivity();
        AgentManagementActivity agents = start(AgentManagementActivity.class, opening);
        idleUntil("the dealers", () -> shows(agents, "张三代理"));
        assertTrue(rowTexts(agents, "张三代理").containsAll(asList("5000.00", "2203.00")));
        assertTrue(rowTexts(agents, "李四代理").containsAll(asList("1000.00", "201.00")));

        clickInRow(agents, "张三代理", "充值");
        confirmDialog(agents, "100.5");
        // Recharging 100.5 turns 2203.00 into 2303.50; the amount is shown with two decimals.
        idleUntil("the recharge", () -> rowTexts(agents, "张三代理").contains("2303.50"));
        assertEquals("充值成功", toast());
        clickInRow(agents, "张三代理", "扣减");
        confirmDialog(agents, " ");
        // A lone space is refused as an empty amount, and nothing is sent.
        assertEquals("金额不能为空", toast());
        clickInRow(agents, "张三代理", "扣减");
        confirmDialog(agents, "300");
        idleUntil("the deduction", () -> rowTexts(agents, "张三代理").contains("2003.50"));
        assertEquals("扣减成功", toast());
        // The first figure moves with both steps: 5000.00 + 100.50 − 300 = 4800.50, while the
        // second went 2203.00 → 2303.50 → 2003.50.
        assertTrue(rowTexts(agents, "张三代理").contains("4800.50"));

        clickInRow(agents, "张三代理", "明细");
        DetailedActivity records = follow(agents, DetailedActivity.class);
        // The detail screen lists the new 100.50 recharge beside the seeded 3000.00 record.
        idleUntil("the new records", () -> shows(records, "+ 100.50") && shows(records, "+ 3000.00"));

        clickInRow(agents, "李四代理", "同步");
        idleUntil("the sync", () -> "同步完成".equals(toast()));

        clickText(agents, "新增代理商");
        Intent adding = shadowOf(agents).getNextStartedActivity();
        AddUserActivity add = start(AddUserActivity.class, adding);
        type(add, R.id.edi_username, "赵六代理");
        type(add, R.id.edi_userphone, "13700000026");
        type(add, R.id.edi_useraccount, "agent06");
        type(add, R.id.edi_userpassword, "agent123");
        add.findViewById(R.id.edi_rolejurisdiction).performClick();
        pick(add, SelectCatalogueActivity.class, "代理商");
        clickText(add, "确定");
        idleUntil("the dealer saved", add::isFinishing);
        // The result is delivered as RESULT_CANCELED, yet the new dealer must still show, so the
        // reload does not depend on a success code.
        shadowOf(agents).receiveResult(adding, Activity.RESULT_CANCELED, null);
        idleUntil("the new dealer", () -> shows(agents, "赵六代理"));
        // A new dealer starts with a balance of 0.00 and shows its role in the row.
        assertTrue(rowTexts(agents, "赵六代理").containsAll(asList("0.00", "代理商")));

        clickInRow(agents, "赵六代理", "编辑");
        Intent editing = shadowOf(agents).getNextStartedActivity();
        AddUserActivity edit = start(AddUserActivity.class, editing);
        type(edit, R.id.edi_userphone, "13700000027");
        clickText(edit, "保存");
        idleUntil("the dealer saved", edit::isFinishing);
        shadowOf(agents).receiveResult(editing, Activity.RESULT_CANCELED, null);
        idleUntil("the new phone", () -> rowTexts(agents, "赵六代理").contains("13700000027"));

        clickInRow(agents, "赵六代理", "删除");
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定要删除此代理商吗？"));
        clickText(agents, "确定");
        idleUntil("the dealer deleted", () -> "删除成功".equals(toast()));
        assertFalse(shows(agents, "赵六代理"));
    }

    @Test
    public void anAccountWithoutDealerRightsGetsNoAddButtonAndNoSearch() {
        JGDLSManagementActivity menu = dealerMenu("zhao", "zhao123");
        tap(menu, "代理商管理");
        AgentManagementActivity agents = follow(menu, AgentManagementActivity.class);
        // For an account without dealer rights, the add button tev_save ends up GONE and no dealer
        // rows load; that is the sign the refusal has arrived.
        idleUntil("the refusal", () -> agents.findViewById(R.id.tev_save).getVisibility() == View.GONE);
        assertFalse(shows(agents, "张三代理"));

        tap(menu, "课程代理费用");
        KCDIFYActivity fees = follow(menu, KCDIFYActivity.class);
        // Waiting for the loading dialog to close ensures the dealer lookup has answered before
        // the search is tried.
        idleUntil("the dealers' refusal", () -> !ShadowDialog.getLatestDialog().isShowing());
        tap(fees, "搜索班型");
        assertEquals("暂无权限", toast());
        // The refused search starts no activity, so nothing is queued.
        assertNull(shadowOf(fees).getNextStartedActivity());
    }

    @Test
    public void theSignedInDealerSeesItsRechargeAndRefundRecords() {
        MainActivity main = home("agent01", "agent123");
        clickText(main, "我的");
        tap(main, "账户明细");
        DetailedActivity records = follow(main, DetailedActivity.class);
        idleUntil("the recharges", () -> shows(records, "+ 2000.00"));
        assertTrue(shows(records, "+ 3000.00"));
        // Switching to 退款明细 replaces the recharge rows, as the missing "+ 2000.00" shows; each
        // refund row carries course, amount and rate.
        clickText(records, "退款明细");
        idleUntil("the refunds", () -> shows(records, "马超"));
        assertTrue(rowTexts(records, "马超").containsAll(asList("自考语文全程班", "599.00", "8%")));
        assertFalse(shows(records, "+ 2000.00"));
    }

    @Test
    public void courseFeesArePricedPerDealerAndCategoryRowByRowAndInBatch() {
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        tap(menu, "课程代理费用");
        KCDIFYActivity fees = follow(menu, KCDIFYActivity.class);
        // The first dealer in the header, 李四代理, is loaded by default along with its courses.
        idleUntil("the first dealer's courses", () -> shows(fees, "李四代理") && shows(fees, "1799.10"));

        tap(fees, "李四代理");
        pick(fees, SelectCatalogueActivity.class, "张三代理");
        // listTexts is used because the course may sit below the visible rows.
        idleUntil("the dealer's courses", () -> listTexts(fees).contains("初级会计直播班"));
        tap(fees, "全部类目");
        pick(fees, SearchCategoryActivity.class, "学历教育", "专升本");
        // The category filter is known to have applied once a course outside 专升本 is gone.
        idleUntil("the category's courses", () -> !listTexts(fees).contains("初级会计直播班"));
        assertTrue(listTexts(fees).containsAll(asList("专升本", "高数精讲班", "英语冲刺班")));

        clickInRow(fees, "高数精讲班", "设置价格");
        confirmDialog(fees, "");
        assertEquals("价格不能为空", toast());
        clickInRow(fees, "高数精讲班", "设置价格");
        confirmDialog(fees, "888");
        idleUntil("the row's price", () -> rowTexts(fees, "高数精讲班").contains("888.00"));
        clickInRow(fees, "英语冲刺班", "设置折扣");
        confirmDialog(fees, "");
        assertEquals("折扣不能为空", toast());
        clickInRow(fees, "英语冲刺班", "设置折扣");
        confirmDialog(fees, "8");
        // The discount is the input over ten applied to a base price: 1599.00 × 0.8 = 1279.20. It
        // does not act on the price set just before, as 高数精讲班's 888.00 shows.
        idleUntil("the row's discount", () -> rowTexts(fees, "英语冲刺班").contains("1279.20"));

        clickText(fees, "批量设置");
        clickText(fees, "全选");
        // 全选 ticks both rows of the filtered list, so the count is 2.
        assertTrue(shows(fees, "已选 2个课程"));
        clickText(fees, "批量设置价格");
        // The batch dialog names the chosen category path, so the batch applies to it.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(asList("批量设置价格", "学历教育", "专升本")));
        confirmDialog(fees, "666");
        idleUntil("the batch price", () -> rowTexts(fees, "高数精讲班").contains("666.00")
                && rowTexts(fees, "英语冲刺班").contains("666.00"));
        clickText(fees, "批量设置折扣");
        confirmDialog(fees, "9");
        // After a batch price of 666 the discount still works from the base prices: 1999.00 × 0.9
        // = 1799.10 and 1599.00 × 0.9 = 1439.10.
        idleUntil("the batch discount", () -> rowTexts(fees, "高数精讲班").contains("1799.10")
                && rowTexts(fees, "英语冲刺班").contains("1439.10"));
    }

    @Test
    public void searchedCourseFeesGetTheBatchPriceOfTheTickedRows() {
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        tap(menu, "课程代理费用");
        KCDIFYActivity fees = follow(menu, KCDIFYActivity.class);
        idleUntil("the first dealer", () -> shows(fees, "李四代理"));
        tap(fees, "搜索班型");
        Search_KCDIFYActivity search = follow(fees, Search_KCDIFYActivity.class);
        // The search screen carries over the dealer chosen on the fee screen.
        assertTrue(shows(search, "李四代理"));
        clickText(search, "搜索");
        // An empty search is refused before any request.
        assertEquals("请输入班型名称后进行搜索", toast());
        type(search, R.id.edi_hint, "班");
        clickText(search, "搜索");
        idleUntil("the found courses", () -> shows(search, "高数精讲班") && shows(search, "英语冲刺班"));

        clickText(search, "批量设置");
        row(search, "英语冲刺班").findViewById(R.id.img_select).performClick();
        // The tick is made on the row's own image, and settle lets the count text update before it
        // is read.
        settle();
        assertTrue(shows(search, "已选 1个课程"));
        clickText(search, "批量设置价格");
        confirmDialog(search, "555");
        idleUntil("the batch price", () -> rowTexts(search, "英语冲刺班").contains("555.00"));
        assertEquals("设置成功", toast());
        // Only the ticked row gets the batch price, and the other keeps its 1799.10; the search
        // screen stays open afterwards.
        assertTrue(rowTexts(search, "高数精讲班").contains("1799.10"));
        assertFalse(search.isFinishing());
    }

    @Test
    public void dealersSoldClassesAreListedByDealerCategoryAndRefundState() {
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        tap(menu, "代理商已售班型");
        DLSYSBXActivity sold = follow(menu, DLSYSBXActivity.class);
        // The tab label counts the dealer's classes, so 全部(1) belongs to the default dealer.
        idleUntil("the first dealer's classes", () -> shows(sold, "全部(1)") && shows(sold, "高远"));

        tap(sold, "李四代理");
        pick(sold, SelectCatalogueActivity.class, "张三代理");
        idleUntil("the dealer's classes", () -> shows(sold, "全部(3)"));
        assertTrue(listTexts(sold).containsAll(asList("马超", "林峰", "许晴")) && !listTexts(sold).contains("高远"));
        clickInRow(sold, "许晴", "查看驳回原因");
        // A refused refund opens a dialog with the reason, which 知道了 closes.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("学习进度已超过30%，不予退款"));
        clickText(sold, "知道了");

        clickText(sold, "申请退款中");
        // The 申请退款中 tab keeps only classes with a pending refund: 林峰 stays, while 马超 and 许晴 leave.
        idleUntil("the refund requests", () -> !listTexts(sold).contains("马超"));
        assertTrue(listTexts(sold).contains("林峰") && !listTexts(sold).contains("许晴"));

        tap(sold, "全部类目");
        pick(sold, SearchCategoryActivity.class, "职业资格", "初级会计");
        idleUntil("the category's classes", () -> shows(sold, "许晴"));
        assertTrue(listTexts(sold).contains("初级会计") && !listTexts(sold).contains("林峰"));

        tap(sold, "搜索班型");
        SearchDLSYSBXActivity search = follow(sold, SearchDLSYSBXActivity.class);
        clickText(search, "搜索");
        assertEquals("请输入要搜索的内容", toast());
        type(search, R.id.edi_hint, "班");
        clickText(search, "搜索");
        // The search covers every dealer, so its count of 4 is one class more than 张三代理's 3.
        idleUntil("the classes of all dealers", () -> shows(search, "全部(4)"));
        assertTrue(listTexts(search).containsAll(asList("张三代理", "李四代理")));
    }

    @Test
    public void repliesWithoutDataListNoRows() {
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        // emptyNext makes the next call of that name reply with no data. The screens then show
        // their empty texts, and on the fee and sold screens, which only need the dealer list, the
        // test waits for the loading dialog to close.
        server.emptyNext("findDealer");
        tap(menu, "代理商管理");
        AgentManagementActivity agents = follow(menu, AgentManagementActivity.class);
        idleUntil("no dealers", () -> shows(agents, "您还没有代理商哦～"));
        server.emptyNext("findDealer");
        tap(menu, "课程代理费用");
        follow(menu, KCDIFYActivity.class);
        idleUntil("the dealers' reply", () -> !ShadowDialog.getLatestDialog().isShowing());
        server.emptyNext("findDealer");
        tap(menu, "代理商已售班型");
        follow(menu, DLSYSBXActivity.class);
        idleUntil("the dealers' reply", () -> !ShadowDialog.getLatestDialog().isShowing());

        // The reopened screens show data again, so an emptied reply covers a single call.
        tap(menu, "课程代理费用");
        KCDIFYActivity fees = follow(menu, KCDIFYActivity.class);
        idleUntil("the courses", () -> shows(fees, "1799.10"));
        server.emptyNext("findDealerClass");
        pullDown(fees.findViewById(R.id.swipe_view));
        idleUntil("no courses", () -> shows(fees, "您还没有课程代理费用～"));
        tap(fees, "搜索班型");
        Search_KCDIFYActivity search = follow(fees, Search_KCDIFYActivity.class);
        server.emptyNext("findDealerClass");
        type(search, R.id.edi_hint, "班");
        clickText(search, "搜索");
        idleUntil("no courses found", () -> shows(search, "没有找到该班型～"));

        tap(menu, "代理商已售班型");
        DLSYSBXActivity sold = follow(menu, DLSYSBXActivity.class);
        idleUntil("the classes", () -> shows(sold, "高远"));
        server.emptyNext("findDealerSaleClass");
        pullDown(sold.findViewById(R.id.swipe_view));
        idleUntil("no classes", () -> shows(sold, "您的代理还没有已售班型～"));
        tap(sold, "搜索班型");
        SearchDLSYSBXActivity found = follow(sold, SearchDLSYSBXActivity.class);
        server.emptyNext("findDealerSaleClass");
        type(found, R.id.edi_hint, "班");
        clickText(found, "搜索");
        idleUntil("no classes found", () -> shows(found, "没有找到该班型～"));
    }

    @Test
    public void failedRefreshesStopSpinningAndFailedPagesRetryFromTheFooter() {
        // copyRows adds ten more rows to each table so that the lists need more than one page; the
        // sold search then counts 14, the 4 seeded plus 10.
        server.copyRows("accounts", "21", 10);
        server.copyRows("dealerClasses", "7011", 10);
        server.copyRows("userClasses", "5005", 10);
        JGDLSManagementActivity menu = dealerMenu("admin", "admin123");
        tap(menu, "代理商管理");
        AgentManagementActivity agents = follow(menu, AgentManagementActivity.class);
        idleUntil("the dealers", () -> shows(agents, "张三代理"));
        failRefreshAndPage(agents, "findDealer");

        tap(menu, "课程代理费用");
        KCDIFYActivity fees = follow(menu, KCDIFYActivity.class);
        idleUntil("the first dealer", () -> shows(fees, "李四代理"));
        tap(fees, "搜索班型");
        Search_KCDIFYActivity search = follow(fees, Search_KCDIFYActivity.class);
        type(search, R.id.edi_hint, "班");
        clickText(search, "搜索");
        idleUntil("the courses found", () -> shows(search, "高数精讲班"));
        failRefreshAndPage(search, "findDealerClass");

        tap(menu, "代理商已售班型");
        DLSYSBXActivity sold = follow(menu, DLSYSBXActivity.class);
        tap(sold, "搜索班型");
        SearchDLSYSBXActivity found = follow(sold, SearchDLSYSBXActivity.class);
        type(found, R.id.edi_hint, "班");
        clickText(found, "搜索");
        idleUntil("the classes found", () -> shows(found, "全部(14)"));
        failRefreshAndPage(found, "findDealerSaleClass");
    }

    @Test
    public void theDealerFormShowsThePickedRole() {
        login("admin", "admin123");
        // The dealer form is started directly with the "type" extra "1" after signing in, without
        // going through the menus.
        Intent adding = new Intent(RuntimeEnvironment.getApplication(), AddAgentManagementActivity.class).putExtra("type", "1");
        AddAgentManagementActivity add = start(AddAgentManagementActivity.class, adding);
        add.findViewById(R.id.edi_rolejurisdiction).performClick();
        pick(add, SelectCatalogueActivity.class, "代理商");
        // The picked row's text must land in the role field itself.
        assertEquals("代理商", ((TextView) add.findViewById(R.id.edi_rolejurisdiction)).getText().toString());
    }
}
