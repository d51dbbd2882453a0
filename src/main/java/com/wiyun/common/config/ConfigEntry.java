package com.wiyun.common.config;

/**
 * One statistic of the device or app, read again once it is older than its maximum age.
 */
public final class ConfigEntry {

	public final String key;
	/** When the value was last read. */
	public long fetchedAt;
	/** Read since the last report. */
	public boolean fetched;
	private final long maxAge;
	private String value;

	ConfigEntry(String key, long maxAge) {
		this.key = key;
		this.maxAge = maxAge;
	}

	public void refreshIfStale(long now) {
		if (fetchedAt == 0 || now - fetchedAt >= maxAge)
			refresh(now);
	}

	void refresh(long now) {
		value = ConfigRegistry.read(key);
		fetchedAt = now;
		fetched = true;
	}

	public String getString() {
		return value;
	}
}
