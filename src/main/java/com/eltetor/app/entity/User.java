/*
 * Holds one user's profile, account, social-login and push fields as a serializable bean whose
 * setters assign without checks. Several accessor pairs go to one shared field.
 * getUserId/setUserId use id, getUserPhone/setUserPhone use phone, getUserCname/setUserCname use
 * cname, getUserHead/setUserHead use head, getUserJgTag/setUserJgTag use jgtag, and
 * getBackground/setBackground use bgimg. Writing through one name therefore changes what the other
 * name returns. The attention flag is stored as a string and converted to a boolean on demand.
 * UserData keeps the current instance and takes the session id from getUserId.
 */
package com.eltetor.app.entity;

import com.eltetor.app.utils.EmptyUtil;

import java.io.Serializable;

public class User implements Serializable {
    /**
     * Fixed serialization version: changing it makes User instances serialized under the old value
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Independent of userInviteCode and userInvite; each has its own accessors and no method
     * copies one into another.
     */
    private String invitationcode;

    public String getInvitationcode() {
        return invitationcode;
    }

    public void setInvitationcode(String invitationcode) {
        this.invitationcode = invitationcode;
    }

    private String qqname;
    private String weixinname;
    private String weiboname;

    public String getQqname() {
        return qqname;
    }

    public void setQqname(String qqname) {
        this.qqname = qqname;
    }

    public String getWeixinname() {
        return weixinname;
    }

    public void setWeixinname(String weixinname) {
        this.weixinname = weixinname;
    }

    public String getWeiboname() {
        return weiboname;
    }

    public void setWeiboname(String weiboname) {
        this.weiboname = weiboname;
    }

    /**
     * Kept apart from the boolean isfirst; no method here derives one from the other.
     */
    private int firstreg;//第一次登录调用  0=否  1=是

    public int getFirstreg() {
        return firstreg;
    }

    public void setFirstreg(int firstreg) {
        this.firstreg = firstreg;
    }

    private String bgimg;//背景图

    /**
     * Same field as getBgimg/setBgimg, so a value set through either pair is visible through both.
     */
    public String getBackground() {
        return bgimg;
    }

    public void setBackground(String background) {
        this.bgimg = background;
    }

    private String region;//所属房区域：

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private String birthday;//出生年月

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    private boolean isfirst;//是否是初次登入app

    /**
     * Returns the same field as isIsfirst(); the two names are interchangeable.
     */
    public boolean isfirst() {
        return isfirst;
    }

    public void setIsfirst(boolean isfirst) {
        this.isfirst = isfirst;
    }

    /**
     * getIsAttention/setIsAttention move the raw string, while isAttention() and
     * setAttention(boolean) convert it to and from a boolean.
     */
    private String isAttention;// 是否关注该用户  0 否  1是

