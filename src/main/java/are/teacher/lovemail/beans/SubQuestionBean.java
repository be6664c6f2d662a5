/*
 * Holds one question's data as public fields with accessors. These cover counters for errors,
 * digs, favorites and discussions, the user's answer and result, the correct answer, options,
 * analysis text, video fields, scoring fields, and nested objects typed from DailyBean and
 * CollectBean. Several members are declared as Object, so any value can sit there, and readers
 * must check the type before casting. No method computes or validates anything: each getter
 * returns its field and each setter overwrites it. The class is Serializable without a declared
 * serialVersionUID, so changing its members changes the derived id.
 */
package are.teacher.lovemail.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 每日一练子题
 */

public class SubQuestionBean implements Serializable {
    /**
     * Leaves every int at 0, every boolean false and every reference null until assigned.
     */
    public SubQuestionBean() {
    }

    /**
     * 错题人数
     */
    public int errorCount;
    /**
     * 顶的人数
     */
    public int diggUp;
    /**
     * 踩的人数
     */
    public int diggDown;
    /**
     * 收藏数量
     */
    public int favNum;
    /**
     * 拓展的做题人数
     */
    public int expanddoExamNum;
    /**
     * discussCount and myDiscussCount are independent ints; nothing here keeps the second at or
     * below the first.
     */
    public int discussCount;
    /**
     * 点踩人数
     */
    public int deNums;
    /**
     * 如果收藏返回true
     */
    public boolean isFavorites;
    public boolean isCloseError;
    public int myDiscussCount;
    /**
     * examType is an int code while examTypeName holds a text label. They are set separately, so
     * they can disagree.
     */
    public int examType;
    /**
     * 判断是否是历年真题
     */
    public int officialYear;
    /**
     * 判断类型，1为单题，2为多级题
     */
    public int questionCount;

    /**
     * isRepeatTf and historyAssessmentExamScoreV2Mongo are declared Object, so they accept any
     * value. A cast to the wrong type throws ClassCastException.
     */
    public Object isRepeatTf;
    public Object historyAssessmentExamScoreV2Mongo;
    /**
     * 题号
     */
    public int weight;
    /**
     * 答题结果
     */
    public int rightOrWrong;
    /**
     * 正确答案
     */
    public String answer;
    /**
     * 用户答案
     */
    public String userAnswer;
    /**
     * videoAnalysis, videoAnalysisId and videoCoverUrl are plain strings with no format check, and
     * each is null while unset.
     */
    public String videoAnalysis;
    public String videoAnalysisId;
    public String videoCoverUrl;
    /**
     * userDeNumStats and optionList stay null until assigned. Code indexing into them should check
     * for null and for size first.
     */
    public List<Integer> userDeNumStats;
    public List<String> optionList;
    public int classId;
    /**
     * teacher, like material, paperInfo and source, is typed Object and holds whatever was
     * assigned.
     */
    public Object teacher;
    public int hasKnow;
    public String content;
    public int examId;
    /**
     * userScore is a String while score is an int, so comparing them means parsing userScore
     * first, e.g. "5" to 5.
     */
    public String userScore;
    public int score;
    /**
     * expandPercent is stored as text, so numeric use needs parsing and must handle null.
     */
    public String expandPercent;
    /**
     * 多级题
     */
    public DailyBean.ListBean.SourceDataBean.QuestionArrBean questionArr;
    /**
     * 解析
     */
    public String analysis;
    /**
     * userDeNum is a single int kept apart from deNums and userDeNumStats; setting one does not
     * update the others.
     */
    public int userDeNum;
    public Object paperInfo;
    public int selectNum;
    public int rulesId;
    public String className;
    /**
     * tikuId, rulesId, classId, examId and orderId are independent int ids that read 0 when never
     * set.
     */
    public int tikuId;



    /**
     * isComputerApp, isFree and isOfficial default to false, so an unset flag reads the same as an
     * explicit false.
     */
    public boolean isComputerApp;
    public Object material;

