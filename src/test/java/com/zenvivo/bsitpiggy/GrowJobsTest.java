/*
 * Exercises the grow tab, task creation, the task detail, rewards and wishes against the test
 * backend, mostly through the real screens. Tests seed tasks with task(), find them by name with
 * taskId(), and move the backend clock through server so dates fall where the assertions expect.
 * accountReady() has to run first because it fills the bindId that task() and taskId() send.
 * growTab() then builds the main screen into the main field, which back() pauses and resumes.
 * pick() drives the wheel pickers with synthetic touch drags, and shown() and onWheels() compare
 * the wheels' middle rows with the time each screen writes back.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.growplan.AddBabyWishActivity;
import com.zenvivo.bsitpiggy.ui.growplan.BabyAwardActivity;
import com.zenvivo.bsitpiggy.ui.growplan.CreateGrowTaskActivity;
import com.zenvivo.bsitpiggy.ui.growplan.GrowTaskDetialActivity;
import com.zenvivo.bsitpiggy.utils.DateUtils;
import com.zenvivo.bsitpiggy.view.StarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvivo.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14-J17: the grow tab, creating a task, a task's detail, rewards and wishes. */
@Config(qualifiers = "w360dp-h1400dp")
public class GrowJobsTest extends AppRun {

    /**
     * rows() and names() read laid-out children only, so the lists are checked on the tall screen
     * the class configures.
     */
    private static final String PHONE = "13700000005";
    /**
     * Seeded once tasks (type "1") use minute times and repeating ones (type "2") day dates; MONTH
     * is the month pickers' "yyyy-MM" text.
     */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");

    /**
     * Set by accountReady(), which has to run before task() or taskId() send it.
     */
    private String bindId;
    /**
     * The controller is kept so back() can pause and resume the same main screen around a
     * delivered result.
     */
    private ActivityController<MainActivity> main;

    @Test
    public void growTabCountsTheWeekAndListsTasksByStatusAndMonth() {
        LocalDate today = LocalDate.now();
        // the backend's day is the 15th of this month, so every task below falls in this month
        server.setNow(today.withDayOfMonth(15).atTime(12, 0).atZone(ZoneId.systemDefault()));
        // m is this month and old is two months back, both as "yyyy-MM".
        String m = today.format(MONTH);
        String old = today.minusMonths(2).format(MONTH);
        accountReady();
        // Arguments are name, task type, award type ("2" stars, "1" money, as the later award
        // texts show), amount, start and end.
        task("整理书包", "1", "2", "3", m + "-15 10:00", m + "-16 10:00");
        task("练习写字", "2", "1", "5", m + "-20", m + "-22");
        task("早晚刷牙", "1", "2", "2", m + "-10 08:00", m + "-10 20:00");
        task("按时睡觉", "2", "2", "4", m + "-14", m + "-16");
        task("收拾玩具", "1", "1", "8", old + "-03 08:00", old + "-03 20:00");
        // Confirming this task marks it finished and credits its 4 stars.
        post(IP.CONFRIM_TASK, "taskId", taskId("按时睡觉"));

        View tab = growTab();
        // One task is finished (the confirmed one), 5 are new (every task posted), and the 4 stars
        // are the confirmed task's award.
        assertEquals("1", text(tab, R.id.finish_task_num_tv));
        assertEquals("5", text(tab, R.id.new_task_num_tv));
        assertEquals("4", text(tab, R.id.star_num_tv));
        assertEquals(m, text(tab, R.id.current_date_tv));
        // At 12:00 on the 15th only this task, running from the 15th 10:00 to the 16th 10:00, is
        // in progress, and the in-progress tab is the one shown first.
        assertEquals(asList("整理书包"), names(tab));
        assertEquals(asList("3枚星星"), rows(tab, R.id.plan_status_rv, R.id.task_award_tv));
        // The names are indexed by tab position, with position 1 checked above. Against the 15th,
        // the 20th-22nd task has not started, the confirmed task is finished, and the 10th's task
        // has expired.
        String[] byStatus = {"练习写字", "整理书包", "按时睡觉", "早晚刷牙"};
        TabLayout tabs = tab.findViewById(R.id.tablayout);
        for (int i : new int[]{0, 2, 3}) {
            tabs.getTabAt(i).select();
            settle();
            assertEquals(asList(byStatus[i]), names(tab));
        }

        // the month picker, on the expired tab
        click(tab.findViewById(R.id.current_date_tv));
        PopupWindow picker = popup();
        // The year and the month are picked separately from old's "yyyy-MM": characters 0-3, then
        // from index 5.
        pick(picker, R.id.wheel_common1, old.substring(0, 4));
        pick(picker, R.id.wheel_common2, old.substring(5));
        confirm(picker);
        assertEquals(old, text(tab, R.id.current_date_tv));
        assertEquals(asList("收拾玩具"), names(tab));
    }

