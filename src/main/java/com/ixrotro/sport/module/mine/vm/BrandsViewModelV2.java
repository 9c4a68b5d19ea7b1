/*
 * Drives a paged program list for BrandsFragmentV2 and a brand list for IndustryBrandListFragment.
 * initData shows a dialog, requests the current page of programs and reloads the user's collection
 * folders. The fragment also calls reqProgramList for refresh and load-more, and it feeds results
 * to the fragment while steering the adapter's load-more state. reqBrandListData serves the
 * industry brand screen through the inherited fragment. Normal super users without an industry get
 * a placeholder view instead of either request.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.message.CollectFolderChangeMessage;
import com.ixrotro.sport.module.mine.BrandsFragmentV2;
import com.ixrotro.sport.module.mine.IndustryBrandListFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.glide.GlideUrlSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class BrandsViewModelV2 extends BaseViewModel {
    /**
     * Set only by the first constructor; with the second one it stays null, so initData and
     * reqProgramList need the first.
     */
    BrandsFragmentV2 mBrandsFragment;

    public BrandsViewModelV2(BrandsFragmentV2 mBrandsFragment) {
        setFragment(mBrandsFragment);
        setmContext(mBrandsFragment.getActivity());
        this.mBrandsFragment = mBrandsFragment;
    }

    /**
     * Sets only the base fragment and context, which suits the reqBrandListData path that works
     * through mFragment.
     */
    public BrandsViewModelV2(LavaBaseFragment fragment) {
        setFragment(fragment);
        setmContext(fragment.getActivity());
    }

    public void initData() {

        mBrandsFragment.showProgreessDialog();

        // 获取首页底部个人歌单列表
        reqProgramList(BrandsFragmentV2.Companion.getPAGE(), 20, false);

        // 获取用户收藏文件夹列表
        ProgramAccess.getCollectionMerchant(true).subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
            @Override
            public void onNext(ArrayList<CollectFolderBean> bean) {
                super.onNext(bean);
                dealCollectFolderBean(bean);
            }

            @Override
            public void onError(Throwable ex) {
                // A folder failure leaves the dialog alone; the program-list callbacks close it.
                super.onError(ex, "/client/User/getCollectionMerchant", false);
            }
        });
    }

    /**
     * Loads one page: page is the page number and pageNum the page size. isRefresh re-enables
     * load-more on the adapter whether the request succeeds or fails, and it is also passed on to
     * handleMineProgramData.
     */
    public void reqProgramList(int page, int pageNum, boolean isRefresh) {
        // This early exit also closes the dialog, because initData has already opened it before
        // calling here.
        if (UserInfoUtil.isNormalSuser() && UserInfoUtil.noIndustry()) {
            mBrandsFragment.dismissProgressDialog();
            mBrandsFragment.loadSuserView();
            return;
        }
        ProgramAccess.listProgram(page, pageNum).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/Program/listProgram", false);
                mBrandsFragment.dismissProgressDialog();
                if (isRefresh) {
                    mBrandsFragment.mProgramListAdapter.setEnableLoadMore(true);
                }
                // 65536: no more data
                if (ApiException.getErrCode(ex) == 65536) {
                    mBrandsFragment.mProgramListAdapter.loadMoreEnd(false);
                } else {
                    mBrandsFragment.mProgramListAdapter.loadMoreFail();
                }
            }

            @Override
            public void onNext(ArrayList<CollectProgramBean> bean) {
                super.onNext(bean);
                if (mBrandsFragment != null) {
                    for (CollectProgramBean programBean : bean) {
                        // Each cover is preloaded at MineProgramsListAdapter.size in both
                        // dimensions, the size the list adapter declares.
                        ImageLoader.preload(mBrandsFragment.getContext(),
                                new GlideUrlSize(programBean.getPicsrc(), MineProgramsListAdapter.size, MineProgramsListAdapter.size));
                    }
                    mBrandsFragment.handleMineProgramData(bean, isRefresh);
                    mBrandsFragment.dismissProgressDialog();
                }
                if (isRefresh) {
                    mBrandsFragment.mProgramListAdapter.setEnableLoadMore(true);
                }
            }
        });
    }


    /**
     * Same rebuild as the other brands view model: the map is cleared, each program id maps to the
     * last folder containing it, and the event is posted once the map is complete.
     */
    private void dealCollectFolderBean(ArrayList<CollectFolderBean> bean) {
        Constants.program_to_folder.clear();
        for (CollectFolderBean favoritesFolder : bean) {
            for (String programId : favoritesFolder.getProgram_id()) {
                Constants.program_to_folder.put(programId, favoritesFolder.getFavorites_folder_id());
            }
        }
        EventBus.getDefault().post(new CollectFolderChangeMessage());
    }


    /**
     * Requires mFragment to be an IndustryBrandListFragment. The error path checks the type before
     * calling, but the placeholder path and onNext cast without checking.
     */
    public void reqBrandListData() {
        if (UserInfoUtil.isNormalSuser() && UserInfoUtil.noIndustry()) {
            ((IndustryBrandListFragment) mFragment).loadSuserView();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The brand list is filtered by the logged-in user's industry id.
        map.put("industry_id", UserInfoUtil.getUser().getIndustry());
        ExploreAccess.INSTANCE.listBrands(map).subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/AchieveAudioContent/listBrand", false);
                // On failure the fragment gets null instead of a list.
                if (mFragment instanceof IndustryBrandListFragment) {
                    ((IndustryBrandListFragment) mFragment).handleBrandListData(null);
                }
            }

            @Override
            public void onNext(ArrayList<BrandBean> bean) {
                super.onNext(bean);
                ((IndustryBrandListFragment) mFragment).handleBrandListData(bean);

            }
        });

    }

    /**
     * Parcelable contract: nothing is written, so no state travels through a Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}

}
