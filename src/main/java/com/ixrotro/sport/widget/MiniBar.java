/*
 * Builds a small now-playing bar with title, artist, progress and play/pause, next and open
 * controls. It is driven by the activity's media session and by values saved in SharedPreferences.
 * On creation it fills the bar from the last saved song; when none is saved, it fetches a scene
 * song list and the first song's details and saves them. A handler then polls every two seconds
 * until the activity has a MediaController, then registers a callback that keeps the saved list,
 * list index, current song and play position up to date. The static isPlaySportStopFallow flag,
 * set by that callback, decides whether the buttons drive the live session or restart playback
 * from the saved list.
 */
package com.ixrotro.sport.widget;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.PlayTypeMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.palying_qqs.QQSPlayingLeisureFragment;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.qqs_user.ScenesBean;
import com.ralnozo.core.bean.qqs_user.SongsBean;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class MiniBar {
    Activity context;

    LinearLayout inflate;
    ImageView stopBtn;
    ImageView nextBtn;
    TextView songname;
    TextView singer;

    ProgressBar progress;
    ObjectAnimator animator;

    /**
     * Static, so all bars share it. True means buttons restart playback from the saved list; false
     * means the session carries a fallow id and its transport controls are used.
     */
    public static boolean isPlaySportStopFallow = true;
    /**
     * Preference keys for the song list as JSON, the index in that list, the list's id, the
     * current song as JSON and its play position.
     */
    public static final String FALLOWPLAYSPORTSONGLIST = "fallowPlaySportSongList";
    public static final String FALLOWPLAYSPORTSONGLISTPOSI = "fallowPlaySportSongListPosi";
    public static final String FALLOWPLAYSPORTSONGLISTMAINID = "fallowPlaySportSongListMainId";
    public static final String FALLOWPLAYSPORTSONGLISTPLAYMUSIC = "fallowPlaySportSongListPlayMusic";
    public static final String FALLOWPLAYSPORTSONGLISTPLAYPOSI = "fallowPlaySportSongListPlayPosi";

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no saved song there is nothing to resume or skip from, so every button is
            // ignored.
            if (StringUtils.isEmpty(SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLISTPLAYMUSIC))) {
                return;
            }
            switch (v.getId()) {
                case R.id.stop:
                    if (getMediaController() == null) {
                        return;
                    }
                    onActionPlayOrPauseEvent();
                    break;
                case R.id.next:
                    if (getMediaController() == null) {
                        return;
                    }
                    // In restart mode the next song is started from the saved list at index plus
                    // one, from position 0. For example, saved index 2 starts the item at index 3
                    // from the beginning.
                    if (MiniBar.isPlaySportStopFallow) {
                        String s = SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLIST, "");
                        if (!StringUtils.isEmpty(s)) {
                            List<SportSong> sportSongs = JsonUtil.fromListJson(s, SportSong.class);
                            if (!ListUtils.isEmpty(sportSongs)) {
                                String mainId = SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLISTMAINID, "");
                                int posi = SharedPreferencesUtils.getInstance().getInt(FALLOWPLAYSPORTSONGLISTPOSI);
                                PlayingUtil.onStartSportTwoPlayer(context, (ArrayList<SportSong>) sportSongs, "", mainId, false, posi + 1, 0);
                            }
                        }
                    } else {
                        onNext();
                    }
                    break;
                case R.id.player:
                    if (getMediaController() == null) {
                        return;
                    }
                    // Opens the playing screen only when MainActivity reports playback not
                    // stopped; the argument passed depends on the mode flag.
                    if (!MainActivity.isStop && getMediaController() != null) {
                        EventBus.getDefault().post(new StartBrotherEvent(QQSPlayingLeisureFragment.newInstance(isPlaySportStopFallow ? -997 : -999)));
                    } else {
                        ToastUtils.getInstance().showShortToast(context.getResources().getString(R.string.no_play_songlist), ToastType.Warn);
                    }
                    break;
            }
        }
    };

    public MiniBar(Activity context) {
        this.context = context;
        initView();
    }

    void initView() {
        // Inflated with no parent; the caller attaches the root it gets from getRootView.
        inflate = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.mini_bar, null);
        stopBtn = (ImageView) inflate.findViewById(R.id.stop);
        nextBtn = (ImageView) inflate.findViewById(R.id.next);
        songname = (TextView) inflate.findViewById(R.id.songname);
        progress = (ProgressBar) inflate.findViewById(R.id.progress);
        progress.setProgress(0);
        singer = (TextView) inflate.findViewById(R.id.singer);

        inflate.findViewById(R.id.player).setOnClickListener(onClickListener);
        stopBtn.setOnClickListener(onClickListener);
        nextBtn.setOnClickListener(onClickListener);

        String playMusic = SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLISTPLAYMUSIC);
        if (!StringUtils.isEmpty(playMusic)) {
            Music music = JsonUtil.fromJson(playMusic, Music.class);
            if (music != null) {
                songname.setText(music.getTitle());
                singer.setText(music.getArtistName());
                int posi = SharedPreferencesUtils.getInstance().getInt(FALLOWPLAYSPORTSONGLISTPLAYPOSI);
                // The saved duration is multiplied by 1000 to set the bar's max. For example, a
                // duration of 180 gives a max of 180000, and the saved position is then drawn
                // against it.
                int max = music.getDuration() * 1000;
                if (progress.getMax() != max) {
                    progress.setMax(max);
                }
                progress.setProgress(posi);
            }
        } else {
            // With no saved song, the scene's songs are fetched and each one becomes a SportSong
            // carrying its song id, tsid, like flag and the scene's names, picture and id.
            UserAccess.getSceneShow(4).subscribe(new ApiSubscribe<SongsBean>() {
                @Override
                public void onNext(SongsBean songsBean) {
                    super.onNext(songsBean);
                    List<SportSong> result = new ArrayList<>();
                    if (songsBean != null) {
                        if (songsBean.getSongs() != null) {
                            List<SongsBean> list = songsBean.getSongs();
                            ScenesBean scenesBeans = songsBean.getScene();
                            for (int i = 0; i < list.size(); i++) {
                                SportSong item = new SportSong();
                                item.song_id = list.get(i).getSong_id();
                                item.tsid = list.get(i).getTsid();
                                item.eng_name = scenesBeans.getEng_name();
                                item.scene_name = scenesBeans.getScene_name();
                                item.picsrc = scenesBeans.getPicsrc();
                                item.scene_id = scenesBeans.getScene_id();
                                item.is_like = list.get(i).getIs_like();
                                result.add(item);
                            }
                        }
                    }
                    if (!ListUtils.isEmpty(result)) {
                        SportSong sportSong = result.get(0);
                        // The list and the id matching the request argument are saved, then the
                        // first song's details are fetched so the bar and later play taps have a
                        // current song.
                        SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLIST, JsonUtil.toJson(result));
                        SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLISTMAINID, "4");

                        MusicAccess.getUrl(sportSong.getTsid())
                                .subscribe(new Subscriber<ApiResponse<Music>>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(ApiResponse<Music> measuredResponse) {
                                        if (measuredResponse != null) {
                                            if (measuredResponse.getData() != null) {
                                                Music music = measuredResponse.getData();
                                                // Saved so the next initView reads it directly and
                                                // the button guard no longer rejects taps.
                                                SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLISTPLAYMUSIC, JsonUtil.toJson(music));
                                                int posi = SharedPreferencesUtils.getInstance().getInt(FALLOWPLAYSPORTSONGLISTPLAYPOSI);
                                                int max = music.getDuration() * 1000;
                                                // This reply comes on an io thread: the view changes are posted to the UI thread.
                                                context.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        songname.setText(music.getTitle());
                                                        singer.setText(music.getArtistName());
                                                        if (progress.getMax() != max) {
                                                            progress.setMax(max);
                                                        }
                                                        progress.setProgress(posi);
                                                    }
                                                });
                                            }
                                        }
                                    }
                                });
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }
            });
        }

        // Starts the controller poll. Field initialisers run before the constructor body, so
        // handler already exists when initView is called.
        handler.sendEmptyMessage(-11);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -11:

                    // Once a controller is found, no further message is sent, so the callback is
                    // registered once per bar.
                    MediaController mediaController = context.getMediaController();
                    if (mediaController != null) {
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setMediaListener(mediaController);
                            }
                        });

                    } else {
                        // Retry until the activity has a media controller
                        handler.sendEmptyMessageDelayed(-11, 2000);
                    }

            }
        }
    };

    public void setMediaListener(MediaController mediaController) {
        Log.d("TABBAR", "mediaController====state=" + mediaController);
        // Each call adds a new callback to the controller; the poll in handler calls this once.
        if (mediaController != null) {
            mediaController.registerCallback(new MediaController.Callback() {
                @Override
                @SuppressLint("WrongConstant")
                public void onPlaybackStateChanged(PlaybackState state) {
                    super.onPlaybackStateChanged(state);
                    if (state != null) {
                        // The session extras choose the mode. A fallow id means the session plays
                        // the list itself and the icon follows its state; a sports id switches to
                        // restart mode and always shows the play icon.
                        if (mediaController.getExtras().containsKey("args_fallow_id")) {
                            isPlaySportStopFallow = false;
                            if (state.getState() != PlaybackState.STATE_PLAYING) {
                                stopBtn.setImageResource(R.drawable.ic_playbar_play);
                            } else {
                                stopBtn.setImageResource(R.drawable.ic_playbar_pause);
                            }
                        } else if (mediaController.getExtras().containsKey("args_sports_id")) {
                            isPlaySportStopFallow = true;
                            stopBtn.setImageResource(R.drawable.ic_playbar_play);
                        }

                    }
                }

                @Override
                public void onExtrasChanged(Bundle extras) {
                    super.onExtrasChanged(extras);
                    // Passes the play type from the new extras to EventBus subscribers, or an
                    // empty string when it is absent.
                    EventBus.getDefault().post(new PlayTypeMsg(extras.getString("args_play_type", "")));
                }

                @Override
                public void onSessionEvent(String event, Bundle extras) {
                    super.onSessionEvent(event, extras);
                    // Position events are stored only while the session carries a fallow id, so
                    // the saved position belongs to the list being played.
                    if (mediaController.getExtras().containsKey("args_fallow_id")) {
                        switch (event) {
                            case "event_current_position":
                                if (extras == null) {
                                    return;
                                }
                                int position = extras.getInt("args_current_position");
                                // Saved so initView and a later restart-mode play tap can resume
                                // from this position.
                                SharedPreferencesUtils.getInstance().setInt(FALLOWPLAYSPORTSONGLISTPLAYPOSI, position);

                                // Here the max comes straight from the event's duration and is not
                                // scaled, unlike the saved-song path in initView.
                                int max = extras.getInt("args_current_duration");
                                if (progress.getMax() != max) {
                                    progress.setMax(max);
                                }
                                progress.setProgress(position);
                                Log.d("播放衔接", "播放核心播放了--，" + position);
                                break;

                            default:
                                break;
                        }
                    }
                }

                @Override
                public void onMetadataChanged(MediaMetadata metadata) {
                    super.onMetadataChanged(metadata);
                    if (mediaController.getExtras().containsKey("args_fallow_id")) {
                        // Copies the session's song list, fallow id and queue index into
                        // preferences. The queue title holds the index as text: for example, "3"
                        // saves index 3, and a null title saves 0.
                        if (mediaController.getExtras().containsKey("args_sports_detail")) {
                            String songDatas = mediaController.getExtras().getString("args_sports_detail");
                            if (!StringUtils.isEmpty(songDatas)) {
                                SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLIST, songDatas);
                                SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLISTMAINID, mediaController.getExtras().getString("args_fallow_id"));

                                int posi = 0;
                                if (mediaController.getQueueTitle() != null) {
                                    posi = Integer.parseInt((mediaController.getQueueTitle() + ""));
                                }
                                SharedPreferencesUtils.getInstance().setInt(FALLOWPLAYSPORTSONGLISTPOSI, posi);
                            }
                        }

                        // The current song is saved as JSON and shown, so a new bar can fill
                        // itself from preferences.
                        Music musicbean = PlayingUtil.getCurrentMusic(context);
                        if (musicbean != null) {
                            SharedPreferencesUtils.getInstance().setString(FALLOWPLAYSPORTSONGLISTPLAYMUSIC, JsonUtil.toJson(musicbean));
                            songname.setText(musicbean.getTitle());
                            singer.setText(musicbean.getArtistName());
                        }
                    }
                }
            });
        }
    }

    public LinearLayout getRootView() {
        return inflate;
    }

    /**
     * Cancels the animator if it is running and releases it; does nothing when no animator is set.
     */
    public void destoryAnim() {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
    }

    /**
     * The compat controller can be null before a session connects, and every button checks for
     * that before acting.
     */
    MediaControllerCompat getMediaController() {
        if (context != null) {
            return MediaControllerCompat.getMediaController(context);
        }
        return null;
    }

    /**
     * Time of the last accepted next tap, used by the 1000 ms throttle.
     */
    long mNextTime = 0;

    public void onNext() {
        // Taps within 1000 ms of the last accepted one are ignored. For example, taps at 0, 600
        // and 1200 ms act at 0 and 1200 only.
        if (System.currentTimeMillis() - mNextTime > 1000) {
            Constants.later_play_name = null;//清空当前歌名
            mNextTime = System.currentTimeMillis();
            try {
                MediaControllerCompat mMediaController = getMediaController();
                if (mMediaController != null) {
                    // Defaults to 0, which is STATE_NONE, when the session has no playback state,
                    // so the skip is refused with the stop hint.
                    int state = 0;
                    PlaybackStateCompat mPlaybackState = mMediaController.getPlaybackState();
                    if (mPlaybackState != null) {
                        state = mPlaybackState.getState();
                    }
                    if (state == PlaybackStateCompat.STATE_PLAYING
                            || state == PlaybackStateCompat.STATE_PAUSED) {
                        // Skipping is only asked for while playing or paused.
                        mMediaController.getTransportControls().skipToNext();
                        MainActivity.isClockClose = false;
                    } else {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(

                                R.string.play_plan_stop_hint), ToastType.Warn);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    long mActionTime = 0;

    void onActionPlayOrPauseEvent() {
        // Uses the same 1000 ms throttle as onNext, with its own timestamp.
        if (System.currentTimeMillis() - mActionTime > 1000) {
            mActionTime = System.currentTimeMillis();
            try {
                MediaControllerCompat mMediaController = getMediaController();
                if (mMediaController != null) {
                    int state = 0;
                    PlaybackStateCompat mPlaybackState = mMediaController.getPlaybackState();
                    if (mPlaybackState != null) {
                        state = mPlaybackState.getState();
                    }

                    // Paused or no state means resume. In fallow mode the live session plays;
                    // otherwise the saved list restarts at the saved index and position. For
                    // example, index 1 with position 42000 resumes that song there.
                    if (state == PlaybackStateCompat.STATE_PAUSED || state == PlaybackStateCompat.STATE_NONE) {
                        if (!MiniBar.isPlaySportStopFallow) {
                            mMediaController.getTransportControls().play();
                        } else {
                            String s = SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLIST, "");
                            if (!StringUtils.isEmpty(s)) {
                                List<SportSong> sportSongs = JsonUtil.fromListJson(s, SportSong.class);
                                if (!ListUtils.isEmpty(sportSongs)) {
                                    String mainId = SharedPreferencesUtils.getInstance().getString(FALLOWPLAYSPORTSONGLISTMAINID, "");
                                    int posi = SharedPreferencesUtils.getInstance().getInt(FALLOWPLAYSPORTSONGLISTPOSI);
                                    int playposi = SharedPreferencesUtils.getInstance().getInt(FALLOWPLAYSPORTSONGLISTPLAYPOSI);
                                    PlayingUtil.onStartSportTwoPlayer(context, (ArrayList<SportSong>) sportSongs, "", mainId, false, posi, playposi);
                                }
                            }
                        }
                        MainActivity.isClockClose = false;

                    } else if (state == PlaybackStateCompat.STATE_PLAYING) {
                        // Playing pauses. Any other state, such as buffering or stopped, shows the
                        // stop hint instead.
                        mMediaController.getTransportControls().pause();
                        MainActivity.isClockClose = false;
                    } else {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.play_plan_stop_hint), ToastType.Warn);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }

    public void setProgressColor(boolean isWrite) {
        // Chooses between two progress drawables by the flag.
        progress.setProgressDrawable(context.getDrawable(isWrite ? R.drawable.minibar_write_color : R.drawable.minibar_black_color));
    }
}
