/*
 * Handles broadcasts whose actions start with cn.jpush.android.intent. For a tapped notification
 * it picks a URI scheme from ProduceUtil.getType() and then checks the stored "is_load" flag. When
 * the flag is set, it reads msgType from the EXTRA JSON, brings up the message screen if the app
 * is in the background, and passes msgType and the raw JSON to CommonUtil.pushMessageJump. When it
 * is not set, it opens the login screen. formatExtras renders every bundle extra as "key:...,
 * value:..." lines.
 */
package com.zaltaza.wisdom.message.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.zaltaza.wisdom.homework.model.NotificationEvent;
import com.zaltaza.wisdom.utils.CommonUtil;
import com.zaltaza.wisdom.utils.ProduceUtil;
import com.zaltaza.wisdom.utils.SPUtils;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    /**
     * Only NOTIFICATION_OPENED starts anything. The other push actions are just logged. Any
     * exception ends handling, and is logged.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // A null bundle makes the bundle lookups below throw, and the catch at the end logs
            // that.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String data = bundle.getString("cn.jpush.android.EXTRA");

                Logger.d(bundle.getString("cn.jpush.android.EXTRA"));
                // The default scheme is "huanshuo"; type "wanbailin" maps to "wbl", and "ycedu"
                // maps to itself. The scheme plus "://abc" becomes the intent data, so only
                // activities whose filters declare both that action and that scheme match.
                String schemeName = "huanshuo";

                if (ProduceUtil.getType().equals("wanbailin")) {
                    schemeName = "wbl";
                } else if (ProduceUtil.getType().equals("ycedu")) {
                    schemeName = "ycedu";
                }
                // The stored value must be a Boolean; any other type makes the cast throw, which
                // ends handling in the catch.
                boolean isLogin = (boolean) SPUtils.get(context, "is_load", false);
                if (isLogin) {
                    // A missing or non-JSON EXTRA, or one without a msgType key, throws here, so
                    // no screen is opened.
                    JSONObject object = new JSONObject(data);
                    String msgType = object.getString("msgType");
                    // When the app is already in front, only pushMessageJump runs. Otherwise the
                    // message screen is started first and a NotificationEvent is posted.
                    if (!CommonUtil.isAppForeground(context)) {
                        Intent messageIntent = new Intent("com.message.push");
                        messageIntent.setData(Uri.parse(schemeName + "://abc"));
                        messageIntent.putExtra("message", "MESSAGE_FRAGMENT");
                        // NEW_TASK is needed to start an activity from a receiver's context;
                        // SINGLE_TOP reuses the instance already on top.
                        messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(messageIntent);
                        EventBus.getDefault().post(new NotificationEvent());
                    }
                    CommonUtil.pushMessageJump(context, msgType, data);
                } else {
                    Intent loginIntent = new Intent("com.login.push");
                    loginIntent.setData(Uri.parse(schemeName + "://abc"));
                    // CLEAR_TOP removes the activities above an existing login instance instead of
                    // stacking a new one.
                    loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(loginIntent);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // A missing extra reads as disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver]", e);
        }

    }

    // 拼接所有的 intent extra 数据
    private static String formatExtras(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean, since getString
        // returns null for non-string values. All other keys are read as strings.
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds no line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    // Each JSON key gets its own line; for example, {"msgType":"2"} yields
                    // "key:cn.jpush.android.EXTRA, value: [msgType - 2]".
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Bad JSON adds nothing for EXTRA, and the other keys are still listed.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
