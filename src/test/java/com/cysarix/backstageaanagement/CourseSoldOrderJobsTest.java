/*
 * Robolectric tests that sign in through AppDriver and drive the home screen's courses,
 * classes-sold and orders tabs, their search screens and the category picker against the
 * in-process back-office server. Each test seeds or breaks the server's next replies with
 * copyRows, failNext or emptyNext, then taps the UI and waits with idleUntil for a toast, a tab
 * count or a row before it asserts. The private helpers share the main field set by tab or login.
 * They depend on one order: page 1 loads, then the list's footer asks for page 2, and nextPageCame
 * waits for that before anything reloads.
 */
package com.cysarix.backstageaanagement;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.classsold.activity.SearchClassSoldActivity;
import com.cysarix.backstageaanagement.ui.curriculum.activity.SearchCategoryActivity;
import com.cysarix.backstageaanagement.ui.order.activity.SearchOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the courses, classes-sold and orders tabs, driven from login. */
public class CourseSoldOrderJobsTest extends AppDriver {

    /**
     * Set by tab or by a test's own login call; page(), pickCategory and the dialog clicks read
     * it, so it must be set before they run.
     */
    private MainActivity main;

    // ------------------------------------------------------------------ jobs

    @Test
    public void coursesShowPricesMarksPagesAndCategoryFilter() {
        // Seven extra copies of one course bring the list to 12, which the scroll below reaches
        // only after a second page.
        server.copyRows("courses", "304", 7);
        View page = tab("admin", "admin123", R.id.main_tab_curriculum, "高数精讲班");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        View row = row(list, "高数精讲班");
        // The office account sees all four prices, and each sale price has its own edit text.
        assertEquals(Arrays.asList("高数精讲班", "加盟原价", "1999.00", "加盟成本价", "999.00", "销售原价", "2999.00", "修改",
                "销售折扣价", "1999.00", "修改"), texts(row));
        // mark compares drawable resource ids, so the shown and hidden states are told apart by
        // icon resource.
        assertEquals(R.drawable.xianshi, mark(row, R.id.img_state));
        // 12 courses: the second page comes when the list's end shows
        scrollUntil("the second page", list, () -> Collections.frequency(texts(list), "加盟原价") == 12);
        assertEquals(R.drawable.buxianshi, mark(row(list, "教师资格笔试班"), R.id.img_state));

        // Returns the picker still open, with the chosen first level's second-level entries in the
        // grid.
        SearchCategoryActivity picker = pickCategory(page, "职业资格", "初级会计");
        assertEquals(Arrays.asList("全部类目", "学历教育", "职业资格"), texts(picker.findViewById(R.id.recy_one)));
        RecyclerView grid = picker.findViewById(R.id.recy_two);
        assertEquals(Arrays.asList("教师资格", "初级会计"), texts(grid));
        // Equal tops mean the two second-level entries sit side by side in one grid row.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        row(grid, "初级会计").performClick();
        // Picking a second level finishes the picker at once; the list reloads afterwards.
        assertTrue(picker.isFinishing());
        idleUntil("the filtered list", () -> !texts(list).contains("高数精讲班"));
        assertEquals("初级会计", ((TextView) page.findViewById(R.id.tev_title)).getText().toString());
        // Only one course belongs to the chosen category.
        assertEquals(1, Collections.frequency(texts(list), "加盟原价"));
        assertTrue(texts(list).contains("初级会计直播班"));

        // Choosing 全部类目 as the first level offers the same name as its only second-level entry,
        // and picking it clears the filter.
        picker = pickCategory(page, "全部类目", "全部类目");
        row(picker.findViewById(R.id.recy_two), "全部类目").performClick();
        idleUntil("the whole list", () -> texts(list).contains("高数精讲班"));
        assertEquals("全部类目", ((TextView) page.findViewById(R.id.tev_title)).getText().toString());
    }

