/*
 * Title-only screen: the shared layout shows this fixed heading text.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class CollectActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "我的收藏";
    }
}
