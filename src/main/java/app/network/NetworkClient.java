/*
 * Sends HTTPS requests from a shared static pool of 18 threads to a host chosen by
 * ActivityUtil.isBetaEnvironment, with the caller's path appended. get parses the JSON reply and
 * delivers it to a ResultCallback on the main thread through mainHandler. postReward and
 * postUpload only log the reply or the failure. Every request passes through configureSsl before
 * it connects, so server trust rests on PinnedTrustManager and a domain-limited hostname check,
 * and writeBody and readResponse handle the body streams.
 */
package app.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.core.network.util.ActivityUtil;

import com.alibaba.fastjson.JSON;
import com.tb.mob.bean.TbTag;
import com.tb.mob.utils.AppUtils;
import com.tb.mob.utils.ValueUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class NetworkClient {

    /**
     * 1 + 16 + 1 gives 18 core threads. Only execute is used, so tasks start at once, and requests
     * from separate calls may run concurrently and finish in any order.
     */
    private static ScheduledExecutorService executor = Executors.newScheduledThreadPool(1 + 16 + 1);
    /**
     * Bound to the main looper so that ResultCallback methods run on the UI thread rather than on
     * a pool thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void get(final Context context, final ResultCallback callback, final String url){
        // Recreates the shared executor or handler if a static field has been cleared, so every
        // entry point can rely on both.
        if (null == executor){
            executor = Executors.newScheduledThreadPool(1 + 16 + 1);
        }
        if (null == mainHandler){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                boolean isBeta = ActivityUtil.isBetaEnvironment(context.getApplicationContext());
                String basePath;
                // A beta environment switches to the appspe host; postUpload makes the same choice
                // but adds port 8443.
                if (isBeta){
                    basePath = "https://appspe.sdkvendor.example";
                }else{
                    basePath = "https://app.sdkvendor.example";
                }
                if (null != packageName){
                    if (packageName.contains("com.example.sampleapp")){
                    }
                }
                final String urlStr = basePath + url;
                HttpsURLConnection connection = null;
                try {
                    connection = (HttpsURLConnection) new URL(urlStr).openConnection();
                    connection.setRequestMethod("GET");
                    //设置连接超时时间
                    connection.setConnectTimeout(10 * 1000);
                    //设置读取超时时间
                    connection.setReadTimeout(10 * 1000);
                    // getResponseCode is what opens the connection, so the pinned trust manager
                    // and hostname check have to be installed before it to take effect.
                    configureSsl(context, connection);
                    //通过connection连接，获取输入流
                    final int responseCode = connection.getResponseCode();
                    Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___get_responseCode=" + responseCode);
                    // Only HTTP 200 bodies are parsed; any other status is reported as
                    // onFailure(-1, ...) with the status appended to the message.
                    if (responseCode == HttpsURLConnection.HTTP_OK) {
                        String result = readResponse(connection.getInputStream());
                        Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___get_result=" + result);
                        final Map<String, Object> map = JSON.parseObject(result, Map.class);
                        // An application-level code of 1 means success. Any other code is passed
                        // on with the body's msg, e.g. {"code":0,"msg":"x"} gives onFailure(0,
                        // "x").
                        final int code = ValueUtils.getInt(map.get("code"));
                        if (1 == code){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___get_result.code=1");
                                    callback.onResponse(map);
                                }
                            });
                        }else{
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    String msg = ValueUtils.getString(map.get("msg"));
                                    Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___get_onFailure=" + msg);
                                    callback.onFailure(code, msg);
                                }
                            });
                        }
                    }else{
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(-1, "请求失败:" + responseCode);
                            }
                        });
                    }
                } catch (final Exception e) {
                    Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___get_Exception=" + e.getMessage());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            String msg = e.getMessage();
                            // The exception text of the 10 s timeouts set above contains
                            // "10000ms", so that case is swapped for a fixed timeout message.
                            if (msg != null && msg.contains("10000ms")) {
                                msg = "网络连接10000ms超时异常";
                            }
                            callback.onFailure(-1, msg);
                        }
                    });
                    e.printStackTrace();
                } finally {
                    // Runs on every outcome, so the connection is released even when parsing or
                    // the SSL setup throws.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Sends json unchanged, since the caller has already wrapped it, to the default HTTPS port.
     * The reply and any failure are only logged, and no callback exists.
     */
    public static void postReward(final Context context, final String url, final String json){
        if (null == executor){
            executor = Executors.newScheduledThreadPool(1 + 16 + 1);
        }
        if (null == mainHandler){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                boolean isBeta = ActivityUtil.isBetaEnvironment(context.getApplicationContext());
                String basePath;
                if (isBeta){
                    basePath = "https://appspe.sdkvendor.example";
                }else{
                    basePath = "https://app.sdkvendor.example";
                }
                if (null != packageName){
                    if (packageName.contains("com.example.sampleapp")){
                    }
                }
                final String urlStr = basePath + url;
                HttpsURLConnection connection = null;
                try {
                    connection = (HttpsURLConnection) new URL(urlStr).openConnection();
                    connection.setRequestMethod("POST");
                    //设置连接超时时间
                    connection.setConnectTimeout(10 * 1000);
                    //设置读取超时时间
                    connection.setReadTimeout(10 * 1000);
                    // Output must be enabled before writeBody can obtain the request stream.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    configureSsl(context, connection);
                    // writeBody logs and swallows its own errors, so the code still goes on to
                    // read a response.
                    writeBody(connection, json);
                    //通过connection连接，获取输入流
                    String response = readResponse(connection.getInputStream());
                    Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___postReward_readResponse2Str=" + response);
                } catch (final Exception e) {
                    Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___postReward_Exception=" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Reads the whole stream with the platform default charset; a read error is logged and thrown
     * to the caller.
     */
    private static String readResponse(InputStream inputStream) throws IOException{
        StringBuilder stringBuilder = new StringBuilder();
        InputStreamReader in = null;
        try {
            in = new InputStreamReader(inputStream);
            int len;
            // Reads 32 chars at a time until read returns -1 at end of stream.
            char[] chars = new char[32];
            while ((len = in.read(chars)) > 0) {
                stringBuilder.append(chars, 0, len);
            }
        } catch (Exception e) {
            Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___readResponse2Str_Exception=" + e.getMessage());
            throw e;
        } finally {
            // Closing the reader also closes the connection's input stream; a close failure is
            // logged and does not hide the result.
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___readResponse2Str_Exception=" + e.getMessage());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Unlike postReward, this wraps json as {"data": json} before writing, so callers pass the
     * bare encrypted string, and it targets port 8443.
     */
    public static void postUpload(final Context context, final String url, final String json){
        if (null == executor){
            executor = Executors.newScheduledThreadPool(1 + 16 + 1);
        }
        if (null == mainHandler){
            mainHandler = new Handler(Looper.getMainLooper());
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String packageName = AppUtils.getPackageName(context);
                boolean isBeta = ActivityUtil.isBetaEnvironment(context.getApplicationContext());
                String basePath;
                if (isBeta){
                    basePath = "https://appspe.sdkvendor.example:8443";
                }else{
                    basePath = "https://app.sdkvendor.example:8443";
                }
                if (null != packageName){
                    if (packageName.contains("com.example.sampleapp")){
                    }
                }
                final String urlStr = basePath + url;
                HttpsURLConnection connection = null;
                try {
                    connection = (HttpsURLConnection) new URL(urlStr).openConnection();
                    connection.setRequestMethod("POST");
                    //设置连接超时时间
                    connection.setConnectTimeout(10 * 1000);
                    //设置读取超时时间
                    connection.setReadTimeout(10 * 1000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setUseCaches(false);
                    connection.setRequestProperty("Content-Type", "application/json");
                    configureSsl(context, connection);
                    Map<String, Object> params = new HashMap<>();
                    params.put("data", json);
                    writeBody(connection, JSON.toJSONString(params));
                    //通过connection连接，获取输入流
                    String response = readResponse(connection.getInputStream());
                    Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___postUpload_readResponse2Str=" + response);
                } catch (final Exception e) {
                    Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___postUpload_Exception=" + e.getMessage());
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /**
     * Builds a new SSLContext for each request whose only trust manager is PinnedTrustManager;
     * null key managers mean no client certificate. A missing certificate asset throws here,
     * before connecting, and lands in the caller's catch. The hostname verifier accepts
     * sdkvendor.example and its subdomains case-insensitively, e.g. "APP.SDKVENDOR.EXAMPLE"
     * passes, while "othersdkvendor.example" fails because the leading dot is required.
     */
    private static void configureSsl(Context context, HttpsURLConnection connection) throws Exception{
        TrustManager[] tm = { new PinnedTrustManager(context) };
        SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, tm, new SecureRandom());
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        connection.setHostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                boolean ret = false;
                if (hostname != null) {
                    String host = hostname.toLowerCase(java.util.Locale.ROOT);
                    if (host.equals("sdkvendor.example") || host.endsWith(".sdkvendor.example")){
                        ret = true;
                    }
                }
                return ret;
            }
        });
        connection.setSSLSocketFactory(socketFactory);
    }

    /**
     * Encodes with the platform default charset via getBytes(), and closes the stream in finally
     * whether or not the write succeeded.
     */
    private static void writeBody(HttpsURLConnection connection, String json){
        DataOutputStream dos = null;
        try {
            dos = new DataOutputStream(connection.getOutputStream());
            dos.write(json.getBytes());
            dos.flush();
        } catch (Exception e){
            Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___writeStr2Request_Exception=" + e.getMessage());
        } finally {
            if (dos != null) {
                try {
                    dos.close();
                } catch (Exception e) {
                    Log.e(TbTag.Network, "___" + android.os.Process.myPid() + "___writeStr2Request_Exception=" + e.getMessage());
                }
            }
        }
    }
}
