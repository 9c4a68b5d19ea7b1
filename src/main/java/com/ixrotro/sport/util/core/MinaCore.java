/*
 * Keeps one process-wide TCP client over Apache MINA that connects to a host on TCP_PORT, sends
 * strings as raw bytes and passes what it receives to a caller's Handler. getIoSession must come
 * first: it sets the Handler, starts a fresh HandlerThread and runs the connect on it through
 * RxJava, reporting SETUP_CLIENT_SUCCESS as what=0 or SETUP_CLIENT_FAIL as what=1 on the main
 * thread. After that, clientSendMsg writes through the shared ioSession, and each incoming message
 * is decoded as UTF-8 and posted with what=0. clientColose tears down the session, the connector
 * and the thread.
 */
package com.ixrotro.sport.util.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.ixrotro.sport.util.wifi.O2obCommonValues;

import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.schedulers.HandlerScheduler;

/**
 * 内置socket客户端，连接指定主机的TCP_PORT端口.
 */
public class MinaCore implements MinaClient {
    private String TAG = MinaCore.class.getSimpleName();

    /**
     * Runs ConnectOnSubscribe on connectionThread's looper; rebuilt on every getIoSession call.
     */
    protected HandlerScheduler connectionScheduler;
    private ConnectionThread connectionThread;
    /**
     * Port used for every connect; this is a separate field from O2obCommonValues.TCP_PORT, so
     * changing one leaves the other as it is.
     */
    public static int TCP_PORT = 15241;
    protected String host;
    private String key;
    /**
     * Replaced on each connect attempt; the previous connector is disposed first so its I/O
     * threads stop.
     */
    private NioSocketConnector nioSocketConnector;
    private ConnectFuture connectFuture;
    /**
     * Written on the connection thread once the connect completes and read by clientSendMsg on the
     * caller's thread; null until connected and again after clientColose.
     */
    private IoSession ioSession = null;
    /**
     * Receives every result; sendToClient and onError dereference it, so getIoSession must set it
     * before any callback runs.
     */
    private Handler mClientHandler;

    public IoSession getIoSession() {
        return ioSession;
    }
    /**
     * 单例
     */
    public static MinaCore getInstance() {
        // Holder's static field is created on first use of Holder, so the instance is built lazily
        // and once, under the class loader's initialization lock.
        return Holder.minaCore;
    }
    private static class Holder {
        private static MinaCore minaCore = new MinaCore();
    }
    @Override
    public void getIoSession(String mHost, Handler clientHandler) {
        this.mClientHandler = clientHandler;
        // A repeated call stops the previous thread's looper before a new thread replaces it.
        if (connectionThread != null) {
            connectionThread.quit();
        }
        connectionThread = new ConnectionThread();
        connectionThread.start();
        // start() must come first: getLooper() waits until the thread has prepared its looper and
        // returns null if the thread was never started.
        this.connectionScheduler = HandlerScheduler.from(new Handler(connectionThread
                .getLooper()));
        // Set before subscribing because ConnectOnSubscribe reads host on the connection thread.
        this.host = mHost;
        // The blocking connect runs on the connection thread while ConnectSubscriber receives the
        // outcome on the main thread.
        Observable.create(new ConnectOnSubscribe()).subscribeOn(connectionScheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new ConnectSubscriber());
    }

    @Override
    public void clientColose(){
        // Closes the session once what was written has gone out (SelectOutWifiActivity closes
        // right after sending the network), then disposes the connector and quits the connection
        // thread. After this, clientSendMsg drops messages because ioSession is null.
        if (ioSession != null && !ioSession.isClosing()){
            // Waits at most one second for pending writes to flush.
            ioSession.closeOnFlush().awaitUninterruptibly(1000);
            ioSession = null;
        }
        if (nioSocketConnector != null){
            nioSocketConnector.dispose();
        }
        if (connectionThread != null) {
            connectionThread.quit();
        }
    }

    @Override
    public void clientSendMsg(String msg){
        // Null or empty strings, and writes made before a session exists, are dropped silently;
        // the MINA write is asynchronous, so its completion shows up only in messageSent.
        if (!TextUtils.isEmpty(msg)) {
            if (ioSession != null) {
                ioSession.write(stringToIoBuffer(msg.toString()));
            }
        }
    }

    private class ConnectSubscriber extends Subscriber<Boolean> {

        @Override
        public void onCompleted() {
            Log.d(TAG, "onConnecting: 8");
        }

        @Override
        public void onError(Throwable e) {
            // Any exception escaping ConnectOnSubscribe.call arrives here.
            mClientHandler.obtainMessage(1, O2obCommonValues.SETUP_CLIENT_FAIL).sendToTarget();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            // Only a true result reports success. The interrupted path emits nothing, and onError
            // reports SETUP_CLIENT_FAIL (what=1, the caller's error message).
            if (aBoolean) {
                onConnected();
            }
        }
    }

    protected void onConnected() {
        // Overridable hook; the default posts SETUP_CLIENT_SUCCESS with what=0, the same what code
        // used for received data.
        sendToClient(O2obCommonValues.SETUP_CLIENT_SUCCESS);
    }

    private class ConnectOnSubscribe implements rx.Observable.OnSubscribe<Boolean> {

