/*
 * Loads everything a brands home screen shows and hands each result to the fragment as it arrives.
 * initData shows one progress dialog and then starts separate requests: the cover data, the first
 * page of the user's programs, the collection folders and, for most users, the brand list of the
 * user's industry. The folder response rebuilds the shared program-to-folder map in Constants and
 * then announces the change on EventBus. onPlayCollectEvent plays a collected folder through
 * StopPlanDialog, and the Parcelable methods write no state.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;

import com.bumptech.glide.Glide;
import com.ixrotro.sport.message.CollectFolderChangeMessage;
import com.ixrotro.sport.module.mine.BrandsFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.program.BrandHomeBean;
import com.ralnozo.core.bean.program.CollectFolderBean;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class BrandsViewModel extends BaseViewModel {
    /**
     * Typed reference used by initData; onPlayCollectEvent reads the inherited mFragment instead.
     */
    BrandsFragment mBrandsFragment;

    /**
     * The context comes from getActivity() at construction time, so the fragment should already be
     * attached to an activity, or that value is null.
     */
    public BrandsViewModel(BrandsFragment mBrandsFragment) {
        setFragment(mBrandsFragment);
        setmContext(mBrandsFragment.getActivity());
        this.mBrandsFragment = mBrandsFragment;
    }


    public void initData() {

        // One dialog covers all requests, and each cover or program-list callback dismisses it, so
        // it closes when the first of these finishes, possibly before the others.
        mBrandsFragment.showProgreessDialog();

        // 获取本品推荐的首页数据
        ProgramAccess.getCoverInfo().subscribe(new ApiSubscribe<BrandHomeBean>() {
            @Override
            public void onNext(BrandHomeBean brandsBean) {
                super.onNext(brandsBean);
                mBrandsFragment.dismissProgressDialog();
                mBrandsFragment.handleBrandsHomeData(brandsBean);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/Merchant/getCoverInfo", false);
                // The network error view appears only when the device is offline; other failures
                // just close the dialog.
                if (!NetWorkUtils.isConnected()) {
                    mBrandsFragment.showNetWorkError();
                }
                mBrandsFragment.dismissProgressDialog();
            }
        });

        // 获取首页底部个人歌单列表
        ProgramAccess.listProgram(1, 20).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/Program/listProgram", false);
                mBrandsFragment.dismissProgressDialog();
            }

            @Override
            public void onNext(ArrayList<CollectProgramBean> bean) {
                super.onNext(bean);
                if (mBrandsFragment != null) {

                    // Glide preload fetches each cover into its cache before the list is handed
                    // over, so the images are ready when rows bind.
                    for (CollectProgramBean programBean : bean) {
                        Glide.with(mBrandsFragment).load(programBean.getPicsrc()).preload();
                    }

                    mBrandsFragment.handleMineProgramData(bean);
                    mBrandsFragment.dismissProgressDialog();
                }
            }

        });

        // 获取本行业的品牌列表
        if (UserInfoUtil.isSuser() || UserInfoUtil.isBrandsUser()) {
            mBrandsFragment.handleBrandList(null);
        } else {
            Map<String, String> map = new HashMap<>();
            // The industry id of the logged-in user selects which brands are returned.
            map.put("industry_id", UserInfoUtil.getUser().getIndustry());
            ExploreAccess.INSTANCE.listBrands(map).subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
                @Override
                public void onError(Throwable ex) {
                    super.onError(ex, "/AchieveAudioContent/listBrand", false);
                    if (mBrandsFragment != null) {
                        mBrandsFragment.handleBrandList(null);
                    }
                }

                @Override
                public void onNext(ArrayList<BrandBean> bean) {
                    super.onNext(bean);
                    if (mBrandsFragment != null) {
                        mBrandsFragment.handleBrandList(bean);
                    }
                }
            });
        }


        // 获取用户收藏文件夹列表
        ProgramAccess.getCollectionMerchant(true).subscribe(new ApiSubscribe<ArrayList<CollectFolderBean>>() {
            @Override
            public void onNext(ArrayList<CollectFolderBean> bean) {
                super.onNext(bean);
                dealCollectFolderBean(bean);
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/getCollectionMerchant", false);
                mBrandsFragment.dismissProgressDialog();
            }
        });
    }
    /**
     * Clears and rebuilds the global map from program id to folder id. When a program sits in
     * several folders, the last folder in list order wins: with folder 1 holding "p1" and then
     * folder 2 also holding "p1", "p1" maps to 2. An empty list leaves the map empty and still
     * posts the event.
     */
    private void dealCollectFolderBean(ArrayList<CollectFolderBean> bean) {
        Constants.program_to_folder.clear();
        for (CollectFolderBean favoritesFolder : bean) {
            for (String programId : favoritesFolder.getProgram_id()) {
                Constants.program_to_folder.put(programId, favoritesFolder.getFavorites_folder_id());
            }
        }
        // Posted only after the map is complete, so listeners read the full new mapping.
        EventBus.getDefault().post(new CollectFolderChangeMessage());
    }
    /**
     * @Description: 收藏的歌单播放歌单
     */
    public void onPlayCollectEvent(CollectFolderBean folderBean) {
        StopPlanDialog.create(mFragment.getActivity(),
                () -> {
                    PlayingUtil.isCanPlayPlayCollect(folderBean.getProgram_id(),
                            mFragment.getActivity(),
                            "" + folderBean.getFavorites_folder_id(),
                            folderBean.getFavorites_folder_name());
                    return null;
                },
                () -> null);
    }

    /**
     * Parcelable contract: describeContents returns 0 and writeToParcel writes no fields, so none
     * of this object's state survives parceling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}

}
