/*
 * Gathers app-wide values: logging and thumbnail switches, timing and request codes, web page
 * URLs, download and database locations, status and key strings, plus non-final static fields that
 * any caller can read and change as shared runtime state. The page URLs are concatenated from HOST
 * once, when the class initializes. The two private directory paths are fetched from the
 * application context at that same moment, so the context must already be available when a use
 * first initializes this class.
 */
package com.ralnozo.core.constant;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.app.OnOffBean;
import com.ralnozo.core.utils.LavaUtil;

import java.io.File;
import java.util.HashMap;

public class Constants {

    //true开启打印log
    public static final boolean PRINT_LOG = true;
    //true开启缩略图
    public static final boolean USE_THUMBNAIL = true;

    public static boolean isSyncUserDown = false;

    public static final String PUSH_KEY = "cn.jpush.android.EXTRA";

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String KEY_SPLIT = "&";
    public static final String KEY_COMMA = ",";

    /**
     * Equals 1000 * 60 = 60000 milliseconds, one minute; ONE_MILLI_SECOND below is 1000 ms and
     * FIVE_MINUTE is 300 * 1000 = 300000 ms.
     */
    public static final int ONE_MILLI = 1000 * 60;
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_RANDOM = 2;

    public static final int PLAY_ACTION_NOW = 1;
    public static final int PLAY_ACTION_NEXT = 2;

    public static final int ONE_MILLI_SECOND = 1000;
    public static final int FIVE_MINUTE = 300 * 1000;

    public static final String HOST_DEV = "https://www.dev.vendor.example";
    public static final String HOST_PRO = "https://www-pre.vendor.example";

    public static final String HOST_ENV = "https://sport.vendor.example/#/";

    /**
     * toString returns the code rather than the constant name, so Net prints "1" and Vs prints "2"
     * when concatenated into a string.
     */
    public static enum URL_Cache_Type {
        Net("1"), Vs("2");

        private String type = "1";

        URL_Cache_Type(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }

    /**
     * Same pattern with integer codes: toString turns the three share targets into "1", "2" and
     * "3" in declaration order.
     */
    public static enum ShareWayType {
        Wechat(1), WechatMoment(2), Sina_weibo(3);

        private int type = 0;

        ShareWayType(int type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return String.valueOf(type);
        }
    }
    public static enum SFIcon {
        BAIDU, TENCENT, PP, HUAWEI, NONE
    }


    /**
     * Not final, but the URLs below copy its value during class initialization, so assigning HOST
     * later changes none of them. It must also stay declared above them, since a static
     * initializer cannot read a field declared further down by its simple name.
     */
    public static String HOST = HOST_ENV;

    public static final String QQS_HOST_DEV = "http://sport.dev.vendor.example/#/";
    public static final String QQS_HOST_PRO = "https://sport-pre.vendor.example/#/";



    public static final String DUOFLEXS = "https://m.vendor.example/duoflexs";


    public static final String LAVA_LABEL = "http://w.vendor.example/appView/choseLabal/1";

    public static final String LAVA_CHOSETYPE = "http://w.vendor.example/appView/chosetype/1";
    public static final String LAVA_PRICE = "http://w.vendor.example/appView/price/1";
    public static final String LAVA_ABOUTOUR = "http://music.vendor.example/webapp";

    /**
     * HOST ends with "#/", so each route name lands after the fragment marker; for example
     * LAVA_SCORE ends in "#/integralApps".
     */
    public static final String LAVA_SCORE = HOST + "integralApps";

    public static final String SUB_ACCOUNT = HOST + "subAccount";

    public static final String DEVICE_INFO = HOST + "hardwareApp";


    public static final String HARD_ADD = HOST + "lavac/addHard/1";

    public static final String HARD_INFO = HOST + "lavac/hardindex/1";


    public static final String HARD_CODE = HOST + "lavac/hardCode/1";

    public static final String HARD_ADD_INPUT_CODE = HOST + "lavac/hardAdd/1";

    /**
     * Builds the same string as HARD_INFO.
     */
    public static final String HARD_MANAGER = HOST + "lavac/hardindex/1";


    public static final String ACTIVITY_ALL = HOST + "activityAlls";
    public static final String LAVA_ACTIVITY = HOST + "recruitment";
    public static final String APP_ENERGY = HOST + "appEnergy";

    /**
     * Rebuilt from LavaUtil on every call, with a trailing separator so a file name can be
     * appended directly.
     */
    public static String getDownloadDirectory() {
        return LavaUtil.getMusicDownloadDir() + File.separator;
    }

    /**
     * "lavaad" is joined straight onto the result of getAppSDRoot(); only the trailing separator
     * is added here.
     */
    public static String getAdDownloadDir() {
        return LavaUtil.getAppSDRoot() + "lavaad" + File.separator;
    }

    public static enum Down_MainID {
        Interrupt("-1");
        String type;

