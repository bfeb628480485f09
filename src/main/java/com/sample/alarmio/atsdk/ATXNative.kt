/*
 * Requests one native ad for an Activity and, once it loads, fills an inflated medium ad layout
 * with the ad's material and shows it in a caller-supplied container. The ATNative is built with a
 * listener, given local size extras and asked to load; the work then continues in the listener's
 * callbacks, not in the calling code. On load, viewAd checks readiness, takes a NativeAd, binds
 * each piece of material (title, text, icon, call to action, main image, logo, source, domain) to
 * views in the binding, and records them in one ATNativePrepareExInfo along with a list of
 * clickable views. It then calls prepare on the binding's ad view and swaps the binding root into
 * the container. The binding and the atNative variable are captured by the listener and shared
 * between the outer function and the callbacks.
 */
package com.sample.alarmio.atsdk

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import coder.apps.space.library.extension.log

import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATShowConfig
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNative
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeDislikeListener
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativeNetworkListener
import com.anythink.nativead.api.ATNativePrepareExInfo
import com.anythink.nativead.api.ATNativePrepareInfo
import com.anythink.nativead.api.NativeAd
import com.sample.alarmio.R
import com.sample.alarmio.databinding.AtxNativeMediumAdBinding

/**
 * Log tag used only when the ad fails to load.
 */
private const val TAG = "ATXNative"

/**
 * The same id is passed to the ATNative constructor and to entryAdScenario when the ad loads.
 */
private const val NATIVE_PLACEMENT_ID = "YOUR_NATIVE_PLACEMENT_ID"

/**
 * Returns as soon as the request is issued; the container is filled later, from onNativeAdLoaded,
 * and is left untouched when the load fails or the ad is not ready.
 */
