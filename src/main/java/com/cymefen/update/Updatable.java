/*
 * Empty interface that both ApkDownloader and UpdateChecker implement.
 */
package com.cymefen.update;

public interface Updatable {
	 // marker interface shared by the update components
}
