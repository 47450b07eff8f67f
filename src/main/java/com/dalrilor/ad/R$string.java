/*
 * Holds a fixed table of int identifiers, one per named string entry, with no logic and no mutable
 * state. Other code refers to an entry by field name and receives its int; nothing here computes,
 * validates or looks up any text. Because each field is static final with a constant initializer,
 * javac copies the value into every class that reads it, so a changed value takes effect there
 * only after that class is recompiled. The values are written in hexadecimal for the first block
 * and in decimal for the rest, yet they form one ascending sequence under the same high bits.
 */
package com.dalrilor.ad;

/**
 * Being final with a private constructor, the class can be neither subclassed nor instantiated, so
 * it acts purely as a namespace for the static fields below.
 */
public final class R$string {

  /**
   * Android resource IDs follow the layout 0xPPTTEEEE: here the package byte is 0x7f, the type
   * byte is 0x0d and the low 16 bits are the entry index, so this field is entry 2. Every field in
   * the class shares the 0x7f0d prefix, including the decimal ones further down.
   */
  public static final int abc_action_bar_home_description = 0x7f0d0002;
  public static final int abc_action_bar_up_description = 0x7f0d0003;
  public static final int abc_action_menu_overflow_description = 0x7f0d0004;
  /**
   * As compile-time constants these values may also serve as case labels in a switch; that works
   * only while each field keeps a distinct value, which the strictly ascending numbering here
   * ensures.
   */
  public static final int abc_action_mode_done = 0x7f0d0005;
  public static final int abc_activity_chooser_view_see_all = 0x7f0d0006;
  public static final int abc_activitychooserview_choose_application = 0x7f0d0007;
  public static final int abc_capital_off = 0x7f0d0008;
  public static final int abc_capital_on = 0x7f0d0009;
  /**
   * The indexes run in unit steps from 0x0a to 0x15 through this run, so the twelve font-family
   * fields occupy entries 10 through 21.
   */
  public static final int abc_font_family_body_1_material = 0x7f0d000a;
  public static final int abc_font_family_body_2_material = 0x7f0d000b;
  public static final int abc_font_family_button_material = 0x7f0d000c;
  public static final int abc_font_family_caption_material = 0x7f0d000d;
  public static final int abc_font_family_display_1_material = 0x7f0d000e;
  public static final int abc_font_family_display_2_material = 0x7f0d000f;
  public static final int abc_font_family_display_3_material = 0x7f0d0010;
  public static final int abc_font_family_display_4_material = 0x7f0d0011;
  public static final int abc_font_family_headline_material = 0x7f0d0012;
  public static final int abc_font_family_menu_material = 0x7f0d0013;
  public static final int abc_font_family_subhead_material = 0x7f0d0014;
  public static final int abc_font_family_title_material = 0x7f0d0015;
  /**
   * The index jumps here from 0x15 to 0x20, a step of 11, so the IDs are not contiguous; no code
   * should derive one field's value by adding an offset to another's, and each should be
   * referenced by its own name.
   */
  public static final int abc_search_hint = 0x7f0d0020;
  public static final int abc_searchview_description_clear = 0x7f0d0021;
  public static final int abc_searchview_description_query = 0x7f0d0022;
  public static final int abc_searchview_description_search = 0x7f0d0023;
  public static final int abc_searchview_description_submit = 0x7f0d0024;
  public static final int abc_searchview_description_voice = 0x7f0d0025;
  public static final int abc_shareactionprovider_share_with = 0x7f0d0026;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0d0027;
  public static final int abc_toolbar_collapse_description = 0x7f0d0028;
  public static final int action_cant_be_completed = 0x7f0d0029;

