/*
 * Gets a content decryption key from a key service and checks a given key against data stored in
 * HLS playlists and FLV headers. parseParams must run first: it stores the media URL and reads
 * time, nonce and four other query values into fields. requestKey then posts that URL as a
 * transfer token and turns the returned transfer key, the nonce and the time into the decryption
 * key through SegmentDecryptor. initEncryption picks the HLS, remote FLV or local FLV check from
 * the scheme and extension of its argument. Each check ends by comparing the lowercase SHA-1 hex
 * of the key with the private data found in the media, returning 1 on a match or one of the
 * ENCRYPTION_* codes otherwise.
 */
package com.netease.neliveplayer.proxy.decryption;

import android.net.Uri;

import com.netease.neliveplayer.NEMediaPlayerEngine;
import com.netease.neliveplayer.misc.HLSInfo;
import com.netease.neliveplayer.proxy.transform.ByteTransform;
import com.netease.neliveplayer.util.encode.EncodeUtil;
import com.netease.neliveplayer.util.log.AppLog;
import com.netease.neliveplayer.util.storage.StorageManager;
import com.netease.neliveplayer.util.storage.StorageType;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

public class MediaDecryption {
    /**
     * Holds the "code" value of the last parsed key response; optInt leaves it at 0 when the field
     * is missing, and it keeps its previous value when the request fails before a response is
     * parsed.
     */
    public int responseCode;          //请求秘钥返回码
    /**
     * Set to true by requestKey on any IOException, which includes a connect or read timeout and
     * other network errors; nothing in this class sets it back to false.
     */
    public boolean keyTimeout;        //秘钥请求超时
    /**
     * Media URL saved by parseParams; getQueryParam searches it and requestKey posts it, so
     * parseParams has to be called before either one.
     */
    private String url;
    private NEMediaPlayerEngine engine;

    private String transferKey;       //传输密钥
    /**
     * Result of requestKey and the value fetchKey returns; every failure branch sets it to null.
     */
    private byte[] decryptionKey;     //解密秘钥
    private String checksum;          //校验和
    private String nonce;             //随机数
    private String time;              //时间
    private String expire;            //秘钥过期时间
    private String algo;              //加密算法
    private String tag;               //标签


    //构造函数
    public MediaDecryption() {
    }

    /**
     * The engine is needed only by the HLS check; with the no-argument constructor it stays null,
     * and initEncryption then returns the parameter check error.
     */
    public MediaDecryption(NEMediaPlayerEngine engine) {
        this.engine = engine;
    }

