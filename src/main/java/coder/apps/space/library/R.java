package coder.apps.space.library;

public final class R {

    private R() {}

    public static final class anim {
        public static int slide_down = 2130772019;

        public static int slide_up = 2130772020;

        private anim() {}
    }

    public static final class attr {
        public static int shimmer_preview_layout = 2130969718;

        private attr() {}
    }

    public static final class bool {
        public static int isStatusBarLight = 2131034118;

        private bool() {}
    }

    public static final class color {
        public static int colorAccent = 2131099780;

        public static int colorAccent12 = 2131099781;

        public static int colorAccent34 = 2131099782;

        public static int colorAccent50 = 2131099783;

        public static int colorAccent64 = 2131099784;

        public static int colorAccent8 = 2131099785;

        public static int colorAccent80 = 2131099786;

        public static int colorAccentTool = 2131099788;

        public static int colorBackground = 2131099791;

        public static int colorBlack = 2131099797;

        public static int colorBlack24 = 2131099798;

        public static int colorBlack34 = 2131099799;

        public static int colorBlack80 = 2131099800;

        public static int colorCardBackground = 2131099805;

        public static int colorCardBackground34 = 2131099806;

        public static int colorCardBackground50 = 2131099807;

        public static int colorGreen = 2131099810;

        public static int colorIcon = 2131099812;

        public static int colorIconOpacity = 2131099813;

        public static int colorPrimary = 2131099818;

        public static int colorPrimaryDark = 2131099819;

        public static int colorSecondaryBackground = 2131099824;

        public static int colorText = 2131099827;

        public static int colorTextOpacity = 2131099829;

        public static int colorTextOpacity24 = 2131099830;

        public static int colorTransparent = 2131099831;

        public static int colorWhite = 2131099832;

        public static int colorWhite16 = 2131099833;

        public static int colorWhite25 = 2131099834;

        public static int colorWhite34 = 2131099835;

        public static int colorWhite80 = 2131099836;

        public static int ic_input_field_tint = 2131099925;

        public static int ic_navigation_selector = 2131099928;

        private color() {}
    }

    public static final class dimen {
        public static int _0sdp = 2131165184;

        public static int native_banner = 2131166876;

        public static int native_medium = 2131166877;

        public static int native_small = 2131166878;

        private dimen() {}
    }

    public static final class drawable {
        public static int ad_label_background = 2131230852;

        public static int ic_bg_rounded = 2131231458;

        public static int ic_bg_rounded_4sdp = 2131231459;

        public static int ic_bg_rounded_8sdp = 2131231460;

        public static int ic_bg_rounded_bottom_right = 2131231461;

        public static int ic_bg_rounded_sheet = 2131231462;

        public static int ic_bg_rounded_top_left = 2131231463;

        public static int ic_button_checked = 2131231464;

        public static int ic_button_selector = 2131231465;

        public static int ic_button_unchecked = 2131231466;

        public static int ic_language_african = 2131231480;

        public static int ic_language_arab = 2131231481;

        public static int ic_language_english = 2131231483;

        public static int ic_language_france = 2131231484;

        public static int ic_language_german = 2131231486;

        public static int ic_language_india = 2131231488;

        public static int ic_language_indonesian = 2131231489;

        public static int ic_language_japan = 2131231491;

        public static int ic_language_portugal = 2131231493;

        public static int ic_language_spanish = 2131231495;

        public static int ic_menu_options = 2131231505;

        public static int ic_shimmer_background = 2131231515;

        private drawable() {}
    }

    public static final class font {
        public static int bold = 2131296256;

        public static int extra_bold = 2131296257;

        public static int medium = 2131296258;

        public static int regular = 2131296259;

        public static int semi_bold = 2131296261;

        private font() {}
    }

    public static final class id {
        public static int adAttribute = 2131361868;

        public static int adContainerBanner = 2131361869;

        public static int adDescription = 2131361870;

        public static int adIcon = 2131361871;

        public static int adTitle = 2131361872;

        public static int ad_app_icon = 2131361873;

        public static int ad_body = 2131361874;

        public static int ad_call_to_action = 2131361875;

        public static int ad_container = 2131361876;

        public static int ad_headline = 2131361879;

        public static int ad_stars = 2131361884;

        public static int ad_view = 2131361885;

        public static int callToAction = 2131362447;

        public static int cardIcon = 2131362450;

        public static int middle = 2131363065;

        public static int shimmerLay = 2131363241;

        public static int textView2 = 2131363324;

        public static int unified = 2131363375;

        private id() {}
    }

    public static final class layout {
        public static int ad_unified_banner_loading = 2131558431;

        public static int ad_unified_medium_loading = 2131558432;

        public static int ad_unified_small_loading = 2131558433;

        private layout() {}
    }

    public static final class style {
        public static int DialogAnimation = 2132017480;

        public static int MaterialButtonAccent = 2132017508;

        public static int MaterialButtonTransparent = 2132017509;

        public static int TextAppearance_Space_TitleSmall = 2132017759;

        public static int TextBold = 2132017763;

        public static int TextExtraBold = 2132017764;

        public static int TextInputLayout = 2132017765;

        public static int TextMedium = 2132017766;

        public static int TextRegular = 2132017767;

        public static int TextSemiBold = 2132017768;

        public static int Theme_Space = 2132017877;

        public static int Theme_Space_ActionButtonOverflow = 2132017878;

        public static int Theme_Space_AppBarOverlay = 2132017879;

        public static int Theme_Space_BaseBottomSheetDialog = 2132017880;

        public static int Theme_Space_BottomNavigationView = 2132017881;

        public static int Theme_Space_BottomNavigationView_Active = 2132017882;

        public static int Theme_Space_BottomNavigationView_InActive = 2132017883;

        public static int Theme_Space_BottomSheet = 2132017884;

        public static int Theme_Space_BottomSheetDialogTheme = 2132017885;

        public static int Theme_Space_CheckBox = 2132017886;

        public static int Theme_Space_Dialog = 2132017887;

        public static int Theme_Space_FullScreenDialogStyle = 2132017888;

        public static int Theme_Space_Indicator = 2132017889;

        public static int Theme_Space_Indicator_Shape = 2132017890;

        public static int Theme_Space_NavigationView = 2132017891;

        public static int Theme_Space_NoActionBar = 2132017892;

        public static int Theme_Space_PopupMenu = 2132017893;

        public static int Theme_Space_PopupOverlay = 2132017894;

        public static int Theme_Space_Prompt = 2132017895;

        public static int Theme_Space_Rounded = 2132017896;

        public static int Theme_Space_TabText = 2132017897;

        public static int Theme_Space_TabTextAppearance = 2132017898;

        public static int Widget_Space_NavigationView = 2132018397;

        private style() {}
    }

    public static final class styleable {
        public static int[] AdsView = {2130969718};

        public static int AdsView_shimmer_preview_layout = 0;

        private styleable() {}
    }
}
