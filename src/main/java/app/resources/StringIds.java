/*
 * Holds int identifiers for strings as public static final fields of two kinds that behave
 * differently under Java rules. Fields with a literal initializer are compile-time constants that
 * the compiler copies into every class that reads them, so changing one means rebuilding those
 * readers. The thirteen blank finals get their values only from the static block, so readers fetch
 * them at runtime, which first runs this class's initialization. No field reads another, so
 * neither declaration order nor assignment order changes any value.
 */
package app.resources;

/**
 * Application string ids.
 */
public final class StringIds
{
	/**
	 * These are blank finals, so each must be assigned exactly once in the static block below or
	 * compilation fails. They are not constant expressions, so they cannot serve as switch case
	 * labels or annotation values, unlike the literal-initialized fields that follow.
	 */
	public static final int check_network_connection;
	public static final int check_permission;
	public static final int continue_str;
	public static final int empty_list;
	public static final int exit_game;
	public static final int force_update;
	public static final int msg_loading;
	public static final int new_version;
	public static final int quit_game;
	public static final int rate_me;
	public static final int rate_this_app;
	public static final int share_title;
	public static final int suggest_update;

	/**
	 * From here on each field carries its own literal and so is a constant variable. Its number is
	 * inlined at every use site, so editing it here has no effect on already-compiled callers
	 * until they are recompiled.
	 */
	public static final int abc_action_bar_home_description = 2131820544;
	public static final int abc_action_bar_up_description = 2131820545;
	public static final int abc_action_menu_overflow_description = 2131820546;
	public static final int abc_action_mode_done = 2131820547;
	public static final int abc_activity_chooser_view_see_all = 2131820548;
	public static final int abc_activitychooserview_choose_application = 2131820549;
	public static final int abc_capital_off = 2131820550;
	public static final int abc_capital_on = 2131820551;
	public static final int abc_font_family_body_1_material = 2131820552;
	public static final int abc_font_family_body_2_material = 2131820553;
	public static final int abc_font_family_button_material = 2131820554;
	public static final int abc_font_family_caption_material = 2131820555;
	public static final int abc_font_family_display_1_material = 2131820556;
	public static final int abc_font_family_display_2_material = 2131820557;
	public static final int abc_font_family_display_3_material = 2131820558;
	public static final int abc_font_family_display_4_material = 2131820559;
	public static final int abc_font_family_headline_material = 2131820560;
	public static final int abc_font_family_menu_material = 2131820561;
	public static final int abc_font_family_subhead_material = 2131820562;
	public static final int abc_font_family_title_material = 2131820563;
	public static final int abc_menu_alt_shortcut_label = 2131820564;
	public static final int abc_menu_ctrl_shortcut_label = 2131820565;
	public static final int abc_menu_delete_shortcut_label = 2131820566;
	public static final int abc_menu_enter_shortcut_label = 2131820567;
	public static final int abc_menu_function_shortcut_label = 2131820568;
	public static final int abc_menu_meta_shortcut_label = 2131820569;
	public static final int abc_menu_shift_shortcut_label = 2131820570;
	public static final int abc_menu_space_shortcut_label = 2131820571;
	public static final int abc_menu_sym_shortcut_label = 2131820572;
	public static final int abc_prepend_shortcut_label = 2131820573;
	public static final int abc_search_hint = 2131820574;
	public static final int abc_searchview_description_clear = 2131820575;
	public static final int abc_searchview_description_query = 2131820576;
	public static final int abc_searchview_description_search = 2131820577;
	public static final int abc_searchview_description_submit = 2131820578;
	public static final int abc_searchview_description_voice = 2131820579;
	public static final int abc_shareactionprovider_share_with = 2131820580;
	public static final int abc_shareactionprovider_share_with_application = 2131820581;
	public static final int abc_toolbar_collapse_description = 2131820582;
	public static final int app_name = 2131820586;
	public static final int appbar_scrolling_view_behavior = 2131820587;
	public static final int application_url = 2131820588;
	public static final int cancel = 2131820591;
	public static final int cancel_str = 2131820592;
	public static final int character_counter_content_description = 2131820594;
	public static final int character_counter_pattern = 2131820595;
	public static final int common_google_play_services_unknown_issue = 2131820598;
	public static final int define_roundedimageview = 2131820602;
	public static final int dismiss_str = 2131820605;
	public static final int exit = 2131820607;
	public static final int exit_app = 2131820608;
	public static final int exit_message = 2131820610;
	public static final int free = 2131820624;
	public static final int game_store = 2131820626;
	public static final int grant_message = 2131820627;
	public static final int have_fun = 2131820628;
	public static final int library_roundedimageview_author = 2131820639;
	public static final int library_roundedimageview_authorWebsite = 2131820640;
	public static final int library_roundedimageview_isOpenSource = 2131820641;
	public static final int library_roundedimageview_libraryDescription = 2131820642;
	public static final int library_roundedimageview_libraryName = 2131820643;
	public static final int library_roundedimageview_libraryVersion = 2131820644;
	public static final int library_roundedimageview_libraryWebsite = 2131820645;
	public static final int library_roundedimageview_licenseId = 2131820646;
	public static final int library_roundedimageview_repositoryLink = 2131820647;
	public static final int loading_ads = 2131820649;
	public static final int msg_unsuccessful_try_again = 2131820654;
	public static final int not_available = 2131820665;
	public static final int rate_now = 2131820678;
	public static final int recommend_apps = 2131820680;
	public static final int retry = 2131820687;
	/**
	 * s1 through s7 hold consecutive values, 2131820690 up to 2131820696, each one above the last;
	 * nothing in this class relies on that spacing.
	 */
	public static final int s1 = 2131820690;
	public static final int s2 = 2131820691;
	public static final int s3 = 2131820692;
	public static final int s4 = 2131820693;
	public static final int s5 = 2131820694;
	public static final int s6 = 2131820695;
	public static final int s7 = 2131820696;
	public static final int search_menu_title = 2131820699;
	public static final int share = 2131820703;
	public static final int share_facebook = 2131820705;
	public static final int share_google_plus = 2131820706;
	public static final int share_instagram = 2131820707;
	/**
	 * share_done is declared after share_instagram, yet its value 2131820704 lies between share
	 * (2131820703) and share_facebook (2131820705). The value comes only from the literal, never
	 * from where the line sits.
	 */
	public static final int share_done = 2131820704;
	public static final int share_messenger = 2131820709;
	public static final int share_more = 2131820710;
	public static final int share_save = 2131820711;
	public static final int share_twitter = 2131820713;
	public static final int share_via = 2131820714;
	public static final int share_whatsapp = 2131820715;
	public static final int show_ads = 2131820716;
	public static final int start_game = 2131820721;
	public static final int status_bar_notification_info_overflow = 2131820722;
	public static final int update = 2131820730;
	public static final int wait_for_minutes = 2131820733;
	public static final int watch_video = 2131820735;

