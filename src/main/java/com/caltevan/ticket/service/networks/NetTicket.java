/*
 * queryOrderDetail and unlock only build a parameter map and name a target class; post does the
 * work on a new thread per call, parsing with one shared Gson instance and handing the result over
 * through a main-looper Handler. Calls share no other state and may finish in any order.
 */
package com.caltevan.ticket.service.networks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.caltevan.qdn.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketOrderDetailResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.ui.MyApplication;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the ticket server, whose address is the string ticket_server. Each call posts its
 * parameters as JSON off the main thread and hands the parsed reply to the callback on the main
 * thread. A call that fails gives a reply whose isSucceed() is false.
 */
public class NetTicket {
    private static final Gson GSON = new Gson();

    /**
     * The body is a single-key object, for example {"orderNo":"123"}.
     */
    public static void queryOrderDetail(boolean showLoading, String orderNo, SingleCallBack<TicketOrderDetailResult> callBack) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        post("ticket/queryOrderDetail", params, TicketOrderDetailResult.class, callBack);
    }

    public static void unlock(Map<String, String> params, SingleCallBack<BaseTrainResult> callBack) {
        post("ticket/unlock", params, BaseTrainResult.class, callBack);
    }

    private static <T> void post(final String path, final Map<String, String> params, final Class<T> type,
                                 final SingleCallBack<T> callBack) {
        // Read on the calling thread before the worker starts; path is appended to this text as
        // is, with no separator added.
        final String server = MyApplication.getInstance().getString(R.string.ticket_server);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                T result;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
                    // Both limits are ten seconds, so an unreachable server fails after about ten
                    // seconds of connecting, and a stalled reply after ten seconds without data.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(GSON.toJson(params).getBytes("UTF-8"));
                    out.close();
                    // getInputStream throws for an HTTP error status, so a 4xx or 5xx reply takes
                    // the failure branch.
                    InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
                    result = GSON.fromJson(reader, type);
                    reader.close();
                } catch (Exception e) {
                    Log.w("NetTicket", path + " failed", e);
                    // Parsing an empty object gives an instance with default fields, so the
                    // callback still gets a non-null result, whose success is false.
                    result = GSON.fromJson("{}", type);
                }
                // Copied to a final local because the inner Runnable can only capture final
                // variables.
                final T reply = result;
                main.post(new Runnable() {
                    public void run() {
                        callBack.onResult(reply);
                    }
                });
            }
        }).start();
    }
}
