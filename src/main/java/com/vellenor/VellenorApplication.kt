/*
 * Runs the one-time, process-wide start-up in onCreate. It sets up Firebase Remote Config and
 * Braze with Firebase push, then Facebook events, the Fresco image pipeline, logging, Amplitude,
 * Kakao, AppsFlyer and Mobile Ads. Firebase is initialized before Braze so that FirebaseMessaging
 * can hand Braze a push token. The injected OkHttp client is shared with Fresco. If Fresco's
 * native library cannot be loaded, Fresco is rebuilt without native code.
 */
package com.vellenor

import ads.AdInitializationListener
import ads.AdManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner

import bw.r

import com.amplitude.api.Amplitude
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appsflyer.AppsFlyerLib
import com.braze.configuration.BrazeConfig
import com.facebook.appevents.AppEventsLogger
import com.facebook.cache.disk.DiskCacheConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory
import com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.kakao.sdk.common.KakaoSdk

import app.di.BaseApplication

import javax.inject.Inject

import observer.AppLifecycleObserver

import okhttp3.OkHttpClient

import app.repository2.AgreementRepository
import app.repository2.AppLogRepository

import app.resources.ScreenUtils

class VellenorApplication : BaseApplication() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var logRepository: AppLogRepository

    @Inject
    lateinit var settingRepository: AgreementRepository

    override fun onCreate() {
        // This call must stay first, because every lateinit field below is read after it, and
        // reading one that is still unset throws UninitializedPropertyAccessException.
        super.onCreate()

        // Firebase
        // 1. 원격 구성 가져오기
        FirebaseApp.initializeApp(this)
        val firebaseRemoteConfig = Firebase.remoteConfig
        // The built settings are not applied to the remote config
        remoteConfigSettings { }
        // Defaults are set before the fetch so that reads made before it completes fall back to
        // the XML values; neither task is awaited, so onCreate does not block on the network.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        firebaseRemoteConfig.fetchAndActivate()

        // 2. Braze
        val brazeConfig =
            BrazeConfig.Builder().apply {
                setApiKey("YOUR_BRAZE_API_KEY")
                setCustomEndpoint("sdk.iad-01.braze.com")
                setIsFirebaseCloudMessagingRegistrationEnabled(true)
                setDefaultNotificationChannelName(getString(R.string.vellenor_channel_name))
                setDefaultNotificationChannelDescription(getString(R.string.vellenor_channel_name))
                setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
                setSessionTimeout(10)
                setHandlePushDeepLinksAutomatically(true)
                setPushDeepLinkBackStackActivityEnabled(true)
                setDefaultNotificationAccentColor(
                    ContextCompat.getColor(this@VellenorApplication, R.color.blue)
                )
                // The builder takes icons as resource entry names, not ids, so renaming the
                // drawable or launcher icon changes the string passed here.
                setSmallNotificationIcon(
                    resources.getResourceEntryName(R.drawable.ic_small_notification)
                )
                setLargeNotificationIcon(
                    resources.getResourceEntryName(R.mipmap.ic_launcher)
                )
            }.build()
        Appboy.configure(this, brazeConfig)
        // The token arrives asynchronously and is registered with Braze only when the task
        // succeeds; a failed request is not retried here.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                Appboy.getInstance(this).registerAppboyPushMessages(task.result)
            }
        }

        val isSubscriptionBoolean = settingRepository.isLocationAllowed()
        settingRepository.setCouponAlarmEnabled(isSubscriptionBoolean)
        val marketingAgreHr24 = settingRepository.hasSeenOnboarding()
        settingRepository.setOnboardingSeen(marketingAgreHr24)
        val marketingAgreAd = settingRepository.isDarkMode()
        settingRepository.setMarketingPushAgreement(marketingAgreAd,false)
        val nightAgre = settingRepository.isFirstRun()
        settingRepository.setMarketingAgreed(nightAgre)

        registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
        // 3. Facebook
        AppEventsLogger.activateApp(this)
        // This holds the application context for code without its own, such as the disk cache
        // builder below and Badge drawables, so it must be set before either runs.
        ScreenUtils.context = this

        // Fresco
        val imagePipelineConfigBuilder =
            OkHttpImagePipelineConfigFactory.newBuilder(
                this,
                okHttpClient
            )
                .setMainDiskCacheConfig(
                    DiskCacheConfig.newBuilder(ScreenUtils.context).apply {
                        // Cache limits are in bytes: 512 MiB normally, 64 MiB on low disk space
                        // and 8 MiB on very low disk space, for example 512L * 1024 * 1024 =
                        // 536,870,912.
                        setMaxCacheSize(512L * 1024 * 1024)
                        setMaxCacheSizeOnLowDiskSpace(64L * 1024 * 1024)
                        setMaxCacheSizeOnVeryLowDiskSpace(8L * 1024 * 1024)
                    }.build()
                )
        // If initialize or the native load throws UnsatisfiedLinkError, Fresco is shut down first
        // so that the second initialize does not run on top of the first.
        try {
            Fresco.initialize(this, imagePipelineConfigBuilder.build())
            ImagePipelineNativeLoader.load()
        } catch (e: UnsatisfiedLinkError) {
            // Fall back to the pipeline without native code
            Fresco.shutDown()
            // The same builder is reused, so the OkHttp client and disk cache limits carry over
            // and only native code is turned off.
            imagePipelineConfigBuilder.experiment().setNativeCodeDisabled(true)
            Fresco.initialize(this, imagePipelineConfigBuilder.build())
        }

        // The process lifecycle reports the whole app entering the foreground or background, not
        // each activity separately.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        logRepository.initialize()

        // Amplitude
        Amplitude.getInstance()
            .initialize(this, "YOUR_AMPLITUDE_API_KEY")
            .enableForegroundTracking(this)
            .trackSessionEvents(true)

        rx.a_2.b.c()

        // Kakao SDK 초기화
        KakaoSdk.init(this, getString(R.string.kakao_app_id))

        // AppsFlyer
        AppsFlyerLib.getInstance().apply {
            setDebugLog(false)
            setAppInviteOneLink(r.H0(1, "/Te4S"))
            // init passes the dev key with null as the conversion listener; tracking begins only
            // with start on the next line.
            init(
                "YOUR_APPSFLYER_DEV_KEY",
                null,
                this@VellenorApplication
            )
            start(this@VellenorApplication)
        }

        // Ads
        AdManager.rewardedAd
        // AdInitializationListener receives the completion callback when the Mobile Ads SDK
        // finishes starting.
        MobileAds.initialize(this, AdInitializationListener())
    }
}
