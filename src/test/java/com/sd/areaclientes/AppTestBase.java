/*
 * Shared setup for the app tests. Before each test a PortalStandIn is started with its user data
 * and APIUtils.BASE_URL is pointed at it, so every service and WebView page the app builds goes
 * there; after each test it is stopped. launch starts BaseActivity through Robolectric with a
 * given intent or the package's launcher intent. The helpers poll the main looper, find the
 * current fragment, fill the login form and carry a full login through to HomeFragment.
 */
package com.sd.areaclientes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.fragments.HomeFragment;
import com.sd.areaclientes.retrofit.APIUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import portal.PortalStandIn;

/** Runs the app as Android starts it, against the portal stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected PortalStandIn portal;
    protected Application app;

    @Before
    public void startPortal() throws Exception {
        portal = new PortalStandIn("stubs/server/portal/users.json");
        // This must happen before any activity is launched, because services built earlier would
        // keep the previous address.
        APIUtils.BASE_URL = portal.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    protected BaseActivity launch(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // first screen may still be on its way when this returns.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    protected BaseActivity launch() {
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Runs the main looper until the stand-in's answers have reached the app and the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Each pass drains the main looper and then checks the condition. The 10 ms sleep lets
        // answers from other threads arrive, and once 10 seconds have passed the assertion fails
        // the test.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("the app did not get there in time", System.currentTimeMillis() < end);
        }
    }

    protected static Fragment screen(BaseActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** Types email and password on the login screen and presses the login button. */
    protected static void submitLogin(BaseActivity activity, String email, String password) {
        ((EditText) activity.findViewById(R.id.email_edittext)).setText(email);
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        activity.findViewById(R.id.login_button).performClick();
    }

    protected BaseActivity logIn(String email, String password) throws InterruptedException {
        BaseActivity activity = launch();
        // Any first screen is accepted here; for an app with no saved user it is the login screen
        // that submitLogin needs.
        idleUntil(() -> screen(activity) != null);
        submitLogin(activity, email, password);
        // Reaching HomeFragment means the login, menu and drawer steps have all finished.
        idleUntil(() -> screen(activity) instanceof HomeFragment);
        return activity;
    }
}
