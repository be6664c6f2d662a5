/*
 * Uses the shared title layout and sets only its heading text.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class HelpActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "帮助中心";
    }
}
