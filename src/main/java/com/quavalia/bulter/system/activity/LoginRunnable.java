/*
 * Writes one setting row through a new TableDao on whichever thread runs it, passing its three
 * strings in constructor order followed by two empty strings.
 */
package com.quavalia.bulter.system.activity;

import com.quavalia.bulter.system.util.TableDao;

final class LoginRunnable implements Runnable {
	private String userName;
	private String password;
	private String key;

	LoginRunnable(LoginActivity loginActivity, String userName,
			String password, String key) {
		this.userName = userName;
		this.password = password;
		this.key = key;
	}

	@Override
	public final void run() {
		TableDao tableDao;
		tableDao = new TableDao();
		tableDao.insertSetting(userName, password, key, "", "");
	}
}
