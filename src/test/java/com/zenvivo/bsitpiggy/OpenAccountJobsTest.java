/*
 * Robolectric tests for opening an account from the main screen. The flow runs through the face
 * check, ID card photos, the details form, binding a card at opening, SMS signing and finally
 * binding a device. loggedInAt fixes the backend clock and the identity that the card photos
 * resolve to. faceChecked builds MainActivity through an ActivityController kept in mainScreen, so
 * the intent sent back after signing can be delivered to that same instance with
 * newIntent/restart/resume. Screens that answer with a result are completed with returned(), which
 * passes the finished activity's result code and intent back to its starter.
 */
package com.zenvivo.bsitpiggy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.megvii.livenesslib.LivenessActivity;
import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.model.BindInfo;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.account.OpenStep1Activity;
import com.zenvivo.bsitpiggy.ui.account.OpenStep2Activity;
import com.zenvivo.bsitpiggy.ui.account.OpenStepScanActivity;
import com.zenvivo.bsitpiggy.ui.account.QueryBankInfoActivity;
import com.zenvivo.bsitpiggy.ui.account.ScanActivity;
import com.zenvivo.bsitpiggy.ui.account.SignProtocolActivity;
import com.zenvivo.bsitpiggy.ui.account.UserProtocolActivity;
import com.zenvivo.bsitpiggy.ui.face.FaceActivity;
import com.zenvivo.bsitpiggy.ui.set.GoWifiPagerActivity;
import com.zenvivo.bsitpiggy.utils.SharedUtils;
import com.zenvivo.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneId;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J33: open the child's account from the wallet tab: face check, ID card, details, opening, signing. */
public class OpenAccountJobsTest extends AppRun {

    private static final String PHONE = "13500135000";
    private static final String PSW = "abc12345";
    private static final String NAME = "王丽";
    /**
     * Must be a valid ID number. The refusal test makes an invalid one by replacing its last
     * character with '6'.
     */
    private static final String CERT = "330106199001011248";
    /** A card of 工商银行, not of the account's bank (杭州银行): it has to be signed. */
    private static final String OUTER_CARD = "6222020000005678";

    // ---------------------------------------------------------------- helpers

    /** Logged in while the stand-in's clock shows hh:mm today; the ID card holds NAME and CERT. */
    private void loggedInAt(int hour, int minute) {
        // The clock is set before login, and tests that move it afterwards call clockAt again.
        clockAt(hour, minute);
        loggedIn(PHONE, PSW);
        while (nextStarted() != null) ; // what the login screen left started (its permission request)
        // The identity the ID card photos resolve to. The first form is expected to be filled from
        // it.
        server.setIdentity(PHONE, NAME, CERT, "浙江省杭州市西湖区文三路1号");
        // Granted up front so the camera screens start without a permission request getting in the
        // way.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void clockAt(int hour, int minute) {
        // Only the hour and minute vary; the date is today in the system zone.
        server.setNow(LocalDate.now().atTime(hour, minute).atZone(ZoneId.systemDefault()));
    }

