/*
 * Runs a timed workout while splitting its songs between two players: the media session's core
 * player, reached through MediaControllerCompat, and a MediaPlayer taken from the bound
 * SportServices. initView rotates the song list from a random start and deals even positions to
 * qianList, for the core player, and odd positions to mediaList, for the MediaPlayer. The
 * controller callback and the -998 handler message hand playback between the players near each
 * track's end, with the static isPlayMediaPlayer flag marking the active one. A self-rescheduling
 * -999 tick counts seconds until the workout ends. The static stopFlag, set by stop and cleared on
 * resume, gates the timer, the players and the event handlers.
 */
package com.ixrotro.sport.module.main.fragment;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torvofen.vs_sdk.utils.ViewTranslatUtils;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.dialog.ShareViewModel;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.sport.UpdateMainPagerColorMsg;
import com.ixrotro.sport.module.main.vm.SportplayVM;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.playerlib.MusicNotificationManager;
import com.ixrotro.sport.playerlib.SportServices;
import com.ixrotro.sport.playerlib.log.PlayLogModel;
import com.ixrotro.sport.playerlib.log.PlayLogModelMediaPlayImp;
import com.ixrotro.sport.playerlib.notificationBus.NotifiActionBus;
import com.ixrotro.sport.playerlib.notificationBus.PlaySportStatus;
import com.ixrotro.sport.playerlib.notificationBus.StopNotificationBus;
import com.ixrotro.sport.playerlib.notificationBus.UpdateNotifycationImage;
import com.ixrotro.sport.playerlib.utils.VolumeController;
import com.ixrotro.sport.sport_finish.SportFinishFragment;
import com.ixrotro.sport.sport_finish.SportPauseFragment;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.sport.PauseUploadRun;
import com.ralnozo.core.bean.sport.Sport;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.bean.sport.SportStopBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.api.MusicAccess;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.log4j.Log4j4Lava;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.Subscription;

public class SportPlayFragment extends BaseHomeTabFragment implements View.OnClickListener {
    /**
     * Action strings passed as the third argument of vm.uploadSport; HEARTBEAT is sent when
     * runtime reaches uploadTime and RECOVER when a PauseUploadRun event resumes the workout.
     */
    public static final String PAUSE = "pause";
    public static final String RECOVER = "recover";
    public static final String END = "end";
    public static final String HEARTBEAT = "heartbeat";
    /**
     * Static, so it is shared by the callback, both handlers, the click handlers and onDestroy;
     * true means the service's MediaPlayer is the active source and the core player should stay
     * paused.
     */
    public static boolean isPlayMediaPlayer;
    /**
     * Replaced on every startMediaPlayService call; a non-null value is the signal used elsewhere
     * that a binding may exist and must be undone before restarting the service.
     */
    private MyConnection conn;//服务的连接对象

    ImageView bg;
    TextView runTV;
    TextView hasTimeTV;
    TextView runtimeTV;
    ProgressBar menlianzi;
    View play;
    View next;
    View view;
    /**
     * Static and starts true; onCreateView and the resume event set it false, stop and the finish
     * branch set it true, and while it is true the -999 tick returns without rescheduling.
     */
    public static boolean stopFlag = true;
    SportGoPlay sportGoPlay;
    SportplayVM vm;
    /**
     * Consecutive failures to resolve a mediaList track URL; onNext resets it, and the 50th
     * failure in a row pauses the workout instead of retrying.
     */
    int errorCount = 0;
    private PlayLogModel mPlayLogModel;
    private int calorie = 0;
    /**
     * The runtime second at which the one heartbeat upload happens; the check uses ==, so it fires
     * once, when runtime goes from 59 to 60.
     */
    int uploadTime = 60;
    ViewGroup.LayoutParams menlianziLayoutParams;
    /**
     * Workout length in minutes; the progress bar and the finish check use totalTime * 60 seconds.
     */
    int totalTime = 0;

    private SportServices.MyBinder musicControl;//服务的内部类对象
    private MediaPlayer mediaPlayer;

    /**
     * Songs at even positions of the rotated list, handed to the core player in initView.
     */
    ArrayList<SportSong> qianList = new ArrayList<>();
    /**
     * True until the core player first reports STATE_PLAYING for this workout, which is what
     * starts the MediaPlayer service; reset when a new SportGoPlay arrives.
     */
    boolean isFirst = true;
    /**
     * Set only in onPrepared and cleared at the start of each setMediaDataSource call, so the next
     * button starts the MediaPlayer only once its current track has loaded.
     */
    private boolean mediaPlayPrepared = false;
    /**
     * The pending URL request, kept so setMediaDataSource can cancel it before issuing another.
     */
    Subscription subscribe;
    /**
     * Index into mediaList for the MediaPlayer's next track; it wraps to 0 after the last entry,
     * so with three songs it runs 0, 1, 2, 0.
     */
    int mediaPosi = 0;
    NoisyAudioStreamReceiver noisyAudioStreamReceiver = new NoisyAudioStreamReceiver();
    int currentMusicDuration = 0;

    /**
     * Static elapsed seconds of the workout; onCreate resets it, and so does a SportGoPlay event
     * with a different record id.
     */
    public static int runtime = 0;
    /**
     * Songs at odd positions of the rotated list, played one at a time by the MediaPlayer; empty
     * when the workout has a single song.
     */
    ArrayList<SportSong> mediaList = new ArrayList<>();
    List<SportSong> sportSongs;
    /**
     * The track last resolved for the MediaPlayer; its title, meanVolume and log entries are used
     * whenever the MediaPlayer starts.
     */
    Music mediaPlayMusic = null;
    MediaControllerCompat mediaController = null;
    /**
     * Makes the early-position check in onSessionEvent run once per core track; onMetadataChanged
     * and the next button clear it.
     */
    public boolean isPlayQianqianOneTime = false;


    /**
     * Tap debounce timestamps: time is shared by the play and next buttons, time1 belongs to the
     * editor button.
     */
    long time = System.currentTimeMillis();
    long time1 = System.currentTimeMillis();

