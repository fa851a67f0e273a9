/*
 * Exercises the main screen after loginAsSeed, against the per-test server whose member record a
 * test can edit through server.member(SEED_ID) before logging in. The screen fills itself from
 * replies that arrive on other threads, so most checks first wait for a view state such as a card
 * text or the tag of the attendance button. After a click, expect or getNextStartedActivity reads
 * the intent the screen started without running its target, and launch runs that target only where
 * the test goes on inside it. GraphicsMode NATIVE is set so the profile checks read real bitmap
 * widths.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.module.cashbook.view.activity.CashBookActivity;
import com.norlaza.mydataapp.module.drive_list_day.view.activity.DriveListDay010;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.PopEducatedInfo010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.PopInsuranceInfo010Activity;
import com.norlaza.mydataapp.module.member_page.view.activity.MemberPage010Activity;
import com.norlaza.mydataapp.module.member_qr.view.activity.MemberQr010Activity;
import com.norlaza.mydataapp.module.notice_board.view.activity.NoticeBoardDetail010Activity;
import com.norlaza.mydataapp.module.notice_board.view.activity.NoticeBoardList010Activity;
import com.norlaza.mydataapp.module.policy.view.activity.PolicyActivity;
import com.norlaza.mydataapp.module.safe_drive.view.activity.SafeDrive010Activity;
import com.norlaza.mydataapp.module.shuttleBus.view.activity.ShuttleBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The main screen: member card, attendance, navigation and notices, after a login of the seed member. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest extends AppTestBase {

    @Test
    public void memberCardShowsMyinfoInsuranceAndEducation() throws Exception {
        MainView010Activity main = loginAsSeed();
        // Waits until both marks read O; the card checks below read texts set during the same
        // login.
        waitFor(() -> text(main, R.id.TextViewJobStudyList).equals("O") && text(main, R.id.TextVeiwAnsimlsInfoInq).equals("O"));
        assertEquals("홍길동", text(main, R.id.txvRibbonUserName));
        assertEquals("2023.03.02", text(main, R.id.TextViewRegDate1));
        assertEquals("2023.03.02", text(main, R.id.TextViewRegDate2));
        // 64 is the width of the seed profile as decoded into each of the two image views.
        assertEquals(64, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imvMainProfile)).getDrawable()).getBitmap().getWidth());
        assertEquals(64, ((BitmapDrawable) ((ImageView) main.findViewById(R.id.imvProfile)).getDrawable()).getBitmap().getWidth());

        click(main, R.id.txvLinkInsurance);
        // expect checks which screen the link started, and launch then runs it with that intent.
        Activity insurance = launch(expect(main, PopInsuranceInfo010Activity.class));
        assertEquals("한빛손해보험", text(insurance, R.id.insurance_company));
        assertEquals("무한", text(insurance, R.id.bi_coverage));
        assertEquals("2억원", text(insurance, R.id.pi_coverage));
        click(insurance, R.id.btnOk);
        assertTrue(insurance.isFinishing());

        click(main, R.id.txvLinkEducated);
        Activity education = launch(expect(main, PopEducatedInfo010Activity.class));
        ViewGroup table = education.findViewById(R.id.data_table);
        // Three rows: one header row and one row per education record in the seed.
        assertEquals(3, table.getChildCount());
        assertEquals("교육명|수료일자", row(table, 0));
        assertEquals("대리운전 안전교육|2023-04-10", row(table, 1));
        assertEquals("교통법규 기본교육|2023-05-22", row(table, 2));
    }

    @Test
    public void memberWithoutEducationGetsXAndADialog() throws Exception {
        // Editing the member before login changes what the lookups return: without education the
        // mark reads X and the link shows a dialog instead of a screen.
        server.member(SEED_ID).remove("education");
        MainView010Activity main = loginAsSeed();
        waitFor(() -> text(main, R.id.TextViewJobStudyList).equals("X"));
        click(main, R.id.txvLinkEducated);
        assertEquals("교육 정보가 없습니다.", dialogMessage());
        // A null next intent means the link started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void insuranceWithoutCompanyOrWithoutRecordGetsXAndADialog() throws Exception {
        // First a record whose company is null, then none at all (the lookup answers another result code).
        server.member(SEED_ID).getJSONObject("insurance").put("insurance_company", JSONObject.NULL);
        // Two rounds: first with the null company, then after the insurance record is removed at
        // the end of the first round; both must give X and the same dialog.
        for (int i = 0; i < 2; i++) {
            MainView010Activity main = loginAsSeed();
            waitFor(() -> text(main, R.id.TextVeiwAnsimlsInfoInq).equals("X"));
            // okMessage also closes the dialog with OK, so the second round's dialog is a new one.
            assertEquals("보험 정보가 없습니다.", okMessage(main, R.id.txvLinkInsurance));
            assertNull(shadowOf(main).getNextStartedActivity());
            server.member(SEED_ID).remove("insurance");
        }
    }

    @Test
    public void attendanceButtonAsksSendsAndFlipsTheLook() throws Exception {
        MainView010Activity main = loginAsSeed();
        // The button's tag carries the work state, so each wait compares it with the Constants
        // values.
        waitFor(() -> Constants.WORK_STATE_OUT.equals(main.findViewById(R.id.imvBtnInOut).getTag()));
        // The seed member starts off duty, and then the time reads "-".
        assertEquals("-", text(main, R.id.txvAttendanceDatetime));
        assertLook(main, false);

        click(main, R.id.imvBtnInOut);
        assertEquals("출근하시겠습니까?", dialogMessage());
        // Cancelling sends nothing, so the stored status stays 0.
        clickDialog(R.id.btnDlgNegative);
        assertEquals(0, server.member(SEED_ID).getInt("attendance_status"));

        click(main, R.id.imvBtnInOut);
        clickDialog(R.id.btnDlgPositive);
        waitFor(() -> Constants.WORK_STATE_IN.equals(main.findViewById(R.id.imvBtnInOut).getTag()));
        assertEquals(1, server.member(SEED_ID).getInt("attendance_status"));
        // Only the date part is compared, e.g. "2023-06-01" for "2023-06-01 08:00:00", so the
        // check does not depend on the time of the request.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertTrue(server.member(SEED_ID).getString("attendance_datetime").startsWith(day));
        assertLook(main, true);

        // A second login reads the status back from the server, so the on-duty state is shown by a
        // new activity as well.
        MainView010Activity next = loginAsSeed();
        waitFor(() -> Constants.WORK_STATE_IN.equals(next.findViewById(R.id.imvBtnInOut).getTag()));
        // The card shows only the date part of the stored attendance datetime.
        assertEquals(day, text(next, R.id.txvAttendanceDatetime));
        click(next, R.id.imvBtnInOut);
        assertEquals("퇴근하시겠습니까?", dialogMessage());
        clickDialog(R.id.btnDlgPositive);
        waitFor(() -> Constants.WORK_STATE_OUT.equals(next.findViewById(R.id.imvBtnInOut).getTag()));
        assertEquals(0, server.member(SEED_ID).getInt("attendance_status"));
        assertLook(next, false);
    }

    @Test
    public void tabsAndSideMenuOpenTheirScreens() throws Exception {
        // Set on the server record before login so the screen starts on duty.
        server.member(SEED_ID).put("attendance_status", 1).put("attendance_datetime", "2023-06-01 08:00:00");
        MainView010Activity main = loginAsSeed();
        // getUserName must also be set, because the QR intent below carries the name.
        waitFor(() -> Constants.WORK_STATE_IN.equals(main.findViewById(R.id.imvBtnInOut).getTag()) && main.getUserName() != null);
        click(main, R.id.llBtnTabMenu4);
        expect(main, DriveListDay010.class);
        // The left toolbar button opens the QR screen with the member's name.
        click(main, R.id.llBtnTbLeft);
        assertEquals("홍길동", expect(main, MemberQr010Activity.class).getStringExtra("userName"));

        // The drawer opens at the END edge; settle runs each slide to its end before the state is
        // checked.
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        click(main, R.id.llBtnTbRight);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        click(main, R.id.llBtnSidemenuX);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        click(main, R.id.llBtnTbRight);
        settle(drawer);
        // Back with the drawer open closes only the drawer; the activity keeps running.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertFalse(main.isFinishing());

        // entries[i] must open screens[i]; the drawer is opened again before each entry is
        // clicked.
        int[] entries = {R.id.slSidemenuLink3, R.id.slSidemenuMypage, R.id.slSidemenuIdentity, R.id.slSidemenuCashBook,
                R.id.slSidemenuNotice, R.id.slSidemenuTerms};
        Class<?>[] screens = {DriveListDay010.class, MemberPage010Activity.class, MemberQr010Activity.class, CashBookActivity.class,
                NoticeBoardList010Activity.class, PolicyActivity.class};
        Intent[] started = new Intent[entries.length];
        for (int i = 0; i < entries.length; i++) {
            click(main, R.id.llBtnTbRight);
            settle(drawer);
            click(main, entries[i]);
            started[i] = expect(main, screens[i]);
        }
        // started[2] is the identity entry's intent, which carries the seed member's self_profile
        // as imgProfile.
        assertEquals(server.seed().getJSONArray("members").getJSONObject(0).getString("self_profile"), started[2].getStringExtra("imgProfile"));
        assertEquals("홍길동", started[3].getStringExtra("userName"));
        // The notice entry passes "0", which the list screen takes as no detail to open.
        assertEquals("0", started[4].getStringExtra("notiIdx"));
        assertEquals(Constants.POLICY_PDF_0, started[5].getStringExtra("url"));
    }

    @Test
    public void topBannerOpensNewestNoticeAndTheListOpensEachDetail() throws Exception {
        MainView010Activity main = loginAsSeed();
        // The banner shows the newest notice's title once the notice reply has arrived.
        waitFor(() -> text(main, R.id.TextViewTopNoti).equals("안전운전 교육 일정 안내"));
        click(main, R.id.llBtnTopNoti);
        Intent toList = expect(main, NoticeBoardList010Activity.class);
        // The banner passes the newest notice's index, 3, so the list screen at once starts that
        // notice's detail.
        assertEquals("3", toList.getStringExtra("notiIdx"));
        Activity list = launch(toList);
        // Reads the detail intent the list started in its onCreate, before its rows are checked.
        Intent toDetail = expect(list, NoticeBoardDetail010Activity.class);
        assertEquals("3", toDetail.getStringExtra("notiIdx"));

        Activity detail = launch(toDetail);
        // The detail texts come from a request of their own, so the test waits for the title
        // first.
        waitFor(() -> text(detail, R.id.txvNotiTitle).equals("안전운전 교육 일정 안내"));
        assertEquals("교육팀", text(detail, R.id.txvNotiWriterName));
        assertEquals("2023-05-15", text(detail, R.id.txvNotiDate));
        // The content holds "%" and "#", which a data URL would decode or cut: it is loaded as text.
        String content = server.seed().getJSONArray("notices").getJSONObject(2).getString("content");
        assertEquals(content, shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // The adapter is set only once the list reply has arrived.
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        assertEquals(3, rows.getAdapter().getItemCount());
        // Robolectric lays out no views unasked, so the list is measured and laid out at 1080 by
        // 1920 to create its row views.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Child 1 is the second row: its number shows as "2." and a click opens notice 2.
        View second = rows.getChildAt(1);
        assertEquals("2.", ((TextView) second.findViewById(R.id.txvNotiIdx)).getText().toString());
        assertEquals("보험 가입 확인 안내", ((TextView) second.findViewById(R.id.txvNotiTitle)).getText().toString());
        assertEquals("2023-04-05", ((TextView) second.findViewById(R.id.txvNotiEditDate)).getText().toString());
        second.findViewById(R.id.llNoticeItem).performClick();
        assertEquals("2", expect(list, NoticeBoardDetail010Activity.class).getStringExtra("notiIdx"));
    }

    @Test
    public void sideMenuOpensAnEmptyNoticeList() throws Exception {
        // A copy of the seed with an empty notices array is written to a temp file, and the server
        // is restarted with stub.seed pointing at it.
        JSONObject seed = new JSONObject(server.seed().toString()).put("notices", new JSONArray());
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Stopped first, so that startServer starts a new one and points the URI properties at it.
        server.stop();
        System.setProperty("stub.seed", file.getPath());
        try {
            startServer();
        } finally {
            // Cleared in finally so that servers started later load the default seed again.
            System.clearProperty("stub.seed");
        }

        MainView010Activity main = loginAsSeed();
        // With no notices, the main screen shows this dialog right after login.
        assertEquals("등록된 공지사항이 없습니다.", dialogMessage());
        click(main, R.id.slSidemenuNotice);
        Activity list = launch(expect(main, NoticeBoardList010Activity.class));
        waitFor(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recycler_view).getVisibility());
        // The side menu passes "0", so the empty list starts no detail screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    /** The on-duty look (toolbar, QR button, tabs 2 and 3 and side links 1 and 2 opening safe drive and shuttle bus, work-state text) or the off-duty one. */
    private static void assertLook(MainView010Activity main, boolean in) {
        // Compares resolved colours, since the toolbar background is a ColorDrawable.
        assertEquals(ContextCompat.getColor(main, in ? R.color.Navy_050069 : R.color.Gray_EBEBEB),
                ((ColorDrawable) main.findViewById(R.id.llTbWrap).getBackground()).getColor());
        assertEquals(ContextCompat.getColor(main, in ? R.color.Text_White_FFFFFF : R.color.Text_Black_121212),
                ((TextView) main.findViewById(R.id.txvTbTitle)).getCurrentTextColor());
        assertEquals(in ? View.VISIBLE : View.GONE, main.findViewById(R.id.llBtnTbLeft).getVisibility());
        assertEquals(in ? View.VISIBLE : View.GONE, main.findViewById(R.id.slSidemenuIdentity).getVisibility());
        assertEquals(in ? R.drawable.main_tbtn_out : R.drawable.main_tbtn_in, resId(main, R.id.imvBtnInOut));
        assertEquals(in ? R.drawable.main_tab_menu2_onoff : R.drawable.main_view_tab2_disable, resId(main, R.id.imvTabMenu2));
        assertEquals(in ? R.drawable.main_tab_menu3_onoff : R.drawable.main_view_tab3_disable, resId(main, R.id.imvTabMenu3));
        assertEquals(in ? "출근 상태" : "퇴근 상태", text(main, R.id.txvSidemenuWorkState));
        assertEquals(in ? R.drawable.all_box_bg_navy_borderless_rounded_10_all_corners : R.drawable.all_box_bg_gray_borderless_rounded_10_all_corners,
                shadowOf(main.findViewById(R.id.slSidemenuLink1).getBackground()).getCreatedFromResId());
        assertEquals(in ? R.drawable.all_box_bg_green_borderless_rounded_10_all_corners : R.drawable.all_box_bg_gray_borderless_rounded_10_all_corners,
                shadowOf(main.findViewById(R.id.slSidemenuLink2).getBackground()).getCreatedFromResId());
        // Even i opens the safe-drive screen and odd i the shuttle bus; off duty, none of the four
        // clicks starts anything.
        int[] opens = {R.id.llBtnTabMenu2, R.id.llBtnTabMenu3, R.id.slSidemenuLink1, R.id.slSidemenuLink2};
        for (int i = 0; i < opens.length; i++) {
            click(main, opens[i]);
            // getNextStartedActivity removes the intent it returns, so each click is checked on
            // its own.
            Intent next = shadowOf(main).getNextStartedActivity();
            if (in) assertEquals((i % 2 == 0 ? SafeDrive010Activity.class : ShuttleBus.class).getName(), next.getComponent().getClassName());
            else assertNull(next);
        }
    }

    /** Lets the drawer's slide run its course: Robolectric moves the clock but draws no frame, so its computeScroll is called here. */
    private static void settle(DrawerLayout drawer) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the drawer toward the target its slide set, and the idle after it
        // runs what that move posts.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int resId(Activity activity, int imageViewId) {
        // getCreatedFromResId gives the drawable resource the image was set from, so images are
        // compared by id.
        return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
    }

    /** One row of the education table, its cells' texts joined by "|". */
    private static String row(ViewGroup table, int index) {
        ViewGroup line = (ViewGroup) table.getChildAt(index);
        StringBuilder s = new StringBuilder();
        // Example: a row whose cells read A and B gives "A|B".
        for (int i = 0; i < line.getChildCount(); i++) s.append(i > 0 ? "|" : "").append(((TextView) line.getChildAt(i)).getText());
        return s.toString();
    }
}
