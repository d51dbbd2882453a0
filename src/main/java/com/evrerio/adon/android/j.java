package com.evrerio.adon.android;

/** The ad platform whose servers the view calls. */
public enum j {
	CN, TW
}
