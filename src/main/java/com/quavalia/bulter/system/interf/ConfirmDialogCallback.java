package com.quavalia.bulter.system.interf;

import android.app.Dialog;

import com.quavalia.bulter.system.bean.CityBean;

/**
 * 确认对话框接口
 * 提供了回调方法和参数
 */
public abstract interface ConfirmDialogCallback
{
  /**
   * 确认按钮点击触发方法
   * 此方法存在四个参数，用于不同业务的需求支持
   */
  public abstract void onConfirm(Dialog dialog, String time, String location, CityBean info);
}
