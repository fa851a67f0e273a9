/*
 * Walks the sign-up screens: terms, id and password, personal details, licence and photos, then
 * completion. The tests check each screen's validation order and the extras it hands on. Later
 * screens are launched from the intents earlier ones start, and results between screens are fed
 * back by hand with receiveResult. The full-path test ends by reading what the server stored for
 * the new member and the agreements the completion screen posted, then logs in with the new
 * account. NATIVE graphics mode makes bitmap compression and decoding produce real pixels, so
 * picture colours can be compared.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.norlaza.mydataapp.config.Constants;
import com.norlaza.mydataapp.module.MyApplication;
import com.norlaza.mydataapp.module.all.ocr.design.CameraPreviewActivity;
import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.module.policy.view.activity.PolicyActivity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember010Activity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember020Activity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember030Activity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember040Activity;
import com.norlaza.mydataapp.module.register_member.view.activity.RegisterMember070Activity;
import com.norlaza.mydataapp.module.splash_view.view.activity.SplashView010Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Sign-up: RegisterMember010 → 020 → 030 → 040 → 070 from the login screen, and each screen's rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignUpTest extends AppTestBase {

    @Test
    public void newMemberSignsUpFromLoginThenLogsIn() throws Exception {
        // Blanking the three cached terms versions means the agreement check at the end proves
        // that splash, built on the next line, loaded them from the server.
        MyApplication.Companion.setAgrverService("");
        MyApplication.Companion.setAgrverPrivacy("");
        MyApplication.Companion.setAgrver3party("");
        // Splash is set up and its started intent launched, so the login screen is reached the
        // same way as on a real start.
        Activity login = launch(nextStarted(Robolectric.buildActivity(SplashView010Activity.class).setup().get()));
        Activity terms = launch(started(login, R.id.btnRegisterMember).intent);
        click(terms, R.id.chbAll);
        // chbAll ticks all four boxes, so OK proceeds with the optional box ticked too.
        IntentForResult toIdScreen = started(terms, R.id.btnOk);

        Activity idScreen = launch(toIdScreen.intent);
        type(idScreen, R.id.edtId, "newdriver");
        // The id must pass the duplicate check before OK accepts it, as the id-screen test shows.
        assertEquals("사용 가능한 아이디입니다.", okMessage(idScreen, R.id.btnCheckId));
        type(idScreen, R.id.edtPassword, "newpass1!");
        type(idScreen, R.id.edtPassword2, "newpass1!");
        IntentForResult toDetails = started(idScreen, R.id.btnOk);

        Activity details = launch(toDetails.intent);
        type(details, R.id.edtName, "김철수");
        type(details, R.id.edtAddress, "부산광역시 해운대구");
        type(details, R.id.edtEmail1, "kim");
        type(details, R.id.edtEmail2, "example.com");
        type(details, R.id.edtPhoneNumber, "01098765432");
        type(details, R.id.edtIdNumber1, "900101");
        // "1" is an accepted back digit; the details test shows "5" and "0" refused.
        type(details, R.id.edtIdNumber2, "1");
        // The Kakao box becomes the "kakao" app value, which ends up stored as both app and
        // broker.
        click(details, R.id.chbKakao);
        IntentForResult toPhotos = started(details, R.id.btnOk);

        RegisterMember040Activity photos = launch(toPhotos.intent);
        // The blue gallery picture becomes the driving-app profile and the red camera thumbnail
        // the self profile, so the two stored images can be told apart at the end.
        pickDrivingAppPicture(photos, Color.BLUE);
        type(photos, R.id.edtLicenseNumber, "12-34-567890-12");
        type(photos, R.id.edtLicenseIdCode, "B2C3D4");
        assertEquals("운전면허 진위 확인이 완료되었습니다.", okMessage(photos, R.id.btnCheckLicence));
        // The profile-photo button first asks for camera permission with request code 103. The
        // permission is granted and onRequestPermissionsResult called by hand, which makes the
        // screen start the capture intent.
        started(photos, R.id.flBtnFileProfile);
        assertEquals(103, shadowOf(photos).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        photos.onRequestPermissionsResult(103, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        IntentForResult camera = shadowOf(photos).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888);
        thumbnail.eraseColor(Color.RED);
        // The thumbnail is returned in the "data" extra, the way ACTION_IMAGE_CAPTURE hands back a
        // small bitmap.
        shadowOf(photos).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        // OK on this screen registers the member on the server, so the checks below read the
        // stored record there.
        Intent toComplete = started(photos, R.id.btnOk).intent;
        assertEquals(RegisterMember070Activity.class.getName(), toComplete.getComponent().getClassName());
        JSONObject member = server.member("newdriver");
        assertEquals("newpass1!", member.getString("password"));
        // The fields are joined with "|" so one assertion shows every stored field. The email is
        // rebuilt from its two parts, and "kakao" appears twice, as app and as broker.
        assertEquals("김철수|부산광역시 해운대구|kim@example.com|01098765432|900101|1|kakao|kakao|12-34-567890-12|B2C3D4",
                String.join("|", member.getString("name"), member.getString("address"), member.getString("email"), member.getString("phone"),
                        member.getString("birth"), member.getString("gender"), member.getString("app"), member.getString("broker"),
                        member.getString("licence"), member.getString("licence_num")));
        // centre samples the middle pixel. The loose colour thresholds tolerate any re-encoding
        // the app applies before upload.
        int profile = centre(member.getString("profile")), self = centre(member.getString("self_profile"));
        assertTrue(Color.blue(profile) > 200 && Color.red(profile) < 60);
        assertTrue(Color.red(self) > 200 && Color.blue(self) < 60);
        // Each screen closes with RESULT_OK once the next one does.
        assertClosedOk(photos);
        shadowOf(details).receiveResult(toPhotos.intent, Activity.RESULT_OK, null);
        assertClosedOk(details);
        shadowOf(idScreen).receiveResult(toDetails.intent, Activity.RESULT_OK, null);
        assertClosedOk(idScreen);
        shadowOf(terms).receiveResult(toIdScreen.intent, Activity.RESULT_OK, null);
        assertClosedOk(terms);

        // Launching the completion screen posts the four agreements; waitFor polls until the
        // server holds all four.
        Activity complete = launch(toComplete);
        waitFor(() -> server.agreements().length() == 4);
        JSONObject versions = server.seed().getJSONObject("agrVersion");
        // The agreements may arrive in any order. Each is flattened to "type=version:keyword;",
        // e.g. "2=<service version>:…;", and the expected entries are matched with contains rather
        // than by index. getString(2) is the third keyword.
        String sent = "";
        for (int i = 0; i < 4; i++) {
            JSONObject a = server.agreements().getJSONObject(i);
            assertEquals("newdriver", a.getString("id"));
            sent += a.getString("agreeType") + "=" + a.getString("agreeVersion") + ":" + a.getJSONArray("agreeKeyword").getString(2) + ";";
        }
        for (String expected : new String[]{"2=" + versions.getString("service") + ":서비스이용약관에 동의합니다.;",
                "3=" + versions.getString("privacy") + ":개인정보처리방침에 동의합니다.;",
                "8=" + versions.getString("3party") + ":제3자 제공에 동의합니다.;", "9=1.0:이벤트알림에 동의합니다.;"})
            assertTrue(sent, sent.contains(expected));
        // OK on the completion screen only finishes it.
        click(complete, R.id.btnOk);
        assertTrue(complete.isFinishing());

        // Back on the login screen opened at the start, which is still alive.
        type(login, R.id.edtId, "newdriver");
        type(login, R.id.edtPassword, "newpass1!");
        Intent main = started(login, R.id.btnLogin).intent;
        assertEquals(MainView010Activity.class.getName(), main.getComponent().getClassName());
        assertEquals("newdriver", main.getStringExtra("userId"));
    }

    @Test
    public void termsBoxesGateOkAndPolicyLinksOpenTheTerms() throws Exception {
        Activity terms = Robolectric.buildActivity(RegisterMember010Activity.class).setup().get();
        // chbAll ticks all four boxes. Unticking chb1 also unticks chbAll but leaves the other
        // boxes ticked.
        click(terms, R.id.chbAll);
        assertTrue(checked(terms, R.id.chb1) && checked(terms, R.id.chb2) && checked(terms, R.id.chb3) && checked(terms, R.id.chb4));
        click(terms, R.id.chb1);
        assertFalse(checked(terms, R.id.chbAll) || checked(terms, R.id.chb1));
        assertTrue(checked(terms, R.id.chb2) && checked(terms, R.id.chb3));
        // With a required box missing, OK shows the message and starts nothing.
        assertEquals("이용약관에 모두 동의해주세요.", okMessage(terms, R.id.btnOk));
        assertNull(shadowOf(terms).getNextStartedActivityForResult());

        // Re-ticking chb1 with the other three still ticked ticks chbAll again. Unticking chb4
        // afterwards still lets OK through, with "optional" passed as false.
        click(terms, R.id.chb1);
        assertTrue(checked(terms, R.id.chbAll));
        click(terms, R.id.chb4);
        Intent next = started(terms, R.id.btnOk).intent;
        assertEquals(RegisterMember020Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getBooleanExtra("optional", true));

        int[] links = {R.id.imvLinkPolicy1, R.id.imvLinkPolicy2, R.id.imvLinkPolicy3};
        String[] pdfs = {Constants.POLICY_PDF_1, Constants.POLICY_PDF_2, Constants.POLICY_PDF_3};
        // Each of the three link icons opens PolicyActivity with the matching PDF constant in the
        // "url" extra.
        for (int i = 0; i < 3; i++) {
            Intent policy = started(terms, links[i]).intent;
            assertEquals(PolicyActivity.class.getName(), policy.getComponent().getClassName());
            assertEquals(pdfs[i], policy.getStringExtra("url"));
        }
    }

    @Test
    public void idMustBeCheckedFreeAndUnchangedAndPasswordsMustMatch() throws Exception {
        // Started with "optional" true, so the last check proves the screen forwards the flag
        // unchanged.
        Activity idScreen = Robolectric.buildActivity(RegisterMember020Activity.class, new Intent().putExtra("optional", true)).setup().get();
        assertEquals("아이디를 입력해 주세요.", okMessage(idScreen, R.id.btnOk));
        type(idScreen, R.id.edtId, SEED_ID);
        // An id that is typed but not checked is refused by OK.
        assertEquals("아이디 중복확인을 진행해 주세요.", okMessage(idScreen, R.id.btnOk));
        // A taken id fails the check, and OK still asks for a check.
        assertEquals("이미 사용 중인 아이디입니다.", okMessage(idScreen, R.id.btnCheckId));
        assertEquals("아이디 중복확인을 진행해 주세요.", okMessage(idScreen, R.id.btnOk));
        type(idScreen, R.id.edtId, "newdriver");
        assertEquals("사용 가능한 아이디입니다.", okMessage(idScreen, R.id.btnCheckId));
        // After a successful check, changing the id gives the "changed" message. Retyping the
        // checked id at the next step makes it valid again without a new check, so the screen
        // compares against the checked value.
        type(idScreen, R.id.edtId, SEED_ID);
        assertEquals("아이디 중복확인 정보가 변경되었습니다. 중복확인을 다시 진행해 주세요.", okMessage(idScreen, R.id.btnOk));

        type(idScreen, R.id.edtId, "newdriver");
        assertEquals("비밀번호를 입력해 주세요.", okMessage(idScreen, R.id.btnOk));
        type(idScreen, R.id.edtPassword, "newpass1!");
        assertEquals("비밀번호확인을 입력해 주세요.", okMessage(idScreen, R.id.btnOk));
        // A confirmation that differs from the password is refused.
        type(idScreen, R.id.edtPassword2, "newpass2!");
        assertEquals("비밀번호가 일치하지 않습니다. 다시 입력해 주세요.", okMessage(idScreen, R.id.btnOk));
        type(idScreen, R.id.edtPassword2, "newpass1!");
        Intent next = started(idScreen, R.id.btnOk).intent;
        assertEquals(RegisterMember030Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("newdriver", next.getStringExtra("inputId"));
        assertEquals("newpass1!", next.getStringExtra("inputPassword"));
        assertTrue(next.getBooleanExtra("optional", false));
    }

    @Test
    public void personalDetailsAreCheckedInOrderAndOneAppBoxStaysChosen() throws Exception {
        Intent in = new Intent().putExtra("inputId", "newdriver").putExtra("inputPassword", "newpass1!").putExtra("optional", true);
        Activity details = Robolectric.buildActivity(RegisterMember030Activity.class, in).setup().get();
        // fields, values and messages are parallel arrays. Before step i, OK must show
        // messages[i]; then values[i] goes into fields[i], either clearing that rule or moving to
        // the next rule for the same field. For example, "b" in edtEmail2 triggers the format
        // message and " example.com " clears it. "90010" has five digits and triggers the
        // six-digit rule. "5" and "0" are refused and "2" is accepted.
        int[] fields = {R.id.edtName, R.id.edtAddress, R.id.edtEmail1, R.id.edtEmail2, R.id.edtEmail2, R.id.edtPhoneNumber,
                R.id.edtIdNumber1, R.id.edtIdNumber1, R.id.edtIdNumber2, R.id.edtIdNumber2, R.id.edtIdNumber2};
        String[] values = {"김철수", "부산광역시", " kim ", "b", " example.com ", "01098765432", "90010", "900101", "5", "0", "2"};
        String[] messages = {"이름을 입력해 주세요.", "거주지를 입력해 주세요.", "이메일 아이디를 입력해 주세요.", "이메일 주소를 입력해 주세요.",
                "이메일 형식이 올바르지 않습니다. 다시 입력해 주세요.", "연락처를 입력해 주세요.", "주민번호 앞자리를 입력해 주세요.",
                "주민번호 앞 6자리를 모두 입력해 주세요.", "주민번호 뒷자리를 입력해 주세요.",
                "주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요.", "주민번호 뒷자리 입력값이 올바르지 않습니다. 다시 입력해 주세요."};
        for (int i = 0; i < messages.length; i++) {
            assertEquals(messages[i], okMessage(details, R.id.btnOk));
            type(details, fields[i], values[i]);
        }

        // Once ticked, Kakao becomes unclickable and cannot be unticked. Choosing Logi unticks the
        // others, frees Kakao and locks Logi, so exactly one box stays chosen.
        click(details, R.id.chbKakao);
        assertFalse(details.findViewById(R.id.chbKakao).isClickable());
        click(details, R.id.chbLogi);
        assertFalse(checked(details, R.id.chbKakao) || checked(details, R.id.chbEtc));
        assertTrue(checked(details, R.id.chbLogi) && details.findViewById(R.id.chbKakao).isClickable());
        assertFalse(details.findViewById(R.id.chbLogi).isClickable());

        Intent next = started(details, R.id.btnOk).intent;
        assertEquals(RegisterMember040Activity.class.getName(), next.getComponent().getClassName());
        String[] keys = {"inputId", "inputPassword", "inputName", "inputAddress", "inputEmail", "inputPhoneNumber", "inputIdNumber1", "inputIdNumber2", "inputApp"};
        String[] expected = {"newdriver", "newpass1!", "김철수", "부산광역시", "kim@example.com", "01098765432", "900101", "2", "logi"};
        for (int i = 0; i < keys.length; i++) assertEquals(keys[i], expected[i], next.getStringExtra(keys[i]));
        assertTrue(next.getBooleanExtra("optional", false));
    }

    @Test
    public void licenceAndPhotosAreCheckedInOrder() throws Exception {
        RegisterMember040Activity photos = photosScreen();
        // The order of checks is: driving-app picture first, then the licence check, then the self
        // photo.
        assertEquals("사용중인 대리운전 앱의 개인 프로필을 등록하세요.", okMessage(photos, R.id.btnOk));
        pickDrivingAppPicture(photos, Color.BLUE);
        assertEquals("운전면허증 진위여부조회를 진행해 주세요.", okMessage(photos, R.id.btnOk));

        // The licence check tests the number, then the id code, then the number format; "1234"
        // fails on format.
        assertEquals("운전면허증 번호를 입력해 주세요.", okMessage(photos, R.id.btnCheckLicence));
        type(photos, R.id.edtLicenseNumber, "1234");
        assertEquals("운전면허증 식별번호를 입력해 주세요.", okMessage(photos, R.id.btnCheckLicence));
        type(photos, R.id.edtLicenseIdCode, "B2C3D4");
        assertEquals("운전면허번호 형식이 올바르지 않습니다.", okMessage(photos, R.id.btnCheckLicence));
        // A failed check leaves OK still asking for the licence check.
        assertEquals("운전면허증 진위여부조회를 진행해 주세요.", okMessage(photos, R.id.btnOk));

        type(photos, R.id.edtLicenseNumber, "12-34-567890-12");
        assertEquals("운전면허 진위 확인이 완료되었습니다.", okMessage(photos, R.id.btnCheckLicence));
        // After a successful check, OK moves on to the self-photo rule.
        assertEquals("개인 프로필 사진을 촬영해 주세요.", okMessage(photos, R.id.btnOk));
        // Changing the number after a success and failing the check gives the "changed" message.
        type(photos, R.id.edtLicenseNumber, "99");
        assertEquals("운전면허번호 형식이 올바르지 않습니다.", okMessage(photos, R.id.btnCheckLicence));
        assertEquals("운전면허증 진위여부조회 정보가 변경되었습니다. 진위여부조회를 다시 진행해 주세요.", okMessage(photos, R.id.btnOk));
        // None of these steps creates the member on the server.
        assertNull(server.member("newdriver"));

        // With the server stopped, the licence check shows the network message and closes its
        // progress dialog.
        server.stop();
        type(photos, R.id.edtLicenseNumber, "12-34-567890-12");
        assertEquals(photos.getString(R.string.all_network_fail), okMessage(photos, R.id.btnCheckLicence));
        assertFalse(photos.getCustomProgressDialog().isShowing());
    }

    @Test
    public void licenceScanReportsTheExpiredReader() throws Exception {
        RegisterMember040Activity photos = photosScreen();
        // Without camera permission the click yields a componentless intent, the permission
        // request, with request code 1.
        assertNull(started(photos, R.id.flBtnFileDriverLicense).intent.getComponent());
        assertEquals(1, shadowOf(photos).getLastRequestedPermission().requestCode);

        // With camera and vibrate granted, the same click opens CameraPreviewActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        IntentForResult scan = started(photos, R.id.flBtnFileDriverLicense);
        assertEquals(CameraPreviewActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Built with that intent, the camera screen finishes during setup and sets result code -2.
        Activity camera = Robolectric.buildActivity(CameraPreviewActivity.class, scan.intent).setup().get();
        assertTrue(camera.isFinishing());
        assertEquals(-2, shadowOf(camera).getResultCode());

        // Feeding that result back must show the toast and leave both the thumbnail and the
        // licence number empty.
        shadowOf(photos).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("사용기간이 만료되었습니다.", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) photos.findViewById(R.id.imvThumbDriverLicense)).getDrawable());
        assertEquals("", text(photos, R.id.edtLicenseNumber));
    }

    /** RegisterMember040Activity as RegisterMember030Activity opens it. */
    private static RegisterMember040Activity photosScreen() {
        // Extras shaped like those the details screen hands on, with "kakao" as the app.
        Intent in = new Intent().putExtra("inputId", "newdriver").putExtra("inputPassword", "newpass1!").putExtra("inputName", "김철수")
                .putExtra("inputIdNumber1", "900101").putExtra("inputIdNumber2", "1").putExtra("inputApp", "kakao");
        return Robolectric.buildActivity(RegisterMember040Activity.class, in).setup().get();
    }

    /** Answers the gallery pick (ACTION_PICK) with a content Uri whose stream is a PNG of one colour (setImageURI reads it). */
    private static void pickDrivingAppPicture(Activity photos, int colour) {
        IntentForResult pick = started(photos, R.id.flBtnFileDriverProfile);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // A 64×48 picture of one colour, compressed to PNG in memory.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(colour);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // The supplier builds a fresh stream on each call, so the picture can be read more than
        // once.
        shadowOf(photos.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // A non-null drawable shows the screen actually loaded the picked picture.
        assertNotNull(((ImageView) photos.findViewById(R.id.imvThumbDriverProfile)).getDrawable());
    }

    /** Clicks the view and returns the activity start it leads to (startActivity or a launcher; Robolectric lists both as one stack). */
    private static IntentForResult started(Activity activity, int id) {
        ShadowActivity shadow = shadowOf(activity);
        // Drains starts left by earlier clicks, so the next one returned belongs to this click;
        // the loop body is empty because the call in the condition does the removal.
        while (shadow.getNextStartedActivityForResult() != null) { }
        click(activity, id);
        // A one-element array lets the lambda store the result, since captured locals must be
        // effectively final.
        IntentForResult[] next = new IntentForResult[1];
        // Polls until a start appears, which covers screens that only start after a network
        // answer.
        waitFor(() -> (next[0] = shadow.getNextStartedActivityForResult()) != null);
        return next[0];
    }

    private static boolean checked(Activity activity, int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    private static void assertClosedOk(Activity activity) {
        assertTrue(activity.isFinishing());
        // The screen must be finishing with RESULT_OK as its result code.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** The centre pixel of a picture the stand-in stored (Base64). */
    private static int centre(String base64) {
        // The stored string is Base64-decoded to image bytes; decodeByteArray returns null if they
        // are not an image, and getPixel would then throw.
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        Bitmap b = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // For a 64×48 picture this reads the pixel at (32, 24).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
