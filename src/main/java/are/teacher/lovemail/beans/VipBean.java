/*
 * List of membership options; each carries only its level number.
 */
package are.teacher.lovemail.beans;

import java.util.List;

public class VipBean {

    public List<ListBean> list;

    public static class ListBean {

        public int level;

        public int getLevel() {
            return level;
        }
    }
}