    /**
     * examNewStats, scoreRules and questionArr are typed from classes nested in DailyBean, and
     * knowledge from CollectBean. This class only stores references to them, so changes made
     * through a getter's result affect the shared object.
     */
    public DailyBean.ListBean.SourceDataBean.ExamNewStatsBean examNewStats;
    public boolean isFree;
    public Object source;
    public DailyBean.ListBean.SourceDataBean.ScoreRulesBean scoreRules;
    public int orderId;
    public int linkExam;
    public List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> knowledge;
    public String examTypeName;
    public boolean isOfficial;
    /**
     * md5 is only stored and returned; no hashing happens in this class.
     */
    public String md5;

    public String getAnalysis() {
        return analysis;
    }

    public String getAnswer() {
        return answer;
    }


    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getContent() {
        return content;
    }


    public int getDeNums() {
        return deNums;
    }


    public int getDiggDown() {
        return diggDown;
    }


    public int getDiggUp() {
        return diggUp;
    }


    public int getDiscussCount() {
        return discussCount;
    }


    public int getErrorCount() {
        return errorCount;
    }


    public int getExamId() {
        return examId;
    }


    /**
     * The getter and setter hand over the same ExamNewStatsBean reference without copying it.
     */
    public DailyBean.ListBean.SourceDataBean.ExamNewStatsBean getExamNewStats() {
        return examNewStats;
    }

    public void setExamNewStats(DailyBean.ListBean.SourceDataBean.ExamNewStatsBean examNewStats) {
        this.examNewStats = examNewStats;
    }

    public int getExamType() {
        return examType;
    }


    public String getExamTypeName() {
        return examTypeName;
    }


    public String getExpandPercent() {
        return expandPercent;
    }


    public int getExpanddoExamNum() {
        return expanddoExamNum;
    }


    public int getFavNum() {
        return favNum;
    }


    public int getHasKnow() {
        return hasKnow;
    }


    /**
     * Returns the Object-typed field as it is, and callers decide how to read it.
     */
    public Object getHistoryAssessmentExamScoreV2Mongo() {
        return historyAssessmentExamScoreV2Mongo;
    }

    public void setHistoryAssessmentExamScoreV2Mongo(Object historyAssessmentExamScoreV2Mongo) {
        this.historyAssessmentExamScoreV2Mongo = historyAssessmentExamScoreV2Mongo;
    }

    public Object getIsRepeatTf() {
        return isRepeatTf;
    }

    public void setIsRepeatTf(Object isRepeatTf) {
        this.isRepeatTf = isRepeatTf;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's knowledge list.
     */
    public List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<CollectBean.ListBean.SourceDataBean.KnowledgeBean> knowledge) {
        this.knowledge = knowledge;
    }

    public int getLinkExam() {
        return linkExam;
    }


    public Object getMaterial() {
        return material;
    }


    public String getMd5() {
        return md5;
    }


    public int getMyDiscussCount() {
        return myDiscussCount;
    }


    public int getOfficialYear() {
        return officialYear;
    }


    public List<String> getOptionList() {
        return optionList;
    }


    public int getOrderId() {
        return orderId;
    }

    public Object getPaperInfo() {
        return paperInfo;
    }

    /**
     * Returns the stored QuestionArrBean reference, which stays null until setQuestionArr is
     * called.
     */
    public DailyBean.ListBean.SourceDataBean.QuestionArrBean getQuestionArr() {
        return questionArr;
    }

    public void setQuestionArr(DailyBean.ListBean.SourceDataBean.QuestionArrBean questionArr) {
        this.questionArr = questionArr;
    }

    /**
     * Returns the raw int, so values other than the ones listed on the field pass through
     * unchanged.
     */
    public int getQuestionCount() {
        return questionCount;
    }

    public int getRightOrWrong() {
        return rightOrWrong;
    }


    public int getRulesId() {
        return rulesId;
    }


    public int getScore() {
        return score;
    }


    public DailyBean.ListBean.SourceDataBean.ScoreRulesBean getScoreRules() {
        return scoreRules;
    }


    public int getSelectNum() {
        return selectNum;
    }


