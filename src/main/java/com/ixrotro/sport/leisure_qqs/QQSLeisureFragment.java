/*
 * Shows a vertically paged list of scenes, marks the scene tied to the playing song as selected,
 * and fades each page's description in once scrolling settles on it. onCreateView creates the
 * binding and the view model. onLazyInitView registers the media callback, builds the list and its
 * scroll handling, then either shows the network-error panel or asks the model for data. initData
 * and Error are the public entry points for results. Static fields share the scene list, the
 * revealed page, the chosen scene and a pending song-scene id, so their values outlive any one
 * fragment view.
 */
package com.ixrotro.sport.leisure_qqs;

import android.animation.ObjectAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentQqsLeisureBinding;
import com.ixrotro.sport.databinding.LayoutQqsEmptyBinding;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ralnozo.core.bean.qqs_user.ScenesBean;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QQSLeisureFragment extends BaseHomeTabFragment {
    private static final String TAG = "QQSLeisureFragment";
    private FragmentQqsLeisureBinding mBinding;
    private QQSLeisureViewModel model;
    private PagerLayoutManager mLinearLayoutManager;
    private MediaControllerCompat controller;
    private LayoutQqsEmptyBinding mEmptyBinding;
    private QQSLeisureAdapter adapter;
    /**
     * Static and refilled in place rather than replaced, so the object handed to the adapter in
     * bindView is the one that initData, setPause and setPlaying change.
     */
    private static List<ScenesBean> list = new ArrayList<>();
    public static int firstShow = 0;
    /**
     * Index of the page whose description has been revealed, with -1 meaning none yet. The scroll
     * handlers compare it with the first visible position to decide whether to hide or reveal a
     * page.
     */
    private static volatile int currentPostion = -1;

    /**
     * Index of the chosen scene, with -1 meaning none. onHiddenChanged skips refetching at -1, and
     * initData skips reselection at -2.
     */
    public static volatile int currentLeisure = -1;
    /**
     * Scene id stored by updateSong and applied by setPlaying. -1 means nothing has been stored,
     * so setPlaying does nothing.
     */
    private static int senedId = -1;

    public static QQSLeisureFragment newInstance() {
        return new QQSLeisureFragment();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Coming back into view reloads data only when a scene has been chosen, and the error
        // panel is hidden before the reload. Hiding the fragment does nothing.
        if (!hidden) {
            if (currentLeisure == -1) {
                return;
            }
            mBinding.llEmety.rlEmptyContent.setVisibility(View.GONE);
        } else {
            return;
        }
        model.getData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_leisure, container, false);
        mBinding.setLeisure(this);
        // The static index survives the previous view, so it is reset here; otherwise startBrother
        // would never reveal the first page of the new list.
        currentPostion = -1;
        model = new QQSLeisureViewModel(this);
        // Only stored on the message here. The colours are sent to subscribers each time
        // onSupportVisible posts it.
        updatePageColorMsg.setTabBarColor("#000000");
        updatePageColorMsg.setMiniBarColor("#39383F");

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (controller != null) {
            // Removes the callback added in onLazyInitView before the controller reference is
            // dropped, so no playback events arrive for a view that is gone.
            controller.unregisterCallback(model.getMCallback());
            controller = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        controller = model.getMediaController();
        if (controller != null) {
            controller.registerCallback(model.getMCallback());
        }
        // Must run before any data is requested, because initData and notifyData use the adapter
        // that bindView creates.
        bindView();
        bindListener();
        // When offline, the error panel is shown and no request is made. The panel's refresh
        // button in bindView retries the request.
        if (!NetWorkUtils.isConnected()) {
            Error();
            return;
        }
        showProgreessDialog("#3D000000");
        model.getData();
    }

    public void initData(ScenesBean scenesBean) {
        dismissProgressDialog();
        // A null or empty result leaves the current list and view untouched; only the progress
        // dialog is closed.
        if (scenesBean != null && scenesBean.getScenes() != null && scenesBean.getScenes().size() > 0) {
            list.clear();
            list.addAll(scenesBean.getScenes());
            // Selection is recomputed only while playback is running. Otherwise the select flags
            // stay as the fetched data set them.
            if (controller != null && controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING) {
                SportSong currentMusicChildSportSong = PlayingUtil.getCurrentMusicChildSportSong(getActivity());
                if (currentMusicChildSportSong != null && currentLeisure != -2) {
                    if (!ListUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            // Exactly the scenes whose id equals the song's scene_id are selected.
                            // For example, with ids 5, 7 and 9 and a song in scene 7, only index 1
                            // is selected. currentLeisure is not changed here.
                            if (list.get(i).getScene_id() == currentMusicChildSportSong.scene_id) {
                                list.get(i).setSelect(true);
                            } else {
                                list.get(i).setSelect(false);
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();


        }
    }

    public void Error() {
        dismissProgressDialog();
        // Turns the shared empty panel into the network-error state: it gets the wifi icon, the
        // message and the visible refresh button.
        mBinding.llEmety.rlEmptyContent.setVisibility(View.VISIBLE);
        mBinding.llEmety.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_tips_page_wifi));
        mBinding.llEmety.tvEmptyTitle.setText("网络异常，请检查网络");
        mBinding.llEmety.tvRefresh.setVisibility(View.VISIBLE);
    }

    public void updateSong(int songId) {
        // Only records the id. The list changes on the next setPlaying call.
        senedId = songId;
    }


    public void setPause() {
        // Clears the selection on every scene, then refreshes through notifyData.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
        }
        notifyData();
    }

    public void setPlaying() {
        if (senedId == -1) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            // Selects the scenes whose id matches the stored one and stores the index in
            // currentLeisure; if several match, the last one wins. For example, id 9 in a list of
            // 5, 7, 9 gives currentLeisure 2. When nothing matches, every scene is cleared and
            // currentLeisure keeps its old value.
            if (list.get(i).getScene_id() == senedId) {
                list.get(i).setSelect(true);
                currentLeisure = i;
            } else {
                list.get(i).setSelect(false);
            }
        }
        notifyData();
    }

    public synchronized void notifyData() {
        // Makes the first attached page's description visible before the adapter rebinds.
        setFirstUpdate();
        adapter.notifyDataSetChanged();
    }

    public void setFirstUpdate() {
        // getChildAt(0) is the first attached child, not adapter position 0. With no children
        // attached, nothing happens.
        View view = mBinding.ryQqsLeisure.getChildAt(0);
        if (view != null) {
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
            Log.d(TAG, "setFirstUpdate:   linearLayout.getVisibility() = " + linearLayout.getVisibility());
            if (linearLayout.getVisibility() == View.GONE) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindView() {
        // Inflated without a parent, so it is never shown. The panel the fragment toggles is
        // mBinding.llEmety.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()), R.layout.layout_qqs_empty, null, false);
        mEmptyBinding.setFragment(this);
        mBinding.llEmety.rlEmptyContent.setVisibility(View.GONE);
        // Retry: the progress dialog is shown, the error panel is hidden and the data is requested
        // again.
        mBinding.llEmety.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgreessDialog("#3D000000");
                mBinding.llEmety.rlEmptyContent.setVisibility(View.GONE);
                model.getData();
            }
        });
        // Vertical paging layout. Its pager listener below only logs.
        mLinearLayoutManager = new PagerLayoutManager(LavaApplication.getContext(),
                LinearLayoutManager.VERTICAL);
        mBinding.ryQqsLeisure.setLayoutManager(mLinearLayoutManager);
        mLinearLayoutManager.setOnViewPagerListener(new OnPagerListener() {
            @Override
            public void onInitComplete() {
                System.out.println("OnPagerListener---onInitComplete--初始化完成");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                System.out.println("OnPagerListener---onPageRelease--" + position + "-----" + isNext);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                System.out.println("OnPagerListener---onPageSelected--" + position + "-----" + isBottom);
            }
        });
        adapter = new QQSLeisureAdapter(list, getActivity());
        mBinding.ryQqsLeisure.setAdapter(adapter);
        adapter.setRecyclerItemClickListener(new QQSLeisureAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The view at the clicked position has its description shown and both covers
                // hidden, and the position becomes the chosen scene.
                View view = mLinearLayoutManager.findViewByPosition(position);
                view.findViewById(R.id.ll_desc).setVisibility(View.VISIBLE);
                currentLeisure = position;
                view.findViewById(R.id.rlayout_leisure).setVisibility(View.GONE);
                view.findViewById(R.id.rlayout_leisure2).setVisibility(View.GONE);
            }

            @Override
            public void onItemImgUpdate(int position) {
                Log.d(TAG, "onItemImgUpdate: Position = " + position);
                // Acts only for the page already revealed. After 2000 ms it fades that page's
                // description in and its first cover out, each over 1600 ms, provided the
                // description is still hidden. It reads child 0 when the delay ends, not the given
                // position.
                if (currentPostion == position) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            View view = mBinding.ryQqsLeisure.getChildAt(0);
                            if (view != null) {
                                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
                                Log.d(TAG, "onItemImgUpdate:   linearLayout.getVisibility() = " + linearLayout.getVisibility());
                                if (linearLayout.getVisibility() == View.GONE) {
                                    ObjectAnimator.ofFloat(linearLayout, "alpha", 0,
                                            1).setDuration(1600).start();
                                    linearLayout.setVisibility(View.VISIBLE);
                                    ObjectAnimator.ofFloat(view.findViewById(R.id.rlayout_leisure), "alpha", 1,
                                            0).setDuration(1600).start();
                                    view.findViewById(R.id.rlayout_leisure2).setVisibility(View.GONE);
                                }
                            }
                        }
                    }, 2000);


                }
            }
        });
    }


    private void bindListener() {
        mBinding.ryQqsLeisure.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //在滑动完成后，拿到当前第一条条目的位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    Log.d(TAG, "onScrollStateChanged: firstVisibleItem = " + firstVisibleItem + "         currentPostion = " + currentPostion);
                    // Runs when the list settles on a new page. That page gets its description
                    // faded in, its first cover faded out and its second cover hidden, and it
                    // becomes currentPostion.
                    if (firstVisibleItem != currentPostion) {
                        View view = recyclerView.getChildAt(0);
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
                        ObjectAnimator.ofFloat(linearLayout, "alpha", 0,
                                1).setDuration(1600).start();
                        linearLayout.setVisibility(View.VISIBLE);
                        currentPostion = firstVisibleItem;
                        RelativeLayout reviewLayout = (RelativeLayout) view.findViewById(R.id.rlayout_leisure);
                        reviewLayout.setVisibility(View.VISIBLE);
                        RelativeLayout reviewLayout1 = (RelativeLayout) view.findViewById(R.id.rlayout_leisure2);
                        ObjectAnimator.ofFloat(reviewLayout, "alpha", 1,
                                0).setDuration(1600).start();
                        reviewLayout1.setVisibility(View.GONE);
                        Log.d(TAG, "onScrollStateChanged: 显示item  firstVisibleItem = " + firstVisibleItem + "         currentPostion = " + currentPostion);
                    }

                    //如果是最后一条item 的处理
                    try {
                        // firstVisibleItem + 2 equal to the list size means child 1 is the last
                        // item. For example, with size 5 and first visible 3, child 1 is item 4.
                        // If its top lies above widthPixels, it is revealed instead and
                        // currentPostion becomes 4.
                        if ((firstVisibleItem + 2) == list.size()) {
                            View viewlast = recyclerView.getChildAt(1);
                            if (viewlast.getTop() < LavaApplication.widthPixels) {
                                LinearLayout linearLayout = (LinearLayout) viewlast.findViewById(R.id.ll_desc);
                                ObjectAnimator.ofFloat(linearLayout, "alpha", 0,
                                        1).setDuration(1600).start();
                                linearLayout.setVisibility(View.VISIBLE);
                                currentPostion = firstVisibleItem + 1;
                                RelativeLayout reviewLayout = (RelativeLayout) viewlast.findViewById(R.id.rlayout_leisure);
                                reviewLayout.setVisibility(View.VISIBLE);
                                RelativeLayout reviewLayout1 = (RelativeLayout) viewlast.findViewById(R.id.rlayout_leisure2);
                                ObjectAnimator.ofFloat(reviewLayout, "alpha", 1,
                                        0).setDuration(1600).start();
                                reviewLayout1.setVisibility(View.GONE);
                            }
                        } else {
                            // In every other case, the next child has its description hidden and
                            // its second cover shown, so it waits until it settles.
                            View viewlast = recyclerView.getChildAt(1);
                            LinearLayout linearLayout = (LinearLayout) viewlast.findViewById(R.id.ll_desc);
                            linearLayout.setVisibility(View.GONE);
                            viewlast.findViewById(R.id.rlayout_leisure2).setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Catches failures such as a missing second child when only one page is
                        // attached, so the settle handling does not crash.
                        e.printStackTrace();
                    }


                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // While a different page scrolls into first place, its description is hidden and
                // its second cover shown until onScrollStateChanged reveals it on settle.
                if (firstVisibleItem != currentPostion) {
                    Log.d(TAG, "onScrolled: 隐藏item" + firstVisibleItem);

                    View view = recyclerView.getChildAt(0);
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
                    linearLayout.setVisibility(View.GONE);
                    view.findViewById(R.id.rlayout_leisure2).setVisibility(View.VISIBLE);
                }
                layoutManager.findLastVisibleItemPosition();
                // Number of visible children. For example, first 2 and last 3 give 2. Each visible
                // holder that supports it gets animateImage for the parallax effect.
                int childCount = layoutManager.findLastVisibleItemPosition() - firstVisibleItem + 1;
                for (int i = 0; i < childCount; i++) {
                   //在此处获取当前条目
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                    if (holder instanceof ParallaxViewHolder) {
                        ((ParallaxViewHolder) holder).animateImage();
                    }


                }
            }
        });
    }


    /**
     * Delivered on the main thread for any Integer posted on the bus. It only acts on the first
     * reveal, when currentPostion is -1 and the value is 0. It then reveals child 0 and sets
     * currentPostion to 0, so later scroll checks treat page 0 as already shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startBrother(Integer isFirshShow) {
        if (-1 == currentPostion && isFirshShow == 0) {
            Log.d(TAG, "startBrother: 第一个item动画显示");
            View view = mBinding.ryQqsLeisure.getChildAt(0);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_desc);
            ObjectAnimator.ofFloat(linearLayout, "alpha", 0,
                    1).setDuration(1600).start();
            linearLayout.setVisibility(View.VISIBLE);
            currentPostion = 0;
            RelativeLayout reviewLayout = (RelativeLayout) view.findViewById(R.id.rlayout_leisure);
            RelativeLayout reviewLayout1 = (RelativeLayout) view.findViewById(R.id.rlayout_leisure2);
            ObjectAnimator.ofFloat(reviewLayout, "alpha", 1,
                    0).setDuration(1600).start();
            reviewLayout1.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Posts the colour message set in onCreateView each time the fragment becomes visible.
        EventBus.getDefault().post(updatePageColorMsg);
    }
}
