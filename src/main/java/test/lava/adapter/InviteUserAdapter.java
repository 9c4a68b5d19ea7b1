/*
 * Binds each InviteUser to an invert_user_item row, showing vip days, nickname, description and a
 * loaded avatar.
 */
package test.lava.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.bean.qqs_user.InviteUser;
import com.ralnozo.core.extra.glide.ImageLoader;

import java.util.List;

public class InviteUserAdapter extends BaseQuickAdapter<InviteUser, BaseViewHolder> {
    public InviteUserAdapter(@Nullable List<InviteUser> data) {
        super(R.layout.invert_user_item, data);
    }

    /**
     * 重写getItemCount方法，+1
     */
    @Override
    public int getItemCount() {
        // Reports one position more than the data holds, e.g. 3 users give 4 positions.
        return getData().size() + 1;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteUser item) {
        if (helper == null) {
            return;
        }

        // Appending "" turns the vip day into a String so the text overload of setText is used
        // rather than the string-resource-id one.
        helper.setText(R.id.day, item.getVip_day()+"");
        helper.setText(R.id.id,item.getNickname());
        helper.setText(R.id.msg,item.getDescribe());
        // The icon id comes from the core library's R, and user_p is passed for both image slots.
        ImageLoader.loadImageWithView(LavaApplication.getContext(), item.getPicsrc(), (ImageView) helper.getView(com.ralnozo.core.R.id.icon), R.drawable.user_p, R.drawable.user_p);
    }
}
