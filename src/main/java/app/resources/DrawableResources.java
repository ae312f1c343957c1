/*
 * Exposes a fixed set of named int identifiers through public static fields, so other code can
 * refer to each drawable by field name instead of by a raw number. There are no methods: callers
 * just read a field such as DrawableResources.mtrl_ic_error. The values rise strictly in
 * declaration order, which also follows the alphabetical order of the names, so no two fields
 * share a value. Because the fields are not final, they are assigned when the class is first
 * initialized, and any code may reassign them later.
 */
package app.resources;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so no instance is
 * needed to read a value. The first read of any field initializes the class, which assigns all the
 * fields in declaration order.
 */
public final class DrawableResources {
  /**
   * Without final this is not a compile-time constant. Callers read 2131230761 from the field at
   * run time instead of having it inlined, and the field cannot be used as a switch case label. A
   * reassignment is seen by later reads, but with no volatile or synchronization another thread
   * has no guarantee of seeing it promptly.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131230761;

  public static int abc_action_bar_item_background_material = 2131230762;

  public static int abc_btn_borderless_material = 2131230763;

  public static int abc_btn_check_material = 2131230764;

  public static int abc_btn_check_material_anim = 2131230765;

  /**
   * The 000 and 015 variants hold adjacent values, 2131230766 and 2131230767, so within this run
   * neighbouring names differ by exactly one.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131230766;

  public static int abc_btn_check_to_on_mtrl_015 = 2131230767;

  public static int abc_btn_colored_material = 2131230768;

  public static int abc_btn_default_mtrl_shape = 2131230769;

  public static int abc_btn_radio_material = 2131230770;

  public static int abc_btn_radio_material_anim = 2131230771;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131230772;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131230773;

  /**
   * The two switch frames follow the radio frames without a gap: 2131230773 is followed by
   * 2131230774 and then 2131230775.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131230774;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131230775;

  public static int abc_cab_background_internal_bg = 2131230776;

  public static int abc_cab_background_top_material = 2131230777;

  public static int abc_cab_background_top_mtrl_alpha = 2131230778;

  public static int abc_control_background_material = 2131230779;

  public static int abc_dialog_material_background = 2131230780;

  public static int abc_edit_text_material = 2131230781;

  public static int abc_ic_ab_back_material = 2131230782;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131230783;

  public static int abc_ic_clear_material = 2131230784;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131230785;

  public static int abc_ic_go_search_api_material = 2131230786;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230787;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131230788;

  public static int abc_ic_menu_overflow_material = 2131230789;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230790;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131230791;

  public static int abc_ic_menu_share_mtrl_alpha = 2131230792;

  public static int abc_ic_search_api_material = 2131230793;

  public static int abc_ic_voice_search_api_material = 2131230794;

  public static int abc_item_background_holo_dark = 2131230795;

  public static int abc_item_background_holo_light = 2131230796;

  public static int abc_list_divider_material = 2131230797;

  public static int abc_list_divider_mtrl_alpha = 2131230798;

  public static int abc_list_focused_holo = 2131230799;

  public static int abc_list_longpressed_holo = 2131230800;

  public static int abc_list_pressed_holo_dark = 2131230801;

  public static int abc_list_pressed_holo_light = 2131230802;

  public static int abc_list_selector_background_transition_holo_dark = 2131230803;

  public static int abc_list_selector_background_transition_holo_light = 2131230804;

  public static int abc_list_selector_disabled_holo_dark = 2131230805;

  public static int abc_list_selector_disabled_holo_light = 2131230806;

  public static int abc_list_selector_holo_dark = 2131230807;

  public static int abc_list_selector_holo_light = 2131230808;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131230809;

  public static int abc_popup_background_mtrl_mult = 2131230810;

  public static int abc_ratingbar_indicator_material = 2131230811;

  public static int abc_ratingbar_material = 2131230812;

  public static int abc_ratingbar_small_material = 2131230813;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131230814;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230815;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230816;

  public static int abc_scrubber_primary_mtrl_alpha = 2131230817;

  public static int abc_scrubber_track_mtrl_alpha = 2131230818;

  public static int abc_seekbar_thumb_material = 2131230819;

  public static int abc_seekbar_tick_mark_material = 2131230820;

  public static int abc_seekbar_track_material = 2131230821;

  public static int abc_spinner_mtrl_am_alpha = 2131230822;

  public static int abc_spinner_textfield_background_material = 2131230823;

  public static int abc_star_black_48dp = 2131230824;

  public static int abc_star_half_black_48dp = 2131230825;

  public static int abc_switch_thumb_material = 2131230826;

  public static int abc_switch_track_mtrl_alpha = 2131230827;

  public static int abc_tab_indicator_material = 2131230828;

  public static int abc_tab_indicator_mtrl_alpha = 2131230829;

  public static int abc_text_cursor_material = 2131230830;

  public static int abc_text_select_handle_left_mtrl = 2131230831;

  public static int abc_text_select_handle_middle_mtrl = 2131230832;

  public static int abc_text_select_handle_right_mtrl = 2131230833;

  public static int abc_textfield_activated_mtrl_alpha = 2131230834;

  public static int abc_textfield_default_mtrl_alpha = 2131230835;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131230836;

  public static int abc_textfield_search_default_mtrl_alpha = 2131230837;

  public static int abc_textfield_search_material = 2131230838;

  /**
   * This closes the first unbroken run, which goes from 2131230761 to 2131230839. That is
   * 2131230839 minus 2131230761 plus 1, or 79 fields, one per value. Only inside this run does a
   * value minus 2131230761 give the field's position.
   */
  public static int abc_vector_test = 2131230839;

