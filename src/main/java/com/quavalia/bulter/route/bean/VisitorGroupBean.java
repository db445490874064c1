/*
 * Serializable holder pairing a group id and group name with a list of MemberBeans.
 */
package com.quavalia.bulter.route.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class VisitorGroupBean implements Serializable {
	

	private String groupId;
	private String groupName;
	/**
	 * Starts as an empty list, so it is never null; there is no setter, so members are added
	 * through the returned list.
	 */
	private List<MemberBean> beanList = new ArrayList<>();

	public final  String getGroupId() {
		return groupId;
	}

	public final  void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public final  String getGroupName() {
		return groupName;
	}

	public final  void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the live internal list, so caller changes alter this group.
	 */
	public final  List<MemberBean> getBeanList() {
		return beanList;
	}
	
	@Override
	public final  String toString() {
		return "VisitorGroupBean{" +
				"id='" + groupId + '\'' +
				", name='" + groupName + '\'' +
				", beanList=" + beanList +
				'}';
	}

	/**
	 * Returns the same list object as getBeanList.
	 */
	public final  List<MemberBean> getMembers() {
		return beanList;
	}
}
