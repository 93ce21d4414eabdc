package com.sd.areaclientes;

public final class R {
    private R() {
        // no instance
    }

    public static final class color {
        private color() {
            // no instance of the inner class
        }

        public static int colorAccent = 2131034160;
        public static int colorPrimaryDark = 2131034162;
        public static int colorPrimary = 2131034161;
        public static int linkColor = 2131034213;
        public static int grayColor = 2131034210;
    }

    public static final class drawable {
        private drawable() {
            // no instance of the inner class
        }

        public static int background = 2131165305;
        public static int button = 2131165314;
        public static int club = 2131165315;
        public static int contacto = 2131165316;
        public static int contratos = 2131165317;
        public static int home = 2131165323;
        public static int ic_launcher_background = 2131165336;
        public static int inputbox = 2131165346;
        public static int instalaciones = 2131165347;
        public static int intervenciones = 2131165348;
        public static int loginbox = 2131165349;
        public static int logout = 2131165350;
        public static int notification = 2131165417;
        public static int profile = 2131165431;
        public static int registerbutton = 2131165432;
        public static int saunier_logo = 2131165433;
        public static int saunier_logo2 = 2131165434;
        public static int toolbar_drawer = 2131165436;
        public static int toolbar_logo = 2131165437;
        public static int toolbar_logo2 = 2131165438;
    }

    public static final class id {
        private id() {
            // no instance of the inner class
        }

        public static int email_edittext = 2131230898;
        public static int etPasswordLayout = 2131230906;
        public static int fragment_container = 2131230926;
        public static int login_button = 2131230973;
        public static int notificationMenu = 2131231098;
        public static int password_button = 2131231130;
        public static int password_edittext = 2131231131;
        public static int profileMenu = 2131231141;
        public static int progressBar_main = 2131231142;
        public static int register_button = 2131231148;
        public static int webview = 2131231286;
        public static int toolbar = 2131231255;
        public static int toolbarLayout = 2131231256;
        public static int drawerMenu = 2131230888;
    }

    public static final class layout {
        private layout() {
            // no instance of the inner class
        }

        public static int activity_register = 2131427357;
        public static int fragment_home = 2131427374;
        public static int fragment_login = 2131427375;
        public static int activity_base = 2131427356;
    }

    public static final class mipmap {
        private mipmap() {
            // no instance of the inner class
        }

        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }

    public static final class string {
        private string() {
            // no instance of the inner class
        }

        public static int app_name = 2131689500;
        public static int no_internet_connection = 2131689685;
        public static int error_login = 2131689524;
        public static int error_password = 2131689525;
    }

    public static final class style {
        private style() {
            // no instance of the inner class
        }

        public static int AppTheme = 2131755019;
    }

    public static final class xml {
        private xml() {
            // no instance of the inner class
        }

        public static int network_security_config = 2131886084;
    }
}
