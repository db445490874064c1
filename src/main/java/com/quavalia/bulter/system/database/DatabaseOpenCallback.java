/*
 * Sets up the local SQLite schema. onCreate issues "create table if not exists" for nine tables,
 * and onUpgrade adds the columns and the table that databases from older versions lack.
 * DbCache.initDatabase hands an instance to DatabaseHelper at version 3, so that is the version
 * that onUpgrade climbs toward. The column lists in onCreate and the ALTER steps in onUpgrade must
 * describe the same final shape.
 */
package com.quavalia.bulter.system.database;

import android.database.sqlite.SQLiteDatabase;

import com.quavalia.bulter.system.interf.DatabaseUpgradeCallback;
import com.quavalia.bulter.system.util.LogUtils;

/**
 * 初始化数据库
 */
final class DatabaseOpenCallback implements DatabaseUpgradeCallback {
	
	/**
	 * Each statement uses "if not exists", so running this again on an existing database leaves
	 * those tables and their rows as they are. It also never adds columns to them; only onUpgrade
	 * does that.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		LogUtils.debug("数据库==>> 创建数据库");
		
		// Every column except the autoincrement id is varchar, so counts, prices and flags are all
		// kept as text.
		db.execSQL("create table if not exists table_rolllist(id integer PRIMARY KEY autoincrement, guide_id varchar, route_id varchar, route_num varchar, wagon_num varchar, company_id varchar, company_name varchar, route_note_url varchar, plan_num varchar, counts varchar, route_name varchar, create_time varchar, start_time varchar, end_time varchar, route_state varchar, driver varchar, driver_phone varchar, hotel varchar, select_hotel_id varchar, hotel_phone varchar, route_note varchar, depart_flight varchar, returnFlight varchar, rally_point varchar, destination varchar, visitor_from varchar, route_days varchar, groupStatus varchar, isCommit varchar, rollCallComplete varchar, allotRoomComplete varchar, allotCardComplete varchar, regainCardComplete varchar, gatheringMoneyComplete varchar, full_name varchar, full_phone varchar);");// 团列表
		
		// The last five columns, money_receipt through visitor_group_name, are the ones onUpgrade
		// appends for version 1 and 2 databases.
		db.execSQL("create table if not exists table_member(id integer PRIMARY KEY autoincrement, member_id varchar, guide_id varchar, route_id varchar, relation_id varchar, tourist_relation_id varchar, tourist_relation_is_one_room varchar, wagon_num varchar, name varchar, idcard varchar, sex varchar, getsite varchar, tel varchar, agencyfund varchar, membergroup varchar, roomNum varchar, room_member varchar, payment varchar, payexplain varchar, company_name varchar, position varchar, submitter varchar, relation_note varchar, signup_time varchar, rollCallStatus varchar, regainCardStatus varchar, sendCardStatus varchar, sendRoomStatus varchar, agencyfundStatus varchar, remarks varchar, money_receipt varchar, account_paid varchar, route_visitors_hotel_id varchar,visitor_group_id varchar,visitor_group_name varchar);");// 团成员表
		
		db.execSQL("create table if not exists table_isimport(id integer PRIMARY KEY autoincrement, guide_id varchar, route_id varchar,is_currentimport varchar);");// 表示当前行程是否导入
		
		// free_num and the columns from time through LOCAL_PATH match the ALTER steps in
		// onUpgrade.
		db.execSQL("create table if not exists table_report_account(id integer PRIMARY KEY autoincrement, data_type varchar, route_id varchar, wagon_num varchar, guide_id varchar, province varchar, city varchar, elder60_num varchar, elder70_num varchar, adult_num varchar, children_num varchar, student_num varchar, free_num varchar, elder60_price varchar, elder70_price varchar, adult_price varchar, children_price varchar, student_price varchar, all_accompany_num varchar, name varchar, time varchar, percent varchar, card varchar, shop_ave varchar, shop_total varchar, tel varchar, double_room_num varchar, multi_room_num varchar, big_room_num varchar, sipei_room_num varchar, category varchar, isHandUp varchar, counts varchar, amount varchar, sign_num varchar, meal_price varchar, paytype varchar,awardtotal varchar,bonus varchar,remarks varchar,paper_url varchar,paper_paths varchar,LOCAL_PATH varchar);");
		
		db.execSQL("create table if not exists table_tally(id integer PRIMARY KEY autoincrement, guide_id varchar, time varchar, message_content varchar);");// 记账列表
		
		db.execSQL("create table if not exists table_sms(id integer PRIMARY KEY autoincrement, guide_id varchar, status varchar, message_content varchar);");// 短信表
		
		db.execSQL("create table if not exists table_message(id integer PRIMARY KEY autoincrement, guide_id varchar, message_from varchar, message_create_time varchar, message_id varchar, message_level varchar, message_from_type varchar, message_recode_to varchar, message_content varchar, message_title varchar, message_is_del varchar, message_recode_id varchar, message_type varchar, is_read varchar );");// 消息表
		
		// There is no id column, so rows carry only SQLite's implicit rowid.
		db.execSQL("create table if not exists table_tourguide(status varchar, guide_steps varchar );");// 新手引导
		
		// The same definition appears in case 1 of onUpgrade, and the two must stay identical.
		db.execSQL("create table if not exists table_setting(id integer PRIMARY KEY autoincrement, guide_id varchar, type varchar, setting_status varchar, city varchar, province varchar );");
		
	}
	
	/**
	 * Example: old 1 to new 3 runs case 1, then falls into case 2; old 2 runs only case 2; old 3
	 * or any other value reaches default and changes nothing.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.debug("数据库==>>" + oldVersion + " or " + newVersion);
		
		// When the new version equals or is below the old one, nothing runs.
		if (newVersion > oldVersion) {
			LogUtils.debug("数据库odlVersion=========>" + oldVersion);
			// 从旧版本开始逐级补齐字段和表，case 1 有意贯穿到 case 2
			switch (oldVersion) {
				case 1:
					// SQLite rejects ADD for a column that already exists, so each step may run
					// only once per database and depends on oldVersion being accurate.
					db.execSQL("ALTER TABLE table_member ADD money_receipt varchar");
					db.execSQL("ALTER TABLE table_member ADD account_paid varchar");
					db.execSQL("ALTER TABLE table_member ADD route_visitors_hotel_id varchar");
					db.execSQL("ALTER TABLE table_rolllist ADD select_hotel_id varchar");
					db.execSQL("ALTER TABLE table_report_account ADD free_num varchar");
					// "if not exists" lets this pass on a database that already has table_setting.
					db.execSQL("create table if not exists table_setting(id integer PRIMARY KEY autoincrement, guide_id varchar, type varchar, setting_status varchar, city varchar, province varchar );");
					
				// After this step, an upgraded table has the same columns as a freshly created
				// one. ALTER appends them at the end, though, so the column order differs between
				// upgraded and fresh databases.
				case 2:
					db.execSQL("ALTER TABLE table_member ADD visitor_group_id varchar");
					db.execSQL("ALTER TABLE table_member ADD visitor_group_name varchar");
					
					db.execSQL("ALTER TABLE table_report_account ADD time varchar");
					db.execSQL("ALTER TABLE table_report_account ADD percent varchar");
					db.execSQL("ALTER TABLE table_report_account ADD card varchar");
					db.execSQL("ALTER TABLE table_report_account ADD shop_ave varchar");
					db.execSQL("ALTER TABLE table_report_account ADD shop_total varchar");
					db.execSQL("ALTER TABLE table_report_account ADD awardtotal varchar");
					db.execSQL("ALTER TABLE table_report_account ADD bonus varchar");
					db.execSQL("ALTER TABLE table_report_account ADD paper_url varchar");
					db.execSQL("ALTER TABLE table_report_account ADD paper_paths varchar");
					db.execSQL("ALTER TABLE table_report_account ADD LOCAL_PATH varchar");
					
				default:
					break;
			}
		}
	}
	
}