fun Activity.viewATXNative(container: ViewGroup) {
    val inflater = LayoutInflater.from(this)
    val binding = AtxNativeMediumAdBinding.inflate(inflater)
    // Declared before assignment so the listener created in the same expression can read it; by
    // the time a load callback reads it, the assignment has completed.
    var atNative: ATNative? = null
    atNative = ATNative(this, NATIVE_PLACEMENT_ID, object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            // Enters the ad scenario with a null scenario id before the ad is checked and taken.
            ATNative.entryAdScenario(NATIVE_PLACEMENT_ID, null)
            viewAd(atNative)
        }

        private fun viewAd(atNative: ATNative?) {
            var nativeAd: NativeAd? = null
            // Only an explicit true proceeds; false, or a null status, returns without touching
            // the container.
            when (atNative?.checkAdStatus()?.isReady) {
                true -> {
                    val builder = ATShowConfig.Builder()
                    builder.scenarioId(null)
                    // The same show config, with a null scenario id and this custom ext string, is
                    // used to take the ad.
                    builder.showCustomExt("native_ad_show_custom_ext")
                    nativeAd = atNative?.getNativeAd(builder.build())
                }

                else -> return
            }

            // Every event callback has an empty body, so impressions, clicks, video progress and
            // deeplink results trigger nothing here.
            nativeAd?.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(p0: ATNativeAdView?, p1: ATAdInfo?) {

                }

                override fun onAdClicked(p0: ATNativeAdView?, p1: ATAdInfo?) {

                }

                override fun onAdVideoStart(p0: ATNativeAdView?) {

                }

                override fun onAdVideoEnd(p0: ATNativeAdView?) {

                }

                override fun onAdVideoProgress(p0: ATNativeAdView?, p1: Int) {

                }

                override fun onDeeplinkCallback(p0: ATNativeAdView?, p1: ATAdInfo?, p2: Boolean) {

                }
            })
            // Close-button clicks are received but cause no action in this code.
            nativeAd?.setDislikeCallbackListener(object : ATNativeDislikeListener() {
                override fun onAdCloseButtonClick(p0: ATNativeAdView?, p1: ATAdInfo?) {

                }
            })

            // Cleared once readiness is confirmed, and cleared again just before the root is
            // added.
            container.removeAllViews()
            var nativePrepareInfo: ATNativePrepareInfo? = null


            // Any exception thrown inside this block is caught and ignored, and prepare and the
            // container swap below still run; because nativePrepareInfo is assigned first, prepare
            // then gets whatever was filled in before the throw.
            try {
                val prepareExInfo = ATNativePrepareExInfo()
                nativePrepareInfo = prepareExInfo
                // All views are looked up inside the binding root; the first three casts allow a
                // missing view to come back as null.
                val customBannerView = binding.root
                val title = customBannerView.findViewById<View>(R.id.native_ad_title) as TextView?
                val text = customBannerView.findViewById<View>(R.id.native_ad_desc) as TextView?
                val installButton = customBannerView.findViewById<View>(R.id.native_ad_install_btn) as TextView?
                val textView = customBannerView.findViewById<TextView>(R.id.native_ad_from)
                val adIconLayout = customBannerView.findViewById<FrameLayout>(R.id.native_ad_image)

                val adMediaLayout = customBannerView.findViewById<FrameLayout>(R.id.native_ad_content_image_area)

                val imageView = customBannerView.findViewById<ATNativeImageView>(R.id.native_ad_logo)
                val closeButton = customBannerView.findViewById<View>(R.id.native_ad_close)
                val domain = customBannerView.findViewById<TextView>(R.id.native_ad_domain)
                val choiceContainer = customBannerView.findViewById<FrameLayout>(R.id.native_ad_logo_container)
                val adContainer = customBannerView.findViewById<TextView>(R.id.native_advertiser_icon)
                // Stays null when no NativeAd was returned; every ?. below then yields null and
                // each field's branch hides its view.
                var nativeMaterial: ATNativeMaterial? = null
                if (nativeAd != null) {
                    nativeMaterial = nativeAd.getAdMaterial()
                }
                val clickViews = ArrayList<View>()
                val adTitle = nativeMaterial?.getTitle()
                // TextUtils.isEmpty treats both null and "" as empty, so a missing title and a
                // blank title are handled alike.
                if (TextUtils.isEmpty(adTitle)) {
                    title?.visibility = View.GONE
                } else {
                    title?.text =
                        adTitle
                    prepareExInfo!!.setTitleView(title)
                    clickViews.add(title!!)
                    title.visibility = View.VISIBLE
                }

                val adText = nativeMaterial?.getDescriptionText()
                if (TextUtils.isEmpty(adText)) {
                    text?.visibility = View.GONE
                } else {
                    text?.text =
                        adText
                    prepareExInfo!!.setDescView(text)
                    clickViews.add(text!!)
                    text.visibility = View.VISIBLE
                }

                // Icon source precedence: a ready-made icon view from the material, then an image
                // loaded from the icon URL, otherwise the slot becomes INVISIBLE, which keeps its
                // space.
                val adContentImageView = nativeMaterial?.getAdIconView()
                val iconImageUrl = nativeMaterial?.getIconImageUrl()
                adIconLayout.removeAllViews()
                val atNativeImage = ATNativeImageView(this@viewATXNative)
                if (adContentImageView != null) {
                    adIconLayout!!.addView(adContentImageView)
                    prepareExInfo!!.setIconView(adContentImageView)
                    clickViews.add(adContentImageView)
                    adIconLayout.visibility = View.VISIBLE
                } else if (!TextUtils.isEmpty(iconImageUrl)) {
                    adIconLayout.addView(atNativeImage)
                    atNativeImage.setImage(iconImageUrl)
                    prepareExInfo!!.setIconView(atNativeImage)
                    clickViews.add(atNativeImage)
                    adIconLayout.visibility = View.VISIBLE
                } else {
                    adIconLayout.visibility = View.INVISIBLE
                }

                val callToActionText = nativeMaterial?.getCallToActionText()
                if (TextUtils.isEmpty(callToActionText)) {
                    installButton?.visibility = View.GONE
                } else {
                    installButton?.text =
                        callToActionText
                    prepareExInfo!!.setCtaView(installButton!!)
                    clickViews.add(installButton)
                    installButton.visibility = View.VISIBLE
                }

                // A material-supplied button takes the install button's layout params and is added
                // to the root, while the install button turns INVISIBLE, so its slot keeps its
                // space.
                val callToActionButton = nativeMaterial?.getCallToActionButton()
                if (callToActionButton != null) {
                    val txLayoutParams = installButton?.layoutParams
                    customBannerView.addView(callToActionButton, txLayoutParams)
                    callToActionButton.visibility = View.VISIBLE
                    installButton?.visibility = View.INVISIBLE
                }

                // Only whether a media view comes back decides which sizing path runs.
                val mainImageDrawable = nativeMaterial?.getAdMediaView(adMediaLayout)
                val mainImageHeight = nativeMaterial?.getMainImageHeight()
                val mainImageWidth = nativeMaterial?.getMainImageWidth()
                // Starts as MATCH_PARENT width and WRAP_CONTENT height; both sizing paths
                // overwrite the height.
                val mainImageParams = FrameLayout.LayoutParams(-1, -2)
                if (mainImageDrawable == null) {
                    // Size the main image from the rendered width once layout is done
                    customBannerView.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removed first so the sizing runs on the first layout pass only.
                            customBannerView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            val transformWidth = customBannerView.width - dip2px(10)
                            // Ratio sizing applies only when both sizes are positive and the image
                            // is wider than tall; for example, a 1200×628 image with
                            // transformWidth 1000 gives height 1000*628/1200 = 523.
                            if ((mainImageWidth ?: 0) > 0 && (mainImageHeight ?: 0) > 0 && (mainImageWidth ?: 0) > (mainImageHeight ?: 0)) {

                                val mainHeight = transformWidth * (mainImageHeight ?: 0) / (mainImageWidth ?: 0)
                                // This mutates the same params object handed to the main image
                                // view further down.
                                mainImageParams.width = transformWidth
                                mainImageParams.height = mainHeight
                            } else {
                                // Fallback ratio with integer division; for example,
                                // transformWidth 1000 gives 600000/1024 = 585.
                                val mainHeight = transformWidth * 600 / 1024
                                mainImageParams.width = -1
                                mainImageParams.height = mainHeight
                            }

                        }
                    })
                } else {
                    // Sized from the display metrics rather than from a laid-out view; when the
                    // display is wider than tall, the value returned by dip2px(330) and
                    // dip2px(130) is also subtracted.
                    var transformWidth = resources.displayMetrics.widthPixels - dip2px(10)
                    if (resources.displayMetrics.widthPixels > resources.displayMetrics.heightPixels) {
                        transformWidth = resources.displayMetrics.widthPixels - dip2px(10) - dip2px(330) - dip2px(130)
                    }
                    if ((mainImageWidth ?: 0) > 0 && (mainImageHeight ?: 0) > 0 && (mainImageWidth ?: 0) > (mainImageHeight ?: 0)) {
                        val mainHeight = transformWidth * (mainImageHeight ?: 0) / (mainImageWidth ?: 0)
                        mainImageParams.width = -1
                        mainImageParams.height = mainHeight
                    } else {
                        val mainHeight = transformWidth * 600 / 1024
                        mainImageParams.width = -1
                        mainImageParams.height = mainHeight
                    }

                }

                val mainFullList = nativeMaterial?.getImageUrlList()
                adMediaLayout.removeAllViews()
                val mainImageUrl = nativeMaterial?.getMainImageUrl()
                // The main image is shown only when a URL exists; it uses mainImageParams as sized
                // above and counts as a click view.
                if (!TextUtils.isEmpty(mainImageUrl)) {
                    val mainImage = ATNativeImageView(this@viewATXNative)
                    mainImage.setImage(mainImageUrl)
                    mainImage.layoutParams = mainImageParams
                    adMediaLayout.addView(mainImage, mainImageParams)
                    prepareExInfo!!.setMainImageView(mainImage)
                    clickViews.add(mainImage)
                    adMediaLayout.visibility = View.VISIBLE
                } else {
                    adMediaLayout.removeAllViews()
                    adMediaLayout.visibility = View.GONE
                }

                // A logo view from the material goes into the choice container; otherwise that
                // container is hidden and the logo image view shows, in order, the choice icon URL
                // or the logo bitmap, else it is hidden.
                val adLogoView = nativeMaterial?.getAdLogoView()
                if (adLogoView != null) {
                    choiceContainer.visibility = View.VISIBLE
                    choiceContainer.removeAllViews()
                    choiceContainer.addView(adLogoView)
                } else {
                    choiceContainer.visibility = View.GONE
                    val adChoiceIconUrl = nativeMaterial?.getAdChoiceIconUrl()
                    val logoBitmap = nativeMaterial?.getAdLogo()
                    if (!TextUtils.isEmpty(adChoiceIconUrl)) {
                        imageView.setImage(adChoiceIconUrl)
                        // Only the URL case registers the image view as the ad logo view.
                        prepareExInfo.setAdLogoView(imageView)
                        imageView.visibility = View.VISIBLE
                    } else if (logoBitmap != null) {
                        imageView.setImageBitmap(logoBitmap)
                        imageView.visibility = View.VISIBLE
                    } else {
                        imageView.setImageBitmap(null)
                        imageView.setVisibility(View.GONE)
                    }
                }

                val adFrom = nativeMaterial?.getAdFrom()
                if (!TextUtils.isEmpty(adFrom)) {
                    textView.text = adFrom
                    textView.visibility = View.VISIBLE
                } else {
                    textView.visibility = View.GONE
                }

                // Registered whether or not the source text is visible.
                prepareExInfo?.setAdFromView(textView)
                val operate = nativeMaterial?.getAdvertiserInfoOperate()
                if (operate == null) {
                    adContainer.visibility = View.GONE
                } else {
                    adContainer.visibility = View.VISIBLE
                    // Tapping the advertiser view opens the advertiser info dialog for that view.
                    adContainer.setOnClickListener(View.OnClickListener { v -> operate.showAdvertiserInfoDialog(v, true) })
                }

                // Choice view is placed at the bottom-right, sized by the values dip2px returns
                // for 40 and 10.
                val adChoiceLayoutParams = FrameLayout.LayoutParams(dip2px(40), dip2px(10))
                adChoiceLayoutParams.gravity = Gravity.BOTTOM or Gravity.RIGHT
                prepareExInfo?.setChoiceViewLayoutParams(adChoiceLayoutParams)
                // The close view is registered every time, whatever the material holds.
                prepareExInfo?.setCloseView(closeButton)
                val domainStr = nativeMaterial?.getDomain()
                if (!TextUtils.isEmpty(domainStr)) {
                    domain.visibility = View.VISIBLE
                    domain.text = domainStr
                    // Domain is the only view in this last group that is also clickable.
                    clickViews.add(domain)
                    prepareExInfo?.setDomainView(domain)
                } else {
                    domain.visibility = View.GONE
                }

                // The list collects every view made clickable above: title, text, icon, install
                // button, main image and domain, each only when shown.
                prepareExInfo?.setClickViewList(clickViews)
                val creativeClickViews = ArrayList<View>()
                // Only the install button is a creative click view; if it was not found, the !!
                // throws, the catch below takes over, and the creative list is not set.
                creativeClickViews.add(installButton!!)
                prepareExInfo.setCreativeClickViewList(creativeClickViews)
            } catch (e: Exception) {
            }


            if (nativeAd != null) {
                // Binds the ad to the ad view inside the binding using the prepare info gathered
                // above.
                nativeAd.prepare(binding.adNative, nativePrepareInfo)
            }

            container.removeAllViews()
            // addView without params keeps whatever layout params the root already carries.
            container.addView(binding.root)
        }

        override fun onNativeAdLoadFail(error: AdError?) {
            log(TAG, "${error?.fullErrorInfo}")
        }

    })
    // Insertion-ordered map of extras handed to the request before it is made.
    val localParams = kotlin.collections.LinkedHashMap<String, Any>()
    //ATNativeAdView view width
    localParams["key_width"] = resources.displayMetrics.widthPixels;
    //ATNativeAdView view height
    localParams["key_height"] = -2;
    // Must be set before makeAdRequest for these sizes to go with the request.
    atNative.setLocalExtra(localParams)
    atNative.makeAdRequest()
    // Full-size params on the root are what the container receives when the root is added.
    binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


}
