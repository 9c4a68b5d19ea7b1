/*
 * Creates each Retrofit service proxy once and hands out the same instances for the rest of the
 * process. The services are split across RetrofitFactory's instances. User, order, app, music,
 * sport home and program go through the main Retrofit. Upload message, collect and explore go
 * through the error Retrofit, and so use its client's shorter parameter set and fallback
 * converter. The three vs services each use their own Retrofit. The first getInstance call builds
 * RetrofitFactory and, through it, both OkHttp factories.
 */
package com.ralnozo.core.net.factory;

import com.ralnozo.core.net.apiservice.AppApiService;
import com.ralnozo.core.net.apiservice.CollectApiService;
import com.ralnozo.core.net.apiservice.ExploreApiService;
import com.ralnozo.core.net.apiservice.MusicApiService;
import com.ralnozo.core.net.apiservice.OrderApiService;
import com.ralnozo.core.net.apiservice.ProgramApiService;
import com.ralnozo.core.net.apiservice.SportHomeService;
import com.ralnozo.core.net.apiservice.UploadMsgApiService;
import com.ralnozo.core.net.apiservice.UserApiService;
import com.ralnozo.core.net.core.RetrofitFactory;

import com.torvofen.vs_sdk.vscore.net.VsApiService;
import com.torvofen.vs_sdk.vscore.net.VsStyleApiService;

public class ApiFactory {
    /**
     * Set lazily under the class lock of the static synchronized getInstance.
     */
    private static ApiFactory instance;
    private final UserApiService mUserApiService;
    private final OrderApiService orderApiService;
    private final AppApiService mAppApiService;
    private final MusicApiService mMusicApiService;
    private final SportHomeService sportHomeService;
    private final ProgramApiService mProgramApiService;
    private final UploadMsgApiService mUploadMsgApiService;
    private final CollectApiService mCollectApiService;
    private final ExploreApiService mExploreApiService;
    //vscore
    private final VsApiService mVsApiService;
    /**
     * Uses the same interface as mVsApiService but is bound to the status Retrofit, so the same
     * endpoints are decoded by VsStatusConverterFactory instead.
     */
    private final VsApiService mVsStatusService;
    private final VsStyleApiService vsStyleService;

    public static synchronized ApiFactory getInstance() {
        if (instance == null) {
            instance = new ApiFactory();
        }
        return instance;
    }

    /**
     * All twelve proxies are created in this one pass. Moving a service to a different Retrofit
     * getter changes which client, request parameters and converters its calls use.
     */
    private ApiFactory() {
        mUserApiService = RetrofitFactory.getInstance().getRetrofit().create(UserApiService.class);
        orderApiService = RetrofitFactory.getInstance().getRetrofit().create(OrderApiService.class);
        mAppApiService = RetrofitFactory.getInstance().getRetrofit().create(AppApiService.class);
        mMusicApiService = RetrofitFactory.getInstance().getRetrofit().create(MusicApiService.class);
        sportHomeService = RetrofitFactory.getInstance().getRetrofit().create(SportHomeService.class);
        mProgramApiService = RetrofitFactory.getInstance().getRetrofit().create(ProgramApiService.class);
        // These three services use the error Retrofit, whose client has no cache and sends the
        // shorter parameter set.
        mUploadMsgApiService = RetrofitFactory.getInstance().getError_retrofit().create(UploadMsgApiService.class);
        mCollectApiService=RetrofitFactory.getInstance().getError_retrofit().create(CollectApiService.class);
        mExploreApiService=RetrofitFactory.getInstance().getError_retrofit().create(ExploreApiService.class);
        mVsApiService = RetrofitFactory.getInstance().getVs_retrofit().create(VsApiService.class);
        mVsStatusService = RetrofitFactory.getInstance().getVs_statusRetrofit().create(VsApiService.class);
        vsStyleService = RetrofitFactory.getInstance().getVs_style_retrofit().create(VsStyleApiService.class);
    }

    public OrderApiService getOrderApiService() {
        return orderApiService;
    }

    public UserApiService getUserApiService() {
        return mUserApiService;
    }

    public AppApiService getAppApiService() {
        return mAppApiService;
    }

    public MusicApiService getMusicApiService() {
        return mMusicApiService;
    }

    public UploadMsgApiService getUploadMsgApiService() {
        return mUploadMsgApiService;
    }

    public ProgramApiService getProgramApiService() {
        return mProgramApiService;
    }

    public CollectApiService getCollectApiService() {
        return mCollectApiService;
    }

    public SportHomeService getSportHomeService() {
        return sportHomeService;
    }

    public ExploreApiService getExploreApiService() {
        return mExploreApiService;
    }

    public VsApiService getmVsApiService() {
        return mVsApiService;
    }

    /**
     * Calls on this proxy use the same VsApiService methods as getmVsApiService, but their
     * responses go through the status converter.
     */
    public VsApiService getVsStatusService() {
        return mVsStatusService;
    }

    public VsStyleApiService getVsStyleService() {
        return vsStyleService;
    }
}