  /**
   * The sequence jumps from 2131230839 to 2131230843, so no field here holds 2131230840 through
   * 2131230842. Code that steps from one value to the next by adding one can land on a value with
   * no matching name.
   */
  public static int avd_hide_password = 2131230843;

  public static int avd_show_password = 2131230844;

  /**
   * 2131230845 is skipped between avd_show_password at 2131230844 and this field, so the gap here
   * is one value.
   */
  public static int btn_checkbox_checked_mtrl = 2131230846;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230847;

  public static int btn_checkbox_unchecked_mtrl = 2131230848;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230849;

  public static int btn_radio_off_mtrl = 2131230850;

  public static int btn_radio_off_to_on_mtrl_animation = 2131230851;

  public static int btn_radio_on_mtrl = 2131230852;

  public static int btn_radio_on_to_off_mtrl_animation = 2131230853;

  /**
   * This field follows btn_radio_on_to_off_mtrl_animation at 2131230853, a gap of 47 values. The
   * five design fields that follow, 2131230900 through 2131230904, are contiguous again.
   */
  public static int design_fab_background = 2131230900;

  public static int design_ic_visibility = 2131230901;

  public static int design_ic_visibility_off = 2131230902;

  public static int design_password_eye = 2131230903;

  public static int design_snackbar_background = 2131230904;

  /**
   * From here the ic fields are spread out: 2131230957, 2131231003, 2131231005, 2131231051, then
   * 2131231060 to 2131231062. This is the sparsest stretch of the table.
   */
  public static int ic_arrow_back_black_24 = 2131230957;

  public static int ic_clear_black_24 = 2131231003;

  public static int ic_clock_black_24dp = 2131231005;

  public static int ic_keyboard_black_24dp = 2131231051;

  public static int ic_m3_chip_check = 2131231060;

  public static int ic_m3_chip_checked_circle = 2131231061;

  public static int ic_m3_chip_close = 2131231062;

  /**
   * 2131231062 is followed by 2131231074, skipping eleven values. The four mtrl chip and check
   * fields that follow run contiguously up to 2131231077.
   */
  public static int ic_mtrl_checked_circle = 2131231074;

  public static int ic_mtrl_chip_checked_black = 2131231075;

  public static int ic_mtrl_chip_checked_circle = 2131231076;

  public static int ic_mtrl_chip_close_circle = 2131231077;

  /**
   * This is a lone value, 43 past 2131231077 and 53 before m3_avd_hide_password at 2131231173.
   */
  public static int ic_search_black_24 = 2131231120;

  /**
   * This starts the second unbroken run, 2131231173 through navigation_empty_icon at 2131231231.
   * That is 59 values for 59 fields, so the m3, material and mtrl fields that follow each take the
   * next integer.
   */
  public static int m3_avd_hide_password = 2131231173;

  public static int m3_avd_show_password = 2131231174;

  public static int m3_bottom_sheet_drag_handle = 2131231175;

  public static int m3_password_eye = 2131231176;

  public static int m3_popupmenu_background_overlay = 2131231177;

  public static int m3_radiobutton_ripple = 2131231178;

  public static int m3_selection_control_ripple = 2131231179;

  public static int m3_tabs_background = 2131231180;

  public static int m3_tabs_line_indicator = 2131231181;

  public static int m3_tabs_rounded_line_indicator = 2131231182;

