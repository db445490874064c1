/*
 * A mutable pair of strings, key and value, both null until set; it defines no equals or hashCode.
 */
package com.quavalia.bulter.route.bean;

public final class KeyValueBean
{
  private String key;
  private String value;

  public final String getKey()
  {
    return this.key;
  }

  public final void setKey(String key)
  {
    this.key = key;
  }

  public final String getValue()
  {
    return this.value;
  }

  public final void setValue(String value)
  {
    this.value = value;
  }
}
