/*
 * Collects the email and password, checks that neither is empty and asks the hosting BaseActivity
 * to log in. The answers come back through setLogin, which saves the user and asks for the menus,
 * and then through setMenu, which saves them, readies the drawer and opens HomeFragment.
 * onCreateView must run first, since it stores the activity and registers this fragment as its
 * login and menu listener. The register and password-recovery buttons start RegisterActivity with
 * a portal page built from APIUtils.BASE_URL.
 */
package com.sd.areaclientes.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.sd.areaclientes.AreaclientesApp;
import com.sd.areaclientes.R;
import com.sd.areaclientes.base.BaseActivity;
import com.sd.areaclientes.base.BaseView;
import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.User;
import com.sd.areaclientes.retrofit.APIUtils;

/**
 * <p>
 * Fragment de inicio de sesión, con los accesos al registro y a la recuperación de la clave. <br>
 */
public class LoginFragment extends Fragment implements BaseView.LoginListener, BaseView.MenuListener {

    private static final String REGISTER_PATH = "/web/guest/registro";
    private static final String PASSWORD_PATH = "/web/guest/recuperar-clave";

    private BaseActivity activity;                          // Activity que contiene el fragment

    private EditText emailEditText;
    private EditText passwordEditText;
    private TextInputLayout passwordLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // This is stored once and used by the click listeners and both callbacks, so they all
        // assume the fragment sits in a BaseActivity.
        activity = (BaseActivity) getActivity();
        activity.setLoginListener(this);
        activity.setMenuListener(this);

        emailEditText = view.findViewById(R.id.email_edittext);
        passwordEditText = view.findViewById(R.id.password_edittext);
        passwordLayout = view.findViewById(R.id.etPasswordLayout);

        view.findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        view.findViewById(R.id.register_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openRegisterActivity(APIUtils.BASE_URL + REGISTER_PATH);
            }
        });
        view.findViewById(R.id.password_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openRegisterActivity(APIUtils.BASE_URL + PASSWORD_PATH);
            }
        });
        return view;
    }

    /**
     * Comprueba que se han rellenado email y clave e inicia el login
     */
    private void login() {
        String email = emailEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        // Errors from an earlier attempt are cleared first, so only the field that is empty now
        // shows one.
        emailEditText.setError(null);
        passwordLayout.setError(null);

        // Only the first empty field is flagged: with both fields empty, only the email error
        // shows. No request is made until both are filled.
        if (email.isEmpty()) {
            emailEditText.setError(getString(R.string.error_login));
        } else if (password.isEmpty()) {
            passwordLayout.setError(getString(R.string.error_password));
        } else {
            // A successful answer arrives later through setLogin. On a refused login this screen
            // stays and a message is shown, as LoginFragmentTest checks.
            activity.getLogin(email, password);
        }
    }

    /**
     * Guarda el usuario y pide sus menús
     */
    @Override
    public void setLogin(User user) {
        // The user is saved before the menu request, which is asked for with the userId from this
        // same answer.
        AreaclientesApp.getInstance().saveUser(user);
        activity.getMenu(user.getUserId());
    }

    /**
     * Guarda los menús, prepara el Drawer y muestra la página principal
     */
    @Override
    public void setMenu(Menu menu) {
        AreaclientesApp.getInstance().saveMenu(menu);
        // The drawer is built only the first time; after a logout the existing one is reused.
        if (activity.getDrawer() == null) {
            activity.generateDrawer();
        } else {
            // After a logout the drawer is locked closed; HomeFragment fills it again.
            activity.getDrawer().getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
        // This runs last, so HomeFragment is created only after the menus are saved and the drawer
        // exists, since its onViewCreated asks the activity to add the menus to the drawer.
        activity.openHomeFragment();
    }
}
