package com.ixrotro.sport.module.search

import com.ixrotro.sport.message.ScrollEventMsg

import org.greenrobot.eventbus.EventBus

/**
 * When run, posts ScrollEventMsg(false) to the default EventBus instance.
 */
val ScrollToggleRunnable2 = Runnable { EventBus.getDefault().post(ScrollEventMsg(false)) }
