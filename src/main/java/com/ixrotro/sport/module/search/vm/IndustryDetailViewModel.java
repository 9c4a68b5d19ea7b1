/*
 * Loads an industry's detail, its brand list and the programs of its first channel, and hands each
 * result to the attached IndustryDetailFragment. It also starts industry playback through a
 * stop-plan dialog, binds the user to an industry and toggles whether the user follows it. Two
 * values are shared across the callbacks: the fragment set through setIndustryDetailFragment and
 * the detail bean cached by initData. onFocusEvent does nothing until that bean has arrived, and
 * playback sends an empty industry name while it is missing. Binding deletes the industry
 * downloads of the previous industry, reloads the user and posts a SwitchIndustryMsg so other
 * screens can react.
 */
package com.ixrotro.sport.module.search.vm;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.widget.LavaDialog;
import com.ixrotro.sport.widget.dialog.StopPlanDialog;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.CollectProgramBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.IndustryDetailBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.ExploreAccess;
import com.ralnozo.core.net.access.api.ProgramAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Suppresses the lint check for a missing CREATOR field, because the class overrides the Parcel
 * methods without declaring one.
 */
@SuppressLint("ParcelCreator")
public class IndustryDetailViewModel extends BaseViewModel{

    /**
     * Filled only by the detail response, and only if a fragment was attached at that moment; null
     * before that. focus and unFocus flip its subscribe flag after the server confirms.
     */
    IndustryDetailBean industryDetailBean;
    /**
     * Set from outside and possibly null, so the callbacks check it before delivering results.
     */
    private IndustryDetailFragment mIndustryDetailFragment;

    /**
     * A null or empty id sends no request. Otherwise the detail request and the brand request run
     * independently, so either may finish first.
     */
    public void initData(String industryId){
        if(!TextUtils.isEmpty(industryId)) {
            UserAccess.getIndustryDetail(industryId).subscribe(new ApiSubscribe<IndustryDetailBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/client/Industry/getIndustryDetail", false);
                }

                @Override
                public void onNext(IndustryDetailBean industryDetailBean) {
                    super.onNext(industryDetailBean);
                    if (IndustryDetailViewModel.this.mIndustryDetailFragment != null) {
                        // The bean is cached here rather than outside the null check, so with no
                        // fragment attached onFocusEvent keeps returning early.
                        IndustryDetailViewModel.this.industryDetailBean = industryDetailBean;
                        mIndustryDetailFragment.handleIndustryDetail(industryDetailBean);
                    }
                    // Programs are loaded for the first channel only.
                    if(industryDetailBean != null && !ListUtils.isEmpty(industryDetailBean.getList())){
                        requestChannelProgram(industryDetailBean.getList().get(0).getId());
                    }
                }
            });