    //网络请求秘钥
    public byte[] fetchKey(String accid, String token, String accessToken) {
        // requestKey catches its own exceptions and records failures by nulling decryptionKey, so
        // a null return here means no usable key was obtained.
        try {
            requestKey(accid, token, accessToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decryptionKey;
    }

    //HttpURLConnection网络请求秘钥
    public void requestKey(String accid, String token, String accessToken) {
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        try {
            // The system property ne.key.api, when set, replaces the default endpoint; otherwise
            // the built-in service address is used.
            URL serverURL = new URL(System.getProperty("ne.key.api", "https://vcloud.163.com//app/vod/encrypt/getKey"));
            urlConnection = (HttpURLConnection) serverURL.openConnection();
            // The connect timeout and the read timeout are both limited to 2 seconds.
            urlConnection.setConnectTimeout(2 * 1000);
            urlConnection.setReadTimeout(2 * 1000);
            // The request is a POST with a JSON body; the accid and Token headers carry the
            // caller's credentials, and the AppKey header carries the accessToken argument.
            urlConnection.setDoOutput(true);
            urlConnection.setDoInput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            urlConnection.setRequestProperty("accid", accid);
            urlConnection.setRequestProperty("Token", token);
            urlConnection.setRequestProperty("AppKey", accessToken);
            JSONObject dataJsonObject = new JSONObject();
            try {
                // The body is {"transferToken": url}, where url is the full media URL stored by
                // parseParams.
                dataJsonObject.put("transferToken", url);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //JSONObject 会将 '/' 转义为 '\/'，需还原
            String postData = dataJsonObject.toString().replace("\\/", "/");
            OutputStream out = urlConnection.getOutputStream();
            out.write(postData.getBytes());
            // Asking for the input stream sends the body and waits for the reply; for an HTTP
            // error status it throws IOException, which lands in the timeout branch below.
            inputStream = urlConnection.getInputStream();
            String response = readAll(inputStream);
            // readAll returns "" for an empty body, never null; an empty string then makes the
            // JSONObject constructor throw, and the generic catch nulls the key.
            if (response == null) {
                AppLog.error(TAG, "get key response is null");
                decryptionKey = null;
                return;
            }
            JSONObject jsonObject = new JSONObject(response);
            responseCode = jsonObject.optInt("code");
            AppLog.info(TAG, "code = " + responseCode);
            // Every code except 200 logs the server's msg first, and the chain below then logs a
            // fixed message for that code.
            if (responseCode != 200) {
                AppLog.info(TAG, "msg: " + jsonObject.optString("msg"));
            }
            // Each listed error code logs its own fixed message and clears the key; any other
            // non-200 code reaches the final else and is also cleared.
            if (responseCode == 400) {
                AppLog.error(TAG, "\u8bf7\u6c42\u62a5\u6587\u683c\u5f0f\u9519\u8bef\uff0c\u62a5\u6587\u6784\u9020\u4e0d\u6b63\u786e\u6216\u8005\u6ca1\u6709\u5b8c\u6574\u53d1\u9001");
                decryptionKey = null;
            } else if (responseCode == 700) {
                AppLog.error(TAG, "\u670d\u52a1\u5668\u5185\u90e8\u51fa\u73b0\u9519\u8bef\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\u6216\u8005\u5c06\u5b8c\u6574\u9519\u8bef\u4fe1\u606f\u53d1\u9001\u7ed9\u5ba2\u670d\u4eba\u5458\u5e2e\u5fd9\u89e3\u51b3");
                decryptionKey = null;
            } else if (responseCode == 710) {
                AppLog.error(TAG, "\u6743\u9650\u8ba4\u8bc1\u5931\u8d25\uff0c\u8bf7\u53c2\u8003\u6587\u6863\u4e2d\u7684\u63a5\u53e3\u9274\u6743\u90e8\u5206");
                decryptionKey = null;
            } else if (responseCode == 711) {
                AppLog.error(TAG, "\u8bf7\u6c42\u53c2\u6570\u975e\u6cd5");
                decryptionKey = null;
            } else if (responseCode == 720) {
                AppLog.error(TAG, "\u8bbf\u95ee\u5931\u8d25\uff0c\u4f59\u989d\u4e0d\u8db3");
                decryptionKey = null;
            } else if (responseCode == 721) {
                AppLog.error(TAG, "\u670d\u52a1\u672a\u5f00\u901a\uff0c\u8bf7\u524d\u5f80\u5f00\u901a\u9875\u9762\u7533\u8bf7\u670d\u52a1\u5f00\u901a");
                decryptionKey = null;
            } else if (responseCode == 722) {
                AppLog.error(TAG, "\u670d\u52a1\u5f00\u901a\u5ba1\u6838\u4e2d\uff0c\u8bf7\u8054\u7cfb\u5ba2\u670d\u4eba\u5458\u5f00\u901a\u670d\u52a1");
                decryptionKey = null;
            } else if (responseCode == 723) {
                AppLog.error(TAG, "\u8bf7\u6c42\u7684\u6b21\u6570\u8d85\u8fc7\u4e86\u914d\u989d\u9650\u5236");
                decryptionKey = null;
            } else if (responseCode == 724) {
                AppLog.error(TAG, "transferToken\u65e0\u6548");
                decryptionKey = null;
            } else if (responseCode == 727) {
                AppLog.error(TAG, "accid\u53c2\u6570\u6216token\u53c2\u6570\u9519\u8bef");
                decryptionKey = null;
            } else if (responseCode == 200) {
                // "ret" holds a nested JSON string, which is parsed again to read transferKey.
                String data = jsonObject.optString("ret");
                if (data == null) {
                    return;
                }
                JSONObject ret = new JSONObject(data);
                transferKey = ret.optString("transferKey");
                //利用传输秘钥获取解密秘钥
                SegmentDecryptor segmentDecryptor = new SegmentDecryptor();
                ByteTransform byteTransform = new ByteTransform();
                // The transfer key string becomes bytes, and these are decrypted with the nonce
                // bytes and the numeric time saved by parseParams. A null nonce (parseParams not
                // run) or a non-numeric time throws here, and the generic catch turns that into a
                // null key.
                byte[] transferKeyByte = byteTransform.toBytes(transferKey);
                byte[] nonceByte = nonce.getBytes();
                long timeLong = Long.parseLong(time);
                decryptionKey = segmentDecryptor.decrypt(transferKeyByte, nonceByte, timeLong);
            } else {
                decryptionKey = null;
            }
        } catch (IOException e) {
            AppLog.error(TAG, "get key timeout");
            //请求网络秘钥超时
            keyTimeout = true;
            decryptionKey = null;
        } catch (Exception e) {
            decryptionKey = null;
        } finally {
            // The finally block runs on every path, including the early return for a null
            // response, so the stream is closed and the connection released each time.
            closeQuietly(inputStream);
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    //读取网络返回数据
    private static String readAll(InputStream ips) {
        // The "\\A" delimiter matches only at the very start of input, so next() returns the whole
        // stream as a single token; an empty stream gives "". Bytes are decoded with the platform
        // default charset.
        Scanner s = new Scanner(ips).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    /**
     * Accepts null and swallows close errors after printing them, so cleanup in finally blocks
     * cannot replace a method's result with an exception.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /*******************************************************************************
     * 秘钥解析部分
     *******************************************************************************/
    public int parseParams(String url) {
        // Saves the URL, then reads the six parameters in a fixed order and returns -1 at the
        // first missing one. Fields read before that point are already updated, and later ones
        // keep their values from the previous call. Returns 0 only when all six are present.
        this.url = url;
        //获取参数 time 作为解密秘钥的必选参数
        time = getQueryParam(PARAM_TIME);
        if (time == null) {
            return -1;
        }
        //随机数
        nonce = getQueryParam(PARAM_NONCE);
        if (nonce == null) {
            return -1;
        }
        //加密算法
        algo = getQueryParam(PARAM_ALGO);
        if (algo == null) {
            return -1;
        }
        //秘钥校验和
        checksum = getQueryParam(PARAM_CHECKSUM);
        if (checksum == null) {
            return -1;
        }
        //秘钥标签
        tag = getQueryParam(PARAM_TAG);
        if (tag == null) {
            return -1;
        }
        //秘钥过期时间
        expire = getQueryParam(PARAM_EXPIRE);
        if (expire == null) {
            return -1;
        }
        return 0;
    }

    /**
     * Does a plain substring search of url rather than full query parsing. It takes the first
     * place where the name occurs, even inside a longer name, and the value runs to the next '&'
     * or the end, with no URL decoding. Example: url "a?time=123&nonce=x", param "time=": queryStr
     * is "time=123&nonce=x", the loop reads up to the '&' at index 8, so secondindex is 9 and
     * substring(5, 8) returns "123".
     */
    public String getQueryParam(String param) {
        String pValue = null;
        int index = 0;
        int start;

        index = url.indexOf(param);
        if (index == -1) {
            return null;
        }
        start = index;
        String queryStr = url.substring(start);
        char ch = queryStr.charAt(0);
        int firstindex = queryStr.indexOf('&');
        int secondindex = 0;
        // When no '&' follows the name, the value is the rest of the URL; "time=" at the very end
        // gives "".
        if (firstindex == -1) {
            pValue = queryStr.substring(param.length());
        } else {
            while (ch != '&') {
                ch = queryStr.charAt(secondindex++);
            }
            pValue = queryStr.substring(param.length(), secondindex - 1);
        }
        return pValue;
    }

    /******************************************************************************
     * 秘钥校验部分
     *******************************************************************************/
    public int initEncryption(String mrl, byte[] key) {
        // Checks run in this order: engine present, no live-stream host fragment in mrl, key not
        // null, then mrl not empty. The parameter check, network error and non-VOD codes all have
        // the value 4, so a returned 4 can come from any of them.
        AppLog.info(TAG, "initEncryption mrl: " + mrl);
        if (engine == null) {
            AppLog.error(TAG, "initEncryption engine is null!");
            return ENCRYPTION_PARAM_CHECK_ERROR;
        }
        //【直播视频暂不支持该接口】
        if (mrl != null && mrl.contains(".live.126.net")) {
            AppLog.error(TAG, "\u76f4\u64ad\u89c6\u9891\u4e0d\u652f\u6301\u89e3\u5bc6\u63a5\u53e3\uff0c\u8bf7\u52ff\u8c03\u7528!");
            return ENCRYPTION_PARAM_CHECK_ERROR;
        }
        if (key == null) {
            AppLog.error(TAG, "key is null!");
            return ENCRYPTION_PARAM_CHECK_ERROR;
        }
        // A URI with a scheme must be http or https, and any other scheme returns 2. Without a
        // scheme, mrl is treated as a local file path.
        if (mrl != null && !mrl.isEmpty()) {
            Uri uri = Uri.parse(mrl);
            if (uri.getScheme() != null) {
                // Schemes are compared ignoring case. ".flv" is tested before ".m3u8" and both
                // tests match anywhere in the string, so a URL that contains both goes down the
                // FLV path.
                if (!uri.getScheme().equalsIgnoreCase("http") && !uri.getScheme().equalsIgnoreCase("https")) {
                    AppLog.error(TAG, "the protocal " + uri.getScheme() + " unsupport");
                    return ENCRYPTION_PROTOCAL_UNSUPPORT;
                } else if (mrl != null && mrl.contains(".flv")) {
                    return initHttpFlv(mrl, key);
                } else if (mrl != null && mrl.contains(".m3u8")) {
                    return initHlsFromUrl(mrl, key);
                } else {
                    return ENCRYPTION_NOT_VOD;
                }
            } else {
                File file = new File(mrl);
                // Only an existing local file whose path contains ".flv" is checked; any other
                // local path is reported as not VOD.
                if (mrl != null && mrl.contains(".flv") && file.exists()) {
                    return initLocalFlv(mrl, key);
                } else {
                    return ENCRYPTION_NOT_VOD;
                }
            }
        } else {
            AppLog.error(TAG, "the input url is null!");
            return ENCRYPTION_PARAM_CHECK_ERROR;
        }
    }

    /**
     * 初始化在线hls文件
     */
    private int initHlsFromUrl(String mrl, byte[] key) {
        // Downloads the playlist to a cache file whose name is the encoded URL plus ".idx", lets
        // the engine parse that file into HLSInfo, and passes the result to verifyHlsKey. A
        // non-200 status or any IOException returns the network error code. Only a 5-second
        // connect timeout is set here.
        AppLog.info(TAG, "initHTTPHLSFile mrl: " + mrl);
        HttpURLConnection conn = null;
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL pathUrl = new URL(mrl);
            conn = (HttpURLConnection) pathUrl.openConnection();
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5 * 1000);
            // getResponseCode sends the GET; any status other than 200 is logged and falls through
            // to the network error return.
            int responeCode = conn.getResponseCode();
            if (responeCode == 200) {
                in = conn.getInputStream();
                if (in == null) {
                    return ENCRYPTION_NETWORK_ERROR;
                }
                StorageManager.prepare();
                File file = new File(StorageManager.getPath(StorageType.TYPE_FILE) + EncodeUtil.encode(mrl) + ".idx");

                // FileOutputStream truncates an existing cache file, so a second check of the same
                // URL rewrites it instead of appending.
                out = new FileOutputStream(file);
                byte[] buff = new byte[1024];
                int len = 0;
                while ((len = in.read(buff)) != -1) {
                    out.write(buff, 0, len);
                }
                out.flush();
                // The file is closed before hlsParseKey reads it so that all downloaded bytes are
                // on disk. The later closeQuietly call in finally closes it again, which is
                // harmless.
                out.close();
                return verifyHlsKey(engine.hlsParseKey(file.getAbsolutePath()), key);
            } else {
                AppLog.error(TAG, "HttpURLConnection responseCode->" + responeCode);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (conn != null) {
                conn.disconnect();
            }
        }
        return ENCRYPTION_NETWORK_ERROR;
    }

    //判断hls秘钥是否错误
    private int verifyHlsKey(HLSInfo hlsInfo, byte[] hlsKey) {
        // A missing HLSInfo, version or private data counts as an invalid key (8). A version that
        // does not parse stays 0 and is checked by hash: "abc" leaves version 0, so the SHA-1
        // comparison still runs. Any positive or negative version returns 8.
        if ((hlsInfo == null) || (hlsInfo.getVersion() == null) || (hlsInfo.getPrivateData() == null)) {
            AppLog.info(TAG, " check checkHLS error");
            return ENCRYPTION_KEY_INVALID;
        }
        //判断hls 秘钥版本是否正确
        int version = 0;
        try {
            version = Integer.parseInt(hlsInfo.getVersion());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (version > 0) {
            return ENCRYPTION_KEY_INVALID;
        } else if (version == 0) {
            AppLog.info(TAG, " checkHLS getSHA1Key(hlsKey).equals(privateData)");
            //判断hls秘钥是否正确
            String privateData = sha1(hlsKey);
            if (privateData.equals(hlsInfo.getPrivateData())) {
                // 1 is the success value used by both the HLS and FLV checks; a hash mismatch
                // returns 3.
                return 1;
            }
            return ENCRYPTION_KEY_INCORRECT;
        }
        return ENCRYPTION_KEY_INVALID;
    }

    /** 初始化在线flv 文件 */
    private int initHttpFlv(String mrl, byte[] key) {
        // Reads only the start of the remote file, enough for verifyFlvHeader to find the first
        // script tag. A non-200 status, a malformed URL, or an IOException before reading begins
        // all end in the network error return.
        AppLog.info(TAG, "initHTTPFLVFile mrl: " + mrl);
        InputStream in = null;
        ByteArrayOutputStream byteOut = null;
        HttpURLConnection conn = null;
        try {
            URL flvUrl = new URL(mrl);
            conn = (HttpURLConnection) flvUrl.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            int responeCode = conn.getResponseCode();
            if (responeCode == 200) {
                in = conn.getInputStream();
                byteOut = new ByteArrayOutputStream();
                byte[] buff = new byte[200];
                int len = 0;
                int sum = 0;
                // Each read may return up to 200 bytes, so the total can go past 200. Example: a
                // first read of 150 leaves sum below 200, a second read of 200 gives 350, and all
                // 350 bytes are kept before the loop stops. End of stream also stops the loop.
                while (sum < 200) {
                    len = in.read(buff);
                    AppLog.info(TAG, "initHTTPFLVFile in.read result: " + len + ",sum:" + sum);
                    if (len <= 0) {
                        break;
                    }
                    byteOut.write(buff, 0, len);
                    sum += len;
                    if (sum > 200) {
                        break;
                    }
                }
                //判断flv 是否加密 秘钥是否正确
                int result = verifyFlvHeader(byteOut.toByteArray(), key);
                try {
                    byteOut.close();
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    return ENCRYPTION_UNABLE_REQUEST;
                }
                return result;
            }
        } catch (MalformedURLException e) {
            //地址格式错误，流尚未打开
        } catch (IOException e) {
            //读取数据时出错
            if (byteOut != null) {
                // byteOut is non-null only once reading has begun, so an IOException during
                // reading returns 6, while one raised while connecting falls through to the
                // network error.
                try {
                    byteOut.close();
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException closeError) {
                    //关闭失败时同样返回无法请求
                }
                return ENCRYPTION_UNABLE_REQUEST;
            }
        } catch (Throwable e) {
            //连接阶段的异常按无法连接处理，读取阶段的异常在关闭流后继续抛出
            if (byteOut != null) {
                // For any other throwable raised after reading began, the streams are closed and
                // the throwable is thrown again; the IOException catch here does not catch it.
                // When the stream is null, control falls through to the network error.
                try {
                    byteOut.close();
                    if (in != null) {
                        in.close();
                        throw e;
                    }
                } catch (IOException closeError) {
                    return ENCRYPTION_UNABLE_REQUEST;
                }
            }
        } finally {
            // Runs on every return and on a rethrow, so the connection is always disconnected.
            if (conn != null) {
                conn.disconnect();
            }
        }
        AppLog.error(TAG, "the url cannot connected");
        return ENCRYPTION_NETWORK_ERROR;
    }

    /** 初始化本地flv 文件 */
    private int initLocalFlv(String mrl, byte[] key) {
        // Applies the same bounded read as the remote FLV path to a local file. A file that cannot
        // be opened falls through to the network error. An IOException while reading closes the
        // streams and returns 4, not the 6 that the remote path returns. A failure while closing
        // returns 6.
        File file = new File(mrl);
        InputStream in = null;
        ByteArrayOutputStream bos = null;
        try {
            in = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            byte[] buff = new byte[100 * 2];
            int len = 0;
            int sum = 0;
            while (sum < 100 * 2) {
                len = in.read(buff);
                AppLog.info(TAG, "initLocalFLVFile in.read result: " + len + ",sum:" + sum);
                if (len <= 0) {
                    break;
                }
                bos.write(buff, 0, len);
                sum += len;
                if (sum > 100 * 2) {
                    break;
                }
            }
            byte[] header = bos.toByteArray();
            // As in the remote path, a close failure after verification replaces the result with
            // 6.
            int result = verifyFlvHeader(header, key);
            try {
                bos.close();
                in.close();
            } catch (IOException e) {
                return ENCRYPTION_UNABLE_REQUEST;
            }
            return result;
        } catch (FileNotFoundException e) {
            //文件无法打开，流尚未创建
        } catch (IOException e) {
            e.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException closeError) {
                    return ENCRYPTION_UNABLE_REQUEST;
                }
                return ENCRYPTION_NETWORK_ERROR;
            }
        } catch (Throwable e) {
            //打开文件时的异常按无法读取处理，读取阶段的异常在关闭流后继续抛出
            if (bos != null) {
                try {
                    bos.close();
                    if (in == null) {
                        return ENCRYPTION_NETWORK_ERROR;
                    }
                    in.close();
                } catch (IOException closeError) {
                    return ENCRYPTION_UNABLE_REQUEST;
                }
                throw e;
            }
        }
        AppLog.error(TAG, "the url cannot connected");
        return ENCRYPTION_NETWORK_ERROR;
    }

    /**
     * The header must be longer than 150 bytes, which guarantees that the fixed offsets read
     * before the first bounds check exist. Byte 13 is the first tag's type (after the 9-byte file
     * header and the 4-byte previous-tag size), bytes 14-16 give its 24-bit data size, and the
     * script data begins at byte 24 after the 11-byte tag header. When bit 0x02 of byte 4 is
     * clear, the method returns 0 without checking the key.
     */
    private int verifyFlvHeader(byte[] header, byte[] flvKey) {
        if (header.length <= 150) {
            return ENCRYPTION_META_CHECK_ERROR;
        }
        try {
            if ((header[0] != 'F') || (header[1] != 'L') || (header[2] != 'V')) {
                AppLog.error(TAG, "\u53ea\u6709\u70b9\u64adflv\u6587\u4ef6\u624d\u80fd\u8c03\u7528\u8be5\u63a5\u53e3");
                return ENCRYPTION_NOT_VOD;
            }
            if ((header[4] & 2) != 2) {
                return 0;
            }
            if ((header[13] & 0x1F) != 18) //check MesssageType
            {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            //MessageLength
            int length = ((header[14] & 0x000000FF) << 16) | ((header[15] & 0x000000FF) << 8) | ((header[16] & 0x000000FF));
            if (length < FLV_META_MIN_LENGTH) {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            // Layout from byte 24: AMF string marker 2, name length at bytes 25-26 (must be 10),
            // "onMetaData" at bytes 27-36, ECMA array marker 0x08 at byte 37, and a 4-byte entry
            // count at bytes 38-41. So start is 25 and offset is 17 when the first property begins
            // at byte 42.
            short start = 24;
            byte keyType = header[start];
            if (keyType != 2) {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            AppLog.info(TAG, "check keyType == 2");
            start++;
            short offset = 0;
            int keyLen = ((header[start + offset] & 0xFF) << 8) | (header[start + offset + 1] & 0xFF);
            offset += 2;
            if (keyLen != 10) //名称长度须与 onMetaData 一致
            {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            byte[] key = new byte[keyLen];
            System.arraycopy(header, start + offset, key, 0, keyLen);
            offset += keyLen;
            //check key
            String keyString = new String(key, "UTF-8");
            if (!keyString.equals("onMetaData")) {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            if (header[start + offset] != 0x08) //Ecma Array
            {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            offset++;
            length = ((header[start + offset] & 0xFF) << 24) | ((header[start + offset + 1] & 0xFF) << 16) |
                    ((header[start + offset + 2] & 0xFF) << 8) | ((header[start + offset + 3] & 0xFF));
            offset += 4;
            if (length < 2) {
                return ENCRYPTION_META_CHECK_ERROR;
            }
            String ntsVersion = null;
            String ntsPrivateData = null;
            // Only two property slots are examined. Their lengths come from the data and can point
            // past the bytes read, so every access is checked with hasBytes first.
            for (int idx = 0; idx < 2; idx++) {
                AppLog.info(TAG, "check idx " + idx);
                if (!hasBytes(header, start + offset, 2)) {
                    return ENCRYPTION_META_CHECK_ERROR;
                }
                keyLen = ((header[start + offset] & 0xFF) << 8) | (header[start + offset + 1] & 0xFF);
                offset += 2;
                if (!hasBytes(header, start + offset, keyLen)) {
                    return ENCRYPTION_META_CHECK_ERROR;
                }
                key = new byte[keyLen];
                System.arraycopy(header, start + offset, key, 0, keyLen);
                offset += keyLen;
                keyString = new String(key, "UTF-8");
                if (keyString.equals(NTS_VERSION_KEY)) {
                    AppLog.info(TAG, "check ntsversion start");
                    if (!hasBytes(header, start + offset, 3)) {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    // The value must be an AMF string (type 2) with a 2-byte length; any other
                    // type is a metadata error.
                    if (header[start + offset] != 2)//check valType
                    {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    offset++;
                    keyLen = ((header[start + offset] & 0xFF) << 8) | (header[start + offset + 1] & 0xFF);
                    offset += 2;
                    if (!hasBytes(header, start + offset, keyLen)) {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    byte[] val = new byte[keyLen];
                    // The ntsversion value must also end by byte 100 of the header, a tighter
                    // limit than the bytes that were read.
                    if ((start + offset + keyLen) > 100) {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    System.arraycopy(header, start + offset, val, 0, keyLen);
                    offset += keyLen;
                    ntsVersion = new String(val, "UTF-8");
                    AppLog.info(TAG, "check ntsversion end");
                } else if (keyString.equals(NTS_PRIVATE_DATA_KEY)) {
                    AppLog.info(TAG, "check ntsprivatedata start");

                    if (!hasBytes(header, start + offset, 3)) {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    if (header[start + offset] != 2)//check valType
                    {
                        AppLog.info(TAG, "check meta[start + offset] != 2 ENCRYPTION_META_CHECK_ERROR");
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    offset++;
                    keyLen = ((header[start + offset] & 0xFF) << 8) | (header[start + offset + 1] & 0xFF);
                    offset += 2;
                    if (!hasBytes(header, start + offset, keyLen)) {
                        return ENCRYPTION_META_CHECK_ERROR;
                    }
                    byte[] val = new byte[keyLen];
                    System.arraycopy(header, start + offset, val, 0, keyLen);
                    offset += keyLen;
                    // The UTF-8 decoding error is logged and ntsPrivateData stays null, which
                    // later fails the hash comparison with 3.
                    try {
                        ntsPrivateData = new String(val, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        AppLog.info(TAG, "check " + e.toString());
                    }
                    AppLog.info(TAG, "check ntsprivatedata end");
                }
            }
            // A missing ntsversion counts as version 0, so only the private data is compared. A
            // non-numeric version is reported as a metadata check error.
            int version = 0;
            // ntsversion "0" or no ntsversion leads to the hash comparison. "1" returns 8, and "x"
            // returns 7.
            if (ntsVersion != null) {
                try {
                    version = Integer.parseInt(ntsVersion);
                } catch (NumberFormatException e) {
                    return ENCRYPTION_META_CHECK_ERROR;
                }
                AppLog.info(TAG, "check version = " + version);
            }
            if (version > 0) {
                return ENCRYPTION_KEY_INVALID;
            } else if (version == 0) {
                AppLog.info(TAG, " check getSHA1Key(flvKey).equals(privateData)");
                String privateData = sha1(flvKey);
                // If no ntsprivatedata entry was found, equals(null) is false and the key is
                // reported as incorrect (3).
                if (privateData.equals(ntsPrivateData)) {
                    return 1;
                }
                return ENCRYPTION_KEY_INCORRECT;
            }
            return ENCRYPTION_KEY_INVALID;
        } catch (IOException e) {
            return ENCRYPTION_UNABLE_REQUEST;
        }
    }

    private static boolean hasBytes(byte[] data, int pos, int count) {
        // True when count bytes starting at pos lie inside data. It is written as pos <= length -
        // count so that pos + count cannot overflow. Example: length 200, pos 190 passes for count
        // 10 and fails for count 11.
        return pos >= 0 && count >= 0 && pos <= data.length - count;
    }

    /**
     * Returns null for null input; otherwise returns the 20-byte SHA-1 digest as 40 lowercase hex
     * characters, which are compared case-sensitively with the stored private data. Any digest
     * failure is rethrown unchecked.
     */
    private static String sha1(byte[] data) {
        if (data == null)
            return null;
        MessageDigest md;
        try {
            md = java.security.MessageDigest.getInstance("SHA-1");
            md.update(data);
            return bytesToHex(md.digest());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String bytesToHex(byte[] data) {
        // Adding 0x100 forces three hex digits, and substring(1) keeps the last two with any
        // leading zero. Example: byte 0x0A gives 266, which prints as "10a" and becomes "0a"; byte
        // -1 gives 511, which prints as "1ff" and becomes "ff".
        String result = "";
        for (int i = 0; i < data.length; i++)
            result += Integer.toString((data[i] & 0xff) + 0x100, 16).substring(1);
        return result;
    }

    private static final String TAG = "NEMediaDecryption";

    //解密接口返回值 错误信息
    private static final int ENCRYPTION_KEY_INCORRECT = 3;       //秘钥不正确
    /**
     * Codes returned to callers: 1 is a match and 0 is an FLV without the 0x02 flag. Parameter,
     * network and non-VOD errors all share the value 4.
     */
    private static final int ENCRYPTION_PARAM_CHECK_ERROR = 4;   //地址或秘钥为空，参数错误
    private static final int ENCRYPTION_PROTOCAL_UNSUPPORT = 2;  //不支持的协议
    private static final int ENCRYPTION_NETWORK_ERROR = 4;       //网络请求错误
    private static final int ENCRYPTION_UNABLE_REQUEST = 6;      //无法请求
    private static final int ENCRYPTION_META_CHECK_ERROR = 7; //解析秘钥错误
    private static final int ENCRYPTION_KEY_INVALID = 8;         //秘钥无效
    private static final int ENCRYPTION_NOT_VOD = 4;             //非点播文件

    /**
     * Each name includes '=', so getQueryParam's value starts right after param.length().
     */
    private static final String PARAM_TIME = "time=";
    private static final String PARAM_NONCE = "nonce=";
    private static final String PARAM_ALGO = "algo=";
    private static final String PARAM_CHECKSUM = "checksum=";
    private static final String PARAM_TAG = "tag=";
    private static final String PARAM_EXPIRE = "expire=";


    /**
     * Minimum data size, read from bytes 14-16, that the first FLV script tag must declare.
     */
    static private final int FLV_META_MIN_LENGTH = 100;
    /**
     * Property names looked up in the onMetaData array; the first holds a decimal version and the
     * second a hex SHA-1 string.
     */
    static private final String NTS_VERSION_KEY = "ntsversion";
    static private final String NTS_PRIVATE_DATA_KEY = "ntsprivatedata";
}
