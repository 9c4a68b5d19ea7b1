package com.ixrotro.sport.server;

import com.ixrotro.sport.server.BackendServer.ApiError;
import com.ixrotro.sport.server.BackendServer.Handler;
import com.ixrotro.sport.server.BackendServer.Raw;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.ixrotro.sport.server.Json.obj;
import static com.ixrotro.sport.server.Json.str;

/**
 * App-wide endpoints: server time, switches, ad positions, action/ad/share logs, feedback and the
 * VS layout (/vs/getLayout, /vs/installed).
 */
final class AppApi {
    /** Common parameters every request carries (BasicParamsInterceptor); kept out of log rows' own fields. */
    private static final List<String> COMMON = Arrays.asList("device_type", "model", "device", "_from", "mac",
            "version", "channel_source", "request_source", "source", "token");

    private final BackendServer server;
    private final Store store;
    private final String layout;

    AppApi(BackendServer server, Store store) throws IOException {
        this.server = server;
        this.store = store;
        this.layout = loadLayout();
    }

    void register(Map<String, Handler> routes) {
        routes.put("/_time", this::time);
        routes.put("/AchieveContent/getOnOff", this::onOff);
        routes.put("/AchieveContent/getAdPositionSceneNew", this::adPositionScene);
        routes.put("/AchieveContent/getAdPositionInfo", this::adPositionInfo);
        routes.put("/common/common/uploadActionLog", this::actionLog);
        routes.put("/common/Common/uploadActionLogByRemoter", this::actionLog);
        routes.put("/common/Common/modifyActionLogByRemoter", this::actionLog);
        routes.put("/common/Common/uploAdvertisingLog", this::adLog);
        routes.put("/common/Common/activityShare", this::activityShare);
        routes.put("/client/User/commitFeedback", this::commitFeedback);
        routes.put("/vs/getLayout", this::vsLayout);
        routes.put("/vs/installed", this::vsInstalled);
    }

    // POST /_time — AppAccess.getServiceTime: MainActivity (server-time offset). Milliseconds.
    private Object time(Req r) {
        return System.currentTimeMillis();
    }

    // POST /AchieveContent/getOnOff (on_off_source) — AppAccess.getOnOff: SplashActivity, MainActivity.
    private Object onOff(Req r) {
        return store.data.get("on_off");
    }

    // POST /AchieveContent/getAdPositionSceneNew (scene_source) — AppAccess.getAdPositionScene:
    // SplashActivity (launch ad preload), MainActivityPresenter (pop-up ad).
    // Names the open-screen and pop-up ad positions.
    private Object adPositionScene(Req r) {
        String open = "", popup = "";
        for (Map<String, Object> p : store.catalog("ad_positions")) {
            if ("open".equals(str(p, "ad_type"))) {
                open = str(p, "ad_id");
            } else if ("popup".equals(str(p, "ad_type"))) {
                popup = str(p, "ad_id");
            }
        }
        return obj("open_ad", open, "popup_ad", popup);
    }

