/*
 * Maps string route keys to freshly created home-tab fragments and loads the route table from the
 * SDK. getLavaFragment returns null for a null or unrecognised key. For the web and recommendation
 * pages it also passes fixed arguments through a Bundle. init assigns VsSdkHelper's local JSON to
 * VsKey.routeMap.
 */
package test.lava

import android.os.Bundle
import com.torvofen.vs_sdk.VsSdkHelper
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.AccountInfoFragment
import com.ixrotro.sport.module.mine.CollectFragment
import com.ixrotro.sport.module.mine.DownManagerFragment
import com.ixrotro.sport.module.mine.MyFollowFragment
import com.ixrotro.sport.module.mine.PlanFragment
import com.ixrotro.sport.module.mine.SetEditFragment
import com.ixrotro.sport.module.mine.VoiceCallWaitingFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.module.search.ExploreBrandsFragment
import com.ixrotro.sport.module.search.ExploreDJFragment
import com.ixrotro.sport.module.search.ExploreGenreFragment
import com.ixrotro.sport.module.search.ExploreIndustryFragment
import com.ixrotro.sport.module.search.ExploreSceneFragment
import com.ralnozo.core.constant.Constants
import test.lava.fragment.VsBrandsFragment
import test.lava.fragment.VsQianqianHomeFragment
import vscore.bean.VsKey

/*
* 用于测试
* */
class VsInstance {
    companion object {
        /**
         * Each call builds a new fragment instance rather than reusing one, and every branch casts
         * its result to BaseHomeTabFragment before returning it.
         */
        fun getLavaFragment(className: String?): BaseHomeTabFragment? {
            // className?.run returns null for a null key without evaluating the when.
            return className?.run {
                // Keys must match exactly, including case; WebJsFragment serves three keys with
                // different Bundles, and discover_activity gets no arguments at all.
                when (className) {
                    "user_edit_shop_name_page" -> SetEditFragment.newInstance("") as BaseHomeTabFragment
                    "user_info_page" -> AccountInfoFragment.newInstance() as BaseHomeTabFragment
                    "user_download" -> DownManagerFragment.newInstance() as BaseHomeTabFragment
                    "user_attention" -> CollectFragment.newInstance() as BaseHomeTabFragment
                    "play_recently" -> MyFollowFragment.newInstance() as BaseHomeTabFragment
                    "user_play_plan" -> PlanFragment.newInstance() as BaseHomeTabFragment
                    "user_play_spot" -> VoiceCallWaitingFragment.newInstance() as BaseHomeTabFragment
                    "h5_webview" -> WebJsFragment.newInstance().setArgument(Bundle().apply {
                        // This page gets a title and cache mode but no url key, unlike
                        // user_hardwear below.
                        putString("title", "活动")
                        putInt("cache_mode", 2)
                    }) as BaseHomeTabFragment
                    "user_hardwear" -> WebJsFragment.newInstance().setArgument(Bundle().apply {
                        // The hardware page loads Constants.HARD_INFO and tags its origin as
                        // user_device_info in the FROM argument.
                        putString("url", Constants.HARD_INFO)
                        putString("FROM", "user_device_info")
                        putInt("cache_mode", 2)
                    }) as BaseHomeTabFragment
                    "discover_brand" -> ExploreBrandsFragment.newInstance() as BaseHomeTabFragment
                    "discover_genre" -> ExploreGenreFragment.newInstance() as BaseHomeTabFragment
                    "discover_scene" -> ExploreSceneFragment.newInstance() as BaseHomeTabFragment
                    "new_home_page" -> VsQianqianHomeFragment.newInstance() as BaseHomeTabFragment
                    "discover_dj" -> ExploreDJFragment.newInstance() as BaseHomeTabFragment
                    "discover_activity" -> WebJsFragment.newInstance() as BaseHomeTabFragment
                    "discover_recommend" -> VsBrandsFragment.newInstance().setArgument(Bundle()
                        .apply { putString("VSKEY", "discover_recommend") }) as BaseHomeTabFragment
                    "discover_industry" -> ExploreIndustryFragment.newInstance() as BaseHomeTabFragment
                    else -> null
                }
            }
        }

        /**
         * 主要是接受所有的路径信息
         * VsKey.setRouteMap()
         */
        fun init() {
            // Each call replaces the whole route map with the SDK's local JSON, so any values
            // assigned earlier are discarded.
            VsKey.routeMap = VsSdkHelper.getInstance().localVsJson
        }
    }
}
