/*
 * Wraps one list of DailyBean.ListBean.SourceDataBean entries and nothing else.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

public class MultiDailyBean implements Serializable  {
    /**
     * The fixed id keeps earlier serialized instances readable after rebuilds; changing it breaks
     * reading them.
     */
    public static final long serialVersionUID = -7206947934909492181L;

    /**
     * 多级题
     */

    public List<DailyBean.ListBean.SourceDataBean> subQuestion;

    public List<DailyBean.ListBean.SourceDataBean> getSubQuestion() {
        return subQuestion;
    }

    public void setSubQuestion(List<DailyBean.ListBean.SourceDataBean> subQuestion) {
        this.subQuestion = subQuestion;
    }
}
