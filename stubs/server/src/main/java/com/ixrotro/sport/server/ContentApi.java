package com.ixrotro.sport.server;

import com.ixrotro.sport.server.BackendServer.ApiError;
import com.ixrotro.sport.server.BackendServer.Handler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.ixrotro.sport.server.Json.integer;
import static com.ixrotro.sport.server.Json.num;
import static com.ixrotro.sport.server.Json.obj;
import static com.ixrotro.sport.server.Json.str;

/**
 * The legacy merchant content (industries, brand/genre/scene channels, DJs, programs, radios,
 * plans, messages) from data.json, with each user's follows, collection folders, program list,
 * preference tags, industry, play history and bound device.
 */
final class ContentApi {
    /** Follow types of FollowType: 1 industry, 2 brand, 3 DJ, 4 scene, 5 genre. */
    private static final String[] FOLLOW_TYPES = {"1", "2", "3", "4", "5"};

    private final BackendServer server;
    private final Store store;

    ContentApi(BackendServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    void register(Map<String, Handler> routes) {
        // programs, my program list, downloads
        routes.put("/client/GetAudioContent/getNewCProgramDetail", this::programDetail);
        routes.put("/SelectUrl/getUrlProgram", this::urlProgram);
        routes.put("/client/Program/addProgramsToList", this::addProgramsToList);
        routes.put("/client/Program/deleteProgramsToList", this::deleteProgramsToList);
        routes.put("/client/Program/listProgramDownload", this::listProgramDownload);
        routes.put("/client/Program/MerchantPlay", this::merchantPlay);
        routes.put("/client/Program/listProgram", this::listProgram);
        routes.put("/client/Program/listProgramRecommend", this::listProgramRecommend);
        routes.put("/client/Program/listProgramScenario", this::listProgramScenario);
        // collection folders
        routes.put("/client/User/getCollectionMerchant", this::folders);
        routes.put("/client/User/addCollection", this::addFolder);
        routes.put("/client/User/editCollection", this::editFolder);
        routes.put("/client/User/deleteCollection", this::deleteFolder);
        routes.put("/client/User/subscribeProgram", this::collectProgram);
        routes.put("/client/User/unsubscribeProgram", this::uncollectProgram);
        routes.put("/client/GetAudioContent/getCollectionContent", this::folderContent);
        // industries, channels, DJs
        routes.put("/AchieveAudioContent/getNewCastleSceneList", this::castleSceneList);
        routes.put("/AchieveContent/getIndustry2", this::industries);
        routes.put("/api/Base/getScenarioInfoByIndustry", this::industryChannels);
        routes.put("/client/Industry/getIndustryDetail", this::industryDetail);
        routes.put("/client/Industry/bindIndustry", this::bindIndustry);
        routes.put("/client/Industry/IndustryPlay", this::industryPlay);
        routes.put("/AchieveAudioContent/listBrand", this::listBrand);
        routes.put("/AchieveAudioContent/getBrandDetail", this::brandDetail);
        routes.put("/client/Play/getNewCChannelPlay", this::channelPlay);
        routes.put("/client/Play/getNewCDJPlay", this::djPlay);
        routes.put("/AchieveAudioContent/listDj", this::listDj);
        routes.put("/AchieveAudioContent/getDjDetail", this::djDetail);
        routes.put("/AchieveAudioContent/listDjBrand", this::listDjBrand);
        routes.put("/AchieveAudioContent/listHotData", this::hotData);
        routes.put("/AchieveAudioContent/listHotGenre", this::hotGenres);
        routes.put("/AchieveAudioContent/listGenre", this::genres);
        routes.put("/client/Industry/listGenre", this::genrePage);
        routes.put("/AchieveAudioContent/getAllEnvironmentRadio", this::radios);
        routes.put("/AchieveAudioContent/getAllEnvironmentChannel", this::radioChannels);
        routes.put("/client/Merchant/getCoverInfo", this::coverInfo);
        // follows
        routes.put("/client/User/UserSubscribe", this::follow);
        routes.put("/client/User/newCUserUnsubscribe", this::unfollow);
        routes.put("/client/User/userSubscribe", this::bindScenario);
        routes.put("/client/User/getSubscribeUpdate", this::followUpdates);
        routes.put("/client/User/getUserSubscribeUnupdate", this::followsOfType);
        routes.put("/client/User/updateSubscribeUpnum", this::followsSeen);
        // preference tags
        routes.put("/client/Industry/getMerchantFancyList", this::fancyList);
        routes.put("/client/Industry/getMerchantFancy", this::fancy);
        routes.put("/client/Industry/setMerchantFancy", this::setFancy);
        // messages, plans, play history
        routes.put("/client/User/getMessageList", this::messages);
        routes.put("/client/User/getMessageInfo", this::message);
        routes.put("/client/User/getPlayPlan_App", this::plans);
        routes.put("/client/User/getPlayPlanDetail", this::planDetail);
        routes.put("/client/Merchant/getNewCUserPlayLog", this::playHistory);
        // the hardware device
        routes.put("/client/User/getMerchantIsBindDevice", this::isBindDevice);
        routes.put("/client/User/getDeviceInfoByMid", this::deviceInfo);
        routes.put("/client/Hardware/getKnobContent", this::knobContent);
        routes.put("/client/Hardware/getTicket", this::ticket);
        routes.put("/client/Hardware/bindDevice", this::bindDevice);
    }

    // ---------------------------------------------------------------- programs

    // POST /client/GetAudioContent/getNewCProgramDetail (program_id) — ProgramAccess.getProgramDetail:
    // RemoteControlFragment, UserTaskDownload / LavaTaskDownload, OnlinePlayModel,
    // PlanUpdateServerOnSubscribe.
    private Object programDetail(Req r) {
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> p = program(r.p("program_id"));
        Map<String, Object> dj = store.find("djs", "uid", str(p, "dj_id"));
        List<Object> songs = new ArrayList<>();
        for (Object id : Json.list(p.get("songs"))) {
            Map<String, Object> s = store.song(((Number) id).longValue());
            songs.add(obj("song_id", s.get("song_id"), "tsid", s.get("tsid"), "song_name", s.get("song_name"),
                    "artists_name", s.get("artist"), "artist_id", "", "duration", s.get("seconds"),
                    "picsrc", SportApi.img(r, "scene_" + s.get("scene_id")), "pic_id", "",
                    "audio_url", r.base() + "/files/audio/" + s.get("tsid") + ".wav",
                    "filesize", r.server.media().wav(s).length, "language", "国语", "play_num", plays(str(s, "tsid")),
                    "share_num", 0, "status", 1, "salbum_id", "", "salbums_name", "", "jujing_id", ""));
        }
        return obj("program_id", p.get("program_id"), "program_name", p.get("program_name"),
                "program_desc", p.get("program_desc"), "picsrc", SportApi.img(r, "program_" + p.get("program_id")),
                "pic_id", "", "genre", p.get("genre"), "vip_level", p.get("vip_level"),
                "dj_id", str(p, "dj_id"), "uid", str(p, "dj_id"), "dj_name", dj == null ? "" : dj.get("uname"),
                "uname", dj == null ? "" : dj.get("uname"), "dj_picsrs", SportApi.img(r, "dj_" + str(p, "dj_id")),
                "lavadj", "", "song_num", songs.size(), "play_num", 0, "share_num", shares(str(p, "program_id")),
                "subscribe_num", collectors(str(p, "program_id")), "iscollect", u != null && collected(u, str(p, "program_id")) ? 1 : 0,
                "status", 1, "audit_status", 1, "recommend", 0, "sort_order", 0, "shareid", p.get("program_id"), "ref_link", "",
                "create_time", 1704038400, "pub_time", "2024-01-01", "modify_time", 1704038400, "apply_time", 1704038400,
                "list", songs);
    }

    // POST /SelectUrl/getUrlProgram (program_id, origin, signaltype) — MusicAccess.getUrlProgram:
    // UserTaskDownload (download a program), LavaTaskDownload. VIP programs need VIP.
    private Object urlProgram(Req r) {
        Map<String, Object> u = r.user();
        SportApi.checkTrial(u);
        Map<String, Object> p = program(r.p("program_id"));
        if (integer(p, "vip_level") == 1 && !AccountApi.isVip(u)) {
            throw new ApiError("4003", "该节目为会员专享");
        }
        List<Object> out = new ArrayList<>();
        for (Object id : Json.list(p.get("songs"))) {
            out.add(SportApi.music(r, store.song(((Number) id).longValue())));
        }
        return out;
    }

    // POST /client/Program/addProgramsToList (program_id) — ProgramAccess.addProgramsToList: PlayingFragment
    // (download), Popup_CollectFolderOperating.
    private Object addProgramsToList(Req r) {
        Map<String, Object> u = r.user();
        for (String id : ids(r.p("program_id"))) {
            program(id);
            if (myProgram(u, id) == null) {
                store.table("my_programs").add(obj("user_id", u.get("user_id"), "program_id", id, "time", System.currentTimeMillis()));
            }
        }
        return "添加成功";
    }

    // POST /client/Program/deleteProgramsToList (program_id, several joined by ",") —
    // ProgramAccess.deleteProgramsToList: AllDBUpdateOnSubscribe (start-up repair),
    // Popup_DeleteProgram, Popup_CollectFolderOperating.
    private Object deleteProgramsToList(Req r) {
        Map<String, Object> u = r.user();
        for (String id : ids(r.p("program_id"))) {
            Map<String, Object> row = myProgram(u, id);
            if (row != null) {
                store.table("my_programs").remove(row);
            }
        }
        return "删除成功";
    }

    // POST /client/Program/listProgramDownload (program_id) — ProgramAccess.listProgramDownload:
    // DownManagerFragment, VsDownFragment. The programs on my list.
    private Object listProgramDownload(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("my_programs")) {
            if (num(row, "user_id") == num(u, "user_id")) {
                Map<String, Object> p = store.program(str(row, "program_id"));
                out.add(obj("program_id", p.get("program_id"), "program_name", p.get("program_name"),
                        "create_time", num(row, "time") / 1000L));
            }
        }
        return out;
    }

