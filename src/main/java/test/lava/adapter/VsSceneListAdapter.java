/*
 * Binds scene items into a grid or list of cards whose sizes, text colours, fonts and optional
 * parts (play button, author row, English title) come from a UiListItemBean layout description.
 * onCreateViewHolder applies that description once per created holder, and convert fills each card
 * from a DataListItemBean. Each item carries a playing flag that drives the play icon. notifyPlay,
 * notifyStop and a MediaControllerCompat callback set that flag and then redraw the whole list.
 * The callback is looked up after construction and registered or unregistered as the adapter
 * attaches to or detaches from a RecyclerView.
 */
package test.lava.adapter;

import android.app.Activity;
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

public class VsSceneListAdapter extends BaseQuickAdapter<DataListItemBean, BaseViewHolder> {

    /**
     * Target pixel size for every cover image request: half of the screen width minus the dp_60
     * dimension. For example, a 1080 px wide screen with dp_60 resolving to 180 px gives (1080 -
     * 180) / 2 = 450.
     */
    public static int size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().getResources().getDimensionPixelSize(R.dimen.dp_60)) / 2;
    /**
     * -10000 means no cap on the number of rows. Any other value limits getItemCount.
     */
    private int count = -10000;
    boolean isShowPlayBtn = false;
    boolean isShowauthor = false;
    boolean isHomeScene = false;
    /**
     * Set only once the posted lookup in the constructor finds a media controller. It stays null
     * until then, so the attach and detach hooks do nothing before that.
     */
    private MediaControllerCompat mController;
    private MediaControllerCompat.Callback mCallback;
    /**
     * Tracks whether mCallback is currently registered so that attach and detach never register or
     * unregister it twice.
     */
    private boolean mCallbackRegistered = false;

    /**
     * The play and author flags are fixed here from whether the layout description has play_btn
     * and program_author entries. Playback tracking is set up only when all_play_type is "4", or
     * "5" with a play button shown. An absent play button action leaves all_play_type as "", which
     * matches neither value.
     */
    public VsSceneListAdapter(boolean isHomeScene, @Nullable List data, int count,UiListItemBean itemBean, Fragment fragment) {
        super(R.layout.vs_item_mine_scene_list, data);
        this.count = count;
        this.isHomeScene = isHomeScene;
        this.itemBean = itemBean;
        UiListItemBean uiListItemBean = itemBean.getSub_items().getUi_list();
       isShowPlayBtn = uiListItemBean.getPlay_btn() != null?true:false;
       isShowauthor=uiListItemBean.getProgram_author()!=null;
        String all_play_type="";
        if (itemBean.getPlayBtnAction()!=null)
        all_play_type=itemBean.getPlayBtnAction().getAll_play_type();
        if (all_play_type.equals("4")||(all_play_type.equals("5")&&isShowPlayBtn)){//说明需要控制是否需要整体播放按钮的显示,这里单独处理吧
            // A Handler made with no arguments uses the looper of the constructing thread, so the
            // lookup below runs later on that thread, after the current message finishes.
            Handler ha = new Handler();
            ha.post(new Runnable() {
                @Override
                public void run() {
                    Log.d("herotiantestnull", "run: 顺口略解放路开始的减肥了开始减肥了开始叫对方快乐圣诞节   fragment = " + fragment + "    MainActivity.mainActivity = " + MainActivity.mainActivity);
                    Activity activity;
                    // Prefers the fragment's activity and falls back to the static MainActivity
                    // instance. With neither available, it gives up without retrying.
                    if (fragment != null && fragment.getActivity() != null) {
                         activity = fragment.getActivity();
                    } else if (MainActivity.mainActivity != null) {
                        activity = MainActivity.mainActivity;
                    }else{
                        Log.d("herotiantestnull", "run: 顺口略解放路开始的减肥了开始减肥了开始叫对方快乐圣诞节");
                        return;
                    }
                    MediaControllerCompat mediaController = MediaControllerCompat.getMediaController(activity);
                    if (mediaController != null) {
                        mController = mediaController;
                        // The flag is set before registerCallback below runs, so the
                        // onAttachedToRecyclerView check will not register the same callback a
                        // second time.
                        mCallbackRegistered = true;
                        mCallback = new MediaControllerCompat.Callback() {
                            @Override
                            public void onPlaybackStateChanged(PlaybackStateCompat state) {
                                Log.d("herotiantestmetch", "onPlaybackStateChanged-----" + (state != null ? state.getState() : null));
                                if (state != null) {
                                    // Any state other than PLAYING (paused, stopped, buffering and
                                    // so on) counts as not playing. Only the first item found with
                                    // the playing flag is cleared before the loop stops and the
                                    // list redraws.
                                    if (state.getState() != PlaybackStateCompat.STATE_PLAYING) {
                                        //重置所有
                                        List<DataListItemBean> mListPrograms = getData();
                                        for (DataListItemBean uiListItemButton : mListPrograms
                                        ) {
                                            if (uiListItemButton.isPlaying()) {
                                                uiListItemButton.setPlaying(false);
                                                setNewData(mListPrograms);
                                                VsSceneListAdapter.this.notifyDataSetChanged();
                                                break;
                                            }
                                        }

                                    } else {
                                        //现在需要播放的也没有状态,就判断一下是不是当前在播放的那个,
                                        List<DataListItemBean> mList = getData();
                                        // While playing, the playing item is identified by the
                                        // "currentSceneId" preference value. Every item is
                                        // re-marked, true only for the matching id, so with no
                                        // stored id ("") no item is marked.
                                        String currentSctemSceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "");
                                        for (DataListItemBean bean : mList) {
                                            if (currentSctemSceneId.equals(bean.getId())) {
                                                bean.setPlaying(true);
                                            } else {
                                                bean.setPlaying(false);
                                            }

                                        }
                                        setNewData(mList);
                                        VsSceneListAdapter.this.notifyDataSetChanged();

                                    }
                                }


                                super.onPlaybackStateChanged(state);
                            }
                        };
                        mediaController.registerCallback(mCallback);
                    } else {
                        // No controller yet: the same Runnable is posted again and retried every
                        // 1000 ms until one appears.
                        ha.postDelayed(this, 1000);
                    }
                }
            });
        }
    }
