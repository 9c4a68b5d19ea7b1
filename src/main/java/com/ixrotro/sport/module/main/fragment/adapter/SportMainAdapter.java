/*
 * Binds Sport entries into swipeable wheel-list rows, each with a title, a subtitle line, and
 * editor and delete buttons in a right-side panel. A tap on the content goes to the owning
 * SportMainFragment to start the sport, delete goes to the fragment's deleteItem, and editor posts
 * a SportEditorFragment on the EventBus. The showedItem field is shared by all rows and tracks the
 * row that last reported show(), so that starting on another row calls apply() on that row.
 */
package com.ixrotro.sport.module.main.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.SportEditorFragment;
import com.ixrotro.sport.module.main.fragment.SportMainFragment;
import com.ralnozo.core.bean.sport.Sport;
import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.widget.my.MyRecyclerViewItem;

import org.greenrobot.eventbus.EventBus;

public class SportMainAdapter extends BaseWheelAdapter<Sport> {
    private Context mContext;

    /**
     * Row height in pixels, which is also the side length of each square action button.
     */
    int itemHeight;
    MyRecyclerViewItem showedItem;

    public MyRecyclerViewItem getShowedItem() {
        return showedItem;
    }

    SportMainFragment fragment;

    public SportMainAdapter(Context context,int itemHeight, SportMainFragment fragment) {
        mContext = context;
        this.fragment = fragment;
        this.itemHeight=itemHeight;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_item,
                    null);
        }

        // Assumes the root of item_home_item is a MyRecyclerViewItem; the cast fails otherwise.
        final MyRecyclerViewItem item = (MyRecyclerViewItem) convertView;
        convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight));
        View editor=convertView.findViewById(R.id.editor);
        View delete=convertView.findViewById(R.id.delete);

        // Row 0 gets zero-sized buttons and a zero-width right panel, so it has no actions. Every
        // other row gets two square buttons; for example, itemHeight 120 gives two 120x120 buttons
        // and a right panel 240 wide.
        editor.setLayoutParams(new LinearLayout.LayoutParams(position==0?0:itemHeight,
                position==0?0:itemHeight));
        delete.setLayoutParams(new LinearLayout.LayoutParams(position==0?0:itemHeight,
                position==0?0:itemHeight));

        item.setRightLayoutWidth(position==0?0:itemHeight*2);
        item.apply();
        TextView tvTitle = (TextView) convertView.findViewById(R.id.title);

        // Listeners are set again on every bind because a recycled view still carries listeners
        // that captured an earlier position.
        convertView.findViewById(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragment.startGo(position);
            }
        });
        tvTitle.setText(mList.get(position).getName());

        TextView tvBpm = convertView.findViewById(R.id.bpm);
        // A recommended sport shows its subtitle; any other sport shows its level name and style
        // name separated by two spaces.
        tvBpm.setText(mList.get(position).isRecommend() ? mList.get(position).getSubTitle() :
                mList.get(position).getLevel_name()+ "  "+mList.get(position).getStyle_name());

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.apply();
                fragment.deleteItem(mList.get(position).getMy_sport_id());
            }
        });



        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.apply();
                EventBus.getDefault().post(new StartBrotherEvent(SportEditorFragment.newInstance(false,false,mList.get(position),null)));
            }
        });
        // show() records this row as showedItem. start() calls apply() on the previously recorded
        // row only when a different row begins, so an earlier revealed row gets apply() once
        // another row starts.
        item.setShowListener(new MyRecyclerViewItem.ShowListener() {

            @Override
            public void show() {
                showedItem = item;
            }

            @Override
            public void start(MyRecyclerViewItem myRecyclerViewItem) {
                if (myRecyclerViewItem != showedItem) {
                    if (showedItem != null) {
                        showedItem.apply();
                    }
                }
            }

        });

        return convertView;
    }
}
