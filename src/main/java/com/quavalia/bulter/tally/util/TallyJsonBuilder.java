/*
 * Builds the JSON text for one tally report from a flat list of ReportAccountBean records. toJson
 * sorts each record by its numeric data type into the builder's per-category lists or its single
 * person slot. Each private *Json method then renders one category as a named array by string
 * concatenation, and toJson nests them all into one object. The category lists are instance fields
 * that toJson only adds to, so a second toJson call on the same builder emits the first call's
 * records again. Every value, numbers included, is written as a quoted JSON string.
 */
package com.quavalia.bulter.tally.util;

import com.quavalia.bulter.tally.bean.ReportAccountBean;

import java.util.ArrayList;

public final class TallyJsonBuilder {
	/**
	 * Stays a blank bean unless a record of type 3 arrives, so personInfo is still written from
	 * this default bean's getters when none does.
	 */
	private ReportAccountBean person = new ReportAccountBean();
	/**
	 * One list per record type, filled in input order by toJson and read only by the matching
	 * *Json method.
	 */
	private ArrayList<ReportAccountBean> drivers = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> guides = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> hotels = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> sceneries = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> hotelStays = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> restaurants = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> shoppings = new ArrayList<ReportAccountBean>();
	private ArrayList<ReportAccountBean> others = new ArrayList<ReportAccountBean>();

