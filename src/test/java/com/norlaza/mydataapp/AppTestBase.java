package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity;
import com.norlaza.mydataapp.module.main_view.view.activity.MainView010Activity;
import com.norlaza.mydataapp.stub.ApiStubServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Starts the API stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String SEED_ID = "driver01";
    public static final String SEED_PASSWORD = "drive1234!";

    protected ApiStubServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiStubServer.start(0);
        for (int i = 1; i <= 3; i++) System.setProperty("API_SERVER_URI" + i, server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (the app's calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        fail("condition not reached in time");
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the activity to start another one, checks that it is the given screen and returns its intent. */
    public static Intent expect(Activity from, Class<?> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for a CustomDialog other than the one given and returns its message. */
    public static String dialogMessage(Dialog before) {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != before && d.isShowing() && d.findViewById(R.id.txvDlgContent) != null;
        });
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txvDlgContent)).getText().toString();
    }

    public static String dialogMessage() {
        return dialogMessage(null);
    }

    public static void clickDialog(int buttonId) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        d.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view, returns the message of the dialog it shows and closes that dialog with its OK. */
    public static String okMessage(Activity activity, int id) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(activity, id);
        String message = dialogMessage(before);
        clickDialog(R.id.btnDlgPositive);
        return message;
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed member in on the real login screen and opens the main screen it starts. */
    public MainView010Activity loginAsSeed() throws Exception {
        LoginView010Activity login = Robolectric.buildActivity(LoginView010Activity.class).setup().get();
        type(login, R.id.edtId, SEED_ID);
        type(login, R.id.edtPassword, SEED_PASSWORD);
        click(login, R.id.btnLogin);
        return launch(nextStarted(login));
    }
}
