/*
 * Holds int color resource ids as named constants, so other code can pick a color by name instead
 * of by number. Every value shares the upper half 0x7f06, and the values rise in the same order as
 * the field names sort by character code, with gaps where no field is declared. All but one field
 * are compile-time constants, which javac copies into each class that reads them, so changing a
 * value only takes effect in classes that are recompiled. md_white_1000 is the exception: it is
 * given its value in the static initializer at the end.
 */
package app.res;

/**
 * Color resource ids.
 */
public final class ColorRes {
	/**
	 * The lowest id here, 0x7f060000. Each later field's value is larger than the one before it,
	 * following the sorted order of the names. Because the field is static final and set by a
	 * constant expression, it may be used as a case label in a switch.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;

	public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;

	public static final int abc_btn_colored_borderless_text_material = 0x7f060002;

	public static final int abc_btn_colored_text_material = 0x7f060003;

	public static final int abc_color_highlight_material = 0x7f060004;

	/**
	 * The ids are not contiguous: abc_color_highlight_material is 0x7f060004 and this is
	 * 0x7f060007, so 0x7f060005 and 0x7f060006 belong to no field in this class. Adding 1 to one
	 * id to reach the next color therefore does not give a declared value.
	 */
	public static final int abc_hint_foreground_material_dark = 0x7f060007;

	public static final int abc_hint_foreground_material_light = 0x7f060008;

	public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;

	public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;

	public static final int abc_primary_text_material_dark = 0x7f06000b;

	public static final int abc_primary_text_material_light = 0x7f06000c;

	public static final int abc_search_url_text = 0x7f06000d;

	public static final int abc_search_url_text_normal = 0x7f06000e;

	public static final int abc_search_url_text_pressed = 0x7f06000f;

	public static final int abc_search_url_text_selected = 0x7f060010;

	public static final int abc_secondary_text_material_dark = 0x7f060011;

	public static final int abc_secondary_text_material_light = 0x7f060012;

	public static final int abc_tint_btn_checkable = 0x7f060013;

	public static final int abc_tint_default = 0x7f060014;

	public static final int abc_tint_edittext = 0x7f060015;

	public static final int abc_tint_seek_thumb = 0x7f060016;

	public static final int abc_tint_spinner = 0x7f060017;

	public static final int abc_tint_switch_track = 0x7f060018;

	/**
	 * Another gap: abc_tint_switch_track is 0x7f060018 and this is 0x7f06001a, so 0x7f060019 has
	 * no name here.
	 */
	public static final int accent_material_dark = 0x7f06001a;

	public static final int accent_material_light = 0x7f06001b;

	public static final int androidx_core_ripple_material_light = 0x7f06001c;

	public static final int androidx_core_secondary_text_default_material_light = 0x7f06001d;

	/**
	 * A larger jump, from 0x7f06001d to 0x7f06003c, so 30 values in between are not declared in
	 * this class.
	 */
	public static final int background_floating_material_dark = 0x7f06003c;

	public static final int background_floating_material_light = 0x7f06003d;

	public static final int background_material_dark = 0x7f06003e;

	public static final int background_material_light = 0x7f06003f;

	public static final int bright_foreground_disabled_material_dark = 0x7f060041;

	public static final int bright_foreground_disabled_material_light = 0x7f060042;

	public static final int bright_foreground_inverse_material_dark = 0x7f060043;

	public static final int bright_foreground_inverse_material_light = 0x7f060044;

	public static final int bright_foreground_material_dark = 0x7f060045;

	public static final int bright_foreground_material_light = 0x7f060046;

	public static final int button_material_dark = 0x7f06004b;

	public static final int button_material_light = 0x7f06004c;

	/**
	 * A mixed-case name that still sorts by character code: "de" comes after "bu" and before "di",
	 * so its value 0x7f06005b falls between button_material_light (0x7f06004c) and
	 * dim_foreground_disabled_material_dark (0x7f060082).
	 */
	public static final int defaultTextColor = 0x7f06005b;

