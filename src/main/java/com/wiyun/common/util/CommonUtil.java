package com.wiyun.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.text.TextUtils;
import android.util.Base64;

import com.wiyun.common.Analytics;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.http.HttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public final class CommonUtil {

	public static DefaultHttpClient createClient() {
		HttpParams params = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(params, 30000);
		HttpConnectionParams.setSoTimeout(params, 30000);
		return new DefaultHttpClient(params);
	}

	public static String readEntity(HttpEntity entity) throws IOException {
		return EntityUtils.toString(entity, "UTF-8");
	}

	/** DES of the UTF-8 bytes under the given key (its first 8 bytes). */
	public static byte[] encrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
			return cipher.doFinal(data.getBytes("UTF-8"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** A carrier's proxy is set: it passes plain HTTP only. */
	@SuppressWarnings("deprecation")
	public static boolean preferPlainHttp() {
		return !TextUtils.isEmpty(Proxy.getDefaultHost());
	}

	public static String getCachePath() {
		return Analytics.getContext().getCacheDir().getAbsolutePath() + "/";
	}

	/** Where the ads' downloaded resources are kept. */
	public static File getResourceDir() {
		File dir = new File(Analytics.getContext().getFilesDir(), "wiyun");
		dir.mkdirs();
		return dir;
	}

	/** The file's bytes, or null when it can't be read. */
	public static byte[] readFile(File file) {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				byte[] data = new byte[(int) file.length()];
				in.readFully(data);
				return data;
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