    @Test
    public void createAOnceStarTaskWithAReminderAndSeeItInTheGrowTab() {
        accountReady();
        View tab = growTab();
        click(tab.findViewById(R.id.create_task_ib));
        CreateGrowTaskActivity create = (CreateGrowTaskActivity) follow();

        click(create, R.id.select_taks_ll);
        // The third preset row (child 2) is chosen, and its name fills the task name field.
        click(((RecyclerView) create.findViewById(R.id.task_rv)).getChildAt(2).findViewById(R.id.check_flex));
        assertEquals("按时睡觉", text(create, R.id.edt_task_name));

        click(create, R.id.rb_star);
        // A tap at 70% of the rating bar's width gives the 4 stars the list shows at the end.
        tap(create.findViewById(R.id.star_rb), 0.7f);

        click(create, R.id.start_time);
        PopupWindow start = popup();
        // The wheels are read before confirm, so the written time can be compared with the wheels
        // exactly as they stood.
        String shown = shown(start, R.id.wheel_common1, R.id.wheel_common2, R.id.wheel_common3, R.id.wheel_common4);
        confirm(start);
        assertTrue(text(create, R.id.start_time).startsWith(LocalDate.now().format(DAY)));
        assertEquals(shown, onWheels(text(create, R.id.start_time)));

        // another year, then today again after an early hour on another day: the answer is what the wheels show
        click(create, R.id.start_time);
        start = popup();
        pick(start, R.id.wheel_common1, (LocalDate.now().getYear() + 1) + "年");
        shown = shown(start, R.id.wheel_common1, R.id.wheel_common2, R.id.wheel_common3, R.id.wheel_common4);
        confirm(start);
        assertEquals(shown, onWheels(text(create, R.id.start_time)));
        click(create, R.id.start_time);
        start = popup();
        // Tomorrow, then hour 00, then today again; whatever the wheels show after these moves
        // must be the confirmed time.
        pickDay(start, LocalDate.now().plusDays(1));
        pick(start, R.id.wheel_common3, "00");
        pickDay(start, LocalDate.now());
        shown = shown(start, R.id.wheel_common1, R.id.wheel_common2, R.id.wheel_common3, R.id.wheel_common4);
        confirm(start);
        assertEquals(shown, onWheels(text(create, R.id.start_time)));

        click(create, R.id.end_time);
        PopupWindow end = popup();
        pickDay(end, LocalDate.now().plusDays(1));
        shown = shown(end, R.id.wheel_common1, R.id.wheel_common2, R.id.wheel_common3, R.id.wheel_common4);
        confirm(end);
        // Only the day was picked on the end wheels, and the end reads tomorrow at 00:00.
        assertEquals(LocalDate.now().plusDays(1).format(DAY) + " 00:00", text(create, R.id.end_time));
        assertEquals(shown, onWheels(text(create, R.id.end_time)));

        click(create, R.id.cb_remind);
        click(create, R.id.remind_time_ll);
        PopupWindow remind = popup();
        // Row 1 of the reminder list is the five-minutes-ahead choice.
        click(((RecyclerView) remind.getContentView().findViewById(R.id.bill_rv)).getChildAt(1).findViewById(R.id.item_ll));
        click(remind.getContentView().findViewById(R.id.confrim_bt));
        assertEquals("提前5分钟", text(create, R.id.remind_time));

        click(create, R.id.finish_create);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        // back() delivers the create screen's result to the main screen, which then lists the new
        // task.
        back(create);
        assertEquals(asList("按时睡觉"), names(tab));
        assertEquals(asList("4枚星星"), rows(tab, R.id.plan_status_rv, R.id.task_award_tv));
        assertEquals("1", text(tab, R.id.new_task_num_tv));
    }

