package com.lanroren.ad.model;

/** 推送应用信息，由AppInfoParser从应用列表JSON填充 */
public final class PushInfo
{
	private Long psid;
	private String title;
	private String content;
	private String coverUrl;
	private String subtitle;
	private String image1Url;
	private String image2Url;
	private String image3Url;
	private String image4Url;
	private String image5Url;
	private String apkPathParts;
	private String packageName;
	private String clickUrl;
	private String videoPath;
	/** 1 下载并安装，2 下载不安装 */
	private int actionType;
	private int showCount;
	private int refreshInterval;
	private int downloadType;

	public Long getPsid()
	{
		return psid;
	}

	public void setPsid(Long psid)
	{
		this.psid = psid;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setCoverUrl(String coverUrl)
	{
		this.coverUrl = coverUrl;
	}

	public void setSubtitle(String subtitle)
	{
		this.subtitle = subtitle;
	}

	public void setImage1Url(String image1Url)
	{
		this.image1Url = image1Url;
	}

	public void setImage2Url(String image2Url)
	{
		this.image2Url = image2Url;
	}

	public void setImage3Url(String image3Url)
	{
		this.image3Url = image3Url;
	}

	public void setImage4Url(String image4Url)
	{
		this.image4Url = image4Url;
	}

	public void setImage5Url(String image5Url)
	{
		this.image5Url = image5Url;
	}

	public void setApkPathParts(String apkPathParts)
	{
		this.apkPathParts = apkPathParts;
	}

	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public void setClickUrl(String clickUrl)
	{
		this.clickUrl = clickUrl;
	}

	public void setVideoPath(String videoPath)
	{
		this.videoPath = videoPath;
	}

	public int getActionType()
	{
		return actionType;
	}

	public void setActionType(int actionType)
	{
		this.actionType = actionType;
	}

	public void setShowCount(int showCount)
	{
		this.showCount = showCount;
	}

	public void setRefreshInterval(int refreshInterval)
	{
		this.refreshInterval = refreshInterval;
	}

	public void setDownloadType(int downloadType)
	{
		this.downloadType = downloadType;
	}
}
