package com.weldalix.jallarel;

public final class R {

    public static final class anim {
        public static final int rotate_anim = 2130903092;

        private anim() {
        }
    }

    public static final class attr {
        public static final int border_color = 2130772088;
        public static final int currentProgress = 2130772319;
        public static final int maxProgress = 2130772726;
        public static final int second_color = 2130772877;
        public static final int second_show = 2130772878;
        public static final int wave_background_color = 2130773204;
        public static final int wave_color = 2130773205;
        public static final int wave_height = 2130773206;
        public static final int wave_length = 2130773207;

        private attr() {
        }
    }

    public static final class color {
        public static final int C7EDCC = 2131034113;
        public static final int black = 2131034193;
        public static final int purple_200 = 2131034409;
        public static final int purple_500 = 2131034410;
        public static final int purple_700 = 2131034411;
        public static final int teal_200 = 2131034426;
        public static final int teal_700 = 2131034427;
        public static final int white = 2131034466;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_app_logo = 2131165539;
        public static final int login_selector_check_eye = 2131165549;
        public static final int login_selector_check_protocol = 2131165550;

        private drawable() {
        }
    }

    public static final class layout {
        public static final int account_item_setting = 2131427373;
        public static final int account_popup_setting_checked = 2131427374;
        public static final int activity_account = 2131427375;
        public static final int activity_account_about_us_new = 2131427376;
        public static final int activity_account_logout = 2131427377;
        public static final int activity_account_setting = 2131427378;
        public static final int activity_login = 2131427379;
        public static final int activity_login_edit_phone = 2131427380;
        public static final int activity_login_forget = 2131427381;
        public static final int activity_login_input_pwd = 2131427382;
        public static final int activity_main = 2131427383;
        public static final int device_activity_update = 2131427410;
        public static final int device_pop_confirm = 2131427425;
        public static final int item_card = 2131427432;
        public static final int item_card_nodevice = 2131427433;
        public static final int item_device_update_status = 2131427434;
        public static final int view_wave_progress = 2131427557;
        public static final int view_wave_progress_error = 2131427558;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int account_iv_confirm = 2131558400;
        public static final int account_logo = 2131558401;
        public static final int account_red_circle = 2131558402;
        public static final int account_smail_logo = 2131558403;
        public static final int device_update_animation = 2131558436;
        public static final int device_update_circle = 2131558437;
        public static final int device_update_icon = 2131558438;
        public static final int device_update_tip = 2131558439;
        public static final int login_agree_checked = 2131558444;
        public static final int login_agree_uncheck = 2131558445;
        public static final int login_background_top = 2131558446;
        public static final int login_eye = 2131558447;
        public static final int login_eye_hide = 2131558448;
        public static final int login_wechat = 2131558449;
        public static final int main_add = 2131558450;
        public static final int main_arrow_right = 2131558451;
        public static final int main_bg = 2131558452;
        public static final int main_icon_bttery = 2131558453;
        public static final int main_icon_input = 2131558454;
        public static final int main_icon_output = 2131558455;
        public static final int main_message = 2131558456;
        public static final int main_mine = 2131558457;
        public static final int main_nodevice_add = 2131558458;
        public static final int main_nodevice_icon = 2131558459;
        public static final int main_slogo_bottom = 2131558460;
        public static final int splash = 2131558474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int account_about = 2131755035;
        public static final int account_about_us_current_version = 2131755036;
        public static final int account_bindphone = 2131755037;
        public static final int account_chinese = 2131755038;
        public static final int account_confirm_logout = 2131755039;
        public static final int account_edit_nickname = 2131755040;
        public static final int account_edit_phone = 2131755041;
        public static final int account_editpwd = 2131755042;
        public static final int account_email_address = 2131755043;
        public static final int account_english = 2131755044;
        public static final int account_exitlogin = 2131755045;
        public static final int account_find_new = 2131755046;
        public static final int account_gobind = 2131755047;
        public static final int account_helper = 2131755048;
        public static final int account_icon = 2131755049;
        public static final int account_japanese = 2131755050;
        public static final int account_language = 2131755051;
        public static final int account_loginout_content_tip = 2131755052;
        public static final int account_logout_confirm_first = 2131755054;
        public static final int account_logout_title = 2131755058;
        public static final int account_logout_title_page = 2131755059;
        public static final int account_nickname = 2131755060;
        public static final int account_official_site = 2131755061;
        public static final int account_phone_number = 2131755062;
        public static final int account_please_input_nikename = 2131755063;
        public static final int account_select_email = 2131755064;
        public static final int account_settings = 2131755065;
        public static final int account_switch_language = 2131755066;
        public static final int account_system = 2131755067;
        public static final int account_tv_about_us_privacy_policy = 2131755068;
        public static final int account_tv_about_us_use_policy = 2131755069;
        public static final int account_tv_about_us_user_agreement = 2131755070;
        public static final int account_user_id = 2131755071;
        public static final int app_name = 2131755100;
        public static final int confim = 2131755117;
        public static final int device_hardword_update = 2131755150;
        public static final int device_update_hardword = 2131755188;
        public static final int device_update_tip = 2131755189;
        public static final int error_msg_300 = 2131755194;
        public static final int error_msg_303 = 2131755195;
        public static final int error_msg_304 = 2131755196;
        public static final int error_msg_305 = 2131755197;
        public static final int error_msg_306 = 2131755198;
        public static final int error_msg_308 = 2131755199;
        public static final int error_msg_309 = 2131755200;
        public static final int error_msg_310 = 2131755201;
        public static final int error_msg_311 = 2131755202;
        public static final int error_msg_312 = 2131755203;
        public static final int error_msg_313 = 2131755204;
        public static final int error_msg_314 = 2131755205;
        public static final int error_msg_315 = 2131755206;
        public static final int error_msg_316 = 2131755207;
        public static final int error_msg_317 = 2131755208;
        public static final int error_msg_3550 = 2131755209;
        public static final int guge_firmware_upgrade = 2131755459;
        public static final int log_out_success = 2131755220;
        public static final int login_edit_phone_success = 2131755221;
        public static final int login_edit_pwd = 2131755222;
        public static final int login_edit_pwd_success = 2131755223;
        public static final int login_find_pwdsuccess = 2131755224;
        public static final int login_forget_pwd = 2131755225;
        public static final int login_forget_register = 2131755226;
        public static final int login_forget_title = 2131755227;
        public static final int login_get_vercode = 2131755228;
        public static final int login_hint_forget_pwd = 2131755229;
        public static final int login_hint_phone = 2131755230;
        public static final int login_hint_pwd = 2131755231;
        public static final int login_hint_vercode = 2131755232;
        public static final int login_inout_old_phone = 2131755233;
        public static final int login_input_length_phone = 2131755234;
        public static final int login_input_new_code = 2131755235;
        public static final int login_input_new_phone = 2131755236;
        public static final int login_input_old_code = 2131755237;
        public static final int login_input_sixvercode = 2131755238;
        public static final int login_input_vercode = 2131755239;
        public static final int login_login = 2131755240;
        public static final int login_new_hint_phone = 2131755241;
        public static final int login_no_account = 2131755242;
        public static final int login_old_hint_phone = 2131755243;
        public static final int login_pwd_login = 2131755244;
        public static final int login_pwd_match = 2131755245;
        public static final int login_read_agree = 2131755246;
        public static final int login_register = 2131755247;
        public static final int login_register_success = 2131755248;
        public static final int login_set_pwd = 2131755249;
        public static final int login_success = 2131755250;
        public static final int login_unagree = 2131755251;
        public static final int login_vercode_login = 2131755252;
        public static final int main_add = 2131755253;
        public static final int main_add_bottom = 2131755254;
        public static final int main_add_more_device = 2131755255;
        public static final int main_battery_low = 2131755256;
        public static final int main_bind_success = 2131755257;
        public static final int main_bluetooth_not = 2131755258;
        public static final int main_bluetooth_not_permission = 2131755259;
        public static final int main_can_use = 2131755260;
        public static final int main_click_add = 2131755261;
        public static final int main_device_leave = 2131755262;
        public static final int main_device_waiting = 2131755263;
        public static final int main_dowload_file = 2131755264;
        public static final int main_edit_success = 2131755265;
        public static final int main_go_blesettings = 2131755266;
        public static final int main_how_add = 2131755267;
        public static final int main_import = 2131755268;
        public static final int main_no_device = 2131755269;
        public static final int main_output = 2131755270;
        public static final int main_phone_ble_off = 2131755271;
        public static final int main_phone_ble_on = 2131755272;
        public static final int main_running_out_battery = 2131755273;
        public static final int main_switch_update = 2131755274;
        public static final int main_unbind_success = 2131755275;
        public static final int main_update_is_new_verison = 2131755276;
        public static final int main_update_success = 2131755277;
        public static final int re_connect_success = 2131755423;
        public static final int re_device_disconnect = 2131755424;
        public static final int re_updataing = 2131755425;
        public static final int updataing = 2131755457;
        public static final int wait_reconnct = 2131755458;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131820552;
        public static final int SplashTheme = 2131820849;

