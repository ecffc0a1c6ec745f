/*
 * Robolectric tests that start MainActivity and wait for its loading to end. They then drive it by
 * clicks and by the main looper's clock, and check its views, its TarotViewModel, the stored
 * settings and the stub billing client. Before each test, the billing singleton is reset by
 * reflection and every media player is set to report a 100 ms sound. tap lets 1 s pass after each
 * click, longer than DEBOUNCE_MILLIS, so each tap in a row is taken. draw waits 5 s more after the
 * start button.
 */
package com.xyz.taro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.xyz.taro.util.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use builds a new Utils over the same "taro" preferences that the activity
     * reads.
     */
    private val utils get() = Utils(RuntimeEnvironment.getApplication())

    @Before
    fun freshBillingAndSound() {
        // Sets CardBilling's static field instance to null, so a billing object, and the stub
        // purchases it holds, don't carry into the next test. Within one test the field is left
        // alone, and the restart in purchaseUnlocksAndChoosesTheDeckAcrossRestarts expects a
        // purchase to outlive the first activity.
        CardBilling::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Each MediaPlayer data source reports a 100 ms length and no preparation delay, so sounds
        // the activity plays have media info in Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
    }

    /**
     * setup runs create, start and resume and makes the window visible. awaitLoaded then idles the
     * looper until the loading widget is gone.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { awaitLoaded(it) }
    /**
     * The 1000 ms pause is longer than DEBOUNCE_MILLIS (600), so the next tap on a debounced view
     * is not dropped, and posted work gets to run.
     */
    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick().also { letTimePass(1000) }
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * A ViewModelStore returns the TarotViewModel it already holds, so this gives the activity's
     * own model, not a new one.
     */
    private fun MainActivity.model() = ViewModelProvider(this, AppViewModelFactory(application))[TarotViewModel::class.java]
    private fun MainActivity.draw() = tap(R.id.start_button).also { letTimePass(5000) }

    @Test
    fun startLoadsEveryDeckAndShowsTheStoredDeck() {
        utils.putInt(MainActivity.LIST_POSITION, 3)
        val activity = start()
        val model = activity.model()
        // Six decks of 78 cards each. Position 3, stored before the start, picks the deck whose
        // name the label is expected to show.
        assertEquals(List(6) { 78 }, model.cardsList.map { it.size })
        assertEquals("The Fool", model.cardsInfo[0].cardName)
        assertEquals("Seven Star", activity.text(R.id.card_name_label))
    }

    @Test
    fun drawShowsTheNextCardUprightOrReversed() {
        val activity = start()
        val model = activity.model()
        activity.draw()
        val number = model.indexArray[0]
        val info = model.cardsInfo[number]
        // An even rotateArray value means reversed: 4 is reversed and 3 is upright.
        val reversed = model.rotateArray[0] % 2 == 0
        assertSame(model.cardsList[0][number].imageCard0, activity.findViewById<ImageView>(R.id.card_image).drawable)
        assertEquals((if (reversed) "Card (reversed): " else "Card: ") + info.cardName, activity.text(R.id.name_text_label))
        assertEquals("Position: " + if (reversed) info.wrongPositionText else info.rightPositionText,
            activity.text(R.id.position_text_label))
        // Zeroing rotateArray makes the next draw reversed, since 0 % 2 == 0, so the People label
        // must show wrongPeopleText.
        model.rotateArray.fill(0)
        activity.draw()
        val next = model.cardsInfo[model.indexArray[1]]
        assertEquals("Card (reversed): " + next.cardName, activity.text(R.id.name_text_label))
        assertEquals("People: " + next.wrongPeopleText, activity.text(R.id.people_text_label))
    }

    @Test
    fun drawAfterAllCardsReshufflesAndGoesOn() {
        val activity = start()
        // A counter of 78 means every card was drawn. The draw is expected to reshuffle, leaving
        // the counter at 1 and indexArray a permutation of 0..77.
        activity.counter = 78
        activity.draw()
        assertEquals(1, activity.counter)
        assertEquals((0..77).toList(), activity.model().indexArray.sorted())
    }

    @Test
    fun drawDoesNothingUntilTheDecksAreLoaded() {
        val activity = start()
        (activity.model().cardsList[0] as MutableList).removeAt(0)
        activity.draw()
        assertEquals(0, activity.counter)
        assertEquals("", activity.text(R.id.name_text_label))
    }

    @Test
    @Config(qualifiers = "ru")
    fun russianLocaleLoadsTheRussianTexts() {
        assertEquals("Шут", start().model().cardsInfo[0].cardName)
    }

    @Test
    fun infoPanelFoldsAndUnfolds() {
        val activity = start()
        activity.draw()
        val keywords = activity.findViewById<View>(R.id.keywords_text_label)
        // Tapping the card image is expected to unfold the panel, tapping the panel folds it, and
        // the show-more button unfolds it again.
        activity.tap(R.id.card_image)
        assertEquals(View.VISIBLE, keywords.visibility)
        activity.tap(R.id.info_text_widget)
        assertEquals(View.GONE, keywords.visibility)
        activity.tap(R.id.show_more_text_button)
        assertEquals(View.VISIBLE, keywords.visibility)
    }

    @Test
    fun freeDeckIsChosenAndRemembered() {
        utils.putInt(MainActivity.LIST_POSITION, 4)
        start().tap(R.id.cards0_button)
        assertEquals(0, utils.getInt(MainActivity.LIST_POSITION))
        // A second start reads the stored position 0 again.
        assertEquals("Rider White", start().text(R.id.card_name_label))
    }

    @Test
    fun unpaidDeckStartsThePurchaseAndStaysLocked() {
        val activity = start()
        activity.tap(R.id.cards2_button)
        // launchedSkus exists only in the stub: it records the launched SKU without buying it, so
        // the deck stays CARD_0.
        assertEquals(listOf("deck_2"), activity.billing!!.billingClient.launchedSkus)
        assertEquals(CARDS.CARD_0, activity.cardType)
        assertEquals("Rider White", activity.text(R.id.card_name_label))
    }

    @Test
    fun purchaseUnlocksAndChoosesTheDeckAcrossRestarts() {
        val activity = start()
        activity.tap(R.id.cards2_button)
        // completePurchase plays the store's answer after a payment, which is expected to unlock
        // and pick deck 2 at once.
        activity.billing!!.billingClient.completePurchase("deck_2")
        assertEquals(CARDS.CARD_2, activity.cardType)
        assertEquals("Light Prophet", activity.text(R.id.card_name_label))
        letTimePass(16000)
        // The stub calls this listener before returning, so an unacknowledged purchase fails the
        // test here.
        activity.billing!!.billingClient.queryPurchasesAsync("inapp") { _, purchases -> assertTrue(purchases[0].isAcknowledged) }
        val restarted = start()
        restarted.tap(R.id.cards0_button)
        // Switching to deck 0 and then back to deck 2 in a new activity checks that the purchase
        // still unlocks deck 2.
        restarted.tap(R.id.cards2_button)
        assertEquals(CARDS.CARD_2, restarted.cardType)
    }

    @Test
    fun purchaseCompletedTakesOnlyThePaidDecks() {
        val activity = start()
        // Index 5 and -1 are expected to be ignored, and index 4 to pick CARD_5. So indices 0..4
        // map to CARD_1..CARD_5.
        activity.billing!!.callbackBilling!!.purchaseCompleted(5)
        activity.billing!!.callbackBilling!!.purchaseCompleted(-1)
        assertEquals(CARDS.CARD_0, activity.cardType)
        activity.billing!!.callbackBilling!!.purchaseCompleted(4)
        assertEquals(CARDS.CARD_5, activity.cardType)
    }

    @Test
    fun soundButtonFlipsTheSettingAndIconAndIgnoresASecondQuickTap() {
        val activity = start()
        val button = activity.findViewById<View>(R.id.sound_button)
        // Two clicks with no time between them: the second falls within DEBOUNCE_MILLIS and is
        // dropped, so the setting flips once, from its default true to false.
        button.performClick()
        button.performClick()
        assertFalse(utils.getBoolean(MainActivity.SOUND_ON))
        // createdFromResId names the drawable resource that the background was loaded from.
        assertEquals(R.drawable.ic_no_sound, shadowOf(button.background).createdFromResId)
        letTimePass(1000)
        activity.tap(R.id.sound_button)
        assertTrue(utils.getBoolean(MainActivity.SOUND_ON))
        assertEquals(R.drawable.ic_sound, shadowOf(button.background).createdFromResId)
    }

    @Test
    fun countdownCountsDownThenCallsReady() {
        val activity = start()
        var ready = false
        // A 15 s countdown is expected. After 1.1 s the text shows 14. After 15.1 s it shows 0,
        // ready has been called and the widget is hidden.
        activity.displayCountDownProgress { ready = true }
        val countdown = activity.findViewById<View>(R.id.countdown_widget)
        letTimePass(1100)
        assertEquals(View.VISIBLE, countdown.visibility)
        assertEquals("14", activity.text(R.id.time))
        letTimePass(14000)
        assertEquals("0", activity.text(R.id.time))
        assertTrue(ready)
        assertEquals(View.GONE, countdown.visibility)
    }

    @Test
    fun showMessageShowsALongToast() {
        start().billing!!.showMessage("Thank you")
        // Lets any posted work run before the latest toast is read.
        letTimePass(10)
        assertEquals("Thank you", ShadowToast.getTextOfLatestToast())
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
    }
}