    /** Hands the answer of a screen that has finished back to the screen that started it. */
    private void returned(Activity starter, Activity finished) {
        // Failing here when the screen has not finished stops a result that was never set from
        // being delivered.
        assertTrue(finished.isFinishing());
        // The starter receives the intent that started the finished screen, together with that
        // screen's result code and result data.
        shadowOf(starter).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    private boolean shown(Activity a, int id) {
        // Counts only VISIBLE, so both INVISIBLE and GONE count as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private PopupWindow popup() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The latest popup must be showing; one that has already been dismissed fails here.
        assertTrue(popup.isShowing());
        return popup;
    }

    /** Turns the wheel of the open picker to the entry and confirms it. */
    private void pick(int wheelId, String entry, int confirmId) {
        PopupWindow popup = popup();
        WheelView wheel = popup.getContentView().findViewById(wheelId);
        // Compares each adapter item by String.valueOf and acts on the first match. For example,
        // pick(wheel_common1, "2016", ...) selects the year row "2016", settles, then confirms. If
        // no item matches, the loop ends and an AssertionError names the missing entry.
        for (int i = 0; i < wheel.getCount(); i++) {
            if (String.valueOf(wheel.getAdapter().getItem(i)).equals(entry)) {
                wheel.setSelection(i);
                settle();
                click(popup.getContentView().findViewById(confirmId));
                return;
            }
        }
        throw new AssertionError("no " + entry);
    }

    private String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** The main screen the opening starts from; MainActivity is singleTask, so it is the one that comes back. */
    private ActivityController<MainActivity> mainScreen;

    /** From the given tab (wallet or grow) through the face check to the first form. */
    private OpenStep1Activity faceChecked(int tab) {
        // setup() runs the controller through create, start and resume, so the main screen is
        // visible before the tab click.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        MainActivity main = mainScreen.get();
        click(main, tab);
        settle();
        // The opening entry must be visible on the chosen tab before its button is clicked.
        assertTrue(shown(main, R.id.ll_open));
        click(main, R.id.btn_first_open);
        // Stops the main screen as leaving it would, so the later newIntent/restart/resume follows
        // a valid lifecycle.
        mainScreen.pause().stop();
        FaceActivity face = (FaceActivity) follow();
        click(face, R.id.btn_confirm);
        // Confirming on the face screen starts the liveness screen. Its result is handed back,
        // after which the face screen starts step 1.
        Activity liveness = follow();
        assertTrue(liveness instanceof LivenessActivity);
        returned(face, liveness);
        return (OpenStep1Activity) follow();
    }

    /** Photographs one side of the ID card through the photo choice and the card camera. */
    private void idSide(OpenStep1Activity step1, int imageId) {
        click(step1, imageId);
        click(popup().getContentView().findViewById(R.id.tv_camera));
        // The card camera screen is expected to have finished already, because returned() asserts
        // that it has.
        returned(step1, follow());
    }

    /** The first form filled as the user does: both card sides, profession, bank, agreement. */
    private void fillStep1(OpenStep1Activity step1) {
        idSide(step1, R.id.id_positive_iv);
        idSide(step1, R.id.id_negative_iv);
        // The profession is chosen at two levels, category first and then job, and both use the
        // same wheel id.
        click(step1, R.id.tv_job_classification);
        pick(R.id.wheel_job_sort, "专业技术人员", R.id.tv_confirm);
        click(step1, R.id.tv_job);
        pick(R.id.wheel_job_sort, "教学人员", R.id.tv_confirm);
        click(step1, R.id.tv_choose_bank);
        QueryBankInfoActivity banks = (QueryBankInfoActivity) follow();
        type(banks, R.id.edt_search, "hz");
        RecyclerView list = banks.findViewById(R.id.rv_bank);
        // The search "hz" must narrow the bank list to exactly one entry, which getChildAt(0) then
        // picks.
        assertEquals(1, list.getAdapter().getItemCount());
        click(list.getChildAt(0).findViewById(R.id.item_ll));
        returned(step1, banks);
        click(step1, R.id.check_protocol);
    }

    // ---------------------------------------------------------------- J33

    @Test
    public void openingTheAccountFromTheWalletRunsFaceIdCardDetailsOpeningSigningAndTheDevice() {
        loggedInAt(10, 0);
        OpenStep1Activity step1 = faceChecked(R.id.rb_main);
        // The backend issues a bind id during the face check, and the app stores the same id in
        // SharedUtils.
        String bindId = server.bindIdOf(PHONE);
        assertNotNull(bindId);
        assertEquals(bindId, SharedUtils.getBindId(app()));

        fillStep1(step1);
        assertEquals(NAME, text(step1, R.id.edt_name));
        assertEquals("女", text(step1, R.id.tv_sex));
        assertEquals(CERT, text(step1, R.id.edt_id_num));
        assertEquals("浙江省杭州市西湖区文三路1号", text(step1, R.id.edt_adress));
        // The end date comes from the card's back-side photo. The start date below keeps its month
        // and day when only the year is changed.
        assertEquals("2035-06-01", text(step1, R.id.tv_end_date));
        assertEquals("教学人员", text(step1, R.id.tv_job));
        assertEquals("杭州银行", text(step1, R.id.tv_choose_bank));
        click(step1, R.id.tv_start_date);
        pick(R.id.wheel_common1, "2016", R.id.btn_common_confirm);
        assertEquals("2016-06-01", text(step1, R.id.tv_start_date));
        // The edited address replaces the one read from the card. The backend record below expects
        // this edited value.
        type(step1, R.id.edt_adress, "浙江省杭州市西湖区文三路2号");
        TextView protocol = step1.findViewById(R.id.tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        Activity agreement = follow();
        assertTrue(agreement instanceof UserProtocolActivity);
        assertEquals(Constant.OPEN_ACCOUNT_URL, agreement.getIntent().getStringExtra("requestUrl"));

        click(step1, R.id.btn_next);
        OpenStep2Activity step2 = (OpenStep2Activity) follow();
        type(step2, R.id.edt_card_no, OUTER_CARD);
        type(step2, R.id.edt_bank_phone, PHONE);
        click(step2, R.id.btn_next);
        // After opening with an outside card, accountStatus is "1" but innerFlag stays "0" until
        // signing. The backend records start date, end date and address joined with '|'.
        BindInfo opened = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0);
        assertEquals("1", opened.getAccountStatus());
        assertEquals("0", opened.getInnerFlag());
        assertEquals("2", opened.getWorkType().substring(0, 1));
        assertEquals("2016-06-01|2035-06-01|浙江省杭州市西湖区文三路2号", server.openedWith(bindId));

        Activity sign = follow();
        assertTrue(sign instanceof SignProtocolActivity);
        click(sign, R.id.tv_get_code);
        assertEquals("验证码已发送", toast());
        type(sign, R.id.edt_code, server.lastSms(PHONE));
        click(sign, R.id.check_protocol);
        click(sign, R.id.btn_confirm);
        assertEquals("签约成功", toast());
        // A successful signing finishes the whole opening flow back to step 1. innerFlag then
        // becomes "1".
        assertTrue(step1.isFinishing());
        assertEquals("1", GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0).getInnerFlag());

        // the system hands the intent to the open main screen and brings it back to the front
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent to the stopped main screen and brings it back to the front,
        // following MainActivity's singleTask launch.
        MainActivity main = mainScreen.newIntent(back).restart().resume().get();
        settle();
        assertTrue(shown(main, R.id.ll_open_step));
        assertEquals("已开通", text(main, R.id.btn_open_account));
        // Once the account is opened, the next step offered is adding a device.
        assertEquals("去添加", text(main, R.id.btn_bind_device));
        click(main, R.id.btn_bind_device);
        Activity scanStep = follow();
        assertTrue(scanStep instanceof OpenStepScanActivity);
        click(scanStep, R.id.btn_scan);
        Activity scan = follow();
        assertTrue(scan instanceof ScanActivity);
        type(scan, R.id.edt_device_code, "PIG3301");
        click(scan, R.id.btn_confirm);
        // The device code typed on the scan screen is returned to the scan step, which then
        // continues to the Wi-Fi screen.
        returned(scanStep, scan);
        assertTrue(follow() instanceof GoWifiPagerActivity);
        main = launch(MainActivity.class);
        // With a device bound, the main screen shows the wallet panel instead of the opening
        // steps.
        assertTrue(shown(main, R.id.cl_wallet));
    }