        Down_MainID(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    public static enum Spot_Type {
        OnTime("1"), Time("2"), Count("3");
        String type;

        Spot_Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }


    /**
     * DB
     */


    public static final String DB_PATH = BaseApplication.getContext().getDir("database", Context.MODE_PRIVATE).getPath();


    /**
     * Like DB_PATH above, this runs once at class initialization; Context.getDir creates the
     * private folder if it does not exist and returns it.
     */
    public static final String APP_CACEDIR = BaseApplication.getContext().getDir("cache", Context.MODE_PRIVATE).getPath();


    public static final String APP_DOWNLOAD = "appdown";

    public static long TIME_SERVER_LOCAL_D_VALUE = 0;


    public static boolean RE_TRY_GET_SERVER_TIME = true;


    public static boolean RE_TRY_GET_SERVER_Token = true;

    public static final String USER = "user";

    public static String SHOP_INFO = "shop_info";

    public static String CHECK_CONTENTSYNC = "CHECK_CONTENTSYNC";

    public static final int REQUEST_CAPTURE = 100;

    public static final int REQUEST_PICK = 101;

    public static final int REQUEST_CROP_PHOTO = 102;

    public static boolean isFirstShow = true;

    public static String later_play_name = "";


    /**
     * These maps are plain static HashMaps shared by every caller; entries stay until something
     * removes them or the process ends.
     */
    public static HashMap<String, String> program_to_folder = new HashMap<String, String>();

    public static HashMap<String, Integer> follow_type = new HashMap<String, Integer>();

    public static HashMap<String, Integer> follow_type_remove = new HashMap<String, Integer>();


    public final static String PREVIOUS_SONG = "previous_song";

    public final static String MOBILE = "mobile";
    /**
     * Download status strings are stored in and queried from the download tables, and
     * AllDBUpdateOnSubscribe and CheckDatautils match rows on COMPLETED, PENDING and DELETE, so
     * changing a value stops existing rows from matching.
     */
    public final static String ERROR = "error";
    public final static String COMPLETED = "completed";

    public final static String DELETE = "delete";

    public final static String DELETE_CACHE = "delete_cache";

    public final static String PENDING = "pending";

    public final static String PAUSE = "pause";

    public final static String DOWNLOADING = "downloading";

    public final static String ERROR_QUERY_SONG_LINK = "error_query_song_link";

    public static final String SEARCH_WIFI = "search_wifi";

    public static final String USER_TOKEN = "user_token";

    public static final String STOP = "stop";

    public static String TICKET = "";

    public static final String RE_GET_SERVER_TIME = "RE_GET_SERVER_TIME";

    /**
     * Network codes are strings, not ints, so compare them with equals.
     */
    public static final String NETWORK_TYPE_2G = "3";
    public static final String NETWORK_TYPE_3G = "4";
    public static final String NETWORK_TYPE_4G = "5";
    public static final String NETWORK_TYPE_WIFI = "2";
    public static final String NETWORK_TYPE_UNKNOWN = "1";
    public static final String NETWORK_TYPE_NONE = "0";

    public static boolean isPlayInterrupt = false;

    public static String playingInterruptId = "";

    public static HashMap<String, Integer> spotCountMap = new HashMap<String, Integer>();

    public static final String WIFI_SCANRESULT_INFO = "wifi_scanresult_info";
    public static final String HARDWARE_WIFI_CONNECT_INFO = "wifi_connect_info";
    public static final String USER_DEVICE_INFO = "user_device_info";

    public static final String PLAN_UPDATE_TYPE = "plan_update_type";


    public static final String IS_UPDATE_DB = "is_update_db_2.3.0";

    /**
     * Starts as a fresh OnOffBean so readers get a non-null object before any code replaces it.
     */
    public static OnOffBean onOffBean = new OnOffBean();

    public static boolean isRM = false;

    public static int palyMode = 0;

    public static boolean SkipToPreOrNext = true;

    public static final String DEFAULT_CHANNEL = "torvofen_app";


    public static String END_PAGE_NAME = "";

    public static final String CAPTCHA = "captcha";

    //当前行业ID
    public static final String CURRENT_INDUSTRY_ID = "CURRENT_INDUSTRY_ID";

    /**
     * 从登陆页进入
     */
    public static final String FROM_LOGIN_REGISTER = "from_login_register";
    /**
     * 从设置页进入
     */
    public static final String FROM_SETTING = "from_setting";


    //标签推荐数据
    public static final String LABEL_DATA = "labelData";

    public static final String IS_3G_OPEN = "IS_3G_OPEN";

    public static final String IS_3G_SYNC = "IS_3G_SYNC";


    /**
     * Prefix of a data URI: appending base64-encoded PNG bytes yields a string usable as an image
     * source.
     */
    public static final String BASE64_IMG_PNG = "data:image/png;base64,";

    /**
     * These routes also hang off HOST, not off QQS_HOST_DEV or QQS_HOST_PRO.
     */
    public static final String QQS_SPORTDATA = HOST + "sportData";

    public static final String QQS_ABOUT = HOST + "about";




    public static final String QQS_FEEDBACK= HOST + "feedback";


    //用户协议
    public static final String PRIVACY_POLICY_APP = HOST + "userAgreement";

    public static final String LAVA_SERVICE = HOST + "privacyAgreement";


    public static final String QQS_LIKE = HOST + "myLike";
    public static final String QQS_PLAY_RECORD = HOST + "playRecord";

    public static String timestr = "";
    

    //当前场景ID
    public static final String CURRENT_SCENARIO_ID = "current_scenario_id";


    public static String TAG_RESULTRECORD = "TAG_RESULTRECORD";



}
