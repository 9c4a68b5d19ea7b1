/*
 * Plays decoded 16-bit PCM from a LearnPlayer through an Android AudioTrack in streaming mode,
 * with the writing done on a dedicated handler thread. Callers set the format, call prepare, then
 * call start, which builds the track, starts it and posts RENDER_START; the render thread then
 * loops on RENDER_RUN, pulling data from LearnPlayer.getRenderBuffer and writing it to the track.
 * pause, stop and reset post RENDER_STOP to end the loop; stop and reset also release the track,
 * and release also quits the thread. The track is guarded by this object's monitor, shared between
 * callers and the render thread.
 */
package com.baidu.musicPlayer;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import com.baidu.util.learncore.LearnPlayer;
import com.baidu.utility.LogHelper;

import java.io.IOException;

public class AudioTrackPlayer {

	private static final String tag = "AudioTrackPlayer";
	private LogHelper logHelper = new LogHelper(tag);

	private AudioTrack mAudioTrack;
	int mStreamtype = AudioManager.STREAM_MUSIC;
	private int mBufferSize = 0;
	/**
	 * Holds the device minimum buffer size in bytes; start overwrites it with the value from
	 * getMinBufferSize, and getDeviceMinbufferMS reads it.
	 */
	private int mMiniBufferDevice = 2048 * 4;
	private LearnRenderHandlerThread mRenderThread;
	private Handler mRenderhandler;
	/**
	 * mStartPos is the millisecond position where counting restarts after a seek; mStartPosTem
	 * keeps a requested target until OnseekComplete applies it.
	 */
	private int mStartPos = 0;
	private int mStartPosTem = 0;
	private static final int RENDER_START    = 1;
	private static final int RENDER_RUN      = 2;
	private static final int RENDER_STOP     = 3;

	private int mSampleRateInHz = 44100;
	private int mChannels = 2;
	private int mBitPerSample = 16;

	private boolean mFirstFrame = false;
	/**
	 * mAudioTrackSum counts every byte written, and mAudioTrackSumStart is its value at the last
	 * completed seek; their difference is the bytes written since.
	 */
	private long mAudioTrackSum = 0;
	private long mAudioTrackSumStart = 0;
	private int mBytePerSec = 0;
	
	private static final int RENDER_ONCE_BUFFER_SIZE = 8192;	// 每次渲染处理数据的缓存大小

	private LearnPlayer mLearnPlayer = null;
	private boolean mIsPlaying = false;

	public AudioTrackPlayer() {
		mRenderThread = new LearnRenderHandlerThread("render");
		mRenderThread.start();
		mRenderhandler = new Handler(mRenderThread.getLooper(), mRenderThread);
	}
	
	public AudioTrackPlayer(LearnPlayer player) {
		mRenderThread = new LearnRenderHandlerThread("render");
		mRenderThread.start();
		mRenderhandler = new Handler(mRenderThread.getLooper(), mRenderThread);
		mLearnPlayer = player;
	}

	public void prepare() throws IOException, IllegalStateException {
		mStartPos = 0;
		mAudioTrackSum = 0;
		mAudioTrackSumStart = 0;

		// For example, 44100 Hz × 2 channels × 16 bits / 8 gives 176400 bytes per second. start
		// reads this value, so the format setters and prepare must run before start.
		mBytePerSec = mSampleRateInHz * mChannels * mBitPerSample / 8;
		mIsPlaying = false;
		mFirstFrame = true;
	}
	
	public void setSampleRate(int sampleRate) {
		mSampleRateInHz = sampleRate;
	}
	
	public void setChannels(int channels) {
		mChannels = channels;
	}
	
	public void setBitsPerSample(int bitsPerSample) {
		mBitPerSample = bitsPerSample;
	}

