package com.ixrotro.sport.module.search

import com.ixrotro.sport.message.ScrollEventMsg

import org.greenrobot.eventbus.EventBus

/**
 * Posts a ScrollEventMsg carrying false on the default EventBus when run.
 */
val ScrollToggleRunnable1 = Runnable {
    EventBus.getDefault().post(ScrollEventMsg(false))
}
