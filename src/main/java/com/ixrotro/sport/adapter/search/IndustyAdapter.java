/*
 * Lays industry beans out in two-row columns: adapter position p shows the bean at p and, if it
 * exists, the bean at p plus half the list size rounded up. selectItem is compared by reference in
 * click guards and by id for highlighting. A bean with id "-100" is drawn as a separate item,
 * rl_item_03 in the first slot or rl_item_02 in the second. Tapping it posts a StartBrotherEvent
 * carrying a new IndustrySelectFragment instead of selecting it. Tapping a regular item stores it
 * in selectItem, calls the IOnItemClick listener and redraws every row, but only when a listener
 * is set.
 */
package com.ixrotro.sport.adapter.search;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.mine.IndustrySelectFragment;
import com.ralnozo.core.bean.search.YunIndustryBean;
import com.ralnozo.core.utils.ResUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IndustyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * May be the caller's own list, because setNewData clears and refills it in place.
     */
    List<YunIndustryBean> mIndustryBeans;
    private IOnItemClick mIOnItemClick;

    /**
     * Stays null until a non-empty list arrives.
     */
    private YunIndustryBean selectItem;

    public YunIndustryBean getSelectItem() {
        return selectItem;
    }

    /**
     * The default selection is the bean at index 1 (index 0 when there is only one bean), flagged
     * with setSelect.
     */
    public IndustyAdapter(@Nullable List<YunIndustryBean> data) {
        mIndustryBeans = data;
        // A null or empty list leaves selectItem null and sets no select flag.
        if (data != null && !data.isEmpty()) {
            if (selectItem == null) {
                selectItem = data.get(data.size() > 1 ? 1 : 0);
            }
            selectItem.setSelect(true);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only supplies layout params.
        View view = LayoutInflater.from(LavaApplication.getContext()).inflate(R.layout.item_om_industry, parent, false);
        return new BaseViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder helper, int position) {
        // Any exception thrown while binding is caught and ignored.
        try {
            // Example with 5 beans: position 0 pairs index 0 with 3, position 1 pairs 1 with 4,
            // and position 2 pairs 2 with 5, which is out of range.
            int secondItemPostion = getSecondItemPostion(position);
            YunIndustryBean firstBean = mIndustryBeans.get(position);
            // Recycled views keep their earlier state, so all three items are unselected and item
            // 02 is hidden before this bean is applied.
            helper.getView(R.id.rl_item_01).setSelected(false);
            helper.getView(R.id.rl_item_02).setSelected(false);
            helper.getView(R.id.rl_item_03).setSelected(false);
            helper.getView(R.id.rl_item_02).setVisibility(View.GONE);
            // A "-100" first bean gets a dp_20 left margin, hides rl_item_01, and shows rl_item_03
            // with its name, the all-industry background, no dot and the more-industry icon.
            if (TextUtils.equals(firstBean.getId(), "-100")) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(helper.itemView.getLayoutParams());
                layoutParams.leftMargin = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
                helper.itemView.setLayoutParams(layoutParams);
                helper.getView(R.id.rl_item_01).setVisibility(View.GONE);
                helper.getView(R.id.rl_item_03).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_industry_name_03, firstBean.getName());
                helper.getView(R.id.iv_bg3).setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_all_industry));
                helper.getView(R.id.vv_dot3).setVisibility(View.GONE);
                helper.getView(R.id.iv_more_industry).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_03).setOnClickListener(v -> {
                    if (mIOnItemClick != null) {
                        // Does nothing without a listener or when this bean is already the
                        // selected object.
                        if (selectItem == firstBean) return;
                        if (TextUtils.equals(firstBean.getId(), "-100")) {
                            EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance()));
                        }
                    }
                });
            } else {
                helper.getView(R.id.rl_item_01).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_item_03).setVisibility(View.GONE);
            }
            if (position < mIndustryBeans.size()) {
                helper.setText(R.id.tv_industry_name, mIndustryBeans.get(position).getName());
            }
            // Reached for every first bean, but rl_item_01 is hidden for a "-100" bean, so only
            // regular beans are tapped here. Selecting stores the object and lets the listener
            // react before the full redraw moves the highlight.
            helper.getView(R.id.rl_item_01).setOnClickListener(v -> {
                if (mIOnItemClick != null) {
                    if (selectItem == firstBean) return;
                    selectItem = firstBean;
                    mIOnItemClick.click(mIndustryBeans.get(position));
                    notifyDataSetChanged();
                }
            });
            helper.getView(R.id.iv_bg2).setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_om_industry));
            // For an odd-sized list the last column has no second bean, so rl_item_02 stays
            // hidden.
            if (secondItemPostion < mIndustryBeans.size()) {
                if (secondItemPostion == 0) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(helper.itemView.getLayoutParams());
                    layoutParams.leftMargin = ResUtils.getDimensionPixelSize(R.dimen.dp_20);
                    helper.itemView.setLayoutParams(layoutParams);
                }
                YunIndustryBean secondBean = mIndustryBeans.get(secondItemPostion);
                helper.getView(R.id.rl_item_02).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_industry_name_02, mIndustryBeans.get(secondItemPostion).getName());
                helper.getView(R.id.rl_item_02).setOnClickListener(v -> {
                    if (mIOnItemClick != null) {
                        if (selectItem == secondBean) return;
                        // A "-100" second bean opens the selection fragment and returns before
                        // selectItem or the listener are touched.
                        if (TextUtils.equals(secondBean.getId(), "-100")) {
                            EventBus.getDefault().post(new StartBrotherEvent(IndustrySelectFragment.newInstance()));
                            return;
                        }
                        selectItem = secondBean;
                        mIOnItemClick.click(mIndustryBeans.get(secondItemPostion));
                        notifyDataSetChanged();
                    }
                });
                // Highlighting compares ids, so a different bean object with the selected id is
                // also highlighted.
                if (TextUtils.equals(selectItem.getId(), secondBean.getId())) {
                    helper.getView(R.id.rl_item_02).setSelected(true);
                }
            }
            if (TextUtils.equals(selectItem.getId(), firstBean.getId())) {
                helper.getView(R.id.rl_item_01).setSelected(true);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        if (mIndustryBeans == null || mIndustryBeans.isEmpty()) return 0;
        // Column count is half the size rounded up: 5 beans give 2.5 + 0.5 = 3, and 4 beans give
        // 2.0 + 0.5, truncated to 2.
        return (int) (mIndustryBeans.size() / 2F + 0.5F);
    }


    /**
     * Returns first plus half the list size rounded up, or 0 for a null or empty list.
     */
    private int getSecondItemPostion(int first) {
        int second = 0;
        if (mIndustryBeans != null && !mIndustryBeans.isEmpty()) {

            try {
                int count = (int) (mIndustryBeans.size() / 2F + 0.5);
                second = count;
            } catch (Exception e) {
            }

            second += first;
        }
        return second;
    }


    /**
     * Keeps the existing list object when there is one and swaps its contents. The default
     * selection is only applied while selectItem is null, so an earlier selection survives the
     * reload. No notifyDataSetChanged is called here, so the rows only redraw when that happens
     * separately.
     */
    public void setNewData(ArrayList<YunIndustryBean> yunIndustryBeans) {
        if (mIndustryBeans != null) {
            mIndustryBeans.clear();
            mIndustryBeans.addAll(yunIndustryBeans);
        } else {
            mIndustryBeans = yunIndustryBeans;
        }
        if (yunIndustryBeans != null && !yunIndustryBeans.isEmpty()) {
            if (selectItem == null) {
                selectItem = yunIndustryBeans.get(yunIndustryBeans.size() > 1 ? 1 : 0);
                selectItem.setSelect(true);
            }
        }
    }


    /**
     * While the listener is null, taps on the regular and "-100" items do nothing.
     */
    public void setIOnItemClick(IOnItemClick iOnItemClick) {
        mIOnItemClick = iOnItemClick;
    }

    /**
     * Receives the newly selected bean and is never called for "-100" beans.
     */
    public interface IOnItemClick {
        void click(YunIndustryBean bean);
    }
}
