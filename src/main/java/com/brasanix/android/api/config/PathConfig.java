/*
 * Declares getters for a title, a button text and a hint string.
 */
package com.brasanix.android.api.config;

public interface PathConfig {

	public abstract String getTitle();

	public abstract String getButtonText();

	public abstract String getHint();

}
