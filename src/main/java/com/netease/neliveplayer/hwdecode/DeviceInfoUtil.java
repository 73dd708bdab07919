/*
 * Collects the app's package name and the device's brand, model, hardware name and Android API
 * level into one JSON object and returns it as text.
 */
package com.netease.neliveplayer.hwdecode;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief Builds the JSON body HwDecodeChecker posts to the decoder service.
 */
public class DeviceInfoUtil {
    public static String getDeviceInfo(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put("AppId", context.getPackageName());
            info.put("Brand", Build.BRAND);
            info.put("Model", Build.MODEL);
            info.put("Hardware", Build.HARDWARE);
            info.put("SdkInt", Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return info.toString();
    }
}