	public static final int dim_foreground_disabled_material_dark = 0x7f060082;

	public static final int dim_foreground_disabled_material_light = 0x7f060083;

	public static final int dim_foreground_material_dark = 0x7f060084;

	public static final int dim_foreground_material_light = 0x7f060085;

	/**
	 * errorColor (0x7f060086) sorts before error_color_material_dark (0x7f060087) because, after
	 * the shared "error", 'C' (0x43) has a lower character code than '_' (0x5f).
	 */
	public static final int errorColor = 0x7f060086;

	public static final int error_color_material_dark = 0x7f060087;

	public static final int error_color_material_light = 0x7f060088;

	public static final int foreground_material_dark = 0x7f060089;

	public static final int foreground_material_light = 0x7f06008a;

	public static final int highlighted_text_material_dark = 0x7f06008e;

	public static final int highlighted_text_material_light = 0x7f06008f;

	/**
	 * A single mixed-case name placed by sort order between highlighted_text_material_light
	 * (0x7f06008f) and material_blue_grey_800 (0x7f060093).
	 */
	public static final int infoColor = 0x7f060090;

	public static final int material_blue_grey_800 = 0x7f060093;

	public static final int material_blue_grey_900 = 0x7f060094;

	public static final int material_blue_grey_950 = 0x7f060095;

	public static final int material_deep_teal_200 = 0x7f060096;

	public static final int material_deep_teal_500 = 0x7f060097;

	/**
	 * These material_grey_* ids differ from the md_grey_* ids further down, even where the shade
	 * in the name matches. For example, material_grey_100 is 0x7f060098 and md_grey_100 is
	 * 0x7f060120, so one cannot stand in for the other.
	 */
	public static final int material_grey_100 = 0x7f060098;

	public static final int material_grey_300 = 0x7f060099;

	/**
	 * The names compare as text, not as numbers, so "50" sorts after "300" and before "600". That
	 * is why material_grey_50 has 0x7f06009a, between grey_300 (0x7f060099) and grey_600
	 * (0x7f06009b).
	 */
	public static final int material_grey_50 = 0x7f06009a;

	public static final int material_grey_600 = 0x7f06009b;

	public static final int material_grey_800 = 0x7f06009c;

	public static final int material_grey_850 = 0x7f06009d;

	public static final int material_grey_900 = 0x7f06009e;

	/**
	 * Each md_ hue with accent shades declares 14 ids in a row: nine shades 100–900, shade 50 and
	 * the accents A100, A200, A400 and A700. For amber they run from 0x7f0600b1 to 0x7f0600be,
	 * which is 0xbe − 0xb1 + 1 = 14 values.
	 */
	public static final int md_amber_100 = 0x7f0600b1;

	public static final int md_amber_200 = 0x7f0600b2;

	public static final int md_amber_300 = 0x7f0600b3;

	public static final int md_amber_400 = 0x7f0600b4;

	/**
	 * Shade 50 falls after 400 and before 500 because of text ordering, so its id is 0x7f0600b5
	 * and not the lowest in the amber group.
	 */
	public static final int md_amber_50 = 0x7f0600b5;

	public static final int md_amber_500 = 0x7f0600b6;

	public static final int md_amber_600 = 0x7f0600b7;

	public static final int md_amber_700 = 0x7f0600b8;

	public static final int md_amber_800 = 0x7f0600b9;

	public static final int md_amber_900 = 0x7f0600ba;

	/**
	 * The accent shades come after the numbered shades because 'A' (0x41) sorts after the digits
	 * (0x30–0x39).
	 */
	public static final int md_amber_A100 = 0x7f0600bb;

	public static final int md_amber_A200 = 0x7f0600bc;

	public static final int md_amber_A400 = 0x7f0600bd;

	public static final int md_amber_A700 = 0x7f0600be;

	/**
	 * A single-entry group. It sits between md_amber_A700 (0x7f0600be) and md_blue_100
	 * (0x7f0600c0) in both name order and value.
	 */
	public static final int md_black_1000 = 0x7f0600bf;