    @Test
    public void anAccountOpenedFromTheGrowTabShowsItsNextStepThereOnReturn() {
        loggedInAt(10, 0);
        OpenStep1Activity step1 = faceChecked(R.id.rb_grow);
        fillStep1(step1);
        click(step1, R.id.btn_next);
        OpenStep2Activity step2 = (OpenStep2Activity) follow();
        type(step2, R.id.edt_card_no, OUTER_CARD);
        type(step2, R.id.edt_bank_phone, PHONE);
        click(step2, R.id.btn_next);
        Activity sign = follow();
        click(sign, R.id.tv_get_code);
        type(sign, R.id.edt_code, server.lastSms(PHONE));
        click(sign, R.id.check_protocol);
        click(sign, R.id.btn_confirm);
        MainActivity main = mainScreen.newIntent(nextStarted()).restart().resume().get();
        settle();
        assertTrue(shown(main, R.id.ll_open_step));
        assertEquals("已开通", text(main, R.id.btn_open_account));
    }

    @Test
    public void theFaceCheckIsRefusedOutside7To19ByTheServersClock() {
        // 06:59 falls outside the window, so a dialog is shown and no liveness screen starts.
        loggedInAt(6, 59);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.btn_first_open);
        FaceActivity face = (FaceActivity) follow();
        click(face, R.id.btn_confirm);
        Dialog early = ShadowDialog.getLatestDialog();
        assertTrue(early.isShowing());
        assertNull(nextStarted());
        click(early.findViewById(R.id.btn_confirm));

