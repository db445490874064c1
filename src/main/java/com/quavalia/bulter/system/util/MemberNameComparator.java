/*
 * Orders MemberBean objects by their ID card number strings using a China-locale Collator, so the
 * comparison follows that locale's collation rules rather than raw char codes.
 */
package com.quavalia.bulter.system.util;

import com.quavalia.bulter.route.bean.MemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class MemberNameComparator
  implements Comparator
{
  @Override
  public final int compare(Object lhs, Object rhs)
  {
    MemberBean left = (MemberBean)lhs;
    MemberBean right = (MemberBean)rhs;
    return Collator.getInstance(Locale.CHINA).compare((Object)left.getIdCardNumber(), (Object)right.getIdCardNumber());
  }
}
