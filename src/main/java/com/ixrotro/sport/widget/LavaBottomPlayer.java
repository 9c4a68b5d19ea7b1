/*
 * Bottom player bar inflated into this FrameLayout, with two sections that take turns: a player
 * tab showing the current program's cover, title and track name, and an interrupt section with its
 * own name, track, times and progress bar. Callers push state in through onChangedProgram and
 * setMusicName, which read a MediaControllerCompat's extras, queue and playback state. They switch
 * sections with showInterruptUI and showPlayerTabUI. While the interrupt section is visible, taps
 * on the bar are ignored, and its close icon posts StopInterruptMsg on EventBus instead. The view
 * is registered with EventBus only while attached to a window.
 */
package com.ixrotro.sport.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.PlayEventStateMsg;
import com.ixrotro.sport.message.StopInterruptMsg;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 底部播放器扩展
 */
public class LavaBottomPlayer extends FrameLayout implements View.OnClickListener {
    public static final String TAG = LavaBottomPlayer.class.getSimpleName();
    private View view;
    /**
     * Single pulsing alpha animator for the play-state icon; null means none exists, and
     * endPlayingAnimation resets it to null so the next start builds a fresh one.
     */
    ObjectAnimator animator;
    private OnLavaBottomPlayerListener mOnLavaBottomPlayerListener;

    public LavaBottomPlayer(Context context) {
        super(context);
        init(context);
    }

