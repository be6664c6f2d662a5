/*
 * Renders subject types as rows showing the name, with name colour and background both chosen by
 * isSelect. Unlike the subject rows, no icon is set.
 */
package are.teacher.lovemail.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.SubjectBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SubjectTypeAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {


    public SubjectTypeAdapter( @Nullable List<SubjectBean> data) {
        super(2131427677, data);

    }

    @Override
    public void convert(BaseViewHolder helper, SubjectBean item) {
        Resources resources = getContext().getResources();

        helper.setText(R.id.tv_subject_name, item.getName());
        // Colour and background are set from the same flag on every bind, so a recycled row never
        // keeps the previous item's selection look.
        helper.setTextColor(R.id.tv_subject_name, resources.getColor(item.isSelect() ? 2131034208 : 2131034180));
        helper.setBackgroundResource(R.id.ll_bg_color, item.isSelect()?2131166230:2131166229);

    }
}
