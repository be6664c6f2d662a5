/*
 * Lists subjects grouped under section headers. Header entries show the class name, and item
 * entries are bound the same way as in SubjectAdapter, keyed on isSelect.
 */
package are.teacher.lovemail.ui.adapter;

import android.content.res.Resources;

import are.teacher.lovemail.R;
import are.teacher.lovemail.beans.SubjectListBean;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * The library decides per entry whether it is a header, then routes it to convertHeader or
 * convert.
 */
public class SubjectQuickAdapter extends BaseSectionQuickAdapter<SubjectListBean, BaseViewHolder> {


    public SubjectQuickAdapter(int layoutResId, int sectionHeadResId) {
        // sectionHeadResId is the layout for header rows, layoutResId the one for item rows.
        super(sectionHeadResId);
        setNormalLayout(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, SubjectListBean item) {
        Resources resources = getContext().getResources();

        helper.setText(R.id.tv_subject_name, item.getName())
                .setImageResource(R.id.iv_cheek_date, item.isSelect()? 2131165723:2131165722)
                .setTextColor(R.id.tv_subject_name, resources.getColor(item.isSelect() ? 2131034208:2131034180))
                .setBackgroundResource(R.id.ll_bg_color, item.isSelect()?2131166230:2131166229);

    }

    @Override
    public void convertHeader(BaseViewHolder helper, SubjectListBean item) {
        // Headers fill only tv_sub_name from class_name, and the entry's name and select flag are
        // ignored.
        helper.setText(R.id.tv_sub_name, item.getClass_name());
    }
}
