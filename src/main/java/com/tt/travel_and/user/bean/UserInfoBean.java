/*
 * A member record whose fields all have getters but only userPicture has a setter, so after
 * parsing the head picture path is the one value code can change in place. Its flags are strings,
 * so compare them to "1" as text.
 */
package com.tt.travel_and.user.bean;

/**
 * 登录用户的资料，由登录与个人信息接口返回，UserManager 以 JSON 保存。
 */
public class UserInfoBean {
    private long id; // 会员 id
    /**
     * The tests' loginAs passes this to HttpManager.setuuId and stores it under "userUuid".
     */
    private String uuid;
    private String phoneNumber;
    private String nickName;
    private String userPicture; // 头像在图片服务器上的路径
    private String sex; // "1" 男，"2" 女
    private String births; // 生日文本
    private String isNew; // "0" 老用户，"1" 新用户
    private String isCompany; // "1" 为企业账号
    private String isTest;
    private String memberOrderWhite; // "1" 为下单白名单

    public long getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserPicture() {
        return userPicture;
    }

    /**
     * Replaces the stored path as given, with no check.
     */
    public void setUserPicture(String userPicture) {
        this.userPicture = userPicture;
    }

    public String getSex() {
        return sex;
    }

    public String getBirths() {
        return births;
    }

    public String getIsNew() {
        return isNew;
    }

    public String getIsCompany() {
        return isCompany;
    }

    public String getIsTest() {
        return isTest;
    }

    public String getMemberOrderWhite() {
        return memberOrderWhite;
    }
}
