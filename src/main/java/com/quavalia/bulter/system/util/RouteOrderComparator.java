/*
 * Sorts GroupBean objects by group id parsed as an int, ascending; a non-numeric id makes
 * Integer.parseInt throw NumberFormatException.
 */
package com.quavalia.bulter.system.util;

import com.quavalia.bulter.route.bean.GroupBean;

import java.util.Comparator;

/**
 * 
 * 排序比较器
 * 
 * 
 */
public final class RouteOrderComparator implements Comparator {

	/**
	 * 比较器，按 groupid 升序
	 * 
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	@Override
	public final int compare(Object o1, Object o2) {
		GroupBean f1 = (GroupBean) o1;
		GroupBean f2 = (GroupBean) o2;
		int sub1 = Integer.parseInt(f1.getGroupId());
		int sub2 = Integer.parseInt(f2.getGroupId());
		// Comparing directly avoids the int overflow that returning sub1 - sub2 could hit.
		if (sub1 == sub2) {
			return 0;
		} else if (sub1 > sub2) {
			return 1;
		} else {
			return -1;
		}
	}
}
