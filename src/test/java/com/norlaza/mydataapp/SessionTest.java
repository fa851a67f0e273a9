/*
 * Drives the login screen, the main screen and the Retrofit callback under Robolectric against the
 * test server kept by the base class. The tests cover field checks, storage of the session cookie,
 * the expired-session and unreachable-server cases, token saving with Seoul time, logout and the
 * double-back exit. Most tests start from a freshly built LoginView010Activity or from
 * loginAsSeed. They observe results through started-activity intents, dialog messages, toasts and
 * shared preferences. Outcomes that depend on a network answer are polled with waitFor rather than
 * asserted at once.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.helper.SharedPreferencesHelper;
import com.norlaza.mydataapp.module.MyApplication;
import com.norlaza.mydataapp.module.find_id.view.activity.FindId010Activity;
import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember010Activity;
import com.norlaza.mydataapp.module.reset_password.view.activity.ResetPassword010Activity;
import com.norlaza.mydataapp.module.splash_view.view.activity.SplashView010Activity;
import com.norlaza.mydataapp.service.ApiService;
import com.norlaza.mydataapp.service.ServiceGenerator2;
import com.norlaza.mydataapp.service.callback.RetrofitCallback;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Login, the API plumbing: cookies, token, 403 and error answers, logout and back. */
public class SessionTest extends AppTestBase {

    /**
     * Media type for the response bodies built by hand in the token test; those bodies go straight
     * to RetrofitCallback without any HTTP exchange.
     */
    private static final MediaType JSON = MediaType.parse("application/json");

