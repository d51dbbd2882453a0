/*
 * Declares a table of named int constants, each fixed at compile time and read only through static
 * field access. Its 411 values are all distinct and together fill every integer from 2131427328
 * through 2131427738 with no gap, though they are not declared in numeric order. The fields fall
 * into runs by name: an unprefixed group, a run from StartLayout to WebView, and long mcLib and
 * mcShare runs, each holding a consecutive slice of the range apart from a few members declared
 * ahead of their place. Every field is static final, so there is no shared mutable state and no
 * call order to respect.
 */
package com.cymefen.autoquery;

/**
 * Holds only static final int fields, so it carries no instance state. The dollar sign is an
 * ordinary identifier character, so other code names this top-level class literally as R$id. Each
 * initializer is a constant expression, so javac copies the value into every class that reads it.
 * A changed number therefore takes effect in those classes only once they are recompiled.
 */
public final class R$id {
    /**
     * InputGroup3 is 2131427340, the slot between InputEdit2 (2131427339) and ContentGroup3Layout
     * (2131427341). It is declared here, well ahead of its numeric neighbours, so declaration
     * order and numeric order differ. A reader looking for the next free value must scan every
     * field rather than trust the last one listed.
     */
    public static final int InputGroup3 = 2131427340;
    /**
     * The unprefixed fields from here to wy_btn_cancel take 2131427722 through 2131427738, the top
     * of the whole range, in shuffled order. For example, banner is 2131427728 while image,
     * declared after it, is 2131427726, and panel_image, declared after that, is 2131427727.
     */
    public static final int banner = 2131427728;
    public static final int image = 2131427726;
    public static final int panel_image = 2131427727;
    public static final int event_title = 2131427730;
    public static final int event_info = 2131427731;
    public static final int panel_event = 2131427729;
    /**
     * down_title, down_progress_bar and down_progress_info are 2131427733 to 2131427735,
     * consecutive by declaration. panel_download, declared after them, is 2131427732, one below
     * the first of the three. Reading the group top to bottom does not give rising numbers.
     */
    public static final int down_title = 2131427733;
    public static final int down_progress_bar = 2131427734;
    public static final int down_progress_info = 2131427735;
    public static final int panel_download = 2131427732;
    /**
     * myweb (2131427725), web (2131427724) and wy_web (2131427736) are separate constants with
     * separate values despite their overlapping names. Writing one name in place of another
     * compiles without complaint and silently yields a different identifier.
     */
    public static final int myweb = 2131427725;
    public static final int prom_textview = 2131427722;
    public static final int prom_edittext = 2131427723;
    public static final int web = 2131427724;
    /**
     * wy_web, wy_btn_download and wy_btn_cancel hold the last three values, 2131427736 to
     * 2131427738. 2131427738 is the largest value in the class, so a new field must use 2131427739
     * or above to avoid colliding with an existing one.
     */
    public static final int wy_web = 2131427736;
    public static final int wy_btn_download = 2131427737;
    public static final int wy_btn_cancel = 2131427738;

