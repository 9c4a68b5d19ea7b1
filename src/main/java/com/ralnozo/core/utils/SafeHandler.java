/*
 * Handler that holds its host only through a WeakReference and forwards each message to the host
 * while the host is still reachable. Messages that arrive after the host has been
 * garbage-collected are silently dropped.
 */
package com.ralnozo.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SafeHandler extends Handler {
    public interface IHandlerHost
    {
        void handleMessage(android.os.Message msg);
    }

    private final WeakReference<IHandlerHost> mThis;

    public SafeHandler(IHandlerHost host, Looper looper)
    {
        super(looper);
        mThis = new WeakReference<>(host);
    }

    public SafeHandler(IHandlerHost host)
    {
        // Binds to the looper of the thread that constructs the handler.
        this(host, Looper.myLooper());
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        // Fetched once per message, so the host cannot be cleared between the null check and the
        // call.
        IHandlerHost h = mThis.get();
        if (h != null)
        {
            h.handleMessage(msg);
        }
    }
}
