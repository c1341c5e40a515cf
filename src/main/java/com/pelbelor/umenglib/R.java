package com.pelbelor.umenglib;

public final class R {
    public static final class anim {
        public static final int umeng_socialize_fade_in = 0x7f040041;
        public static final int umeng_socialize_fade_out = 0x7f040042;
        public static final int umeng_socialize_shareboard_animation_in = 0x7f040043;
        public static final int umeng_socialize_shareboard_animation_out = 0x7f040044;
        public static final int umeng_socialize_slide_in_from_bottom = 0x7f040045;
        public static final int umeng_socialize_slide_out_from_bottom = 0x7f040046;
    }

    public static final class color {
        public static final int umeng_socialize_color_group = 0x7f0d0107;
        public static final int umeng_socialize_comments_bg = 0x7f0d0108;
        public static final int umeng_socialize_divider = 0x7f0d0109;
        public static final int umeng_socialize_edit_bg = 0x7f0d010a;
        public static final int umeng_socialize_grid_divider_line = 0x7f0d010b;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f0d010c;
        public static final int umeng_socialize_list_item_textcolor = 0x7f0d010d;
        public static final int umeng_socialize_shareactivity = 0x7f0d010e;
        public static final int umeng_socialize_shareactivitydefault = 0x7f0d010f;
        public static final int umeng_socialize_text_friends_list = 0x7f0d0110;
        public static final int umeng_socialize_text_share_content = 0x7f0d0111;
        public static final int umeng_socialize_text_time = 0x7f0d0112;
        public static final int umeng_socialize_text_title = 0x7f0d0113;
        public static final int umeng_socialize_text_ucenter = 0x7f0d0114;
        public static final int umeng_socialize_ucenter_bg = 0x7f0d0115;
        public static final int umeng_socialize_web_bg = 0x7f0d0116;
    }

    public static final class dimen {
        public static final int alphabet_size = 0x7f090063;
        public static final int umeng_socialize_pad_window_height = 0x7f0900ee;
        public static final int umeng_socialize_pad_window_width = 0x7f0900ef;
    }

