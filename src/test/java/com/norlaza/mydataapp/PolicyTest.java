package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.custom.CustomProgressDialog;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.policy.view.activity.PolicyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Terms: the side menu's terms entry opens PolicyActivity, which downloads the PDF and hands it to PDFView. */
public class PolicyTest extends AppTestBase {

    @Test
    public void termsDownloadReachesViewerAndOkReturnsResult() throws Exception {
        MainView010Activity main = loginAsSeed();
        click(main, R.id.slSidemenuTerms);
        Intent next = expect(main, PolicyActivity.class);
        assertEquals(Constants.POLICY_PDF_0, next.getStringExtra("url"));

        PolicyActivity policy = launch(next);
        // Shown by onPreExecute; the download may already be done when setup() returns, so only its kind is checked here.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof CustomProgressDialog);
        // PDFView reports the load on its own tag: with a stream it reaches pdfium's native part, which
        // can't load on this host (a failed download hands it null and fails before, in Java).
        waitFor(() -> ShadowLog.getLogsForTag("PDFView").size() > 0);
        Throwable t = ShadowLog.getLogsForTag("PDFView").get(0).throwable;
        assertTrue(String.valueOf(t), t instanceof UnsatisfiedLinkError);
        assertFalse(progress.isShowing());
        assertSame(progress, ShadowDialog.getLatestDialog());

        click(policy, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(policy).getResultCode());
        assertTrue(policy.isFinishing());
    }
}
