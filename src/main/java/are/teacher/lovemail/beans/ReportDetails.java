/*
 * Wraps a single InfoBean. It holds true_rate as a double; true_count, false_count, dont_count and
 * use_time as strings; exam_type, type and object_id as ints; a sign string; and a card list of
 * CardBean entries. Each CardBean carries a question id, a sub id, a result code and the user
 * answer. Every member is a plain public field with accessors. Nothing is computed here, so
 * true_rate is not derived from the counts by this code.
 */
package are.teacher.lovemail.beans;

import java.util.List;

/**
 * sign 分享签名
 * object_id 试卷Id or 练习记录Id
 */

public class ReportDetails {

    public InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * true_rate is a double while the counts are strings, so checking the rate against the
         * counts needs parsing first. Its scale is not fixed by this class.
         */
        public double true_rate;
        public String dont_count;
        public String use_time;
        public String true_count;
        public String false_count;
        public String sign;
        public int exam_type;
        public int object_id;

        /**
         * type is declared apart from exam_type and has its own accessors, and the two ints are
         * independent.
         */
        public int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public List<CardBean> card;

        public double getTrue_rate() {
            return true_rate;
        }

        public void setTrue_rate(double true_rate) {
            this.true_rate = true_rate;
        }

        public String getDont_count() {
            return dont_count;
        }

        public void setDont_count(String dont_count) {
            this.dont_count = dont_count;
        }

        public String getUse_time() {
            return use_time;
        }

        public void setUse_time(String use_time) {
            this.use_time = use_time;
        }

        public String getTrue_count() {
            return true_count;
        }

        public void setTrue_count(String true_count) {
            this.true_count = true_count;
        }

        public String getFalse_count() {
            return false_count;
        }

        public void setFalse_count(String false_count) {
            this.false_count = false_count;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getExam_type() {
            return exam_type;
        }

        public void setExam_type(int exam_type) {
            this.exam_type = exam_type;
        }

        public int getObject_id() {
            return object_id;
        }

        public void setObject_id(int object_id) {
            this.object_id = object_id;
        }

        public List<CardBean> getCard() {
            return card;
        }

        public void setCard(List<CardBean> card) {
            this.card = card;
        }

        public static class CardBean {

            /**
             * question_id is a boxed Long, so it can be null, and unboxing a null throws
             * NullPointerException. The int question_sub_id instead defaults to 0.
             */
            public Long question_id;
            /**
             * result is a raw int code whose values are not defined here.
             */
            public int result;
            public int question_sub_id;
            public String user_answer;

            public Long getQuestion_id() {
                return question_id;
            }

            public void setQuestion_id(Long question_id) {
                this.question_id = question_id;
            }

            public int getResult() {
                return result;
            }

            public void setResult(int result) {
                this.result = result;
            }

            public int getQuestion_sub_id() {
                return question_sub_id;
            }

            public void setQuestion_sub_id(int question_sub_id) {
                this.question_sub_id = question_sub_id;
            }

            public String getUser_answer() {
                return user_answer;
            }

            public void setUser_answer(String user_answer) {
                this.user_answer = user_answer;
            }
        }
    }
}
