package com.ixtevo.yhcadsdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int yhcad_bottom_in = 2130772032;
        public static final int yhcad_bottom_out = 2130772033;
        private anim() {}
    }

    public static final class attr {
        public static final int actionBC = 2130903040;
        public static final int actionNativeBg = 2130903072;
        public static final int actionTC = 2130903076;
        public static final int enableAudioFocus = 2130903198;
        public static final int looping = 2130903276;
        public static final int playerBC = 2130903302;
        public static final int screenScaleType = 2130903330;
        public static final int shakeBg = 2130903342;
        public static final int yhcad_clipBg = 2130903455;
        public static final int yhcad_radius = 2130903456;
        public static final int yhcad_ratio = 2130903457;
        private attr() {}
    }

    public static final class color {
        public static final int yhcad_00 = 2131034238;
        public static final int yhcad_00_b2 = 2131034239;
        public static final int yhcad_33 = 2131034240;
        public static final int yhcad_99 = 2131034241;
        public static final int yhcad_blue = 2131034242;
        public static final int yhcad_c2 = 2131034243;
        public static final int yhcad_ff = 2131034244;
        public static final int yhcad_ff_1a = 2131034245;
        public static final int yhcad_ff_cc = 2131034246;
        public static final int yhcad_yellow = 2131034247;
        private color() {}
    }

    public static final class drawable {
        public static final int yhcad_arc_bg = 2131165392;
        public static final int yhcad_arrow_ff = 2131165393;
        public static final int yhcad_btn_bg = 2131165394;
        public static final int yhcad_com_btn = 2131165395;
        public static final int yhcad_def_img_16x9 = 2131165396;
        public static final int yhcad_def_img_16x9_s = 2131165397;
        public static final int yhcad_def_img_1x1 = 2131165398;
        public static final int yhcad_def_img_9x16 = 2131165399;
        public static final int yhcad_f_bk = 2131165400;
        public static final int yhcad_f_btn_bg = 2131165401;
        public static final int yhcad_f_seek_bar = 2131165402;
        public static final int yhcad_f_txt_float_top_bg = 2131165403;
        public static final int yhcad_h_arrow = 2131165404;
        public static final int yhcad_i_bk = 2131165405;
        public static final int yhcad_loading = 2131165406;
        public static final int yhcad_logo = 2131165407;
        public static final int yhcad_mute = 2131165408;
        public static final int yhcad_mute_selector = 2131165409;
        public static final int yhcad_nvgt_bk = 2131165410;
        public static final int yhcad_pause = 2131165411;
        public static final int yhcad_r_bk = 2131165412;
        public static final int yhcad_r_bottom_shape = 2131165413;
        public static final int yhcad_r_coin = 2131165414;
        public static final int yhcad_r_retention_coin = 2131165415;
        public static final int yhcad_r_txt_shape = 2131165416;
        public static final int yhcad_rc_1000 = 2131165417;
        public static final int yhcad_rc_3000 = 2131165418;
        public static final int yhcad_rc_ff = 2131165419;
        public static final int yhcad_rc_line = 2131165420;
        public static final int yhcad_s_action_bg = 2131165421;
        public static final int yhcad_s_action_none_bg = 2131165422;
        public static final int yhcad_s_arrow = 2131165423;
        public static final int yhcad_sk_img_gray = 2131165424;
        public static final int yhcad_sk_img_white = 2131165425;
        public static final int yhcad_sl_curve = 2131165426;
        public static final int yhcad_sl_hand = 2131165427;
        public static final int yhcad_unmute = 2131165428;
        public static final int yhcad_v_arrow = 2131165429;
        private drawable() {}
    }

    public static final class id {
        public static final int type_16_9 = 2131231020;
        public static final int type_4_3 = 2131231021;
        public static final int type_center_crop = 2131231022;
        public static final int type_default = 2131231023;
        public static final int type_match_parent = 2131231024;
        public static final int type_original = 2131231025;
        public static final int yhcad_action_native_layout = 2131231050;
        public static final int yhcad_action_native_none_layout = 2131231051;
        public static final int yhcad_action_native_none_text = 2131231052;
        public static final int yhcad_action_native_text = 2131231053;
        public static final int yhcad_base_line = 2131231054;
        public static final int yhcad_bottom_view = 2131231055;
        public static final int yhcad_btn = 2131231056;
        public static final int yhcad_button_layout = 2131231057;
        public static final int yhcad_click_area = 2131231058;
        public static final int yhcad_container = 2131231059;
        public static final int yhcad_countdown = 2131231060;
        public static final int yhcad_cwb_container = 2131231061;
        public static final int yhcad_f_bottom = 2131231062;
        public static final int yhcad_f_btn = 2131231063;
        public static final int yhcad_f_detail = 2131231064;
        public static final int yhcad_f_seat = 2131231065;
        public static final int yhcad_feed_bottom = 2131231066;
        public static final int yhcad_feed_brand_des = 2131231067;
        public static final int yhcad_feed_brand_icon = 2131231068;
        public static final int yhcad_feed_brand_layout = 2131231069;
        public static final int yhcad_feed_button_skip = 2131231070;
        public static final int yhcad_feed_close = 2131231071;
        public static final int yhcad_feed_container = 2131231072;
        public static final int yhcad_feed_content = 2131231073;
        public static final int yhcad_feed_des = 2131231074;
        public static final int yhcad_feed_img_one = 2131231075;
        public static final int yhcad_feed_img_three = 2131231076;
        public static final int yhcad_feed_img_two = 2131231077;
        public static final int yhcad_feed_layout = 2131231078;
        public static final int yhcad_feed_loading = 2131231079;
        public static final int yhcad_feed_seat_layout = 2131231080;
        public static final int yhcad_feed_seat_logo = 2131231081;
        public static final int yhcad_feed_seat_text = 2131231082;
        public static final int yhcad_feed_slide_des = 2131231083;
        public static final int yhcad_feed_slide_layout = 2131231084;
        public static final int yhcad_feed_video_controller = 2131231085;
        public static final int yhcad_feed_video_cover = 2131231086;
        public static final int yhcad_feed_video_seek_bar = 2131231087;
        public static final int yhcad_feed_video_start = 2131231088;
        public static final int yhcad_feed_video_start_container = 2131231089;
        public static final int yhcad_feed_voice_selector = 2131231090;
        public static final int yhcad_inter_button = 2131231091;
        public static final int yhcad_inter_close = 2131231092;
        public static final int yhcad_inter_desc = 2131231093;
        public static final int yhcad_inter_download_info = 2131231094;
        public static final int yhcad_inter_foreground = 2131231095;
        public static final int yhcad_inter_icon = 2131231096;
        public static final int yhcad_inter_icon_card = 2131231097;
        public static final int yhcad_inter_icon_layout = 2131231098;
        public static final int yhcad_inter_image = 2131231099;
        public static final int yhcad_inter_loading = 2131231100;
        public static final int yhcad_inter_play = 2131231101;
        public static final int yhcad_inter_point = 2131231102;
        public static final int yhcad_inter_seat_layout = 2131231103;
        public static final int yhcad_inter_seat_logo = 2131231104;
        public static final int yhcad_inter_seat_text = 2131231105;
        public static final int yhcad_inter_shake = 2131231106;
        public static final int yhcad_inter_title = 2131231107;
        public static final int yhcad_inter_video_player = 2131231108;
        public static final int yhcad_inter_volume = 2131231109;
        public static final int yhcad_inter_volume_bg = 2131231110;
        public static final int yhcad_interstitial_container = 2131231111;
        public static final int yhcad_interstitial_dialog = 2131231112;
        public static final int yhcad_interstitial_fullscreen_dialog = 2131231113;
        public static final int yhcad_land_scape_slide_arrow = 2131231114;
        public static final int yhcad_land_scape_slide_content = 2131231115;
        public static final int yhcad_land_scape_slide_hand = 2131231116;
        public static final int yhcad_ll = 2131231117;
        public static final int yhcad_nvgt_bk = 2131231118;
        public static final int yhcad_nvgt_close = 2131231119;
        public static final int yhcad_portrait_slide_arrow = 2131231120;
        public static final int yhcad_portrait_slide_content = 2131231121;
        public static final int yhcad_portrait_slide_hand = 2131231122;
        public static final int yhcad_preload_right_container = 2131231123;
        public static final int yhcad_reward_bottom_container = 2131231124;
        public static final int yhcad_reward_coin = 2131231125;
        public static final int yhcad_reward_countdown_layout = 2131231126;
        public static final int yhcad_reward_countdown_tips = 2131231127;
        public static final int yhcad_reward_download_info = 2131231128;
        public static final int yhcad_reward_download_info2 = 2131231129;
        public static final int yhcad_reward_loading = 2131231130;
        public static final int yhcad_reward_play_end_avatar = 2131231131;
        public static final int yhcad_reward_play_end_container = 2131231132;
        public static final int yhcad_reward_play_end_interaction_container = 2131231133;
        public static final int yhcad_reward_play_end_nick = 2131231134;
        public static final int yhcad_reward_play_end_show_ad_btn = 2131231135;
        public static final int yhcad_reward_play_end_title = 2131231136;
        public static final int yhcad_reward_playing_avatar = 2131231137;
        public static final int yhcad_reward_playing_close_btn = 2131231138;
        public static final int yhcad_reward_playing_interaction_container = 2131231139;
        public static final int yhcad_reward_playing_nick = 2131231140;
        public static final int yhcad_reward_playing_seat_layout = 2131231141;
        public static final int yhcad_reward_playing_seat_logo = 2131231142;
        public static final int yhcad_reward_playing_seat_text = 2131231143;
        public static final int yhcad_reward_playing_show_ad_btn = 2131231144;
        public static final int yhcad_reward_playing_title = 2131231145;
        public static final int yhcad_reward_product_layout = 2131231146;
        public static final int yhcad_reward_retention_continue_btn = 2131231147;
        public static final int yhcad_reward_retention_dialog_close_btn = 2131231148;
        public static final int yhcad_reward_retention_exit_btn = 2131231149;
        public static final int yhcad_reward_retention_text = 2131231150;
        public static final int yhcad_reward_root_layout = 2131231151;
        public static final int yhcad_reward_top_container = 2131231152;
        public static final int yhcad_reward_video_background = 2131231153;
        public static final int yhcad_reward_video_foreground = 2131231154;
        public static final int yhcad_reward_video_player = 2131231155;
        public static final int yhcad_reward_video_player_layout = 2131231156;
        public static final int yhcad_reward_voice_selector = 2131231157;
        public static final int yhcad_shake_image = 2131231158;
        public static final int yhcad_skip = 2131231159;
        public static final int yhcad_slide_content = 2131231160;
        public static final int yhcad_slide_curve = 2131231161;
        public static final int yhcad_slide_hand = 2131231162;
        public static final int yhcad_splash_action_native = 2131231163;
        public static final int yhcad_splash_action_native_none = 2131231164;
        public static final int yhcad_splash_background = 2131231165;
        public static final int yhcad_splash_bottom_view = 2131231166;
        public static final int yhcad_splash_download_layout = 2131231167;
        public static final int yhcad_splash_foreground = 2131231168;
        public static final int yhcad_splash_play_card_view = 2131231169;
        public static final int yhcad_splash_seat_layout = 2131231170;
        public static final int yhcad_splash_seat_logo = 2131231171;
        public static final int yhcad_splash_seat_text = 2131231172;
        public static final int yhcad_splash_shake_layout = 2131231173;
        public static final int yhcad_splash_skip_right_view = 2131231174;
        public static final int yhcad_splash_video_player = 2131231175;
        public static final int yhcad_splash_voice_container = 2131231176;
        public static final int yhcad_splash_voice_selector = 2131231177;
        public static final int yhcad_tab_function = 2131231178;
        public static final int yhcad_tab_permission = 2131231179;
        public static final int yhcad_tab_privacy = 2131231180;
        public static final int yhcad_tab_reg_num = 2131231181;
        public static final int yhcad_tabs = 2131231182;
        public static final int yhcad_title = 2131231183;
        public static final int yhcad_title_txt = 2131231184;
        public static final int yhcad_top_layout = 2131231185;
        public static final int yhcad_vs_image = 2131231186;
        public static final int yhcad_vs_video = 2131231187;
        public static final int yhcad_wb_container = 2131231188;
        public static final int yhcad_web_layout = 2131231189;
        private id() {}
    }

    public static final class layout {
        public static final int yhcad_act_ad = 2131427418;
        public static final int yhcad_act_wv = 2131427419;
        public static final int yhcad_cd_v = 2131427420;
        public static final int yhcad_f_3img_c = 2131427421;
        public static final int yhcad_f_fs_txt_below_c = 2131427422;
        public static final int yhcad_f_l_img_r_txt_c = 2131427423;
        public static final int yhcad_f_l_txt_r_img_c = 2131427424;
        public static final int yhcad_f_layout = 2131427425;
        public static final int yhcad_f_slide_layout = 2131427426;
        public static final int yhcad_f_txt_above_c = 2131427427;
        public static final int yhcad_f_txt_below_c = 2131427428;
        public static final int yhcad_f_txt_float_c = 2131427429;
        public static final int yhcad_f_video = 2131427430;
        public static final int yhcad_i_d = 2131427431;
        public static final int yhcad_i_fs_d = 2131427432;
        public static final int yhcad_i_fs_layout = 2131427433;
        public static final int yhcad_i_layout = 2131427434;
        public static final int yhcad_i_sq_layout = 2131427435;
        public static final int yhcad_i_top_img_layout = 2131427436;
        public static final int yhcad_i_top_video_layout = 2131427437;
        public static final int yhcad_r_act = 2131427438;
        public static final int yhcad_r_retention_d = 2131427439;
        public static final int yhcad_s_action_v = 2131427440;
        public static final int yhcad_s_btn_v = 2131427441;
        public static final int yhcad_s_layout = 2131427442;
        public static final int yhcad_s_sk_bottom_v = 2131427443;
        public static final int yhcad_sk = 2131427444;
        public static final int yhcad_sl = 2131427445;
        private layout() {}
    }

    public static final class style {
        public static final int NormalDialog = 2131755196;
        private style() {}
    }

    public static final class styleable {
        public static final int BaseVideoView_enableAudioFocus = 0;
        public static final int BaseVideoView_looping = 1;
        public static final int BaseVideoView_playerBC = 2;
        public static final int BaseVideoView_screenScaleType = 3;
        public static final int YHCAdLayout_yhcad_clipBg = 0;
        public static final int YHCAdLayout_yhcad_radius = 1;
        public static final int YHCAdLayout_yhcad_ratio = 2;
        public static final int YHCShakeView_shakeBg = 0;
        public static final int YHCSkipView_actionBC = 0;
        public static final int YHCSkipView_actionNativeBg = 1;
        public static final int YHCSkipView_actionTC = 2;
        public static final int[] BaseVideoView = new int[]{
            2130903198, 2130903276, 2130903302, 2130903330
        };
        public static final int[] YHCAdLayout = new int[]{
            2130903455, 2130903456, 2130903457
        };
        public static final int[] YHCShakeView = new int[]{
            2130903342
        };
        public static final int[] YHCSkipView = new int[]{
            2130903040, 2130903072, 2130903076
        };
        private styleable() {}
    }
}
