/*
 * Declares the contract between the main activity's view and its presenter. The presenter takes
 * push intents, link scenes, ad setup and ad logging. It reports back through the view set by
 * setIView, which shows a program, an ad alert or the agreement.
 */
package com.ixrotro.sport.module.main.activity;

import android.content.Intent;

import com.mob.moblink.Scene;
import com.ralnozo.core.bean.ad.ColumnListItemItem;

public interface Constrants {

    interface IView {
        void showProgramDetail();

        void showAdAlertNow(ColumnListItemItem data, String adId);

        void showAdAlert(ColumnListItemItem data, String adId);

        void showAgreement();
    }

    interface IPresenter {

        void initAd();

        void updateUser();

        void handleBottomPlayerEvent(int type);

        void onNewIntent(Intent intent);

        void onMobLink(Scene scene);

        void showAdUpdatelog(String openId, String action, String sourceId);

        void onPlayChannel(String programId, String name);

        void onPlayCollect(String collectId);

        void setIView(IView iView);

        void showAdUpdateRecord(ColumnListItemItem data);

        void onDestroy();

        /**
         * Stores an ad item to alert as soon as its image finishes downloading; cleanDelayAdInfo
         * drops it again.
         */
        void setDelayAdInfo(ColumnListItemItem columnListItemItem);

        void cleanDelayAdInfo();

        void showAd();
    }
}