            Map<String, String> map = new HashMap<>();
            map.put("industry_id", industryId);
            ExploreAccess.INSTANCE.listBrands(map)
                    .subscribe(new ApiSubscribe<ArrayList<BrandBean>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, "/AchieveAudioContent/listBrand", false);
                            if (mIndustryDetailFragment != null) {
                                // On failure the fragment still gets a callback, with null in
                                // place of a list.
                                mIndustryDetailFragment.handleBrandList(null);
                            }
                        }

                        @Override
                        public void onNext(ArrayList<BrandBean> brandBeans) {
                            super.onNext(brandBeans);
                            if (mIndustryDetailFragment != null) {
                                mIndustryDetailFragment.handleBrandList(brandBeans);
                            }
                        }
                    });
        }
    }

    /**
     * 请求栏目节目
     */
    private void requestChannelProgram(String id){
        Map<String, String> map = new HashMap<>();
        // Fixed values are sent under _pn and _sz, so every call asks for the same slice; scene_id
        // carries the first channel's id.
        map.put("_pn", "1");
        map.put("_sz", "10");
        map.put("scene_id", id);
        UserAccess.listProgramScenario(map).subscribe(new ApiSubscribe<ArrayList<CollectProgramBean>>() {
            @Override
            public void onNext(ArrayList<CollectProgramBean> collectProgramBeans) {
                super.onNext(collectProgramBeans);
                if (mIndustryDetailFragment != null) {
                    mIndustryDetailFragment.handlePrograms(collectProgramBeans);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure handlePrograms is not called, so the fragment keeps whatever programs
                // it already shows.
                super.onError(e, "/client/Program/listProgramScenario", false);
            }
        });
    }

    public void setIndustryDetailFragment(IndustryDetailFragment mIndustryDetailFragment) {
        this.mIndustryDetailFragment = mIndustryDetailFragment;
    }

    /**
     * 播放
     */
    public void onPlayIndustryEvent(String mIndustryId){
        if(TextUtils.isEmpty(mIndustryId))
            return;
        // The first callback starts the play request and the second does nothing. Both return null
        // to satisfy a value-returning callback type.
        StopPlanDialog.create(mIndustryDetailFragment.getActivity(), ()->{
            requestIndustryProgram(mIndustryId);
            return null;
        },()->null );
    }

    public void requestIndustryProgram(String mIndustryId){
        if(!TextUtils.isEmpty(mIndustryId)) {
            ProgramAccess.industryPlay(mIndustryId).subscribe(new ApiSubscribe<ArrayList<String>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/client/Industry/IndustryPlay", true);
                }

                @Override
                public void onNext(ArrayList<String> ids) {
                    super.onNext(ids);
                    // A null or empty id list ends the flow without feedback.
                    if (ids == null || ids.isEmpty())
                        return;
                    // Falls back to an empty name when the detail has not loaded, for example when
                    // playback is triggered before initData's response.
                    PlayingUtil.isCanPlayIndustry(ids, mIndustryDetailFragment.getActivity(), mIndustryId, industryDetailBean == null ? "" : industryDetailBean.getIndustry_name());

                }
            });
        }
    }

    /**
     * 设置行业
     */
    public void bindIndustry(String mIndustryId){
        if(TextUtils.isEmpty(mIndustryId))
            return;
        UserAccess.bindIndustry(mIndustryId).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Industry/bindIndustry", true);
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                // The steps run in this order so that clearUserIndustryData still reads the
                // previous industry from the stored user; the refresh that replaces the stored
                // user finishes later.
                ToastUtils.getInstance().showShortToast("设置成功", ToastType.Success);
                clearUserIndustryData();
                reNewUserInfo(mIndustryId);
            }
        });
    }

    /**
     * 切换行业清空用户行业下载节目
     */
    private void clearUserIndustryData(){
        // This is the industry stored before the switch, so only downloads of the industry being
        // left are removed.
        String userIndustry = UserInfoUtil.getUser().getIndustry();
        List<DownProgramInfo> downProgramInfos = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(userIndustry, DownProgramType.Industry.getType());
        // Each matching download is deleted by program id; an empty result makes the loop a no-op.
        for (DownProgramInfo downProgramInfo : downProgramInfos){
            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(userIndustry, downProgramInfo.getProgram_id(), DownProgramType.Industry.getType());
        }
    }

    public void reNewUserInfo(String mIndustryId){
        // With no stored token the user is not reloaded, and no SwitchIndustryMsg is posted.
        if(!TextUtils.isEmpty(UserInfoUtil.getUserToken()))
            UserAccess.getUserInfo().subscribe(new ApiSubscribe<LoginUserBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/web/Security/getNewCUserInfo", false);
                }

                @Override
                public void onNext(LoginUserBean loginUserBean) {
                    super.onNext(loginUserBean);
                    UserInfoUtil.setUser(loginUserBean);
                    // The industry posted is the one in the server's reply, read after the new
                    // user has been stored.
                    EventBus.getDefault().post(new SwitchIndustryMsg().putData(loginUserBean.getIndustry()));
                }
            });
    }

    /**
     * 关注
     */
    public void onFocusEvent() {
        // Needs both the fragment and the loaded detail, because the dialogs and the request id
        // come from them.
        if(mIndustryDetailFragment == null || industryDetailBean == null)
            return;
        // Unfollowing asks for confirmation first, while following starts at once. In both cases
        // the progress dialog is shown before the request, and both callbacks dismiss it.
        if(industryDetailBean.isBsubscribe()){
            LavaDialog.getInstance().setActivity(mIndustryDetailFragment.getActivity())
                    .setTitle("提示")
                    .setMessage("您确定不再关注该行业?")
                    .setOkText("确定")
                    .setCancelText("取消")
                    .setOKCancel()
                    .setNegativeButton((dialog, which) -> {})
                    .setPositiveButton((dialog, which) -> {
                        mIndustryDetailFragment.showProgreessDialog();
                        unFocus();
                    }).show();
        }else {
            mIndustryDetailFragment.showProgreessDialog();
            focus();
        }

    }

    private void unFocus(){
        // Appending "" turns the id into the string the request expects.
        UserAccess.userUnSubscribe(FollowType.Industry.getType(), industryDetailBean.getId() + "")
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/newCUserUnsubscribe", true);
                        if (mIndustryDetailFragment != null) {
                            mIndustryDetailFragment.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        super.onNext(string);
                        ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success);
                        if (mIndustryDetailFragment != null) {
                            mIndustryDetailFragment.dismissProgressDialog();
                            mIndustryDetailFragment.focusUI(false);
                        }
                        // Toggles instead of setting the flag. unFocus is only reached when the
                        // flag is true, so a success turns true into false; focus mirrors this
                        // from false to true.
                        if(industryDetailBean != null)
                            industryDetailBean.setBsubscribe(!industryDetailBean.isBsubscribe());
                    }
                });
    }

    private void focus(){
        UserAccess.userSubscribe(FollowType.Industry.getType(), industryDetailBean.getId() + "")
                .subscribe(new ApiSubscribe<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, "/client/User/UserSubscribe", true);
                        if (mIndustryDetailFragment != null) {
                            mIndustryDetailFragment.dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onNext(String string) {
                        super.onNext(string);
                        ToastUtils.getInstance().showShortToast("关注成功", ToastType.Success);
                        if (mIndustryDetailFragment != null) {
                            mIndustryDetailFragment.dismissProgressDialog();
                            mIndustryDetailFragment.focusUI(true);
                        }
                        if(industryDetailBean != null)
                            industryDetailBean.setBsubscribe(!industryDetailBean.isBsubscribe());
                    }
                });
    }

    @Override
    public int describeContents() {
        // Reports no file descriptors among the parceled contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

}