	/**
	 * Another run of literal constants, not sorted by value: hide_bottom_view_on_scroll_behavior
	 * (2131820629) is declared after path_password_strike_through (2131820672).
	 */
	public static final int bottom_sheet_behavior  = 2131820589;
	public static final int fab_transformation_scrim_behavior  = 2131820612;
	public static final int fab_transformation_sheet_behavior  = 2131820613;
	public static final int password_toggle_content_description  = 2131820668;
	public static final int path_password_eye  = 2131820669;
	public static final int path_password_eye_mask_strike_through  = 2131820670;
	public static final int path_password_eye_mask_visible  = 2131820671;
	public static final int path_password_strike_through  = 2131820672;
	public static final int hide_bottom_view_on_scroll_behavior  = 2131820629;
	public static final int mtrl_chip_close_icon_content_description  = 2131820655;

	/**
	 * ad_attribution is a literal constant as well; its value 2131820583 falls between
	 * abc_toolbar_collapse_description (2131820582) and app_name (2131820586).
	 */
	public static final int ad_attribution = 2131820583;

	/**
	 * Runs once, when the class is first initialized, and is the only place the thirteen blank
	 * finals above get their values. Adding a field to that group without assigning it here, or
	 * assigning one twice, is a compile error.
	 */
	static
	{
		// The assignments follow the alphabetical order of the declarations, and their values rise
		// in the same order, from 2131820596 up to 2131820727. Nothing depends on that order,
		// since no assignment reads another field.
		check_network_connection = 2131820596;
		check_permission = 2131820597;
		continue_str = 2131820600;
		empty_list = 2131820606;
		exit_game = 2131820609;
		force_update = 2131820623;
		msg_loading = 2131820653;
		new_version = 2131820661;
		quit_game = 2131820675;
		rate_me = 2131820677;
		rate_this_app = 2131820679;
		share_title = 2131820712;
		suggest_update = 2131820727;
	}
}
