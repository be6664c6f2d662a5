/*
 * Uses the shared title layout and fills its content frame with a new ArtFragment.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.R;
import are.teacher.lovemail.base.TitleActivity;
import are.teacher.lovemail.ui.fragment.ArtFragment;

/**
 * Messages: hosts the article list.
 */
public class MsgActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "消息中心";
    }

    @Override
    public void initView() {
        // Runs in initView, after setContentView, so the flContent frame exists; replace removes
        // any fragment already placed there.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContent, new ArtFragment()).commit();
    }
}
