/*
 * List of past exams; each item has a numeric id and a title, and the items are Serializable while
 * the wrapper is not.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

public class HistoryExamBean {

    public List<ListBean> list;

    public static class ListBean implements Serializable {

        public int id;
        public String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
