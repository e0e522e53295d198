/*
 * Suspending helper that, like askForConsentCoroutine, only calls the AdManager's askForConsent.
 */
package ads.banner

suspend fun prepareConsentInfoCoroutine(adManager: AdManager) {
    adManager.askForConsent()
}
