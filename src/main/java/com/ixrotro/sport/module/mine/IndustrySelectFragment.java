/*
 * Hosts the industry picker: a vertical list of parent industries and a two-column grid of the
 * selected parent's children. The view model is created along with the view and starts loading
 * when the fragment is lazily initialised. Its result builds both adapters, with the first parent
 * preselected. A parent tap rebuilds the child adapter from that parent's children, and a child
 * tap opens a detail page for the child's id. A fragment result whose request and result codes are
 * both 4096 is passed on to this fragment's own caller before the page closes.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentIndustrySelectBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.List;

public class IndustrySelectFragment extends BaseHomeTabFragment implements IndustrySelectViewModel.OnIndustrySelectViewModelListener, IndustrySelectAdapter.OnIndustrySelectAdapterListener, IndustryChildrenSelectAdapter.OnIndustryChildrenSelectAdapterListener {
    private FragmentIndustrySelectBinding mBinding;
    private TitleBarDisplay mDisplay;
    private IndustrySelectViewModel mIndustrySelectViewModel;
    public static final String FROM = "FROM";
    private String from = "";
    private IndustryChildrenSelectAdapter mIndustryChildrenSelectAdapter;
    private IndustrySelectAdapter mIndustrySelectAdapter;

    public static IndustrySelectFragment newInstance() {
        Bundle bundle = new Bundle();
        IndustrySelectFragment fragment = new IndustrySelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_industry_select, container, false);
        mDisplay = new TitleBarDisplay();
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.tvSave.setTag(false);
            mBinding.titleBar.getDisplay().setTitle("全部行业");
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            // The view model is wired only when the title bar binding exists. It keeps a reference
            // to this fragment for progress dialogs and navigation, and reports loaded data back
            // through onLoadDataResultSuc.
            mIndustrySelectViewModel = new IndustrySelectViewModel();
            mIndustrySelectViewModel.setFragment(this);
            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(this);
            initTitleBarListener(mBinding.titleBar);
            if (getArguments() != null) {
                // getString returns null when the key is absent, as it is for instances built by
                // newInstance, so from can end up null.
                from = getArguments().getString(FROM);
            }

        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Offline shows the no-network panel, whose refresh button is handled in onClick. Online
        // hides the panel and starts the request.
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true);
        } else {
            showNetErrorView(false);
            mIndustrySelectViewModel.loadData();
        }
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return true;
    }

    private void showNetErrorView(boolean ifShow) {
        if (ifShow) {
            mBinding.llNoNet.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
            mBinding.llNoNet.tvEmptyTitle.setText(R.string.no_net_str);
            mBinding.llNoNet.tvRefresh.setVisibility(View.VISIBLE);
            // The panel binding receives this fragment; the tvRefresh click is handled in onClick
            // below.
            mBinding.llNoNet.setFragment(this);
            mBinding.rlContent.setVisibility(View.GONE);
            mBinding.llNoNet.getRoot().setVisibility(View.VISIBLE);
        } else {
            mBinding.rlContent.setVisibility(View.VISIBLE);
            mBinding.llNoNet.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadDataResultSuc(List<IndustryBean> datas) {
        // A null or empty result stops here with a toast and leaves both lists without adapters.
        if (datas == null || datas.isEmpty()) {
            ToastUtils.getInstance().showNetFailure("请求数据为空");
            return;
        }

        // Marks the first parent selected before the parent adapter is built, matching the child
        // grid filled from that same parent below. Later taps move the flag inside
        // IndustrySelectAdapter.
        datas.get(0).setSelect(true);
        mBinding.rvParentIndustry.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.rvParentIndustry.setHasFixedSize(true);
        mIndustrySelectAdapter = new IndustrySelectAdapter(getActivity(), datas, false);
        mIndustrySelectAdapter.setOnIndustrySelectAdapterListener(this);
        mBinding.rvParentIndustry.setAdapter(mIndustrySelectAdapter);
        // The grid's layout manager and the child adapter are set up here only when the first
        // parent has children.
        if (datas.get(0).getChildren() != null && datas.get(0).getChildren().size() > 0) {
            mBinding.rvChildIndustry.setLayoutManager(new GridLayoutManager(getContext(), 2));
            mBinding.rvChildIndustry.setHasFixedSize(true);
            mIndustryChildrenSelectAdapter = new IndustryChildrenSelectAdapter(getActivity(), datas.get(0).getChildren(), false);
            mIndustryChildrenSelectAdapter.setOnIndustrySelectAdapterListener(this);
            mBinding.rvChildIndustry.setAdapter(mIndustryChildrenSelectAdapter);
        }

    }

    @Override
    public void onParentItemClickEvent(int position) {
        if (mIndustrySelectAdapter == null) {
            return;
        }

        // A fresh adapter replaces the old one on each parent tap. This way
        // mIndustryChildrenSelectAdapter holds the children now shown, and child taps resolve
        // their position against that list.
        mIndustryChildrenSelectAdapter = new IndustryChildrenSelectAdapter(getActivity(), mIndustrySelectAdapter.getmDatas().get(position).getChildren(), false);
        mIndustryChildrenSelectAdapter.setOnIndustrySelectAdapterListener(this);
        mBinding.rvChildIndustry.setAdapter(mIndustryChildrenSelectAdapter);
    }

    @Override
    public void onChildrenItemClickEvent(int position) {


        // Any failure while reading the child or starting the detail page, such as a stale
        // position, is printed and swallowed instead of crashing the picker.
        try {
            if (mIndustryChildrenSelectAdapter == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The id is turned into text by string concatenation and stored under INDUSTRY_ID; for
            // example, id 25 becomes "25".
            bundle.putString("INDUSTRY_ID", "" + mIndustryChildrenSelectAdapter.getmDatas().get(position).getId());

            start(IndustryDetailFragment.newInstance().setArgument(bundle));
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only the 4096/4096 pair is acted on. The same code is forwarded with setFragmentResult
        // to whatever started this fragment, and then this page pops, so a chain of pages can
        // close together. IndustrySelectViewModel sets 4096 the same way after a switch made from
        // settings.
        if (requestCode == 4096 && resultCode == 4096) {
            setFragmentResult(4096, null);
            pop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding is unbound and dropped first; the adapters and display are then released.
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
        if (mIndustrySelectAdapter != null) {
            mIndustrySelectAdapter = null;
        }
        // The view model is detached from this fragment, its listener and its context before its
        // own onDestroy. Its callbacks check these references for null, so responses that arrive
        // late skip the dialog and listener calls.
        if (mIndustrySelectViewModel != null) {
            mIndustrySelectViewModel.setFragment(null);
            mIndustrySelectViewModel.setOnIndustrySelectViewModelListener(null);
            mIndustrySelectViewModel.setmContext(null);
            mIndustrySelectViewModel.onDestroy(ViewModelManager.getInstance());
            mIndustrySelectViewModel = null;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Retry from the no-network panel: while still offline it only shows a toast and keeps the
        // panel; once online it hides the panel and reloads.
        if (id == R.id.tvRefresh) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            } else {
                showNetErrorView(false);
                mIndustrySelectViewModel.loadData();
            }
        }
    }
}
