/*
 * JSON model for an article list; each item holds its id, title, image and creation time as
 * strings.
 */
package are.teacher.lovemail.beans;

import java.util.List;

public class ArtBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String id;
        public String title;
        public String image;
        /**
         * Kept as the raw server string; nothing here parses it as a date.
         */
        public String create_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
