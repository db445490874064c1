/*
 * Holds a fixed table of 222 named int constants for dimension entries, where each value is an
 * identifier and not a size. The class does no work, so its only rule is that every name keeps its
 * number. All values share the upper half 0x7f08, and their lower halves cover 0x0000 to 0x00dd
 * with no gap and no repeat, yet the lines follow neither numeric order nor name order throughout.
 * As public static final int fields set from literals, they are compile-time constants that Java
 * copies into each referring class at its compilation, so a changed number reaches callers only
 * after they are rebuilt.
 */
package com.quavalia.bulter;

/**
 * The class is final and static-only, so entries are read as R$dimen.name. Its upper half 0x7f08
 * differs from the 0x7f0c used by R$color, so no number here can equal one in that class.
 */
public final class R$dimen {
    /**
     * The first three lines hold 0x0001, 0x0002 and 0x0000, so the lowest value appears third.
     * Each number is bound only to the name on its own line, so reordering lines changes no value.
     */
    public static final int abc_action_bar_default_height_material = 0x7f080001;
    public static final int abc_action_bar_progress_bar_size = 0x7f080002;
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    /**
     * Values jump here to 0x0005, 0x0007 and 0x0009, then fall back to 0x0003 and 0x0004. The
     * skipped 0x0006, 0x0008 and 0x000a are held further down by abc_search_view_text_min_width,
     * dialog_fixed_height_minor and dialog_fixed_width_minor.
     */
    public static final int abc_config_prefDialogWidth = 0x7f080005;
    public static final int dialog_fixed_height_major = 0x7f080007;
    public static final int dialog_fixed_width_major = 0x7f080009;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080003;
    public static final int abc_text_size_title_material_toolbar = 0x7f080004;
    /**
     * The values 0x000b to 0x000d run in order, then the next line leaps to 0x001a. The slots from
     * 0x000e to 0x0019 are filled later by the design_snackbar group, three of the lines after it,
     * activity_horizontal_margin and title_view_padding_top.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08000b;
    public static final int abc_action_bar_default_padding_end_material = 0x7f08000c;
    public static final int abc_action_bar_default_padding_start_material = 0x7f08000d;
    /**
     * From 0x001a the numbers rise by one per line through abc_text_size_title_material at 0x004a,
     * giving 49 consecutive values.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08001a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f08001b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08001c;
    public static final int abc_action_bar_stacked_max_height = 0x7f08001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080020;
    public static final int abc_action_button_min_height_material = 0x7f080021;
    public static final int abc_action_button_min_width_material = 0x7f080022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080023;
    public static final int abc_button_inset_horizontal_material = 0x7f080024;
    public static final int abc_button_inset_vertical_material = 0x7f080025;
    public static final int abc_button_padding_horizontal_material = 0x7f080026;
    public static final int abc_button_padding_vertical_material = 0x7f080027;
    public static final int abc_control_corner_material = 0x7f080028;
    public static final int abc_control_inset_material = 0x7f080029;
    public static final int abc_control_padding_material = 0x7f08002a;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08002b;
    public static final int abc_dialog_min_width_major = 0x7f08002c;
    public static final int abc_dialog_min_width_minor = 0x7f08002d;
    public static final int abc_dialog_padding_material = 0x7f08002e;
    public static final int abc_dialog_padding_top_material = 0x7f08002f;
    public static final int abc_disabled_alpha_material_dark = 0x7f080030;
    public static final int abc_disabled_alpha_material_light = 0x7f080031;
    public static final int abc_dropdownitem_icon_width = 0x7f080032;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080033;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080034;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080035;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080036;
    public static final int abc_edit_text_inset_top_material = 0x7f080037;
    public static final int abc_floating_window_z = 0x7f080038;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080039;
    public static final int abc_panel_menu_list_width = 0x7f08003a;
    public static final int abc_search_view_preferred_width = 0x7f08003b;
    public static final int abc_text_size_body_1_material = 0x7f08003c;
    public static final int abc_text_size_body_2_material = 0x7f08003d;
    public static final int abc_text_size_button_material = 0x7f08003e;
    public static final int abc_text_size_caption_material = 0x7f08003f;
    public static final int abc_text_size_display_1_material = 0x7f080040;
    public static final int abc_text_size_display_2_material = 0x7f080041;
    public static final int abc_text_size_display_3_material = 0x7f080042;
    public static final int abc_text_size_display_4_material = 0x7f080043;
    public static final int abc_text_size_headline_material = 0x7f080044;
    public static final int abc_text_size_large_material = 0x7f080045;
    public static final int abc_text_size_medium_material = 0x7f080046;
    public static final int abc_text_size_menu_material = 0x7f080047;
    public static final int abc_text_size_small_material = 0x7f080048;
    public static final int abc_text_size_subhead_material = 0x7f080049;
    public static final int abc_text_size_title_material = 0x7f08004a;
    /**
     * These seven take 0x000e to 0x0014 in order, reaching back below the run just above.
     */
    public static final int design_snackbar_action_inline_max_width = 0x7f08000e;
    public static final int design_snackbar_background_corner_radius = 0x7f08000f;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f080010;
    public static final int design_snackbar_max_width = 0x7f080011;
    public static final int design_snackbar_min_width = 0x7f080012;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f080013;
    public static final int design_tab_min_width = 0x7f080014;
    /**
     * This line holds 0x0006 alone. The next three take 0x0016, 0x0018 and 0x0015, which leaves
     * 0x0017 for title_view_padding_top near the end.
     */
    public static final int abc_search_view_text_min_width = 0x7f080006;
    public static final int abc_switch_padding = 0x7f080016;
    public static final int design_navigation_padding_top_default = 0x7f080018;
    public static final int md_default_dialog_width = 0x7f080015;
    /**
     * These three take 0x00b4 to 0x00b6, far ahead of their numeric neighbours. Those values sit
     * exactly between font_size_small at 0x00b3 and item_touch_helper_max_drag_scroll_per_frame at
     * 0x00b7.
     */
    public static final int highlight_alpha_material_colored = 0x7f0800b4;
    public static final int highlight_alpha_material_dark = 0x7f0800b5;
    public static final int highlight_alpha_material_light = 0x7f0800b6;
    /**
     * These two fill 0x0008 and 0x000a, between the pair declared above at 0x0007 and 0x0009.
     */
    public static final int dialog_fixed_height_minor = 0x7f080008;
    public static final int dialog_fixed_width_minor = 0x7f08000a;
    /**
     * This line holds 0x0019, and the next resumes at 0x004b, one past 0x004a. From there each
     * line adds one through font_size_small at 0x00b3, a run of 105 values.
     */
    public static final int activity_horizontal_margin = 0x7f080019;
    public static final int activity_vertical_margin = 0x7f08004b;
    public static final int advertising_side = 0x7f08004c;
    public static final int alert_width = 0x7f08004d;
    public static final int circular_progress_border = 0x7f08004e;
    public static final int common_circle_width = 0x7f08004f;
    public static final int design_appbar_elevation = 0x7f080050;
    public static final int design_fab_border_width = 0x7f080051;
    public static final int design_fab_content_size = 0x7f080052;
    public static final int design_fab_elevation = 0x7f080053;
    public static final int design_fab_size_mini = 0x7f080054;
    public static final int design_fab_size_normal = 0x7f080055;
    public static final int design_fab_translation_z_pressed = 0x7f080056;
    public static final int design_navigation_elevation = 0x7f080057;
    public static final int design_navigation_icon_padding = 0x7f080058;
    public static final int design_navigation_icon_size = 0x7f080059;
    public static final int design_navigation_max_width = 0x7f08005a;
    public static final int design_navigation_padding_bottom = 0x7f08005b;
    public static final int design_navigation_separator_vertical_padding = 0x7f08005c;
    public static final int design_snackbar_elevation = 0x7f08005d;
    public static final int design_snackbar_padding_horizontal = 0x7f08005e;
    public static final int design_snackbar_padding_vertical = 0x7f08005f;
    public static final int design_snackbar_text_size = 0x7f080060;
    public static final int design_tab_max_width = 0x7f080061;
    public static final int disabled_alpha_material_dark = 0x7f080062;
    public static final int disabled_alpha_material_light = 0x7f080063;
    /**
     * The distance_ group holds 0x0064 to 0x0092, 47 consecutive values assigned in name order as
     * text, so distance_100 at 0x0068 comes before distance_12 at 0x0069. The digits in a name
     * have no arithmetic link to its number, and distance_title continues the count at 0x0093.
     */
    public static final int distance_0 = 0x7f080064;
    public static final int distance_0_5 = 0x7f080065;
    public static final int distance_1 = 0x7f080066;
    public static final int distance_10 = 0x7f080067;
    public static final int distance_100 = 0x7f080068;
    public static final int distance_12 = 0x7f080069;
    public static final int distance_120 = 0x7f08006a;
    public static final int distance_14 = 0x7f08006b;
    public static final int distance_15 = 0x7f08006c;
    public static final int distance_150 = 0x7f08006d;
    public static final int distance_16 = 0x7f08006e;
    public static final int distance_170 = 0x7f08006f;
    public static final int distance_18 = 0x7f080070;
    public static final int distance_180 = 0x7f080071;
    public static final int distance_19 = 0x7f080072;
    public static final int distance_2 = 0x7f080073;
    public static final int distance_20 = 0x7f080074;
    public static final int distance_200 = 0x7f080075;
    public static final int distance_220 = 0x7f080076;
    public static final int distance_25 = 0x7f080077;
    public static final int distance_250 = 0x7f080078;
    public static final int distance_270 = 0x7f080079;
    public static final int distance_28 = 0x7f08007a;
    public static final int distance_3 = 0x7f08007b;
    public static final int distance_30 = 0x7f08007c;
    public static final int distance_300 = 0x7f08007d;
    public static final int distance_310 = 0x7f08007e;
    public static final int distance_325 = 0x7f08007f;
    public static final int distance_35 = 0x7f080080;
    public static final int distance_38 = 0x7f080081;
    public static final int distance_4 = 0x7f080082;
    public static final int distance_40 = 0x7f080083;
    public static final int distance_44 = 0x7f080084;
    public static final int distance_45 = 0x7f080085;
    public static final int distance_48 = 0x7f080086;
    public static final int distance_49 = 0x7f080087;
    public static final int distance_5 = 0x7f080088;
    public static final int distance_50 = 0x7f080089;
    public static final int distance_6 = 0x7f08008a;
    public static final int distance_60 = 0x7f08008b;
    public static final int distance_64 = 0x7f08008c;
    public static final int distance_7 = 0x7f08008d;
    public static final int distance_70 = 0x7f08008e;
    public static final int distance_72 = 0x7f08008f;
    public static final int distance_8 = 0x7f080090;
    public static final int distance_80 = 0x7f080091;
    public static final int distance_90 = 0x7f080092;
    public static final int distance_title = 0x7f080093;
    public static final int fab_actions_spacing = 0x7f080094;
    public static final int fab_icon_size = 0x7f080095;
    public static final int fab_labels_margin = 0x7f080096;
    public static final int fab_plus_icon_size = 0x7f080097;
    public static final int fab_plus_icon_stroke = 0x7f080098;
    public static final int fab_shadow_offset = 0x7f080099;
    public static final int fab_shadow_radius = 0x7f08009a;
    public static final int fab_size_mini = 0x7f08009b;
    public static final int fab_size_normal = 0x7f08009c;
    public static final int fab_stroke_width = 0x7f08009d;
    /**
     * The font_size_ group spans 0x009e to 0x00b3, 22 values in the same text order, so
     * font_size_120 at 0x009f precedes font_size_13 at 0x00a0, and the named sizes follow the
     * numbered ones.
     */
    public static final int font_size_12 = 0x7f08009e;
    public static final int font_size_120 = 0x7f08009f;
    public static final int font_size_13 = 0x7f0800a0;
    public static final int font_size_14 = 0x7f0800a1;
    public static final int font_size_15 = 0x7f0800a2;
    public static final int font_size_16 = 0x7f0800a3;
    public static final int font_size_17 = 0x7f0800a4;
    public static final int font_size_18 = 0x7f0800a5;
    public static final int font_size_20 = 0x7f0800a6;
    public static final int font_size_24 = 0x7f0800a7;
    public static final int font_size_30 = 0x7f0800a8;
    public static final int font_size_32 = 0x7f0800a9;
    public static final int font_size_33 = 0x7f0800aa;
    public static final int font_size_35 = 0x7f0800ab;
    public static final int font_size_50 = 0x7f0800ac;
    public static final int font_size_70 = 0x7f0800ad;
    public static final int font_size_80 = 0x7f0800ae;
    public static final int font_size_big = 0x7f0800af;
    public static final int font_size_default = 0x7f0800b0;
    public static final int font_size_least = 0x7f0800b1;
    public static final int font_size_mini = 0x7f0800b2;
    public static final int font_size_small = 0x7f0800b3;
    /**
     * Numbering resumes at 0x00b7, since 0x00b4 to 0x00b6 went to the highlight entries above, and
     * from here it rises by one per line through md_divider_height at 0x00c9.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800b7;
    public static final int md_action_corner_radius = 0x7f0800b8;
    public static final int md_bg_corner_radius = 0x7f0800b9;
    public static final int md_button_frame_vertical_padding = 0x7f0800ba;
    public static final int md_button_height = 0x7f0800bb;
    public static final int md_button_inset_horizontal = 0x7f0800bc;
    public static final int md_button_inset_vertical = 0x7f0800bd;
    public static final int md_button_min_width = 0x7f0800be;
    public static final int md_button_padding_frame_side = 0x7f0800bf;
    public static final int md_button_padding_horizontal = 0x7f0800c0;
    public static final int md_button_padding_horizontal_internalexternal = 0x7f0800c1;
    public static final int md_button_padding_vertical = 0x7f0800c2;
    public static final int md_button_textpadding_horizontal = 0x7f0800c3;
    public static final int md_button_textsize = 0x7f0800c4;
    public static final int md_content_padding_bottom = 0x7f0800c5;
    public static final int md_content_padding_top = 0x7f0800c6;
    public static final int md_content_textsize = 0x7f0800c7;
    public static final int md_dialog_frame_margin = 0x7f0800c8;
    public static final int md_divider_height = 0x7f0800c9;
    /**
     * This line holds 0x00cb and skips 0x00ca, which md_icon_margin holds near the end. The same
     * skip happens before md_notitle_vertical_padding at 0x00d1, where 0x00d0 is missing, and
     * before md_title_textsize at 0x00d6, where 0x00d5 is missing.
     */
    public static final int md_icon_max_size = 0x7f0800cb;
    public static final int md_listitem_control_margin = 0x7f0800cc;
    public static final int md_listitem_height = 0x7f0800cd;
    public static final int md_listitem_margin_left = 0x7f0800ce;
    public static final int md_listitem_textsize = 0x7f0800cf;
    public static final int md_notitle_vertical_padding = 0x7f0800d1;
    public static final int md_simplelist_icon = 0x7f0800d2;
    public static final int md_simplelist_icon_margin = 0x7f0800d3;
    public static final int md_simplelistitem_padding_top = 0x7f0800d4;
    public static final int md_title_textsize = 0x7f0800d6;
    /**
     * The values climb to 0x00dd at update_scroll_width, the largest value in the class, so the
     * lowest number not yet taken is 0x7f0800de.
     */
    public static final int notification_large_icon_height = 0x7f0800d7;
    public static final int notification_large_icon_width = 0x7f0800d8;
    public static final int notification_subtext_size = 0x7f0800d9;
    public static final int portrait_default_side = 0x7f0800da;
    public static final int progress_circle_radius = 0x7f0800db;
    public static final int update_scroll_height = 0x7f0800dc;
    public static final int update_scroll_width = 0x7f0800dd;
    /**
     * These four close the gaps left above: 0x0017, 0x00ca, 0x00d0 and 0x00d5. With them the 222
     * fields fill 0x0000 to 0x00dd exactly, since 0xdd is 221 and adding the zero slot gives 222.
     */
    public static final int title_view_padding_top = 0x7f080017;
    public static final int md_icon_margin = 0x7f0800ca;
    public static final int md_neutral_button_margin = 0x7f0800d0;
    public static final int md_title_frame_margin_bottom = 0x7f0800d5;

    /**
     * The constructor sets nothing, as the class has no instance fields, and any instance sees the
     * same static numbers.
     */
    public R$dimen() {
    }
}
