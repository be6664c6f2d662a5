package are.teacher.lovemail.beans;

import java.util.List;

public class MaterialBean {

    public List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        public String id;
        public String title;
        /**
         * Not sent by the server: the list shows the get button only when this is true.
         */
        public boolean visible;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