    @Test
    public void aRepeatingMoneyTaskTakesItsDatesReminderAndFrequencyFromTheirPickers() {
        accountReady();
        View tab = growTab();
        click(tab.findViewById(R.id.create_task_ib));
        CreateGrowTaskActivity create = (CreateGrowTaskActivity) follow();
        type(create, R.id.edt_task_name, "练习钢琴");
        type(create, R.id.award_money, "2.5");
        click(create, R.id.rg_repeat);

        click(create, R.id.start_time);
        PopupWindow start = popup();
        // Repeating tasks use only two wheels, the year and the day, so no time is written.
        String shown = shown(start, R.id.wheel_common1, R.id.wheel_common2);
        confirm(start);
        LocalDate today = LocalDate.now();
        assertEquals(today.format(DAY), text(create, R.id.start_time));
        assertEquals(shown, onWheels(today.format(DAY)));
        click(create, R.id.end_time);
        PopupWindow end = popup();
        pickDay(end, today.plusDays(2));
        shown = shown(end, R.id.wheel_common1, R.id.wheel_common2);
        confirm(end);
        assertEquals(today.plusDays(2).format(DAY), text(create, R.id.end_time));
        assertEquals(shown, onWheels(today.plusDays(2).format(DAY)));
        // Today through today plus 2 counts as 3 days with both ends included; a start moved to
        // tomorrow gives 2, and back to today gives 3 again.
        assertEquals("3天", text(create, R.id.task_duration));
        // a later start recounts the days that are sent
        click(create, R.id.start_time);
        start = popup();
        pickDay(start, today.plusDays(1));
        confirm(start);
        assertEquals("2天", text(create, R.id.task_duration));
        click(create, R.id.start_time);
        start = popup();
        pickDay(start, today);
        confirm(start);
        assertEquals("3天", text(create, R.id.task_duration));

        click(create, R.id.cb_remind);
        click(create, R.id.remind_time_ll);
        PopupWindow remind = popup();
        // For a repeating task the reminder is an hour and a minute chosen on two wheels, written
        // as "HH:mm".
        pick(remind, R.id.wheel_common1, "20");
        pick(remind, R.id.wheel_common2, "30");
        assertEquals("20时|30分", shown(remind, R.id.wheel_common1, R.id.wheel_common2));
        confirm(remind);
        assertEquals("20:30", text(create, R.id.remind_time));
        click(create, R.id.repeat_freq_ll);
        PopupWindow freq = popup();
        // Row 1 of the frequency list is the daily choice.
        click(((RecyclerView) freq.getContentView().findViewById(R.id.bill_rv)).getChildAt(1).findViewById(R.id.item_ll));
        click(freq.getContentView().findViewById(R.id.confrim_bt));
        assertEquals("每天", text(create, R.id.repeat_freq));

        click(create, R.id.finish_create);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        back(create);
        assertEquals(asList("练习钢琴"), names(tab));
        assertEquals(asList("重复性任务"), rows(tab, R.id.plan_status_rv, R.id.task_type_tv));
        assertEquals(asList(today.format(DAY) + " 至 " + today.plusDays(2).format(DAY)),
                rows(tab, R.id.plan_status_rv, R.id.task_time_tv));
        assertEquals(asList("¥2.5"), rows(tab, R.id.plan_status_rv, R.id.task_award_tv));
    }

