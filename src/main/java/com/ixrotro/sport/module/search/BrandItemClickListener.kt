/*
 * Clicking a list item builds a BrandDetailFragment from the BrandBean at that position and posts
 * it in a StartBrotherEvent on EventBus.
 */
package com.ixrotro.sport.module.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ralnozo.core.bean.search.BrandBean

import org.greenrobot.eventbus.EventBus

internal val BrandItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
    EventBus.getDefault().post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as BrandBean)))
}
