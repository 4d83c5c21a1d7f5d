/*
 * Read-only record of one check-up: its time, height, weight, vision and result, all kept as
 * strings, so no units or number parsing apply here.
 */
package com.zaltaza.wisdom.mine.model;

/**
 * One medical check-up.
 */
public class HealthInfo {
    private String medicalTime;
    private String height;
    private String weight;
    private String vision;
    private String result;

    public String getMedicalTime() {
        return medicalTime;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getVision() {
        return vision;
    }

    public String getResult() {
        return result;
    }
}
