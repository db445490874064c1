/*
 * Holds a fixed table of named int constants, one per color entry, where each value is an
 * identifier and not a color itself. Nothing here computes anything, so the whole contract is that
 * every name keeps its number. All 184 values share the upper half 0x7f0c, and their lower halves
 * run without gap or repeat from 0x0000 to 0x00b7, though the lines do not follow numeric order.
 * Each field is a public static final int set from a literal, so Java treats it as a compile-time
 * constant and copies the number into every class that refers to it when that class is compiled.
 */
package com.quavalia.bulter;

/**
 * The class is final and has only static members, so callers read entries as R$color.name and no
 * subclass can add to the table. Renaming a field breaks every source reference to it, while
 * changing a number leaves already compiled callers holding the old value until they are rebuilt.
 */
public final class R$color {
    /**
     * At run time an entry is just an int, so two names with the same number could not be told
     * apart. This first line holds lower half 0x0003, three slots above the lowest value,
     * 0x7f0c0000.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0c0003;
    public static final int abc_search_url_text_normal = 0x7f0c0004;
    public static final int abc_search_url_text_pressed = 0x7f0c0005;
    public static final int abc_search_url_text_selected = 0x7f0c0006;
    public static final int accent_material_dark = 0x7f0c0007;
    public static final int accent_material_light = 0x7f0c0008;
    public static final int audio_time_blue = 0x7f0c0009;
    public static final int background_black_20 = 0x7f0c000a;
    public static final int background_black_30 = 0x7f0c000b;
    public static final int background_black_50 = 0x7f0c000c;
    public static final int background_black_80 = 0x7f0c000d;
    public static final int background_delete = 0x7f0c000e;
    public static final int background_floating_material_dark = 0x7f0c000f;
    public static final int background_floating_material_light = 0x7f0c0010;
    public static final int background_gray_c7 = 0x7f0c0011;
    public static final int background_green_ring = 0x7f0c0012;
    public static final int background_grey = 0x7f0c0013;
    public static final int background_grey_E5 = 0x7f0c0014;
    public static final int background_grey_e2 = 0x7f0c0015;
    public static final int background_grey_eb = 0x7f0c0016;
    public static final int background_grey_ef = 0x7f0c0017;
    public static final int background_grey_main_menu = 0x7f0c0018;
    public static final int background_grey_user_info = 0x7f0c0019;
    public static final int background_light_grey = 0x7f0c001a;
    public static final int background_list_grey = 0x7f0c001b;
    public static final int background_material_dark = 0x7f0c001c;
    public static final int background_material_light = 0x7f0c001d;
    public static final int background_red_ring = 0x7f0c001e;
    public static final int background_title = 0x7f0c001f;
    public static final int background_view_title = 0x7f0c0020;
    public static final int background_yellow_ring = 0x7f0c0021;
    public static final int bg_black_88 = 0x7f0c0022;
    public static final int bg_blue = 0x7f0c0023;
    public static final int bg_gray_30 = 0x7f0c0024;
    public static final int bg_green = 0x7f0c0025;
    public static final int bg_headchar = 0x7f0c0026;
    public static final int black = 0x7f0c0027;
    public static final int black_02 = 0x7f0c0028;
    public static final int black_50 = 0x7f0c0029;
    public static final int black_transparent = 0x7f0c002a;
    public static final int blue_btn_bg_color = 0x7f0c002b;
    public static final int blue_btn_bg_pressed_color = 0x7f0c002c;
    public static final int bright_foreground_disabled_material_dark = 0x7f0c002d;
    public static final int bright_foreground_disabled_material_light = 0x7f0c002e;
    public static final int bright_foreground_inverse_material_dark = 0x7f0c002f;
    public static final int bright_foreground_inverse_material_light = 0x7f0c0030;
    public static final int bright_foreground_material_dark = 0x7f0c0031;
    public static final int bright_foreground_material_light = 0x7f0c0032;
    public static final int button_material_dark = 0x7f0c0033;
    public static final int button_material_light = 0x7f0c0034;
    public static final int button_text_color = 0x7f0c0035;
    /**
     * The lines from the top down to white follow name order as text, which puts these three
     * lowest numbers, 0x0000 to 0x0002, in the middle of the list. The literal beside each name is
     * its only binding, so sorting or moving lines must carry each number with its own name.
     */
    public static final int default_disabled = 0x7f0c0000;
    public static final int default_normal = 0x7f0c0001;
    public static final int default_pressed = 0x7f0c0002;
    /**
     * Numbering resumes at 0x0036, one past button_text_color at 0x0035, and rises by one per line
     * through white at 0x00aa, so this run of 117 entries has no gap.
     */
    public static final int design_fab_shadow_end_color = 0x7f0c0036;
    public static final int design_fab_shadow_mid_color = 0x7f0c0037;
    public static final int design_fab_shadow_start_color = 0x7f0c0038;
    public static final int design_fab_stroke_end_inner_color = 0x7f0c0039;
    public static final int design_fab_stroke_end_outer_color = 0x7f0c003a;
    public static final int design_fab_stroke_top_inner_color = 0x7f0c003b;
    public static final int design_fab_stroke_top_outer_color = 0x7f0c003c;
    public static final int design_snackbar_background_color = 0x7f0c003d;
    public static final int design_textinput_error_color = 0x7f0c003e;
    public static final int dialog_title_black = 0x7f0c003f;
    public static final int dim_foreground_disabled_material_dark = 0x7f0c0040;
    public static final int dim_foreground_disabled_material_light = 0x7f0c0041;
    public static final int dim_foreground_material_dark = 0x7f0c0042;
    public static final int dim_foreground_material_light = 0x7f0c0043;
    public static final int divide_gray = 0x7f0c0044;
    public static final int error_stroke_color = 0x7f0c0045;
    public static final int float_transparent = 0x7f0c0046;
    /**
     * The font_ group spans 0x0047 to 0x0064, thirty consecutive values. Because these are
     * compile-time constants, they may serve as case labels in a switch, and any two equal values
     * would then fail to compile there, which is one more reason the numbers must stay distinct.
     */
    public static final int font_ash_grey = 0x7f0c0047;
    public static final int font_black = 0x7f0c0048;
    public static final int font_black_1d = 0x7f0c0049;
    public static final int font_black_26 = 0x7f0c004a;
    public static final int font_black_32 = 0x7f0c004b;
    public static final int font_black_33 = 0x7f0c004c;
    public static final int font_black_42 = 0x7f0c004d;
    public static final int font_black_5c = 0x7f0c004e;
    public static final int font_blue = 0x7f0c004f;
    public static final int font_blue_1 = 0x7f0c0050;
    public static final int font_blue_btn = 0x7f0c0051;
    public static final int font_gold = 0x7f0c0052;
    public static final int font_green = 0x7f0c0053;
    public static final int font_grey = 0x7f0c0054;
    public static final int font_grey_44 = 0x7f0c0055;
    public static final int font_grey_72 = 0x7f0c0056;
    public static final int font_grey_77 = 0x7f0c0057;
    public static final int font_grey_9c = 0x7f0c0058;
    public static final int font_grey_E5 = 0x7f0c0059;
    public static final int font_grey_a6 = 0x7f0c005a;
    public static final int font_grey_b4 = 0x7f0c005b;
    public static final int font_grey_f0 = 0x7f0c005c;
    public static final int font_light_blue = 0x7f0c005d;
    public static final int font_orange = 0x7f0c005e;
    public static final int font_purple = 0x7f0c005f;
    public static final int font_red = 0x7f0c0060;
    public static final int font_red_logout = 0x7f0c0061;
    public static final int font_shallow_blue = 0x7f0c0062;
    public static final int font_white = 0x7f0c0063;
    public static final int font_yellow = 0x7f0c0064;
    public static final int foreground_material_dark = 0x7f0c0065;
    public static final int foreground_material_light = 0x7f0c0066;
    public static final int gray_btn_bg_color = 0x7f0c0067;
    public static final int gray_btn_bg_pressed_color = 0x7f0c0068;
    public static final int highlighted_text_material_dark = 0x7f0c0069;
    public static final int highlighted_text_material_light = 0x7f0c006a;
    public static final int hint_foreground_material_dark = 0x7f0c006b;
    public static final int hint_foreground_material_light = 0x7f0c006c;
    public static final int icon_background_circle = 0x7f0c006d;
    public static final int icon_integral_line_background = 0x7f0c006e;
    public static final int light_grey_black = 0x7f0c006f;
    public static final int line_grey = 0x7f0c0070;
    public static final int line_grey_c = 0x7f0c0071;
    public static final int line_grey_cc = 0x7f0c0072;
    public static final int line_white = 0x7f0c0073;
    public static final int login_blue = 0x7f0c0074;
    public static final int material_blue_grey_80 = 0x7f0c0075;
    public static final int material_blue_grey_800 = 0x7f0c0076;
    public static final int material_blue_grey_90 = 0x7f0c0077;
    public static final int material_blue_grey_900 = 0x7f0c0078;
    public static final int material_blue_grey_95 = 0x7f0c0079;
    public static final int material_blue_grey_950 = 0x7f0c007a;
    public static final int material_deep_teal_20 = 0x7f0c007b;
    public static final int material_deep_teal_200 = 0x7f0c007c;
    public static final int material_deep_teal_50 = 0x7f0c007d;
    public static final int material_deep_teal_500 = 0x7f0c007e;
    public static final int material_grey_100 = 0x7f0c007f;
    public static final int material_grey_300 = 0x7f0c0080;
    public static final int material_grey_50 = 0x7f0c0081;
    public static final int material_grey_600 = 0x7f0c0082;
    public static final int material_grey_800 = 0x7f0c0083;
    public static final int material_grey_850 = 0x7f0c0084;
    public static final int material_grey_900 = 0x7f0c0085;
    public static final int md_btn_selected = 0x7f0c0086;
    public static final int md_btn_selected_dark = 0x7f0c0087;
    public static final int md_divider_black = 0x7f0c0088;
    public static final int md_divider_white = 0x7f0c0089;
    public static final int md_edittext_error = 0x7f0c008a;
    public static final int md_material_blue_600 = 0x7f0c008b;
    public static final int md_material_blue_800 = 0x7f0c008c;
    public static final int primary_dark_material_dark = 0x7f0c008d;
    public static final int primary_dark_material_light = 0x7f0c008e;
    public static final int primary_material_dark = 0x7f0c008f;
    public static final int primary_material_light = 0x7f0c0090;
    public static final int primary_text_default_material_dark = 0x7f0c0091;
    public static final int primary_text_default_material_light = 0x7f0c0092;
    public static final int primary_text_disabled_material_dark = 0x7f0c0093;
    public static final int primary_text_disabled_material_light = 0x7f0c0094;
    public static final int province_line_border = 0x7f0c0095;
    public static final int red_btn_bg_color = 0x7f0c0096;
    public static final int red_btn_bg_pressed_color = 0x7f0c0097;
    public static final int ripple_material_dark = 0x7f0c0098;
    public static final int ripple_material_light = 0x7f0c0099;
    public static final int secondary_text_default_material_dark = 0x7f0c009a;
    public static final int secondary_text_default_material_light = 0x7f0c009b;
    public static final int secondary_text_disabled_material_dark = 0x7f0c009c;
    public static final int secondary_text_disabled_material_light = 0x7f0c009d;
    public static final int subscript_red = 0x7f0c009e;
    public static final int success_stroke_color = 0x7f0c009f;
    public static final int sweet_dialog_bg_color = 0x7f0c00a0;
    public static final int switch_thumb_disabled_material_dark = 0x7f0c00a1;
    public static final int switch_thumb_disabled_material_light = 0x7f0c00a2;
    public static final int switch_thumb_normal_material_dark = 0x7f0c00a3;
    public static final int switch_thumb_normal_material_light = 0x7f0c00a4;
    public static final int text_color = 0x7f0c00a5;
    public static final int trans_success_stroke_color = 0x7f0c00a6;
    public static final int transparent = 0x7f0c00a7;
    public static final int txt_index_head_gray = 0x7f0c00a8;
    public static final int warning_stroke_color = 0x7f0c00a9;
    /**
     * White at 0x00aa closes the in-order run, and the thirteen lines below fill 0x00ab to 0x00b7
     * out of sequence.
     */
    public static final int white = 0x7f0c00aa;
    /**
     * These two take the top of the range, 0x00b6 and 0x00b7, ahead of the 0x00ab to 0x00b5
     * entries that follow. They hold the largest value in the class, so the lowest number not yet
     * taken is 0x7f0c00b8.
     */
    public static final int switch_thumb_material_dark = 0x7f0c00b6;
    public static final int switch_thumb_material_light = 0x7f0c00b7;
    /**
     * The eight values from 0x00ad to 0x00b4 follow in order here, and font_white_sign then fills
     * 0x00b5, between this run and the pair above.
     */
    public static final int abc_color_highlight_material = 0x7f0c00ad;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0c00ae;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0c00af;
    public static final int abc_primary_text_material_dark = 0x7f0c00b0;
    public static final int abc_primary_text_material_light = 0x7f0c00b1;
    public static final int abc_search_url_text = 0x7f0c00b2;
    public static final int abc_secondary_text_material_dark = 0x7f0c00b3;
    public static final int abc_secondary_text_material_light = 0x7f0c00b4;
    public static final int font_white_sign = 0x7f0c00b5;
    /**
     * The last two lines hold 0x00ab and 0x00ac, closing the gap between white at 0x00aa and the
     * 0x00ad run. As a check that the table is complete, 0x00b7 is 183, and adding the slot at
     * zero gives 184, which matches the 184 fields.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0c00ab;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0c00ac;

    /**
     * The no-argument constructor sets nothing, since the class has no instance fields, and any
     * instance sees the same static numbers as the class.
     */
    public R$color() {
    }
}
