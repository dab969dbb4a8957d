/*
 * Holds a flat table of named integer view identifiers as static fields of an abstract class, read
 * directly by name with no instance and no methods. Every field is public, static and not final,
 * so any code can reassign one at runtime and each later reader sees the new value. Nothing here
 * guards against that. Because the fields are not final, their values are not constant
 * expressions: Java does not inline them into callers, and they cannot serve as case labels in a
 * switch statement.
 */
package com.bumptech.glide;

/**
 * The class has only static fields, so there is nothing to construct; callers reach each value
 * through the class name, as in ViewIds.title.
 */
public abstract class ViewIds {
  /**
   * This first group is not ordered by value: parentPanel (0x7f0a02e4) comes before
   * decor_content_parent (0x7f0a011a). Callers must therefore look up ids by field name, never by
   * position in the list or by value range.
   */
  public static int parentPanel = 0x7f0a02e4;
  public static int decor_content_parent = 0x7f0a011a;
  public static int default_activity_button = 0x7f0a011b;
  public static int title = 0x7f0a0415;
  public static int custom = 0x7f0a0107;
  public static int text = 0x7f0a03f7;
  public static int titleDividerNoCustom = 0x7f0a0416;
  public static int textSpacerNoTitle = 0x7f0a03fc;
  public static int scrollView = 0x7f0a039b;
  public static int scrollIndicatorDown = 0x7f0a0399;
  public static int scrollIndicatorUp = 0x7f0a039a;
  public static int screen = 0x7f0a0397;
  public static int topPanel = 0x7f0a041b;
  public static int textSpacerNoButtons = 0x7f0a03fb;
  public static int buttonPanel = 0x7f0a00af;
  public static int contentPanel = 0x7f0a00fc;
  public static int customPanel = 0x7f0a0108;
  /**
   * From this field through wrap_content the values rise with each line. The custom-action ids
   * follow the text order of their names, not the numeric order of their suffixes.
   */
  public static int accessibility_action_clickable_span = 0x7f0a0011;
  public static int accessibility_custom_action_0 = 0x7f0a0012;
  public static int accessibility_custom_action_1 = 0x7f0a0013;
  public static int accessibility_custom_action_10 = 0x7f0a0014;
  public static int accessibility_custom_action_11 = 0x7f0a0015;
  public static int accessibility_custom_action_12 = 0x7f0a0016;
  public static int accessibility_custom_action_13 = 0x7f0a0017;
  public static int accessibility_custom_action_14 = 0x7f0a0018;
  public static int accessibility_custom_action_15 = 0x7f0a0019;
  public static int accessibility_custom_action_16 = 0x7f0a001a;
  public static int accessibility_custom_action_17 = 0x7f0a001b;
  public static int accessibility_custom_action_18 = 0x7f0a001c;
  public static int accessibility_custom_action_19 = 0x7f0a001d;
  /**
   * Suffix 2 sits after suffix 19 and gets the next value, 0x7f0a001e after 0x7f0a001d. Adding the
   * numeric suffix to a base id would therefore give the wrong field, so each action id must be
   * read from its own field.
   */
  public static int accessibility_custom_action_2 = 0x7f0a001e;
  public static int accessibility_custom_action_20 = 0x7f0a001f;
  public static int accessibility_custom_action_21 = 0x7f0a0020;
  public static int accessibility_custom_action_22 = 0x7f0a0021;
  public static int accessibility_custom_action_23 = 0x7f0a0022;
  public static int accessibility_custom_action_24 = 0x7f0a0023;
  public static int accessibility_custom_action_25 = 0x7f0a0024;
  public static int accessibility_custom_action_26 = 0x7f0a0025;
  public static int accessibility_custom_action_27 = 0x7f0a0026;
  public static int accessibility_custom_action_28 = 0x7f0a0027;
  public static int accessibility_custom_action_29 = 0x7f0a0028;
  public static int accessibility_custom_action_3 = 0x7f0a0029;
  public static int accessibility_custom_action_30 = 0x7f0a002a;
  public static int accessibility_custom_action_31 = 0x7f0a002b;
  public static int accessibility_custom_action_4 = 0x7f0a002c;
  public static int accessibility_custom_action_5 = 0x7f0a002d;
  public static int accessibility_custom_action_6 = 0x7f0a002e;
  public static int accessibility_custom_action_7 = 0x7f0a002f;
  public static int accessibility_custom_action_8 = 0x7f0a0030;
  public static int accessibility_custom_action_9 = 0x7f0a0031;
  public static int action_bar = 0x7f0a0036;
  public static int action_bar_activity_content = 0x7f0a0037;
  public static int action_bar_container = 0x7f0a0038;
  public static int action_bar_root = 0x7f0a0039;
  public static int action_bar_spinner = 0x7f0a003a;
  public static int action_bar_subtitle = 0x7f0a003b;
  public static int action_bar_title = 0x7f0a003c;
  /**
   * Values have gaps: action_bar_title is 0x7f0a003c and action_container is 0x7f0a003e, with no
   * field holding 0x7f0a003d. Code must not assume that neighbouring fields differ by one.
   */
  public static int action_container = 0x7f0a003e;
  public static int action_context_bar = 0x7f0a003f;
  public static int action_divider = 0x7f0a0040;
  public static int action_image = 0x7f0a0041;
  public static int action_menu_divider = 0x7f0a0042;
  public static int action_menu_presenter = 0x7f0a0043;
  public static int action_mode_bar = 0x7f0a0044;
  public static int action_mode_bar_stub = 0x7f0a0045;
  public static int action_mode_close_button = 0x7f0a0046;
  public static int action_text = 0x7f0a0048;
  public static int actions = 0x7f0a004a;
  public static int activity_chooser_view_content = 0x7f0a004b;
  public static int add = 0x7f0a004c;
  public static int alertTitle = 0x7f0a004f;
  public static int async = 0x7f0a0062;
  public static int blocking = 0x7f0a007d;
  public static int chronometer = 0x7f0a00e0;
  public static int forever = 0x7f0a0183;
  public static int fragment_container_view_tag = 0x7f0a0185;
  public static int glide_custom_view_target_tag = 0x7f0a018e;
  public static int home = 0x7f0a01a4;
  public static int icon = 0x7f0a01aa;
  public static int icon_group = 0x7f0a01ab;
  public static int info = 0x7f0a01c0;
  public static int italic = 0x7f0a01c5;
  /**
   * line1 (0x7f0a021d) and line3 (0x7f0a021e) are adjacent values with no line2 field between
   * them. The digit in a name does not predict its value.
   */
  public static int line1 = 0x7f0a021d;
  public static int line3 = 0x7f0a021e;
  public static int message = 0x7f0a027c;
  public static int multiply = 0x7f0a029f;
  public static int none = 0x7f0a02ba;
  public static int normal = 0x7f0a02bb;
  public static int notification_background = 0x7f0a02bd;
  public static int notification_main_column = 0x7f0a02be;
  public static int notification_main_column_container = 0x7f0a02bf;
  public static int off = 0x7f0a02c0;
  public static int on = 0x7f0a02c7;
  public static int progress_circular = 0x7f0a0309;
  public static int progress_horizontal = 0x7f0a030a;
  public static int radio = 0x7f0a030e;
  public static int right_icon = 0x7f0a0332;
  public static int right_side = 0x7f0a0333;
  public static int search_badge = 0x7f0a03a3;
  public static int search_bar = 0x7f0a03a4;
  public static int search_button = 0x7f0a03a5;
  public static int search_close_btn = 0x7f0a03a6;
  public static int search_edit_frame = 0x7f0a03a7;
  public static int search_go_btn = 0x7f0a03a8;
  public static int search_mag_icon = 0x7f0a03a9;
  public static int search_plate = 0x7f0a03aa;
  public static int search_src_text = 0x7f0a03ab;
  public static int search_voice_btn = 0x7f0a03ac;
  public static int select_dialog_listview = 0x7f0a03ad;
  public static int shortcut = 0x7f0a03b3;
  public static int spacer = 0x7f0a03c9;
  public static int special_effects_controller_view_tag = 0x7f0a03ca;
  public static int split_action_bar = 0x7f0a03cc;
  public static int src_atop = 0x7f0a03d1;
  public static int src_in = 0x7f0a03d2;
  public static int src_over = 0x7f0a03d3;
  public static int submenuarrow = 0x7f0a03de;
  public static int submit_area = 0x7f0a03df;
  public static int tabMode = 0x7f0a03e9;
  /**
   * The tag_ fields from here through tag_window_insets_animation_callback hold 13 consecutive
   * values, 0x7f0a03ea to 0x7f0a03f6. That run is a property of the literals as written, and no
   * code here enforces it.
   */
  public static int tag_accessibility_actions = 0x7f0a03ea;
  public static int tag_accessibility_clickable_spans = 0x7f0a03eb;
  public static int tag_accessibility_heading = 0x7f0a03ec;
  public static int tag_accessibility_pane_title = 0x7f0a03ed;
  public static int tag_on_apply_window_listener = 0x7f0a03ee;
  public static int tag_on_receive_content_listener = 0x7f0a03ef;
  public static int tag_on_receive_content_mime_types = 0x7f0a03f0;
  public static int tag_screen_reader_focusable = 0x7f0a03f1;
  public static int tag_state_description = 0x7f0a03f2;
  public static int tag_transition_group = 0x7f0a03f3;
  public static int tag_unhandled_key_event_manager = 0x7f0a03f4;
  public static int tag_unhandled_key_listeners = 0x7f0a03f5;
  public static int tag_window_insets_animation_callback = 0x7f0a03f6;
  public static int text2 = 0x7f0a03f9;
  public static int time = 0x7f0a0414;
  public static int title_template = 0x7f0a0417;
  public static int unchecked = 0x7f0a0557;
  public static int uniform = 0x7f0a0558;
  public static int up = 0x7f0a055c;
  /**
   * The view_tree owner ids are 0x7f0a0578, 0x7f0a057a and 0x7f0a057b, skipping 0x7f0a0579.
   * Lookups must go through each named field rather than stepping from the first one.
   */
  public static int view_tree_lifecycle_owner = 0x7f0a0578;
  public static int view_tree_saved_state_registry_owner = 0x7f0a057a;
  public static int view_tree_view_model_store_owner = 0x7f0a057b;
  public static int visible_removing_fragment_view_tag = 0x7f0a057f;
  public static int wrap_content = 0x7f0a058a;
  /**
   * A second ascending run starts here below the previous field: checkbox is 0x7f0a00d9, directly
   * after wrap_content at 0x7f0a058a. The table as a whole is therefore unsorted, and a binary
   * search over these values in declaration order would not work.
   */
  public static int checkbox = 0x7f0a00d9;
  public static int checked = 0x7f0a00da;
  public static int content = 0x7f0a00fb;
  public static int dialog_button = 0x7f0a0125;
  public static int edit_query = 0x7f0a0142;
  public static int expand_activities_button = 0x7f0a016c;
  public static int expanded_menu = 0x7f0a016d;
  public static int group_divider = 0x7f0a0193;
  public static int image = 0x7f0a01b1;
  public static int listMode = 0x7f0a0224;
  /**
   * Each field is set from its own literal, independent of the others, so the order of
   * declarations has no effect on any value. An entry added or moved anywhere in the class keeps
   * the value it is written with.
   */
  public static int list_item = 0x7f0a0226;
}
