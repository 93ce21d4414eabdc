/*
 * Drives the logged-in part of the app against PortalStandIn and checks it through Robolectric's
 * WebView shadow, which records the last loaded URL, cache clears and goBack calls. The tests
 * cover the first menu page and its reuse on a second launch, drawer and toolbar navigation with
 * the icon tint that marks the current page, the two answers of the logout dialog and a later
 * login, and BACK going through WebView history before sending the app home.
 */
package com.sd.areaclientes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.fragments.HomeFragment;
import com.sd.areaclientes.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

public class HomeFragmentTest extends AppTestBase {

    private static ShadowWebView webview(BaseActivity activity) {
        // The WebView is looked up in the current fragment each time, so the current screen must
        // be HomeFragment with its view created.
        return shadowOf((WebView) screen(activity).getView().findViewById(R.id.webview));
    }

    /**
     * The selected toolbar icon is expected to carry colorPrimary in SRC_ATOP mode, and the other
     * icon black.
     */
    private void assertTint(BaseActivity activity, int id, int color) {
        assertEquals(new PorterDuffColorFilter(app.getColor(color), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) activity.findViewById(id)).getColorFilter());
    }

    @Test
    public void homeShowsFirstMenuAndStoredSessionOpensHome() throws Exception {
        BaseActivity activity = logIn("luis@example.com", "luis-2026");
        // This user's first menu is the home page, loaded as soon as HomeFragment fills the
        // drawer.
        assertEquals(portal.url() + "/group/clientes/inicio", webview(activity).getLastLoadedUrl());

        // A second launch in the same test finds the user saved by the first one, so it opens
        // HomeFragment with no login.
        BaseActivity next = launch();
        idleUntil(() -> screen(next) != null);
        assertTrue(screen(next) instanceof HomeFragment);
        assertEquals(portal.url() + "/group/clientes/inicio", webview(next).getLastLoadedUrl());
    }

    @Test
    public void drawerAndToolbarMenusLoadTheirPagesAndTintTheIcons() throws Exception {
        BaseActivity activity = logIn("ana@example.com", "ana-2026");

        // The true argument fires the drawer's click listener as a tap would, so the page loads at
        // once.
        activity.getDrawer().setSelection(1L, true);
        assertEquals(portal.url() + "/group/clientes/perfil", webview(activity).getLastLoadedUrl());
        assertTint(activity, R.id.profileMenu, R.color.colorPrimary);
        assertTint(activity, R.id.notificationMenu, android.R.color.black);

        // The toolbar icons load the same pages as the matching drawer entries and move the tint
        // between them.
        activity.findViewById(R.id.notificationMenu).performClick();
        assertEquals(portal.url() + "/group/clientes/notificaciones", webview(activity).getLastLoadedUrl());
        assertTint(activity, R.id.notificationMenu, R.color.colorPrimary);
        assertTint(activity, R.id.profileMenu, android.R.color.black);

        activity.findViewById(R.id.profileMenu).performClick();
        assertEquals(portal.url() + "/group/clientes/perfil", webview(activity).getLastLoadedUrl());

        // A drawer page without a toolbar icon leaves the profile icon black again.
        activity.getDrawer().setSelection(2L, true);
        assertEquals(portal.url() + "/group/clientes/contratos", webview(activity).getLastLoadedUrl());
        assertTint(activity, R.id.profileMenu, android.R.color.black);
    }

    @Test
    public void logoutAsksThenEndsTheSessionAndShowsLogin() throws Exception {
        BaseActivity activity = logIn("ana@example.com", "ana-2026");
        // Both tokens are read before logout so the test can later check that the session is gone
        // and a different OAuth token is held.
        String userToken = AreaclientesApp.getInstance().getSavedUser().getToken();
        String oauthToken = AreaclientesApp.getInstance().getOauthToken();

        // This selection opens a confirmation AlertDialog; its negative button keeps both the
        // saved user and the portal session.
        activity.getDrawer().setSelection(99L, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(AreaclientesApp.getInstance().getSavedUser());
        assertTrue(portal.sessions.containsKey(userToken));

        activity.getDrawer().setSelection(99L, true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(portal.url() + "/c/portal/logout", webview(activity).getLastLoadedUrl());
        assertTrue(webview(activity).wasClearCacheCalled());
        idleUntil(() -> screen(activity) instanceof LoginFragment);

        assertFalse(portal.sessions.containsKey(userToken));
        assertNotEquals(oauthToken, AreaclientesApp.getInstance().getOauthToken());
        assertNull(AreaclientesApp.getInstance().getSavedUser());
        // The same drawer object outlives the logout but is locked closed; LoginFragment.setMenu
        // unlocks it on the next login instead of building a new one.
        DrawerLayout drawerLayout = activity.getDrawer().getDrawerLayout();
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawerLayout.getDrawerLockMode(GravityCompat.START));

        submitLogin(activity, "luis@example.com", "luis-2026");
        idleUntil(() -> screen(activity) instanceof HomeFragment);
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawerLayout.getDrawerLockMode(GravityCompat.START));
        // The third item now comes from the second user's menus, which shows the drawer was
        // refilled rather than kept.
        assertEquals("Intervenciones", ((PrimaryDrawerItem) activity.getDrawer().getDrawerItems().get(2)).getName().getText());
        // Luis's menus have no profile or notifications entry: the toolbar icons load nothing.
        activity.findViewById(R.id.notificationMenu).performClick();
        activity.findViewById(R.id.profileMenu).performClick();
        // The page is still home, because neither icon click changed what the WebView last loaded.
        assertEquals(portal.url() + "/group/clientes/inicio", webview(activity).getLastLoadedUrl());
    }

    @Test
    public void backGoesBackInTheWebViewElseToTheBackground() throws Exception {
        BaseActivity activity = logIn("ana@example.com", "ana-2026");
        activity.getDrawer().setSelection(2L, true);
        // Robolectric keeps no history of its own: the pages as the engine would have them.
        webview(activity).pushEntryToHistory(portal.url() + "/group/clientes/inicio");
        // The two pushed entries leave exactly one page to go back to, so canGoBack is true for
        // one BACK only.
        webview(activity).pushEntryToHistory(webview(activity).getLastLoadedUrl());

        // With history present, BACK is spent in the WebView: one goBack, no started activity and
        // the activity not finishing.
        activity.onBackPressed();
        assertEquals(1, webview(activity).getGoBackInvocations());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // With no history left, BACK starts the home-category intent while the activity stays
        // alive.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