  /**
   * From here on the values are written in decimal: 2131558442 minus 0x7f0d0000 (2131558400) is
   * 42, i.e. 0x7f0d002a, which follows 0x7f0d0029 on the line above, so the two notations continue
   * a single sequence.
   */
  public static final int adactivity_missing = 2131558442;
  public static final int adactivity_no_type = 2131558443;
  public static final int adsize_too_big = 2131558444;
  /**
   * allow, at 2131558447, sits three above adsize_too_big at 2131558444, another gap in the
   * numbering.
   */
  public static final int allow = 2131558447;
  public static final int already_expanded = 2131558448;
  public static final int app_name = 2131558450;
  public static final int appid = 2131558451;
  public static final int back = 2131558453;
  /**
   * The dalrilor_ pair is listed before blank_ad rather than in alphabetical order, yet its values
   * 2131558455 and 2131558456 still lie below blank_ad's 2131558457, so the listing order matches
   * numeric order.
   */
  public static final int dalrilor_cancel = 2131558455;
  public static final int dalrilor_confirm = 2131558456;
  public static final int blank_ad = 2131558457;
  public static final int cancel_request = 2131558464;
  public static final int console_message = 2131558467;
  public static final int conversion_pixel = 2131558468;
  public static final int conversion_pixel_delay = 2131558469;
  public static final int conversion_pixel_fail = 2131558470;
  public static final int conversion_pixel_success = 2131558471;
  public static final int create_calendar_event = 2131558472;
  public static final int deny = 2131558476;
  public static final int destroy_int = 2131558477;
  public static final int empty_queue = 2131558480;
  public static final int failed_decode_pb = 2131558481;
  public static final int failed_encode_pb = 2131558482;
  public static final int failed_video_load = 2131558483;
  public static final int fetch_url = 2131558484;
  public static final int fetcher_start_auto = 2131558485;
  public static final int fetcher_start_single = 2131558486;
  public static final int fire_cb_requester_null = 2131558488;
  public static final int fire_cb_result_null = 2131558489;
  /**
   * forward, on the next line, is 10 above this field's 2131558491, so neighbouring names can be
   * far apart in value.
   */
  public static final int first_opensdk_launch = 2131558491;
  public static final int forward = 2131558501;
  public static final int found_n_in_xml = 2131558502;
  public static final int fullscreen_video_hide_error = 2131558504;
  public static final int fullscreen_video_show_error = 2131558505;
  public static final int get_ad_listener = 2131558506;
  public static final int get_ad_sizes = 2131558507;
  public static final int get_allowed_sizes = 2131558508;
  public static final int get_auto_refresh = 2131558509;
  public static final int get_bg = 2131558510;
  public static final int get_gender = 2131558511;
  public static final int get_height = 2131558512;
  public static final int get_max_height = 2131558513;
  public static final int get_max_width = 2131558514;
  public static final int get_opens_native_browser = 2131558515;
  public static final int get_override_max_size = 2131558516;
  public static final int get_period = 2131558517;
  public static final int get_placement_id = 2131558518;
  public static final int get_rewarded_video_ad_listener = 2131558519;
  public static final int get_should_resume = 2131558520;
  public static final int get_width = 2131558521;
  public static final int handler_message_pass = 2131558522;
  public static final int hidden = 2131558523;
  public static final int html5_geo_permission_prompt = 2131558526;
  public static final int html5_geo_permission_prompt_title = 2131558527;
  /**
   * The six http_ fields take consecutive values, 2131558529 through 2131558534.
   */
  public static final int http_bad_status = 2131558529;
  public static final int http_io = 2131558530;
  public static final int http_timeout = 2131558531;
  public static final int http_unknown = 2131558532;
  public static final int http_unreachable = 2131558533;
  public static final int http_url_malformed = 2131558534;
  public static final int ignoring_url = 2131558535;
  public static final int init = 2131558536;
  public static final int instance_exception = 2131558537;
  public static final int instantiating_class = 2131558538;
  public static final int invalid_string_placeholder = 2131558539;
  public static final int invalid_video_url = 2131558540;
  public static final int js_alert = 2131558547;
  /**
   * load_ad_int, at 2131558644, is 97 above js_alert at 2131558547, the widest jump between
   * neighbouring fields in the class.
   */
  public static final int load_ad_int = 2131558644;
  public static final int loading = 2131558645;
  public static final int log_failed = 2131558646;
  public static final int log_request_delayed_by_x_ms = 2131558647;
  public static final int log_success = 2131558648;
  public static final int making_adman = 2131558649;
  public static final int max_size_not_set = 2131558650;
  /**
   * mediated_no_ads, at 2131558691, is 41 above max_size_not_set at 2131558650; the mediation
   * fields from here run in unit steps up to 2131558700.
   */
  public static final int mediated_no_ads = 2131558691;
  public static final int mediated_request = 2131558692;
  public static final int mediated_request_error = 2131558693;
  public static final int mediated_request_exception = 2131558694;
  public static final int mediated_request_null_activity = 2131558695;
  public static final int mediated_view_null = 2131558696;
  public static final int mediation_adding_invalid = 2131558697;
  public static final int mediation_finish = 2131558698;
  public static final int mediation_instantiation_failure = 2131558699;
  public static final int mediation_timeout = 2131558700;
  public static final int moot_restart = 2131558701;
  public static final int native_tag = 2131558702;
  public static final int new_ad_since = 2131558703;
  public static final int new_adview = 2131558704;
  public static final int no_connectivity = 2131558705;
  public static final int no_identification = 2131558706;
  public static final int no_response = 2131558707;
  public static final int no_size_info = 2131558708;
  public static final int no_user_interaction = 2131558709;
  public static final int not_first_opensdk_launch = 2131558710;
  public static final int number_format = 2131558711;
  public static final int open_browser = 2131558712;
  public static final int opening_app_store = 2131558715;
  public static final int opening_inapp = 2131558716;
  public static final int opening_native = 2131558717;
  public static final int opening_native_current = 2131558718;
  public static final int opening_url = 2131558719;
  public static final int opening_url_failed = 2131558720;
  public static final int permissions_internet = 2131558721;
  public static final int permissions_missing_location = 2131558722;
  public static final int permissions_missing_network_state = 2131558723;
  public static final int placement_id = 2131558724;
  public static final int play_vide_no_uri = 2131558725;
  public static final int refresh = 2131558729;
  public static final int request_delayed_by_x_ms = 2131558731;
  public static final int request_parameter_override_attempt = 2131558732;
  public static final int resize = 2131558733;
  public static final int response_blank = 2131558734;
  public static final int response_body = 2131558735;
  public static final int response_error = 2131558736;
  public static final int response_header = 2131558737;
  public static final int response_json_error = 2131558738;
  public static final int response_no_ads = 2131558739;
  public static final int result_cb_bad_response = 2131558740;
  public static final int result_cb_ignored = 2131558741;
  public static final int screen_off_stop = 2131558742;
  public static final int screen_on_start = 2131558743;
  public static final int search_menu_title = 2131558744;
  public static final int sending_log_url = 2131558747;
  /**
   * The set_ fields take nineteen consecutive values, 2131558749 through 2131558767, one per line.
   */
  public static final int set_ad_listener = 2131558749;
  public static final int set_ad_sizes = 2131558750;
  public static final int set_ad_sizes_no_elements = 2131558751;
  public static final int set_ad_sizes_null = 2131558752;
  public static final int set_allowed_sizes = 2131558753;
  public static final int set_auto_refresh = 2131558754;
  public static final int set_bg = 2131558755;
  public static final int set_gender = 2131558756;
  public static final int set_height = 2131558757;
  public static final int set_max_size = 2131558758;
  public static final int set_opens_native_browser = 2131558759;
  public static final int set_orientation_properties = 2131558760;
  public static final int set_override_max_size = 2131558761;
  public static final int set_period = 2131558762;
  public static final int set_placement_id = 2131558763;
  public static final int set_rewarded_video_ad_listener = 2131558764;
  public static final int set_should_resume = 2131558765;
  public static final int set_size = 2131558766;
  public static final int set_width = 2131558767;
  public static final int show_int = 2131558768;
  public static final int show_loading_indicator_xml = 2131558769;
  /**
   * skip_ad, at 2131558781, is 12 above show_loading_indicator_xml at 2131558769.
   */
  public static final int skip_ad = 2131558781;
  public static final int start = 2131558782;
  public static final int status_bar_notification_info_overflow = 2131558783;
  public static final int stop = 2131558784;
  public static final int store_picture_accept = 2131558785;
  public static final int store_picture_decline = 2131558786;
  public static final int store_picture_error = 2131558787;
  public static final int store_picture_message = 2131558788;
  public static final int store_picture_title = 2131558789;
  public static final int too_old = 2131558790;
  public static final int transition_direction = 2131558791;
  public static final int transition_duration = 2131558792;
  public static final int transition_type = 2131558793;
  /**
   * This value is 50 above transition_type's 2131558793, the second-widest jump between
   * neighbours.
   */
  public static final int ua = 2131558843;
  public static final int unhidden = 2131558844;
  public static final int unknown_exception = 2131558845;
  public static final int unknown_internet_exception = 2131558846;
  public static final int unsupported_encoding = 2131558847;
  public static final int unsupported_mraid = 2131558848;
  /**
   * videoview_loading, at 2131558856, is 8 above unsupported_mraid at 2131558848.
   */
  public static final int videoview_loading = 2131558856;
  public static final int webclient_error = 2131558857;
  public static final int webview_loading = 2131558858;
  public static final int webview_received_error = 2131558859;
  public static final int wifi_video_load = 2131558860;
  /**
   * The eleven xml_ fields take consecutive values, 2131558861 through 2131558871, and close the
   * table; 2131558871 minus 2131558400 is 471, i.e. 0x7f0d01d7, the highest index in the class.
   */
  public static final int xml_ad_height = 2131558861;
  public static final int xml_ad_size = 2131558862;
  public static final int xml_ad_width = 2131558863;
  public static final int xml_load_landing_page_in_background = 2131558864;
  public static final int xml_resize_ad_to_fit_container = 2131558865;
  public static final int xml_set_auto_refresh = 2131558866;
  public static final int xml_set_expands_to_full_screen_width = 2131558867;
  public static final int xml_set_opens_native_browser = 2131558868;
  public static final int xml_set_period = 2131558869;
  public static final int xml_set_should_reload = 2131558870;
  public static final int xml_set_test = 2131558871;

  /**
   * Being private, the constructor keeps any code outside the class from creating an instance; the
   * fields are read statically.
   */
  private R$string() {
  }
}
