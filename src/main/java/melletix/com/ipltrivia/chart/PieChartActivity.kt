/*
 * Shows the result of a finished quiz and lets the player move on from it. onCreate reads the
 * question list, topic, challenge flag and level from the intent, tallies the answers, fills the
 * score views, colours the card by currency and finally calls setupChart, which draws the tallies
 * through populatePieChart. The two ad buttons call loadAdWithDialog, which shows a loading dialog
 * and loads a rewarded ad; onUserEarnedReward sets rewarded, and when the ad closes sendWatchedAd
 * reports it, credits the profile and calls startNextQuiz. The playAgain and isChallengeQuiz flags
 * are shared by these steps: playAgain picks a replay of the same questions over a start by level,
 * and isChallengeQuiz picks coins over gems and QuizChallengeActivity over QuizActivity.
 */
package melletix.com.ipltrivia.chart

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import at.grabner.circleprogress.CircleProgressView
import at.grabner.circleprogress.TextMode
import butterknife.ButterKnife
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.MPPointF
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import melletix.com.ipltrivia.QuizActivity
import melletix.com.ipltrivia.QuizAnsweredActivity
import melletix.com.ipltrivia.QuizChallengeActivity
import melletix.com.ipltrivia.R
import melletix.com.ipltrivia.db.RealmManager
import melletix.com.ipltrivia.db.TopicProgress
import melletix.com.ipltrivia.model.QuizQuestion
import melletix.com.ipltrivia.model.Topic
import melletix.com.ipltrivia.model.WatchedAdResponse
import melletix.com.ipltrivia.retrofit.ApiCall
import melletix.com.ipltrivia.retrofit.ApiServiceFactory
import melletix.com.ipltrivia.retrofit.ResourceStrings
import melletix.com.ipltrivia.retrofit.UserDataApi
import melletix.com.ipltrivia.utils.BooleanConstants
import melletix.com.ipltrivia.utils.DisplayUtils
import melletix.com.ipltrivia.utils.UiUtils
import melletix.com.ipltrivia.utils.UserPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the chart selection listener only with empty callbacks; all fields below belong to
 * one result screen and are filled in onCreate.
 */
class PieChartActivity : BaseChartActivity(), OnChartValueSelectedListener {
    /**
     * Tallies filled by countAnswers; they only ever grow, so countAnswers must run once per
     * screen or every count doubles.
     */
    private var rightCount = 0
    private var wrongCount: Int = 0
    private var unansweredCount: Int = 0
    private var quizTopic: Topic? = null
    private var level = 1
    /**
     * Read from the intent; true switches the currency to coins, the card colour, the spend text
     * and the next quiz screen to QuizChallengeActivity.
     */
    var isChallengeQuiz = false
    var profile: UserPrefs? = null
    /**
     * Set by the play-again button before the ad loads, so the later startNextQuiz replays the
     * same questions rather than starting by level.
     */
    private var playAgain = false
    /**
     * Set in onUserEarnedReward and cleared when the watched-ad request finishes; the ad close
     * handler reports the ad only while it is true.
     */
    private var rewarded = false
    /**
     * Non-null only while a loading dialog is on screen; hideLoadingDialog dismisses it and clears
     * the field.
     */
    private var loadingDialog: Dialog? = null

    var questions: List<QuizQuestion> = ArrayList()