	private static String esc(Object value) {
		String s = String.valueOf(value);
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20) {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Renders type 8 records as the shoppingInfo array. As in every array method here, the first
	 * object opens with a bare brace and later ones with a comma and a brace, so an empty list
	 * yields "shoppingInfo":[] with no stray comma.
	 */
	private String shoppingJson() {
		String json = "\"shoppingInfo\":[";
		for (int i = 0; i < shoppings.size(); i++) {
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(shoppings.get(i).getName()) + "\",";
			json += "\"enter_time\":\"" + shoppings.get(i).getTime() + "\",";
			json += "\"shopping_num\":\"" + shoppings.get(i).getCounts()
					+ "\",";
			json += "\"total_money\":\"" + shoppings.get(i).getShopTotal()
					+ "\",";
			json += "\"per_consume\":\"" + shoppings.get(i).getAverage()
					+ "\",";
			json += "\"payType\":\"" + shoppings.get(i).getPaytype() + "\",";
			json += "\"discount_money\":\"" + shoppings.get(i).getAmount()
					+ "\",";
			json += "\"discount_money\":\"" + shoppings.get(i).getAmount()
					+ "\",";
			// The last field leaves its value's quote open; the next line closes the quote and the
			// object together, a pattern each array method repeats.
			json += "\"note\":\"" + esc(shoppings.get(i).getRemarks());
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Type 0 records contribute only their name to hotelInfo, which is nested inside
	 * foundationInfo; the detailed stays come from hotelStayJson.
	 */
	private String hotelJson() {
		String json = "\"hotelInfo\":[";
		for (int i = 0; i < hotels.size(); i++) {
			ReportAccountBean bean = hotels.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName());
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Type 1 records become name and phone number pairs; guideJson writes the same two fields for
	 * type 2 records.
	 */
	private String driverJson() {
		String json = "\"driverInfo\":[";
		for (int i = 0; i < drivers.size(); i++) {
			ReportAccountBean bean = drivers.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"phoneNumber\":\"" + bean.getTel();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	private String guideJson() {
		String json = "\"guideInfo\":[";
		for (int i = 0; i < guides.size(); i++) {
			ReportAccountBean bean = guides.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"phoneNumber\":\"" + bean.getTel();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Renders type 5 records as hotelsInfo with room counts, amount, sign number, card number,
	 * remark and pay type; the sipei_room_num field takes its value from getCategory.
	 */
	private String hotelStayJson() {
		String json = "\"hotelsInfo\":[";
		for (int i = 0; i < hotelStays.size(); i++) {
			ReportAccountBean bean = hotelStays.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"live_time\":\"" + bean.getTime() + "\",";
			json += "\"double_room_mun\":\"" + bean.getDoubleroomCounts()
					+ "\",";
			json += "\"big_room_num\":\"" + bean.getBigroomCounts() + "\",";
			json += "\"three_room_num\":\"" + bean.getMultiroomCounts() + "\",";
			json += "\"sipei_room_num\":\"" + bean.getCategory() + "\",";
			json += "\"money\":\"" + bean.getAmount() + "\",";
			json += "\"signnum\":\"" + bean.getSignNum() + "\",";
			json += "\"card_num\":\"" + bean.getCard() + "\",";
			json += "\"note\":\"" + esc(bean.getRemarks()) + "\",";
			json += "\"payType\":\"" + bean.getPaytype();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Renders type 7 records as othersInfo; its category field is read from getCategory2 rather
	 * than getCategory.
	 */
	private String othersJson() {
		String json = "\"othersInfo\":[";
		for (int i = 0; i < others.size(); i++) {
			ReportAccountBean bean = others.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"build_time\":\"" + bean.getTime() + "\",";
			json += "\"category\":\"" + bean.getCategory2() + "\",";
			json += "\"isHandUp\":\"" + bean.getIshandup() + "\",";
			json += "\"num\":\"" + bean.getCounts() + "\",";
			json += "\"money\":\"" + bean.getAmount() + "\",";
			// A percent sign is appended to the stored value, so a proportion of 10 is written as
			// "10%".
			json += "\"per_money\":\"" + bean.getBonusProportion() + "%\",";
			json += "\"use_money\":\"" + bean.getAwardTotal() + "\",";
			json += "\"signnum\":\"" + bean.getSignNum() + "\",";
			json += "\"note\":\"" + esc(bean.getRemarks()) + "\",";
			json += "\"payType\":\"" + bean.getPaytype();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Renders type 6 records under the key restuarantsInfo with meal price, head counts by age
	 * group, amount, sign number, remark and pay type.
	 */
	private String restaurantJson() {
		String json = "\"restuarantsInfo\":[";
		for (int i = 0; i < restaurants.size(); i++) {
			ReportAccountBean bean = restaurants.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"eatting_time\":\"" + bean.getTime() + "\",";
			json += "\"meal_price\":\"" + bean.getMealPrice() + "\",";
			json += "\"adult_num\":\"" + bean.getAdultCounts() + "\",";
			json += "\"children_num\":\"" + bean.getChildCounts() + "\",";
			json += "\"student_num\":\"" + bean.getStudentCounts() + "\",";
			json += "\"money\":\"" + bean.getAmount() + "\",";
			json += "\"signnum\":\"" + bean.getSignNum() + "\",";
			json += "\"note\":\"" + esc(bean.getRemarks()) + "\",";
			json += "\"payType\":\"" + bean.getPaytype();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Renders type 4 records as sceneriesInfo, pairing each head count group (adult, student,
	 * child, over 60, over 70) with its own price.
	 */
	private String sceneryJson() {
		String json = "\"sceneriesInfo\":[";
		for (int i = 0; i < sceneries.size(); i++) {
			ReportAccountBean bean = sceneries.get(i);
			if (i == 0) {
				json += "{";
			} else {
				json += ",{";
			}
			json += "\"name\":\"" + esc(bean.getName()) + "\",";
			json += "\"visit_time\":\"" + bean.getTime() + "\",";
			// Province and city are joined with no separator, so province A and city B give AB.
			json += "\"address\":\"" + bean.getProvince() + bean.getCity()
					+ "\",";
			json += "\"adult_num\":\"" + bean.getAdultCounts() + "\",";
			json += "\"student_num\":\"" + bean.getStudentCounts() + "\",";
			json += "\"children_num\":\"" + bean.getChildCounts() + "\",";

			json += "\"elder60_num\":\"" + bean.getElder60Counts() + "\",";
			json += "\"elder70_num\":\"" + bean.getElder70Counts() + "\",";
			json += "\"adult_price\":\"" + bean.getAdultPrice() + "\",";
			json += "\"student_price\":\"" + bean.getStudentPrice() + "\",";
			json += "\"children_price\":\"" + bean.getChildPrice() + "\",";
			json += "\"elder60_price\":\"" + bean.getElder60Price() + "\",";
			json += "\"elder70_price\":\"" + bean.getElder70Price() + "\",";

			json += "\"money\":\"" + bean.getAmount() + "\",";
			json += "\"signnum\":\"" + bean.getSignNum() + "\",";
			json += "\"card_num\":\"" + bean.getCard() + "\",";
			// As with per_money, a percent sign follows the stored value, so 30 becomes "30%".
			json += "\"person_ratio\":\"" + bean.getPercent() + "%\",";
			json += "\"note\":\"" + esc(bean.getRemarks()) + "\",";
			json += "\"payType\":\"" + bean.getPaytype();
			json += "\"}";
		}
		json += "]";
		return json;
	}

	/**
	 * Returns the complete report object. A record whose data type is null or not a whole number
	 * makes Integer.parseInt throw NumberFormatException, which ends the build; types outside 0 to
	 * 8 are dropped without notice.
	 */
	public final String toJson(ArrayList<ReportAccountBean> items) {
		for (ReportAccountBean bean : items) {
			switch (Integer.parseInt(bean.getDataType())) {
			case 0:
				hotels.add(bean);
				break;
			case 1:
				drivers.add(bean);
				break;
			case 2:
				guides.add(bean);
				break;
			case 3:
				// Only one person record is kept: a later type 3 record replaces an earlier one.
				person = bean;
				break;
			case 4:
				sceneries.add(bean);
				break;
			case 5:
				hotelStays.add(bean);
				break;
			case 6:
				restaurants.add(bean);
				break;
			case 7:
				others.add(bean);
				break;
			case 8:
				shoppings.add(bean);
				break;
			default:
				break;
			}
		}
		// personInfo is built as a key and object without outer braces so it can be spliced
		// directly into foundationInfo.
		String json = "\"personInfo\":{";
		json += "\"address\":\"" + person.getProvince() + person.getCity()
				+ "\",";
		json += "\"adult_num\":\"" + person.getAdultCounts() + "\",";
		json += "\"children_num\":\"" + person.getChildCounts() + "\",";
		json += "\"student_num\":\"" + person.getStudentCounts() + "\",";
		json += "\"elder60_num\":\"" + person.getElder60Counts() + "\",";
		json += "\"elder70_num\":\"" + person.getElder70Counts() + "\",";
		// free_num is read from getSipeiroomCounts.
		json += "\"free_num\":\"" + person.getSipeiroomCounts() + "\",";
		json += "\"all_accompany_num\":\"" + person.getAllaccompanyCounts();
		json += "\"}";

		// foundationInfo groups person, hotel names, guides and drivers; each part except the last
		// is followed by a comma.
		String firstJson = "\"foundationInfo\":{";
		firstJson = firstJson + json + ",";
		firstJson += hotelJson() + ",";
		firstJson += guideJson() + ",";
		firstJson += driverJson();
		firstJson += "}";

		// The outer object holds foundationInfo followed by the five detail arrays, giving
		// {"foundationInfo":{...},"sceneriesInfo":[...],"hotelsInfo":[...],"restuarantsInfo":[...],"shoppingInfo":[...],"othersInfo":[...]}.
		json = "{" + firstJson + ",";
		json += sceneryJson() + ",";
		json += hotelStayJson() + ",";
		json += restaurantJson() + ",";
		json += shoppingJson() + ",";
		json += othersJson();
		json += "}";
		return json;
	}
}
