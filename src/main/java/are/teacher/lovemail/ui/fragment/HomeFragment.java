/*
 * Inflates fragment_home for the home tab; its view-setup, listener and data-loading hooks are all
 * left empty.
 */
package are.teacher.lovemail.ui.fragment;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.BaseFragment;

/**
 * 首页 tab.
 */
public class HomeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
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
