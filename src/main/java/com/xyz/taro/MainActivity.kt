/*
 * Runs a tarot drawing screen: onCreate loads six decks of card images from asset folders on the
 * IO dispatcher, reads card texts from a JSON asset chosen by locale, shuffles two 78-entry index
 * lists and hands everything to TarotViewModel. The start button then runs each draw as a
 * coroutine on the Main-bound scope: it drops the card view off screen, swaps the image, slides it
 * back, may turn it upside down, plays a sound and shows the card's text. Deck buttons switch
 * cardType, gated by five purchase flags that CardBilling fills and updates. A stored deck ordinal
 * is restored at startup.
 */
package com.xyz.taro

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowMetrics
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.xyz.taro.databinding.ActivityMainBinding
import com.xyz.taro.model.Card
import com.xyz.taro.model.CardInfo
import com.xyz.taro.util.Utils
import com.xyz.taro.util.setOnClickWithDebounce
import com.xyz.taro.widget.InfoTextWidget
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

const val TAG = "TARO"

class MainActivity : AppCompatActivity() {

	companion object {

		/**
		 * One countdown tick; displayCountDownProgress waits this long between steps, so 15 ticks
		 * take about 15 seconds.
		 */
		private const val TICK_TIME_MILLIS = 1000L
		const val LIST_POSITION = "LIST_POSITION"
		const val SOUND_ON = "SOUND_ON"
		/**
		 * Cards per deck. It sizes indexArray and rotateArray (0..77), and both the draw guard and
		 * the counter wrap compare against it.
		 */
		const val CARDS_COUNT = 78
		const val ANIMATION_DELAY = 1000L
		/**
		 * Pause after the card lands, before its text widget is filled and slid back on screen.
		 */
		const val INFO_TEXT_DELAY = 2000L
		const val COUNTDOWN_TIME_SEC = 15
	}

	private val binding: ActivityMainBinding by lazy(LazyThreadSafetyMode.NONE) {
		ActivityMainBinding.inflate(layoutInflater)
	}

	private val viewModelFactory: AppViewModelFactory by lazy {
		AppViewModelFactory(application)
	}

	/**
	 * Resolved through ViewModelProvider with the factory above; the activity copies its loaded
	 * lists and flags into it.
	 */
	private val viewModel: TarotViewModel by lazy {
		ViewModelProvider(this, viewModelFactory)[TarotViewModel::class.java]
	}

	var billing: CardBilling? = null
	/**
	 * One inner list per deck, indexes 0..5 matching CARDS ordinals; filled by the loading
	 * coroutine and empty until then.
	 */
	private var cardsList = mutableListOf<MutableList<Card>>()
	private var cardsInfo = mutableListOf<CardInfo>()
	/**
	 * Shuffled card numbers 0..77; indexArray[counter] selects both the image within a deck and
	 * the matching cardsInfo entry.
	 */
	private var indexArray = arrayListOf<Int>()
	/**
	 * Also shuffled 0..77, but read only for parity: an even rotateArray[counter] shows the drawn
	 * card reversed.
	 */
	private var rotateArray = arrayListOf<Int>()
	/**
	 * Position of the next draw in indexArray; incremented after each draw and reset to 0 with a
	 * reshuffle once it reaches 78.
	 */
	var counter: Int = 0
	/**
	 * Main-dispatcher scope for loading, draw sequences and the countdown, so their view updates
	 * run on the UI thread.
	 */
	val scope = CoroutineScope(Job() + Dispatchers.Main)

	var cardType: CARDS = CARDS.CARD_0
	private var isSoundPlay: Boolean = true
	/**
	 * Purchase flags for the paid decks: index k unlocks CARD_(k+1), while CARD_0 needs no flag.
	 * Billing callbacks replace the contents wholesale.
	 */
	private var cardsPremium = mutableListOf(false, false, false, false, false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_main)
		setContentView(binding.root)

		// Prepared once from the bundled wav; any exception is only logged and the activity
		// carries on.
		val mediaPlayer = MediaPlayer()
		try {
			val descriptor = assets.openFd("magic.wav")
			mediaPlayer.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
			descriptor.close()
			mediaPlayer.prepare()
		} catch (e: Exception) {
			Log.i(TAG, e.toString())
		}

