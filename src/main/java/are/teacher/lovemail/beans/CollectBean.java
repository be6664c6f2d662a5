/*
 * Only nested type names: no level declares fields, and only KnowledgeBean is Serializable.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;

public class CollectBean {

    public static class ListBean {

        public static class SourceDataBean {

            public static class KnowledgeBean implements Serializable {
            }
        }
    }
}
