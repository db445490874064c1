/*
 * Keeps bitmaps under string keys in a synchronized, access-ordered LinkedHashMap and returns them
 * by key. An absent key, or a lookup that throws NullPointerException, yields null, so callers
 * only need a null check.
 */
package com.quavalia.bulter.system.callback;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图片内存缓存，存取接口为Bitmap.
 * 
 * 
 */
public final class BitmapMemoryCache
{
   /**
    * Access-ordered, so every successful get moves its entry to the end and iteration starts from
    * the least recently used bitmap.
    */
   private Map<String, Bitmap> cache;

   public BitmapMemoryCache()
   {
      // 实例化缓存对象，创建内置的LinkedHashMap对象
      // Collections.synchronizedMap将Map设置为是线程安全的
      this.cache = Collections
            .synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.5f, true));

      // 获取最大内存
      java.lang.Runtime.getRuntime().maxMemory();
   }

   public final Bitmap get(String key)
   {
      try
      {
         if (!this.cache.containsKey(key))
            return null;

         return this.cache.get(key);
      }
      catch (NullPointerException ex)
      {
         return null;
      }
   }
}
