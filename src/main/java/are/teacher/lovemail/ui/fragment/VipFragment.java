/*
 * Inflates fragment_vip for the member tab; its view-setup, listener and data-loading hooks are
 * all left empty.
 */
package are.teacher.lovemail.ui.fragment;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseFragment;

/**
 * 会员 tab.
 */
public class VipFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vip;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void loadData() {
    }
}
