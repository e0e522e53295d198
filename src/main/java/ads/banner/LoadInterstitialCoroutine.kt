/*
 * Waits for the AdManager to finish initialization, then loads an interstitial ad for the activity
 * with the manager's ad unit ID provider and test-mode flag; if either dependency is null, it logs
 * an error and loads nothing.
 */
package ads.banner

import android.app.Activity

suspend fun loadInterstitialCoroutine(adManager: AdManager, activity: Activity) {
    adManager.awaitInitialization()
    // Copied into locals so the null checks below smart-cast them for the load call.
    val adUnitIdProvider = adManager.adUnitIdProvider
    val interstitialAdLoader = adManager.interstitialAdLoader

    when {
        adUnitIdProvider == null -> {
            adManager.logger().error("loadInterstitial()-> AdUnitIdProvider is not initialized !")

        }
        interstitialAdLoader == null -> {
            adManager.logger().error("loadInterstitial()-> AdManager is not initialized !")

        }
        else -> {
            val testMode = adManager.testMode
            interstitialAdLoader.load(activity, adUnitIdProvider, testMode)
        }
    }
}
