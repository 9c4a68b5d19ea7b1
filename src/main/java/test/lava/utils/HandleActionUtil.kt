/*
 * Turns a click on a module or one of its items into an action. Each entry point picks a
 * SelfActionBean from the module's ui_list or from the item, then handleAction lets the item's own
 * action override its type, route and H5 URL before branching on action_type. Play actions must
 * pass login, network and user-kind checks before the listener gets a play type. Other types post
 * the action itself, post a StartBrotherEvent carrying a resolved fragment on the EventBus, or
 * call the listener. right_btn first refreshes VsKey.routeMap from the URL cache, and exceptions
 * in the dispatch paths are printed and swallowed.
 */
package test.lava.utils

import android.os.Bundle
import android.text.TextUtils

import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean
import com.torvofen.vs_sdk.vscore.bean.SelfActionBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.mine.ChangeIndustryFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.module.search.BrandDetailFragment
import com.ixrotro.sport.module.search.DJDetailFragment
import com.ixrotro.sport.module.search.IndustryDetailFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.bean.app.URLCacheBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.URLCacheDBDaoUtil
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus

import test.lava.VsInstance
import test.lava.listener.VsListener

import vscore.bean.VsKey

class HandleActionUtil {

    companion object {
        /**
         * Handles an item click. The item's own self_actions win over the module's selfMainAction,
         * and nothing happens when the module or its ui_list is null.
         */
        fun self_main(adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean?, listener: VsListener.OnClickListener?) {
            try {
                moduleItemBean?.ui_list?.let {
                    val selfActions = it.selfMainAction
                    val actionBean = if (adapterItemBean?.actions?.self_actions != null) adapterItemBean?.actions?.self_actions else selfActions
                    // The item is passed along, so handleAction may still overwrite the chosen
                    // action's type and route from the item's actions.action.
                    handleAction(actionBean, adapterItemBean, null, listener, moduleItemBean!!)
                }
            } catch (e: Exception) {
                // Any failure is only printed, and the click is dropped.
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

        /**
         * Handles a title click. The title's own action wins and is dispatched without the item,
         * so no item override applies. Otherwise it falls back to selfMainAction together with the
         * item.
         */
        fun main_title(adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean, listener: VsListener.OnClickListener) {
            try {
                var action: SelfActionBean? = moduleItemBean.ui_list?.main_title?.action
                if (null != action) {
                    handleAction(action, null, null, listener, moduleItemBean)
                } else {
                    moduleItemBean.ui_list?.let {
                        action = it.selfMainAction
                        handleAction(action, adapterItemBean, null, listener, moduleItemBean)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

        fun right_btn(moduleItemBean: ModuleItemBean, listener: VsListener.OnClickListener) {
            // Reloads every cached Vs route JSON into VsKey.routeMap, keyed by route, before
            // dispatching. A later entry with the same route replaces an earlier one. This part
            // sits outside the try, so a failing query or parse reaches the caller.
            var beans: List<URLCacheBean>? = URLCacheDBDaoUtil.instance.queryListUrlCache(Constants.URL_Cache_Type.Vs.toString())
            if(beans != null&&!ListUtils.isEmpty(beans)) {
                for (bean in beans)
                {

                    var routerItemBean: RouterItemBean = JsonUtil.fromJson(bean.json, RouterItemBean::class.java)
                    VsKey.routeMap.put(routerItemBean.route, routerItemBean)
                }
            }
            try {
                // With no action on the right button the click does nothing. The item is not
                // passed, so no item override applies.
                var action = moduleItemBean.ui_list?.right_btn?.action
                if (null != action) {
                    handleAction(action, null, null, listener, moduleItemBean)
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

        /**
         * The only entry point that supplies a fragment, whose activity hosts the dialog shown for
         * a blocked play. With no playBtnAction nothing happens.
         */
        fun play_btn(fragment: LavaBaseFragment, adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean, listener: VsListener.OnClickListener) {
            try {
                moduleItemBean.ui_list?.let {
                    it.playBtnAction?.let {
                        handleAction(it, adapterItemBean, fragment, listener, moduleItemBean)
                    }
                }
            } catch (e: Exception) {
                ExceptionUtil.printExceptionStackTrace(e)
            }
        }

        /**
         * moduleItemBean must be non-null. It is read only for the brand_details channel type
         * fallback.
         */
        fun handleAction(action: SelfActionBean?, adapterItemBean: DataListItemBean?, fragment: LavaBaseFragment?, listener: VsListener.OnClickListener?, moduleItemBean: ModuleItemBean) {
            // When the item carries its own action, that action's action_type and h5_url are
            // written into the given action object itself, not into a copy. Its jump_route goes
            // onto the item's actions, where later branches read it. For example, a module action
            // of type all_play on an item whose action is jump_next_level_page is dispatched as a
            // jump.
            if (adapterItemBean?.actions?.action != null) {
                action?.action_type = adapterItemBean.actions.action.action_type
                adapterItemBean.actions?.let { it.jump_route = adapterItemBean.actions.action.jump_route }
                action?.action_type = adapterItemBean.actions.action.action_type
                action?.h5_url = adapterItemBean.actions.action.h5_url
            }
            try {
                // A null action leaves actionType null, so no branch matches and nothing happens.
                val actionType = action?.action_type
                //播放节目
                if (actionType == ActionType.PLAY_PROGRAM.type || actionType == ActionType.ALL_PLAY.type) {
                    // PLAY_PROGRAM forces all_play_type to its own type, while ALL_PLAY keeps
                    // whatever all_play_type the bean already holds.
                    if (action?.action_type == ActionType.PLAY_PROGRAM.type) {
                        action.all_play_type = ActionType.PLAY_PROGRAM.type
                    }
                    // The checks run in this order. A visitor is sent to login before the network
                    // is checked, and a connected isSuser user gets a dialog. Each check that
                    // trips ends the click.
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault().post(ToLoginMsg())
                        return
                    }
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        return
                    }
                    if (UserInfoUtil.isSuser()) {
                        // The host activity comes from the fragment, which only play_btn supplies.
                        // The OK handler does nothing further.
                        LavaDialog.getInstance().setActivity(
                                fragment?.activity
                        )
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton { dialog, which -> }
                                .show()

                        return
                    }

                    // The listener receives the play type. A null all_play_type throws here and
                    // ends in the catch below.
                    listener?.onClick(action?.all_play_type!!)
                } else if (actionType == ActionType.STRIDE_APPOINT_JUMP.type) {//填写节目详情
                    // Fills the link id and route from the clicked item before posting the action
                    // for an EventBus subscriber. With no item, both become null.
                    action?.link_id = adapterItemBean?.id
                    action?.link_route = adapterItemBean?.actions?.jump_route
                    EventBus.getDefault().post(action)
                } else if (actionType == ActionType.JUMP_EQUATIVE_PAGE.type) {
                    // Posted unchanged on the EventBus.
                    EventBus.getDefault().post(action)
                } else if (actionType == ActionType.SELF_PAGE_NAVIGITOR.type) {
                    var actions = adapterItemBean?.actions
                    // If the item defines self_actions, this type does nothing. Otherwise the
                    // listener is told only when the item names a non-empty link_module.
                    if (actions?.self_actions != null) return
                    actions?.let {
                        if (!TextUtils.isEmpty(it.link_module) && listener != null) {
                            listener.onClick(ActionType.SELF_PAGE_NAVIGITOR.type)
                        }
                    }
                } else if (actionType == ActionType.JUMP_NEXT_LEVEL_PAGE.type) {//点击跳转
                    //Lava 自身管理相互路由
                    if (TextUtils.isEmpty(action?.jump_route)) {

                        // With no route on the action, the item's jump_route is resolved to a
                        // fragment through VsInstance; that route may have been copied from the
                        // item's action above. An unresolved route falls through to the checks
                        // below.
                        val jumpRoute = adapterItemBean?.actions?.jump_route
                        if (!TextUtils.isEmpty(jumpRoute)) {
                            val lavaFragment = VsInstance.getLavaFragment(jumpRoute)
                            lavaFragment?.let {

                                // A web page fragment gets the action's h5_url written into its
                                // existing arguments. A fragment without arguments is opened
                                // without it.
                                if (lavaFragment is WebJsFragment) {
                                    val bundle = lavaFragment.getArguments()
                                    if (null != bundle) {
                                        bundle.putString("url", action?.h5_url)
                                    }
                                }
                                // The page is opened by posting StartBrotherEvent for the EventBus
                                // subscriber to start.
                                EventBus.getDefault().post(StartBrotherEvent(lavaFragment as SupportFragment))

                                return
                            }
                        }
                    }

                    // Named routes are matched in this order before the generic lookup at the end.
                    // The first match opens its page and returns.
                    if (TextUtils.equals("all_industry", action?.jump_route)) {
                        EventBus.getDefault().post(StartBrotherEvent(ChangeIndustryFragment.newInstance() as SupportFragment))
                        return
                    }
                    if (TextUtils.equals("industry_details", action?.jump_route)) {
                        val bundle = Bundle()
                        // The clicked item's id becomes the industry id, which is null when there
                        // is no item.
                        bundle.putString("INDUSTRY_ID", adapterItemBean?.id)
                        EventBus.getDefault().post(StartBrotherEvent(IndustryDetailFragment.newInstance().setArgument(bundle)))

                        return
                    }
                    if (TextUtils.equals("brand_details", action?.jump_route)) {
                        val bundle = Bundle()
                        var type: Int
                        // The type comes from the item's subscribe_type when it is non-zero, else
                        // from the module's channel_type through toInt(), else 2. For example,
                        // subscribe_type 0 with channel_type 3 gives 3.
                        if (adapterItemBean != null && adapterItemBean.subscribe_type != 0) {
                            type = adapterItemBean.subscribe_type
                        } else {
                            type = if (moduleItemBean.data?.channel_type != null) moduleItemBean.data?.channel_type!!.toInt() else 2
                        }
                        bundle.putInt(BrandDetailFragment.ARGS_KEY_TYPE, type)
                        // Each matching type adds a channel bean built from the item's id, title
                        // and picsrc. An unmatched type opens the page with only the type.
                        // toString() turns a missing title or picsrc into the text "null", except
                        // for the genre name.
                        when (type) {
                            BrandDetailFragment.ARGS_BRANDS      //品牌
                            -> {
                                bundle.putInt(BrandDetailFragment.ARGS_KEY_TYPE, BrandDetailFragment.ARGS_BRANDS)
                                val bean = BrandBean()
                                bean.channel_id = adapterItemBean?.id
                                bean.channel_name = adapterItemBean?.title.toString()
                                bean.picsrc = adapterItemBean?.picsrc.toString()
                                bundle.putParcelable(BrandDetailFragment.ARGS_BEAN, bean)
                            }
                            BrandDetailFragment.ARGS_SCENCE      //场景
                            -> {
                                val bean = SceneChannelBean()
                                bean.channel_id = adapterItemBean?.id.toString()
                                bean.channel_name = adapterItemBean?.title.toString()
                                bean.picsrc = adapterItemBean?.picsrc.toString()
                                bundle.putParcelable(BrandDetailFragment.ARGS_BEAN, bean)
                            }
                            BrandDetailFragment.ARGS_GENRE       //流派  分类
                            -> {
                                val bean = GenreChannelBean()
                                bean.channel_id = adapterItemBean?.id
                                bean.channel_name = adapterItemBean?.title
                                bean.picsrc = adapterItemBean?.picsrc.toString()
                                bundle.putParcelable(BrandDetailFragment.ARGS_BEAN, bean)
                            }
                        }
                        EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance().setArgument(bundle)))
                        return
                    }
                    if (TextUtils.equals("dj_details", action?.jump_route)) {
                        val bean = DJBean()
                        // Requires a clicked item. With none, the !! throws and the catch swallows
                        // the click.
                        bean.uid = adapterItemBean!!.id
                        EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(bean) as SupportFragment))
                        return
                    }
                    // Any other route is resolved through VsInstance like the fallback above. An
                    // unknown route leaves the click without effect.
                    if (!TextUtils.isEmpty(action?.jump_route)) {
                        val lavaFragment = VsInstance.getLavaFragment(action?.jump_route)
                        lavaFragment?.let {
                            if (lavaFragment is WebJsFragment) {
                                val bundle = lavaFragment.getArguments()
                                if (null != bundle) {
                                    bundle.putString("url", action?.h5_url)
                                }
                            }
                            EventBus.getDefault().post(StartBrotherEvent(lavaFragment as SupportFragment))
                            return
                        }
                    }
                } else if (actionType == ActionType.PLAY_USER_INDUSTRY.type) {//播放行业下的节目

                }
            } catch (e: Exception) {
                // Failures here are printed directly rather than through ExceptionUtil.
                e.printStackTrace()
            }
        }
    }
}
