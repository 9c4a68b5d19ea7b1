/*
 * Callbacks keyed by plan id that signal a plan's completion and its programDown event.
 */
package com.ralnozo.core.listener;

/**
 *  节目单下载状态变化的回调,完成的时候用于item作recycleview的单条更新
 */
public interface PlanTaskListener {

    void completed(String planId);

    void programDown(String planId);
}
