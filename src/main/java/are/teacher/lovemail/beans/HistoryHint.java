/*
 * Wraps a single ListBean with recommend_time and score_total strings and a question_type list of
 * QuestionTypeBean entries. Each entry has a description, each_question_score, question_count and
 * question_type_text. Both levels only hold data, and each field is reachable directly or through
 * its getter and setter pair.
 */
package are.teacher.lovemail.beans;

import java.util.List;

public class HistoryHint {

    public ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        public String recommend_time;
        /**
         * score_total is a String while the per-type scores and counts are ints, so a caller
         * comparing them must parse it first. Nothing here ties the total to the entries.
         */
        public String score_total;
        /**
         * Stays null until set, so callers iterating it should check first.
         */
        public List<QuestionTypeBean> question_type;

        public String getRecommend_time() {
            return recommend_time;
        }

        public void setRecommend_time(String recommend_time) {
            this.recommend_time = recommend_time;
        }

        public String getScore_total() {
            return score_total;
        }

        public void setScore_total(String score_total) {
            this.score_total = score_total;
        }

        public List<QuestionTypeBean> getQuestion_type() {
            return question_type;
        }

        public void setQuestion_type(List<QuestionTypeBean> question_type) {
            this.question_type = question_type;
        }

        public static class QuestionTypeBean {

            public String description;
            /**
             * Ints default to 0 when never assigned, so a missing value cannot be told apart from
             * a real zero.
             */
            public int each_question_score;
            public int question_count;
            public String question_type_text;

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getEach_question_score() {
                return each_question_score;
            }

            public void setEach_question_score(int each_question_score) {
                this.each_question_score = each_question_score;
            }

            public int getQuestion_count() {
                return question_count;
            }

            public void setQuestion_count(int question_count) {
                this.question_count = question_count;
            }

            public String getQuestion_type_text() {
                return question_type_text;
            }

            public void setQuestion_type_text(String question_type_text) {
                this.question_type_text = question_type_text;
            }
        }
    }
}
