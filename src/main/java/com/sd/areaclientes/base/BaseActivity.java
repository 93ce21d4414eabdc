package com.sd.areaclientes.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.sd.areaclientes.AreaclientesApp;
import com.sd.areaclientes.R;
import com.sd.areaclientes.RegisterActivity;
import com.sd.areaclientes.fragments.HomeFragment;
import com.sd.areaclientes.fragments.LoginFragment;
import com.sd.areaclientes.model.Menu;
import com.sd.areaclientes.model.MenuItem;
import com.sd.areaclientes.model.OauthToken;
import com.sd.areaclientes.model.User;
import com.sd.areaclientes.retrofit.ConnectionManager;
import com.sd.areaclientes.utils.Utils;

import java.util.ArrayList;

/**
 * <p>
 * Activity base que implementa la vista {@link BaseView}. <br>
 */
public class BaseActivity extends AppCompatActivity implements BaseView,
        BaseView.OauthTokenListener, BaseView.LogoutListener {

    /* *
     * VARIABLES DE INSTANCIA
     * ******************
     * */

    private BasePresenter presenter;                        // Presentador de la vista

    private Context mContext;                               // Contexto del activity

    private ProgressBar mProgressBar;                       // ProgressBar del activity

    private AppBarLayout toolbarLayout;                     // Layout del Toolbar (AppBar)

    private Drawer drawer;
    private DrawerBuilder drawerBuilder;
    private ImageView drawerMenu;
    private ImageView notificationMenu;
    private ImageView profileMenu;

    private MenuItem notificationMenuItem;
    private MenuItem profileMenuItem;

    private ArrayList<MenuItem> drawerMenuSections = new ArrayList<>();

    private boolean firstOpen = true;                       // Si es la primera vez que se abre

    private boolean doLogout = false;                       // Si cierra sesión

    private HomeListener homeListener;                      // Listener de la página principal

    private BaseView.LoginListener mLoginListener;

    private BaseView.MenuListener mMenuListener;

    private BaseView.LogoutListener mLogoutListener;
    private BaseView.OauthTokenListener mOauthTokenListener;

    /* *************************************************************************** */

    // --------------------------------------------------------------------------------------------
    // -------------------------------> OVERRIDE METHODS <----------------------------------------
    // --------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // With no stored user and a hierarchical URI in the launch intent, the full URI string is
        // passed to RegisterActivity. The rest of onCreate still runs afterwards.
        if (AreaclientesApp.getInstance().getSavedUser() == null && getIntent().getData() != null && getIntent().getData().isHierarchical()) {
            openRegisterActivity(getIntent().getDataString());
        }

        // Inicialización de variables
        firstOpen = true;
        // By default this activity receives both token and logout callbacks. setOauthToken below
        // uses those callbacks to choose between the login, home and logout flows.
        setOauthTokenListener(this);
        setLogoutListener(this);
        mContext = this;

        // Views
        mProgressBar = findViewById(R.id.progressBar_main);
        toolbarLayout = findViewById(R.id.toolbarLayout);

        // The presenter must exist before requestOauthToken, which delegates to it.
        presenter = new BasePresenterImpl(this);

        // Elementos Toolbar
        drawerMenu = findViewById(R.id.drawerMenu);
        notificationMenu = findViewById(R.id.notificationMenu);
        profileMenu = findViewById(R.id.profileMenu);

        // No fragment is shown until the first token response arrives. setOauthToken, with
        // firstOpen still true, then picks the login or home screen.
        requestOauthToken();

        // The drawer is only built when a user is stored. Without one, drawer stays null, so
        // drawer-related code assumes a logged-in user.
        generateDrawer();
    }

    /**
     * Método que gestiona la parte visual del Drawer (menú lateral izquierdo), instanciando el
     * objeto y añadiendo los items del Drawer.
     */
    public void generateDrawer(){
        if (AreaclientesApp.getInstance().getSavedUser() != null) {
            drawerBuilder = new DrawerBuilder()
                    .withActivity(this)
                    .withDrawerGravity(Gravity.START)
                    .withTranslucentStatusBar(false)
                    .withDisplayBelowStatusBar(true);

            // The click listener has to be registered on the builder before build() is called.
            drawerBuilder.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                @Override
                public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
                    // position indexes drawerMenuSections. addMenusToDrawer fills that list in the
                    // same order as the drawer items, with the logout entry ("99") always last.
                    if (drawerMenuSections.get(position).getMenuId().equals("99")) {
                        // Si se selecciona Logout
                        logoutDialog(position);
                    } else {
                        // Si no se ha seleccionado Logout
                        if (drawerMenuSections.get(position).getMenuId().equals("2")) {
                            // Menu ids "2" (profile) and "6" (notifications) have matching toolbar
                            // icons. The chosen one is tinted with the primary color and the other
                            // set to black; any other section sets both to black.
                            profileMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                            notificationMenu.setColorFilter(getResources().getColor(android.R.color.black));
                        } else if (drawerMenuSections.get(position).getMenuId().equals("6")) {
                            profileMenu.setColorFilter(getResources().getColor(android.R.color.black));
                            notificationMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                        } else {
                            profileMenu.setColorFilter(getResources().getColor(android.R.color.black));
                            notificationMenu.setColorFilter(getResources().getColor(android.R.color.black));
                        }
                        // Carga la URL del menú seleccionado
                        homeListener.loadURL(drawerMenuSections.get(position).getUrl(), false);
                        // The drawer is closed here, after loading the URL. The logout branch
                        // leaves it open while the dialog is shown.
                        drawer.closeDrawer();
                    }
                    return true;
                }
            });
            drawer = drawerBuilder.build();

            drawerMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    drawer.openDrawer();
                }
            });

            // Añade los elementos al Drawer
            addMenusToDrawer(false);
        }
    }

    /**
     * Método que gestiona la parte visual del Drawer (menú lateral izquierdo), así como los menús
     * dinámicos del usuario que se muestran en el drawer.
     *
     * @param firstElementOnDrawer true si se marca por defecto la primera opción del menú del drawer
     */
    public void addMenusToDrawer(boolean firstElementOnDrawer){
        // Drawer items and drawerMenuSections are cleared together so positions keep matching list
        // indexes.
        if (AreaclientesApp.getInstance().getSavedUser() != null) {
            drawer.removeAllItems();
            drawerMenuSections.clear();
            // A menu without a profile or notifications entry leaves its toolbar item null.
            profileMenuItem = null;
            notificationMenuItem = null;

            Menu menu = AreaclientesApp.getInstance().getMenu();
            // Each user menu becomes one drawer item whose identifier is its index i. For example,
            // the third menu gets identifier 2L.
            for (int i = 0; i < menu.getUserMenus().size(); i++) {
                MenuItem m = menu.getUserMenus().get(i);
                int resource;
                String menuId = m.getMenuId();
                switch (menuId) {
                    case "1":// Página de inicio
                        resource = R.drawable.home;
                        break;
                    case "2":// Perfil
                        resource = R.drawable.profile;
                        // The toolbar profile icon reads this field. If several menus have id "2",
                        // the last one wins.
                        profileMenuItem = m;
                        break;
                    case "3":// Contratos
                        resource = R.drawable.contratos;
                        break;
                    case "4":// Instalaciones
                        resource = R.drawable.instalaciones;
                        break;
                    case "5":// Intervenciones
                        resource = R.drawable.intervenciones;
                        break;
                    case "6":// Notificaciones
                        resource = R.drawable.club;
                        // The toolbar notification icon reads this field. If several menus have id
                        // "6", the last one wins.
                        notificationMenuItem = m;
                        break;
                    case "7":// Contacto
                        resource = R.drawable.contacto;
                        break;
                    default:
                        // Unknown menu ids still get an entry, shown with the home icon.
                        resource = R.drawable.home;
                        break;
                }

                // Añade el objeto como un elemento a drawerMenuSections
                drawerMenuSections.add(m);
                PrimaryDrawerItem item = new PrimaryDrawerItem()
                        .withIdentifier(i)
                        .withIcon(resource)
                        .withTintSelectedIcon(true)
                        .withSelectedIconColorRes(com.mikepenz.materialdrawer.R.color.primary)
                        .withName(m.getNombre());
                drawerBuilder.addDrawerItems(item);
            }

            // Cerrar sesión
            MenuItem logout = new MenuItem();
            logout.setMenuId("99");
            logout.setNombre("Cerrar sesión");
            logout.setUrl("/c/portal/logout");
            drawerMenuSections.add(logout);

            // Identifier 99L stays distinct from the index identifiers only while there are fewer
            // than 100 user menus.
            PrimaryDrawerItem item = new PrimaryDrawerItem()
                    .withIdentifier(99L)
                    .withIcon(R.drawable.logout)
                    .withTintSelectedIcon(true)
                    .withSelectedIconColorRes(com.mikepenz.materialize.R.color.primary)
                    .withName(logout.getNombre());
            drawerBuilder.addDrawerItems(item);

            // Identifier 0L is the first user menu, index 0.
            if (firstElementOnDrawer){
                drawer.setSelection(0L);
            }

            // Eventos de los menús de la parte superior
            notificationMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (notificationMenuItem == null) {
                        return;
                    }
                    notificationMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    profileMenu.setColorFilter(getResources().getColor(android.R.color.black));
                    homeListener.loadURL(notificationMenuItem.getUrl(), false);
                    // No drawer item is given identifier -1, so the drawer no longer highlights
                    // the previous section.
                    drawer.setSelection(-1L);
                }
            });
            profileMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (profileMenuItem == null) {
                        return;
                    }
                    profileMenu.setColorFilter(getResources().getColor(R.color.colorPrimary));
                    notificationMenu.setColorFilter(getResources().getColor(android.R.color.black));
                    homeListener.loadURL(profileMenuItem.getUrl(), false);
                    drawer.setSelection(-1L);
                }
            });
        }
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> FRAGMENT METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Método que instancia el fragment de {@link LoginFragment}
     */
    @Override
    public void openLoginFragment(){
        showFragment(LoginFragment.class);
    }

    /**
     * Método que instancia el fragment de {@link HomeFragment}
     */
    @Override
    public void openHomeFragment(){
        showFragment(HomeFragment.class);
    }

    /**
     * Método que instancia el Activity de {@link RegisterActivity}, lógicamente, para el registro de
     * un usuario.
     */
    @Override
    public void openRegisterActivity(String tokenURL){
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("URL", tokenURL);
        startActivity(intent);
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> AUTH METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Solicita el Oauth Token por defecto a Retrofit, para que liferay nos permita realizar una llamada a la
     * API de los Web Services
     */
    public void requestOauthToken(){
        // Every token request uses these same fixed client values, including the one made after
        // logout.
        String client_id = "YOUR_CLIENT_ID";
        String client_secret = "YOUR_CLIENT_SECRET";
        String client_name = "YOUR_CLIENT_NAME";
        String client_key = "YOUR_CLIENT_KEY";
        String scope = "read";
        String grant_type = "password";
        getOauthToken(client_id, client_secret, client_name, client_key, scope, grant_type);
    }

    /**
     * Solicita el Oauth Token a Retrofit, para que liferay nos permita realizar una llamada a la
     * API de los Web Services
     *
     * @param client_id Identificador de la aplicación
     * @param client_secret Secreto de la aplicación
     * @param client_name Nombre de la aplicación
     * @param client_key Llave de la aplicación
     * @param scope Scope de la aplicación
     * @param grant_type Tipo de autorización otorgada a la aplicación
     */
    public void getOauthToken(String client_id, String client_secret, String client_name, String client_key, String scope, String grant_type){
        // Without a network connection no request is made, so setOauthToken never runs for this
        // attempt. On first open, no fragment is shown.
        if (!ConnectionManager.isNetworkConnection(mContext)) {
            Utils.showConnectionErrorMessage(mContext);
            return;
        }

        presenter.getOauthToken(client_id, client_secret, client_name, client_key, scope, grant_type);
    }

    /**
     * Notifica a la vista que se ha ejecutado getOauthToken
     *
     * @param token Oauth Token recuperado
     */
    @Override
    public void notifyGetOauthToken(OauthToken token) {
        // The token goes to whichever OauthTokenListener is registered. logout() points this back
        // at the activity before asking for a new token.
        mOauthTokenListener.setOauthToken(token);
    }

    /**
     * Realiza el seteo del Oauth Token recuperado anteriormente mediante {@link #getOauthToken
     * (String, String, String, String, String, String)}
     *
     * @param token Oauth Token recuperado
     */
    @Override
    public void setOauthToken(OauthToken token) {
        Log.d("=====", "===== OauthToken recibido");
        // The interactor reads the stored token for the "Bearer" header of later calls, so it must
        // be saved before those calls are made.
        AreaclientesApp.getInstance().saveOauthToken(token.getAccess_token());

        // doLogout takes priority. The new token obtained after logout() is used to call the
        // logout service with the stored user's token, which must still be set at this point.
        if (doLogout){
            // Si se debe efectuar la llamada al logout
            getLogout(AreaclientesApp.getInstance().getSavedUser().getToken());

        } else if (firstOpen) {
            // Si es el primer inicio y no se debe cerrar sesión
            firstOpen = false;
            if (AreaclientesApp.getInstance().getSavedUser() == null) {
                // Si no hay usuario guardado se muestra el login
                openLoginFragment();

            } else {
                // Si hay usuario guardado se muestra el menú principal
                openHomeFragment();
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> LOGIN METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Realiza la llamada a Retrofit para iniciar el login del usuario recuperando los datos por parámetro:
     *
     * @param username Nombre de usuario
     * @param password Clave
     */
    public void getLogin(String username, String password){
        // Progress is shown by the presenter, so no spinner appears when the network check fails.
        if (!ConnectionManager.isNetworkConnection(mContext)) {
            Utils.showConnectionErrorMessage(mContext);
            return;
        }

        presenter.getLogin(username, password);
    }

    /**
     * Notifica al {@link BaseView.LoginListener} el usuario recuperado mediante {@link #getLogin(String, String)}
     *
     * @param user Usuario recuperado
     */
    @Override
    public void notifyGetLogin(User user) {
        mLoginListener.setLogin(user);
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> MENU METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Realiza la llamada a Retrofit para iniciar la recuperación del menú del usuario
     *
     * @param userID de usuario
     */
    public void getMenu(String userID){
        if (!ConnectionManager.isNetworkConnection(mContext)) {
            Utils.showConnectionErrorMessage(mContext);
            return;
        }

        presenter.getMenu(userID);
    }

    /**
     * Notifica al {@link BaseView.MenuListener} el menú recuperado mediante {@link #getMenu(String)}
     *
     * @param menu Menú recuperado
     */
    @Override
    public void notifyGetMenu(Menu menu) {
        mMenuListener.setMenu(menu);
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> LOGOUT METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Realiza la llamada a Retrofit para cerrar sesión del usuario recuperando los datos por parámetro
     *
     * @param userToken Token del usuario
     */
    public void getLogout(String userToken){
        if (!ConnectionManager.isNetworkConnection(mContext)) {
            Utils.showConnectionErrorMessage(mContext);
            return;
        }
        presenter.getLogout(userToken);
    }

    /**
     * Realiza la llamada al {@link #setLogout()} realizada mediante {@link #getLogout(String)}
     */
    @Override
    public void notifyGetLogout() {
        mLogoutListener.setLogout();
    }

    /**
     * Cierra y bloquea el Drawer, cierra la sesión y muestra el login
     */
    @Override
    public void setLogout() {
        // The flag is cleared first so that a later token response does not trigger another logout
        // call.
        doLogout = false;

        // Cierra el Drawer y bloquea el uso del mismo
        drawer.closeDrawer();
        // Locked closed because no user is logged in once the session is cleared below.
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Muestra la vista correspondiente
        AreaclientesApp.getInstance().logout();
        openLoginFragment();
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> SHOW METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Muestra el ProgressBar global de la aplicación
     */
    @Override
    public void showProgress() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Oculta el ProgressBar global de la aplicación
     */
    @Override
    public void hideProgress() {
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Crea un diálogo para confirmar que se desea cerrar sesión
     * @param drawerMenuPosition Menú elegido por el usuario
     */
    public void logoutDialog(final int drawerMenuPosition){
        // The drawer position is carried through the dialog so logout() can read that entry's URL.
        AlertDialog alert = new AlertDialog.Builder(this)
                .setTitle("Cerrar sesión")
                .setMessage("¿Confirmas que deseas cerrar la sesión?")
                .setPositiveButton("Sí", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        logout(drawerMenuPosition);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alert.show();
    }

    /**
     * Realiza las acciones necesarias para cerrar sesión en la aplicación
     * @param drawerMenuPosition Menú elegido por el usuario
     */
    public void logout(final int drawerMenuPosition){
        // Reclaims the token listener in case another listener was registered. The next token must
        // reach setOauthToken here, where doLogout is checked.
        setOauthTokenListener(this);
        // Set before the token request starts so the response is treated as a logout.
        doLogout = true;
        // Realiza la llamada al logout de liferay
        String url = drawerMenuSections.get(drawerMenuPosition).getUrl();
        // The web logout page is loaded with clearCache true.
        homeListener.loadURL(url, true);

        // Al cerrar sesión, se espera un tiempo y se vuelve a pedir el oauth token para volver a darle autorización a la app
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (this) {
                        wait(1500);
                    }
                } catch (InterruptedException e) {
                } finally{
                    // Pide de nuevo el oauth token
                    requestOauthToken();
                }
            }
        };

        thread.start();  //Comienza la ejecución del thread
    }

    // -------------------------------------------------------------------------------------------
    // -------------------------------> FRAGMENT METHODS <------------------------------------------
    // -------------------------------------------------------------------------------------------

    /**
     * Muestra el fragment indicado, con animación opcional
     */
    public <T extends Fragment> void showFragment(Class<T> fragment, boolean animate) {
        showFragment(fragment, null, false, true, animate);
    }

    /**
     * El método showFragment() tiene la responsabilidad de mostrar nuestro fragmento en el
     * layout designado, reutilizando la instancia que ya exista en el FragmentManager.
     */
    public <T extends Fragment> void showFragment(Class<T> fragment){
        showFragment(fragment, null, false, true, false);
    }

    /**
     * With shouldSaveOldState, an instance already tagged with the class's simple name is reused
     * and fragmentBundle is ignored for it. Otherwise a new instance is always created. The
     * fragment class needs an accessible no-argument constructor; failures are rethrown unchecked.
     */
    public <T extends Fragment> void showFragment(Class<T> fragment, Bundle fragmentBundle,
                                                  boolean doAddToBackStack, boolean shouldSaveOldState, boolean animate) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment instance = getSupportFragmentManager().findFragmentByTag(fragment.getSimpleName());

        if (shouldSaveOldState) {
            if (instance == null) {
                try {
                    instance = fragment.newInstance();
                    instance.setArguments(fragmentBundle);
                }
                catch (InstantiationException e) {
                    throw new RuntimeException("New Fragment should have been created", e);
                }
                catch (IllegalAccessException e) {
                    throw new RuntimeException("New Fragment should have been created", e);
                }
            }
        }
        else {
            try {
                instance = fragment.newInstance();
                instance.setArguments(fragmentBundle);
            }
            catch (InstantiationException e) {
                throw new RuntimeException("New Fragment should have been created", e);
            }
            catch (IllegalAccessException e) {
                throw new RuntimeException("New Fragment should have been created", e);
            }
        }

        if (animate) {
            // Animación de entrada desde la izquierda
            transaction.setCustomAnimations(android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right);
        }

        // The simple class name is used as the tag so later findFragmentByTag calls can find this
        // instance.
        transaction.replace(R.id.fragment_container, instance, fragment.getSimpleName());

        // Neither short overload adds to the back stack.
        if (doAddToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * Si el fragment actual no gestiona el BACK, se envía la app a segundo plano.
     */
    @Override
    public void onBackPressed() {
        // If the fragment in the container is not an IOnBackPressed or does not handle BACK, the
        // home screen is launched, which puts the app in the background.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (!(fragment instanceof IOnBackPressed) || !((IOnBackPressed) fragment).onBackPressed()) {
//            Para minimizar la app al pulsar BACK
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    /**
     * Devuelve el layout del Toolbar del activity
     */
    public AppBarLayout getAppBarLayout(){
        return toolbarLayout;
    }

    /**
     * Devuelve el drawer del activity
     */
    public Drawer getDrawer(){
        return drawer;
    }

    public ImageView getDrawerMenu(){
        return drawerMenu;
    }


    /**
     * Listener a {@link HomeListener} para la gestión del cambio de página del WebView
     */
    public void setHomeListener(HomeListener homeListener) {
        this.homeListener = homeListener;
    }

    /**
     * Listener a {@link BaseView.LoginListener} para la gestión del inicio de sesión
     * del usuario
     */
    public void setLoginListener(LoginListener loginListener) {
        this.mLoginListener = loginListener;
    }

    /**
     * Listener a {@link BaseView.LogoutListener} para la gestión del cierre de sesión
     */
    public void setLogoutListener(LogoutListener logoutListener) {
        this.mLogoutListener = logoutListener;
    }

    /**
     * Listener a {@link BaseView.MenuListener} para la gestión del menú del WebView
     */
    public void setMenuListener(MenuListener menuListener) {
        this.mMenuListener = menuListener;
    }

    /**
     * Listener a {@link BaseView.OauthTokenListener} para la gestión del OAUTH Token
     */
    public void setOauthTokenListener(OauthTokenListener oauthTokenListener) {
        this.mOauthTokenListener = oauthTokenListener;
    }

    public interface IOnBackPressed {
        boolean onBackPressed();
    }

    /**
     * Interfaz home listener utilizado entre el WebView y el menú del usuario
     *
     */
    public interface HomeListener {
        void loadURL(String url, boolean clearCache);
    }
}
