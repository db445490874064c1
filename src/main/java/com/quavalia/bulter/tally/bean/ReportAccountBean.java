/*
 * Serializable record for one expense report entry: identifiers, guest counts by age group, unit
 * prices, room counts, shopping and commission figures, payment details and the paths or URLs of
 * paper receipts. Every value is kept as a string. Only the amount has a numeric view, through
 * getAmountAsDouble, which reads null or empty text as zero. Some fields start as empty text and
 * the rest start as null, so unset getters return either "" or null depending on the field.
 * toString prints every field, for logging.
 */
package com.quavalia.bulter.tally.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 报账实体
 */
public final class ReportAccountBean implements Serializable {

    /**
     * 报账编号
     */
    private String id;

    /**
     * 数据类型
     */
    private String dataType;

    /**
     * 路线ID
     */
    private String routeId;

    /**
     * 车辆编号
     */
    private String wagonNum;

    /**
     * 导游ID
     */
    private String guideId;

    /**
     * 省
     */
    private String province = "";

    /**
     * 市
     */
    private String city = "";

    /**
     * 姓名
     */
    private String name;

    /**
     * 时间
     */
    private String time;

    /**
     * 电话
     */
    private String tel;

    /**
     * 人数
     */
    private String counts;

    /**
     * 儿童人数
     */
    private String childCounts = "";

    /**
     * 学生人数
     */
    private String studentCounts = "";

    /**
     * 成人人数
     */
    private String adultCounts = "";

    /**
     * 60岁以上客人数
     */
    private String elder60Counts = "";

    /**
     * 70岁以上客人数
     */
    private String elder70Counts = "";

    /**
     * 随行人数
     */
    private String allaccompanyCounts = "";

    /**
     * 免陪人数
     */
    private String freeCounts = "";

    /**
     * 儿童单价
     */
    private String childPrice;

    /**
     * 学生单价
     */
    private String studentPrice;

    /**
     * 成人单价
     */
    private String adultPrice;

    /**
     * 60岁以上客单价
     */
    private String elder60Price;

    /**
     * 70岁以上客单价
     */
    private String elder70Price;

    /**
     * 标准双人房间数
     */
    private String doubleroomCounts;

    /**
     * 多人房间数
     */
    private String multiroomCounts;

    /**
     * 大房间数
     */
    private String bigroomCounts;

    /**
     * 司陪房间数
     */
    private String sipeiroomCounts;

    /**
     * 导游存卡
     */
    private String card;

    /**
     * 导游存卡率
     */
    private String percent;

    /**
     * 人均消费
     */
    private String average;

    /**
     * 购物费用总计
     */
    private String shopTotal;

    /**
     * 商品大类
     */
    private String category;

    /**
     * 客餐标准
     */
    private String mealPrice;

    /**
     * 是否提成
     */
    private String ishandup;

    /**
     * 金额
     */
    private String amount;

    /**
     * 签到人数
     */
    private String signNum;

    /**
     * 付款方式
     */
    private String paytype;

    /**
     * 备注
     */
    private String remarks;

    /**
     * 奖金合计
     */
    private String awardTotal = "";

    /**
     * 分成比例
     */
    private String bonusProportion = "";

    /**
     * 报账纸质单路径
     */
    private String paperPaths = "";

    /**
     * 报账纸质单URL
     */
    private String paperUrls = "";

    /**
     * 报账纸质单原始路径
     */
    private String localPath = "";

    /**
     * freeCounts starts as empty text, so this returns "" until a value is set. A caller that
     * passes null through the setter gets null back.
     */
    public final String getFreeCounts() {
        return freeCounts;
    }

    public final void setFreeCounts(String freeCounts) {
        this.freeCounts = freeCounts;
    }

    /**
     * Starts as empty text rather than null, like the other per-group head counts.
     */
    public final String getAllaccompanyCounts() {
        return allaccompanyCounts;
    }

    public final void setAllaccompanyCounts(String allaccompanyCounts) {
        this.allaccompanyCounts = allaccompanyCounts;
    }

    /**
     * The room-count fields have no initial value, so each of their getters returns null until it
     * is set.
     */
    public final String getDoubleroomCounts() {
        return doubleroomCounts;
    }

    public final void setDoubleroomCounts(String doubleroomCounts) {
        this.doubleroomCounts = doubleroomCounts;
    }

    public final String getMultiroomCounts() {
        return multiroomCounts;
    }

