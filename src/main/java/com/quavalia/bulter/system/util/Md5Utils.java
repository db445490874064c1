/*
 * Hashes a string with MD5 and returns the 32-character uppercase hex digest; it returns an empty
 * string if MD5 is unavailable.
 */
package com.quavalia.bulter.system.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Utils {

	
	private static String DEFAULT_INPUT = "http:\\wwww.vendor.example";
	
	public static String md5(String src){
		
		String result = "";
		
		// TextUtils.isEmpty covers both null and "", so neither reaches getBytes.
		if(TextUtils.isEmpty(src)) src = DEFAULT_INPUT;

		MessageDigest algorithm;
		try {
			algorithm = MessageDigest.getInstance("MD5");
			// getBytes uses the platform default charset.
			algorithm.update(src.getBytes());
			byte[] digest = algorithm.digest();
			StringBuffer hexString = new StringBuffer("");
			for (int i = 0; (i < digest.length); i++) {
				int value = digest[i];
				// Bytes are signed, so -1 becomes 255 before hex conversion.
				if (value < 0) {
					value += 256;
				}
				// 不足两位时补0
				if (value < 16) {
					hexString.append("0");
				}
				hexString.append(Integer.toHexString(value));
			}
			result = hexString.toString().toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} 
		return result;
	}
}
