package melletix.com.ipltrivia;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import melletix.com.ipltrivia.billing.BillingManager.ConsumeListener;

import java.util.List;

public class MainViewController {

    private static final String TAG = "MainViewController";

    private MainActivity activity;

    /**
     * The activity is not null-checked; every callback below dereferences it.
     */
    public MainViewController(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * getConsumer() always returns this same instance.
     */
    private final ConsumeCallback consumer = new ConsumeCallback();
    class ConsumeCallback implements ConsumeListener {

        private ConsumeCallback() {}

        /**
         * Consumes every purchase in the given list.
         *
         * @param purchases The purchases to consume.
         */
        @Override
        public void consumeAll(List<Purchase> purchases) {

            // An empty list consumes nothing, and a null list throws NullPointerException. Each
            // purchase gets its own consume request.
            for (Purchase purchase : purchases) {
                Log.d(TAG, "We have gas. Consuming it.");
                activity.getBilling().consumePurchase(purchase.getPurchaseToken());
            }
        }

        /**
         * Callback that notifies when a consumption operation finishes.
         *
         * @param purchaseToken Purchase token of the consumed item.
         * @param result        Result code of consumption.
         */
        @Override
        public void onConsumeFinished(String purchaseToken, int result) {
            Log.d(TAG, "Consumption finished, result: " + result);
            // 0 means the consumption succeeded, so the item is provisioned
            if (result == 0) {
                Log.d(TAG, "Consumption successful. Provisioning.");
                activity.onPurchaseSuccess();
            }
            // This runs whatever the result, so a failed consumption still refreshes without
            // provisioning.
            activity.refreshQandaAndTopics();
            Log.d(TAG, "End consumption flow.");
        }

        @Override
        public void onConsumeFailed() {
            // On failure the billing listener is registered again; nothing is provisioned or
            // refreshed.
            activity.registerBillingListener();
        }
    }

    public ConsumeCallback getConsumer() {
        return consumer;
    }
}
