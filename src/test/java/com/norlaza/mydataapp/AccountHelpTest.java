/*
 * Drives the find-id and reset-password screens the way a user would, each test entering them from
 * a real login screen and then following the intents each screen starts. Field checks proceed one
 * missing or invalid field at a time: each click's dialog message is compared, then closed with OK
 * before the next field is filled. The reset test goes back to the same login activity and tries
 * SEED_PASSWORD, which must now fail, then the new password. The inputs match the seed member held
 * by the server AppTestBase starts for each test.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.norlaza.mydataapp.module.find_id.view.activity.FindId020Activity;
import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.reset_password.view.activity.ResetPassword020Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Find id and reset password, both started from the login screen. */
public class AccountHelpTest extends AppTestBase {

    /**
     * Differs from SEED_PASSWORD, so the later logins show which password the server now holds.
     */
    private static final String NEW_PASSWORD = "newpass5678!";

    @Test
    public void findIdFromLoginShowsTheMembersId() throws Exception {
        // fromLogin returns the intent the login button started; launch creates and resumes that
        // screen.
        Activity find = launch(fromLogin(R.id.btnFindId));
        fillPerson(find);
        click(find, R.id.btn_ok);
        Intent next = expect(find, FindId020Activity.class);
        // The find screen finishes itself once it has handed over to the result screen.
        assertTrue(find.isFinishing());

        Activity done = launch(next);
        // The result screen joins its label with the member's id, e.g. the label followed by
        // SEED_ID.
        assertEquals("가입하신 아이디: " + SEED_ID, text(done, R.id.txvUserId));
        click(done, R.id.btn_ok);
        assertTrue(done.isFinishing());
    }

    @Test
    public void findIdChecksFieldsInOrderAndShowsRefusalForUnknownPerson() throws Exception {
        Activity find = launch(fromLogin(R.id.btnFindId));
        // A message appears only when all earlier fields are valid, so filling fields one by one
        // walks the order; e.g. five front digits give the all-six-digits message.
        assertEquals("이름을 입력해 주세요.", okMessage(find, R.id.btn_ok));
        type(find, R.id.edtName, "홍길동");
        assertEquals("주민번호 앞자리를 입력해 주세요.", okMessage(find, R.id.btn_ok));
        type(find, R.id.edtIdNumber1, "85031");
        assertEquals("주민번호 앞 6자리를 모두 입력해 주세요.", okMessage(find, R.id.btn_ok));
        type(find, R.id.edtIdNumber1, "850315");
        assertEquals("주민번호 뒷자리를 입력해 주세요.", okMessage(find, R.id.btn_ok));
        // A back digit of 5 is refused here, while 1 passes on to the next check.
        type(find, R.id.edtIdNumber2, "5");
        assertEquals("주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.", okMessage(find, R.id.btn_ok));
        type(find, R.id.edtIdNumber2, "1");
        assertEquals("연락처를 입력해 주세요.", okMessage(find, R.id.btn_ok));
        // A phone number that is not the seed member's passes every field check and reaches the
        // server, which answers with no match.
        type(find, R.id.edtPhoneNumber, "01099998888");
        assertEquals("일치하는 회원 정보가 없습니다.", okMessage(find, R.id.btn_ok));
    }

    @Test
    public void resetPasswordFromLoginChangesThePasswordTheMemberLogsInWith() throws Exception {
        // Built here rather than through fromLogin because the same login activity is used again
        // after the reset.
        LoginView010Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        click(login, R.id.btnResetPassword);
        Activity reset = launch(nextStarted(login));
        type(reset, R.id.edtId, SEED_ID);
        fillPerson(reset);
        type(reset, R.id.edtPassword, NEW_PASSWORD);
        type(reset, R.id.edtPassword2, NEW_PASSWORD);
        click(reset, R.id.btnOk);
        Intent next = expect(reset, ResetPassword020Activity.class);
        assertTrue(reset.isFinishing());
        Activity done = launch(next);
        click(done, R.id.btnOk);
        assertTrue(done.isFinishing());

        // The same login activity is reused: the old password must now be refused and the new one
        // must lead to the main screen.
        type(login, R.id.edtId, SEED_ID);
        type(login, R.id.edtPassword, SEED_PASSWORD);
        assertEquals("아이디 또는 비밀번호가 일치하지 않습니다.", okMessage(login, R.id.btnLogin));
        type(login, R.id.edtPassword, NEW_PASSWORD);
        click(login, R.id.btnLogin);
        expect(login, MainView010Activity.class);
    }

    @Test
    public void resetPasswordChecksFieldsInOrder() throws Exception {
        Activity reset = launch(fromLogin(R.id.btnResetPassword));
        assertEquals("아이디를 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtId, SEED_ID);
        assertEquals("이름을 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtName, "홍길동");
        assertEquals("주민번호 앞자리를 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtIdNumber1, "85031");
        assertEquals("주민번호 앞 6자리를 모두 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtIdNumber1, "850315");
        assertEquals("주민번호 뒷자리를 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtIdNumber2, "5");
        assertEquals("주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtIdNumber2, "1");
        assertEquals("연락처를 입력해 주세요.", okMessage(reset, R.id.btnOk));
        // Only the order of checks is tested here, so this number's format does not matter; no
        // request is sent before the password checks pass.
        type(reset, R.id.edtPhoneNumber, "01012345678");
        assertEquals("비밀번호를 입력해 주세요.", okMessage(reset, R.id.btnOk));
        type(reset, R.id.edtPassword, NEW_PASSWORD);
        assertEquals("비밀번호확인을 입력해 주세요.", okMessage(reset, R.id.btnOk));
        // A confirmation different from edtPassword gives the mismatch message.
        type(reset, R.id.edtPassword2, "other");
        assertEquals("비밀번호가 일치하지 않습니다. 다시 입력해 주세요.", okMessage(reset, R.id.btnOk));
    }

    /** Opens the login screen, clicks the button and returns the intent it starts. */
    private static Intent fromLogin(int buttonId) {
        // Each call builds a fresh login activity, separate from any other in the test.
        Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        click(login, buttonId);
        return nextStarted(login);
    }

    /** Fills name, birth, gender digit and phone of the seed member. */
    private static void fillPerson(Activity activity) {
        type(activity, R.id.edtName, "홍길동");
        type(activity, R.id.edtIdNumber1, "850315");
        type(activity, R.id.edtIdNumber2, "1");
        // Written with hyphens; find id still matches the seed member with this form.
        type(activity, R.id.edtPhoneNumber, "010-1234-5678");
    }
}
