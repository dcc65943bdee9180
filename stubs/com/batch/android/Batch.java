// Stand-in for the Batch push SDK: keeps what it is given and logs it.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Batch {
    static Config config;
    static Activity activity;

    public static void setConfig(Config _config){
        config = _config;
        Log.i("Batch", "config " + config.apiKey);
    }

    public static void onStart(Activity _activity){
        activity = _activity;
        Log.i("Batch", "start");
    }

    public static void onStop(Activity _activity){
        activity = null;
        Log.i("Batch", "stop");
    }

    public static void onDestroy(Activity _activity){
        activity = null;
        Log.i("Batch", "destroy");
    }

    public static void onNewIntent(Activity _activity, Intent intent){
        Log.i("Batch", "new intent " + intent.getAction());
    }

    public static class Push {
        static String senderId;

        public static void setGCMSenderId(String _senderId){
            senderId = _senderId;
            Log.i("Batch", "sender id " + senderId);
        }
    }
}