    @Test
    public void loginChecksFieldsRefusesWrongPasswordOpensMainAndItsButtonsOpenAccountScreens() throws Exception {
        // Clears the stored user id so the final getUserId assertion shows that this login set it,
        // not an earlier test.
        MyApplication.Companion.setUserId(null);
        LoginView010Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        // The order of checks matters: with both fields empty the id prompt comes first, once an
        // id is typed the password prompt takes over, and a wrong password reaches the server and
        // gets the mismatch message.
        assertEquals("아이디를 입력해 주세요.", okMessage(login, R.id.btnLogin));
        type(login, R.id.edtId, SEED_ID);
        assertEquals("비밀번호를 입력해 주세요.", okMessage(login, R.id.btnLogin));
        type(login, R.id.edtPassword, "wrong");
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", okMessage(login, R.id.btnLogin));

        // These buttons are checked while the login screen is still open; the successful login
        // below finishes it.
        click(login, R.id.btnRegisterMember);
        expect(login, RegisterMember010Activity.class);
        click(login, R.id.btnFindId);
        expect(login, FindId010Activity.class);
        click(login, R.id.btnResetPassword);
        expect(login, ResetPassword010Activity.class);

        // Only the password is retyped; the id typed above is kept.
        type(login, R.id.edtPassword, SEED_PASSWORD);
        click(login, R.id.btnLogin);
        Intent main = expect(login, MainView010Activity.class);
        // The main screen gets the id both as the "userId" extra and through MyApplication.
        assertEquals(SEED_ID, main.getStringExtra("userId"));
        assertEquals(SEED_ID, MyApplication.Companion.getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void sessionCookieFromLoginIsStoredAndSentWithLaterRequests() throws Exception {
        MainView010Activity main = loginAsSeed();
        // Only the first element the HashSet iterator yields is checked, so this relies on the
        // stored cookie set holding the session cookie first, or only.
        assertTrue(cookies(main).iterator().next().startsWith("SESSION="));
        // myinfo (ServiceGenerator2) and commutingCheck (ServiceGenerator1) answer with the member's data, not 403.
        waitFor(() -> "홍길동".equals(text(main, R.id.txvRibbonUserName)) && Constants.WORK_STATE_OUT.equals(main.findViewById(R.id.imvBtnInOut).getTag()));
    }

    @Test
    public void expiredSessionShowsExpiredDialogWhoseButtonReturnsToSplash() throws Exception {
        LoginView010Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        type(login, R.id.edtId, SEED_ID);
        type(login, R.id.edtPassword, SEED_PASSWORD);
        click(login, R.id.btnLogin);
        // nextStarted captures the main-screen intent without launching it, so the preferences
        // written by login can be wiped before main starts; main then runs without them.
        Intent next = nextStarted(login);
        new SharedPreferencesHelper(login).removeAllPreferences();

        MainView010Activity main = launch(next);
        // The expired-token dialog is already showing right after launch, while the progress
        // dialog may still be open.
        assertEquals(main.getString(R.string.all_expired_access_token), dialogMessage());
        // The member-info lookup's 403 also closes the progress dialog that the screen opened with.
        waitFor(() -> !main.getCustomProgressDialog().isShowing());
        // Confirming the dialog must open splash and finish main.
        clickDialog(R.id.btnDlgPositive);
        expect(main, SplashView010Activity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreachableServerShowsTheNetworkMessageOnSplashAndLogin() throws Exception {
        // With the server stopped every request fails to connect; splash must show the network
        // message and start no screen.
        server.stop();
        Activity splash = Robolectric.buildActivity(SplashView010Activity.class).setup().get();
        assertEquals(splash.getString(R.string.all_network_fail), dialogMessage());
        assertNull(shadowOf(splash).getNextStartedActivity());

        LoginView010Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        type(login, R.id.edtId, SEED_ID);
        type(login, R.id.edtPassword, SEED_PASSWORD);
        // The login attempt fails the same way, and the progress dialog must be closed again with
        // no screen started.
        assertEquals(login.getString(R.string.all_network_fail), okMessage(login, R.id.btnLogin));
        assertFalse(login.getCustomProgressDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void callbackStoresTokenWithSeoulTimeAndShowsMessageOfErrorAnswer() throws Exception {
        // The activity only provides a context for the service and the callback; no login happens
        // in this test.
        Activity activity = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        // agrVersion() only supplies a Call object to pass to onResponse; this test never enqueues
        // or executes it.
        ApiService api = ServiceGenerator2.INSTANCE.createService(ApiService.class, activity);
        SharedPreferencesHelper sp = new SharedPreferencesHelper(activity);

        // A success body carrying a "token" field must make the callback store that token and the
        // time of the update.
        new RetrofitCallback(activity).onResponse(api.agrVersion(),
                Response.success(ResponseBody.create(JSON, "{\"token\":\"tok-1\",\"result\":{\"code\":200}}")));
        assertEquals("tok-1", sp.getValue(SharedPreferencesHelper.Companion.getAUTHORIZATION_TOKEN(), ""));
        // The stored time is parsed as Seoul local time. If it had been written in UTC, the parse
        // would land nine hours off (Seoul is UTC+9), and the 60-second check would fail.
        SimpleDateFormat seoul = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        seoul.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        long saved = seoul.parse(sp.getValue(SharedPreferencesHelper.Companion.getTOKEN_UPDATE_DATETIME(), "")).getTime();
        assertTrue(Math.abs(System.currentTimeMillis() - saved) < 60_000);

        // A 500 answer whose body has result.message must show that message in the dialog and
        // leave the stored token unchanged.
        new RetrofitCallback(activity).onResponse(api.agrVersion(),
                Response.error(500, ResponseBody.create(JSON, "{\"result\":{\"code\":500,\"message\":\"서버 점검 중입니다.\"}}")));
        assertEquals("서버 점검 중입니다.", dialogMessage());
        assertEquals("tok-1", sp.getValue(SharedPreferencesHelper.Companion.getAUTHORIZATION_TOKEN(), ""));
    }

    @Test
    public void logoutFromSideMenuAsksClearsUserAndReturnsToSplash() throws Exception {
        MainView010Activity main = loginAsSeed();
        // Waits until the work-state tag is set, so the main screen's start-up answers have
        // arrived before the side menu is used.
        waitFor(() -> Constants.WORK_STATE_OUT.equals(main.findViewById(R.id.imvBtnInOut).getTag()));
        // Opens the side menu, then taps its logout entry.
        click(main, R.id.llBtnTbRight);
        click(main, R.id.slSidemenuLogout);
        assertEquals("로그아웃하시겠습니까?", dialogMessage());
        clickDialog(R.id.btnDlgPositive);
        // Logout leaves the user id as an empty string, not null.
        assertEquals("", MyApplication.Companion.getUserId());
        expect(main, SplashView010Activity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnMainShowsGuideThenLeavesOnSecondPress() throws Exception {
        MainView010Activity main = loginAsSeed();
        // The first press only shows the guide toast. The second press follows at once, with no
        // clock advance, and finishes the screen.
        main.onBackPressed();
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static Set<String> cookies(Context context) {
        // Copies the stored cookie set into a new HashSet. The empty default gives an empty set
        // when the key is missing, and iterator().next() in the cookie test would then throw.
        return new HashSet<>(new SharedPreferencesHelper(context).getValue(SharedPreferencesHelper.Companion.getCOOKIE(), new HashSet<>()));
    }
}
