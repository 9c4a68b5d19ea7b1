/*
 * Lets the user pick music preference tags by moving them between two TagFlowLayout views, one
 * holding the selected tags and one holding the rest. On lazy init LabelListViewModel loads the
 * full tag list and calls back onLoadDataResultSuc. That callback splits the list by each item's
 * isSelect flag into mSelectList and mNormalList and binds an adapter to each. Tapping a tag moves
 * it to the other list and refreshes both layouts. The save button hands the current selected list
 * and the loaded list to the view model, which decides whether anything changed and saves.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentLabelListBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.app.FancyBean;
import com.ralnozo.core.utils.ExceptionUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签列表
 */
public class LabelListFragment extends BaseHomeTabFragment implements LabelListViewModel.OnLabelListViewModelListener {

    /**
     * Full list as loaded; its isSelect flags are never changed here, so the view model can
     * compare it against the edited selection on save.
     */
    private ArrayList<FancyBean.DataBean> mFancyBean;
    private LabelListViewModel mLabelListViewModel;
    /**
     * Both lists back the TagAdapters directly, so adding or removing items and then calling
     * notifyDataChanged redraws the layouts; they stay null until data arrives.
     */
    List<FancyBean.DataBean> mSelectList;
    List<FancyBean.DataBean> mNormalList;

    public static LabelListFragment newInstance() {
        Bundle args = new Bundle();
        LabelListFragment fragment = new LabelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentLabelListBinding mBinding;

    private TitleBarDisplay mDisplay;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_label_list, container, false);
        // The view model is wired to this fragment here because the save click and onLazyInitView
        // both call it.
        mLabelListViewModel = new LabelListViewModel();
        mLabelListViewModel.setFragment(this);
        mLabelListViewModel.setOnLabelListViewModelListener(this);
        mDisplay = new TitleBarDisplay();
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.tvSave.setTag(false);
            mBinding.titleBar.getDisplay().setTitle("音乐偏好");
            mBinding.titleBar.getDisplay().setTvsave("完成");
            mBinding.titleBar.getDisplay().setShowTvSave(true);
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.tvSave.setTextColor(Color.parseColor("#F04343"));
            initTitleBarListener(mBinding.titleBar);
            try {
                mBinding.titleBar.tvSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before data has loaded both arguments are null, and onSaveLabelEvent
                        // returns without doing anything.
                        if (null == mLabelListViewModel) return;
                        mLabelListViewModel.onSaveLabelEvent(mSelectList, mFancyBean);
                    }
                });
                mBinding.tflAll.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The tapped item is read by position and appended to the end of the
                        // selected list, then removed from the full list by that same position.
                        // Example: tapping position 2 copies mNormalList item 2 into mSelectList
                        // and then drops it from mNormalList.
                        mSelectList.add(mNormalList.get(position));
                        mBinding.tflSelect.getAdapter().notifyDataChanged();
                        mNormalList.remove(position);
                        mBinding.tflAll.getAdapter().notifyDataChanged();
                        return true;
                    }
                });
                mBinding.tflSelect.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A deselected tag goes back to the front of the full list, not to its old
                        // place, so the order changes as the user toggles tags.
                        mNormalList.add(0, mSelectList.get(position));
                        mBinding.tflAll.getAdapter().notifyDataChanged();
                        mSelectList.remove(position);
                        mBinding.tflSelect.getAdapter().notifyDataChanged();
                        return true;
                    }
                });
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mLabelListViewModel.loadData();
    }

    @Override
    public void onLoadDataResultSuc(ArrayList<FancyBean.DataBean> dataBeans) {
        // Called by the view model only with a non-empty list; new list instances replace any
        // lists from an earlier load.
        mFancyBean = dataBeans;
        mSelectList = new ArrayList<>();
        mNormalList = new ArrayList<>();
        for (FancyBean.DataBean dataBean : dataBeans) {
            if (dataBean.isSelect()) {
                mSelectList.add(dataBean);
            } else {
                mNormalList.add(dataBean);
            }
        }
        // Each tag view is inflated from the application context, uses a separate layout for each
        // list, and shows only the item's name.
        mBinding.tflSelect.setAdapter(new TagAdapter<FancyBean.DataBean>(mSelectList) {
            @Override
            public View getView(FlowLayout parent, int position, FancyBean.DataBean dataBean) {
                View view = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_layout_label_select, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(dataBean.getName());
                return view;
            }
        });
        mBinding.tflAll.setAdapter(new TagAdapter<FancyBean.DataBean>(mNormalList) {
            @Override
            public View getView(FlowLayout parent, int position, FancyBean.DataBean dataBean) {
                View view = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_layout_label_normal, parent, false);
                TextView textView = view.findViewById(R.id.tv_name);
                textView.setText(dataBean.getName());
                return view;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        if (mDisplay != null) {
            mDisplay = null;
        }
        // The lists are emptied and dropped. The view model is detached from this fragment and its
        // listener before its own onDestroy, since its request callbacks check those links for
        // null before using them.
        if (mFancyBean != null) {
            mFancyBean.clear();
            mFancyBean = null;
        }
        if (mSelectList != null) {
            mSelectList.clear();
            mSelectList = null;
        }
        if (mNormalList != null) {
            mNormalList.clear();
            mNormalList = null;
        }
        if (mLabelListViewModel != null) {
            mLabelListViewModel.setFragment(null);
            mLabelListViewModel.setOnLabelListViewModelListener(null);
            mLabelListViewModel.setmContext(null);
            mLabelListViewModel.onDestroy(ViewModelManager.getInstance());
            mLabelListViewModel = null;
        }
    }

    /**
     * 判断是否显示播放底栏
     *
     * @return
     */
    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }
}
