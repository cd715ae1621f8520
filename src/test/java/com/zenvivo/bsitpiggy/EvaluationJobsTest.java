/*
 * Runs the baby growth evaluation reached from the Mine tab: the dialog shown without an age, the
 * first guide, the twelve-question questionnaire, the report, and a task created from the report's
 * link. It also runs the second guide, which continues, redoes or reopens the last report.
 * mineTab() prepares the account through direct backend calls and must run first, because it
 * stores the main screen that tapEvaluation() and the grow-tab checks use. answer() finds the
 * resumed question page and taps its fourth option, and it tracks progress through the
 * questionnaire's curSelPage field. The report page is fetched over HTTP, and its task link is
 * invoked through the WebView's "android" interface.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenvivo.bsitpiggy.constant.IP;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.EvaluationReportActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.FristGrowEvaluateionGuideActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.GrowEvaluateionActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.GrowEvalutionFragment;
import com.zenvivo.bsitpiggy.ui.evaluation.SecondCreateGrowTaskActivity;
import com.zenvivo.bsitpiggy.ui.evaluation.SecondGrowEvaluateionGuideActivity;
import com.zenvivo.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J18: the growth evaluation from the Mine tab ("宝贝测评"). */
public class EvaluationJobsTest extends AppRun {

    private static final String PHONE = "13800001818";
    /**
     * The questionnaire length that the progress labels and answer() count against, for example
     * "1/12" on the first page.
     */
    private static final int QUESTIONS = 12;

    /**
     * Set by mineTab(); tapEvaluation() and the grow-tab checks click on this screen.
     */
    private MainActivity main;

    /** Logged in, the account opened and signed with its device (no screen of J18 sets these), the Mine tab open. */
    private void mineTab(boolean babyHasAge) {
        loggedIn(PHONE, "abc12345");
        // The account is opened on the backend directly with a device code, and the returned
        // bindId is what the baby profile is saved against.
        String bindId = server.openedAccount(PHONE, "PIG18");
        if (babyHasAge) { // the baby profile (J13) has its own screen
            // The birthday lies five years and three days back, so the guides show an age of 5 on
            // any date. sex "2" is what the second guide later shows as female.
            post(IP.UPDATE_DEVICE_INFO, "bindId", bindId, "nickname", "豆豆", "sex", "2", "relationId", "",
                    "birthday", LocalDate.now().minusYears(5).minusDays(3).toString());
        }
        main = launch(MainActivity.class);
        click(main, R.id.rb_mine);
        while (nextStarted() != null) ; // what the main screen started on its own (permissions)
    }

    private Activity tapEvaluation() {
        click(main, R.id.tv_baby_grow_evaluation);
        return follow();
    }

    /** Answers the shown questions with their last option, n of them; the page must move on after each. */
    private void answer(GrowEvaluateionActivity questionnaire, int n) {
        for (int i = 0; i < n; i++) {
            // Of all the fragments, only the resumed GrowEvalutionFragment is the question on
            // screen. If none is resumed, page stays null and the next lines fail.
            GrowEvalutionFragment page = null;
            for (Fragment f : questionnaire.getSupportFragmentManager().getFragments()) {
                if (f instanceof GrowEvalutionFragment && f.isResumed()) page = (GrowEvalutionFragment) f;
            }
            // curSelPage is zero-based while the label is one-based: page 0 must read "Q1".
            int q = questionnaire.curSelPage;
            assertEquals("Q" + (q + 1), ((TextView) page.getView().findViewById(R.id.question_num_tv)).getText().toString());
            RecyclerView options = page.getView().findViewById(R.id.answer_rv);
            // The options list is measured and laid out by hand at 1080 by 2000 so its view
            // holders exist before one is looked up by position.
            options.measure(0, 0);
            options.layout(0, 0, 1080, 2000);
            // Adapter position 3 is taken as the last option, so every question has to have at
            // least four options.
            RecyclerView.ViewHolder last = options.findViewHolderForAdapterPosition(3);
            click(last.itemView.findViewById(R.id.item_ll));
            // No page follows the last question, so the move is checked only while q + 1 <
            // QUESTIONS; for q = 11 the check is skipped.
            if (q + 1 < QUESTIONS) assertEquals(q + 1, questionnaire.curSelPage);
        }
    }

