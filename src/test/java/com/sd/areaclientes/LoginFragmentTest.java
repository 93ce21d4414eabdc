/*
 * Checks the login screen against PortalStandIn. A right password stores the user, a live portal
 * session and the menus, and builds the drawer. A wrong password shows the portal's own message
 * and stores nothing. Empty fields show their errors without any request, and the two side buttons
 * start RegisterActivity with their portal pages.
 */
package com.sd.areaclientes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.fragments.LoginFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginFragmentTest extends AppTestBase {

    @Test
    public void rightPasswordEndsOnHomeWithUserMenusAndDrawer() throws Exception {
        BaseActivity activity = logIn("ana@example.com", "ana-2026");

        assertEquals("20101", AreaclientesApp.getInstance().getSavedUser().getUserId());
        assertTrue(portal.sessions.containsKey(AreaclientesApp.getInstance().getSavedUser().getToken()));
        assertEquals("Contratos", AreaclientesApp.getInstance().getMenu().getUserMenus().get(2).getNombre());
        assertEquals(6, activity.getDrawer().getDrawerItems().size());
    }

    @Test
    public void wrongPasswordShowsThePortalsMessage() throws Exception {
        BaseActivity activity = launch();
        idleUntil(() -> screen(activity) instanceof LoginFragment);

        // This sends a valid email with another user's password; the Toast text comes from the
        // portal's answer.
        submitLogin(activity, "ana@example.com", "luis-2026");
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("El email o la contraseña no son correctos", ShadowToast.getTextOfLatestToast());
        assertNull(AreaclientesApp.getInstance().getSavedUser());
        assertTrue(screen(activity) instanceof LoginFragment);
    }

    @Test
    public void emptyFieldShowsItsErrorAndSendsNothing() throws Exception {
        BaseActivity activity = launch();
        idleUntil(() -> screen(activity) instanceof LoginFragment);
        // The count is taken once the first screen is up, so requests made during start-up do not
        // count against the empty-field checks.
        int requests = portal.requests.get();

        submitLogin(activity, "", "ana-2026");
        // The empty email is caught before the password is looked at, even though the password is
        // filled here.
        assertEquals(app.getString(R.string.error_login), ((EditText) activity.findViewById(R.id.email_edittext)).getError());

        submitLogin(activity, "ana@example.com", "");
        TextInputLayout passwordLayout = activity.findViewById(R.id.etPasswordLayout);
        assertEquals(app.getString(R.string.error_password), passwordLayout.getError());
        // Neither attempt reached the portal, because the checks stop both before getLogin.
        assertEquals(requests, portal.requests.get());
    }

    @Test
    public void registerAndPasswordButtonsOpenTheirPages() throws Exception {
        BaseActivity activity = launch();
        idleUntil(() -> screen(activity) instanceof LoginFragment);

        activity.findViewById(R.id.register_button).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), register.getComponent().getClassName());
        // The extra carries the full address: the portal URL followed by LoginFragment's path.
        assertEquals(portal.url() + "/web/guest/registro", register.getStringExtra("URL"));

        activity.findViewById(R.id.password_button).performClick();
        assertEquals(portal.url() + "/web/guest/recuperar-clave", shadowOf(activity).getNextStartedActivity().getStringExtra("URL"));
    }
}
