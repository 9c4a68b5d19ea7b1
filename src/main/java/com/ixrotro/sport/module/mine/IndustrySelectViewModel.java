/*
 * Fetches the industry tree for the picker and carries out an industry switch with its follow-up
 * refreshes. loadData hands the list to the registered listener. requestSelectIndustry binds the
 * new industry on the server, reloads the user profile, fetches scenarios by industry when the
 * profile has none, refreshes plan data, and finally navigates according to the from tag. Each
 * step starts from the previous step's success callback, so a failure ends the chain at that step.
 * mFragment must be set before loadData or requestSelectIndustry, since both show a progress
 * dialog through it without a null check.
 */
package com.ixrotro.sport.module.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.SwitchIndustryMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ralnozo.core.bean.app.IndustryBean;
import com.ralnozo.core.bean.scene.ChannelInfoBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.PlanAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The lint check for a missing CREATOR is suppressed; writeToParcel below writes nothing.
 */
@SuppressLint("ParcelCreator")
public class IndustrySelectViewModel extends BaseViewModel {

    public interface OnIndustrySelectViewModelListener {
        void onLoadDataResultSuc(List<IndustryBean> datas);
    }

    private OnIndustrySelectViewModelListener mOnIndustrySelectViewModelListener;

    public void setOnIndustrySelectViewModelListener(OnIndustrySelectViewModelListener mOnIndustrySelectViewModelListener) {
        this.mOnIndustrySelectViewModelListener = mOnIndustrySelectViewModelListener;
    }

