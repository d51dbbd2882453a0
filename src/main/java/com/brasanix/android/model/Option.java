/*
 * Represents one selectable choice: a numeric code, a display name, and enabled and checked flags
 * that both start false.
 */
package com.brasanix.android.model;

public final class Option extends BaseModel {
	
	private int code;
	private String name;
	private boolean enabled;
	private boolean checked;
	
	public final int getCode() {
		return code;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setCode(int code) {
		this.code = code;
	}
	
	public final String getName() {
		return name;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}

	/**
	 * Independent of enabled; nothing here stops a disabled option from being checked.
	 */
	public final void setChecked(boolean checked) {
		this.checked = checked;
	}

	public final boolean isChecked() {
		return checked;
	}
}
