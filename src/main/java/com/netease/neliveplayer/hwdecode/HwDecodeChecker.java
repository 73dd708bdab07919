/*
 * Decides whether the device may use hardware H.264 and H.265 decoding, either by reusing an
 * answer cached in shared preferences or by posting device details to a remote service. init
 * checks the SDK level and the state field, then compares the stored interval and update time: a
 * fresh cache loads the flags directly, otherwise one background SupportQueryTask is started. The
 * task posts JSON from DeviceInfoUtil and returns the body on HTTP 200. onPostExecute passes that
 * body to parseResponse on the main thread, which stores names, flags, interval and timestamp
 * through PrefsUtil and reports H.265 support to NELiveLogger. state goes from 10 to 11, then to
 * 12 or 13.
 */
package com.netease.neliveplayer.hwdecode;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;

import com.netease.neliveplayer.NELiveLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @brief  The decode support query interface.
 */
public class HwDecodeChecker {
    /**
     * The endpoint can be overridden by the "ne.decoder.api" system property, which is read once
     * when the single instance is built.
     */
    private final String apiUrl = System.getProperty("ne.decoder.api", "http://sdk.decoder-service.example:8989/api/CanHWDecode/2017-01-01");

    /**
     * Both flags stay false until a cached or freshly parsed answer sets them.
     */
    private boolean supports264 = false;
    private boolean supports265 = false;
    private String  hwDec264Name;
    private String  hwDec265Name;
    /**
     * 10, uninitialized
     * 11, being queried in background
     * 12, query complete
     * 13, query error
     */
    private int state = 10;
    private Context appContext;
    private static HwDecodeChecker instance;

    private HwDecodeChecker() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static HwDecodeChecker getInstance() {
        if (instance == null) {
            synchronized (HwDecodeChecker.class) {
                if (instance == null) {
                    instance = new HwDecodeChecker();
                }
            }
        }
        return instance;
    }

    private SupportQueryTask queryTask = null;

    /**
     * doInBackground runs on a worker thread, while onPostExecute and handleResult run on the main
     * thread, so parseResponse never runs on the worker thread.
     */
    private class SupportQueryTask extends AsyncTask<String, String, String> {

        protected String doInBackground(String... params) {
            BufferedReader reader = null;
            HttpURLConnection connection = null;
            String result = null;

            try {
                String httpUrl = params[0];
                URL url = new URL(httpUrl);

                connection = (HttpURLConnection) url.openConnection();
                // With both timeouts at 3000 ms, a stalled server ends in an IOException and a
                // null result.
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(3000);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setDoInput(true);
                connection.setRequestProperty("Content-Type", "application/json");

                // Get the request data.
                String devInfo = DeviceInfoUtil.getDeviceInfo(appContext);
                OutputStream output = connection.getOutputStream();
                output.write(devInfo.getBytes());
                output.flush();

                // This call sends the posted body and blocks until the status line arrives.
                int responseCode = connection.getResponseCode();

                // Only 200 yields a body, so other 2xx and 3xx codes leave result null, and
                // parseResponse then sets state 13.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    StringBuilder response = new StringBuilder();
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }

                    result = response.toString();
                } else if (responseCode >= 400) {
                    state = 13;
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Null on any failure, which parseResponse treats the same as an empty body.
            return result;
        }

        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected void handleResult(String result) {
            parseResponse(result);
        }
    }

    private void parseResponse(String response) {
        // Stays 0 unless RetCode is 0, and a stored interval of 0 makes init query again next
        // time.
        long interval = 0;

        if (TextUtils.isEmpty(response)) {
            state = 13;
        } else {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // "Data" holds a JSON string, so it is parsed a second time to reach RetCode and
                // the other fields.
                JSONObject data = new JSONObject(jsonObject.getString("Data"));
                int errCode = data.getInt("RetCode");

                if (errCode == 0) {
                    // The value is multiplied by 1000 to match the millisecond timestamps in init,
                    // so 3600 becomes 3600000.
                    interval = data.getInt("Intval") * 1000L;
                    hwDec264Name = data.getString("HwDec264");
                    hwDec265Name = data.getString("HwDec265");
                } else {
                    state = 13;
                    return;
                }

            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }

            // An empty name means no support, and the stored name is only overwritten when a new
            // one is present.
            if (!TextUtils.isEmpty(hwDec264Name)) {
                supports264 = true;
                PrefsUtil.putString(appContext, KSY_H264_NAME, hwDec264Name);
            }

            if (!TextUtils.isEmpty(hwDec265Name)) {
                supports265 = true;
                PrefsUtil.putString(appContext, KSY_H265_NAME, hwDec265Name);
            }

            PrefsUtil.putBoolean(appContext, KSY_SUPPORT_H264, supports264);
            PrefsUtil.putBoolean(appContext, KSY_SUPPORT_H265, supports265);
            PrefsUtil.putLong(appContext, KSY_INTERVAL, interval);
            // The current time stored here is the start of the validity window that init checks.
            PrefsUtil.putLong(appContext, KSY_UPDATE, System.currentTimeMillis());
            state = 12;
        }

        // Reached after an empty response or a successful parse, while the early returns above
        // skip it.
        NELiveLogger.setH265Supported(supports265);
    }

    private final static String KSY_SUPPORT_H264 = "ksy_support_h264";
    private final static String KSY_SUPPORT_H265 = "ksy_support_h265";
    private final static String KSY_INTERVAL = "ksy_interval";
    private final static String KSY_UPDATE = "ksy_update";
    private final static String KSY_H264_NAME = "ksy_264_name";
    private final static String KSY_H265_NAME = "ksy_265_name";

    /**
     * @param context The caller's context
     * @brief Initialize the interface and query the hw decode support info.
     */
    public void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("The input argument CONTEXT can't be null!");
        }

        // Below API 16 no query is made, and supports265 is still false when reported.
        if (Build.VERSION.SDK_INT < 16) {
            state = 12;
            NELiveLogger.setH265Supported(supports265);
            return;
        }

        // Only the first call made while the state is 10 continues, so later calls during or after
        // a query do nothing.
        if (state != 10) {
            return;
        }

        long interval;
        long update;

        // The application context is kept because the background task and later preference writes
        // need a context that outlives the caller.
        appContext = context.getApplicationContext();
        interval = PrefsUtil.getLong(context, KSY_INTERVAL, 0);
        update = PrefsUtil.getLong(context, KSY_UPDATE, 0);

        // The white list still remains valid.
        if (interval > 0 && update > 0 && System.currentTimeMillis() - update < interval) {
            supports264 = PrefsUtil.getBoolean(context, KSY_SUPPORT_H264, false);
            supports265 = PrefsUtil.getBoolean(context, KSY_SUPPORT_H265, false);
        } else {
            // This guard ensures at most one task is ever created.
            if (null == queryTask) {
                queryTask = new SupportQueryTask();
                queryTask.execute(apiUrl);
                state = 11;
            }

            // The logger is not told here, because parseResponse reports support once the answer
            // arrives.
            return;
        }

        state = 12;
        NELiveLogger.setH265Supported(supports265);
    }
}
