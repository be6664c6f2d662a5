/*
 * Supplies the fixed title 学习报告 to the shared titled-screen base and adds no other behaviour.
 */
package are.teacher.lovemail.ui.activity;

import are.teacher.lovemail.base.TitleActivity;

public class ReportRecordActivity extends TitleActivity {

    @Override
    public String getPageTitle() {
        return "学习报告";
    }
}
