/*
 * A fragment screen for adding, editing or restarting a sport entry, where the user picks a type,
 * a style within that type, a speed level within that style, and a duration. Arguments built by
 * newInstance are parsed in onCreate, and initView then asks SportEditorVM to load an editor bean.
 * handleData receives that bean and fills the type list, then calls refushStyle, refushLevel and
 * refushProgress in that order. Each step sets the fields the next one reads: sportStyles, then
 * velocities, then duration_list. The selected ids, progressValue and name are held in fields, and
 * onClick sends them to the view model to play, add or update; the view model reports back through
 * the public success and error methods.
 */
package com.ixrotro.sport.module.main.fragment;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvofen.vs_sdk.utils.ViewTranslatUtils;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.ZhouTextClickEvent;
import com.ixrotro.sport.message.sport.DeleteSportMsg;
import com.ixrotro.sport.module.main.adapter.MusicSchoolAdapter;
import com.ixrotro.sport.module.main.adapter.SportTypeAdapter;
import com.ixrotro.sport.module.main.fragment.adapter.IndexZhouTextAdapter;
import com.ixrotro.sport.module.main.vm.SportEditorVM;
import com.ixrotro.sport.view.LocateCenterHorizontalView;
import com.ixrotro.sport.view.MyScrollView;
import com.ixrotro.sport.view.TouchProgressView;
import com.ixrotro.sport.widget.RecyclerGridVDecoration;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.sport.Sport;
import com.ralnozo.core.bean.sport.SportEditorBean;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.bean.sport.SportIds;
import com.ralnozo.core.bean.sport.SportMySelect;
import com.ralnozo.core.bean.sport.SportStyle;
import com.ralnozo.core.bean.sport.SportType;
import com.ralnozo.core.bean.sport.Velocity;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.PhoneUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.utils.VsGridLayoutManager;

/**
 * 运动编辑器
 */
public class SportEditorFragment extends BaseHomeTabFragment implements TouchProgressView.OnProgressChangedListener, View.OnClickListener{
    /**
     * View model that makes every request; it is created in initView, so button clicks rely on
     * onCreateView having run.
     */
    SportEditorVM vm;
    TouchProgressView progress;
    /**
     * Allowed durations from the loaded bean; the slider position is an index into this array, and
     * when it is null or empty the raw slider value is used as the duration.
     */
    int[] duration_list;
    RecyclerView music_style,music_type;
    TextView timetv;
    LocateCenterHorizontalView velocityrcv;
    /**
     * Add mode: hides delete, uses a fixed title and sends addSport on play.
     */
    boolean isAdd=false;
    /**
     * Set from the "playIn" argument; in onClick it is checked before isAdd, so it wins when both
     * are true.
     */
    boolean playIn=false;
    TextView title;
    View title_line;
    TextView delete_iv;
    View network_error;
    SportEditorBean bean;
    Sport updateSport;
    /**
     * Id captured when delete is confirmed; deleteSuccess ignores any result carrying a different
     * id.
     */
    int updateSportId;
    SportGoPlay sportGoPlay;
    /**
     * Name sent with update and play-in requests; it starts as the sport's name, or the play
     * info's type name when playIn is set, and is replaced when a type with a non-empty name is
     * tapped.
     */
    String name="";
    //是否是手动选中时间进度,默认是否
    boolean handSelectTimeProgress=false;
    /**
     * Ids of the selected type and style; both are 0 until data loads, and the tap handlers
     * compare against them to ignore taps on the current choice.
     */
    int typeid=0;
    int schoolid=0;
    //速度级别id
    int velotypeId=0;
    //时间
    int progressValue=30;
    /**
     * Passed unchanged to IndexZhouTextAdapter in refushLevel.
     */
    int circle=250;
    List<Velocity> velocities;
    List<SportType> sportTypes;
    List<SportStyle> sportStyles;
    MyScrollView scrollView;
    /**
     * Delete confirmation popup: popbg is shown by the delete button and hidden by cancel.
     */
    View delete_cancel,delete_sure,popbg;

