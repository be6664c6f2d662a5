/*
 * Shows each VIP plan as a single image chosen from its level.
 */
package are.teacher.lovemail.ui.adapter;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.VipBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class VipMealAdapter extends BaseQuickAdapter<VipBean.ListBean, BaseViewHolder> {


    public VipMealAdapter(@Nullable List<VipBean.ListBean> data) {
        super(2131427703, data);

    }

    @Override
    public void convert(BaseViewHolder helper, VipBean.ListBean item) {
        // Level 1 gets one drawable and every other level, such as 0 or 3, gets the second, and no
        // text is bound.
        helper.setImageResource(R.id.iv_img_url,item.getLevel()==1?2131166271:2131166272);

    }
}
