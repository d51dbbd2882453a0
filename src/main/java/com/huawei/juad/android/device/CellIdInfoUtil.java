/*
 * Collects the serving cell and any neighbouring cells that TelephonyManager reports into a raw
 * ArrayList of BoundsInfo records. Each record is tagged gsm or cdma depending on the current
 * network type. MCC and MNC are cut from the network operator string, and CDMA cells reuse the
 * same fields for base station, system and network ids. The result is null when the operator is
 * blank, the network type is not listed, no cell location exists, or any exception occurs.
 */
package com.huawei.juad.android.device;

import android.content.Context;
import android.os.Build;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.huawei.juad.android.model.BoundsInfo;

import java.util.ArrayList;
import java.util.List;

public final class CellIdInfoUtil {

    public static ArrayList getCellInfos(Context context) {
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String networkOperator = tm.getNetworkOperator();
            Log.i("CellIdInfoUtil", "networkOperator = " + networkOperator);

            // A blank operator string, or the literal text "null", gives no MCC or MNC, so nothing
            // is collected.
            if(null == networkOperator || "".equals(networkOperator.trim()) || "null".equalsIgnoreCase(networkOperator.trim())) {
                return null;
            }
            
            // The first three characters become the MCC and the next two the MNC, so "12345" gives
            // 123 and 45. A string shorter than five characters throws, and the catch turns that
            // into a null result.
            String MCC = tm.getNetworkOperator().substring(0,3);
            String MNC = tm.getNetworkOperator().substring(3,5);
            
            int netType = tm.getNetworkType();

            Log.i("CellIdInfoUtil", "netType, phoneType = " + netType + "," + tm.getPhoneType() + ", Build.VERSION.SDK_INT = " + Build.VERSION.SDK_INT);
            ArrayList list = null;
            // Only GSM-family and CDMA-family network types are handled
            switch (netType) {
                case TelephonyManager.NETWORK_TYPE_GPRS :
                case TelephonyManager.NETWORK_TYPE_EDGE :
                case TelephonyManager.NETWORK_TYPE_HSPA : {

                    GsmCellLocation location = (GsmCellLocation) tm.getCellLocation();

                    if(null != location) {
                        BoundsInfo boundsInfo = new BoundsInfo();
                        // The list is created only after a location is found, so a null location
                        // leaves the result null rather than empty.
                        list = new ArrayList();
                        boundsInfo.cellId = location.getCid();
                        boundsInfo.mcc = Integer.valueOf(MCC);
                        boundsInfo.mnc = Integer.valueOf(MNC);
                        boundsInfo.lac = location.getLac();
                        boundsInfo.radioType = "gsm";
                        list.add(boundsInfo);
                        List<NeighboringCellInfo> neighList = tm.getNeighboringCellInfo();
                        if(null != neighList && neighList.size() > 0) {
                            for (int index = 0, len = neighList.size(); index < len; ++index) {
                                // Each neighbour takes its cell id and LAC from
                                // NeighboringCellInfo and reuses the operator's MCC and MNC.
                                boundsInfo = new BoundsInfo();
                                boundsInfo.cellId = neighList.get(index).getCid();
                                boundsInfo.lac = neighList.get(index).getLac();
                                boundsInfo.mcc = Integer.valueOf(MCC);
                                boundsInfo.mnc = Integer.valueOf(MNC);
                                boundsInfo.radioType = "gsm";
                                list.add(boundsInfo);
                            }
                        }
                    }

                }
                    break;
                case TelephonyManager.NETWORK_TYPE_CDMA :
                case TelephonyManager.NETWORK_TYPE_1xRTT :
                case TelephonyManager.NETWORK_TYPE_EVDO_0 :
                case TelephonyManager.NETWORK_TYPE_EVDO_A : {

                    CdmaCellLocation cellLocation = (CdmaCellLocation) tm.getCellLocation();

                    if(null != cellLocation) {
                        BoundsInfo boundsInfo = new BoundsInfo();
                        list = new ArrayList();
                        // For CDMA, the base station id is stored as cellId, the system id as mnc
                        // and the network id as lac. MCC still comes from the operator string.
                        boundsInfo.cellId = cellLocation.getBaseStationId();
                        boundsInfo.mcc = Integer.valueOf(MCC);
                        boundsInfo.mnc = cellLocation.getSystemId();
                        boundsInfo.lac = cellLocation.getNetworkId();
                        // The serving-cell entry is added first, followed by any neighbour
                        // entries.
                        boundsInfo.radioType = "cdma";
                        list.add(boundsInfo);

                        List<NeighboringCellInfo> list2 = tm.getNeighboringCellInfo();
                        if(null != list2 && list2.size() > 0) {
                            for (int index = 0, len = list2.size(); index < len; ++index) {
                                boundsInfo = new BoundsInfo();
                                // CDMA neighbours take their cellId and lac from the neighbour's
                                // cid and LAC, but reuse the serving cell's system id as mnc.
                                boundsInfo.cellId = list2.get(index).getCid();
                                boundsInfo.lac = list2.get(index).getLac();
                                boundsInfo.mcc = Integer.valueOf(MCC);
                                boundsInfo.mnc = cellLocation.getSystemId();
                                boundsInfo.radioType = "cdma";
                                list.add(boundsInfo);
                            }
                        }
                    }
                }
                    break;
                default :
                    // do nothing
            }

            return list;
        } catch (Exception e) {
            // Any failure, such as a cast that does not match the network type or a non-numeric
            // code in Integer.valueOf, is only printed, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

}
