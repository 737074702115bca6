package com.example.emergencycommunicationsystem;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 2130837506;
        public static int purple_200 = 2130837522;
        public static int purple_500 = 2130837523;
        public static int purple_700 = 2130837524;
        public static int teal_200 = 2130837525;
        public static int teal_700 = 2130837526;
        public static int white = 2130837529;
    }
    public static final class drawable {
        private drawable() {}
        public static int app_icon = 2130968578;
        public static int ic_launcher_background = 2130968606;
        public static int ic_launcher_foreground = 2130968607;
        public static int logo_emergency_com = 2130968608;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
        public static int ic_launcher_foreground = 2131230721;
        public static int ic_launcher_round = 2131230722;
    }
    public static final class string {
        private string() {}
        public static int about_app = 2131296256;
        public static int about_app_content = 2131296257;
        public static int alerts = 2131296258;
        public static int app_name = 2131296260;
        public static int call_button = 2131296261;
        public static int dashboard_subtitle = 2131296289;
        public static int emergency_call_label = 2131296293;
        public static int emergency_dashboard = 2131296294;
        public static int feels_like = 2131296295;
        public static int gps_signal_lost = 2131296296;
        public static int hello = 2131296297;
        public static int home = 2131296298;
        public static int humidity = 2131296299;
        public static int i_am_safe = 2131296300;
        public static int language_english = 2131296303;
        public static int language_filipino = 2131296304;
        public static int language_preference = 2131296305;
        public static int language_settings_back = 2131296306;
        public static int language_settings_confirm = 2131296307;
        public static int language_settings_title = 2131296308;
        public static int language_spanish = 2131296309;
        public static int privacy_policy = 2131296369;
        public static int privacy_policy_content = 2131296370;
        public static int profile = 2131296371;
        public static int profile_and_settings = 2131296372;
        public static int receive_notifications = 2131296375;
        public static int report_incident = 2131296376;
        public static int settings = 2131296378;
        public static int visibility = 2131296388;
        public static int weather_advice_clear_1 = 2131296389;
        public static int weather_advice_clear_2 = 2131296390;
        public static int weather_advice_clouds_1 = 2131296391;
        public static int weather_advice_clouds_2 = 2131296392;
        public static int weather_advice_drizzle_1 = 2131296393;
        public static int weather_advice_drizzle_2 = 2131296394;
        public static int weather_advice_feels_much_cooler = 2131296395;
        public static int weather_advice_feels_much_hotter = 2131296396;
        public static int weather_advice_humidity_high = 2131296397;
        public static int weather_advice_low_visibility_1 = 2131296398;
        public static int weather_advice_low_visibility_2 = 2131296399;
        public static int weather_advice_rain_1 = 2131296400;
        public static int weather_advice_rain_2 = 2131296401;
        public static int weather_advice_snow_1 = 2131296402;
        public static int weather_advice_snow_2 = 2131296403;
        public static int weather_advice_thunderstorm_1 = 2131296404;
        public static int weather_advice_thunderstorm_2 = 2131296405;
        public static int weather_advice_unusual_1 = 2131296406;
        public static int weather_advice_unusual_2 = 2131296407;
        public static int weather_advice_visibility_low = 2131296408;
        public static int weather_advice_wind_breezy = 2131296409;
        public static int weather_advice_wind_strong = 2131296410;
        public static int weather_widget_message = 2131296411;
        public static int wind = 2131296412;
    }
    public static final class style {
        private style() {}
        public static int Theme_MyFirstApp = 2131361802;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131492864;
        public static int data_extraction_rules = 2131492865;
        public static int network_security_config = 2131492866;
    }
}