    /**
     * Sport and SportGoPlay travel as JSON strings in the arguments and are parsed back in
     * onCreate; isPlayAndCreateNew is stored under the key "playIn".
     */
    public static SportEditorFragment newInstance(boolean isPlayAndCreateNew,boolean isAdd,Sport sport, SportGoPlay sportGoPlay) {
        SportEditorFragment fragment=new SportEditorFragment();
        Bundle bundle=new Bundle();
        bundle.putString("sport",JsonUtil.toJson(sport));
        bundle.putString("sportGoPlay",JsonUtil.toJson(sportGoPlay));
        bundle.putBoolean("add", isAdd);
        bundle.putBoolean("playIn", isPlayAndCreateNew);
        fragment.setArgument(bundle);
        return fragment;
    }


    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        // Returns a default animator with no custom settings.
        FragmentAnimator fragmentAnimator = new FragmentAnimator();

        return fragmentAnimator;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd=getArguments().getBoolean("add",false);
        playIn=getArguments().getBoolean("playIn",false);
        updateSport=JsonUtil.fromJson(getArguments().getString("sport"),Sport.class);
        // Example: adding, or no sport argument, gives 30; editing a sport whose duration is 45
        // gives 45.
        progressValue=isAdd||updateSport==null?30:updateSport.getDuration();
        sportGoPlay=JsonUtil.fromJson(getArguments().getString("sportGoPlay"),SportGoPlay.class);
        // Outside add mode the sport argument must decode to a non-null Sport, because its id is
        // read here without a check.
        if(!isAdd){
            my_sport_id=updateSport.getMy_sport_id();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sport_editor, null);
        delete_iv = view.findViewById(R.id.delete_iv);
        title_line = view.findViewById(R.id.title_line);
        network_error = view.findViewById(R.id.network_error);
        title = view.findViewById(R.id.title);
        popbg = view.findViewById(R.id.popbg);
        delete_cancel = view.findViewById(R.id.delete_cancel);
        delete_sure = view.findViewById(R.id.delete_sure);
        timetv = view.findViewById(R.id.timetv);
        progress = view.findViewById(R.id.progress);
        music_style = view.findViewById(R.id.music_school);
        music_type = view.findViewById(R.id.sport_type);
        velocityrcv= view.findViewById(R.id.velocityrcv);
        // Loads a bundled condensed font for the large time readout.
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "Din/DIN Condensed Bold.ttf");
        timetv.setTypeface(fontFace);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.goplay).setOnClickListener(this);
        scrollView = view.findViewById(R.id.scrollview);
        popbg.setOnClickListener(this);
        delete_sure.setOnClickListener(this);
        delete_cancel.setOnClickListener(this);
        // Runs last, because it configures the slider, delete button and title bound above.
        initView();
        return view;
    }
    @Override
    public void onProgressChanged(View progressView, int progress) {
        if(progressView.getId()==R.id.progress){
            if(duration_list==null||duration_list.length==0){
                this.progressValue=progress;
                timetv.setText(progress+"");
            }else{
                this.progressValue=duration_list[progress];
                timetv.setText(this.progressValue+"");
            }
        }
    }
    /**
     * The colour setters take resource ids, hence the ResourceType suppression.
     */
    @SuppressLint("ResourceType")
    private void initView() {
        progress.setOnProgressChangedListener(this);
        progress.setLineColor(R.color.gray_new);
        progress.setLineHeight((int) getResources().getDimension(R.dimen.dp_1));
        progress.setPointColor(R.color.sport_red);
        progress.setPointRadius((int) getResources().getDimension(R.dimen.dp_12));
        if(isAdd){
            delete_iv.setVisibility(View.INVISIBLE);
            delete_iv.setOnClickListener(null);
            title_line.setVisibility(View.GONE);
            title.setText("添加运动");
        }else{
            // In edit mode the title comes from the play info when playIn is set, otherwise from
            // the sport being edited.
            if(playIn){
                name=sportGoPlay.getSport_info().getType_name();
            }else{
                name=updateSport.getName();
            }
            delete_iv.setOnClickListener(this);
            delete_iv.setVisibility(View.VISIBLE);
            title_line.setVisibility(View.GONE);
            title.setText(name);
        }
        vm=new SportEditorVM();
        vm.setFragment(this);
        // The loading dialog shown here is dismissed in handleData, whether the load fails or
        // succeeds.
        showProgreessDialog("");
        vm.httpReq(isAdd,updateSport);
    }
    //处理选择
    public SportEditorBean handleSelectData(SportEditorBean sportEditorBean) {
        SportMySelect sportMySelect=sportEditorBean.getMy_sport();
        List<SportType> sportType=sportEditorBean.getType_list();
        for (SportType type:sportType) {
            if(type.getId()==sportMySelect.getType_id()){
                type.setIs_default(1);
                List<SportStyle> sportStyles=type.getStyle_list();
                for (SportStyle style:sportStyles) {
                    if(style.getId()==sportMySelect.getStyle_id()){
                        style.setIs_default(1);
                        List<Velocity> velocities=style.getLevel_list();
                        for (Velocity velocity:velocities) {
                            if(velocity.getId()==sportMySelect.getLevel_id()){
                                velocity.setIs_default(1);
                            }else{
                                velocity.setIs_default(0);
                            }
                        }
                    }else{
                        style.setIs_default(0);
                    }
                }
            }else{
                type.setIs_default(0);
            }
        }
        return sportEditorBean;
    }

    /**
     * Takes progressValue from the my_sport duration and fits the slider to duration_list.
     * Example: list [15, 30, 45] with duration 30 sets max to 2 and the position to 1. If no entry
     * matches, the text still shows the value but the slider is not moved.
     */
    public void handleDataSetDuration(SportEditorBean sportEditorBean) {
        SportMySelect sportMySelect=sportEditorBean.getMy_sport();
        progressValue=sportMySelect.getDuration();
        duration_list=sportEditorBean.getDuration_list();
        if(duration_list!=null&&duration_list.length!=0){
            progress.setmax(duration_list.length-1);
        }
        timetv.setText(progressValue+"");
        if(duration_list!=null&&duration_list.length!=0) {
            for (int i = 0; i < duration_list.length; i++) {
                if (duration_list[i] == progressValue) {
                    progress.setProgress(i);
                    break;
                }
            }
        }
    }

    public void handleData(SportEditorBean sportEditorBean) {
        dismissProgressDialog();
        // A null bean is treated as a load failure: the error panel appears, and its refresh
        // button repeats the same request.
        if(sportEditorBean==null){
            network_error.setVisibility(View.VISIBLE);
            ((TextView)network_error.findViewById(R.id.network_tip)).setText(R.string.network_disconnect);
            network_error.findViewById(R.id.refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showProgreessDialog("");
                    vm.httpReq(isAdd,updateSport);
                }
            });
            return;
        }
        bean=sportEditorBean;
        network_error.setVisibility(View.GONE);
        sportTypes = bean.getType_list();
        // A missing type list becomes empty so the adapter can still be built; the early return
        // below then leaves typeid and the style list as they were.
        if (ListUtils.isEmpty(sportTypes)) {
            sportTypes = new ArrayList<>();
        }
        VsGridLayoutManager grid_type = new VsGridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        RecyclerGridVDecoration item_decoration_sport_type = new RecyclerGridVDecoration((int) getResources().getDimension(R.dimen.dp_10), 0, sportTypes.size(), (int) getResources().getDimension(R.dimen.dp_29), (int) getResources().getDimension(R.dimen.dp_29));
        // Drops decorations from an earlier load before adding the new one, so spacing does not
        // pile up on refresh.
        for (int i = 0; i < music_type.getItemDecorationCount(); i++) {
            music_type.removeItemDecorationAt(i);
        }
        music_type.addItemDecoration(item_decoration_sport_type);
        music_type.setLayoutManager(grid_type);
        music_type.setNestedScrollingEnabled(false);
        SportTypeAdapter adapter = new SportTypeAdapter(sportTypes);
        music_type.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the already-selected type does nothing. Otherwise the old type's flag
                // is cleared and the new one is set. The type's duration replaces progressValue,
                // and the style, level and slider views are rebuilt from the tapped type, using
                // the duration list of the bean captured here.
                if(typeid!=sportTypes.get(position).getId()){
                    for(int j=0;j<sportTypes.size();j++){
                        if(typeid==sportTypes.get(j).getId()){
                            sportTypes.get(j).setIs_default(0);
                            break;
                        }
                    }
                    sportTypes.get(position).setIs_default(1);
                    if (!StringUtils.isEmpty(sportTypes.get(position).getName())) {
                        name=sportTypes.get(position).getName();
                        // Only edit mode shows the type name as the title; add mode keeps its
                        // fixed title.
                        if(!isAdd){
                            title.setText(sportTypes.get(position).getName());
                        }
                    }
                    progressValue = sportTypes.get(position).getDuration();
                    typeid = sportTypes.get(position).getId();
                    sportStyles = sportTypes.get(position).getStyle_list();
                    adapter.notifyDataSetChanged();
                    refushStyle();
                    refushLevel();
                    refushProgress(sportEditorBean);
                }

            }
        });
        if (sportTypes.isEmpty()) {
            return;
        }
        // Uses the first type flagged as default; if none is flagged, the first type is chosen and
        // flagged so its chip renders as selected.
        int select_type_position = -1;
        for (int i = 0; i < sportTypes.size(); i++) {
            if (sportTypes.get(i).getIs_default() == 1) {
                select_type_position = i;
                break;
            }
        }
        if (select_type_position == -1) {
            select_type_position = 0;
            sportTypes.get(select_type_position).setIs_default(1);
        }
        // Scrolls one past the selection so the next chip is visible, or to the selection itself
        // when it is last. Example: 5 types, selected 2, currentTypeSelectPosi -1 gives 0 != 2, so
        // it scrolls to 3 and records 3.
        int to_typepostion=select_type_position+1;
        if(to_typepostion==sportTypes.size()){
            if(currentTypeSelectPosi!=select_type_position){
                music_type.smoothScrollToPosition(select_type_position);
                currentTypeSelectPosi=select_type_position;
            }
        }else if(currentTypeSelectPosi+1!=select_type_position){
            music_type.smoothScrollToPosition(to_typepostion);
            currentTypeSelectPosi=to_typepostion;
        }
        // typeid and sportStyles must be set before refushStyle, which reads sportStyles.
        typeid = sportTypes.get(select_type_position).getId();
        sportStyles = sportTypes.get(select_type_position).getStyle_list();
        refushStyle();
        refushLevel();
        refushProgress(sportEditorBean);
        dismissProgressDialog();
    }


    /**
     * Rebuilds the style row from sportStyles, restores the flagged style (or the first one), then
     * sets schoolid and velocities. refushLevel must run after it to show that style's levels.
     */
    public void refushStyle() {
        if (sportStyles == null) {
            sportStyles = new ArrayList<>();
        }
        VsGridLayoutManager grid_style = new VsGridLayoutManager(getContext(), 1, GridLayoutManager.HORIZONTAL, false);
        RecyclerGridVDecoration item_decoration_sport_style = new RecyclerGridVDecoration((int) getResources().getDimension(R.dimen.dp_10), 0, sportStyles.size(), (int) getResources().getDimension(R.dimen.dp_29), (int) getResources().getDimension(R.dimen.dp_29));
        for (int i = 0; i < music_style.getItemDecorationCount(); i++) {
            music_style.removeItemDecorationAt(i);
        }
        music_style.addItemDecoration(item_decoration_sport_style);
        music_style.setLayoutManager(grid_style);
        music_style.setNestedScrollingEnabled(false);
        MusicSchoolAdapter styleadapter = new MusicSchoolAdapter(sportStyles);
        styleadapter.setContext(getContext());
        music_style.setAdapter(styleadapter);
        styleadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a different style swaps the flags, updates schoolid and reloads only
                // the level row; the type and duration stay unchanged.
                if (schoolid != sportStyles.get(position).getId()) {
                    for (int j = 0; j < sportStyles.size(); j++) {
                        if (sportStyles.get(j).getId() ==schoolid) {
                            sportStyles.get(j).setIs_default(0);
                            break;
                        }
                    }
                    sportStyles.get(position).setIs_default(1);
                    styleadapter.notifyDataSetChanged();
                    schoolid=sportStyles.get(position).getId();
                    velocities=sportStyles.get(position).getLevel_list();
                    refushLevel();
                }
            }
        });
        int select_school_position = -1;
        for (int i = 0; i < sportStyles.size(); i++) {
            if (sportStyles.get(i).getIs_default() == 1) {
                select_school_position = i;
                break;
            }
        }
        if (select_school_position == -1) {
            select_school_position = 0;
            sportStyles.get(select_school_position).setIs_default(1);
        }
        // Same visibility rule as the type row: scroll one past the selection unless it is the
        // last item.
        int to_postion = select_school_position + 1;
        if (to_postion == sportStyles.size()) {
            music_style.smoothScrollToPosition(select_school_position);
        } else {
            music_style.smoothScrollToPosition(to_postion);
        }
        schoolid = sportStyles.get(select_school_position).getId();
        velocities= sportStyles.get(select_school_position).getLevel_list();
    }

    /**
     * Rebuilds the speed-level picker from velocities with a new adapter each time. velotypeId
     * changes only through the position listener registered here.
     */
    public void refushLevel(){
        if (ListUtils.isEmpty(velocities)) {
            velocities = new ArrayList<>();
        }
        velocityrcv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        velocityrcv.setLayoutManager(linearLayoutManager);
        IndexZhouTextAdapter zhouTextAdapter = new IndexZhouTextAdapter(getContext(), velocities, circle);
        velocityrcv.setAdapter(zhouTextAdapter);
        velocityrcv.setOnSelectedPositionChangedListener(new LocateCenterHorizontalView.OnSelectedPositionChangedListener() {
            @Override
            public void selectedPositionChanged(int position) {
                if(zhouTextAdapter.getData().size()>0){
                    // The reported position can exceed the list size, so it is wrapped: with 4
                    // levels, position 9 maps to index 1.
                    int i=position%zhouTextAdapter.getData().size();
                    velotypeId=velocities.get(i).getId();
                    Log.d("adapterchanged","jdfsa;fadklsfas==="+position);
                }


            }
        });
        // After a 300 ms delay, so the new adapter can lay out, the picker moves to the first
        // level flagged as default, or to index 0 if none is flagged.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int level=0;
                for (int i=0;i<velocities.size();i++){
                    if(velocities.get(i).getIs_default()==1){
                        level=i;
                        break;
                    }
                }

                velocityrcv.moveToPosition(level);
            }
        }, 300);
    }
    /**
     * Tapping a level label posts this event; the picker recentres on the tapped position on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ZhouTextClickEvent event) {
        velocityrcv.moveToPosition(event.position);
    }
    /**
     * Same slider fitting as handleDataSetDuration, but it keeps the current progressValue, for
     * example a duration just taken from a tapped type. If that value is not in the list, the
     * slider keeps its old position while the text shows the new value.
     */
    public void refushProgress(SportEditorBean sportEditorBean) {
        duration_list=sportEditorBean.getDuration_list();
        if(duration_list!=null&&duration_list.length!=0){
            progress.setmax(duration_list.length-1);
        }
        timetv.setText(progressValue+"");
        if(duration_list!=null&&duration_list.length!=0){
            for (int i = 0; i < duration_list.length; i++) {
                if(duration_list[i]==progressValue){
                    progress.setProgress(i);
                    break;
                }
            }
        }
    }

    /**多次点击
     *
     */
    long time=System.currentTimeMillis();
    @Override
    public void onClick(View v) {
        long nowtime=System.currentTimeMillis();
        // A tap 300 ms after the last accepted one is ignored; one 600 ms after is handled and
        // becomes the new reference time.
        if(nowtime-time<500){
            return;
        }else{
            time=nowtime;
        }
        switch (v.getId()){
            case R.id.cancel:
                pop();
                break;
            case R.id.goplay:
                // The play button sends the current selection in one of three ways: continue a
                // running session with device and app details, add a new sport, or update the
                // edited one.
                if(playIn) {
                    vm.playInStartSportGo(sportGoPlay.getRecord_id(), SportPlayFragment.runtime, sportGoPlay.getMy_sport_id(), progressValue, typeid, velotypeId, schoolid, name, AppUtils.getVersion(getContext()), Build.VERSION.RELEASE, Build.MODEL, PhoneUtils.getDeviceId(), ChannelUtil.getChannel(BaseApplication.getContext()));
                }else if(isAdd) {
                    vm.addSport(progressValue, typeid, schoolid, velotypeId);
                } else {
                    vm.updateSport(updateSport.getMy_sport_id(), progressValue, typeid, schoolid, velotypeId,name);
                }
                break;
            // Only edit mode attaches this listener; add mode hides the button and clears its
            // listener.
            case R.id.delete_iv:
                ViewTranslatUtils.showView(popbg,true);
                break;
            case R.id.delete_cancel:
                ViewTranslatUtils.showView(popbg,false);
                break;
            case R.id.delete_sure:
                // Recording the id here lets deleteSuccess match the result to this request.
                updateSportId=updateSport.getMy_sport_id();
                showProgreessDialog();
                vm.deleteSport(updateSportId);
                break;
        }
    }

    public void addDateError() {
        QQSToasUtils.getInstance().showWarn("添加失败");
    }

    /**
     * Keeps the returned my_sport_id so goSuccess can stamp it onto the play data, then starts the
     * session.
     */
    public void updateDataSuccess(SportIds sportIds) {
        my_sport_id=sportIds.getMy_sport_id();
        vm.startSportGo(sportIds.getSport_id(),sportIds.getMy_sport_id());

    }
    int my_sport_id;
    /**
     * A null result is ignored. Otherwise the chosen duration and id are attached, and the play
     * screen replaces this one.
     */
    public void goSuccess(SportGoPlay sportGoPlay) {
        if(sportGoPlay!=null){
            sportGoPlay.setTotalTime(progressValue);
            sportGoPlay.setMy_sport_id(my_sport_id);
            startWithPop(SportPlayFragment.newInstance(sportGoPlay));
        }
    }
    /**
     * Keeps the original session's my_sport_id, posts the updated play data on the EventBus, and
     * returns to the previous screen.
     */
    public void playInGoSuccess(SportGoPlay sportGoPlay) {
        sportGoPlay.setMy_sport_id(this.sportGoPlay.getMy_sport_id());
        sportGoPlay.setTotalTime(progressValue);
        EventBus.getDefault().post(sportGoPlay);
        pop();
    }

    public void goError() {
        QQSToasUtils.getInstance().showWarn(getResources().getString(R.string.network_disconnect));
    }

    public void updateDateError() {
        QQSToasUtils.getInstance().showWarn(getResources().getString(R.string.network_disconnect));
    }

    /**
     * Only a result for the id confirmed in onClick is acted on. When playIn is set it pops back
     * to VsMainFragment, keeping that fragment, and recycles the shared bitmap if it is still
     * live; otherwise it pops this screen only.
     */
    public void deleteSuccess(int sport_id) {
        if(sport_id==updateSportId){
            dismissProgressDialog();
            EventBus.getDefault().post(new DeleteSportMsg(sport_id));
            if (playIn) {
                popTo(VsMainFragment.class, false);
                if (LavaApplication.runBackBitmap != null && !LavaApplication.runBackBitmap.isRecycled()) {
                    LavaApplication.runBackBitmap.recycle();
                }
            }else{
                pop();
            }
        }

    }

    public void deleteError() {
        QQSToasUtils.getInstance().showWarn(getResources().getString(R.string.network_disconnect));

    }

    /**
     * Last position the type row was scrolled to; -1 means it has not scrolled yet.
     */
    int currentTypeSelectPosi=-1;
}