	/**
	 * The md_blue group spans 0x7f0600c0 to 0x7f0600cd, again 14 ids with the same shade order as
	 * amber.
	 */
	public static final int md_blue_100 = 0x7f0600c0;

	public static final int md_blue_200 = 0x7f0600c1;

	public static final int md_blue_300 = 0x7f0600c2;

	public static final int md_blue_400 = 0x7f0600c3;

	public static final int md_blue_50 = 0x7f0600c4;

	public static final int md_blue_500 = 0x7f0600c5;

	public static final int md_blue_600 = 0x7f0600c6;

	public static final int md_blue_700 = 0x7f0600c7;

	public static final int md_blue_800 = 0x7f0600c8;

	public static final int md_blue_900 = 0x7f0600c9;

	public static final int md_blue_A100 = 0x7f0600ca;

	public static final int md_blue_A200 = 0x7f0600cb;

	public static final int md_blue_A400 = 0x7f0600cc;

	public static final int md_blue_A700 = 0x7f0600cd;

	/**
	 * md_blue_grey_* follows md_blue_A700 because, after "md_blue_", 'A' (0x41) sorts before 'g'
	 * (0x67). The blue grey group has only ten ids, 0x7f0600ce to 0x7f0600d7, because it declares
	 * no accent shades.
	 */
	public static final int md_blue_grey_100 = 0x7f0600ce;

	public static final int md_blue_grey_200 = 0x7f0600cf;

	public static final int md_blue_grey_300 = 0x7f0600d0;

	public static final int md_blue_grey_400 = 0x7f0600d1;

	public static final int md_blue_grey_50 = 0x7f0600d2;

	public static final int md_blue_grey_500 = 0x7f0600d3;

	public static final int md_blue_grey_600 = 0x7f0600d4;

	public static final int md_blue_grey_700 = 0x7f0600d5;

	public static final int md_blue_grey_800 = 0x7f0600d6;

	public static final int md_blue_grey_900 = 0x7f0600d7;

	/**
	 * md_brown is also a ten-id group without accents, from 0x7f0600d8 to 0x7f0600e1.
	 */
	public static final int md_brown_100 = 0x7f0600d8;

	public static final int md_brown_200 = 0x7f0600d9;

	public static final int md_brown_300 = 0x7f0600da;

	public static final int md_brown_400 = 0x7f0600db;

	public static final int md_brown_50 = 0x7f0600dc;

	public static final int md_brown_500 = 0x7f0600dd;

	public static final int md_brown_600 = 0x7f0600de;

	public static final int md_brown_700 = 0x7f0600df;

	public static final int md_brown_800 = 0x7f0600e0;

	public static final int md_brown_900 = 0x7f0600e1;

	/**
	 * md_brown_900 is 0x7f0600e1 and this is 0x7f0600e4, so 0x7f0600e2 and 0x7f0600e3 have no
	 * field here. Computing md_brown_900 + 1 gives one of these undeclared values.
	 */
	public static final int md_cyan_100 = 0x7f0600e4;

	public static final int md_cyan_200 = 0x7f0600e5;

	public static final int md_cyan_300 = 0x7f0600e6;

	public static final int md_cyan_400 = 0x7f0600e7;

	public static final int md_cyan_50 = 0x7f0600e8;

	public static final int md_cyan_500 = 0x7f0600e9;

	public static final int md_cyan_600 = 0x7f0600ea;

	public static final int md_cyan_700 = 0x7f0600eb;

	public static final int md_cyan_800 = 0x7f0600ec;

	public static final int md_cyan_900 = 0x7f0600ed;

	public static final int md_cyan_A100 = 0x7f0600ee;

	public static final int md_cyan_A200 = 0x7f0600ef;

	public static final int md_cyan_A400 = 0x7f0600f0;

	public static final int md_cyan_A700 = 0x7f0600f1;

	/**
	 * Hues with two-word names keep the underscore, and "deep_orange" sorts after "cyan" and
	 * before "deep_purple". The group runs from 0x7f0600f2 to 0x7f0600ff.
	 */
	public static final int md_deep_orange_100 = 0x7f0600f2;

