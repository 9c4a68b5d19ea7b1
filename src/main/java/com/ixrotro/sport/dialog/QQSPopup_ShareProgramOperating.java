/*
 * Builds and shows a bottom share sheet for either a sport song or an H5 activity, and routes taps
 * to ShareViewModel share calls. The song constructor fills the share URL with the scene and song
 * ids and loads the cover; the activity constructor hides the header views and changes the title.
 * setMusicTsid then adds a signed track URL, shows the track name and artist, and sets the share
 * content. The WeChat taps close the sheet after sharing and the Weibo tap does not; activity
 * shares first report the share way to the server.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.QqsPopShareProgramOprateBinding;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.music.Music;
import com.ralnozo.core.bean.sport.SportSong;
import com.ralnozo.core.bean.user.ActivityGetH5InfoBean;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.net.access.api.AppAccess;
import com.ralnozo.core.net.sourceforge.MD5Util;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.HashMap;
import java.util.Map;

public class QQSPopup_ShareProgramOperating implements View.OnClickListener {
    private QqsPopShareProgramOprateBinding mBinding;
    private SYDialog.Builder builder;
    private SYDialog syDialog;
    private Activity activit;
    private SportSong sportSong;
    /**
     * Positional slots for the track TSID, the scene id (in the program_id slot), the user token
     * and an MD5 sign; setMusicTsid fills them.
     */
    private String musicUrl = "http://www.radio-share.example/lavac/thumbmuisc/%1$s?program_id=%2$s&id=%3$s&sign=%4$s";
    /**
     * The song constructor formats this once and stores the result here; for example, scene 5 and
     * song 9 give ...scene_id=5&song_id=9.
     */
    private String shareUrl = "https://sport.radio-share.example/#/sceneShare?scene_id=%1$s&song_id=%2$s";
    private ShareViewModel shareViewModel;
    /**
     * Holds the last non-null track passed to setMusicTsid.
     */
    private Music music;
    ActivityGetH5InfoBean activityGetH5InfoBean;

    public QQSPopup_ShareProgramOperating(Activity activit, SportSong sportSong) {
        // A null song returns before any field is set, which leaves the binding and builder unset,
        // so such an instance cannot be shown.
        if (sportSong == null) {
            return;
        }
        this.sportSong = sportSong;
        this.activit = activit;
        // song_id is read directly as a field, while the scene id comes from its getter.
        shareUrl = String.format(shareUrl, sportSong.getScene_id(), sportSong.song_id);
        shareViewModel = new ShareViewModel(shareUrl);
        shareViewModel.setActivity(activit);
        shareViewModel.setImgUrl(sportSong.getPicsrc());
        // Runs after sportSong is stored, because initBasePopupWindow reads it to load the cover.
        initBasePopupWindow();
    }

    public QQSPopup_ShareProgramOperating(Activity activit, ActivityGetH5InfoBean activityGetH5InfoBean) {
        if (activityGetH5InfoBean == null) {
            return;
        }
        this.activit = activit;
        this.activityGetH5InfoBean = activityGetH5InfoBean;
        shareViewModel = new ShareViewModel();
        shareViewModel.setActivity(activit);
        shareViewModel.setActivityGetH5InfoBean(activityGetH5InfoBean);
        // The views must be inflated before the header views below can be hidden; with sportSong
        // null, no cover is loaded.
        initBasePopupWindow();
        mBinding.tvProgramName.setVisibility(View.GONE);
        mBinding.tvProgramSongNum.setVisibility(View.GONE);
        mBinding.ivProgramCover.setVisibility(View.GONE);
        mBinding.tvShareProgramNotice.setVisibility(View.GONE);
        mBinding.tvTitle.setText("分享活动");
    }


    /**
     * Reads sportSong's scene id without a check, so it needs the song constructor. The token
     * comes from QQSUserInfoUtil and is used both in the id slot and in the MD5 sign with a fixed
     * prefix and the TSID.
     */
    public void setMusicTsid(Music bean) {
        if (bean != null) {
            this.music = bean;
            String url = String.format(musicUrl, bean.getTSID(), sportSong.getScene_id(), QQSUserInfoUtil.getUserToken(), MD5Util.GetMD5Code("<SIGN_SALT>" + bean.getTSID() + QQSUserInfoUtil.getUserToken()));
            shareViewModel.setMusicUrl(url);
            // The header text is set only here, so the name and artist stay unset until a track
            // arrives.
            mBinding.tvProgramName.setText(bean.getName());
            // song_name_qqs is a format string that takes the artist name.
            mBinding.tvProgramSongNum.setText(String.format(ResUtils.getStringFromRes(R.string.song_name_qqs), bean.getArtistName()));
            shareViewModel.setContent(sportSong, bean);
        }
    }

    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.qqs_pop_share_program_oprate, null, false);
        mBinding.setPopwindow(this);
        // A full-width sheet at the bottom with a half-dimmed backdrop, closable by back or by an
        // outside tap; showAsDropDown shows it.
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);
        if (sportSong != null) {
            // The cover view loads getOther_img1, while the view model was given getPicsrc as its
            // image URL.
            ImageLoader.loadImageWithView(LavaApplication.getContext(), sportSong.getOther_img1(), mBinding.ivProgramCover, R.drawable.default_card_bg_color);
        }
    }

    /**
     * Each call shows a new dialog from the stored builder and keeps the latest one for
     * closePopupWindow.
     */
    public void showAsDropDown() {
        if (PhoneUtils.checkDeviceHasNavigationBar()) {
            mBinding.vv.setVisibility(View.GONE);
        } else {
            mBinding.vv.setVisibility(View.GONE);
        }
        //显示

        syDialog = builder.show();
    }


    /**
     * The dialog is dismissed only if it was shown and is still visible; the view model is
     * dismissed whenever it exists.
     */
    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
        if (shareViewModel != null) {
            shareViewModel.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {

                case R.id.clayout:
                case R.id.tv_cancle: {
                    closePopupWindow();
                }
                break;
                case R.id.ll_wx_moments: {//朋友圈
                    // When offline, a toast is shown and the method returns before
                    // closePopupWindow, so the sheet stays open.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    if (!AppUtils.isOpenWxSucess()) {
                        return;
                    }
                    // Song mode wins when sportSong is set; in activity mode the share way is
                    // reported before sharing.
                    if (sportSong != null) {
                        shareViewModel.wechatMomentsShare();
                    } else {
                        if (activityGetH5InfoBean != null) {
                            uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.WechatMoment.toString());
                            shareViewModel.wechatMomentsActivityShare();
                        }
                    }
                    // Runs after the share call in both modes, and also when neither bean is set.
                    closePopupWindow();

                }
                break;
                case R.id.ll_wx: {//微信好友
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    if (!AppUtils.isOpenWxSucess()) {
                        return;
                    }
                    if (sportSong != null) {
                        shareViewModel.wechatShare();
                    } else {
                        if (activityGetH5InfoBean != null) {
                            uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.Wechat.toString());
                            shareViewModel.wechatActivityShare();
                        }

                    }
                    closePopupWindow();
                }
                break;
                case R.id.ll_sina: {//新浪微博
                    // This path checks only the network, not WeChat, and leaves the sheet open
                    // after sharing.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                        return;
                    }
                    if (sportSong != null) {
                        shareViewModel.sinaShare();
                    } else {
                        if (activityGetH5InfoBean != null) {
                            uploadShareAction(activityGetH5InfoBean, Constants.ShareWayType.Sina_weibo.toString());
                            shareViewModel.sinaActivityShare();
                        }

                    }
                }

                break;
            }

        } catch (Exception e) {
            // Any exception from a share call becomes a generic warning toast, and the sheet is
            // not closed.
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.unknow_error), ToastType.Warn);
        }
    }

    /**
     * Nothing is sent when the activity id is empty. Otherwise the request carries the way and the
     * activity id, plus mid and pmid from UserInfoUtil only when they are non-empty. If filling
     * the map throws, the error is printed and the partial map is still sent.
     */
    private void uploadShareAction(ActivityGetH5InfoBean activityGetH5InfoBean, String way) {
        if (TextUtils.isEmpty(activityGetH5InfoBean.getActivity_id())) {
            return;
        } else {
            Map map = new HashMap();
            try {
                map.put("way", way);
                map.put("activity_id", activityGetH5InfoBean.getActivity_id());
                if (!TextUtils.isEmpty(UserInfoUtil.getMID())) {
                    map.put("mid", UserInfoUtil.getMID());
                }
                if (UserInfoUtil.getUser() != null && !TextUtils.isEmpty(UserInfoUtil.getUser().getPmid())) {
                    map.put("pmid", UserInfoUtil.getUser().getPmid());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            AppAccess.activityShare(map);
        }
    }
}
