/*
 * Orders GroupBean objects by room number, delegating to the compareTo of the value getRoomNum()
 * returns.
 */
package com.quavalia.bulter.system.util;

import com.quavalia.bulter.route.bean.GroupBean;

import java.util.Comparator;

public final class RouteEntryComparator
  implements Comparator
{
  @Override
  public final int compare(Object lhs, Object rhs)
  {
    GroupBean left = (GroupBean)lhs;
    GroupBean right = (GroupBean)rhs;
    return left.getRoomNum().compareTo(right.getRoomNum());
  }
}
