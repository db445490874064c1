package com.quavalia.bulter.route.activity;

import java.util.Comparator;

final class IntegerAscComparator implements Comparator
{
  IntegerAscComparator(AddVisitorGroupActivity paramAddVisitorGroupActivity)
  {
  }

  /**
   * Ascending Integer order; relational tests avoid subtraction overflow. Null or non-Integer
   * arguments throw.
   */
  public final int compare(Object paramObject1, Object paramObject2)
  {
    Integer localInteger1 = (Integer)paramObject1;
    Integer localInteger2 = (Integer)paramObject2;
    if (localInteger1.intValue() > localInteger2.intValue())
      return 1;
    if (localInteger1.intValue() < localInteger2.intValue())
      return -1;
    return 0;
  }
}
