/*
 * Binds each ArtBean.ListBean to an item_recycler_art row, setting its creation time, title and a
 * Glide-loaded image.
 */
package are.teacher.lovemail.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.ArtBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ArtAdapter extends BaseQuickAdapter<ArtBean.ListBean, BaseViewHolder> {

    public ArtAdapter(@Nullable List<ArtBean.ListBean> data) {
        super(R.layout.item_recycler_art, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ArtBean.ListBean item) {
        helper.setText(2131231462, item.getCreate_time())
                .setText(R.id.tvTitle, item.getTitle());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        // Glide's into cancels any earlier request on the same ImageView, so a recycled row does
        // not show an image meant for its previous item.
        Glide.with(getContext()).load(item.getImage()).into(ivIcon);
    }
}
