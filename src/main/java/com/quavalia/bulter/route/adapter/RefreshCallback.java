package com.quavalia.bulter.route.adapter;

/**
 * 刷新回调接口
 * 
 * @ClassName: RefreshCallback
 * 
 */
public interface RefreshCallback {
	/**
	 * Called after a driver is deleted or updated on the server, to reload the list.
	 */
	void refresh();
}
