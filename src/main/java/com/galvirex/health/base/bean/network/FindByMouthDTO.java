/*
 * Carries one dated average score and a colour value, each stored and returned exactly as set.
 */
package com.galvirex.health.base.bean.network;

import java.io.Serializable;

public class FindByMouthDTO implements Serializable {

    /**
     * A primitive float, so it reads 0.0 when never set.
     */
    private float avgScore;

    /**
     * Typed as Object, so callers must check and cast whatever value was stored.
     */
    private Object color ;

    private String date;

    public float getAvgScore() {
        return avgScore;
    }

    public Object getColor() {
        return color;
    }

    public String getDate() {
        return date;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setColor(Object color) {
        this.color = color;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
