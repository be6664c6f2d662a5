/*
 * Entity holding just a nullable Long id, with nested ListBean types for daily items whose source
 * data carries content and a selection value.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;

/**
 * Stored by DailyBeanDao under its id only.
 */
public class DailyBean {

    /**
     * Null until the bean is inserted; DailyBeanDao then writes the new row id back through setId.
     */
    public Long id;

    /**
     * No-argument form leaves id null, so an insert lets SQLite choose the key.
     */
    public DailyBean() {
    }

    public DailyBean(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Nested item model with a raw creation-time string and its source data; DailyBeanDao does not
     * store it.
     */
    public static class ListBean {

        public String create_time;
        public SourceDataBean source_data;

        public String getCreate_time() {
            return create_time;
        }

        public SourceDataBean getSource_data() {
            return source_data;
        }

        public static class SourceDataBean implements Serializable {

            public String content;
            /**
             * Empty or null when nothing was selected.
             */
            public String isSelect;

            public String getContent() {
                return content;
            }

            public String getIsSelect() {
                return isSelect;
            }

            /**
             * Nested types with no fields of their own.
             */
            public static class QuestionArrBean implements Serializable {
            }

            public static class ExamNewStatsBean implements Serializable {
            }

            public static class ScoreRulesBean implements Serializable {
            }
        }
    }
}