    @Test
    public void officeSetsSalePrices() {
        View page = tab("admin", "admin123", R.id.main_tab_curriculum, "高数精讲班");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        // lay_xsyj opens the editor for the sale original price; confirming with an empty field
        // gives the empty-price toast.
        row(list, "高数精讲班").findViewById(R.id.lay_xsyj).performClick();
        settle();
        assertTrue(texts(dialog()).contains("销售原价："));
        clickText(main, "确定");
        assertEquals("价格不能为空", toast());

        row(list, "高数精讲班").findViewById(R.id.lay_xszkj).performClick();
        settle();
        ((EditText) dialog().findViewById(R.id.text_content)).setText("1888");
        clickText(main, "确定");
        idleUntil("the edit", () -> "修改成功".equals(toast()));
        // Right after the edit, the row shows the value as it was typed, with no decimals.
        assertEquals("1888", text(row(list, "高数精讲班"), R.id.tev_xszkj));
        // pulled again, the row shows the price as the server keeps it
        pullDown(page.findViewById(R.id.swipe_view));
        // After the pull, the row shows the value the server returns, with two decimals, and the
        // other price stays the same.
        idleUntil("the reload", () -> "1888.00".equals(text(row(list, "高数精讲班"), R.id.tev_xszkj)));
        assertEquals("2999.00", text(row(list, "高数精讲班"), R.id.tev_xsyj));
    }

    @Test
    public void classesSoldTabsMarksReasonPagesAndCategory() {
        // Five extra copies of one sold class bring the all tab to 13, so a second page is needed.
        server.copyRows("userClasses", "5001", 5);
        View page = tab("admin", "admin123", R.id.main_tab_class, "高远");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        assertTrue(texts(page).contains("全部(13)"));
        View row = row(list, "高远");
        assertEquals(Arrays.asList("高远", "(13800000131)", "一级类目", "学历教育", "二级类目", "专升本", "班型", "英语冲刺班",
                "学习进度", "0%", "开课时间", "2020-06-21 09:00:00", "申请退款", "关闭课程"), texts(row));
        // The normal and refused states have their own icons.
        assertEquals(R.drawable.zhengchang, mark(row, R.id.item_statle));
        assertEquals(R.drawable.tuikuanboh, mark(row(list, "许晴"), R.id.item_statle));
        scrollUntil("the second page", list, () -> Collections.frequency(texts(list), "班型") == 13);
        View pending = row(list, "林峰");
        assertEquals(R.drawable.tuikuanz, mark(pending, R.id.item_statle));
        // A row with a pending refund offers no refund button.
        assertFalse(texts(pending).contains("申请退款"));

        // A refused row offers its reason: a dialog with a title, the reason and one button.
        byText(row(list, "许晴"), "查看驳回原因").performClick();
        settle();
        assertEquals(Arrays.asList("提示", "学习进度已超过30%，不予退款", "知道了"), texts(dialog()));
        clickText(main, "知道了");

        byText(page, "申请退款中").performClick();
        // The tab label carries the count, so waiting on the label waits for that tab's reply.
        idleUntil("the refund tab", () -> texts(page).contains("申请退款中(2)"));
        assertEquals(Arrays.asList("林峰", "韩梅梅"), names(list));

        byText(page, "全部(13)").performClick();
        idleUntil("the whole tab", () -> texts(list).contains("高远"));
        SearchCategoryActivity picker = pickCategory(page, "学历教育", "自考");
        row(picker.findViewById(R.id.recy_two), "自考").performClick();
        // The all tab's count drops to 1 once the filtered reply arrives.
        idleUntil("the filtered list", () -> texts(page).contains("全部(1)"));
        assertEquals(Collections.singletonList("王芳"), names(list));
        assertEquals("自考", ((TextView) page.findViewById(R.id.tev_title)).getText().toString());
    }

