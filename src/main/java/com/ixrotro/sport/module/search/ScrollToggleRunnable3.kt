package com.ixrotro.sport.module.search

import com.ixrotro.sport.message.ScrollEventMsg

import org.greenrobot.eventbus.EventBus

/**
 * Runnable that sends ScrollEventMsg with false through the default EventBus.
 */
val ScrollToggleRunnable3 = Runnable { EventBus.getDefault().post(ScrollEventMsg(false)) }
