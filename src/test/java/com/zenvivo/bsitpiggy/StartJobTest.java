/*
 * Walks the first launch of the splash screen: its consent dialog must show two clickable links in
 * tv2, each opening UserProtocolActivity with the matching title and the URL passed as the
 * "requestUrl" extra. Confirming finishes the splash and leads through WelcomeGuideActivity to
 * LoginActivity, and a second launch goes to LoginActivity directly. Cancelling finishes the
 * splash without starting any screen.
 */
package com.zenvivo.bsitpiggy;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenvivo.bsitpiggy.constant.Constant;
import com.zenvivo.bsitpiggy.ui.SplashActivity;
import com.zenvivo.bsitpiggy.ui.WelcomeGuideActivity;
import com.zenvivo.bsitpiggy.ui.account.UserProtocolActivity;
import com.zenvivo.bsitpiggy.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J1: the first launch, its consent dialog and its links, and the second launch. */
public class StartJobTest extends AppRun {

    @Test
    public void firstLaunchAgreeLeadsThroughTheGuideToLoginAndTheNextLaunchGoesStraightThere() {
        SplashActivity splash = launch(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        TextView tips = consent.findViewById(R.id.tv2);
        // The links are read as ClickableSpans from the dialog text itself, so the loop below
        // relies on getSpans returning them in text order to pair link i with titles[i] and
        // urls[i].
        ClickableSpan[] links = ((Spanned) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {Constant.USER_PROTOCOL_URL, Constant.PRIVACY_PROTOCOL_URL};
        for (int i = 0; i < 2; i++) {
            links[i].onClick(tips);
            Activity page = follow();
            assertTrue(page instanceof UserProtocolActivity);
            assertEquals(titles[i], text(page, R.id.tv_toolbar_title));
            assertEquals(urls[i], page.getIntent().getStringExtra("requestUrl"));
        }

        click(consent.findViewById(R.id.btn_confirm));
        assertTrue(splash.isFinishing());
        Activity guide = follow();
        assertTrue(guide instanceof WelcomeGuideActivity);
        click(guide, R.id.tv_back);
        assertTrue(follow() instanceof LoginActivity);

        // The consent was given above, so this launch shows no dialog and goes straight to login.
        launch(SplashActivity.class);
        assertTrue(follow() instanceof LoginActivity);
    }

    @Test
    public void refusingTheConsentClosesTheApp() {
        SplashActivity splash = launch(SplashActivity.class);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertTrue(splash.isFinishing());
        assertNull(nextStarted());
    }
}
