// Stand-in for the Batch push SDK: logs what it is given.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

/**
 * Calls here only log under the tag Batch; the real SDK does push work instead.
 */
public class Batch {

    public static void setConfig(Config config){
        Log.i("Batch", "config " + config.apiKey);
    }

    public static void onStart(Activity activity){
        Log.i("Batch", "start");
    }

    public static void onStop(Activity activity){
        Log.i("Batch", "stop");
    }

    public static void onDestroy(Activity activity){
        Log.i("Batch", "destroy");
    }

    public static void onNewIntent(Activity activity, Intent intent){
        Log.i("Batch", "new intent " + intent.getAction());
    }

    public static class Push {

        public static void setGCMSenderId(String senderId){
            Log.i("Batch", "sender id " + senderId);
        }
    }
}