	public void start() throws IllegalStateException {
		logHelper.infoShow("start start ");

		// Any channel count other than 1 is treated as stereo, and the encoding is fixed at 16-bit
		// whatever mBitPerSample holds.
		int channelConfig = AudioFormat.CHANNEL_OUT_STEREO;
		if (mChannels == 1) {
			channelConfig = AudioFormat.CHANNEL_OUT_MONO;
		}
		
		int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
		
		int bitsPerSample = mBitPerSample;
		int bytePerSec = mBytePerSec;

		int minBufSize = AudioTrack.getMinBufferSize(mSampleRateInHz,
				channelConfig, audioFormat);
		if (minBufSize<=0) {
			throw new IllegalStateException("minBufSize less than zero");
		} else {
			logHelper.infoShow("minBufSize = "+minBufSize);
			mMiniBufferDevice = minBufSize;
			if (mAudioTrack == null) {
				synchronized (AudioTrackPlayer.this) {
					logHelper.infoShow("bytepersec = " + bytePerSec);

					// Example: a device minimum of 14144 becomes 56576, stays under the
					// half-second cap of 88200, rounds down to 56320, and is above the 8192 floor.
					// If prepare was skipped, bytePerSec is 0, so the cap gives 0 and the floor
					// raises it to 8192.
					minBufSize = minBufSize * 4;
					if (minBufSize > (bytePerSec / 2)) {
						minBufSize = (bytePerSec / 2);
					}

					minBufSize = (minBufSize / 1024) * 1024;
					if (minBufSize < RENDER_ONCE_BUFFER_SIZE) {
						minBufSize = RENDER_ONCE_BUFFER_SIZE;
					}

					logHelper.infoShow("minBufSize = " + minBufSize);

					if (mAudioTrack == null) {
						mAudioTrack = new AudioTrack(mStreamtype,
								mSampleRateInHz, channelConfig, audioFormat,
								minBufSize, AudioTrack.MODE_STREAM);
					}
					
					mBufferSize = minBufSize;
					mAudioTrackSumStart = 0;
				}
			}
		}
		// This also runs when the track already exists, which resumes it after pause.
		mAudioTrack.play();

		if (mRenderhandler != null) {
			// Removing a pending RENDER_START first keeps repeated starts from queueing several
			// render loops.
			mRenderhandler.removeMessages(RENDER_START);
			mRenderhandler.sendEmptyMessage(RENDER_START);
		}

		mIsPlaying = true;
		logHelper.infoShow("start end ");

	}

	public void stop() throws IllegalStateException {
		logHelper.infoShow("stop start ");
		releaseAudiotrack();
		mIsPlaying = false;
		mFirstFrame = false;
		logHelper.infoShow("stop end ");
	}

	public void pause() throws IllegalStateException {
		logHelper.infoShow("pause start ");

		if (mRenderhandler != null) {
			mRenderhandler.removeMessages(RENDER_STOP);
			mRenderhandler.sendEmptyMessage(RENDER_STOP);
		}

		if (mAudioTrack != null) {
			mAudioTrack.pause();
		}

		mIsPlaying = false;
		logHelper.infoShow("pause end ");

	}

	public boolean isPlaying() {
		
		if (mAudioTrack != null) {
			return mIsPlaying;
		} 
		
		return false;
	}

	/**
	 * Example: 8192 bytes at 176400 bytes per second gives 46 ms; before prepare it returns 100.
	 */
	public int getDeviceMinbufferMS() {

		if (mBytePerSec == 0) {
			return 100;
		}

		int ms = (int) (((long) mMiniBufferDevice * 1000) / mBytePerSec);
		return ms;
	}

	public int getMiniBufferMS() {
		if (mBytePerSec == 0) {
			return 400;
		}

		int ms = (int) (((long) mBufferSize * 1000) / mBytePerSec);
		return ms;
	}

	/**
	 * Only records the target, and a negative value leaves the previous one. The position moves
	 * only when OnseekComplete(true) applies it.
	 */
	public void seekTo(int msec) throws IllegalStateException {
		logHelper.infoShow("seekTo start " + msec);
		if (msec >= 0) {
			mStartPosTem = msec;
		}
		logHelper.infoShow("seekTo end mStartPosTem " + mStartPosTem);
	}

	public int getCurrentPosition() {
		int position = 0;

		if (mAudioTrack != null) {
			try {
				int sampleRate = mSampleRateInHz;

				// Treats all but 15 bytes of the track buffer as still queued. Example: 200000
				// bytes since the seek minus 56320 buffer gives 143695 bytes, which is 814 ms at
				// 176400 bytes per second, added to mStartPos.
				long msFromSum = mAudioTrackSum - mAudioTrackSumStart
						- (mBufferSize - 15);

				if (msFromSum < 0) {
					msFromSum = 0;
				}

				if (mBytePerSec != 0) {
					int msfrom = (int) ((1000 * msFromSum) / mBytePerSec);
					position = mStartPos + msfrom;
				}
			} catch (Exception e) {
				logHelper.errorShow(e.toString());
			}
		}

		// The result is never below 1, even with no track.
		if (position <= 0) {
			position = 1;
		}

		return position;
	}

	public void release() {

		logHelper.infoShow("release start ");
		releaseAudiotrack();
		if (mRenderThread != null) {
			// Quitting the looper ends the render thread; with the handler nulled, later start and
			// pause calls post nothing.
			mRenderThread.getLooper().quit();
		}
		mRenderThread = null;
		mRenderhandler = null;

		logHelper.infoShow("release end ");
	}

