package com.norvivia;

/**
 * Kind of creative an ad shows; AdData sets the file extension and, for html, the index file
 * inside the unpacked archive.
 */
enum AdContentType {
	Image, Html;

	private String extension;
	private String indexFile;

	final void setExtension(String extension) {
		this.extension = extension;
	}

	final String getExtension() {
		return extension;
	}

	final void setIndexFile(String indexFile) {
		this.indexFile = indexFile;
	}

	/**
	 * The file to open inside an html ad's folder.
	 */
	final String getValue() {
		return indexFile;
	}
}
