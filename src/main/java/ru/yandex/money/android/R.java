package ru.yandex.money.android;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        public static final int ym_success_fragment = 2131493136;
        public static final int ym_error_fragment = 2131493128;
        public static final int ym_payment_activity = 2131493135;
        public static final int ym_web_fragment = 2131493142;
        public static final int ym_cards_fragment = 2131493125;
        public static final int ym_csc_fragment = 2131493126;
        public static final int ym_card_item = 2131493123;
        public static final int ym_cards_footer = 2131493124;
    }

    public static final class id {
        private id() {
        }

        public static final int ym_payment_card_type = 2131297294;
        public static final int ym_cancel = 2131297277;
        public static final int ym_description = 2131297286;
        public static final int ym_error_title = 2131297290;
        public static final int web_view = 2131297257;
        public static final int ym_error_message = 2131297289;
        public static final int ym_success = 2131297298;
        public static final int ym_comment = 2131297281;
        public static final int ym_pay = 2131297293;
        public static final int error_view = 2131296626;
        public static final int ym_error_action = 2131297288;
        public static final int ym_card = 2131297278;
        public static final int ym_container = 2131297282;
        public static final int ym_csc = 2131297283;
        public static final int ym_card_container = 2131297279;
        public static final int ym_csc_hint = 2131297284;
        public static final int ym_payment_sum = 2131297296;
        public static final int ym_delete = 2131297285;
        public static final int ym_save_card = 2131297297;
        public static final int ym_success_marker = 2131297299;
        public static final int ym_actions = 2131297276;
        public static final int ym_error = 2131297287;
        public static final int ym_pan_fragment = 2131297292;
        public static final int ym_payment_name = 2131297295;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ym_ae_card = 2131231386;
        public static final int ym_success_big = 2131231429;
        public static final int ym_button_primary = 2131231389;
        public static final int ym_button_primary_background = 2131231390;
        public static final int ym_button_primary_pressed = 2131231391;
        public static final int ym_default_card = 2131231398;
        public static final int ym_mc_card = 2131231428;
        public static final int ym_island_list = 2131231426;
        public static final int ym_island = 2131231425;
        public static final int ym_card_active = 2131231395;
        public static final int ym_visa = 2131231431;
        public static final int ym_card_process = 2131231396;
        public static final int ym_ae = 2131231385;
        public static final int ym_visa_card = 2131231432;
        public static final int ym_button_disabled = 2131231387;
        public static final int ym_card_saved = 2131231397;
        public static final int ym_button_overflow = 2131231388;
        public static final int ym_mc = 2131231427;
        public static final int ym_button_secondary = 2131231392;
        public static final int ym_button_secondary_background = 2131231393;
        public static final int ym_button_secondary_pressed = 2131231394;
        public static final int ym_success_marker = 2131231430;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int ym_card_item_height = 2131165584;
        public static final int ym_card_item_drawable_padding = 2131165583;
        public static final int ym_screen_border_margin = 2131165611;
    }

    public static final class color {
        private color() {
        }

        public static final int ym_text_color_title = 2131099953;
        public static final int ym_background = 2131099937;
        public static final int ym_text_color_dark = 2131099949;
        public static final int ym_button_secondary = 2131099941;
        public static final int ym_text_color_placeholder = 2131099952;
        public static final int ym_text_color_pan_fragment = 2131099951;
        public static final int ym_button_primary = 2131099939;
        public static final int ym_text_color_light = 2131099950;
    }

    public static final class string {
        private string() {
        }

        public static final int ym_csc_code = 2131755650;
        public static final int ym_cards_payment_sum_value = 2131755645;
        public static final int ym_error_authorization_reject = 2131755658;
        public static final int ym_cards_payment_name = 2131755642;
        public static final int ym_error_csc_invalid = 2131755659;
        public static final int ym_success_save_card = 2131755695;
        public static final int ym_error_payment_refused = 2131755667;
        public static final int ym_csc_four = 2131755651;
        public static final int ym_success_saving_card = 2131755697;
        public static final int ym_error_illegal_param_client_id = 2131755661;
        public static final int ym_error_payee_not_found = 2131755666;
        public static final int ym_cards_pay_another_card = 2131755641;
        public static final int ym_error_oops_title = 2131755665;
        public static final int ym_success_card_saved_description = 2131755693;
        public static final int ym_error_illegal_param_client_id_title = 2131755662;
        public static final int ym_csc_back = 2131755649;
        public static final int ym_activity_label = 2131755626;
        public static final int ym_csc_hint = 2131755653;
        public static final int ym_error_action_try_again = 2131755656;
        public static final int ym_error_action_try_another_card = 2131755657;
        public static final int ym_error_something_wrong_title = 2131755669;
        public static final int ym_success_comment = 2131755694;
        public static final int ym_error_illegal_param_csc = 2131755663;
        public static final int ym_success_saving_card_description = 2131755698;
        public static final int ym_cards_payment_options_available = 2131755643;
        public static final int ym_success_thank_you = 2131755699;
        public static final int ym_error_unknown = 2131755670;
        public static final int ym_cards_payment_sum = 2131755644;
        public static final int ym_cards_delete_card = 2131755640;
        public static final int ym_csc_three = 2131755655;
        public static final int ym_csc_front = 2131755652;
        public static final int ym_success_save_card_description = 2131755696;
        public static final int ym_csc_pay = 2131755654;
    }

    public static final class menu {
        private menu() {
        }

        public static final int ym_card_actions = 2131558402;
    }

    public static final class style {
        private style() {
        }

        public static final int ym_card = 2131821365;
        public static final int ym_text_view_Large = 2131821369;
        public static final int ym_text_view_Card = 2131821368;
        public static final int ym_button = 2131821361;
        public static final int ym_button_Primary = 2131821362;
        public static final int ym_text_view = 2131821367;
        public static final int ym_theme = 2131821372;
        public static final int ym_button_Primary_Large = 2131821363;
        public static final int ym_text_view_Title = 2131821371;
        public static final int ym_text_view_Small = 2131821370;
        public static final int ym_button_Secondary = 2131821364;
    }
}
