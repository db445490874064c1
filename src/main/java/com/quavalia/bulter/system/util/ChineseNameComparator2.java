package com.quavalia.bulter.system.util;

import com.quavalia.bulter.route.bean.MemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders members by ID card number with the Chinese-locale collator, the same ordering as
 * RouteSorter mode 0.
 */
public final class ChineseNameComparator2
  implements Comparator
{
  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    MemberBean localMemberBean1 = (MemberBean)paramObject1;
    MemberBean localMemberBean2 = (MemberBean)paramObject2;
    return Collator.getInstance(Locale.CHINA).compare((Object)localMemberBean1.getIdCardNumber(), (Object)localMemberBean2.getIdCardNumber());
  }
}
