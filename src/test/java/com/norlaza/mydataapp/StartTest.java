/*
 * Builds the splash screen against the test server and checks that it loaded the terms versions
 * and opened login. The test then launches login, prints its visible texts and field hints, and
 * saves a PNG of the screen to target/start-screen.png. NATIVE graphics mode makes draw produce
 * real pixels for the screenshot.
 */
package com.norlaza.mydataapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norlaza.mydataapp.module.MyApplication;
import com.norlaza.mydataapp.module.login_view.view.activity.LoginView010Activity;
import com.norlaza.mydataapp.module.splash_view.view.activity.SplashView010Activity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** The start: the launcher screen loads the terms versions and hands over to the login screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

    @Test
    public void splashLoadsTermsVersionsAndOpensLogin() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashView010Activity.class).setup().get();
        Intent next = expect(splash, LoginView010Activity.class);
        // The service version must equal the seeded one; for the third-party version only a
        // non-empty value is required.
        assertEquals(server.seed().getJSONObject("agrVersion").getString("service"), MyApplication.Companion.getAgrverService());
        assertTrue(MyApplication.Companion.getAgrver3party().length() > 0);

        Activity login = launch(next);
        System.out.println("Screen: " + login.getClass().getSimpleName() + " — " + text(login, R.id.txvTbTitle));
        printFields(login.getWindow().getDecorView());
        assertEquals("로그인", text(login, R.id.txvTbTitle));

        View root = login.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printFields(View view) {
        // Invisible or gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // EditText is tested before TextView because it is a subclass; for fields the hint is
        // printed rather than the content.
        if (view instanceof EditText) {
            System.out.println("  [field] " + ((EditText) view).getHint());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printFields(((ViewGroup) view).getChildAt(i));
        }
    }
}
