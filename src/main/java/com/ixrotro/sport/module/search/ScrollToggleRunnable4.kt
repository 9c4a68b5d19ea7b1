package com.ixrotro.sport.module.search

import com.ixrotro.sport.message.ScrollEventMsg

import org.greenrobot.eventbus.EventBus

/**
 * Each run posts a new ScrollEventMsg(false) on the default EventBus.
 */
val ScrollToggleRunnable4 = Runnable { EventBus.getDefault().post(ScrollEventMsg(false)) }
