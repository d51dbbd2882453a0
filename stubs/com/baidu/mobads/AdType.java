// Stand-in for the Baidu mobile ads SDK (com.baidu.mobads), which no registry serves: the ad types
// that the app names.
package com.baidu.mobads;

public enum AdType {
	IMAGE, TEXT
}
