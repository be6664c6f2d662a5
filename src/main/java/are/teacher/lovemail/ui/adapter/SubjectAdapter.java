/*
 * Shows each subject as a row with its name, a check icon, a name colour and a background. The
 * icon, colour and background all switch together on the item's isSelect flag.
 */
package are.teacher.lovemail.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.SubjectListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectAdapter extends BaseQuickAdapter<SubjectListBean, BaseViewHolder> {


    public SubjectAdapter(@Nullable List<SubjectListBean> data) {
        super(2131427676, data);

    }

    @Override
    public void convert(BaseViewHolder helper, SubjectListBean item) {
        Resources resources = getContext().getResources();

        // A subject with isSelect true gets the first resource of every ternary pair, so all three
        // change together on the same rebind.
        helper.setText(R.id.tv_subject_name, item.getName())
                .setImageResource(R.id.iv_cheek_date, item.isSelect()? 2131165723:2131165722)
                .setTextColor(R.id.tv_subject_name, resources.getColor(item.isSelect() ? 2131034208:2131034180))
                .setBackgroundResource(R.id.ll_bg_color, item.isSelect()?2131166230:2131166229);

    }
}
