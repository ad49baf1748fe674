package com.wellevo.signal.sunda;

public final class R {
    public static final class anim {
        public static final int dialog_dismiss=0x7f040000;
        public static final int dialog_show=0x7f040001;
        public static final int reverse_anim=0x7f040002;
        public static final int rotating=0x7f040003;
        public static final int scan_anim=0x7f040004;
    }
    public static final class array {
        public static final int background_id=0x7f050001;
        public static final int clock_week=0x7f050000;
        public static final int share_icon=0x7f050003;
        public static final int share_name=0x7f050002;
    }
    public static final class attr {
        /**  圆的宽度  
         */
        public static final int circle_width=0x7f010000;
        /**  内部小圆宽度  
         */
        public static final int inner_line_width=0x7f010001;
        /**  外部圆环的宽度  
         */
        public static final int outside_line_width=0x7f010002;
        /**  圆的半径  
         */
        public static final int radius=0x7f010003;
        public static final int max=0x7f010005;
        public static final int progress=0x7f010004;
        public static final int switchStyle=0x7f010006;
        public static final int thumb=0x7f010007;
        public static final int track=0x7f010008;
        public static final int textOn=0x7f010009;
        public static final int textOff=0x7f01000a;
        /**  Used to provide extra spacing between text and thumb
         */
        public static final int thumbTextPadding=0x7f01000b;
        public static final int switchTextAppearance=0x7f01000c;
        public static final int switchMinWidth=0x7f01000d;
        public static final int switchPadding=0x7f01000e;
        public static final int textColor=0x7f01000f;
        public static final int textSize=0x7f010010;
        public static final int textStyle=0x7f010011;
        public static final int typeface=0x7f010012;
        public static final int textColorHighlight=0x7f010013;
        public static final int textColorHint=0x7f010014;
        public static final int textColorLink=0x7f010015;
        public static final int textAllCaps=0x7f010016;
    }
    public static final class color {
        public static final int common_head_bg_color=0x7f060000;
        public static final int common_head_title_color=0x7f060001;
        /**  按鈕 
         */
        public static final int common_head_btn_color=0x7f060002;
        public static final int common_head_btn_color_press=0x7f060003;
        public static final int common_status_color=0x7f060004;
        /**  公共背景 
         */
        public static final int common_bg_color=0x7f060005;
        public static final int common_text_color=0x7f060006;
        public static final int tv_line_color=0x7f060007;
        /**  dialog 
         */
        public static final int dialog_bg_color=0x7f060008;
        public static final int dialog_stroke_color=0x7f060009;
        public static final int dialogTxtColor=0x7f06000a;
        public static final int dialog_selected_color=0x7f06000b;
        public static final int dialog_title_bg_color=0x7f06000c;
        public static final int dialog_context_color=0x7f06000d;
        public static final int secret_bedroom_tv_color=0x7f06000e;
        public static final int secret_workspace_tv_color=0x7f06000f;
        public static final int secret_restaurant_tv_color=0x7f060010;
        public static final int secret_outdoors_tv_color=0x7f060011;
        public static final int secret_bedroom_tv_color_selected=0x7f060012;
        public static final int secret_workspace_tv_color_selected=0x7f060013;
        public static final int secret_restaurant_tv_color_selected=0x7f060014;
        public static final int secret_outdoors_tv_color_selected=0x7f060015;
        public static final int switchtextcolor=0x7f060016;
    }
    public static final class dimen {
        public static final int title_rl_height=0x7f070000;
        public static final int title_tv_textsize=0x7f070002;
        public static final int title_btn_textsize=0x7f070003;
        public static final int title_btn_size=0x7f070001;
        public static final int tv_line_height=0x7f070004;
        public static final int dialog_stroke=0x7f070006;
        public static final int dialog_radius=0x7f070005;
        public static final int dialog_padding=0x7f070007;
        public static final int leftmenu_ll_marginTop=0x7f070008;
        public static final int leftmenu_img_size=0x7f070009;
        public static final int leftmenu_icon_size=0x7f07000a;
        public static final int leftmenu_text_size=0x7f07000b;
        public static final int leftmenu_tv_paddingleft=0x7f07000c;
        public static final int userinfo_item_padding=0x7f07000d;
        public static final int userinfo_item_marginleft=0x7f07000e;
        public static final int userinfo_item_marginright=0x7f07000f;
        public static final int userinfo_headimg_size=0x7f070010;
        public static final int userinfo_tv_size=0x7f070011;
        public static final int main_sub_btn_size=0x7f070012;
        public static final int main_sub_tv_date_size=0x7f070013;
        public static final int main_sub_tv_size=0x7f070014;
        public static final int main_sub_tv_data_size=0x7f070015;
        public static final int device_icon_size=0x7f070016;
        public static final int device_tv_size=0x7f070017;
        public static final int remind_ll_height=0x7f070018;
        public static final int remind_tv_marginleft=0x7f070019;
        public static final int remind_tv_size=0x7f07001a;
        public static final int clockinfo_time_height=0x7f07001b;
        public static final int clockinfo_time_width=0x7f07001c;
        public static final int clockinfo_tv_size=0x7f07001d;
        public static final int clock_cbx_size=0x7f07001e;
        public static final int clock_marginleft=0x7f07001f;
        public static final int setting_tv_marginleft=0x7f070020;
        public static final int setting_tv_marginright=0x7f070021;
        public static final int setting_rl_height=0x7f070022;
        public static final int background_grid_padding=0x7f070023;
        public static final int background_grid_item_padding=0x7f070024;
        public static final int catalog_grid_padding=0x7f070026;
        public static final int about_rl_height=0x7f070025;
    }
    public static final class drawable {
        public static final int about_icon=0x7f020000;
        public static final int background_btn_apply=0x7f020001;
        public static final int background_img_1=0x7f020002;
        public static final int background_img_2=0x7f020003;
        public static final int background_img_3=0x7f020004;
        public static final int background_img_4=0x7f020005;
        public static final int background_img_5=0x7f020006;
        public static final int background_img_6=0x7f020007;
        public static final int background_item_selected=0x7f020008;
        public static final int btn_back=0x7f020009;
        public static final int btn_left_normal=0x7f02000a;
        public static final int btn_left_pressed=0x7f02000b;
        public static final int btn_right_tv=0x7f02000c;
        public static final int btn_rl_shape=0x7f02000d;
        public static final int camera_bottom_center=0x7f02000e;
        public static final int camera_bottom_center_normal=0x7f02000f;
        public static final int camera_bottom_center_press=0x7f020010;
        public static final int camera_bottom_left=0x7f020011;
        public static final int camera_bottom_left_normal=0x7f020012;
        public static final int camera_bottom_left_press=0x7f020013;
        public static final int camera_bottom_right=0x7f020014;
        public static final int camera_top_left=0x7f020015;
        public static final int camera_top_left_normal=0x7f020016;
        public static final int camera_top_left_press=0x7f020017;
        public static final int camera_top_right=0x7f020018;
        public static final int camera_top_right_normal=0x7f020019;
        public static final int camera_top_right_press=0x7f02001a;
        public static final int catalog_img_bg=0x7f02001b;
        public static final int catalog_tv=0x7f02001c;
        public static final int cbx_clock_week=0x7f02001d;
        public static final int cbx_clock_week_normal=0x7f02001e;
        public static final int cbx_clock_week_select=0x7f02001f;
        public static final int check_update_img1=0x7f020020;
        public static final int check_update_img2=0x7f020021;
        public static final int check_update_img3=0x7f020022;
        public static final int date_btn_center_normal=0x7f020023;
        public static final int date_btn_center_pressed=0x7f020024;
        public static final int date_btn_left_normal=0x7f020025;
        public static final int date_btn_left_pressed=0x7f020026;
        public static final int date_btn_right_normal=0x7f020027;
        public static final int date_btn_right_pressed=0x7f020028;
        public static final int device_connect_btn=0x7f020029;
        public static final int device_connect_btn_normal=0x7f02002a;
        public static final int device_connect_btn_pressed=0x7f02002b;
        public static final int device_icon_1=0x7f02002c;
        public static final int device_icon_2=0x7f02002d;
        public static final int device_icon_3=0x7f02002e;
        public static final int device_icon_4=0x7f02002f;
        public static final int device_scan_btn=0x7f020030;
        public static final int device_scan_btn_normal=0x7f020031;
        public static final int device_scan_btn_pressed=0x7f020032;
        public static final int device_search=0x7f020033;
        public static final int device_unbind_dialog_icon=0x7f020034;
        public static final int dialog_background=0x7f020035;
        public static final int dialog_camera_background=0x7f020036;
        public static final int dialog_camera_bottom_right_img=0x7f020037;
        public static final int dialog_camera_bottom_right_img_normal=0x7f020038;
        public static final int dialog_camera_bottom_right_img_press=0x7f020039;
        public static final int dialog_camera_item_bg=0x7f02003a;
        public static final int dialog_camera_top_left_img=0x7f02003b;
        public static final int dialog_camera_top_left_img_normal=0x7f02003c;
        public static final int dialog_camera_top_left_img_press=0x7f02003d;
        public static final int dialog_camera_top_right_img=0x7f02003e;
        public static final int dialog_camera_top_right_img_normal=0x7f02003f;
        public static final int dialog_camera_top_right_img_press=0x7f020040;
        public static final int dialog_edittext_bg=0x7f020041;
        public static final int dialog_list_bottom_selector=0x7f020042;
        public static final int dialog_list_center_selector=0x7f020043;
        public static final int dialog_rl_shape=0x7f020044;
        public static final int dialog_selector=0x7f020045;
        public static final int dialog_selector_left=0x7f020046;
        public static final int dialog_selector_right=0x7f020047;
        public static final int dialog_title=0x7f020048;
        public static final int ic_launcher=0x7f020049;
        public static final int icon_right=0x7f02004a;
        public static final int leftmenu_img_about=0x7f02004b;
        public static final int leftmenu_img_device=0x7f02004c;
        public static final int leftmenu_img_device_select=0x7f02004d;
        public static final int leftmenu_img_device_unselect=0x7f02004e;
        public static final int leftmenu_img_guide=0x7f02004f;
        public static final int leftmenu_img_remind=0x7f020050;
        public static final int leftmenu_img_setting=0x7f020051;
        public static final int leftmenu_user_img=0x7f020052;
        public static final int load_failed=0x7f020053;
        public static final int load_succeed=0x7f020054;
        public static final int loading=0x7f020055;
        public static final int logo_logo=0x7f020056;
        public static final int main_btn_left=0x7f020057;
        public static final int main_btn_left_select=0x7f020058;
        public static final int main_btn_left_unselect=0x7f020059;
        public static final int main_btn_right=0x7f02005a;
        public static final int main_btn_right_select=0x7f02005b;
        public static final int main_btn_right_unselect=0x7f02005c;
        public static final int main_sub_battery=0x7f02005d;
        public static final int main_sub_battery_normal=0x7f02005e;
        public static final int main_sub_battery_press=0x7f02005f;
        public static final int main_sub_camera=0x7f020060;
        public static final int main_sub_camera_normal=0x7f020061;
        public static final int main_sub_camera_press=0x7f020062;
        public static final int main_sub_semicircle=0x7f020063;
        public static final int main_title_btn_sleep=0x7f020064;
        public static final int main_title_btn_sleep_select=0x7f020065;
        public static final int main_title_btn_sleep_unselect=0x7f020066;
        public static final int main_title_btn_sport=0x7f020067;
        public static final int main_title_btn_sport_select=0x7f020068;
        public static final int main_title_btn_sport_unselect=0x7f020069;
        public static final int navigation1=0x7f02006a;
        public static final int navigation2=0x7f02006b;
        public static final int navigation2_un=0x7f02006c;
        public static final int navigation3=0x7f02006d;
        public static final int navigation3_un=0x7f02006e;
        public static final int navigation4=0x7f02006f;
        public static final int navigation5=0x7f020070;
        public static final int popup_blue=0x7f020071;
        public static final int popup_green=0x7f020072;
        public static final int popup_red=0x7f020073;
        public static final int pull_icon_big=0x7f020074;
        public static final int pullup_icon_big=0x7f020075;
        public static final int refresh_failed=0x7f020076;
        public static final int refresh_succeed=0x7f020077;
        public static final int refreshing=0x7f020078;
        public static final int remind_call=0x7f020079;
        public static final int remind_clock=0x7f02007a;
        public static final int remind_facebook=0x7f02007b;
        public static final int remind_qq=0x7f02007c;
        public static final int remind_skype=0x7f02007d;
        public static final int remind_sms=0x7f02007e;
        public static final int remind_twitter=0x7f02007f;
        public static final int remind_weixin=0x7f020080;
        public static final int remind_whatsapp=0x7f020081;
        public static final int setting_check_time_icon=0x7f020082;
        public static final int share_icon_1=0x7f020083;
        public static final int share_icon_2=0x7f020084;
        public static final int share_icon_3=0x7f020085;
        public static final int share_icon_4=0x7f020086;
        public static final int share_icon_5=0x7f020087;
        public static final int share_icon_6=0x7f020088;
        public static final int share_icon_more=0x7f020089;
        public static final int ssdk_auth_title_back=0x7f02008a;
        public static final int ssdk_back_arr=0x7f02008b;
        public static final int ssdk_oks_classic_platfrom_cell_back_nor=0x7f0200a2;
        public static final int ssdk_oks_classic_platfrom_cell_back_sel=0x7f0200a3;
        public static final int ssdk_title_div=0x7f02008c;
        public static final int stroke_dialog=0x7f02008d;
        public static final int stroke_dialog_down=0x7f02008e;
        public static final int stroke_dialog_left=0x7f02008f;
        public static final int stroke_dialog_left_down=0x7f020090;
        public static final int stroke_dialog_right=0x7f020091;
        public static final int stroke_dialog_right_down=0x7f020092;
        public static final int switch_btn=0x7f020093;
        public static final int switch_btn_off=0x7f020094;
        public static final int switch_btn_on=0x7f020095;
        public static final int switch_btn_slipper=0x7f020096;
        public static final int time_setting_bg=0x7f020097;
        public static final int time_setting_btn_left=0x7f020098;
        public static final int time_setting_btn_right=0x7f020099;
        public static final int time_setting_edittext_bg=0x7f02009a;
        public static final int time_setting_over=0x7f02009b;
        public static final int time_setting_point=0x7f02009c;
        public static final int timing=0x7f02009d;
        public static final int userinfo_head_img=0x7f02009e;
        public static final int wheel_bg=0x7f02009f;
        public static final int wheel_val=0x7f0200a0;
        public static final int wheel_val_line=0x7f0200a1;
    }
    public static final class id {
        public static final int normal=0x7f090000;
        public static final int bold=0x7f090001;
        public static final int italic=0x7f090002;
        public static final int sans=0x7f090003;
        public static final int serif=0x7f090004;
        public static final int monospace=0x7f090005;
        public static final int scrollView1=0x7f090006;
        public static final int imageView1=0x7f090007;
        public static final int about_app_version=0x7f090008;
        public static final int about_rl_check_update=0x7f090009;
        public static final int about_rl_share=0x7f09000a;
        public static final int about_rl_catalog=0x7f09000b;
        public static final int background_grid=0x7f09000c;
        public static final int background_info_img=0x7f09000d;
        public static final int camera_preview_view=0x7f09000e;
        public static final int camera_top_rl=0x7f09000f;
        public static final int camera_top_left=0x7f090010;
        public static final int camera_top_right=0x7f090011;
        public static final int camera_bottom_rl=0x7f090012;
        public static final int camera_bottom_left=0x7f090013;
        public static final int camera_bottom_center=0x7f090014;
        public static final int camera_bottom_right=0x7f090015;
        public static final int catalog_grid=0x7f090016;
        public static final int catalog_tv=0x7f090017;
        public static final int leftmenu_ll_bottom=0x7f090018;
        public static final int headImage_ll=0x7f090019;
        public static final int relativelayout0=0x7f09001a;
        public static final int linearLayout1=0x7f09001b;
        public static final int hour_pv=0x7f09001c;
        public static final int clock_dian=0x7f09001d;
        public static final int minute_pv=0x7f09001e;
        public static final int clockinfo_week1=0x7f09001f;
        public static final int clockinfo_week2=0x7f090020;
        public static final int clockinfo_week3=0x7f090021;
        public static final int clockinfo_week4=0x7f090022;
        public static final int clockinfo_week5=0x7f090023;
        public static final int clockinfo_week6=0x7f090024;
        public static final int clockinfo_week7=0x7f090025;
        public static final int clocklist_lv=0x7f090026;
        public static final int device_search=0x7f090027;
        public static final int rl_dialog=0x7f090028;
        public static final int device_btn_scan=0x7f090029;
        public static final int device_ll_non=0x7f09002a;
        public static final int device_ll_bind=0x7f09002b;
        public static final int device_name=0x7f09002c;
        public static final int device_type=0x7f09002d;
        public static final int device_listview=0x7f09002e;
        public static final int main_stutas=0x7f09002f;
        public static final int main_draglayout=0x7f090030;
        public static final int left_menu_rl=0x7f090031;
        public static final int my_rl_content=0x7f090032;
        public static final int navigation1_btn_next=0x7f090033;
        public static final int navigation1_tv=0x7f090034;
        public static final int navigation1_btn_finish=0x7f090035;
        public static final int navigation2_img=0x7f090036;
        public static final int navigation2_btn_next=0x7f090037;
        public static final int navigation2_btn_finish=0x7f090038;
        public static final int navigation2_tv5=0x7f090039;
        public static final int navigation2_rl_title=0x7f09003a;
        public static final int navigation2_ll_titleicon=0x7f09003b;
        public static final int navigation3_img=0x7f09003c;
        public static final int navigation3_btn_next=0x7f09003d;
        public static final int navigation3_btn_finish=0x7f09003e;
        public static final int navigation3_rl_title=0x7f09003f;
        public static final int navigation3_tv1=0x7f090040;
        public static final int navigation4_btn_next=0x7f090041;
        public static final int navigation4_btn_finish=0x7f090042;
        public static final int navigation4_ll_title=0x7f090043;
        public static final int navigation4_tv4=0x7f090044;
        public static final int navigation5_btn_over=0x7f090045;
        public static final int navigation5_tv1=0x7f090046;
        public static final int navigation5_tv2=0x7f090047;
        public static final int navigation5_tv3=0x7f090048;
        public static final int remind_rl_clock=0x7f090049;
        public static final int remind_switch_ll=0x7f09004a;
        public static final int remind_switchbutton_call=0x7f09004b;
        public static final int remind_switchbutton_sms=0x7f09004c;
        public static final int remind_switchbutton_qq=0x7f09004d;
        public static final int remind_switchbutton_weixin=0x7f09004e;
        public static final int remind_switchbutton_twitter=0x7f09004f;
        public static final int remind_switchbutton_facebook=0x7f090050;
        public static final int remind_switchbutton_whatsapp=0x7f090051;
        public static final int remind_switchbutton_skype=0x7f090052;
        public static final int setting_rl_background=0x7f090053;
        public static final int textView2=0x7f090054;
        public static final int textView1=0x7f090055;
        public static final int textView4=0x7f090056;
        public static final int setting_step_target=0x7f090057;
        public static final int setting_rl_distance_unit=0x7f090058;
        public static final int textView5=0x7f090059;
        public static final int textView6=0x7f09005a;
        public static final int setting_distance_unit=0x7f09005b;
        public static final int setting_rl_check_time=0x7f09005c;
        public static final int textView7=0x7f09005d;
        public static final int textView8=0x7f09005e;
        public static final int setting_rl_check_time_tvline=0x7f09005f;
        public static final int time_setting_scale=0x7f090060;
        public static final int setting_check_time_tv5=0x7f090061;
        public static final int time_setting_scale_layout=0x7f090062;
        public static final int time_setting_scale_tv0=0x7f090063;
        public static final int time_setting_scale_h2=0x7f090064;
        public static final int time_setting_scale_h1=0x7f090065;
        public static final int time_setting_scale_m1=0x7f090066;
        public static final int time_setting_scale_m2=0x7f090067;
        public static final int time_setting_dial=0x7f090068;
        public static final int setting_check_time_tv1=0x7f090069;
        public static final int setting_check_time_tv2=0x7f09006a;
        public static final int linearLayout3=0x7f09006b;
        public static final int time_setting_circlerview=0x7f09006c;
        public static final int linearLayout2=0x7f09006d;
        public static final int time_setting_circle_bg=0x7f09006e;
        public static final int time_setting_circle_tv=0x7f09006f;
        public static final int time_setting_btn_left=0x7f090070;
        public static final int time_setting_btn_right=0x7f090071;
        public static final int time_setting_next=0x7f090072;
        public static final int time_setting4_over=0x7f090073;
        public static final int userinfo_tv_headimg=0x7f090074;
        public static final int userinfo_head_img=0x7f090075;
        public static final int userinfo_tv_name=0x7f090076;
        public static final int userinfo_et_name=0x7f090077;
        public static final int userinfo_tv_sex=0x7f090078;
        public static final int userinfo_et_sex=0x7f090079;
        public static final int userinfo_tv_birthday=0x7f09007a;
        public static final int userinfo_et_birthday=0x7f09007b;
        public static final int userinfo_tv_height=0x7f09007c;
        public static final int userinfo_tv_height_unit=0x7f09007d;
        public static final int userinfo_et_height=0x7f09007e;
        public static final int userinfo_tv_weight=0x7f09007f;
        public static final int userinfo_tv_weight_unit=0x7f090080;
        public static final int userinfo_et_weight=0x7f090081;
        public static final int catalog_gridview_item_img=0x7f090082;
        public static final int catalog_gridview_item_name=0x7f090083;
        public static final int ll_content=0x7f090084;
        public static final int checked_layout=0x7f090085;
        public static final int TextView01=0x7f090086;
        public static final int clocklist_item_time=0x7f090087;
        public static final int clocklist_item_week=0x7f090088;
        public static final int clocklist_item_btn=0x7f090089;
        public static final int common_status_view_layout=0x7f09008a;
        public static final int common_head_view_line=0x7f09008b;
        public static final int common_head_view_layout=0x7f09008c;
        public static final int title_ll_left=0x7f09008d;
        public static final int title_btn_left=0x7f09008e;
        public static final int title_tv_left=0x7f09008f;
        public static final int title_ll_right=0x7f090090;
        public static final int title_tv_right=0x7f090091;
        public static final int title_btn_right=0x7f090092;
        public static final int title_tv=0x7f090093;
        public static final int common_view_layout=0x7f090094;
        public static final int common_view_title=0x7f090095;
        public static final int common_view_body=0x7f090096;
        public static final int dialog_title=0x7f090097;
        public static final int dialog_divider_horizontal1=0x7f090098;
        public static final int dialog_custom_view=0x7f090099;
        public static final int dialog_custom_view_ll=0x7f09009a;
        public static final int dialog_content_ll=0x7f09009b;
        public static final int dialog_divider_horizontal0=0x7f09009c;
        public static final int dialog_content=0x7f09009d;
        public static final int dialog_content_view_ll=0x7f09009e;
        public static final int dialog_divider_content_view=0x7f09009f;
        public static final int dialog_divider_horizontal2=0x7f0900a0;
        public static final int dialog_btn_ll=0x7f0900a1;
        public static final int dialog_btn_ok=0x7f0900a2;
        public static final int dialog_btn_ll_twobtn=0x7f0900a3;
        public static final int dialog_btn_left=0x7f0900a4;
        public static final int dialog_divider_vertical=0x7f0900a5;
        public static final int dialog_btn_right=0x7f0900a6;
        public static final int dialog_camera_top_left_ll=0x7f0900a7;
        public static final int dialog_camera_top_left_img=0x7f0900a8;
        public static final int dialog_camera_top_left_tv=0x7f0900a9;
        public static final int dialog_camera_top_right_ll=0x7f0900aa;
        public static final int dialog_camera_top_right_img=0x7f0900ab;
        public static final int dialog_camera_top_right_tv=0x7f0900ac;
        public static final int dialog_camera_bottom_left_ll=0x7f0900ad;
        public static final int dialog_camera_bottom_left_img=0x7f0900ae;
        public static final int dialog_camera_bottom_left_tv=0x7f0900af;
        public static final int dialog_camera_bottom_right_ll=0x7f0900b0;
        public static final int dialog_camera_bottom_right_img=0x7f0900b1;
        public static final int dialog_camera_bottom_right_tv=0x7f0900b2;
        public static final int dialog_list_title=0x7f0900b3;
        public static final int dialog_list_ll=0x7f0900b4;
        public static final int dialog_list_close=0x7f0900b5;
        public static final int dialog_prompt=0x7f0900b6;
        public static final int dialog_prompt_ll_content=0x7f0900b7;
        public static final int dialog_main_img=0x7f0900b8;
        public static final int dialog_main_img_anim=0x7f0900b9;
        public static final int dialog_main_msg=0x7f0900ba;
        public static final int dialog_prompt_ll_btn=0x7f0900bb;
        public static final int dialog_ok=0x7f0900bc;
        public static final int dialog_no=0x7f0900bd;
        public static final int dialog_select=0x7f0900be;
        public static final int dialog_confirm=0x7f0900bf;
        public static final int dialog_cancel=0x7f0900c0;
        public static final int dialog_radiogroup_title=0x7f0900c1;
        public static final int rgSex=0x7f0900c2;
        public static final int radio0=0x7f0900c3;
        public static final int radio1=0x7f0900c4;
        public static final int dialog_share_title=0x7f0900c5;
        public static final int dialog_share_btn_ll=0x7f0900c6;
        public static final int dialog_share_grid=0x7f0900c7;
        public static final int dialog_share_line=0x7f0900c8;
        public static final int dialog_share_cancel=0x7f0900c9;
        public static final int dialog_share_gridview_item_img=0x7f0900ca;
        public static final int dialog_unbind_content_ll=0x7f0900cb;
        public static final int dialog_unbind_content=0x7f0900cc;
        public static final int dialog_unbind_divider_horizontal2=0x7f0900cd;
        public static final int dialog_unbind_btn_ll=0x7f0900ce;
        public static final int dialog_unbind_btn_left=0x7f0900cf;
        public static final int dialog_unbind_divider_vertical=0x7f0900d0;
        public static final int dialog_unbind_btn_right=0x7f0900d1;
        public static final int background_img=0x7f0900d2;
        public static final int background_img_enabled=0x7f0900d3;
        public static final int background_btn_apply=0x7f0900d4;
        public static final int leftmenu_head_img=0x7f0900d5;
        public static final int leftmenu_name=0x7f0900d6;
        public static final int leftmenu_device=0x7f0900d7;
        public static final int leftmenu_my_device_right=0x7f0900d8;
        public static final int leftmenu_remind=0x7f0900d9;
        public static final int imageView2=0x7f0900da;
        public static final int leftmenu_guide=0x7f0900db;
        public static final int imageView3=0x7f0900dc;
        public static final int leftmenu_setting=0x7f0900dd;
        public static final int imageView4=0x7f0900de;
        public static final int leftmenu_about=0x7f0900df;
        public static final int imageView5=0x7f0900e0;
        public static final int loadmore_view=0x7f0900e1;
        public static final int pullup_icon=0x7f0900e2;
        public static final int loading_icon=0x7f0900e3;
        public static final int loadstate_tv=0x7f0900e4;
        public static final int loadstate_iv=0x7f0900e5;
        public static final int main_sub_background=0x7f0900e6;
        public static final int main_title_rl=0x7f0900e7;
        public static final int main_title_btn_left=0x7f0900e8;
        public static final int main_title_btn_ll=0x7f0900e9;
        public static final int main_title_btn_sport=0x7f0900ea;
        public static final int main_title_btn_sleep=0x7f0900eb;
        public static final int main_title_btn_right=0x7f0900ec;
        public static final int main_sub_test=0x7f0900ed;
        public static final int refresh_view=0x7f0900ee;
        public static final int content_view=0x7f0900ef;
        public static final int viewFlipper_layout=0x7f0900f0;
        public static final int main_sub_battery_ll=0x7f0900f1;
        public static final int main_sub_battery=0x7f0900f2;
        public static final int main_sub_camera=0x7f0900f3;
        public static final int main_sub_date=0x7f0900f4;
        public static final int main_sub_ll_mycircelprogress=0x7f0900f5;
        public static final int main_sub_rl_mycircelprogress=0x7f0900f6;
        public static final int my_circleprogress=0x7f0900f7;
        public static final int main_sub_progress_ll_step=0x7f0900f8;
        public static final int main_sub_progress_step=0x7f0900f9;
        public static final int main_sub_progress_percent_step=0x7f0900fa;
        public static final int main_sub_progress_ll_sleep=0x7f0900fb;
        public static final int main_sub_progress_sleep_h=0x7f0900fc;
        public static final int main_sub_progress_sleep_m=0x7f0900fd;
        public static final int main_sub_progress_percent_deepsleep=0x7f0900fe;
        public static final int main_sub_sport_ll=0x7f0900ff;
        public static final int main_sub_distance=0x7f090100;
        public static final int main_sub_distance_unit=0x7f090101;
        public static final int main_sub_calorie=0x7f090102;
        public static final int main_sub_sleep_ll=0x7f090103;
        public static final int main_sub_sleep_deep_h=0x7f090104;
        public static final int main_sub_sleep_deep_m=0x7f090105;
        public static final int main_sub_sleep_light_h=0x7f090106;
        public static final int main_sub_sleep_light_m=0x7f090107;
        public static final int main_sub_date_day=0x7f090108;
        public static final int main_sub_date_week=0x7f090109;
        public static final int main_sub_date_month=0x7f09010a;
        public static final int main_sub_line_view=0x7f09010b;
        public static final int head_view=0x7f09010c;
        public static final int pull_icon=0x7f09010d;
        public static final int state_tv=0x7f09010e;
        public static final int state_iv=0x7f09010f;
        public static final int refreshing_icon=0x7f090110;
        public static final int tv_device_name=0x7f090111;
        public static final int tv_device_mac=0x7f090112;
        public static final int time_layout_title=0x7f090113;
        public static final int timePicker1=0x7f090114;
        public static final int year=0x7f090115;
        public static final int month=0x7f090116;
        public static final int day=0x7f090117;
        public static final int hour=0x7f090118;
        public static final int mins=0x7f090119;
        public static final int tv_line=0x7f09011a;
        public static final int btn_datetime_sure=0x7f09011b;
        public static final int btn_datetime_cancel=0x7f09011c;
    }
    public static final class layout {
        public static final int activity_about=0x7f030000;
        public static final int activity_background_grid=0x7f030001;
        public static final int activity_background_info=0x7f030002;
        public static final int activity_camera=0x7f030003;
        public static final int activity_catalog_grid=0x7f030004;
        public static final int activity_clockinfo=0x7f030005;
        public static final int activity_clocklist=0x7f030006;
        public static final int activity_derect_share=0x7f030007;
        public static final int activity_device=0x7f030008;
        public static final int activity_loading=0x7f030009;
        public static final int activity_main=0x7f03000a;
        public static final int activity_navigation1=0x7f03000b;
        public static final int activity_navigation2=0x7f03000c;
        public static final int activity_navigation3=0x7f03000d;
        public static final int activity_navigation4=0x7f03000e;
        public static final int activity_navigation5=0x7f03000f;
        public static final int activity_remind=0x7f030010;
        public static final int activity_setting=0x7f030011;
        public static final int activity_time_setting=0x7f030012;
        public static final int activity_time_setting4=0x7f030013;
        public static final int activity_userinfo=0x7f030014;
        public static final int catalog_gridview_item=0x7f030015;
        public static final int clocklist_item=0x7f030016;
        public static final int common_head_view=0x7f030017;
        public static final int common_view=0x7f030018;
        public static final int dialog=0x7f030019;
        public static final int dialog_camera=0x7f03001a;
        public static final int dialog_list=0x7f03001b;
        public static final int dialog_main=0x7f03001c;
        public static final int dialog_radiogroup=0x7f03001d;
        public static final int dialog_share=0x7f03001e;
        public static final int dialog_share_gridview_item=0x7f03001f;
        public static final int dialog_unbind=0x7f030020;
        public static final int gridview_item=0x7f030021;
        public static final int leftmenu=0x7f030022;
        public static final int load_more=0x7f030023;
        public static final int main_sub=0x7f030024;
        public static final int refresh_head=0x7f030025;
        public static final int scan_list_item=0x7f030026;
        public static final int time_layout=0x7f030027;
    }
    public static final class string {
        public static final int ssdk_instapager_login_html=0x7f080000;
        public static final int ssdk_oks_share=0x7f080001;
        public static final int ssdk_oks_sharing=0x7f080002;
        public static final int ssdk_oks_share_failed=0x7f080003;
        public static final int ssdk_oks_share_completed=0x7f080004;
        public static final int ssdk_oks_share_canceled=0x7f080005;
        public static final int ssdk_oks_cancel=0x7f080006;
        public static final int ssdk_oks_multi_share=0x7f080007;
        public static final int ssdk_oks_confirm=0x7f080008;
        public static final int ssdk_oks_contacts=0x7f080009;
        public static final int ssdk_oks_pull_to_refresh=0x7f08000a;
        public static final int ssdk_oks_release_to_refresh=0x7f08000b;
        public static final int ssdk_oks_refreshing=0x7f08000c;
        public static final int ssdk_weibo_oauth_regiseter=0x7f08000d;
        public static final int ssdk_website=0x7f08000e;
        public static final int ssdk_weibo_upload_content=0x7f08000f;
        public static final int ssdk_wechat_client_inavailable=0x7f080010;
        public static final int ssdk_google_plus_client_inavailable=0x7f080011;
        public static final int ssdk_qq_client_inavailable=0x7f080012;
        public static final int ssdk_pinterest_client_inavailable=0x7f080013;
        public static final int ssdk_instagram_client_inavailable=0x7f080014;
        public static final int ssdk_yixin_client_inavailable=0x7f080015;
        public static final int ssdk_line_client_inavailable=0x7f080016;
        public static final int ssdk_kakaotalk_client_inavailable=0x7f080017;
        public static final int ssdk_kakaostory_client_inavailable=0x7f080018;
        public static final int ssdk_whatsapp_client_inavailable=0x7f080019;
        public static final int ssdk_laiwang_client_inavailable=0x7f08001a;
        public static final int ssdk_alipay_client_inavailable=0x7f08001b;
        public static final int ssdk_facebookmessenger_client_inavailable=0x7f08001c;
        public static final int ssdk_sinaweibo=0x7f08001d;
        public static final int ssdk_tencentweibo=0x7f08001e;
        public static final int ssdk_qzone=0x7f08001f;
        public static final int ssdk_wechat=0x7f080020;
        public static final int ssdk_wechatmoments=0x7f080021;
        public static final int ssdk_wechatfavorite=0x7f080022;
        public static final int ssdk_facebook=0x7f080023;
        public static final int ssdk_twitter=0x7f080024;
        public static final int ssdk_renren=0x7f080025;
        public static final int ssdk_kaixin=0x7f080026;
        public static final int ssdk_email=0x7f080027;
        public static final int ssdk_shortmessage=0x7f080028;
        public static final int ssdk_sohumicroblog=0x7f080029;
        public static final int ssdk_neteasemicroblog=0x7f08002a;
        public static final int ssdk_douban=0x7f08002b;
        public static final int ssdk_youdao=0x7f08002c;
        public static final int ssdk_evernote=0x7f08002d;
        public static final int ssdk_linkedin=0x7f08002e;
        public static final int ssdk_googleplus=0x7f08002f;
        public static final int ssdk_foursquare=0x7f080030;
        public static final int ssdk_qq=0x7f080031;
        public static final int ssdk_sohusuishenkan=0x7f080032;
        public static final int ssdk_pinterest=0x7f080033;
        public static final int ssdk_flickr=0x7f080034;
        public static final int ssdk_tumblr=0x7f080035;
        public static final int ssdk_dropbox=0x7f080036;
        public static final int ssdk_vkontakte=0x7f080037;
        public static final int ssdk_instagram=0x7f080038;
        public static final int ssdk_yixin=0x7f080039;
        public static final int ssdk_yixinmoments=0x7f08003a;
        public static final int ssdk_mingdao=0x7f08003b;
        public static final int ssdk_kakaotalk=0x7f08003c;
        public static final int ssdk_kakaostory=0x7f08003d;
        public static final int ssdk_line=0x7f08003e;
        public static final int ssdk_bluetooth=0x7f08003f;
        public static final int ssdk_whatsapp=0x7f080040;
        public static final int ssdk_pocket=0x7f080041;
        public static final int ssdk_instapaper=0x7f080042;
        public static final int ssdk_instapaper_email=0x7f080043;
        public static final int ssdk_instapaper_pwd=0x7f080044;
        public static final int ssdk_instapaper_login=0x7f080045;
        public static final int ssdk_instapaper_logining=0x7f080046;
        public static final int ssdk_instapager_email_or_password_incorrect=0x7f080047;
        public static final int ssdk_facebookmessenger=0x7f080048;
        public static final int ssdk_laiwang=0x7f080049;
        public static final int ssdk_laiwangmoments=0x7f08004a;
        public static final int ssdk_alipay=0x7f08004b;
        public static final int ssdk_alipaymoments=0x7f08004c;
        public static final int ssdk_plurk=0x7f08004d;
        public static final int ssdk_share_to_qzone=0x7f08004e;
        public static final int ssdk_share_to_qq=0x7f08004f;
        public static final int ssdk_share_to_googleplus=0x7f080050;
        public static final int ssdk_share_to_facebook=0x7f080051;
        public static final int ssdk_mingdao_share_content=0x7f080052;
        public static final int ssdk_share_to_mingdao=0x7f080053;
        public static final int ssdk_share_to_qzone_default=0x7f080054;
        public static final int ssdk_use_login_button=0x7f080055;
        public static final int app_name=0x7f080056;
        public static final int device_btn_scan0=0x7f080057;
        public static final int device_btn_scan=0x7f080058;
        public static final int device_btn_cancel=0x7f080059;
        public static final int device_btn_unbind=0x7f08005a;
        public static final int toast_ble_state2=0x7f08005b;
        public static final int toast_ble_state3=0x7f08005c;
        public static final int device_disconnect_dialog_connect=0x7f08005d;
        public static final int device_dialog_connecting=0x7f08005e;
        public static final int device_dialog_disconnected=0x7f08005f;
        public static final int dialog_pointMessage=0x7f080060;
        public static final int dialog_cancel=0x7f080061;
        public static final int dialog_confirm=0x7f080062;
        public static final int main_sub_step_tv=0x7f080063;
        public static final int main_sub_step_tv_progress=0x7f080064;
        public static final int main_sub_step_unit=0x7f080065;
        public static final int main_sub_step_task=0x7f080066;
        public static final int main_sub_distance_tv=0x7f080067;
        public static final int main_sub_distance_unit=0x7f080068;
        public static final int main_sub_calorie_tv=0x7f080069;
        public static final int main_sub_calorie_unit=0x7f08006a;
        public static final int main_sub_date_day=0x7f08006b;
        public static final int main_sub_date_week=0x7f08006c;
        public static final int main_sub_date_month=0x7f08006d;
        public static final int main_sub_date_dialog_title=0x7f08006e;
        public static final int main_sub_dialog_battery=0x7f08006f;
        public static final int main_sub_sleep_tv=0x7f080070;
        public static final int main_sub_sleep_unit_h=0x7f080071;
        public static final int main_sub_sleep_unit_m=0x7f080072;
        public static final int main_sub_deep_sleep_tv=0x7f080073;
        public static final int main_sub_sleep_tv_deep=0x7f080074;
        public static final int main_sub_sleep_tv_light=0x7f080075;
        public static final int main_sub_date_year=0x7f080076;
        public static final int leftmenu_name=0x7f080077;
        public static final int leftmenu_device=0x7f080078;
        public static final int leftmenu_remind=0x7f080079;
        public static final int leftmenu_guide=0x7f08007a;
        public static final int leftmenu_setting=0x7f08007b;
        public static final int leftmenu_about=0x7f08007c;
        public static final int userinfo_title_tv=0x7f08007d;
        public static final int userinfo_tv_headimg=0x7f08007e;
        public static final int userinfo_tv_name=0x7f08007f;
        public static final int userinfo_tv_sex=0x7f080080;
        public static final int userinfo_tv_birthday=0x7f080081;
        public static final int userinfo_tv_height=0x7f080082;
        public static final int userinfo_tv_height_unit=0x7f080083;
        public static final int userinfo_tv_weight=0x7f080084;
        public static final int userinfo_tv_weight_unit=0x7f080085;
        public static final int userinfo_tv_sex_man=0x7f080086;
        public static final int userinfo_tv_sex_woman=0x7f080087;
        public static final int userinfo_toast=0x7f080088;
        public static final int userinfo_headimg_type_title=0x7f080089;
        public static final int userinfo_headimg_type_1=0x7f08008a;
        public static final int userinfo_headimg_type_2=0x7f08008b;
        public static final int device_title_tv=0x7f08008c;
        public static final int device_tv_non=0x7f08008d;
        public static final int device_unbind_dialog_context=0x7f08008e;
        public static final int remind_title_tv=0x7f08008f;
        public static final int remind_clock=0x7f080090;
        public static final int remind_call=0x7f080091;
        public static final int remind_sms=0x7f080092;
        public static final int remind_qq=0x7f080093;
        public static final int remind_weixin=0x7f080094;
        public static final int remind_twitter=0x7f080095;
        public static final int remind_facebook=0x7f080096;
        public static final int remind_whatsapp=0x7f080097;
        public static final int remind_skype=0x7f080098;
        public static final int remind_dialog_content=0x7f080099;
        public static final int clocklist_title_tv=0x7f08009a;
        public static final int clockinfo_title_tv=0x7f08009b;
        public static final int clockinfo_week1=0x7f08009c;
        public static final int clockinfo_week2=0x7f08009d;
        public static final int clockinfo_week3=0x7f08009e;
        public static final int clockinfo_week4=0x7f08009f;
        public static final int clockinfo_week5=0x7f0800a0;
        public static final int clockinfo_week6=0x7f0800a1;
        public static final int clockinfo_week7=0x7f0800a2;
        public static final int navigation_btn_next=0x7f0800a3;
        public static final int navigation_btn_finish=0x7f0800a4;
        public static final int navigation_btn_over=0x7f0800a5;
        public static final int navigation1_tv=0x7f0800a6;
        public static final int navigation2_tv1=0x7f0800a7;
        public static final int navigation2_tv2=0x7f0800a8;
        public static final int navigation2_tv3=0x7f0800a9;
        public static final int navigation2_tv4=0x7f0800aa;
        public static final int navigation2_tv5=0x7f0800ab;
        public static final int navigation3_tv1=0x7f0800ac;
        public static final int navigation3_tv2=0x7f0800ad;
        public static final int navigation3_tv3=0x7f0800ae;
        public static final int navigation4_tv1=0x7f0800af;
        public static final int navigation4_tv2=0x7f0800b0;
        public static final int navigation4_tv3=0x7f0800b1;
        public static final int navigation4_tv4=0x7f0800b2;
        public static final int navigation5_tv1=0x7f0800b3;
        public static final int navigation5_tv2=0x7f0800b4;
        public static final int navigation5_tv3=0x7f0800b5;
        public static final int setting_title_tv=0x7f0800b6;
        public static final int setting_background=0x7f0800b7;
        public static final int setting_step_target=0x7f0800b8;
        public static final int setting_step_target_tv=0x7f0800b9;
        public static final int setting_distance_unit=0x7f0800ba;
        public static final int setting_distance_unit_tv=0x7f0800bb;
        public static final int setting_distance_unit1=0x7f0800bc;
        public static final int setting_distance_unit2=0x7f0800bd;
        public static final int setting_check_time=0x7f0800be;
        public static final int setting_check_time_tv=0x7f0800bf;
        public static final int background_item_name=0x7f0800c0;
        public static final int background_btn_apply=0x7f0800c1;
        public static final int about_title_tv=0x7f0800c2;
        public static final int about_app_name=0x7f0800c3;
        public static final int about_app_version=0x7f0800c4;
        public static final int about_check_update=0x7f0800c5;
        public static final int about_check_update_msg1=0x7f0800c6;
        public static final int about_check_update_msg2=0x7f0800c7;
        public static final int about_check_update_msg3=0x7f0800c8;
        public static final int about_share=0x7f0800c9;
        public static final int about_catalog=0x7f0800ca;
        public static final int about_share_dialog_title=0x7f0800cb;
        public static final int about_share_dialog_qq=0x7f0800cc;
        public static final int about_share_dialog_wechat_moments=0x7f0800cd;
        public static final int about_share_dialog_facebook=0x7f0800ce;
        public static final int about_share_dialog_twitter=0x7f0800cf;
        public static final int about_share_dialog_skype=0x7f0800d0;
        public static final int about_share_dialog_whatsapp=0x7f0800d1;
        public static final int about_share_dialog_more=0x7f0800d2;
        public static final int head=0x7f0800d3;
        public static final int pull_to_refresh=0x7f0800d4;
        public static final int release_to_refresh=0x7f0800d5;
        public static final int refreshing=0x7f0800d6;
        public static final int refresh_succeed=0x7f0800d7;
        public static final int refresh_fail=0x7f0800d8;
        public static final int pullup_to_load=0x7f0800d9;
        public static final int release_to_load=0x7f0800da;
        public static final int loading=0x7f0800db;
        public static final int load_succeed=0x7f0800dc;
        public static final int load_fail=0x7f0800dd;
        public static final int dialog_camera_top_left_tv=0x7f0800de;
        public static final int dialog_camera_top_right_tv=0x7f0800df;
        public static final int dialog_camera_bottom_left_tv=0x7f0800e0;
        public static final int dialog_camera_bottom_right_tv=0x7f0800e1;
        public static final int dialog_camera_authority_management=0x7f0800e2;
        public static final int time_setting_title_tv=0x7f0800e3;
        public static final int time_setting_tv=0x7f0800e4;
        public static final int time_setting_tv1=0x7f0800e5;
        public static final int time_setting_tv2=0x7f0800e6;
        public static final int time_setting_tv3=0x7f0800e7;
        public static final int time_setting_tv4=0x7f0800e8;
        public static final int time_setting4_tv_over=0x7f0800e9;
        public static final int time_setting4_tv=0x7f0800ea;
        public static final int time_setting_tv5=0x7f0800eb;
        public static final int time_setting_btn_left=0x7f0800ec;
        public static final int time_setting_btn_right=0x7f0800ed;
        public static final int time_setting_dialog_title=0x7f0800ee;
        public static final int switch_on=0x7f0800ef;
        public static final int switch_off=0x7f0800f0;
    }
    public static final class style {
        public static final int Switch=0x7f0a0000;
        public static final int AppBaseTheme=0x7f0a0001;
        public static final int AppTheme=0x7f0a0002;
        public static final int MyDialogStyle=0x7f0a0003;
        public static final int image_dialog=0x7f0a0004;
        public static final int wheelview_dialog_style=0x7f0a0005;
        public static final int DialogStyle=0x7f0a0006;
        public static final int dialogAnim=0x7f0a0007;
        public static final int divider_horizontal=0x7f0a0008;
        public static final int divider_vertical=0x7f0a0009;
    }
    public static final class styleable {
        /** 
           Attributes that can be used with a SwitchButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SwitchButton_switchMinWidth com.wellevo.signal.sunda:switchMinWidth}</code></td><td> minimum width for the switch component</td></tr>
           <tr><td><code>{@link #SwitchButton_switchPadding com.wellevo.signal.sunda:switchPadding}</code></td><td> minimum gap between the thumb and ends of the text</td></tr>
           <tr><td><code>{@link #SwitchButton_switchTextAppearance com.wellevo.signal.sunda:switchTextAppearance}</code></td><td> TextAppearance style for text displayed on the switch thumb</td></tr>
           <tr><td><code>{@link #SwitchButton_textOff com.wellevo.signal.sunda:textOff}</code></td><td> text to use when the switch is in the off state</td></tr>
           <tr><td><code>{@link #SwitchButton_textOn com.wellevo.signal.sunda:textOn}</code></td><td> text to use when the switch is in the on state</td></tr>
           <tr><td><code>{@link #SwitchButton_thumb com.wellevo.signal.sunda:thumb}</code></td><td> Drawable to use for the switch thumb (the part that moves)</td></tr>
           <tr><td><code>{@link #SwitchButton_thumbTextPadding com.wellevo.signal.sunda:thumbTextPadding}</code></td><td> extra spacing between text and thumb</td></tr>
           <tr><td><code>{@link #SwitchButton_track com.wellevo.signal.sunda:track}</code></td><td> Drawable to use for the switch track (the part the thumb slides in)</td></tr>
           </table>
           @see #SwitchButton_switchMinWidth
           @see #SwitchButton_switchPadding
           @see #SwitchButton_switchTextAppearance
           @see #SwitchButton_textOff
           @see #SwitchButton_textOn
           @see #SwitchButton_thumb
           @see #SwitchButton_thumbTextPadding
           @see #SwitchButton_track
         */
        public static final int[] SwitchButton={
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /** 
           Attributes that can be used with a Switch_Style.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #Switch_Style_switchStyle com.wellevo.signal.sunda:switchStyle}</code></td><td> specify a default style for Switch_Styles</td></tr>
           </table>
           @see #Switch_Style_switchStyle
         */
        public static final int[] Switch_Style={
            0x7f010006
        };
        /** 
           Attributes that can be used with a TextAppearance.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #TextAppearance_textAllCaps com.wellevo.signal.sunda:textAllCaps}</code></td><td> present the text in ALL CAPS</td></tr>
           <tr><td><code>{@link #TextAppearance_textColor com.wellevo.signal.sunda:textColor}</code></td><td> text color</td></tr>
           <tr><td><code>{@link #TextAppearance_textColorHighlight com.wellevo.signal.sunda:textColorHighlight}</code></td><td> color of the text selection highlight</td></tr>
           <tr><td><code>{@link #TextAppearance_textColorHint com.wellevo.signal.sunda:textColorHint}</code></td><td> color of the hint text</td></tr>
           <tr><td><code>{@link #TextAppearance_textColorLink com.wellevo.signal.sunda:textColorLink}</code></td><td> color of the link text</td></tr>
           <tr><td><code>{@link #TextAppearance_textSize com.wellevo.signal.sunda:textSize}</code></td><td> text size</td></tr>
           <tr><td><code>{@link #TextAppearance_textStyle com.wellevo.signal.sunda:textStyle}</code></td><td> text style</td></tr>
           <tr><td><code>{@link #TextAppearance_typeface com.wellevo.signal.sunda:typeface}</code></td><td> typeface (sans, serif, monospace)</td></tr>
           </table>
           @see #TextAppearance_textAllCaps
           @see #TextAppearance_textColor
           @see #TextAppearance_textColorHighlight
           @see #TextAppearance_textColorHint
           @see #TextAppearance_textColorLink
           @see #TextAppearance_textSize
           @see #TextAppearance_textStyle
           @see #TextAppearance_typeface
         */
        public static final int[] TextAppearance={
            0x7f01000f, 0x7f010010, 0x7f010011, 0x7f010012,
            0x7f010013, 0x7f010014, 0x7f010015, 0x7f010016
        };
        /** 
           Attributes that can be used with a myattrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #myattrs_circle_width com.wellevo.signal.sunda:circle_width}</code></td><td>  圆的宽度  
</td></tr>
           <tr><td><code>{@link #myattrs_inner_line_width com.wellevo.signal.sunda:inner_line_width}</code></td><td>  内部小圆宽度  
</td></tr>
           <tr><td><code>{@link #myattrs_max com.wellevo.signal.sunda:max}</code></td><td></td></tr>
           <tr><td><code>{@link #myattrs_outside_line_width com.wellevo.signal.sunda:outside_line_width}</code></td><td>  外部圆环的宽度  
</td></tr>
           <tr><td><code>{@link #myattrs_progress com.wellevo.signal.sunda:progress}</code></td><td></td></tr>
           <tr><td><code>{@link #myattrs_radius com.wellevo.signal.sunda:radius}</code></td><td>  圆的半径  
</td></tr>
           </table>
           @see #myattrs_circle_width
           @see #myattrs_inner_line_width
           @see #myattrs_max
           @see #myattrs_outside_line_width
           @see #myattrs_progress
           @see #myattrs_radius
         */
        public static final int[] myattrs={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#thumb}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_thumb=0;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#track}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_track=1;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textOn}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_textOn=2;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textOff}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_textOff=3;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#thumbTextPadding}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_thumbTextPadding=4;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#switchTextAppearance}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_switchTextAppearance=5;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#switchMinWidth}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_switchMinWidth=6;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#switchPadding}
          attribute's value can be found in the {@link #SwitchButton} array.
        */
        public static final int SwitchButton_switchPadding=7;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#switchStyle}
          attribute's value can be found in the {@link #Switch_Style} array.
        */
        public static final int Switch_Style_switchStyle=0;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textColor}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textColor=0;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textSize}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textSize=1;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textStyle}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textStyle=2;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#typeface}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_typeface=3;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textColorHighlight}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textColorHighlight=4;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textColorHint}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textColorHint=5;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textColorLink}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textColorLink=6;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#textAllCaps}
          attribute's value can be found in the {@link #TextAppearance} array.
        */
        public static final int TextAppearance_textAllCaps=7;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#circle_width}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_circle_width=0;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#inner_line_width}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_inner_line_width=1;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#outside_line_width}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_outside_line_width=2;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#radius}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_radius=3;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#progress}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_progress=4;
        /**
          <p>This symbol is the offset where the {@link com.wellevo.signal.sunda.R.attr#max}
          attribute's value can be found in the {@link #myattrs} array.
        */
        public static final int myattrs_max=5;
    }
}
