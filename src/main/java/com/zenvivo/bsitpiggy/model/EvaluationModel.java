/*
 * Carries one assessment state for a child: report id, two "1"/"0" flags for whether an assessment
 * was done or is still unanswered, the age, the previous report text and the list of QuestionInfo
 * items. All scalar values are strings, so compare flags with "1".equals(...) rather than as
 * numbers or booleans, and treat a null flag as neither value.
 */
package com.zenvivo.bsitpiggy.model;

import java.io.Serializable;
import java.util.List;

public class EvaluationModel implements Serializable {

    private String reportId; // 报告ID
    private String hasAssessed; // 是否做过测评 “1”有 “0”否
    private String isAssessing; // 是否有未答的评估问卷  “1”有 “0”否
    private String age; // 小孩年龄
    private String lastFinishReportInfo;//上一份评估问卷的报告内容

    public String getLastFinishReportInfo() {
        return lastFinishReportInfo;
    }

    public void setLastFinishReportInfo(String lastFinishReportInfo) {
        this.lastFinishReportInfo = lastFinishReportInfo;
    }

    public List<QuestionInfo> getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(List<QuestionInfo> questionInfo) {
        this.questionInfo = questionInfo;
    }

    /**
     * Declared after its accessors but works like the other fields: null until set, and the list
     * passed in is stored by reference.
     */
    private List<QuestionInfo> questionInfo;//问题内容


    public String getHasAssessed() {
        return hasAssessed;
    }

    public void setHasAssessed(String hasAssessed) {
        this.hasAssessed = hasAssessed;
    }

    public String getIsAssessing() {
        return isAssessing;
    }

    public void setIsAssessing(String isAssessing) {
        this.isAssessing = isAssessing;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

}
