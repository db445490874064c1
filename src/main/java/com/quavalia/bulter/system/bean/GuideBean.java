/*
 * Carries one guide's profile: account and contact data, company links, location, points and
 * flags, mostly as strings. Only part of the fields have getters; the rest can be set but are read
 * only by toString.
 */
package com.quavalia.bulter.system.bean;

public final class GuideBean {

    /**
     * These two key strings are class-level, shared by every instance and not part of any guide's
     * data.
     */
    public static String PHONE_KEY = "GUIDE_PHONE";

    public static String PASSWORD_KEY = "GUIDE_PASSWORD";

    private String userNo;

    private String guideId;

    /**
     * relationId has a setter and no getter, and is separate from guideCompanyRelationId further
     * down.
     */
    private String relationId;

    private String account;

    private String portrait;

    private String tel;

    private String sex;

    private String nickName;

    private String realName;

    private String guideIdCard;

    /**
     * email, invitation, note, status, registerDate and companyId are write-only here: toString is
     * the only member that reads them.
     */
    private String email;

    private String invitation;

    private String note;

    private String guideNum;

    private String status;

    private String registerDate;

    private String companyId;

    /**
     * companyStatus, companyName and companyAddress are likewise only set and then printed by
     * toString.
     */
    private String companyStatus;

    private String companyName;

    private String companyAddress;

    /**
     * allCompanyIds has both accessors, unlike companyId, which is only set.
     */
    private String allCompanyIds;

    /**
     * Points are kept as a string and can only be set and printed.
     */
    private String integral;

    /**
     * latitude and longitude are primitive doubles, so a guide with no location reads 0.0 rather
     * than null; toString prints both without quotes.
     */
    private double latitude;

    private double longitude;

    /**
     * locationProvince, locationCity and locationAddress have both accessors, while cityCode has
     * only a setter.
     */
    private String locationProvince;

    private String locationCity;

    private String locationAddress;

    private String cityCode;

    /**
     * An int flag that is 0 until set; toString labels it is_Voice and wraps it in quotes even
     * though it is a number.
     */
    private int voiceStatus;

    /**
     * isLocation is a string flag, not a boolean, so callers compare it as text.
     */
    private String isLocation;

    private String contactAddress;

    /**
     * guideCompanyRelationId has both accessors and is printed as guide_company_relation_id.
     */
    private String guideCompanyRelationId;

    // 用户级别："0"、"1"
    private String level;

    // 是否VIP会员："1"为是
    private String isVip;

    public final String getLevel() {
        return level;
    }

    public final void setLevel(final String level) {
        this.level = level;
    }

    public final String getIsVip() {
        return isVip;
    }

    public final void setIsVip(final String isVip) {
        this.isVip = isVip;
    }

    public final void setCompanyStatus(final String companyStatus) {
        this.companyStatus = companyStatus;
    }

    public final void setCompanyName(final String companyName) {
        this.companyName = companyName;
    }

