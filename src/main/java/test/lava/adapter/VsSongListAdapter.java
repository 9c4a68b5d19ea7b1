/*
 * Binds a list of DataListItemBean entries to RecyclerView cards and keeps each card's play icon
 * in step with media playback. The constructor reads display flags from a UiListItemBean and, for
 * some play types, registers a MediaControllerCompat callback that rewrites the beans' playing
 * flags whenever the playback state changes; notifyPlay and notifyStop rewrite the same flags when
 * called from outside. onCreateViewHolder sizes and styles each new row from the UI settings, and
 * convert then fills in each item's text, images and badges. The controller, callback and
 * mCallbackRegistered fields are shared by the constructor and the attach and detach hooks, so the
 * callback is registered at most once at a time.
 */
package test.lava.adapter;

import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ralnozo.core.R;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ScreenUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

import vscore.bean.UiListItemBean;

/**
 * The number of rows shown can be capped by the count passed to the constructor, which
 * getItemCount applies.
 */
public class VsSongListAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {

    /**
     * Static, so it is computed once when the class loads, not per adapter: half of the screen
     * width minus the dp_60 dimension, using integer division. For example, a 1080 px screen with
     * a 180 px dimension gives (1080 - 180) / 2 = 450. That value is used as the requested width
     * and height of every cover and avatar load.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;

    // -10000 means the number of shown items is not limited
    private int count = -10000;
    /**
     * Set in the constructor from whether the UI list defines a play button; convert reads it on
     * every bind.
     */
    boolean isShowPlayBtn = false;
    /**
     * True only when the UI list defines a program author style; it both shows the singer layout
     * in onCreateViewHolder and triggers the avatar and name binding in convert.
     */
    boolean isShowauthor = false;
    UiListItemBean itemBean;
    /**
     * Filled only once a controller is found inside the posted runnable, so it stays null when the
     * play type does not enable tracking or no controller ever turns up.
     */
    private MediaControllerCompat mController;
    private MediaControllerCompat.Callback mCallback;
    /**
     * Tracks whether mCallback is currently registered with mController, so the attach and detach
     * hooks neither register it twice nor unregister it when it is not registered.
     */
    private boolean mCallbackRegistered = false;

