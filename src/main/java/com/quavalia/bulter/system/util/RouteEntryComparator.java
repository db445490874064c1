package com.quavalia.bulter.system.util;

import com.quavalia.bulter.route.bean.GroupBean;

import java.util.Comparator;

/**
 * Orders groups by the natural ordering of getRoomNum(). A null room number on the first item
 * throws.
 */
public final class RouteEntryComparator
  implements Comparator
{
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    GroupBean localGroupBean1 = (GroupBean)paramObject1;
    GroupBean localGroupBean2 = (GroupBean)paramObject2;
    return localGroupBean1.getRoomNum().compareTo(localGroupBean2.getRoomNum());
  }
}
