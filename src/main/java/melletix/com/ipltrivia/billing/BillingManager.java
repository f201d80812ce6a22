package melletix.com.ipltrivia.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Talks to Play Billing for the Market's paid offers: starts the purchase flow of a product and
 * consumes what was bought. Bought purchases go to the ConsumeListener, which consumes them.
 */
public class BillingManager implements PurchasesUpdatedListener {

    private static final String TAG = "BillingManager";

    /** Values of getConnectionState(). */
    public static final int DISCONNECTED = 0;
    public static final int CONNECTING = 1;
    public static final int CONNECTED = 2;

    /**
     * Told about bought purchases and about the outcome of consuming them.
     */
    public interface ConsumeListener {

        void consumeAll(List<Purchase> purchases);

        void onConsumeFinished(String purchaseToken, int result);

        /** A purchase flow ended without a purchase. */
        void onConsumeFailed();
    }

    private final Activity activity;
    private final ConsumeListener listener;
    private final BillingClient billingClient;
    private int connectionState = DISCONNECTED;

    public BillingManager(Activity activity, ConsumeListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void startConnection() {
        startConnection(null);
    }

    /**
     * Connects to Play Billing, then runs the given request (if any) once connected.
     */
    private void startConnection(final Runnable onConnected) {
        connectionState = CONNECTING;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                Log.d(TAG, "Setup finished, response: " + billingResult.getResponseCode());
                if (billingResult.getResponseCode() == BillingResponseCode.OK) {
                    connectionState = CONNECTED;
                    if (onConnected != null) {
                        onConnected.run();
                    }
                } else {
                    connectionState = DISCONNECTED;
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                connectionState = DISCONNECTED;
            }
        });
    }

    /**
     * Starts the purchase flow of a product, connecting first when needed.
     *
     * @param sku  The product id.
     * @param type The product type ("inapp").
     */
    public void initiatePurchaseFlow(final String sku, final String type) {
        Runnable purchaseFlow = () -> {
            BillingFlowParams params = BillingFlowParams.newBuilder().setSku(sku).setType(type).build();
            billingClient.launchBillingFlow(activity, params);
        };
        if (billingClient.isReady()) {
            purchaseFlow.run();
        } else {
            startConnection(purchaseFlow);
        }
    }

    /**
     * Consumes a bought purchase, so that it can be bought again. The outcome goes to
     * onConsumeFinished.
     */
    public void consumePurchase(String purchaseToken) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        billingClient.consumeAsync(params,
                (billingResult, token) -> listener.onConsumeFinished(token, billingResult.getResponseCode()));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingResponseCode.OK && purchases != null) {
            listener.consumeAll(purchases);
        } else {
            Log.d(TAG, "Purchase flow ended without a purchase, response: " + billingResult.getResponseCode());
            listener.onConsumeFailed();
        }
    }
}
