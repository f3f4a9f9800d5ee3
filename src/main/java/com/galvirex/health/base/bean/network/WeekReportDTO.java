/*
 * Carries one seven-day report row: a date and a thisweek label as strings, plus the amAvgScore
 * and pmAvgScore averages as floats.
 */
package com.galvirex.health.base.bean.network;

/**
 * 7日报告
 */

public class WeekReportDTO {

    /**
     * Primitive float, so an unset score reads as 0.0 and looks the same as a real zero.
     */
    private float amAvgScore;
    private String date;
    private float pmAvgScore;
    private String thisweek;

    public float getAmAvgScore() {
        return amAvgScore;
    }

    public String getDate() {
        return date;
    }

    public float getPmAvgScore() {
        return pmAvgScore;
    }

    public String getThisweek() {
        return thisweek;
    }

    public void setAmAvgScore(float amAvgScore) {
        this.amAvgScore = amAvgScore;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setPmAvgScore(float pmAvgScore) {
        this.pmAvgScore = pmAvgScore;
    }

    public void setThisweek(String thisweek) {
        this.thisweek = thisweek;
    }
}
