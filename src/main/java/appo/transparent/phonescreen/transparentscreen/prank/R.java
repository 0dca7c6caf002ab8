package appo.transparent.phonescreen.transparentscreen.prank;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int appoinfromleft=0x7f040000;
        public static final int appoutleft=0x7f040001;
        public static final int appouttoright=0x7f040002;
        public static final int appsplashanim=0x7f040003;
    }
    public static final class array {
        public static final int CountryCodes=0x7f080000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int activatebuttonhome=0x7f020000;
        public static final int appo_144=0x7f020001;
        public static final int appo_deactivate_button=0x7f020002;
        public static final int appo_dialog_exit_rate_us=0x7f020003;
        public static final int appo_dialog_exit_yes=0x7f020004;
        public static final int appo_home_header=0x7f020005;
        public static final int appo_home_help=0x7f020006;
        public static final int appodialog_exit_no=0x7f020007;
        public static final int appohomesharebuttoin=0x7f020008;
        public static final int backghome=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int interstitalclose=0x7f02000b;
        public static final int privacy_button=0x7f02000c;
    }
    public static final class id {
        public static final int LLayout_upper=0x7f0a0002;
        public static final int Layout_app=0x7f0a000a;
        public static final int Layout_lower=0x7f0a0007;
        public static final int adViewContainer=0x7f0a0008;
        public static final int appo_interstital_framelayout=0x7f0a001d;
        public static final int appo_tv2=0x7f0a0018;
        public static final int appohelpscroll1=0x7f0a0019;
        public static final int appohelptv3=0x7f0a001a;
        public static final int appohelptv4=0x7f0a001b;
        public static final int apposplashlayout1=0x7f0a0024;
        public static final int appotsurface=0x7f0a001c;
        public static final int clearbutton=0x7f0a001f;
        public static final int clearimg=0x7f0a0017;
        public static final int exit_dialogbody=0x7f0a0013;
        public static final int exit_layout_button=0x7f0a0014;
        public static final int exit_layout_cancel=0x7f0a0016;
        public static final int exit_prompt_bg=0x7f0a0012;
        public static final int fulladWebView_intertital=0x7f0a001e;
        public static final int homehelpbtn=0x7f0a000d;
        public static final int inter_webView_internal=0x7f0a0005;
        public static final int lLayouttop=0x7f0a0001;
        public static final int layout=0x7f0a0010;
        public static final int layoutBottom=0x7f0a0006;
        public static final int mainactonoff=0x7f0a000c;
        public static final int maintvhelp_title=0x7f0a000b;
        public static final int privacy_scroll=0x7f0a0021;
        public static final int privacyaccept=0x7f0a0023;
        public static final int privacyframe=0x7f0a000f;
        public static final int privacyweb=0x7f0a0022;
        public static final int rateus_layout_button=0x7f0a0015;
        public static final int relativelayout_02=0x7f0a0000;
        public static final int sharehomebtn=0x7f0a000e;
        public static final int textView1=0x7f0a0020;
        public static final int textView21=0x7f0a0011;
        public static final int wv_internal=0x7f0a0004;
        public static final int wv_lower=0x7f0a0009;
        public static final int wv_upper=0x7f0a0003;
    }
    public static final class layout {
        public static final int appoactmain=0x7f030000;
        public static final int appoexdialog=0x7f030001;
        public static final int appohelp=0x7f030002;
        public static final int appolivewall=0x7f030003;
        public static final int interstitalappolayout=0x7f030004;
        public static final int privacy_dialog=0x7f030005;
        public static final int splashscreen=0x7f030006;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int title_world=0x7f070001;
    }
    public static final class style {
        public static final int Animation_Dialog=0x7f090002;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int custom_dlg=0x7f090003;
    }
    public static final class xml {
        public static final int mywallpaper=0x7f050000;
    }
}
