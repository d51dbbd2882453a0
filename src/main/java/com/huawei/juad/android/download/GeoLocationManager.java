/*
 * Turns the device position into a Contact whose name, phone, address and email fields hold
 * country, administrative area, locality and free-text address, along with latitude and longitude.
 * There are three sources: the platform Geocoder and an HTTP geocoding query, both fed by the
 * cached fix from getBestLastKnownLocation, and a JSON cell-tower query built from CellIdInfoUtil
 * data. getPositionInfo chooses among them by SDK level and by result. It stores any complete
 * result in the static AdViewSize.info, which AdRequestManager.sendCachedPosition reads later.
 */
package com.huawei.juad.android.download;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import com.huawei.juad.android.model.BoundsInfo;
import com.huawei.juad.android.model.Contact;
import com.huawei.juad.android.network.HttpGetRequest;
import com.huawei.juad.android.network.HttpPostRequest;
import com.huawei.juad.android.device.AdViewSize;
import com.huawei.juad.android.device.CellIdInfoUtil;
import com.huawei.juad.android.device.DebugLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

public final class GeoLocationManager {
    private LocationManager locationManager = null;
    private Context context = null;

    /**
     * Throws NullPointerException when the context or its location service is missing, so the
     * other methods use locationManager without a null check.
     */
    public GeoLocationManager(Context context2) {
        if (context2 == null) {
            throw new NullPointerException("NULL context!");
        }
        this.context = context2;
        this.locationManager = (LocationManager) this.context.getSystemService("location");
        if (this.locationManager == null) {
            throw new NullPointerException("NULL LocationManager!");
        }
    }