    private static String reportUrlOf(Activity report) {
        assertTrue(report instanceof EvaluationReportActivity);
        // The report's address is the URL the WebView shadow recorded as loaded last.
        return shadowOf((WebView) report.findViewById(R.id.report_wv)).getLastLoadedUrl();
    }

    private String get(String url) {
        try {
            // A blocking OkHttp call made outside the app. Any I/O failure becomes an
            // AssertionError that carries the cause.
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void withoutTheBabysAgeTheDialogAsksForIt() {
        mineTab(false);
        // Without a birthday, the tap shows a dialog and starts no screen; confirming only
        // dismisses the dialog.
        click(main, R.id.tv_baby_grow_evaluation);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("请先添加宝贝年龄信息再进行测评", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertNull(nextStarted());
        click(dialog.findViewById(R.id.btn_confirm));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void firstTimeGuideQuestionnaireReportAndASuggestedTaskThatShowsInTheGrowTab() {
        mineTab(true);
        Activity guide = tapEvaluation();
        assertTrue(guide instanceof FristGrowEvaluateionGuideActivity);
        // The age text follows from the birthday saved by mineTab(true).
        assertEquals("本次测评适用年龄：5岁", text(guide, R.id.tv_evaluation_age));
        click(guide, R.id.btn_start_evaluation);
        GrowEvaluateionActivity questionnaire = (GrowEvaluateionActivity) follow();
        assertEquals("1/" + QUESTIONS, text(questionnaire, R.id.evaluation_progress_tv));
        answer(questionnaire, QUESTIONS);
        assertTrue(questionnaire.isFinishing());

        Activity report = follow();
        String url = reportUrlOf(report);
        String html = get(url);
        // The report HTML is fetched directly so its title and age line can be checked as text;
        // the assertion message is the whole page.
        assertTrue(html, html.contains("豆豆的成长测评报告") && html.contains("测评年龄：5岁"));
        // the page's suggested-task link calls the app's "android" interface
        Matcher link = Pattern.compile("android\\.createTask\\('([^']+)'\\)").matcher(html);
        // The regex takes the quoted task name from the first android.createTask('...') call in
        // the page. The name is then passed to the registered interface object, as the page's
        // script would pass it.
        assertTrue(html, link.find());
        String taskName = link.group(1);
        Object js = shadowOf((WebView) report.findViewById(R.id.report_wv)).getJavascriptInterface("android");
        ((EvaluationReportActivity.ReportJsInterface) js).createTask(taskName);
        settle();

        Activity create = follow();
        assertTrue(create instanceof SecondCreateGrowTaskActivity);
        // The task screen opens with the report's task name already filled in.
        assertEquals(taskName, text(create, R.id.edt_task_name));
        type(create, R.id.award_money, "5");
        // as a repeating task, a later start recounts the days; then back to a once task
        click(create, R.id.rg_repeat);
        // Wheel indexes 0, 2, 1 set the start, then the end two rows on, then the start one row
        // on. With the start at 1 and the end at 2 the duration reads 2 days, so both ends are
        // counted.
        for (int day : new int[]{0, 2, 1}) {
            // Only the middle value, 2, goes to the end picker; 0 and 1 go to the start picker.
            click(create, day == 2 ? R.id.end_time : R.id.start_time);
            PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
            ((WheelView) picker.getContentView().findViewById(R.id.wheel_common2)).setSelection(day);
            settle();
            click(picker.getContentView().findViewById(R.id.btn_common_confirm));
        }
        assertEquals("2天", text(create, R.id.task_duration));
        // Back as a once task, the start keeps the picker's first position and the end moves one
        // row down on the day wheel.
        click(create, R.id.rg_once);
        click(create, R.id.start_time);
        PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
        click(picker.getContentView().findViewById(R.id.btn_common_confirm));
        click(create, R.id.end_time);
        picker = shadowOf(app()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.wheel_common2)).setSelection(1); // the next day
        settle();
        click(picker.getContentView().findViewById(R.id.btn_common_confirm));
        click(create, R.id.finish_create);
        Dialog done = ShadowDialog.getLatestDialog();
        // A dialog titled with the success text appears, and confirming it closes the create
        // screen.
        assertEquals("任务创建成功", ((TextView) done.findViewById(R.id.title_tv)).getText().toString());
        click(done.findViewById(R.id.btn_confirm));
        assertTrue(create.isFinishing());

        click(main, R.id.rb_grow);
        TabLayout tabs = main.findViewById(R.id.tablayout);
        assertEquals(1, tabs.getSelectedTabPosition()); // 进行中
        RecyclerView tasks = main.findViewById(R.id.plan_status_rv);
        // The grow tab's task list is laid out by hand so its first view holder can be read.
        tasks.measure(0, 0);
        tasks.layout(0, 0, 1080, 2000);
        // Exactly one task is in progress, named after the report's link.
        assertEquals(1, tasks.getAdapter().getItemCount());
        assertEquals(taskName, ((TextView) tasks.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.task_name_tv)).getText().toString());
    }

    @Test
    public void laterTheSecondGuideContinuesRedoesAndOpensTheLastReport() {
        mineTab(true);
        GrowEvaluateionActivity questionnaire;
        // Two answers, then the toolbar's back button leaves the questionnaire unfinished.
        click(tapEvaluation(), R.id.btn_start_evaluation);
        questionnaire = (GrowEvaluateionActivity) follow();
        answer(questionnaire, 2);
        click(questionnaire, R.id.img_toolbar_left);

        // begun, never finished: continue only
        SecondGrowEvaluateionGuideActivity guide = (SecondGrowEvaluateionGuideActivity) tapEvaluation();
        // The second guide shows the profile saved in mineTab(true): the nickname, sex "2" as
        // female, and the age.
        assertEquals("豆豆", text(guide, R.id.bady_alias_tv));
        assertEquals("女 5岁", text(guide, R.id.sex_age_tv));
        assertEquals("继续测评", text(guide, R.id.first_btn));
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.second_btn).getVisibility());
        click(guide, R.id.first_btn);
        questionnaire = (GrowEvaluateionActivity) follow();
        // Continuing resumes after the two answered questions, at 3 of 12, so QUESTIONS - 2
        // answers finish it.
        assertEquals("3/" + QUESTIONS, text(questionnaire, R.id.evaluation_progress_tv));
        answer(questionnaire, QUESTIONS - 2);
        // The finished questionnaire opens a report, and its URL is kept for comparison with the
        // one the guide reopens.
        String finished = reportUrlOf(follow());

        // the finished questionnaire told the guide: redo, or open the last report
        assertEquals("重新测评", text(guide, R.id.first_btn));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.second_btn).getVisibility());
        click(guide, R.id.second_btn);
        assertEquals(finished, reportUrlOf(follow()));

        // Redo starts again at 1 of 12. One answer and back turn the first button to continue
        // while the report button stays visible, and continuing resumes at 2.
        click(guide, R.id.first_btn);
        questionnaire = (GrowEvaluateionActivity) follow();
        assertEquals("1/" + QUESTIONS, text(questionnaire, R.id.evaluation_progress_tv));
        answer(questionnaire, 1);
        click(questionnaire, R.id.img_toolbar_left);
        assertEquals("继续测评", text(guide, R.id.first_btn));
        assertEquals(View.VISIBLE, guide.findViewById(R.id.second_btn).getVisibility());
        click(guide, R.id.first_btn);
        assertEquals("2/" + QUESTIONS, text(follow(), R.id.evaluation_progress_tv));
    }
}
