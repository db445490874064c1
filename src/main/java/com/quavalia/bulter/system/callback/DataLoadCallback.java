package com.quavalia.bulter.system.callback;

import com.quavalia.bulter.tally.bean.PhotoAlbum;

import java.util.ArrayList;

/**
 * 数据加载回调接口
 */
public abstract interface DataLoadCallback
{
  /**
   * 数据加载完成时的回调方法
   * @param albums 加载完成的相册数组
   */
  public abstract void onDataLoaded(ArrayList<PhotoAlbum> albums);
}