    public final void setCompanyAddress(final String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public final String getAllCompanyIds() {
        return this.allCompanyIds;
    }

    public final void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public final void setVoiceStatus(final int voiceStatus) {
        this.voiceStatus = voiceStatus;
    }

    public final void setAllCompanyIds(final String allCompanyIds) {
        this.allCompanyIds = allCompanyIds;
    }

    public final int getVoiceStatus() {
        return this.voiceStatus;
    }

    public final void setGuideCompanyRelationId(final String guideCompanyRelationId) {
        this.guideCompanyRelationId = guideCompanyRelationId;
    }

    public final void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public final String getGuideCompanyRelationId() {
        return this.guideCompanyRelationId;
    }

    public final void setContactAddress(final String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public final String getContactAddress() {
        return this.contactAddress;
    }

    public final void setIsLocation(final String isLocation) {
        this.isLocation = isLocation;
    }

    public final String getIsLocation() {
        return this.isLocation;
    }

    public final void setLocationAddress(final String locationAddress) {
        this.locationAddress = locationAddress;
    }

    public final String getLocationAddress() {
        return this.locationAddress;
    }

    public final void setUserNo(final String userNo) {
        this.userNo = userNo;
    }

    public final String getUserNo() {
        return this.userNo;
    }

    public final void setPortrait(final String portrait) {
        this.portrait = portrait;
    }

    public final String getPortrait() {
        return this.portrait;
    }

    public final void setLocationCity(final String locationCity) {
        this.locationCity = locationCity;
    }

    public final String getLocationCity() {
        return this.locationCity;
    }

    public final void setCityCode(final String cityCode) {
        this.cityCode = cityCode;
    }

    public final String getLocationProvince() {
        return this.locationProvince;
    }

    public final void setLocationProvince(final String locationProvince) {
        this.locationProvince = locationProvince;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final void setIntegral(final String integral) {
        this.integral = integral;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setGuideId(final String guideId) {
        this.guideId = guideId;
    }

    public final String getGuideId() {
        return this.guideId;
    }

    public final void setGuideIdCard(final String guideIdCard) {
        this.guideIdCard = guideIdCard;
    }

    public final String getGuideIdCard() {
        return this.guideIdCard;
    }

    public final void setRelationId(final String relationId) {
        this.relationId = relationId;
    }

    public final String getAccount() {
        return this.account;
    }

    public final void setAccount(final String account) {
        this.account = account;
    }

    public final String getTel() {
        return this.tel;
    }

    public final void setTel(final String tel) {
        this.tel = tel;
    }

    public final String getSex() {
        return this.sex;
    }

    public final void setSex(final String sex) {
        this.sex = sex;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final void setNickName(final String nickName) {
        this.nickName = nickName;
    }

    public final String getGuideNum() {
        return this.guideNum;
    }

    public final void setGuideNum(final String guideNum) {
        this.guideNum = guideNum;
    }

    public final String getRealName() {
        return this.realName;
    }

    public final void setRealName(final String realName) {
        this.realName = realName;
    }

    public final void setEmail(final String email) {
        this.email = email;
    }

    public final void setInvitation(final String invitation) {
        this.invitation = invitation;
    }

    public final void setNote(final String note) {
        this.note = note;
    }

    public final void setStatus(final String status) {
        this.status = status;
    }

    public final void setRegisterDate(final String registerDate) {
        this.registerDate = registerDate;
    }

    public final void setCompanyId(final String companyId) {
        this.companyId = companyId;
    }

    @Override
    public final String toString() {
        // Several labels differ from field names, such as real_name, company_status, AllCompanyIds
        // and is_Voice. There is no password field: the entry concatenates a literal null, so it
        // always prints password='null'. level and isVip are not printed.
        return "GuideBean{" + "userNo='" + this.userNo + '\'' + ", guideId='" + this.guideId + '\'' + ", relationId='"
                + this.relationId + '\'' + ", account='" + this.account + '\'' + ", password='" + null + '\''
                + ", portrait='" + this.portrait + '\'' + ", tel='" + this.tel + '\'' + ", sex='" + this.sex + '\''
                + ", nickName='" + this.nickName + '\'' + ", real_name='" + this.realName + '\'' + ", guideIdCard='"
                + this.guideIdCard + '\'' + ", email='" + this.email + '\'' + ", invitation='" + this.invitation + '\''
                + ", note='" + this.note + '\'' + ", guideNum='" + this.guideNum + '\'' + ", status='" + this.status
                + '\'' + ", registerDate='" + this.registerDate + '\'' + ", companyId='" + this.companyId + '\''
                + ", company_status='" + this.companyStatus + '\'' + ", company_name='" + this.companyName + '\''
                + ", company_address='" + this.companyAddress + '\'' + ", AllCompanyIds='" + this.allCompanyIds + '\''
                + ", integral='" + this.integral + '\'' + ", latitude=" + this.latitude + ", longitude="
                + this.longitude + ", LocationProvince='" + this.locationProvince + '\'' + ", LocationCity='"
                + this.locationCity + '\'' + ", locationAddress='" + this.locationAddress + '\'' + ", cityCode='"
                + this.cityCode + '\'' + ", is_Voice='" + this.voiceStatus + '\'' + ", is_Location='" + this.isLocation + '\''
                + ", contactAddress='" + this.contactAddress + '\'' + ", guide_company_relation_id='"
                + this.guideCompanyRelationId + '\'' + '}';
    }
}
