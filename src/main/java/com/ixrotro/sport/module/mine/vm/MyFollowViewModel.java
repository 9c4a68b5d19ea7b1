/*
 * Loads the items a user follows in one category and handles follow and unfollow taps in the
 * designer list. setFragment sorts the attached fragment into one of five typed fields, and
 * handleData sends results to the first non-null field. setFollow_type turns a tab type into the
 * query type used by req_follow_data and remove_new_follow_data. The latter resets the category's
 * update counter in Constants before telling the server. focus and unFocus work on
 * followDJFragment's adapter: they flip the item's subscribed flag, refresh that row and post a
 * FocusEventStateMsg.
 */
package com.ixrotro.sport.module.mine.vm;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.message.FocusEventStateMsg;
import com.ixrotro.sport.module.mine.FollowBrandsFragment;
import com.ixrotro.sport.module.mine.FollowDJFragment;
import com.ixrotro.sport.module.mine.FollowGenreFragment;
import com.ixrotro.sport.module.mine.FollowIndustryFragment;
import com.ixrotro.sport.module.mine.FollowSenceFragment;
import com.ixrotro.sport.viewmodel.BaseViewModel;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.bean.user.FollowBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.FollowType;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("ParcelCreator")
public class MyFollowViewModel extends BaseViewModel {

    /**
     * Each field is set only by setFragment, when the fragment has that class; handleData checks
     * them in declaration order.
     */
    private FollowIndustryFragment followIndustryFragment;
    private FollowBrandsFragment followBrandsFragment;
    private FollowDJFragment followDJFragment;

    private FollowGenreFragment followGenreFragment;
    private FollowSenceFragment followSenceFragment;

    /**
     * Query type sent to the server, defaulting to the industry category; follow_type keeps the
     * tab value it was derived from.
     */
    private String type = FollowType.Industry.getType();
    private String follow_type;

    @Override
    public void setFragment(LavaBaseFragment fragment) {
        // A null fragment is ignored entirely, so the base class never sees it.
        if (fragment == null) {
            return;
        }
        super.setFragment(fragment);
        if (fragment instanceof FollowIndustryFragment) {
            this.followIndustryFragment = (FollowIndustryFragment) fragment;
        } else if (fragment instanceof FollowBrandsFragment) {
            this.followBrandsFragment = (FollowBrandsFragment) fragment;
        } else if (fragment instanceof FollowDJFragment) {
            this.followDJFragment = (FollowDJFragment) fragment;
        } else if (fragment instanceof FollowGenreFragment) {
            this.followGenreFragment = (FollowGenreFragment) fragment;
        } else if (fragment instanceof FollowSenceFragment) {
            this.followSenceFragment = (FollowSenceFragment) fragment;
        }
    }