    @Test
    public void searchClassesSoldByName() {
        View page = tab("admin", "admin123", R.id.main_tab_class, "高远");
        page.findViewById(R.id.lay_search).performClick();
        SearchClassSoldActivity search = follow(main, SearchClassSoldActivity.class);
        // An empty search only shows a toast.
        clickText(search, "搜索");
        assertEquals("请输入要搜索的内容", toast());
        type(search, R.id.edi_hint, "高数");
        clickText(search, "搜索");
        RecyclerView list = search.findViewById(R.id.my_recyclerView);
        idleUntil("the matches", () -> texts(search).contains("全部(2)"));
        // names scrolls to the end first, so rows from every loaded page are counted.
        assertEquals(Arrays.asList("马超", "李雷"), names(list));
    }

    @Test
    public void dealerAppliesForRefund() {
        // The dealer account sees only its own three sold classes.
        View page = tab("agent01", "agent123", R.id.main_tab_class, "许晴");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        assertEquals(Arrays.asList("许晴", "林峰", "马超"), names(list));
        byText(row(list, "马超"), "申请退款").performClick();
        settle();
        assertTrue(texts(dialog()).contains("确定要申请退款吗？"));
        clickText(main, "确定");
        idleUntil("the refund", () -> "已提交退款申请".equals(toast()));
        // The row leaves the all tab as soon as the request succeeds, then shows up in the refund
        // tab with the pending icon.
        assertEquals(Arrays.asList("许晴", "林峰"), names(list));
        byText(page, "申请退款中").performClick();
        idleUntil("the refund tab", () -> texts(page).contains("申请退款中(2)"));
        assertEquals(R.drawable.tuikuanz, mark(row(list, "马超"), R.id.item_statle));
    }

    @Test
    public void officeClosesSoldClassesFromTabAndSearch() {
        View page = tab("admin", "admin123", R.id.main_tab_class, "高远");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        byText(row(list, "高远"), "关闭课程").performClick();
        settle();
        // The close warning says the student loses access and the franchise cost is not returned.
        assertEquals(Arrays.asList("确定要关闭课程吗？", "关闭课程后学员无法观看课程，且无法退还加盟成本价。请谨慎操作！", "取消", "确定"),
                texts(dialog()));
        clickText(main, "确定");
        idleUntil("the close", () -> "已关闭课程".equals(toast()));
        assertFalse(names(list).contains("高远"));

        page.findViewById(R.id.lay_search).performClick();
        SearchClassSoldActivity search = follow(main, SearchClassSoldActivity.class);
        // A search with two matches: closing one leaves one.
        closeFromSearch(search, "李雷", 2);
        // closed, not sent for a refund
        byText(search.getWindow().getDecorView(), "申请退款中").performClick();
        idleUntil("the refund tab", () -> texts(search).contains("申请退款中(0)"));
        // A tab with no rows shows the empty view.
        assertTrue(texts(search).contains("没有找到该班型～"));
    }

    @Test
    public void ordersTabsAmountsMarksPagesAndRefresh() {
        // Ten copies of one order; the done tab later counts 13 and needs a second page.
        server.copyRows("orders", "9001", 10);
        View page = tab("admin", "admin123", R.id.main_tab_questionbank, "刘洋");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        assertTrue(texts(page).contains("待付款(2)"));
        View row = row(list, "刘洋");
        assertEquals(R.drawable.daifukuan, mark(row, R.id.item_statle));
        // An unpaid order offers no confirm-payment button.
        assertFalse(texts(row).contains("确认收款"));

        byText(page, "待确认").performClick();
        idleUntil("the unconfirmed tab", () -> texts(page).contains("待确认(2)"));
        row = row(list, "陈静");
        // Item 7, the order time, is read back from the row itself, so the assert does not depend
        // on its value.
        assertEquals(Arrays.asList("陈静", "(13800000105)", "订单号", "A0002", "班型", "英语冲刺班", "下单时间", texts(row).get(7),
                "应付", "1599.00", "实付", "1499.00", "优惠", "100.00", "确认收款"), texts(row));
        assertEquals(R.drawable.daiquer, mark(row, R.id.item_statle));

        byText(page, "已完成").performClick();
        idleUntil("the done tab", () -> texts(page).contains("已完成(13)"));
        scrollUntil("the second page", list, () -> Collections.frequency(texts(list), "订单号") == 13);
        assertEquals(R.drawable.yituik, mark(row(list, "赵敏"), R.id.item_statle));
        assertEquals(R.drawable.yiwc, mark(row(list, "李雷"), R.id.item_statle));

        // One more order is copied on the server before the pull, so the refreshed count goes from
        // 13 to 14.
        server.copyRows("orders", "9003", 1);
        pullDown(page.findViewById(R.id.swipe_view));
        idleUntil("the refresh", () -> texts(page).contains("已完成(14)"));
    }