    @Test
    public void aLoadMoreThatFailsOnTheNetworkIsAskedForAgainInTheTasksAndTheRewards() {
        accountReady();
        LocalDateTime now = LocalDateTime.now();
        // Eleven of each: eleven in-progress star tasks, and eleven confirmed ones whose awards
        // make eleven reward records, one more than a first page of 10.
        for (int i = 1; i <= 11; i++) {
            task("任务" + i, "1", "2", "1", now.minusHours(1).format(MINUTE), now.plusDays(1).format(MINUTE));
            task("星星" + i, "1", "2", "1", now.minusHours(1).format(MINUTE), now.plusDays(1).format(MINUTE));
            post(IP.CONFRIM_TASK, "taskId", taskId("星星" + i));
        }
        View tab = growTab();
        assertEquals(10, ((RecyclerView) tab.findViewById(R.id.plan_status_rv)).getAdapter().getItemCount());
        SmartRefreshLayout refresh = tab.findViewById(R.id.refresh_grow_plan);
        // The load-more that failed offline must not block the next one, and the online retry
        // brings in the 11th row.
        loadMoreOfflineThenOnline(refresh);
        assertEquals(11, ((RecyclerView) tab.findViewById(R.id.plan_status_rv)).getAdapter().getItemCount());

        click(tab.findViewById(R.id.go_exchange));
        BabyAwardActivity award = (BabyAwardActivity) follow();
        RecyclerView records = award.findViewById(R.id.exchange_record_rv);
        assertEquals(10, records.getAdapter().getItemCount());
        refresh = award.findViewById(R.id.refresh_exchange_record);
        loadMoreOfflineThenOnline(refresh);
        assertEquals(11, records.getAdapter().getItemCount());
    }

    @Test
    public void anEndBeforeTheStartIsRefusedForOnceAndRepeatingTasks() {
        accountReady();
        View tab = growTab();
        click(tab.findViewById(R.id.create_task_ib));
        CreateGrowTaskActivity create = (CreateGrowTaskActivity) follow();
        // One refusal text per mode: index 0 for once tasks, index 1 after switching to repeating.
        String[] refusals = {"截至时间不能小于等于开始时间", "截至日期不能小于等开始日期"};
        for (int i = 0; i < 2; i++) {
            if (i == 1) {
                click(create, R.id.rg_repeat);
            }
            click(create, R.id.start_time);
            PopupWindow start = popup();
            pickDay(start, LocalDate.now().plusDays(1));
            confirm(start);
            // The start is tomorrow, so confirming the end picker at today has to be refused.
            assertTrue(text(create, R.id.start_time).startsWith(LocalDate.now().plusDays(1).format(DAY)));
            click(create, R.id.end_time);
            confirm(popup()); // today
            assertEquals(refusals[i], toast());
            // After the refusal the end field shows its placeholder again.
            assertEquals("请设置截止时间", text(create, R.id.end_time));
        }
    }

    @Test
    public void taskDetailConfirmsAStarTaskDeletesATaskAndPaysAMoneyTaskFromTheWallet() {
        accountReady();
        LocalDateTime now = LocalDateTime.now();
        // A star task and a money task in progress, and a task that ended a minute ago, so only
        // the first two are listed.
        task("整理书包", "1", "2", "3", now.minusHours(1).format(MINUTE), now.plusDays(1).format(MINUTE));
        task("练习写字", "1", "1", "5", now.minusMinutes(30).format(MINUTE), now.plusDays(1).format(MINUTE));
        task("早晚刷牙", "1", "2", "2", now.minusMinutes(2).format(MINUTE), now.minusMinutes(1).format(MINUTE));
        View tab = growTab();
        assertEquals(asList("整理书包", "练习写字"), names(tab));

        // a star task, confirmed from the grow tab
        click(row(tab, R.id.plan_status_rv, 0));
        GrowTaskDetialActivity detail = (GrowTaskDetialActivity) follow();
        assertEquals("整理书包", text(detail, R.id.task_name_tv));
        click(detail, R.id.finish_confrim);
        back(detail);
        // After the return the badge still reads "+3枚", and once the star view holds its 10
        // children the badge is hidden.
        assertEquals("+3枚", text(tab, R.id.add_money_num_tv));
        assertEquals(10, ((StarView) tab.findViewById(R.id.starview)).getChildCount()); // the stars have fallen
        assertEquals(View.GONE, tab.findViewById(R.id.add_money_num_tv).getVisibility());
        assertEquals("3", text(tab, R.id.star_num_tv));
        // The backend agrees with the tab: 3 stars for this bindId.
        assertEquals(3, server.starsOf(bindId));
        assertEquals(asList("练习写字"), names(tab));

        // an expired task, deleted from the grow tab
        ((TabLayout) tab.findViewById(R.id.tablayout)).getTabAt(3).select();
        settle();
        click(row(tab, R.id.plan_status_rv, 0));
        detail = (GrowTaskDetialActivity) follow();
        assertEquals(View.GONE, detail.findViewById(R.id.confrim_finish_ll).getVisibility());
        click(detail, R.id.delete_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        back(detail);
        assertEquals(asList(), names(tab));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_no_data).getVisibility());

