/*
 * Drives the member pages under Robolectric against a fake server, checking both what each page
 * shows and what reaches the stored member record. Every test logs in the seed member and opens a
 * page from the main screen's side menu or tab bar, then launches the started intent by hand.
 * openMyPage waits until the member's data has filled the page before any field is read.
 * loginOnDuty first marks the stored member as on duty and waits for the main screen to show that
 * state. Native graphics mode keeps real pixel data in bitmaps, which the image-width checks and
 * the QR decode depend on.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** The member pages, reached from the main screen after a login of the seed member. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberPagesTest extends AppTestBase {

    @Test
    public void myPageShowsTheMemberAndSendsChanges() throws Exception {
        Activity page = openMyPage();
        assertEquals("driver01", text(page, R.id.txvId));
        assertEquals("850315-1******", text(page, R.id.txvIdNum));
        assertEquals("서울특별시 중구 세종대로 110", text(page, R.id.edtAddress));
        assertEquals("driver01", text(page, R.id.edtEmail1));
        assertEquals("example.com", text(page, R.id.edtEmail2));
        assertEquals("01012345678", text(page, R.id.edtPhoneNumber));
        // Reading a 64-pixel width from the profile view shows that a decoded bitmap reached it;
        // with no drawable set, the cast chain would fail instead.
        assertEquals(64, ((BitmapDrawable) ((ImageView) page.findViewById(R.id.imvProfile)).getDrawable()).getBitmap().getWidth());

        type(page, R.id.edtAddress, "부산광역시 해운대구 1");
        type(page, R.id.edtEmail1, " hong ");
        type(page, R.id.edtEmail2, "mail.example.org");
        type(page, R.id.edtPhoneNumber, "01098765432");
        assertEquals("성공적으로 변경되었습니다.", okMessage(page, R.id.btnOk));
        assertTrue(page.isFinishing());
        JSONObject me = server.member(SEED_ID);
        assertEquals("부산광역시 해운대구 1", me.getString("address"));
        assertEquals("hong@mail.example.org", me.getString("email"));
        assertEquals("01098765432", me.getString("phone"));
        // The password fields were left empty, so the save keeps the stored password unchanged.
        assertEquals(SEED_PASSWORD, me.getString("password"));
    }

    @Test
    public void myPagePutsAnEmailWithoutAtSignWholeInTheFirstField() throws Exception {
        // The stored email is changed before the page opens, so the page's split finds no '@' and
        // puts the whole value in the first field.
        server.member(SEED_ID).put("email", "driver01");
        Activity page = openMyPage();
        assertEquals("driver01", text(page, R.id.edtEmail1));
        assertEquals("", text(page, R.id.edtEmail2));
    }

    @Test
    public void myPageChecksFieldsInOrderAndChangesThePassword() throws Exception {
        Activity page = openMyPage();
        // Each row names a field, the text to type into it, and the alert expected when OK is
        // pressed; a null alert means the field is only filled to get past that check. The row
        // order follows the page's validation order, so each press fails at the first field that
        // is still invalid.
        String[][] steps = {
                {"edtAddress", "", "거주지를 입력해 주세요."}, {"edtAddress", "대전광역시 서구 2", null},
                {"edtEmail1", "", "이메일 아이디를 입력해 주세요."}, {"edtEmail1", "hong", null},
                {"edtEmail2", "", "이메일 주소를 입력해 주세요."}, {"edtEmail2", "no domain", "이메일 형식이 올바르지 않습니다. 다시 입력해 주세요."},
                {"edtEmail2", "example.net", null},
                {"edtPhoneNumber", "", "연락처를 입력해 주세요."}, {"edtPhoneNumber", "01055556666", null},
                {"edtPassword", "newpass1!", "기존 비밀번호를 입력해 주세요."}, {"edtPasswordOld", "wrong", null},
                {"edtPassword", "", "신규 비밀번호를 입력해 주세요."}, {"edtPassword", "newpass1!", null},
                {"edtPassword2", "", "비밀번호확인을 입력해 주세요."},
                {"edtPassword2", "newpass2!", "비밀번호가 일치하지 않습니다. 다시 입력해 주세요."},
        };
        for (String[] step : steps) {
            // The rows hold view names rather than ids, so each id is looked up by name in the
            // app's resources.
            type(page, page.getResources().getIdentifier(step[0], "id", page.getPackageName()), step[1]);
            // The field name is passed as the assertion message, so a failure shows which row
            // broke.
            if (step[2] != null) assertEquals(step[0], step[2], okMessage(page, R.id.btnOk));
        }
        // None of the rejected presses reached the server, because the stored address still holds
        // its seed value.
        assertEquals("서울특별시 중구 세종대로 110", server.member(SEED_ID).getString("address"));

        // With the two new passwords now equal, local checks pass and the server rejects the wrong
        // old password, so the page stays open.
        type(page, R.id.edtPassword2, "newpass1!");
        assertEquals("기존 비밀번호가 일치하지 않습니다.", okMessage(page, R.id.btnOk));
        assertFalse(page.isFinishing());
        type(page, R.id.edtPasswordOld, SEED_PASSWORD);
        assertEquals("성공적으로 변경되었습니다.", okMessage(page, R.id.btnOk));
        assertEquals("newpass1!", server.member(SEED_ID).getString("password"));
        assertEquals("hong@example.net", server.member(SEED_ID).getString("email"));
    }

    @Test
    public void identityQrShowsNameAndPictureAndADecodableCode() throws Exception {
        MainView010Activity main = loginOnDuty();
        click(main, R.id.slSidemenuIdentity);
        // The identity entry starts the QR page; the test takes that intent and launches it
        // itself.
        Activity qr = launch(nextStarted(main));
        assertEquals("홍길동", text(qr, R.id.TextViewNameQr));
        assertEquals(64, ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imvMainProfileQr)).getDrawable()).getBitmap().getWidth());

        // Decodes the shown code with ZXing: the ARGB pixels become a luminance source, the hybrid
        // binarizer thresholds it, and MultiFormatReader tries every format it supports.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.imvCode)).getDrawable()).getBitmap();
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("https://qr.service.example/driving/identification_drivier.php?id=" + SEED_ID, decoded);
        click(qr, R.id.btnOk);
        assertTrue(qr.isFinishing());
    }

    @Test
    public void webPagesLoadAndStepBackThroughHistory() throws Exception {
        MainView010Activity main = loginOnDuty();
        // The three arrays run in parallel by index: the control that opens a page, that page's
        // web view id, and the URL it should load. The last two pages share one web view id.
        int[] openers = {R.id.slSidemenuCashBook, R.id.llBtnTabMenu3, R.id.llBtnTabMenu4};
        int[] views = {R.id.webViewCashBook, R.id.webViewDriveList, R.id.webViewDriveList};
        String[] urls = {"https://webapp.cashbook.example:8080/?id=" + SEED_ID, "https://webapp.driver-service.example/shuttlebus/",
                Constants.API_SERVER_URI3 + "drivelistday/"};
        for (int i = 0; i < openers.length; i++) {
            click(main, openers[i]);
            Activity page = launch(nextStarted(main));
            ShadowWebView web = shadowOf((WebView) page.findViewById(views[i]));
            assertEquals(urls[i], web.getLastLoadedUrl());
            // Faking a back history makes both back paths below step the web view back instead of
            // closing the page.
            web.setCanGoBack(true);
            click(page, R.id.llBtnTbLeft);
            assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            // The toolbar button and the hardware back key each call goBack once, which gives two
            // calls; onKeyDown returning true means the key was consumed.
            assertEquals(2, web.getGoBackInvocations());
            assertFalse(page.isFinishing());
            // With no history left, the same toolbar button closes the page.
            web.setCanGoBack(false);
            click(page, R.id.llBtnTbLeft);
            assertTrue(page.isFinishing());
        }
    }

    private MainView010Activity loginOnDuty() throws Exception {
        // Stores the on-duty status and time before login, so the main screen starts in the
        // working state.
        server.member(SEED_ID).put("attendance_status", 1).put("attendance_datetime", "2023-06-01 08:00:00");
        MainView010Activity main = loginAsSeed();
        // Waits for the in/out button to carry the working-state tag and for the user name to be
        // loaded, which shows the main screen's member data has arrived.
        waitFor(() -> Constants.WORK_STATE_IN.equals(main.findViewById(R.id.imvBtnInOut).getTag()) && main.getUserName() != null);
        return main;
    }

    private Activity openMyPage() throws Exception {
        MainView010Activity main = loginAsSeed();
        click(main, R.id.slSidemenuMypage);
        Intent next = nextStarted(main);
        Activity page = launch(next);
        // The name appearing marks the point where member data has filled the page; reading fields
        // before then could see empty views.
        waitFor(() -> text(page, R.id.txvName).equals("홍길동"));
        return page;
    }
}
