/*
 * Reads and writes tally, tour-guide and SMS rows in the local database through DatabaseHelper.
 * Every method takes a fresh handle from DbCache.reopenDatabase() and closes it before returning,
 * so no state is shared between calls and any call can come in any order. Tally rows travel as
 * ReportAccountBean, whose fields map to table_report_account columns by name. The guide-scoped
 * queries read the current guide id from TApplication.locationInfo, which must already be set.
 * Delete helpers report success when the delete call returns without throwing, not by how many
 * rows it removed.
 */
package com.quavalia.bulter.tally.data;

import android.database.Cursor;
import android.text.TextUtils;

import com.quavalia.bulter.route.bean.ConfigBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.interf.TApplication;
import com.quavalia.bulter.system.util.DatabaseHelper;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.util.ArrayList;

/**
 * Local database access for tallies, tour guide state and SMS rows.
 */
public final class TallyDao {

    /**
     * Loads stored tallies of the current guide for a route.
     *
     * @param ownRouteID route identifier used to filter rows
     * @return stored tally records
     */
    public static ArrayList<ReportAccountBean> getReportAccounts(String ownRouteID) {
        // Each call opens its own handle and closes it at the end, so callers never manage the
        // connection themselves.
        DatabaseHelper adapter = DbCache.reopenDatabase();
        ArrayList<ReportAccountBean> items = new ArrayList<ReportAccountBean>();

        // Only rows of the current guide on the given route come back, in ascending id order. When
        // nothing matches, the loop below never runs and an empty list is returned.
        Cursor cursor = adapter.query("table_report_account", new String[]{"*"},
                "guide_id=? and route_id=? ", new String[]{TApplication.locationInfo.getGuideId(), ownRouteID}, null,
                null,
                "id asc", null);
        // Each row becomes one ReportAccountBean. Every column is read as a string, including
        // counts and prices, so numeric parsing is left to the bean's users.
        while (cursor.moveToNext()) {
            ReportAccountBean pro = new ReportAccountBean();
            pro.setId(cursor.getString(cursor.getColumnIndex("id")));
            pro.setDataType(cursor.getString(cursor.getColumnIndex("data_type")));
            pro.setRouteId(cursor.getString(cursor.getColumnIndex("route_id")));
            pro.setWagonNum(cursor.getString(cursor.getColumnIndex("wagon_num")));
            pro.setGuideId(cursor.getString(cursor.getColumnIndex("guide_id")));
            pro.setProvince(cursor.getString(cursor.getColumnIndex("province")));
            pro.setCity(cursor.getString(cursor.getColumnIndex("city")));
            pro.setElder60Counts(cursor.getString(cursor.getColumnIndex("elder60_num")));
            pro.setElder70Counts(cursor.getString(cursor.getColumnIndex("elder70_num")));
            pro.setAdultCounts(cursor.getString(cursor.getColumnIndex("adult_num")));
            pro.setChildCounts(cursor.getString(cursor.getColumnIndex("children_num")));
            pro.setStudentCounts(cursor.getString(cursor.getColumnIndex("student_num")));
            pro.setFreeCounts(cursor.getString(cursor.getColumnIndex("free_num")));
            pro.setElder60Price(cursor.getString(cursor.getColumnIndex("elder60_price")));
            pro.setElder70Price(cursor.getString(cursor.getColumnIndex("elder70_price")));
            pro.setAdultPrice(cursor.getString(cursor.getColumnIndex("adult_price")));
            pro.setChildPrice(cursor.getString(cursor.getColumnIndex("children_price")));
            pro.setStudentPrice(cursor.getString(cursor.getColumnIndex("student_price")));
            pro.setAllaccompanyCounts(cursor.getString(cursor.getColumnIndex("all_accompany_num")));
            pro.setName(cursor.getString(cursor.getColumnIndex("name")));
            pro.setTime(cursor.getString(cursor.getColumnIndex("time")));
            pro.setPercent(cursor.getString(cursor.getColumnIndex("percent")));
            pro.setCard(cursor.getString(cursor.getColumnIndex("card")));
            // Some column names differ from the setter names: shop_ave goes to setAverage, bonus
            // to setBonusProportion, paper_url to setPaperUrls and isHandUp to setIshandup.
            pro.setAverage(cursor.getString(cursor.getColumnIndex("shop_ave")));
            pro.setShopTotal(cursor.getString(cursor.getColumnIndex("shop_total")));
            pro.setBonusProportion(cursor.getString(cursor.getColumnIndex("bonus")));
            pro.setAwardTotal(cursor.getString(cursor.getColumnIndex("awardtotal")));
            pro.setTel(cursor.getString(cursor.getColumnIndex("tel")));
            pro.setDoubleroomCounts(cursor.getString(cursor.getColumnIndex("double_room_num")));
            pro.setMultiroomCounts(cursor.getString(cursor.getColumnIndex("multi_room_num")));
            pro.setBigroomCounts(cursor.getString(cursor.getColumnIndex("big_room_num")));
            pro.setSipeiroomCounts(cursor.getString(cursor.getColumnIndex("sipei_room_num")));
            pro.setCategory(cursor.getString(cursor.getColumnIndex("category")));
            pro.setIshandup(cursor.getString(cursor.getColumnIndex("isHandUp")));
            pro.setCounts(cursor.getString(cursor.getColumnIndex("counts")));
            pro.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
            pro.setSignNum(cursor.getString(cursor.getColumnIndex("sign_num")));
            pro.setMealPrice(cursor.getString(cursor.getColumnIndex("meal_price")));
            pro.setPaytype(cursor.getString(cursor.getColumnIndex("paytype")));
            pro.setPaperPaths(cursor.getString(cursor.getColumnIndex("paper_paths")));
            pro.setPaperUrls(cursor.getString(cursor.getColumnIndex("paper_url")));
            pro.setLocalPath(cursor.getString(cursor.getColumnIndex("LOCAL_PATH")));
            pro.setRemarks(cursor.getString(cursor.getColumnIndex("remarks")));

            items.add(pro);
            // Logs the data type and route id of each loaded row.
            LogUtils.debug("getReportAccounts111111111" + pro.getDataType());
            LogUtils.debug("getReportAccounts111111111" + pro.getRouteId());
        }
        // The cursor is closed before the handle that produced it.
        cursor.close();
        adapter.close();
        return items;

    }