        // a money task, paid with the code from the wallet's list of today's tasks
        click(main.get(), R.id.rb_main);
        // The wallet's view is the fragment in fl_main after switching to the main tab.
        View wallet = main.get().getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
        assertEquals(asList("练习写字"), rows(wallet, R.id.rv_wallet, R.id.task_name_tv));
        click(row(wallet, R.id.rv_wallet, 0));
        detail = (GrowTaskDetialActivity) follow();
        assertEquals("¥5元", text(detail, R.id.award_money_tv));
        click(detail, R.id.finish_confrim);
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.pay_tv_get_code));
        String code = server.lastSms(PHONE);
        // The wrong code is chosen so it can never equal the real one: 222222 if the real code
        // starts with 1, otherwise 111111.
        payCode(pay, code.startsWith("1") ? "222222" : "111111"); // a wrong code first
        assertEquals("验证码错误或已过期", toast());
        // After the refusal the first digit box is cleared and the balance stays at 0.00.
        assertEquals("", ((TextView) pay.findViewById(R.id.pay_tv_1)).getText().toString());
        assertEquals("0.00", server.balanceOf(bindId));
        payCode(pay, code);
        back(detail);
        assertEquals("5.00", server.balanceOf(bindId));
        // The paid task's 5.00 shows as the wallet's badge and its balance.
        assertEquals("+¥5.00元", text(wallet, R.id.add_money_num_tv));
        assertEquals("¥5.00", text(wallet, R.id.tv_balance));
    }

    @Test
    public void rewardsShowTheStarsAndTheRecordsByTypeAndMonthAndAWishIsAdded() {
        accountReady();
        LocalDateTime now = LocalDateTime.now();
        // stars earned two months ago and today
        server.setNow(now.minusMonths(2).atZone(ZoneId.systemDefault()));
        LocalDateTime then = now.minusMonths(2);
        task("收拾玩具", "1", "2", "2", then.minusHours(1).format(MINUTE), then.plusHours(1).format(MINUTE));
        post(IP.CONFRIM_TASK, "taskId", taskId("收拾玩具"));
        server.setClock(Clock.systemDefaultZone());
        task("整理书包", "1", "2", "5", now.minusHours(1).format(MINUTE), now.plusDays(1).format(MINUTE));
        post(IP.CONFRIM_TASK, "taskId", taskId("整理书包"));

        View tab = growTab();
        click(tab.findViewById(R.id.go_exchange));
        BabyAwardActivity award = (BabyAwardActivity) follow();
        // 7 stars = 2 from two months back + 5 from today, while the records list only this
        // month's, hence one record.
        assertEquals("7", text(award, R.id.star_total_tv));
        assertEquals(now.format(MONTH), text(award, R.id.current_date_tv));
        assertEquals(asList("整理书包"), records(award, R.id.tv_record_name));
        assertEquals(asList("+5枚"), records(award, R.id.tv_record_star_num));

        // The first wish costs 6 of the 7 stars, leaving 1, and the screen switches to tab 1, the
        // wish records.
        wish(award, "7", "去动物园", "6");
        assertEquals("1", text(award, R.id.star_total_tv));
        assertEquals(1, ((TabLayout) award.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertEquals(asList("去动物园"), records(award, R.id.tv_record_name));
        assertEquals(asList("-6枚"), records(award, R.id.tv_record_star_num));
        // a second wish while its tab is already selected is listed at once too
        wish(award, "1", "买风筝", "1");
        assertEquals("0", text(award, R.id.star_total_tv));
        assertEquals(asList("买风筝", "去动物园"), records(award, R.id.tv_record_name));

        // the month picker, back on the earned stars
        ((TabLayout) award.findViewById(R.id.tablayout)).getTabAt(0).select();
        settle();
        click(award, R.id.current_date_tv);
        PopupWindow picker = popup();
        // The month picker is driven by the year and month text of then, two months back, which
        // lists its earned stars.
        pick(picker, R.id.wheel_common1, then.format(MONTH).substring(0, 4));
        pick(picker, R.id.wheel_common2, then.format(MONTH).substring(5));
        confirm(picker);
        assertEquals(then.format(MONTH), text(award, R.id.current_date_tv));
        assertEquals(asList("收拾玩具"), records(award, R.id.tv_record_name));
    }

    /** A load-more that fails on the network, then the next one, online. */
    private void loadMoreOfflineThenOnline(SmartRefreshLayout refresh) {
        // settle() after each autoLoadMore lets the request and its failure or answer be handled
        // before the network state changes.
        networkDown();
        refresh.autoLoadMore();
        settle();
        networkBack();
        refresh.autoLoadMore();
        settle();
    }

    /** Adds a wish from the rewards screen (which shows the given stars) and hands the wish page's answer back. */
    private void wish(BabyAwardActivity award, String stars, String name, String cost) {
        click(award, R.id.add_baby_wish_rl);
        AddBabyWishActivity wish = (AddBabyWishActivity) follow();
        // The wish page shows the star count that the award screen held before the wish.
        assertEquals("当前星星：" + stars + "枚", text(wish, R.id.tv_wish_star_num));
        type(wish, R.id.edt_wish_name, name);
        type(wish, R.id.edt_wish_star, cost);
        click(wish, R.id.btn_confirm);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertTrue(wish.isFinishing());
        // The result is delivered by hand as in back(), but the award screen is not paused around
        // it.
        shadowOf(award).receiveResult(wish.getIntent(), shadowOf(wish).getResultCode(), shadowOf(wish).getResultIntent());
        settle();
    }

    /** Types a code on the pay dialog's keys. */
    private void payCode(Dialog pay, String code) {
        // keys is indexed by digit value: '7' - '0' = 7 picks pay_key_7, so the code has to hold
        // digits only.
        int[] keys = {R.id.pay_key_0, R.id.pay_key_1, R.id.pay_key_2, R.id.pay_key_3, R.id.pay_key_4,
                R.id.pay_key_5, R.id.pay_key_6, R.id.pay_key_7, R.id.pay_key_8, R.id.pay_key_9};
        for (char digit : code.toCharArray()) {
            click(pay.findViewById(keys[digit - '0']));
        }
    }

    private View row(View root, int listId, int index) {
        // Returns the row's item_ll, the view whose click the tests use to open a task.
        return ((RecyclerView) root.findViewById(listId)).getChildAt(index).findViewById(R.id.item_ll);
    }

    /** The registered, logged-in parent, the child's account opened and signed, the piggy bank online. */
    private void accountReady() {
        loggedIn(PHONE, "abc12345");
        bindId = openedAccount(PHONE, true);
        deviceBound(bindId, "PIG000005");
        // Marking the device online lets the tests get past the screens that check the device.
        server.setDeviceOnline("PIG000005", true);
    }

    /** The main screen after login, switched to the grow tab; returns the tab's view. */
    private View growTab() {
        // The main screen is built with the extra "fromLogin" set to true and settled before the
        // tab switch.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class).putExtra("fromLogin", true)).setup();
        settle();
        click(main.get(), R.id.rb_grow);
        // The fragment in fl_main is the tab currently shown.
        return main.get().getSupportFragmentManager().findFragmentById(R.id.fl_main).getView();
    }

    /** Finishes a screen started for a result from the main screen: the result goes back, the main screen resumes. */
    private void back(Activity child) {
        assertTrue(child.isFinishing());
        // The main screen is paused first and resumed after the result is delivered, the order of
        // a real return: onActivityResult before onResume.
        main.pause();
        shadowOf(main.get()).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        main.resume();
        settle();
    }

    private void task(String name, String taskType, String awardType, String amt, String start, String end) {
        // Each seeded task is sent with remindFlag "0" and "remidTime" "0", so none has a
        // reminder.
        String answer = post(IP.CRETE_NEW_TASK, "bindId", bindId, "taskName", name, "awardType", awardType, "awardAmt", amt,
                "startDate", start, "endDate", end, "taskType", taskType, "remindFlag", "0", "remidTime", "0");
        // A success answer carries "code":"1"; the whole answer is the failure message.
        assertTrue(answer, answer.contains("\"code\":\"1\""));
    }

    private String taskId(String name) {
        // One page of up to 100 rows with an empty status. The first row with the name wins, and a
        // missing name fails the test.
        String answer = post(IP.TASK_LIST, "bindId", bindId, "current", "1", "rowCount", "100", "status", "");
        for (JsonElement t : JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("content").getAsJsonArray("rows")) {
            if (name.equals(t.getAsJsonObject().get("taskName").getAsString())) {
                return t.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no task " + name);
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private List<String> names(View tab) {
        return rows(tab, R.id.plan_status_rv, R.id.task_name_tv);
    }

    private List<String> records(Activity award, int textId) {
        return rows(award.getWindow().getDecorView(), R.id.exchange_record_rv, textId);
    }

    /** The texts of one view of each row a list shows. */
    private List<String> rows(View root, int listId, int textId) {
        RecyclerView list = root.findViewById(listId);
        List<String> texts = new ArrayList<>();
        // Only laid-out children are read, so rows scrolled out of the list are not returned.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The latest popup has to still be showing, so a picker that closed early fails here.
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Drags a wheel until the entry that starts with the text stands in its middle, and lets it go. */
    private void pick(PopupWindow popup, int wheelId, String text) {
        WheelView wheel = popup.getContentView().findViewById(wheelId);
        // Finds the first entry whose text starts with the given text. An entry like that has to
        // exist, or the scan runs past the adapter's end.
        int target = 0;
        while (!String.valueOf(wheel.getAdapter().getItem(target)).startsWith(text)) {
            target++;
        }
        float y = wheel.getHeight() / 2f;
        // The drag assumes five rows fill the wheel's height. From row 2 to row 5 on a 500-pixel
        // wheel, dy = (2 - 5) * 500 / 5 = -300, an upward drag of three rows.
        float dy = (wheel.getSelectedItemPosition() - target) * wheel.getHeight() / 5f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 1; i <= 20; i++) { // the finger rests at the end before it is lifted
            // The finger reaches the end in 10 moves of 50 ms and stays there for 10 more, so it
            // lifts after 500 ms without movement.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, 10, y + dy * Math.min(i, 10) / 10, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1050, MotionEvent.ACTION_UP, 10, y + dy, 0));
        settle();
        // The wheel has to settle with the target entry in its middle.
        assertTrue(((TextView) wheel.getSelectedView()).getText().toString().startsWith(text));
    }

    /** Picks a day on the wheels of the task time pickers (year, then "MM月dd日"). */
    private void pickDay(PopupWindow popup, LocalDate day) {
        pick(popup, R.id.wheel_common1, day.getYear() + "年");
        // The day wheel's entries start with "MM月dd日", and onWheels() adds the weekday after it.
        pick(popup, R.id.wheel_common2, day.format(DateTimeFormatter.ofPattern("MM月dd日")));
    }

    /** What the wheels show in their middle rows, joined by "|". */
    private String shown(PopupWindow popup, int... wheelIds) {
        StringBuilder s = new StringBuilder();
        for (int id : wheelIds) {
            WheelView wheel = popup.getContentView().findViewById(id);
            // Each wheel's middle text is appended, with "|" between entries.
            s.append(s.length() == 0 ? "" : "|").append(((TextView) wheel.getSelectedView()).getText());
        }
        return s.toString();
    }

    /** How the task time wheels show "yyyy-MM-dd" or "yyyy-MM-dd HH:mm". */
    private String onWheels(String time) {
        // Splitting on '-', ' ' and ':' gives 3 parts for "yyyy-MM-dd" and 5 parts for "yyyy-MM-dd
        // HH:mm".
        String[] p = time.split("[- :]");
        // The weekday comes from DateUtils for the first 10 characters, the date part.
        String day = p[0] + "年|" + p[1] + "月" + p[2] + "日" + DateUtils.getDayOfWeekByDate(time.substring(0, 10));
        return p.length > 3 ? day + "|" + p[3] + "时|" + p[4] + "分" : day;
    }

    private void confirm(PopupWindow popup) {
        click(popup.getContentView().findViewById(R.id.btn_common_confirm));
    }

    /** A tap on a view at a fraction of its width. */
    private void tap(View view, float x) {
        long t = SystemClock.uptimeMillis();
        // The tap lands at that fraction of the width, on the view's vertical middle.
        float px = view.getWidth() * x;
        float py = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, px, py, 0));
        settle();
    }
}
