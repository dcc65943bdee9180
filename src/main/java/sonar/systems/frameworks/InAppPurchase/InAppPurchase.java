/*
 * Wraps an in-app billing processor for one activity and reports completed purchases to native
 * code through purchaseSuccess. SetActivity must run before onCreate, because onCreate builds the
 * processor around that activity. The processor's handler sets readyToPurchase once billing
 * initializes, and buyProduct and RestorePurchased only act after that. onActivityResult gives
 * results to the processor first, and onDestroy releases it.
 */
package sonar.systems.frameworks.InAppPurchase;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import sonar.systems.frameworks.BaseClass.Framework;

public class InAppPurchase extends Framework{

    BillingProcessor bp;
    protected static final String TAG = "INAPPPURCHASE";
    private Activity activity;

    protected static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    /**
     * Set only by onBillingInitialized; until then purchase and restore calls just log and return.
     */
    private boolean readyToPurchase = false;

    public void SetActivity(Activity _activity){
        activity = _activity;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        Log.v(TAG, "create bundle");

        // The anonymous handler captures this instance, so its callbacks update readyToPurchase
        // and call purchaseSuccess on the same object that buyProduct uses.
        bp = new BillingProcessor(activity, LICENSE_KEY, new BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
                Log.v(TAG, "onProductPurchased: " + productId);
                purchaseSuccess(productId);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.v(TAG, "onBillingError: " + errorCode);
            }

            @Override
            public void onBillingInitialized() {
                Log.v(TAG, "onBillingInitialized");
                readyToPurchase = true;
            }

            @Override
            public void onPurchaseHistoryRestored() {
                Log.v(TAG, "onPurchaseHistoryRestored");
                // Only logs the owned products and subscriptions; nothing is reported to native
                // code here.
                for(String sku : bp.listOwnedProducts())
                    Log.d(TAG, "Owned Managed Product: " + sku);
                for(String sku : bp.listOwnedSubscriptions())
                    Log.d(TAG, "Owned Subscription: " + sku);
            }
        });
    }

    public void onActivityResult (int requestCode, int resultCode, Intent data){
        // Needs onCreate to have run, as bp is used without a null check; results the processor
        // does not handle are passed on to the base class.
        if (!bp.handleActivityResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data);
    }

    public void buyProduct(String ProductID){
        if(!readyToPurchase)
        {
            Log.v(TAG, "Billing not initialized.");
        }
        else{
            Log.v(TAG, "Start buy product");
            Boolean consumed = bp.purchase(activity, ProductID);
            // A true result reports the product to native code at once, independently of the
            // onProductPurchased callback.
            if (consumed){
                Log.v(TAG, "Successfully consumed");
                purchaseSuccess(ProductID);
            }
        }

    }

    public void RestorePurchased(){
        if(!readyToPurchase)
        {
            Log.v(TAG, "Billing not initialized.");
        }
        else{
            Log.v(TAG, "Start restore purchased");
            Boolean purchased = bp.isPurchased("com.lantabex.double");
            if (purchased){
                Log.v(TAG, "Successfully restore");
                purchaseSuccess("com.lantabex.boxing.double");
            }
        }
    }

    public void onDestroy()
    {
        if (bp != null)
            bp.release();
        // The processor is released before the base class tears down, and the null check covers an
        // instance whose onCreate never ran.
        super.onDestroy();

    }

    private native void purchaseSuccess(String productID);
}