        @Override
        public void call(Subscriber<? super Boolean> subscriber) {
            try {
                // Waits three seconds before connecting; an interrupt here skips the connect,
                // calls clientColose and emits nothing.
                Thread.sleep(3000);
                // 创建客户端连接器.
                if (nioSocketConnector != null) {
                    nioSocketConnector.dispose();
                }
                nioSocketConnector = new NioSocketConnector();
                // 设置连接超时时间
                nioSocketConnector.setConnectTimeoutMillis(60 * 1000L);
                // 设置连接超时检查时间,每10s 进行一次连接超时状态检查
                nioSocketConnector.setConnectTimeoutCheckInterval(10 * 1000L);
                // 设置消息处理器
                nioSocketConnector.setHandler(new MinaClientHandler());

                // 允许地址重用
                nioSocketConnector.getSessionConfig().setReuseAddress(true);

                //添加日志过滤器 [输出接受和发送的日志]

                nioSocketConnector.getFilterChain().addLast("logger", new LoggingFilter());

                // 连接服务端
                connectFuture = nioSocketConnector.connect(new InetSocketAddress(host,TCP_PORT));

                // 阻塞等待连接完成
                connectFuture.awaitUninterruptibly();

                // 获取Session
                ioSession = connectFuture.getSession();
                // If the connect failed, MINA's getSession above throws instead of returning, so
                // this point is reached only with a session stored in ioSession.
                subscriber.onNext(true);
                subscriber.onCompleted();
            } catch (InterruptedException e) {
                e.printStackTrace();
                clientColose();
            } catch (RuntimeException e) {
                // Disposes the half-built connector before rethrowing, so Rx can route the
                // exception to ConnectSubscriber.onError.
                if (nioSocketConnector != null) {
                    nioSocketConnector.dispose();
                }
                throw e;
            }
        }
    }

    /**
     * These callbacks run on MINA's I/O threads, not the main thread; only messageReceived does
     * more than log.
     */
    class MinaClientHandler extends IoHandlerAdapter {
        /**
         * session关闭时
         */
        @Override
        public void sessionClosed(IoSession session) throws Exception {
            super.sessionClosed(session);
            String msg = "sessionClosed :";
            Log.d(TAG, msg);
        }

        /**
         * session空闲时
         */
        @Override
        public void sessionIdle(IoSession session, IdleStatus status)
                throws Exception {
            super.sessionIdle(session, status);
            String msg = "sessionIdle :";
            Log.d(TAG, msg);
        }

        @Override
        public void exceptionCaught(IoSession session, Throwable cause)
                throws Exception {
            super.exceptionCaught(session, cause);
            String msg = "exceptionCaught :";
            Log.d(TAG, msg);
        }

        @Override
        public void messageReceived(IoSession session, Object message)
                throws Exception {
            super.messageReceived(session, message);
            // No codec filter is installed, so message arrives as a raw IoBuffer and is decoded
            // here.
            String msg = ioBufferToString(message);
            Log.d(TAG, "客户端接收到的信息为:" + msg);
            sendToClient(msg);
        }

        @Override
        public void messageSent(IoSession session, Object message)
                throws Exception {
            super.messageSent(session, message);
            String msg = "messageSent :";
            Log.d(TAG, msg);
        }

        @Override
        public void inputClosed(IoSession session) throws Exception {
            super.inputClosed(session);
            String msg = "inputClosed :";
            Log.d(TAG, msg);
        }

        @Override
        public void sessionOpened(IoSession session) throws Exception {
            super.sessionOpened(session);
            String msg = "sessionOpened :";
            Log.d(TAG, msg);
        }

    }

    /**
     * Posts s as obj with what=0; Handler.sendMessage may be called from any thread, which lets
     * MINA's I/O threads use it.
     */
    private void sendToClient(String s){
        Message message = mClientHandler.obtainMessage();
        message.obj = s;
        message.what = 0;
        mClientHandler.sendMessage(message);
    }

    /**
     * 解析ioBuffer
     */
    public String ioBufferToString(Object message) {
        if (message instanceof IoBuffer) {
            try {
                IoBuffer buf = (IoBuffer) message;
                byte[] bb = new byte[buf.limit()];
                buf.get(bb);
                String out = new String(bb,"utf-8");
                Log.e(TAG, "收到服务器的信息："+out);
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < bb.length; i++) {
                    buffer.append((char) bb[i]);
                }
                return new String(bb, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                Log.e(TAG, "解析服务器数据异常。。。");
            }
        } else {
            return message.toString();
        }
        return "";
    }

    /**
     * 把String转化为ioBuffer
     */
    public IoBuffer stringToIoBuffer(String info) {
        // Encodes with the platform default charset.
        byte[] byte_info = info.getBytes();
        IoBuffer ioBuffer = IoBuffer.allocate(byte_info.length);
        ioBuffer.put(byte_info, 0, byte_info.length);
        // flip() sets the limit to the bytes written and the position to zero so the whole message
        // is sent; for "ok" that is limit 2, position 0.
        ioBuffer.flip();
        return ioBuffer;
    }

    /**
     * Connection thread, put the message by rx.
     */
    static class ConnectionThread extends HandlerThread {
        public ConnectionThread() {
            super("ConnectionThread");
        }
    }
}