    /**
     * StartLayout, 2131427328, is the smallest value in the class. From here to WebView the values
     * rise by one per field up to 2131427359, except that 2131427340 belongs to InputGroup3 above.
     * That leaves 31 fields here covering 32 values.
     */
    public static final int StartLayout = 2131427328;
    public static final int QueryModeLayout = 2131427329;
    public static final int QueryModeLabel = 2131427330;
    public static final int SelectMode = 2131427331;
    public static final int QueryContentLayout = 2131427332;
    /**
     * Label1 (2131427333), Label2 (2131427338), Label3 (2131427342) and Label4 (2131427345) are
     * numbered by their place in the sequence, not by the digit in their names. No value can be
     * computed from a label's digit.
     */
    public static final int Label1 = 2131427333;
    public static final int TableRow01 = 2131427334;
    public static final int SelectProvince = 2131427335;
    public static final int SelectCity = 2131427336;
    public static final int InputEdit1 = 2131427337;
    public static final int Label2 = 2131427338;
    public static final int InputEdit2 = 2131427339;
    /**
     * ContentGroup3Layout resumes the run at 2131427341, after the skipped 2131427340. Once
     * InputGroup3 is counted, the run from StartLayout to WebView has no gap.
     */
    public static final int ContentGroup3Layout = 2131427341;
    public static final int Label3 = 2131427342;
    public static final int InputEdit3 = 2131427343;
    public static final int VCodeImage = 2131427344;
    public static final int Label4 = 2131427345;
    public static final int SelectCarType = 2131427346;
    public static final int TextCorp = 2131427347;
    public static final int ButtonLayout = 2131427348;
    public static final int TableRow03 = 2131427349;
    public static final int ExitButton = 2131427350;
    public static final int QueryButton = 2131427351;
    /**
     * The lower-case names moxun_lin_layout through himarket_button continue the same numbering,
     * 2131427352 to 2131427355, as the camel-case fields around them. Naming style has no effect
     * on the value.
     */
    public static final int moxun_lin_layout = 2131427352;
    public static final int moxun_community = 2131427353;
    public static final int moxun_share = 2131427354;
    public static final int himarket_button = 2131427355;
    public static final int CodeResultScroll = 2131427356;
    public static final int CodeResultLabel = 2131427357;
    public static final int WebQueryLayout = 2131427358;
    /**
     * WebView ends this run at 2131427359, and the next value, 2131427360, is taken by
     * mcLibHeaderMenuBox. The runs therefore share one unbroken sequence, and a field inserted
     * between them needs a value outside the existing range.
     */
    public static final int WebView = 2131427359;