    /**
     * Posts the user id and a currency name to the watched-ad endpoint, then credits the local
     * profile and moves on to the next quiz. The view argument is not read.
     */
    private fun sendWatchedAd(view: View, call: ApiCall) {
        val httpParams = HashMap<String, String>()
        httpParams[ResourceStrings.watchedAdParam1(this)] = ResourceStrings.codeHere(this)
        val currency_string: String
        if (!isChallengeQuiz) {
            currency_string = "gems"
            httpParams[ResourceStrings.watchedAdParam3(this)] = currency_string
        } else {
            currency_string = "coins"
            httpParams[ResourceStrings.watchedAdParam3(this)] = currency_string
        }
        // Appending the empty string turns the id into the String the form map needs.
        httpParams[ResourceStrings.watchedAdParam2(this)] = profile!!.id.toString() + ""
        // Runs asynchronously; both callbacks dismiss the loading dialog and clear rewarded before
        // crediting the profile.
        call.WatchedAd(httpParams).enqueue(object : Callback<WatchedAdResponse> {
            override fun onResponse(call: Call<WatchedAdResponse>, response: Response<WatchedAdResponse>) {
                hideLoadingDialog()
                rewarded = false
                val watched = response.body()
                // gems and coins include the pending amounts, which the setters must not store.
                if (watched != null && watched.points != null) {
                    if (!isChallengeQuiz) {
                        // Example: gems 50 with toServerGems 5 and 15 points in the reply gives 50
                        // - 5 + 15 = 60.
                        profile!!.gems = profile!!.gems - profile!!.toServerGems + watched.points!!
                    } else {
                        profile!!.coins = profile!!.coins - profile!!.toServerCoins + watched.points!!
                    }
                } else {
                    // No points in the reply: grant a fixed reward instead
                    if (!isChallengeQuiz) {
                        profile!!.gems = profile!!.gems - profile!!.toServerGems + 10
                    } else {
                        profile!!.coins = profile!!.coins - profile!!.toServerCoins + 20
                    }
                }
                // With no topic no quiz intent is started, so the player stays on this screen.
                if (quizTopic != null) startNextQuiz()

            }

            // A failed request grants the same fixed amounts as a reply without points.
            // startNextQuiz runs first, but startActivity and finish only schedule work, so the
            // credit lines below still run.
            override fun onFailure(call: Call<WatchedAdResponse>, t: Throwable) {
                t.printStackTrace()
                hideLoadingDialog()
                rewarded = false
                if (quizTopic != null) startNextQuiz()

                if (!isChallengeQuiz) {
                    profile!!.gems = profile!!.gems - profile!!.toServerGems + 10
                } else {
                    profile!!.coins = profile!!.coins - profile!!.toServerCoins + 20
                }
            }
        })
    }

