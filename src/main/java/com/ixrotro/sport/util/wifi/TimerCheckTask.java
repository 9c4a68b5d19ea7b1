package com.ixrotro.sport.util.wifi;

/**
 * Repeats a check on its own thread: doTimerCheckWork runs once every period ms, up to
 * delayTimes times, until exit() is called; if it is still running after that, doTimeOutWork
 * runs once. Both run on the task's thread.
 */
public abstract class TimerCheckTask {

    private volatile boolean mExitFlag = false;
    private Thread mThread;

    public abstract void doTimerCheckWork();

    public abstract void doTimeOutWork();

    public void start(final int delayTimes, final int period) {
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                for (int count = 0; count < delayTimes && !mExitFlag; count++) {
                    doTimerCheckWork();
                    try {
                        Thread.sleep(period);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!mExitFlag) {
                    doTimeOutWork();
                }
            }
        }, "TimerCheckTask");
        mThread.start();
    }

    /**
     * Stops the checks; safe to call from the task's own work.
     */
    public void exit() {
        mExitFlag = true;
        if (mThread != null && mThread != Thread.currentThread()) {
            mThread.interrupt();
        }
    }
}
