/*
 * Static helpers read and write the local SQLite tables for the guide's route record
 * (table_rolllist), group members (table_member), settings (table_setting) and messages
 * (table_message), turning rows into RouteBean, MemberBean, InfoBean or string maps and back.
 * Every method gets its own DatabaseHelper from DbCache.reopenDatabase(), runs its query or
 * writes, and closes the helper before returning, so no connection is shared between calls. The
 * member readers and saveMembers use TApplication.locationInfo.getGuideId() to pick the current
 * guide's rows, so that location info must be set before they run. getGuideMembers stores each
 * member's row id in the bean's memberPhone field, and the per-member update methods pass that
 * value back as the id=? argument.
 */
package com.quavalia.bulter.system.util;

import android.database.Cursor;
import android.text.TextUtils;

import common.AppUtils;

import com.quavalia.bulter.route.bean.GroupBean;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Has no fields and no instance state; every method is static and opens and closes its own
 * database helper.
 */
public final class TableDao {

    /**
     * Returns the newest route row for the given guide id: rows are ordered by id descending and
     * only the first is read. Returns null when no row matches.
     */
    public static RouteBean getRouteBean(String guideId) {
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper.query("table_rolllist", new String[]{"*"},
                "guide_id=?", new String[]{guideId}, null, null, "id desc", null);
        RouteBean bean = null;
        LogUtils.debug("getRouteBean cursor==>>" + cursor.getCount());
        // The cursor and helper are closed on both branches, so an empty result still releases the
        // connection before null is returned.
        if (cursor.getCount() > 0) {
            if (cursor.moveToNext()) {
                bean = new RouteBean();
                bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                bean.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
                bean.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
                bean.setWagonId(cursor.getString(cursor.getColumnIndex("wagon_num")));
                bean.setRouteNo(cursor.getString(cursor.getColumnIndex("route_num")));
                bean.setGuideCompanyId(cursor.getString(cursor.getColumnIndex("company_id")));
                bean.setCompanyName(cursor.getString(cursor.getColumnIndex("company_name")));
                bean.setUrl(cursor.getString(cursor.getColumnIndex("route_note_url")));
                bean.setNature(cursor.getString(cursor.getColumnIndex("route_name")));
                bean.setVisitorsNum(cursor.getString(cursor.getColumnIndex("counts")));
                bean.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
                bean.setStartTime(cursor.getString(cursor.getColumnIndex("start_time")));
                bean.setIsCommit(cursor.getString(cursor.getColumnIndex("isCommit")));
                // Several columns go into setters with other names: select_hotel_id fills
                // routeLeader, route_name fills nature, full_name fills hotelAddress and
                // full_phone fills visitorCompany. updateHotel writes routeLeader back into
                // select_hotel_id, so the two methods must stay matched.
                bean.setRouteLeader(cursor.getString(cursor.getColumnIndex("select_hotel_id")));
                // The completion flags are stored as text; Boolean.valueOf gives true only for
                // "true" in any letter case, so a null or other value reads as false.
                // updateRollListStatus writes these columns with String.valueOf, which gives
                // exactly "true" or "false".
                bean.setRollCallComplete(Boolean.valueOf(cursor.getString(cursor
                        .getColumnIndex("rollCallComplete"))));
                bean.setAllotRoomComplete(Boolean.valueOf(cursor.getString(cursor
                        .getColumnIndex("allotRoomComplete"))));
                bean.setAllotCardComplete(Boolean.valueOf(cursor.getString(cursor
                        .getColumnIndex("allotCardComplete"))));
                bean.setRegainCardComplete(Boolean.valueOf(cursor.getString(cursor
                        .getColumnIndex("regainCardComplete"))));
                bean.setGatheringMoneyComplete(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("gatheringMoneyComplete"))));
                bean.setEndTime(cursor.getString(cursor.getColumnIndex("end_time")));
                bean.setState(cursor.getString(cursor.getColumnIndex("route_state")));
                bean.setDriverPhone(cursor.getString(cursor.getColumnIndex("driver_phone")));
                bean.setDriver(cursor.getString(cursor.getColumnIndex("driver")));
                bean.setHotelPhone(cursor.getString(cursor.getColumnIndex("hotel_phone")));
                bean.setHotel(cursor.getString(cursor.getColumnIndex("hotel")));
                bean.setDepartFlight(cursor.getString(cursor.getColumnIndex("depart_flight")));
                bean.setReturnFlight(cursor.getString(cursor.getColumnIndex("returnFlight")));
                bean.setRallyPoint(cursor.getString(cursor.getColumnIndex("rally_point")));
                bean.setDestination(cursor.getString(cursor.getColumnIndex("destination")));
                bean.setDays(cursor.getString(cursor.getColumnIndex("route_days")));
                bean.setGroupStatus(cursor.getString(cursor.getColumnIndex("groupStatus")));
                bean.setNote(cursor.getString(cursor.getColumnIndex("route_note")));
                bean.setVisitorFrom(cursor.getString(cursor.getColumnIndex("visitor_from")));
                bean.setPlanNum(cursor.getString(cursor.getColumnIndex("plan_num")));
                bean.setCompanyName(cursor.getString(cursor.getColumnIndex("company_name")));
                bean.setHotelAddress(cursor.getString(cursor.getColumnIndex("full_name")));
                bean.setVisitorCompany(cursor.getString(cursor.getColumnIndex("full_phone")));
                LogUtils.debug("bean22222" + bean.toString());
            }
            cursor.close();
            dbHelper.close();

        } else {
            cursor.close();
            dbHelper.close();
        }
        return bean;
    }

    // 获取路线的设置信息
    public static String getSettingStatus(String type, String groupId) {
        // Returns setting_status of the first row whose guide_id equals groupId and whose type
        // equals type, or "" when no row matches. The first placeholder binds groupId to guide_id,
        // matching insertSetting, which stores its guideId argument in that column.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper
                .query("table_setting", new String[]{"setting_status"}, "guide_id = ? and type=? ", new String[]{groupId, type}, null, null, null, null);
        if (cursor == null) {
            LogUtils.debug("getSettingStatus cursor==null");
        } else {
            LogUtils.debug("getSettingStatus cursor");
        }
        String status = "";
        // No ORDER BY is given, so if several rows match, SQLite decides which one is read first.
        if (cursor.moveToNext()) {
            status = cursor.getString(cursor.getColumnIndex("setting_status"));
        }
        LogUtils.debug("===========getSettingStatus ========");
        LogUtils.debug("getSettingStatus status" + status);
        cursor.close();
        dbHelper.close();
        return status;
    }

    public static ArrayList<MemberBean> getGuideMembers() {
        // Loads the whole member table, newest id first, and keeps only rows whose guide_id equals
        // the current guide id from TApplication.locationInfo. The column value is the receiver of
        // equals, so a row with a null guide_id throws NullPointerException.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper.query("table_member", new String[]{"*"}, null, null, null, null,
                "id desc", null);
        ArrayList<MemberBean> memberList = new ArrayList<MemberBean>();
        while (cursor.moveToNext()) {
            if (cursor.getString(cursor.getColumnIndex("guide_id")).equals(
                    TApplication.locationInfo.getGuideId())) {
                MemberBean memberBean = new MemberBean();
                // Columns go into MemberBean setters whose names differ from the column names: id
                // into memberPhone, member_id into memberEmail, guide_id into phoneNumber, name
                // into memberCode, rollCallStatus into memberCity, and so on. saveMembers, the
                // update methods and updateRollCallStatus read these same getters back, so any
                // change here must be mirrored there.
                memberBean.setMemberPhone(cursor.getString(cursor.getColumnIndex("id")));
                memberBean.setMemberEmail(cursor.getString(cursor.getColumnIndex("member_id")));
                memberBean.setPhoneNumber(cursor.getString(cursor.getColumnIndex("guide_id")));
                memberBean.setMemberRole(cursor.getString(cursor.getColumnIndex("route_id")));
                memberBean.setMemberLevel(cursor.getString(cursor.getColumnIndex("wagon_num")));
                memberBean.setRelationId(cursor.getString(cursor.getColumnIndex("relation_id")));
                memberBean.setMemberCode(cursor.getString(cursor.getColumnIndex("name")));
                memberBean.setMemberTitle(cursor.getString(cursor.getColumnIndex("idcard")));
                memberBean.setMemberDept(cursor.getString(cursor.getColumnIndex("sex")));
                memberBean.setMemberCompany(cursor.getString(cursor.getColumnIndex("getsite")));
                memberBean.setMemberCountry(cursor.getString(cursor.getColumnIndex("tel")));
                memberBean.setMemberNation(cursor.getString(cursor.getColumnIndex("agencyfund")));
                memberBean.setSortOrder(cursor.getString(cursor.getColumnIndex("membergroup")));
                memberBean.setIdCardType(cursor.getString(cursor.getColumnIndex("roomNum")));
                memberBean.setMemberCity(cursor.getString(cursor.getColumnIndex("rollCallStatus")));
                memberBean.setMemberDistrict(cursor.getString(cursor.getColumnIndex("regainCardStatus")));
                memberBean.setMemberProvince(cursor.getString(cursor.getColumnIndex("agencyfundStatus")));
                memberBean.setBirthday(cursor.getString(cursor.getColumnIndex("payment")));
                memberBean.setNationality(cursor.getString(cursor.getColumnIndex("payexplain")));
                memberBean.setAddress(cursor.getString(cursor.getColumnIndex("company_name")));
                memberBean.setPostcode(cursor.getString(cursor.getColumnIndex("position")));
                memberBean.setEmergencyContact(cursor.getString(cursor.getColumnIndex("submitter")));
                memberBean.setEmergencyPhone(cursor.getString(cursor.getColumnIndex("remarks")));
                memberBean.setRoomNumber(cursor.getString(cursor.getColumnIndex("sendRoomStatus")));
                memberBean.setRoomNote(cursor.getString(cursor.getColumnIndex("sendCardStatus")));
                memberBean.setRelationNote(cursor.getString(cursor.getColumnIndex("relation_note")));
                memberBean.setAge(cursor.getString(cursor.getColumnIndex("tourist_relation_id")));
                memberBean.setMemberSex(cursor.getString(cursor.getColumnIndex("tourist_relation_is_one_room")));
                // idCardNumber is not read from a column. It is the uppercased pinyin of the name
                // held in memberCode, so this line must stay after memberCode is set.
                memberBean.setIdCardNumber(AppUtils.toPinyin(memberBean.getMemberCode()).toUpperCase());
                memberBean.setMemberIdCard(cursor.getString(cursor.getColumnIndex("account_paid")));
                memberBean.setMemberName(cursor.getString(cursor.getColumnIndex("money_receipt")));

                // A null or empty visitor_group_name becomes "". These defaults match the values
                // clearVisitorGroup writes.
                if (AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("visitor_group_name")))) {
                    memberBean.setRemark("");
                } else {
                    memberBean.setRemark(cursor.getString(cursor.getColumnIndex("visitor_group_name")));
                }
                // A null or empty visitor_group_id becomes "0", the same value clearVisitorGroup
                // writes and getVisitorGroupLogs reports for a member in no group.
                if (AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("visitor_group_id")))) {
                    memberBean.setSelectStatus("0");
                } else {
                    memberBean.setSelectStatus(cursor.getString(cursor.getColumnIndex("visitor_group_id")));
                }

                // index letter: first character if A-Z, otherwise '#'
                String indexLetter = "#";
                // Character codes 65 to 90 are 'A' to 'Z'. For example, a pinyin key starting with
                // 'Z' yields "Z", while one starting with a digit yields "#". An empty key keeps
                // "#".
                if (!TextUtils.isEmpty(memberBean.getIdCardNumber())) {
                    indexLetter = memberBean.getIdCardNumber().charAt(0) < 65 || memberBean.getIdCardNumber().charAt(0) > 90 ? "#"
                            : memberBean.getIdCardNumber().charAt(0) + "";
                }
                memberList.add(memberBean);
            }
        }
        // Collections.sort is stable, so the final order is the one defined by RouteSorter(0), and
        // the query's id-descending order only survives among members the sorter ranks equal.
        Collections.sort(memberList, new RouteSorter(0));
        cursor.close();
        dbHelper.close();
        return memberList;
    }

    public static void resetMemberStatus(GroupBean groupBean) {
        // Sets membergroup, sendRoomStatus, regainCardStatus and sendCardStatus to "0" and roomNum
        // to "" for every member of the group. It runs one update per member, keyed by the row id
        // held in memberPhone. An empty group writes nothing, but the helper is still opened and
        // closed.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        String[] cols = {"membergroup", "sendRoomStatus", "roomNum", "regainCardStatus",
                "sendCardStatus"};
        String[] values = new String[]{"0", "0", "", "0", "0"};
        for (MemberBean memberBean : groupBean.getMembers()) {
            dbHelper.update2(false, "table_member",
                    cols, values, "id =? ", new String[]{memberBean.getMemberPhone()});
        }
        dbHelper.close();
    }

    public static void updateRegainCardStatus(GroupBean groupBean, String status) {
        // Writes the same status into regainCardStatus for each member of the group, one update
        // per row id held in memberPhone.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        String[] cols = {"regainCardStatus"};
        String[] values = new String[]{status};
        for (MemberBean memberBean : groupBean.getMembers()) {
            dbHelper.update2(false, "table_member",
                    cols, values, "id =? ", new String[]{memberBean.getMemberPhone()});
        }
        dbHelper.close();
    }

    // 更新状态
    public static void updateRollListStatus(RouteBean routeBean) {
        // Copies the visitor count, group status, commit flag and the five completion flags from
        // the bean into table_rolllist. The WHERE clause matches on guide_id only, so every route
        // row of that guide is updated, not just the newest one that getRouteBean reads.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();

        String[] cols = {"counts", "groupStatus", "isCommit", "rollCallComplete",
                "allotRoomComplete", "allotCardComplete", "regainCardComplete",
                "gatheringMoneyComplete"};
        String[] value = {
                routeBean.getVisitorsNum(),
                routeBean.getGroupStatus(),
                routeBean.getIsCommit(),
                String.valueOf(routeBean.isRollCallComplete()),
                String.valueOf(routeBean.isAllotRoomComplete()),
                String.valueOf(routeBean.isAllotCardComplete()),
                String.valueOf(routeBean.isRegainCardComplete()),
                String.valueOf(routeBean.isGatheringMoneyComplete())
        };
        dbHelper.update2(false, "table_rolllist", cols, value, "guide_id=?", new String[]{routeBean.getGuideId()});
        dbHelper.close();
    }

    /**
     * 更新签到状态
     */
    public static void updateRollCallStatus(ArrayList<MemberBean> groupDatas,
                                            ArrayList<MemberBean> typeDatas, String status) {
        // For each member in typeDatas, every groupDatas entry with the same memberEmail (the
        // member_id column) gets status in memberCity, the field that holds rollCallStatus. This
        // keeps the in-memory group list matching the database. The nested loop costs typeDatas
        // size times groupDatas size comparisons.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        String[] cols = {"rollCallStatus"};
        String[] values = {status};
        for (MemberBean memberBean : typeDatas) {
            for (MemberBean member : groupDatas) {
                if (TextUtils.equals(memberBean.getMemberEmail(), member.getMemberEmail())) {
                    member.setMemberCity(status);
                }
            }

            // Only the typeDatas member's row, found by its id in memberPhone, is written to the
            // database. groupDatas entries change only in memory.
            dbHelper.update2(false, "table_member", cols, values, "id =? ", new String[]{memberBean.getMemberPhone()});
        }

        dbHelper.close();

    }

    /**
     * 更新游客的归属
     */
    public static void updateVisitorGroup(List<MemberBean> datas) {
        // Writes each member's selectStatus and remark into visitor_group_id and
        // visitor_group_name. This mirrors how getGuideMembers reads them, and rows are matched by
        // guide_id (phoneNumber) and member_id (memberEmail) rather than by row id.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        String[] cols = {"visitor_group_id", "visitor_group_name"};
        for (MemberBean tourist : datas) {

            dbHelper.update2(false, "table_member", cols, new String[]{tourist.getSelectStatus(),
                            tourist.getRemark()}, "guide_id=? and member_id=?",
                    new String[]{tourist.getPhoneNumber(), tourist.getMemberEmail()});
        }

        dbHelper.close();

    }

    public static boolean insertMessage(InfoBean datas) {
        // InfoBean's numbered values map to message columns in the same order getUnreadMessages
        // reads them back. is_read is stored as "false" so the new message appears among the
        // unread ones, and message_is_del is left null.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        boolean flag = true;
        try {

            dbHelper.insert2(
                    true,
                    "table_message",
                    new String[]{"guide_id", "message_from", "message_create_time",
                            "message_id", "message_level", "message_from_type",
                            "message_recode_to", "message_content", "message_title",
                            "message_is_del", "message_recode_id", "message_type", "is_read"

                    },
                    new String[]{datas.getValue11(), datas.getValue1(),
                            datas.getValue2(), datas.getValue3(), datas.getValue4(),
                            datas.getValue5(), datas.getValue10(), datas.getValue6(),
                            datas.getValue7(), null, datas.getValue9(), datas.getValue8(),
                            "false"});
        } catch (Exception e) {
            // The returned flag turns false only when insert2 throws.
            flag = false;
            e.printStackTrace();
        }
        LogUtils.debug("insertMessages==>>success");
        dbHelper.close();
        return flag;
    }

    public static boolean updateSetting(String type, String status, String guideId,
                                        String cityId, String proviceId) {
        // Updates every setting row of the guide. type is in the SET list rather than the WHERE
        // clause, so all of that guide's setting rows end up with the given type, city and
        // province. The result is update2's return value.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        boolean result = dbHelper.update2(false, "table_setting",
                new String[]{"type", "setting_status", "city", "province"}, new String[]{type,
                        status, cityId, proviceId}, "guide_id=?", new String[]{guideId});
        dbHelper.close();
        return result;
    }

    public static boolean saveMembers(ArrayList<MemberBean> memberList) {
        // Replaces the current guide's members: first deletes all rows whose guide_id equals
        // TApplication's guide id, then inserts one row per bean. The inserted guide_id comes from
        // each bean's phoneNumber, so beans should carry that same guide id for the delete to
        // remove them on the next save.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();

        dbHelper.delete2(false, "table_member", "guide_id = ? ", new String[]{TApplication.locationInfo.getGuideId()});
        // The column order must match the value array below position by position. The getters
        // follow the mapping in getGuideMembers, and route_visitors_hotel_id is filled from
        // roomType.
        String[] cols = { "guide_id", "route_id", "wagon_num", "member_id",
                "tourist_relation_id", "tourist_relation_is_one_room", "name", "idcard", "sex",
                "getsite", "tel", "agencyfund", "rollCallStatus", "membergroup", "roomNum",
                "regainCardStatus", "sendCardStatus", "sendRoomStatus", "agencyfundStatus",
                "payment", "payexplain", "company_name", "position", "submitter", "remarks",
                "relation_id", "relation_note", "money_receipt", "account_paid",
                "route_visitors_hotel_id", "visitor_group_id", "visitor_group_name" };
        boolean flag = true;
        for (MemberBean temp : memberList) {
            // flag is overwritten on each insert, so the method returns the result of the last
            // insert only. An empty list returns true after the delete has already run.
            flag = dbHelper.insert2(
                    false,
                    "table_member",
                    cols,
                    new String[] { temp.getPhoneNumber(), temp.getMemberRole(),
                            temp.getMemberLevel(), temp.getMemberEmail(), temp.getAge(),
                            temp.getMemberSex(), temp.getMemberCode(), temp.getMemberTitle(),
                            temp.getMemberDept(), temp.getMemberCompany(), temp.getMemberCountry(),
                            temp.getMemberNation(), temp.getMemberCity(), temp.getSortOrder(),
                            temp.getIdCardType(), temp.getMemberDistrict(), temp.getRoomNote(),
                            temp.getRoomNumber(), temp.getMemberProvince(), temp.getBirthday(),
                            temp.getNationality(), temp.getAddress(), temp.getPostcode(),
                            temp.getEmergencyContact(), temp.getEmergencyPhone(),

                            temp.getRelationId(), temp.getRelationNote(),

                            temp.getMemberName(), temp.getMemberIdCard(), temp.getRoomType(),
                            temp.getSelectStatus(), temp.getRemark() });
        }

        dbHelper.close();
        return flag;
    }

    public static ArrayList<InfoBean> getUnreadMessages() {
        // Returns the current guide's messages whose is_read is the text "false", newest id first.
        // insertMessage always stores that value.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();

        Cursor cursor = dbHelper
                .query("table_message", new String[]{"*"}, "guide_id=?  and is_read =? ",
                        new String[]{TApplication.locationInfo.getGuideId(), "false"}, null, null, "id desc", null);
        ArrayList<InfoBean> messages = new ArrayList<InfoBean>();
        while (cursor.moveToNext()) {
            InfoBean temp = new InfoBean();
            cursor.getString(cursor.getColumnIndex("id"));
            temp.setValue11(cursor.getString(cursor.getColumnIndex("guide_id")));
            temp.setValue6(cursor.getString(cursor.getColumnIndex("message_content")));
            temp.setValue1(cursor.getString(cursor.getColumnIndex("message_from")));
            temp.setValue2(cursor.getString(cursor.getColumnIndex("message_create_time")));
            temp.setValue3(cursor.getString(cursor.getColumnIndex("message_id")));
            temp.setValue4(cursor.getString(cursor.getColumnIndex("message_level")));
            temp.setValue5(cursor.getString(cursor.getColumnIndex("message_from_type")));
            temp.setValue10(cursor.getString(cursor.getColumnIndex("message_recode_to")));
            temp.setValue7(cursor.getString(cursor.getColumnIndex("message_title")));
            temp.setValue9(cursor.getString(cursor.getColumnIndex("message_recode_id")));
            temp.setValue8(cursor.getString(cursor.getColumnIndex("message_type")));
            temp.setValue12(cursor.getString(cursor.getColumnIndex("is_read")));
            // value13 gets message_from, the same column as value1.
            temp.setValue13(cursor.getString(cursor.getColumnIndex("message_from")));
            messages.add(temp);
        }
        cursor.close();
        dbHelper.close();
        return messages;
    }

    /**
     * 清除所有的归属
     */
    public static void clearVisitorGroup(List<MemberBean> datas) {
        // Resets each member's group to id "0" and name "", the defaults getGuideMembers and
        // getVisitorGroupLogs use for an empty group. Rows are matched by guide_id and member_id,
        // as in updateVisitorGroup.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        String[] cols = {"visitor_group_id", "visitor_group_name"};
        for (MemberBean tourist : datas) {
            dbHelper.update2(false, "table_member", cols, new String[]{"0", ""},
                    "guide_id=? and member_id=?", new String[]{tourist.getPhoneNumber(),
                            tourist.getMemberEmail()});
        }

        dbHelper.close();

    }

    public static boolean updateHotel(RouteBean routeDatas) {
        // Writes hotel and routeLeader (stored in select_hotel_id) into every route row of the
        // guide, and returns update2's result.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        boolean falg = dbHelper.update2(false, "table_rolllist",
                new String[]{"hotel", "select_hotel_id"},
                new String[]{routeDatas.getHotel(), routeDatas.getRouteLeader()},
                "guide_id=?", new String[]{routeDatas.getGuideId()});
        dbHelper.close();
        return falg;
    }

    public static boolean deleteMember(String memberId) {
        // Deletes the member row with the given row id. Returns true unless delete2 throws.
        boolean flag = true;
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        try {
            dbHelper.delete2(false, "table_member", "id=?", new String[]{memberId});
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        dbHelper.close();
        return flag;

    }

    public static boolean insertSetting(String type, String status, String guideId, String cityId,
                                        String proviceId) {
        // Inserts a new setting row on every call, and returns false only if insert2 throws.
        // getSettingStatus reads whichever matching row SQLite returns first, and updateSetting
        // changes all of them.
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        boolean flag = true;
        try {
            dbHelper.insert2(true, "table_setting", new String[]{"type", "setting_status",
                            "guide_id", "city", "province"}, new String[]{type, status, guideId, cityId,
                    proviceId});
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        dbHelper.close();
        return flag;
    }

    public static ArrayList<HashMap<String, String>> getVisitorGroupLogs() {
        // Builds one map per member of the current guide, with keys n_id (member_id), group_name
        // (default "") and group_id (default "0"). TextUtils.equals is used, so rows with a null
        // guide_id are skipped instead of throwing.
        ArrayList<HashMap<String, String>> logs = new ArrayList<HashMap<String, String>>();
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper.query("table_member", new String[]{"*"}, null, null, null, null,
                "id desc", null);
        while (cursor.moveToNext()) {
            if (TextUtils.equals(cursor.getString(cursor.getColumnIndex("guide_id")),
                    TApplication.locationInfo.getGuideId())) {
                HashMap<String, String> temp = new HashMap<String, String>();
                temp.put("n_id", cursor.getString(cursor.getColumnIndex("member_id")));
                if (AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("visitor_group_name")))) {
                    temp.put("group_name", "");
                } else {
                    temp.put("group_name",
                            cursor.getString(cursor.getColumnIndex("visitor_group_name")));
                }
                if (AppUtils.isEmpty(cursor.getString(cursor.getColumnIndex("visitor_group_id")))) {
                    temp.put("group_id", "0");
                } else {
                    temp.put("group_id",
                            cursor.getString(cursor.getColumnIndex("visitor_group_id")));
                }
                logs.add(temp);

            }
        }
        LogUtils.debug("getVisitorGroupUpLogs" + logs.toString());
        cursor.close();
        dbHelper.close();
        return logs;

    }

    public static boolean deleteMessage(String rollId) {
        // Removes every message row whose message_id equals the argument. Returns true unless
        // delete2 throws.
        boolean flag = true;
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        try {
            dbHelper.delete2(false, "table_message", "message_id=?", new String[]{rollId});
        } catch (Exception e) {
            flag = false;
            e.printStackTrace();
        }
        dbHelper.close();
        return flag;

    }

    public static ArrayList<HashMap<String, String>> getMemberMaps() {
        // Turns each member row of the current guide into a map keyed by field names that differ
        // from the column names: room_num from membergroup, real_roomnum from roomNum, sign_in
        // from rollCallStatus, proceeds from payment and procceed_state from agencyfundStatus.
        // Values are the raw column strings and may be null. Keys are spelled as written here, so
        // getMemberMapsWithHotel must keep the same ones.
        ArrayList<HashMap<String, String>> memberMap = new ArrayList<HashMap<String, String>>();
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper.query("table_member", new String[]{"*"}, null, null, null, null,
                "id desc", null);
        HashMap<String, String> temp;
        while (cursor.moveToNext()) {
            if (TextUtils.equals(cursor.getString(cursor.getColumnIndex("guide_id")),
                    TApplication.locationInfo.getGuideId())) {
                temp = new HashMap<String, String>();
                temp.put("n_id", cursor.getString(cursor.getColumnIndex("member_id")));
                temp.put("name", cursor.getString(cursor.getColumnIndex("name")));
                temp.put("idcard", cursor.getString(cursor.getColumnIndex("idcard")));
                temp.put("sex", cursor.getString(cursor.getColumnIndex("sex")));

                temp.put("company", cursor.getString(cursor.getColumnIndex("company_name")));
                temp.put("position", cursor.getString(cursor.getColumnIndex("position")));
                temp.put("telephone", cursor.getString(cursor.getColumnIndex("tel")));
                temp.put("aboard_site", cursor.getString(cursor.getColumnIndex("getsite")));
                temp.put("agency_fund", cursor.getString(cursor.getColumnIndex("agencyfund")));
                temp.put("submitter", cursor.getString(cursor.getColumnIndex("submitter")));

                temp.put("room_num", cursor.getString(cursor.getColumnIndex("membergroup")));
                temp.put("sign_in", cursor.getString(cursor.getColumnIndex("rollCallStatus")));
                temp.put("real_roomnum", cursor.getString(cursor.getColumnIndex("roomNum")));
                temp.put("room_member", cursor.getString(cursor.getColumnIndex("room_member")));
                temp.put("proceeds", cursor.getString(cursor.getColumnIndex("payment")));
                temp.put("proceeds_note", cursor.getString(cursor.getColumnIndex("payexplain")));
                temp.put("acc_roomcard", cursor.getString(cursor.getColumnIndex("regainCardStatus")));

                temp.put("relation_id", cursor.getString(cursor.getColumnIndex("relation_id")));
                temp.put("relation_note",
                        cursor.getString(cursor.getColumnIndex("relation_note")));

                temp.put("note", cursor.getString(cursor.getColumnIndex("remarks")));
                temp.put("procceed_state",
                        cursor.getString(cursor.getColumnIndex("agencyfundStatus")));
                memberMap.add(temp);
            }

        }
        cursor.close();
        dbHelper.close();
        return memberMap;
    }

    public static ArrayList<HashMap<String, String>> getMemberMapsWithHotel(String routeHotelId) {
        // Builds the same maps as getMemberMaps, plus two keys. route_hotel_id holds the argument
        // and is the same in every map. route_visitors_hotel_id comes from the row, where
        // saveMembers stores roomType.
        ArrayList<HashMap<String, String>> memberMap = new ArrayList<HashMap<String, String>>();
        DatabaseHelper dbHelper = DbCache.reopenDatabase();
        Cursor cursor = dbHelper.query("table_member", new String[]{"*"}, null, null, null, null,
                "id desc", null);
        HashMap<String, String> temp;
        while (cursor.moveToNext()) {
            if (TextUtils.equals(cursor.getString(cursor.getColumnIndex("guide_id")),
                    TApplication.locationInfo.getGuideId())) {
                temp = new HashMap<String, String>();
                temp.put("route_hotel_id", routeHotelId);
                temp.put("route_visitors_hotel_id",
                        cursor.getString(cursor.getColumnIndex("route_visitors_hotel_id")));
                temp.put("n_id", cursor.getString(cursor.getColumnIndex("member_id")));
                temp.put("name", cursor.getString(cursor.getColumnIndex("name")));
                temp.put("idcard", cursor.getString(cursor.getColumnIndex("idcard")));
                temp.put("sex", cursor.getString(cursor.getColumnIndex("sex")));

                temp.put("company", cursor.getString(cursor.getColumnIndex("company_name")));
                temp.put("position", cursor.getString(cursor.getColumnIndex("position")));
                temp.put("telephone", cursor.getString(cursor.getColumnIndex("tel")));
                temp.put("aboard_site", cursor.getString(cursor.getColumnIndex("getsite")));
                temp.put("agency_fund", cursor.getString(cursor.getColumnIndex("agencyfund")));
                temp.put("submitter", cursor.getString(cursor.getColumnIndex("submitter")));

                temp.put("room_num", cursor.getString(cursor.getColumnIndex("membergroup")));
                temp.put("sign_in", cursor.getString(cursor.getColumnIndex("rollCallStatus")));
                temp.put("real_roomnum", cursor.getString(cursor.getColumnIndex("roomNum")));
                temp.put("room_member", cursor.getString(cursor.getColumnIndex("room_member")));
                temp.put("proceeds", cursor.getString(cursor.getColumnIndex("payment")));
                temp.put("proceeds_note", cursor.getString(cursor.getColumnIndex("payexplain")));
                temp.put("acc_roomcard", cursor.getString(cursor.getColumnIndex("regainCardStatus")));

                temp.put("relation_id", cursor.getString(cursor.getColumnIndex("relation_id")));
                temp.put("relation_note",
                        cursor.getString(cursor.getColumnIndex("relation_note")));

                temp.put("note", cursor.getString(cursor.getColumnIndex("remarks")));
                temp.put("procceed_state",
                        cursor.getString(cursor.getColumnIndex("agencyfundStatus")));
                memberMap.add(temp);

            }

        }
        cursor.close();
        dbHelper.close();
        return memberMap;
    }
}
