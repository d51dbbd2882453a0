package com.cymefen.a.ads;

/**
 * The banner slot of each network, as the ad config gives it.
 */
final class AdNetworkIds {
	static int houseAdId = 0;
	static int juId = 1;
	static int vponId = 2;
	static int baiduId = 3;
	static int adChinaId = 4;
	static int youmiId = 5;
}
