/*
 * Holds one advertisement entry: an image path, a link URL and a remark, each null until its
 * setter runs. It implements Serializable so instances can travel in an Intent or Bundle.
 */
package com.quavalia.bulter.store.advertise;

import java.io.Serializable;

public final class AdvertiseBean implements Serializable
{
	private String imgPath;
	private String linkUrl;
	private String remark;

	public final String getImgPath()
	{
		return imgPath;
	}

	public final void setImgPath(String imgPath)
	{
		this.imgPath = imgPath;
	}

	public final String getLinkUrl()
	{
		return linkUrl;
	}

	public final void setLinkUrl(String linkUrl)
	{
		this.linkUrl = linkUrl;
	}

	public final String getRemark()
	{
		return remark;
	}

	public final void setRemark(String remark)
	{
		this.remark = remark;
	}

	@Override
	public final String toString()
	{
		// A fresh instance prints as AdvertiseBean [imgPath=null, linkUrl=null, remark=null].
		return "AdvertiseBean [imgPath=" + imgPath + ", linkUrl=" + linkUrl + ", remark=" + remark + "]";
	}
}