        private style() {
        }
    }

    public static final class styleable {
        public static final int HorizontalWaveProgressView_border_color = 0;
        public static final int HorizontalWaveProgressView_currentProgress = 1;
        public static final int HorizontalWaveProgressView_maxProgress = 2;
        public static final int HorizontalWaveProgressView_second_color = 3;
        public static final int HorizontalWaveProgressView_second_show = 4;
        public static final int HorizontalWaveProgressView_wave_background_color = 5;
        public static final int HorizontalWaveProgressView_wave_color = 6;
        public static final int HorizontalWaveProgressView_wave_height = 7;
        public static final int HorizontalWaveProgressView_wave_length = 8;
        public static final int[] HorizontalWaveProgressView = {2130772088, 2130772319, 2130772726, 2130772877, 2130772878, 2130773204, 2130773205, 2130773206, 2130773207};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2131951616;
        public static final int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    public static final class id {
        public static final int banner1 = 2131230891;
        public static final int cbShowPwd = 2131230924;
        public static final int ccp = 2131230926;
        public static final int ccp1 = 2131230927;
        public static final int circleWaveProgressView = 2131230944;
        public static final int commonTop = 2131230954;
        public static final int etPhone = 2131231023;
        public static final int etPhone1 = 2131231024;
        public static final int etPwd = 2131231025;
        public static final int etVerCode = 2131231028;
        public static final int etVerCode1 = 2131231029;
        public static final int flProgress = 2131231054;
        public static final int groupCanUpdate = 2131231071;
        public static final int groupLeave = 2131231073;
        public static final int groupUpdating = 2131231075;
        public static final int includeTop = 2131231107;
        public static final int item1 = 2131231113;
        public static final int item2 = 2131231114;
        public static final int item3 = 2131231115;
        public static final int item4 = 2131231116;
        public static final int ivAdd = 2131231118;
        public static final int ivAnimation = 2131231119;
        public static final int ivArrow = 2131231120;
        public static final int ivChecked1 = 2131231122;
        public static final int ivChecked2 = 2131231123;
        public static final int ivChecked3 = 2131231124;
        public static final int ivChecked4 = 2131231125;
        public static final int ivCircle = 2131231126;
        public static final int ivIcon = 2131231134;
        public static final int ivLeft = 2131231136;
        public static final int ivLogo = 2131231137;
        public static final int ivMessage = 2131231138;
        public static final int ivMine = 2131231139;
        public static final int ivRight = 2131231142;
        public static final int ivSmailLogo = 2131231144;
        public static final int ivSwitch = 2131231145;
        public static final int ivWechat = 2131231146;
        public static final int mShadowLayout = 2131231182;
        public static final int radioGroup = 2131231320;
        public static final int recyclerView = 2131231324;
        public static final int slLogin = 2131231392;
        public static final int slLogout = 2131231393;
        public static final int slPhone = 2131231396;
        public static final int slPhone1 = 2131231397;
        public static final int slPwd = 2131231398;
        public static final int slUpdate = 2131231402;
        public static final int slVerCode = 2131231403;
        public static final int slVerCode1 = 2131231404;
        public static final int tvCheck = 2131231521;
        public static final int tvContactNumber = 2131231523;
        public static final int tvContactNumberValue = 2131231524;
        public static final int tvContent = 2131231525;
        public static final int tvCurrentVersion = 2131231526;
        public static final int tvCurrentVersionNum = 2131231527;
        public static final int tvEmailAddress = 2131231532;
        public static final int tvEmailAddressValue = 2131231533;
        public static final int tvEnd = 2131231534;
        public static final int tvForget = 2131231535;
        public static final int tvGetVerCode = 2131231537;
        public static final int tvGetVerCode1 = 2131231538;
        public static final int tvInput = 2131231540;
        public static final int tvLeave = 2131231543;
        public static final int tvName = 2131231545;
        public static final int tvNick = 2131231546;
        public static final int tvNoAccount = 2131231547;
        public static final int tvOfficialWebsite = 2131231548;
        public static final int tvOfficialWebsiteValue = 2131231549;
        public static final int tvOutput = 2131231552;
        public static final int tvPhone = 2131231553;
        public static final int tvPrivacyPolicyAgreement = 2131231554;
        public static final int tvProgress = 2131231555;
        public static final int tvProgressInfo = 2131231556;
        public static final int tvPwdLogin = 2131231557;
        public static final int tvRegister = 2131231558;
        public static final int tvRight = 2131231559;
        public static final int tvSN = 2131231560;
        public static final int tvSlogo = 2131231561;
        public static final int tvSoc = 2131231563;
        public static final int tvStart = 2131231564;
        public static final int tvStatus = 2131231565;
        public static final int tvTime = 2131231566;
        public static final int tvTip = 2131231567;
        public static final int tvTitle = 2131231568;
        public static final int tvUpdate = 2131231570;
        public static final int tvUsePolicyAgreement = 2131231571;
        public static final int tvUserAgreement = 2131231572;
        public static final int tvVerCodeLogin = 2131231573;
        public static final int tvVersion = 2131231574;
        public static final int tvWait = 2131231575;
        public static final int vLineContactNumber = 2131231603;
        public static final int vLineEmailAddress = 2131231604;
        public static final int vLineOfficialWebsite = 2131231605;
        public static final int vLineWeChatService = 2131231606;
        public static final int view = 2131231610;
        public static final int viewBg = 2131231611;
        public static final int viewContent = 2131231614;

        private id() {
        }
    }
}
