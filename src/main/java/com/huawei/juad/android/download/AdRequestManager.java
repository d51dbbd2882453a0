/*
 * Builds the ad server request URL from device, network, screen and location data, and performs
 * the plain HTTP GETs that fetch ad content and report ad actions. A GeoLocationManager supplies a
 * Contact whose name, phone, address and email fields carry country, province, city and address
 * text. sendLocation classifies the active connection, and updateAdRequestUrl then writes the
 * finished URL into the static AdViewSize.sizeText for other code to read. Both reportPosition and
 * sendCachedPosition feed that same path; the latter uses the Contact last stored in
 * AdViewSize.info.
 */
package com.huawei.juad.android.download;

import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import com.huawei.juad.android.model.Contact;
import com.huawei.juad.android.network.HttpGetRequest;
import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.device.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

public final class AdRequestManager {
    public static String lastAdResult = "";
    private String adId;
    private Context context;
    private GeoLocationManager geoLocationManager;

    /**
     * When the reference is null, context and geoLocationManager stay null, so reportPosition and
     * sendCachedPosition do nothing. When a non-null reference has been cleared, context becomes
     * null and the GeoLocationManager constructor throws NullPointerException.
     */
    public AdRequestManager(WeakReference contextReference, String adId2) {
        this.adId = adId2;
        if (contextReference != null) {
            this.context = (Context) contextReference.get();
            this.geoLocationManager = new GeoLocationManager(this.context);
        }
    }