    @Test
    public void searchOrdersByKeyword() {
        View page = tab("admin", "admin123", R.id.main_tab_questionbank, "刘洋");
        page.findViewById(R.id.lay_search).performClick();
        SearchOrderActivity search = follow(main, SearchOrderActivity.class);
        clickText(search, "搜索");
        assertEquals("请输入要搜索的内容", toast());
        // A prefix of the order numbers matches four orders; a full phone number matches one.
        type(search, R.id.edi_hint, "A000");
        clickText(search, "搜索");
        RecyclerView list = search.findViewById(R.id.my_recyclerView);
        idleUntil("the matches", () -> texts(list).contains("A0001"));
        assertEquals(Arrays.asList("陈静", "刘洋", "杨帆", "黄磊"), names(list));
        type(search, R.id.edi_hint, "13800000105");
        clickText(search, "搜索");
        idleUntil("the match", () -> names(list).equals(Collections.singletonList("陈静")));
    }

    @Test
    public void confirmPaymentOpensTheCourse() {
        View page = tab("admin", "admin123", R.id.main_tab_questionbank, "刘洋");
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        byText(page, "待确认").performClick();
        idleUntil("the unconfirmed tab", () -> texts(page).contains("待确认(2)"));
        // Lets this tab's second-page request finish first, so its reply cannot land after the
        // list reloads from the confirm.
        nextPageCame(list);
        byText(row(list, "陈静"), "确认收款").performClick();
        settle();
        assertTrue(texts(dialog()).contains("确定已收款，并给该学员开课吗？"));
        clickText(main, "确定");
        idleUntil("the confirm", () -> "开课成功".equals(toast()));
        // The confirmed order leaves the unconfirmed tab; the done tab then counts 4 and shows it
        // as done.
        assertEquals(Collections.singletonList("杨帆"), names(list));
        byText(page, "已完成").performClick();
        idleUntil("the done tab", () -> texts(page).contains("已完成(4)"));
        assertEquals(R.drawable.yiwc, mark(row(list, "陈静"), R.id.item_statle));

        // Confirming payment also opens the course: after a pull, the classes-sold tab counts 9
        // and shows the new class.
        main.findViewById(R.id.main_tab_class).performClick();
        View sold = page();
        pullDown(sold.findViewById(R.id.swipe_view));
        idleUntil("the new class", () -> texts(sold).contains("全部(9)"));
        assertEquals("英语冲刺班", text(row(sold.findViewById(R.id.my_recyclerView), "陈静"), R.id.tev_classname));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void dealerSeesItsPriceItsSalesAndClosesFromSearch() {
        View page = tab("agent01", "agent123", R.id.main_tab_curriculum, "高数精讲班");
        // The dealer has no orders tab, and each course row shows one sale price with no edit
        // texts.
        assertEquals(View.GONE, main.findViewById(R.id.main_tab_questionbank).getVisibility());
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        assertEquals(Arrays.asList("高数精讲班", "加盟原价", "1999.00", "销售价格", "999.00"), texts(row(list, "高数精讲班")));

        main.findViewById(R.id.main_tab_class).performClick();
        View sold = page();
        idleUntil("the sold classes", () -> texts(sold).contains("全部(3)"));
        sold.findViewById(R.id.lay_search).performClick();
        SearchClassSoldActivity search = follow(main, SearchClassSoldActivity.class);
        // The only match is closed, so the search shows its empty view.
        closeFromSearch(search, "许晴", 1);
        assertTrue(texts(search).contains("没有找到该班型～"));
    }

    @Test
    public void refusedRequestsKeepTheRows() {
        // a price the server cannot read
        View page = tab("admin", "admin123", R.id.main_tab_curriculum, "高数精讲班");
        RecyclerView courses = page.findViewById(R.id.my_recyclerView);
        row(courses, "高数精讲班").findViewById(R.id.lay_xsyj).performClick();
        settle();
        ((EditText) dialog().findViewById(R.id.text_content)).setText(".");
        clickText(main, "确定");
        idleUntil("the refusal", () -> "请输入正确的金额".equals(toast()));
        assertEquals("2999.00", text(row(courses, "高数精讲班"), R.id.tev_xsyj));

        // an order confirmed meanwhile from the search screen
        main.findViewById(R.id.main_tab_questionbank).performClick();
        View orders = page();
        RecyclerView list = orders.findViewById(R.id.my_recyclerView);
        byText(orders, "待确认").performClick();
        idleUntil("the unconfirmed tab", () -> texts(orders).contains("待确认(2)"));
        nextPageCame(list);
        orders.findViewById(R.id.lay_search).performClick();
        SearchOrderActivity search = follow(main, SearchOrderActivity.class);
        type(search, R.id.edi_hint, "A0002");
        clickText(search, "搜索");
        RecyclerView found = search.findViewById(R.id.my_recyclerView);
        idleUntil("the match", () -> names(found).contains("陈静"));
        byText(row(found, "陈静"), "确认收款").performClick();
        settle();
        clickText(search, "确定");
        idleUntil("the confirm", () -> "开课成功".equals(toast()));
        idleUntil("the search again", () -> !texts(row(found, "陈静")).contains("确认收款"));
        assertEquals(R.drawable.yiwc, mark(row(found, "陈静"), R.id.item_statle));
        // Back on the orders tab, the list still shows that order as waiting for confirmation.
        search.finish();

        // Confirming that outdated row is refused, and the list keeps both rows.
        byText(row(list, "陈静"), "确认收款").performClick();
        settle();
        clickText(main, "确定");
        idleUntil("the refusal", () -> "该订单不是待确认状态".equals(toast()));
        assertEquals(Arrays.asList("陈静", "杨帆"), names(list));
    }

    @Test
    public void searchesWithNoMatchShowTheirEmptyViews() {
        View page = tab("admin", "admin123", R.id.main_tab_class, "高远");
        page.findViewById(R.id.lay_search).performClick();
        SearchClassSoldActivity sold = follow(main, SearchClassSoldActivity.class);
        // with no text a tab change asks nothing
        byText(sold.getWindow().getDecorView(), "申请退款中").performClick();
        settle();
        // Before any search, the tab strip shows plain labels without counts.
        assertEquals(Arrays.asList("全部", "申请退款中"), texts(sold.findViewById(R.id.xTablayout)));
        type(sold, R.id.edi_hint, "不存在");
        clickText(sold, "搜索");
        idleUntil("no match", () -> texts(sold).contains("申请退款中(0)"));
        assertTrue(texts(sold).contains("没有找到该班型～"));

        main.findViewById(R.id.main_tab_questionbank).performClick();
        page().findViewById(R.id.lay_search).performClick();
        SearchOrderActivity orders = follow(main, SearchOrderActivity.class);
        type(orders, R.id.edi_hint, "不存在");
        clickText(orders, "搜索");
        // The orders search has its own no-result view, lay_nocontent1, and keeps lay_nocontent
        // hidden.
        idleUntil("no order", () -> orders.findViewById(R.id.lay_nocontent1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.lay_nocontent).getVisibility());
    }

    @Test
    public void failedLoadsStopTheSpinnerAndMarkThePage() {
        server.copyRows("userClasses", "5001", 5);
        View page = tab("admin", "admin123", R.id.main_tab_class, "高远");
        settle();
        RecyclerView list = page.findViewById(R.id.my_recyclerView);
        // The first request for page 2 fails, the footer offers a retry, and tapping it loads the
        // page.
        pageFailsAndIsRetried(list, "findSoldClassParent");
        scrollUntil("the second page", list, () -> Collections.frequency(texts(list), "班型") == 13);
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_view);
        // A failed pull must still stop the spinner; otherwise idleUntil times out.
        pullFails(swipe, "findSoldClassParent");

        // the orders search screen
        main.findViewById(R.id.main_tab_questionbank).performClick();
        page().findViewById(R.id.lay_search).performClick();
        SearchOrderActivity search = follow(main, SearchOrderActivity.class);
        type(search, R.id.edi_hint, "A000");
        clickText(search, "搜索");
        idleUntil("the matches", () -> texts(search).contains("A0001"));
        SwipeRefreshLayout found = search.findViewById(R.id.swipe_view);
        // The same rule holds for the orders search screen's own list.
        pullFails(found, "findOrders");
    }

