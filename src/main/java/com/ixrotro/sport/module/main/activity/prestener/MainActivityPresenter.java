/*
 * Presenter for the main activity that picks and records the popup ad, routes notification
 * payloads and link scenes to screens, refreshes the logged-in user and uploads ad action logs.
 * initAd fetches the ad scene over the network and pre-downloads images for the open and popup
 * positions. showAd reads scene and position JSON from the URL cache, keeps items inside their
 * time window, picks one by priority and creation time, and checks the shown-record that
 * showAdUpdateRecord writes to shared preferences. It then calls showAdAlert or showAgreement.
 * setIView must come before showAd or any delayed-alert download callback, because both call into
 * mIView.
 */
package com.ixrotro.sport.module.main.activity.prestener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.PlayType;
import com.mob.moblink.Scene;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.user.ToLoginMsg;
import com.ixrotro.sport.module.common.EnumPushType;
import com.ixrotro.sport.module.main.activity.Constrants;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.mine.LavaMsgInfoFragment;
import com.ixrotro.sport.module.playing.PlayingUtil;
import com.ixrotro.sport.module.register_login.LoginActivity;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ixrotro.sport.module.search.BrandDetailFragment;
import com.ixrotro.sport.module.search.DJDetailFragment;
import com.ixrotro.sport.module.search.IndustryDetailFragment;
import com.ralnozo.core.bean.ad.AdPositionInfo;
import com.ralnozo.core.bean.ad.AdPositionScene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.ad.LocalAdShowed;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.search.BrandBean;
import com.ralnozo.core.bean.search.DJBean;
import com.ralnozo.core.bean.search.GenreChannelBean;
import com.ralnozo.core.bean.search.SceneChannelBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.db.URLCacheDBDaoUtil;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserInfoVIPMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.SharedPreferencesUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.TimeUtilsV2;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MainActivityPresenter implements Constrants.IPresenter {
    private String TAG = MainActivityPresenter.class.getSimpleName();//主页
    private Context mContext;
    private Constrants.IView mIView;
    /**
     * These keys are read both from the notification JSON in onNewIntent and from the scene params
     * map in onMobLink.
     */
    private String PUSH_TYPE = "push_type";//推送数据类型
    private String PUSH_ID = "push_id"; //推送对象的id
    private String PUSH_PROGRAM_STRING = "push_program_string"; //节目详情
    private String PUSH_H5URL = "push_h5URL"; //H5地址
    private String PUSH_H5TITLE = "push_h5Title"; //H5地址对应的title

    /**
     * Together with columnListItemItem below, this forms the delayed-alert state. setDelayAdInfo
     * sets it, cleanDelayAdInfo clears it, and the image-download callback in downLoadImage reads
     * it to decide whether to show the alert.
     */
    boolean isDelayAd = false;
    ColumnListItemItem columnListItemItem;

    /**
     * Each early exit and the catch end in showAgreement, so the view gets either the alert or the
     * agreement. This method never writes the shown-record itself.
     */
    @Override
    public void showAd() {

        try {
            // The scene JSON comes from the URL cache keyed by its request path. If the lookup or
            // parsing throws, the catch below shows the agreement instead of an ad.
            String adInfoString = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionSceneNew").getJson();
            AdPositionScene adPositionScene = JsonUtil.fromJson(adInfoString, AdPositionScene.class);
            //弹窗广告
            String alertId = adPositionScene.getPopupAd();
            // The position cache key is the request path, a "#", then the popup position id. For
            // example, a popup id of "7" gives "/AchieveContent/getAdPositionInfo#7".
            String adPositionInfoString = URLCacheDBDaoUtil.Companion.getInstance().queryUrlCache("/AchieveContent/getAdPositionInfo" + "#" + alertId).getJson();
            AdPositionInfo data = JsonUtil.fromJson(adPositionInfoString, AdPositionInfo.class);
            if (data == null || ListUtils.isEmpty(data.getColumnList())) {
                mIView.showAgreement();
                return;
            }
            List<ColumnListItemItem> listData = new ArrayList();
            long now = System.currentTimeMillis();
            // Only the first column is examined. An item qualifies when now lies strictly between
            // its start and end millis, so it is excluded at exactly its start or end instant.
            for (ColumnListItemItem columnListItemItem : data.getColumnList().get(0)) {
                long starTime = TimeUtilsV2.string2Millis(columnListItemItem.getStartTime());
                long endTime = TimeUtilsV2.string2Millis(columnListItemItem.getEndTime());
                if (starTime < now && endTime > now) {
                    //在有效期内
                    listData.add(columnListItemItem);
                }
            }
            if (ListUtils.isEmpty(listData)) {
                mIView.showAgreement();
                return;
            }
            //多个有效期内图片，根据优先级策略取

            //step 1 找到优先级最高的原子
            ColumnListItemItem maxPriority = null;
            // The lowest priority number wins. Example: priorities [3, 1, 1] give minProTmp 1 and
            // two candidates, and the tie goes to creation time below.
            if (listData.size() == 1) {
                maxPriority = listData.get(0);
            } else {
                int minProTmp = listData.get(0).getPriority();
                for (int i = 1; i < listData.size(); i++) {
                    if (listData.get(i).getPriority() < minProTmp) {
                        minProTmp = listData.get(i).getPriority();
                    }
                }
                // Half the size is only an initial capacity; the list still grows if more items
                // share the minimum.
                List<ColumnListItemItem> holdMinProTmp = new ArrayList(listData.size() / 2);
                for (ColumnListItemItem columnListItemItem : listData) {
                    if (columnListItemItem.getPriority() == minProTmp) {
                        holdMinProTmp.add(columnListItemItem);
                    }
                }
                if (holdMinProTmp.size() == 1) {
                    maxPriority = holdMinProTmp.get(0);
                } else {
                    // Among tied items, the one with the latest create_time wins. The strict <
                    // keeps the earlier-listed item when times are equal. Example: times 10:00 and
                    // 12:00 at priority 1 pick the 12:00 item.
                    maxPriority = holdMinProTmp.get(0);
                    long timeTmp = TimeUtilsV2.string2Millis(maxPriority.getCreate_time());
                    for (int i = 1; i < holdMinProTmp.size(); i++) {
                        long timeTmp2 = TimeUtilsV2.string2Millis(holdMinProTmp.get(i).getCreate_time());
                        if (timeTmp < timeTmp2) {
                            maxPriority = holdMinProTmp.get(i);
                            timeTmp = timeTmp2;
                        }
                    }
                }
            }
            // 判断是否已经显示过
            if (maxPriority != null) {
                // Popup types are compared as strings against the enum's numeric type. Only the
                // ONE and VALIDITY types consult the record; any other type goes straight to
                // showing the alert.
                if (maxPriority.getPopupType().equals(ColumnListItemItem.PopupType.ONE.getType() + "") || maxPriority.getPopupType().equals(ColumnListItemItem.PopupType.VALIDITY.getType() + "")) {
                    // The record is a JSON list of LocalAdShowed entries under key_local_ad_show,
                    // written by showAdUpdateRecord.
                    if (SharedPreferencesUtils.getInstance().isContainKey("key_local_ad_show")) {
                        String oldRecordLocal = SharedPreferencesUtils.getInstance().getString("key_local_ad_show");
                        if (!TextUtils.isEmpty(oldRecordLocal)) {
                            //有本地记录
                            List<LocalAdShowed> localAdShowedList = JsonUtil.fromListJson(oldRecordLocal, LocalAdShowed.class);
                            if (!ListUtils.isEmpty(localAdShowedList)) {
                                for (LocalAdShowed localAdShowed : localAdShowedList) {
                                    // Only the first entry with a matching id is checked, and the
                                    // break ends the search whether or not it suppressed the ad.
                                    if (localAdShowed.getId().equals(maxPriority.getId())) {
                                        // A changed reset_record voids the old record. For
                                        // example, a stored resetId "a" against a current "b"
                                        // falls through to the break, and the ad shows again.
                                        if (maxPriority.getReset_record().equals(localAdShowed.getResetId())) {
                                            //当前运营广告重置记录没变，那么
                                            if (maxPriority.getPopupType().equals(ColumnListItemItem.PopupType.ONE.getType() + "")) {
                                                // ONE suppresses the ad when the stored show time is
                                                // on the same day as now, per TimeUtilsV2.isSameDay.
                                                // VALIDITY suppresses it whenever a matching record
                                                // with the same reset id exists.
                                                if (TimeUtilsV2.isSameDay(System.currentTimeMillis(), localAdShowed.getShowTime())) {
                                                    //一天显示一次
                                                    mIView.showAgreement();
                                                    return;
                                                }
                                            } else if (maxPriority.getPopupType().equals(ColumnListItemItem.PopupType.VALIDITY.getType() + "")) {
                                                //有效期内
                                                mIView.showAgreement();
                                                return;
                                            }
                                        }

                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }
            // After the alert is requested the method returns without showAgreement. Recording the
            // show is left to a separate showAdUpdateRecord call.
            if (mIView != null) {
                mIView.showAdAlert(maxPriority, data.getAdId());
                return;
            }
            mIView.showAgreement();

        } catch (Exception e) {
            e.printStackTrace();
            mIView.showAgreement();
        }

    }

    /**
     * Arms the delayed alert. A later download callback whose path equals this item's resource
     * path calls showAdAlertNow with it.
     */
    @Override
    public void setDelayAdInfo(ColumnListItemItem columnListItemItem) {
        isDelayAd = true;
        this.columnListItemItem = columnListItemItem;
    }

    /**
     * Disarms the delayed alert; download callbacks that arrive afterwards show nothing.
     */
    @Override
    public void cleanDelayAdInfo() {
        isDelayAd = false;
        columnListItemItem = null;
    }

    /**
     * Inserts or updates a LocalAdShowed entry for the item, stamping the current time and its
     * reset_record, in the JSON list that showAd reads. Entries match by id: the first match is
     * updated in place, and an unknown id is appended. If anything throws, such as parsing
     * malformed stored JSON, the stack trace is printed and the method returns.
     */
    @Override
    public void showAdUpdateRecord(ColumnListItemItem columnListItemItem) {
        try {
            List<LocalAdShowed> localAdShowedList = new ArrayList<>();
            // The empty default makes an absent key behave like an empty record, so a fresh
            // one-entry list is built.
            String oldRecordLocal = SharedPreferencesUtils.getInstance().getString("key_local_ad_show", "");
            if (TextUtils.isEmpty(oldRecordLocal)) {
                //新创建数组
                LocalAdShowed localAdShowed = new LocalAdShowed();
                localAdShowed.setId(columnListItemItem.getId());
                localAdShowed.setShowTime(System.currentTimeMillis());
                localAdShowed.setResetId(columnListItemItem.getReset_record());
                localAdShowedList.add(localAdShowed);
            } else {
                localAdShowedList = JsonUtil.fromListJson(oldRecordLocal, LocalAdShowed.class);

                // A stored value that parses to an empty list also starts a fresh one-entry list.
                if (ListUtils.isEmpty(localAdShowedList)) {
                    localAdShowedList = new ArrayList<>();
                    LocalAdShowed localAdShowed = new LocalAdShowed();
                    localAdShowed.setId(columnListItemItem.getId());
                    localAdShowed.setShowTime(System.currentTimeMillis());
                    localAdShowed.setResetId(columnListItemItem.getReset_record());
                    localAdShowedList.add(localAdShowed);
                } else {
                    for (int i = 0; i < localAdShowedList.size(); i++) {
                        if (localAdShowedList.get(i).getId().equals(columnListItemItem.getId())) {
                            //有相同的改变resetId，改变时间
                            LocalAdShowed localAdShowed = localAdShowedList.get(i);
                            localAdShowed.setShowTime(System.currentTimeMillis());
                            localAdShowed.setResetId(columnListItemItem.getReset_record());
                            // After the matched entry is updated, the list is saved and the method
                            // returns, so the append path below never adds a duplicate id.
                            localAdShowedList.set(i, localAdShowed);
                            String newRecordLocal = JsonUtil.toJson(localAdShowedList);
                            SharedPreferencesUtils.getInstance().setString("key_local_ad_show", newRecordLocal);
                            return;
                        }
                    }
                    LocalAdShowed localAdShowed = new LocalAdShowed();
                    localAdShowed.setId(columnListItemItem.getId());
                    localAdShowed.setShowTime(System.currentTimeMillis());
                    localAdShowed.setResetId(columnListItemItem.getReset_record());
                    localAdShowedList.add(localAdShowed);

                }
            }
            // Shared save for both the fresh-list and the appended-entry paths.
            String newRecordLocal = JsonUtil.toJson(localAdShowedList);
            SharedPreferencesUtils.getInstance().setString("key_local_ad_show", newRecordLocal);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * sourceId is sent as ad_id and openId as schedule_id. isonline and _source are always "1" and
     * "2". The response is passed only to the base subscriber's onNext.
     */
    @Override
    public void showAdUpdatelog(String openId, String action, String sourceId) {
        Map<String, String> params = new HashMap();
        params.put("action", action);
        params.put("ad_id", sourceId);
        params.put("isonline", "1");
        params.put("_source", "2");
        params.put("schedule_id", openId);
        AppAccess.uploAdvertisingLog(params).subscribe(new ApiSubscribe<String>() {
            @Override
            public void onNext(String result) {
                super.onNext(result);
            }
        });
    }

    /**
     * The scene's open and popup position ids are each fetched only when non-empty, so they
     * pre-download independently. Errors go to the base handler with the scene request path and
     * false.
     */
    @Override
    public void initAd() {
        AppAccess.getAdPositionScene().subscribe(new ApiSubscribe<AdPositionScene>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getAdPositionSceneNew", false);
            }

            @Override
            public void onNext(AdPositionScene adPositionScene) {
                super.onNext(adPositionScene);
                if (adPositionScene != null) {
                    //打开广告
                    if (!TextUtils.isEmpty(adPositionScene.getOpenAd())) {
                        initAdOpen(adPositionScene.getOpenAd() + "");
                    }
                    //弹窗广告
                    if (!TextUtils.isEmpty(adPositionScene.getPopupAd())) {
                        initAdAlert(adPositionScene.getPopupAd() + "");
                    }
                }
            }
        });
    }

    /**
     * A successful fetch stores the account via QQSUserInfoUtil.setUser and posts UserInfoVIPMsg
     * on EventBus, so subscribers can refresh their user and VIP display.
     */
    @Override
    public void updateUser() {
        UserAccess.userAccount().subscribe(new ApiSubscribe<QQSLoginUserBean>() {

            @Override
            public void onNext(QQSLoginUserBean userBean) {
                super.onNext(userBean);
                Log.d(TAG, "onNext: " + userBean);
                QQSUserInfoUtil.setUser(userBean);
                EventBus.getDefault().post(new UserInfoVIPMsg(userBean));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/service/SendMessage/sendCaptcha", false);
            }
        });
    }

    /**
     * The activity is kept as mContext; onNewIntent and onMobLink start activities from it and
     * cast it back to MainActivity for playback.
     */
    public MainActivityPresenter(MainActivity activity) {
        mContext = activity;
        init();
    }


    private void init() {

    }

    @Override
    public void setIView(Constrants.IView view) {
        mIView = view;
    }


    private void onEnd(String endType, String playMode) {

    }

    @Override
    public void handleBottomPlayerEvent(int singleClick) {

    }

    @Override
    public void onDestroy() {

    }


    /**
     * A null bundle gives "", while a bundle without the key gives null, as Bundle.getString does.
     */
    private String parseSongEndBundle(Bundle bundle, String key) {
        return bundle != null ? bundle.getString(key) : "";
    }

    /**
     * The payload is a JSON string in the intent extras; it is routed only when it has a non-empty
     * push_type. Every failure, including bad JSON or a missing required key, goes to
     * ExceptionUtil, and no screen opens.
     */
    @Override
    public void onNewIntent(Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            String extra = bundle == null ? "" : bundle.getString("cn.jpush.android.EXTRA");
            if (!StringUtils.isEmpty(extra)) {
                JSONObject jsObject = new JSONObject(extra);
                if (jsObject.has(PUSH_TYPE)) {
                    String type = jsObject.getString(PUSH_TYPE);
                    if (!StringUtils.isEmpty(type)) {
                        String id = null;
                        String h5URL = null;
                        // push_id takes precedence. When it is present push_h5URL is not read, so
                        // an H5 payload that also carries push_id leaves h5URL null and opens
                        // nothing.
                        if (jsObject.has(PUSH_ID)) {
                            id = jsObject.getString(PUSH_ID);
                        } else if (jsObject.has(PUSH_H5URL)) {
                            h5URL = jsObject.getString(PUSH_H5URL);
                        }
                        // For program pushes, a user for whom isSuser is true gets a warning
                        // toast. A visitor or a user with no token is sent to LoginActivity.
                        // Everyone else starts playback through PlayingUtil with the remote_push
                        // play type.
                        if (type.equals(EnumPushType.ProgramType.getType()) && !StringUtils.isEmpty(id)) {
                            if (UserInfoUtil.isSuser()) {
                                ToastUtils.getInstance().showShortToast("您的账户只有浏览权限，没有播放权限。", ToastType.Warn);
                                return;
                            }
                            if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                                Intent startintent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(startintent);
                                return;
                            }
                            // JSONObject.getString throws when push_program_string is absent,
                            // which lands in the catch and plays nothing.
                            String programJson = jsObject.getString(PUSH_PROGRAM_STRING);

                            PlayingUtil.isCanPlayPlayPlayList(id, (MainActivity) mContext, programJson, PlayType.remote_push.name(), "");


                        } else if (type.equals(EnumPushType.IndustryType.getType()) && !StringUtils.isEmpty(id)) {
                            // The industry, brand and DJ branches need no network check. Each
                            // posts a StartBrotherEvent carrying the detail fragment built around
                            // the push id.
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("INDUSTRY_ID", id);
                            EventBus.getDefault().post(new StartBrotherEvent(IndustryDetailFragment.newInstance().setArgument(bundle1)));
                        } else if (type.equals(EnumPushType.BrandType.getType()) && !StringUtils.isEmpty(id)) {
                            BrandBean brandBean = new BrandBean();
                            brandBean.setChannel_id(id);
                            EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(brandBean)));
                        } else if (type.equals(EnumPushType.DjType.getType()) && !StringUtils.isEmpty(id)) {
                            DJBean djBean = new DJBean();
                            djBean.setUid(id);
                            EventBus.getDefault().post(new StartBrotherEvent(DJDetailFragment.newInstance(djBean)));
                        } else if (type.equals(EnumPushType.H5Type.getType()) && !StringUtils.isEmpty(h5URL)) {
                            // The H5, genre and scene branches return silently when offline,
                            // without any message.
                            if (!NetWorkUtils.isConnected()) {
                                return;
                            }
                            String h5Title = jsObject.getString(PUSH_H5TITLE);
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("url", h5URL);
                            bundle1.putString("title", h5Title);
                            // The web page gets LOAD_NO_CACHE, so it is fetched fresh rather than
                            // from the WebView cache.
                            bundle1.putInt("cache_mode", WebSettings.LOAD_NO_CACHE);
                            EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle1)));
                        } else if (type.equals(EnumPushType.GenreType.getType()) && !StringUtils.isEmpty(id)) {
                            if (!NetWorkUtils.isConnected()) {
                                return;
                            }
                            // Genre and scene pushes both open BrandDetailFragment and differ only
                            // in the bean type that carries the channel id.
                            GenreChannelBean genreChannelBean = new GenreChannelBean();
                            genreChannelBean.setChannel_id(id);
                            EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(genreChannelBean)));
                        } else if (type.equals(EnumPushType.SenceType.getType()) && !StringUtils.isEmpty(id)) {
                            if (!NetWorkUtils.isConnected()) {
                                return;
                            }
                            SceneChannelBean sceneChannelBean = new SceneChannelBean();
                            sceneChannelBean.setChannel_id(id);
                            EventBus.getDefault().post(new StartBrotherEvent(BrandDetailFragment.newInstance(sceneChannelBean)));
                        } else if (type.equals(EnumPushType.MsgCenterType.getType())) {
                            if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                                EventBus.getDefault().post(new ToLoginMsg());
                            } else {
                                String msgID = jsObject.getString(PUSH_ID);
                                Bundle bundle1 = new Bundle();
                                bundle1.putString(LavaMsgInfoFragment.getFROM(), MainActivityPresenter.class.getSimpleName());
                                bundle1.putString(LavaMsgInfoFragment.getMSG_ID(), msgID);
                                EventBus.getDefault().post(new StartBrotherEvent(LavaMsgInfoFragment.newInstance().setArgument(bundle1)));
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }


    }

    /**
     * Routes a link scene the same way as onNewIntent, but only for the program and H5 types.
     * Values are read with String.valueOf, so a missing key yields the text "null" rather than an
     * exception.
     */
    @Override
    public void onMobLink(Scene scene) {
        HashMap<String, Object> args = scene.params;
        // A null or empty params map skips routing; the debug log below runs either way.
        if (args != null && args.size() > 0) {
            if (args.containsKey(PUSH_TYPE) && String.valueOf(args.get(PUSH_TYPE)).equals(EnumPushType.ProgramType.getType())) {

                String id = String.valueOf(args.get(PUSH_ID));
                if (UserInfoUtil.isSuser()) {
                    ToastUtils.getInstance().showShortToast("您的账户只有浏览权限，没有播放权限。", ToastType.Warn);
                    return;
                }
                if (UserInfoUtil.isVisitUser() || TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
                    Intent startintent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(startintent);
                    return;
                }
                String programJson = String.valueOf(args.get(PUSH_PROGRAM_STRING));
                // A scene without push_program_string passes "null" as the program JSON, for the
                // reason given above.
                PlayingUtil.isCanPlayPlayPlayList(id, (MainActivity) mContext, programJson, PlayType.remote_push.name(), "");

            } else if (args.containsKey(PUSH_TYPE) && String.valueOf(args.get(PUSH_TYPE)).equals(EnumPushType.H5Type.getType())) {
                if (!NetWorkUtils.isConnected()) {
                    return;
                }
                String h5Title = String.valueOf(args.get(PUSH_H5TITLE));
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", String.valueOf(args.get(PUSH_H5URL)));
                bundle1.putString("title", h5Title);
                bundle1.putInt("cache_mode", WebSettings.LOAD_NO_CACHE);
                EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle1)));
            }

        }
        Log.d(TAG, "onMobLink: moblink== ");

    }

    @Override
    public void onPlayChannel(String channelID, String channelName) {

    }

    @Override
    public void onPlayCollect(String collectId) {

    }

    /**
     * Only the first column is pre-downloaded. initAdOpen and initAdAlert differ only in which
     * position id initAd passes to them.
     */
    public void initAdOpen(String adPositionId) {
        AppAccess.getAdPositionInfo(adPositionId).subscribe(new ApiSubscribe<AdPositionInfo>() {
            @Override
            public void onNext(AdPositionInfo data) {
                super.onNext(data);
                if (!ListUtils.isEmpty(data.getColumnList())) {
                    downLoadImage(data.getColumnList().get(0), data.getAdId());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getAdPositionInfo", false);
            }
        });
    }

    /**
     * Same flow as initAdOpen, called by initAd with the popup position id.
     */
    public void initAdAlert(String adPositionId) {
        AppAccess.getAdPositionInfo(adPositionId).subscribe(new ApiSubscribe<AdPositionInfo>() {
            @Override
            public void onNext(AdPositionInfo data) {
                super.onNext(data);
                if (!ListUtils.isEmpty(data.getColumnList())) {
                    downLoadImage(data.getColumnList().get(0), data.getAdId());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e, "/AchieveContent/getAdPositionInfo", false);
            }
        });
    }

    /**
     * 下载图片
     */
    private void downLoadImage(List<ColumnListItemItem> list, String adId) {
        // Main resource paths are taken from every item that has a resource. Standby paths are
        // taken only when non-empty. Each image is saved under its URL's hashCode as a name, so a
        // URL hashing to 12345 is saved as "12345".
        List<String> resourcePaths = new ArrayList<>();
        List<String> standResourcePaths = new ArrayList<>();
        for (ColumnListItemItem columnListItemItem : list) {
            if (columnListItemItem.getResource() != null) {
                resourcePaths.add(columnListItemItem.getResource().getResourcePath());
            }
        }
        for (ColumnListItemItem columnListItemItem : list) {
            if (columnListItemItem.getResource() != null && !TextUtils.isEmpty(columnListItemItem.getResource().getStandbyResourcePath())) {
                standResourcePaths.add(columnListItemItem.getResource().getStandbyResourcePath());
            }
        }
        for (String url : resourcePaths) {
            // Only main-image downloads can trigger the alert, since standby saves pass no
            // callback. Here columnListItemItem is the field set by setDelayAdInfo, because the
            // loop variables of that name are out of scope. isDelayAd is not reset in this
            // callback.
            ImageLoader.savePicture("" + url.hashCode(), url, path -> {
                if (isDelayAd) {
                    if (path.equals(columnListItemItem.getResource().getResourcePath())) {
                        mIView.showAdAlertNow(columnListItemItem, adId);
                    }
                }
            });
        }
        for (String url : standResourcePaths) {
            ImageLoader.savePicture("" + url.hashCode(), url);
        }
    }

}
