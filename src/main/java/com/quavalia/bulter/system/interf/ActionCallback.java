package com.quavalia.bulter.system.interf;

/**
 * 动作回调接口
 */
public abstract interface ActionCallback
{
  /**
   * 带参数的动作回调方法
   * @param value 返回的字符串
   */
	void onActionWithValue(String value);
  
  /**
   * 无参数的动作回调方法
   */
	void onAction();
}
