package com.garmetix;

public final class R {
    private R() {
    }

    public static final class animator {
        public static int pop_in_delay_0 = 2130837544;
        public static int pop_in_delay_1 = 2130837545;
        public static int pop_in_delay_2 = 2130837546;
        public static int pop_in_delay_3 = 2130837547;
        public static int pop_in_delay_4 = 2130837548;

        private animator() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int ic_launcher_background = 2131099762;
        public static int purple_200 = 2131100603;
        public static int purple_500 = 2131100604;
        public static int purple_700 = 2131100605;
        public static int teal_200 = 2131100618;
        public static int teal_700 = 2131100619;
        public static int white = 2131100624;

        private color() {
        }
    }

    public static final class drawable {
        public static int add = 2131230839;
        public static int alert = 2131230840;
        public static int all_cats = 2131230841;
        public static int arrow_back = 2131231197;
        public static int arrow_down = 2131230842;
        public static int arrow_left = 2131230843;
        public static int arrow_right = 2131230844;
        public static int arrow_up = 2131230845;
        public static int back = 2131230848;
        public static int bookmark = 2131230849;
        public static int bookmark_border = 2131230850;
        public static int calendar_today = 2131230859;
        public static int call = 2131230860;
        public static int campaign = 2131230861;
        public static int cancel = 2131231198;
        public static int check = 2131230862;
        public static int close = 2131230863;
        public static int close_circle = 2131231199;
        public static int code = 2131230864;
        public static int comment = 2131230865;
        public static int comment_png = 2131230866;
        public static int commentt = 2131230867;
        public static int dark_mode = 2131230889;
        public static int delete = 2131230890;
        public static int direction = 2131230896;
        public static int discount = 2131230897;
        public static int document = 2131230898;
        public static int download = 2131230899;
        public static int drag = 2131230900;
        public static int edit = 2131230901;
        public static int email = 2131230902;
        public static int event = 2131230903;
        public static int event_colored = 2131230904;
        public static int eye = 2131230986;
        public static int favorite = 2131231200;
        public static int filter = 2131230987;
        public static int fullscreen = 2131230988;
        public static int fullscreen_exit = 2131230989;
        public static int gift = 2131230990;
        public static int group = 2131230993;
        public static int history = 2131230994;
        public static int home = 2131230995;
        public static int ic_close = 2131231201;
        public static int ic_launcher_background = 2131231010;
        public static int ic_launcher_foreground = 2131231011;
        public static int ic_pin = 2131231020;
        public static int ic_stat_name = 2131231024;
        public static int image = 2131231026;
        public static int info = 2131231027;
        public static int instagram = 2131231028;
        public static int light_mode = 2131231029;
        public static int like = 2131231030;
        public static int like_border = 2131231031;
        public static int like_border_png = 2131231032;
        public static int like_png = 2131231033;
        public static int link = 2131231034;
        public static int list = 2131231035;
        public static int location = 2131231036;
        public static int location_off = 2131231037;
        public static int logo = 2131231038;
        public static int logo_splash = 2131231039;
        public static int logo_splash_animated = 2131231040;
        public static int logo_typography = 2131231041;
        public static int logout = 2131231042;
        public static int maintenance = 2131231055;
        public static int map = 2131231056;
        public static int marker_bg_red = 2131231076;
        public static int marker_bg_white = 2131231077;
        public static int minimize = 2131231202;
        public static int more = 2131231088;
        public static int my_location = 2131231126;
        public static int not_found = 2131231128;
        public static int notif_off = 2131231129;
        public static int notif_on = 2131231130;
        public static int pause = 2131231144;
        public static int pdf = 2131231145;
        public static int percent_discount = 2131231146;
        public static int person = 2131231147;
        public static int person_add = 2131231148;
        public static int person_pl = 2131231149;
        public static int photo_camera = 2131231150;
        public static int pl_16_9 = 2131231151;
        public static int pl_square = 2131231152;
        public static int play = 2131231153;
        public static int posts = 2131231154;
        public static int price = 2131231155;
        public static int refresh = 2131231156;
        public static int remove = 2131231203;
        public static int reply = 2131231157;
        public static int report = 2131231158;
        public static int reserve = 2131231159;
        public static int reserve_table = 2131231160;
        public static int rotate = 2131231161;
        public static int search = 2131231162;
        public static int send = 2131231163;
        public static int send_png = 2131231164;
        public static int services = 2131231169;
        public static int share = 2131231170;
        public static int share_png = 2131231171;
        public static int shuttle = 2131231172;
        public static int sort = 2131231173;
        public static int sound_off = 2131231174;
        public static int sound_on = 2131231175;
        public static int splash_logo = 2131231176;
        public static int star_border = 2131231177;
        public static int star_fill = 2131231178;
        public static int stats = 2131231179;
        public static int store = 2131231180;
        public static int store_haghighi = 2131231181;
        public static int system_mode = 2131231182;
        public static int tag = 2131231183;
        public static int telegram = 2131231184;
        public static int theme = 2131231186;
        public static int time = 2131231187;
        public static int trash = 2131231204;
        public static int upload = 2131231190;
        public static int verified = 2131231191;
        public static int videocam = 2131231192;
        public static int website = 2131231193;
        public static int website_2 = 2131231194;
        public static int website_colored = 2131231195;
        public static int whatsapp = 2131231196;
        public static int x = 2131231205;

        private drawable() {
        }
    }

    public static final class font {
        public static int vazir_bold = 2131296257;
        public static int vazir_regular = 2131296258;

        private font() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131951646;
        public static int gcm_defaultSenderId = 2131951746;
        public static int google_api_key = 2131951747;
        public static int google_app_id = 2131951748;
        public static int google_crash_reporting_api_key = 2131951749;
        public static int google_storage_bucket = 2131951750;
        public static int nothing_to_show = 2131951952;
        public static int nothing_to_show_des = 2131951953;
        public static int project_id = 2131951951;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_App_Starting = 2132017786;
        public static int Theme_Garmetix = 2132017815;
        public static int Theme_Garmetix_Cropper = 2132017816;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148226;
        public static int file_paths = 2132148227;

        private xml() {
        }
    }
}
