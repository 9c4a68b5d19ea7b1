/*
 * Keeps one TCP socket per ip+port to a device, sends '|'-terminated JSON command strings over it
 * and turns the replies into Handler messages. getInstance(ip, port) opens the socket in the
 * constructor, which also starts a 3-second heartbeat timer. The caller then sets a Handler and
 * runs startTCP, which reads byte by byte, splits frames at '|' and hands each one to parseJSON.
 * parseJSON picks a TCPConstants code from the "ret" or "message" field. Requests are written from
 * a cached thread pool. The static connection map, flag and current instance are shared by all
 * instances, and reviceTime links the reader to the heartbeat's 15-second silence check.
 */
package com.ralnozo.core.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class TCPConnectUtil {

    /**
     * Static, so it holds only the result of the most recent constructor call; getInstance reads
     * it right after construction to learn whether the socket opened.
     */
    private static boolean flag = false;
    private static String TAG = "TCPConnectUtil";

    /**
     * Escape token for a literal '|' inside a frame: because '|' ends a frame on the wire,
     * startTCP turns this token back into '|' before parsing.
     */
    public static final String REPLACE_STRING ="[[!_]]";

    /**
     * Each complete command is a JSON object followed by '|', the same terminator the reader
     * splits on.
     */
    public final static String get_channels = "{\"operation\":\"get_channels\"}|";//获取频道列表

    public final static String get_current_channel_and_program = "{\"operation\":\"get_current_channel_and_program\"}|";//获取当前频道及节目信息

    public final static String change_program = "{\"operation\":\"change_program\"}|";//切换节目

    public final static String set_pause = "{\"operation\":\"set_pause_play\",\"data\":{\"ok\":0}}|";      //设置暂停
    public final static String set_play = "{\"operation\":\"set_pause_play\",\"data\":{\"ok\":1}}|";        //设置播放

    public final static String get_pause_play = "{\"operation\":\"get_pause_play\"}|";        //获取暂停/播放信息

    public final static String get_volume = "{\"operation\":\"get_volume\"}|";            //获取音量

    /**
     * Prefix only: the caller appends the value and then tail, e.g. set_volume + 30 + tail gives
     * {"operation":"set_volume","data":{"volume":30}}|.
     */
    public final static String set_volume = "{\"operation\":\"set_volume\",\"data\":{\"volume\":";    //设置音量

    /**
     * Closes the inner and outer objects and adds the frame terminator for the prefix commands.
     */
    public final static String tail = "}}|";

    public final static String set_alarm = "{\"operation\":\"set_alarm\",\"data\":{}}|";
    /**
     * Fragments for building a set_alarm command with week, channel and time values; each later
     * fragment begins by closing the quoted value before it.
     */
    public final static String set_alarm_week = "{\"operation\":\"set_alarm\",\"data\":{\"week\":\"";
    public final static String set_alarm_channel = "\",\"chanel_id\":";
    public final static String set_alarm_time = "\",\"time\":\"";

    public final static String get_alarm = "{\"operation\":\"get_alarm\"}|";

    /**
     * Prefix to which the caller appends a close time and tail; cancel_order_close is the same
     * command with an empty close time, already terminated.
     */
    public final static String order_close = "{\"operation\":\"order_close\",data:{\"close_time\":";
    public final static String cancel_order_close = "{\"operation\":\"order_close\",data:{\"close_time\":\"\"}}|";
    public final static String get_order_close = "{\"operation\":\"get_order_close\"}|";

    /**
     * Prefix for play_channel; the caller appends the channel id and tail.
     */
    public final static String play_channel = "{\"operation\":\"play_channel\",\"data\":{\"channel_id\":";      //打开频道
    /**
     * Sent once by startTCP just before reading starts.
     */
    public final static String conn = "{\"operation\":\"connection\",\"data\":{\"os\":\"android\"}}|";
    /**
     * Heartbeat payload sent by the timer every 3 seconds.
     */
    public final static String testconn = "{\"operation\":\"test\"}|";

    private String ip = "";
    private int port;
    private Handler mHandler;
    private InputStream mInputStream;
    private ExecutorService mThreadPool;
    /**
     * Live connections keyed by ip and port joined with no separator; accessed under the class
     * lock in getInstance and in both disconnect paths.
     */
    private static HashMap<String, TCPConnectUtil> mDeviceTCPConnectUtilMap = new HashMap<>();
    private Socket socket;
    private Timer timer;
    /**
     * Time in ms of the last frame passed to parseJSON; the heartbeat skips its timeout check when
     * this is -1.
     */
    public long reviceTime = System.currentTimeMillis();
    int count1 = 0;

    /**
     * True while startTCP's read loop should keep running; cleared on disconnect.
     */
    private boolean mUsed = false;

    /**
     * Instance last returned by getInstance(ip, port), handed out by the no-argument getInstance.
     */
    private static TCPConnectUtil currentTCPConnectUtil;

    public String getIp() {
        return ip;
    }

    /**
     * Connects synchronously inside the constructor, so it blocks until the connect succeeds or
     * fails. On failure it logs, sets flag to false and starts no timer.
     */
    private TCPConnectUtil(final String ip, int port) {
        this.ip = ip;
        this.port = port;
        mThreadPool = Executors.newCachedThreadPool();
        try {
            Log.e(TAG, "1、创建 TCP 连接");
            socket = new Socket(ip, port);
            flag = true;
            timer = new Timer();
            // heartbeat every 3 s; disconnect when nothing was received for 15 s
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    tcpRequest(testconn);
                    Log.e(TAG, "reviceTime: " + reviceTime);
                    // Example: last frame at t=0 and ticks every 3 s; the tick at 15 s sees
                    // exactly 15000 ms, which is not greater, so the tick at 18 s triggers the
                    // disconnect.
                    if (reviceTime != -1 && (System.currentTimeMillis() - reviceTime) > 15 * 1000) {
                        timer.cancel();
                        mUsed = false;
                        synchronized (TCPConnectUtil.class) {
                            // Empties the whole map, so the next getInstance for any key opens a
                            // new socket.
                            mDeviceTCPConnectUtilMap.clear();
                        }
                        // The Handler receives tcp_disconnect with an empty info string.
                        sendHandlerMessage("", TCPConstants.tcp_disconnect);
                        if (!socket.isClosed()) {
                            try {
                                Log.e("关闭连接", "关闭连接");
                                socket.close();
                                socket.getInputStream().close();
                                socket.getOutputStream().flush();
                                socket.getOutputStream().close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }, new Date(), 3 * 1000);
        } catch (UnknownHostException e) {
            Log.e("异常", e.toString());
            flag = false;
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("异常", e.toString());
            flag = false;
            e.printStackTrace();
        }
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Returns the cached connection for the key, or opens a new one and caches it; returns null
     * when the socket could not be opened. Example: host "a" and port 80 give the key "a80".
     */
    public static synchronized TCPConnectUtil getInstance(String ip, int port) throws IOException {
        String key = ip + port;
        if (mDeviceTCPConnectUtilMap.containsKey(key)) {
            currentTCPConnectUtil = mDeviceTCPConnectUtilMap.get(key);
            Log.e(TAG, "1");
            return currentTCPConnectUtil;
        }
        TCPConnectUtil tcpConnectUtil = new TCPConnectUtil(ip, port);
        // Read immediately after the constructor while the class lock is held, so it reflects this
        // construction.
        if (flag) {
            mDeviceTCPConnectUtilMap.put(key, tcpConnectUtil);
            Log.e(TAG, "2");
            currentTCPConnectUtil = tcpConnectUtil;
            return tcpConnectUtil;
        } else {
            return null;
        }
    }

    public static synchronized TCPConnectUtil getInstance() {
        return currentTCPConnectUtil;
    }

    /**
     * Blocks the calling thread until the stream ends or a read fails, so it needs its own thread.
     * setmHandler should run first, because every frame and the disconnect are delivered through
     * mHandler.
     */
    public void startTCP() {
        mUsed = true;
        try {
            mInputStream = socket.getInputStream();
            tcpRequest(conn);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Bytes of the frame being assembled, kept until the terminator arrives.
        List<Integer> list = new ArrayList<>();
        int receivedByte = -1;
        String orderString;
        while (true) {

            try {
                receivedByte = mInputStream.read();
            } catch (IOException e) {
                e.printStackTrace();
                // A read error is handled exactly like end of stream.
                receivedByte = -1;
            }
            Log.e(TAG, "3、收到数据 receivedByte: " + receivedByte);
            if (receivedByte == -1) {
                mUsed = false;
                if (timer != null) {
                    timer.cancel();
                }
                synchronized (TCPConnectUtil.class) {
                    // Removes the entry only if it still maps to this instance, so a newer
                    // connection under the same key is kept.
                    if (mDeviceTCPConnectUtilMap.get(ip + port) == this) {
                        mDeviceTCPConnectUtilMap.remove(ip + port);
                    }
                }
                sendHandlerMessage("", TCPConstants.tcp_disconnect);
                if (!socket.isClosed()) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            } else {
                // '|' terminates a message
                if (receivedByte == 124) {
                    // The frame's bytes are decoded as one UTF-8 string only after the terminator,
                    // so multi-byte characters are never cut apart.
                    byte[] bytes = new byte[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        bytes[i] = list.get(i).byteValue();
                    }
                    list.clear();

                    orderString = null;
                    try {
                        orderString = new String(bytes, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    Log.e(TAG, "3.1、收到数据 orderString: " + orderString);
                    if (orderString != null) {
                        Log.e("提示信息", orderString);
                        // Example: the frame a[[!_]]b is parsed as a|b.
                        parseJSON(orderString.replace(REPLACE_STRING,"|"));
                    }
                } else {
                    list.add(receivedByte);
                }
            }

            // Also stops the loop once the pending read returns after the heartbeat has cleared
            // mUsed.
            if (!mUsed) {
                break;
            }

        }
    }

    /**
     * Probes the socket by sending one byte of TCP urgent data; only a failure is reported, by
     * posting tcp_disconnect.
     */
    public void isConnected() {
        try {
            socket.sendUrgentData(0xFF);
        } catch (IOException ex) {
            sendHandlerMessage("", TCPConstants.tcp_disconnect);
        }
    }

    /**
     * Reports the read-loop flag, not the socket itself: true from startTCP until a disconnect is
     * detected.
     */
    public boolean isConnected2() {
        return mUsed;
    }


    /**
     * Queues the write and returns at once; the lock covers submitting the task, not the write on
     * the pool thread.
     */
    public synchronized void tcpRequest(final String request) {
        mThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                OutputStream mOutputStream = null;
                try {

                    Log.e(TAG, "2、请求参数：" + request);
                    mOutputStream = socket.getOutputStream();
                    // Writes the string's UTF-8 bytes as given, so the caller supplies the '|'
                    // terminator, as every complete constant above does.
                    mOutputStream.write(request.getBytes("utf-8"));
                    mOutputStream.flush();


                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Flushes but leaves the stream open, since closing a socket's output stream
                    // closes the socket.
                    if (mOutputStream != null) {
                        try {
                            mOutputStream.flush();
                        } catch (IOException e) {
                            ExceptionUtil.printExceptionStackTrace(e);
                        }
                    }
                }

            }
        });
    }

    /**
     * 解析 json
     *
     * @param json
     */
    public void parseJSON(String json) {
        Log.e(TAG, "3.2、收到数据 json : " + json);
        // Every frame counts as a sign of life for the heartbeat, even one that then fails to
        // parse.
        reviceTime = System.currentTimeMillis();
        // A bare online frame is a keep-alive with no JSON to parse.
        if ("online".equals(json)) {
            return;
        }
        String retType = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            // ret takes priority; message is used only when ret is missing or empty, and frames
            // with neither are dropped.
            if (!TextUtils.isEmpty(jsonObject.optString("ret"))) {
                retType = jsonObject.optString("ret");
                parseJSONFromType(retType, json);
            } else if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
                retType = jsonObject.optString("message");
                parseJSONFromType(retType, json);
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged.
            e.printStackTrace();
        }
    }


    /**
     * Maps a reply type to a TCPConstants code and forwards the full raw JSON; unknown types are
     * ignored.
     */
    private void parseJSONFromType(String retType, String json) {
        try {
            switch (retType) {
                case "get_channels":
                    sendHandlerMessage(json, TCPConstants.get_channels);
                    break;
                case "get_current_channel_and_program":
                    sendHandlerMessage(json, TCPConstants.get_current_channel_and_program);
                    break;
                case "play_channel":
                    sendHandlerMessage(json, TCPConstants.play_channel);
                    break;
                // change_program replies are delivered under the same code as the current channel
                // and program query.
                case "change_program":
                    sendHandlerMessage(json, TCPConstants.get_current_channel_and_program);
                    break;

                // Both the set and the get reply arrive as get_pause_play.
                case "set_pause_play":
                case "get_pause_play":
                    sendHandlerMessage(json, TCPConstants.get_pause_play);
                    break;

                case "order_close":
                    sendHandlerMessage(json, TCPConstants.order_close);
                    break;
                case "get_order_close":
                    sendHandlerMessage(json, TCPConstants.order_close);
                    // falls through: also sent as the alarm message
                case "set_alarm":
                case "get_alarm":
                    sendHandlerMessage(json, TCPConstants.set_alarm);
                    break;
                case "set_volume":
                    sendHandlerMessage(json, TCPConstants.set_volume);
                    break;
                case "get_volume":
                    sendHandlerMessage(json, TCPConstants.get_volume);
                    break;
                // Reached only for JSON frames whose ret or message is online; the bare online
                // frame returns earlier in parseJSON.
                case "online":
                    reviceTime = System.currentTimeMillis();
                    break;
                default:
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts info in a Bundle under the key tcpInfo. If no Handler is set, the resulting exception
     * is caught and only logged.
     */
    private void sendHandlerMessage(String info, int what) {
        try {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("tcpInfo", info);
            msg.setData(bundle);
            msg.what = what;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
            Log.e("抛异常", e.toString());
            e.printStackTrace();
        }
    }

}