    /**
     * Reverse-geocodes the last known fix through an HTTP JSON query and reads only the first
     * Placemark. Its address goes to email, CountryName to name, AdministrativeAreaName to phone
     * and LocalityName to address, each only when present. Null comes back for no fix, a non-200
     * or null response, no entity, no or empty Placemark, or any exception while reading or
     * parsing. The stored coordinates are those of the fix, not of the reply.
     */
    private Contact getLocationFromGoogleMaps() {
        Location location = getBestLastKnownLocation();
        if (location == null) {
            return null;
        }
        HttpResponse resp = new HttpGetRequest(this.context).get(String.format("http://ditu.google.cn/maps/geo?output=json&key=abcdef&q=%s,%s", new Object[]{Double.valueOf(location.getLatitude()), Double.valueOf(location.getLongitude())}));
        if (resp == null) {
            return null;
        }
        int retCode = resp.getStatusLine().getStatusCode();
        DebugLog.debug("GeoLocationManager", "==============getByGoogleServer1 RESPONSE statusCode===" + retCode);
        if (retCode != 200) {
            return null;
        }
        HttpEntity entity = resp.getEntity();
        try {
            String jsonString = null;
            if (entity == null) {
                return null;
            }
            InputStream inputStream = entity.getContent();
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            // Reads the body in chunks of up to 2048 chars and appends only the count actually
            // read, until read returns -1.
            char[] tmp = new char[2048];
            int l = tmp.length;
            StringBuffer sb = new StringBuffer();
            while (true) {
                int i = inputStreamReader.read(tmp, 0, l);
                if (i == -1) {
                    break;
                }
                sb.append(tmp, 0, i);
            }
            jsonString = sb.toString();
            JSONObject jb = new JSONObject(jsonString);
            if (!jb.has("Placemark")) {
                return null;
            }
            Contact cn = new Contact();
            cn.latitude = location.getLatitude();
            cn.longitude = location.getLongitude();
            JSONArray arr = jb.getJSONArray("Placemark");
            if (arr.length() > 0) {
                JSONObject placemarkobj = arr.getJSONObject(0);
                if (placemarkobj.has("address")) {
                    cn.email = placemarkobj.getString("address");
                }
                if (placemarkobj.has("AddressDetails")) {
                    JSONObject addressDetailsobj = placemarkobj.getJSONObject("AddressDetails");
                    if (addressDetailsobj.has("Country")) {
                        JSONObject countryobj = addressDetailsobj.getJSONObject("Country");
                        if (countryobj.has("CountryName")) {
                            cn.name = countryobj.getString("CountryName");
                        }
                        if (countryobj.has("AdministrativeArea")) {
                            JSONObject adminAreaobj = countryobj.getJSONObject("AdministrativeArea");
                            if (adminAreaobj.has("AdministrativeAreaName")) {
                                cn.phone = adminAreaobj.getString("AdministrativeAreaName");
                            }
                            if (adminAreaobj.has("Locality")) {
                                JSONObject localityObj = adminAreaobj.getJSONObject("Locality");
                                if (localityObj.has("LocalityName")) {
                                    cn.address = localityObj.getString("LocalityName");
                                }
                            }
                        }
                    }
                }
                return cn;
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Posts the cell-tower JSON and parses the reply's location object; element [0] of the post
     * result is logged as the response code and [1] is the body. A missing body or location key
     * gives null, and any exception, JSON parse errors included, also returns null. Fields are
     * copied only when present, so a reply without an address yields only coordinates.
     */
    private Contact getLocationFromGoogleService() {
        Contact cn;
        boolean hasCity;
        try {
            String[] reponse = new HttpPostRequest(this.context, "http://www.google.com/loc/json").post(buildCellTowerRequest());
            if (reponse == null || reponse[1] == null) {
                return null;
            }
            DebugLog.debug("GeoLocationManager", "==========getByGoogleServer2 RESPONSE CODE======" + reponse[0]);
            JSONObject jb = new JSONObject(reponse[1]);
            if (!jb.has("location")) {
                return null;
            }
            DebugLog.debug("GeoLocationManager", "==========getByGoogleServer2====================");
            JSONObject location = jb.getJSONObject("location");
            cn = new Contact();
            if (location != null) {
                if (location.has("latitude")) {
                    cn.latitude = location.getDouble("latitude");
                }
                if (location.has("longitude")) {
                    cn.longitude = location.getDouble("longitude");
                }
                if (location.has("address")) {
                    JSONObject address = location.getJSONObject("address");
                    if (address.has("country")) {
                        cn.name = address.getString("country");
                    }
                    if (address.has("region")) {
                        cn.phone = address.getString("region");
                    }
                    if (address.has("city")) {
                        cn.address = address.getString("city");
                    }
                    if (address.has("street")) {
                        String strName = address.getString("street");
                        if (address.has("street_number")) {
                            hasCity = true;
                        } else {
                            hasCity = false;
                        }
                        // email joins country, region, city, street and, when street_number
                        // exists, that number, with no separators: "A", "B", "C", "Main", "5"
                        // gives "ABCMain5".
                        cn.email = String.valueOf(cn.name) + cn.phone + "" + cn.address + (strName + (hasCity ? address.getString("street_number") : ""));
                    }
                }
            }
            return cn;
        } catch (Exception e) {
            e.printStackTrace();
            cn = null;
        }
        return cn;
    }

    /**
     * Builds the lookup body from CellIdInfoUtil's cells. The top-level country, network and radio
     * fields come from the first cell, and every cell, the first included, goes into cell_towers
     * with age 0. The address language is zh_CN when the first cell's mcc equals 460 and en_US
     * otherwise. No cells gives an empty byte array. A JSON error still serializes whatever was
     * added before it, using the platform default charset.
     */
    private byte[] buildCellTowerRequest() {
        byte[] requestByte = new byte[0];
        ArrayList<BoundsInfo> bis = CellIdInfoUtil.getCellInfos(this.context);
        if (bis == null || bis.isEmpty()) {
            return requestByte;
        }
        JSONObject cellJSON = new JSONObject();
        try {
            cellJSON.put("version", "1.1.0");
            cellJSON.put("host", "maps.google.com");
            cellJSON.put("home_mobile_country_code", bis.get(0).mcc);
            cellJSON.put("home_mobile_network_code", bis.get(0).mnc);
            cellJSON.put("radio_type", bis.get(0).radioType);
            cellJSON.put("request_address", true);
            if (bis.get(0).mcc == 460) {
                cellJSON.put("address_language", "zh_CN");
            } else {
                cellJSON.put("address_language", "en_US");
            }
            JSONArray array = new JSONArray();
            int l = bis.size();
            for (int i = 0; i < l; i++) {
                JSONObject data = new JSONObject();
                data.put("cell_id", bis.get(i).cellId);
                data.put("location_area_code", bis.get(i).lac);
                data.put("mobile_country_code", bis.get(i).mcc);
                data.put("mobile_network_code", bis.get(i).mnc);
                data.put("age", 0);
                array.put(data);
            }
            cellJSON.put("cell_towers", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cellJSON.toString().getBytes();
    }

    private Contact getLocationFromGeocoder() {
        Location location = getBestLastKnownLocation();
        if (location == null) {
            return null;
        }
        Geocoder gc = new Geocoder(this.context, Locale.getDefault());
        try {
            List<Address> adds = gc.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            DebugLog.debug("GeoLocationManager", "==========getByAPI====================");
            if (adds == null || adds.size() <= 0) {
                return null;
            }
            Address address = adds.get(0);
            Contact cn = new Contact();
            cn.latitude = location.getLatitude();
            cn.longitude = location.getLongitude();
            cn.phone = address.getAdminArea() == null ? "" : address.getAdminArea();
            cn.name = address.getCountryName() == null ? "" : address.getCountryName();
            cn.address = address.getLocality() == null ? "" : address.getLocality();
            String strName = address.getThoroughfare() == null ? "" : address.getThoroughfare();
            String strSubName = address.getAddressLine(2) == null ? "" : address.getAddressLine(2);
            cn.email = String.valueOf(cn.name) + cn.phone + cn.address + strName + strSubName;
            return cn;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Picks the best enabled provider for the criteria, or "gps" when none is returned, and reads
     * its cached last fix. If that is null and the "network" provider is enabled, the network
     * provider's last fix is used instead. Only cached fixes are read, so the result is null when
     * neither provider has one.
     */
    private Location getBestLastKnownLocation() {
        String providerName = null;
        Location location = null;
        if (this.locationManager != null) {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(1);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setCostAllowed(true);
            criteria.setSpeedRequired(false);
            criteria.setPowerRequirement(0);
            providerName = this.locationManager.getBestProvider(criteria, true);
            if (providerName == null || providerName.trim().length() == 0) {
                providerName = "gps";
            }
        }
        if (providerName != null) {
            try {
                location = this.locationManager.getLastKnownLocation(providerName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (location == null && this.locationManager.isProviderEnabled("network")) {
                location = this.locationManager.getLastKnownLocation("network");
            }
        }
        return location;
    }

    /**
     * Always returns a non-null Contact and stores only complete results in AdViewSize.info. Above
     * SDK 4 the Geocoder goes first; an incomplete Geocoder result tries no other source and
     * returns an empty Contact. When the Geocoder gives null, or at SDK 4 and below, the HTTP
     * query runs. If that also gives null, the cell-tower lookup follows, but only above SDK 4. An
     * incomplete fallback result likewise ends in an empty Contact.
     */
    public final Contact getPositionInfo() {
        int sdkVersion = Build.VERSION.SDK_INT;
        Log.i("GeoLocationManager", "sdkVersion = " + sdkVersion);
        Contact cn = null;
        Contact cn2;
        // Fall back to the Google services when the geocoder is unavailable or finds nothing
        if (sdkVersion > 4 && (cn2 = getLocationFromGeocoder()) != null) {
            if (!cn2.isIncomplete()) {
                AdViewSize.info = cn2;
                return cn2;
            }
        } else {
            Contact cn3 = getLocationFromGoogleMaps();
            if (cn3 != null) {
                if (!cn3.isIncomplete()) {
                    AdViewSize.info = cn3;
                    return cn3;
                }
            } else if (sdkVersion > 4 && (cn = getLocationFromGoogleService()) != null && !cn.isIncomplete()) {
                AdViewSize.info = cn;
                return cn;
            }
        }
        return new Contact();
    }
}
