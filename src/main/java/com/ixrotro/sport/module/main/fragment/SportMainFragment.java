/*
 * Shows the user's sports in a five-row wheel and recolors the page bars to match the selected
 * row. The fragment owns a SportMainVM, asks it for the home data, and the VM calls back
 * handleSceneData, goSuccess or goError, and deleteSuccess or deleteError. The wheel is bound to
 * dataList, whose row 0 is always the recommendation the VM inserts, so that row and rows with no
 * back color get the default "#C23C3C". Colors go out by posting updatePageColorMsg on EventBus.
 * The fields netPosi, deleteId and deletePosi carry a row index or id from one request to the
 * callback that follows it.
 */
package com.ixrotro.sport.module.main.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.message.sport.DeleteSportMsg;
import com.ixrotro.sport.message.sport.UpdateMainPagerColorMsg;
import com.ixrotro.sport.module.main.fragment.adapter.SportMainAdapter;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.sport.Sport;
import com.ralnozo.core.bean.sport.SportGoPlay;
import com.ralnozo.core.utils.DongDongSpUtils;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.StringUtils;
import com.wx.wheelview.widget.WheelView;
import com.wx.wheelview.widget.my.MyRecyclerViewItem;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportMainFragment extends BaseHomeTabFragment {
    SportMainVM mainVM;
    WheelView rcv;
    View v;
    TextView message;
    View add;
    /**
     * Rows bound to the wheel; handleSceneData clears and refills this same list on every load.
     */
    ArrayList<Sport> dataList;
    Sport selectSport;
    int selectPsoi;
    SportMainAdapter adapter;
    /**
     * Index of the row whose go request is pending; goSuccess reads its ids and duration.
     */
    int netPosi;
    /**
     * Id of the last deleted sport, or -1 for none; the next handleSceneData uses it and
     * deletePosi to place the selection.
     */
    int deleteId = -1;
    int deletePosi = -1;
    /**
     * Color of the last row picked by scrolling; onSupportVisible prefers it over the stored
     * color.
     */
    String selectColor = "";
    /**
     * Id that the confirm button of the delete dialog will send.
     */
    int deleteShowdialogId = 0;

    /**
     * Set by UpdateMainPagerColorMsg events and cleared by handleSceneData; onSupportVisible
     * reloads while it is true.
     */
    boolean isNeedRefush = false;

    public static SportMainFragment newInstance() {
        return new SportMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        rcv = v.findViewById(R.id.rcv);
        message = v.findViewById(R.id.message);
        add = v.findViewById(R.id.add);
        init();
        String tabbarColor = "#C23C3C";
        try {
            // The color is stored per user under the user id followed by "color"; an empty value
            // or any exception falls back to the default.
            tabbarColor = DongDongSpUtils.getInstance().getString(QQSUserInfoUtil.getUser().getUser_id() + "color", "");
            if (StringUtils.isEmpty(tabbarColor)) {
                tabbarColor = "#C23C3C";
            }

        } catch (Exception ex) {
            tabbarColor = "#C23C3C";
        }

        // The color is only set on the message here; it is posted later, by a selection or by
        // onSupportVisible.
        updatePageColorMsg.setTabBarColor(tabbarColor);
        updatePageColorMsg.setMiniBarColor(tabbarColor);
        mainVM.req_scene_data();
        return v;
    }

    private void init() {
        mainVM = new SportMainVM();
        mainVM.setFragment(this);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new StartBrotherEvent(SportEditorFragment.newInstance(false, true, null, null)));
            }
        });

    }

    /**
     * 开始运动go
     */
    public void startGo(int posi) {

        // Row 0 is the recommendation, so selecting it always yields the default color.
        Sport sport = dataList.get(posi);
        rcv.setSelection(posi);

        if (dataList != null && dataList.size() > posi) {
            String color = dataList.get(posi).getBack_color();
            if (StringUtils.isEmpty(color) || posi == 0) {
                color = "#C23C3C";
            }

            updatePageColorMsg.setTabBarColor(color);
            updatePageColorMsg.setMiniBarColor(color);
            EventBus.getDefault().post(updatePageColorMsg);

        }

        showProgreessDialog();
        // netPosi is kept so goSuccess can fill in the ids of this row once the request returns.
        mainVM.startSportGo(sport.getSport_id(), sport.getMy_sport_id());
        netPosi = posi;

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        showProgreessDialog();
        // Loads the data again, this time with the progress dialog shown.
        mainVM.req_scene_data();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void handleSceneData(int id) {

    }

    /**
     * Mirrors onHiddenChanged; handleSceneData posts a color only while this is false.
     */
    boolean isHidden = false;

    /**
     * 网络加载之后
     */
    public void handleSceneData(ArrayList<Sport> dataLeast) {
        // A finished load satisfies any pending refresh request.
        isNeedRefush = false;

        // The input is copied first because deleteSuccess passes dataList itself, and the clear
        // below would otherwise empty the source before it is read.
        final ArrayList<Sport> data = new ArrayList<>();
        data.addAll(dataLeast);
        dismissProgressDialog();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // One row means only the inserted recommendation is present, so the message is shown.
        if (data.size() == 1) {
            message.setVisibility(View.VISIBLE);
        } else {
            message.setVisibility(View.GONE);
        }
        dataList.clear();
        dataList.addAll(data);

        DisplayMetrics dm= new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight=dm.heightPixels;
        boolean isJustOne = false;
        if (null!=dataLeast&&dataLeast.size()==1) isJustOne = true;
        // With one row the header takes the taller dimension.
        int hearderH = (int) getResources().getDimension(isJustOne?R.dimen.dp_173:R.dimen.dp_103);

        // Five rows share the height left after the fixed dimension and the header. For example,
        // with a 1920 px screen and dimensions of 234 and 309 px: (1920 - 234 - 309) / 5 = 275.4,
        // cast to 275, so the wheel height is 1375.
        int itemH = (int)((screenHeight -getResources().getDimension(R.dimen.dp_78)-hearderH)/5f);
        ViewGroup.LayoutParams layoutParams = rcv.getLayoutParams();
        layoutParams.height = itemH*5;
        rcv.setLayoutParams(layoutParams);
        // A new adapter is built on every load, using the row height computed above.
        adapter = new SportMainAdapter(getContext(), itemH,this);

        rcv.setWheelAdapter(adapter);
        rcv.setWheelSize(5);
        rcv.setWheelData(dataList);
        rcv.setWheelClickable(true);
        rcv.setClickToPosition(true);
        rcv.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            /**
             * @param position 当前index
             * @param o 当前索引所对应的项
             */
            @Override
            public void onItemSelected(int position, Object o) {
                // The wheel can report positions past the last row; these snap back to the last
                // row and are otherwise ignored.
                if (position>dataList.size()-1){
                    rcv.setSelection(dataList.size()-1);
                    return;
                }
                Log.e("wheelview滑动","------------"+position);
                selectSport = (Sport)o;
                selectPsoi = position;

                if (dataList != null && dataList.size() > position) {
                    String color = dataList.get(position).getBack_color();
                    if (StringUtils.isEmpty(color) || position == 0) {
                        color = "#C23C3C";
                    }

                    updatePageColorMsg.setTabBarColor(color);
                    updatePageColorMsg.setMiniBarColor(color);
                    // Remembered so that onSupportVisible can restore this color later.
                    selectColor = color;
                    EventBus.getDefault().post(updatePageColorMsg);
                }

                SportMainAdapter adapter = (SportMainAdapter) rcv.getAdapter();
                if (adapter != null) {
                    MyRecyclerViewItem item = null;
                    if ((item = adapter.getShowedItem()) != null) {
                        // Lets the row now shown refresh its own look.
                        item.apply();
                    }
                }

            }
        });
        rcv.setSkin(WheelView.Skin.None);
        rcv.setLoop(false);
        rcv.setWheelClickable(true);
        WheelView.WheelViewStyle style1 = new WheelView.WheelViewStyle();
        // 0 is a fully transparent color.
        style1.backgroundColor = 0;
        style1.textColor = Color.parseColor("#000000");
        style1.selectedTextColor = Color.WHITE;
        rcv.setStyle(style1);

        {

            //如果删除了  此处根据删除项的位置进行处理距离
            int deleteId = this.deleteId;
            // The saved selection is an int stored under the plain user id key and compared with
            // my_sport_id values.
            int savedId = DongDongSpUtils.getInstance().getInt("" + QQSUserInfoUtil.getUser().getUser_id(), -1);
            // The branch runs only when the deleted sport was the saved selection; the selection
            // then moves to the row above it. For example, deletePosi 3 gives 2; if only two rows
            // remain it clamps to 1; deleting row 0 gives -1, which clamps to 0.
            if (this.deleteId != -1 && this.deleteId == savedId) {
                this.deleteId = -1;
                int posi = deletePosi - 1;
                if (dataList != null && dataList.size() - 1 < posi) {
                    posi = dataList.size() - 1;
                }
                if (posi < 0) {
                    posi = 0;
                }
                rcv.setSelection(posi);
                String color = "#C23C3C";
                if (posi != 0) {
                    color = dataList.get(posi).getBack_color();
                    if (StringUtils.isEmpty(color)) {
                        color = "#C23C3C";
                    }
                }
                // Stores the new color so that later visits start with it.
                DongDongSpUtils.getInstance().putString(QQSUserInfoUtil.getUser().getUser_id() + "color", color);
                updatePageColorMsg.setTabBarColor(color);
                updatePageColorMsg.setMiniBarColor(color);
                if (!isHidden) {
                    EventBus.getDefault().post(updatePageColorMsg);
                }
            } else {
                // Otherwise the row whose my_sport_id equals the saved id is selected, falling
                // back to 0 when nothing matches or nothing is saved.
                int posi = 0;
                if (savedId != -1) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getMy_sport_id() == savedId) {
                            posi = i;
                            break;
                        }
                    }
                }

                String color = "#C23C3C";
                if (posi != 0) {
                    color = dataList.get(posi).getBack_color();
                    if (StringUtils.isEmpty(color)) {
                        color = "#C23C3C";
                    }
                }
                updatePageColorMsg.setTabBarColor(color);
                updatePageColorMsg.setMiniBarColor(color);
                if (!isHidden) {
                    EventBus.getDefault().post(updatePageColorMsg);
                }
                rcv.setSelection(posi);
            }
        }

    }

    /**
     * 删除成功
     */
    public void deleteSuccess(int id) {
        // Reached from the VM after the server confirms and from DeleteSportMsg. When the id is
        // not in the list, it returns after the toast and leaves deleteId set.
        this.deleteId = id;
        QQSToasUtils.getInstance().showSuccess("删除成功");
        dismissProgressDialog();
        Sport s = null;
        int i = 0;
        for (Sport sport : dataList) {
            if (sport.getMy_sport_id() == id) {
                s = sport;
                deletePosi = i;
                break;
            }
            i++;
        }
        if (s == null) {
            return;
        }
        dataList.remove(s);
        // Rebuilds the wheel from the shortened list, which takes the deleted-row branch of the
        // selection logic.
        handleSceneData(dataList);
    }

    /**
     * go成功
     */
    public void goSuccess(SportGoPlay sportGoPlay) {
        if (sportGoPlay != null) {
            dismissProgressDialog();
            // The play screen gets the ids and the duration of the row recorded by startGo, not
            // values from the response.
            sportGoPlay.setMy_sport_id(dataList.get(netPosi).getMy_sport_id());
            sportGoPlay.setSport_id(dataList.get(netPosi).getSport_id());
            sportGoPlay.setTotalTime(dataList.get(netPosi).getDuration());
            EventBus.getDefault().post(new StartBrotherEvent(SportPlayFragment.newInstance(sportGoPlay)));
        }
    }

    /**
     * 删除失败
     */
    public void deleteError() {
        QQSToasUtils.getInstance().showNetFailure("删除失败");
    }

    /**
     * 开始运动go失败
     */
    public void goError() {
        QQSToasUtils.getInstance().showNetFailure(getResources().getString(R.string.network_disconnect));
    }

    /**
     * Runs off the main thread. Ids "0" and "1" hide the progress dialog; "2" to "5" show it and,
     * when no rows are loaded yet, schedule a reload. Any exception is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage topMessage) {
        try {
            if (topMessage.getMessageId().equals("0") || topMessage.getMessageId().equals("1")) {
                dismissProgressDialog();
            }
            if (topMessage.getMessageId().equals("3") || topMessage.getMessageId().equals("4")
                    || topMessage.getMessageId().equals("5") || topMessage.getMessageId().equals("2")) {
                showProgreessDialog();
                if (ListUtils.isEmpty(dataList)) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The Handler is created inside runOnUiThread, so the reload runs on
                            // the main thread two seconds later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mainVM.req_scene_data();
                                }
                            }, 2000);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * 删除
     */
    public void deleteItem(int id) {
        // Kept in a field because the confirm listener reads it when it is clicked.
        deleteShowdialogId = id;
        final Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.delete_sure, null);
        View cancel = view.findViewById(R.id.delete_cancel);
        View sure = view.findViewById(R.id.delete_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgreessDialog();
                // The dialog closes right away; the result arrives through deleteSuccess or
                // deleteError.
                mainVM.deleteSport(deleteShowdialogId);
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);

        Window dialogWindow = dialog.getWindow();
        final View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0, 0, 0, 0);//设置dialog布局四周的间距
        // Shown as a full-width sheet at the bottom of the window, raised 20 px by lp.y.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