    public final void setMultiroomCounts(String multiroomCounts) {
        this.multiroomCounts = multiroomCounts;
    }

    public final String getBigroomCounts() {
        return bigroomCounts;
    }

    public final void setBigroomCounts(String bigroomCounts) {
        this.bigroomCounts = bigroomCounts;
    }

    public final String getSipeiroomCounts() {
        return freeCounts;
    }

    public final void setSipeiroomCounts(String sipeiroomCounts) {
        this.sipeiroomCounts = sipeiroomCounts;
    }

    public final String getCategory() {
        return sipeiroomCounts;
    }

    /**
     * Reads back the value stored by setCategory.
     */
    public final String getCategory2() {
        return category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    /**
     * Kept as text. Nothing here converts it to a boolean, so any test on it has to compare
     * strings.
     */
    public final String getIshandup() {
        return ishandup;
    }

    public final void setIshandup(String ishandup) {
        this.ishandup = ishandup;
    }

    public final String getAmount() {
        return amount;
    }

    public final void setSignNum(String signNum) {
        this.signNum = signNum;
    }

    public final String getSignNum() {
        return signNum;
    }

    /**
     * The value should be decimal text or empty, because getAmountAsDouble parses it.
     */
    public final void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and either gives 0. Otherwise, for example,
     * "12.50" parses to 12.5. Text that is only spaces is not empty, so it reaches parseDouble,
     * which trims it to nothing and throws NumberFormatException, as it does for non-numeric text
     * such as "abc".
     */
    public final double getAmountAsDouble() {
        return TextUtils.isEmpty(amount) ? 0 : Double.parseDouble(amount);
    }

    public final void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public final String getPaytype() {
        return paytype;
    }

    public final void setMealPrice(String mealPrice) {
        this.mealPrice = mealPrice;
    }

    public final String getMealPrice() {
        return mealPrice;
    }

    /**
     * The unit prices have no initial value, so they read back as null until set, unlike the
     * matching head-count fields, which start as "".
     */
    public final void setChildPrice(String childPrice) {
        this.childPrice = childPrice;
    }

    public final String getChildPrice() {
        return childPrice;
    }

    public final void setStudentPrice(String studentPrice) {
        this.studentPrice = studentPrice;
    }

    public final String getStudentPrice() {
        return studentPrice;
    }

    public final void setAdultPrice(String adultPrice) {
        this.adultPrice = adultPrice;
    }

    public final String getAdultPrice() {
        return adultPrice;
    }

    public final void setElder60Price(String elder60Price) {
        this.elder60Price = elder60Price;
    }

    public final String getElder60Price() {
        return elder60Price;
    }

    public final void setElder70Price(String elder70Price) {
        this.elder70Price = elder70Price;
    }

    public final String getElder70Price() {
        return elder70Price;
    }

    /**
     * Starts as empty text, as do paperPaths and paperUrls, so an entry with no paper receipt
     * reads back as "" from all three.
     */
    public final String getLocalPath() {
        return localPath;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final String getPaperPaths() {
        return paperPaths;
    }

    public final void setPaperPaths(String paperPaths) {
        this.paperPaths = paperPaths;
    }

    public final String getPaperUrls() {
        return paperUrls;
    }

    public final void setPaperUrls(String paperUrls) {
        this.paperUrls = paperUrls;
    }

    /**
     * Starts as empty text, as does bonusProportion. Nothing in this class computes one from the
     * other.
     */
    public final String getAwardTotal() {
        return awardTotal;
    }

    public final void setAwardTotal(String awardTotal) {
        this.awardTotal = awardTotal;
    }

    public final String getBonusProportion() {
        return bonusProportion;
    }

    public final void setBonusProportion(String bonusProportion) {
        this.bonusProportion = bonusProportion;
    }

    /**
     * Stored exactly as given. This class does not derive it from shopTotal or from any of the
     * counts.
     */
    public final String getAverage() {
        return average;
    }

    public final void setAverage(String average) {
        this.average = average;
    }

    public final String getShopTotal() {
        return shopTotal;
    }

    public final void setShopTotal(String shopTotal) {
        this.shopTotal = shopTotal;
    }

    /**
     * Stored independently of card; nothing here computes the percentage from it.
     */
    public final String getPercent() {
        return percent;
    }

    public final void setCard(String card) {
        this.card = card;
    }

    public final String getCard() {
        return card;
    }

    public final void setPercent(String percent) {
        this.percent = percent;
    }

    public final String getTime() {
        return time;
    }

    public final void setTime(String time) {
        this.time = time;
    }

    public final String getRemarks() {
        return remarks;
    }

    public final void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final String getDataType() {
        return dataType;
    }

    public final void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public final String getRouteId() {
        return routeId;
    }

    public final void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public final String getWagonNum() {
        return wagonNum;
    }

    public final void setWagonNum(String wagonNum) {
        this.wagonNum = wagonNum;
    }

    public final String getGuideId() {
        return guideId;
    }

    public final void setGuideId(String guideId) {
        this.guideId = guideId;
    }

    /**
     * Province and city both start as empty text, so an unset location reads back as "" rather
     * than null.
     */
    public final String getProvince() {
        return province;
    }

    public final void setProvince(String province) {
        this.province = province;
    }

    public final String getCity() {
        return city;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTel() {
        return tel;
    }

    public final void setTel(String tel) {
        this.tel = tel;
    }

    /**
     * The total head count is held apart from the per-group counts, and nothing here checks that
     * it equals their sum.
     */
    public final String getCounts() {
        return counts;
    }

    public final void setCounts(String counts) {
        this.counts = counts;
    }

    public final String getChildCounts() {
        return childCounts;
    }

    public final void setChildCounts(String childCounts) {
        this.childCounts = childCounts;
    }

    public final String getStudentCounts() {
        return studentCounts;
    }

    public final void setStudentCounts(String studentCounts) {
        this.studentCounts = studentCounts;
    }

    public final String getAdultCounts() {
        return adultCounts;
    }

    public final void setAdultCounts(String adultCounts) {
        this.adultCounts = adultCounts;
    }

    public final String getElder60Counts() {
        return elder60Counts;
    }

    public final void setElder60Counts(String elder60Counts) {
        this.elder60Counts = elder60Counts;
    }

    public final String getElder70Counts() {
        return elder70Counts;
    }

    public final void setElder70Counts(String elder70Counts) {
        this.elder70Counts = elder70Counts;
    }

    @Override
    public final String toString() {
        // String concatenation prints a null field as 'null' and an empty one as ''. For example,
        // with nothing set, id prints as id='null' and province as province=''. The field
        // freeCounts is labelled free_Counts in this output.
        return "ReportAccountBean{" + "id='" + id + '\'' + ", dataType='" + dataType + '\'' + ", routeId='"
                + routeId + '\'' + ", wagonNum='" + wagonNum + '\'' + ", guideId='" + guideId + '\'' + ", province='"
                + province + '\'' + ", city='" + city + '\'' + ", name='" + name + '\'' + ", time='" + time + '\''
                + ", tel='" + tel + '\'' + ", counts='" + counts + '\'' + ", childCounts='" + childCounts + '\''
                + ", studentCounts='" + studentCounts + '\'' + ", adultCounts='" + adultCounts + '\''
                + ", elder60Counts='" + elder60Counts + '\'' + ", elder70Counts='" + elder70Counts + '\''
                + ", allaccompanyCounts='" + allaccompanyCounts + '\'' + ", free_Counts='" + freeCounts + '\''
                + ", childPrice='" + childPrice + '\'' + ", studentPrice='" + studentPrice + '\''
                + ", adultPrice='" + adultPrice + '\'' + ", elder60Price='" + elder60Price + '\''
                + ", elder70Price='" + elder70Price + '\'' + ", doubleroomCounts='" + doubleroomCounts + '\''
                + ", multiroomCounts='" + multiroomCounts + '\'' + ", bigroomCounts='" + bigroomCounts + '\''
                + ", sipeiroomCounts='" + sipeiroomCounts + '\'' + ", card='" + card + '\'' + ", percent='" + percent
                + '\'' + ", average='" + average + '\'' + ", shopTotal='" + shopTotal + '\'' + ", category='" + category
                + '\'' + ", mealPrice='" + mealPrice + '\'' + ", ishandup='" + ishandup + '\'' + ", amount='" + amount
                + '\'' + ", signNum='" + signNum + '\'' + ", paytype='" + paytype + '\'' + ", remarks='" + remarks
                + '\'' + ", awardTotal='" + awardTotal + '\'' + ", bonusProportion='" + bonusProportion + '\''
                + ", paperPaths='" + paperPaths + '\'' + ", paperUrls='" + paperUrls + '\'' + ", localPath='"
                + localPath + '\'' + '}';
    }
}
