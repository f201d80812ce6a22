package melletix.com.ipltrivia.billing;

/**
 * An activity that owns the app's BillingManager.
 */
public interface BillingHost {

    BillingManager getBilling();
}
