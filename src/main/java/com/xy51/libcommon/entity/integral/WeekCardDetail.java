/*
 * Carries the weekly-card state and pricing for one user as a serializable bean. All fields except
 * currentState are Strings, including the prices, dates and yes-or-no flags, so callers must parse
 * them. currentState is an int, and its field comment gives 1 as not opened and 2 as opened. The
 * accessors only store and return values and do no validation.
 */
package com.xy51.libcommon.entity.integral;

import java.io.Serializable;

/**
 * Describe：星耀周卡
 */
public class WeekCardDetail implements Serializable {

    private String effectiveDate;//	生效时间
    private String discountType;//	会员折扣类型
    private String memberDay;//	是否会员当天
    private String member; //是否为会员
    private String discountPricle;//	周卡价格
    /**
     * An int field is 0 when it has never been set, and 0 is neither of the two states named in
     * the field comment.
     */
    private int currentState;//	当前状态  1为未开通 2为已开通
    private String memberWeekly;//是否为会员
    /**
     * By its comment, an empty string means there is no extra amount. A bean whose setter was
     * never called still holds null, so a check for no amount should cover both null and the empty
     * string.
     */
    private String memberWeeklyPayPricle; //会员周卡期间金额（无多余金额返回空字符串）
    /**
     * Uses the same empty-string rule as the pay amount above when the user has no card, and the
     * same null case applies if the value was never set.
     */
    private String expirationDate;//返回周卡到期时间（无周卡则为空字符串）
    private String memberWeeklyOorderPricle; //会员周卡期间 产品价格

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getMemberDay() {
        return memberDay;
    }

    public void setMemberDay(String memberDay) {
        this.memberDay = memberDay;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public String getDiscountPricle() {
        return discountPricle;
    }

    public void setDiscountPricle(String discountPricle) {
        this.discountPricle = discountPricle;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public String getMemberWeekly() {
        return memberWeekly;
    }

    public void setMemberWeekly(String memberWeekly) {
        this.memberWeekly = memberWeekly;
    }

    public String getMemberWeeklyPayPricle() {
        return memberWeeklyPayPricle;
    }

    public void setMemberWeeklyPayPricle(String memberWeeklyPayPricle) {
        this.memberWeeklyPayPricle = memberWeeklyPayPricle;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getMemberWeeklyOorderPricle() {
        return memberWeeklyOorderPricle;
    }

    public void setMemberWeeklyOorderPricle(String memberWeeklyOorderPricle) {
        this.memberWeeklyOorderPricle = memberWeeklyOorderPricle;
    }
}
