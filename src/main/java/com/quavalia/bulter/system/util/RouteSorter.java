package com.quavalia.bulter.system.util;

import android.text.TextUtils;

import com.quavalia.bulter.route.bean.MemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Orders MemberBean items by the field picked with the mode passed to the constructor. Mode 0 uses
 * ID card number, mode 1 uses emergency contact, and mode 2 falls through to relation note and
 * then relation ID. Any other mode returns -1 for every pair.
 */
public final class RouteSorter
  implements Comparator
{
  private int mode = 0;

  public RouteSorter(int paramInt)
  {
    this.mode = paramInt;
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    int i = -1;
    MemberBean localMemberBean1 = (MemberBean)paramObject1;
    MemberBean localMemberBean2 = (MemberBean)paramObject2;
    switch (this.mode)
    {
    default:
      return -1;
    case 0:
      // The Chinese-locale collator compares the strings by locale rules rather than by raw char
      // values.
      return Collator.getInstance(Locale.CHINA).compare((Object)localMemberBean1.getIdCardNumber(), (Object)localMemberBean2.getIdCardNumber());
    case 1:
      Collator localCollator = Collator.getInstance(Locale.CHINA);
      LogUtils.debug("compareWithTravel====>lhs" + localMemberBean1.getMemberPhone() + "----" + localMemberBean1.getEmergencyContact() + "/rhs" + localMemberBean2.getMemberPhone() + "---" + localMemberBean2.getEmergencyContact());
      // Members with an emergency contact come before members without one.
      if ((TextUtils.isEmpty(localMemberBean1.getEmergencyContact())) && (!TextUtils.isEmpty(localMemberBean2.getEmergencyContact())))
        return 1;
      if ((!TextUtils.isEmpty(localMemberBean1.getEmergencyContact())) && (TextUtils.isEmpty(localMemberBean2.getEmergencyContact())))
        return i;
      if ((TextUtils.isEmpty(localMemberBean1.getEmergencyContact())) && (TextUtils.isEmpty(localMemberBean2.getEmergencyContact())))
        return 0;
      i = localCollator.compare(localMemberBean1.getEmergencyContact(), localMemberBean2.getEmergencyContact());
      return i;
    // Mode 2 has no body, so it drops out of the switch and runs the relation-note ordering below.
    case 2:
    }
    String str1 = localMemberBean1.getRelationNote();
    String str2 = localMemberBean2.getRelationNote();
    String str3 = localMemberBean1.getRelationId();
    String str4 = localMemberBean2.getRelationId();
    String str5 = str1;
    String str6 = str2;
    // empty notes sort after all others
    if (TextUtils.isEmpty(str5))
      str5 = "zzzzzzzzzzzzzz";
    if (TextUtils.isEmpty(str6))
      str6 = "zzzzzzzzzzzzzz";
    Collator localCollator = Collator.getInstance(Locale.CHINA);
    // Equal notes, including two empty notes that both became the filler, are ordered by relation
    // ID instead.
    if (str5.equals(str6))
    {
      i = localCollator.compare(str3, str4);
      return i;
    }
    return localCollator.compare(str5, str6);
  }
}
