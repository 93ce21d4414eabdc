/*
 * Checks the app's first launch against PortalStandIn. A normal start gets an OAuth token and
 * shows LoginFragment with no drawer yet. A portal link in a VIEW intent with no saved user goes
 * to RegisterActivity, no network gives a Toast and zero requests, and an OAuth token the portal
 * refuses turns a login into a generic error.
 */
package com.sd.areaclientes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsFromManifestGetsTokenAndShowsLogin() throws Exception {
        BaseActivity activity = launch();

        assertSame(app, AreaclientesApp.getInstance());
        assertNotNull(activity.getAppBarLayout());
        assertNotNull(activity.getDrawerMenu());
        // The screen appears through the main looper after the portal has answered, so it is
        // polled instead of checked at once.
        idleUntil(() -> screen(activity) instanceof LoginFragment);
        assertNotNull(AreaclientesApp.getInstance().getOauthToken());
        assertNull(activity.getDrawer());
    }

    @Test
    public void portalLinkWithoutUserOpensRegisterActivity() {
        String link = "https://www.service.example/web/guest/alta?codigo=42";
        BaseActivity activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(link, started.getStringExtra("URL"));
    }

    @Test
    public void withoutNetworkShowsMessageAndSendsNothing() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BaseActivity activity = launch();
        // The sleep gives any background call time to reach the portal before the looper runs. A
        // request count of zero then means no call was made, not that none had arrived yet.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();

        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(0, portal.requests.get());
        assertNull(screen(activity));
    }

    @Test
    public void refusedCallShowsError() throws Exception {
        BaseActivity activity = launch();
        idleUntil(() -> screen(activity) instanceof LoginFragment);
        // Overwriting the saved token makes the portal refuse the next call, which is how this
        // test reaches the error path.
        AreaclientesApp.getInstance().saveOauthToken("caducado");

        submitLogin(activity, "ana@example.com", "ana-2026");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Ha ocurrido un error", ShadowToast.getTextOfLatestToast());
        assertNull(AreaclientesApp.getInstance().getSavedUser());
        assertTrue(screen(activity) instanceof LoginFragment);
    }
}
