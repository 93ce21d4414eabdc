/*
 * Boots the app under Robolectric against PortalStandIn and prints the first screen it reaches.
 * The launcher activity is found from the package's launch intent, and the main looper is drained
 * until a fragment appears in fragment_container or 15 seconds pass. Then the app name, the
 * fragment class, any Toast and every visible text in the window are written to standard output.
 * The portal is stopped only after the output.
 */
package com.sd.areaclientes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sd.areaclientes.retrofit.APIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import portal.PortalStandIn;

/**
 * The start: does the host's part under Robolectric and no more. It starts the portal stand-in from
 * stubs/ on 127.0.0.1 with its data file, points the app's portal address at it, launches the app as
 * Android does (the manifest's Application, then its launcher activity), runs the main looper until
 * the first screen is up and prints that screen with its texts. Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        PortalStandIn portal = new PortalStandIn("stubs/server/portal/users.json");
        APIUtils.BASE_URL = portal.url();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class is read from the launch intent instead of being named, so the run
        // follows whatever launcher the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        Fragment screen = null;
        // Unlike AppTestBase.idleUntil, running out of time is not a failure: the loop just ends
        // and the screen is reported as "ninguna".
        for (long end = System.currentTimeMillis() + 15000; screen == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        System.out.println(app.getString(R.string.app_name) + " (" + launcher.getSimpleName() + ", portal " + portal.url() + ")");
        System.out.println("Pantalla: " + (screen == null ? "ninguna" : screen.getClass().getSimpleName()));
        // The latest Toast shows start-up problems, such as having no network, that leave no
        // fragment on screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  Aviso: " + ShadowToast.getTextOfLatestToast());
        }
        printTexts(activity.getWindow().getDecorView());
        portal.stop();
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped along with all their children, so only texts the user
        // could see are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView, such as an unfilled EditText, prints its hint in parentheses;
            // with no hint this reads "(null)".
            String shown = text.getText().length() > 0 ? text.getText().toString() : "(" + text.getHint() + ")";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
