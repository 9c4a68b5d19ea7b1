/*
 * Holds startup and tab-switch timestamps set by callers and derives two durations from them: the
 * tab switch time, which is logged when the resume time is set, and the app start time returned by
 * appTime.
 */
package com.ixrotro.sport.module.app;

import android.os.Parcel;
import android.util.Log;

import com.ixrotro.sport.viewmodel.BaseViewModel;

public class TimeConsumingViewModel extends BaseViewModel {
	private final String TAG = TimeConsumingViewModel.class.getSimpleName();
	private long mTabOnPauseTime;
	private long mTabOnResumeTime;
	private long mAppCreateTime;
	private long mHomeActivityOnResumeTime;

	public long getmTabOnPauseTime() {
		return mTabOnPauseTime;
	}
	public void setmTabOnPauseTime(long mTabOnPauseTime) {
		this.mTabOnPauseTime = mTabOnPauseTime;
	}
	public long getmTabOnResumeTime() {
		return mTabOnResumeTime;
	}
	/**
	 * Logs resume minus pause, so setmTabOnPauseTime must be called first for the logged value to
	 * be the time spent away from the tab.
	 */
	public void setmTabOnResumeTime(long mTabOnResumeTime) {
		this.mTabOnResumeTime = mTabOnResumeTime;

		Log.v("timedebug","tab time="+(mTabOnResumeTime-mTabOnPauseTime));
	}
	public long getmAppCreateTime() {
		return mAppCreateTime;
	}
	public void setmAppCreateTime(long mAppCreateTime) {
		this.mAppCreateTime = mAppCreateTime;
	}
	public long getmHomeActivityOnResumeTime() {
		return mHomeActivityOnResumeTime;
	}
	public void setmHomeActivityOnResumeTime(long mHomeActivityOnResumeTime) {
		this.mHomeActivityOnResumeTime = mHomeActivityOnResumeTime;
	}
	/**
	 * Returns home-activity resume time minus app create time, in whatever unit callers used, only
	 * when both are positive and 0 otherwise; for example, create 1000 and resume 3500 give 2500.
	 */
	public long appTime(){
		if (mHomeActivityOnResumeTime>0&&mAppCreateTime>0){
			return mHomeActivityOnResumeTime-mAppCreateTime;
		}

		return 0;

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {}
}