    /**
     * Maps each *_Type tab value to its query type: Brands_Type, for example, sets type to Brands.
     * A value that matches none of the five leaves the previous type in place.
     */
    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
        if(TextUtils.equals(follow_type,FollowType.Industry_Type.getType())){
            type = FollowType.Industry.getType();
        }else if(TextUtils.equals(follow_type,FollowType.Brands_Type.getType())){
            type = FollowType.Brands.getType();
        }else  if(TextUtils.equals(follow_type,FollowType.DJ_Type.getType())){
            type = FollowType.DJ.getType();
        }else if(TextUtils.equals(follow_type,FollowType.GENRE_Type.getType())){
            type = FollowType.GENRE.getType();
        }else if(TextUtils.equals(follow_type,FollowType.SENCE_Type.getType())){
            type = FollowType.SENCE.getType();
        }
    }

    /**
     * Sets the query type directly and leaves follow_type unchanged.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Fetches the followed items for the current type. Success and failure both end in handleData,
     * with null on failure.
     */
    public void req_follow_data() {
        UserAccess.getUserSubscribeUnupdate(type).subscribe(new ApiSubscribe<ArrayList<FollowBean>>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/getUserSubscribeUnupdate", false);
                dealErrorData(ex,follow_type);
            }

            @Override
            public void onNext(ArrayList<FollowBean> bean) {
                super.onNext(bean);
                handleData(bean);
            }
        });
    }

    /**
     * The per-type counter gates the call: a count of 3 is set to 0 and one request is sent, and a
     * second call then returns early. The counter is zeroed before the request and is not restored
     * if the request fails.
     */
    public void remove_new_follow_data() {
        if (Constants.follow_type_remove.get(type) <= 0) {
            LogUtils.e("xxx   retrurn  清除用户关注内容接口更新数量");
            return;
        }
        Constants.follow_type_remove.put(type, 0);
        LogUtils.e("xxx   清除用户关注内容接口更新数量");
        UserAccess.updateSubscribeUpnum(type).subscribe(new ApiSubscribe<Object>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/updateSubscribeUpnum", false);
            }

            @Override
            public void onNext(Object bean) {
                super.onNext(bean);
            }
        });
    }

    /**
     * Delivers to exactly one fragment, the first non-null in the order industry, brands, DJ,
     * genre, sence; a null list signals failure.
     */
    private void handleData(ArrayList<FollowBean> bean) {
        if (followIndustryFragment != null) {
            followIndustryFragment.handleFollowData(bean);
        } else if (followBrandsFragment != null) {
            followBrandsFragment.handleFollowData(bean);
        } else if (followDJFragment != null) {
            followDJFragment.handleFollowData(bean);
        } else if (followGenreFragment != null) {
            followGenreFragment.handleFollowData(bean);
        } else if (followSenceFragment != null) {
            followSenceFragment.handleFollowData(bean);
        }
    }

    /**
     * Every error is reported as null data, through the same route as success.
     */
    private void dealErrorData(Throwable ex,String followType) {
        handleData(null);
    }

    /**
     * Offline taps only show a toast. If the tapped item is already subscribed, a confirmation
     * dialog appears and its positive button unsubscribes; otherwise the item is subscribed at
     * once. The subscribed state comes from the adapter that was passed in, but the id comes from
     * followDJFragment's adapter at the same position.
     */
    public void handleFocusClick(BaseQuickAdapter adapter,View view,int position) {
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur);
            return;
        }
        if (((FollowBean) adapter.getData().get(position)).isB_subscribe()) {
            LavaDialog.getInstance()
                    .setActivity(followDJFragment.getActivity())
                    .setTitle(ResUtils.getStringFromRes(R.string.notice))
                    .setMessage("您确定不再关注该设计师？")
                    .setOkText(ResUtils.getStringFromRes(R.string.confirm))
                    .setCancelText(ResUtils.getStringFromRes(R.string.cancel))
                    .setOKCancel()
                    .setNegativeButton(new DialogInterface.OnClickListener() {
                        // The negative listener is empty and changes nothing.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setPositiveButton(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The id is concatenated into a String for the request.
                            unFocus(followDJFragment.getMineFollowAdapter().getData().get(position).getId()+"",position);
                        }
                    })
                    .show();
        } else {
            focus(followDJFragment.getMineFollowAdapter().getData().get(position).getId()+"",position);
        }
    }


    /**
     * 关注
     */
    private void focus(String id,int position) {

        // Subscribes to the item as the DJ type. Only on success, and only while followDJFragment
        // is set, is the item updated, so a failed request leaves the row as it was.
        UserAccess.userSubscribe(FollowType.DJ.getType(), id).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/UserSubscribe", true);
                if (followDJFragment != null) {
                    followDJFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(String bean) {
                super.onNext(bean);
                if (followDJFragment != null) {
                    followDJFragment.dismissProgressDialog();
                    // The event carries the id, with this class's simple name attached as its
                    // data.
                    EventBus.getDefault().post(new FocusEventStateMsg(id).putData(MyFollowViewModel.class.getSimpleName()));
                    (followDJFragment.getMineFollowAdapter().getData().get(position)).setB_subscribe(!followDJFragment.getMineFollowAdapter().getData().get(position).isB_subscribe());
                    (followDJFragment.getMineFollowAdapter().getData().get(position)).setDelete(true);
                    followDJFragment.getMineFollowAdapter().notifyItemChanged(position);
                    // The toast shows the string returned by the server.
                    ToastUtils.getInstance().showShortToast(bean, ToastType.Success);
                }
            }
        });

    }

    /**
     * 取消关注
     */
    private void unFocus(String id,int position) {
        // Mirror of focus: the server-side unsubscribe is followed, on success, by the same
        // toggle, with the delete mark cleared.
        UserAccess.userUnSubscribe(FollowType.DJ.getType(), id).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onError(Throwable ex) {
                super.onError(ex, "/client/User/newCUserUnsubscribe", true);
                if (followDJFragment != null) {
                    followDJFragment.dismissProgressDialog();
                }
            }

            @Override
            public void onNext(String bean) {
                super.onNext(bean);
                if (followDJFragment != null) {
                    followDJFragment.dismissProgressDialog();
                    EventBus.getDefault().post(new FocusEventStateMsg(id).putData(MyFollowViewModel.class.getSimpleName()));
                    (followDJFragment.getMineFollowAdapter().getData().get(position)).setB_subscribe(!followDJFragment.getMineFollowAdapter().getData().get(position).isB_subscribe());
                    (followDJFragment.getMineFollowAdapter().getData().get(position)).setDelete(false);
                    followDJFragment.getMineFollowAdapter().notifyItemChanged(position);
                    ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success);
                }
            }
        });
    }

    /**
     * Parcelable contract: writeToParcel writes nothing.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {}
}
