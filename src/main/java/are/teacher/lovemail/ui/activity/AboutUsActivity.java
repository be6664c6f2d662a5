/*
 * Screen built on the shared title layout with this fixed heading text.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class AboutUsActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "关于我们";
    }
}