    /**
     * Listens to the core player; every action here first checks that the session extras carry
     * args_sports_id, so events from playback that is not a workout are ignored.
     */
    MediaControllerCompat.Callback callback = new MediaControllerCompat.Callback() {
        //监听播放状态
        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            super.onPlaybackStateChanged(state);
            if (state != null)
                if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {//播放中
                    // mediaController is read directly here, so the callback relies on initView
                    // having obtained a non-null controller before registering it.
                    Log4j4Lava.d("播放衔接", "--containsKey---" + mediaController.getExtras().containsKey("args_sports_id"));
                    if (mediaController.getExtras().containsKey("args_sports_id")) {//播放器发出的事件
                        Log4j4Lava.d("播放衔接", "--equals---" + (sportGoPlay.getMy_sport_id() + "") + " ===== " + mediaController.getExtras().get("args_sports_id"));
                        // The id is turned into a String and compared with String.equals, so the
                        // extra only matches when it was stored as a String.
                        if ((sportGoPlay.getMy_sport_id() + "").equals(mediaController.getExtras().get("args_sports_id"))) {//发出事件的锻炼是当前锻炼
                            /**
                             * 首次播放核心播放器，接下来都是铿锵播放器播放，所以设置铿锵播放器首次播放的时候打开服务隐藏核心播放器
                             *
                             */
                            if (isFirst) {
                                Log4j4Lava.d("播放衔接", "核心播放器开始播放，启动服务，-----");
                                // Starting the service binds it, and onServiceConnected then loads
                                // the first mediaList track into the MediaPlayer, so the second
                                // player is prepared while the first core track plays.
                                startMediaPlayService();
                            }
                            isFirst = false;
                        }
                    }


                }
        }

        //监听播放更改
        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {
            super.onMetadataChanged(metadata);
            // A new core track re-arms the once-per-track check in onSessionEvent.
            isPlayQianqianOneTime = false;
            Log4j4Lava.d("修改变量", "isPlayQianqianOneTime=false==========onMetadataChanged 392");
        }