	private void releaseAudiotrack() {
		if (mRenderhandler != null) {
			mRenderhandler.removeMessages(RENDER_STOP);
			mRenderhandler.sendEmptyMessage(RENDER_STOP);
		}

		// stop() wakes a write blocked on a paused track, so the render thread lets go of the lock.
		AudioTrack track = mAudioTrack;
		if (track != null) {
			try {
				track.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The lock keeps the render thread from writing while the track is torn down. Setting it
		// to null makes the next start build a new track with the current format.
		synchronized (AudioTrackPlayer.this) {
			if (mAudioTrack != null) {
				try {
					mAudioTrack.pause();
					mAudioTrack.flush();
					mAudioTrack.stop();
					mAudioTrack.release();

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mAudioTrack = null;
		}

	}

	public void reset() {
		logHelper.infoShow("reset start ");

		releaseAudiotrack();
		mStartPos = 0;
		mAudioTrackSumStart = 0;
		mIsPlaying = false;
		mFirstFrame = false;
		logHelper.infoShow("reset end ");
	}

	public void setAudioStreamType(int streamtype) {
		mStreamtype = streamtype;
	}

	public void OnPlayComplete() {

	}

	/**
	 * On success, queued audio from the old position is flushed and the byte count is rebased, so
	 * the position counts from the new target. On failure, the pending target is cleared.
	 */
	public void OnseekComplete(boolean ret) {
		if (ret) {
			if (mAudioTrack != null) {
				try {
					mAudioTrack.flush();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mAudioTrackSumStart = mAudioTrackSum;
			mStartPos = mStartPosTem;

			logHelper.debugShow("OnseekComplete mStartPos " + mStartPos
					+ "mStartPosTem" + mStartPosTem);
		} else {
			mStartPosTem = 0;
			logHelper.warnShow("OnseekComplete error ");
		}
	}

	private class LearnRenderHandlerThread extends HandlerThread implements
			Handler.Callback {

		/**
		 * A reused buffer; each read asks for at most the smaller of mBufferSize and 8192 bytes.
		 */
		private byte[] mData = new byte[RENDER_ONCE_BUFFER_SIZE];

		public LearnRenderHandlerThread(String name) {
			super(name);
		}

		public boolean handleMessage(Message msg) {

			if (msg.what == RENDER_RUN && mLearnPlayer != null) {
							    	
				// 从player获取解码后的数据
				int byteNum = mLearnPlayer.getRenderBuffer(mData, mBufferSize<mData.length?mBufferSize:mData.length);
				// The render loop keeps running by reposting RENDER_RUN. With no data it retries
				// after 1 ms. Only RENDER_STOP, which removes pending runs, ends it. Without a
				// LearnPlayer a RENDER_RUN renders nothing and the loop does not run.
				if ( byteNum <= 0) {
					if (mRenderhandler != null) {
						
						// 解码还没有完成，等待1ms
						mRenderhandler.sendEmptyMessageAtTime(RENDER_RUN,
								SystemClock.uptimeMillis() + 1);
					}
					
					return true;
				}
				
				// 可以准备播放渲染了
				synchronized (AudioTrackPlayer.this) {
								   
					// A count above 10240 is neither written nor counted, but the loop still
					// reposts.
					if (mAudioTrack != null && byteNum<=10240) {
						mAudioTrack.write(mData, 0, byteNum);
						mAudioTrackSum += byteNum;
					}
					
					if (mAudioTrack == null) {
						logHelper.infoShow("mAudioTrack = null, sizeInBytes=%d" + byteNum);
					}
				}
				
				// The next pass is posted immediately. A streaming write blocks while the track is
				// full, and that paces the loop.
				if (mRenderhandler!=null) {
					mRenderhandler.sendEmptyMessage(RENDER_RUN);
				}
				
				// mFirstFrame is set only by prepare and cleared by stop and reset, so the
				// notification to LearnPlayer fires at most once per prepare.
				if (mFirstFrame) {
					mFirstFrame = false;
					// 收到第一帧数据，预缓冲步骤完成
					logHelper.infoShow("AudioTrack first write");

					mLearnPlayer.sendMessage(200, 900, 0, null);
				}

			} else if (msg.what == RENDER_START) {
				logHelper.infoShow("render RENDER_START start");
				synchronized ( AudioTrackPlayer.this )  {
					if (mRenderhandler != null) {
						mRenderhandler.sendEmptyMessage(RENDER_RUN);
					}
				}
				logHelper.infoShow("render RENDER_START end");

			} else if (msg.what == RENDER_STOP) {
				logHelper.infoShow("render RENDER_STOP start");
				// Messages run in order, so a run that was executing when this was queued has
				// already reposted itself, and removing RENDER_RUN here ends the loop.
				synchronized ( AudioTrackPlayer.this )  {
					if (mRenderhandler != null) {
						mRenderhandler.removeMessages(RENDER_RUN);
					}
				}
				logHelper.infoShow("render RENDER_STOP end");

			}
			return true;
		}
	}

}