    public Object getSource() {
        return source;
    }


    public Object getTeacher() {
        return teacher;
    }


    public int getTikuId() {
        return tikuId;
    }


    public String getUserAnswer() {
        return userAnswer;
    }


    public int getUserDeNum() {
        return userDeNum;
    }


    public List<Integer> getUserDeNumStats() {
        return userDeNumStats;
    }


    public String getUserScore() {
        return userScore;
    }


    public String getVideoAnalysis() {
        return videoAnalysis;
    }


    public String getVideoAnalysisId() {
        return videoAnalysisId;
    }


    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }


    public int getWeight() {
        return weight;
    }


    /**
     * Boolean getters add the is prefix to field names that already start with is. This gives
     * isIsCloseError, isIsComputerApp, isIsFavorites, isIsFree and isIsOfficial.
     */
    public boolean isIsCloseError() {
        return isCloseError;
    }


    public boolean isIsComputerApp() {
        return isComputerApp;
    }


    public boolean isIsFavorites() {
        return isFavorites;
    }


    public boolean isIsFree() {
        return isFree;
    }

    public boolean isIsOfficial() {
        return isOfficial;
    }

    /**
     * The setters from here on follow a different order from the fields, and each one assigns its
     * argument without validation.
     */
    public void setOfficialYear(int officialYear) {
        this.officialYear = officialYear;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeNums(int deNums) {
        this.deNums = deNums;
    }

    public void setDiggDown(int diggDown) {
        this.diggDown = diggDown;
    }

    public void setDiggUp(int diggUp) {
        this.diggUp = diggUp;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setExamTypeName(String examTypeName) {
        this.examTypeName = examTypeName;
    }

    public void setExpandPercent(String expandPercent) {
        this.expandPercent = expandPercent;
    }

    public void setExpanddoExamNum(int expanddoExamNum) {
        this.expanddoExamNum = expanddoExamNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setHasKnow(int hasKnow) {
        this.hasKnow = hasKnow;
    }

    public void setIsCloseError(boolean isCloseError) {
        this.isCloseError = isCloseError;
    }

    public void setIsComputerApp(boolean isComputerApp) {
        this.isComputerApp = isComputerApp;
    }

    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public void setIsFree(boolean isFree) {
        this.isFree = isFree;
    }

    public void setIsOfficial(boolean isOfficial) {
        this.isOfficial = isOfficial;
    }

    public void setLinkExam(int linkExam) {
        this.linkExam = linkExam;
    }

    public void setMaterial(Object material) {
        this.material = material;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMyDiscussCount(int myDiscussCount) {
        this.myDiscussCount = myDiscussCount;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setOptionList(List<String> optionList) {
        this.optionList = optionList;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPaperInfo(Object paperInfo) {
        this.paperInfo = paperInfo;
    }

    public void setRightOrWrong(int rightOrWrong) {
        this.rightOrWrong = rightOrWrong;
    }

    public void setRulesId(int rulesId) {
        this.rulesId = rulesId;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreRules(DailyBean.ListBean.SourceDataBean.ScoreRulesBean scoreRules) {
        this.scoreRules = scoreRules;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public void setTeacher(Object teacher) {
        this.teacher = teacher;
    }

    public void setTikuId(int tikuId) {
        this.tikuId = tikuId;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setUserDeNum(int userDeNum) {
        this.userDeNum = userDeNum;
    }

    /**
     * Keeps the passed list directly; null is accepted, and later reads then return null.
     */
    public void setUserDeNumStats(List<Integer> userDeNumStats) {
        this.userDeNumStats = userDeNumStats;
    }

    public void setUserScore(String userScore) {
        this.userScore = userScore;
    }

    public void setVideoAnalysis(String videoAnalysis) {
        this.videoAnalysis = videoAnalysis;
    }

    public void setVideoAnalysisId(String videoAnalysisId) {
        this.videoAnalysisId = videoAnalysisId;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * weight is set like any other int, and nothing keeps it unique among sibling questions.
     */
    public void setWeight(int weight) {
        this.weight = weight;
    }
}
