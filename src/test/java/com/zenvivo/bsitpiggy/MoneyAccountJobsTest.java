/*
 * Robolectric tests for three Mine-tab features: viewing and changing the bank card, switching
 * citizen-card services, and the account query. The tests run against the `server` backend
 * inherited from AppRun. Each test starts from mineTab() and then walks screen to screen with
 * open(), which clicks a view and asserts the class of the activity that starts next. Verification
 * codes are read back with server.lastSms, so the code request has to be clicked first. Results
 * are checked through displayed text, toasts, the latest dialog, the GreenDao BindInfo rows and
 * the clipboard.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvivo.bsitpiggy.gen.GreenDaoManager;
import com.zenvivo.bsitpiggy.ui.MainActivity;
import com.zenvivo.bsitpiggy.ui.personal.AccountQueryActivity;
import com.zenvivo.bsitpiggy.ui.personal.BankCardActivity;
import com.zenvivo.bsitpiggy.ui.personal.BankCardChangeActivity;
import com.zenvivo.bsitpiggy.ui.personal.BankCardGetCodeActivity;
import com.zenvivo.bsitpiggy.ui.personal.CitizenCardActivity;
import com.zenvivo.bsitpiggy.ui.personal.CitizenCardListActivity;
import com.zenvivo.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J27 bank card, J28 citizen card, J29 account query, all from the Mine tab. */
public class MoneyAccountJobsTest extends AppRun {

    /**
     * Used for login, backend identity, account opening and SMS lookup. changeScreen also asserts
     * it in the grouped form "137 0000 0027", so changing it means changing that assertion too.
     */
    private static final String PHONE = "13700000027";

