/*
 * Callback interface that hands a single int result to its caller.
 */
package com.quavalia.bulter.system.interf;

public abstract interface IntCallback
{
  public abstract void onResult(int value);
}