    public static final class drawable {
        public static final int gradient = 0x7f0202e8;
        public static final int ic_launcher = 0x7f0203bb;
        public static final int sina_web_default = 0x7f020766;
        public static final int umeng_socialize_action_back = 0x7f0207f6;
        public static final int umeng_socialize_action_back_normal = 0x7f0207f7;
        public static final int umeng_socialize_action_back_selected = 0x7f0207f8;
        public static final int umeng_socialize_at_button = 0x7f0207f9;
        public static final int umeng_socialize_at_normal = 0x7f0207fa;
        public static final int umeng_socialize_at_selected = 0x7f0207fb;
        public static final int umeng_socialize_back_icon = 0x7f0207fc;
        public static final int umeng_socialize_bind_bg = 0x7f0207fd;
        public static final int umeng_socialize_btn_bg = 0x7f0207fe;
        public static final int umeng_socialize_button_blue = 0x7f0207ff;
        public static final int umeng_socialize_button_grey = 0x7f020800;
        public static final int umeng_socialize_button_grey_blue = 0x7f020801;
        public static final int umeng_socialize_button_login = 0x7f020802;
        public static final int umeng_socialize_button_login_normal = 0x7f020803;
        public static final int umeng_socialize_button_login_pressed = 0x7f020804;
        public static final int umeng_socialize_button_red = 0x7f020805;
        public static final int umeng_socialize_button_red_blue = 0x7f020806;
        public static final int umeng_socialize_button_white = 0x7f020807;
        public static final int umeng_socialize_button_white_blue = 0x7f020808;
        public static final int umeng_socialize_copy = 0x7f020809;
        public static final int umeng_socialize_copyurl = 0x7f02080a;
        public static final int umeng_socialize_default_avatar = 0x7f02080b;
        public static final int umeng_socialize_delete = 0x7f02080c;
        public static final int umeng_socialize_douban_off = 0x7f02080d;
        public static final int umeng_socialize_douban_on = 0x7f02080e;
        public static final int umeng_socialize_edit_bg = 0x7f02080f;
        public static final int umeng_socialize_facebook = 0x7f020810;
        public static final int umeng_socialize_fav = 0x7f020811;
        public static final int umeng_socialize_fetch_image = 0x7f020812;
        public static final int umeng_socialize_follow_check = 0x7f020813;
        public static final int umeng_socialize_follow_off = 0x7f020814;
        public static final int umeng_socialize_follow_on = 0x7f020815;
        public static final int umeng_socialize_google = 0x7f020816;
        public static final int umeng_socialize_light_bar_bg = 0x7f020817;
        public static final int umeng_socialize_light_bar_bg_pad = 0x7f020818;
        public static final int umeng_socialize_location_ic = 0x7f020819;
        public static final int umeng_socialize_location_off = 0x7f02081a;
        public static final int umeng_socialize_location_on = 0x7f02081b;
        public static final int umeng_socialize_menu_default = 0x7f02081c;
        public static final int umeng_socialize_more = 0x7f02081d;
        public static final int umeng_socialize_nav_bar_bg = 0x7f02081e;
        public static final int umeng_socialize_nav_bar_bg_pad = 0x7f02081f;
        public static final int umeng_socialize_oauth_check = 0x7f020820;
        public static final int umeng_socialize_oauth_check_off = 0x7f020821;
        public static final int umeng_socialize_oauth_check_on = 0x7f020822;
        public static final int umeng_socialize_qq = 0x7f020823;
        public static final int umeng_socialize_qq_off = 0x7f020824;
        public static final int umeng_socialize_qq_on = 0x7f020825;
        public static final int umeng_socialize_qzone = 0x7f020826;
        public static final int umeng_socialize_qzone_off = 0x7f020827;
        public static final int umeng_socialize_qzone_on = 0x7f020828;
        public static final int umeng_socialize_refersh = 0x7f020829;
        public static final int umeng_socialize_renren_off = 0x7f02082a;
        public static final int umeng_socialize_renren_on = 0x7f02082b;
        public static final int umeng_socialize_search_icon = 0x7f02082c;
        public static final int umeng_socialize_shape_solid_black = 0x7f02082d;
        public static final int umeng_socialize_shape_solid_grey = 0x7f02082e;
        public static final int umeng_socialize_share_music = 0x7f02082f;
        public static final int umeng_socialize_share_pic = 0x7f020830;
        public static final int umeng_socialize_share_to_button = 0x7f020831;
        public static final int umeng_socialize_share_transparent_corner = 0x7f020832;
        public static final int umeng_socialize_share_video = 0x7f020833;
        public static final int umeng_socialize_share_web = 0x7f020834;
        public static final int umeng_socialize_shareboard_item_background = 0x7f020835;
        public static final int umeng_socialize_sidebar_normal = 0x7f020836;
        public static final int umeng_socialize_sidebar_selected = 0x7f020837;
        public static final int umeng_socialize_sidebar_selector = 0x7f020838;
        public static final int umeng_socialize_sina = 0x7f020839;
        public static final int umeng_socialize_sina_off = 0x7f02083a;
        public static final int umeng_socialize_sina_on = 0x7f02083b;
        public static final int umeng_socialize_title_back_bt = 0x7f02083c;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f02083d;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f02083e;
        public static final int umeng_socialize_title_right_bt = 0x7f02083f;
        public static final int umeng_socialize_title_right_bt_normal = 0x7f020840;
        public static final int umeng_socialize_title_right_bt_selected = 0x7f020841;
        public static final int umeng_socialize_title_tab_button_left = 0x7f020842;
        public static final int umeng_socialize_title_tab_button_right = 0x7f020843;
        public static final int umeng_socialize_title_tab_left_normal = 0x7f020844;
        public static final int umeng_socialize_title_tab_left_pressed = 0x7f020845;
        public static final int umeng_socialize_title_tab_right_normal = 0x7f020846;
        public static final int umeng_socialize_title_tab_right_pressed = 0x7f020847;
        public static final int umeng_socialize_twitter = 0x7f020848;
        public static final int umeng_socialize_tx_off = 0x7f020849;
        public static final int umeng_socialize_tx_on = 0x7f02084a;
        public static final int umeng_socialize_wechat = 0x7f02084b;
        public static final int umeng_socialize_wechat_gray = 0x7f02084c;
        public static final int umeng_socialize_window_shadow_pad = 0x7f02084d;
        public static final int umeng_socialize_wxcircle = 0x7f02084e;
        public static final int umeng_socialize_wxcircle_gray = 0x7f02084f;
        public static final int umeng_socialize_x_button = 0x7f020850;
        public static final int wechat_fav = 0x7f020884;
    }

