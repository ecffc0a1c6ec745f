/*
 * Tracks and sells five paid decks through the Play Billing client. A purchase is tied to a deck
 * by finding its SKU in deckSku, and the flag at that index in cardsPremium becomes true. The
 * flags reach callers through the lambda given to checkDeckPurchases or through BillingCallback.
 * The client is connected only in checkDeckPurchases, so startBillingFlow relies on that call
 * having run first. Purchase updates go to purchasesUpdatedListener and then to handlePurchase,
 * which acknowledges new purchases and schedules a re-query.
 */
package com.xyz.taro

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CardBilling(private val activity: Activity) {

    val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Deck index from the last startBillingFlow call. It stays null until then and is reported by
     * handlePurchase.
     */
    var deck: Int? = null
    var callbackBilling: BillingCallback? = null
    /**
     * Flags are only ever set to true here. Nothing in this class clears them.
     */
    internal val cardsPremium = arrayListOf(false, false, false, false, false)

    interface BillingCallback {
        fun getPurchaseList(list: List<Boolean>)
        fun purchaseCompleted(deckNumber: Int)
    }

    /**
     * The position of a SKU here is its deck index, so "deck_3" maps to flag 2.
     */
    private val deckSku = arrayListOf("deck_1", "deck_2", "deck_3", "deck_4", "deck_5")

    fun startBillingFlow(deckNumber: Int) {
        deck = deckNumber
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(deckSku).setType(BillingClient.SkuType.INAPP)
        billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->
            if (skuDetailsList != null) {
                // The flow is launched only when exactly five details come back and the index is
                // 0..4. A deckNumber of 5, or four returned details, does nothing.
                if (skuDetailsList.size == DECKS_COUNT && deckNumber >= 0 && deckNumber < DECKS_COUNT) {
                    try {
                        // The details are picked by position in the returned list, so that
                        // position must match deckSku's order.
                        val skuDetails = skuDetailsList[deckNumber]
                        val billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()
                        billingClient.launchBillingFlow(activity, billingFlowParams)
                    } catch (e: Exception) {
                        Log.i(TAG, e.toString())
                    }
                }
            }
        }
    }

    fun checkDeckPurchases(callback: (List<Boolean>) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // A null or empty result never calls the callback.
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, purchases ->
                        if (!purchases.isNullOrEmpty()) {
                            for (purchase in purchases) {
                                for (skuItem in purchase.skus) {
                                    checkSku(skuItem)
                                }
                            }
                            // The callback receives the cardsPremium list object itself.
                            callback(cardsPremium)
                        }
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                Log.i(TAG, "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * Because this is lazy, it is built on first use after construction, when
     * purchasesUpdatedListener below is already set.
     */
    internal val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(activity)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
    }

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            for (skuItem in purchase.skus) {
                                // Flags are set for every SKU in the update, whatever its state,
                                // before handlePurchase checks the state.
                                checkSku(skuItem)
                            }
                        }
                        callbackBilling?.getPurchaseList(cardsPremium)
                        for (purchase in purchases) {
                            handlePurchase(purchase)
                        }
                    }
                }
            }
        }

    /**
     * For example, "deck_2" sets index 1. An unknown SKU changes nothing.
     */
    internal fun checkSku(skuItem: String) {
        deckSku.forEachIndexed { i, item ->
            if (item == skuItem)
                cardsPremium[i] = true
        }
    }

    private val acknowledgePurchaseResponseListener = AcknowledgePurchaseResponseListener {
        // Only an OK response schedules the re-query. Other codes do nothing.
        when (it.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.i(TAG, "Purchase made, but not acknowledged, please wait.")
                // Re-query the purchases after a delay to refresh the premium decks
                scope.launch {
                    // Suspends on the Main dispatcher for 15 s without blocking the UI.
                    delay(15000)
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { _, listPurchase ->
                        if (!listPurchase.isNullOrEmpty()) {
                            for (purchase in listPurchase) {
                                for (skuItem in purchase.skus) {
                                    checkSku(skuItem)
                                }
                            }
                            callbackBilling?.getPurchaseList(cardsPremium)
                        }
                    }
                }
            }
        }
    }

    fun handlePurchase(purchase: Purchase) {
        // Pending and other states are ignored.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            if (!purchase.isAcknowledged) {
                val acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    acknowledgePurchaseResponseListener
                )
                // Called right after the acknowledge request, without waiting for its response.
                deck?.let { callbackBilling?.purchaseCompleted(it) }
                Log.i(TAG, "no AcknowledgePurchase")
            } else
                for (skuItem in purchase.skus) {
                    // Acknowledged purchases only refresh the flags. No callback is called here.
                    checkSku(skuItem)
                }
        }
    }

    fun showMessage(message: String) {
        // Posting to the main looper lets this be called from any thread.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }


    companion object {
        /**
         * The first Activity passed in is kept. Later calls with another Activity return the same
         * object.
         */
        private var instance: CardBilling? = null
        /**
         * Equals deckSku's size and the length of cardsPremium.
         */
        const val DECKS_COUNT = 5

        @JvmStatic
        fun getInstance(activity: Activity): CardBilling {
            if (instance == null) {
                instance = CardBilling(activity)
            }
            return instance!!
        }
    }

}