    /**
     * Calls equals on the stored string, so the field must be non-null before this runs; only
     * exactly "1" gives true, and "0", "" or any other text gives false.
     */
    public boolean isAttention() {
        return isAttention.equals("1");
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    /**
     * Writes "1" for true and "0" for false, so isAttention() reads back the same boolean that was
     * passed in.
     */
    public void setAttention(boolean isAttention) {
        if (isAttention) {
            this.isAttention = "1";
        } else {
            this.isAttention = "0";
        }
    }

    private String personalized;//个性签名

    public String getPersonalized() {
        return personalized;
    }

    public void setPersonalized(String personalized) {
        this.personalized = personalized;
    }

    /**
     * Counts are held as strings, so callers must parse them before doing any arithmetic.
     */
    private String attentionnum;//关注数目

    public String getAttentionnum() {
        return attentionnum;
    }

    public void setAttentionnum(String attentionnum) {
        this.attentionnum = attentionnum;
    }

    private String follownum;//粉丝数目 服务器拼接

    public String getFollownum() {
        return follownum;
    }

    public void setFollownum(String follownum) {
        this.follownum = follownum;
    }

    private String province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Static accessor to the constant; it touches no instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Shared with getUserHead/setUserHead; no separate field backs those accessors.
     */
    private String head;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getBgimg() {
        return bgimg;
    }

    public void setBgimg(String bgimg) {
        this.bgimg = bgimg;
    }

    public boolean isIsfirst() {
        return isfirst;
    }

    public String getIsAttention() {
        return isAttention;
    }

    private String cname;//昵称
    private String id;//唯一id
    private String city;
    private String district;
    private int sex;// 0=男/1=女
    private String uid;// 用户id
    private String jgtag;// 极光推送的

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getJgtag() {
        return jgtag;
    }

    public void setJgtag(String jgtag) {
        this.jgtag = jgtag;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String phone;//手机号

    public String getPhone() {
        return phone;
    }

    /**
     * True when phone is non-empty as judged by EmptyUtil; setUserPhone writes the same field, so
     * either setter changes this result, while newUserPhone has no effect.
     */
    public boolean isBindPhone() {
        return !EmptyUtil.isEmpty(getPhone());
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private int isSign;

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }
    private int totalIntegral;

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public void setTotalIntegral(int totalIntegral) {
        this.totalIntegral = totalIntegral;
    }
    private String newUserPhone;// 用户名，此处是手机号，渠道用户第一次进入app填写

    public String getNewUserPhone() {
        return newUserPhone;
    }

    public void setNewUserPhone(String newUserPhone) {
        this.newUserPhone = newUserPhone;
    }

    private String userJgRegisterid;// 极光注册id

    public String getUserJgRegisterid() {
        return userJgRegisterid;
    }

    public void setUserJgRegisterid(String userJgRegisterid) {
        this.userJgRegisterid = userJgRegisterid;
    }

    /**
     * Its accessors read and write jgtag, so getUserJgTag() and getJgtag() always return the same
     * value.
     */
    private String userJgTag;

    public String getUserJgTag() {
        return jgtag;
    }

    public void setUserJgTag(String userJgTag) {
        this.jgtag = userJgTag;
    }

    private String userId;// 用户标识符

    /**
     * Returns id, the same value as getId(); UserData.setUser stores this value as the session id.
     */
    public String getUserId() {
        return id;
    }

    public void setUserId(String userId) {
        this.id = userId;
    }

    /**
     * Boxed Integer, so unlike the int flags it can be null when never set; unboxing a null value
     * throws.
     */
    private Integer userState;// 状态(0是未绑定1是已绑定2是已审核)

    public Integer getUserState() {
        return userState;
    }

    public void setUserState(Integer userState) {
        this.userState = userState;
    }

    private String userAccount;// 账号

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    private String userPass;// 密码

    public String getUserPass() {
        return userPass;
    }

    public void setUserPass(String userPass) {
        this.userPass = userPass;
    }

    private String userPhone;// 用户名，此处是手机号

    /**
     * Reads and writes phone, so this value also drives isBindPhone().
     */
    public String getUserPhone() {
        return phone;
    }

    public void setUserPhone(String userPhone) {
        this.phone = userPhone;
    }

    private String userCname;// 用户名,渠道设置接口提升

    /**
     * Backed by cname, shared with getCname/setCname.
     */
    public String getUserCname() {
        return cname;
    }

    public void setUserCname(String userCname) {
        this.cname = userCname;
    }

    /**
     * Backed by head, shared with getHead/setHead.
     */
    public String getUserHead() {
        return head;
    }

    public void setUserHead(String userHead) {
        this.head = userHead;
    }

    private String userInvite;// 邀请人标识符

    public String getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(String userInvite) {
        this.userInvite = userInvite;
    }

    private String userInviteCode;// 邀请码

    public String getUserInviteCode() {
        return userInviteCode;
    }

    public void setUserInviteCode(String userInviteCode) {
        this.userInviteCode = userInviteCode;
    }

    private String lastLoginTime;// 最后登录时间

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    private String createTime;// 创建时间

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String updateTime;// 更新时间

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Held as a string code, so comparisons must use string equality rather than numeric checks.
     */
    private String authType;// 申请信息：用户认证的接口传过来，0是未申请，1是个人，2是经销商

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    private String snCode;// SALESNET绑定码

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    private String userMx;// 人脸库的编号

    public String getUserMx() {
        return userMx;
    }

    public void setUserMx(String userMx) {
        this.userMx = userMx;
    }

    private String qq;// qq信息的唯一标识

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    private String userOpenid;// open用户名

    public String getUserOpenid() {
        return userOpenid;
    }

    public void setUserOpenid(String userOpenid) {
        this.userOpenid = userOpenid;
    }

    private String weibo;// wb信息的唯一标识

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    private String weixin;// wx唯一标识

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

}
