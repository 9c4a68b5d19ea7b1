/*
 * Drives a screen that puts a hardware device onto the phone's current Wi-Fi network and shows one
 * of four panels: no Wi-Fi, entry form, failure or success. wifiEdit works out the target address
 * and the SSID and stores them in fields. The connect button then starts two Rx streams that share
 * those fields. One sends the encoded SSID and password as UDP packets to port 10000. The other
 * listens on port 19306 for the first reply and hands it, as hex, to parseString on the main
 * thread. On a matching reply, sendSuc answers the device, and onDestroy closes whatever sockets
 * are still open.
 */
package com.ixrotro.sport.module.device.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentHardNetBinding;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.device.AirKissEncoder;
import com.ixrotro.sport.module.device.Str_Hex;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HardNetFragment extends BaseHomeTabFragment{

    /**
     * Filled by wifiEdit only when Wi-Fi is connected, and read by the encoder when connect is
     * pressed; it stays null until then.
     */
    private String ssid;
    /**
     * Target of the encoded packets and of the sendSuc reply; set by wifiEdit to the subnet
     * broadcast address, the limited broadcast address or the stored "DeviceHost".
     */
    private InetAddress inetAddress;

    private FragmentHardNetBinding mBinding;
    private TitleBarDisplay mDisplay;
    private Subscription sendSubscribe;
    private Subscription receiveSubscribe;


    /**
     * Attaches an empty Bundle so the fragment always has arguments to read.
     */
    public static HardNetFragment newInstance() {
        Bundle bundle = new Bundle();
        HardNetFragment fragment = new HardNetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hard_net, container, false);
        mDisplay = new TitleBarDisplay();
        // The title bar is set up only if the inflated layout contains it, so a layout without one
        // still inflates.
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.getDisplay().setTitle("硬件联网");
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            initTitleBarListener(mBinding.titleBar);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Picks the first panel from the current Wi-Fi state; later changes arrive through
        // networkStateChanged.
        if (NetWorkUtils.isWifiConnected()) {
            wifiEdit();
        } else {
            wifiNot();
        }

        mBinding.tvSucAction.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // Opens the page at Constants.HARD_MANAGER in a web fragment, started through an
            // EventBus StartBrotherEvent rather than directly.
            bundle.putString("url", Constants.HARD_MANAGER);
            bundle.putInt("cache_mode", 2);
            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)));

        });
        
        // Retry from the no-Wi-Fi panel reruns wifiEdit, which also recomputes the address and
        // SSID.
        mBinding.tvNotAction.setOnClickListener(v -> {
            wifiEdit();
        });

        mBinding.tvEditAction.setOnClickListener(v -> {//连接

            // Any earlier attempt is cancelled first so that two senders and two listeners never
            // run at once.
            if (sendSubscribe != null && !sendSubscribe.isUnsubscribed()){
                sendSubscribe.unsubscribe();
            }

            if (receiveSubscribe != null && !receiveSubscribe.isUnsubscribed()){
                receiveSubscribe.unsubscribe();
            }

            // Unsubscribing does not end a blocking receive, but closing the socket does, and it
            // frees port 19306 so the new listener can bind it.
            if (udpServerSocket != null) {
                udpServerSocket.close();
            }

            // The password is read on the main thread before the stream starts, so the worker
            // never touches the view.
            String pwd = String.valueOf(mBinding.edit.getText());
            sendSubscribe = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                // Every packet reuses this buffer, and only its length varies; an encoded value
                // above 1500 makes the DatagramPacket constructor throw, which ends in onError.
                byte[] buffer = new byte[1500];
                AirKissEncoder airKissEncoder = new AirKissEncoder(ssid, pwd);
                DatagramSocket datagramSocket = null;
                try {
                    // Tags this worker thread's socket traffic for Android's network usage
                    // accounting.
                    TrafficStats.setThreadStatsTag(10000);
                    datagramSocket = new DatagramSocket();
                    datagramSocket.setBroadcast(true);
                    int[] datas = airKissEncoder.getEncodedData();

                    // The data is carried by packet lengths, not contents: each int from the
                    // encoder becomes the length of one packet to inetAddress port 10000, with a 4
                    // ms pause between packets.
                    for (int i = 0; i < datas.length; i++) {
                        DatagramPacket packet = new DatagramPacket(buffer, datas[i],
                                inetAddress, 10000);
                        datagramSocket.send(packet);
                        Thread.sleep(4);
                    }
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, including a null inetAddress or an interrupted sleep, is
                    // reported here and only shows a warning toast; the listener stream decides
                    // the panel.
                    subscriber.onError(e);
                    e.printStackTrace();
                } finally {
                    if (datagramSocket != null) {
                        datagramSocket.close();
                    }
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.getInstance().showShortToast("连接失败", ToastType.Warn);
                        }

                        @Override
                        public void onNext(String s) {
                        }
                    });
            // Runs on its own new thread because receive blocks for up to the timeout set below.
            receiveSubscribe = Observable.create((Observable.OnSubscribe<String>) subscriber -> {
                byte[] buffer = new byte[15000];
                DatagramSocket socket = null;
                try {
                    TrafficStats.setThreadStatsTag(1000);
                    // The device's answer is expected on local port 19306; the socket is also
                    // published in udpServerSocket so that a new click or onDestroy can close it.
                    socket = new DatagramSocket(19306);
                    udpServerSocket = socket;
                    // With no packet for 60 * 1000 = 60000 ms, receive throws a
                    // SocketTimeoutException, which is an IOException, so the attempt fails
                    // through onError.
                    socket.setSoTimeout(60 * 1000);
                    DatagramPacket datagramPacket = new DatagramPacket(buffer,
                            buffer.length);
                    while (true) {
                        Log.d("status", "running");
                        socket.receive(datagramPacket);
                        String strReceive = Str_Hex.byte2hex(datagramPacket.getData());
                        // An empty hex string makes the loop wait for another packet; the first
                        // non-empty one is emitted, and then the stream completes and returns, so
                        // only one reply is ever handled.
                        if (TextUtils.isEmpty(strReceive)) {
                            continue;
                        }
                        Log.d("received:", strReceive);
                        subscriber.onNext(strReceive);
                        subscriber.onCompleted();
                        return;
                    }

                } catch (SocketException e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                } catch (IOException e) {
                    subscriber.onError(e);
                    e.printStackTrace();
                } finally {
                    // Runs on every exit, whether a reply arrived, the socket timed out or it was
                    // closed from outside.
                    if (socket != null) {
                        socket.close();
                        socket.disconnect();
                    }
                }
            }).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onStart() {
                            super.onStart();

                            // The dialog appears as soon as the listener subscribes, before any
                            // packet is sent.
                            showProgreessDialog("正在连接……");
                        }

                        @Override
                        public void onCompleted() {
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Covers the timeout and also the SocketException thrown when another
                            // click or onDestroy closes the socket mid-receive.
                            ToastUtils.getInstance().showShortToast("连接失败", ToastType.NetFailur);
                            dismissProgressDialog();
                            wifiFail();

                        }

                        @Override
                        public void onNext(String msg) {//收到返回值
                            // Delivered on the main thread, so parseString may update views
                            // directly.
                            parseString(msg);
                        }
                    });

        });
    }


    /**
     * Each of the four panel methods makes exactly one panel visible and hides the other three.
     */
    public void wifiNot() {
        mBinding.llNetEdit.setVisibility(View.GONE);
        mBinding.llWifiSuc.setVisibility(View.GONE);
        mBinding.llWifiFail.setVisibility(View.GONE);
        mBinding.llWifiNot.setVisibility(View.VISIBLE);
    }


    public void wifiEdit() {
        mBinding.llNetEdit.setVisibility(View.VISIBLE);
        mBinding.llWifiSuc.setVisibility(View.GONE);
        mBinding.llWifiFail.setVisibility(View.GONE);
        mBinding.llWifiNot.setVisibility(View.GONE);

        ConnectivityManager connManager = (ConnectivityManager)
                BaseApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // With no connected Wi-Fi nothing happens, so ssid and inetAddress keep their previous
        // values, which may be null.
        if (!mWifi.isConnected()) {//没网
        } else {
            WifiManager myWifiManager = (WifiManager)
                    BaseApplication.getContext().getApplicationContext().
                            getSystemService(Context.WIFI_SERVICE);
            // 广播地址
            try {
                DhcpInfo d = myWifiManager.getDhcpInfo();
                if (d != null) {
                    int broadcast = (d.ipAddress & d.netmask) | ~d.netmask;
                    byte[] quads = new byte[4];
                    for (int k = 0; k < 4; k++) {
                        quads[k] = (byte) (broadcast >> (k * 8));
                    }
                    inetAddress = InetAddress.getByAddress(quads);
                } else {
                    // Without DHCP info the limited broadcast address is used, and it is also the
                    // fallback when building the address fails.
                    inetAddress = InetAddress.getByName("255.255.255.255");
                }
            } catch (UnknownHostException e) {
                e.printStackTrace();
                try {
                    inetAddress = InetAddress.getByName("255.255.255.255");
                } catch (UnknownHostException e1) {
                    e1.printStackTrace();
                }
            }
            // The stored setting "DeviceHost" sends to that address instead of the broadcast one.
            String deviceHost = DongDongSpUtils.getInstance().getString("DeviceHost", null);
            if (!TextUtils.isEmpty(deviceHost)) {
                // If the stored host cannot be resolved, the broadcast address computed above is
                // kept.
                try {
                    inetAddress = InetAddress.getByName(deviceHost);
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }

            WifiInfo wifiInfo = myWifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                // getSSID returns the name in double quotes when it can be read as UTF-8, and the
                // quotes are stripped before use and display. For example, "\"HomeNet\"" becomes
                // HomeNet, and the encoder receives the unquoted name.
                ssid = wifiInfo.getSSID();
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    int mNetId = wifiInfo.getNetworkId();
                    List<WifiConfiguration> configuredNetworks = myWifiManager.getConfiguredNetworks();
                    // From Android O on, the name comes from the configured network whose id
                    // matches. With no match, the getSSID value is stripped and shown the same way.
                    for (WifiConfiguration config : configuredNetworks) {
                        if (config.networkId == mNetId) {
                            ssid = config.SSID;
                            break;
                        }
                    }
                    ssid = ssid.replaceAll("^\"|\"$", "");
                    mBinding.tvWifiName.setText("WIFI : " + ssid);

                } else {
                    // Before JELLY_BEAN_MR1 the raw value is kept and no name is shown; on older
                    // versions an unquoted name is kept but not displayed.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {//去除"
                            ssid = ssid.replaceAll("^\"|\"$", "");
                            mBinding.tvWifiName.setText("WIFI : " + ssid);
                        }
                    }
                }
            }
        }
    }

    public void wifiFail() {
        mBinding.llNetEdit.setVisibility(View.GONE);
        mBinding.llWifiSuc.setVisibility(View.GONE);
        mBinding.llWifiFail.setVisibility(View.VISIBLE);
        mBinding.llWifiNot.setVisibility(View.GONE);
    }

    public void wifiSuc() {
        mBinding.llNetEdit.setVisibility(View.GONE);
        mBinding.llWifiSuc.setVisibility(View.VISIBLE);
        mBinding.llWifiFail.setVisibility(View.GONE);
        mBinding.llWifiNot.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage netMessage) {
        // A message id of "2" reopens the entry form and refreshes the address and SSID, and any
        // other id shows the no-Wi-Fi panel.
        if (netMessage.getMessageId().equals("2")) {
            wifiEdit();
        }else {
            wifiNot();
        }
    }



    @Override
    public void onDestroy() {
        // Streams are cancelled first, and the sockets are then closed so that any receive still
        // blocked on its thread ends.
        if (sendSubscribe != null && !sendSubscribe.isUnsubscribed()){
            sendSubscribe.unsubscribe();
        }

        if (receiveSubscribe != null && !receiveSubscribe.isUnsubscribed()){
            receiveSubscribe.unsubscribe();
        }

        if (sendSocket != null) {
            if (!sendSocket.isClosed()) sendSocket.close();
            if (sendSocket.isConnected()) sendSocket.disconnect();
        }
        if (udpServerSocket != null) {
            if (!udpServerSocket.isClosed()) udpServerSocket.close();
            if (udpServerSocket.isConnected()) udpServerSocket.disconnect();
        }
        super.onDestroy();
    }
    /**
     * Set by the receive thread and closed from the main thread; null until the first connect
     * attempt.
     */
    DatagramSocket udpServerSocket = null;
    /**
     * Assigned by the sendSuc thread only.
     */
    DatagramSocket sendSocket = null;

    final void parseString(final String str) {
        // Only a reply whose hex contains "AA80010102" counts as success; any other reply shows
        // the failure panel.
        if (str.contains("AA80010102")) {
            ToastUtils.getInstance().showShortToast("连接成功", ToastType.Success);
            dismissProgressDialog();
            wifiSuc();
            sendSuc();

        } else {
            ToastUtils.getInstance().showShortToast("连接失败", ToastType.Warn);
            dismissProgressDialog();
            wifiFail();
        }
    }

    private void sendSuc() {
        // Integer.toHexString(107) is "6b", so the payload is the ASCII text "AA910101026b", sent
        // as characters, not as decoded bytes.
        String send = "AA91010102" + Integer.toHexString(107);
        DatagramPacket sendPacket = new DatagramPacket(send.getBytes(), send.getBytes().length, inetAddress, 10000);
        // Sent from its own thread, as Android allows no network on the main thread.
        new Thread(() -> {
            try {
                sendSocket = new DatagramSocket();
                sendSocket.setBroadcast(true);
                // Connecting fixes the peer at inetAddress port 10000; if socket setup throws, the
                // check below skips the send.
                sendSocket.connect(new InetSocketAddress(inetAddress, 10000));
            } catch (SocketException e) {
                e.printStackTrace();
            }
            // The reply is sent only through an open and connected sendSocket, and that socket is
            // closed afterwards.
            if (sendSocket != null && !sendSocket.isClosed() && sendSocket.isConnected()) {
                try {
                    sendSocket.send(sendPacket);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (sendSocket != null) {
                        if (!sendSocket.isClosed()) sendSocket.close();
                        if (sendSocket.isConnected()) sendSocket.disconnect();
                    }
                }
            }
        }).start();
    }
}