    /**
     * itemBean must not be null, because its sub_items and UI list are dereferenced at once.
     * itemcount becomes the display cap, and fragment supplies the activity whose media controller
     * is watched.
     */
    public VsSongListAdapter(@Nullable List data, int itemcount, UiListItemBean itemBean, final Fragment fragment) {
        super(com.ixrotro.sport.R.layout.vs_item_mine_song_list, data);
        count = itemcount;
        this.itemBean = itemBean;
        UiListItemBean uiListItemBean = itemBean.getSub_items().getUi_list();
        isShowPlayBtn = uiListItemBean.getPlay_btn() == null ? false : true;
        isShowauthor = uiListItemBean.getProgram_author() == null ? false : true;
        // Starts empty so the equals checks below are simply false when no play button action is
        // present.
        String all_play_type = "";

        if (itemBean.getPlayBtnAction() != null) {
            all_play_type = itemBean.getPlayBtnAction().getAll_play_type();
        }
        // Playback tracking is set up only for play type "4", or for type "5" when a play button
        // is also shown; any other value leaves mController and mCallback null.
        if (all_play_type.equals("4") || (all_play_type.equals("5") && isShowPlayBtn)) {
            // The lookup runs on a posted runnable rather than inline, because the activity's
            // media controller may not exist yet. Each failed attempt reposts the same runnable
            // one second later and keeps doing so until a controller is found.
            final Handler ha = new Handler();
            ha.post(new Runnable() {
                @Override
                public void run() {

                    // The fragment's activity is tried first, with the static MainActivity
                    // instance as the fallback. If neither is available, the runnable ends without
                    // reposting and tracking never starts.
                    if (fragment != null && fragment.getActivity() != null) {
                        MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(fragment.getActivity());
                        if (mediaControllerCompat != null) {
                            mController = mediaControllerCompat;
                            // The flag is set before registerCallback so that
                            // onAttachedToRecyclerView, which checks it, does not register the
                            // same callback a second time.
                            mCallbackRegistered = true;
                            mediaControllerCompat.registerCallback(mCallback = new MediaControllerCompat.Callback() {
                                @Override
                                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                                    Log.d("herotiantestmetch", "onPlaybackStateChanged-----" + (state != null ? state.getState() : null));
                                    if (state != null) {
                                        // On PLAYING, exactly the beans whose id equals the stored
                                        // currentSceneId are marked playing and all others are
                                        // cleared, then the whole list is redrawn. For example, if
                                        // the stored id is "b" and the list is [a, b, c], only b's
                                        // icon switches to the selected drawable.
                                        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                                            List<DataListItemBean> beans = getData();
                                            String currentSceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                            for (DataListItemBean bean : beans) {
                                                if (currentSceneId.equals(bean.getId()))
                                                    bean.setPlaying(true);
                                                else
                                                    bean.setPlaying(false);
                                            }
                                            VsSongListAdapter.this.setNewData(beans);
                                            VsSongListAdapter.this.notifyDataSetChanged();

                                        } else {
                                            // For any other state, a redraw happens only if some
                                            // bean was marked playing. The loop clears the first
                                            // playing bean it finds and stops, so a list with
                                            // nothing playing triggers no refresh.
                                            List<DataListItemBean> beans = getData();
                                            for (DataListItemBean bean : beans) {
                                                if (bean.isPlaying()) {
                                                    bean.setPlaying(false);
                                                    VsSongListAdapter.this.setNewData(beans);
                                                    VsSongListAdapter.this.notifyDataSetChanged();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    super.onPlaybackStateChanged(state);
                                }
                            });

                        } else {

                            ha.postDelayed(this, 1000);
                        }
                    } else if (MainActivity.mainActivity != null) {
                        // This mirrors the fragment branch exactly, except that the controller
                        // comes from MainActivity.mainActivity.
                        MediaControllerCompat mediaControllerCompat = MediaControllerCompat.getMediaController(MainActivity.mainActivity);
                        if (mediaControllerCompat != null) {
                            mController = mediaControllerCompat;
                            mCallbackRegistered = true;
                            mediaControllerCompat.registerCallback(mCallback = new MediaControllerCompat.Callback() {
                                @Override
                                public void onPlaybackStateChanged(PlaybackStateCompat state) {
                                    Log.d("herotiantestmetch", "onPlaybackStateChanged-----" + (state != null ? state.getState() : null));
                                    if (state != null) {
                                        if (state.getState() == PlaybackStateCompat.STATE_PLAYING) {
                                            List<DataListItemBean> beans = getData();
                                            String currentSceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                            for (DataListItemBean bean : beans) {
                                                if (currentSceneId.equals(bean.getId()))
                                                    bean.setPlaying(true);
                                                else
                                                    bean.setPlaying(false);
                                            }
                                            VsSongListAdapter.this.setNewData(beans);
                                            VsSongListAdapter.this.notifyDataSetChanged();

                                        } else {
                                            List<DataListItemBean> beans = getData();
                                            for (DataListItemBean bean : beans) {
                                                if (bean.isPlaying()) {
                                                    bean.setPlaying(false);
                                                    VsSongListAdapter.this.setNewData(beans);
                                                    VsSongListAdapter.this.notifyDataSetChanged();
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    super.onPlaybackStateChanged(state);
                                }
                            });

                        } else {

                            ha.postDelayed(this, 1000);
                        }
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A count of -10000 means there is no cap; any other count caps the result at the smaller
        // of the data size and count. For example, count 4 with 10 items gives 4, and count 4 with
        // 3 items gives 3.
        if (count != -10000) {
            if (getData().size() <= count) {
                return getData().size();
            }
            return count;
        }
        return getData().size();
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The styling below runs once per created holder, not once per bind, so it can only depend
        // on the shared UI settings and never on an individual item.
        final BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        if (itemBean != null) {
            UiListItemBean uiListItemBean = itemBean.getSub_items().getUi_list();
            View itemView = baseViewHolder.getView(R.id.relayout);

            if (itemView != null) {
                if (itemBean.getSub_items() != null && itemBean.getSub_items().getUi_attribute() != null) {
                    RelativeLayout relativeLayouttemp = ((RelativeLayout) itemView.findViewById(R.id.relayout));
                    ViewGroup.LayoutParams linearParams = relativeLayouttemp.getLayoutParams();
                    // Sizes are fractions of LavaApplication.widthPixels parsed from strings. For
                    // example, a width of 1080 and item_width "0.5" give (int)(1080 * 0.5) = 540.
                    // A non-numeric string makes Float.parseFloat throw NumberFormatException, and
                    // holder creation fails.
                    linearParams.width = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()));
                    linearParams.height = (int) (LavaApplication.widthPixels * Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()));
                    relativeLayouttemp.setLayoutParams(linearParams);
                }

                if (uiListItemBean.getMain_img_view() != null) {
                    ImageView iv_program = (ImageView) itemView.findViewById(R.id.iv_program_cover);
                    ViewGroup.LayoutParams linearParams = iv_program.getLayoutParams();
                    // The cover image uses the same fraction-of-screen-width rule, taken from the
                    // main image view settings.
                    linearParams.width = (int) (LavaApplication.widthPixels * Float.parseFloat(uiListItemBean.getMain_img_view().getVs_width()));
                    linearParams.height = (int) (LavaApplication.widthPixels * Float.parseFloat(uiListItemBean.getMain_img_view().getVs_height()));
                    iv_program.setLayoutParams(linearParams);
                }
                if (uiListItemBean.getFirst_title() != null) {
                    TextView item_song_name_text_vs = (TextView) itemView.findViewById(R.id.tv_program_name);
                    VsTextImageUtil.setTextColor(uiListItemBean.getFirst_title().getColor(), item_song_name_text_vs);
                    VsTextImageUtil.setTextFont(itemView.getContext(), uiListItemBean.getFirst_title().getFont(), item_song_name_text_vs);

                }

                // Each optional text style either applies its color and font or hides the view, so
                // rows never show an unstyled count or genre field.
                TextView item_list_brip_text_vs = (TextView) itemView.findViewById(R.id.tv_program_song_num);

                if (uiListItemBean.getNum_genre() != null) {
                    VsTextImageUtil.setTextColor(uiListItemBean.getNum_genre().getColor(), item_list_brip_text_vs);
                    VsTextImageUtil.setTextFont(itemView.getContext(), uiListItemBean.getNum_genre().getFont(), item_list_brip_text_vs);
                } else {
                    item_list_brip_text_vs.setVisibility(View.GONE);
                }
                TextView tv_program_type = (TextView) itemView.findViewById(R.id.tv_program_type);
                if (uiListItemBean.getGenre_resolution() != null) {
                    VsTextImageUtil.setTextColor(uiListItemBean.getGenre_resolution().getColor(), tv_program_type);
                    VsTextImageUtil.setTextFont(itemView.getContext(), uiListItemBean.getGenre_resolution().getFont(), tv_program_type);
                } else {
                    tv_program_type.setVisibility(View.GONE);
                }
                Log.d("herotiantestcreate","11111111111");

                LinearLayout singer_layout = (LinearLayout) itemView.findViewById(R.id.singer_layout);
                // The singer layout is made visible or hidden here, once per holder; convert fills
                // in its avatar and name only when the same flag is set.
                if (isShowauthor) {
                    singer_layout.setVisibility(View.VISIBLE);
                    TextView id_tv_singer_name_heard_vs = (TextView) itemView.findViewById(R.id.id_tv_singer_name_heard_vs);
                    VsTextImageUtil.setTextColor(uiListItemBean.getProgram_author().getColor(), id_tv_singer_name_heard_vs);
                    VsTextImageUtil.setTextFont(itemView.getContext(), uiListItemBean.getProgram_author().getFont(), id_tv_singer_name_heard_vs);


                } else {
                    singer_layout.setVisibility(View.GONE);
                }

            }
        }
        return baseViewHolder;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {

        // This simply delegates to the base class, so any change to how row views are inflated
        // belongs here.
        return super.getItemView(layoutResId, parent);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {
        // A null helper ends binding before any view is touched.
        if (helper == null) {
            return;
        }


        // Because isShowPlayBtn is fixed for the whole adapter, every row shares the same play
        // button visibility. Only the icon changes per item, following the item's playing flag as
        // set by the media callback, notifyPlay or notifyStop.
        if (isShowPlayBtn) {
            helper.setVisible(R.id.btn_play, true);
            helper.addOnClickListener(R.id.btn_play);
            if (!item.isPlaying()) {
                helper.setImageResource(R.id.btn_play, com.ixrotro.sport.R.drawable.player_icon_play_default_v2);
            } else {

                helper.setImageResource(R.id.btn_play, com.ixrotro.sport.R.drawable.home_banner_icon_play_select);
            }
        }
        // The VIP badge shows only for vip_level exactly 1; any other level hides it. The boolean
        // passed to setGone is whether the view is shown.
        if (item.getVip_level() == 1) {
            helper.setVisible(R.id.vip_type_img, true);
        } else {
            helper.setGone(R.id.vip_type_img, false);
        }
        //设置点击事件 data为空时取不到
        helper.addOnClickListener(R.id.relayout);
        //设置唯一标识，区分item和添加按钮
        helper.itemView.setTag("item");
        if (item == null) {
            return;
        }

        // prefer the newer cover url when it looks complete
        String imageUrl;
        // The threshold is strict. A new cover URL of 31 characters is used, but one of exactly 30
        // characters falls back to picsrc.
        if (!StringUtils.isEmpty(item.getNewc_picsrc()) && item.getNewc_picsrc().length() > 30) {
            imageUrl = item.getNewc_picsrc();
        } else {
            imageUrl = item.getPicsrc();
        }

        // The cover is requested at the static size in both dimensions. The same card background
        // drawable serves as both the placeholder and the error image.
        ImageLoader.loadImageWithView(helper.itemView.getContext(), new GlideUrlSize(imageUrl, size, size), (ImageView) helper.getView(R.id.iv_program_cover), new RequestOptions().placeholder(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)));
        helper.setText(R.id.tv_program_name, item.getTitle());
        // A nonzero program_num is formatted with the song_num1 string. Otherwise song_num is
        // formatted with the song_num string; for example, a program_num of 0 and a song_num of 12
        // give the song_num text with 12.
        helper.setText(R.id.tv_program_song_num, item.getProgram_num() != 0 ? String.format(LavaApplication.getContext().getResources().getString(com.ixrotro.sport.R.string.song_num1), item.getProgram_num()) : String.format(LavaApplication.getContext().getResources().getString(com.ixrotro.sport.R.string.song_num), item.getSong_num()));
        helper.setText(R.id.tv_program_type, item.getGenre());

        //修改主持人信息设置展示
        if (isShowauthor) {
            // The author avatar is loaded from the same cover URL chosen above, at the same size
            // and with the same placeholder.
            ImageLoader.loadImageWithView(helper.itemView.getContext(), new GlideUrlSize(imageUrl, size, size), (ImageView) helper.getView(R.id.id_img_songer_heard_vs), new RequestOptions().placeholder(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)).error(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)));
            // An empty english_name clears the singer name left by a recycled row.
            if (!StringUtils.isEmpty(item.getEnglish_name())) {
                helper.setText(R.id.id_tv_singer_name_heard_vs, item.getEnglish_name());
            } else {
                helper.setText(R.id.id_tv_singer_name_heard_vs, "");
            }
        }
        // The "new" label is shown only for items whose isnew flag is true.
        if (item.getBooleanIsnew()) {
            helper.setGone(R.id.tv_label, true);
        } else {
            helper.setGone(R.id.tv_label, false);
        }

        //离线节目显示下载图片
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getId())) {
            // A finished download shows the download icon and always hides the collect icon. The
            // collect icon appears only for items that are not downloaded and whose id is a key in
            // Constants.program_to_folder.
            helper.setGone(R.id.iv_program_download_state, true);
            helper.setGone(R.id.iv_program_collect, false);
        } else {
            helper.setGone(R.id.iv_program_download_state, false);
            if (Constants.program_to_folder.containsKey(item.getId())) {
                helper.setGone(R.id.iv_program_collect, true);
            } else {
                helper.setGone(R.id.iv_program_collect, false);
            }
        }
    }

    /**
     * Every item is first cleared and then re-marked if its id equals playId, so several items
     * sharing that id would all show as playing. The list is redrawn once at the end; a null list
     * does nothing.
     */
    public void notifyPlay(String playId) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (mData.get(i).getId().equals(playId))
                    mData.get(i).setPlaying(true);
            }
            notifyDataSetChanged();

        }
    }

    /**
     * Clears the playing flag on every item and redraws once, so all play icons return to the
     * default drawable.
     */
    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // This re-registers the callback only after an earlier detach unregistered it. Before the
        // posted lookup succeeds, mController and mCallback are null and nothing happens.
        if (mController != null && mCallback != null && !mCallbackRegistered) {
            mController.registerCallback(mCallback);
            mCallbackRegistered = true;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregistering on detach stops state changes from rewriting the data while no
        // RecyclerView shows it. The flag is cleared so that a later attach registers the callback
        // again.
        if (mController != null && mCallback != null && mCallbackRegistered) {
            mController.unregisterCallback(mCallback);
            mCallbackRegistered = false;
        }
    }
}
