/*
 * Sorts TelBean objects by pinyin with the Chinese-locale Collator. Any other argument type throws
 * ClassCastException.
 */
package com.quavalia.bulter.system.util;

import com.quavalia.bulter.system.bean.TelBean;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public final class ChineseNameComparator implements Comparator {
	
	@Override
	@SuppressWarnings("unchecked")
	public final int compare(Object obj1, Object obj2) {
		TelBean telBean1 = (TelBean) obj1;
		TelBean telBean2 = (TelBean) obj2;
		
		// A new Collator is fetched on every comparison.
		Comparator comparator = Collator.getInstance(Locale.CHINA);
		return comparator.compare(telBean1.getPinyin(), telBean2.getPinyin());
	}
	
}
