/*
 * Holds int identifiers for views and related items as public static final fields of two kinds.
 * Most fields from content through viewPage are blank finals that get their values in the static
 * block at the end, so code reading them fetches the value at runtime and thereby triggers this
 * class's initialization. The rest, including ad_unit, mainLayout and media_actions inside that
 * first group, carry literal initializers and are compile-time constants, which the compiler
 * copies into each class that uses them. No field depends on another, so the order of declarations
 * and of the static assignments affects no value.
 */
package app.resources;

/**
 * Application view ids.
 */
public final class ViewIds
{
	/**
	 * content is declared apart from the other blank finals, yet the static block assigns it in
	 * alphabetical position, as 2131361864 between cardViewNative and description. Where a blank
	 * final is declared does not matter, only that the static block assigns it exactly once.
	 */
	public static final int content;

	/**
	 * This is the start of the main blank-final group. Each field here without an initializer
	 * needs exactly one assignment in the static block, and none of them may appear as a switch
	 * case label or annotation value, because they are not constant expressions.
	 */
	public static final int ad_advertiser;
	public static final int ad_choices_container;
	public static final int ad_image;
	public static final int ad_media;
	public static final int ad_price;
	public static final int ad_stars;
	public static final int ad_store;
	/**
	 * ad_unit sits among the blank finals but has an initializer, so it is a compile-time
	 * constant; assigning it again in the static block would be a compile error. Its value
	 * 2131361831 falls between ad_store (2131361830) and avi (2131361839).
	 */
	public static final int ad_unit = 2131361831;
	public static final int avi;
	public static final int background;
	public static final int bottom;
	public static final int cardView;
	public static final int cardViewNative;
	public static final int description;
	public static final int icon;
	public static final int imageClose;
	public static final int imgBorringFace;
	public static final int imgJewelry;
	public static final int imgLigh;
	public static final int imgStar1;
	public static final int imgStar2;
	public static final int imgStar3;
	public static final int imgStar4;
	public static final int imgStar5;
	public static final int imgStar6;
	public static final int imgStar7;
	public static final int imgTop;
	public static final int item;
	public static final int layoutLoading;
	public static final int ll_connection_lost;
	/**
	 * mainLayout and the next field, media_actions, are literal constants mixed into the
	 * blank-final list, like ad_unit. Editing their values means recompiling every class that
	 * reads them, since those classes hold copies of the old numbers.
	 */
	public static final int mainLayout = 2131361958;
	public static final int media_actions = 2131361976;
	public static final int myButtonAction;
	public static final int myButtonActionShare;
	public static final int myButtonBack;
	public static final int myButtonCancel;
	public static final int myButtonClose;
	public static final int myButtonPlay;
	public static final int myButtonStartGame;
	public static final int myButtonUpdate;
	public static final int myFaceBookAdsLayout;
	public static final int myImageViewDefaultBanner;
	public static final int myImageViewFeature;
	public static final int myImageViewIcon;
	public static final int myImageViewLogo;
	public static final int myImageViewPreview;
	public static final int myImageViewbg;
	public static final int myLayoutAudioPreview;
	public static final int myLayoutIcon;
	public static final int myLayoutLoading;
	public static final int myLayoutRecoment;
	public static final int myLayoutRetry;
	public static final int myLoadingWidget;
	public static final int myNativeAdsLayout;
	public static final int myProgressBar;
	public static final int myShareLayoutFacebook;
	public static final int myShareLayoutGoogle;
	public static final int myShareLayoutInstagram;
	public static final int myShareLayoutMessenger;
	public static final int myShareLayoutMore;
	public static final int myShareLayoutSave;
	public static final int myShareLayoutTwitter;
	public static final int myShareLayoutWhatsapp;
	public static final int myTextViewAdsBody;
	public static final int myTextViewAdsTitle;
	public static final int myTextViewAutioTitle;
	public static final int myTextViewCategory;
	public static final int myTextViewDes;
	public static final int myTextViewDone;
	public static final int myTextViewMessage;
	public static final int myTextViewMsg;
	public static final int myTextViewText;
	public static final int myTextViewTime;
	public static final int myTextViewTitle;
	public static final int myViewBg;
	public static final int myWebview;
	public static final int myWebviewBanner;
	public static final int mytextViewLoading;
	public static final int native_ad_media;
	public static final int native_ad_social_context;
	public static final int native_ad_sponsored_label;
	public static final int native_ad_unit;
	public static final int ratingBar;
	public static final int recycleview;
	public static final int root;
	public static final int swipe_container;
	public static final int title;
	public static final int tv_error_message;
	public static final int viewPage;