    @Test
    public void refreshButtonLoadsTheSoldClassesWhenTheNetworkIsBack() {
        // the first load fails, and the network is gone when the tab shows
        server.failNext("findSoldClassParent");
        main = login("admin", "admin123");
        settle();
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        // Kept so the network can be restored after the tab shows its no-network view.
        NetworkInfo net = cm.getActiveNetworkInfo();
        // No active network while the tab opens.
        shadowOf(cm).setActiveNetworkInfo(null);
        main.findViewById(R.id.main_tab_class).performClick();
        settle();
        View page = page();
        shadowOf(cm).setActiveNetworkInfo(net);
        page.findViewById(R.id.tev_refresh).performClick();
        idleUntil("the sold classes", () -> texts(page).contains("高远"));
        // Once the refresh succeeds, the no-network view is hidden again.
        assertEquals(View.GONE, page.findViewById(R.id.ic_nonetwork).getVisibility());
    }

    @Test
    public void anEmptySecondLevelEmptiesThePickersGrid() {
        View page = tab("admin", "admin123", R.id.main_tab_curriculum, "高数精讲班");
        SearchCategoryActivity picker = pickCategory(page, "学历教育", "自考");
        // The next second-level reply carries no data, so switching the first level must clear the
        // grid rather than keep the earlier entries.
        server.emptyNext("findTwoClassify");
        row(picker.findViewById(R.id.recy_one), "职业资格").performClick();
        idleUntil("an empty grid", () -> texts(picker.findViewById(R.id.recy_two)).isEmpty());
    }

