/*
 * Binds a list of ScenesBean items to parallax card views. Each bind loads the item's picture
 * through Glide, fills three text views, sets a bundled font and shows one of two play images
 * according to the item's selected flag. setData marks a single item selected and rebinds
 * everything, which swaps the play images. Tapping the play image of an unselected item calls the
 * click listener and then requests that scene from QQSAppAccess. A finished picture load posts the
 * position on the default EventBus and calls onItemImgUpdate.
 */
package com.ixrotro.sport.leisure_qqs;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.leisure_qqs.view.ParallaxImageView;
import com.ixrotro.sport.util_qqs.QQSAppAccess;
import com.ralnozo.core.bean.qqs_user.ScenesBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QQSLeisureAdapter extends RecyclerView.Adapter<QQSLeisureAdapter.ViewHolder> {

    public static final int KEY_POSITION = 4;
    private static final String TAG = "QQSLeisureAdapter";
    /**
     * May stay null; every call through it is guarded by a null check.
     */
    public OnRecyclerItemClickListener monItemClickListener;
    /**
     * Holds the caller's list reference, so outside changes show up after the next notify call;
     * getItemCount reports 0 when it is null.
     */
    private List<ScenesBean> mDataList;

    public Activity activity;


    public QQSLeisureAdapter(List<ScenesBean> mDataList, Activity activity) {
        this.mDataList = mDataList;
        this.activity = activity;
    }

    /**
     * Sets the flag on index pos and clears it everywhere else, e.g. pos 2 in four items leaves
     * only index 2 true; an out-of-range pos clears all of them.
     */
    public void setData(int pos) {
        for (int i = 0; i < mDataList.size(); i++) {

            if (i == pos) {
                mDataList.get(i).setSelect(true);
            } else {
                mDataList.get(i).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(this.provideItemLayout(), parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Loaded with the application context. On failure or a null URL the same welcome drawable
        // is shown. position is the value captured at bind time, not a live adapter position.
        Glide.with(LavaApplication.getContext()).load(mDataList.get(position).getPicsrc())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide go on to show its error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        //加载完成
                        EventBus.getDefault().post(position);
                        // The event above carries a boxed Integer, so subscribers must take
                        // Integer.
                        if (monItemClickListener != null) {
                            monItemClickListener.onItemImgUpdate(position);
                        }
                        // False lets Glide still put the drawable into the view.
                        return false;
                    }
                })
                .apply(new RequestOptions().error(R.drawable.bg_invite_welcome).fallback(R.drawable.bg_invite_welcome))
                .into(holder.iv);
        holder.tv.setText(mDataList.get(position).getScene_name());
        holder.des.setText(mDataList.get(position).getDescription());
        holder.end.setText(mDataList.get(position).getEng_name());

        // The path is relative to the app's assets folder; the file is loaded again on each bind.
        Typeface fontType = Typeface.createFromAsset(activity.getAssets(), "Din/DIN Condensed Bold.ttf");

        holder.end.setTypeface(fontType);


        // A selected item shows the animated play image, and all other items show the static
        // button.
        if (mDataList.get(position).isSelect()) {

            Glide.with(activity).load(R.drawable.gif_play)
                    .into(holder.img);
        } else {
            Glide.with(activity).load(R.drawable.btn_leisure_play)
                    .into(holder.img);
        }


        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the selected item again does nothing, so its scene is not requested
                // twice.
                if (mDataList.get(position).isSelect()) {
                    return;
                }

                if (monItemClickListener != null) {
                    monItemClickListener.onItemClick(position);
                }
                // Runs even when no listener is set.
                QQSAppAccess.getSceneShow(mDataList.get(position).getScene_id(), activity);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataList == null || mDataList.isEmpty() ? 0 : mDataList.size();
    }

    /**
     * Looks up the card's views once, so each bind can reuse them.
     */
    static class ViewHolder extends ParallaxViewHolder {
        ParallaxImageView iv;
        TextView tv;
        TextView des;
        TextView end;
        ImageView img;
        LinearLayout linearLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            iv = (ParallaxImageView) itemView.findViewById(R.id.iv);
            tv = (TextView) itemView.findViewById(R.id.tv_scene_name);
            des = (TextView) itemView.findViewById(R.id.tv_des);
            end = (TextView) itemView.findViewById(R.id.tv_eng_name);
            img = (ImageView) itemView.findViewById(R.id.img_leisure_paly);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.ll_desc);
        }

        @Override
        public int getParallaxImageId() {
            // Must name the same view that is cast to ParallaxImageView above.
            return R.id.iv;
        }

    }


    public void setRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        // Replaces any earlier listener; passing null turns off both callbacks.
        this.monItemClickListener = listener;
    }

    @LayoutRes
    private int provideItemLayout() {
        return R.layout.layout_item_leisure0;
    }


    //item的图片加载完成ui
    public interface OnRecyclerItemClickListener {
        /**
         * Called before the scene request, and only for an item that was not selected.
         */
        void onItemClick(int position);

        /**
         * Called after onResourceReady, at the same point as the EventBus post.
         */
        void onItemImgUpdate(int position);
    }

}
