/*
 * Drives the students tab end to end under Robolectric: each test signs in through studentsTab,
 * then clicks, types and picks through the list, search, add-student, purchased-courses and
 * open-class screens. It asserts on shown texts, toasts, adapter row counts and which activity was
 * started. The shared server supplies the data and can be told to answer the next named call empty
 * (emptyNext) or failing (failNext). The helpers at the end follow every click with settle so that
 * posted work runs before the next assertion. They also hand results between screens by hand,
 * because Robolectric does not deliver them itself.
 */
package com.cysarix.backstageaanagement;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cysarix.backstageaanagement.ui.MainActivity;
import com.cysarix.backstageaanagement.ui.my.activity.NoticeContentActivity;
import com.cysarix.backstageaanagement.ui.student.activity.AddStudentActivity;
import com.cysarix.backstageaanagement.ui.student.activity.CoursesPurchasedActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SearchActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SelectCatalogueActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SelectCurriculumActivity;
import com.cysarix.backstageaanagement.ui.student.activity.SelectStudentActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The students tab (issue 8): list, notice banner, search, add, purchased courses and opening a class,
 * signed in as the office (admin) and as dealers (agent01; agent03 has no students).
 */
public class StudentJobsTest extends AppDriver {

    @Test
    public void studentListPagesAndRefreshes() {
        MainActivity main = studentsTab("admin", "admin123");
        RecyclerView list = main.findViewById(R.id.my_recyclerView);
        assertTrue(texts(main).containsAll(Arrays.asList("启明教育", "共16条", "高远", "13800000131", "已购买课程：1")));
        // rows() counts the adapter's data, not laid-out views, so 10 is the first page held.
        assertEquals(10, rows(list));
        // the list end shows: the next page, then the end of the list
        scrollUntil("the list end", list, () -> texts(list).contains("没有更多数据了"));
        // With 16 students and pages of 10, two loads hold them all: 10 + 6. The end text is only
        // awaited after that.
        assertEquals(16, rows(list));
        assertTrue(texts(list).contains("李雷"));
        // pull down at the top: page 1 again
        list.scrollTo(0, 0);
        settle();
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_view);
        pullDown(swipe);
        // A refresh replaces the list with page 1, so the count drops from 16 back to 10. Waiting
        // for isRefreshing to be false also checks that the spinner was stopped.
        idleUntil("the refresh", () -> rows(list) == 10 && !swipe.isRefreshing());
    }

    @Test
    public void noticeBannerOpensAndCloses() {
        MainActivity main = studentsTab("agent01", "agent123");
        TextView title = main.findViewById(R.id.tev_noticecontent);
        assertTrue(texts(main).containsAll(Arrays.asList("张三代理", "系统升级通知")));
        // A TextView's marquee only runs while the view is focused or selected, so the focus is
        // checked along with the ellipsize mode.
        assertEquals(TextUtils.TruncateAt.MARQUEE, title.getEllipsize());
        assertTrue(title.isFocused());
        click(main, R.id.relay_notice);
        NoticeContentActivity notice = follow(main, NoticeContentActivity.class);
        assertTrue(texts(notice).containsAll(Arrays.asList("详情", "系统升级通知")));
        click(main, R.id.relay_noticeclose);
        // Closing hides the whole notice row as GONE, so it takes no space, not just INVISIBLE.
        assertEquals(View.GONE, main.findViewById(R.id.relay_notice).getVisibility());
    }

    @Test
    public void dealerSearchesStudentsByPhone() {
        MainActivity main = studentsTab("agent01", "agent123");
        click(main, R.id.lay_search);
        SearchActivity search = follow(main, SearchActivity.class);
        click(search, R.id.tev_search);
        // An empty phone field is answered with this toast.
        assertEquals("请输入手机号进行搜索", toast());
        // the dealer's own students only (13800000131 is agent02's)
        type(search, R.id.edi_hint, "13800000131");
        click(search, R.id.tev_search);
        idleUntil("no match", () -> texts(search).contains("没有找到该学员～"));
        // A prefix of the numbers matches several of this dealer's students, while 高远 from the
        // admin list stays out.
        type(search, R.id.edi_hint, "138000001");
        click(search, R.id.tev_search);
        idleUntil("the matches", () -> texts(search).containsAll(Arrays.asList("许晴", "林峰", "马超")));
        assertFalse(texts(search).contains("高远"));
        assertFalse(texts(search).contains("没有找到该学员～"));
        // a row's tick opens a class for that student alone; cancel closes the search too
        clickRow(search, R.id.my_recyclerView, 0, R.id.img_select);
        SelectCurriculumActivity course = follow(search, SelectCurriculumActivity.class);
        assertTrue(texts(course).containsAll(Arrays.asList("已选学员（1)", "许晴")));
        click(course, R.id.tev_cancel);
        // Cancel only sets a result on the course screen; handing that result back is what makes
        // the search finish too.
        returnResult(search, course);
        assertTrue(search.isFinishing());
    }

    @Test
    public void dealerWithNoStudentsAddsOne() {
        MainActivity main = studentsTab("agent03", "agent123");
        assertTrue(texts(main).containsAll(Arrays.asList("王五代理", "还没有学员哦～", "添加学员", "开课")));
        click(main, R.id.lay_addkc);
        assertEquals("先添加学员再开课~", toast());
        // No screen was started: the refusal is the toast alone.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(main, R.id.tev_addstudent);
        AddStudentActivity add = follow(main, AddStudentActivity.class);
        pick(add, R.id.lay_selectone, "学历教育");
        pick(add, R.id.lay_selecttwo, "专升本");
        // another first level drops the second level chosen under the old one
        pick(add, R.id.lay_selectone, "职业资格");
        assertFalse(texts(add).contains("专升本"));
        pick(add, R.id.lay_selecttwo, "教师资格");
        assertTrue(texts(add).containsAll(Arrays.asList("职业资格", "教师资格")));
        type(add, R.id.edi_username, "小周");
        type(add, R.id.edi_userphone, "13811112222");
        type(add, R.id.edi_userpassword, "123456");
        click(add, R.id.tev_save);
        // Saving finishes the add screen once the server accepts; the tab's list is then expected
        // to reload with the new student.
        idleUntil("the save", add::isFinishing);
        assertEquals("学员添加成功", toast());
        idleUntil("the new list", () -> texts(main).containsAll(Arrays.asList("共1条", "小周", "13811112222", "已购买课程：0")));
        assertFalse(texts(main).contains("还没有学员哦～"));
        // tev_num is the row's purchased-courses count; clicking it opens that student's courses.
        clickRow(main, R.id.my_recyclerView, 0, R.id.tev_num);
        CoursesPurchasedActivity none = follow(main, CoursesPurchasedActivity.class);
        idleUntil("no courses", () -> texts(none).containsAll(Arrays.asList("小周", "该学员还没有购买任何课程～")));
    }

    @Test
    public void addStudentRefusesIncompleteOrTakenInput() {
        MainActivity main = studentsTab("admin", "admin123");
        click(main, R.id.lay_addstudent);
        AddStudentActivity add = follow(main, AddStudentActivity.class);
        click(add, R.id.lay_selecttwo);
        assertEquals("请先选择一级类目", toast());
        // The second level cannot be opened before the first: only a toast, and no picker is
        // started.
        assertNull(shadowOf(add).getNextStartedActivity());
        type(add, R.id.edi_userphone, "13811112222");
        type(add, R.id.edi_userpassword, "123456");
        click(add, R.id.tev_save);
        // The name is still empty, so the form counts as incomplete even with phone and password
        // typed.
        assertEquals("请先将信息填写完整", toast());
        // a phone already registered: the server's message, and the screen stays
        type(add, R.id.edi_username, "小周");
        // 13800000101 is 李雷's number in the admin list, so the server refuses it.
        type(add, R.id.edi_userphone, "13800000101");
        click(add, R.id.tev_save);
        idleUntil("the refusal", () -> "该手机号已注册".equals(toast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void purchasedCoursesFromTheCount() {
        MainActivity main = studentsTab("admin", "admin123");
        click(main, R.id.lay_search);
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.edi_hint, "13800000101");
        click(search, R.id.tev_search);
        // 李雷's count of 2 matches the two courses the next screen lists.
        idleUntil("the match", () -> texts(search).contains("已购买课程：2"));
        clickRow(search, R.id.my_recyclerView, 0, R.id.tev_num);
        CoursesPurchasedActivity bought = follow(search, CoursesPurchasedActivity.class);
        idleUntil("the courses", () -> texts(bought).containsAll(Arrays.asList("已购买课程", "李雷", "(13800000101)",
                "初级会计直播班", "职业资格", "初级会计", "80%", "高数精讲班", "学历教育", "专升本", "45%")));
    }

    @Test
    public void dealerOpensAClass() {
        MainActivity main = studentsTab("agent01", "agent123");
        // 林峰 (row 1) already has 教师资格笔试班
        clickRow(main, R.id.my_recyclerView, 1, R.id.img_select);
        SelectStudentActivity students = follow(main, SelectStudentActivity.class);
        idleUntil("the students", () -> texts(students).contains("林峰"));
        assertTrue(texts(students).contains("已选1个学员"));
        // Row 0 of the selection list is 许晴, which makes two.
        clickRow(students, R.id.my_recyclerView, 0, R.id.img_select);
        assertTrue(texts(students).contains("已选2个学员"));
        click(students, R.id.tev_save);
        SelectCurriculumActivity course = follow(students, SelectCurriculumActivity.class);
        assertTrue(texts(course).containsAll(Arrays.asList("已选学员（2)", "林峰", "许晴")));
        // The four pickers go in order: first level, second level, class type, class name. Picking
        // the name brings the server's warning when a selected student already has the class.
        pick(course, R.id.lay_selectone, "职业资格");
        pick(course, R.id.lay_selecttwo, "教师资格");
        pick(course, R.id.lay_selectclasstype, "精品班");
        pick(course, R.id.lay_selectclassname, "教师资格笔试班");
        idleUntil("the check", () -> "有学员已经开通了此课程".equals(toast()));
        // The student who already has the class is marked 已开通 in the preview. Deleting him leaves
        // only 许晴 to open it for.
        assertEquals(Arrays.asList("林峰", "13800000122", "已开通", "删除"), texts(rowOf(course, R.id.recy_student, 0)));
        clickRow(course, R.id.recy_student, 0, R.id.img_del);
        assertTrue(texts(course).contains("已选学员（1)"));
        assertFalse(texts(course).contains("林峰"));
        click(course, R.id.tev_openclass);
        idleUntil("the class", course::isFinishing);
        assertEquals("开课成功", toast());
        // the selection screen starts over; the tab's count grows
        returnResult(students, course);
        idleUntil("a fresh selection", () -> texts(students).contains("已选0个学员"));
        // After the opening, row 0 of the tab shows 许晴 with 2 purchased courses.
        idleUntil("the new count", () -> texts(rowOf(main, R.id.my_recyclerView, 0)).containsAll(Arrays.asList("许晴", "已购买课程：2")));
    }

    @Test
    public void openClassRulesOfTheTwoScreens() {
        MainActivity main = studentsTab("admin", "admin123");
        click(main, R.id.lay_addkc);
        SelectStudentActivity students = follow(main, SelectStudentActivity.class);
        // The test waits until the adapter holds all 16 students before ticking any.
        idleUntil("the students", () -> rows(students.findViewById(R.id.my_recyclerView)) == 16);
        click(students, R.id.tev_save);
        assertEquals("请先选择学员", toast());
        // a row ticked first is not added twice by select all
        clickRow(students, R.id.my_recyclerView, 0, R.id.img_select);
        click(students, R.id.tev_selectall);
        // The count is 16, not 17: the row ticked before select all is counted once. The button
        // label flips to 取消全选.
        assertTrue(texts(students).containsAll(Arrays.asList("已选16个学员", "取消全选")));
        click(students, R.id.tev_save);
        SelectCurriculumActivity course = follow(students, SelectCurriculumActivity.class);
        View preview = course.findViewById(R.id.recy_student);
        // The preview adapter holds 5 of the 16 selected students. tev_more swaps in all 16, and a
        // second click goes back to 5.
        assertEquals(5, rows(preview));
        click(course, R.id.tev_more);
        assertEquals(16, rows(preview));
        click(course, R.id.tev_more);
        assertEquals(5, rows(preview));
        assertTrue(texts(course).containsAll(Arrays.asList("已选学员（16)", "展开")));
        // each picker out of order, and no class picked
        int[] clicks = {R.id.lay_selecttwo, R.id.lay_selectclasstype, R.id.lay_selectclassname, R.id.tev_openclass};
        // Toasts pair with clicks by index. The class-name picker gives the same second-level
        // toast as the class-type picker, since no second level is chosen yet.
        List<String> toasts = Arrays.asList("请先选择一级类目", "请先选择二级类目", "请先选择二级类目", "请先选择班型");
        for (int i = 0; i < clicks.length; i++) {
            click(course, clicks[i]);
            assertEquals(toasts.get(i), toast());
        }
        assertNull(shadowOf(course).getNextStartedActivity());
        // cancel closes both screens
        click(course, R.id.tev_cancel);
        assertTrue(course.isFinishing());
        returnResult(students, course);
        assertTrue(students.isFinishing());
    }

    @Test
    public void repliesWithNoDataShowNoRows() {
        MainActivity main = studentsTab("admin", "admin123");
        click(main, R.id.lay_search);
        SearchActivity search = follow(main, SearchActivity.class);
        type(search, R.id.edi_hint, "13800000101");
        // Only the next findStudent is answered empty, so the repeated search below finds 李雷
        // again.
        server.emptyNext("findStudent");
        click(search, R.id.tev_search);
        idleUntil("no match", () -> texts(search).contains("没有找到该学员～"));
        click(search, R.id.tev_search);
        idleUntil("the match", () -> texts(search).contains("李雷"));
        server.emptyNext("findUserClass");
        clickRow(search, R.id.my_recyclerView, 0, R.id.tev_num);
        CoursesPurchasedActivity bought = follow(search, CoursesPurchasedActivity.class);
        idleUntil("no courses", () -> texts(bought).contains("该学员还没有购买任何课程～"));
        // the purchase check: the chosen student stays
        clickRow(search, R.id.my_recyclerView, 0, R.id.img_select);
        SelectCurriculumActivity course = follow(search, SelectCurriculumActivity.class);
        pick(course, R.id.lay_selectone, "职业资格");
        pick(course, R.id.lay_selecttwo, "初级会计");
        // An empty answer to the purchase check must leave the selected student and the chosen
        // class in place.
        server.emptyNext("findClassParentBuyed");
        pick(course, R.id.lay_selectclassname, "初级会计直播班");
        assertTrue(texts(course).containsAll(Arrays.asList("已选学员（1)", "李雷", "初级会计直播班")));
        // the tab's own list and the class-opening list
        server.emptyNext("findStudent");
        pullDown(main.findViewById(R.id.swipe_view));
        idleUntil("the empty tab", () -> texts(main).contains("还没有学员哦～"));
        server.emptyNext("findStudent");
        click(main, R.id.lay_addkc);
        SelectStudentActivity students = follow(main, SelectStudentActivity.class);
        // lay_nocontent is the selection screen's empty view; it is checked by visibility because
        // the list has no text to wait for.
        idleUntil("no students", () -> students.findViewById(R.id.lay_nocontent).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedRepliesStopTheSpinnerAndOfferTheRetry() {
        MainActivity main = studentsTab("admin", "admin123");
        RecyclerView list = main.findViewById(R.id.my_recyclerView);
        pageFailsAndIsRetried(list, "findStudent");
        // After the failed page is retried, the list must reach both pages, 16 rows.
        idleUntil("the next page", () -> rows(list) == 16);
        // a refresh that fails, the notice too
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_view);
        // findStudent fails through failNext here and findLastNotice through pullFails, so the
        // pull meets two failing replies.
        server.failNext("findStudent");
        pullFails(swipe, "findLastNotice");
        clickRow(main, R.id.my_recyclerView, 0, R.id.tev_num);
        CoursesPurchasedActivity bought = follow(main, CoursesPurchasedActivity.class);
        // The first student of the admin list has one course.
        idleUntil("the courses", () -> rows(bought.findViewById(R.id.my_recyclerView)) == 1);
        SwipeRefreshLayout courses = bought.findViewById(R.id.swipe_view);
        pullFails(courses, "findUserClass");
    }

    // ------------------------------------------------------------------ driving

    /** Signs in; the home screen once the students tab has answered (the update prompt set aside). */
    private MainActivity studentsTab(String account, String password) {
        MainActivity main = home(account, password);
        // Either the count text or the empty-list text ends the wait, so this serves dealers with
        // students and agent03 alike. The texts list is matched as one string.
        idleUntil("the students", () -> texts(main).toString().matches(".*(共\\d+条|还没有学员哦～).*"));
        laidOut();
        return main;
    }

    private static void click(Activity activity, int id) {
        // performClick runs the listener at once. settle afterwards lets posted work and started
        // screens run before any assertion.
        activity.findViewById(id).performClick();
        settle();
    }

    private static View rowOf(Activity activity, int list, int position) {
        // getChildAt counts attached child views, not adapter positions, so a position only
        // matches the adapter's row while the list sits at its top.
        return ((RecyclerView) activity.findViewById(list)).getChildAt(position);
    }

    private static void clickRow(Activity activity, int list, int position, int child) {
        rowOf(activity, list, position).findViewById(child).performClick();
        settle();
    }

    /** Opens a picker from the caller's field and taps the row with that name. */
    private static void pick(Activity caller, int field, String name) {
        click(caller, field);
        SelectCatalogueActivity picker = follow(caller, SelectCatalogueActivity.class);
        // The test waits until the name shows in the picker before tapping its row.
        idleUntil(name, () -> texts(picker).contains(name));
        row(picker, name).performClick();
        settle();
        // A tap on a row must finish the picker.
        assertTrue(picker.isFinishing());
    }

    /** Hands the finished screen's result to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The caller's result is driven with the finished screen's intent, its result code and its
        // data, as Robolectric does not route them itself.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Rows held by the list's adapter (bound or not yet). */
    private static int rows(View list) {
        try {
            // Reads RecyclerView's private mAdapter by reflection and counts the
            // BaseQuickAdapter's data, so rows not yet bound or scrolled off still count. Any list
            // passed in must use a BaseQuickAdapter, or the cast throws.
            Field adapter = RecyclerView.class.getDeclaredField("mAdapter");
            adapter.setAccessible(true);
            return ((BaseQuickAdapter) adapter.get(list)).getData().size();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
