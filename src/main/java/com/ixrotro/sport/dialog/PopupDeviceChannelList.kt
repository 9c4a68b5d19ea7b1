/*
 * Shows a bottom-sheet dialog of hardware channels and, once the user confirms a row, sends a
 * channel switch to the device. The constructor takes the caller's list as channelList, pads it in
 * place to twelve slots by sort_order through processData(), and hands it to the adapter. A row
 * tap passes network, playing-state and content checks, then opens a LavaDialog. Its positive
 * button builds a PLAY_CHANNEL request with MqttClient.generateRequestJson and publishes it with
 * publish2Hardware. notifyPlay() lets the caller move the playing marker.
 */
package com.ixrotro.sport.dialog

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.PopChannelListBinding
import com.ixrotro.sport.message.TickClockCloseMsg
import com.ixrotro.sport.mqtt.Constant
import com.ixrotro.sport.mqtt.MqttClient
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.LavaLinearLayoutManager
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.remote_control.HardwareChannel
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.dialog.SYDialog
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Bottom sheet of hardware channels. Tapping a row asks for confirmation and then publishes a
 * PLAY_CHANNEL request over MQTT. It registers on EventBus at construction, and unregisters on
 * close() or on any dismissal.
 */
class PopupDeviceChannelList(activity: Activity, list: ArrayList<HardwareChannel>) {
    var syDialog: SYDialog? = null
    var mBinding: PopChannelListBinding? = null
    private var builder: SYDialog.Builder? = null
    private var mAdapter: ChannelAdapter? = null
    var activity: Activity = activity
    var list: ArrayList<HardwareChannel> = list
    var channelList: ArrayList<HardwareChannel> = arrayListOf()
    var channelLists: ArrayList<HardwareChannel> = arrayListOf()