        //监听事件
        @Override
        public void onSessionEvent(String event, Bundle extras) {
            super.onSessionEvent(event, extras);
            if (event.isEmpty()) return;
            if (event.equals("event_current_position") && mediaController.getExtras().containsKey("args_sports_id")) {//播放进度事件
                if (extras == null) return;
                // initView disables both buttons, so they stay inert until the core player sends
                // its first progress event.
                if (!play.isClickable()) play.setClickable(true);
                if (!next.isClickable()) next.setClickable(true);
                int currentPosition = extras.getInt("args_current_position");
                int duration = extras.getInt("args_current_duration");
                Log4j4Lava.d("播放衔接", "播放核心播放了--，" + currentPosition);
                // Runs once per core track, on the first progress report between 0 and 2000 ms,
                // and decides whether the core player may keep playing: it pauses when the workout
                // is paused or the MediaPlayer is active. For example, position 1500 with stopFlag
                // false and isPlayMediaPlayer false calls play() and refreshes the notification.
                if (currentPosition != 0 && currentPosition < 2000 && !isPlayQianqianOneTime) {
                    isPlayQianqianOneTime = true;
                    Log4j4Lava.d("修改变量", "isPlayQianqianOneTime=true==========onMetadataChanged 414 -" + currentPosition + "---isPlayMediaPlayer==-" + isPlayMediaPlayer);
                    if (stopFlag) {//暂停状态
                        if (isPlayMediaPlayer) {//播放第二播放器暂停当前播放器
                            mediaController.getTransportControls().pause();
                            Log4j4Lava.d("播放衔接", "播放核心播放了，" + currentPosition + "----之后暂停isPlayMediaPlayer=" + isPlayMediaPlayer + " stopFlag=true duration=" + duration);
                        } else {//播放当前播放器暂停重新睡着系统的一次播放
                            Log4j4Lava.d("播放衔接", "播放核心播放了，" + currentPosition + "----之后暂停isPlayMediaPlayer=" + isPlayMediaPlayer + "  stopFlag =true duration=" + duration);
                            mediaController.getTransportControls().pause();

                        }
                    } else {//播放状态
                        if (isPlayMediaPlayer) {//播放第二播放器暂停当前播放器
                            mediaController.getTransportControls().pause();
                            Log4j4Lava.d("播放衔接", "播放核心播放了，" + currentPosition + "----之后暂停" + " stopFlag=false isPlayMediaPlayer=" + isPlayMediaPlayer);
                        } else {//播放当前播放器
                            Log4j4Lava.d("播放衔接", "播放核心播放了，" + currentPosition + "----之后正常播放" + " stopFlag=false isPlayMediaPlayer=" + isPlayMediaPlayer);
                            mediaController.getTransportControls().play();
                            Music currentMusic = PlayingUtil.getCurrentMusic(getActivity());
                            if (currentMusic != null) {
                                setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), currentMusic.getTitle());
                            }
                        }
                    }
                } else {
                    // Handoff to the MediaPlayer in the core track's last second: with duration
                    // 180000 a position of 179200 passes because 179200 >= 179000.
                    if (duration != 0 && currentPosition >= (duration - 1000)) {
                        if (!isPlayMediaPlayer) {
                            if (mediaPlayer != null) {
                                Log4j4Lava.d("播放衔接", "mediaplayer开始，" + currentPosition + "--" + duration + "--------");
                                isPlayMediaPlayer = true;
                                Log4j4Lava.d("修改变量", "isPlayMediaPlayer=true -427");
                                if (mediaPlayMusic != null) {
                                    // The track's meanVolume is mapped through VolumeController; a
                                    // result of 0 leaves the player's current volume unchanged.
                                    float meanVolume = VolumeController.getInstance(BaseApplication.getContext()).
                                            getMusicMeanVolume(Float.parseFloat(mediaPlayMusic.getMeanVolume()));
                                    if (meanVolume != 0) {
                                        mediaPlayer.setVolume(meanVolume, meanVolume);
                                    }
                                    setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), mediaPlayMusic.getTitle());
                                }
                                // This relies on the h handler having left the MediaPlayer
                                // prepared and paused; the core player is not paused here and is
                                // left to finish its track.
                                mediaPlayer.start();
                                mPlayLogModel.updatePlayNextSongLog(mediaPlayMusic, sportGoPlay.getMy_sport_id() + "");
                                // Schedules the -998 check 5 s before the MediaPlayer track ends,
                                // e.g. after 195000 ms for a 200000 ms track, so control can
                                // return to the core player.
                                handler.sendEmptyMessageDelayed(-998, mediaPlayer.getDuration() - 5000);
                            }
                        }
                    } else {
                        // Outside those windows, while the workout is paused, any progress event
                        // from a playing core player pauses it again, so playback that resumes by
                        // itself during a pause is stopped.
                        if (duration != 0 && stopFlag) {
                            if (mediaController.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                                mediaController.getTransportControls().pause();
                            }
                        }

                    }
                }

            }

        }
    };

    /**
     * 加载fragment界面
     */
    public static SportPlayFragment newInstance(SportGoPlay data) {
        SportPlayFragment sportPlayFragment = new SportPlayFragment();
        Bundle args = new Bundle();
        // The workout travels as JSON in the arguments bundle; onCreate parses it back, so it
        // needs arguments built by this method.
        args.putString("sportGoPlay", JsonUtil.toJson(data));
        sportPlayFragment.setArgument(args);
        return sportPlayFragment;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sportGoPlayStr = getArguments().getString("sportGoPlay");
        sportGoPlay = JsonUtil.fromJson(sportGoPlayStr, SportGoPlay.class);
        // runtime is static, so it is reset here for each new fragment instead of carrying over
        // from an earlier workout.
        totalTime = sportGoPlay.getTotalTime();
        runtime = 0;
        vm = new SportplayVM();
        vm.setFragment(this);
        mPlayLogModel=new PlayLogModelMediaPlayImp();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from the XML root are not applied;
        // menlianziLayoutParams gets a fallback below.
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sport_play, null);
        view.findViewById(R.id.editor).setOnClickListener(this);

        bg = (ImageView) view.findViewById(R.id.bg);
        play = view.findViewById(R.id.play);
        next = view.findViewById(R.id.next);
        stopFlag = false;
        // Stores the running workout's id under the user's id, and its background color under the
        // user's id plus "color".
        DongDongSpUtils.getInstance().putInt(QQSUserInfoUtil.getUser().getUser_id() + "", sportGoPlay.getMy_sport_id());
        if (sportGoPlay.getSport_info().getRecommend() == 1) {
            // Recommended workouts get an empty back color, so an empty color is what gets stored
            // and posted below.
            sportGoPlay.getSport_info().setBack_color("");
        }
        DongDongSpUtils.getInstance().putString(QQSUserInfoUtil.getUser().getUser_id() + "color", sportGoPlay.getSport_info().getBack_color());
        /*通知main,stop按钮和锻炼背景色的出现与消失*/
        PlaySportStatus playSportStatus = new PlaySportStatus();
        playSportStatus.setPlaySportStatus(true);
        // Tells other screens that a workout is running and which color to use for the tab bar,
        // mini bar and main pager; updatePageColorMsg is a field of the base class.
        EventBus.getDefault().post(playSportStatus);
        updatePageColorMsg.setTabBarColor(sportGoPlay.getSport_info().getBack_color());
        updatePageColorMsg.setMiniBarColor(sportGoPlay.getSport_info().getBack_color());
        UpdateMainPagerColorMsg updateMainPagerColorMsg = new UpdateMainPagerColorMsg();
        updateMainPagerColorMsg.setColor(sportGoPlay.getSport_info().getBack_color());
        EventBus.getDefault().post(updatePageColorMsg);
        EventBus.getDefault().post(updateMainPagerColorMsg);
        play.setOnClickListener(this);
        next.setOnClickListener(this);
        view.findViewById(R.id.share).setOnClickListener(this);
        hasTimeTV = ((TextView) view.findViewById(R.id.hastime));
        runtimeTV = (TextView) view.findViewById(R.id.runtime);
        runTV = (TextView) view.findViewById(R.id.run);
        menlianzi = (ProgressBar) view.findViewById(R.id.menlianzi);
        menlianziLayoutParams = menlianzi.getLayoutParams();
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "Din/DIN Condensed Bold.ttf");
        hasTimeTV.setTypeface(typeFace);
        runtimeTV.setTypeface(typeFace);
        runTV.setTypeface(typeFace);
        // Fallback when the bar has no layout params: zero width and a height of dp_44.
        if (menlianziLayoutParams == null)
            menlianziLayoutParams = new ViewGroup.LayoutParams(0, (int) getResources().getDimension(R.dimen.dp_44));
        // true starts the one-second timer, unlike the initView(false) call made when the workout
        // is replaced.
        initView(true);


        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editor:
                // Only custom workouts can be edited; recommended ones show a toast and return.
                if (sportGoPlay.getSport_info().getRecommend() == 1) {
                    ToastUtils.showShortToast("仅自定义运动音乐可编辑");
                    return;
                }
                long currentMillis = System.currentTimeMillis();
                // Taps within 2 s of the last accepted editor tap are ignored.
                if (currentMillis - time1 < 2000) return;
                time1 = currentMillis;
                Sport sport = new Sport();
                sport.setMy_sport_id(sportGoPlay.getMy_sport_id());
                SportEditorFragment sportEditorFragment = SportEditorFragment.newInstance(true, false, sport, sportGoPlay);
                StartBrotherEvent startBrotherEvent = new StartBrotherEvent(sportEditorFragment);
                EventBus.getDefault().post(startBrotherEvent);
                break;
            case R.id.play:
                long currentTimeMillis = System.currentTimeMillis();
                // play and next share the time stamp, so a next tap 700 ms after an accepted play
                // tap passes next's 500 ms check but a second play tap would not.
                if (currentTimeMillis - time < 1000) return;
                time = currentTimeMillis;
                stop(v);
                break;
            case R.id.next:
                long currentTimeMillis1 = System.currentTimeMillis();
                if (currentTimeMillis1 - time < 500) return;
                time = currentTimeMillis1;
                // Next while the MediaPlayer is active: release it, resume the core player, step
                // mediaPosi, then restart the service so a fresh MediaPlayer is bound and
                // onServiceConnected loads the next mediaList track.
                if (isPlayMediaPlayer) {
                    isPlayMediaPlayer = false;
                    if (mediaPlayer != null) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;

                    }
                    Log4j4Lava.d("修改变量", "isPlayMediaPlayer=false==========205");
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
                    if (mediaController != null) {
                        mediaController.getTransportControls().play();
                        Music currentMusic = PlayingUtil.getCurrentMusic(getActivity());
                        if (currentMusic != null) {
                            setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), currentMusic.getTitle());
                        }
                    }
                    mediaPosi++;
                    if (mediaPosi == mediaList.size()) {
                        mediaPosi = 0;
                    }
                    if (conn != null) {
                        getContext().unbindService(conn);//解绑定服务
                        stopMediaPlayService();//停止服务
                        startMediaPlayService();//启动服务
                    }
                } else {
                    // Next while the core player is active: pause it, switch to the MediaPlayer if
                    // its track is prepared, or start the service if there is no player, then skip
                    // the core queue forward. The skipped-to track's first progress event sees
                    // isPlayMediaPlayer true and pauses it again. With a player that is still
                    // preparing, onPrepared starts it once the track loads.
                    isPlayQianqianOneTime = false;
                    isPlayMediaPlayer = true;
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
                    if (mediaController != null) {
                        mediaController.getTransportControls().pause();
                        Log4j4Lava.d("修改变量", "isPlayMediaPlayer=true==========226");
                        if (mediaPlayer != null) {
                            if (mediaPlayPrepared) {
                                setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), mediaPlayMusic.getTitle());
                                mediaPlayer.start();
                                mPlayLogModel.updatePlayNextSongLog(mediaPlayMusic, sportGoPlay.getMy_sport_id() + "");
                            }
                        } else {
                            startMediaPlayService();
                        }
                        mediaController.getTransportControls().skipToNext();
                    }
                }

                break;
            case R.id.share:
                ShareViewModel shareViewModel = new ShareViewModel();
                shareViewModel.setActivity(getActivity());
                Music currentMusic;
                SportSong sportSong;
                // Shares whatever is playing now: the MediaPlayer's track and its mediaList song,
                // or the core player's current music and song.
                if (isPlayMediaPlayer) {
                    currentMusic = mediaPlayMusic;
                    sportSong = mediaList.get(mediaPosi);
                } else {
                    currentMusic = PlayingUtil.getCurrentMusic(getActivity());
                    sportSong = PlayingUtil.getCurrentMusicChildSportSong(getActivity());
                }
                String imgUrl;
                // Custom workouts share the background picture; recommended ones share
                // recommend_img unless it is empty.
                if (sportGoPlay.getSport_info().getRecommend() != 1) {
                    imgUrl = sportGoPlay.getSport_info().getBack_picsrc();
                } else {
                    String recommend_img = sportGoPlay.getSport_info().getRecommend_img();
                    if (StringUtils.isEmpty(recommend_img)) {
                        imgUrl = sportGoPlay.getSport_info().getBack_picsrc();
                    } else {
                        imgUrl = recommend_img;
                    }
                }
                // Nothing is shared when either the music or the song lookup returned null.
                if (currentMusic != null && sportSong != null) {
                    shareViewModel.setSportMusic(sportGoPlay.getSport_id() + "", sportSong.getSong_id() + ""
                            , currentMusic.getTSID()
                            , sportGoPlay.getSport_info().getType_name(),
                            sportGoPlay.getSport_info().getStyle_name(),
                            sportGoPlay.getSport_info().getLevel_name(),
                            imgUrl);

                }
                break;
        }
    }


    /**
     * Pauses the workout: collects the displayed times, calorie and sport info into a
     * SportStopBean, sets stopFlag so the next -999 tick ends the timer chain, pauses only the
     * active player and opens SportPauseFragment. Resuming comes back through the PauseUploadRun
     * handler.
     */
    public void stop(View v) {
        v.setSelected(true);
        SportStopBean bean = new SportStopBean();
        bean.setRecord_id(sportGoPlay.getRecord_id());
        bean.setTotalTime(sportGoPlay.getTotalTime());
        bean.setCalorie(calorie);
        bean.setHasTimeText(hasTimeTV.getText().toString().trim());
        bean.setRunTimeText(runtimeTV.getText().toString().trim());
        bean.setBack_img(sportGoPlay.getSport_info().getBack_picsrc());
        bean.setIcon(sportGoPlay.getSport_info().getType_other_icon());
        bean.setTypename(sportGoPlay.getSport_info().getType_name());
        bean.setRecommend(sportGoPlay.getSport_info().getRecommend() == 1);
        stopFlag = true;
        Log4j4Lava.d("播放衔接", "stopFlag=========" + true);

        // The background image is copied into LavaApplication.runBackBitmap so the pause screen
        // can use it.
        Drawable drawable = bg.getDrawable();
        if (drawable != null) {
            Bitmap bitmap = ImageLoader.drawableToBitmap(drawable);
            LavaApplication.runBackBitmap = bitmap;
        }
        if (isPlayMediaPlayer) {
            if (mediaPlayer != null) {
                mPlayLogModel.updatePlayEndLog(mediaPlayMusic,sportGoPlay.getMy_sport_id()+"");
                mediaPlayer.pause();
            }
        } else {
            getMediaController().getTransportControls().pause();

        }

        StartBrotherEvent event = new StartBrotherEvent(SportPauseFragment.newInstance(bean));
        EventBus.getDefault().post(event);
    }


    /**
     * 核心播放器播放列表和第二个铿锵播放器播放列表
     */
    private void initView(boolean isStartTimer) {

        // Max in seconds to match the tick counter, e.g. 30 minutes gives 1800.
        menlianzi.setMax(totalTime * 60);
        play.setClickable(false);
        next.setClickable(false);
        mediaPosi = 0;
        sportSongs = sportGoPlay.getSong_list();
        if (sportGoPlay.getSport_info().getRecommend() != 1) {
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(sportGoPlay.getSport_info().getType_name());
            runTV.setText(sportGoPlay.getSport_info().getType_eng_name());
            TextView stypeName = (TextView) view.findViewById(R.id.school);
            stypeName.setText(sportGoPlay.getSport_info().getStyle_name());
            TextView level = (TextView) view.findViewById(R.id.velocity);
            level.setText(sportGoPlay.getSport_info().getLevel_name());
            ImageLoader.loadImageWithView(getContext(), sportGoPlay.getSport_info().getBack_picsrc(), bg, R.drawable.play_default_back, R.drawable.play_default_back);
        } else {
            // A recommended workout with an empty title falls back to type_name and writes that
            // back into both fields, so type_name, later used for the stop bean and sharing,
            // matches the shown title.
            String recomendtitle = sportGoPlay.getSport_info().getTitle();
            if (StringUtils.isEmpty(recomendtitle)) {
                recomendtitle = sportGoPlay.getSport_info().getType_name();
                sportGoPlay.getSport_info().setTitle(recomendtitle);
                sportGoPlay.getSport_info().setType_name(recomendtitle);//修改动动吧官方的type_name为title
            }
            TextView title = (TextView) view.findViewById(R.id.title);
            title.setText(recomendtitle);
            String eng_title = sportGoPlay.getSport_info().getEng_title();
            if (StringUtils.isEmpty(eng_title)) {
                eng_title = sportGoPlay.getSport_info().getType_eng_name();
                sportGoPlay.getSport_info().setEng_title(eng_title);
            }
            runTV.setText(eng_title);
            view.findViewById(R.id.school).setVisibility(View.INVISIBLE);
            view.findViewById(R.id.velocity).setVisibility(View.INVISIBLE);
            String recommend_img = sportGoPlay.getSport_info().getRecommend_img();
            String imgUrl;
            if (StringUtils.isEmpty(recommend_img)) {
                imgUrl = sportGoPlay.getSport_info().getBack_picsrc();
            } else {
                imgUrl = recommend_img;
            }
            ImageLoader.loadImageWithView(getContext(), imgUrl, bg, R.drawable.play_default_back, R.drawable.play_default_back);
        }
        TextView runtimeView = (TextView) view.findViewById(R.id.runtime);
        runtimeView.setText("00:00");
        TextView hasTimeView = (TextView) view.findViewById(R.id.hastime);
        // Initial remaining time, e.g. "30:00" for 30 minutes; the tick then rewrites it in mm:ss'
        // form.
        hasTimeView.setText(totalTime + ":00");

        // 从随机位置开始轮转歌曲列表
        Random random = new Random();
        List<SportSong> tempList = new ArrayList<>();
        // The list must not be empty, since nextInt(0) throws. Example: [A,B,C,D,E] with startIndex = 2
        // becomes [C,D,E,A,B].
        int startIndex = random.nextInt(sportSongs.size());
        for (int i = 0; i < startIndex; i++) {
            tempList.add(sportSongs.get(i));
        }
        sportSongs.removeAll(tempList);
        sportSongs.addAll(tempList);
        qianList.clear();
        mediaList.clear();
        // Example: rotated [C,D,E,A,B] gives qianList [C,E,B] and mediaList [D,A]; with one song
        // mediaList stays empty and setMediaDataSource returns at once.
        for (int i = 0; i < sportSongs.size(); i++) {
            if (i % 2 == 0) {
                qianList.add(sportSongs.get(i));
            } else {
                mediaList.add(sportSongs.get(i));
            }
        }
        // Every (re)start begins on the core player.
        isPlayMediaPlayer = false;
        PlayingUtil.onStartSportTwoPlayer(getActivity(), qianList, "", sportGoPlay.getMy_sport_id() + "", true, 0, 0);
        if (isStartTimer) {
            startTimer();
        }
        // The controller is looked up after playback starts and kept in the field, where the
        // callback, the receiver and onDestroy read it.
        mediaController = MediaControllerCompat.getMediaController(getActivity());
        if (mediaController != null) {
            mediaController.registerCallback(callback);
        }
        // Both the becoming-noisy and the headset-plug actions are registered, but the receiver
        // acts only on becoming noisy.
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction("android.intent.action.HEADSET_PLUG");
        getActivity().registerReceiver(noisyAudioStreamReceiver, filter);


    }

    /**
     * Cancels any queued tick, including a runnable posted with timerToken, then runs the -999
     * branch at once by calling handleMessage directly. The following ticks come from the runnable
     * each tick posts, so at most one chain runs after each call.
     */
    public void startTimer() {
        Message message = new Message();
        message.what = -999;
        handler.removeMessages(-999);
        handler.removeCallbacksAndMessages(timerToken);
        handler.handleMessage(message);
    }

    /**
     * Token attached to the tick runnable so startTimer can cancel it with
     * removeCallbacksAndMessages.
     */
    private final Object timerToken = new Object();

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Watches the MediaPlayer's track end: within its last 1000 ms and while playing, it
            // gives control back to the core player. Otherwise it re-checks after the time left
            // minus 1000 ms, e.g. position 195000 of 200000 waits 4000 ms. Any exception from
            // querying the player retries after 1000 ms.
            if (msg.what == -998) {//毫秒监听，替补铿锵播放状态，
                if (mediaPlayer != null) {
                    try {
                        if (mediaPlayer.getDuration() != 0 && mediaPlayer.getCurrentPosition() >= mediaPlayer.getDuration() - 1000 && mediaPlayer.isPlaying()) {
                            MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(getActivity());
                            if (mediaController != null) {
                                isPlayMediaPlayer = false;
                                Log4j4Lava.d("修改变量", "isPlayMediaPlayer=false -471");
                                Log4j4Lava.d("播放衔接", "mediaplayer停止，" + mediaPlayer.getCurrentPosition() + "--" + mediaPlayer.getDuration() + "--------");
                                mediaController.getTransportControls().play();
                                Music currentMusic = PlayingUtil.getCurrentMusic(getActivity());
                                if (currentMusic != null) {
                                    setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), currentMusic.getTitle());
                                }
                            }
                        } else sendEmptyMessageDelayed(-998, mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition() - 1000);


                    } catch (Exception e) {
                        e.printStackTrace();
                        sendEmptyMessageDelayed(-998, 1000);
                    }
                }
            } else if (msg.what == -999) {
                // A paused or finished workout stops here without rescheduling, so only startTimer
                // can restart counting.
                if (stopFlag) return;
                runtime++;
                Log4j4Lava.d("RUNTIME", "runtim=====" + runtime);
                // Local remaining seconds shadow the field: with 30 minutes and runtime 75, 1725
                // remain, shown as "28:45'" beside an elapsed "01:15'".
                int totalTime = (SportPlayFragment.this.totalTime * 60) - runtime;
                int m = totalTime / 60;
                int s = totalTime % 60;
                int m1 = runtime / 60;
                int s1 = runtime % 60;
                // The upload uses the record id and the elapsed seconds.
                if (SportPlayFragment.this.uploadTime == runtime) {//上传
                    vm.uploadSport(sportGoPlay.getRecord_id(), runtime, HEARTBEAT);
                }
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            hasTimeTV.setText((m < 10 ? "0" + m : m + "") + ":" + (s < 10 ? ("0" + s) : (s + "")) + "'");
                            runtimeTV.setText((m1 < 10 ? "0" + m1 : m1 + "") + ":" + (s1 < 10 ? ("0" + s1) : (s1 + "")) + "'");
                            menlianzi.setProgress(runtime);
                            // At totalTime * 60 seconds the workout ends: stop the active player
                            // and replace this fragment with SportFinishFragment.
                            if ((SportPlayFragment.this.totalTime * 60 == runtime)) {//时间到了
                                stopFlag = true;
                                SportStopBean bean = new SportStopBean();
                                bean.setRecord_id(sportGoPlay.getRecord_id());
                                bean.setTotalTime(sportGoPlay.getTotalTime());
                                bean.setCalorie(calorie);
                                bean.setHasTimeText(((TextView) view.findViewById(R.id.hastime)).getText().toString().trim());
                                bean.setRunTimeText(((TextView) view.findViewById(R.id.runtime)).getText().toString().trim());
                                bean.setIcon(sportGoPlay.getSport_info().getType_other_icon());
                                bean.setTypename(sportGoPlay.getSport_info().getType_name());
                                bean.setRecommend(sportGoPlay.getSport_info().getRecommend() == 1);
                                Drawable drawable = bg.getDrawable();
                                if (drawable != null) {
                                    Bitmap bitmap = ImageLoader.drawableToBitmap(drawable);
                                    LavaApplication.runBackBitmap = bitmap;
                                }
                                if (!isPlayMediaPlayer) {
                                    MediaControllerCompat mediaController = getMediaController();
                                    mediaController.getTransportControls().stop();
                                } else {
                                    if (mediaPlayer != null) {
                                        mediaPlayer.stop();
                                    }
                                }
                                SportFinishFragment fragment = SportFinishFragment.newInstance(bean);
                                startWithPop(fragment);//结束界面
                            } else {
                                if (!stopFlag) {
                                    // The next tick is posted one second ahead with timerToken so
                                    // startTimer can cancel it.
                                    handler.postAtTime(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log4j4Lava.d("-------", "postDelayed----------");
                                            startTimer();
                                        }
                                    }, timerToken, SystemClock.uptimeMillis() + 1000);
                                }
                            }
                        }
                    });
                }
            }
        }
    };

    @Override
    public boolean onBackPressedSupport() {
        //对返回键进行监听
        play.performClick();
        // Back acts like the play button, pausing the workout; returning true consumes the key.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(PauseUploadRun runKetUpload) {
        vm.uploadSport(sportGoPlay.getRecord_id(), runtime, RECOVER);
        stopFlag = false;
        PlaySportStatus playSportStatus = new PlaySportStatus();
        playSportStatus.setPlaySportStatus(true);
        EventBus.getDefault().post(playSportStatus);
        startTimer();
        if (isPlayMediaPlayer) {
            if (mediaPlayer != null) {
                if (mediaPlayMusic != null) {
                    float meanVolume = VolumeController.getInstance(BaseApplication.getContext()).
                            getMusicMeanVolume(Float.parseFloat(mediaPlayMusic.getMeanVolume()));
                    if (meanVolume != 0) {
                        mediaPlayer.setVolume(meanVolume, meanVolume);
                    }
                }
                mediaPlayer.start();
                mPlayLogModel.updatePlayingLog(mediaPlayMusic,sportGoPlay.getMy_sport_id()+"");
            } else {
                startMediaPlayService();
            }
        } else {
            MediaControllerCompat mediaController = getMediaController();
            mediaController.getTransportControls().play();

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(NotifiActionBus bus) {
        if (!stopFlag) {
            int action = bus.getAction();
            switch (action) {
                case -1:
                    play.performClick();
                    break;
                case -2:
                    next.performClick();
                    break;
            }
        }
    }

    /**
     * Set once a notification cover has loaded, so later calls to setNotifycationIcon only change
     * the title; reset for each new workout.
     */
    boolean isSetBitmap = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(SportGoPlay sportGoPlay) {
        if (sportGoPlay.getRecord_id() != this.sportGoPlay.getRecord_id()) {
            runtime = 0;
        }
        isSetBitmap = false;
        this.sportGoPlay = sportGoPlay;
        int totalTime = this.sportGoPlay.getTotalTime();
        this.totalTime = totalTime;
        View updateToast = view.findViewById(R.id.updateToast);
        // Shows the update notice and hides it after 5000 ms.
        ViewTranslatUtils.showView(updateToast, true);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewTranslatUtils.showView(updateToast, false);
            }
        }, 5000);
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;

        }
        if (mediaController != null && callback!=null) {
            mediaController.unregisterCallback(callback);
        }
        // Both steps catch their own exceptions so that a failed unbind does not stop the service
        // from being stopped.
        if (conn != null) {
            try {
                getContext().unbindService(conn);
            } catch (Exception e) {
                e.printStackTrace();
            }//解绑定服务
            try {
                stopMediaPlayService();
            } catch (Exception e) {
                e.printStackTrace();
            }//停止服务
        }
        if (this.sportGoPlay.getSport_info().getRecommend() == 1) {
            this.sportGoPlay.getSport_info().setBack_color("");
        }
        DongDongSpUtils.getInstance().putString(QQSUserInfoUtil.getUser().getUser_id() + "color", this.sportGoPlay.getSport_info().getBack_color());
        /*通知main,stop按钮和锻炼背景色的出现与消失*/
        PlaySportStatus playSportStatus = new PlaySportStatus();
        playSportStatus.setPlaySportStatus(true);
        EventBus.getDefault().post(playSportStatus);
        updatePageColorMsg.setTabBarColor(this.sportGoPlay.getSport_info().getBack_color());
        updatePageColorMsg.setMiniBarColor(this.sportGoPlay.getSport_info().getBack_color());
        UpdateMainPagerColorMsg updateMainPagerColorMsg = new UpdateMainPagerColorMsg();
        updateMainPagerColorMsg.setColor(this.sportGoPlay.getSport_info().getBack_color());
        EventBus.getDefault().post(updatePageColorMsg);
        EventBus.getDefault().post(updateMainPagerColorMsg);
        isFirst = true;
        initView(false);

    }


    /**
     * Drops the old binding, ignoring errors, and creates a new connection, then both starts and
     * binds the service so it is not tied to this binding alone. The MediaPlayer only becomes
     * available later, in onServiceConnected.
     */
    public void startMediaPlayService() {
        Intent intent = new Intent(getContext(), SportServices.class);
        if (conn != null) {
            try {
                getContext().unbindService(conn);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        conn = new MyConnection();
        getContext().startService(intent);
        getContext().bindService(intent, conn, getContext().BIND_AUTO_CREATE);//绑定服务传入连接对象conn
    }

    public void stopMediaPlayService() {
        Intent intent = new Intent(getContext(), SportServices.class);
        getContext().stopService(intent);
    }


    /**
     * On connection the MediaPlayer is taken from the binder and loaded with the current mediaList
     * track; disconnection leaves mediaPlayer as it was.
     */
    private class MyConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            musicControl = (SportServices.MyBinder) service;
            mediaPlayer = musicControl.getPlayer();
            Log4j4Lava.d("播放衔接", "mediaplayer =======" + mediaPlayer);
            setMediaDataSource();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * The value is only stored here and copied into the beans for the pause and finish screens.
     */
    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    private class NoisyAudioStreamReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //耳机拔出时暂停运动
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                // Pauses only a running workout, and only when the core session carries this
                // workout's extra; mediaController must be non-null here.
                if (!stopFlag && mediaController.getExtras().containsKey("args_sports_id"))
                    stop(play);
            }
        }
    }

    /**
     * Resolves the URL for mediaList[mediaPosi] and prepares the MediaPlayer asynchronously. A
     * failed request or setDataSource moves to the next index and retries, and the 50th failure in
     * a row pauses the workout. An empty mediaList returns early, leaving mediaPlayPrepared false.
     */
    public void setMediaDataSource() {
        mediaPlayPrepared = false;
        if (mediaList.isEmpty()) return;
        if (subscribe != null) {
            // Cancelling the previous request keeps an older result from configuring the player
            // after a newer one.
            subscribe.unsubscribe();
        }
        subscribe = MusicAccess.getUrl(mediaList.get(mediaPosi).getTsid()).subscribe(new Subscriber<ApiResponse<Music>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                errorCount++;
                if (errorCount == 50) {
                    play.performClick();
                } else {
                    mediaPosi++;
                    // Wraps with >=, e.g. index 2 of a two-song list becomes 0.
                    if (mediaPosi >= mediaList.size()) {
                        mediaPosi = 0;
                    }
                    setMediaDataSource();
                }
            }

            @Override
            public void onNext(ApiResponse<Music> musicApiResponse) {
                errorCount = 0;
                Music music = musicApiResponse.getData();
                mediaPlayMusic = music;
                Log4j4Lava.d("播放衔接", "mediaplayer 准备=======" + music.getPath());
                try {
                    // The response is dropped when no MediaPlayer is bound.
                    if (mediaPlayer == null) return;
                    mediaPlayer.setDataSource(music.getPath());
                    mediaPlayer.prepareAsync();
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            Log4j4Lava.d("播放衔接", "mediaplayer 错误=======" + what + "===" + extra);
                            // Returning false makes MediaPlayer call the completion listener, so a
                            // playback error moves on to the next track the same way a finished
                            // track does.
                            return false;
                        }
                    });
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            // The MediaPlayer is started only while the workout is running; 200 ms
                            // later the h handler decides whether it should keep playing or wait
                            // paused for its turn.
                            mediaPlayPrepared = true;
                            currentMusicDuration = mp.getDuration();
                            Log4j4Lava.d("播放衔接", "mediaplayer 准备好====开始播放===" + currentMusicDuration);
                            float meanVolume = VolumeController.getInstance(BaseApplication.getContext()).
                                    getMusicMeanVolume(Float.parseFloat(music.getMeanVolume()));
                            if (meanVolume != 0) {
                                mediaPlayer.setVolume(meanVolume, meanVolume);
                            }
                            if (!stopFlag) {
                                mp.start();
                            }
                            if (h != null) h.sendEmptyMessageDelayed(-999, 200);
                        }
                    });
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // When the track finishes: step mediaPosi, release the player and
                            // restart the service so a fresh MediaPlayer loads the next mediaList
                            // track.
                            mediaPosi++;
                            if (mediaPosi == mediaList.size()) {
                                mediaPosi = 0;
                            }
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                            if (conn != null) {
                                getContext().unbindService(conn);
                                stopMediaPlayService();
                                startMediaPlayService();
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    mediaPosi++;
                    if (mediaPosi >= mediaList.size()) {
                        mediaPosi = 0;
                    }
                    setMediaDataSource();
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        stopFlag = false;
        // Stops only the active player, and the core player only when its session carries this
        // workout's extra.
        if (!isPlayMediaPlayer) {//播放核心播放器
            MediaControllerCompat controller = MediaControllerCompat.getMediaController(getActivity());
            if (controller != null && controller.getExtras().containsKey("args_sports_id")) {
                getMediaController().getTransportControls().stop();
            }
        } else {//播放铿锵播放器
            if (mediaPlayer != null) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
        // Unbinding and stopping share one try, so an unbind failure skips stopService.
        if (conn != null) {
            try {
                getContext().unbindService(conn);
                stopMediaPlayService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mediaController != null && callback!=null) {
            mediaController.unregisterCallback(callback);
        }
        if (noisyAudioStreamReceiver != null)
            getActivity().unregisterReceiver(noisyAudioStreamReceiver);

        EventBus.getDefault().post(new StopNotificationBus());
        // Clearing h makes onPrepared's h != null check skip posting after destroy.
        if (h != null) {
            h.removeMessages(-999);
            h = null;
        }

        super.onDestroy();
    }

    /**
     * Handles the -999 message posted by onPrepared and re-posts every 200 ms while the position
     * is still 0. When the core player is active the MediaPlayer is paused, so it waits prepared
     * for the handoff; when it is active it keeps playing if the workout runs and pauses
     * otherwise. For example, position 150 with the core active pauses it.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -999) {
                if (mediaPlayer != null) {
                    if (mediaPlayer.getCurrentPosition() == 0) {
                        h.sendEmptyMessageDelayed(-999, 200);
                        return;
                    }
                    // Under 1000 ms counts as the track's start, logged as a next-song play; later
                    // positions log as playing, or as ended when the player is paused for the core
                    // player.
                    if (mediaPlayer.getCurrentPosition() < 1000) {
                        Log4j4Lava.d("播放衔接", "系统播放器播放播放了，" + mediaPlayer.getCurrentPosition() + "----之后暂停");
                        if (!isPlayMediaPlayer) {
                            mediaPlayer.pause();
                        } else {
                            if (!stopFlag) {
                                setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), mediaPlayMusic.getTitle());
                                mediaPlayer.start();
                                mPlayLogModel.updatePlayNextSongLog(mediaPlayMusic,sportGoPlay.getMy_sport_id()+"");
                            } else {
                                mediaPlayer.pause();
                            }
                        }
                    } else {
                        if (!isPlayMediaPlayer) {
                            mediaPlayer.pause();
                            mPlayLogModel.updatePlayEndLog(mediaPlayMusic,sportGoPlay.getMy_sport_id()+"");
                        } else {
                            if (!stopFlag) {
                                setNotifycationIcon(sportGoPlay.getSport_info().getBack_picsrc(), mediaPlayMusic.getTitle());
                                mediaPlayer.start();
                                mPlayLogModel.updatePlayingLog(mediaPlayMusic,sportGoPlay.getMy_sport_id()+"");
                            } else {
                                mediaPlayer.pause();
                            }
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The first call per workout loads the 200x200 cover on a new thread, because Glide's
     * submit().get() blocks. On failure it falls back to the launcher icon, and isSetBitmap stays
     * false, so the next call tries again. Every call then sets the title and posts
     * UpdateNotifycationImage.
     */
    public void setNotifycationIcon(String url, String title) {
        if (!isSetBitmap) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Bitmap bitmap = Glide.with(BaseApplication.getContext()).asBitmap().load(url + "").submit(200, 200).get();
                        MusicNotificationManager.mCoverBitmap1 = bitmap;
                        isSetBitmap = true;

                    } catch (Exception e) {
                        MusicNotificationManager.mCoverBitmap1 = null;
                    } finally {
                        if (MusicNotificationManager.mCoverBitmap1 == null) {
                            MusicNotificationManager.mCoverBitmap1 = BitmapFactory
                                    .decodeResource(BaseApplication.getContext().getResources(),
                                            R.mipmap.ic_launcher);
                        }
                    }
                    MusicNotificationManager.mContentStr1 = title;
                    EventBus.getDefault().post(new UpdateNotifycationImage());
                }
            }.start();
        } else {
            MusicNotificationManager.mContentStr1 = title;
            EventBus.getDefault().post(new UpdateNotifycationImage());
        }
    }

    /**
     * Runs on the main thread. Message ids "0" and "1" pause a running workout; "2" to "5"
     * show the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkStateChanged(NetMessage message) {
        try {
            // Ids are compared as strings; any exception, such as a null id, is caught and logged.
            if ((message.getMessageId().equals("0") || message.getMessageId().equals("1"))) {
                if (!stopFlag) {
                    stop(play);
                }
            }

            if (message.getMessageId().equals("3") || message.getMessageId().equals("4") || message.getMessageId().equals("5")
                    ||message.getMessageId().equals("2")) {
                showProgreessDialog();
            }


        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public boolean isShowPlanPopWindowPlayer() {
        return true;
    }
}