    public static final class id {
        public static final int progress_bar_parent = 0x7f0f0949;
        public static final int root = 0x7f0f094a;
        public static final int socialize_image_view = 0x7f0f0879;
        public static final int socialize_text_view = 0x7f0f087a;
        public static final int umeng_back = 0x7f0f0945;
        public static final int umeng_del = 0x7f0f0952;
        public static final int umeng_image_edge = 0x7f0f094f;
        public static final int umeng_share_btn = 0x7f0f0946;
        public static final int umeng_share_icon = 0x7f0f0950;
        public static final int umeng_socialize_alert_body = 0x7f0f093c;
        public static final int umeng_socialize_alert_button = 0x7f0f093e;
        public static final int umeng_socialize_alert_footer = 0x7f0f093d;
        public static final int umeng_socialize_follow = 0x7f0f0947;
        public static final int umeng_socialize_follow_check = 0x7f0f0948;
        public static final int umeng_socialize_full_alert_dialog_divider = 0x7f0f0942;
        public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f0f093f;
        public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f0f0941;
        public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f0f0940;
        public static final int umeng_socialize_share_bottom_area = 0x7f0f094e;
        public static final int umeng_socialize_share_edittext = 0x7f0f094c;
        public static final int umeng_socialize_share_titlebar = 0x7f0f094b;
        public static final int umeng_socialize_share_word_num = 0x7f0f094d;
        public static final int umeng_socialize_shareboard_image = 0x7f0f0953;
        public static final int umeng_socialize_shareboard_pltform_name = 0x7f0f0954;
        public static final int umeng_socialize_spinner_img = 0x7f0f0955;
        public static final int umeng_socialize_spinner_txt = 0x7f0f0956;
        public static final int umeng_socialize_tipinfo = 0x7f0f093b;
        public static final int umeng_socialize_titlebar = 0x7f0f0943;
        public static final int umeng_title = 0x7f0f0944;
        public static final int umeng_web_title = 0x7f0f0951;
        public static final int webView = 0x7f0f0256;
    }

    public static final class layout {
        public static final int socialize_share_menu_item = 0x7f0302c2;
        public static final int umeng_socialize_base_alert_dialog = 0x7f0302f7;
        public static final int umeng_socialize_base_alert_dialog_button = 0x7f0302f8;
        public static final int umeng_socialize_failed_load_page = 0x7f0302f9;
        public static final int umeng_socialize_full_alert_dialog_item = 0x7f0302fa;
        public static final int umeng_socialize_full_curtain = 0x7f0302fb;
        public static final int umeng_socialize_oauth_dialog = 0x7f0302fc;
        public static final int umeng_socialize_share = 0x7f0302fd;
        public static final int umeng_socialize_shareboard_item = 0x7f0302fe;
        public static final int umeng_socialize_simple_spinner_item = 0x7f0302ff;
    }