    // POST /AchieveContent/getAdPositionInfo (ad_position_id) — AppAccess.getAdPositionInfo: SplashActivity,
    // MainActivityPresenter. The open screen (1) has one ad booked (data.json): a picture and its
    // caption picture leading to an H5 page; the pop-up position (2) has one too: a picture shown once a day
    // (popup_type 1), 3 s (popup_interval_time, ms) after the home screen opens, leading to another H5 page.
    // Paths that start with "/" (pictures this server draws under /files/img/, the page addresses /h5/activity
    // and /h5/summer, for which it serves no HTML) go out as full URLs on the request's host.
    private Object adPositionInfo(Req r) {
        Map<String, Object> p = store.find("ad_positions", "ad_id", r.p("ad_position_id"));
        if (p == null) {
            throw new ApiError("7001", "广告位不存在");
        }
        List<Object> columns = new ArrayList<>();
        for (Object column : Json.list(p.get("columns"))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> item : Json.maps(column)) {
                Map<String, Object> copy = new LinkedHashMap<>(item);
                Map<String, Object> res = new LinkedHashMap<>(Json.map(item.get("resource")));
                for (String key : new String[]{"resource_path", "standby_resource_path", "resource_jump_url"}) {
                    if (str(res, key).startsWith("/")) {
                        res.put(key, r.base() + str(res, key));
                    }
                }
                copy.put("resource", res);
                items.add(copy);
            }
            columns.add(items);
        }
        return obj("ad_id", p.get("ad_id"), "ad_name", p.get("ad_name"), "ad_type", p.get("ad_type"),
                "max_column", p.get("max_column"), "column_list", columns);
    }

    // POST /common/common/uploadActionLog (action, url, mid, parameter1..3, ...) — AppAccess.uploadActionLog:
    // SplashActivity (launch/open), UserLoginViewModel (login/register), ApiSubscribe (request_net_error),
    // PlaybackManager and the play models. Also /common/Common/uploadActionLogByRemoter and
    // /common/Common/modifyActionLogByRemoter — AppAccess.modifyActionLogByRemoter: RemoteControlViewModel.
    private Object actionLog(Req r) {
        store.appendLog("action_logs", row(r));
        return "上传成功";
    }

    // POST /common/Common/uploAdvertisingLog (action, ad_id, isonline, _source, schedule_id) —
    // AppAccess.uploAdvertisingLog: AdFragment, MainActivityPresenter.
    private Object adLog(Req r) {
        store.appendLog("action_logs", row(r));
        return "上传成功";
    }

    // POST /common/Common/activityShare (way, activity_id, mid, pmid) — AppAccess.activityShare:
    // Popup_ShareProgramOperating, QQSPopup_ShareProgramOperating (share of an H5 activity).
    private Object activityShare(Req r) {
        store.appendLog("shares", row(r));
        return obj("activity_id", r.p("activity_id"), "way", r.p("way"));
    }

    // POST /client/User/commitFeedback (content, concat, type) — AppAccess.commitFeedback: FeedbackViewModel.
    private Object commitFeedback(Req r) {
        if (r.p("content").isEmpty()) {
            throw new ApiError("7002", "请填写反馈内容");
        }
        store.appendLog("feedback", row(r));
        server.log("feedback: " + r.p("content"));
        return "感谢您的反馈";
    }

    // POST /vs/getLayout (mid, vs_version) — VsStyleApiService.allRouteBean: VsAccess.initVsJson from
    // UserLoginViewModel, VsSdkHelperImpl.getHttpsVsJson, VsTabFragment. The layout goes
    // two levels inside "result", as VsStyleConverter reads it.
    private Object vsLayout(Req r) {
        if (layout == null) {
            throw new ApiError("7003", "没有可用的布局");
        }
        String version = str(store.data, "layout_version");
        return new Raw(obj("ok", 1, "errcode", "0",
                "result", obj("data", Arrays.asList(obj("version", version, "data", layout)))));
    }

    // POST /vs/installed (mid, vs_version) — VsApiService.sendCurrentVersion: VsAccess.vsSendCurrentVersion
    // from VsSdkHelperImpl.sendCurrentVersion, VsTabFragment. Remembers the user's layout version.
    private Object vsInstalled(Req r) {
        Map<String, Object> u = store.userBy("user_id", r.p("mid"));
        if (u != null) {
            u.put("vs_version", r.p("vs_version"));
        }
        return obj("mid", r.p("mid"), "vs_version", r.p("vs_version"), "latest", str(store.data, "layout_version"));
    }

    private Map<String, Object> row(Req r) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("path", r.path);
        Map<String, Object> u = r.userQuiet();
        row.put("user_id", u == null ? 0 : u.get("user_id"));
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!COMMON.contains(e.getKey())) {
                row.put(e.getKey(), e.getValue());
            }
        }
        row.put("time", System.currentTimeMillis());
        return row;
    }

    /**
     * The VS layout the app ships as asset vs_all_json.json: read from the app's assets folder when
     * the server starts there (or from system property sport.server.vsLayout), else the copy packed
     * into this module at build time; null when there is none.
     */
    private static String loadLayout() throws IOException {
        List<Path> candidates = new ArrayList<>();
        String prop = System.getProperty("sport.server.vsLayout");
        if (prop != null) {
            candidates.add(Paths.get(prop));
        }
        candidates.add(Paths.get("src", "main", "assets", "vs_all_json.json"));
        candidates.add(Paths.get("..", "..", "src", "main", "assets", "vs_all_json.json"));
        for (Path p : candidates) {
            if (Files.isRegularFile(p)) {
                String text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                return Json.write(Json.parse(text));
            }
        }
        try {
            return Json.write(Json.parse(Store.resource("vs_all_json.json")));
        } catch (IOException e) {
            return null;
        }
    }
}