	public static final int md_deep_orange_200 = 0x7f0600f3;

	public static final int md_deep_orange_300 = 0x7f0600f4;

	public static final int md_deep_orange_400 = 0x7f0600f5;

	public static final int md_deep_orange_50 = 0x7f0600f6;

	public static final int md_deep_orange_500 = 0x7f0600f7;

	public static final int md_deep_orange_600 = 0x7f0600f8;

	public static final int md_deep_orange_700 = 0x7f0600f9;

	public static final int md_deep_orange_800 = 0x7f0600fa;

	public static final int md_deep_orange_900 = 0x7f0600fb;

	public static final int md_deep_orange_A100 = 0x7f0600fc;

	public static final int md_deep_orange_A200 = 0x7f0600fd;

	public static final int md_deep_orange_A400 = 0x7f0600fe;

	public static final int md_deep_orange_A700 = 0x7f0600ff;

	public static final int md_deep_purple_100 = 0x7f060100;

	public static final int md_deep_purple_200 = 0x7f060101;

	public static final int md_deep_purple_300 = 0x7f060102;

	public static final int md_deep_purple_400 = 0x7f060103;

	public static final int md_deep_purple_50 = 0x7f060104;

	public static final int md_deep_purple_500 = 0x7f060105;

	public static final int md_deep_purple_600 = 0x7f060106;

	public static final int md_deep_purple_700 = 0x7f060107;

	public static final int md_deep_purple_800 = 0x7f060108;

	public static final int md_deep_purple_900 = 0x7f060109;

	public static final int md_deep_purple_A100 = 0x7f06010a;

	public static final int md_deep_purple_A200 = 0x7f06010b;

	public static final int md_deep_purple_A400 = 0x7f06010c;

	public static final int md_deep_purple_A700 = 0x7f06010d;

	/**
	 * A gap of four: md_deep_purple_A700 is 0x7f06010d and this is 0x7f060112, so 0x7f06010e to
	 * 0x7f060111 are not named in this class.
	 */
	public static final int md_green_100 = 0x7f060112;

	public static final int md_green_200 = 0x7f060113;

	public static final int md_green_300 = 0x7f060114;

	public static final int md_green_400 = 0x7f060115;

	public static final int md_green_50 = 0x7f060116;

	public static final int md_green_500 = 0x7f060117;

	public static final int md_green_600 = 0x7f060118;

	public static final int md_green_700 = 0x7f060119;

	public static final int md_green_800 = 0x7f06011a;

	public static final int md_green_900 = 0x7f06011b;

	public static final int md_green_A100 = 0x7f06011c;

	public static final int md_green_A200 = 0x7f06011d;

	public static final int md_green_A400 = 0x7f06011e;

	public static final int md_green_A700 = 0x7f06011f;

	/**
	 * Ten ids without accents, 0x7f060120 to 0x7f060129, separate from the material_grey_* fields
	 * above.
	 */
	public static final int md_grey_100 = 0x7f060120;

	public static final int md_grey_200 = 0x7f060121;

	public static final int md_grey_300 = 0x7f060122;

	public static final int md_grey_400 = 0x7f060123;

	public static final int md_grey_50 = 0x7f060124;

	public static final int md_grey_500 = 0x7f060125;

	public static final int md_grey_600 = 0x7f060126;

	public static final int md_grey_700 = 0x7f060127;

	public static final int md_grey_800 = 0x7f060128;

	public static final int md_grey_900 = 0x7f060129;

	public static final int md_indigo_100 = 0x7f06012a;

	public static final int md_indigo_200 = 0x7f06012b;

	public static final int md_indigo_300 = 0x7f06012c;

	public static final int md_indigo_400 = 0x7f06012d;

	public static final int md_indigo_50 = 0x7f06012e;

	public static final int md_indigo_500 = 0x7f06012f;

	public static final int md_indigo_600 = 0x7f060130;