    /**
     * Reads the stream as UTF-8 line by line and appends \n after each line, so CRLF endings
     * become \n and any non-empty result ends with \n; for example "a\r\nb" becomes "a\nb\n". The
     * stream is closed on every path. A read error or a failed close returns null, and any other
     * throwable is rethrown after closing unless that close fails, in which case null is returned.
     */
    private static String convertStreamToString2(InputStream is) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, "utf-8"), 8192);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(String.valueOf(line) + "\n");
            }
            try {
                is.close();
            } catch (IOException e) {
                DebugLog.error("JuAdWebView", "Caught IOException in convertStreamToString()" + e.toString());
                return null;
            }
            return sb.toString();
        } catch (UnsupportedCharsetException e2) {
            DebugLog.error("JuAdWebView", "Caught UnsupportedCharsetException in convertStreamToString()" + e2.toString());
            try {
                is.close();
            } catch (IOException e) {
                DebugLog.error("JuAdWebView", "Caught IOException in convertStreamToString()" + e.toString());
            }
            return null;
        } catch (IOException e3) {
            DebugLog.error("JuAdWebView", "Caught IOException in convertStreamToString()" + e3.toString());
            try {
                is.close();
            } catch (IOException e) {
                DebugLog.error("JuAdWebView", "Caught IOException in convertStreamToString()" + e.toString());
            }
            return null;
        } catch (Throwable th) {
            try {
                is.close();
            } catch (IOException e4) {
                DebugLog.error("JuAdWebView", "Caught IOException in convertStreamToString()" + e4.toString());
                return null;
            }
            throw th;
        }
    }

    /**
     * Returns the body text only when the response is non-null, has status 200 and has an entity.
     * Any other case, and an IllegalStateException or IOException while reading, yields null, so
     * callers must handle null.
     */
    public static String requestAdContent(String baseUrl, Context context2) {
        DebugLog.debug("JuAdManager", "requestAdContent url = " + baseUrl);
        HttpGetRequest httpget = new HttpGetRequest(context2);
        HttpResponse resp = null;
        InputStream is = null;
        String jsonString = null;
        try {
            resp = httpget.get(baseUrl);
            if (resp != null) {
                DebugLog.debug("JuAdManager", "resp.toString = " + resp.getStatusLine().toString());
                if (resp.getStatusLine().getStatusCode() == 200) {
                    HttpEntity httpEntity = resp.getEntity();
                    if (httpEntity != null) {
                        is = httpEntity.getContent();
                        jsonString = convertStreamToString2(is);
                        DebugLog.debug("JuAdManager", "jsonString = " + jsonString);
                        return jsonString;
                    }
                }
            }
        } catch (IllegalStateException e) {
            DebugLog.error("JuAdManager", e.toString());
        } catch (IOException e2) {
            DebugLog.error("JuAdManager", e2.toString());
        }
        return jsonString;
    }

    public static void showMissingPermissions(Context context2) {
        // The list is fixed, and each entry is checked for the calling or current process; a
        // result of 0 counts as granted and drops the entry.
        String[] requestedPermissions = {"android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE", "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.VIBRATE", "android.permission.RECORD_AUDIO", "android.permission.ACCESS_LOCATION_EXTRA_COMMANDS", "android.permission.BROADCAST_STICKY"};
        if (requestedPermissions.length > 0) {
            List<String> missingPermissions = new ArrayList<>();
            StringBuffer message = new StringBuffer();
            message.append("Missing Permission:");
            for (int i = 0; i < requestedPermissions.length; i++) {
                String permission = requestedPermissions[i];
                if (context2.checkCallingOrSelfPermission(permission) == 0) {
                    permission = null;
                }
                if (!(permission == null || "".equals(permission))) {
                    missingPermissions.add(permission);
                }
            }
            // Missing names are joined with "; " after the prefix, in array order, e.g. "Missing
            // Permission:android.permission.CAMERA; android.permission.VIBRATE". Nothing is shown
            // when every permission is granted.
            if (missingPermissions.size() > 0) {
                int n = missingPermissions.size();
                for (int i2 = 0; i2 < n - 1; i2++) {
                    message.append(missingPermissions.get(i2)).append("; ");
                }
                message.append(missingPermissions.get(n - 1));
                Toast.makeText(context2, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Does nothing unless the active network exists, is available and is CONNECTED. Type 1 is
     * tagged "wifi", type 0 gets a label from the telephony network type, and any other type
     * leaves the request URL untouched. positionInfo must be non-null because its fields are
     * logged first.
     */
    private void sendLocation(Contact positionInfo) {
        DebugLog.debug("JuAdManager", "sendLocation positionInfo countryName==" + positionInfo.name + ",provinceName==" + positionInfo.phone + ",cityName==" + positionInfo.address + ",info==" + positionInfo.email);
        NetworkInfo info = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (info != null && info.isAvailable() && info.getState() == NetworkInfo.State.CONNECTED) {
            if (info.getType() == 0) {
                String netType = "";
                TelephonyManager tm = (TelephonyManager) this.context.getSystemService("phone");
                // Without a TelephonyManager the URL is still rebuilt, with an empty network
                // label.
                if (tm != null) {
                    int networkType = tm.getNetworkType();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // Which codes count as "3G" or "mobile" depends on the SDK level, and any code
                    // outside the matching set leaves netType empty. For example, type 11 becomes
                    // "mobile" on SDK 10 but "" on SDK 6, and type 8 is "3G" above SDK 4 but "" at
                    // SDK 4 or below.
                    if (sdkVersion > 7) {
                        if (networkType == 3 || networkType == 4 || networkType == 8 || networkType == 9 || networkType == 7 || networkType == 10) {
                            netType = "3G";
                        } else if (networkType == 1 || networkType == 2 || networkType == 11) {
                            netType = "mobile";
                        }
                    } else if (sdkVersion > 4 && sdkVersion < 8) {
                        if (networkType == 3 || networkType == 4 || networkType == 8 || networkType == 9 || networkType == 7 || networkType == 10) {
                            netType = "3G";
                        } else if (networkType == 1 || networkType == 2) {
                            netType = "mobile";
                        }
                    } else if (networkType == 3 || networkType == 4 || networkType == 7) {
                        netType = "3G";
                    } else if (networkType == 1 || networkType == 2) {
                        netType = "mobile";
                    }
                    DebugLog.debug("JuAdManager", "getNetType, type = " + networkType + ", sdkVersion = " + sdkVersion);
                }
                updateAdRequestUrl(positionInfo, netType);
            } else if (info.getType() == 1) {
                updateAdRequestUrl(positionInfo, "wifi");
            }
        }
    }

    private void updateAdRequestUrl(Contact positionInfo, String netType) {
        DebugLog.debug("JuAdManager", "updateAdRequestUrl netType = " + netType);
        TelephonyManager phoneManager = (TelephonyManager) this.context.getSystemService("phone");
        // Needs a non-null context. Prefixing "" turns a null id into the text "null", so its hash
        // is still defined, and the UUID stays the same across calls for the same Android id,
        // device id and SIM serial.
        String tmDevice = "" + phoneManager.getDeviceId();
        // Device id built from the hashes of the Android id, the device id and the SIM serial
        String uuid = new UUID((long) ("" + Settings.Secure.getString(this.context.getContentResolver(), "android_id")).hashCode(), (((long) tmDevice.hashCode()) << 32) | ((long) ("" + phoneManager.getSimSerialNumber()).hashCode())).toString();
        DebugLog.debug("JuAdManager", "uuid = " + uuid);
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService("window")).getDefaultDisplay().getMetrics(dm);
        // Res is sent as height*width, so a 480x800 portrait screen gives "800*480". The ad slot
        // size goes separately: its height as SzLen and its width as SzWid.
        int sw = dm.widthPixels;
        int sh = dm.heightPixels;
        // With a null positionInfo nothing is written, and AdViewSize.sizeText keeps its previous
        // value.
        if (positionInfo != null) {
            double lat = positionInfo.latitude;
            double lng = positionInfo.longitude;
            String geoCnyName = positionInfo.name;
            String geoProvinceName = positionInfo.phone;
            String geoCityName = positionInfo.address;
            String geoInfo = positionInfo.email;
            String tt = Build.MODEL;
            String manuFacturer = Build.MANUFACTURER;
            String os = "android " + Build.VERSION.RELEASE;
            int w = AdViewSize.getWidth();
            int h = AdViewSize.getHeight();
            DebugLog.debug("JuAdManager", "updateAdRequestUrl lat = " + lat + ", lng = " + lng + ", TT = " + tt + ", manuFacturer = " + manuFacturer);
            // URLEncoder already turns spaces into "+", so the final replaceAll only changes
            // values inserted unencoded, such as adId; OS "android 4.0" is sent as "android+4.0".
            // The "*" in Res passes through the encoder unchanged. A null geo string makes encode
            // throw, and the catch then stores an empty URL.
            try {
                AdViewSize.sizeText = (String.valueOf(String.format("http://ad.example/result.ad?ADID=%s&v=%s&SzLen=%s&SzWid=%s&NT=%s&DeviceID=%s&sdk_version=%s", this.adId, "1.5.0", Integer.valueOf(h), Integer.valueOf(w), URLEncoder.encode(netType, "UTF-8"), uuid, "1.1.9")) + String.format("&geoCNY=%s&geoPV=%s&TT=%s&geoCTY=%s&geoInfo=%s&OS=%s&Res=%s", URLEncoder.encode(geoCnyName, "UTF-8"), URLEncoder.encode(geoProvinceName, "UTF-8"), URLEncoder.encode(tt, "UTF-8"), URLEncoder.encode(geoCityName, "UTF-8"), URLEncoder.encode(geoInfo, "UTF-8"), URLEncoder.encode(os, "UTF-8"), URLEncoder.encode(String.valueOf(sh) + "*" + sw))).replaceAll(" ", "%20");
                DebugLog.debug("JuAdManager", "updateAdRequestUrl JuAdUtil.AD_SERVER_URL===" + AdViewSize.sizeText);
            } catch (Exception e) {
                e.printStackTrace();
                AdViewSize.sizeText = "";
            }
        }
    }

    /**
     * Runs the full lookup chain of getPositionInfo, which can issue HTTP requests, before
     * rebuilding the URL.
     */
    public final void reportPosition() {
        if (this.geoLocationManager != null) {
            sendLocation(this.geoLocationManager.getPositionInfo());
        }
    }

    /**
     * Sends a GET and discards the response. Success is only logged, and a null response or
     * non-200 status is ignored.
     */
    public final void submitAdAction(String url) {
        DebugLog.debug("JuAdManager", "submitAdAction url = " + url);
        HttpGetRequest request = new HttpGetRequest(this.context);
        try {
            HttpResponse res = request.get(url);
            if (res != null && res.getStatusLine().getStatusCode() == 200) {
                DebugLog.debug("JuAdManager", "submit url, success");
            }
        } catch (IllegalStateException e) {
            DebugLog.error("JuAdManager", e.toString());
        }
    }

    /**
     * Reuses the last complete position that getPositionInfo stored in the shared AdViewSize.info
     * instead of looking one up again. When none exists, an empty Contact is created and stored
     * there, so later calls send that same object.
     */
    public final void sendCachedPosition() {
        if (this.geoLocationManager != null) {
            DebugLog.debug("GeoLocationManager", "==========getCachedPositionInfo====================");
            if (AdViewSize.info == null) {
                AdViewSize.info = new Contact();
            }
            sendLocation(AdViewSize.info);
        }
    }

    /**
     * Keys running app processes by process name, skipping "system" and "com.android.phone". When
     * two entries share a name, the later one replaces the earlier.
     */
    public final Map getRunningProcessMap() {
        List<ActivityManager.RunningAppProcessInfo> appProcessList = ((ActivityManager) this.context.getSystemService("activity")).getRunningAppProcesses();
        Map<String, ActivityManager.RunningAppProcessInfo> appProcessMap = new HashMap<>();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcessList) {
            if (!appProcess.processName.equals("system") && !appProcess.processName.equals("com.android.phone")) {
                appProcessMap.put(appProcess.processName, appProcess);
            }
        }
        return appProcessMap;
    }
}