	/**
	 * These four upper-case fields are plain int literal constants like the lower-case ones, and
	 * nothing here is computed. WIDTH is 2131361803 while HEIGHT is the lower 2131361797, so their
	 * values do not follow the order of declaration.
	 */
	public static final int WIDTH = 2131361803;
	public static final int HEIGHT = 2131361797;
	public static final int NATIVE_BANNER = 2131361799;
	public static final int NATIVE_LARGE = 2131361800;
	
	/**
	 * From here to the end of the declarations every field has a literal initializer, so each can
	 * be used wherever Java needs a constant expression, such as a switch case label.
	 */
	public static final int checkbox = 2131361855;
	public static final int chronometer = 2131361856;
	public static final int right_icon = 2131362119;
	public static final int line3 = 2131361951;

	public static final int giftAnimLayout = 2131361907;
	/**
	 * hicvp is 2131361919, one below home (2131361920), which is declared further down; values
	 * come only from the literals, not from neighbouring lines.
	 */
	public static final int hicvp = 2131361919;


	/**
	 * scrollView (2131362129) sits in value between scrollIndicatorUp (2131362128) and scrollable
	 * (2131362130), though those two are declared far below; where a line is placed never changes
	 * its value.
	 */
	public static final int scrollView = 2131362129;
	public static final int txt_linearlayout = 2131362199;


	/**
	 * This run fits into the blank-final numbers by value only: myButtonShowAds (2131362000) and
	 * myButtonWathVideo (2131362004) fall around myButtonStartGame (2131362002) and myButtonUpdate
	 * (2131362003), which the static block assigns.
	 */
	public static final int cardViewShowAds = 2131361849;
	public static final int myTextViewShowAdsTv = 2131362066;
	public static final int myButtonShowAds = 2131362000;
	public static final int myTextViewAds = 2131362047;
	public static final int myTextViewRewardVideoTv = 2131362064;
	public static final int myButtonWathVideo = 2131362004;
	public static final int cardViewVideo = 2131361850;
	public static final int myTextViewRecomentTitle = 2131362063;
	/**
	 * action_container (2131361812) fits between action_bar_title (2131361811) and
	 * action_context_bar (2131361813), which are declared elsewhere in this class; splitting the
	 * declarations changes no value.
	 */
	public static final int action_container = 2131361812;
	public static final int text = 2131362175;
	public static final int notification_main_column_container = 2131362098;
	public static final int custom = 2131361868;
	public static final int navigation_header_container = 2131362092;
	public static final int design_menu_item_text = 2131361876;
	public static final int design_menu_item_action_area_stub = 2131361875;
	public static final int design_menu_item_action_area = 2131361874;
	public static final int edit_query = 2131361892;
	public static final int action_bar_container = 2131361807;
	public static final int reloadAds = 2131362116;
	public static final int action_menu_presenter = 2131361817;
	public static final int group_divider = 2131361913;
	public static final int action_mode_close_button = 2131361820;
	public static final int action_bar_root = 2131361808;
	public static final int action_bar_spinner = 2131361809;
	public static final int action_bar_subtitle = 2131361810;
	public static final int action_bar_title = 2131361811;
	public static final int parent_matrix = 2131362105;
	public static final int txt1 = 2131362198;
	public static final int listMode = 2131361952;
	/**
	 * The four give_us_a_review_landmine fields hold 2131361908 to 2131361911, but the button,
	 * declared third, has the lowest value, 2131361908, so their values do not follow the
	 * declaration order.
	 */
	public static final int give_us_a_review_landmine_main_layout = 2131361909;
	public static final int give_us_a_review_landmine_text_1 = 2131361910;
	public static final int give_us_a_review_landmine_button = 2131361908;
	public static final int give_us_a_review_landmine_text_2 = 2131361911;

