/*
 * Maps view identifier names to fixed integer values so that layouts and Java code can find views
 * and tags by the same number. Each field is a static int whose value shares the high half 0x7f08
 * and differs only in the low half. The names are listed in ASCII order, with uppercase before
 * lowercase. Each value is larger than the one on the line above, so no two fields share a value.
 * The values are not dense, so code must read a field by its name and not work out one value from
 * its neighbour.
 */
package com.home.basecommom;

public final class R$id {
    /**
     * The private constructor means the class is never instantiated. Every use goes through the
     * class name, as in R$id.title, and reads a static field.
     */
    private R$id() {}

    /**
     * The fields are static but not final, so they are not constant expressions. That means they
     * cannot be used as case labels in a switch, and javac does not inline them at the call site,
     * so each use reads the field at run time. Any code could also reassign them, because nothing
     * here prevents it.
     */
    public static int BLOCK=0x7f080001;
    public static int BOTH=0x7f080002;
    public static int BOTTOM=0x7f080003;
    public static int BOTTOM_END=0x7f080004;
    public static int BOTTOM_START=0x7f080005;
    /**
     * These four names share the BaseQuickAdapter_ prefix and take the consecutive values
     * 0x7f080006 through 0x7f080009. Their order follows the suffix, with databinding, dragging,
     * swiping and then viewholder.
     */
    public static int BaseQuickAdapter_databinding_support=0x7f080006;
    public static int BaseQuickAdapter_dragging_support=0x7f080007;
    public static int BaseQuickAdapter_swiping_support=0x7f080008;
    public static int BaseQuickAdapter_viewholder_support=0x7f080009;
    /**
     * The numbering skips here, jumping from 0x7f080009 to 0x7f08000c. Adding 1 to a field's value
     * therefore does not reliably give the value of the next field in the listing.
     */
    public static int FixedBehind=0x7f08000c;
    public static int FixedFront=0x7f08000d;
    /**
     * Java names are case-sensitive, so LEFT (0x7f08000f) and left (0x7f080226) are two separate
     * fields with different values. Passing one where the other is expected looks up a different
     * identifier. The same holds for BOTTOM and bottom, NONE and none, NORMAL and normal, RIGHT
     * and right, TOP and top, and TRIANGLE and triangle.
     */
    public static int LEFT=0x7f08000f;
    public static int MatchLayout=0x7f080011;
    public static int NONE=0x7f080012;
    public static int NORMAL=0x7f080013;
    public static int NO_DEBUG=0x7f080014;
    public static int RIGHT=0x7f080016;
    public static int SELECT=0x7f080017;
    public static int SHOW_ALL=0x7f080019;
    public static int SHOW_PATH=0x7f08001a;
    public static int SHOW_PROGRESS=0x7f08001b;
    /**
     * Scale (0x7f08001d) and scale (0x7f08036f) differ only in their first letter but are distinct
     * values. Translate has no lowercase twin in this class.
     */
    public static int Scale=0x7f08001d;
    public static int TOP=0x7f08001e;
    public static int TOP_END=0x7f08001f;
    public static int TOP_START=0x7f080020;
    public static int TRIANGLE=0x7f080021;
    public static int Translate=0x7f080022;
    public static int above=0x7f080026;
    public static int accelerate=0x7f080027;
    public static int accessibility_action_clickable_span=0x7f080028;
    /**
     * The 32 fields from accessibility_custom_action_0 to _31 are sorted as strings, not by
     * number, so _10 comes right after _1 and _2 comes after _19. The numeric suffix therefore
     * does not map to value arithmetic. For example, _2 is 0x7f080035 while _10 is 0x7f08002b, so
     * base + n does not give the field for n. Code that needs the field for index n should pick it
     * from an explicit list in numeric order.
     */
    public static int accessibility_custom_action_0=0x7f080029;
    public static int accessibility_custom_action_1=0x7f08002a;
    public static int accessibility_custom_action_10=0x7f08002b;
    public static int accessibility_custom_action_11=0x7f08002c;
    public static int accessibility_custom_action_12=0x7f08002d;
    public static int accessibility_custom_action_13=0x7f08002e;
    public static int accessibility_custom_action_14=0x7f08002f;
    public static int accessibility_custom_action_15=0x7f080030;
    public static int accessibility_custom_action_16=0x7f080031;
    public static int accessibility_custom_action_17=0x7f080032;
    public static int accessibility_custom_action_18=0x7f080033;
    public static int accessibility_custom_action_19=0x7f080034;
    public static int accessibility_custom_action_2=0x7f080035;
    public static int accessibility_custom_action_20=0x7f080036;
    public static int accessibility_custom_action_21=0x7f080037;
    public static int accessibility_custom_action_22=0x7f080038;
    public static int accessibility_custom_action_23=0x7f080039;
    public static int accessibility_custom_action_24=0x7f08003a;
    public static int accessibility_custom_action_25=0x7f08003b;
    public static int accessibility_custom_action_26=0x7f08003c;
    public static int accessibility_custom_action_27=0x7f08003d;
    public static int accessibility_custom_action_28=0x7f08003e;
    public static int accessibility_custom_action_29=0x7f08003f;
    public static int accessibility_custom_action_3=0x7f080040;
    public static int accessibility_custom_action_30=0x7f080041;
    public static int accessibility_custom_action_31=0x7f080042;
    public static int accessibility_custom_action_4=0x7f080043;
    public static int accessibility_custom_action_5=0x7f080044;
    public static int accessibility_custom_action_6=0x7f080045;
    public static int accessibility_custom_action_7=0x7f080046;
    public static int accessibility_custom_action_8=0x7f080047;
    public static int accessibility_custom_action_9=0x7f080048;
    /**
     * From here on, the lowercase and camelCase names begin. Underscore-separated and camelCase
     * spellings are mixed in one ASCII ordering, so searching by prefix is more reliable than
     * searching by position.
     */
    public static int action0=0x7f080049;
    public static int action_bar=0x7f08004a;
    public static int action_bar_activity_content=0x7f08004b;
    public static int action_bar_container=0x7f08004c;
    public static int action_bar_root=0x7f08004d;
    public static int action_bar_spinner=0x7f08004e;
    public static int action_bar_subtitle=0x7f08004f;
    public static int action_bar_title=0x7f080050;
    public static int action_container=0x7f080051;
    public static int action_context_bar=0x7f080052;
    public static int action_divider=0x7f080053;
    public static int action_image=0x7f080054;
    public static int action_menu_divider=0x7f080055;
    public static int action_menu_presenter=0x7f080056;
    public static int action_mode_bar=0x7f080057;
    public static int action_mode_bar_stub=0x7f080058;
    public static int action_mode_close_button=0x7f080059;
    public static int action_text=0x7f08005a;
    public static int actionbarLayoutId=0x7f08005b;
    public static int actions=0x7f08005c;
    public static int activity_chooser_view_content=0x7f08005d;
    public static int add=0x7f08005e;
    public static int adjust_height=0x7f080062;
    public static int adjust_width=0x7f080063;
    public static int alertTitle=0x7f080065;
    public static int aligned=0x7f080066;
    public static int animateToEnd=0x7f080069;
    public static int animateToStart=0x7f08006a;
    public static int asConfigured=0x7f080071;
    public static int async=0x7f080072;
    public static int auto=0x7f080073;
    public static int autoComplete=0x7f080074;
    public static int autoCompleteToEnd=0x7f080075;
    public static int autoCompleteToStart=0x7f080076;
    public static int auto_focus=0x7f080077;
    public static int banner=0x7f080078;
    public static int banner_content=0x7f080079;
    public static int barrier=0x7f08007a;
    /**
     * The seven base_ fields run without gaps from 0x7f08007b to 0x7f080081. They sort before
     * baseline because the underscore (0x5F) is lower than the letter l in ASCII.
     */
    public static int base_back_iv=0x7f08007b;
    public static int base_right_iv=0x7f08007c;
    public static int base_right_tv=0x7f08007d;
    public static int base_title_line=0x7f08007e;
    public static int base_title_right_iv=0x7f08007f;
    public static int base_title_right_tv=0x7f080080;
    public static int base_title_tv=0x7f080081;
    public static int baseline=0x7f080082;
    public static int below=0x7f080085;
    public static int bg_view=0x7f080086;
    public static int blocking=0x7f080089;
    public static int bottom=0x7f08008a;
    public static int bounce=0x7f08008d;
    public static int btnCancel=0x7f08008f;
    public static int btnSubmit=0x7f080090;
    public static int btn_back=0x7f080091;
    public static int btn_cancel=0x7f080092;
    public static int btn_confirm=0x7f080094;
    public static int btn_countdown=0x7f080095;
    public static int btn_dialog_date_cancel=0x7f080096;
    public static int btn_dialog_date_decide=0x7f080097;
    public static int btn_folder=0x7f080098;
    public static int btn_neg=0x7f080099;
    public static int btn_ok=0x7f08009a;
    /**
     * btn_one is 0x7f08009b and btn_two is 0x7f0800a0. The names suggest a pair, but their values
     * are not adjacent, because other btn_ names sort between them.
     */
    public static int btn_one=0x7f08009b;
    public static int btn_parent_view=0x7f08009c;
    public static int btn_pos=0x7f08009d;
    public static int btn_preview=0x7f08009e;
    public static int btn_two=0x7f0800a0;
    public static int buttonPanel=0x7f0800a1;
    public static int cancel_action=0x7f0800a3;
    public static int cancel_button=0x7f0800a4;
    public static int center=0x7f0800a5;
    public static int chain=0x7f0800a8;
    public static int checkbox=0x7f0800aa;
    public static int checked=0x7f0800ab;
    public static int chip=0x7f0800ac;
    /**
     * chip, chip1, chip2, chip3 and chip_group take the consecutive values 0x7f0800ac to
     * 0x7f0800b0. Digits sort before the underscore, which places chip_group after chip3.
     */
    public static int chip1=0x7f0800ad;
    public static int chip2=0x7f0800ae;
    public static int chip3=0x7f0800af;
    public static int chip_group=0x7f0800b0;
    public static int chronometer=0x7f0800b2;
    public static int circle_center=0x7f0800b3;
    public static int clear_text=0x7f0800b5;
    public static int clockwise=0x7f0800b8;
    public static int confirm_button=0x7f0800c2;
    public static int container=0x7f0800c3;
    public static int content=0x7f0800c4;
    public static int contentPanel=0x7f0800c5;
    public static int content_container=0x7f0800c6;
    public static int content_view=0x7f0800c7;
    public static int contiguous=0x7f0800c8;
    public static int coordinator=0x7f0800cb;
    public static int cos=0x7f0800cc;
    public static int countdown_container=0x7f0800cd;
    public static int counterclockwise=0x7f0800ce;
    public static int custom=0x7f0800db;
    public static int customPanel=0x7f0800dc;
    public static int cut=0x7f0800dd;
    public static int dark=0x7f0800de;
    public static int dataBinding=0x7f0800df;
    public static int date_picker_actions=0x7f0800e0;
    public static int day=0x7f0800e1;
    public static int dayPicker_dialog=0x7f0800e2;
    public static int dayPicker_layout_date=0x7f0800e3;
    public static int db_confirm=0x7f0800e4;
    public static int decelerate=0x7f0800e5;
    public static int decelerateAndComplete=0x7f0800e6;
    public static int decode=0x7f0800e7;
    public static int decode_failed=0x7f0800e8;
    public static int decode_succeeded=0x7f0800e9;
    public static int decor_content_parent=0x7f0800ea;
    public static int default_activity_button=0x7f0800eb;
    public static int deltaRelative=0x7f0800ec;
    public static int design_bottom_sheet=0x7f0800ee;
    public static int design_menu_item_action_area=0x7f0800ef;
    public static int design_menu_item_action_area_stub=0x7f0800f0;
    public static int design_menu_item_text=0x7f0800f1;
    public static int design_navigation_view=0x7f0800f2;
    public static int device_notify_tv=0x7f0800f3;
    public static int device_off_iv=0x7f0800f4;
    public static int device_off_rl=0x7f0800f5;
    public static int dialog_Group=0x7f0800f8;
    public static int dialog_button=0x7f0800f9;
    public static int dialog_button_panel=0x7f0800fa;
    public static int dialog_button_separator=0x7f0800fb;
    public static int dialog_horizontal_separator=0x7f0800fc;
    public static int dialog_marBottom=0x7f0800fd;
    public static int disjoint=0x7f080103;
    public static int divider=0x7f080104;
    public static int dl_bottom_ll=0x7f080106;
    public static int dl_cancel=0x7f080107;
    public static int dl_close=0x7f080108;
    public static int dl_confirm=0x7f08010b;
    public static int dl_content=0x7f08010c;
    public static int dl_del=0x7f08010e;
    public static int dl_input_et=0x7f080116;
    public static int dl_progress=0x7f08011e;
    public static int dl_root=0x7f080121;
    public static int dl_split_line=0x7f080123;
    public static int dl_title=0x7f080125;
    public static int dl_title_tv=0x7f080126;
    public static int dl_version=0x7f080128;
    public static int dragDown=0x7f08012b;
    public static int dragEnd=0x7f08012c;
    public static int dragLeft=0x7f08012d;
    public static int dragRight=0x7f08012e;
    public static int dragStart=0x7f08012f;
    public static int dragUp=0x7f080130;
    public static int dropdown_menu=0x7f080131;
    public static int easeIn=0x7f080132;
    public static int easeInOut=0x7f080133;
    public static int easeOut=0x7f080134;
    public static int edit_query=0x7f080135;
    public static int edittxt_result=0x7f080136;
    public static int elastic=0x7f080137;
    public static int encode_failed=0x7f080138;
    public static int encode_succeeded=0x7f080139;
    public static int end=0x7f08013a;
    public static int endToStart=0x7f08013b;
    public static int end_padder=0x7f08013c;
    public static int expand_activities_button=0x7f080144;
    public static int expanded_menu=0x7f080145;
    public static int fade=0x7f080146;
    public static int fill=0x7f080151;
    public static int filled=0x7f080154;
    public static int fixed=0x7f080156;
    public static int fl_folder=0x7f080157;
    public static int fl_zxing_container=0x7f080159;
    public static int flip=0x7f08015e;
    public static int floating=0x7f08015f;
    public static int forever=0x7f080161;
    public static int frame=0x7f080166;
    public static int ghost_view=0x7f080168;
    public static int ghost_view_holder=0x7f080169;
    public static int glide_custom_view_target_tag=0x7f08016a;
    public static int gone=0x7f08016b;
    public static int group_divider=0x7f08016e;
    public static int guideline=0x7f080171;
    public static int header_title=0x7f080177;
    public static int home=0x7f080181;
    public static int honorRequest=0x7f080187;
    public static int hour=0x7f0801a5;
    public static int hourPicker_layout_time=0x7f0801a6;
    public static int icon=0x7f0801a7;
    public static int icon_group=0x7f0801a8;
    public static int icon_only=0x7f0801a9;
    public static int ignore=0x7f0801ab;
    public static int ignoreRequest=0x7f0801ac;
    public static int image=0x7f0801ad;
    public static int image_close=0x7f0801ae;
    public static int image_logo=0x7f0801af;
    public static int image_only=0x7f0801b0;
    public static int image_small=0x7f0801b1;
    public static int imgRichpushBtnBack=0x7f0801b2;
    public static int imgView=0x7f0801b3;
    public static int img_bottom_close=0x7f0801b4;
    public static int img_cancel=0x7f0801b5;
    public static int img_close=0x7f0801b6;
    public static int img_line=0x7f0801b7;
    public static int img_logo=0x7f0801b8;
    public static int img_top_close=0x7f0801b9;
    public static int indicator_container=0x7f0801ba;
    public static int info=0x7f0801bb;
    public static int input_manager_password=0x7f0801bd;
    public static int input_password=0x7f0801be;
    public static int invisible=0x7f0801bf;
    public static int inward=0x7f0801c3;
    public static int italic=0x7f0801c4;
    /**
     * The numbering jumps here from 0x7f0801c4 (italic) to 0x7f08020d, a gap of 0x49. That is the
     * widest gap in the first half of the listing, and one more sign that the values are not a
     * packed index.
     */
    public static int item_touch_helper_previous_elevation=0x7f08020d;
    public static int iv_anim=0x7f080215;
    public static int iv_camera=0x7f080216;
    public static int iv_gif=0x7f080217;
    public static int iv_image=0x7f080218;
    public static int iv_masking=0x7f080219;
    public static int iv_select=0x7f08021a;
    public static int iv_tab_icon=0x7f08021b;
    public static int jumpToEnd=0x7f08021d;
    public static int jumpToStart=0x7f08021e;
    public static int lLayout_bg=0x7f08021f;
    public static int lLayout_content=0x7f080220;
    public static int labelGroup=0x7f080221;
    public static int labeled=0x7f080222;
    public static int largeLabel=0x7f080223;
    public static int launch_product_query=0x7f080224;
    public static int layout=0x7f080225;
    public static int left=0x7f080226;
    public static int leftToRight=0x7f080227;
    public static int light=0x7f080229;
    public static int line1=0x7f08022a;
    public static int line3=0x7f08022b;
    public static int linear=0x7f08022c;
    public static int listMode=0x7f08022d;
    public static int list_item=0x7f08022e;
    public static int ll_left=0x7f080230;
    public static int ll_manager_password=0x7f080231;
    public static int ll_right=0x7f080232;
    public static int ll_tap=0x7f080233;
    public static int ll_time_setting=0x7f080234;
    public static int load_more_load_complete_view=0x7f080235;
    public static int load_more_load_end_view=0x7f080236;
    public static int load_more_load_fail_view=0x7f080237;
    public static int load_more_loading_view=0x7f080238;
    public static int loading_progress=0x7f080239;
    public static int loading_text=0x7f08023a;
    public static int margeview=0x7f08025a;
    public static int masked=0x7f08025b;
    public static int masking=0x7f08025c;
    public static int material_clock_display=0x7f08025d;
    public static int material_clock_face=0x7f08025e;
    public static int material_clock_hand=0x7f08025f;
    public static int material_clock_period_am_button=0x7f080260;
    public static int material_clock_period_pm_button=0x7f080261;
    public static int material_clock_period_toggle=0x7f080262;
    public static int material_hour_text_input=0x7f080263;
    public static int material_hour_tv=0x7f080264;
    public static int material_label=0x7f080265;
    public static int material_minute_text_input=0x7f080266;
    public static int material_minute_tv=0x7f080267;
    public static int material_textinput_timepicker=0x7f080268;
    public static int material_timepicker_cancel_button=0x7f080269;
    public static int material_timepicker_container=0x7f08026a;
    public static int material_timepicker_edit_text=0x7f08026b;
    public static int material_timepicker_mode_button=0x7f08026c;
    public static int material_timepicker_ok_button=0x7f08026d;
    public static int material_timepicker_view=0x7f08026e;
    public static int material_value_index=0x7f08026f;
    public static int media_actions=0x7f08027c;
    public static int message=0x7f080282;
    public static int middle=0x7f080283;
    public static int min=0x7f080284;
    public static int mini=0x7f080285;
    public static int minutePicker_layout_time=0x7f080286;
    public static int monospace=0x7f080289;
    public static int month=0x7f08028a;
    public static int monthPicker_layout_date=0x7f08028b;
    public static int month_grid=0x7f08028c;
    public static int month_navigation_bar=0x7f08028d;
    public static int month_navigation_fragment_toggle=0x7f08028e;
    public static int month_navigation_next=0x7f08028f;
    public static int month_navigation_previous=0x7f080290;
    public static int month_title=0x7f080291;
    public static int motion_base=0x7f080292;
    public static int mtrl_anchor_parent=0x7f08029d;
    public static int mtrl_calendar_day_selector_frame=0x7f08029e;
    public static int mtrl_calendar_days_of_week=0x7f08029f;
    public static int mtrl_calendar_frame=0x7f0802a0;
    public static int mtrl_calendar_main_pane=0x7f0802a1;
    public static int mtrl_calendar_months=0x7f0802a2;
    public static int mtrl_calendar_selection_frame=0x7f0802a3;
    public static int mtrl_calendar_text_input_frame=0x7f0802a4;
    public static int mtrl_calendar_year_selector_frame=0x7f0802a5;
    public static int mtrl_card_checked_layer_id=0x7f0802a6;
    public static int mtrl_child_content_container=0x7f0802a7;
    public static int mtrl_internal_children_alpha_tag=0x7f0802a8;
    public static int mtrl_motion_snapshot_view=0x7f0802a9;
    public static int mtrl_picker_fullscreen=0x7f0802aa;
    public static int mtrl_picker_header=0x7f0802ab;
    public static int mtrl_picker_header_selection_text=0x7f0802ac;
    public static int mtrl_picker_header_title_and_selection=0x7f0802ad;
    public static int mtrl_picker_header_toggle=0x7f0802ae;
    public static int mtrl_picker_text_input_date=0x7f0802af;
    public static int mtrl_picker_text_input_range_end=0x7f0802b0;
    public static int mtrl_picker_text_input_range_start=0x7f0802b1;
    public static int mtrl_picker_title_text=0x7f0802b2;
    public static int mtrl_view_tag_bottom_padding=0x7f0802b3;
    public static int multiply=0x7f0802b4;
    public static int navigation_header_container=0x7f0802b5;
    /**
     * none (0x7f0802b8) and normal (0x7f0802b9) are the lowercase counterparts of NONE
     * (0x7f080012) and NORMAL (0x7f080013). Each pair keeps the same relative order but lies far
     * apart in value.
     */
    public static int none=0x7f0802b8;
    public static int normal=0x7f0802b9;
    public static int notification_background=0x7f0802ba;
    public static int notification_main_column=0x7f0802bb;
    public static int notification_main_column_container=0x7f0802bc;
    public static int off=0x7f0802c2;
    public static int on=0x7f0802c3;
    public static int onAttachStateChangeListener=0x7f0802c4;
    public static int onDateChanged=0x7f0802c5;
    /**
     * options1, options2 and options3 are consecutive (0x7f0802c6 to 0x7f0802c8), followed
     * directly by optionspicker at 0x7f0802c9.
     */
    public static int options1=0x7f0802c6;
    public static int options2=0x7f0802c7;
    public static int options3=0x7f0802c8;
    public static int optionspicker=0x7f0802c9;
    public static int outline=0x7f0802d1;
    public static int outmost_container=0x7f0802d2;
    public static int outward=0x7f0802d3;
    public static int oval=0x7f0802d4;
    /**
     * Another large jump happens here, from oval at 0x7f0802d4 to packed at 0x7f080322, a gap of
     * 0x4e.
     */
    public static int packed=0x7f080322;
    public static int parallax=0x7f080323;
    public static int parent=0x7f080324;
    public static int parentPanel=0x7f080325;
    public static int parentRelative=0x7f080326;
    public static int parent_matrix=0x7f080327;
    public static int password_key_board=0x7f080329;
    public static int password_toggle=0x7f08032a;
    public static int path=0x7f08032b;
    public static int pathRelative=0x7f08032c;
    public static int percent=0x7f08032e;
    public static int pin=0x7f08032f;
    public static int popLayoutId=0x7f080330;
    public static int position=0x7f080332;
    public static int postLayout=0x7f080333;
    public static int preview_view=0x7f08033a;
    public static int process_img=0x7f080344;
    public static int progress_bar=0x7f080345;
    public static int progress_circular=0x7f080346;
    public static int progress_horizontal=0x7f080347;
    public static int pushPrograssBar=0x7f080348;
    public static int quit=0x7f080349;
    public static int radio=0x7f08034a;
    public static int rectangles=0x7f08034c;
    public static int restart_preview=0x7f080356;
    public static int return_scan_result=0x7f080357;
    public static int reverseSawtooth=0x7f080358;
    /**
     * right (0x7f080359) and RIGHT (0x7f080016) are different fields. rightToLeft follows at
     * 0x7f08035a and comes before right_icon, because uppercase T sorts before the underscore.
     */
    public static int right=0x7f080359;
    public static int rightToLeft=0x7f08035a;
    public static int right_icon=0x7f08035c;
    public static int right_side=0x7f08035e;
    public static int rlRichpushTitleBar=0x7f08035f;
    public static int rl_bottom_bar=0x7f080360;
    public static int rl_top_bar=0x7f080361;
    public static int rounded=0x7f080362;
    public static int row_index_key=0x7f080364;
    public static int rtv_msg_tip=0x7f080366;
    public static int rv_folder=0x7f080367;
    public static int rv_image=0x7f080368;
    public static int rv_topbar=0x7f080369;
    public static int sLayout_content=0x7f08036a;
    public static int sans=0x7f08036b;
    public static int save_non_transition_alpha=0x7f08036c;
    public static int save_overlay_view=0x7f08036d;
    public static int sawtooth=0x7f08036e;
    public static int scale=0x7f08036f;
    public static int screen=0x7f080371;
    public static int scrollIndicatorDown=0x7f080373;
    public static int scrollIndicatorUp=0x7f080374;
    /**
     * scrollView (0x7f080375) and scroll_view (0x7f080376) are adjacent but distinct values that
     * differ only in spelling. A view looked up with one name is not found by the other.
     */
    public static int scrollView=0x7f080375;
    public static int scroll_view=0x7f080376;
    public static int scrollable=0x7f080377;
    /**
     * The fifteen sdl__ fields, written with a double underscore, fill 0x7f080378 through
     * 0x7f080386 with no gaps. They run from sdl__button_panel to sdl__titleDivider.
     */
    public static int sdl__button_panel=0x7f080378;
    public static int sdl__content=0x7f080379;
    public static int sdl__contentPanel=0x7f08037a;
    public static int sdl__custom=0x7f08037b;
    public static int sdl__customPanel=0x7f08037c;
    public static int sdl__datepicker=0x7f08037d;
    public static int sdl__listview=0x7f08037e;
    public static int sdl__message=0x7f08037f;
    public static int sdl__negative_button=0x7f080380;
    public static int sdl__neutral_button=0x7f080381;
    public static int sdl__positive_button=0x7f080382;
    public static int sdl__progress=0x7f080383;
    public static int sdl__progressPanel=0x7f080384;
    public static int sdl__title=0x7f080385;
    public static int sdl__titleDivider=0x7f080386;
    public static int search_badge=0x7f080387;
    public static int search_bar=0x7f080388;
    public static int search_book_contents_failed=0x7f080389;
    public static int search_book_contents_succeeded=0x7f08038a;
    public static int search_button=0x7f08038b;
    public static int search_close_btn=0x7f08038c;
    public static int search_edit_frame=0x7f08038d;
    public static int search_go_btn=0x7f08038e;
    public static int search_mag_icon=0x7f080390;
    public static int search_plate=0x7f080391;
    public static int search_src_text=0x7f080392;
    public static int search_voice_btn=0x7f080393;
    public static int second=0x7f080394;
    public static int select_dialog_listview=0x7f080395;
    public static int selected=0x7f080396;
    public static int selection_type=0x7f080397;
    public static int serif=0x7f080398;
    public static int shortcut=0x7f0803a8;
    public static int sin=0x7f0803ad;
    public static int siv_hour=0x7f0803ae;
    public static int siv_minute=0x7f0803af;
    public static int slide=0x7f0803b1;
    public static int smallLabel=0x7f0803b2;
    public static int snackbar_action=0x7f0803b7;
    public static int snackbar_text=0x7f0803b8;
    public static int spacer=0x7f0803be;
    public static int spline=0x7f0803bf;
    public static int split_action_bar=0x7f0803c0;
    public static int spread=0x7f0803c1;
    public static int spread_inside=0x7f0803c2;
    public static int square=0x7f0803c3;
    public static int src_atop=0x7f0803c4;
    public static int src_in=0x7f0803c5;
    public static int src_over=0x7f0803c6;
    public static int srl_classics_arrow=0x7f0803c7;
    public static int srl_classics_progress=0x7f0803c8;
    public static int srl_classics_title=0x7f0803c9;
    public static int srl_tag=0x7f0803ca;
    public static int standard=0x7f0803cb;
    public static int start=0x7f0803cc;
    public static int startHorizontal=0x7f0803cd;
    public static int startToEnd=0x7f0803ce;
    public static int startVertical=0x7f0803cf;
    public static int staticLayout=0x7f0803d0;
    public static int staticPostLayout=0x7f0803d1;
    public static int status_bar_latest_event_content=0x7f0803d2;
    public static int stop=0x7f0803d3;
    public static int stretch=0x7f0803d4;
    public static int submenuarrow=0x7f0803d5;
    public static int submit_area=0x7f0803d6;
    public static int swipe_content=0x7f0803d8;
    public static int swipe_left=0x7f0803d9;
    public static int swipe_right=0x7f0803da;
    public static int tabMode=0x7f0803dc;
    public static int tag_accessibility_actions=0x7f0803e5;
    public static int tag_accessibility_clickable_spans=0x7f0803e6;
    public static int tag_accessibility_heading=0x7f0803e7;
    public static int tag_accessibility_pane_title=0x7f0803e8;
    public static int tag_screen_reader_focusable=0x7f0803e9;
    public static int tag_transition_group=0x7f0803ea;
    public static int tag_unhandled_key_event_manager=0x7f0803eb;
    public static int tag_unhandled_key_listeners=0x7f0803ec;
    public static int tdv_dot=0x7f0803ed;
    public static int test_checkbox_android_button_tint=0x7f0803ee;
    public static int test_checkbox_app_button_tint=0x7f0803ef;
    public static int test_radiobutton_android_button_tint=0x7f0803f0;
    public static int test_radiobutton_app_button_tint=0x7f0803f1;
    public static int text=0x7f0803f2;
    public static int text2=0x7f0803f3;
    public static int textSpacerNoButtons=0x7f0803f5;
    public static int textSpacerNoTitle=0x7f0803f6;
    public static int textWatcher=0x7f0803f9;
    public static int text_content=0x7f0803fa;
    public static int text_input_end_icon=0x7f0803fb;
    public static int text_input_error_icon=0x7f0803fc;
    public static int text_input_start_icon=0x7f0803fd;
    public static int text_title=0x7f0803fe;
    public static int textinput_counter=0x7f0803ff;
    public static int textinput_error=0x7f080400;
    public static int textinput_helper_text=0x7f080401;
    public static int textinput_placeholder=0x7f080402;
    public static int textinput_prefix_text=0x7f080403;
    public static int textinput_suffix_text=0x7f080404;
    public static int time=0x7f080405;
    public static int timepicker=0x7f080406;
    public static int title=0x7f080408;
    public static int titleDividerNoCustom=0x7f080409;
    public static int title_container=0x7f08040a;
    public static int title_root_ll=0x7f08040c;
    public static int title_template=0x7f08040d;
    /**
     * top (0x7f08040f) is separate from TOP (0x7f08001e), and also from TOP_END and TOP_START,
     * which sit among the uppercase names near the start.
     */
    public static int top=0x7f08040f;
    public static int topPanel=0x7f080410;
    public static int touch_outside=0x7f080411;
    public static int transition_current_scene=0x7f080414;
    public static int transition_layout_save=0x7f080415;
    public static int transition_position=0x7f080416;
    public static int transition_scene_layoutid_cache=0x7f080417;
    public static int transition_transform=0x7f080418;
    /**
     * triangle (0x7f080419) and TRIANGLE (0x7f080021) are two distinct fields.
     */
    public static int triangle=0x7f080419;
    public static int tvRichpushTitle=0x7f08041a;
    public static int tvTitle=0x7f08041b;
    public static int tv_confirm=0x7f08041d;
    public static int tv_folder_name=0x7f08041e;
    public static int tv_folder_size=0x7f08041f;
    public static int tv_indicator=0x7f080421;
    public static int tv_load_more_message=0x7f080422;
    public static int tv_msg=0x7f080423;
    public static int tv_name=0x7f080424;
    public static int tv_notice=0x7f080426;
    public static int tv_preview=0x7f080427;
    public static int tv_prompt=0x7f080429;
    public static int tv_select=0x7f08042b;
    public static int tv_tab_title=0x7f08042c;
    public static int tv_time=0x7f08042d;
    public static int tv_title=0x7f08042e;
    public static int txt_cancel=0x7f08042f;
    public static int txt_msg=0x7f080430;
    public static int txt_title=0x7f080431;
    public static int unchecked=0x7f080432;
    public static int uniform=0x7f080433;
    public static int unlabeled=0x7f080434;
    public static int up=0x7f080435;
    public static int view_offset_helper=0x7f08043b;
    public static int viewfinder_view=0x7f08043c;
    public static int visible=0x7f08043d;
    public static int vp_image=0x7f08043e;
    /**
     * The wheel_ fields alternate between a name and its _tv partner across 0x7f080442 to
     * 0x7f080447 without gaps. Each partner's value is one more than its name's, for example
     * wheel_minute 0x7f080444 and wheel_minute_tv 0x7f080445.
     */
    public static int wheel_hour=0x7f080442;
    public static int wheel_hour_tv=0x7f080443;
    public static int wheel_minute=0x7f080444;
    public static int wheel_minute_tv=0x7f080445;
    public static int wheel_second=0x7f080446;
    public static int wheel_second_tv=0x7f080447;
    public static int wide=0x7f080448;
    public static int withinBounds=0x7f08044e;
    public static int wrap=0x7f08044f;
    public static int wrap_content=0x7f080450;
    public static int wvPopwin=0x7f080452;
    public static int year=0x7f080453;
    public static int yearPicker_layout_date=0x7f080454;
    /**
     * This is the last and largest value in the class, 0x7f080455. With BLOCK at 0x7f080001, the
     * low half spans 0x0001 to 0x0455, even though the listing holds far fewer fields than that
     * range.
     */
    public static int zero_corner_chip=0x7f080455;

}