	public static final int md_indigo_700 = 0x7f060131;

	public static final int md_indigo_800 = 0x7f060132;

	public static final int md_indigo_900 = 0x7f060133;

	public static final int md_indigo_A100 = 0x7f060134;

	public static final int md_indigo_A200 = 0x7f060135;

	public static final int md_indigo_A400 = 0x7f060136;

	public static final int md_indigo_A700 = 0x7f060137;

	/**
	 * md_light_blue comes after md_indigo because 'l' sorts after 'i', and before md_light_green
	 * because "light_b" sorts before "light_g". It has 14 ids, 0x7f060138 to 0x7f060145.
	 */
	public static final int md_light_blue_100 = 0x7f060138;

	public static final int md_light_blue_200 = 0x7f060139;

	public static final int md_light_blue_300 = 0x7f06013a;

	public static final int md_light_blue_400 = 0x7f06013b;

	public static final int md_light_blue_50 = 0x7f06013c;

	public static final int md_light_blue_500 = 0x7f06013d;

	public static final int md_light_blue_600 = 0x7f06013e;

	public static final int md_light_blue_700 = 0x7f06013f;

	public static final int md_light_blue_800 = 0x7f060140;

	public static final int md_light_blue_900 = 0x7f060141;

	public static final int md_light_blue_A100 = 0x7f060142;

	public static final int md_light_blue_A200 = 0x7f060143;

	public static final int md_light_blue_A400 = 0x7f060144;

	public static final int md_light_blue_A700 = 0x7f060145;

	public static final int md_light_green_100 = 0x7f060146;

	public static final int md_light_green_200 = 0x7f060147;

	public static final int md_light_green_300 = 0x7f060148;

	public static final int md_light_green_400 = 0x7f060149;

	public static final int md_light_green_50 = 0x7f06014a;

	public static final int md_light_green_500 = 0x7f06014b;

	public static final int md_light_green_600 = 0x7f06014c;

	public static final int md_light_green_700 = 0x7f06014d;

	public static final int md_light_green_800 = 0x7f06014e;

	public static final int md_light_green_900 = 0x7f06014f;

	public static final int md_light_green_A100 = 0x7f060150;

	public static final int md_light_green_A200 = 0x7f060151;

	public static final int md_light_green_A400 = 0x7f060152;

	public static final int md_light_green_A700 = 0x7f060153;

	public static final int md_lime_100 = 0x7f060154;

	public static final int md_lime_200 = 0x7f060155;

	public static final int md_lime_300 = 0x7f060156;

	public static final int md_lime_400 = 0x7f060157;

	public static final int md_lime_50 = 0x7f060158;

	public static final int md_lime_500 = 0x7f060159;

	public static final int md_lime_600 = 0x7f06015a;

	public static final int md_lime_700 = 0x7f06015b;

	public static final int md_lime_800 = 0x7f06015c;

	public static final int md_lime_900 = 0x7f06015d;

	public static final int md_lime_A100 = 0x7f06015e;

	public static final int md_lime_A200 = 0x7f06015f;

	public static final int md_lime_A400 = 0x7f060160;

	public static final int md_lime_A700 = 0x7f060161;

	/**
	 * md_lime_A700 is 0x7f060161 and this is 0x7f060163, so 0x7f060162 is undeclared here.
	 */
	public static final int md_orange_100 = 0x7f060163;

	public static final int md_orange_200 = 0x7f060164;

	public static final int md_orange_300 = 0x7f060165;

	public static final int md_orange_400 = 0x7f060166;

	public static final int md_orange_50 = 0x7f060167;

	public static final int md_orange_500 = 0x7f060168;

	public static final int md_orange_600 = 0x7f060169;

	public static final int md_orange_700 = 0x7f06016a;

	public static final int md_orange_800 = 0x7f06016b;

	public static final int md_orange_900 = 0x7f06016c;

	public static final int md_orange_A100 = 0x7f06016d;

	public static final int md_orange_A200 = 0x7f06016e;

