/*
 * Maps layouts to binding objects for the data binding library: given a root view and a layout
 * value it builds the matching binding, and given a tag or a numeric variable id it returns the
 * layout value or the variable name. A static SparseIntArray first turns each R.layout value into
 * a dense internal id from 1 to 177. getDataBinder then checks the root view's tag and splits the
 * id range into four blocks of fifty, each handled by one private switch method that compares the
 * tag and constructs one BindingImpl. Two nested holder classes keep the reverse tables, tag to
 * layout and id to name, and build them on first use. collectDependencies supplies two further
 * mappers for layouts outside this table.
 */
package com.ixrotro.sport;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.databinding.ActivityAdLayoutBindingImpl;
import com.ixrotro.sport.databinding.ActivityCapture2BindingImpl;
import com.ixrotro.sport.databinding.ActivityConnDeviceWifiBindingImpl;
import com.ixrotro.sport.databinding.ActivityFindDeviceBindingImpl;
import com.ixrotro.sport.databinding.ActivityFrameworkBindingImpl;
import com.ixrotro.sport.databinding.ActivityMainBindingImpl;
import com.ixrotro.sport.databinding.ActivitySelectOutWifiBindingImpl;
import com.ixrotro.sport.databinding.ActivitySelectWifiConnBindingImpl;
import com.ixrotro.sport.databinding.ActivitySingleFragmentBindingImpl;
import com.ixrotro.sport.databinding.ActivitySplashLayoutBindingImpl;
import com.ixrotro.sport.databinding.ActivityUpgradeBindingImpl;
import com.ixrotro.sport.databinding.ActivityWebBindingImpl;
import com.ixrotro.sport.databinding.BackdoorBindingImpl;
import com.ixrotro.sport.databinding.FragmentAccountBindingImpl;
import com.ixrotro.sport.databinding.FragmentAccoutInfoBindingImpl;
import com.ixrotro.sport.databinding.FragmentAddressEditBindingImpl;
import com.ixrotro.sport.databinding.FragmentAllGenreListBindingImpl;
import com.ixrotro.sport.databinding.FragmentBrandDetailBindingImpl;
import com.ixrotro.sport.databinding.FragmentBrandVsBindingImpl;
import com.ixrotro.sport.databinding.FragmentBrandsBindingImpl;
import com.ixrotro.sport.databinding.FragmentBrandsV3BindingImpl;
import com.ixrotro.sport.databinding.FragmentChangedIndustryListBindingImpl;
import com.ixrotro.sport.databinding.FragmentCleanCacheBindingImpl;
import com.ixrotro.sport.databinding.FragmentCollectBindingImpl;
import com.ixrotro.sport.databinding.FragmentCollectDetailBindingImpl;
import com.ixrotro.sport.databinding.FragmentDeviceMqttConnBindingImpl;
import com.ixrotro.sport.databinding.FragmentDeviceVolumeBindingImpl;
import com.ixrotro.sport.databinding.FragmentDjBrandsListBindingImpl;
import com.ixrotro.sport.databinding.FragmentDjDetailBindingImpl;
import com.ixrotro.sport.databinding.FragmentDjProgramListBindingImpl;
import com.ixrotro.sport.databinding.FragmentDownBindingImpl;
import com.ixrotro.sport.databinding.FragmentDownManagerBindingImpl;
import com.ixrotro.sport.databinding.FragmentDowningBindingImpl;
import com.ixrotro.sport.databinding.FragmentEnergyBindingImpl;
import com.ixrotro.sport.databinding.FragmentExploreBindingImpl;
import com.ixrotro.sport.databinding.FragmentExpoloreHotBindingImpl;
import com.ixrotro.sport.databinding.FragmentFeedbackBindingImpl;
import com.ixrotro.sport.databinding.FragmentFindPwdOneBindingImpl;
import com.ixrotro.sport.databinding.FragmentFindPwdThreeBindingImpl;
import com.ixrotro.sport.databinding.FragmentFindPwdTwoBindingImpl;
import com.ixrotro.sport.databinding.FragmentFollowListBindingImpl;
import com.ixrotro.sport.databinding.FragmentGenreListBindingImpl;
import com.ixrotro.sport.databinding.FragmentHardNetBindingImpl;
import com.ixrotro.sport.databinding.FragmentHardwareBindingImpl;
import com.ixrotro.sport.databinding.FragmentIndustryDetailBindingImpl;
import com.ixrotro.sport.databinding.FragmentIndustrySelectBindingImpl;
import com.ixrotro.sport.databinding.FragmentIndustryThreeLevelFragmentBindingImpl;
import com.ixrotro.sport.databinding.FragmentLabelListBindingImpl;
import com.ixrotro.sport.databinding.FragmentLavaMsgBindingImpl;
import com.ixrotro.sport.databinding.FragmentLavaMsgInfoBindingImpl;
import com.ixrotro.sport.databinding.FragmentLoginBindingImpl;
import com.ixrotro.sport.databinding.FragmentLoginBindingPhoneBindingImpl;
import com.ixrotro.sport.databinding.FragmentMainBindingImpl;
import com.ixrotro.sport.databinding.FragmentMineBindingImpl;
import com.ixrotro.sport.databinding.FragmentMyActivityBindingImpl;
import com.ixrotro.sport.databinding.FragmentMyFollowBindingImpl;
import com.ixrotro.sport.databinding.FragmentPayBindingImpl;
import com.ixrotro.sport.databinding.FragmentPayRecordBindingImpl;
import com.ixrotro.sport.databinding.FragmentPayStateBindingImpl;
import com.ixrotro.sport.databinding.FragmentPhoneEditBindingImpl;
import com.ixrotro.sport.databinding.FragmentPhoneEditNoPwdBindingImpl;
import com.ixrotro.sport.databinding.FragmentPlanBindingImpl;
import com.ixrotro.sport.databinding.FragmentPlayingBindingImpl;
import com.ixrotro.sport.databinding.FragmentPlayingLerisureQqsBindingImpl;
import com.ixrotro.sport.databinding.FragmentProgramListBindingImpl;
import com.ixrotro.sport.databinding.FragmentPwdEditBindingImpl;
import com.ixrotro.sport.databinding.FragmentQLoginBindingBindingImpl;
import com.ixrotro.sport.databinding.FragmentQLoginBindingImpl;
import com.ixrotro.sport.databinding.FragmentQLoginCodeBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsExchangeVipBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsInviteBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendListBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsInviteFriendListHeaderBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsLeisureBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsMineBindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsPayGetVip2BindingImpl;
import com.ixrotro.sport.databinding.FragmentQqsPayGetVipBindingImpl;
import com.ixrotro.sport.databinding.FragmentRecordBindingImpl;
import com.ixrotro.sport.databinding.FragmentRecordTabBindingImpl;
import com.ixrotro.sport.databinding.FragmentRecycleviewBindingImpl;
import com.ixrotro.sport.databinding.FragmentRegisteShopInfoBindingImpl;
import com.ixrotro.sport.databinding.FragmentRegisteStepTwoBindingImpl;
import com.ixrotro.sport.databinding.FragmentRemoteControlBindingImpl;
import com.ixrotro.sport.databinding.FragmentScoreBindingImpl;
import com.ixrotro.sport.databinding.FragmentSearchBindingImpl;
import com.ixrotro.sport.databinding.FragmentSelectIndustryBindingImpl;
import com.ixrotro.sport.databinding.FragmentSelectIndustryChildNewBindingImpl;
import com.ixrotro.sport.databinding.FragmentSelectIndustryNewBindingImpl;
import com.ixrotro.sport.databinding.FragmentSetBindingImpl;
import com.ixrotro.sport.databinding.FragmentSetEditBindingImpl;
import com.ixrotro.sport.databinding.FragmentSetEditUnameBindingImpl;
import com.ixrotro.sport.databinding.FragmentSetNetworkBindingImpl;
import com.ixrotro.sport.databinding.FragmentSetPlayBindingImpl;
import com.ixrotro.sport.databinding.FragmentSettingBindingImpl;
import com.ixrotro.sport.databinding.FragmentTestBindingImpl;
import com.ixrotro.sport.databinding.FragmentUserTypeInfoBindingImpl;
import com.ixrotro.sport.databinding.FragmentVersionUpdateBindingImpl;
import com.ixrotro.sport.databinding.FragmentVoiceCallWaitingBindingImpl;
import com.ixrotro.sport.databinding.FragmentWebviewBindingImpl;
import com.ixrotro.sport.databinding.IncludeTitleBarBindingImpl;
import com.ixrotro.sport.databinding.IncludeTitleBarFrameworkBindingImpl;
import com.ixrotro.sport.databinding.ItemAllGenreBindingImpl;
import com.ixrotro.sport.databinding.ItemBrandsBindingImpl;
import com.ixrotro.sport.databinding.ItemChangeIndustryChildListBindingImpl;
import com.ixrotro.sport.databinding.ItemChangeIndustryListBindingImpl;
import com.ixrotro.sport.databinding.ItemCleanCachePlanBindingImpl;
import com.ixrotro.sport.databinding.ItemCollectLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemCollectProgramLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemDjBindingImpl;
import com.ixrotro.sport.databinding.ItemDjbrandsBindingImpl;
import com.ixrotro.sport.databinding.ItemDotTabBindingImpl;
import com.ixrotro.sport.databinding.ItemFollowBrandsBindingImpl;
import com.ixrotro.sport.databinding.ItemFollowDjBindingImpl;
import com.ixrotro.sport.databinding.ItemFollowGenreBindingImpl;
import com.ixrotro.sport.databinding.ItemFollowIndustryBindingImpl;
import com.ixrotro.sport.databinding.ItemGenreListBindingImpl;
import com.ixrotro.sport.databinding.ItemHotGenreBindingImpl;
import com.ixrotro.sport.databinding.ItemIndustryChildrenLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemIndustryParentLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemIndustrySelectNewLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemLayoutIndustryBindingImpl;
import com.ixrotro.sport.databinding.ItemLayoutIndustryChildBindingImpl;
import com.ixrotro.sport.databinding.ItemLayoutLabelNormalBindingImpl;
import com.ixrotro.sport.databinding.ItemLayoutLabelSelectBindingImpl;
import com.ixrotro.sport.databinding.ItemLayoutLavaMsgBindingImpl;
import com.ixrotro.sport.databinding.ItemMinePlanBindingImpl;
import com.ixrotro.sport.databinding.ItemMineVoiceCallWaitingBindingImpl;
import com.ixrotro.sport.databinding.ItemPlanDowningBindingImpl;
import com.ixrotro.sport.databinding.ItemPlayerListLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemPlayingPlayingLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemRadioBindingImpl;
import com.ixrotro.sport.databinding.ItemRecordLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemSelectIndustyChildBindingImpl;
import com.ixrotro.sport.databinding.ItemUserDownLayoutBindingImpl;
import com.ixrotro.sport.databinding.ItemUserDowningBindingImpl;
import com.ixrotro.sport.databinding.LayoutBrandDetailContentBindingImpl;
import com.ixrotro.sport.databinding.LayoutBrandfragmentHeaderBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogAdBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogAgreementBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogDescBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogDownloadBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogDownloadMusicBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogScoreBindingImpl;
import com.ixrotro.sport.databinding.LayoutDialogSwitchIndustryBindingImpl;
import com.ixrotro.sport.databinding.LayoutDownCompletePopupBindingImpl;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBindingImpl;
import com.ixrotro.sport.databinding.LayoutEmptyViewBindingImpl;
import com.ixrotro.sport.databinding.LayoutInputWifiPasswordBindingImpl;
import com.ixrotro.sport.databinding.LayoutLikepopupwindowBindingImpl;
import com.ixrotro.sport.databinding.LayoutNextsencePopupBindingImpl;
import com.ixrotro.sport.databinding.LayoutPwdEdittextBindingImpl;
import com.ixrotro.sport.databinding.LayoutQqsEmptyBindingImpl;
import com.ixrotro.sport.databinding.LayoutViptimeoutDialogBindingImpl;
import com.ixrotro.sport.databinding.NetWorkErrorEmptyBindingImpl;
import com.ixrotro.sport.databinding.PopChannelListBindingImpl;
import com.ixrotro.sport.databinding.PopClockCloseBindingImpl;
import com.ixrotro.sport.databinding.PopCollectFolderOprateBindingImpl;
import com.ixrotro.sport.databinding.PopCollectProgramToFolderBindingImpl;
import com.ixrotro.sport.databinding.PopCreateCollectFolderBindingImpl;
import com.ixrotro.sport.databinding.PopDeleteProgramBindingImpl;
import com.ixrotro.sport.databinding.PopShareProgramOprateBindingImpl;
import com.ixrotro.sport.databinding.QqsPopShareProgramOprateBindingImpl;
import com.ixrotro.sport.databinding.QqsPopupBindingImpl;
import com.ixrotro.sport.databinding.QqsPopupPayBindingImpl;
import com.ixrotro.sport.databinding.VsFragmentCollectBindingImpl;
import com.ixrotro.sport.databinding.VsFragmentDownBindingImpl;
import com.ixrotro.sport.databinding.VsFragmentFollowListBindingImpl;
import com.ixrotro.sport.databinding.VsFragmentQianqianDetailBindingImpl;
import com.ixrotro.sport.databinding.VsFragmentRecordBindingImpl;
import com.ixrotro.sport.databinding.VsItemDjBindingImpl;
import com.ixrotro.sport.databinding.VsItemUserCollectBindingImpl;
import com.ixrotro.sport.databinding.VsMoreFragmentRecordBindingImpl;
import com.ixrotro.sport.databinding.Vstest2BindingImpl;
import com.ixrotro.sport.databinding.Vstest3BindingImpl;
import com.ixrotro.sport.databinding.VstestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookups are static and filled by static initialisers, and the class declares no instance
 * fields, so every instance answers the same way. Per call, the work is one table lookup, one tag
 * comparison and, on success, one binding construction.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 rather than 0 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder treats 0 as a layout it does not know. Each value also fixes which helper
   * handles it: getDataBinder computes (id - 1) / 50, so 1 gives 0 and is served by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYADLAYOUT = 1;

  /**
   * Values here follow the alphabetical order of the layout names, so activity_capture2 takes 2
   * right after activity_ad_layout. The order carries no meaning beyond identity, but the value is
   * what places each layout in one of the four blocks of fifty.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE2 = 2;

  private static final int LAYOUT_ACTIVITYCONNDEVICEWIFI = 3;

  private static final int LAYOUT_ACTIVITYFINDDEVICE = 4;

  private static final int LAYOUT_ACTIVITYFRAMEWORK = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYSELECTOUTWIFI = 7;

  private static final int LAYOUT_ACTIVITYSELECTWIFICONN = 8;

  private static final int LAYOUT_ACTIVITYSINGLEFRAGMENT = 9;

  private static final int LAYOUT_ACTIVITYSPLASHLAYOUT = 10;

  private static final int LAYOUT_ACTIVITYUPGRADE = 11;

  private static final int LAYOUT_ACTIVITYWEB = 12;

  private static final int LAYOUT_BACKDOOR = 13;

  private static final int LAYOUT_FRAGMENTACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTACCOUTINFO = 15;

  private static final int LAYOUT_FRAGMENTADDRESSEDIT = 16;

  private static final int LAYOUT_FRAGMENTALLGENRELIST = 17;

  private static final int LAYOUT_FRAGMENTBRANDDETAIL = 18;

  private static final int LAYOUT_FRAGMENTBRANDVS = 19;

  private static final int LAYOUT_FRAGMENTBRANDS = 20;

  private static final int LAYOUT_FRAGMENTBRANDSV3 = 21;

  private static final int LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST = 22;

  private static final int LAYOUT_FRAGMENTCLEANCACHE = 23;

  private static final int LAYOUT_FRAGMENTCOLLECT = 24;

  private static final int LAYOUT_FRAGMENTCOLLECTDETAIL = 25;

  private static final int LAYOUT_FRAGMENTDEVICEMQTTCONN = 26;

  private static final int LAYOUT_FRAGMENTDEVICEVOLUME = 27;

  private static final int LAYOUT_FRAGMENTDJBRANDSLIST = 28;

  private static final int LAYOUT_FRAGMENTDJDETAIL = 29;

  private static final int LAYOUT_FRAGMENTDJPROGRAMLIST = 30;

  private static final int LAYOUT_FRAGMENTDOWN = 31;

  /**
   * Declared before LAYOUT_FRAGMENTDOWNMANAGER yet given 33, one above it. Only the value matters.
   * The static block and internalGetViewDataBinding0 both list the two in value order, 32 then 33,
   * which is also the alphabetical order of fragment_down_manager and fragment_downing.
   */
  private static final int LAYOUT_FRAGMENTDOWNING = 33;

  /**
   * 32 sits between LAYOUT_FRAGMENTDOWN (31) and LAYOUT_FRAGMENTDOWNING (33). Routing depends on
   * the value alone: (32 - 1) / 50 = 0, the same helper as both neighbours.
   */
  private static final int LAYOUT_FRAGMENTDOWNMANAGER = 32;

  private static final int LAYOUT_FRAGMENTENERGY = 34;

  private static final int LAYOUT_FRAGMENTEXPLORE = 35;

  private static final int LAYOUT_FRAGMENTEXPOLOREHOT = 36;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 37;

  private static final int LAYOUT_FRAGMENTFINDPWDONE = 38;

  private static final int LAYOUT_FRAGMENTFINDPWDTHREE = 39;

  private static final int LAYOUT_FRAGMENTFINDPWDTWO = 40;

  private static final int LAYOUT_FRAGMENTFOLLOWLIST = 41;

  private static final int LAYOUT_FRAGMENTGENRELIST = 42;

  private static final int LAYOUT_FRAGMENTHARDNET = 43;

  private static final int LAYOUT_FRAGMENTHARDWARE = 44;

  private static final int LAYOUT_FRAGMENTINDUSTRYDETAIL = 45;

  private static final int LAYOUT_FRAGMENTINDUSTRYSELECT = 46;

  /**
   * 47 gives (47 - 1) / 50 = 0. Every id from 1 to 50 shares internalGetViewDataBinding0, whatever
   * prefix its layout name carries.
   */
  private static final int LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT = 47;

  private static final int LAYOUT_FRAGMENTLABELLIST = 48;

  private static final int LAYOUT_FRAGMENTLAVAMSG = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0. That is why fragment_lava_msg_info is
   * the final case of internalGetViewDataBinding0, while 51 already moves to the next helper.
   */
  private static final int LAYOUT_FRAGMENTLAVAMSGINFO = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. fragment_login and every id through 100 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 51;

  private static final int LAYOUT_FRAGMENTLOGINBINDINGPHONE = 52;

  private static final int LAYOUT_FRAGMENTMAIN = 53;

  private static final int LAYOUT_FRAGMENTMINE = 54;

  private static final int LAYOUT_FRAGMENTMYACTIVITY = 55;

  private static final int LAYOUT_FRAGMENTMYFOLLOW = 56;

  private static final int LAYOUT_FRAGMENTPAY = 57;

  private static final int LAYOUT_FRAGMENTPAYRECORD = 58;

  private static final int LAYOUT_FRAGMENTPAYSTATE = 59;

  private static final int LAYOUT_FRAGMENTPHONEEDIT = 60;

  private static final int LAYOUT_FRAGMENTPHONEEDITNOPWD = 61;

  private static final int LAYOUT_FRAGMENTPLAN = 62;

  private static final int LAYOUT_FRAGMENTPLAYING = 63;

  private static final int LAYOUT_FRAGMENTPLAYINGLERISUREQQS = 64;

  private static final int LAYOUT_FRAGMENTPROGRAMLIST = 65;

  private static final int LAYOUT_FRAGMENTPWDEDIT = 66;

  private static final int LAYOUT_FRAGMENTQLOGIN = 67;

  private static final int LAYOUT_FRAGMENTQLOGINBINDING = 68;

  private static final int LAYOUT_FRAGMENTQLOGINCODE = 69;

  private static final int LAYOUT_FRAGMENTQQSEXCHANGEVIP = 70;

  private static final int LAYOUT_FRAGMENTQQSINVITE = 71;

  private static final int LAYOUT_FRAGMENTQQSINVITEFRIEND = 72;

  private static final int LAYOUT_FRAGMENTQQSINVITEFRIENDLIST = 73;

  private static final int LAYOUT_FRAGMENTQQSINVITEFRIENDLISTHEADER = 74;

  private static final int LAYOUT_FRAGMENTQQSLEISURE = 75;

  private static final int LAYOUT_FRAGMENTQQSMINE = 76;

  private static final int LAYOUT_FRAGMENTQQSPAYGETVIP = 77;

  /**
   * 78 follows 77 for the layout whose name ends in vip2. The digit in the name changes nothing
   * about routing, which depends only on the value: (78 - 1) / 50 = 1.
   */
  private static final int LAYOUT_FRAGMENTQQSPAYGETVIP2 = 78;

  private static final int LAYOUT_FRAGMENTRECORD = 79;

  private static final int LAYOUT_FRAGMENTRECORDTAB = 80;

  private static final int LAYOUT_FRAGMENTRECYCLEVIEW = 81;

  private static final int LAYOUT_FRAGMENTREGISTESHOPINFO = 82;

  private static final int LAYOUT_FRAGMENTREGISTESTEPTWO = 83;

  private static final int LAYOUT_FRAGMENTREMOTECONTROL = 84;

  private static final int LAYOUT_FRAGMENTSCORE = 85;

  private static final int LAYOUT_FRAGMENTSEARCH = 86;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRY = 87;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW = 88;

  private static final int LAYOUT_FRAGMENTSELECTINDUSTRYNEW = 89;

  private static final int LAYOUT_FRAGMENTSET = 90;

  private static final int LAYOUT_FRAGMENTSETEDIT = 91;

  private static final int LAYOUT_FRAGMENTSETEDITUNAME = 92;

  private static final int LAYOUT_FRAGMENTSETNETWORK = 93;

  private static final int LAYOUT_FRAGMENTSETPLAY = 94;

  private static final int LAYOUT_FRAGMENTSETTING = 95;

  private static final int LAYOUT_FRAGMENTTEST = 96;

  private static final int LAYOUT_FRAGMENTUSERTYPEINFO = 97;

  private static final int LAYOUT_FRAGMENTVERSIONUPDATE = 98;

  private static final int LAYOUT_FRAGMENTVOICECALLWAITING = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1 by integer division. This keeps
   * fragment_webview in internalGetViewDataBinding1 rather than the third helper.
   */
  private static final int LAYOUT_FRAGMENTWEBVIEW = 100;

  /**
   * 101 starts the third block: (101 - 1) / 50 = 2. include_title_bar and everything up to 150 are
   * routed to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_INCLUDETITLEBAR = 101;

  private static final int LAYOUT_INCLUDETITLEBARFRAMEWORK = 102;

  private static final int LAYOUT_ITEMALLGENRE = 103;

  private static final int LAYOUT_ITEMBRANDS = 104;

  private static final int LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST = 105;

  private static final int LAYOUT_ITEMCHANGEINDUSTRYLIST = 106;

  private static final int LAYOUT_ITEMCLEANCACHEPLAN = 107;

  private static final int LAYOUT_ITEMCOLLECTLAYOUT = 108;

  private static final int LAYOUT_ITEMCOLLECTPROGRAMLAYOUT = 109;

  private static final int LAYOUT_ITEMDJ = 110;

  private static final int LAYOUT_ITEMDJBRANDS = 111;

  private static final int LAYOUT_ITEMDOTTAB = 112;

  private static final int LAYOUT_ITEMFOLLOWBRANDS = 113;

  private static final int LAYOUT_ITEMFOLLOWDJ = 114;

  private static final int LAYOUT_ITEMFOLLOWGENRE = 115;

  private static final int LAYOUT_ITEMFOLLOWINDUSTRY = 116;

  private static final int LAYOUT_ITEMGENRELIST = 117;

  private static final int LAYOUT_ITEMHOTGENRE = 118;

  private static final int LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT = 119;

  private static final int LAYOUT_ITEMINDUSTRYPARENTLAYOUT = 120;

  private static final int LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT = 121;

  private static final int LAYOUT_ITEMLAYOUTINDUSTRY = 122;

  private static final int LAYOUT_ITEMLAYOUTINDUSTRYCHILD = 123;

  /**
   * 124 gives (124 - 1) / 50 = 2, so item_layout_label_normal goes to internalGetViewDataBinding2.
   * That is the same helper as item_layout_label_select at 125.
   */
  private static final int LAYOUT_ITEMLAYOUTLABELNORMAL = 124;

  private static final int LAYOUT_ITEMLAYOUTLABELSELECT = 125;

  private static final int LAYOUT_ITEMLAYOUTLAVAMSG = 126;

  private static final int LAYOUT_ITEMMINEPLAN = 127;

  private static final int LAYOUT_ITEMMINEVOICECALLWAITING = 128;

  private static final int LAYOUT_ITEMPLANDOWNING = 129;

  private static final int LAYOUT_ITEMPLAYERLISTLAYOUT = 130;

  private static final int LAYOUT_ITEMPLAYINGPLAYINGLAYOUT = 131;

  private static final int LAYOUT_ITEMRADIO = 132;

  private static final int LAYOUT_ITEMRECORDLAYOUT = 133;

  private static final int LAYOUT_ITEMSELECTINDUSTYCHILD = 134;

  private static final int LAYOUT_ITEMUSERDOWNLAYOUT = 135;

  private static final int LAYOUT_ITEMUSERDOWNING = 136;

  private static final int LAYOUT_LAYOUTBRANDDETAILCONTENT = 137;

  private static final int LAYOUT_LAYOUTBRANDFRAGMENTHEADER = 138;

  private static final int LAYOUT_LAYOUTDIALOG = 139;

  private static final int LAYOUT_LAYOUTDIALOGAD = 140;

  private static final int LAYOUT_LAYOUTDIALOGAGREEMENT = 141;

  private static final int LAYOUT_LAYOUTDIALOGDESC = 142;

  private static final int LAYOUT_LAYOUTDIALOGDOWNLOAD = 143;

  private static final int LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC = 144;

  private static final int LAYOUT_LAYOUTDIALOGSCORE = 145;

  private static final int LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY = 146;

  private static final int LAYOUT_LAYOUTDOWNCOMPLETEPOPUP = 147;

  private static final int LAYOUT_LAYOUTEMPTYHOME = 148;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 149;

  /**
   * 150 is the last value of the third block, since (150 - 1) / 50 = 2. layout_input_wifi_password
   * is therefore the final case of internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTINPUTWIFIPASSWORD = 150;

  /**
   * 151 opens the fourth and last block: (151 - 1) / 50 = 3. This block holds only 27 ids, 151 to
   * 177, so internalGetViewDataBinding3 is shorter than the other three helpers.
   */
  private static final int LAYOUT_LAYOUTLIKEPOPUPWINDOW = 151;

  private static final int LAYOUT_LAYOUTNEXTSENCEPOPUP = 152;

  private static final int LAYOUT_LAYOUTPWDEDITTEXT = 153;

  private static final int LAYOUT_LAYOUTQQSEMPTY = 154;

  private static final int LAYOUT_LAYOUTVIPTIMEOUTDIALOG = 155;

  private static final int LAYOUT_NETWORKERROREMPTY = 156;

  private static final int LAYOUT_POPCHANNELLIST = 157;

  private static final int LAYOUT_POPCLOCKCLOSE = 158;

  private static final int LAYOUT_POPCOLLECTFOLDEROPRATE = 159;

  private static final int LAYOUT_POPCOLLECTPROGRAMTOFOLDER = 160;

  private static final int LAYOUT_POPCREATECOLLECTFOLDER = 161;

  private static final int LAYOUT_POPDELETEPROGRAM = 162;

  private static final int LAYOUT_POPSHAREPROGRAMOPRATE = 163;

  private static final int LAYOUT_QQSPOPSHAREPROGRAMOPRATE = 164;

  private static final int LAYOUT_QQSPOPUP = 165;

  private static final int LAYOUT_QQSPOPUPPAY = 166;

  /**
   * 167 begins the vs_ layouts: (167 - 1) / 50 = 3. All of them, through vstest3 at 177, are
   * served by internalGetViewDataBinding3.
   */
  private static final int LAYOUT_VSFRAGMENTCOLLECT = 167;

  private static final int LAYOUT_VSFRAGMENTDOWN = 168;

  private static final int LAYOUT_VSFRAGMENTFOLLOWLIST = 169;

  private static final int LAYOUT_VSFRAGMENTQIANQIANDETAIL = 170;

  private static final int LAYOUT_VSFRAGMENTRECORD = 171;

  private static final int LAYOUT_VSITEMDJ = 172;

  private static final int LAYOUT_VSITEMUSERCOLLECT = 173;

  private static final int LAYOUT_VSMOREFRAGMENTRECORD = 174;

  private static final int LAYOUT_VSTEST = 175;

  private static final int LAYOUT_VSTEST2 = 176;

  /**
   * 177 is the highest id and equals the number of layouts in the table, the same count used to
   * size INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. A new id needs a case in the
   * helper its block selects; otherwise that helper's switch finds no case and getDataBinder
   * returns null.
   */
  private static final int LAYOUT_VSTEST3 = 177;

  /**
   * Maps each R.layout value to its internal id. SparseIntArray stores int keys without boxing and
   * returns 0 from get for a key it does not hold, which is the miss signal getDataBinder relies
   * on. The 177 passed in is the starting capacity and matches the number of put calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(177);

  static {
    // Filled once during class initialisation, before any method can read it. The key is the
    // R.layout value and the value is the internal id. If two layouts shared an id, both would
    // reach the same case, and the tag check there would reject one of them with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_layout, LAYOUT_ACTIVITYADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture2, LAYOUT_ACTIVITYCAPTURE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conn_device_wifi, LAYOUT_ACTIVITYCONNDEVICEWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_device, LAYOUT_ACTIVITYFINDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_framework, LAYOUT_ACTIVITYFRAMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_out_wifi, LAYOUT_ACTIVITYSELECTOUTWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_wifi_conn, LAYOUT_ACTIVITYSELECTWIFICONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_fragment, LAYOUT_ACTIVITYSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_layout, LAYOUT_ACTIVITYSPLASHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upgrade, LAYOUT_ACTIVITYUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backdoor, LAYOUT_BACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_accout_info, LAYOUT_FRAGMENTACCOUTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_edit, LAYOUT_FRAGMENTADDRESSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_genre_list, LAYOUT_FRAGMENTALLGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_detail, LAYOUT_FRAGMENTBRANDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_vs, LAYOUT_FRAGMENTBRANDVS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands, LAYOUT_FRAGMENTBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_v3, LAYOUT_FRAGMENTBRANDSV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_changed_industry_list, LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_cache, LAYOUT_FRAGMENTCLEANCACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect, LAYOUT_FRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_detail, LAYOUT_FRAGMENTCOLLECTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_mqtt_conn, LAYOUT_FRAGMENTDEVICEMQTTCONN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_volume, LAYOUT_FRAGMENTDEVICEVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_brands_list, LAYOUT_FRAGMENTDJBRANDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_detail, LAYOUT_FRAGMENTDJDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dj_program_list, LAYOUT_FRAGMENTDJPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down, LAYOUT_FRAGMENTDOWN);
    // Entries run in alphabetical order of layout name, which here is also value order.
    // fragment_down_manager (32) comes before fragment_downing (33), even though their constants
    // were declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_down_manager, LAYOUT_FRAGMENTDOWNMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_downing, LAYOUT_FRAGMENTDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_energy, LAYOUT_FRAGMENTENERGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expolore_hot, LAYOUT_FRAGMENTEXPOLOREHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_one, LAYOUT_FRAGMENTFINDPWDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_three, LAYOUT_FRAGMENTFINDPWDTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_pwd_two, LAYOUT_FRAGMENTFINDPWDTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_follow_list, LAYOUT_FRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_genre_list, LAYOUT_FRAGMENTGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hard_net, LAYOUT_FRAGMENTHARDNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hardware, LAYOUT_FRAGMENTHARDWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_detail, LAYOUT_FRAGMENTINDUSTRYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_select, LAYOUT_FRAGMENTINDUSTRYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_industry_three_level_fragment, LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_label_list, LAYOUT_FRAGMENTLABELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lava_msg, LAYOUT_FRAGMENTLAVAMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lava_msg_info, LAYOUT_FRAGMENTLAVAMSGINFO);
    // fragment_login maps to 51, the first id served by internalGetViewDataBinding1. The puts
    // before it cover the whole first block, 1 to 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_binding_phone, LAYOUT_FRAGMENTLOGINBINDINGPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity, LAYOUT_FRAGMENTMYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_follow, LAYOUT_FRAGMENTMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay, LAYOUT_FRAGMENTPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_record, LAYOUT_FRAGMENTPAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_state, LAYOUT_FRAGMENTPAYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit, LAYOUT_FRAGMENTPHONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_edit_no_pwd, LAYOUT_FRAGMENTPHONEEDITNOPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plan, LAYOUT_FRAGMENTPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing, LAYOUT_FRAGMENTPLAYING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playing_lerisure_qqs, LAYOUT_FRAGMENTPLAYINGLERISUREQQS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_program_list, LAYOUT_FRAGMENTPROGRAMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pwd_edit, LAYOUT_FRAGMENTPWDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_login, LAYOUT_FRAGMENTQLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_login_binding, LAYOUT_FRAGMENTQLOGINBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_q_login_code, LAYOUT_FRAGMENTQLOGINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_exchange_vip, LAYOUT_FRAGMENTQQSEXCHANGEVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_invite, LAYOUT_FRAGMENTQQSINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_invite_friend, LAYOUT_FRAGMENTQQSINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_invite_friend_list, LAYOUT_FRAGMENTQQSINVITEFRIENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_invite_friend_list_header, LAYOUT_FRAGMENTQQSINVITEFRIENDLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_leisure, LAYOUT_FRAGMENTQQSLEISURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_mine, LAYOUT_FRAGMENTQQSMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_pay_get_vip, LAYOUT_FRAGMENTQQSPAYGETVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_qqs_pay_get_vip2, LAYOUT_FRAGMENTQQSPAYGETVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record_tab, LAYOUT_FRAGMENTRECORDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycleview, LAYOUT_FRAGMENTRECYCLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registe_shop_info, LAYOUT_FRAGMENTREGISTESHOPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registe_step_two, LAYOUT_FRAGMENTREGISTESTEPTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remote_control, LAYOUT_FRAGMENTREMOTECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_score, LAYOUT_FRAGMENTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry, LAYOUT_FRAGMENTSELECTINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry_child_new, LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_industry_new, LAYOUT_FRAGMENTSELECTINDUSTRYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set, LAYOUT_FRAGMENTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_edit, LAYOUT_FRAGMENTSETEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_edit_uname, LAYOUT_FRAGMENTSETEDITUNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_network, LAYOUT_FRAGMENTSETNETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_play, LAYOUT_FRAGMENTSETPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_type_info, LAYOUT_FRAGMENTUSERTYPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_version_update, LAYOUT_FRAGMENTVERSIONUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_call_waiting, LAYOUT_FRAGMENTVOICECALLWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    // include_title_bar maps to 101, where the third block and internalGetViewDataBinding2 begin.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar_framework, LAYOUT_INCLUDETITLEBARFRAMEWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_genre, LAYOUT_ITEMALLGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_brands, LAYOUT_ITEMBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_industry_child_list, LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_industry_list, LAYOUT_ITEMCHANGEINDUSTRYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clean_cache_plan, LAYOUT_ITEMCLEANCACHEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_layout, LAYOUT_ITEMCOLLECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_collect_program_layout, LAYOUT_ITEMCOLLECTPROGRAMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dj, LAYOUT_ITEMDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_djbrands, LAYOUT_ITEMDJBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dot_tab, LAYOUT_ITEMDOTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_brands, LAYOUT_ITEMFOLLOWBRANDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_dj, LAYOUT_ITEMFOLLOWDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_genre, LAYOUT_ITEMFOLLOWGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow_industry, LAYOUT_ITEMFOLLOWINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_list, LAYOUT_ITEMGENRELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_genre, LAYOUT_ITEMHOTGENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_children_layout, LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_parent_layout, LAYOUT_ITEMINDUSTRYPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_industry_select_new_layout, LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_industry, LAYOUT_ITEMLAYOUTINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_industry_child, LAYOUT_ITEMLAYOUTINDUSTRYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_label_normal, LAYOUT_ITEMLAYOUTLABELNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_label_select, LAYOUT_ITEMLAYOUTLABELSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout_lava_msg, LAYOUT_ITEMLAYOUTLAVAMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_plan, LAYOUT_ITEMMINEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mine_voice_call_waiting, LAYOUT_ITEMMINEVOICECALLWAITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plan_downing, LAYOUT_ITEMPLANDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_player_list_layout, LAYOUT_ITEMPLAYERLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_playing_playing_layout, LAYOUT_ITEMPLAYINGPLAYINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_radio, LAYOUT_ITEMRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_layout, LAYOUT_ITEMRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_industy_child, LAYOUT_ITEMSELECTINDUSTYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_down_layout, LAYOUT_ITEMUSERDOWNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_downing, LAYOUT_ITEMUSERDOWNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brand_detail_content, LAYOUT_LAYOUTBRANDDETAILCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_brandfragment_header, LAYOUT_LAYOUTBRANDFRAGMENTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog, LAYOUT_LAYOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_ad, LAYOUT_LAYOUTDIALOGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_agreement, LAYOUT_LAYOUTDIALOGAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_desc, LAYOUT_LAYOUTDIALOGDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_download, LAYOUT_LAYOUTDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_download_music, LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_score, LAYOUT_LAYOUTDIALOGSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dialog_switch_industry, LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_down_complete_popup, LAYOUT_LAYOUTDOWNCOMPLETEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_home, LAYOUT_LAYOUTEMPTYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_input_wifi_password, LAYOUT_LAYOUTINPUTWIFIPASSWORD);
    // layout_likepopupwindow maps to 151, the first id handled by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_likepopupwindow, LAYOUT_LAYOUTLIKEPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nextsence_popup, LAYOUT_LAYOUTNEXTSENCEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pwd_edittext, LAYOUT_LAYOUTPWDEDITTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_qqs_empty, LAYOUT_LAYOUTQQSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_viptimeout_dialog, LAYOUT_LAYOUTVIPTIMEOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.net_work_error_empty, LAYOUT_NETWORKERROREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_channel_list, LAYOUT_POPCHANNELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_clock_close, LAYOUT_POPCLOCKCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_collect_folder_oprate, LAYOUT_POPCOLLECTFOLDEROPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_collect_program_to_folder, LAYOUT_POPCOLLECTPROGRAMTOFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_create_collect_folder, LAYOUT_POPCREATECOLLECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_delete_program, LAYOUT_POPDELETEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_share_program_oprate, LAYOUT_POPSHAREPROGRAMOPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qqs_pop_share_program_oprate, LAYOUT_QQSPOPSHAREPROGRAMOPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qqs_popup, LAYOUT_QQSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qqs_popup_pay, LAYOUT_QQSPOPUPPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_fragment_collect, LAYOUT_VSFRAGMENTCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_fragment_down, LAYOUT_VSFRAGMENTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_fragment_follow_list, LAYOUT_VSFRAGMENTFOLLOWLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_fragment_qianqian_detail, LAYOUT_VSFRAGMENTQIANQIANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_fragment_record, LAYOUT_VSFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_item_dj, LAYOUT_VSITEMDJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_item_user_collect, LAYOUT_VSITEMUSERCOLLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vs_more_fragment_record, LAYOUT_VSMOREFRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vstest, LAYOUT_VSTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vstest2, LAYOUT_VSTEST2);
    // Last of the 177 puts. The static block is the only place the table is written; getDataBinder
    // and the multi-view overload only read it afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vstest3, LAYOUT_VSTEST3);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts exactly one tag string: when
   * the view's tag equals it, the matching BindingImpl is constructed with the caller's component
   * and view. Otherwise an IllegalArgumentException names the layout and shows the tag received.
   * An id outside 1 to 50 matches no case and yields null, but getDataBinder only calls this
   * method when (id - 1) / 50 is 0, which means ids 1 to 50.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is in 1 to 50 here, and each of those values has exactly one case below, so
    // exactly one branch runs.
    switch(internalId) {
      // Each case block is braced, giving it its own scope. Every block ends in return or throw,
      // so no case falls through into the next.
      case  LAYOUT_ACTIVITYADLAYOUT: {
        // The constant is on the left of equals, so a tag of any type is compared without a cast.
        // A tag that is not a String, or a String for a different layout such as
        // "layout/activity_main_0", fails the test and reaches the throw.
        if ("layout/activity_ad_layout_0".equals(tag)) {
          // The component is passed through unchecked along with the root view. Nothing is cached,
          // so every call builds a new binding object.
          return new ActivityAdLayoutBindingImpl(component, view);
        }
        // String concatenation turns the tag into text with its toString, so the message shows
        // what was found. For example, "Received: layout/activity_main_0" appears when a
        // main-activity view is handed over with this layout's value.
        throw new IllegalArgumentException("The tag for activity_ad_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAPTURE2: {
        if ("layout/activity_capture2_0".equals(tag)) {
          return new ActivityCapture2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_capture2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONNDEVICEWIFI: {
        if ("layout/activity_conn_device_wifi_0".equals(tag)) {
          return new ActivityConnDeviceWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_conn_device_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDDEVICE: {
        if ("layout/activity_find_device_0".equals(tag)) {
          return new ActivityFindDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFRAMEWORK: {
        if ("layout/activity_framework_0".equals(tag)) {
          return new ActivityFrameworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_framework is invalid. Received: " + tag);
      }
      // activity_main has id 6, so getDataBinder computes (6 - 1) / 50 = 0 and reaches this case.
      // With the tag "layout/activity_main_0" the call returns a new ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTOUTWIFI: {
        if ("layout/activity_select_out_wifi_0".equals(tag)) {
          return new ActivitySelectOutWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_out_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELECTWIFICONN: {
        if ("layout/activity_select_wifi_conn_0".equals(tag)) {
          return new ActivitySelectWifiConnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_wifi_conn is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEFRAGMENT: {
        if ("layout/activity_single_fragment_0".equals(tag)) {
          return new ActivitySingleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHLAYOUT: {
        if ("layout/activity_splash_layout_0".equals(tag)) {
          return new ActivitySplashLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADE: {
        if ("layout/activity_upgrade_0".equals(tag)) {
          return new ActivityUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEB: {
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKDOOR: {
        if ("layout/backdoor_0".equals(tag)) {
          return new BackdoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for backdoor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUTINFO: {
        if ("layout/fragment_accout_info_0".equals(tag)) {
          return new FragmentAccoutInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_accout_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSEDIT: {
        if ("layout/fragment_address_edit_0".equals(tag)) {
          return new FragmentAddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALLGENRELIST: {
        if ("layout/fragment_all_genre_list_0".equals(tag)) {
          return new FragmentAllGenreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_genre_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDDETAIL: {
        if ("layout/fragment_brand_detail_0".equals(tag)) {
          return new FragmentBrandDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDVS: {
        if ("layout/fragment_brand_vs_0".equals(tag)) {
          return new FragmentBrandVsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_vs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDS: {
        if ("layout/fragment_brands_0".equals(tag)) {
          return new FragmentBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands is invalid. Received: " + tag);
      }
      // fragment_brands_v3 (id 21) is a separate entry from fragment_brands (id 20). Their tags
      // differ by the "_v3" part, so a view tagged for one never passes the check for the other.
      case  LAYOUT_FRAGMENTBRANDSV3: {
        if ("layout/fragment_brands_v3_0".equals(tag)) {
          return new FragmentBrandsV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEDINDUSTRYLIST: {
        if ("layout/fragment_changed_industry_list_0".equals(tag)) {
          return new FragmentChangedIndustryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_changed_industry_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLEANCACHE: {
        if ("layout/fragment_clean_cache_0".equals(tag)) {
          return new FragmentCleanCacheBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_clean_cache is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECT: {
        if ("layout/fragment_collect_0".equals(tag)) {
          return new FragmentCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTDETAIL: {
        if ("layout/fragment_collect_detail_0".equals(tag)) {
          return new FragmentCollectDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEMQTTCONN: {
        if ("layout/fragment_device_mqtt_conn_0".equals(tag)) {
          return new FragmentDeviceMqttConnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_mqtt_conn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEVOLUME: {
        if ("layout/fragment_device_volume_0".equals(tag)) {
          return new FragmentDeviceVolumeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_volume is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDJBRANDSLIST: {
        if ("layout/fragment_dj_brands_list_0".equals(tag)) {
          return new FragmentDjBrandsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dj_brands_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDJDETAIL: {
        if ("layout/fragment_dj_detail_0".equals(tag)) {
          return new FragmentDjDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dj_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDJPROGRAMLIST: {
        if ("layout/fragment_dj_program_list_0".equals(tag)) {
          return new FragmentDjProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dj_program_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOWN: {
        if ("layout/fragment_down_0".equals(tag)) {
          return new FragmentDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_down is invalid. Received: " + tag);
      }
      // Listed before LAYOUT_FRAGMENTDOWNING because its value, 32, is lower. Switch order has no
      // effect on which case matches; only the value does.
      case  LAYOUT_FRAGMENTDOWNMANAGER: {
        if ("layout/fragment_down_manager_0".equals(tag)) {
          return new FragmentDownManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_down_manager is invalid. Received: " + tag);
      }
      // fragment_downing, id 33, is reached from getDataBinder through (33 - 1) / 50 = 0. Its tag
      // differs from fragment_down's tag, "layout/fragment_down_0", so each of the three down
      // layouts accepts only its own view.
      case  LAYOUT_FRAGMENTDOWNING: {
        if ("layout/fragment_downing_0".equals(tag)) {
          return new FragmentDowningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_downing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENERGY: {
        if ("layout/fragment_energy_0".equals(tag)) {
          return new FragmentEnergyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_energy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLORE: {
        if ("layout/fragment_explore_0".equals(tag)) {
          return new FragmentExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPOLOREHOT: {
        if ("layout/fragment_expolore_hot_0".equals(tag)) {
          return new FragmentExpoloreHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expolore_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEEDBACK: {
        if ("layout/fragment_feedback_0".equals(tag)) {
          return new FragmentFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWDONE: {
        if ("layout/fragment_find_pwd_one_0".equals(tag)) {
          return new FragmentFindPwdOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_pwd_one is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWDTHREE: {
        if ("layout/fragment_find_pwd_three_0".equals(tag)) {
          return new FragmentFindPwdThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_pwd_three is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFINDPWDTWO: {
        if ("layout/fragment_find_pwd_two_0".equals(tag)) {
          return new FragmentFindPwdTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_pwd_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOLLOWLIST: {
        if ("layout/fragment_follow_list_0".equals(tag)) {
          return new FragmentFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_follow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGENRELIST: {
        if ("layout/fragment_genre_list_0".equals(tag)) {
          return new FragmentGenreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_genre_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHARDNET: {
        if ("layout/fragment_hard_net_0".equals(tag)) {
          return new FragmentHardNetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hard_net is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHARDWARE: {
        if ("layout/fragment_hardware_0".equals(tag)) {
          return new FragmentHardwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hardware is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDUSTRYDETAIL: {
        if ("layout/fragment_industry_detail_0".equals(tag)) {
          return new FragmentIndustryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_industry_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDUSTRYSELECT: {
        if ("layout/fragment_industry_select_0".equals(tag)) {
          return new FragmentIndustrySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_industry_select is invalid. Received: " + tag);
      }
      // The longest layout name in this block follows the same pattern as every other. The tag is
      // "layout/" plus the name plus "_0", and the class name is the camel-cased layout name plus
      // BindingImpl.
      case  LAYOUT_FRAGMENTINDUSTRYTHREELEVELFRAGMENT: {
        if ("layout/fragment_industry_three_level_fragment_0".equals(tag)) {
          return new FragmentIndustryThreeLevelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_industry_three_level_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLABELLIST: {
        if ("layout/fragment_label_list_0".equals(tag)) {
          return new FragmentLabelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_label_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAVAMSG: {
        if ("layout/fragment_lava_msg_0".equals(tag)) {
          return new FragmentLavaMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lava_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLAVAMSGINFO: {
        if ("layout/fragment_lava_msg_info_0".equals(tag)) {
          return new FragmentLavaMsgInfoBindingImpl(component, view);
        }
        // Id 50 is the last value routed to this helper, since (50 - 1) / 50 = 0 while 51 already
        // gives 1.
        throw new IllegalArgumentException("The tag for fragment_lava_msg_info is invalid. Received: " + tag);
      }
    }
    // Every case above returns or throws, so control reaches this line only for an id the switch
    // does not list. getDataBinder sends only ids 1 to 50 here, and all of them are listed.
    return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, the block getDataBinder selects when (id - 1) / 50
   * is 1. The contract matches the other helpers: an exact tag match constructs a new BindingImpl,
   * and any other tag throws IllegalArgumentException with the expected layout name. An unlisted
   * id returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is in 51 to 100 here, so exactly one of the fifty cases below matches.
    switch(internalId) {
      // fragment_login is id 51, the lowest in this block: (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINBINDINGPHONE: {
        if ("layout/fragment_login_binding_phone_0".equals(tag)) {
          // The layout name already contains "binding", so the class name gets a second Binding.
          // Camel-casing fragment_login_binding_phone and appending BindingImpl gives
          // FragmentLoginBindingPhoneBindingImpl.
          return new FragmentLoginBindingPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_binding_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYACTIVITY: {
        if ("layout/fragment_my_activity_0".equals(tag)) {
          return new FragmentMyActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFOLLOW: {
        if ("layout/fragment_my_follow_0".equals(tag)) {
          return new FragmentMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAY: {
        if ("layout/fragment_pay_0".equals(tag)) {
          return new FragmentPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYRECORD: {
        if ("layout/fragment_pay_record_0".equals(tag)) {
          return new FragmentPayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAYSTATE: {
        if ("layout/fragment_pay_state_0".equals(tag)) {
          return new FragmentPayStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pay_state is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEEDIT: {
        if ("layout/fragment_phone_edit_0".equals(tag)) {
          return new FragmentPhoneEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHONEEDITNOPWD: {
        if ("layout/fragment_phone_edit_no_pwd_0".equals(tag)) {
          return new FragmentPhoneEditNoPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_phone_edit_no_pwd is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAN: {
        if ("layout/fragment_plan_0".equals(tag)) {
          return new FragmentPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYING: {
        if ("layout/fragment_playing_0".equals(tag)) {
          return new FragmentPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYINGLERISUREQQS: {
        if ("layout/fragment_playing_lerisure_qqs_0".equals(tag)) {
          return new FragmentPlayingLerisureQqsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_playing_lerisure_qqs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROGRAMLIST: {
        if ("layout/fragment_program_list_0".equals(tag)) {
          return new FragmentProgramListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_program_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPWDEDIT: {
        if ("layout/fragment_pwd_edit_0".equals(tag)) {
          return new FragmentPwdEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pwd_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQLOGIN: {
        if ("layout/fragment_q_login_0".equals(tag)) {
          // fragment_q_login (67) and fragment_q_login_binding (68) differ only by a suffix.
          // equals compares whole strings, so a tag for one never matches the other's case.
          return new FragmentQLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQLOGINBINDING: {
        if ("layout/fragment_q_login_binding_0".equals(tag)) {
          // Same naming rule as above: fragment_q_login_binding becomes FragmentQLoginBinding, and
          // appending BindingImpl doubles the word. The tag still uses the plain layout name,
          // "layout/fragment_q_login_binding_0".
          return new FragmentQLoginBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_login_binding is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQLOGINCODE: {
        if ("layout/fragment_q_login_code_0".equals(tag)) {
          return new FragmentQLoginCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_login_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSEXCHANGEVIP: {
        if ("layout/fragment_qqs_exchange_vip_0".equals(tag)) {
          return new FragmentQqsExchangeVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_exchange_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSINVITE: {
        if ("layout/fragment_qqs_invite_0".equals(tag)) {
          return new FragmentQqsInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSINVITEFRIEND: {
        if ("layout/fragment_qqs_invite_friend_0".equals(tag)) {
          return new FragmentQqsInviteFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_invite_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSINVITEFRIENDLIST: {
        if ("layout/fragment_qqs_invite_friend_list_0".equals(tag)) {
          return new FragmentQqsInviteFriendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_invite_friend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSINVITEFRIENDLISTHEADER: {
        if ("layout/fragment_qqs_invite_friend_list_header_0".equals(tag)) {
          return new FragmentQqsInviteFriendListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_invite_friend_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSLEISURE: {
        if ("layout/fragment_qqs_leisure_0".equals(tag)) {
          return new FragmentQqsLeisureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_leisure is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSMINE: {
        if ("layout/fragment_qqs_mine_0".equals(tag)) {
          return new FragmentQqsMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSPAYGETVIP: {
        if ("layout/fragment_qqs_pay_get_vip_0".equals(tag)) {
          return new FragmentQqsPayGetVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_pay_get_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQQSPAYGETVIP2: {
        if ("layout/fragment_qqs_pay_get_vip2_0".equals(tag)) {
          // fragment_qqs_pay_get_vip2 is its own layout with id 78, one above
          // fragment_qqs_pay_get_vip. The trailing 2 sits before "_0" in the tag, giving
          // "layout/fragment_qqs_pay_get_vip2_0".
          return new FragmentQqsPayGetVip2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qqs_pay_get_vip2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORD: {
        if ("layout/fragment_record_0".equals(tag)) {
          return new FragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECORDTAB: {
        if ("layout/fragment_record_tab_0".equals(tag)) {
          return new FragmentRecordTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRECYCLEVIEW: {
        if ("layout/fragment_recycleview_0".equals(tag)) {
          return new FragmentRecycleviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recycleview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTESHOPINFO: {
        if ("layout/fragment_registe_shop_info_0".equals(tag)) {
          return new FragmentRegisteShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registe_shop_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREGISTESTEPTWO: {
        if ("layout/fragment_registe_step_two_0".equals(tag)) {
          return new FragmentRegisteStepTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registe_step_two is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREMOTECONTROL: {
        if ("layout/fragment_remote_control_0".equals(tag)) {
          return new FragmentRemoteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_remote_control is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCORE: {
        if ("layout/fragment_score_0".equals(tag)) {
          return new FragmentScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_score is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTINDUSTRY: {
        if ("layout/fragment_select_industry_0".equals(tag)) {
          return new FragmentSelectIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTINDUSTRYCHILDNEW: {
        if ("layout/fragment_select_industry_child_new_0".equals(tag)) {
          return new FragmentSelectIndustryChildNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_industry_child_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTINDUSTRYNEW: {
        if ("layout/fragment_select_industry_new_0".equals(tag)) {
          return new FragmentSelectIndustryNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_industry_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSET: {
        if ("layout/fragment_set_0".equals(tag)) {
          return new FragmentSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETEDIT: {
        if ("layout/fragment_set_edit_0".equals(tag)) {
          return new FragmentSetEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETEDITUNAME: {
        if ("layout/fragment_set_edit_uname_0".equals(tag)) {
          return new FragmentSetEditUnameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_edit_uname is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETNETWORK: {
        if ("layout/fragment_set_network_0".equals(tag)) {
          return new FragmentSetNetworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_network is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETPLAY: {
        if ("layout/fragment_set_play_0".equals(tag)) {
          return new FragmentSetPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_play is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERTYPEINFO: {
        if ("layout/fragment_user_type_info_0".equals(tag)) {
          return new FragmentUserTypeInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_type_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVERSIONUPDATE: {
        if ("layout/fragment_version_update_0".equals(tag)) {
          return new FragmentVersionUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version_update is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICECALLWAITING: {
        if ("layout/fragment_voice_call_waiting_0".equals(tag)) {
          return new FragmentVoiceCallWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_call_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          // fragment_webview, id 100, is the last case here. (100 - 1) / 50 = 1 by integer
          // division, while 101 gives 2 and moves to the next helper.
          return new FragmentWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
    }
    // Reached only for an id missing from this switch. getDataBinder sends only 51 to 100 here,
    // and each of them has a case.
    return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150; getDataBinder calls it when (id - 1) / 50 equals
   * 2. Each case compares the tag, constructs the binding on a match and throws
   * IllegalArgumentException naming the layout otherwise. The trailing return null covers ids not
   * listed.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is in 101 to 150 here; every value in that range has a case below.
    switch(internalId) {
      // include_title_bar is id 101, where this block starts: (101 - 1) / 50 = 2.
      case  LAYOUT_INCLUDETITLEBAR: {
        if ("layout/include_title_bar_0".equals(tag)) {
          return new IncludeTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETITLEBARFRAMEWORK: {
        if ("layout/include_title_bar_framework_0".equals(tag)) {
          // include_title_bar_framework (102) has a tag that begins like include_title_bar's, but
          // equals needs the whole string. So "layout/include_title_bar_0" is rejected here and
          // accepted only at id 101.
          return new IncludeTitleBarFrameworkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_title_bar_framework is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLGENRE: {
        if ("layout/item_all_genre_0".equals(tag)) {
          return new ItemAllGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRANDS: {
        if ("layout/item_brands_0".equals(tag)) {
          return new ItemBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEINDUSTRYCHILDLIST: {
        if ("layout/item_change_industry_child_list_0".equals(tag)) {
          return new ItemChangeIndustryChildListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_industry_child_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHANGEINDUSTRYLIST: {
        if ("layout/item_change_industry_list_0".equals(tag)) {
          return new ItemChangeIndustryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_industry_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLEANCACHEPLAN: {
        if ("layout/item_clean_cache_plan_0".equals(tag)) {
          return new ItemCleanCachePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clean_cache_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTLAYOUT: {
        if ("layout/item_collect_layout_0".equals(tag)) {
          return new ItemCollectLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTPROGRAMLAYOUT: {
        if ("layout/item_collect_program_layout_0".equals(tag)) {
          return new ItemCollectProgramLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_program_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDJ: {
        if ("layout/item_dj_0".equals(tag)) {
          return new ItemDjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dj is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDJBRANDS: {
        if ("layout/item_djbrands_0".equals(tag)) {
          // item_djbrands (111) and item_dj (110) are separate layouts. Their tags
          // "layout/item_djbrands_0" and "layout/item_dj_0" are unequal, so each view reaches only
          // its own binding class.
          return new ItemDjbrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_djbrands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDOTTAB: {
        if ("layout/item_dot_tab_0".equals(tag)) {
          return new ItemDotTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dot_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWBRANDS: {
        if ("layout/item_follow_brands_0".equals(tag)) {
          return new ItemFollowBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_brands is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWDJ: {
        if ("layout/item_follow_dj_0".equals(tag)) {
          return new ItemFollowDjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_dj is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWGENRE: {
        if ("layout/item_follow_genre_0".equals(tag)) {
          return new ItemFollowGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOLLOWINDUSTRY: {
        if ("layout/item_follow_industry_0".equals(tag)) {
          return new ItemFollowIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_follow_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGENRELIST: {
        if ("layout/item_genre_list_0".equals(tag)) {
          return new ItemGenreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_genre_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTGENRE: {
        if ("layout/item_hot_genre_0".equals(tag)) {
          return new ItemHotGenreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_genre is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDUSTRYCHILDRENLAYOUT: {
        if ("layout/item_industry_children_layout_0".equals(tag)) {
          return new ItemIndustryChildrenLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industry_children_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDUSTRYPARENTLAYOUT: {
        if ("layout/item_industry_parent_layout_0".equals(tag)) {
          return new ItemIndustryParentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industry_parent_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINDUSTRYSELECTNEWLAYOUT: {
        if ("layout/item_industry_select_new_layout_0".equals(tag)) {
          return new ItemIndustrySelectNewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_industry_select_new_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTINDUSTRY: {
        if ("layout/item_layout_industry_0".equals(tag)) {
          return new ItemLayoutIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTINDUSTRYCHILD: {
        if ("layout/item_layout_industry_child_0".equals(tag)) {
          return new ItemLayoutIndustryChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_industry_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTLABELNORMAL: {
        if ("layout/item_layout_label_normal_0".equals(tag)) {
          return new ItemLayoutLabelNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_label_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTLABELSELECT: {
        if ("layout/item_layout_label_select_0".equals(tag)) {
          return new ItemLayoutLabelSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_label_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLAYOUTLAVAMSG: {
        if ("layout/item_layout_lava_msg_0".equals(tag)) {
          return new ItemLayoutLavaMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_lava_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEPLAN: {
        if ("layout/item_mine_plan_0".equals(tag)) {
          return new ItemMinePlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMINEVOICECALLWAITING: {
        if ("layout/item_mine_voice_call_waiting_0".equals(tag)) {
          return new ItemMineVoiceCallWaitingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine_voice_call_waiting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLANDOWNING: {
        if ("layout/item_plan_downing_0".equals(tag)) {
          return new ItemPlanDowningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_plan_downing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYERLISTLAYOUT: {
        if ("layout/item_player_list_layout_0".equals(tag)) {
          return new ItemPlayerListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_player_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPLAYINGPLAYINGLAYOUT: {
        if ("layout/item_playing_playing_layout_0".equals(tag)) {
          return new ItemPlayingPlayingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_playing_playing_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIO: {
        if ("layout/item_radio_0".equals(tag)) {
          return new ItemRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECORDLAYOUT: {
        if ("layout/item_record_layout_0".equals(tag)) {
          return new ItemRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTINDUSTYCHILD: {
        if ("layout/item_select_industy_child_0".equals(tag)) {
          return new ItemSelectIndustyChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_industy_child is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERDOWNLAYOUT: {
        if ("layout/item_user_down_layout_0".equals(tag)) {
          return new ItemUserDownLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_down_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSERDOWNING: {
        if ("layout/item_user_downing_0".equals(tag)) {
          return new ItemUserDowningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_downing is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBRANDDETAILCONTENT: {
        if ("layout/layout_brand_detail_content_0".equals(tag)) {
          return new LayoutBrandDetailContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_brand_detail_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBRANDFRAGMENTHEADER: {
        if ("layout/layout_brandfragment_header_0".equals(tag)) {
          return new LayoutBrandfragmentHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_brandfragment_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOG: {
        if ("layout/layout_dialog_0".equals(tag)) {
          // layout_dialog (139) is the plain dialog layout. It comes before the seven
          // layout_dialog_ variants, ids 140 to 146, each with its own tag and class.
          return new LayoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGAD: {
        if ("layout/layout_dialog_ad_0".equals(tag)) {
          return new LayoutDialogAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGAGREEMENT: {
        if ("layout/layout_dialog_agreement_0".equals(tag)) {
          return new LayoutDialogAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDESC: {
        if ("layout/layout_dialog_desc_0".equals(tag)) {
          return new LayoutDialogDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDOWNLOAD: {
        if ("layout/layout_dialog_download_0".equals(tag)) {
          return new LayoutDialogDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGDOWNLOADMUSIC: {
        if ("layout/layout_dialog_download_music_0".equals(tag)) {
          return new LayoutDialogDownloadMusicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_download_music is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSCORE: {
        if ("layout/layout_dialog_score_0".equals(tag)) {
          return new LayoutDialogScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_score is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDIALOGSWITCHINDUSTRY: {
        if ("layout/layout_dialog_switch_industry_0".equals(tag)) {
          return new LayoutDialogSwitchIndustryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dialog_switch_industry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOWNCOMPLETEPOPUP: {
        if ("layout/layout_down_complete_popup_0".equals(tag)) {
          return new LayoutDownCompletePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_down_complete_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYHOME: {
        if ("layout/layout_empty_home_0".equals(tag)) {
          return new LayoutEmptyHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMPTYVIEW: {
        if ("layout/layout_empty_view_0".equals(tag)) {
          return new LayoutEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINPUTWIFIPASSWORD: {
        if ("layout/layout_input_wifi_password_0".equals(tag)) {
          // layout_input_wifi_password, id 150, ends this block: (150 - 1) / 50 = 2, while 151
          // gives 3.
          return new LayoutInputWifiPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input_wifi_password is invalid. Received: " + tag);
      }
    }
    // Fallback for ids not listed. getDataBinder only passes 101 to 150 here, and all of them are
    // present above.
    return null;
  }

  /**
   * Builds bindings for internal ids 151 to 177, the last and smallest block, chosen when (id - 1)
   * / 50 is 3. It has 27 cases instead of fifty. An id from 178 to 200 would also be routed here
   * and, having no case, would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is in 151 to 177 here, so one of the 27 cases applies.
    switch(internalId) {
      // layout_likepopupwindow is id 151, the first in this block: (151 - 1) / 50 = 3.
      case  LAYOUT_LAYOUTLIKEPOPUPWINDOW: {
        if ("layout/layout_likepopupwindow_0".equals(tag)) {
          return new LayoutLikepopupwindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_likepopupwindow is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEXTSENCEPOPUP: {
        if ("layout/layout_nextsence_popup_0".equals(tag)) {
          return new LayoutNextsencePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nextsence_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPWDEDITTEXT: {
        if ("layout/layout_pwd_edittext_0".equals(tag)) {
          return new LayoutPwdEdittextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pwd_edittext is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTQQSEMPTY: {
        if ("layout/layout_qqs_empty_0".equals(tag)) {
          return new LayoutQqsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_qqs_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTVIPTIMEOUTDIALOG: {
        if ("layout/layout_viptimeout_dialog_0".equals(tag)) {
          return new LayoutViptimeoutDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_viptimeout_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NETWORKERROREMPTY: {
        if ("layout/net_work_error_empty_0".equals(tag)) {
          // net_work_error_empty is id 156. Its class name, NetWorkErrorEmptyBindingImpl, follows
          // the same camel-casing of each underscore-separated word.
          return new NetWorkErrorEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for net_work_error_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCHANNELLIST: {
        if ("layout/pop_channel_list_0".equals(tag)) {
          return new PopChannelListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_channel_list is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCLOCKCLOSE: {
        if ("layout/pop_clock_close_0".equals(tag)) {
          return new PopClockCloseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_clock_close is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCOLLECTFOLDEROPRATE: {
        if ("layout/pop_collect_folder_oprate_0".equals(tag)) {
          return new PopCollectFolderOprateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_collect_folder_oprate is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCOLLECTPROGRAMTOFOLDER: {
        if ("layout/pop_collect_program_to_folder_0".equals(tag)) {
          return new PopCollectProgramToFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_collect_program_to_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_POPCREATECOLLECTFOLDER: {
        if ("layout/pop_create_collect_folder_0".equals(tag)) {
          return new PopCreateCollectFolderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_create_collect_folder is invalid. Received: " + tag);
      }
      case  LAYOUT_POPDELETEPROGRAM: {
        if ("layout/pop_delete_program_0".equals(tag)) {
          return new PopDeleteProgramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_delete_program is invalid. Received: " + tag);
      }
      case  LAYOUT_POPSHAREPROGRAMOPRATE: {
        if ("layout/pop_share_program_oprate_0".equals(tag)) {
          return new PopShareProgramOprateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_share_program_oprate is invalid. Received: " + tag);
      }
      case  LAYOUT_QQSPOPSHAREPROGRAMOPRATE: {
        if ("layout/qqs_pop_share_program_oprate_0".equals(tag)) {
          // qqs_pop_share_program_oprate (164) and pop_share_program_oprate (163) share most of
          // their name, but their tags differ at the start, so each is accepted only by its own
          // case.
          return new QqsPopShareProgramOprateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qqs_pop_share_program_oprate is invalid. Received: " + tag);
      }
      case  LAYOUT_QQSPOPUP: {
        if ("layout/qqs_popup_0".equals(tag)) {
          return new QqsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qqs_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_QQSPOPUPPAY: {
        if ("layout/qqs_popup_pay_0".equals(tag)) {
          return new QqsPopupPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qqs_popup_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_VSFRAGMENTCOLLECT: {
        if ("layout/vs_fragment_collect_0".equals(tag)) {
          return new VsFragmentCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_fragment_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_VSFRAGMENTDOWN: {
        if ("layout/vs_fragment_down_0".equals(tag)) {
          return new VsFragmentDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_fragment_down is invalid. Received: " + tag);
      }
      case  LAYOUT_VSFRAGMENTFOLLOWLIST: {
        if ("layout/vs_fragment_follow_list_0".equals(tag)) {
          return new VsFragmentFollowListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_fragment_follow_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VSFRAGMENTQIANQIANDETAIL: {
        if ("layout/vs_fragment_qianqian_detail_0".equals(tag)) {
          return new VsFragmentQianqianDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_fragment_qianqian_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VSFRAGMENTRECORD: {
        if ("layout/vs_fragment_record_0".equals(tag)) {
          return new VsFragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_fragment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VSITEMDJ: {
        if ("layout/vs_item_dj_0".equals(tag)) {
          return new VsItemDjBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_item_dj is invalid. Received: " + tag);
      }
      case  LAYOUT_VSITEMUSERCOLLECT: {
        if ("layout/vs_item_user_collect_0".equals(tag)) {
          return new VsItemUserCollectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_item_user_collect is invalid. Received: " + tag);
      }
      case  LAYOUT_VSMOREFRAGMENTRECORD: {
        if ("layout/vs_more_fragment_record_0".equals(tag)) {
          return new VsMoreFragmentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vs_more_fragment_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VSTEST: {
        if ("layout/vstest_0".equals(tag)) {
          // vstest (175), vstest2 (176) and vstest3 (177) are three layouts whose tags differ only
          // by the digit before "_0". This case matches "layout/vstest_0" exactly and nothing
          // else.
          return new VstestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vstest is invalid. Received: " + tag);
      }
      case  LAYOUT_VSTEST2: {
        if ("layout/vstest2_0".equals(tag)) {
          return new Vstest2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vstest2 is invalid. Received: " + tag);
      }
      case  LAYOUT_VSTEST3: {
        if ("layout/vstest3_0".equals(tag)) {
          // vstest3 is id 177, the highest value: (177 - 1) / 50 = 3, the last block
          // getDataBinder's switch covers.
          return new Vstest3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vstest3 is invalid. Received: " + tag);
      }
    }
    // Only an id with no case gets here. With ids 151 to 177 all listed, that happens only if an
    // id in 178 to 200 appears without a case.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the caller's layoutId into an internal id,
   * rejects a view with no tag, then picks one of four helpers by block of fifty. It returns a new
   * binding on success and null when the layout is not in this mapper's table. It throws
   * RuntimeException for a missing tag, and the helper throws IllegalArgumentException for a tag
   * belonging to another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, so a foreign layout yields 0
    // rather than an exception.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored id is 1 or more, so this test alone separates known layouts from unknown ones.
    // An unknown layout skips the tag read and falls through to return null.
    if(internalId > 0) {
      // The tag is read only for known layouts. The chosen helper compares it with the one string
      // expected for that layout.
      Object tag = view.getTag();
      // A null tag is rejected here, before a helper is chosen, so the helpers never see null. The
      // message is the same for every layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups ids into blocks of fifty: 1 to 50 give 0, 51 to 100 give 1, 101 to
      // 150 give 2, and 151 to 177 give 3. For example, id 33 (fragment_downing) gives 32 / 50 =
      // 0, and id 126 (item_layout_lava_msg) gives 125 / 50 = 2. The subtraction keeps 50, 100 and
      // 150 in the lower block instead of starting the next one.
      switch((internalId - 1) / 50) {
        case  0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, internalId, tag);
        }
        // Block 3 is the last. An id giving 4 or more, which would need a value of 201 or higher,
        // matches no case here, and the method returns null.
        case  3: {
          return internalGetViewDataBinding3(component, view, internalId, tag);
        }
      }
    }
    // Reached for unknown layouts (internal id 0) and for a block number with no case. A known
    // layout with a non-null tag instead returns the helper's result or propagates the helper's
    // exception.
    return null;
  }

  /**
   * Overload for a layout built from an array of root views. It guards against a null or empty
   * array, then looks up the layout and checks the first view's tag. No case here constructs a
   * binding, so apart from the tag exception every path returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays are answered with null before the table lookup, so views[0] below is
    // always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in this table and the tag
    // check is skipped.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read; the others in the array are not examined.
      Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws with the same message as the single-view
      // method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check nothing is constructed. For every array that does not throw, the result
    // is null, whether or not the layout is in the table.
    return null;
  }

  /**
   * Reverse of the tag checks in the helpers: it maps a tag string back to the R.layout value it
   * belongs to. It returns 0 for a null tag and for any string not in InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, so it never forces InnerLayoutIdLookup to
    // initialise.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static block, so the
    // 177-entry map is built on the first non-null call. Keys must match exactly:
    // "layout/fragment_main_0" finds R.layout.fragment_main, while "layout/fragment_main" without
    // the suffix finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is not null. A miss returns 0, the same value used for
    // null input, so callers cannot tell the two cases apart.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for localId in InnerBrLookup; for example, 20 gives "vm" and 55 gives
   * "user". SparseArray.get yields null for an id outside 0 to 57, and that null is returned
   * unchanged rather than replaced by a default.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call runs InnerBrLookup's static block, so the table is built the first time a
    // name is asked for and reused after that.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers this one depends on for layouts it does not hold: the base-adapter mapper of
   * the data binding library and the DataBinderMapperImpl of the com.ralnozo.core package. A new
   * list with new mapper instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below. Because a new list is made on each call, a
    // caller can change it without affecting later calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapter mapper of the data binding library, created anew on each call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Named by its fully qualified name because it shares its simple name, DataBinderMapperImpl,
    // with this class.
    result.add(new com.ralnozo.core.DataBinderMapperImpl());
    // Order is base adapters first, then the core package's mapper.
    return result;
  }

  /**
   * Holder for the id-to-name table read by convertBrIdToString. As a nested static class, its
   * static block runs on the first access to sKeys, not when DataBinderMapperImpl itself is
   * initialised.
   */
  private static class InnerBrLookup {
    /**
     * 58 names are stored under keys 0 to 57; the 59 is only a starting capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(59);

    static {
      // Key 0 is "_all", the name the data binding library gives to the id that stands for every
      // bindable property at once. Keys 1 to 57 each name a single entry.
      sKeys.put(0, "_all");
      // Keys run without gaps from 0 to 57, so convertBrIdToString returns a name for each of
      // those 58 ids; for example, 1 gives "vip_expires".
      sKeys.put(1, "vip_expires");
      sKeys.put(2, "uname");
      sKeys.put(3, "data");
      sKeys.put(4, "mobile");
      sKeys.put(5, "email");
      sKeys.put(6, "picsrc");
      sKeys.put(7, "whiteFilter");
      sKeys.put(8, "binding");
      sKeys.put(9, "program");
      sKeys.put(10, "showTvSave");
      sKeys.put(11, "hideLine");
      sKeys.put(12, "pageParameterError");
      sKeys.put(13, "findpwdthree");
      sKeys.put(14, "showTvTitle");
      sKeys.put(15, "bean");
      sKeys.put(16, "hardware");
      sKeys.put(17, "qinvite");
      sKeys.put(18, "pageNoData");
      sKeys.put(19, "qmine");
      sKeys.put(20, "vm");
      sKeys.put(21, "findpwdtwo");
      sKeys.put(22, "qcode");
      sKeys.put(23, "exchange");
      sKeys.put(24, "pageNormal");
      sKeys.put(25, "activity");
      sKeys.put(26, "supportDark");
      sKeys.put(27, "pageState");
      sKeys.put(28, "qivfriend");
      sKeys.put(29, "pageNetError");
      sKeys.put(30, "title");
      sKeys.put(31, "login");
      sKeys.put(32, "addPerson");
      sKeys.put(33, "showfanstip");
      sKeys.put(34, "updateActivity");
      sKeys.put(35, "paymode");
      sKeys.put(36, "popwindow");
      sKeys.put(37, "tvsave");
      sKeys.put(38, "showIvShare");
      sKeys.put(39, "leisure");
      sKeys.put(40, "findpwdone");
      sKeys.put(41, "inmmerseVm");
      sKeys.put(42, "showImmersePlaceholder");
      sKeys.put(43, "qlogin");
      sKeys.put(44, "showcreate");
      sKeys.put(45, "titlerBarBackgroundColor");
      sKeys.put(46, "upgradeInfo");
      sKeys.put(47, "virtualBarHeigh");
      sKeys.put(48, "showMoreInfo");
      sKeys.put(49, "display");
      sKeys.put(50, "immersePaddingTop");
      sKeys.put(51, "fragment");
      sKeys.put(52, "showPlayBack");
      sKeys.put(53, "showTitleBar");
      sKeys.put(54, "labelDate");
      sKeys.put(55, "user");
      sKeys.put(56, "clazz");
      // 57 is the highest key. convertBrIdToString(58), or any negative id, finds nothing and
      // returns null.
      sKeys.put(57, "immerseDrawable");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId. Each key is the same string that one
   * helper case accepts, and each value is the R.layout entry that INTERNAL_LAYOUT_ID_LOOKUP maps
   * to that case's id. Like InnerBrLookup, it is initialised only on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized 177 so the map never grows while the 177 puts run: the table rounds up to 256 slots,
     * and with the default load factor of 0.75 it resizes only above 192 entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(177);

    static {
      // Each key is the layout name wrapped as "layout/" plus name plus "_0". Because the value is
      // the same R.layout entry keyed in INTERNAL_LAYOUT_ID_LOOKUP, calling getLayoutId(tag) and
      // then getDataBinder(component, view, result) reaches the case that accepts that very tag.
      sKeys.put("layout/activity_ad_layout_0", R.layout.activity_ad_layout);
      sKeys.put("layout/activity_capture2_0", R.layout.activity_capture2);
      sKeys.put("layout/activity_conn_device_wifi_0", R.layout.activity_conn_device_wifi);
      sKeys.put("layout/activity_find_device_0", R.layout.activity_find_device);
      sKeys.put("layout/activity_framework_0", R.layout.activity_framework);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_select_out_wifi_0", R.layout.activity_select_out_wifi);
      sKeys.put("layout/activity_select_wifi_conn_0", R.layout.activity_select_wifi_conn);
      sKeys.put("layout/activity_single_fragment_0", R.layout.activity_single_fragment);
      sKeys.put("layout/activity_splash_layout_0", R.layout.activity_splash_layout);
      sKeys.put("layout/activity_upgrade_0", R.layout.activity_upgrade);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/backdoor_0", R.layout.backdoor);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_accout_info_0", R.layout.fragment_accout_info);
      sKeys.put("layout/fragment_address_edit_0", R.layout.fragment_address_edit);
      sKeys.put("layout/fragment_all_genre_list_0", R.layout.fragment_all_genre_list);
      sKeys.put("layout/fragment_brand_detail_0", R.layout.fragment_brand_detail);
      sKeys.put("layout/fragment_brand_vs_0", R.layout.fragment_brand_vs);
      sKeys.put("layout/fragment_brands_0", R.layout.fragment_brands);
      sKeys.put("layout/fragment_brands_v3_0", R.layout.fragment_brands_v3);
      sKeys.put("layout/fragment_changed_industry_list_0", R.layout.fragment_changed_industry_list);
      sKeys.put("layout/fragment_clean_cache_0", R.layout.fragment_clean_cache);
      sKeys.put("layout/fragment_collect_0", R.layout.fragment_collect);
      sKeys.put("layout/fragment_collect_detail_0", R.layout.fragment_collect_detail);
      sKeys.put("layout/fragment_device_mqtt_conn_0", R.layout.fragment_device_mqtt_conn);
      sKeys.put("layout/fragment_device_volume_0", R.layout.fragment_device_volume);
      sKeys.put("layout/fragment_dj_brands_list_0", R.layout.fragment_dj_brands_list);
      sKeys.put("layout/fragment_dj_detail_0", R.layout.fragment_dj_detail);
      sKeys.put("layout/fragment_dj_program_list_0", R.layout.fragment_dj_program_list);
      sKeys.put("layout/fragment_down_0", R.layout.fragment_down);
      sKeys.put("layout/fragment_down_manager_0", R.layout.fragment_down_manager);
      sKeys.put("layout/fragment_downing_0", R.layout.fragment_downing);
      sKeys.put("layout/fragment_energy_0", R.layout.fragment_energy);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_expolore_hot_0", R.layout.fragment_expolore_hot);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_find_pwd_one_0", R.layout.fragment_find_pwd_one);
      sKeys.put("layout/fragment_find_pwd_three_0", R.layout.fragment_find_pwd_three);
      sKeys.put("layout/fragment_find_pwd_two_0", R.layout.fragment_find_pwd_two);
      sKeys.put("layout/fragment_follow_list_0", R.layout.fragment_follow_list);
      sKeys.put("layout/fragment_genre_list_0", R.layout.fragment_genre_list);
      sKeys.put("layout/fragment_hard_net_0", R.layout.fragment_hard_net);
      sKeys.put("layout/fragment_hardware_0", R.layout.fragment_hardware);
      sKeys.put("layout/fragment_industry_detail_0", R.layout.fragment_industry_detail);
      sKeys.put("layout/fragment_industry_select_0", R.layout.fragment_industry_select);
      sKeys.put("layout/fragment_industry_three_level_fragment_0", R.layout.fragment_industry_three_level_fragment);
      sKeys.put("layout/fragment_label_list_0", R.layout.fragment_label_list);
      sKeys.put("layout/fragment_lava_msg_0", R.layout.fragment_lava_msg);
      sKeys.put("layout/fragment_lava_msg_info_0", R.layout.fragment_lava_msg_info);
      // Entries follow the same order and count as INTERNAL_LAYOUT_ID_LOOKUP. This 51st entry,
      // fragment_login, corresponds to internal id 51, the first of the second block.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_binding_phone_0", R.layout.fragment_login_binding_phone);
      sKeys.put("layout/fragment_main_0", R.layout.fragment_main);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_activity_0", R.layout.fragment_my_activity);
      sKeys.put("layout/fragment_my_follow_0", R.layout.fragment_my_follow);
      sKeys.put("layout/fragment_pay_0", R.layout.fragment_pay);
      sKeys.put("layout/fragment_pay_record_0", R.layout.fragment_pay_record);
      sKeys.put("layout/fragment_pay_state_0", R.layout.fragment_pay_state);
      sKeys.put("layout/fragment_phone_edit_0", R.layout.fragment_phone_edit);
      sKeys.put("layout/fragment_phone_edit_no_pwd_0", R.layout.fragment_phone_edit_no_pwd);
      sKeys.put("layout/fragment_plan_0", R.layout.fragment_plan);
      sKeys.put("layout/fragment_playing_0", R.layout.fragment_playing);
      sKeys.put("layout/fragment_playing_lerisure_qqs_0", R.layout.fragment_playing_lerisure_qqs);
      sKeys.put("layout/fragment_program_list_0", R.layout.fragment_program_list);
      sKeys.put("layout/fragment_pwd_edit_0", R.layout.fragment_pwd_edit);
      sKeys.put("layout/fragment_q_login_0", R.layout.fragment_q_login);
      sKeys.put("layout/fragment_q_login_binding_0", R.layout.fragment_q_login_binding);
      sKeys.put("layout/fragment_q_login_code_0", R.layout.fragment_q_login_code);
      sKeys.put("layout/fragment_qqs_exchange_vip_0", R.layout.fragment_qqs_exchange_vip);
      sKeys.put("layout/fragment_qqs_invite_0", R.layout.fragment_qqs_invite);
      sKeys.put("layout/fragment_qqs_invite_friend_0", R.layout.fragment_qqs_invite_friend);
      sKeys.put("layout/fragment_qqs_invite_friend_list_0", R.layout.fragment_qqs_invite_friend_list);
      sKeys.put("layout/fragment_qqs_invite_friend_list_header_0", R.layout.fragment_qqs_invite_friend_list_header);
      sKeys.put("layout/fragment_qqs_leisure_0", R.layout.fragment_qqs_leisure);
      sKeys.put("layout/fragment_qqs_mine_0", R.layout.fragment_qqs_mine);
      sKeys.put("layout/fragment_qqs_pay_get_vip_0", R.layout.fragment_qqs_pay_get_vip);
      sKeys.put("layout/fragment_qqs_pay_get_vip2_0", R.layout.fragment_qqs_pay_get_vip2);
      sKeys.put("layout/fragment_record_0", R.layout.fragment_record);
      sKeys.put("layout/fragment_record_tab_0", R.layout.fragment_record_tab);
      sKeys.put("layout/fragment_recycleview_0", R.layout.fragment_recycleview);
      sKeys.put("layout/fragment_registe_shop_info_0", R.layout.fragment_registe_shop_info);
      sKeys.put("layout/fragment_registe_step_two_0", R.layout.fragment_registe_step_two);
      sKeys.put("layout/fragment_remote_control_0", R.layout.fragment_remote_control);
      sKeys.put("layout/fragment_score_0", R.layout.fragment_score);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_select_industry_0", R.layout.fragment_select_industry);
      sKeys.put("layout/fragment_select_industry_child_new_0", R.layout.fragment_select_industry_child_new);
      sKeys.put("layout/fragment_select_industry_new_0", R.layout.fragment_select_industry_new);
      sKeys.put("layout/fragment_set_0", R.layout.fragment_set);
      sKeys.put("layout/fragment_set_edit_0", R.layout.fragment_set_edit);
      sKeys.put("layout/fragment_set_edit_uname_0", R.layout.fragment_set_edit_uname);
      sKeys.put("layout/fragment_set_network_0", R.layout.fragment_set_network);
      sKeys.put("layout/fragment_set_play_0", R.layout.fragment_set_play);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_user_type_info_0", R.layout.fragment_user_type_info);
      sKeys.put("layout/fragment_version_update_0", R.layout.fragment_version_update);
      sKeys.put("layout/fragment_voice_call_waiting_0", R.layout.fragment_voice_call_waiting);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/include_title_bar_framework_0", R.layout.include_title_bar_framework);
      sKeys.put("layout/item_all_genre_0", R.layout.item_all_genre);
      sKeys.put("layout/item_brands_0", R.layout.item_brands);
      sKeys.put("layout/item_change_industry_child_list_0", R.layout.item_change_industry_child_list);
      sKeys.put("layout/item_change_industry_list_0", R.layout.item_change_industry_list);
      sKeys.put("layout/item_clean_cache_plan_0", R.layout.item_clean_cache_plan);
      sKeys.put("layout/item_collect_layout_0", R.layout.item_collect_layout);
      sKeys.put("layout/item_collect_program_layout_0", R.layout.item_collect_program_layout);
      sKeys.put("layout/item_dj_0", R.layout.item_dj);
      sKeys.put("layout/item_djbrands_0", R.layout.item_djbrands);
      sKeys.put("layout/item_dot_tab_0", R.layout.item_dot_tab);
      sKeys.put("layout/item_follow_brands_0", R.layout.item_follow_brands);
      sKeys.put("layout/item_follow_dj_0", R.layout.item_follow_dj);
      sKeys.put("layout/item_follow_genre_0", R.layout.item_follow_genre);
      sKeys.put("layout/item_follow_industry_0", R.layout.item_follow_industry);
      sKeys.put("layout/item_genre_list_0", R.layout.item_genre_list);
      sKeys.put("layout/item_hot_genre_0", R.layout.item_hot_genre);
      sKeys.put("layout/item_industry_children_layout_0", R.layout.item_industry_children_layout);
      sKeys.put("layout/item_industry_parent_layout_0", R.layout.item_industry_parent_layout);
      sKeys.put("layout/item_industry_select_new_layout_0", R.layout.item_industry_select_new_layout);
      sKeys.put("layout/item_layout_industry_0", R.layout.item_layout_industry);
      sKeys.put("layout/item_layout_industry_child_0", R.layout.item_layout_industry_child);
      sKeys.put("layout/item_layout_label_normal_0", R.layout.item_layout_label_normal);
      sKeys.put("layout/item_layout_label_select_0", R.layout.item_layout_label_select);
      sKeys.put("layout/item_layout_lava_msg_0", R.layout.item_layout_lava_msg);
      sKeys.put("layout/item_mine_plan_0", R.layout.item_mine_plan);
      sKeys.put("layout/item_mine_voice_call_waiting_0", R.layout.item_mine_voice_call_waiting);
      sKeys.put("layout/item_plan_downing_0", R.layout.item_plan_downing);
      sKeys.put("layout/item_player_list_layout_0", R.layout.item_player_list_layout);
      sKeys.put("layout/item_playing_playing_layout_0", R.layout.item_playing_playing_layout);
      sKeys.put("layout/item_radio_0", R.layout.item_radio);
      sKeys.put("layout/item_record_layout_0", R.layout.item_record_layout);
      sKeys.put("layout/item_select_industy_child_0", R.layout.item_select_industy_child);
      sKeys.put("layout/item_user_down_layout_0", R.layout.item_user_down_layout);
      sKeys.put("layout/item_user_downing_0", R.layout.item_user_downing);
      sKeys.put("layout/layout_brand_detail_content_0", R.layout.layout_brand_detail_content);
      sKeys.put("layout/layout_brandfragment_header_0", R.layout.layout_brandfragment_header);
      sKeys.put("layout/layout_dialog_0", R.layout.layout_dialog);
      sKeys.put("layout/layout_dialog_ad_0", R.layout.layout_dialog_ad);
      sKeys.put("layout/layout_dialog_agreement_0", R.layout.layout_dialog_agreement);
      sKeys.put("layout/layout_dialog_desc_0", R.layout.layout_dialog_desc);
      sKeys.put("layout/layout_dialog_download_0", R.layout.layout_dialog_download);
      sKeys.put("layout/layout_dialog_download_music_0", R.layout.layout_dialog_download_music);
      sKeys.put("layout/layout_dialog_score_0", R.layout.layout_dialog_score);
      sKeys.put("layout/layout_dialog_switch_industry_0", R.layout.layout_dialog_switch_industry);
      sKeys.put("layout/layout_down_complete_popup_0", R.layout.layout_down_complete_popup);
      sKeys.put("layout/layout_empty_home_0", R.layout.layout_empty_home);
      sKeys.put("layout/layout_empty_view_0", R.layout.layout_empty_view);
      sKeys.put("layout/layout_input_wifi_password_0", R.layout.layout_input_wifi_password);
      sKeys.put("layout/layout_likepopupwindow_0", R.layout.layout_likepopupwindow);
      sKeys.put("layout/layout_nextsence_popup_0", R.layout.layout_nextsence_popup);
      sKeys.put("layout/layout_pwd_edittext_0", R.layout.layout_pwd_edittext);
      sKeys.put("layout/layout_qqs_empty_0", R.layout.layout_qqs_empty);
      sKeys.put("layout/layout_viptimeout_dialog_0", R.layout.layout_viptimeout_dialog);
      sKeys.put("layout/net_work_error_empty_0", R.layout.net_work_error_empty);
      sKeys.put("layout/pop_channel_list_0", R.layout.pop_channel_list);
      sKeys.put("layout/pop_clock_close_0", R.layout.pop_clock_close);
      sKeys.put("layout/pop_collect_folder_oprate_0", R.layout.pop_collect_folder_oprate);
      sKeys.put("layout/pop_collect_program_to_folder_0", R.layout.pop_collect_program_to_folder);
      sKeys.put("layout/pop_create_collect_folder_0", R.layout.pop_create_collect_folder);
      sKeys.put("layout/pop_delete_program_0", R.layout.pop_delete_program);
      sKeys.put("layout/pop_share_program_oprate_0", R.layout.pop_share_program_oprate);
      sKeys.put("layout/qqs_pop_share_program_oprate_0", R.layout.qqs_pop_share_program_oprate);
      sKeys.put("layout/qqs_popup_0", R.layout.qqs_popup);
      sKeys.put("layout/qqs_popup_pay_0", R.layout.qqs_popup_pay);
      sKeys.put("layout/vs_fragment_collect_0", R.layout.vs_fragment_collect);
      sKeys.put("layout/vs_fragment_down_0", R.layout.vs_fragment_down);
      sKeys.put("layout/vs_fragment_follow_list_0", R.layout.vs_fragment_follow_list);
      sKeys.put("layout/vs_fragment_qianqian_detail_0", R.layout.vs_fragment_qianqian_detail);
      sKeys.put("layout/vs_fragment_record_0", R.layout.vs_fragment_record);
      sKeys.put("layout/vs_item_dj_0", R.layout.vs_item_dj);
      sKeys.put("layout/vs_item_user_collect_0", R.layout.vs_item_user_collect);
      sKeys.put("layout/vs_more_fragment_record_0", R.layout.vs_more_fragment_record);
      sKeys.put("layout/vstest_0", R.layout.vstest);
      sKeys.put("layout/vstest2_0", R.layout.vstest2);
      // Last of the 177 entries. A layout added to the helpers and INTERNAL_LAYOUT_ID_LOOKUP but
      // not here would get 0 from getLayoutId for its tag.
      sKeys.put("layout/vstest3_0", R.layout.vstest3);
    }
  }
}
