/*
 * Holds one evaluation entry as plain fields with direct getters and setters, tied to an order by
 * pieceOrderId and to a driver by driverId, with isChecked and position kept beside the text
 * fields.
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

public class PinTripEvaluationBean extends BaseModel {

    private String pieceOrderId;
    private String driverId;
    private String evaluateLevel;
    private String evaluationName;
    private String evaluateContent;
    private String evaluateAdditional;
    /**
     * As with isNight in PinTripBean, the field isChecked pairs with isChecked and setChecked, so
     * accessor-based mapping names the property checked.
     */
    private boolean isChecked;
    /**
     * An int that starts at 0, so an entry whose position was never set cannot be told apart from
     * one set to 0.
     */
    private int position;

    public String getPieceOrderId() {
        return pieceOrderId;
    }

    public void setPieceOrderId(String pieceOrderId) {
        this.pieceOrderId = pieceOrderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getEvaluateLevel() {
        return evaluateLevel;
    }

    public void setEvaluateLevel(String evaluateLevel) {
        this.evaluateLevel = evaluateLevel;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateAdditional() {
        return evaluateAdditional;
    }

    public void setEvaluateAdditional(String evaluateAdditional) {
        this.evaluateAdditional = evaluateAdditional;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
