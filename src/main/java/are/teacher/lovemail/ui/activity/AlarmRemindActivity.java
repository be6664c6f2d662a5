/*
 * Shared title layout screen; only the heading text is set here.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class AlarmRemindActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "学习提醒";
    }
}