    /** Logged in, the e-account opened and signed with a device bound (backend), main screen on the Mine tab. */
    private MainActivity mineTab() {
        loggedIn(PHONE, "money123");
        // Gives the backend an identity for PHONE. The account query later expects the name set
        // here in its dialog.
        server.setIdentity(PHONE, "李红", "110101198001010024", "北京市东城区");
        server.openedAccount(PHONE, "PIG0027");
        // The activity is launched with the fromLogin extra set to true. The rb_mine click then
        // switches it to the Mine tab before the helper returns it.
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class).putExtra("fromLogin", true));
        click(main, R.id.rb_mine);
        return main;
    }

    /**
     * Clicks id, then takes the next started activity with follow(). If that activity is not an
     * instance of expected, the test fails and the message is its simple class name. The activity
     * is returned so calls can be chained.
     */
    private Activity open(Activity from, int id, Class<?> expected) {
        click(from, id);
        Activity next = follow();
        assertTrue(next.getClass().getSimpleName(), expected.isInstance(next));
        return next;
    }

    /**
     * Presses tv_confirm on the most recently shown dialog, so it has to come right after the
     * click that opens that dialog. If that click shows no dialog, an older one is the one
     * confirmed.
     */
    private void confirmDialog() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    /** Up to the change screen: the code asked for and typed (the right one, or wrongCode). */
    private Activity changeScreen(Activity card, boolean wrongCode) {
        Activity getCode = open(card, R.id.change_bank, BankCardGetCodeActivity.class);
        click(getCode, R.id.tv_get_code);
        // The description must name PHONE, which proves the code request went to the bound number.
        assertEquals("已将验证码发至手机号：" + PHONE, text(getCode, R.id.indetify_code_desc_tv));
        // Read only after tv_get_code was clicked, because that click is what makes the backend
        // record the SMS.
        String code = server.lastSms(PHONE);
        // A wrong code swaps the first digit between '1' and '2' and keeps the rest, so it always
        // differs from the real code. For example, "123456" becomes "223456" and "834512" becomes
        // "134512".
        type(getCode, R.id.code_et, wrongCode ? (code.charAt(0) == '1' ? "2" : "1") + code.substring(1) : code);
        Activity change = open(getCode, R.id.confrim_change, BankCardChangeActivity.class);
        assertEquals("137 0000 0027", text(change, R.id.edt_phone));
        // Ticks the agreement box. The refusal test clicks it again to untick it.
        click(change, R.id.check_protocol);
        return change;
    }

    @Test
    public void bankCardIsShownMaskedAndChangedWithTheCodeSentToThePhone() {
        Activity card = open(mineTab(), R.id.tv_my_bank_card, BankCardActivity.class);
        // The card is shown masked: only the first and last four digits are visible.
        assertEquals("6222 **** **** 0027", text(card, R.id.bank_card_no));
        assertEquals("中国工商银行", text(card, R.id.bank_name));

        Activity change = changeScreen(card, false);
        type(change, R.id.edt_cardno, "6228480000000001234");
        // The 19 typed digits are regrouped in fours as they are entered, leaving a final group of
        // three.
        assertEquals("6228 4800 0000 0001 234", text(change, R.id.edt_cardno));
        // Confirming returns to the card screen. The new card is masked the same way, and the bank
        // name changes along with the number.
        Activity shown = open(change, R.id.confrim_change, BankCardActivity.class);
        assertEquals("6228 **** **** 1234", text(shown, R.id.bank_card_no));
        assertEquals("中国农业银行", text(shown, R.id.bank_name));
    }

    @Test
    public void aWrongCardNumberOrCodeIsRefusedAndTheCardStays() {
        Activity card = open(mineTab(), R.id.tv_my_bank_card, BankCardActivity.class);
        Activity change = changeScreen(card, true);
        // Nine digits are refused locally with the card-number message, before the code matters.
        type(change, R.id.edt_cardno, "622848000");
        click(change, R.id.confrim_change);
        assertEquals("银行卡号有误", toast());
        type(change, R.id.edt_cardno, "6228480000000001234");
        click(change, R.id.confrim_change);
        // With a valid number, the wrong code from changeScreen is what is refused next.
        assertEquals("验证码错误或已过期", toast());
        // Unticking the agreement brings up the agreement message even though the code is still
        // wrong, so the agreement is checked before the code.
        click(change, R.id.check_protocol);
        click(change, R.id.confrim_change);
        assertEquals("请选择我同意", toast());
        // A freshly launched card screen still shows the original card, so none of the refused
        // attempts changed it.
        assertEquals("6222 **** **** 0027", text(launch(BankCardActivity.class), R.id.bank_card_no));

        // the code screen still opens when the stored account is gone
        GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().deleteAll();
        // With every BindInfo row deleted, the code screen must still stay open rather than finish
        // itself.
        assertFalse(launch(BankCardGetCodeActivity.class).isFinishing());
    }

    @Test
    public void citizenCardServicesAreSwitchedAndShowTheServersStateAfterReopening() {
        Activity list = open(mineTab(), R.id.tv_my_bus_card, CitizenCardListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_card);
        // The backend offers three city cards. Row 0 is expected to be an already-opened card.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州市民卡", ((TextView) first.findViewById(R.id.card_name)).getText().toString());
        click(first.findViewById(R.id.rl_card));
        Activity card = follow();
        assertTrue(card instanceof CitizenCardActivity);
        assertEquals("杭州市民卡", text(card, R.id.tv_toolbar_title));
        // Both services start closed, so each button offers to open them.
        assertEquals("开通", text(card, R.id.open_and_close_balance_tv));
        assertEquals("开通", text(card, R.id.open_and_close_recharge_tv));

        click(card, R.id.open_and_close_recharge_tv);
        // Recharge depends on the balance query, so it cannot be opened first.
        assertEquals("需先开通查询余额功能", toast());
        click(card, R.id.open_and_close_balance_tv);
        assertEquals("确定开通查询余额功能吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content_tv)).getText().toString());
        confirmDialog();
        // With the balance query open, recharge can now be opened through its own confirmation
        // dialog.
        click(card, R.id.open_and_close_recharge_tv);
        confirmDialog();
        assertEquals("关闭", text(card, R.id.open_and_close_recharge_tv));
        click(card, R.id.open_and_close_balance_tv);
        // The dependency also holds in reverse: the balance query cannot be closed while recharge
        // is open.
        assertEquals("需先关闭补登充值功能", toast());

        // Relaunching with the same intent rereads the state, which shows that both switches were
        // stored by the backend and not only in the views.
        Activity again = launch(CitizenCardActivity.class, card.getIntent());
        assertEquals("关闭", text(again, R.id.open_and_close_balance_tv));
        assertEquals("关闭", text(again, R.id.open_and_close_recharge_tv));
        click(again, R.id.open_and_close_recharge_tv);
        confirmDialog();
        // After recharge is closed and the screen is reopened, recharge shows as closed while the
        // balance query stays open.
        again = launch(CitizenCardActivity.class, card.getIntent());
        assertEquals("关闭", text(again, R.id.open_and_close_balance_tv));
        assertEquals("开通", text(again, R.id.open_and_close_recharge_tv));

        // a city whose card is not opened yet: the service says so
        click(rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_card));
        // follow() only takes the started screen off the queue; the check is the toast reporting
        // the card as not opened.
        follow();
        assertEquals("该市民卡尚未开卡", toast());
    }

    @Test
    public void accountQueryShowsNameNumberAndBranchForTheCodeAndCopiesTheNumber() {
        Activity service = open(mineTab(), R.id.tv_my_service, com.zenvivo.bsitpiggy.ui.personal.ServiceActivity.class);
        Activity query = open(service, R.id.tv_service_account_query, AccountQueryActivity.class);
        // Selecting wheel index 3 and then confirming must set the display-time label. settle()
        // lets the selection apply before the confirm click reads it.
        click(query, R.id.remind_time);
        PopupWindow picker = shadowOf(app()).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.wheel_job_sort)).setSelection(3);
        settle();
        click(picker.getContentView().findViewById(R.id.tv_confirm));
        assertEquals("显示5分钟", text(query, R.id.remind_time));

        click(query, R.id.tv_get_code);
        assertEquals("获取验证码成功", toast());
        // A code with a non-digit character is refused with the same message as an expired code.
        type(query, R.id.edt_code, "12345x");
        click(query, R.id.btn_next);
        assertEquals("验证码错误或已过期", toast());
        type(query, R.id.edt_code, server.lastSms(PHONE));
        click(query, R.id.btn_next);
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        // The expected account number comes from the first BindInfo row, which is the local record
        // of the opened account.
        String number = GreenDaoManager.getInstance().getmDaoSession().getBindInfoDao().loadAll().get(0).getEacAccNo();
        assertEquals("李红", ((TextView) info.findViewById(R.id.account_name_tv)).getText().toString());
        assertEquals(number, ((TextView) info.findViewById(R.id.account_num_tv)).getText().toString());
        assertEquals("中国工商银行", ((TextView) info.findViewById(R.id.account_bank_tv)).getText().toString());
        // Confirming closes the info dialog and also copies the account number. The clipboard
        // check below proves the copy.
        click(info.findViewById(R.id.tv_confirm));
        assertFalse(info.isShowing());
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, clip.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
