/*
 * Shows a hardware tab whose single button opens a web page with device information. onCreateView
 * inflates the layout through data binding, and the click listener is attached later in
 * onLazyInitView, which relies on mBinding already being set. A click builds arguments for a
 * WebJsFragment and posts it inside a StartBrotherEvent on the default EventBus, leaving the
 * actual navigation to whichever subscriber handles that event.
 */
package com.ixrotro.sport.module.hardware

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentHardwareBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ralnozo.core.constant.Constants

import org.greenrobot.eventbus.EventBus

class HardwareFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentHardwareBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hardware, container, false)
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding.btnHardware.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Constants.HARD_INFO)
            bundle.putString("FROM", "user_device_info")
            // cache_mode carries WebSettings.LOAD_NO_CACHE, the WebView mode that loads from the
            // network instead of the cache.
            bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HardwareFragment {
            return HardwareFragment()
        }
    }
}
