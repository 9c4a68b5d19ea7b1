/*
 * Registers the workout, record, scene, like, song URL and play log routes into the shared route
 * map. Each handler reads and changes rows in Store tables, which are filtered by the caller's
 * user_id. A workout record is opened by startSportGo and then advanced by updateSportRecord or
 * processPlayEditSport through track. track never lowers sport_duration and recalculates calories
 * from it. A sport_id packs type, style and level as type*10000+style*100+level, and startSportGo
 * unpacks it the same way. uploadPlayLog takes time off a non-VIP user's audition_time, and
 * checkTrial uses that value to refuse getUrl and getUrlMultiple.
 */
package com.ixrotro.sport.server;

import com.ixrotro.sport.server.BackendServer.ApiError;
import com.ixrotro.sport.server.BackendServer.Handler;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.ixrotro.sport.server.Json.integer;
import static com.ixrotro.sport.server.Json.num;
import static com.ixrotro.sport.server.Json.obj;
import static com.ixrotro.sport.server.Json.str;

/**
 * The sport app's own content: each user's workouts (insert, update, delete), workout records
 * (start, pause, recover, heartbeat, end, edit while running), scenes and their songs, likes,
 * song URLs (with the trial check) and play logs (which use up trial time).
 */
final class SportApi {
    /** Body weight used for the calorie estimate (kcal = MET x kg x hours). */
    private static final double WEIGHT_KG = 60.0;
    /** Play-log actions that start a song: no listening time has passed before them. */
    private static final List<String> START_ACTIONS = java.util.Arrays.asList("0", "1", "3");

    private final BackendServer server;
    private final Store store;

    SportApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        routes.put("/sport/my", this::mySports);
        routes.put("/sport/insert", this::insert);
        routes.put("/sport/update", this::update);
        routes.put("/sport/delete", this::delete);
        routes.put("/sport/show", this::show);
        routes.put("/sport/attribute/all", this::attributeAll);
        routes.put("/sport/attribute", this::attribute);
        routes.put("/sport/sport/startSportGo", this::startSportGo);
        routes.put("/sport/sport/processPlayEditSport", this::processPlayEditSport);
        routes.put("/sport/sport/updateSportRecord", this::updateSportRecord);
        routes.put("/share/sport/record", this::shareRecord);
        routes.put("/sport/scene/recommend", this::recommendScenes);
        routes.put("/sport/scene", this::scenes);
        routes.put("/sport/scene/songs", this::sceneSongs);
        routes.put("/sport/like/add", this::likeAdd);
        routes.put("/sport/like/delete", this::likeDelete);
        routes.put("/SelectUrl/getUrl", this::getUrl);
        routes.put("/SelectUrl/getUrlMultiple", this::getUrlMultiple);
        routes.put("/common/common/uploadPlayLog", this::uploadPlayLog);
        routes.put("/client/User/newCDevicePlayLog", this::uploadOfflineLogs);
        routes.put("/client/User/uploadLocalPlayLog", this::uploadOfflineLogs);
        routes.put("/common/Common/incrProgramShare", this::incrProgramShare);
    }

    // ---------------------------------------------------------------- workouts

    // POST /sport/my (-pm, -sz) — SportHomeAccess.getSportHomeData: SportMainVM (home wheel).
    private Object mySports(Req r) {
        Map<String, Object> u = r.user();
        int page = Math.max(1, r.i("-pm", 1));
        int size = Math.max(1, r.i("-sz", 20));
        List<Object> mine = new ArrayList<>();
        for (Map<String, Object> s : store.table("my_sports")) {
            if (num(s, "user_id") == num(u, "user_id")) {
                mine.add(sportView(r, s));
            }
        }
        List<Object> pageOf = mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size));
        Map<String, Object> rec = Json.map(store.data.get("recommend"));
        Map<String, Object> recommend = obj("my_sport_id", 0,
                "sport_id", sportId(integer(rec, "type_id"), integer(rec, "style_id"), integer(rec, "level_id")),
                "title", str(rec, "title"), "subname", str(rec, "subname"), "duration", integer(rec, "duration"));
        return obj("recommend", recommend, "sports", new ArrayList<>(pageOf));
    }

    // POST /sport/insert (duration, type_id, style_id, level_id) — SportHomeAccess.addSport:
    // SportEditorVM.addSport.
    private Object insert(Req r) {
        Map<String, Object> u = r.user();
        int type = r.i("type_id", 0), style = r.i("style_id", 0), level = r.i("level_id", 0);
        int duration = r.i("duration", 0);
        checkAttributes(type, style, level, duration);
        Map<String, Object> s = obj("my_sport_id", store.nextId("my_sport", 0), "user_id", u.get("user_id"),
                "type_id", type, "style_id", style, "level_id", level, "duration", duration,
                "name", str(type(type), "name"), "created", System.currentTimeMillis());
        store.table("my_sports").add(s);
        return obj("my_sport_id", s.get("my_sport_id"), "sport_id", sportId(type, style, level));
    }

    // POST /sport/update (my_sport_id, duration, type_id, style_id, level_id, name) —
    // SportHomeAccess.updateSport: SportEditorVM.updateSport.
    private Object update(Req r) {
        Map<String, Object> s = mySport(r, r.i("my_sport_id", 0));
        int type = r.i("type_id", 0), style = r.i("style_id", 0), level = r.i("level_id", 0);
        int duration = r.i("duration", 0);
        checkAttributes(type, style, level, duration);
        edit(s, type, style, level, duration, r.p("name"));
        return obj("my_sport_id", s.get("my_sport_id"), "sport_id", sportId(type, style, level));
    }

    // POST /sport/delete (my_sport_id) — SportHomeAccess.deleteSport: SportMainVM, SportEditorVM.
    private Object delete(Req r) {
        Map<String, Object> s = mySport(r, r.i("my_sport_id", 0));
        store.table("my_sports").remove(s);
        return obj("my_sport_id", s.get("my_sport_id"));
    }

    // POST /sport/show (my_sport_id) — SportHomeAccess.showSport: SportEditorVM.httpReq (edit a workout).
    private Object show(Req r) {
        Map<String, Object> s = mySport(r, r.i("my_sport_id", 0));
        return editorBean(obj("my_sport_id", s.get("my_sport_id"), "sport_id", sportId(s),
                "type_id", s.get("type_id"), "style_id", s.get("style_id"), "level_id", s.get("level_id"),
                "duration", s.get("duration"), "name", s.get("name")));
    }

    // POST /sport/attribute/all — SportHomeAccess.attrAll: SportEditorVM.httpEdit (add a workout).
    private Object attributeAll(Req r) {
        r.userOrNull();
        Map<String, Object> first = store.catalog("sport_types").get(0);
        int style = ((Number) Json.list(first.get("style_ids")).get(0)).intValue();
        return editorBean(obj("my_sport_id", 0, "type_id", first.get("id"), "style_id", style, "level_id", 2,
                "duration", first.get("duration"), "name", first.get("name")));
    }

    // POST /sport/attribute (type_id, style_id, level_id, duration) — SportHomeAccess.selectSport (no caller).
    private Object attribute(Req r) {
        int type = r.i("type_id", 0), style = r.i("style_id", 0), level = r.i("level_id", 0);
        int duration = r.i("duration", 0);
        checkAttributes(type, style, level, duration);
        return editorBean(obj("my_sport_id", 0, "sport_id", sportId(type, style, level), "type_id", type,
                "style_id", style, "level_id", level, "duration", duration, "name", str(type(type), "name")));
    }

    // ---------------------------------------------------------------- workout records

    // POST /sport/sport/startSportGo (my_sport_id, sport_id) — SportHomeAccess.sportGoPlayInfo:
    // SportMainVM.startSportGo (tap a workout), SportEditorVM.startSportGo (after saving).
    // my_sport_id 0 runs the catalog sport sport_id (the recommended entry).
    private Object startSportGo(Req r) {
        Map<String, Object> u = r.user();
        int mySportId = r.i("my_sport_id", 0);
        int type, style, level, duration;
        String name;
        boolean recommend = false;
        if (mySportId > 0) {
            Map<String, Object> s = mySport(r, mySportId);
            type = integer(s, "type_id");
            style = integer(s, "style_id");
            level = integer(s, "level_id");
            duration = integer(s, "duration");
            name = str(s, "name");
        } else {
            int sportId = r.i("sport_id", 0);
            type = sportId / 10000;
            style = sportId / 100 % 100;
            level = sportId % 100;
            checkAttributes(type, style, level, 1);
            Map<String, Object> rec = Json.map(store.data.get("recommend"));
            recommend = sportId == sportId(integer(rec, "type_id"), integer(rec, "style_id"), integer(rec, "level_id"));
            duration = recommend ? integer(rec, "duration") : integer(type(type), "duration");
            name = recommend ? str(rec, "title") : str(type(type), "name");
        }
        long now = System.currentTimeMillis();
        Map<String, Object> rec = obj("record_id", store.nextId("record", 0), "user_id", u.get("user_id"),
                "my_sport_id", mySportId, "type_id", type, "style_id", style, "level_id", level,
                "recommend", recommend ? 1 : 0, "name", name, "total_time", duration, "status", "start",
                "sport_duration", 0, "calorie", 0, "started", now, "updated", now,
                "events", new ArrayList<>(java.util.Collections.singletonList(obj("type", "start", "at", now))));
        store.table("records").add(rec);
        return goPlay(r, rec);
    }

    // POST /sport/sport/processPlayEditSport (record_id, sport_duration, my_sport_id, sport_total_time,
    // type_id, level_id, style_id, name, version, system_version, device_model, device_id,
    // channel_source) — SportHomeAccess.playInStartSportGo: SportEditorVM (edit while running).
    // The running record keeps its id and elapsed time; the workout takes the new settings.
    private Object processPlayEditSport(Req r) {
        Map<String, Object> rec = record(r, r.i("record_id", 0));
        int type = r.i("type_id", 0), style = r.i("style_id", 0), level = r.i("level_id", 0);
        int total = r.i("sport_total_time", 0);
        checkAttributes(type, style, level, total);
        if ("end".equals(str(rec, "status"))) {
            throw new ApiError("5010", "本次运动已结束");
        }
        String name = r.p("name").isEmpty() ? str(type(type), "name") : r.p("name");
        int mySportId = r.i("my_sport_id", 0);
        if (mySportId > 0) {
            edit(mySport(r, mySportId), type, style, level, total, name);
        }
        rec.put("type_id", type);
        rec.put("style_id", style);
        rec.put("level_id", level);
        rec.put("total_time", total);
        rec.put("name", name);
        rec.put("recommend", 0);
        track(rec, "edit", r.i("sport_duration", 0));
        return goPlay(r, rec);
    }

    // POST /sport/sport/updateSportRecord (record_id, sport_duration, type) — SportHomeAccess.uploadSpot:
    // SportplayVM (heartbeat), SportPauseVM (pause / recover), SportFinishVM (end).
    private Object updateSportRecord(Req r) {
        Map<String, Object> rec = record(r, r.i("record_id", 0));
        String type = r.p("type");
        if (!java.util.Arrays.asList("pause", "recover", "end", "heartbeat").contains(type)) {
            throw new ApiError("5011", "未知的记录类型");
        }
        if ("end".equals(str(rec, "status")) && !"end".equals(type)) {
            throw new ApiError("5010", "本次运动已结束");
        }
        track(rec, type, r.i("sport_duration", 0));
        if (!"heartbeat".equals(type)) {
            rec.put("status", type);
        }
        return obj("record_id", rec.get("record_id"), "calorie", rec.get("calorie"),
                "sport_duration", rec.get("sport_duration"), "status", rec.get("status"));
    }

    // POST /share/sport/record (record_id) — SportHomeAccess.shareSport: SportShareVM (finish screen share card).
    private Object shareRecord(Req r) {
        Map<String, Object> rec = record(r, r.i("record_id", 0));
        Map<String, Object> type = type(integer(rec, "type_id"));
        return obj("record_id", rec.get("record_id"), "type_name", str(type, "name"),
                "type_eng_name", str(type, "eng_name"),
                "style_name", str(style(integer(rec, "style_id")), "name"),
                "level_name", str(level(integer(rec, "level_id")), "name"),
                "record_type", 0, "distance", "", "calorie", rec.get("calorie"), "duration", rec.get("sport_duration"),
                "type_other_icon1", img(r, "type_share_" + type.get("id")),
                "nickname", str(r.user(), "nickname"));
    }

    // ---------------------------------------------------------------- scenes, songs, likes

    // POST /sport/scene/recommend (_pn, _sz) — SportHomeAccess.recommendSport: SportFinishSceneVM
    // (scenes offered after a workout). Scenes with most songs in the style of the last workout first.
    private Object recommendScenes(Req r) {
        Map<String, Object> u = r.user();
        int style = 0;
        for (Map<String, Object> rec : store.table("records")) {
            if (num(rec, "user_id") == num(u, "user_id")) {
                style = integer(rec, "style_id");
            }
        }
        final int lastStyle = style;
        List<Map<String, Object>> scenes = new ArrayList<>(store.catalog("scenes"));
        scenes.sort(Comparator.comparingInt(s -> -songsIn(integer(s, "scene_id"), lastStyle)));
        int page = Math.max(1, r.i("_pn", 1));
        int size = Math.max(1, r.i("_sz", 2));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(scenes.size(), page * size); i++) {
            out.add(sceneView(r, scenes.get(i)));
        }
        return obj("scenes", out);
    }

    private int songsIn(int sceneId, int style) {
        int n = 0;
        for (Map<String, Object> s : store.catalog("songs")) {
            if (integer(s, "scene_id") == sceneId && integer(s, "style_id") == style) {
                n++;
            }
        }
        return n;
    }

    // POST /sport/scene — UserAccess.getSportScene: QQSLeisureViewModel (discover tab).
    private Object scenes(Req r) {
        r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : store.catalog("scenes")) {
            out.add(sceneView(r, s));
        }
        return obj("scenes", out);
    }

    // POST /sport/scene/songs (scene_id) — UserAccess.getSceneShow: QQSAppAccess.getSceneShow (play a
    // scene; after a workout), MiniBar (seeds from scene 4).
    private Object sceneSongs(Req r) {
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> scene = store.scene(r.i("scene_id", 0));
        if (scene == null) {
            throw new ApiError("5101", "场景不存在");
        }
        List<Object> songs = new ArrayList<>();
        for (Map<String, Object> s : store.catalog("songs")) {
            if (num(s, "scene_id") == num(scene, "scene_id")) {
                Map<String, Object> v = songView(r, s, u);
                songs.add(v);
            }
        }
        return obj("scene", sceneView(r, scene), "songs", songs);
    }

    // POST /sport/like/add (song_id, scene_id) — CollectAccess.likeAdd: QQSPlayingViewModel.
    private Object likeAdd(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> song = store.song(r.i("song_id", 0));
        if (song == null) {
            throw new ApiError("5102", "歌曲不存在");
        }
        if (likeOf(u, num(song, "song_id")) == null) {
            store.table("likes").add(obj("user_id", u.get("user_id"), "song_id", song.get("song_id"),
                    "scene_id", r.i("scene_id", integer(song, "scene_id")), "time", System.currentTimeMillis()));
        }
        return obj("song_id", song.get("song_id"), "scene_id", r.i("scene_id", integer(song, "scene_id")), "is_like", 1);
    }

    // POST /sport/like/delete (song_id) — CollectAccess.likeDelete: QQSPlayingViewModel.
    private Object likeDelete(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> like = likeOf(u, r.i("song_id", 0));
        if (like != null) {
            store.table("likes").remove(like);
        }
        return obj("song_id", r.i("song_id", 0), "is_like", 0);
    }

    private Map<String, Object> likeOf(Map<String, Object> u, long songId) {
        if (u == null) {
            return null;
        }
        for (Map<String, Object> like : store.table("likes")) {
            if (num(like, "user_id") == num(u, "user_id") && num(like, "song_id") == songId) {
                return like;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- song URLs and play logs

    // POST /SelectUrl/getUrl (tsid, origin, signaltype) — MusicAccess.getUrl: OnlineTwoPlayModel (player),
    // SportPlayFragment (workout MediaPlayer), MiniBar, OnlinePlayModel.
    // Refused once a non-VIP account has used up its trial time.
    private Object getUrl(Req r) {
        Map<String, Object> u = r.user();
        checkTrial(u);
        Map<String, Object> song = store.songByTsid(r.p("tsid"));
        if (song == null) {
            throw new ApiError("5102", "歌曲不存在");
        }
        return music(r, song);
    }

    // POST /SelectUrl/getUrlMultiple (tsid = ids joined by ",") — MusicAccess.getUrlMultiple (no caller).
    private Object getUrlMultiple(Req r) {
        Map<String, Object> u = r.user();
        checkTrial(u);
        List<Object> out = new ArrayList<>();
        for (String tsid : r.p("tsid").split(",")) {
            Map<String, Object> song = store.songByTsid(tsid.trim());
            if (song != null) {
                out.add(music(r, song));
            }
        }
        return out;
    }

    static void checkTrial(Map<String, Object> u) {
        if (!AccountApi.isVip(u) && num(u, "audition_time") <= 0) {
            throw new ApiError("4001", "试用时间已用完，请开通会员");
        }
    }

    // POST /common/common/uploadPlayLog (js_logs) — MusicAccess.uploadPlayLog: PlayLogModelImp,
    // PlayLogModelMediaPlayImp. Listening time between a user's logs (at most 60 s, the
    // heartbeat) comes off a non-VIP trial; the reply (Vip) drives MainActivity.startVip.
    private Object uploadPlayLog(Req r) {
        Map<String, Object> u = r.user();
        long now = System.currentTimeMillis();
        for (Map<String, Object> log : logs(r.p("js_logs"))) {
            String action = str(log, "action");
            long last = num(u, "last_play_at");
            if (!AccountApi.isVip(u) && last > 0 && !START_ACTIONS.contains(action)) {
                long used = Math.min(60, (now - last) / 1000L);
                u.put("audition_time", Math.max(0, num(u, "audition_time") - used));
            }
            u.put("last_play_at", now);
            log.put("user_id", u.get("user_id"));
            log.put("received", now);
            store.appendLog("play_logs", log);
        }
        return obj("is_vip", AccountApi.isVip(u) ? 1 : 0, "audition_time", Math.max(0, num(u, "audition_time")),
                "vip_expires", num(u, "vip_expires"));
    }

    // POST /client/User/newCDevicePlayLog (js_logs, create_time) — MusicAccess.deviceNewLog: NewLogUtil
    // (offline logs sent later). Also /client/User/uploadLocalPlayLog (no caller).
    private Object uploadOfflineLogs(Req r) {
        Map<String, Object> u = r.userQuiet();
        for (Map<String, Object> log : logs(r.p("js_logs"))) {
            log.put("user_id", u == null ? 0 : u.get("user_id"));
            log.put("offline", true);
            log.put("received", System.currentTimeMillis());
            store.appendLog("play_logs", log);
        }
        return "上传成功";
    }

    private static List<Map<String, Object>> logs(String json) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (json.isEmpty()) {
            return out;
        }
        Object parsed;
        try {
            parsed = Json.parse(json);
        } catch (IllegalArgumentException e) {
            throw new ApiError("4002", "日志格式错误");
        }
        if (parsed instanceof Map) {
            out.add(Json.map(parsed));
        } else if (parsed instanceof List) {
            for (Object o : Json.list(parsed)) {
                if (o instanceof Map) {
                    out.add(Json.map(o));
                }
            }
        }
        return out;
    }

    // POST /common/Common/incrProgramShare (program_id, way) — UserAccess.incrProgramShare:
    // ShareViewModel after a scene song or program share.
    private Object incrProgramShare(Req r) {
        Map<String, Object> u = r.userQuiet();
        String id = r.p("program_id");
        store.appendLog("shares", obj("user_id", u == null ? 0 : u.get("user_id"), "program_id", id,
                "way", r.p("way"), "time", System.currentTimeMillis()));
        int n = 0;
        for (Map<String, Object> s : store.table("shares")) {
            if (id.equals(str(s, "program_id"))) {
                n++;
            }
        }
        return obj("program_id", id, "share_num", n);
    }

    // ---------------------------------------------------------------- views and helpers

    private Map<String, Object> goPlay(Req r, Map<String, Object> rec) {
        Map<String, Object> u = r.user();
        int type = integer(rec, "type_id"), style = integer(rec, "style_id"), level = integer(rec, "level_id");
        Map<String, Object> t = type(type);
        Map<String, Object> info = obj("title", str(rec, "name"), "eng_title", str(t, "eng_name"),
                "type_name", str(t, "name"), "type_eng_name", str(t, "eng_name"),
                "style_name", str(style(style), "name"), "level_name", str(level(level), "name"),
                "back_color", str(t, "back_color"), "back_picsrc", img(r, "type_back_" + type),
                "type_other_icon", img(r, "type_icon_" + type), "recommend", rec.get("recommend"),
                "recommend_img", img(r, "recommend"));
        final int bpm = integer(level(level), "bpm");
        List<Map<String, Object>> picked = new ArrayList<>();
        for (Map<String, Object> s : store.catalog("songs")) {
            if (integer(s, "style_id") == style || Math.abs(integer(s, "bpm") - bpm) < 10) {
                picked.add(s);
            }
        }
        picked.sort(Comparator.comparingInt(s -> (integer(s, "style_id") == style ? 0 : 1000) + Math.abs(integer(s, "bpm") - bpm)));
        List<Object> songs = new ArrayList<>();
        for (Map<String, Object> s : picked) {
            songs.add(songView(r, s, u));
        }
        return obj("record_id", rec.get("record_id"), "my_sport_id", rec.get("my_sport_id"),
                "sport_id", sportId(type, style, level), "totalTime", rec.get("total_time"),
                "sport_info", info, "song_list", songs);
    }

    /** Records an event on a running record and brings its time and calories up to date. */
    private void track(Map<String, Object> rec, String type, int sportDuration) {
        long now = System.currentTimeMillis();
        if (sportDuration > num(rec, "sport_duration")) {
            rec.put("sport_duration", sportDuration);
        }
        double met = ((Number) type(integer(rec, "type_id")).get("met")).doubleValue();
        rec.put("calorie", Math.round(met * WEIGHT_KG * num(rec, "sport_duration") / 3600.0));
        rec.put("updated", now);
        Json.list(rec.get("events")).add(obj("type", type, "sport_duration", sportDuration, "at", now));
        if ("end".equals(type) && num(rec, "ended") == 0) {
            rec.put("ended", now);
            server.log("workout record " + rec.get("record_id") + " ended: " + rec.get("sport_duration") + " s, " + rec.get("calorie") + " kcal");
        }
    }

    private void edit(Map<String, Object> s, int type, int style, int level, int duration, String name) {
        s.put("type_id", type);
        s.put("style_id", style);
        s.put("level_id", level);
        s.put("duration", duration);
        s.put("name", name.isEmpty() ? str(type(type), "name") : name);
    }

    private Map<String, Object> mySport(Req r, int id) {
        Map<String, Object> u = r.user();
        for (Map<String, Object> s : store.table("my_sports")) {
            if (num(s, "my_sport_id") == id && num(s, "user_id") == num(u, "user_id")) {
                return s;
            }
        }
        throw new ApiError("5001", "运动不存在");
    }

    private Map<String, Object> record(Req r, int id) {
        Map<String, Object> u = r.user();
        for (Map<String, Object> rec : store.table("records")) {
            if (num(rec, "record_id") == id && num(rec, "user_id") == num(u, "user_id")) {
                return rec;
            }
        }
        throw new ApiError("5002", "运动记录不存在");
    }

    private void checkAttributes(int type, int style, int level, int duration) {
        Map<String, Object> t = store.find("sport_types", "id", type);
        if (t == null || style(style) == null || level(level) == null
                || !Json.list(t.get("style_ids")).contains((long) style)) {
            throw new ApiError("5003", "运动类型、风格或速度不正确");
        }
        if (duration <= 0 || duration > 600) {
            throw new ApiError("5004", "运动时长不正确");
        }
    }

    private Map<String, Object> type(int id) {
        return store.find("sport_types", "id", id);
    }

    private Map<String, Object> style(int id) {
        return store.find("sport_styles", "id", id);
    }

    private Map<String, Object> level(int id) {
        return store.find("sport_levels", "id", id);
    }

    static int sportId(int type, int style, int level) {
        return type * 10000 + style * 100 + level;
    }

    private static int sportId(Map<String, Object> s) {
        return sportId(integer(s, "type_id"), integer(s, "style_id"), integer(s, "level_id"));
    }

    private Map<String, Object> sportView(Req r, Map<String, Object> s) {
        Map<String, Object> t = type(integer(s, "type_id"));
        return obj("my_sport_id", s.get("my_sport_id"), "sport_id", sportId(s), "name", str(s, "name"),
                "duration", s.get("duration"), "type_id", s.get("type_id"), "style_id", s.get("style_id"),
                "level_id", s.get("level_id"), "type_name", str(t, "name"), "eng_name", str(t, "eng_name"),
                "style_name", str(style(integer(s, "style_id")), "name"),
                "level_name", str(level(integer(s, "level_id")), "name"),
                "back_color", str(t, "back_color"), "back_picsrc", img(r, "type_back_" + t.get("id")),
                "icon", img(r, "type_icon_" + t.get("id")), "hover_icon", img(r, "type_hover_" + t.get("id")),
                "other_icon", img(r, "type_share_" + t.get("id")));
    }

    /** SportEditorBean: every type with its styles and levels, the durations, and the selection. */
    private Map<String, Object> editorBean(Map<String, Object> my) {
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> t : store.catalog("sport_types")) {
            boolean typeSel = num(t, "id") == num(my, "type_id");
            List<Object> styles = new ArrayList<>();
            for (Object sid : Json.list(t.get("style_ids"))) {
                Map<String, Object> st = style(((Number) sid).intValue());
                boolean styleSel = typeSel && num(st, "id") == num(my, "style_id");
                List<Object> levels = new ArrayList<>();
                for (Map<String, Object> l : store.catalog("sport_levels")) {
                    boolean levelSel = styleSel ? num(l, "id") == num(my, "level_id") : num(l, "id") == 2;
                    levels.add(obj("id", l.get("id"), "name", l.get("name"), "bpm", l.get("bpm"), "is_default", levelSel ? 1 : 0));
                }
                styles.add(obj("id", st.get("id"), "name", st.get("name"), "eng_name", st.get("eng_name"),
                        "is_default", styleSel ? 1 : 0, "level_list", levels));
            }
            types.add(obj("id", t.get("id"), "name", t.get("name"), "eng_name", t.get("eng_name"),
                    "duration", t.get("duration"), "is_default", typeSel ? 1 : 0,
                    "icon", "", "hover_icon", "", "style_list", styles));
        }
        return obj("type_list", types, "duration_list", store.data.get("durations"), "my_sport", my);
    }

    private Map<String, Object> sceneView(Req r, Map<String, Object> scene) {
        int n = 0;
        for (Map<String, Object> s : store.catalog("songs")) {
            if (num(s, "scene_id") == num(scene, "scene_id")) {
                n++;
            }
        }
        return obj("scene_id", scene.get("scene_id"), "scene_name", scene.get("scene_name"),
                "eng_name", scene.get("eng_name"), "description", scene.get("description"),
                "remart", scene.get("remart"), "picsrc", img(r, "scene_" + scene.get("scene_id")),
                "other_img", img(r, "scene_other_" + scene.get("scene_id")),
                "other_img1", img(r, "scene_other_" + scene.get("scene_id")), "song_num", n);
    }

    /** A song as the scene list and SportSong read it. */
    private Map<String, Object> songView(Req r, Map<String, Object> s, Map<String, Object> u) {
        Map<String, Object> scene = store.scene(num(s, "scene_id"));
        return obj("song_id", s.get("song_id"), "tsid", s.get("tsid"), "song_name", s.get("song_name"),
                "artist", s.get("artist"), "duration", s.get("seconds"), "scene_id", s.get("scene_id"),
                "scene_name", scene.get("scene_name"), "eng_name", scene.get("eng_name"),
                "picsrc", img(r, "scene_" + s.get("scene_id")), "other_img1", img(r, "scene_other_" + s.get("scene_id")),
                "is_like", likeOf(u, num(s, "song_id")) != null ? 1 : 0);
    }

    /** Music: where to fetch a song (a WAV this server generates) and its metadata. */
    static Map<String, Object> music(Req r, Map<String, Object> song) {
        byte[] wav = r.server.media().wav(song);
        String url = r.base() + "/files/audio/" + str(song, "tsid") + ".wav";
        return obj("TSID", song.get("tsid"), "title", song.get("song_name"), "name", song.get("song_name"),
                "artistName", song.get("artist"), "path", url, "downloadPath", url, "format", "wav",
                "duration", song.get("seconds"), "size", wav.length, "rate", Media.SAMPLE_RATE,
                "filemd5", Media.md5(wav), "meanVolume", "-18.0", "expireTime", 3600);
    }

    static String img(Req r, String name) {
        return r.base() + "/files/img/" + name + ".png";
    }
}