    @Test
    public void repliesWithNoDataShowNoRows() {
        View page = tab("admin", "admin123", R.id.main_tab_questionbank, "刘洋");
        // An empty order reply on pull shows the empty-orders text instead of rows.
        server.emptyNext("findOrders");
        pullDown(page.findViewById(R.id.swipe_view));
        idleUntil("no orders", () -> texts(page).contains("暂无订单～"));

        // the tab loads its page 1 again as it shows
        server.emptyNext("findSoldClassParent");
        main.findViewById(R.id.main_tab_class).performClick();
        View sold = page();
        idleUntil("no sold classes", () -> texts(sold).contains("您还没有已售班型～"));
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, opens the bottom tab and waits for a row showing the text; returns the tab's page. */
    private View tab(String account, String password, int button, String shown) {
        // Sets main, which page() and the other helpers read.
        main = login(account, password);
        settle();
        main.findViewById(button).performClick();
        // Lets the pager switch pages before page() looks for the visible one.
        settle();
        View page = page();
        idleUntil(shown, () -> texts(page).contains(shown));
        // Waits for the footer's second-page request, so a test's later reload cannot race it.
        nextPageCame(page.findViewById(R.id.my_recyclerView));
        return page;
    }

    /** The footer asks for the next page as the list is laid out: waits for its reply, which a later page 1 must follow. */
    private static void nextPageCame(RecyclerView list) {
        // laidOut lets 100 ms pass, beyond the footer's 50 ms check, so any page request has
        // already been made when isLoading is read.
        laidOut();
        // isLoading is false once the page request has its reply, or when no request was made.
        idleUntil("the next page", () -> !((BaseQuickAdapter<?, ?>) list.getAdapter()).isLoading());
    }

    /** The page the home screen shows. */
    private View page() {
        // The pager keeps several pages as children; the first visible child is taken as the page
        // on show.
        ViewGroup pager = main.findViewById(R.id.home_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows");
    }

    /** Opens the category picker from the page's title and picks the first level, whose second levels show then. */
    private SearchCategoryActivity pickCategory(View page, String first, String second) {
        page.findViewById(R.id.tev_title).performClick();
        SearchCategoryActivity picker = follow(main, SearchCategoryActivity.class);
        // Waits for the first grid to fill before the first level is clicked, so the wait below
        // sees the chosen level's entries.
        idleUntil("the categories", () -> texts(picker.findViewById(R.id.recy_two)).size() > 0);
        row(picker.findViewById(R.id.recy_one), first).performClick();
        settle();
        idleUntil("the second levels", () -> texts(picker.findViewById(R.id.recy_two)).contains(second));
        return picker;
    }

    /** Searches the name, closes the first row after the warning and checks it left. */
    private static void closeFromSearch(SearchClassSoldActivity search, String name, int rows) {
        type(search, R.id.edi_hint, name);
        clickText(search, "搜索");
        RecyclerView list = search.findViewById(R.id.my_recyclerView);
        // Waits for exactly the expected number of matches, then closes the first child row.
        idleUntil("the matches", () -> names(list).size() == rows);
        byText(list.getChildAt(0), "关闭课程").performClick();
        settle();
        assertTrue(texts(dialog()).contains("确定要关闭课程吗？"));
        clickText(search, "确定");
        idleUntil("the close", () -> "已关闭课程".equals(toast()));
        // The closed row leaves the list at once, before any new search.
        assertEquals(rows - 1, names(list).size());
        // Searching again lets the server's count confirm the close: with 2 rows the tab reads
        // 全部(1).
        clickText(search, "搜索");
        idleUntil("the search again", () -> texts(search).contains("全部(" + (rows - 1) + ")"));
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails when no dialog was made or the latest one is already closed.
        if (d == null || !d.isShowing()) {
            fail("no dialog shows");
        }
        return d;
    }

    private static List<String> texts(Dialog d) {
        return texts(d.getWindow().getDecorView());
    }

    /** The row of the list that shows the text, scrolled down to when needed. */
    private static View row(View list, String text) {
        ViewGroup group = (ViewGroup) list;
        // Looks at the laid-out children first, because scrolling to the end can push earlier rows
        // out of them.
        if (byText(group, text) == null) {
            // A very large offset, 1048576 pixels, used to reach the bottom of the list.
            group.scrollTo(0, 1 << 20);
            laidOut();
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            if (byText(group.getChildAt(i), text) != null) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The names on the list's rows, scrolled down to its end. */
    private static List<String> names(RecyclerView list) {
        // Scrolling to the end brings the last rows into the children and can start the next page,
        // which nextPageCame waits for.
        list.scrollTo(0, 1 << 20);
        nextPageCame(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tev_name);
            // Footer and empty-view children have no name view and are skipped, as are hidden
            // children.
            if (name != null && list.getChildAt(i).getVisibility() == View.VISIBLE) {
                out.add(((TextView) name).getText().toString());
            }
        }
        return out;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The drawable resource an image shows. */
    private static int mark(View row, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was created from.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