    public void loadData() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToast(R.string.network_disconnect);
            return;
        }
        // The dialog is dismissed in both onError and onNext. Each dismissal is behind a null
        // check, because the fragment clears mFragment in its onDestroy.
        mFragment.showProgreessDialog();
        UserAccess.getIndustry("").subscribe(new ApiSubscribe<ArrayList<IndustryBean>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getIndustry2", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // ApiException failures show their own error message; any other throwable shows
                // getMessage.
                if (e instanceof ApiException) {
                    ToastUtils.showShortToast(((ApiException) e).getErrorMessage());
                } else {
                    ToastUtils.showShortToast(e.getMessage());
                }

            }

            @Override
            public void onNext(ArrayList<IndustryBean> industryBeans) {
                super.onNext(industryBeans);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                if (mOnIndustrySelectViewModelListener != null) {
                    // The raw list goes to the listener unchanged; the fragment treats null or
                    // empty as a failure.
                    mOnIndustrySelectViewModelListener.onLoadDataResultSuc(industryBeans);
                }

            }
        });
    }

    /**
     * 选择行业或者切换选中行业
     *
     * @param industry 行业ID
     */
    public void requestSelectIndustry(String industry, String from) {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.showShortToast(R.string.network_disconnect);
            return;
        }
        // Skips the request when the chosen id equals the user's current industry, with a null or
        // empty current industry compared as "". Example: current "12" and chosen "12" stop here
        // with a toast. The industry argument must not be null, because equals is called on it;
        // with no stored user the check is skipped.
        if (UserInfoUtil.getUser() != null && industry.equals(TextUtils.isEmpty(UserInfoUtil.getUser().getIndustry()) ? "" : UserInfoUtil.getUser().getIndustry())) {
            ToastUtils.showShortToast("与当前选择重复");
            return;
        }
        mFragment.showProgreessDialog();
        UserAccess.bindIndustry(industry).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String o) {
                super.onNext(o);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // Success only means the server accepted the binding. The local user is refreshed
                // next, so later steps read the new industry.
                notifyUserInfo(from);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/client/Industry/bindIndustry", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                ToastUtils.showShortToast("切换行业失败");
            }
        });
    }

    /**
     * 修改用户信息，这里只要行业信息
     */
    private void notifyUserInfo(String from) {
        //修改行业后从服务器再次获取用户信息
        UserAccess.getUserInfo().subscribe(new ApiSubscribe<LoginUserBean>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/web/Security/getNewCUserInfo", true);
                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(LoginUserBean loginUserBean) {
                super.onNext(loginUserBean);

                if (mFragment != null) {
                    mFragment.dismissProgressDialog();
                }
                // The stored user is replaced even when the response is null; only a non-null
                // profile continues to the scenario step.
                UserInfoUtil.setUser(loginUserBean);
                if (loginUserBean != null) {
                    getUserSenceInfo(loginUserBean, from);
                } else {
                    ToastUtils.showShortToast("请重试");
                }
            }
        });

    }

    /**
     * 获取该行业的情景模式
     */
    private void getUserSenceInfo(final LoginUserBean loginModel, String from) {
        if (loginModel == null) {
            return;
        }
        // The user is stored again here and, after a scenario fetch, a third time with the
        // scenarios attached.
        UserInfoUtil.setUser(loginModel);
        //如果用户没有场景模式 再按行业从服务器获取一次场景模式列表
        if (loginModel.getScenarioInfo() == null || loginModel.getScenarioInfo().size() <= 0) {
            // Uses the industry from the freshly fetched profile, so the server's value is what
            // counts, not the id passed to requestSelectIndustry.
            UserAccess.getScenarioInfoByIndustry(loginModel.getIndustry()).subscribe(new ApiSubscribe<ArrayList<ChannelInfoBean>>() {
                @Override
                public void onNext(ArrayList<ChannelInfoBean> channelInfoBeans) {
                    super.onNext(channelInfoBeans);
                    // An empty scenario response ends the flow silently, with no navigation and no
                    // toast.
                    if (channelInfoBeans == null || channelInfoBeans.isEmpty()) {
                        return;
                    }
                    if (loginModel != null) {
                        loginModel.setScenarioInfo(channelInfoBeans);
                        UserInfoUtil.setUser(loginModel);
                    }

                    onScenarioReady(loginModel, from);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e, "/api/Base/getScenarioInfoByIndustry", true);
                }
            });
        } else {
            onScenarioReady(loginModel, from);
        }
    }

    private void onScenarioReady(final LoginUserBean loginModel, String from) {
        // The plan refresh is started without waiting for it; its result is ignored and the
        // navigation below proceeds at once.
        getPlanDataFromServer();

        // The scenario list is non-empty and loginModel is non-null here, so only
        // an empty industry leads to the failure toast.
        if (loginModel == null || TextUtils.isEmpty(loginModel.getIndustry()) || loginModel.getScenarioInfo() == null || loginModel.getScenarioInfo().size() <= 0) {
            ToastUtils.showShortToast("无法获取场景列表信息");
        } else {

            // from selects the exit. "from_login_register" opens MainActivity and posts
            // SwitchIndustryMsg. "from_setting" returns result 4096 to the previous fragment,
            // posts the message and pops. Any other value, including null, only shows the success
            // toast.
            if (!TextUtils.isEmpty(from) && from.equals("from_login_register")) {
                Intent intent = new Intent(LavaApplication.getContext(), MainActivity.class);
                if (mFragment != null && mFragment.getActivity() != null) {
                    mFragment.getActivity().startActivity(intent);
                }
                EventBus.getDefault().post(new SwitchIndustryMsg());
            } else if (!TextUtils.isEmpty(from) && from.equals("from_setting")) {
                // The result is set before pop, so the caller receives 4096 when this page closes;
                // IndustrySelectFragment.onFragmentResult forwards that code one level further.
                mFragment.setFragmentResult(4096, null);
                EventBus.getDefault().post(new SwitchIndustryMsg());
                mFragment.pop();
                ToastUtils.showShortToast("成功切换行业");
            } else {
                ToastUtils.showShortToast("成功切换行业");
            }

        }
    }

    /**
     * 从服务器刷新用户的计划数据
     */
    private void getPlanDataFromServer() {
        // A fire-and-forget refresh: onNext only delegates to the base subscriber, and no onError
        // override is given here.
        PlanAccess.update_plan_from_server().subscribe(new ApiSubscribe<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
            }

        });
    }

    /**
     * No special contents are declared, and writeToParcel leaves dest empty, so a parceled
     * instance carries none of this object's state.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }


}
