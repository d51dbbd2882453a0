package com.wiyun.ad;

import com.wiyun.common.util.CommonUtil;

import java.io.File;

final class FileHelper {

	static byte[] readBytes(File file) {
		return CommonUtil.readFile(file);
	}
}