	public static final int md_orange_A400 = 0x7f06016f;

	public static final int md_orange_A700 = 0x7f060170;

	public static final int md_pink_100 = 0x7f060171;

	public static final int md_pink_200 = 0x7f060172;

	public static final int md_pink_300 = 0x7f060173;

	public static final int md_pink_400 = 0x7f060174;

	public static final int md_pink_50 = 0x7f060175;

	public static final int md_pink_500 = 0x7f060176;

	public static final int md_pink_600 = 0x7f060177;

	public static final int md_pink_700 = 0x7f060178;

	public static final int md_pink_800 = 0x7f060179;

	public static final int md_pink_900 = 0x7f06017a;

	public static final int md_pink_A100 = 0x7f06017b;

	public static final int md_pink_A200 = 0x7f06017c;

	public static final int md_pink_A400 = 0x7f06017d;

	public static final int md_pink_A700 = 0x7f06017e;

	public static final int md_purple_100 = 0x7f06017f;

	public static final int md_purple_200 = 0x7f060180;

	public static final int md_purple_300 = 0x7f060181;

	public static final int md_purple_400 = 0x7f060182;

	public static final int md_purple_50 = 0x7f060183;

	public static final int md_purple_500 = 0x7f060184;

	public static final int md_purple_600 = 0x7f060185;

	public static final int md_purple_700 = 0x7f060186;

	public static final int md_purple_800 = 0x7f060187;

	public static final int md_purple_900 = 0x7f060188;

	public static final int md_purple_A100 = 0x7f060189;

	public static final int md_purple_A200 = 0x7f06018a;

	public static final int md_purple_A400 = 0x7f06018b;

	public static final int md_purple_A700 = 0x7f06018c;

	/**
	 * md_red spans 0x7f06018d to 0x7f06019a, another 14-id group in the same shade order.
	 */
	public static final int md_red_100 = 0x7f06018d;

	public static final int md_red_200 = 0x7f06018e;

	public static final int md_red_300 = 0x7f06018f;

	public static final int md_red_400 = 0x7f060190;

	public static final int md_red_50 = 0x7f060191;

	public static final int md_red_500 = 0x7f060192;

	public static final int md_red_600 = 0x7f060193;

	public static final int md_red_700 = 0x7f060194;

	public static final int md_red_800 = 0x7f060195;

	public static final int md_red_900 = 0x7f060196;

	public static final int md_red_A100 = 0x7f060197;

	public static final int md_red_A200 = 0x7f060198;

	public static final int md_red_A400 = 0x7f060199;

	public static final int md_red_A700 = 0x7f06019a;

	/**
	 * md_teal ends at 0x7f0601a8, one below the value that md_white_1000 receives in the static
	 * initializer.
	 */
	public static final int md_teal_100 = 0x7f06019b;

	public static final int md_teal_200 = 0x7f06019c;

	public static final int md_teal_300 = 0x7f06019d;

	public static final int md_teal_400 = 0x7f06019e;

	public static final int md_teal_50 = 0x7f06019f;

	public static final int md_teal_500 = 0x7f0601a0;

	public static final int md_teal_600 = 0x7f0601a1;

	public static final int md_teal_700 = 0x7f0601a2;

	public static final int md_teal_800 = 0x7f0601a3;

	public static final int md_teal_900 = 0x7f0601a4;

	public static final int md_teal_A100 = 0x7f0601a5;

	public static final int md_teal_A200 = 0x7f0601a6;

	public static final int md_teal_A400 = 0x7f0601a7;

	public static final int md_teal_A700 = 0x7f0601a8;

	/**
	 * A blank final: it has no initializer here, so it is not a constant variable. javac does not
	 * copy its value into other classes, each read goes through the field after class
	 * initialization, and it cannot serve as a switch case label, unlike the other fields.
	 */
	public static final int md_white_1000;

	/**
	 * The 14 md_yellow ids, 0x7f0601aa to 0x7f0601b7, continue straight on from md_white_1000's
	 * 0x7f0601a9.
	 */
	public static final int md_yellow_100 = 0x7f0601aa;

