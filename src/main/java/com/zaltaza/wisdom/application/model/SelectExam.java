/*
 * Getter-only exam record: the name and time as strings, plus two page links, achievementUrl for
 * the scores and reportUrl for the report. All of them stay null until filled from outside.
 */
package com.zaltaza.wisdom.application.model;

/**
 * One exam with the pages of its scores and its report.
 */
public class SelectExam {

    private String examName;
    private String examTime;
    private String achievementUrl;
    private String reportUrl;

    public String getExamName() {
        return examName;
    }

    public String getExamTime() {
        return examTime;
    }

    public String getAchievementUrl() {
        return achievementUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }
}
