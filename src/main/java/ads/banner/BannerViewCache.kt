/*
 * Keeps one banner ad loaded ahead of time so a screen can show it without waiting, for either
 * AdMob or AppLovin. A preload coroutine calls loadBanner and stores the result, with the size it
 * was requested for, in bannerState. getBanner takes that stored result when its size matches, or
 * else waits in getBannerFromProvider for a load to finish, then clears the state and starts the
 * next preload. isPreloading stops a second load from starting while one is running. Sizes other
 * than adaptive anchored, or a disabled cache, skip the cache and load directly.
 */
package ads.banner

import admob.AdMobBannerAdListener
import admob.AdMobPaidEventListener
import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import applovin.AppLovinBannerAdListener
import applovin.AppLovinRevenueListener
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.zipoapps.ads.config.PHAdSize
import com.zipoapps.premiumhelper.util.PHResult
import configuration.Configuration
import configuration.Configuration.AdProvider
import core.PremiumHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.TimberLoggerProperty
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.math.abs

class BannerViewCache(
    private val adsProvider: AdProvider,
    private val application: Application,
    private val adUnitId: String,
) {
    private val log by TimberLoggerProperty(BannerViewCache::class.java.simpleName)

    /**
     * Latest preload outcome paired with the size it was requested for; null means nothing is
     * ready yet or the last result has been handed out.
     */
    private val bannerState = MutableStateFlow<AdResultContainer?>(null)

    // flag indicating if preload is in progress
    private var isPreloading = false

    // true until the first banner has been returned
    private var isLoading = true

    /**
     * Starts a first preload at once, using the width last passed to getBanner by any instance, or
     * 0 if none has been. This happens only when the config value is exactly true.
     */
    init {
        val phInstance = PremiumHelper.getInstance()
        if (phInstance.configuration.get(Configuration.BANNER_CACHE_ENABLED) == true) {
            preloadNextBanner(
                PHAdSize(
                    sizeType = PHAdSize.SizeType.ADAPTIVE_ANCHORED,
                    width = cachedWidth
                )
            )
        }
    }

    companion object {
        private val supportedSizeTypes =
            listOf(PHAdSize.SizeType.ADAPTIVE_ANCHORED)

        /**
         * Sizes count as equal when both width and height differ by less than 3, so 320 and 322
         * match but 320 and 323 do not; a null second size never matches.
         */
        private fun isSimilarSize(first: PHAdSize, second: PHAdSize?): Boolean {
            if (second == null) return false

            // tolerate small differences in the reported width and height
            return abs(first.width - second.width) < 3
                    && abs(first.height - second.height) < 3
        }

        /**
         * Held in the companion, so it is shared by every instance and keeps the last requested
         * width between instances.
         */
        var cachedWidth = 0
    }

    suspend fun getBanner(adUnitId: String, size: PHAdSize, listener: AdLoadListener): PHResult<View> {
        // The direct path is taken only when the config value is exactly false; a null value still
        // uses the cache.
        if (size.sizeType !in supportedSizeTypes || PremiumHelper.getInstance().configuration.get(Configuration.BANNER_CACHE_ENABLED) == false) {
            log.a("getBanner()-> SizeType is not ADAPTIVE_ANCHORED or caching is  disabled")
            return loadBanner(adUnitId, size, listener)
        }

        cachedWidth = size.width
        // A stored result is reused only if it was loaded for a similar size; otherwise the caller
        // suspends until a load of the right size finishes or fails.
        val container = bannerState.value?.takeIf { isSimilarSize(size, it.size) } ?: run {
            log.a("Preloaded result not found. waiting")
            getBannerFromProvider(size)
        }

        val bannerResult = container.result

        // Only a successful view gets the caller's listener attached through the provider's
        // wrapper, replacing the one the preload set, so later ad events reach this caller.
        if (bannerResult.isSuccess) {
            when (adsProvider) {
                AdProvider.ADMOB -> (bannerResult.getOrNull() as AdView).adListener =
                    AdMobListener(listener)

                AdProvider.APPLOVIN -> (bannerResult.getOrNull() as MaxAdView).setListener(
                    AppLovinListener(listener)
                )
            }
            listener.onAdLoaded()
        } else {
            listener.onAdFailedToLoad(
                AdError(
                    1,
                    bannerResult.exceptionOrNull()?.message ?: "", "", null
                )
            )
        }

        // Clearing before preloading means the next call cannot get the banner just returned, and
        // the new load starts at the size just used.
        bannerState.value = null
        preloadNextBanner(size)
        isLoading = false

        return bannerResult
    }

    /**
     * Makes up to two passes. Each starts or joins a load, waits up to 10 seconds, then reads the
     * state. A failure returns at once; a success with the wrong size clears the state and tries
     * again.
     */
    private suspend fun getBannerFromProvider(size: PHAdSize): AdResultContainer {
        bannerState.value = null
        val attempts = 2
        var attemptNo = 0
        while (attemptNo++ < attempts) {
            // Start loading a banner unless a preload is already running.
            preloadNextBanner(size)
            // On timeout this writes a failure into bannerState, so the following wait returns at
            // once and the pass ends as a failure.
            waitForBanner(10000L) // wait 10 sec

            // wait for result banner from flow
            bannerState.first { it != null }
            log.a("Wait is complete. Banner result is ready")

            // Check the received result
            val finalResult = bannerState.value
            when {
                // If banner is ready and has the correct size, return it.
                finalResult != null && finalResult.result is PHResult.Success -> when {
                    isSimilarSize(size, finalResult.size) -> return AdResultContainer(
                        finalResult.result,
                        size
                    )

                    else -> {
                        log.c("Banner size differs from requested. Requested:[${size}] Received:[${finalResult.size}]")
                        // The margin hint is logged only before the first banner has been
                        // returned.
                        if (isLoading) {
                            log.c("Please update 'ph_standard_banner_side_margin' attribute in SplashScreen theme")
                        }
                    }
                }

                else -> {
                    // Return failure without retrying.
                    return AdResultContainer(
                        PHResult.Failure(IOException("Can't load banner")),
                        null
                    )
                }
            }

            // Reset the state before retrying.
            bannerState.value = null
        }

        // If all attempts fail, return failure.
        return AdResultContainer(
            PHResult.Failure(IOException("Failed to load banner with attempts: $attemptNo")),
            null
        )
    }

    /**
     * Suspends until the provider listener resumes the continuation, or until creating the view
     * throws, which resumes it with a failure.
     */
    private suspend fun loadBanner(adUnitId: String, size: PHAdSize, listener: AdLoadListener): PHResult<View> {
        log.a("loadBanner()-> Loading banner with width: ${size.width}")
        return when (adsProvider) {
            AdProvider.ADMOB -> suspendCancellableCoroutine { continuation ->
                try {
                    val adView = AdView(application).apply {
                        // Falls back to the standard banner size when the requested size gives no
                        // AdMob size.
                        setAdSize(size.asAdSize(application) ?: AdSize.BANNER)
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = android.view.Gravity.CENTER
                        }
                        this.adUnitId = adUnitId
                        onPaidEventListener = AdMobPaidEventListener(this)
                        // The continuation goes to the listener, so the load result reaches this
                        // coroutine when that listener resumes it.
                        adListener = AdMobBannerAdListener(listener, continuation, application, this)
                    }
                    adView.loadAd(AdRequest.Builder().build())
                } catch (e: Exception) {
                    // The isActive check keeps a continuation that is already resumed or cancelled
                    // from being resumed a second time.
                    if (continuation.isActive) {
                        continuation.resume(PHResult.Failure(e))
                    }
                }
            }

            AdProvider.APPLOVIN -> {
                suspendCancellableCoroutine { continuation ->
                    try {
                        val adFormat: MaxAdFormat = when (size.sizeType) {
                            PHAdSize.SizeType.LARGE, PHAdSize.SizeType.MEDIUM_RECTANGLE -> MaxAdFormat.MREC
                            else -> MaxAdFormat.BANNER
                        }

                        val adView = MaxAdView(adUnitId, adFormat, application)
                        adView.setExtraParameter("allow_pause_auto_refresh_immediately", "true")
                        adView.setRevenueListener(AppLovinRevenueListener)

                        // This value is used as the view's height: 250 dp for MREC and 50 dp for a
                        // normal banner, turned into pixels.
                        val padding = when (adFormat) {
                            MaxAdFormat.MREC -> AppLovinSdkUtils.dpToPx(application, 250)
                            else -> AppLovinSdkUtils.dpToPx(application, 50)
                        }
                        adView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            padding
                        )
                        adView.setListener(AppLovinBannerAdListener(continuation, listener, adView, application))
                        adView.id = ViewCompat.generateViewId()
                        adView.loadAd()
                    } catch (e: Exception) {
                        if (continuation.isActive) {
                            continuation.resume(PHResult.Failure(e))
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing while a load is running, so calls that overlap share one load.
     */
    private fun preloadNextBanner(size: PHAdSize) {
        // Skip if preload is already in progress
        if (isPreloading) return

        isPreloading = true

        // The load runs on the main thread because ad views are created and loaded there. The
        // listener passed in only logs failures, since the real listener is attached later in
        // getBanner.
        CoroutineScope(Dispatchers.Main).launch {
            val result = loadBanner(adUnitId, size, object : AdLoadListener() {
                override fun onAdFailedToLoad(error: AdError) {
                    log.c("onAdFailedToLoad()-> called. Error: $error")
                }
            })

            log.a("preloadNextBanner()-> Banner load finished with success: ${result.isSuccess} Error: ${result.exceptionOrNull()}")
            // Storing the result wakes any coroutine waiting on bannerState; the flag is cleared
            // only after that, so the next call can start a new load.
            bannerState.value = AdResultContainer(result, size)
            isPreloading = false
        }
    }

    /**
     * Returns true when a result arrives within the timeout. Otherwise it stores a failure with a
     * null size, which never matches a size in isSimilarSize, and returns false.
     */
    private suspend fun waitForBanner(timeout: Long): Boolean {
        return withTimeoutOrNull(timeout) {
            bannerState.first { it != null }
            true // Banner successfully returned
        } ?: run {
            log.c("Can't load banner. Timeout reached")
            bannerState.value = AdResultContainer(
                PHResult.Failure(IOException("Can't load banner. Timeout reached")),
                null
            )
            false // Timeout reached and failure handled
        }
    }

    data class AdResultContainer(val result: PHResult<View>, val size: PHAdSize?)
}
