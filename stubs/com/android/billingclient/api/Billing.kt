// Stand-in for Google Play Billing (com.android.billingclient.api), whose store service can't be
// had here: the members that CardBilling calls, answering at once. It holds its purchases itself and
// answers unpaid: nothing is bought unless a test calls completePurchase, as the store would after
// a payment.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import java.util.UUID

class BillingResult(val responseCode: Int)

class SkuDetails(val sku: String)

class Purchase(val skus: List<String>, val purchaseToken: String) {
    /**
     * Always PURCHASED here, whereas Play can also report a purchase as PENDING.
     */
    val purchaseState = PurchaseState.PURCHASED
    var isAcknowledged = false

    object PurchaseState {
        const val PURCHASED = 1
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

class SkuDetailsParams(val skus: List<String>) {
    class Builder {
        private var skus = listOf<String>()
        fun setSkusList(skusList: List<String>) = apply { skus = skusList }
        /**
         * The type is ignored here. Play uses it to tell in-app products from subscriptions.
         */
        fun setType(type: String) = this
        fun build() = SkuDetailsParams(skus)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingFlowParams(val skuDetails: SkuDetails?) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(details: SkuDetails) = apply { skuDetails = details }
        fun build() = BillingFlowParams(skuDetails)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        fun newBuilder() = Builder()
    }
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    private val purchases = mutableListOf<Purchase>()
    /** The SKUs whose purchase flow was launched, in order. */
    val launchedSkus = mutableListOf<String>()

    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val OK = 0
        const val ITEM_NOT_OWNED = 8
    }

    class Builder(context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(purchasesUpdatedListener: PurchasesUpdatedListener) =
            apply { listener = purchasesUpdatedListener }
        fun enablePendingPurchases() = this
        fun build() = BillingClient(listener)
    }

    fun startConnection(stateListener: BillingClientStateListener) =
        stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))

    /**
     * Gives one SkuDetails, holding only its SKU, for every SKU asked for. Play returns details
     * only for products defined for the app.
     */
    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) =
        listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), params.skus.map { SkuDetails(it) })

    /** Opens no store: the user pays nothing, so nothing is bought. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        params.skuDetails?.let { launchedSkus.add(it.sku) }
        return BillingResult(BillingResponseCode.OK)
    }

    /**
     * Ignores skuType and returns every purchase held, whereas Play returns only the purchases of
     * that type.
     */
    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) =
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases.toList())

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = purchases.find { it.purchaseToken == params.purchaseToken }
        purchase?.isAcknowledged = true
        listener.onAcknowledgePurchaseResponse(BillingResult(
            if (purchase != null) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED))
    }

    /** For tests only: the store's answer after the user paid for sku. */
    fun completePurchase(sku: String) {
        val purchase = Purchase(listOf(sku), UUID.randomUUID().toString())
        purchases.add(purchase)
        listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(purchase))
    }

    companion object {
        fun newBuilder(context: Context) = Builder(context)
    }
}