	public static final int md_yellow_200 = 0x7f0601ab;

	public static final int md_yellow_300 = 0x7f0601ac;

	public static final int md_yellow_400 = 0x7f0601ad;

	public static final int md_yellow_50 = 0x7f0601ae;

	public static final int md_yellow_500 = 0x7f0601af;

	public static final int md_yellow_600 = 0x7f0601b0;

	public static final int md_yellow_700 = 0x7f0601b1;

	public static final int md_yellow_800 = 0x7f0601b2;

	public static final int md_yellow_900 = 0x7f0601b3;

	public static final int md_yellow_A100 = 0x7f0601b4;

	public static final int md_yellow_A200 = 0x7f0601b5;

	public static final int md_yellow_A400 = 0x7f0601b6;

	public static final int md_yellow_A700 = 0x7f0601b7;

	/**
	 * A jump from md_yellow_A700 (0x7f0601b7) to 0x7f0601ec, so 52 values in between have no field
	 * in this class.
	 */
	public static final int normalColor = 0x7f0601ec;

	public static final int notification_action_color_filter = 0x7f0601ed;

	public static final int notification_icon_bg_color = 0x7f0601ee;

	/**
	 * From here the material-style pairs go back to consecutive values, apart from single gaps
	 * such as 0x7f0601f9 before ripple_material_dark.
	 */
	public static final int primary_dark_material_dark = 0x7f0601f1;

	public static final int primary_dark_material_light = 0x7f0601f2;

	public static final int primary_material_dark = 0x7f0601f3;

	public static final int primary_material_light = 0x7f0601f4;

	public static final int primary_text_default_material_dark = 0x7f0601f5;

	public static final int primary_text_default_material_light = 0x7f0601f6;

	public static final int primary_text_disabled_material_dark = 0x7f0601f7;

	public static final int primary_text_disabled_material_light = 0x7f0601f8;

	/**
	 * ripple_material_dark is 0x7f0601fa, and 0x7f0601f9 between it and
	 * primary_text_disabled_material_light is not declared.
	 */
	public static final int ripple_material_dark = 0x7f0601fa;

	public static final int ripple_material_light = 0x7f0601fb;

	public static final int secondary_text_default_material_dark = 0x7f0601fc;

	public static final int secondary_text_default_material_light = 0x7f0601fd;

	public static final int secondary_text_disabled_material_dark = 0x7f0601fe;

	public static final int secondary_text_disabled_material_light = 0x7f0601ff;

	/**
	 * 0x7f060200 follows secondary_text_disabled_material_light (0x7f0601ff) with no gap, because
	 * "successColor" sorts right after "secondary".
	 */
	public static final int successColor = 0x7f060200;

	public static final int switch_thumb_disabled_material_dark = 0x7f060201;

	public static final int switch_thumb_disabled_material_light = 0x7f060202;

	public static final int switch_thumb_material_dark = 0x7f060203;

	public static final int switch_thumb_material_light = 0x7f060204;

	public static final int switch_thumb_normal_material_dark = 0x7f060205;

	public static final int switch_thumb_normal_material_light = 0x7f060206;

	/**
	 * switch_thumb_normal_material_light ends at 0x7f060206, so 0x7f060207 to 0x7f06020a are
	 * skipped before this id.
	 */
	public static final int tooltip_background_dark = 0x7f06020b;

	public static final int tooltip_background_light = 0x7f06020c;

	/**
	 * The highest id in the class, 0x7f06021e, placed last because 'w' sorts after every other
	 * leading letter used here.
	 */
	public static final int warningColor = 0x7f06021e;

	static {
		// Java requires a static blank final to be assigned exactly once during class
		// initialization, so removing this line or assigning it a second time stops compilation.
		// The value 0x7f0601a9 fits between md_teal_A700 (0x7f0601a8) and md_yellow_100
		// (0x7f0601aa), keeping the rising order.
		md_white_1000 = 0x7f0601a9;
	}

}