	/**
	 * A long run of literal constants, from action0 at 2131361804 to wrap_content at 2131362211.
	 * Being constants, any of them can change only by editing its literal and rebuilding the
	 * classes that use it.
	 */
	public static final int action0 = 2131361804;
	public static final int action_bar = 2131361805;
	public static final int action_bar_activity_content = 2131361806;
	public static final int action_context_bar = 2131361813;
	public static final int action_divider = 2131361814;
	public static final int action_image = 2131361815;
	public static final int action_menu_divider = 2131361816;
	public static final int action_mode_bar = 2131361818;
	public static final int action_mode_bar_stub = 2131361819;
	public static final int action_text = 2131361821;
	public static final int actions = 2131361822;
	public static final int activity_chooser_view_content = 2131361823;
	public static final int add = 2131361832;
	public static final int alertTitle = 2131361833;
	public static final int async = 2131361837;
	public static final int auto = 2131361838;
	public static final int blocking = 2131361843;
	public static final int buttonPanel = 2131361845;
	public static final int cancel_action = 2131361846;
	public static final int center = 2131361851;
	public static final int clamp = 2131361859;
	public static final int container = 2131361863;
	public static final int contentPanel = 2131361865;
	public static final int coordinator = 2131361866;
	public static final int customPanel = 2131361869;
	public static final int decor_content_parent = 2131361870;
	public static final int default_activity_button = 2131361871;
	public static final int design_bottom_sheet = 2131361873;
	public static final int design_navigation_view = 2131361877;
	public static final int end = 2131361893;
	public static final int end_padder = 2131361894;
	public static final int expand_activities_button = 2131361898;
	public static final int expanded_menu = 2131361899;
	public static final int fill = 2131361900;
	public static final int filled = 2131361903;
	public static final int fixed = 2131361904;
	public static final int forever = 2131361905;
	public static final int ghost_view = 2131361906;
	public static final int gone = 2131361912;
	public static final int home = 2131361920;
	public static final int icon_group = 2131361924;
	public static final int image = 2131361926;
	public static final int info = 2131361941;
	public static final int invisible = 2131361942;
	public static final int italic = 2131361943;
	public static final int item_touch_helper_previous_elevation = 2131361945;
	public static final int labeled = 2131361946;
	public static final int largeLabel = 2131361947;
	public static final int left = 2131361949;
	public static final int line1 = 2131361950;
	public static final int list_item = 2131361953;
	public static final int masked = 2131361959;
	public static final int message = 2131361981;
	public static final int mini = 2131361983;
	public static final int mirror = 2131361984;
	public static final int mtrl_child_content_container = 2131361985;
	public static final int mtrl_internal_children_alpha_tag = 2131361986;
	public static final int multiply = 2131361987;
	public static final int none = 2131362094;
	public static final int normal = 2131362095;
	public static final int notification_background = 2131362096;
	public static final int notification_main_column = 2131362097;
	public static final int outline = 2131362100;
	public static final int packed = 2131362101;
	public static final int parallax = 2131362102;
	public static final int parent = 2131362103;
	public static final int parentPanel = 2131362104;
	public static final int percent = 2131362106;
	public static final int pin = 2131362107;
	public static final int progress = 2131362108;
	public static final int progress_circular = 2131362109;
	public static final int progress_horizontal = 2131362110;
	public static final int radio = 2131362112;
	public static final int repeat = 2131362117;
	public static final int right = 2131362118;
	public static final int right_side = 2131362120;
	public static final int save_image_matrix = 2131362122;
	public static final int save_non_transition_alpha = 2131362123;
	public static final int save_scale_type = 2131362124;
	public static final int screen = 2131362125;
	public static final int scrollIndicatorDown = 2131362127;
	public static final int scrollIndicatorUp = 2131362128;
	public static final int scrollable = 2131362130;
	public static final int search_badge = 2131362134;
	public static final int search_bar = 2131362135;
	public static final int search_button = 2131362136;
	public static final int search_close_btn = 2131362137;
	public static final int search_edit_frame = 2131362138;
	public static final int search_go_btn = 2131362139;
	public static final int search_mag_icon = 2131362140;
	public static final int search_plate = 2131362141;
	public static final int search_src_text = 2131362142;
	public static final int search_voice_btn = 2131362143;
	public static final int secondaryProgress = 2131362144;
	public static final int select_dialog_listview = 2131362145;
	public static final int selected = 2131362146;
	public static final int shortcut = 2131362147;
	public static final int smallLabel = 2131362151;
	public static final int snackbar_action = 2131362152;
	public static final int snackbar_text = 2131362153;
	public static final int spacer = 2131362156;
	public static final int split_action_bar = 2131362157;
	public static final int spread = 2131362158;
	public static final int spread_inside = 2131362159;
	public static final int src_atop = 2131362161;
	public static final int src_in = 2131362162;
	public static final int src_over = 2131362163;
	public static final int start = 2131362165;
	public static final int status_bar_latest_event_content = 2131362166;
	public static final int stretch = 2131362167;
	public static final int submenuarrow = 2131362168;
	public static final int submit_area = 2131362169;
	public static final int tabMode = 2131362171;
	public static final int tag_transition_group = 2131362172;
	public static final int tag_unhandled_key_event_manager = 2131362173;
	public static final int tag_unhandled_key_listeners = 2131362174;
	public static final int text2 = 2131362176;
	public static final int textSpacerNoButtons = 2131362177;
	public static final int textSpacerNoTitle = 2131362178;
	public static final int text_input_password_toggle = 2131362180;
	public static final int textinput_counter = 2131362181;
	public static final int textinput_error = 2131362182;
	public static final int textinput_helper_text = 2131362183;
	public static final int time = 2131362184;
	public static final int titleDividerNoCustom = 2131362186;
	public static final int title_template = 2131362187;
	public static final int top = 2131362189;
	public static final int topPanel = 2131362190;
	public static final int touch_outside = 2131362191;
	public static final int transition_current_scene = 2131362192;
	public static final int transition_layout_save = 2131362193;
	public static final int transition_position = 2131362194;
	public static final int transition_scene_layoutid_cache = 2131362195;
	public static final int transition_transform = 2131362196;
	public static final int uniform = 2131362200;
	public static final int unlabeled = 2131362201;
	public static final int up = 2131362202;
	public static final int view_offset_helper = 2131362206;
	public static final int visible = 2131362207;
	public static final int wrap = 2131362210;
	public static final int wrap_content = 2131362211;

