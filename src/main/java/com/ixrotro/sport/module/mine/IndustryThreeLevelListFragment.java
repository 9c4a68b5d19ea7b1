/*
 * Shows one level of a tree of industries as a three-column grid and lets the user go deeper
 * through it. Each instance takes an IndustryBean node and a from value in its arguments. Tapping
 * a child that has its own children pushes a new instance of this same fragment for that child
 * with request code 4096. Tapping a leaf asks for confirmation in a SwitchIndustryDialog and then
 * sends the leaf's id and from through IndustrySelectViewModel. A 4096 result coming back from a
 * pushed level is passed on to this level's caller before this level pops, so the stack of levels
 * unwinds one at a time.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentIndustryThreeLevelFragmentBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ixrotro.sport.widget.dialog.SwitchIndustryDialog;
import com.ralnozo.core.bean.app.IndustryBean;

import java.util.List;

/**
 * 选择行业数据==第三层级==
 * <p>
 * 商家行业选择
 */
public class IndustryThreeLevelListFragment extends BaseHomeTabFragment implements
        IndustryChildrenSelectAdapter.OnIndustryChildrenSelectAdapterListener,
        IndustrySelectViewModel.OnIndustrySelectViewModelListener {

    /**
     * Argument key for the Parcelable IndustryBean whose children this level lists; the same node
     * also supplies the title.
     */
    public static final String ARGS_BEAN = "bean";
    public static final String ARGS_FROM = "from";

    /**
     * Copied from the arguments and handed unchanged to every nested level and to the select
     * request, so the whole chain carries the first caller's value.
     */
    private String from;

    private IndustryChildrenSelectAdapter mIndustryChildrenSelectAdapter;

    private FragmentIndustryThreeLevelFragmentBinding mBinding;

    /**
     * Created lazily on the first confirmed leaf selection rather than in onCreateView, so a level
     * where the user only navigates deeper never builds one.
     */
    private IndustrySelectViewModel mIndustrySelectViewModel;

    /**
     * Builds every level, including the nested ones pushed from onChildrenItemClickEvent, which
     * pass a child node and the same from.
     */
    public static IndustryThreeLevelListFragment newInstance(IndustryBean bean, String from) {
        Bundle args = new Bundle();
        IndustryThreeLevelListFragment fragment = new IndustryThreeLevelListFragment();
        args.putParcelable(ARGS_BEAN, bean);
        args.putString(ARGS_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    private TitleBarDisplay mDisplay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_industry_three_level_fragment, container, false);
        mDisplay = new TitleBarDisplay();
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.tvSave.setTag(false);
            // Fallback title used when there are no arguments, no bean, or the bean's industry
            // name is empty.
            String title = "选择行业";
            if (getArguments() != null) {
                IndustryBean bean = getArguments().getParcelable(ARGS_BEAN);
                if (bean != null) {
                    mBinding.titleBar.getDisplay().setTitle(TextUtils.isEmpty(bean.getIndustry_name()) ? title : bean.getIndustry_name());
                } else {
                    mBinding.titleBar.getDisplay().setTitle(title);
                }
            } else {
                mBinding.titleBar.getDisplay().setTitle(title);
            }
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            initTitleBarListener(mBinding.titleBar);
            if (getArguments() != null) {
                from = getArguments().getString(ARGS_FROM);
            }
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        IndustryBean bean = null;
        if (getArguments() != null) {
            bean = getArguments().getParcelable(ARGS_BEAN);
        }
        if (bean == null) {
            return;
        }
        // Without a bean the method has already returned, leaving the adapter null, and
        // onChildrenItemClickEvent then returns at once.
        mBinding.rvIndustry.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mBinding.rvIndustry.setHasFixedSize(true);
        mIndustryChildrenSelectAdapter = new IndustryChildrenSelectAdapter(getActivity(), bean.getChildren(), false);
        mIndustryChildrenSelectAdapter.setOnIndustrySelectAdapterListener(this);
        mBinding.rvIndustry.setAdapter(mIndustryChildrenSelectAdapter);
    }

    @Override
    public void onChildrenItemClickEvent(int position) {
        if (mIndustryChildrenSelectAdapter == null) {
            return;
        }
        // A null children list marks a leaf, which is selected after confirmation; any non-null
        // list, even an empty one, opens another level instead.
        if (mIndustryChildrenSelectAdapter.getmDatas().get(position).getChildren() == null) {
            if (getActivity() == null) {
                return;
            }
            SwitchIndustryDialog.getInstance()
                    .setActivity(getActivity())
                    .setNegativeButton((dialog, which) -> {

                    })
                    .setPositiveButton((dialog, which) -> {
                        // The dialog may be confirmed some time later, so the view model is built
                        // here on demand and the adapter is checked again, since onDestroy may
                        // have set it to null in the meantime.
                        if (mIndustrySelectViewModel == null) {
                            mIndustrySelectViewModel = new IndustrySelectViewModel();
                            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(this);
                            mIndustrySelectViewModel.setFragment(this);
                        }
                        if (mIndustryChildrenSelectAdapter == null) {
                            return;
                        }
                        mIndustrySelectViewModel.requestSelectIndustry(mIndustryChildrenSelectAdapter.getmDatas().get(position).getId(), from);
                    })
                    .show();
        } else {
            // 4096 is the request code that onFragmentResult matches when the pushed level
            // finishes.
            startForResult(newInstance(mIndustryChildrenSelectAdapter.getmDatas().get(position), from), 4096);
        }
    }

    /**
     * 接收设置行业事件后返回的值
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Both codes must be 4096; the result is re-sent as 4096 to this level's own caller and
        // this level pops, so a 4096 coming up from a deeper level closes each level above it in
        // turn. Example: levels A, B, C are stacked and C returns 4096; B forwards it and pops,
        // then A does the same.
        if (requestCode == 4096 && resultCode == 4096) {
            setFragmentResult(4096, null);
            pop();
        }
    }

    @Override
    public void onLoadDataResultSuc(List<IndustryBean> industryBeans) {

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
        if (mIndustryChildrenSelectAdapter != null) {
            mIndustryChildrenSelectAdapter = null;
        }
        // The view model's fragment, listener and context links are cleared before its own
        // onDestroy, so it keeps no reference back to this destroyed fragment.
        if (mIndustrySelectViewModel != null) {
            mIndustrySelectViewModel.setFragment(null);
            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(null);
            mIndustrySelectViewModel.setmContext(null);
            mIndustrySelectViewModel.onDestroy(ViewModelManager.getInstance());
            mIndustrySelectViewModel = null;
        }
    }
}