//不设置就会使用默认宽度，默认宽度不是全屏，而是部分屏幕
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setPageColor(UpdateMainPagerColorMsg msg) {
        // Any page color update marks the list for a reload the next time the fragment becomes
        // visible.
        isNeedRefush = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ondelete(DeleteSportMsg msg) {
        if (msg == null) {
            return;
        }
        // Applies the same local removal as a delete confirmed by the server.
        deleteSuccess(msg.getId());
    }

    /**
     * Called when the hidden state (as returned by {@link Fragment#isHidden()} of
     * the fragment has changed.  Fragments start out not hidden; this will be called
     * whenever the fragment changes state from that.
     *
     * @param hidden True if the fragment is now hidden, false if it is not
     *               visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // The stored color wins unless a non-empty selectColor differs from it. The color is
        // posted again each time the fragment is shown, and the list is reloaded when it is empty
        // or a refresh was requested.
        try {
            String tabbarColor = DongDongSpUtils.getInstance().getString(QQSUserInfoUtil.getUser().getUser_id() + "color", "");
            if (StringUtils.isEmpty(tabbarColor)) {
                tabbarColor = "#C23C3C";
            }
            if (!selectColor.equals(tabbarColor) && !StringUtils.isEmpty(selectColor)) {
                tabbarColor = selectColor;
            }


            updatePageColorMsg.setTabBarColor(tabbarColor);
            updatePageColorMsg.setMiniBarColor(tabbarColor);

            EventBus.getDefault().post(updatePageColorMsg);
            if (ListUtils.isEmpty(dataList) || isNeedRefush) {
                mainVM.req_scene_data();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
