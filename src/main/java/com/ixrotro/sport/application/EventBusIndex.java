/*
 * Maps each subscriber class to a fixed table of its event handlers, so the EventBus library can
 * find them without scanning each class by reflection. A static initializer builds one
 * SimpleSubscriberInfo per class and stores it through putIndex in a single HashMap keyed by that
 * class. After class initialization the map is only read. When a bus built with this index
 * registers an object, EventBus calls getSubscriberInfo for the object's class and then again for
 * each superclass, so an entry for a base class such as LavaBaseActivity adds its handlers to
 * every registered class that extends it. Each SubscriberMethodInfo names a method, the one event
 * type it accepts and the thread it runs on, and EventBus turns that name into a real method when
 * the class registers.
 */
package com.ixrotro.sport.application;

import com.ixrotro.sport.message.AgreementMsg;
import com.ixrotro.sport.message.AttentionEventStateMsg;
import com.ixrotro.sport.message.CloseInterruptMsg;
import com.ixrotro.sport.message.CollectFolderChangeMessage;
import com.ixrotro.sport.message.CollectOperateMessage;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ixrotro.sport.message.ExitAppMessage;
import com.ixrotro.sport.message.ExploreTurnToTab;
import com.ixrotro.sport.message.FinishClockCloseMsg;
import com.ixrotro.sport.message.FocusDjStateMsg;
import com.ixrotro.sport.message.FocusEventStateMsg;
import com.ixrotro.sport.message.GlobalMessage;
import com.ixrotro.sport.message.H5InAppBean;
import com.ixrotro.sport.message.HasNewFollowMsg;
import com.ixrotro.sport.message.HasNewHolidayMsg;
import com.ixrotro.sport.message.HasNewLavaMsg;
import com.ixrotro.sport.message.HasNewScoreMsg;
import com.ixrotro.sport.message.LoginErrorMsg;
import com.ixrotro.sport.message.LoginMsg;
import com.ixrotro.sport.message.MainTurnToTab;
import com.ixrotro.sport.message.MoblinkMsg;
import com.ixrotro.sport.message.MyIndustryPlayFailMsg;
import com.ixrotro.sport.message.PausePlayEventStateMsg;
import com.ixrotro.sport.message.PausePlayPlanEventStateMsg;
import com.ixrotro.sport.message.PayFragPop;
import com.ixrotro.sport.message.PlayEventStateMsg;
import com.ixrotro.sport.message.PlayScenePlayEvent;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.PopToChildMsg;
import com.ixrotro.sport.message.QQSPayMsg;
import com.ixrotro.sport.message.RecordChangeTimeMsg;
import com.ixrotro.sport.message.RemoteControlVolumeMsg;
import com.ixrotro.sport.message.ScrollEventMsg;
import com.ixrotro.sport.message.SetPwdSucMsg;
import com.ixrotro.sport.message.StartClockCloseMsg;
import com.ixrotro.sport.message.StartInterruptMsg;
import com.ixrotro.sport.message.StartPlayEventStateMsg;
import com.ixrotro.sport.message.StartPlayPlanEventStateMsg;
import com.ixrotro.sport.message.StopClockCloseMsg;
import com.ixrotro.sport.message.StopPlayPlanEventStateMsg;
import com.ixrotro.sport.message.StopVideoWebViewMsg;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.message.TabMiniAction;
import com.ixrotro.sport.message.TickClockCloseMsg;
import com.ixrotro.sport.message.ToMainActivityMsg;
import com.ixrotro.sport.message.TurnToTab;
import com.ixrotro.sport.message.UpgradeMsg;
import com.ixrotro.sport.message.UserUpdateSceneEvent;
import com.ixrotro.sport.message.VspagerLoadMore;
import com.ixrotro.sport.message.ZhouTextClickEvent;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.home.StartBrotherEvent1;
import com.ixrotro.sport.message.home.TabChangeHomeMsg;
import com.ixrotro.sport.message.sport.DeleteSportMsg;
import com.ixrotro.sport.message.sport.UpdateMainPagerColorMsg;
import com.ixrotro.sport.message.sport.UpdateTabColorMsg;
import com.ixrotro.sport.message.user.LoginSuccessMsg;
import com.ixrotro.sport.message.user.RegistSuccBackActivityMsg;
import com.ixrotro.sport.message.user.Scenebean;
import com.ixrotro.sport.message.user.ThirdPartyLoginMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.message.user.UserAddressUpdateMsg;
import com.ixrotro.sport.message.user.UserMobileUpdateMsg;
import com.ixrotro.sport.message.user.UserSnameUpdateMsg;
import com.ixrotro.sport.message.user.UserUnameUpdateMsg;
import com.ixrotro.sport.playerlib.notificationBus.NotifiActionBus;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.app.OnKeyClick;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.ShowPayState;
import com.ralnozo.core.bean.program.ShowVipDialogBug;
import com.ralnozo.core.bean.sport.PauseUploadRun;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.Vip;
import com.ralnozo.core.message.DownWhatMessage;
import com.ralnozo.core.message.FinishMsg;
import com.ralnozo.core.message.FirstUserInfo;
import com.ralnozo.core.message.GetTimeMsg;
import com.ralnozo.core.message.OnOffMsg;
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.message.PopBottomMsg;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.message.UserDownProgramMsg;
import com.ralnozo.core.message.UserInfoChangeMsg;
import com.ralnozo.core.message.UserInfoVIPMsg;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import test.lava.card.RecycleViewTitleOne;

