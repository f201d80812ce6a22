/*
 * Receives the Mobile Ads initialization result as a singleton callback and ignores it, so nothing
 * follows once initialization completes.
 */
package melletix.com.ipltrivia

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object AdInitListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus?) {
    }
}