    /**
     * mcLibHeader (2131427624), mcLibFriendsEvents (2131427635), mcLibHallStatus (2131427647) and
     * mcLibMyStatus (2131427649) are declared first but fill four holes further up the mcLib
     * sequence. Without them that sequence would skip each of those numbers. For example,
     * mcLibReturnAppImageView is 2131427623 and mcLibBPAppIcon is 2131427625.
     */
    public static final int mcLibHeader = 2131427624;
    public static final int mcLibFriendsEvents = 2131427635;
    public static final int mcLibHallStatus = 2131427647;
    public static final int mcLibMyStatus = 2131427649;
    /**
     * From mcLibHeaderMenuBox at 2131427360 the values step by exactly one per declared field up
     * to mcLibReturnAppImageView at 2131427623. That is 264 fields for 264 values.
     */
    public static final int mcLibHeaderMenuBox = 2131427360;
    public static final int mcLibUserBundledListView = 2131427361;
    public static final int mcLibFooter = 2131427362;
    public static final int mcLibRefreshContentBtn = 2131427363;
    public static final int mcLibTopBar = 2131427364;
    public static final int mcLibBackBtn = 2131427365;
    public static final int mcLibFriendNameText = 2131427366;
    public static final int mcLibClearChatHistoryBtn = 2131427367;
    public static final int mcLibMsgHistoryListView = 2131427368;
    public static final int mcLibMsgInputBox = 2131427369;
    public static final int mcLibQuickRespBtn = 2131427370;
    public static final int mcLibMsgEditText = 2131427371;
    public static final int mcLibSendMsgBtn = 2131427372;
    public static final int mcLibReceivedMagicGifView = 2131427373;
    public static final int mcLibFriendBox = 2131427374;
    public static final int mcLibFriendImageBox = 2131427375;
    public static final int mcLibFriendImage = 2131427376;
    public static final int mcLibFriendMsgText = 2131427377;
    public static final int mcLibFriendMsgTimeText = 2131427378;
    public static final int mcLibUserBox = 2131427379;
    public static final int mcLibUserImageBox = 2131427380;
    public static final int mcLibUserImage = 2131427381;
    public static final int mcLibUserImageArrow = 2131427382;
    public static final int mcLibUserMsgText = 2131427383;
    public static final int mcLibUserMsgTimeText = 2131427384;
    /**
     * mcLibMsgSendingProgressBar, 2131427385, sits in the step-by-one run. Because every value in
     * the class is distinct and each field is a constant expression, a switch may use any of these
     * fields as case labels without a duplicate-label compile error.
     */
    public static final int mcLibMsgSendingProgressBar = 2131427385;
    public static final int mcLibBundledListView = 2131427386;
    public static final int mcLibChatUpdateIndicator = 2131427387;
    public static final int mcLibUserInfoBox = 2131427388;
    public static final int mcLibUserName = 2131427389;
    public static final int mcLibLastMsgTimeText = 2131427390;
    public static final int mcLibSourceName = 2131427391;
    public static final int mcLibHallStatusTypeListView = 2131427392;
    public static final int mcLibChangeCommunityHallDispTypeBtn = 2131427393;
    public static final int mcLibPublishTopicBtn = 2131427394;
    public static final int mcLibPreviewImageBox = 2131427395;
    public static final int mcLibPreviewImage = 2131427396;
    public static final int mcLibPreviewProgressBar = 2131427397;
    public static final int mcLibAppInfoBox = 2131427398;
    public static final int mcLibAppName = 2131427399;
    public static final int mcLibAppImage = 2131427400;
    public static final int mcLibAppFee = 2131427401;
    public static final int mcLibAppDownloadTimes = 2131427402;
    public static final int mcLibAppVersion = 2131427403;
    public static final int mcLibAppSize = 2131427404;
    public static final int mcLibAppUpdateTime = 2131427405;
    public static final int mcLibAppDeveloper = 2131427406;
    public static final int mcLibAppDesc = 2131427407;
    public static final int mcLibAppDownloadButton = 2131427408;
    public static final int mcLibAppCancelButton = 2131427409;
    public static final int mcLibPlsWaitBox = 2131427410;
    public static final int mcLibProgressBar = 2131427411;
    public static final int mcLibDatePicker = 2131427412;
    public static final int mcLibWordsUpperLimit = 2131427413;
    public static final int mcLibContentDialogText = 2131427414;
    public static final int mcLibDialogHint = 2131427415;
    public static final int mcLibDialogButtonContainer = 2131427416;
    public static final int mcLibDialogNoButton = 2131427417;
    public static final int mcLibDialogYesButton = 2131427418;
    public static final int mcLibPubProgressBar = 2131427419;
    /**
     * mcLibRegLoginBox (2131427420) through mcLibLoginingCommMsg (2131427433) form a block of 14
     * consecutive values. Grouping by name is only a reading aid, since nothing in the class ties
     * one value to its neighbours.
     */
    public static final int mcLibRegLoginBox = 2131427420;
    public static final int mcLibLoginRegTitle = 2131427421;
    public static final int mcLibAppIcon = 2131427422;
    public static final int mcLibLoginRegError = 2131427423;
    public static final int mcLibUserPhotoImageView = 2131427424;
    public static final int mcLibUserNameOrEmailField = 2131427425;
    public static final int mcLibPasswordField = 2131427426;
    public static final int mcLibSavePwdCB = 2131427427;
    public static final int mcLibAutoLoginCB = 2131427428;
    public static final int mcLibLoginButton = 2131427429;
    public static final int mcLibAutoRegButton = 2131427430;
    public static final int mcLibLoginProgressBar = 2131427431;
    public static final int mcLibAutoLoginBox = 2131427432;
    public static final int mcLibLoginingCommMsg = 2131427433;
    public static final int mcLibUserPhotoMenu = 2131427434;
    public static final int mcLibLeftItemContainer = 2131427435;
    public static final int mcLibMaleItem = 2131427436;
    public static final int mcLibRightItemContainer = 2131427437;
    public static final int mcLibFemaleItem = 2131427438;
    public static final int mcLibSepLine = 2131427439;
    public static final int mcLibUserPhotoGridView = 2131427440;
    /**
     * userPhotoGridItemContainer lacks the mcLib prefix yet takes 2131427441 inside the mcLib run.
     * A search by prefix alone misses it.
     */
    public static final int userPhotoGridItemContainer = 2131427441;
    public static final int mcLibUserPhotoImage = 2131427442;
    public static final int mcLibDialogWebView = 2131427443;
    public static final int mcLibRefreshWebViewButton = 2131427444;
    public static final int mcLibCloseButton = 2131427445;
    public static final int mcLibDialogLoadingBox = 2131427446;
    public static final int mcLibDialogProgressBar = 2131427447;
    public static final int mcLibDialogPlsWaitTextView = 2131427448;
    public static final int mcLibDownloadProgressBar = 2131427449;
    public static final int mcLibDownloadSepLine = 2131427450;
    public static final int mcLibCancelDownloadBox = 2131427451;
    public static final int mcLibCancelDownloadBtn = 2131427452;
    public static final int mcLibStopResumeBox = 2131427453;
    public static final int mcLibStopResumeBtn = 2131427454;
    public static final int mcLibAppPercent = 2131427455;
    public static final int mcLibAppDownloadStatus = 2131427456;
    public static final int mcLibEmotionImage = 2131427457;
    public static final int mcLibStepTitle = 2131427458;
    public static final int mcLibUserAccount = 2131427459;
    public static final int mcLibUserNickNameField = 2131427460;
    public static final int mcLibUserEmailField = 2131427461;
    public static final int mcLibGenderSpinner = 2131427462;
    public static final int mcLibNextStep = 2131427463;
    public static final int mcLibPwdDesc = 2131427464;
    public static final int mcLibUserPasswordField = 2131427465;
    public static final int mcLibConfirmPwdField = 2131427466;
    public static final int mcLibFinishBtn = 2131427467;
    public static final int mcLibWebView = 2131427468;
    /**
     * hallStatusType (2131427469) and typeSelect (2131427470) are also unprefixed members of the
     * mcLib numbering, sitting between mcLibWebView and mcLibMagicImage.
     */
    public static final int hallStatusType = 2131427469;
    public static final int typeSelect = 2131427470;
    public static final int mcLibMagicImage = 2131427471;
    public static final int mcLibMagicShortNameText = 2131427472;
    public static final int mcLibPublishBtn = 2131427473;
    public static final int mcLibPubTitle = 2131427474;
    public static final int mcLibContentEditText = 2131427475;
    public static final int mcLibBottomBar = 2131427476;
    public static final int mcLibLocalImageBtn = 2131427477;
    public static final int mcLibCameraBtn = 2131427478;
    public static final int mcLibEmotionBtn = 2131427479;
    public static final int mcLibSyncBtn = 2131427480;
    public static final int mcLibPreviewSmallImage = 2131427481;
    public static final int mcLibDeleteImage = 2131427482;
    public static final int mcLibUploadingProgressBar = 2131427483;
    public static final int mcLibMaskLayer = 2131427484;
    public static final int mcLibConfirmBtn = 2131427485;
    /**
     * leftRotate and rightRotate, 2131427486 and 2131427487, are two more unprefixed fields inside
     * the mcLib run, between mcLibConfirmBtn (2131427485) and mcLibCancelBtn (2131427488).
     */
    public static final int leftRotate = 2131427486;
    public static final int rightRotate = 2131427487;
    public static final int mcLibCancelBtn = 2131427488;
    public static final int mcLibAddQuickMsgEditText = 2131427489;
    public static final int mcLibQuickMsgAddBtn = 2131427490;
    public static final int mcLibMsgTextView = 2131427491;
    public static final int mcLibRemoveQuickMsgBtn = 2131427492;
    public static final int mcLibRefreshBox = 2131427493;
    public static final int mcLibRefreshListBtn = 2131427494;
    public static final int mcLibLastUpdateTime = 2131427495;
    public static final int mcLibUserPhoto = 2131427496;
    public static final int mcLibMicroblogBody = 2131427497;
    public static final int mcLibFloorText = 2131427498;
    public static final int mcLibMainPhotoIndicator = 2131427499;
    public static final int mcLibTopIndicator = 2131427500;
    public static final int mcLibBulletinIndicator = 2131427501;
    public static final int mcLibMainContent = 2131427502;
    public static final int mcLibMainPhotoImage = 2131427503;
    public static final int mcLibMainPhotoProgressBar = 2131427504;
    public static final int mcLibReplyBox = 2131427505;
    public static final int mcLibReferTitle = 2131427506;
    public static final int mcLibReferContent = 2131427507;
    public static final int mcLibReplyPhotoImage = 2131427508;
    public static final int mcLibReplyPhotoProgressBar = 2131427509;
    public static final int mcLibPublishTime = 2131427510;
    public static final int mcLibReplyNum = 2131427511;
    public static final int mcLibActionBtnBox = 2131427512;
    public static final int mcLibReplyContainer = 2131427513;
    public static final int mcLibReplyBtn = 2131427514;
    public static final int mcLibReplyBtnText = 2131427515;
    public static final int mcLibShareStatusContainer = 2131427516;
    public static final int mcLibShareStatusBtn = 2131427517;
    public static final int mcLibShareStatusBtnText = 2131427518;
    public static final int mcLibReplyThreadContainer = 2131427519;
    public static final int mcLibReplyThreadBtn = 2131427520;
    public static final int mcLibReplyThreadBtnText = 2131427521;
    public static final int mcLibReviewSourceContainer = 2131427522;
    public static final int mcLibReviewSourceBtn = 2131427523;
    public static final int mcLibReviewSourceBtnText = 2131427524;
    public static final int mcLibReplyTopicBtn = 2131427525;
    public static final int mcLibReplyHistoryTitle = 2131427526;
    public static final int mcLibRefreshReplyHistoryBtn = 2131427527;
    public static final int mcLibUserInfoBar = 2131427528;
    public static final int mcLibUserNameText = 2131427529;
    public static final int mcLibUserOnlineText = 2131427530;
    public static final int mcLibUserAcountText = 2131427531;
    public static final int mcLibUserHomeDetailScrollView = 2131427532;
    public static final int mcLibUserInfoBody = 2131427533;
    public static final int mcLibUserInfoBodyHead = 2131427534;
    public static final int mcLibGenderText = 2131427535;
    public static final int mcLibCityText = 2131427536;
    public static final int mcLibMoodText = 2131427537;
    public static final int mcLibUserInfoBodyFoot = 2131427538;
    public static final int mcLibUserStatusBody = 2131427539;
    public static final int mcLibFollowContainer = 2131427540;
    public static final int mcLibFollowNum = 2131427541;
    public static final int mcLibFollowText = 2131427542;
    public static final int mcLibStatusContainer = 2131427543;
    public static final int mcLibStatusNum = 2131427544;
    public static final int mcLibStatusText = 2131427545;
    public static final int mcLibFansContainer = 2131427546;
    public static final int mcLibFansNum = 2131427547;
    public static final int mcLibFansText = 2131427548;
    public static final int mcLibEventsContainer = 2131427549;
    public static final int mcLibEventsNum = 2131427550;
    public static final int mcLibEventsText = 2131427551;
    public static final int mcLibChatBtn = 2131427552;
    public static final int mcLibFollowDisfollowBtn = 2131427553;
    public static final int mcLibFollowDisfollowText = 2131427554;
    public static final int mcLibBlockUnblockBtn = 2131427555;
    public static final int mcLibBlockUnblockText = 2131427556;
    public static final int mcLibUserSearchTypeBox = 2131427557;
    public static final int mcLibUserSearchTypeInnerBox = 2131427558;
    public static final int mcLibCurrentCommSearchBtn = 2131427559;
    public static final int mcLibAllCommSearchBtn = 2131427560;
    public static final int mcLibUserInfoLinearContainer = 2131427561;
    public static final int mcLibIsFollowed = 2131427562;
    public static final int mcLibUserGender = 2131427563;
    public static final int mcLibUserAge = 2131427564;
    public static final int mcLibUserCity = 2131427565;
    public static final int mcLibMoodContainer = 2131427566;
    public static final int mcLibUserMoodText = 2131427567;
    public static final int mcLibSourceNameContainer = 2131427568;
    public static final int mcLibFansNumText = 2131427569;
    public static final int mcLibIsOnlineText = 2131427570;
    public static final int mcLibChatContainer = 2131427571;
    public static final int mcLibChatBtnText = 2131427572;
    public static final int mcLibFollowBtn = 2131427573;
    public static final int mcLibFollowBtnText = 2131427574;
    public static final int mcLibVisitUserHomeContainer = 2131427575;
    public static final int mcLibVisitUserHomeBtn = 2131427576;
    public static final int mcLibVisitUserHomeBtnText = 2131427577;
    public static final int mcLibBlockUserContainer = 2131427578;
    public static final int mcLibBlockUserBtn = 2131427579;
    public static final int mcLibBlockUserBtnText = 2131427580;
    /**
     * mcLibBasicSettingScrollView (2131427581) and mcLibBasicSetting (2131427643), declared much
     * later, have unrelated values despite their similar names. Each field must be looked up
     * rather than derived from a neighbour's name.
     */
    public static final int mcLibBasicSettingScrollView = 2131427581;
    public static final int mcLibBasicSettingBox = 2131427582;
    public static final int mcLibUserIdText = 2131427583;
    public static final int mcLibNickNameEditText = 2131427584;
    public static final int mcLibEmailEditText = 2131427585;
    public static final int mcLibBirthdayButton = 2131427586;
    public static final int mcLibCityEditText = 2131427587;
    public static final int mcLibOpenTipSoundCB = 2131427588;
    public static final int mcLibPasswordBox = 2131427589;
    public static final int mcLibNewPwdEditText = 2131427590;
    public static final int mcLibConfirmPwdEditText = 2131427591;
    public static final int mcLibConfirmPhotoBtn = 2131427592;
    public static final int mcLibCancelPhotoBtn = 2131427593;
    public static final int mcLibCommunityImageView = 2131427594;
    public static final int mcLibEventImageView = 2131427595;
    public static final int mcLibFriendsImageView = 2131427596;
    public static final int mcLibMoreMenuImageView = 2131427597;
    public static final int mcLibMsgNotificationBox = 2131427598;
    public static final int mcLibMsgNotificationImageView = 2131427599;
    public static final int mcLibMsgNotificationTextView = 2131427600;
    public static final int mcLibChatSessionImageView = 2131427601;
    public static final int mcLibMoreMenuBox = 2131427602;
    public static final int mcLibGenericActionMenuBox = 2131427603;
    public static final int mcLibPubMoodContainer = 2131427604;
    public static final int mcLibPubMoodImageView = 2131427605;
    public static final int mcLibPubTopicContainer = 2131427606;
    public static final int mcLibPubTopicImageView = 2131427607;
    public static final int mcLibFeedbackContainer = 2131427608;
    public static final int mcLibFeedbackImageView = 2131427609;
    public static final int mcLibShareContainer = 2131427610;
    public static final int mcLibShareImageView = 2131427611;
    public static final int mcLibDownloadManagerContainer = 2131427612;
    public static final int mcLibDownloadManagerImageView = 2131427613;
    public static final int mcLibSyncContainer = 2131427614;
    public static final int mcLibSyncImageView = 2131427615;
    public static final int mcLibBlackListContainer = 2131427616;
    public static final int mcLibBlackListImageView = 2131427617;
    public static final int mcLibChangeAccountContainer = 2131427618;
    public static final int mcLibChangeAccountImageView = 2131427619;
    public static final int mcLibUserSettingContainer = 2131427620;
    public static final int mcLibUserSettingImageView = 2131427621;
    public static final int mcLibReturnAppContainer = 2131427622;
    /**
     * mcLibReturnAppImageView closes the step-by-one stretch at 2131427623. The next field jumps
     * to 2131427625 because 2131427624 went to mcLibHeader at the head of the mcLib block.
     */
    public static final int mcLibReturnAppImageView = 2131427623;
    /**
     * From mcLibBPAppIcon (2131427625) to mcLibPlsWaitTextView (2131427634), ten values follow in
     * order. The run then skips 2131427635, which belongs to mcLibFriendsEvents, declared earlier.
     */
    public static final int mcLibBPAppIcon = 2131427625;
    public static final int mcLibUserNameTextView = 2131427626;
    public static final int mcLibUserMoodTextView = 2131427627;
    public static final int mcLibGifMaskLayer = 2131427628;
    public static final int mcLibMagicGifView = 2131427629;
    public static final int mcLibGifPrgBox = 2131427630;
    public static final int mcLibGifProgressBar = 2131427631;
    public static final int mcLibGifPlsWaitTextView = 2131427632;
    public static final int mcLibLoadingBox = 2131427633;
    public static final int mcLibPlsWaitTextView = 2131427634;
    /**
     * mcLibPublicEvents resumes at 2131427636, and this stretch runs to mcLibSavingPrgBar at
     * 2131427646. 2131427647 is then skipped because mcLibHallStatus already holds it.
     */
    public static final int mcLibPublicEvents = 2131427636;
    public static final int mcLibUserFollows = 2131427637;
    public static final int mcLibUserFans = 2131427638;
    public static final int mcLibRecommendUsers = 2131427639;
    public static final int mcLibSearchBar = 2131427640;
    public static final int mcLibSearchUserEditText = 2131427641;
    public static final int mcLibSearchBtn = 2131427642;
    public static final int mcLibBasicSetting = 2131427643;
    public static final int mcLibPasswordSetting = 2131427644;
    public static final int mcLibSaveBtn = 2131427645;
    public static final int mcLibSavingPrgBar = 2131427646;
    /**
     * mcLibFriendsStatus takes 2131427648, between the two skipped values 2131427647
     * (mcLibHallStatus) and 2131427649 (mcLibMyStatus). Both of its numeric neighbours are
     * declared near the top of the block, not beside it.
     */
    public static final int mcLibFriendsStatus = 2131427648;
    /**
     * mcLibAtMeStatus starts the final unbroken stretch at 2131427650. It runs one value per field
     * through mcShareSiteNameText at 2131427721, 72 fields for 72 values.
     */
    public static final int mcLibAtMeStatus = 2131427650;
    public static final int mcLibQuickRespBox = 2131427651;
    public static final int mcLibQuickRespInnerBox = 2131427652;
    public static final int mcLibQuickRespTabBar = 2131427653;
    public static final int mcLibEmotionTab = 2131427654;
    public static final int mcLibQuickMsgTabBox = 2131427655;
    public static final int mcLibQuickMsgTab = 2131427656;
    public static final int mcLibMagicTabBox = 2131427657;
    public static final int mcLibMagicTab = 2131427658;
    public static final int mcLibGridListBox = 2131427659;
    public static final int mcLibEmotionGridView = 2131427660;
    public static final int mcLibQuickRespListView = 2131427661;
    public static final int mcLibMagicGridView = 2131427662;
    public static final int mcLibQuickRespBackBtn = 2131427663;
    public static final int mcLibSysMsgMaskLayer = 2131427664;
    public static final int mcLibSysMsgBox = 2131427665;
    public static final int mcLibSysMsgTitleText = 2131427666;
    public static final int mcLibSysMsgClsBtn = 2131427667;
    public static final int mcLibSysMsgContentText = 2131427668;
    public static final int mcLibSysMsgFunctionBtn = 2131427669;
    public static final int mcLibSysMsgCountText = 2131427670;
    public static final int mcLibSysMsgPreviousBtn = 2131427671;
    public static final int mcLibSysMsgNextBtn = 2131427672;
    /**
     * mcShareTopBar (2131427673) follows directly after mcLibSysMsgNextBtn (2131427672). The
     * switch from the mcLib prefix to the mcShare prefix does not start a new numbering.
     */
    public static final int mcShareTopBar = 2131427673;
    public static final int mcShareBackBtn = 2131427674;
    public static final int mcShareSelectLanBtn = 2131427675;
    public static final int mcShareRefreshBtn = 2131427676;
    public static final int mcShareSiteListView = 2131427677;
    public static final int mcShareSelectLanContainer = 2131427678;
    public static final int mcShareSelectLanBox = 2131427679;
    /**
     * The ten fields mcShareZhCnBtn through mcSharePtBtn hold 2131427680 to 2131427689, one apiece
     * in declaration order. Any mapping from these fields to other data must list each constant
     * explicitly, since the values are only sequence positions.
     */
    public static final int mcShareZhCnBtn = 2131427680;
    public static final int mcShareZhTwBtn = 2131427681;
    public static final int mcShareEnBtn = 2131427682;
    public static final int mcShareJaJpBtn = 2131427683;
    public static final int mcShareKoBtn = 2131427684;
    public static final int mcShareDeBtn = 2131427685;
    public static final int mcShareEsBtn = 2131427686;
    public static final int mcShareFrBtn = 2131427687;
    public static final int mcShareItBtn = 2131427688;
    public static final int mcSharePtBtn = 2131427689;
    public static final int mcShareSiteImage = 2131427690;
    public static final int mcShareSiteName = 2131427691;
    public static final int mcShareBindUnbindBtn = 2131427692;
    public static final int mcSharePublishBtn = 2131427693;
    public static final int mcSharePubTitle = 2131427694;
    public static final int mcShareContentEditText = 2131427695;
    public static final int mcShareWordsUpperLimit = 2131427696;
    public static final int mcShareBottomBar = 2131427697;
    public static final int mcShareSyncBtn = 2131427698;
    public static final int mcShareRecommendBtn = 2131427699;
    public static final int mcShareImageView = 2131427700;
    public static final int mcShareSendToBox = 2131427701;
    /**
     * mcShareSendByWeb, mcShareSendBySms and mcShareSendByEmail are 2131427702, 2131427703 and
     * 2131427704. Code that tells them apart must compare against these fields, because their
     * place in the sequence is the only relation the class defines.
     */
    public static final int mcShareSendByWeb = 2131427702;
    public static final int mcShareSendBySms = 2131427703;
    public static final int mcShareSendByEmail = 2131427704;
    public static final int mcShareHeaderMenuBox = 2131427705;
    public static final int mcShareWebTitle = 2131427706;
    /**
     * mcShareWebView (2131427707) is distinct from mcLibWebView (2131427468), mcLibDialogWebView
     * (2131427443) and WebView (2131427359). None of these constants can stand in for another.
     */
    public static final int mcShareWebView = 2131427707;
    public static final int mcShareLoadingBox = 2131427708;
    public static final int mcShareProgressBar = 2131427709;
    public static final int mcSharePlsWaitTextView = 2131427710;
    public static final int mcShareSiteSelectorMaskLayer = 2131427711;
    public static final int mcShareToBox = 2131427712;
    public static final int mcShareTitleText = 2131427713;
    public static final int mcShareClsBtn = 2131427714;
    public static final int mcShareSitesGridView = 2131427715;
    public static final int mcShareErrorMsg = 2131427716;
    public static final int mcShareRefreshSyncSiteBtn = 2131427717;
    public static final int mcShareSendShareBtn = 2131427718;
    public static final int mcShareSiteBtn = 2131427719;
    public static final int mcShareSiteSelectedIndicator = 2131427720;
    /**
     * mcShareSiteNameText, 2131427721, is the last field declared but not the largest value. The
     * unprefixed fields at the top run on to 2131427738, so the end of the declarations is not
     * where the range ends.
     */
    public static final int mcShareSiteNameText = 2131427721;
}
