/*
 * Orders MemberBean objects by one of three keys chosen by the constructor's mode: 0 compares ID
 * card numbers, 1 compares emergency contacts, and 2 compares relation notes with the relation ID
 * as a tie-breaker, all through a China-locale Collator.
 */
package com.quavalia.bulter.system.util;

import android.text.TextUtils;

import com.quavalia.bulter.route.bean.MemberBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class RouteSorter
  implements Comparator
{
  private int mode = 0;

  public RouteSorter(int mode)
  {
    this.mode = mode;
  }

  @Override
  public final int compare(Object lhs, Object rhs)
  {
    int result = -1;
    MemberBean left = (MemberBean)lhs;
    MemberBean right = (MemberBean)rhs;
    // Any mode other than 0, 1 or 2 returns -1; mode 2 has no body and falls through to the
    // relation-note comparison after the switch.
    switch (this.mode)
    {
    default:
      return -1;
    case 0:
      return Collator.getInstance(Locale.CHINA).compare((Object)left.getIdCardNumber(), (Object)right.getIdCardNumber());
    case 1:
      Collator collator = Collator.getInstance(Locale.CHINA);
      LogUtils.debug("compareWithTravel====>lhs" + left.getMemberPhone() + "----" + left.getEmergencyContact() + "/rhs" + right.getMemberPhone() + "---" + right.getEmergencyContact());
      // Members with an empty emergency contact sort after those with one, and two empty contacts
      // compare equal.
      if ((TextUtils.isEmpty(left.getEmergencyContact())) && (!TextUtils.isEmpty(right.getEmergencyContact())))
        return 1;
      if ((!TextUtils.isEmpty(left.getEmergencyContact())) && (TextUtils.isEmpty(right.getEmergencyContact())))
        return result;
      if ((TextUtils.isEmpty(left.getEmergencyContact())) && (TextUtils.isEmpty(right.getEmergencyContact())))
        return 0;
      result = collator.compare(left.getEmergencyContact(), right.getEmergencyContact());
      return result;
    case 2:
    }
    String leftNote = left.getRelationNote();
    String rightNote = right.getRelationNote();
    String leftRelationId = left.getRelationId();
    String rightRelationId = right.getRelationId();
    String leftKey = leftNote;
    String rightKey = rightNote;
    // empty notes sort after all others
    if (TextUtils.isEmpty(leftKey))
      leftKey = "zzzzzzzzzzzzzz";
    if (TextUtils.isEmpty(rightKey))
      rightKey = "zzzzzzzzzzzzzz";
    Collator collator = Collator.getInstance(Locale.CHINA);
    // Equal keys, including two empty notes, fall back to comparing relation IDs.
    if (leftKey.equals(rightKey))
    {
      result = collator.compare(leftRelationId, rightRelationId);
      return result;
    }
    return collator.compare(leftKey, rightKey);
  }
}