	/**
	 * Runs once, on the first initialization of ViewIds, and is the only source of values for the
	 * blank finals declared above. Each of those fields must be assigned here exactly once, and
	 * the literal constants must not be assigned here, or the class fails to compile.
	 */
	static
	{
		// The assignments follow the alphabetical order of the names, and the values rise with
		// them, from 2131361824 for ad_advertiser to 2131362204 for viewPage. No assignment reads
		// another field, so reordering these lines changes nothing.
		ad_advertiser = 2131361824;
		ad_choices_container = 2131361825;
		ad_image = 2131361826;
		ad_media = 2131361827;
		ad_price = 2131361828;
		ad_stars = 2131361829;
		ad_store = 2131361830;
		avi = 2131361839;
		background = 2131361840;
		bottom = 2131361844;
		cardView = 2131361847;
		cardViewNative = 2131361848;
		content = 2131361864;
		description = 2131361872;
		icon = 2131361923;
		imageClose = 2131361927;
		imgBorringFace = 2131361928;
		imgJewelry = 2131361929;
		imgLigh = 2131361930;
		// imgStar1 to imgStar7 get consecutive values, 2131361931 through 2131361937. That spacing
		// comes only from these literals, and nothing in this class relies on it.
		imgStar1 = 2131361931;
		imgStar2 = 2131361932;
		imgStar3 = 2131361933;
		imgStar4 = 2131361934;
		imgStar5 = 2131361935;
		imgStar6 = 2131361936;
		imgStar7 = 2131361937;
		imgTop = 2131361938;
		item = 2131361944;
		layoutLoading = 2131361948;
		ll_connection_lost = 2131361954;
		myButtonAction = 2131361989;
		myButtonActionShare = 2131361990;
		myButtonBack = 2131361992;
		myButtonCancel = 2131361993;
		myButtonClose = 2131361994;
		myButtonPlay = 2131361996;
		myButtonStartGame = 2131362002;
		myButtonUpdate = 2131362003;
		myFaceBookAdsLayout = 2131362006;
		myImageViewDefaultBanner = 2131362013;
		myImageViewFeature = 2131362014;
		myImageViewIcon = 2131362015;
		myImageViewLogo = 2131362016;
		myImageViewPreview = 2131362017;
		myImageViewbg = 2131362019;
		myLayoutAudioPreview = 2131362020;
		myLayoutIcon = 2131362022;
		myLayoutLoading = 2131362024;
		myLayoutRecoment = 2131362028;
		myLayoutRetry = 2131362029;
		myLoadingWidget = 2131362034;
		myNativeAdsLayout = 2131362035;
		myProgressBar = 2131362036;
		myShareLayoutFacebook = 2131362039;
		myShareLayoutGoogle = 2131362040;
		myShareLayoutInstagram = 2131362041;
		myShareLayoutMessenger = 2131362042;
		myShareLayoutMore = 2131362043;
		myShareLayoutSave = 2131362044;
		myShareLayoutTwitter = 2131362045;
		myShareLayoutWhatsapp = 2131362046;
		myTextViewAdsBody = 2131362048;
		myTextViewAdsTitle = 2131362049;
		myTextViewAutioTitle = 2131362050;
		myTextViewCategory = 2131362052;
		myTextViewDes = 2131362053;
		myTextViewDone = 2131362054;
		myTextViewMessage = 2131362060;
		myTextViewMsg = 2131362061;
		myTextViewText = 2131362067;
		myTextViewTime = 2131362068;
		myTextViewTitle = 2131362069;
		myViewBg = 2131362071;
		myWebview = 2131362072;
		myWebviewBanner = 2131362073;
		mytextViewLoading = 2131362075;
		// native_ad_media, native_ad_social_context, native_ad_sponsored_label and native_ad_unit
		// get four consecutive values, 2131362077 to 2131362080.
		native_ad_media = 2131362077;
		native_ad_social_context = 2131362078;
		native_ad_sponsored_label = 2131362079;
		native_ad_unit = 2131362080;
		ratingBar = 2131362113;
		recycleview = 2131362115;
		root = 2131362121;
		swipe_container = 2131362170;
		title = 2131362185;
		tv_error_message = 2131362197;
		// This is the last assignment of the block. Once it runs, initialization of the class
		// completes, and every blank final holds its value for all readers.
		viewPage = 2131362204;
	}
}
