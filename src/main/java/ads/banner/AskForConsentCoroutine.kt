/*
 * Suspending helper that only forwards the call to the given AdManager's askForConsent.
 */
package ads.banner

suspend fun askForConsentCoroutine(adManager: AdManager) {
    adManager.askForConsent()
}
