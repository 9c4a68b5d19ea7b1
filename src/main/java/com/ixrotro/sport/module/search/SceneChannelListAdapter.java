/*
 * Shows scene channels as cards whose play button reflects which channel is playing. The
 * constructor posts a task on a handler bound to the constructing thread's looper. That task looks
 * up the activity's media controller, retries every second while none is returned, then registers
 * a playback callback. On each state change the callback flags the item whose channel id matches
 * the saved "currentSceneId" preference. The RecyclerView's window attach and detach events
 * re-register and unregister that callback, sharing a flag. convert draws each card from its
 * playing flag, and notifyPlay and notifyStop let callers set the flags directly.
 */
package com.ixrotro.sport.module.search;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.view.SquareCardViewLayout1;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.search.SceneChannelBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SceneChannelListAdapter extends BaseQuickAdapter<SceneChannelBean, BaseViewHolder> {

    /**
     * Square image edge in pixels, computed once at class load: screen width minus dp_60, halved
     * with integer division; e.g. a 1080-pixel screen with dp_60 at 180 pixels gives 900 / 2 =
     * 450.
     */
    public static final int size = ((ScreenUtils.getScreenWidth(BaseApplication.getContext()) - ResUtils.getDimensionPixelSize(R.dimen.dp_60)) / 2);

    private MediaControllerCompat mController;
    private MediaControllerCompat.Callback mCallback;
    /**
     * True while mCallback is registered on mController, so the attach and detach listener never
     * registers or unregisters twice.
     */
    private boolean mCallbackRegistered;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Sizing only applies when the inflated layout contains cv_layout.
        SquareCardViewLayout1 squareCardViewLayout = baseViewHolder.getView(R.id.cv_layout);
        if (squareCardViewLayout != null) {
            // Two cards per row share the width left after dp_75; e.g. 1080 - 180 = 900 gives a
            // width of 450.
            float width = (LavaApplication.widthPixels - ResUtils.getDimensionPixelSize(R.dimen.dp_75)) / 2.0f;
            // Height is width times 0.488 / 0.4, that is 1.22 times width, so a 450-pixel card is
            // 549 pixels tall after truncation.
            float height = width / 0.4f * 0.488f;
            ViewGroup.LayoutParams lp = squareCardViewLayout.getLayoutParams();
            lp.width = (int) width;
            lp.height = (int) height;
            squareCardViewLayout.setLayoutParams(lp);
        }
        return baseViewHolder;
    }

    public SceneChannelListAdapter(ArrayList<SceneChannelBean> data, Fragment fragment) {
        super(R.layout.item_scene_channel, data);

        // Posting defers the controller lookup until after the constructor returns, when the
        // activity's controller may be set.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {

                    MediaControllerCompat controllerCompat = null;

                    Log.d("herotiantestnull", "run  SCENE: 顺口略解放路开始的减肥了开始减肥了开始叫对方快乐圣诞节" + "   fragment = " + (fragment != null ? fragment.getActivity() : null) + "    MainActivity.mainActivity = " + MainActivity.mainActivity);

                    if (fragment == null || fragment.getActivity() == null) {
                        if (MainActivity.mainActivity != null) {
                            controllerCompat = MediaControllerCompat.getMediaController(MainActivity.mainActivity);
                        } else {
                            Log.d("herotiantestnull", "run: 顺口略解放路开始的减肥了开始减肥了开始叫对方快乐圣诞节");
                            // With neither the fragment's activity nor the static activity
                            // available, the task ends without rescheduling itself.
                            return;
                        }
                    } else {
                        controllerCompat = MediaControllerCompat.getMediaController(MainActivity.mainActivity);
                    }
                    if (controllerCompat != null) {
                        // Runs on each playback change: playing re-marks the whole list from the
                        // saved scene id, any other state clears a lit item.
                        mCallback = new MediaControllerCompat.Callback() {
                            @Override
                            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                                Log.d("herotiantestmetch", "onPlaybackStateChanged-----" + state.getState());
                                if (state != null) {
                                    if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                                        List<SceneChannelBean> sceneChannelBeans = getData();
                                        String currentSceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                        for (SceneChannelBean sceneChannelBean : sceneChannelBeans) {
                                            if (currentSceneId.equals(sceneChannelBean.getChannel_id())) {
                                                sceneChannelBean.setPlaying(true);
                                            } else {
                                                sceneChannelBean.setPlaying(false);
                                            }
                                        }
                                        // A full refresh is used because both the old and new
                                        // playing items may change.
                                        notifyDataSetChanged();
                                    } else {
                                        // Only refresh when a playing item was actually reset
                                        for (SceneChannelBean sceneChannelBean : getData()) {
                                            // Stops at the first playing item found, so at most
                                            // one item is cleared and one refresh issued per call.
                                            if (sceneChannelBean.isPlaying()) {
                                                sceneChannelBean.setPlaying(false);
                                                notifyDataSetChanged();
                                                break;
                                            }
                                        }
                                    }
                                }
                                super.onPlaybackStateChanged(state);
                            }
                        };
                        controllerCompat.registerCallback(mCallback);
                        // Stored only after registration so the attach and detach listener can
                        // toggle this same callback later.
                        mController = controllerCompat;
                        mCallbackRegistered = true;
                    } else {
                        // Controller not ready yet, retry later
                        handler.postDelayed(this, 1000);
                    }

                } catch (Exception e) {
                    // Any exception during lookup or registration is printed and the task is not
                    // rescheduled.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Unregisters while the list is off the window and re-registers when it returns; until the
        // posted task has found a controller, both handlers do nothing.
        recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mController != null && mCallback != null && !mCallbackRegistered) {
                    mController.registerCallback(mCallback);
                    mCallbackRegistered = true;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mController != null && mCallback != null && mCallbackRegistered) {
                    mController.unregisterCallback(mCallback);
                    mCallbackRegistered = false;
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, SceneChannelBean item) {
        if (helper == null) {
            return;
        }
        // The tag is set before the null-item check, so even empty rows carry it.
        helper.itemView.setTag("item");
        if (item == null) {
            return;
        }
        helper.addOnClickListener(R.id.btn_play);
        if (item.isPlaying()) {
            // The button's tag holds the playing state as a Boolean for code handling the button
            // click.
            helper.getView(R.id.btn_play).setTag(true);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.home_banner_icon_play_select);
        } else {
            helper.getView(R.id.btn_play).setTag(false);
            helper.setBackgroundRes(R.id.btn_play, R.drawable.player_icon_play_default_v2);
        }
        // The new picture is used only when non-empty and longer than 30 characters; otherwise
        // picsrc is loaded.
        String imgurl = StringUtils.isEmpty(item.getNewc_picsrc()) || !(item.getNewc_picsrc().length() > 30) ? item.getPicsrc() : item.getNewc_picsrc();
        // The URL gets a size suffix such as "!d450x450"; the same default card drawable serves as
        // placeholder and error image.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), imgurl + "!d" + size + "x" + size, helper.getView(R.id.iv_program_cover),
                ResUtils.getDrawable(R.drawable.shape_card_bg_default), ResUtils.getDrawable(R.drawable.shape_card_bg_default));
        helper.setText(R.id.tv_program_name, item.getChannel_name());
        helper.setText(R.id.english, item.getEnglish_name().toUpperCase());
        helper.setText(R.id.tv_program_song_num, item.getProgram_num() + "期歌单");
    }

    /**
     * Clears every flag, then sets each item whose id, turned to a string, equals channelId, so
     * duplicates all light up; a null id compares as "null".
     */
    public void notifyPlay(String channelId) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if ((mData.get(i).getChannel_id() + "").equals(channelId)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears every playing flag and refreshes once; does nothing when the adapter has no data
     * list.
     */
    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

}
