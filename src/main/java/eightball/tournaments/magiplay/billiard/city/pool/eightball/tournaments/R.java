package eightball.tournaments.magiplay.billiard.city.pool.eightball.tournaments;

public final class R {

    private R() {}

    public static final class dimen
    {
        private dimen() {}


        public static int banner_height = 2131099769;

    }

    public static final class drawable
    {
        private drawable() {}


        public static int ic = 2131165541;
        public static int ic_launcher = 2131165542;
        public static int share_img = 2131165564;

    }

    public static final class string
    {
        private string() {}


        public static int ADMOB_APP_ID = 2131755008;
        public static int GA_KEY = 2131755010;
        public static int GA_SECRET = 2131755011;
        public static int PRODUCT_64_KEY = 2131755012;
        public static int adjust_id = 2131755040;
        public static int app_key = 2131755096;
        public static int app_name = 2131755097;
        public static int application_id = 2131755098;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755110;
        public static int default_web_client_id = 2131755153;
        public static int facebook_app_id = 2131755208;
        public static int fb_login_protocol_scheme = 2131755212;
        public static int gcm_defaultSenderId = 2131755213;
        public static int google_api_key = 2131755214;
        public static int google_app_id = 2131755215;
        public static int google_crash_reporting_api_key = 2131755216;
        public static int google_storage_bucket = 2131755217;
        public static int project_id = 2131755232;
    }

    public static final class xml
    {
        private xml() {}

        public static int network_security_config = 2131951618;

    }

}