/**
 * Layout description read by onCreateViewHolder. When it is null, holders keep the default layout
 * with no resizing or styling.
 */
UiListItemBean itemBean;
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (count != -10000) {
            itemCount = getData().size() <= count ? getData().size() : count;
        } else {
            itemCount = getData().size();
        }
        return itemCount;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Styling runs only when a holder is created, not on each bind. It applies the same layout
        // description to every row, so recycled holders keep it.
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (itemBean != null) {
            UiListItemBean uiListItemBean = itemBean.getSub_items().getUi_list();
            View view = baseViewHolder.getView(R.id.relayout);
            if (view != null) {
                if ( itemBean.getSub_items()!=null){
                    RelativeLayout root= (RelativeLayout) view.findViewById(R.id.relayout);
                    ViewGroup.LayoutParams params = root.getLayoutParams();
                    // Width and height are stored as fractions of LavaApplication.widthPixels. For
                    // example, "0.45" on a 1080 px screen gives 486 px. A value that is not a
                    // number makes Float.parseFloat throw NumberFormatException.
                    params.width = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_width()) * LavaApplication.widthPixels);
                    params.height = (int) (Float.parseFloat(itemBean.getSub_items().getUi_attribute().getItem_height()) * LavaApplication.widthPixels);
                    root.setLayoutParams(params);
                }
                if (uiListItemBean.getMain_img_view() != null) {
                    ImageView iv_program_cover = (ImageView) view.findViewById(R.id.iv_program_cover);
                    ViewGroup.LayoutParams params = iv_program_cover.getLayoutParams();
                    params.width = (int) (Float.parseFloat(uiListItemBean.getMain_img_view().getVs_width()) * LavaApplication.widthPixels);
                    params.height = (int) (Float.parseFloat(uiListItemBean.getMain_img_view().getVs_height()) * LavaApplication.widthPixels);
                    iv_program_cover.setLayoutParams(params);

                }
                // On the home scene, the logo is forced to dp_24 square regardless of the layout
                // description.
                if (isHomeScene) {
                    ImageView logo = (ImageView) view.findViewById(R.id.logo);
                    ViewGroup.LayoutParams params = logo.getLayoutParams();
                    params.width = ResUtils.getDimensionPixelSize(R.dimen.dp_24);
                    params.height = ResUtils.getDimensionPixelSize(R.dimen.dp_24);
                    logo.setLayoutParams(params);
                }

                if (uiListItemBean.getFirst_title() != null) {//这个是主标题
                    TextView id_tv_scene_name = (TextView) view.findViewById(R.id.tv_program_name);
                    VsTextImageUtil.setTextColor(uiListItemBean.getFirst_title().getColor(), id_tv_scene_name);
                    VsTextImageUtil.setTextFont(view.getContext(), uiListItemBean.getFirst_title().getFont(), id_tv_scene_name);
                }

                //歌曲数量
                TextView id_tv_special_info = (TextView) view.findViewById(R.id.tv_program_song_num);
                // Each optional text part is styled with its colour and font when described, and
                // hidden with GONE when absent. Only the English title is also set back to
                // VISIBLE.
                if (uiListItemBean.getNum_genre() != null) {
                    VsTextImageUtil.setTextColor(uiListItemBean.getNum_genre().getColor(), id_tv_special_info);
                    VsTextImageUtil.setTextFont(view.getContext(), uiListItemBean.getNum_genre().getFont(), id_tv_special_info);
                } else
                    id_tv_special_info.setVisibility(View.GONE);

                //类型文字
                TextView tv_program_type = (TextView) view.findViewById(R.id.tv_program_type);
                if (uiListItemBean.getGenre_resolution() != null) {
                    VsTextImageUtil.setTextColor(uiListItemBean.getGenre_resolution().getColor(), tv_program_type);
                    VsTextImageUtil.setTextFont(view.getContext(), uiListItemBean.getGenre_resolution().getFont(), tv_program_type);
                } else
                    tv_program_type.setVisibility(View.GONE);

                //英文标题英文标题
                TextView english = (TextView) view.findViewById(R.id.english);
                if (uiListItemBean.getEnglish_title() != null) {
                    english.setVisibility(View.VISIBLE);
                    VsTextImageUtil.setTextColor(uiListItemBean.getEnglish_title().getColor(), english);
                    VsTextImageUtil.setTextFont(view.getContext(), uiListItemBean.getEnglish_title().getFont(), english);
                } else
                    english.setVisibility(View.GONE);

                Log.d("herotiantestcreate", "11111111111");
                LinearLayout singer_layout = (LinearLayout) view.findViewById(R.id.singer_layout);
                // isShowauthor was derived from getProgram_author() being non-null, so this branch
                // reads its colour and font only when it exists.
                if (isShowauthor) {
                    singer_layout.setVisibility(View.VISIBLE);
                    //歌手名字
                    TextView id_tv_singer_name_heard_vs = (TextView) view.findViewById(R.id.id_tv_singer_name_heard_vs);
                    VsTextImageUtil.setTextColor(uiListItemBean.getProgram_author().getColor(), id_tv_singer_name_heard_vs);
                    VsTextImageUtil.setTextFont(view.getContext(), uiListItemBean.getProgram_author().getFont(), id_tv_singer_name_heard_vs);

                } else
                    singer_layout.setVisibility(View.GONE);


            }
        }
        return baseViewHolder;
    }
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return super.getItemView(layoutResId, parent);
    }
    @Override
    protected void convert(BaseViewHolder helper, DataListItemBean item) {

        if (helper == null) {
            return;
        }
        // The play button's visibility and click handler are set only when enabled. The icon
        // switches between the default play image and the selected one according to the item's
        // playing flag.
        if (isShowPlayBtn) {
             helper.setVisible(R.id.btn_play,true);
            helper.addOnClickListener(R.id.btn_play);
            // 播放中带播放图标
            if (!item.isPlaying()) {
                helper.setImageResource(R.id.btn_play, com.ixrotro.sport.R.drawable.player_icon_play_default_v2);
            } else {
                helper.setImageResource(R.id.btn_play, com.ixrotro.sport.R.drawable.home_banner_icon_play_select);

            }
        }
        // setGone(id, visible) shows the view when true and uses GONE when false. So the VIP badge
        // is shown only for vip level 1 and hidden for every other level.
        if (item.getVip_level() == 1) {
            helper.setVisible(R.id.vip_type_img,true);
        } else {
            helper.setGone(R.id.vip_type_img,false);
        }

        // Registers the whole card for the adapter's child click callback, alongside the play
        // button.
        helper.addOnClickListener(R.id.relayout);
        helper.itemView.setTag("item");

        if (item == null) {
            return;
        }

        /**
         * 图片
         */

        String path;
        //优先获取无logo图
        if (!StringUtils.isEmpty(item.getNewc_picsrc()) && item.getNewc_picsrc().length() > 30)
            path = item.getNewc_picsrc();
        else
            path = item.getPicsrc();

        //加载图片
        ImageLoader.loadImageWithView(helper.itemView.getContext(),
                new GlideUrlSize(path,
                        size,
                        size),
                helper.getView(R.id.iv_program_cover),
                new RequestOptions().placeholder(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default))
                        .error(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)));

        //设置名字标题
        helper.setText(R.id.tv_program_name, item.getTitle());

        // A non-zero program_num is shown through the song_num1 format. When it is 0, song_num is
        // shown through the song_num format instead.
        helper.setText(R.id.tv_program_song_num, item.getProgram_num() != 0 ? String.format(LavaApplication.getContext().getResources().getString(com.ixrotro.sport.R.string.song_num1), item.getProgram_num()) : String.format(LavaApplication.getContext().getResources().getString(com.ixrotro.sport.R.string.song_num), item.getSong_num()));

        helper.setText(R.id.tv_program_type, item.getGenre());

        // A missing English name becomes "" before upper-casing.
        helper.setText(R.id.english, (StringUtils.isEmpty(item.getEnglish_name()) ? "" : item.getEnglish_name()).toUpperCase());


        //歌手头像
        if (isShowauthor) {
            //加载图片
            ImageLoader.loadImageWithView(helper.itemView.getContext(),
                    new GlideUrlSize(path,
                            size,
                            size),
                    helper.getView(R.id.id_img_songer_heard_vs),
                    new RequestOptions().placeholder(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default))
                            .error(ResUtils.getDrawable(com.ixrotro.sport.R.drawable.shape_card_bg_default)));

            // The author row reuses the cover path for its avatar and the English name as the
            // author text, or "" when that name is empty.
            if (!StringUtils.isEmpty(item.getEnglish_name()))
                helper.setText(R.id.id_tv_singer_name_heard_vs, item.getEnglish_name());
            else
                helper.setText(R.id.id_tv_singer_name_heard_vs, "");
        }

        // The label is visible only for items flagged as new.
        if (item.getBooleanIsnew())
            helper.setGone(R.id.tv_label, true);
        else
            helper.setGone(R.id.tv_label, false);

        // A completed download shows the download badge and always hides the collect badge.
        // Otherwise the collect badge shows only when the item's id is a key in
        // Constants.program_to_folder.
        if (DownProgramInfoDaoUtil.getInstance().queryDownloadStateDone(item.getId())) {//判断是否是完成下载状态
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
     * Marks as playing only the items whose id equals result and clears all others, then redraws
     * every row. A result that matches no id, including null, leaves nothing marked.
     */
    public void notifyPlay(String result) {
        if (mData != null) {

            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
                if (mData.get(i).getId().equals(result)) {
                    mData.get(i).setPlaying(true);
                }
            }
            notifyDataSetChanged();
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Re-registers the callback when the adapter is attached again after a detach. It needs
        // the lookup in the constructor to have already set mController and mCallback.
        if (mController != null && mCallback != null && !mCallbackRegistered) {
            mController.registerCallback(mCallback);
            mCallbackRegistered = true;
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Unregisters on detach so that a detached adapter stops receiving playback changes.
        if (mController != null && mCallback != null && mCallbackRegistered) {
            mController.unregisterCallback(mCallback);
            mCallbackRegistered = false;
        }
    }

    /**
     * Clears the playing flag on every item and redraws. It does nothing when mData is null.
     */
    public void notifyStop(){
        if (mData!=null){
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setPlaying(false);
            }
            notifyDataSetChanged();
        }
    }

}
