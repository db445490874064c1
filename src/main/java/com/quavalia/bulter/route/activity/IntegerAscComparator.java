/*
 * Sorts Integer values ascending by direct comparison, so compare(3, 7) gives -1. Unlike
 * subtraction, this cannot overflow at extreme values. The activity argument is ignored.
 */
package com.quavalia.bulter.route.activity;

import java.util.Comparator;

final class IntegerAscComparator implements Comparator
{
  IntegerAscComparator(AddVisitorGroupActivity activity)
  {
  }

  public final int compare(Object lhs, Object rhs)
  {
    Integer left = (Integer)lhs;
    Integer right = (Integer)rhs;
    if (left.intValue() > right.intValue())
      return 1;
    if (left.intValue() < right.intValue())
      return -1;
    return 0;
  }
}