    public static final class string {
        public static final int app_name = 0x7f08005d;
        public static final int umeng_example_home_btn_plus = 0x7f0801af;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0801b0;
        public static final int umeng_socialize_content_hint = 0x7f0801b1;
        public static final int umeng_socialize_female = 0x7f0801b2;
        public static final int umeng_socialize_mail = 0x7f0801b3;
        public static final int umeng_socialize_male = 0x7f0801b4;
        public static final int umeng_socialize_send_btn_str = 0x7f0801b5;
        public static final int umeng_socialize_share = 0x7f0801b6;
        public static final int umeng_socialize_sharetodouban = 0x7f0801b7;
        public static final int umeng_socialize_sharetolinkin = 0x7f0801b8;
        public static final int umeng_socialize_sharetorenren = 0x7f0801b9;
        public static final int umeng_socialize_sharetosina = 0x7f0801ba;
        public static final int umeng_socialize_sharetotencent = 0x7f0801bb;
        public static final int umeng_socialize_sharetotwitter = 0x7f0801bc;
        public static final int umeng_socialize_sina = 0x7f0801bd;
        public static final int umeng_socialize_sms = 0x7f0801be;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0801bf;
        public static final int umeng_socialize_text_alipay_key = 0x7f0801c0;
        public static final int umeng_socialize_text_dingding_key = 0x7f0801c1;
        public static final int umeng_socialize_text_douban_key = 0x7f0801c2;
        public static final int umeng_socialize_text_dropbox_key = 0x7f0801c3;
        public static final int umeng_socialize_text_evernote_key = 0x7f0801c4;
        public static final int umeng_socialize_text_facebook_key = 0x7f0801c5;
        public static final int umeng_socialize_text_facebookmessager_key = 0x7f0801c6;
        public static final int umeng_socialize_text_flickr_key = 0x7f0801c7;
        public static final int umeng_socialize_text_foursquare_key = 0x7f0801c8;
        public static final int umeng_socialize_text_googleplus_key = 0x7f0801c9;
        public static final int umeng_socialize_text_instagram_key = 0x7f0801ca;
        public static final int umeng_socialize_text_kakao_key = 0x7f0801cb;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f0801cc;
        public static final int umeng_socialize_text_line_key = 0x7f0801cd;
        public static final int umeng_socialize_text_linkedin_key = 0x7f0801ce;
        public static final int umeng_socialize_text_more_key = 0x7f0801cf;
        public static final int umeng_socialize_text_pinterest_key = 0x7f0801d0;
        public static final int umeng_socialize_text_pocket_key = 0x7f0801d1;
        public static final int umeng_socialize_text_qq_key = 0x7f0801d2;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f0801d3;
        public static final int umeng_socialize_text_renren_key = 0x7f0801d4;
        public static final int umeng_socialize_text_sina_key = 0x7f0801d5;
        public static final int umeng_socialize_text_tencent_key = 0x7f0801d6;
        public static final int umeng_socialize_text_tumblr_key = 0x7f0801d7;
        public static final int umeng_socialize_text_twitter_key = 0x7f0801d8;
        public static final int umeng_socialize_text_vkontakte_key = 0x7f0801d9;
        public static final int umeng_socialize_text_waitting_share = 0x7f0801da;
        public static final int umeng_socialize_text_weixin_circle_key = 0x7f0801db;
        public static final int umeng_socialize_text_weixin_fav_key = 0x7f0801dc;
        public static final int umeng_socialize_text_weixin_key = 0x7f0801dd;
        public static final int umeng_socialize_text_wenxin_fav = 0x7f0801de;
        public static final int umeng_socialize_text_whatsapp_key = 0x7f0801df;
        public static final int umeng_socialize_text_ydnote_key = 0x7f0801e0;
        public static final int umeng_socialize_text_yixin_key = 0x7f0801e1;
        public static final int umeng_socialize_text_yixincircle_key = 0x7f0801e2;
    }

    public static final class style {
        public static final int ACPLDialog = 0x7f0a0098;
        public static final int AppBaseTheme = 0x7f0a000c;
        public static final int AppTheme = 0x7f0a00a0;
        public static final int Theme_UMDefault = 0x7f0a0151;
        public static final int Theme_UMDialog = 0x7f0a0152;
        public static final int umeng_socialize_action_bar_item_im = 0x7f0a01ef;
        public static final int umeng_socialize_action_bar_item_tv = 0x7f0a01f0;
        public static final int umeng_socialize_action_bar_itemlayout = 0x7f0a01f1;
        public static final int umeng_socialize_divider = 0x7f0a01f2;
        public static final int umeng_socialize_edit_padding = 0x7f0a01f3;
        public static final int umeng_socialize_list_item = 0x7f0a01f4;
        public static final int umeng_socialize_popup_dialog = 0x7f0a01f5;
    }
}