  public static int m3_tabs_transparent_background = 2131231183;

  public static int material_cursor_drawable = 2131231184;

  public static int material_ic_calendar_black_24dp = 2131231185;

  public static int material_ic_clear_black_24dp = 2131231186;

  public static int material_ic_edit_black_24dp = 2131231187;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131231188;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131231189;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231190;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131231191;

  public static int material_ic_menu_arrow_down_black_24dp = 2131231192;

  public static int material_ic_menu_arrow_up_black_24dp = 2131231193;

  public static int mtrl_bottomsheet_drag_handle = 2131231194;

  /**
   * The checkbox fields take 2131231195 through 2131231204 in name order. A state pair such as
   * checked_unchecked (2131231196) and unchecked_checked (2131231204) is therefore not adjacent.
   */
  public static int mtrl_checkbox_button = 2131231195;

  public static int mtrl_checkbox_button_checked_unchecked = 2131231196;

  public static int mtrl_checkbox_button_icon = 2131231197;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231198;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231199;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231200;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231201;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231202;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231203;

  public static int mtrl_checkbox_button_unchecked_checked = 2131231204;

  public static int mtrl_dialog_background = 2131231205;

  public static int mtrl_dropdown_arrow = 2131231206;

  public static int mtrl_ic_arrow_drop_down = 2131231207;

  public static int mtrl_ic_arrow_drop_up = 2131231208;

  public static int mtrl_ic_cancel = 2131231209;

  public static int mtrl_ic_check_mark = 2131231210;

  public static int mtrl_ic_checkbox_checked = 2131231211;

  public static int mtrl_ic_checkbox_unchecked = 2131231212;

  public static int mtrl_ic_error = 2131231213;

  public static int mtrl_ic_indeterminate = 2131231214;

  public static int mtrl_navigation_bar_item_background = 2131231215;

  public static int mtrl_popupmenu_background = 2131231216;

  public static int mtrl_popupmenu_background_overlay = 2131231217;

  /**
   * The ten switch thumb fields fill 2131231218 through 2131231227 with no gaps. The two track
   * fields then continue at 2131231228 and 2131231229.
   */
  public static int mtrl_switch_thumb = 2131231218;

  public static int mtrl_switch_thumb_checked = 2131231219;

  public static int mtrl_switch_thumb_checked_pressed = 2131231220;

  public static int mtrl_switch_thumb_checked_unchecked = 2131231221;

  public static int mtrl_switch_thumb_pressed = 2131231222;

  public static int mtrl_switch_thumb_pressed_checked = 2131231223;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131231224;

  public static int mtrl_switch_thumb_unchecked = 2131231225;

  public static int mtrl_switch_thumb_unchecked_checked = 2131231226;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131231227;

  public static int mtrl_switch_track = 2131231228;

  public static int mtrl_switch_track_decoration = 2131231229;

  public static int mtrl_tabs_default_indicator = 2131231230;

  public static int navigation_empty_icon = 2131231231;

  /**
   * 2131231232 is skipped after navigation_empty_icon at 2131231231. The notification fields then
   * run from 2131231233 to 2131231240.
   */
  public static int notification_action_background = 2131231233;

  public static int notification_bg = 2131231234;

  public static int notification_bg_low = 2131231235;

  public static int notification_bg_low_normal = 2131231236;

  public static int notification_bg_low_pressed = 2131231237;

  public static int notification_bg_normal = 2131231238;

  public static int notification_bg_normal_pressed = 2131231239;

  public static int notification_icon_background = 2131231240;

  /**
   * 2131231241 is skipped, and the next run covers 2131231242 through 2131231245.
   */
  public static int notification_template_icon_bg = 2131231242;

  public static int notification_template_icon_low_bg = 2131231243;

  public static int notification_tile_bg = 2131231244;

  public static int notify_panel_notification_icon_bg = 2131231245;

  /**
   * This is 2131231257, twelve past notify_panel_notification_icon_bg at 2131231245, so the values
   * in between have no name here.
   */
  public static int test_level_drawable = 2131231257;

  /**
   * 2131231258 is skipped, so the two tooltip values are 2131231259 and 2131231260.
   */
  public static int tooltip_frame_dark = 2131231259;

  /**
   * This is the largest value in the table. Any int above 2131231260 or below 2131230761 matches
   * no field. Because every value is distinct, a search from value to name finds at most one
   * field, and adding a field that reuses a value would make that search ambiguous.
   */
  public static int tooltip_frame_light = 2131231260;
}