    // POST /client/Program/MerchantPlay (_from) — ProgramAccess.merchantPlay: LavaTaskDownload.
    // What the merchant plays: the programs on its list, else those of its industry.
    private Object merchantPlay(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("my_programs")) {
            if (num(row, "user_id") == num(u, "user_id")) {
                Map<String, Object> p = store.program(str(row, "program_id"));
                out.add(obj("program_id", p.get("program_id"), "name", p.get("program_name"), "program_name", p.get("program_name")));
            }
        }
        if (out.isEmpty()) {
            for (Map<String, Object> p : programsOfIndustry(str(u, "industry"))) {
                out.add(obj("program_id", p.get("program_id"), "name", p.get("program_name"), "program_name", p.get("program_name")));
            }
        }
        return out;
    }

    // POST /client/Program/listProgram (token, _pn, _sz) — ProgramAccess.listProgram: BrandsViewModel,
    // BrandsViewModelV2, ProgramListViewModel. Programs of my industry (all without one).
    private Object listProgram(Req r) {
        Map<String, Object> u = r.user();
        return page(r, programViews(r, programsOfIndustry(str(u, "industry"))));
    }

    // POST /client/Program/listProgramRecommend (_pn, _sz) — ProgramAccess.listProgramRecommend:
    // ExploreHotViewModel, VsPlayBtnPlayModel. Programs by how often they were collected.
    private Object listProgramRecommend(Req r) {
        List<Map<String, Object>> all = new ArrayList<>(store.catalog("programs"));
        all.sort((a, b) -> collectors(str(b, "program_id")) - collectors(str(a, "program_id")));
        return page(r, programViews(r, all));
    }

    // POST /client/Program/listProgramScenario (scene_id, _pn, _sz) — UserAccess.listProgramScenario:
    // IndustryDetailViewModel, ProgramListViewModel. The programs of one channel (scene) of an industry.
    private Object listProgramScenario(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.catalog("programs")) {
            if (r.p("scene_id").equals(str(p, "channel_id"))) {
                out.add(p);
            }
        }
        return page(r, programViews(r, out));
    }

    // ---------------------------------------------------------------- collection folders

    // POST /client/User/getCollectionMerchant (program_detail "1"/"0") — ProgramAccess.getCollectionMerchant:
    // Popup_CollectProgramToFolder, Popup_DeleteProgramFromFolder, CollectVM, VsCollectVM,
    // BrandsViewModel(V2).
    private Object folders(Req r) {
        Map<String, Object> u = r.user();
        boolean detail = "1".equals(r.p("program_detail"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> f : store.table("folders")) {
            if (num(f, "user_id") != num(u, "user_id")) {
                continue;
            }
            List<String> ids = strings(f.get("programs"));
            List<Object> pics = new ArrayList<>();
            List<Map<String, Object>> programs = new ArrayList<>();
            for (String id : ids) {
                programs.add(store.program(id));
                pics.add(SportApi.img(r, "program_" + id));
            }
            Map<String, Object> v = obj("favorites_folder_id", str(f, "id"), "favorites_folder_name", f.get("name"),
                    "program_id", ids, "piclist", pics);
            if (detail) {
                v.put("program_detail", programViews(r, programs));
            }
            out.add(v);
        }
        return out;
    }

    // POST /client/User/addCollection (folder_name) — CollectAccess.addCollection: Popup_CreateCollectFolder.
    // Answers the new folder's id.
    private Object addFolder(Req r) {
        Map<String, Object> u = r.user();
        String name = r.p("folder_name");
        if (name.isEmpty()) {
            throw new ApiError("8001", "请输入收藏夹名称");
        }
        for (Map<String, Object> f : store.table("folders")) {
            if (num(f, "user_id") == num(u, "user_id") && name.equals(str(f, "name"))) {
                throw new ApiError("8002", "收藏夹名称已存在");
            }
        }
        String id = String.valueOf(store.nextId("folder", 0));
        store.table("folders").add(obj("id", id, "user_id", u.get("user_id"), "name", name,
                "programs", new ArrayList<>(), "created", System.currentTimeMillis()));
        return id;
    }

    // POST /client/User/editCollection (dir_id, dir_name) — CollectAccess.editCollection: Popup_CreateCollectFolder.
    private Object editFolder(Req r) {
        Map<String, Object> f = folder(r, r.p("dir_id"));
        if (r.p("dir_name").isEmpty()) {
            throw new ApiError("8001", "请输入收藏夹名称");
        }
        f.put("name", r.p("dir_name"));
        return "修改成功";
    }

    // POST /client/User/deleteCollection (dir_id) — CollectAccess.deleteCollection: Popup_DeleteProgram.
    private Object deleteFolder(Req r) {
        store.table("folders").remove(folder(r, r.p("dir_id")));
        return "删除成功";
    }

    // POST /client/User/subscribeProgram (dir_id, program_id) — CollectAccess.subscribeProgram:
    // Popup_CollectProgramToFolder, Popup_CreateCollectFolder.
    private Object collectProgram(Req r) {
        Map<String, Object> f = folder(r, r.p("dir_id"));
        String id = str(program(r.p("program_id")), "program_id");
        List<Object> programs = Json.list(f.get("programs"));
        if (!programs.contains(id)) {
            programs.add(id);
        }
        return "收藏成功";
    }

    // POST /client/User/unsubscribeProgram (dir_id, program_id) — CollectAccess.unsubscribeProgram:
    // Popup_CollectProgramToFolder, Popup_DeleteProgramFromFolder, Popup_DeleteProgram.
    // Without dir_id the program leaves every folder.
    private Object uncollectProgram(Req r) {
        Map<String, Object> u = r.user();
        String id = r.p("program_id");
        if (!r.p("dir_id").isEmpty()) {
            Json.list(folder(r, r.p("dir_id")).get("programs")).remove(id);
        } else {
            for (Map<String, Object> f : store.table("folders")) {
                if (num(f, "user_id") == num(u, "user_id")) {
                    Json.list(f.get("programs")).remove(id);
                }
            }
        }
        return "取消收藏成功";
    }

    // POST /client/GetAudioContent/getCollectionContent (dir_id) — ProgramAccess.getCollectionContent:
    // CollectDetailVM, CoroutinesUtil.
    private Object folderContent(Req r) {
        Map<String, Object> f = folder(r, r.p("dir_id"));
        List<Map<String, Object>> programs = new ArrayList<>();
        for (String id : strings(f.get("programs"))) {
            programs.add(store.program(id));
        }
        return obj("id", f.get("id"), "dir_name", f.get("name"), "mid", String.valueOf(f.get("user_id")),
                "target_id", f.get("id"), "collect_time", num(f, "created") / 1000L, "list", programViews(r, programs));
    }

    // ---------------------------------------------------------------- industries, channels, DJs

    // POST /AchieveAudioContent/getNewCastleSceneList (is_add_genre) — UserAccess.getAllScenarios:
    // IndustrySelectFragment (register), ChangeIndustryFragment. Each industry with its channels.
    private Object castleSceneList(Req r) {
        Map<String, Object> u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ind : store.catalog("industries")) {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : store.catalog("channels")) {
                if (str(ind, "id").equals(str(c, "industry_id"))
                        && ("1".equals(r.p("is_add_genre")) || !"genre".equals(str(c, "kind")))) {
                    Map<String, Object> v = channelView(r, c);
                    v.put("subscriber_type", followType(c));
                    v.put("is_subscribe", u != null && follows(u, followType(c), str(c, "channel_id")) ? 1 : 0);
                    list.add(v);
                }
            }
            out.add(obj("id", ind.get("id"), "channel_id", ind.get("id"), "channel_name", ind.get("industry_name"),
                    "radio_name", ind.get("industry_name"),
                    "industry_name", ind.get("industry_name"), "english_name", ind.get("english_name"),
                    "picsrc", SportApi.img(r, "industry_" + ind.get("id")), "list", list));
        }
        return out;
    }

    // POST /AchieveContent/getIndustry2 (industry) — UserAccess.getIndustry: IndustrySelectViewModel.
    private Object industries(Req r) {
        Map<String, Object> u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> ind : store.catalog("industries")) {
            Map<String, Object> v = industryView(r, ind);
            v.put("isSelect", u != null && str(u, "industry").equals(str(ind, "id")));
            v.put("children", new ArrayList<>());
            out.add(v);
        }
        return out;
    }

    // POST /api/Base/getScenarioInfoByIndustry (industry_id) — UserAccess.getScenarioInfoByIndustry:
    // IndustrySelectViewModel.
    private Object industryChannels(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.catalog("channels")) {
            if (r.p("industry_id").equals(str(c, "industry_id"))) {
                out.add(channelView(r, c));
            }
        }
        return out;
    }

    // POST /client/Industry/getIndustryDetail (industry_id) — UserAccess.getIndustryDetail:
    // IndustryDetailViewModel (push type 2), ProgramListViewModel.
    private Object industryDetail(Req r) {
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> ind = store.find("industries", "id", r.p("industry_id"));
        if (ind == null) {
            throw new ApiError("5102", "行业不存在");
        }
        List<Object> channels = new ArrayList<>();
        for (Map<String, Object> c : store.catalog("channels")) {
            if (str(ind, "id").equals(str(c, "industry_id"))) {
                channels.add(channelView(r, c));
            }
        }
        Map<String, Object> v = industryView(r, ind);
        v.put("bsubscribe", u != null && follows(u, "1", str(ind, "id")) ? 1 : 0);
        v.put("list", channels);
        return v;
    }

    // POST /client/Industry/bindIndustry (mid, industry) — UserAccess.bindIndustry: IndustryDetailViewModel,
    // IndustrySelectViewModel, IndustryChildSelectFragment.
    private Object bindIndustry(Req r) {
        Map<String, Object> u = r.user();
        if (store.find("industries", "id", r.p("industry")) == null) {
            throw new ApiError("5603", "请选择行业");
        }
        u.put("industry", r.p("industry"));
        u.put("is_subscribe", 1);
        return "设置成功";
    }

    // POST /client/Industry/IndustryPlay (industry_id) — ProgramAccess.industryPlay: IndustryDetailViewModel,
    // ExploreHotViewModel, ExploreIndustryViewModel, VsPlayBtnPlayModel. Program ids to play.
    private Object industryPlay(Req r) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> p : programsOfIndustry(r.p("industry_id"))) {
            ids.add(str(p, "program_id"));
        }
        return ids;
    }

    // POST /AchieveAudioContent/listBrand (industry_id, _pn, _sz) — ExploreAccess.listBrands:
    // IndustryDetailViewModel, ExploreBrandsListViewModel, BrandsViewModel(V2).
    private Object listBrand(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : store.catalog("channels")) {
            if ("brand".equals(str(c, "kind"))
                    && (r.p("industry_id").isEmpty() || r.p("industry_id").equals(str(c, "industry_id")))) {
                out.add(channelView(r, c));
            }
        }
        return page(r, out);
    }

    // POST /AchieveAudioContent/getBrandDetail (brand_id, _pn, _sz) — ExploreAccess.getBrandDetail:
    // BrandDetailViewModel (push types 3/6/7, H5 jump_brand_detail).
    private Object brandDetail(Req r) {
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> c = channel(r.p("brand_id"));
        Map<String, Object> v = channelView(r, c);
        v.put("bsubscribe", u != null && follows(u, followType(c), str(c, "channel_id")) ? 1 : 0);
        v.put("list", page(r, programViews(r, programsOf(c.get("programs")))));
        return v;
    }

    // POST /client/Play//getNewCChannelPlay (channel_id) — ExploreAccess.brandPlay: BrandDetailViewModel,
    // ExploreGenreListViewModel, ExploreScenceListViewModel, FollowGenreFragment, FollowSenceFragment.
    private Object channelPlay(Req r) {
        return strings(channel(r.p("channel_id")).get("programs"));
    }

    // POST /client/Play/getNewCDJPlay (uid) — ExploreAccess.djPlayRad20: BrandDetailViewModel,
    // DJProgramListFragment, VsPlayBtnPlayModel.
    private Object djPlay(Req r) {
        return strings(dj(r.p("uid")).get("programs"));
    }

    // POST /AchieveAudioContent/listDj (_pn, _sz) — ExploreAccess.listDj: ExploreDJListViewModel.
    private Object listDj(Req r) {
        Map<String, Object> u = r.userOrNull();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : store.catalog("djs")) {
            out.add(djView(r, d, u));
        }
        return page(r, out);
    }

    // POST /AchieveAudioContent/getDjDetail (uid, _pn, _sz) — ExploreAccess.getDjDetail: DJDetailViewModel
    // (push type 4).
    private Object djDetail(Req r) {
        Map<String, Object> u = r.userOrNull();
        Map<String, Object> d = dj(r.p("uid"));
        Map<String, Object> v = djView(r, d, u);
        v.put("description", d.get("description"));
        v.put("list", page(r, programViews(r, programsOf(d.get("programs")))));
        return v;
    }

    // POST /AchieveAudioContent/listDjBrand (uid, _pn, _sz) — ExploreAccess.listDjBrand: DJDetailViewModel.
    private Object listDjBrand(Req r) {
        List<Object> out = new ArrayList<>();
        for (String id : strings(dj(r.p("uid")).get("channels"))) {
            out.add(channelView(r, channel(id)));
        }
        return page(r, out);
    }

    // POST /AchieveAudioContent/listHotData (token) — ExploreAccess.listHotData: ExploreHotViewModel,
    // VsPlayBtnPlayModel.
    private Object hotData(Req r) {
        Map<String, Object> u = r.userOrNull();
        List<Object> brands = new ArrayList<>(), djs = new ArrayList<>(), industries = new ArrayList<>();
        for (Map<String, Object> c : store.catalog("channels")) {
            if ("brand".equals(str(c, "kind"))) {
                brands.add(channelView(r, c));
            }
        }
        for (Map<String, Object> d : store.catalog("djs")) {
            djs.add(djView(r, d, u));
        }
        for (Map<String, Object> ind : store.catalog("industries")) {
            industries.add(industryView(r, ind));
        }
        return obj("brand_list", brands, "dj_list", djs, "industry_list", industries);
    }

    // POST /AchieveAudioContent/listHotGenre — ExploreAccess.listHotGenre: ExploreGenreListViewModel.
    private Object hotGenres(Req r) {
        return genreViews(r, true);
    }

    // POST /AchieveAudioContent/listGenre — ExploreAccess.listGenre: GenreAllListFragment.
    private Object genres(Req r) {
        return genreViews(r, false);
    }

    // POST /client/Industry/listGenre (_pn, _sz, count) — ExploreAccess.listGenrePage: ExploreGenreListViewModel.
    private Object genrePage(Req r) {
        return page(r, genreViews(r, false));
    }

    // POST /AchieveAudioContent/getAllEnvironmentRadio — ExploreAccess.getAllEnvironmentRadio:
    // ExploreScenceListViewModel.
    private Object radios(Req r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> radio : store.catalog("radios")) {
            out.add(obj("radio_id", radio.get("radio_id"), "radio_name", radio.get("radio_name"),
                    "english_name", radio.get("english_name"), "pic_id", "", "rank", radio.get("rank"), "status", 1));
        }
        return out;
    }

    // POST /AchieveAudioContent/getAllEnvironmentChannel (radio_id) — ExploreAccess.getAllEnvironmentChannel:
    // ExploreScenceListViewModel.
    private Object radioChannels(Req r) {
        Map<String, Object> radio = store.find("radios", "radio_id", r.p("radio_id"));
        if (radio == null) {
            throw new ApiError("5102", "电台不存在");
        }
        List<Object> out = new ArrayList<>();
        for (String id : strings(radio.get("channels"))) {
            out.add(channelView(r, channel(id)));
        }
        return out;
    }

    // POST /client/Merchant/getCoverInfo (token) — ProgramAccess.getCoverInfo: BrandsViewModel.
    private Object coverInfo(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> ind = store.find("industries", "id", str(u, "industry"));
        return obj("name", ind == null ? str(u, "nickname") : ind.get("industry_name"),
                "description", ind == null ? "" : ind.get("description"),
                "picsrc", SportApi.img(r, "industry_" + (ind == null ? "0" : ind.get("id"))), "pic_id", "",
                "countProgram", programsOfIndustry(str(u, "industry")).size());
    }

    // ---------------------------------------------------------------- follows

    // POST /client/User/UserSubscribe (type, id) — UserAccess.userSubscribe: IndustryDetailViewModel,
    // BrandDetailViewModel, DJDetailFragment, DJAdapter, MyFollowViewModel, VsDJAdapter.
    private Object follow(Req r) {
        Map<String, Object> u = r.user();
        String type = r.p("type"), id = r.p("id");
        checkFollowTarget(type, id);
        if (!follows(u, type, id)) {
            store.table("subscriptions").add(obj("user_id", u.get("user_id"), "type", type, "id", id,
                    "time", System.currentTimeMillis(), "seen", System.currentTimeMillis()));
        }
        return "关注成功";
    }

    // POST /client/User/newCUserUnsubscribe (type, id) — UserAccess.userUnSubscribe: the same callers.
    private Object unfollow(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> row = follow(u, r.p("type"), r.p("id"));
        if (row != null) {
            store.table("subscriptions").remove(row);
        }
        return "取消关注成功";
    }

    // POST /client/User/userSubscribe (type, id) — UserAccess.bindScenarios: IndustrySelectFragment
    // (scene choice after registering), ChangeIndustryFragment. Marks the account as set up.
    private Object bindScenario(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> c = channel(r.p("id"));
        List<Object> scenarios = u.containsKey("scenarios") ? Json.list(u.get("scenarios")) : new ArrayList<>();
        if (!scenarios.contains(str(c, "channel_id"))) {
            scenarios.add(str(c, "channel_id"));
        }
        u.put("scenarios", scenarios);
        if (str(u, "industry").isEmpty()) {
            u.put("industry", str(c, "industry_id"));
        }
        u.put("is_subscribe", 1);
        if (!follows(u, followType(c), str(c, "channel_id"))) {
            store.table("subscriptions").add(obj("user_id", u.get("user_id"), "type", followType(c),
                    "id", str(c, "channel_id"), "time", System.currentTimeMillis(), "seen", System.currentTimeMillis()));
        }
        return "设置成功";
    }

    // POST /client/User/getSubscribeUpdate (token) — UserAccess.getSubscribeUpdate: MyFollowFragment.
    // Per follow type, how many followed items got programs since last seen (content here never changes).
    private Object followUpdates(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (String type : FOLLOW_TYPES) {
            out.add(obj("type", type, "upnum", 0));
        }
        return out;
    }

    // POST /client/User/getUserSubscribeUnupdate (type) — UserAccess.getUserSubscribeUnupdate: MyFollowViewModel.
    private Object followsOfType(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : store.table("subscriptions")) {
            if (num(s, "user_id") == num(u, "user_id") && str(s, "type").equals(r.p("type"))) {
                String id = str(s, "id");
                String name = "";
                if ("1".equals(str(s, "type"))) {
                    name = str(store.find("industries", "id", id), "industry_name");
                } else if ("3".equals(str(s, "type"))) {
                    name = str(store.find("djs", "uid", id), "uname");
                } else if (store.find("channels", "channel_id", id) != null) {
                    name = str(store.find("channels", "channel_id", id), "channel_name");
                }
                String pic = SportApi.img(r, "follow_" + id);
                out.add(obj("id", id, "name", name, "picsrc", pic, "half_picsrc", pic, "logo", pic, "logo1", pic,
                        "pic_id", "", "upnum", 0, "b_subscribe", 1));
            }
        }
        return out;
    }

    // POST /client/User/updateSubscribeUpnum (type) — UserAccess.updateSubscribeUpnum: MyFollowViewModel.
    private Object followsSeen(Req r) {
        Map<String, Object> u = r.user();
        for (Map<String, Object> s : store.table("subscriptions")) {
            if (num(s, "user_id") == num(u, "user_id") && str(s, "type").equals(r.p("type"))) {
                s.put("seen", System.currentTimeMillis());
            }
        }
        return obj("type", r.p("type"), "upnum", 0);
    }

    // ---------------------------------------------------------------- preference tags

    // POST /client/Industry/getMerchantFancyList (mid) — UserAccess.getMerchantFancyList: LabelListViewModel.
    private Object fancyList(Req r) {
        Map<String, Object> u = r.user();
        List<String> mine = strings(u.get("fancy"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : store.catalog("fancy_tags")) {
            out.add(obj("tag_id", t.get("tag_id"), "name", t.get("name"), "bselect", mine.contains(str(t, "tag_id")) ? 1 : 0));
        }
        return out;
    }

    // POST /client/Industry/getMerchantFancy (mid) — UserAccess.getMerchantFancy: SettingViewModel.
    private Object fancy(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (String id : strings(u.get("fancy"))) {
            Map<String, Object> t = store.find("fancy_tags", "tag_id", id);
            out.add(obj("tag_id", t.get("tag_id"), "name", t.get("name"), "bselect", 1));
        }
        return out;
    }

    // POST /client/Industry/setMerchantFancy (mid, tag = ids joined by ",") — UserAccess.setMerchantFancy:
    // LabelListViewModel.
    private Object setFancy(Req r) {
        Map<String, Object> u = r.user();
        List<Object> tags = new ArrayList<>();
        for (String id : ids(r.p("tag"))) {
            if (store.find("fancy_tags", "tag_id", id) == null) {
                throw new ApiError("5102", "标签不存在");
            }
            tags.add(id);
        }
        u.put("fancy", tags);
        return "设置成功";
    }

    // ---------------------------------------------------------------- messages, plans, play history

    // POST /client/User/getMessageList (_pn, _sz) — UserAccess.getMessageList: LavaMsgViewModel.
    private Object messages(Req r) {
        Map<String, Object> u = r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : store.catalog("messages")) {
            out.add(messageView(r, m, u));
        }
        Collections.reverse(out);
        return page(r, out);
    }

    // POST /client/User/getMessageInfo (message_id) — AppAccess.getMessageInfo: LavaMsgInfoFragment
    // (push type 8). Reading marks it read.
    private Object message(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> m = store.find("messages", "notice_id", r.p("message_id"));
        if (m == null) {
            throw new ApiError("5102", "消息不存在");
        }
        Map<String, Object> v = messageView(r, m, u);
        List<Object> read = u.containsKey("read_messages") ? Json.list(u.get("read_messages")) : new ArrayList<>();
        if (!read.contains(str(m, "notice_id"))) {
            read.add(str(m, "notice_id"));
        }
        u.put("read_messages", read);
        return v;
    }

    // POST /client/User/getPlayPlan_App (...) — ProgramAccess.getPlayPlan: PlanVM.
    private Object plans(Req r) {
        r.user();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : store.catalog("plans")) {
            out.add(planView(r, p));
        }
        return out;
    }

    // POST /client/User/getPlayPlanDetail (plan_id) — ProgramAccess.getPlayPlanDetail: RemoteControlFragment.
    private Object planDetail(Req r) {
        r.user();
        Map<String, Object> p = store.find("plans", "plan_id", r.p("plan_id"));
        if (p == null) {
            throw new ApiError("5102", "计划不存在");
        }
        return Collections.singletonList(planView(r, p));
    }

    // POST /client/Merchant/getNewCUserPlayLog (mid, year, month, day, _pn, _sz, play_source) —
    // ProgramAccess.getMerchantPlayLog: RecordViewModel, VsRecordViewModel, VsMoreRecordViewModel.
    // The songs I played that day, newest first.
    private Object playHistory(Req r) {
        Map<String, Object> u = r.user();
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(r.i("year", 1970), r.i("month", 1) - 1, r.i("day", 1));
        long from = day.getTimeInMillis(), to = from + 86400000L;
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> logs = store.table("play_logs");
        for (int i = logs.size() - 1; i >= 0; i--) {
            Map<String, Object> log = logs.get(i);
            long at = num(log, "received");
            Map<String, Object> song = store.songByTsid(str(log, "tsid"));
            if (num(log, "user_id") != num(u, "user_id") || at < from || at >= to || song == null
                    || (!r.p("play_source").isEmpty() && !r.p("play_source").equals(str(log, "play_source")))) {
                continue;
            }
            Map<String, Object> p = store.program(str(log, "program_id"));
            out.add(obj("id", String.valueOf(i), "tsid", song.get("tsid"), "songId", String.valueOf(song.get("song_id")),
                    "song_name", song.get("song_name"), "artists_name", song.get("artist"), "artist_id", "",
                    "program_id", str(log, "program_id"), "program_name", p == null ? "" : p.get("program_name"),
                    "picsrc", SportApi.img(r, "scene_" + song.get("scene_id")), "create_time", at / 1000L,
                    "song_duration", String.valueOf(song.get("seconds")), "real_duration", str(log, "song_duration"),
                    "scenario_id", str(log, "scenario_id"), "action", str(log, "action"), "source", str(log, "source"),
                    "isonline", "1", "device_id", str(log, "device_id")));
        }
        return page(r, out);
    }

    // ---------------------------------------------------------------- the hardware device

    // POST /client/User/getMerchantIsBindDevice (token) — UserAccess.getMerchantIsBindDevice: WebJsFragment,
    // AdWebJsFragment (device pages).
    private Object isBindDevice(Req r) {
        return obj("isbind", str(r.user(), "device_id").isEmpty() ? "0" : "1");
    }

    // POST /client/User/getDeviceInfoByMid (token) — UserAccess.getDeviceInfoByMid: DeviceMqttConnFragment.
    private Object deviceInfo(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> d = store.find("devices", "device_id", str(u, "device_id"));
        if (d == null) {
            throw new ApiError("5006", "未绑定设备");
        }
        return obj("id", d.get("device_id"), "device_id", d.get("device_id"), "device_name", d.get("device_name"),
                "device_version", d.get("device_version"), "version", d.get("version"), "max_version", d.get("version"),
                "factory_name", d.get("factory_name"), "service_no", d.get("service_no"), "is_link_mqtt", 1,
                "mid", String.valueOf(u.get("user_id")), "uname", str(u, "nickname"), "isvalid", "1", "is_start", "1",
                "expired", "0", "vip_expires", String.valueOf(num(u, "vip_expires")),
                "start_time", String.valueOf(num(u, "device_bound") / 1000L), "song_num", store.catalog("songs").size(),
                "upgrade_type", "0", "progress", "0");
    }

    // POST /client/Hardware/getKnobContent (deviceId) — UserAccess.getKnobContent: RemoteControlViewModel.
    // The device's knob channels.
    private Object knobContent(Req r) {
        r.user();
        Map<String, Object> d = store.find("devices", "device_id", r.p("deviceId"));
        if (d == null) {
            throw new ApiError("5006", "设备不存在");
        }
        List<Object> out = new ArrayList<>();
        int order = 0;
        for (Map<String, Object> k : Json.maps(d.get("knob"))) {
            out.add(obj("id", k.get("id"), "name", k.get("name"), "program_id", k.get("program_id"), "type", "program",
                    "picsrc", str(k, "program_id").isEmpty() ? "" : SportApi.img(r, "program_" + k.get("program_id")),
                    "sort_order", ++order));
        }
        return out;
    }

    // POST /client/Hardware/getTicket (token) — UserAccess.getTicket: FindDeviceActivity, SelectWifiConnActivity.
    // A one-time ticket the device shows when it joins the account.
    private Object ticket(Req r) {
        Map<String, Object> u = r.user();
        String ticket = store.hex(8);
        u.put("device_ticket", ticket);
        return obj("ticket", ticket);
    }

    // POST /client/Hardware/bindDevice (device_id) — no app caller: the device H5 pages (Constants.HARD_ADD,
    // not in the app) bind a device; this stands in for their call so a device can be bound.
    private Object bindDevice(Req r) {
        Map<String, Object> u = r.user();
        Map<String, Object> d = store.find("devices", "device_id", r.p("device_id"));
        if (d == null) {
            throw new ApiError("5006", "设备不存在");
        }
        u.put("device_id", str(d, "device_id"));
        u.put("device_bound", System.currentTimeMillis());
        server.log("device " + d.get("device_id") + " bound to user " + u.get("user_id"));
        return "绑定成功";
    }

    // ---------------------------------------------------------------- views and helpers

    private Map<String, Object> program(String id) {
        Map<String, Object> p = store.program(id);
        if (p == null) {
            throw new ApiError("5102", "节目不存在");
        }
        return p;
    }

    private Map<String, Object> channel(String id) {
        Map<String, Object> c = store.find("channels", "channel_id", id);
        if (c == null) {
            throw new ApiError("5102", "频道不存在");
        }
        return c;
    }

    private Map<String, Object> dj(String uid) {
        Map<String, Object> d = store.find("djs", "uid", uid);
        if (d == null) {
            throw new ApiError("5102", "主播不存在");
        }
        return d;
    }

    private Map<String, Object> folder(Req r, String id) {
        Map<String, Object> u = r.user();
        for (Map<String, Object> f : store.table("folders")) {
            if (id.equals(str(f, "id")) && num(f, "user_id") == num(u, "user_id")) {
                return f;
            }
        }
        throw new ApiError("8003", "收藏夹不存在");
    }

    private Map<String, Object> myProgram(Map<String, Object> u, String id) {
        for (Map<String, Object> row : store.table("my_programs")) {
            if (num(row, "user_id") == num(u, "user_id") && id.equals(str(row, "program_id"))) {
                return row;
            }
        }
        return null;
    }

    private boolean collected(Map<String, Object> u, String programId) {
        for (Map<String, Object> f : store.table("folders")) {
            if (num(f, "user_id") == num(u, "user_id") && Json.list(f.get("programs")).contains(programId)) {
                return true;
            }
        }
        return false;
    }

    private int collectors(String programId) {
        int n = 0;
        for (Map<String, Object> f : store.table("folders")) {
            if (Json.list(f.get("programs")).contains(programId)) {
                n++;
            }
        }
        return n;
    }

    private int shares(String programId) {
        int n = 0;
        for (Map<String, Object> s : store.table("shares")) {
            if (programId.equals(str(s, "program_id"))) {
                n++;
            }
        }
        return n;
    }

    private int plays(String tsid) {
        int n = 0;
        for (Map<String, Object> log : store.table("play_logs")) {
            if (tsid.equals(str(log, "tsid"))) {
                n++;
            }
        }
        return n;
    }

    private Map<String, Object> follow(Map<String, Object> u, String type, String id) {
        for (Map<String, Object> s : store.table("subscriptions")) {
            if (num(s, "user_id") == num(u, "user_id") && type.equals(str(s, "type")) && id.equals(str(s, "id"))) {
                return s;
            }
        }
        return null;
    }

    private boolean follows(Map<String, Object> u, String type, String id) {
        return follow(u, type, id) != null;
    }

    private void checkFollowTarget(String type, String id) {
        boolean known;
        switch (type) {
            case "1":
                known = store.find("industries", "id", id) != null;
                break;
            case "3":
                known = store.find("djs", "uid", id) != null;
                break;
            case "2":
            case "4":
            case "5":
                known = store.find("channels", "channel_id", id) != null;
                break;
            default:
                known = false;
        }
        if (!known) {
            throw new ApiError("5102", "关注的内容不存在");
        }
    }

    private static String followType(Map<String, Object> channel) {
        switch (str(channel, "kind")) {
            case "scene":
                return "4";
            case "genre":
                return "5";
            default:
                return "2";
        }
    }

    private List<Map<String, Object>> programsOf(Object ids) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : strings(ids)) {
            out.add(store.program(id));
        }
        return out;
    }

    private List<Map<String, Object>> programsOfIndustry(String industry) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : store.catalog("programs")) {
            if (industry.isEmpty() || industry.equals(str(p, "industry_id"))) {
                out.add(p);
            }
        }
        return out;
    }

    /** CollectProgramBean: a program in a list. */
    private List<Object> programViews(Req r, List<Map<String, Object>> programs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : programs) {
            int seconds = 0;
            for (Object id : Json.list(p.get("songs"))) {
                seconds += integer(store.song(((Number) id).longValue()), "seconds");
            }
            out.add(obj("program_id", p.get("program_id"), "program_name", p.get("program_name"),
                    "picsrc", SportApi.img(r, "program_" + p.get("program_id")), "genre", p.get("genre"),
                    "song_num", Json.list(p.get("songs")).size(), "duration", seconds, "isnew", 0,
                    "pub_time", "2024-01-01", "resource_type", "program", "vip_level", p.get("vip_level"),
                    "channel_id", p.get("channel_id")));
        }
        return out;
    }

    /** A brand, genre or scene channel (BrandBean, SceneChannelBean, GenreChannelBean, ChannelBean). */
    private Map<String, Object> channelView(Req r, Map<String, Object> c) {
        String pic = SportApi.img(r, "channel_" + c.get("channel_id"));
        return obj("channel_id", c.get("channel_id"), "id", c.get("channel_id"), "channel_name", c.get("channel_name"),
                "name", c.get("channel_name"), "english_name", c.get("english_name"), "channel_desc", c.get("channel_desc"),
                "picsrc", pic, "half_picsrc", pic, "newc_picsrc", pic, "logo", pic, "logo1", pic, "pic_id", "",
                "program_num", String.valueOf(Json.list(c.get("programs")).size()), "type", c.get("kind"),
                "industry_id", c.get("industry_id"));
    }

    private List<Object> genreViews(Req r, boolean hotOnly) {
        List<Object> out = new ArrayList<>();
        int rank = 0;
        for (Map<String, Object> c : store.catalog("channels")) {
            if (!"genre".equals(str(c, "kind"))) {
                continue;
            }
            List<Object> programs = new ArrayList<>();
            for (Map<String, Object> p : programsOf(c.get("programs"))) {
                programs.add(obj("channel_id", c.get("channel_id"), "program_id", p.get("program_id"),
                        "program_name", p.get("program_name"), "picsrc", SportApi.img(r, "program_" + p.get("program_id")),
                        "song_num", Json.list(p.get("songs")).size()));
            }
            Map<String, Object> v = channelView(r, c);
            v.put("ishot", 1);
            v.put("rank", ++rank);
            v.put("status", 1);
            v.put("list", programs);
            out.add(v);
        }
        return out;
    }

    private Map<String, Object> industryView(Req r, Map<String, Object> ind) {
        String pic = SportApi.img(r, "industry_" + ind.get("id"));
        return obj("id", ind.get("id"), "industry_id", ind.get("id"), "industry_name", ind.get("industry_name"),
                "english_name", ind.get("english_name"), "description", ind.get("description"),
                "picsrc", pic, "half_picsrc", pic);
    }

    private Map<String, Object> djView(Req r, Map<String, Object> d, Map<String, Object> u) {
        String pic = SportApi.img(r, "dj_" + d.get("uid"));
        return obj("uid", d.get("uid"), "uname", d.get("uname"), "picsrc", pic, "half_picsrc", pic, "pic_id", "",
                "b_subscribe", u != null && follows(u, "3", str(d, "uid")) ? 1 : 0);
    }

    private Map<String, Object> messageView(Req r, Map<String, Object> m, Map<String, Object> u) {
        boolean read = u.containsKey("read_messages") && Json.list(u.get("read_messages")).contains(str(m, "notice_id"));
        return obj("notice_id", m.get("notice_id"), "title", m.get("title"), "content", m.get("content"),
                "sendname", m.get("sendname"), "starttime", m.get("starttime"),
                "picsrc", SportApi.img(r, "message_" + m.get("notice_id")), "isnew", read ? 0 : 1);
    }

    private Map<String, Object> planView(Req r, Map<String, Object> p) {
        List<Object> spots = new ArrayList<>();
        for (Map<String, Object> s : Json.maps(p.get("spots"))) {
            spots.add(obj("spot_id", s.get("spot_id"), "name", s.get("name"), "path", ""));
        }
        List<Object> programs = programViews(r, programsOf(p.get("programs")));
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<String> spotIds = new ArrayList<>();
        for (Map<String, Object> s : Json.maps(p.get("spots"))) {
            spotIds.add(str(s, "spot_id"));
        }
        return obj("id", p.get("plan_id"), "plan_id", p.get("plan_id"), "name", p.get("name"),
                "timerange", obj("begin", p.get("begin"), "end", p.get("end")), "program_count", programs.size(),
                "program", String.join(",", strings(p.get("programs"))), "list", programs,
                "spots_list", spots, "spots_ids", String.join(",", spotIds), "spot_type", "", "spot_interval", "",
                "type", "1", "week", "1,2,3,4,5,6,7", "is_down", 0, "is_interruption", 0,
                "day_start", today, "day_end", today, "update_time", "1704038400");
    }

    /** One page of a list by _pn (from 1) and _sz; without _sz the whole list. */
    private static List<Object> page(Req r, List<Object> all) {
        int size = r.i("_sz", 0);
        if (size <= 0) {
            return all;
        }
        int page = Math.max(1, r.i("_pn", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    static List<String> strings(Object list) {
        List<String> out = new ArrayList<>();
        for (Object o : Json.list(list)) {
            out.add(String.valueOf(o));
        }
        return out;
    }
}