    init {
        EventBus.getDefault().register(this)
        // channelList becomes the same object as list, so the in-place padding in processData()
        // also changes the list the caller passed in.
        this.list?.let {
            channelList = it
        }
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(BaseApplication.getContext()),
            R.layout.pop_channel_list, null, false
        )
        mBinding?.clayout?.setOnClickListener {
            close()
        }
        // As with close(), the dismiss listener unregisters from EventBus, but only if the
        // instance is still registered.
        builder = SYDialog.Builder(activity)
            .setDialogView(mBinding?.root)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setWindowBackgroundP(0.5f)
            .setScreenWidthP(1f)
            .setAnimStyle(R.style.BottomToTopAnim)
            .setCancelable(true)
            .setCancelableOutSide(true)
            .setGravity(Gravity.BOTTOM)
            .setOnDismissListener {
                if (EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().unregister(this)
                }
            }
        mAdapter = ChannelAdapter()
        processData(channelList)
        // The checks run in order. Without a network a failure toast is shown. A row already
        // marked isPlaying is ignored. A row whose name equals the literal checked below shows a
        // warning toast. Only when all three pass is the confirmation dialog opened.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast("遥控失败，请检查手机的网络是否正常", ToastType.NetFailur)
                return@setOnItemClickListener
            }
            if (mAdapter!!.data[position].isPlaying) {
                return@setOnItemClickListener
            }
            if (TextUtils.equals(mAdapter!!.data[position].name, "无内容")) {
                ToastUtils.getInstance().showShortToast("当前频道没有内容", ToastType.Warn)
                return@setOnItemClickListener
            }
            // When padding ran, the entry at position holds the channel whose sort_order is
            // position + 1, which is also the value sent as channel_id. For example, tapping
            // position 2 shows the channel with sort_order 3 and sends channel_id "3".
            LavaDialog.getInstance().setActivity(this.activity).setTitle("切换频道")
                .setMessage("您确定将硬件频道切换至\n频道${channelList[position].sort_order}【${channelList[position].name}】吗？")
                .setPositiveButton(DialogInterface.OnClickListener { dialogInterface, i ->
                    try {
                        val value: JSONObject = JSONObject()
                        value.put("channel_id", (position + 1).toString())
                        var data: String? = MqttClient.generateRequestJson(
                            Constant.Operation.PLAY_CHANNEL.name,
                            value
                        )
                        // Nothing is published when the request JSON comes back null or empty. Any
                        // exception while building or publishing is printed and shown as a toast.
                        if (!TextUtils.isEmpty(data)) {
                            MqttClient.getInstance().publish2Hardware(
                                data!!,
                                Constant.Operation.PLAY_CHANNEL.name
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.getInstance().showShortToast("切换频道失败", ToastType.Warn)
                    }
                })
                .setNegativeButton(DialogInterface.OnClickListener { _, _ ->
                })
                .show()
        }
        val linearLayoutManager = LavaLinearLayoutManager(LavaApplication.getContext())
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mBinding?.rclvClockClose?.setLayoutManager(linearLayoutManager)
        mBinding?.rclvClockClose?.setAdapter(mAdapter)
        mBinding?.rclvClockClose?.getItemAnimator()?.setChangeDuration(0)
    }

    private fun getData(): MutableList<HardwareChannel> {
        val mutableList = mutableListOf<HardwareChannel>()

        var hardwareChannel1 = HardwareChannel()
        hardwareChannel1.setId("01")
        hardwareChannel1.name = "美发"
        hardwareChannel1.isPlaying = true
        mutableList.add(hardwareChannel1)

        var hardwareChannel2 = HardwareChannel()
        hardwareChannel2.setId("02")
        hardwareChannel2.name = "美发"
        mutableList.add(hardwareChannel2)

        var hardwareChannel3 = HardwareChannel()
        hardwareChannel3.setId("03")
        hardwareChannel3.name = "20分钟后"
        mutableList.add(hardwareChannel3)

        var hardwareChannel4 = HardwareChannel()
        hardwareChannel4.setId("04")
        hardwareChannel4.name = "30分钟后"
        mutableList.add(hardwareChannel4)

        var hardwareChannel5 = HardwareChannel()
        hardwareChannel5.setId("05")
        hardwareChannel5.name = "60分钟后"
        mutableList.add(hardwareChannel5)

        var hardwareChannel6 = HardwareChannel()
        hardwareChannel6.setId("06")
        hardwareChannel6.name = "无内容"
        mutableList.add(hardwareChannel6)

        var hardwareChannel7 = HardwareChannel()
        hardwareChannel7.setId("07")
        hardwareChannel7.name = "无内容"
        mutableList.add(hardwareChannel7)

        var hardwareChannel8 = HardwareChannel()
        hardwareChannel8.setId("08")
        hardwareChannel8.name = "无内容"
        mutableList.add(hardwareChannel8)

        var hardwareChannel9 = HardwareChannel()
        hardwareChannel9.setId("09")
        hardwareChannel9.name = "无内容"
        mutableList.add(hardwareChannel9)
        return mutableList
    }

    // Pads the list to 12 slots and places each channel at its sort_order position
    private fun processData(dataList: ArrayList<HardwareChannel>?) {
        // channelLists is a field used as scratch space, so it is cleared first so that no slots
        // remain from an earlier call.
        channelLists.clear()
        dataList?.let {
            // Lists of twelve or more entries skip the padding and reach the adapter unchanged. A
            // null list leaves the adapter untouched.
            if (it.size < 12) {
                // channelLists starts empty here, so this loop adds exactly twelve empty
                // HardwareChannel objects.
                for (j in 0 until 12) {
                    var channel1 = HardwareChannel()
                    channelLists.add(channel1)
                    if (channelLists.size >= 12) {
                        break
                    }
                }
                for (i in 0 until it.size) {
                    // Each channel lands at index sort_order - 1, so sort_order must lie in 1..12
                    // or set() throws IndexOutOfBoundsException. When two channels share a
                    // sort_order, only the later one stays. For example, sort_orders 1, 4 and 7
                    // fill indexes 0, 3 and 6, and the other nine slots stay empty channels.
                    channelLists.set(it.get(i).sort_order - 1, it.get(i))
                }
                // Copying the result back into the same list keeps channelList, which the click
                // handler reads, aligned with the rows given to the adapter.
                it.clear()
                it.addAll(channelLists)
            }
            mAdapter?.setNewData(dataList)
            mAdapter?.notifyDataSetChanged()
        }
    }

    fun show() {
        syDialog = builder?.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTickClockClose(event: TickClockCloseMsg) {
    }

    /**
     * dismiss() runs only while the dialog is visible. Any exception from the unregister that
     * follows is printed and swallowed.
     */
    fun close() {
        if (syDialog?.isVisible == true) {
            syDialog?.dismiss()
        }
        try {
            EventBus.getDefault().unregister(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The index is a row in the padded list, so it equals sort_order - 1 whenever padding ran.
     */
    fun notifyPlay(position: Int) {
        mAdapter?.notifyPlay(position)
    }
}
