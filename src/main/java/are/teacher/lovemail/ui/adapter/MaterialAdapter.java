/*
 * Binds each material list item to an item_material row. Each row gets the item's title, and the
 * get button is hidden when the item is not marked visible.
 */
package are.teacher.lovemail.ui.adapter;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.MaterialBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Materials of a subject; the get button shows only for items marked visible.
 */
public class MaterialAdapter extends BaseQuickAdapter<MaterialBean.ListBean, BaseViewHolder> {

    public MaterialAdapter(@Nullable List<MaterialBean.ListBean> data) {
        super(R.layout.item_material, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MaterialBean.ListBean item) {
        // setGone gets the negated flag, so tvGet is GONE for invisible items and VISIBLE
        // otherwise. Rows are recycled, so both states must be set on every bind, or an old row's
        // visibility would carry over.
        helper.setText(R.id.tvTitle, item.getTitle())
                .setGone(R.id.tvGet, !item.isVisible());
    }
}