        clockAt(19, 1);
        click(face, R.id.btn_confirm);
        // 19:01 is also refused, and with a new dialog, not the one already dismissed.
        assertNotSame(early, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(nextStarted());

        // 07:00 is accepted, so the lower bound of the window is inclusive.
        clockAt(7, 0);
        click(face, R.id.btn_confirm);
        assertTrue(follow() instanceof LivenessActivity);
    }

    @Test
    public void aBadIdNumberIsRefusedAndTheBankRefusesABadCardWithItsMessage() {
        loggedInAt(10, 0);
        OpenStep1Activity step1 = faceChecked(R.id.rb_main);
        fillStep1(step1);
        // Replaces the last character with '6'. The app refuses the resulting number locally and
        // starts no screen.
        type(step1, R.id.edt_id_num, CERT.substring(0, 17) + "6");
        click(step1, R.id.btn_next);
        assertEquals("身份证无效，不是合法的身份证号码", toast());
        assertNull(nextStarted());

        type(step1, R.id.edt_id_num, CERT);
        click(step1, R.id.btn_next);
        OpenStep2Activity step2 = (OpenStep2Activity) follow();
        // An eight-digit card is refused by the bank, whose message is shown in a dialog. The
        // account status stays "0".
        type(step2, R.id.edt_card_no, "62220200");
        type(step2, R.id.edt_bank_phone, PHONE);
        click(step2, R.id.btn_next);
        assertEquals("银行卡号有误", dialogText(R.id.content_tv));
        assertNull(nextStarted());
        assertEquals("0", GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0).getAccountStatus());
    }

    @Test
    public void signingFromTheWalletRefusesAWrongCodeWithTheBanksMessage() {
        loggedInAt(10, 0);
        // Starts from an account that is already opened but not signed, which is why the wallet
        // offers to sign it.
        openedAccount(PHONE, false);
        MainActivity main = launch(MainActivity.class);
        assertEquals("去签约", text(main, R.id.btn_open_account));
        click(main, R.id.btn_open_account);
        Activity sign = follow();
        assertTrue(sign instanceof SignProtocolActivity);
        click(sign, R.id.tv_get_code);
        String code = server.lastSms(PHONE);
        // The wrong code is the real one plus one, modulo 1,000,000 and padded to six digits. For
        // example, "012345" becomes "012346" and "999999" becomes "000000". This assumes the code
        // is numeric.
        type(sign, R.id.edt_code, String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        click(sign, R.id.check_protocol);
        click(sign, R.id.btn_confirm);
        assertEquals("验证码错误或已过期", dialogText(R.id.content_tv));
        // A refused code leaves innerFlag at "0" and starts no screen.
        assertEquals("0", GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0).getInnerFlag());
        assertNull(nextStarted());
    }
}
