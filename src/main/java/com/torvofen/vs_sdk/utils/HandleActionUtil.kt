/*
 * Routes click events from list modules to VsListener callbacks. The entry methods each pick a
 * SelfActionBean, either from the item or from the module's ui_list, and pass it to handleAction.
 * handleAction first lets the item's own actions.action override that bean. It then switches on
 * action_type to call onPlay, onAppointJump, onNavigitorJump or onNextPagerJump. Fields are
 * written into the passed bean itself, which may be the module's configuration object, so values
 * set for one item stay on it for later clicks.
 */
package com.torvofen.vs_sdk.utils

import android.support.v4.app.Fragment
import android.text.TextUtils

import com.torvofen.vs_sdk.router.RouterResolver
import com.torvofen.vs_sdk.view.VsListener
import com.torvofen.vs_sdk.view.bean.JumPageBean
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.torvofen.vs_sdk.vscore.bean.SelfActionBean

/**
 * 跳转页面分发统一处理
 */
public class HandleActionUtil {



    /**
     * Holds no state; every call works only on the beans passed in.
     */
    companion object{

        /**adapterItemBean/更新数据的bean对象*/
        /**moduleItemBean/列表页模块配置*/
        public  fun self_main(adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean?, listener: VsListener?){
            // Needs the module's ui_list; without it nothing is dispatched, even if the item has
            // its own self_actions.
            try {
                /***自身点击跳转**/
                if (moduleItemBean?.ui_list != null) {
                    var selfMainBean = moduleItemBean.ui_list.selfMainAction
                    // The item's self_actions wins, and the module's selfMainAction is used only
                    // when the item has none.
                    var action = adapterItemBean?.actions?.self_actions
                    if (action == null){
                        action =selfMainBean
                    }

                    // The item is passed along so its actions.action can still override the chosen
                    // bean inside handleAction.
                    handleAction(action, adapterItemBean ,null ,listener, moduleItemBean)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                e.printStackTrace()
            }


        }

        /**标题点击跳转*/
        /**adapterItemBean/更新数据的bean对象*/
        public  fun  main_title(adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean, listener: VsListener){
            try {
                // A title-specific action takes priority, and return stops the fallback below from
                // also firing. No item is passed here, so item overrides and ids do not apply.
                moduleItemBean.ui_list?.main_title?.action?.let {
                    handleAction(it, null ,null ,listener, moduleItemBean)
                    return
                }


                // With no title action, this falls back to the module's selfMainAction, this time
                // with the item, so its own action can override it.
                moduleItemBean.ui_list?.let {
                        var selfMainBean =it.selfMainAction
                        handleAction(selfMainBean, adapterItemBean ,null ,listener, moduleItemBean)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**右侧按钮点击跳转*/
        public  fun  right_btn( moduleItemBean: ModuleItemBean, listener: VsListener){
            try {
                // Does nothing when the button has no action. With no item, only the module's
                // configured type decides the branch.
                moduleItemBean.ui_list?.right_btn?.action?.let {
                    handleAction(it, null ,null ,listener, moduleItemBean)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**播放按钮点击跳转*/
        /**adapterItemBean/更新数据的bean对象*/
        public  fun  play_btn( fragment: Fragment, adapterItemBean: DataListItemBean?, moduleItemBean: ModuleItemBean, listener: VsListener){
            try {
                moduleItemBean.ui_list?.let {
                    // Dispatches only when the module defines playBtnAction.
                    it.playBtnAction?.let {
                            handleAction(it, adapterItemBean ,fragment ,listener, moduleItemBean)
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**跳转页面分发统一处理*/
        /**adapterItemBean/更新数据的bean对象*/
        /**moduleItemBean/列表页模块配置*/
        /**fragment/所在列表页*/
        public fun handleAction(action: SelfActionBean?, adapterItemBean: DataListItemBean?, fragment: Fragment?, listener: VsListener?, moduleItemBean: ModuleItemBean){
            // When the item carries actions.action, its action_type and h5_url overwrite the
            // chosen bean. Its jump_route is copied up to actions.jump_route, which the stride and
            // next-level branches read. This step runs before the try block.
            if (adapterItemBean?.actions?.action != null) {
                action?.action_type = adapterItemBean.actions.action.action_type
                adapterItemBean?.actions?.jump_route = adapterItemBean.actions.action.jump_route
                action?.action_type = adapterItemBean.actions.action.action_type
                action?.h5_url = adapterItemBean.actions.action.h5_url
            }
            try {
                // A null action or an unmatched type ends without any callback.
                when(action?.action_type) {
                    ActionType.PLAY_PROGRAM.type,ActionType.ALL_PLAY.type-> {
                        var all = action?.action_type
                        // For play_program, all_play_type is forced to play_program.
                        if (all.equals(ActionType.PLAY_PROGRAM.type)){
                            action?.all_play_type = ActionType.PLAY_PROGRAM.type
                        }
                        listener?.onPlay(action?.all_play_type)
                    }
                    /**跨节目跳转*/
                    ActionType.STRIDE_APPOINT_JUMP.type ->{
                        // Link fields come from the item: its id and actions.jump_route. With no
                        // item, both become null.
                        action?.link_id = adapterItemBean?.id
                        action?.link_route = adapterItemBean?.actions?.jump_route
                        action?.let {listener?.onAppointJump(it) }
                    }
                    /**同级跳转*/
                    ActionType.JUMP_EQUATIVE_PAGE.type-> {
                        // Forwards the bean as is, without the link fields the stride branch fills
                        // in.
                        action?.let { listener?.onAppointJump(it) }
                    }
                    /**内置页面导航栏跳转*/
                    ActionType.SELF_PAGE_NAVIGITOR.type -> {
                        var action = adapterItemBean?.actions?.self_actions
                        // This local shadows the parameter. If the item has self_actions, the
                        // method returns with no callback.
                        if (action != null) return
                        /**跳其他模块*/
                        if (adapterItemBean?.actions != null && !TextUtils.isEmpty(adapterItemBean?.actions?.link_module)){
                            listener?.onNavigitorJump(ActionType.SELF_PAGE_NAVIGITOR.type)
                        }
                    }
                    /**下一级页面跳转*/
                    ActionType.JUMP_NEXT_LEVEL_PAGE.type-> {
                        if (!TextUtils.isEmpty(action?.jump_route)){

                        }else if (!TextUtils.isEmpty(adapterItemBean?.actions?.jump_route)){
                            // Reached only when the action's own jump_route is empty. The item's
                            // route is resolved here, and a null result means no callback.
                            var fragmentRouter = RouterResolver.getInstance().create(adapterItemBean?.actions?.jump_route)
                            fragmentRouter?.let {

                                var bean = JumPageBean()
                                // An empty JumPageBean is passed, and return ends handling after
                                // the callback.
                                listener?.onNextPagerJump(it,bean)
                                return
                            }
                        }
                    }
                    ActionType.PLAY_USER_INDUSTRY.type-> {

                    }
                }
            } catch (e: Exception) {
                // Exceptions, including those thrown by listener callbacks, are only printed, so
                // callers cannot tell that a dispatch failed.
                e.printStackTrace()
            }

        }
    }

}
