/*
 * Robolectric tests that start AppActivity and check its helpers through what they log and the
 * intents they launch. start runs AsyncTask work inline, so billing setup finishes inside activity
 * setup, and logs reads back the messages for one tag. paid registers a fake billing service whose
 * every call returns one prepared bundle. Tests that need a paid store call it before start, so
 * the bind made in onCreate finds it.
 */
package com.lantabex.boxing;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;

import com.android.vending.billing.IInAppBillingService;

import java.lang.reflect.Proxy;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";
    final Application application = RuntimeEnvironment.getApplication();

    static AppActivity start(){
        // Makes AsyncTask work run on the calling thread, so it has finished when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static List<String> logs(String tag){
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).toList();
    }

    // Tests alone set the store paid.
    void paid(){
        Bundle store = new Bundle();
        // The bundle is the reply to every service call: its purchase list serves a restore, and
        // BUY_INTENT serves a purchase.
        store.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of("{productId:com.lantabex.double}")));
        store.putParcelable("BUY_INTENT", PendingIntent.getActivity(application, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        var binder = new Binder();
        // The proxy answers every IInAppBillingService method with the same bundle, whatever its
        // arguments.
        binder.attachInterface((IInterface) Proxy.newProxyInstance(application.getClassLoader(),
                new Class<?>[]{IInAppBillingService.class}, (proxy, method, args) -> store), IInAppBillingService.class.getName());
        // Binding the billing BIND action aimed at the Play Store package now connects to this
        // binder.
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BIND).setPackage("com.android.vending"), new ComponentName(application, "Billing"), binder);
    }

    @Test
    public void startBringsUpBilling(){
        start();
        assertTrue(logs("INAPPPURCHASE").containsAll(List.of("onPurchaseHistoryRestored", "onBillingInitialized")));
    }

    @Test
    public void buyAndRestoreBeforeBillingIsReady(){
        // Binding billing fails here, so billing never initializes and both calls are refused.
        shadowOf(application).declareActionUnbindable(BIND);
        AppActivity app = start();
        app.inAppPurchase.buyProduct("coins");
        app.inAppPurchase.RestorePurchased();
        assertEquals(List.of("create bundle", "Billing not initialized.", "Billing not initialized."), logs("INAPPPURCHASE"));
    }

    @Test
    public void unpaidStoreAndForgedSignatureReachNothing(){
        AppActivity app = start();
        app.inAppPurchase.buyProduct("coins");
        app.inAppPurchase.RestorePurchased();
        // Passes the activity a purchase result with a made-up signature; the test requires that
        // neither it nor the unpaid calls log purchaseSuccess.
        app.onActivityResult(32459, Activity.RESULT_OK, new Intent()
                .putExtra("INAPP_PURCHASE_DATA", "{productId:coins}").putExtra("INAPP_DATA_SIGNATURE", "forged"));
        assertTrue(logs("INAPPPURCHASE").containsAll(List.of("Start buy product", "Start restore purchased", "onBillingError: 102")));
        assertTrue(logs("purchaseSuccess").isEmpty());
    }

    @Test
    public void paidPurchaseAndRestoreReachTheGame(){
        paid();
        AppActivity app = start();
        app.inAppPurchase.buyProduct("coins");
        app.inAppPurchase.RestorePurchased();
        // The bought product logs first, then the product restored from the paid bundle.
        assertEquals(List.of("coins", "com.lantabex.boxing.double"), logs("purchaseSuccess"));
    }

    @Test
    public void otherFunctions(){
        AppActivity app = start();
        app.otherFunction.showSharingView("10", null);
        // The share goes through a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(app).getNextStartedActivity(), send = chooser.getParcelableExtra(EXTRA_INTENT);
        assertEquals(List.of("Share score", ACTION_SEND, "text/plain", "10"), List.of(chooser.getCharSequenceExtra(EXTRA_TITLE).toString(),
                send.getAction(), send.getType(), send.getStringExtra(EXTRA_TEXT)));
        app.otherFunction.OpenStore("a.b");
        assertEquals("https://play.google.com/store/apps/details?id=a.b", shadowOf(app).getNextStartedActivity().getDataString());
        app.otherFunction.OpenURL("https://a.b/");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(List.of(ACTION_VIEW, "https://a.b/"), List.of(view.getAction(), view.getDataString()));
        assertEquals("1.0", app.otherFunction.GetAppVersion());
        app.otherFunction.CloseApp();
        assertTrue(app.isFinishing());
    }

    @Test
    public void lifecycleReachesPushAndDestroyReleasesBilling(){
        paid();
        // paid lets billing bind during setup, so destroy has a connection to release.
        Robolectric.buildActivity(AppActivity.class).setup().newIntent(new Intent("push")).pause().stop().destroy();
        assertEquals(List.of("config YOUR_BATCH_API_KEY", "sender id YOUR_GCM_SENDER_ID", "start", "new intent push", "stop", "destroy"), logs("Batch"));
        // Exactly one billing connection is unbound by destroy.
        assertEquals(1, shadowOf(application).getUnboundServiceConnections().size());
    }
}