/**
 * Takes effect only once an instance is added to an EventBus builder through addIndex. From then
 * on the bus asks this index first and falls back to reflection for any class the index does not
 * return. getSubscriberInfo is the only method the SubscriberInfoIndex contract requires.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by the exact class, not by any supertype. A lookup for a subclass that has no entry of
     * its own returns nothing, and that subclass gets indexed handlers only through the separate
     * lookups EventBus makes for its ancestors.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        // The map is filled only inside this static block, which the JVM runs once under the
        // class-initialization lock. Every later getSubscriberInfo call therefore sees the
        // complete table.
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // Each entry takes the subscriber class, the flag true for EventBus's
        // should-check-superclass setting, and its handler list. The three-argument
        // SubscriberMethodInfo leaves priority at 0 and sticky off. EventBus resolves each name
        // with getDeclaredMethod, so the method must be declared in this exact class and take
        // exactly the listed event type. A renamed handler, a moved handler or a changed parameter
        // makes registration throw an EventBusException.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.CollectDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
        }));

        // ThreadMode.BACKGROUND: a NetMessage posted from the main thread is handed to EventBus's
        // background thread, while one posted from any other thread runs directly on that thread.
        // Either way the handler may be off the main thread, so any view work it does has to be
        // moved back to the main thread. setPageColor and ondelete run on MAIN. When posted from
        // the main thread they run at once and block the poster; otherwise they are queued to it.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.fragment.SportMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.BACKGROUND),
            new SubscriberMethodInfo("setPageColor", UpdateMainPagerColorMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("ondelete", DeleteSportMsg.class, ThreadMode.MAIN),
        }));

        // onDelayedPlayPlan receives BaseResp objects from the WeChat open SDK. Under EventBus's
        // default event inheritance, a posted subclass of BaseResp also reaches it. The same holds
        // for the same-named handlers in QQSPayGetVipFragment1 and PayFragment, so one response
        // can reach all three while they are registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", QQSPayMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDelayedPlayPlan", BaseResp.class, ThreadMode.MAIN),
        }));

        // Each event type here maps to a differently named method, so no overloads are involved.
        // Renaming handleTab in the fragment without changing the string here breaks registration
        // of this class.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.ExploreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", OnOffMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleTab", ExploreTurnToTab.class, ThreadMode.MAIN),
        }));

        // startBrother appears twice, once for ShowVipDialogBug and once for PopBottomMsg. These
        // are two overloads, and getDeclaredMethod picks each one by its parameter type.
        // NetMessage runs here on MAIN, unlike the BACKGROUND handlers in SportMainFragment,
        // PayFragment and InviteListFragment, so a single NetMessage post can reach subscribers on
        // different threads.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.activity.MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleGetTimeMsg", GetTimeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("agreement", AgreementMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startClockClose", StartClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", StopClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReturnSceneData", MoblinkMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startBrother", ShowVipDialogBug.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startVip", Vip.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showPayState", ShowPayState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startBrother", PopBottomMsg.class, ThreadMode.MAIN),
        }));

        // Same three handlers as CollectDetailFragment, listed in another order. The order inside
        // an array is not a delivery order, since every method here takes a different event type.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.ProgramListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // Every PlayTypeMsg handler in this table is named onStartPlayCollectEvent and runs on
        // MAIN. One post reaches each such subscriber registered at that moment, and with equal
        // priority 0 they are called in the order their objects registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.ExploreIndustryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // Five-argument form, with priority 0 and sticky true. On registration EventBus at once
        // delivers the last PlayEventStateMsg sent with postSticky, if there is one, so the player
        // can show the current state without waiting for the next post. Events sent with plain
        // post are not kept for replay.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.widget.LavaBottomPlayer.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPlayEventStateMsg", PlayEventStateMsg.class, ThreadMode.MAIN, 0, true),
        }));

        // onUserSetSnameEvent handles both UserSnameUpdateMsg and UserUnameUpdateMsg, so the
        // fragment must declare two overloads with those exact parameter types. Keeping only one
        // of them makes getDeclaredMethod fail for the other.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.AccountInfoFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserUnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetAddressEvent", UserAddressUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetPhoneEvent", UserMobileUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
        }));

        // Here handlePlanDownMessage takes SyncUserDownProgramMsg only. DowningFragment lists a
        // second overload of the same name for PlanDownMsg. Each class is resolved against its own
        // declared methods.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VsDownFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handlePlanDownMessage", SyncUserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleDownWhatMessage", DownWhatMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // LoginSuccessMsg is also handled by loginSuccess in MainActivity, AccountFragment,
        // VsBrandsFragment, AdWebJsFragment and both BrandsFragment versions. A login therefore
        // fans out to every one of them that is registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.register_login.WebJsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopVideoEvent", StopVideoWebViewMsg.class, ThreadMode.MAIN),
        }));

        // The event type is Integer, so any Integer posted on the bus reaches startBrother while
        // this fragment is registered, whoever posted it. Under default event inheritance a post
        // of another Number subtype does not reach it.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.leisure_qqs.QQSLeisureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", Integer.class, ThreadMode.MAIN),
        }));

        // Same two handlers as VsCollectFragment and BrandsFragment, but each class needs its own
        // entry because lookups match exact classes.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.CollectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // FocusEventStateMsg reaches handleMsg here and onFocusMessage in ExploreDJFragment and
        // VsFollowBrandsFragment. The bus matches handlers by parameter type, not by method name.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.FollowDJFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", FocusEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // A dialog class registered like a fragment. CollectOperateMessage reaches it only between
        // its register and unregister calls.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.dialog.Popup_DeleteProgramFromFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // Single handler on MAIN. ScrollEventMsg is listed for no other class in this table.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.fragment.FullScreenFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("scrollEvent", ScrollEventMsg.class, ThreadMode.MAIN),
        }));

        // The start and stop plan events go to separate methods. PlayingFragment also handles
        // StopPlayPlanEventStateMsg, so one stop post reaches both when both are registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.PlanFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayPlanEvent", StartPlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopPlayPlanEvent", StopPlayPlanEventStateMsg.class, ThreadMode.MAIN),
        }));

        // receiveNetMsg takes NetMessage on MAIN. The name differs from the networkStateChanged
        // handlers elsewhere, which is allowed because only the string here has to match the
        // declared method.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.splash.SplashActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveNetMsg", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUpgradeEvent", UpgradeMsg.class, ThreadMode.MAIN),
        }));

        // Like most NetMessage handlers in this table, this one runs on MAIN rather than
        // BACKGROUND.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.device.fragment.HardNetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // AttentionEventStateMsg is shared by FollowBrands, FollowGenre, FollowSence,
        // FollowIndustry and VsFollowBrands, each through a method named handleMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.FollowBrandsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", AttentionEventStateMsg.class, ThreadMode.MAIN),
        }));

        // onFocusMessage here has a single overload. VsFollowBrandsFragment declares a second one
        // for FocusDjStateMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.ExploreDJFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFocusMessage", FocusEventStateMsg.class, ThreadMode.MAIN),
        }));

        // handleMessage is listed for HasNewLavaMsg and HasNewFollowMsg, and onUserSetSnameEvent
        // for both name-update messages, so the fragment needs two overloads of each name.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.AccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewLavaMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserUnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetAddressEvent", UserAddressUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetPhoneEvent", UserMobileUpdateMsg.class, ThreadMode.MAIN),
        }));

        // handlePlanDownMessage has two overloads here, one for PlanDownMsg and one for
        // SyncUserDownProgramMsg. Removing either overload from the fragment breaks registration
        // of the whole class.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.DowningFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleDownWhatMessage", DownWhatMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", PlanDownMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", SyncUserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // DownProgramTaskMessage goes to handleTitleNum in this class, while other download
        // fragments receive it through handleUserDownMessage. Names are resolved per class.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.DownManagerFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleTitleNum", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleDownWhatMessage", DownWhatMessage.class, ThreadMode.MAIN),
        }));

        // One handler is named PausePlayEventStateMsg, the same as its event class, and the index
        // stores that name as a string. handleMessage has seven overloads here, two of them for
        // the nested types RecycleViewTitleOne.CollectSceneEvent and
        // RecycleViewTitleOne.PlaySceneEvent, which are separate types from PlayScenePlayEvent.
        putIndex(new SimpleSubscriberInfo(test.lava.fragment.VsBrandsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("PausePlayEventStateMsg", PausePlayEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MyIndustryPlayFailMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", UserUpdateSceneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", RecycleViewTitleOne.CollectSceneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", PlayScenePlayEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", RecycleViewTitleOne.PlaySceneEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewLavaMsg.class, ThreadMode.MAIN),
        }));

        // receiveLoginMsg is overloaded for LoginMsg and SwitchIndustryMsg. LavaBaseFragment's
        // receiveLoginMsg is a separate entry on a separate class.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.register_login.LoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("receiveLoginMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
        }));

        // HasNewScoreMsg is also handled by VsTabFragment's handleMessage.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.MyActivityFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", HasNewScoreMsg.class, ThreadMode.MAIN),
        }));

        // Same handler set as ProgramListFragment, stored under its own class key.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.DJProgramListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // Mirrors QQSPayGetVipFragment. A lookup for one class never returns the other's entry, so
        // both must be listed.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment1.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", QQSPayMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDelayedPlayPlan", BaseResp.class, ThreadMode.MAIN),
        }));

        // Each Follow* fragment pairs the attention handler with onStartPlayCollectEvent.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.FollowGenreFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", AttentionEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // This class sits in register_login, not module.register_login. Keys are full classes, so
        // classes with the same simple name in different packages never collide.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.register_login.QQSPayGetVipActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showPayState", ShowPayState.class, ThreadMode.MAIN),
        }));

        // Same shape as VsExploreHotFragment, kept as a separate key.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.ExploreHotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // UserInfoVIPMsg is listed for this class only.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.mine_qqs.QQSMineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUserVIPMsg", UserInfoVIPMsg.class, ThreadMode.MAIN),
        }));

        // RegistSuccBackActivityMsg also reaches LoginFragment's handleMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.register_login.LoginBindingPhoneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", RegistSuccBackActivityMsg.class, ThreadMode.MAIN),
        }));

        // handlePlanDownMessage here takes PlanDownMsg, not the sync message.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.DownFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handlePlanDownMessage", PlanDownMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // The three clock-close events go to separate methods. TickClockCloseMsg also reaches
        // PopupDeviceChannelList, PopupClockClose and PlayingFragment, each on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinishClockClose", FinishClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", StopClockCloseMsg.class, ThreadMode.MAIN),
        }));

        // onGlobal uses the two-argument form, so its ThreadMode defaults to POSTING. It runs
        // synchronously on whatever thread posted the GlobalMessage, before post returns. Because
        // EventBus also looks up each superclass of a registering object, a registered subclass of
        // LavaBaseFragment gets both handlers without listing them itself.
        putIndex(new SimpleSubscriberInfo(LavaBaseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
            new SubscriberMethodInfo("receiveLoginMsg", LoginMsg.class, ThreadMode.MAIN),
        }));

        // The application object is a subscriber too. ExitAppMessage reaches it only while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.application.LavaApplication.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExitApp", ExitAppMessage.class, ThreadMode.MAIN),
        }));

        // SetPwdSucMsg is handled here alone.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.SetFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSetPwdEvent", SetPwdSucMsg.class, ThreadMode.MAIN),
        }));

        // onFocusMessage has two overloads, for FocusEventStateMsg and FocusDjStateMsg. Both, plus
        // handleMsg, must exist with exactly these parameter types.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VsFollowBrandsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFocusMessage", FocusEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFocusMessage", FocusDjStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMsg", AttentionEventStateMsg.class, ThreadMode.MAIN),
        }));

        // Both event types here are general types rather than dedicated messages. Any
        // ProgramDetailBean and any Boolean posted on the bus reaches this fragment while it is
        // registered.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.remote_control.RemoteControlFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stateCollectprogramPop", ProgramDetailBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("delayed", Boolean.class, ThreadMode.MAIN),
        }));

        // Five handlers, all shared by name and type with the BrandsFragmentV2 and V3 entries,
        // which are separate keys.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.BrandsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
        }));

        // onEvent is the only ZhouTextClickEvent handler listed.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.fragment.SportEditorFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onEvent", ZhouTextClickEvent.class, ThreadMode.MAIN),
        }));

        // handleMsg is overloaded for RegistSuccBackActivityMsg and LoginErrorMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.register_login.LoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThirdPartyLoginMsg", ThirdPartyLoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMsg", RegistSuccBackActivityMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMsg", LoginErrorMsg.class, ThreadMode.MAIN),
        }));

        // The method named stopClockClose here takes RecordChangeTimeMsg, so posts of
        // StopClockCloseMsg never reach it. Dispatch follows the parameter type, not the name.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VsRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loadmore", VspagerLoadMore.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", RecordChangeTimeMsg.class, ThreadMode.MAIN),
        }));

        // Mirrors FollowGenreFragment and FollowIndustryFragment.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.FollowSenceFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", AttentionEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // startBrother is overloaded for StartBrotherEvent1 and PopBottomMsg. StartBrotherEvent1
        // and LavaBaseActivity's StartBrotherEvent are different types.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.register_login.QLoginActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", StartBrotherEvent1.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showPayState", ShowPayState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinish", FinishMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startBrother", PopBottomMsg.class, ThreadMode.MAIN),
        }));

        // Scenebean, a user bean, is the event type, so any Scenebean posted reaches handleTab.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.ExploreSceneFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleTab", Scenebean.class, ThreadMode.MAIN),
        }));

        // Four handlers, each on MAIN and each for a different event type.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.IndustryDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
        }));

        // TurnToTab, ExploreTurnToTab and MainTurnToTab each go to different subscribers here.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.MineFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", TurnToTab.class, ThreadMode.MAIN),
        }));

        // Only the tick event is handled, with no finish or stop handler.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.dialog.PopupDeviceChannelList.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
        }));

        // Same pair as the other Follow* fragments.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.FollowIndustryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", AttentionEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // handleMessage has four overloads here: H5InAppBean, PopToChildMsg, TabMiniAction and
        // MainTurnToTab. setPageColor takes UpdateTabColorMsg, while SportMainFragment's
        // setPageColor takes UpdateMainPagerColorMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.fragment.VsMainFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", H5InAppBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showPayState", ShowPayState.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", PopToChildMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", TabMiniAction.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabChange", TabChangeHomeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toLogin", ToLoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MainTurnToTab.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("setPageColor", UpdateTabColorMsg.class, ThreadMode.MAIN),
        }));

        // receiveLoginMsg here takes only SwitchIndustryMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.SettingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("receiveLoginMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
        }));

        // Same pair as CollectFragment, under its own key.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VsCollectFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // handleMessage takes three event types here, each one a separate overload. NetMessage is
        // handled on MAIN, since networkStateChanged pauses the workout through its views.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.main.fragment.SportPlayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", PauseUploadRun.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", NotifiActionBus.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", SportGoPlay.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
        }));

        // StartInterruptMsg also reaches VsBrandsFragment, BrandsFragmentV2 and PlayingFragment.
        // Only this class handles CloseInterruptMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VoiceCallWaitingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("closeInterruptEvent", CloseInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
        }));

        // Same single handler as RecordFragment and VsRecordFragment.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.VsMoreRecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stopClockClose", RecordChangeTimeMsg.class, ThreadMode.MAIN),
        }));

        // loginSuccess has three overloads here, for LoginSuccessMsg, StartPlayEventStateMsg and
        // PausePlayEventStateMsg. The fragment must declare all three or registration fails.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.BrandsFragmentV3.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", StartPlayEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", PausePlayEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MyIndustryPlayFailMsg.class, ThreadMode.MAIN),
        }));

        // FirstUserInfo, a core message type, is the event for startBrother.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.pay_qqs.QQSInviteFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("startBrother", FirstUserInfo.class, ThreadMode.MAIN),
        }));

        // handleMessage has six overloads here. H5InAppBean, PopToChildMsg, TabChangeHomeMsg,
        // ToLoginMsg and MainTurnToTab are also handled by VsMainFragment, so both receive them
        // when both are registered.
        putIndex(new SimpleSubscriberInfo(test.lava.business.fragment.VsTabFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", H5InAppBean.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", PopToChildMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewScoreMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewHolidayMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTabChange", TabChangeHomeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("toLogin", ToLoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MainTurnToTab.class, ThreadMode.MAIN),
        }));

        // Another dialog reacting to CollectOperateMessage.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.dialog.Popup_CollectProgramToFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
        }));

        // Tick and finish only. A StopClockCloseMsg post does not reach this popup.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.dialog.PopupClockClose.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinishClockClose", FinishClockCloseMsg.class, ThreadMode.MAIN),
        }));

        // onCollectOpreateMessage here takes CollectFolderChangeMessage, not
        // CollectOperateMessage, so it is called only for folder-change posts.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.search.BrandDetailFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectFolderChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
        }));

        // Base activity entry. onGlobal again defaults to POSTING, and a registered subclass gains
        // both handlers through EventBus's superclass lookups.
        putIndex(new SimpleSubscriberInfo(LavaBaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
            new SubscriberMethodInfo("startBrother", StartBrotherEvent.class, ThreadMode.MAIN),
        }));

        // Like WebJsFragment, with an added ToLoginMsg handler.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.register_login.AdWebJsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toLogin", ToLoginMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStopVideoEvent", StopVideoWebViewMsg.class, ThreadMode.MAIN),
        }));

        // Nine handlers, each for a distinct event type. The three clock-close events come in as
        // separate calls on MAIN.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.playing.ui.PlayingFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onStopPlayPlanEvent", StopPlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onPausePlayPlanEvent", PausePlayPlanEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("collectProgramEvent", CollectFolderChangeMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onTickClockClose", TickClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFinishClockClose", FinishClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("stopClockClose", StopClockCloseMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
        }));

        // Only onGlobal, on POSTING. GlobalMessage subscribers here are LavaBaseFragment,
        // LavaBaseActivity, this class and BaseViewModel.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.framework.FrameworkActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // Five handlers, all on MAIN.
        putIndex(new SimpleSubscriberInfo(test.lava.fragment.VsQianqianHomeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MyIndustryPlayFailMsg.class, ThreadMode.MAIN),
        }));

        // NetMessage is handled here on BACKGROUND. EventBus runs BACKGROUND deliveries one after
        // another on a single background thread, so a slow handler delays the next.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.PayFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPop", PayFragPop.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDelayedPlayPlan", BaseResp.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.BACKGROUND),
        }));

        // The single handler runs on BACKGROUND, like PayFragment's.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.pay_qqs.InviteListFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.BACKGROUND),
        }));

        // RemoteControlVolumeMsg is handled here only.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.device.fragment.DeviceVolumeFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onVolumeChanged", RemoteControlVolumeMsg.class, ThreadMode.MAIN),
        }));

        // A view model subscribes too. onGlobal runs on POSTING with no thread switch.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.viewmodel.BaseViewModel.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onGlobal", GlobalMessage.class),
        }));

        // OnKeyClick is the event type for handleMsg.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.dialog.Popup_CreateCollectFolder.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMsg", OnKeyClick.class, ThreadMode.MAIN),
        }));

        // Thirteen handlers, including the three loginSuccess overloads also listed for
        // BrandsFragmentV3.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.BrandsFragmentV2.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("loginSuccess", LoginSuccessMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", StartPlayEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginSuccess", PausePlayEventStateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserInfoMsg", UserInfoChangeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("startInterruptEvent", StartInterruptMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCollectOpreateMessage", CollectOperateMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleIndustryMsg", SwitchIndustryMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onUserSetSnameEvent", UserSnameUpdateMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onProgramDownloadEvent", UserDownProgramMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", HasNewFollowMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleMessage", MyIndustryPlayFailMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("handleUserDownMessage", DownProgramTaskMessage.class, ThreadMode.MAIN),
        }));

        // showPayState is also handled by MainActivity, QQSPayGetVipActivity, QLoginActivity and
        // VsMainFragment.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.splash.AdActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("toMainActivity", ToMainActivityMsg.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("showPayState", ShowPayState.class, ThreadMode.MAIN),
        }));

        // NotifiActionBus comes from the player library and also reaches SportPlayFragment's
        // handleMessage.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.sport_finish.SportPauseFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleMessage", NotifiActionBus.class, ThreadMode.MAIN),
        }));

        // Same shape as ExploreHotFragment.
        putIndex(new SimpleSubscriberInfo(test.lava.fragment.VsExploreHotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("networkStateChanged", NetMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onStartPlayCollectEvent", PlayTypeMsg.class, ThreadMode.MAIN),
        }));

        // Only the third-party login handler, unlike LoginFragment.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.register_login.QLoginFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("handleThirdPartyLoginMsg", ThirdPartyLoginMsg.class, ThreadMode.MAIN),
        }));

        // Last entry. Its handler matches VsRecordFragment's and VsMoreRecordFragment's.
        putIndex(new SimpleSubscriberInfo(com.ixrotro.sport.module.mine.RecordFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("stopClockClose", RecordChangeTimeMsg.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Stores one entry under the class given first to SimpleSubscriberInfo. A second call for the
     * same class replaces the earlier entry instead of merging, so all of a class's handlers
     * belong in one SimpleSubscriberInfo.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this once for the registering class and then for each of its superclasses.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup. For a class that is not listed, the result is null, and EventBus
        // then scans that class's @Subscribe methods by reflection before moving on to its
        // superclass.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        // A hit returns the prebuilt info. A miss returns null, which under SubscriberInfoIndex
        // means this index has no entry for the class.
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