    /**
     * Updates a locally stored tally.
     *
     * @param pro tally data to persist
     * @return whether the update succeeded
     */
    public static boolean updateReportAccount(ReportAccountBean pro) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        // The column list and the value list are passed side by side and both hold 42 entries.
        // Adding or removing a column means editing both lists at the same position. The id column
        // is not written; it only selects the row through the where clause.
        boolean result = adapter.update2(
                false,
                "table_report_account",
                new String[]{"data_type", "route_id", "wagon_num", "guide_id", "province", "city",
                        "elder60_num", "elder70_num", "adult_num", "children_num", "student_num",
                        "free_num", "elder60_price", "elder70_price", "adult_price",
                        "children_price", "student_price", "all_accompany_num", "name", "time",
                        "percent", "card", "tel", "double_room_num", "multi_room_num",
                        "big_room_num", "sipei_room_num", "category", "isHandUp", "counts",
                        "amount", "sign_num", "meal_price", "paytype", "shop_ave", "shop_total",
                        "awardtotal", "bonus", "paper_paths", "paper_url", "LOCAL_PATH", "remarks"},
                new String[]{pro.getDataType(), pro.getRouteId(), pro.getWagonNum(),
                        pro.getGuideId(), pro.getProvince(), pro.getCity(), pro.getElder60Counts(),
                        pro.getElder70Counts(), pro.getAdultCounts(), pro.getChildCounts(),
                        pro.getStudentCounts(), pro.getSipeiroomCounts(), pro.getElder60Price(),
                        pro.getElder70Price(), pro.getAdultPrice(), pro.getChildPrice(),
                        pro.getStudentPrice(), pro.getAllaccompanyCounts(), pro.getName(),
                        pro.getTime(), pro.getPercent(), pro.getCard(), pro.getTel(),
                        pro.getDoubleroomCounts(), pro.getMultiroomCounts(),
                        pro.getBigroomCounts(),
                        pro.getCategory(), pro.getCategory2(), pro.getIshandup(), pro.getCounts(),
                        pro.getAmount(), pro.getSignNum(), pro.getMealPrice(), pro.getPaytype(),
                        pro.getAverage(), pro.getShopTotal(), pro.getAwardTotal(),
                        pro.getBonusProportion(), pro.getPaperPaths(), pro.getPaperUrls(),
                        pro.getLocalPath(), pro.getRemarks()}, "id =? ", new String[]{pro.getId()});
        // The result is whatever update2 reports; this method adds no check of its own.
        adapter.close();
        return result;

    }

    /**
     * Deletes the given tallies whose data type is "9".
     *
     * @param items tallies to delete
     * @return whether the operation succeeded
     */
    public static boolean markReportAccountsDeleted(ArrayList<ReportAccountBean> items) {
        // Only rows that match both the listed id and data type "9" are removed. Listed tallies
        // with any other data type stay in the table.
        DatabaseHelper adapter = DbCache.reopenDatabase();
        boolean result = false;
        try {
            // One delete is issued per item. With an empty list the loop never runs and the method
            // returns false even though nothing failed.
            for (int i = 0; i < items.size(); i++) {
                adapter.delete2(false, "table_report_account", "data_type =? and id =? ",
                        new String[]{"9", items.get(i).getId()});

                // This is set after each delete call that returns normally. For a two-item list
                // where the second delete throws, the catch resets it to false, but the first
                // delete has already been issued.
                result = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        adapter.close();
        return result;
    }

    /**
     * Updates the stored tour guide status and steps.
     *
     * @param dataList status and guide steps values
     * @return whether the update succeeded
     */
    public static boolean updateTourguide(String[] dataList) {
        // dataList must hold the status first and the guide steps second to line up with the two
        // column names. The selection and its arguments are null, so no row filter is passed to
        // update2.
        DatabaseHelper adapter = DbCache.reopenDatabase();
        boolean result = adapter.update2(
                false,
                "table_tourguide",
                new String[]{"status", "guide_steps"},
                dataList, null, null);
        adapter.close();
        return result;

    }

    /**
     * Reads the stored tour guide status and steps.
     *
     * @return status and guide steps of the last row
     */
    public static String[] getTourguide() {
        DatabaseHelper adapter = DbCache.reopenDatabase();

        // The whole table is read with no filter or ordering.
        Cursor cursor = adapter.query("table_tourguide", new String[]{"*"}, null, null, null, null, null, null);
        String[] dataList = new String[2];
        // Each row overwrites both slots, so the values returned come from the last row the cursor
        // yields. An empty table leaves both slots null.
        while (cursor.moveToNext()) {
            dataList[0] = cursor.getString(cursor.getColumnIndex("status"));
            dataList[1] = cursor.getString(cursor.getColumnIndex("guide_steps"));
        }
        cursor.close();
        adapter.close();
        return dataList;

    }

    /**
     * Inserts a tally into the local database.
     *
     * @param pro tally data to persist
     * @return whether the insert succeeded
     */
    public static boolean insertReportAccount(ReportAccountBean pro) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        // Uses the same 42-entry column list and value list as the update, without an id. Both
        // methods have to change together when a column is added, or inserted and updated rows
        // will diverge.
        boolean result = adapter.insert2(
                false,
                "table_report_account",
                new String[]{"data_type", "route_id", "wagon_num", "guide_id", "province", "city",
                        "elder60_num", "elder70_num", "adult_num", "children_num", "student_num",
                        "free_num", "elder60_price", "elder70_price", "adult_price",
                        "children_price", "student_price", "all_accompany_num", "name", "time",
                        "percent", "card", "tel", "double_room_num", "multi_room_num",
                        "big_room_num", "sipei_room_num", "category", "isHandUp", "counts",
                        "amount", "sign_num", "meal_price", "paytype", "shop_ave", "shop_total",
                        "awardtotal", "bonus", "paper_paths", "paper_url", "LOCAL_PATH", "remarks"},
                new String[]{pro.getDataType(), pro.getRouteId(), pro.getWagonNum(),
                        pro.getGuideId(), pro.getProvince(), pro.getCity(), pro.getElder60Counts(),
                        pro.getElder70Counts(), pro.getAdultCounts(), pro.getChildCounts(),
                        pro.getStudentCounts(), pro.getSipeiroomCounts(), pro.getElder60Price(),
                        pro.getElder70Price(), pro.getAdultPrice(), pro.getChildPrice(),
                        pro.getStudentPrice(), pro.getAllaccompanyCounts(), pro.getName(),
                        pro.getTime(), pro.getPercent(), pro.getCard(), pro.getTel(),
                        pro.getDoubleroomCounts(), pro.getMultiroomCounts(),
                        pro.getBigroomCounts(),
                        pro.getCategory(), pro.getCategory2(), pro.getIshandup(), pro.getCounts(),
                        pro.getAmount(), pro.getSignNum(), pro.getMealPrice(), pro.getPaytype(),
                        pro.getAverage(), pro.getShopTotal(), pro.getAwardTotal(),
                        pro.getBonusProportion(), pro.getPaperPaths(), pro.getPaperUrls(),
                        pro.getLocalPath(), pro.getRemarks()});
        // Returns insert2's own result unchanged.
        adapter.close();
        return result;

    }

    /**
     * Deletes a local tally row.
     *
     * @param id local tally identifier
     * @return whether the deletion succeeded
     */
    public static boolean deleteReportAccount(String id) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        boolean result = false;
        // Success here means delete2 did not throw. An id that matches no row still returns true.
        try {
            adapter.delete2(false, "table_report_account", "id=?", new String[]{id});
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        adapter.close();
        return result;
    }

    /**
     * Deletes a tally row by id from the local table.
     *
     * @param id local tally identifier
     * @return whether the deletion succeeded
     */
    public static boolean deleteTally(String id) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        boolean result = false;
        try {
            // Works on table_tally, not table_report_account. Like the other deletes, it returns
            // true whenever the call completes, even if no row matched.
            adapter.delete2(false, "table_tally", "id=?", new String[]{id});
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        adapter.close();
        return result;
    }

    /**
     * Deletes a locally cached SMS row.
     *
     * @param id local SMS identifier
     * @return whether the deletion succeeded
     */
    public static boolean deleteSms(String id) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        boolean result = false;
        try {
            // Removes the cached message with this id regardless of its status or guide.
            adapter.delete2(false, "table_sms", "id=?", new String[]{id});
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }

        adapter.close();
        return result;
    }

    /**
     * Reads cached SMS rows filtered by status.
     *
     * @param status local SMS status filter
     * @return cached SMS entries
     */
    public static ArrayList<ConfigBean> getSmsList(String status) {
        DatabaseHelper adapter = DbCache.reopenDatabase();
        ArrayList<ConfigBean> items = new ArrayList<ConfigBean>();
        String[] columns = new String[]{"*"};
        String selection;
        String[] selectionArgs;

        // ConfigBean.STATUS_NO rows are read for every guide. Any other status is narrowed to rows
        // of the current guide, which requires TApplication.locationInfo to be set.
        if (TextUtils.equals(ConfigBean.STATUS_NO, status)) {
            selection = "status =?  ";
            selectionArgs = new String[]{status};
        } else {
            selection = "guide_id=?  and  status=?";
            selectionArgs = new String[]{TApplication.locationInfo.getGuideId(), status};
        }
        // Rows come back in ascending id order.
        Cursor cursor = adapter.query("table_sms", columns, selection, selectionArgs, null, null, " id asc",
                null);

        while (cursor.moveToNext()) {
            ConfigBean pro = new ConfigBean();
            // Each SMS row is packed into a ConfigBean: the id becomes the key value, the message
            // text the remark, and the status the key name.
            pro.setKeyValue(cursor.getString(cursor.getColumnIndex("id")));
            pro.setRemark(cursor.getString(cursor.getColumnIndex("message_content")));
            String guideid = cursor.getString(cursor.getColumnIndex("guide_id"));
            pro.setKeyName(cursor.getString(cursor.getColumnIndex("status")));
            items.add(pro);
        }
        // With no matching rows, an empty list is returned after both the cursor and the handle
        // are closed.
        cursor.close();
        adapter.close();
        return items;
    }

}