    public LavaBottomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LavaBottomPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this as root attaches the layout to this FrameLayout and returns the same
        // root, so view is the widget itself and every lookup below searches its inflated
        // children.
        view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_player, this);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the bar does nothing while the interrupt section is visible.
                if(isInterruptViewVisible()){
                    return;
                }
                // Visitor users get a ToLoginMsg instead of the listener callback; with no
                // listener set, the tap is dropped.
                if(UserInfoUtil.isVisitUser()){
                    EventBus.getDefault().post(new ToLoginMsg());
                }else if(mOnLavaBottomPlayerListener!=null){
                    mOnLavaBottomPlayerListener.onLavaBottomPlayerClick();
                }
            }
        });
        view.findViewById(R.id.iv_close_interrupt).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StopInterruptMsg());
            }
        });
    }

    /**
     * Reads the program detail stored as JSON under args_program_detail in the controller's extras
     * and shows its cover and name. A null controller or null extras leaves the bar untouched. A
     * missing key clears only the title and keeps the previous cover. Parse and lookup exceptions
     * are logged, not thrown.
     */
    public void onChangedProgram(MediaControllerCompat mController) {
        try {
            if (mController == null || mController.getExtras() == null) {
                return;
            }
            if (mController.getExtras().containsKey("args_program_detail")) {
                ProgramDetailBean programDetailBean = JsonUtil.fromJson(mController.getExtras().getString("args_program_detail"), ProgramDetailBean.class);
                if (programDetailBean != null) {
                    // The cover is requested as a dp_44 square, with the size taken from the
                    // application context's resources.
                    ImageLoader.loadImageWithView(view.findViewById(R.id.iv_program_cover).getContext(),
                                    new GlideUrlSize(programDetailBean.getPicsrc(),
                                            BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_44),
                                            BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_44))
                            , (ImageView) view.findViewById(R.id.iv_program_cover));
                    ((TextView) view.findViewById(R.id.title_tv)).setText(programDetailBean.getProgram_name());
                }
            }else{
                ((TextView) view.findViewById(R.id.title_tv)).setText("");
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Both toggles set the two sections opposite to each other, so after either call only one of
     * them is visible.
     */
    public void showInterruptUI(){
        showInterruptView();
        hidePlayerView();
    }
    public void showPlayerTabUI(){
        showPlayerView();
        hideInterruptView();
    }
    public void showPlayerView(){
        // Visibility is changed only when it differs, so repeated calls skip a redundant
        // setVisibility.
        if(view.findViewById(R.id.rl_player_tab).getVisibility()!=View.VISIBLE){
            view.findViewById(R.id.rl_player_tab).setVisibility(View.VISIBLE);
        }
    }
    public void hidePlayerView(){
        if(view.findViewById(R.id.rl_player_tab).getVisibility()==View.VISIBLE){
            view.findViewById(R.id.rl_player_tab).setVisibility(View.GONE);
        }
    }

    /**
     * Gate for the bar's click handler; true only while the interrupt section is VISIBLE, not when
     * it is INVISIBLE or GONE.
     */
    public boolean isInterruptViewVisible(){
        return view.findViewById(R.id.rl_interrupt).getVisibility() == View.VISIBLE;
    }
    public void showInterruptView(){
        if(view.findViewById(R.id.rl_interrupt).getVisibility()!=View.VISIBLE){
            view.findViewById(R.id.rl_interrupt).setVisibility(View.VISIBLE);
        }
    }
    public void hideInterruptView(){
        if(view.findViewById(R.id.rl_interrupt).getVisibility()==View.VISIBLE){
            view.findViewById(R.id.rl_interrupt).setVisibility(View.GONE);
        }
    }
    /**
     * Expects a non-null bundle; a missing key yields a null string, which the TextView shows as
     * empty text.
     */
    public void updateInterruptContent(Bundle bundle){
        ((TextView) view.findViewById(R.id.title_interrupt_tv)).setText(bundle.getString("args_interrupt_name"));
        ((TextView) view.findViewById(R.id.subtitle_interrupt_tv)).setText(bundle.getString("args_music_name"));
    }
    /**
     * progress and max are in milliseconds, and the labels divide by 1000 to get whole seconds.
     * For example, progress 65000 rounds to 65 and shows as 0 h 1 min 5 s through
     * makeShortTimeString.
     */
    public void updateInterruptTime(int progress,int max){
        ((TextView) view.findViewById(R.id.tv_interrupt_position)).setText(makeShortTimeString(Math.round(progress * 100.0f / 100.0f / 1000)));
        TextView positionView = ((TextView) view.findViewById(R.id.tv_interrupt_max_position));
        // The max label's tag caches the last max, so the text is reformatted only when the
        // duration changes; on the first call there is no tag, so the text is always set.
        if(positionView.getTag()==null || Integer.parseInt(positionView.getTag()+"")!=max){
            positionView.setText(makeShortTimeString(Math.round(max * 100.0f / 100.0f / 1000)));
            positionView.setTag(max);
        }
        // Reduces to progress / max * 100 + 1, a percentage offset by one; for example, progress
        // 30000 of max 120000 gives 26. With max 0 the float division yields Infinity, or NaN for
        // progress 0, instead of throwing.
        float pro = progress / ((max / 100.0f) * 100) * 100 + 1;
        MaterialProgressBar materialProgressBar = (MaterialProgressBar) view.findViewById(R.id.progressbar);
        // getProgress returns an int compared against the float, so a fractional pro always counts
        // as changed before it is rounded.
        if(materialProgressBar.getProgress()!=pro){
            materialProgressBar.setProgress(Math.round(pro));
        }
    }
    /**
     * duration is whole seconds, split into hours, minutes and seconds for the durationformatshort
     * resource; for example, 3725 gives 1, 2 and 5.
     */
    private String makeShortTimeString(long duration) {
        long hours, minutes, seconds;
        seconds = duration;
        hours = seconds / 3600;
        seconds = seconds % 3600;
        minutes = seconds / 60;
        seconds = seconds % 60;
        return String.format(BaseApplication.getContext().getResources().getString(R.string.durationformatshort), hours, minutes, seconds);
    }

    /**
     * Shows the current track title and syncs the play-state animation. The queue title is parsed
     * as an integer index into the queue, and that item's extras hold the Music bean as JSON under
     * ARGS_SONG_BEAN. A non-numeric title or an out-of-range index throws inside the try and is
     * logged, which also skips the animation update below.
     */
    public void setMusicName(MediaControllerCompat mController) {
        try {
            if (mController != null && mController.getQueue()!=null) {
                MediaSessionCompat.QueueItem queueItem = mController.getQueue().get(Integer.parseInt(mController.getQueueTitle().toString()));
                MediaDescriptionCompat mediaDescriptionCompat = queueItem.getDescription();
                // Missing description extras leave the previous subtitle in place, whereas a null
                // queue or an unparsable bean clears it.
                if (mediaDescriptionCompat != null && mediaDescriptionCompat.getExtras() != null) {
                    Music music = JsonUtil.fromJson(mediaDescriptionCompat.getExtras().getString(MusicPlayerLibConstant.ARGS_SONG_BEAN), Music.class);
                    if (music != null) {
                        ((TextView) view.findViewById(R.id.subtitle_tv)).setText(music.getTitle());
                    }else{
                        ((TextView) view.findViewById(R.id.subtitle_tv)).setText("");
                    }
                }
            }else{
                ((TextView) view.findViewById(R.id.subtitle_tv)).setText("");
            }
            // Only STATE_PLAYING starts or resumes the pulse; every other state, and a null
            // controller or null state, ends it.
            if(mController!=null && mController.getPlaybackState()!=null && mController.getPlaybackState()!=null && mController.getPlaybackState().getState()== PlaybackStateCompat.STATE_PLAYING){
                startPlayingAnimation();
            }else{
                endPlayingAnimation();
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    private void play(){

    }

    private void next(){

    }
    private void open() {

    }
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister on detach, and the sticky subscriber below makes
        // EventBus deliver the latest PlayEventStateMsg as soon as the view registers.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        // Ending the animator on detach stops its endless repeat while the view is off screen and
        // forces a rebuild on the next start.
        endPlayingAnimation();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPlayEventStateMsg(PlayEventStateMsg playEventBean) {

    }

    public void setOnLavaBottomPlayerListener(OnLavaBottomPlayerListener onLavaBottomPlayerListener){
        this.mOnLavaBottomPlayerListener = onLavaBottomPlayerListener;
    }

    public interface OnLavaBottomPlayerListener{
        void onLavaBottomPlayerClick();
    }

    /**
     * Builds the animator once, pulsing alpha 0.2 to 0.7 and back over 3000 ms, where a repeat
     * count of -1 means endless. A paused animator is resumed; a running one is left alone.
     */
    public void startPlayingAnimation(){
        if(animator==null){
            animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_playing_state), "alpha", new float[]{0.2f,0.7f,0.2f});
            animator.setDuration(3000);
            animator.setRepeatCount(-1);
            animator.start();
        }else if(animator.isPaused()){
            animator.resume();
        }
    }

    /**
     * Pausing keeps the animator for a later resume and pins the icon at the pulse's dimmest
     * alpha, whether or not an animator exists.
     */
    public void pausePlayingAnimation(){
        if(animator!=null && animator.isRunning()){
            animator.pause();
        }
        view.findViewById(R.id.iv_playing_state).setAlpha(0.2f);
    }
    /**
     * cancel is called only on a running animator, but the reference is dropped either way.
     */
    public void endPlayingAnimation(){
        if(animator!=null){
            if(animator.isRunning()){
                animator.cancel();
            }
            animator = null;
        }
    }

}
