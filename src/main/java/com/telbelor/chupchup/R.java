package com.telbelor.chupchup;

public final class R {
    public static final class string {
        public static final int about_email=0x7f070007;
        public static final int about_label=0x7f070004;
        public static final int about_text=0x7f070006;
        public static final int about_title=0x7f070005;
        public static final int admob_publisher_id=0x7f070015;
        public static final int app_name=0x7f070000;
        public static final int continue_label=0x7f070002;
        public static final int finish_game_alert_negative_button_text=0x7f070018;
        public static final int finish_game_alert_positive_button_text=0x7f070017;
        public static final int finish_game_alert_text=0x7f070016;
        public static final int first_player_name=0x7f070013;
        public static final int game_screen_label=0x7f070012;
        public static final int main_title=0x7f070001;
        public static final int new_game_alert_cancel_button_text=0x7f07000b;
        public static final int new_game_alert_pve_button_text=0x7f07000a;
        public static final int new_game_alert_pvp_button_text=0x7f070009;
        public static final int new_game_alert_text=0x7f070008;
        public static final int new_game_label=0x7f070003;
        public static final int options_music_label=0x7f07000d;
        public static final int options_player1_name_label=0x7f07000f;
        public static final int options_player2_name_label=0x7f070010;
        public static final int options_save_button_text=0x7f070011;
        public static final int options_screen_label=0x7f07000c;
        public static final int options_sound_label=0x7f07000e;
        public static final int second_player_name=0x7f070014;
    }
    public static final class raw {
        public static final int game_loop=0x7f050000;
        public static final int hit=0x7f050001;
        public static final int main_menu_music2=0x7f050002;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int finish_game_alert=0x7f030001;
        public static final int game_layout_portrait=0x7f030002;
        public static final int main=0x7f030003;
        public static final int new_game_alert=0x7f030004;
        public static final int options=0x7f030005;
        public static final int red_player_identity_layout=0x7f030006;
        public static final int red_player_statistic_layout=0x7f030007;
        public static final int white_player_identity_layout=0x7f030008;
        public static final int white_player_statistic_layout=0x7f030009;
    }
    public static final class id {
        public static final int about_button=0x7f08000c;
        public static final int about_email=0x7f080000;
        public static final int adView=0x7f080009;
        public static final int advPanel=0x7f080008;
        public static final int checkBoard=0x7f080006;
        public static final int checkBoardBackground=0x7f080007;
        public static final int continue_button=0x7f08000a;
        public static final int finishGameNegativeButton=0x7f080003;
        public static final int finishGamePositiveButton=0x7f080002;
        public static final int finishGameTextView=0x7f080001;
        public static final int music_checkbox=0x7f080012;
        public static final int newGameCancelButton=0x7f080011;
        public static final int newGamePVEButton=0x7f080010;
        public static final int newGamePVPButton=0x7f08000f;
        public static final int newGameTextView=0x7f08000e;
        public static final int new_game_button=0x7f08000b;
        public static final int options_button=0x7f08000d;
        public static final int options_save_button=0x7f080016;
        public static final int parentLinearLayout=0x7f080004;
        public static final int player_1_name=0x7f080014;
        public static final int player_2_name=0x7f080015;
        public static final int redPlayerBarContainer=0x7f080019;
        public static final int redPlayerName=0x7f080017;
        public static final int redPlayerRank=0x7f080018;
        public static final int sound_checkbox=0x7f080013;
        public static final int statisticPanel=0x7f080005;
        public static final int whitePlayerBarContainer=0x7f08001b;
        public static final int whitePlayerName=0x7f08001a;
        public static final int whitePlayerRank=0x7f08001c;
    }
    public static final class drawable {
        public static final int about_b=0x7f020000;
        public static final int about_b_h=0x7f020001;
        public static final int about_button=0x7f020002;
        public static final int app_icon=0x7f020003;
        public static final int background=0x7f020004;
        public static final int bar_container=0x7f020005;
        public static final int bar_empty=0x7f020006;
        public static final int bar_fill=0x7f020007;
        public static final int black_checker=0x7f020008;
        public static final int black_checker2=0x7f020009;
        public static final int board=0x7f02000a;
        public static final int checker_highlight=0x7f02000b;
        public static final int checker_red=0x7f02000c;
        public static final int checker_white=0x7f02000d;
        public static final int continue_b=0x7f02000e;
        public static final int continue_b_h=0x7f02000f;
        public static final int continue_button=0x7f020010;
        public static final int continue_h=0x7f020011;
        public static final int logo=0x7f020012;
        public static final int main_image=0x7f020013;
        public static final int main_title=0x7f020014;
        public static final int new_game_b=0x7f020015;
        public static final int new_game_b_h=0x7f020016;
        public static final int new_game_button=0x7f020017;
        public static final int new_game_h=0x7f020018;
        public static final int options_b=0x7f020019;
        public static final int options_b_h=0x7f02001a;
        public static final int rank1=0x7f02001b;
        public static final int rank2=0x7f02001c;
        public static final int rank3=0x7f02001d;
        public static final int rank4=0x7f02001e;
        public static final int rank5=0x7f02001f;
        public static final int rank6=0x7f020020;
        public static final int rank7=0x7f020021;
        public static final int rank_container=0x7f020022;
        public static final int red_star=0x7f020023;
        public static final int star_red=0x7f020024;
        public static final int star_white=0x7f020025;
        public static final int title=0x7f020026;
        public static final int white_checker=0x7f020027;
        public static final int white_star=0x7f020028;
    }
    public static final class color {
        public static final int about_background=0x7f060002;
        public static final int first_player_color=0x7f060004;
        public static final int font=0x7f060001;
        public static final int main_menu_background=0x7f060000;
        public static final int player_text_color=0x7f06000b;
        public static final int red_player_text_color=0x7f060008;
        public static final int second_player_color=0x7f060005;
        public static final int selected_first_player_color=0x7f060006;
        public static final int selected_player_text_color=0x7f06000a;
        public static final int selected_second_player_color=0x7f060007;
        public static final int toolbar_background=0x7f060003;
        public static final int white_player_text_color=0x7f060009;
    }
    public static final class attr {
    }
    public static final class anim {
        public static final int main_menu_button_animation=0x7f040000;
    }
}