		// Used as the translationY offset that moves the card and text views off the bottom of the
		// screen; both branches overwrite the initial value.
		var screenHeight = 2000F
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			val metrics: WindowMetrics = windowManager.currentWindowMetrics
			screenHeight = metrics.bounds.bottom.toFloat()
		} else {
			@Suppress("DEPRECATION")
			screenHeight = windowManager.defaultDisplay.height.toFloat()
		}

		// Loading runs here while the progress widget is shown; the start button ignores presses
		// until deck 0 holds all 78 cards.
		scope.launch {
			setLoadingProgressVisible(true)
			val imagesList = loadImages()
			// Six slots are created first so the forEachIndexed below can assign by index.
			for (i in 0..5) {
				cardsList.add(arrayListOf())
			}
			// Each Drawable goes into the Card constructor slot matching its deck; for example,
			// deck 2 fills the fourth argument, which the draw code later reads as imageCard2.
			imagesList.forEachIndexed { index, it ->
				if (index == 0) {
					cardsList[index] = it.map { b ->
						Card(index, b)
					}.toMutableList()
				}
				if (index == 1) {
					cardsList[index] = it.map { b ->
						Card(index, null, b)
					}.toMutableList()
				}
				if (index == 2) {
					cardsList[index] = it.map { b ->
						Card(index, null, null, b)
					}.toMutableList()
				}
				if (index == 3) {
					cardsList[index] = it.map { b ->
						Card(index, null, null, null, b)
					}.toMutableList()
				}
				if (index == 4) {
					cardsList[index] = it.map { b ->
						Card(index, null, null, null, null, b)
					}.toMutableList()
				}
				if (index == 5) {
					cardsList[index] = it.map { b ->
						Card(index, null, null, null, null, null, b)
					}.toMutableList()
				}
			}
			val locale = ConfigurationCompat.getLocales(resources.configuration)

			val jsonString: String
			// Russian text is chosen when the first configured locale's language contains "ru";
			// every other locale falls back to English.
			if (locale[0]?.language?.contains("ru") == true) {
				jsonString = assets.open("info_russian.json").readBytes().toString(Charsets.UTF_8)
			} else {
				jsonString = assets.open("info_english.json").readBytes().toString(Charsets.UTF_8)
			}
			// Each element of the "info" array is re-serialized and parsed by Gson into CardInfo
			// in array order, so entry n must describe the same card as image n in each deck
			// folder.
			val rootObj = JSONObject(jsonString)
			val jsonArray: JSONArray = rootObj.getJSONArray("info")
			val len = jsonArray.length()
			if (len > 0) {
				var i = 0
				while (i < len) {
					val objStr = jsonArray.getJSONObject(i++).toString()
					val cardInfo = Gson().fromJson(objStr, CardInfo::class.java)
					cardsInfo.add(cardInfo)
				}
			}
			viewModel.cardsInfo = cardsInfo
			// Both lists hold 0..77 before shuffling. They are shuffled independently, so
			// orientation is not tied to which card is drawn.
			for (i in 0..CARDS_COUNT - 1) {
				indexArray.add(i)
				rotateArray.add(i)
			}
			Collections.shuffle(indexArray)
			Collections.shuffle(rotateArray)
			viewModel.cardsList = cardsList
			viewModel.cardsInfo = cardsInfo
			viewModel.indexArray = indexArray
			viewModel.rotateArray = rotateArray
			viewModel.cardsPremium = cardsPremium
			setLoadingProgressVisible(false)
		}

		// Half turn about the view centre; fillAfter keeps the card upside down after the
		// animation ends instead of snapping back.
		val anim = RotateAnimation(
			0F, 180F, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f
		)
		anim.interpolator = LinearInterpolator()
		anim.repeatCount = 0
		anim.duration = ANIMATION_DELAY

		anim.fillAfter = true;

		// The reverse half turn, used to set a reversed card upright before the next draw.
		val anim1 = RotateAnimation(
			180F, 0F, Animation.RELATIVE_TO_SELF, 0.5f,
			Animation.RELATIVE_TO_SELF, 0.5f)

		anim1.interpolator = LinearInterpolator()
		anim1.repeatCount = 0
		anim1.duration = ANIMATION_DELAY
		anim1.fillAfter = true;

		with(binding) {
			// Tracks whether cardImage currently shows the 180-degree turn; successive
			// start-button draws share it.
			var card_rotated = false

			// Each press reshuffles rotateArray, so a card's orientation is decided at draw time.
			// The whole draw sequence then runs in one coroutine, and its delays keep the steps in
			// order.
			startButton.setOnClickWithDebounce {
				Collections.shuffle(rotateArray)
				scope.launch {
					// Guards presses made before loading finishes.
					if (cardsList.isEmpty() || cardsList[0].size < CARDS_COUNT) {
						return@launch
					}
					// After all 78 cards are drawn the deck restarts: counter 78 becomes 0, and
					// both orders are reshuffled and pushed to the view model.
					if (counter == CARDS_COUNT) {
						counter = 0
						Collections.shuffle(indexArray)
						Collections.shuffle(rotateArray)
						viewModel.indexArray = indexArray
						viewModel.rotateArray = rotateArray
					}

					// A card left reversed by the previous draw is turned back upright before it
					// leaves the screen.
					if (card_rotated) {
						cardImage.setAnimation(anim1)
						cardImage.startAnimation(anim1)
						card_rotated = false
					}

					cardImage.animate().setDuration(ANIMATION_DELAY).translationY(screenHeight).
					setInterpolator(AccelerateDecelerateInterpolator()).start()

					binding.infoTextWidget.clearText()
					binding.infoTextWidget.animate().setDuration(ANIMATION_DELAY).
					translationY(screenHeight).setInterpolator(AccelerateDecelerateInterpolator()).start()

					// Waits for the slide-out to finish so the image swap is not visible.
					delay(ANIMATION_DELAY)
					// Shows card indexArray[counter] from the selected deck; for example, with
					// CARD_3 and indexArray[counter] = 12 it shows cardsList[3][12].imageCard3.
					when (cardType) {
						CARDS.CARD_0 ->
							cardImage.setImageDrawable(cardsList[0][indexArray[counter]].imageCard0)
						CARDS.CARD_1 ->
							cardImage.setImageDrawable(cardsList[1][indexArray[counter]].imageCard1)
						CARDS.CARD_2 ->
							cardImage.setImageDrawable(cardsList[2][indexArray[counter]].imageCard2)
						CARDS.CARD_3 ->
							cardImage.setImageDrawable(cardsList[3][indexArray[counter]].imageCard3)
						CARDS.CARD_4 ->
							cardImage.setImageDrawable(cardsList[4][indexArray[counter]].imageCard4)
						CARDS.CARD_5 ->
							cardImage.setImageDrawable(cardsList[5][indexArray[counter]].imageCard5)
						else -> {}
					}

					cardImage.animate().setDuration(ANIMATION_DELAY).translationY(0F).
					setInterpolator(AccelerateDecelerateInterpolator()).start()

					// An even value turns the card upside down
					if (rotateArray[counter] % 2 == 0) {
						card_rotated = true
						cardImage.setAnimation(anim)
						cardImage.startAnimation(anim)
						// Extra wait so the half turn completes before the sound and text.
						delay(ANIMATION_DELAY)
					}

					if (isSoundPlay) {
						mediaPlayer.start()
					}

					delay(INFO_TEXT_DELAY)
					infoTextWidget.visibility = View.VISIBLE
					// The same card number picks the text: reversed fields when card_rotated is
					// set, upright fields otherwise.
					val number: Int = indexArray[counter]
					if (card_rotated) {
						infoTextWidget.setString(
							getString(R.string.card_name_rotated_label) + cardsInfo[number].cardName,
							getString(R.string.card_position_label) + cardsInfo[number].wrongPositionText,
							getString(R.string.card_keywords_label) + cardsInfo[number].wrongKeywordsText,
							getString(R.string.card_situation_advice_label) + cardsInfo[number].
							wrongSituationAdviceText,
							getString(R.string.card_people_label) + cardsInfo[number].wrongPeopleText)
					} else {
						infoTextWidget.setString(
							getString(R.string.card_name_label) + cardsInfo[number].cardName,
							getString(R.string.card_position_label) + cardsInfo[number].rightPositionText,
							getString(R.string.card_keywords_label) + cardsInfo[number].rightKeywordsText,
							getString(R.string.card_situation_advice_label) + cardsInfo[number].
							rightSituationAdviceText,
							getString(R.string.card_people_label) + cardsInfo[number].rightPeopleText)
					}

					infoTextWidget.animate().setDuration(ANIMATION_DELAY).translationY(0F).
					setInterpolator(AccelerateDecelerateInterpolator()).start()

					// Advanced only after the text is shown, so the next press reads the following
					// position.
					counter++
				}
			}

			// Deck 0 is always selectable; its ordinal is written under LIST_POSITION so onCreate
			// can restore it.
			cards0Button.setOnClickWithDebounce {
				cardType = CARDS.CARD_0
				cardNameLabel.setText(getString(R.string.deck_0_rider_white))
				val utils = Utils(application)
				utils.putInt(LIST_POSITION, cardType.ordinal)
			}

			// The paid decks follow one pattern: if cardsPremium[k] is set, deck CARD_(k+1) is
			// selected and saved; otherwise the purchase flow for k starts.
			cards1Button.setOnClickWithDebounce {
				if (cardsPremium[0]) {
					cardType = CARDS.CARD_1
					cardNameLabel.setText(getString(R.string.deck_1_god_legacy))
					val utils = Utils(application)
					utils.putInt(LIST_POSITION, cardType.ordinal)
				} else {
					startPurchaseFlow(0)
				}
			}

			cards2Button.setOnClickWithDebounce {
				if (cardsPremium[1]) {
					cardType = CARDS.CARD_2
					cardNameLabel.setText(getString(R.string.deck_2_light_prophet))
					val utils = Utils(application)
					utils.putInt(LIST_POSITION, cardType.ordinal)
				} else {
					startPurchaseFlow(1)
				}
			}

			cards3Button.setOnClickWithDebounce {
				if (cardsPremium[2]) {
					cardType = CARDS.CARD_3
					cardNameLabel.setText(getString(R.string.deck_deck_3_seven_star))
					val utils = Utils(application)
					utils.putInt(LIST_POSITION, cardType.ordinal)
				} else {
					startPurchaseFlow(2)
				}
			}

			cards4Button.setOnClickWithDebounce {
				if (cardsPremium[3]) {
					cardType = CARDS.CARD_4
					cardNameLabel.setText(getString(R.string.deck_4_list))
					val utils = Utils(application)
					utils.putInt(LIST_POSITION, cardType.ordinal)
				} else {
					startPurchaseFlow(3)
				}
			}

			cards5Button.setOnClickWithDebounce {
				if (cardsPremium[4]) {
					cardType = CARDS.CARD_5
					cardNameLabel.setText(getString(R.string.deck_5_dreams))
					val utils = Utils(application)
					utils.putInt(LIST_POSITION, cardType.ordinal)
				} else {
					startPurchaseFlow(4)
				}
			}

			// Tapping the card shows the text widget; the widget's own listener below hides it
			// again.
			cardImage.setOnClickWithDebounce {
				binding.infoTextWidget.show(true)
			}

			binding.infoTextWidget.setListener(object: InfoTextWidget.Listener {
				override fun onWidgetClick() {
					binding.infoTextWidget.show(false)
				}
			})

			// Toggles from the stored SOUND_ON value, not from isSoundPlay, then sets isSoundPlay,
			// the icon and the stored value to the new state.
			soundButton.setOnClickWithDebounce {
				val utils = Utils(application)
				if (utils.getBoolean(SOUND_ON)) {
					isSoundPlay = false
					binding.soundButton.setBackground(ContextCompat.getDrawable(this@MainActivity,
						R.drawable.ic_no_sound))
					utils.putBoolean(SOUND_ON, false)
				} else {
					isSoundPlay = true
					binding.soundButton.setBackground(ContextCompat.getDrawable(this@MainActivity,
						R.drawable.ic_sound))
					utils.putBoolean(SOUND_ON, true)
				}
			}

			var utils = Utils(application)
			// Restores the deck by ordinal; a value matching no ordinal leaves cardType at CARD_0
			// and the label unchanged.
			val listIndex: Int = utils.getInt(LIST_POSITION)
			if (listIndex == CARDS.CARD_0.ordinal) {
				cardType = CARDS.CARD_0
				cardNameLabel.setText(getString(R.string.deck_0_rider_white))
			} else if (listIndex == CARDS.CARD_1.ordinal) {
				cardType = CARDS.CARD_1
				cardNameLabel.setText(getString(R.string.deck_1_god_legacy))
			} else if (listIndex == CARDS.CARD_2.ordinal) {
				cardType = CARDS.CARD_2
				cardNameLabel.setText(getString(R.string.deck_2_light_prophet))
			} else if (listIndex == CARDS.CARD_3.ordinal) {
				cardType = CARDS.CARD_3
				cardNameLabel.setText(getString(R.string.deck_deck_3_seven_star))
			} else if (listIndex == CARDS.CARD_4.ordinal) {
				cardType = CARDS.CARD_4
				cardNameLabel.setText(getString(R.string.deck_4_list))
			} else if (listIndex == CARDS.CARD_5.ordinal) {
				cardType = CARDS.CARD_5
				cardNameLabel.setText(getString(R.string.deck_5_dreams))
			}
		}

		// The initial purchase check replaces the flags with the returned list; the callbacks
		// below keep them current and mirror them into the view model.
		billing = CardBilling.getInstance(this)
		billing?.checkDeckPurchases { purchases ->
			cardsPremium.clear()
			cardsPremium.addAll(purchases)
		}
		billing?.callbackBilling = object : CardBilling.BillingCallback {

			override fun getPurchaseList(purchases: List<Boolean>) {
				cardsPremium.clear()
				cardsPremium.addAll(purchases)
				viewModel.cardsPremium = cardsPremium
			}

			// Accepts deck numbers 0..4 only. The flag is set, then the matching button is
			// clicked, which now passes its premium check; for example, numberDeck 2 sets
			// cardsPremium[2] and selects CARD_3 through cards3Button.
			override fun purchaseCompleted(numberDeck: Int) {
				if (numberDeck >= 0 && numberDeck <= 4) {
					cardsPremium.forEachIndexed { index, it ->
						if (index == numberDeck) {
							cardsPremium[numberDeck] = true
							if (numberDeck == 0) {
								binding.cards1Button.callOnClick()
							} else if (numberDeck == 1) {
								binding.cards2Button.callOnClick()
							} else if (numberDeck == 2) {
								binding.cards3Button.callOnClick()
							} else if (numberDeck == 3) {
								binding.cards4Button.callOnClick()
							} else if (numberDeck == 4) {
								binding.cards5Button.callOnClick()
							}
						}
					}
					viewModel.cardsPremium = cardsPremium
				}
			}
		}
	}

	/**
	 * Delegates to CardBilling and does nothing while billing is null.
	 */
	fun startPurchaseFlow(numberDeck: Int) {
		billing?.startBillingFlow(numberDeck)
	}

	/**
	 * Reads folders cards_1..cards_6 on the IO dispatcher into six lists of Drawables. Entries
	 * that throw IOException are logged and skipped, which leaves that deck shorter.
	 */
	private suspend fun loadImages(): ArrayList<ArrayList<Drawable>> =
		withContext(Dispatchers.IO) {

		var listBitmaps = arrayListOf<ArrayList<Drawable>>()

		// Files are added in the order assets.list returns them, and that order becomes the card
		// number used against cardsInfo.
		val fileNames0: Array<String>? = assets.list("cards_1")
		fileNames0?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_1/$s")
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[0].add(bitmap)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		val fileNames1: Array<String>? = assets.list("cards_2")
		fileNames1?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_2/$s")
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[1].add(bitmap)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		val fileNames2: Array<String>? = assets.list("cards_3")
		fileNames2?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_3/$s")
					// load image as Drawable
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[2].add(bitmap)
					Log.i(TAG, s)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		val fileNames3: Array<String>? = assets.list("cards_4")
		fileNames3?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_4/$s")
					// load image as Drawable
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[3].add(bitmap)
					Log.i(TAG, s)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		val fileNames4: Array<String>? = assets.list("cards_5")
		fileNames4?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_5/$s")
					// load image as Drawable
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[4].add(bitmap)
					Log.i(TAG, s)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		val fileNames5: Array<String>? = assets.list("cards_6")
		fileNames5?.let {
			listBitmaps.add(arrayListOf<Drawable>())
			for (s in it) {
				var stream: InputStream? = null
				try {
					stream = assets.open("cards_6/$s")
					// load image as Drawable
					val bitmap = Drawable.createFromStream(stream, null)
					listBitmaps[5].add(bitmap)
					Log.i(TAG, s)
				} catch (e: IOException) {
					Log.i(TAG, e.toString())
				}
			}
		}

		listBitmaps
	}

	/**
	 * Shows the countdown widget with max 15 and steps it from 14 down to 0 once per second. It
	 * then hides the widget and calls ready on the main looper, about 15 seconds after the call.
	 */
	fun displayCountDownProgress(ready: () -> Unit) {
		binding.countdownWidget.setMax(COUNTDOWN_TIME_SEC)
		binding.countdownWidget.visibility = View.VISIBLE
		scope.launch {
			for (i in COUNTDOWN_TIME_SEC - 1 downTo 0) {
				delay(TICK_TIME_MILLIS)

				// Each update is posted to the main looper rather than run inline.
				Handler(Looper.getMainLooper()).post {
					binding.countdownWidget.displayCountDownProgress(i)
				}
			}

			Handler(Looper.getMainLooper()).post {
				with(binding) {
					countdownWidget.visibility = View.GONE
					ready()
				}
			}
		}
	}

	/**
	 * Switches the loading widget; called at the start and end of the loading coroutine.
	 */
	private fun setLoadingProgressVisible(isLoading: Boolean) {
		if (isLoading) {
			binding.loadingsProgressWidget.showLoadingProgress()
		} else {
			binding.loadingsProgressWidget.hideLoadingProgress()
		}
	}
}