    /**
     * Maps a percentage onto five bands: below 20, up to 40, up to 60, up to 80, up to 100.
     * Example: 40 gets appreciate2 and 41 gets appreciate3. Negative values fall in the first
     * band; only values above 100 reach appreciate0.
     */
    private fun setAppreciationText(percent: Int) {
        when {
            percent < 20 -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate1)
            percent <= 40 -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate2)
            percent <= 60 -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate3)
            percent <= 80 -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate4)
            percent <= 100 -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate5)
            else -> findViewById<TextView>(R.id.appreciationText)!!.setText(R.string.appreciate0)
        }
    }

    /**
     * Called after a reported ad and by the next-level button; playAgain alone decides which
     * intent is built.
     */
    private fun startNextQuiz() {
        if (playAgain) {
            startQuizWithQuestions()
        } else {
            startQuizWithLevel()
        }
    }

    /**
     * Sends the current question list back so the same set is played again; the cast holds because
     * the list came from getParcelableArrayListExtra or is the initial ArrayList. finish closes
     * this result screen, so back does not return to it.
     */
    private fun startQuizWithQuestions() {
        val i: Intent
        if (isChallengeQuiz) {
            i = Intent(this, QuizChallengeActivity::class.java)
        } else {
            i = Intent(this, QuizActivity::class.java)
        }
        i.putParcelableArrayListExtra("QUESTIONS_LIST_INTENT", questions as ArrayList<out Parcelable>)
        i.putExtra("QuizTopicIntent", quizTopic)
        i.putExtra("TOPIC_LEVEL_INTENT", level)
        startActivity(i)
        finish()
    }

    /**
     * Passes only the topic and level, with no question list, unlike startQuizWithQuestions.
     */
    private fun startQuizWithLevel() {
        val i: Intent
        if (isChallengeQuiz) {
            i = Intent(this, QuizChallengeActivity::class.java)
        } else {
            i = Intent(this, QuizActivity::class.java)
        }
        i.putExtra("QuizTopicIntent", quizTopic)
        i.putExtra("TOPIC_LEVEL_INTENT", level)
        startActivity(i)
        finish()
    }

    /**
     * Loads a rewarded ad, choosing the unit by quiz kind, and shows it as soon as it loads. Both
     * load outcomes dismiss the loading dialog shown by loadAdWithDialog.
     */
    private fun loadRewardedAd() {
        var adUnitId = getString(R.string.ca_ad_load_coins)
        if (isChallengeQuiz) {
            adUnitId = getString(R.string.ca_ad_load_gems)
        }
        val rewardedAd = com.google.android.gms.ads.rewarded.RewardedAd(this, adUnitId)

        val adLoadCallback: com.google.android.gms.ads.rewarded.RewardedAdLoadCallback =
                object : com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                    override fun onRewardedAdFailedToLoad(errorCode: Int) {
                        hideLoadingDialog()
                        // The snackbar needs an anchor view; when the layout has no viewPager the
                        // failure passes without a message.
                        if (findViewById<ViewPager>(R.id.viewPager) != null)
                        UiUtils.showWrongSnackbar(
                                findViewById<ViewPager>(R.id.viewPager),
                                "Ad failed to load try after sometimes",
                                this@PieChartActivity)
                    }

                    override fun onRewardedAdLoaded() {
                        hideLoadingDialog()
                        val activityContext: Activity = this@PieChartActivity
                        // Shown from inside the load callback, so the ad appears with no further
                        // tap from the player.
                        rewardedAd.show(
                                activityContext,
                                object : com.google.android.gms.ads.rewarded.RewardedAdCallback() {
                                    override fun onRewardedAdClosed() {
                                        // Report the watched ad only once the reward was earned
                                        if (rewarded) {
                                            // The chart serves only as the view argument of
                                            // sendWatchedAd. The loading dialog is shown again to
                                            // cover the network call, and that call's callbacks
                                            // dismiss it.
                                            if (findViewById<PieChart>(R.id.pieChart) != null) {
                                                val chart = findViewById<PieChart>(R.id.pieChart)!!
                                                val apiCall: ApiCall = ApiServiceFactory.getApiCall(this@PieChartActivity)
                                                sendWatchedAd(chart, apiCall)
                                                showLoadingDialog()
                                            }
                                        }
                                    }

                                    // A show failure leaves rewarded untouched and gives the same
                                    // message as a load failure.
                                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                                        hideLoadingDialog()
                                        if (findViewById<ViewPager>(R.id.viewPager) != null)
                                        UiUtils.showWrongSnackbar(
                                                findViewById<ViewPager>(R.id.viewPager),
                                                "Ad failed to load try after sometimes",
                                                this@PieChartActivity
                                        )
                                    }

                                    override fun onRewardedAdOpened() {
                                    }

                                    // Only rewarded affects the rest of the screen; the formatted
                                    // message is just printed to standard output.
                                    override fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem) {
                                        val rewardAmount: Int = rewardItem.amount
                                        val rewardType = rewardItem.type
                                        val displayMessage =
                                                String.format(
                                                        " onRewarded! currency: %s amount: %d",
                                                        rewardType,
                                                        rewardAmount)
                                        rewarded = true
                                        println(displayMessage)
                                    }
                                })
                    }
                }
        rewardedAd.loadAd(AdRequest.Builder().build(), adLoadCallback)
    }

    /**
     * Builds a fresh full-screen dialog with a transparent background and an animated image loaded
     * by Glide. Touching outside closes it, and loadingDialog keeps its reference until
     * hideLoadingDialog runs.
     */
    private fun showLoadingDialog() {
        loadingDialog = Dialog(this, R.style.NewDialog)
        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog!!.setCanceledOnTouchOutside(true)
        val lp = WindowManager.LayoutParams()
        if (loadingDialog!!.window != null) {
            lp.copyFrom(loadingDialog!!.window!!.attributes)
        }
        // The window's default attributes are copied first, then widened to match the parent, so
        // the dialog covers the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        loadingDialog!!.setContentView(R.layout.dialog_ad_loading)
        loadingDialog!!.window!!.attributes = lp
        if (loadingDialog!!.window != null) {
            loadingDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        val imageView: ImageView = loadingDialog!!.findViewById<View>(R.id.loadGif) as ImageView
        Glide.with(this)
                .load(R.raw.dolophin)
                .into(imageView)
        loadingDialog!!.show()
    }

    /**
     * Does nothing when no dialog is shown, so each ad and network callback can call it without
     * checking.
     */
    private fun hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * A tapped slice is highlighted by the chart itself; nothing else happens.
     */
    @SuppressLint("NewApi")
    override fun onValueSelected(e: Entry, h: Highlight) {}

    override fun onNothingSelected() {}

    /**
     * Adds one slice for each non-zero tally, in the order right, wrong, unanswered, and adds each
     * colour in the same order so every slice keeps its own colour. The count and total arguments
     * are not read. Because setupChart enables percent values, 6 right, 3 wrong and 1 unanswered
     * are drawn as 60, 30 and 10 percent.
     */
    private fun populatePieChart(count: Int, total: Float) {
        val entries = ArrayList<PieEntry>()
        val colorList: MutableList<Int> = ArrayList()

        if (rightCount > 0) {
            entries.add(
                    PieEntry(
                            rightCount.toFloat(),
                            getString(R.string.right),
                            ContextCompat.getDrawable(
                                    this,
                                    R.drawable.star
                            )
                    ))
            colorList.add(ContextCompat.getColor(this, R.color.colorGreenDark))
        }
        if (wrongCount > 0) {
            entries.add(
                    PieEntry(
                            wrongCount.toFloat(),
                            getString(R.string.wrong),
                            ContextCompat.getDrawable(
                                    this,
                                    R.drawable.star
                            )
                    ))
            colorList.add(ContextCompat.getColor(this, R.color.colorRedDark))
        }
        if (unansweredCount > 0) {
            entries.add(
                    PieEntry(
                            unansweredCount.toFloat(),
                            getString(R.string.unanswered),
                            ContextCompat.getDrawable(
                                    this,
                                    R.drawable.star
                            )
                    ))
            colorList.add(ContextCompat.getColor(this, R.color.colorDarkYellow))
        }

        // Integer division truncates. Example: 2 right out of 3 gives 200 / 3 = 66, which selects
        // appreciate4.
        val perc = rightCount * 100 / (rightCount + wrongCount + unansweredCount)
        setAppreciationText(perc)

        val set = PieDataSet(entries, getString(R.string.status_report))
        set.setValueTextSize(15f)
        // Icons are turned off, so the star drawable given to each entry is not drawn.
        set.setDrawIcons(false)
        set.setSliceSpace(3f)
        set.setIconsOffset(MPPointF(0f, 40f))
        set.setSelectionShift(5f)
        set.setColors(colorList)

        val data = PieData(set)
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(15f)
        data.setValueTextColor(Color.WHITE)
        data.setValueTypeface(valueTypeface)

        val chart = findViewById<PieChart>(R.id.pieChart)!!
        chart.data = data
        // Clears any earlier highlight before the chart redraws with the new data.
        chart.highlightValues(null)
        chart.invalidate()
    }

    /**
     * Matches each success string case-insensitively, and any other non-null value counts as
     * unanswered. A null question or a null success is not counted at all, so the three tallies
     * can add up to less than questions.size.
     */
    fun countAnswers() {
        for (question in questions) {
            if (question != null) {
                if (question.success != null) {
                    when (question.success!!.toLowerCase()) {
                        "right" -> rightCount++
                        "wrong" -> wrongCount++
                        else -> unansweredCount++
                    }
                }
            }
        }
    }

    /**
     * The dialog is shown before loading begins so it covers the wait; the callbacks in
     * loadRewardedAd dismiss it.
     */
    fun loadAdWithDialog() {
        if (isChallengeQuiz) {
        } else {
        }
        showLoadingDialog()
        loadRewardedAd()
    }

    /**
     * Sets the chart height to three-eighths of the screen width. Example: a 1080 px wide screen
     * gives 405 px. populatePieChart runs before animateY, so the animation has data to play.
     */
    fun setupChart() {
        val w = DisplayUtils.getScreenWidth(this) * 3 / 8
        val h = DisplayUtils.getScreenWidth(this) * 3 / 8
        val chart = findViewById<PieChart>(R.id.pieChart)!!
        chart.layoutParams.height = h
        chart.requestLayout()
        chart.setUsePercentValues(true)

        val description = chart.description
        description.setEnabled(false)

        chart.setExtraOffsets(5f, 10f, 5f, 5f)
        chart.setDragDecelerationFrictionCoef(0.95f)

        chart.setCenterTextTypeface(valueTypeface)

        chart.setDrawHoleEnabled(true)
        chart.setHoleColor(Color.WHITE)
        chart.setCenterTextColor(Color.WHITE)

        chart.setTransparentCircleColor(Color.WHITE)
        chart.setTransparentCircleAlpha(110)

        // Both radii are percentages of the pie radius, so a thin translucent ring of 25 to 30
        // percent shows around the white hole.
        chart.setHoleRadius(25f)
        chart.setTransparentCircleRadius(30f)
        chart.setDrawCenterText(true)
        chart.setRotationAngle(0f)
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true)
        chart.setHighlightPerTapEnabled(true)

        // add a selection listener
        chart.setOnChartValueSelectedListener(this)

        populatePieChart(3, 100f)
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad)
        val legend = chart.legend
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
        legend.setOrientation(Legend.LegendOrientation.VERTICAL)
        legend.setDrawInside(true)
        // legend label settings
        legend.setXEntrySpace(7f)
        legend.setYEntrySpace(0f)
        legend.setYOffset(0f)
        legend.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))

        chart.setEntryLabelColor(Color.WHITE)
        chart.setEntryLabelTypeface(labelTypeface)
        chart.setEntryLabelTextSize(12f)
    }

    /**
     * Order matters here. The content view and ButterKnife binding must come before any
     * findViewById or click handling, and countAnswers must run before the score text and
     * setupChart read the tallies.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        setContentView(R.layout.activity_piechart)
        ButterKnife.bind(this)
        profile = UserPrefs(this)
        MobileAds.initialize(this) { }
        UserDataApi.updateGemsCoinsPoints(this)
        // Without the list extra the tallies stay zero, isChallengeQuiz stays false and the score
        // views keep their layout values.
        if (intent.getParcelableArrayListExtra<QuizQuestion>("QUESTIONS_LIST_INTENT") != null) {
            this.questions = intent.getParcelableArrayListExtra<QuizQuestion>("QUESTIONS_LIST_INTENT")!!
            isChallengeQuiz = intent.getBooleanExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", false)
            countAnswers()
            val questionCount = questions.size
            val score = "$rightCount / $questionCount"
            findViewById<TextView>(R.id.scoreText)!!.text = score

            findViewById<CircleProgressView>(R.id.circleProgress)!!.value = (100f)
            findViewById<CircleProgressView>(R.id.circleProgress)!!.textMode = TextMode.TEXT
            findViewById<CircleProgressView>(R.id.circleProgress)!!.text = "100"
            // This assignment replaces the "100" set just before, so the full ring shows the
            // thumb_up string.
            findViewById<CircleProgressView>(R.id.circleProgress)!!.text= getString(R.string.thumb_up)
        }
        if (intent.getParcelableExtra<Topic>("QuizTopicIntent") != null) {
            quizTopic = intent.getParcelableExtra("QuizTopicIntent")
            findViewById<TextView>(R.id.topicName)!!.text = quizTopic!!.topicName
        }
        // quizTopic must have come from the intent, since its id is dereferenced here.
        val topicProgress: TopicProgress? = RealmManager.getInstance().findTopicProgress(quizTopic!!.id, BooleanConstants.FALSE_VALUE)
        // A level from the intent always wins; the stored progress only supplies the default.
        // Example: with no level extra, playedCount 3 gives level 3, and with no progress record
        // the level is 1.
        level = if (topicProgress == null) {
            intent.getIntExtra("TOPIC_LEVEL_INTENT", 1)
        } else {
            intent.getIntExtra("TOPIC_LEVEL_INTENT", (topicProgress.playedCount as Long).toInt())
        }

        findViewById<TextView>(R.id.professionText)!!.text = quizTopic!!.profession


        // Styles the card, spend text and currency icon to match the currency sendWatchedAd
        // credits.
        if (isChallengeQuiz) {
            val cardView = findViewById<CardView>(R.id.cardView)!!
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorCoins))

            findViewById<TextView>(R.id.spendText)!!.setText(R.string.p_spend_5_coins)
            findViewById<ImageView>(R.id.currencyIcon)!!.setImageResource(R.drawable.icon_coin)
        } else {
            val cardView = findViewById<CardView>(R.id.cardView)!!
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorGems))

            findViewById<TextView>(R.id.spendText)!!.setText(R.string.p_spend_5_gems)
            findViewById<ImageView>(R.id.currencyIcon)!!.setImageResource(R.drawable.icon_gems)
        }
        findViewById<ImageView>(R.id.replayIcon)!!.setImageResource(R.drawable.replay)
        findViewById<ImageView>(R.id.videoAdIcon)!!.setImageResource(R.drawable.video_ad)
        findViewById<ImageView>(R.id.hintIcon)!!.setImageResource(R.drawable.dark_eye)

        setupChart()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The 300 ms delay lets the click animation play before the action runs. Both ad buttons take
     * the rewarded-ad path, but only play-again sets playAgain, so the other ad button and the
     * plain next-level button both go on by level. The review button passes the list, challenge
     * flag and level on to QuizAnsweredActivity.
     */
    @OnClick
    fun onViewClicked(view: View) {
        val handler = Handler()
        UiUtils.animateClick(view, this)
        handler.postDelayed(
                object : Runnable {
                    override fun run() {
                        when (view.id) {
                            R.id.playAgainCV -> {
                                playAgain = true
                                loadAdWithDialog()
                            }
                            R.id.nextLevelAdCV -> loadAdWithDialog()
                            R.id.nextLevelCV -> startNextQuiz()
                            R.id.viewResultCV -> {
                                val i = Intent(this@PieChartActivity, QuizAnsweredActivity::class.java)
                                i.putParcelableArrayListExtra("QUESTIONS_LIST_INTENT", questions as ArrayList<out Parcelable>)

                                i.putExtra("QuizTopicIntent", quizTopic)
                                i.putExtra("QUESTIONS_LIST_INTENT_CHALLENGE_QUIZ", isChallengeQuiz)
                                i.putExtra("TOPIC_LEVEL_INTENT", level)
                                startActivity(i)
                                finish()
                            }
                            else -> {
                            }
                        }
                    }
                },
                300
        )
    }
}
