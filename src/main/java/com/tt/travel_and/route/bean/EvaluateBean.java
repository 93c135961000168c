/*
 * Carries one driver evaluation (star level, tag numbers, note, ids, score) and also serves,
 * through its local fields, as one tag on the evaluation screen. RouteEvaluationAdapter flips
 * checked on tap. The checked tags' position numbers are the kind of values content holds, e.g.
 * tags 1 and 3 checked give "1,3".
 */
package com.tt.travel_and.route.bean;

import com.tt.travel_and.common.bean.BaseModel;

/**
 * An evaluation of a driver, and also one selectable tag of the evaluation screen (name, position,
 * checked).
 */
public class EvaluateBean extends BaseModel {
    /** 评价星级 "1"-"5", "0" 为未评分 */
    private String level;
    /** 选中的标签编号, 逗号分隔 (1-4) */
    private String content;
    /** 附言 */
    private String additional;
    /**
     * Ids are primitive longs, so an unset one reads as 0, never null.
     */
    private long driverId;
    private long memberId;
    /** 订单ID (拼车为子订单ID) */
    private long orderId;
    /** 司机得分 */
    private double score;
    /** 标签名称 (本地) */
    private String evaluationName;
    /** 标签编号 1-4 (本地) */
    private int position;
    /** 标签是否选中 (本地) */
    private boolean checked;

    /**
     * The level is a String, so compare with equals. For example "0" means no stars chosen, not
     * the number 0.
     */
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    /**
     * Expects the comma-separated tag numbers, e.g. "2,4", not the tag names.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional) {
        this.additional = additional;
    }

    public long getDriverId() {
        return driverId;
    }

    public void setDriverId(long driverId) {
        this.driverId = driverId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getEvaluationName() {
        return evaluationName;
    }

    public void setEvaluationName(String evaluationName) {
        this.evaluationName = evaluationName;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Local state only. The evaluation adapter toggles it and then redraws the tags.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
