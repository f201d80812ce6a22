/*
 * Hosts the main screen: a five-page ViewPager kept in step with a four-item bottom bar plus a
 * centre button, and the flows that turn offers and quiz purchases into rewarded ads or in-app
 * purchases. Fragments read shared state such as wallet, selectedTopic, gemsMode and
 * purchasePending. A free offer or startPurchase shows a loading dialog and loads a rewarded ad.
 * Once the reward is earned and the ad closed, the reward is reported to the server, the wallet is
 * updated and any pending quiz starts. A paid offer parses its reward from the offer title, and
 * onPurchaseSuccess credits that reward.
 */
package melletix.com.ipltrivia

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.luseen.spacenavigation.SpaceItem
import com.luseen.spacenavigation.SpaceNavigationView
import com.luseen.spacenavigation.SpaceOnClickListener

import melletix.com.ipltrivia.billing.BillingHost
import melletix.com.ipltrivia.billing.BillingManager
import melletix.com.ipltrivia.home.HomeFragment
import melletix.com.ipltrivia.launcher.QuizLauncher
import melletix.com.ipltrivia.login.ProgressDialogActivity
import melletix.com.ipltrivia.market.MarketFragment
import melletix.com.ipltrivia.model.NewsItem
import melletix.com.ipltrivia.model.OfferItem
import melletix.com.ipltrivia.model.Topic
import melletix.com.ipltrivia.model.WatchedAdResponse
import melletix.com.ipltrivia.news.NewsFragment
import melletix.com.ipltrivia.qanda.QandaFragment
import melletix.com.ipltrivia.retrofit.ApiCall
import melletix.com.ipltrivia.retrofit.ApiServiceFactory
import melletix.com.ipltrivia.retrofit.ResourceStrings
import melletix.com.ipltrivia.retrofit.UserDataApi
import melletix.com.ipltrivia.topics.TopicsFragment
import melletix.com.ipltrivia.utils.UiUtils
import melletix.com.ipltrivia.utils.UserPrefs

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Locale

/**
 * Implements each hosted fragment's listener interface, so fragments call back here for market
 * offers, currency options and topic follows, and acts as its own BillingHost.
 */
class MainActivity : ProgressDialogActivity(),
    BillingHost, HomeFragment.OnFragmentInteractionListener, NewsFragment.OnFragmentInteractionListener, QandaFragment.OnFragmentInteractionListener, MarketFragment.OnTopicSelectedListener,
    TopicsFragment.FragmentInteractionListener {

    private var billing: BillingManager? = null
    private var viewController: MainViewController? = null
    private var billingHost: BillingHost? = null
    /**
     * Default night mode captured in onCreate; onResume restarts the activity when the default has
     * changed since.
     */
    private var nightMode: Int = 0
    /**
     * False until the first global layout has moved the pager to page 2; the flag keeps later
     * layouts from snapping back.
     */
    private var layoutReady = false
    /**
     * Set when the ad reports an earned reward; only then does closing the ad call the server.
     * Both server outcomes clear it.
     */
    private var rewarded = false
    private var paused = false
    /**
     * Current loading dialog, or null when none is shown; each show creates a new one.
     */
    private var loadingDialog: Dialog? = null
    private var marketInfo: OfferItem? = null
    /**
     * Currency of the current flow, true for gems and false for coins; it picks the ad unit, the
     * server parameter, the balance credited and the flag passed to startQuiz.
     */
    var gemsMode = false
        private set
    /**
     * Reward amount parsed from an offer title before an in-app purchase; onPurchaseSuccess
     * credits it and always resets it to zero.
     */
    private var pendingReward = 0
    private var marketFragment: MarketFragment? = null
    private var newsFragment: NewsFragment? = null
    private var homeFragment: HomeFragment? = null
    private var topicsFragment: TopicsFragment? = null
    private var qandaFragment: QandaFragment? = null
    /**
     * Bottom-bar index from 0 to 3, not a pager index.
     */
    private var selectedIndex = 0
    var wallet: UserPrefs? = null
        private set
    var selectedTopic: Topic? = null
        private set
    /**
     * When true, finishing a rewarded ad starts the quiz for selectedTopic instead of showing the
     * server message; every server outcome clears it.
     */
    var purchasePending = false
    /**
     * Lets onResume skip the profile update on the resume that directly follows onCreate.
     */
    private var firstResume = true


    /**
     * Fixes the page order as home 0, topics 1, qanda 2, market 3, news 4; refreshPage and the bar
     * mapping both rely on these indices.
     */
    private fun setupPager(viewPager: ViewPager?) {
        val adapter = FragmentListAdapter(
            supportFragmentManager
        )
        homeFragment = HomeFragment.newInstance()
        marketFragment = MarketFragment.newInstance()
        qandaFragment = QandaFragment.newInstance()
        topicsFragment = TopicsFragment.newInstance()
        newsFragment = NewsFragment.newInstance()
        adapter.addFragment(this.homeFragment)
        adapter.addFragment(this.topicsFragment)
        adapter.addFragment(this.qandaFragment)
        adapter.addFragment(this.marketFragment)
        adapter.addFragment(this.newsFragment)
        viewPager!!.adapter = adapter
    }


    /**
     * Reports a watched ad for the current currency, then credits the wallet. The server's points
     * are used when present; otherwise a fixed 10 gems or 20 coins is credited.
     */
    private fun sendWatchedAdRequest(viewPager: View, apiCall: ApiCall) {
        val params = HashMap<String, String>()
        params[ResourceStrings.WatchedAdParam1(this)] = ResourceStrings.CodeHere(this)
        if (gemsMode)
            params[ResourceStrings.WatchedAdParam3(this)] = "gems"
        else
            params[ResourceStrings.WatchedAdParam3(this)] = "coins"
        // The wallet id is sent as integer text.
        params[ResourceStrings.WatchedAdParam2(this)] = "" + wallet!!.id.toInt()
        apiCall.WatchedAd(params).enqueue(object : Callback<WatchedAdResponse> {
            override fun onResponse(call: Call<WatchedAdResponse>, response: Response<WatchedAdResponse>) {
                dismissAdLoadingDialog()
                rewarded = false
                val watchedAdResponse = response.body()
                // Example: gems 50, toServerGems 5 and points 10 give 50 - 5 + 10 = 55.
                if (watchedAdResponse != null && watchedAdResponse.points != null) {
                    // The server credited the reward, so it goes onto the stored base, without the pending amount
                    if (gemsMode)
                        wallet!!.gems = wallet!!.gems - wallet!!.toServerGems + watchedAdResponse.points
                    else
                        wallet!!.coins = wallet!!.coins - wallet!!.toServerCoins + watchedAdResponse.points
                    if (purchasePending) {
                        purchasePending = false
                        if (selectedTopic != null)
                            UiUtils.startQuiz(this@MainActivity, !gemsMode, selectedTopic)
                    } else
                        QuizLauncher.showMessage(this@MainActivity, watchedAdResponse.message)
                } else {
                    // A body or points value that is missing still counts as success and credits a
                    // fixed amount instead of the server value.
                    if (gemsMode)
                        wallet!!.gems = wallet!!.gems - wallet!!.toServerGems + 10
                    else
                        wallet!!.coins = wallet!!.coins - wallet!!.toServerCoins + 20
                    if (purchasePending) {
                        purchasePending = false
                        if (selectedTopic != null)
                            UiUtils.startQuiz(this@MainActivity, !gemsMode, selectedTopic)
                    }
                }
                qandaFragment?.updateCounters()
            }

            // A network failure still starts the pending quiz and credits the fixed fallback
            // amount, but shows no message and does not refresh the qanda counters.
            override fun onFailure(call: Call<WatchedAdResponse>, t: Throwable) {
                t.printStackTrace()
                dismissAdLoadingDialog()
                rewarded = false
                if (purchasePending) {
                    purchasePending = false
                    if (selectedTopic != null)
                        UiUtils.startQuiz(this@MainActivity, !gemsMode, selectedTopic)
                }
                if (gemsMode)
                    wallet!!.gems = wallet!!.gems - wallet!!.toServerGems + 10
                else
                    wallet!!.coins = wallet!!.coins - wallet!!.toServerCoins + 20
            }
        })

    }


    /**
     * Called on every page selection, so each page reloads or lazily loads its data when it
     * becomes visible; indices outside 0 to 4 do nothing.
     */
    private fun refreshPage(page: Int) {
        when (page) {

            0 -> {
                homeFragment!!.refreshData()
            }
            1 -> {
                topicsFragment!!.loadTopicsIfEmpty()
            }
            2 -> {
                qandaFragment!!.fetchTopicsIfEmpty()
            }
            3 -> {
                marketFragment!!.refreshMarket()
            }
            4 -> {
                newsFragment!!.refreshNews()
            }

        }
    }

    /**
     * Loads, then immediately shows, a rewarded ad for the current currency. Each path out of
     * loading or showing dismisses the loading dialog opened by the caller.
     */
    private fun loadRewardedAd() {
        var adUnitId = getString(R.string.ca_ad_load_coins)
        if (gemsMode) {
            adUnitId = getString(R.string.ca_ad_load_gems)
        }
        // A fresh RewardedAd is built on each call, so each offer or purchase triggers a new load.
        val rewardedAd = RewardedAd(this, adUnitId)
        val adLoadCallback = object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                dismissAdLoadingDialog()
                val activityRootView: ViewPager? = findViewById(R.id.viewPager)

                val adListener = object : RewardedAdCallback() {
                    override fun onRewardedAdClosed() {
                        // Reports the earned reward to the server
                        if (rewarded) {
                            val viewPager: ViewPager? = findViewById(R.id.viewPager)
                            if (viewPager != null) {
                                val apiCall = ApiServiceFactory.getApiCall(this@MainActivity)
                                sendWatchedAdRequest(viewPager, apiCall)
                                // The dialog reopens after the request is enqueued; the response
                                // or failure callback closes it again.
                                showAdLoadingDialog()
                            }
                        }
                    }

                    override fun onRewardedAdFailedToShow(errorCode: Int) {
                        dismissAdLoadingDialog()
                        if (activityRootView != null)
                            UiUtils.showWrongSnackbar(
                                activityRootView,
                                "Ad failed to load try after sometimes",
                                this@MainActivity
                            )
                    }

                    override fun onRewardedAdOpened() {
                    }

                    // Only sets the flag; the server call waits for the ad to close so that the
                    // reward is reported once.
                    override fun onUserEarnedReward(reward: RewardItem) {
                        val rewardMessage = String.format(
                            " onRewarded! currency: %s amount: %d",
                            reward.type, reward.amount
                        )
                        rewarded = true
                        println(rewardMessage)
                    }

                }
                rewardedAd.show(this@MainActivity, adListener)
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                dismissAdLoadingDialog()
                // Ad failed to load.
                val activityRootView: ViewPager? = findViewById(R.id.viewPager)
                if (activityRootView != null)
                    UiUtils.showWrongSnackbar(
                        activityRootView,
                        "Ad failed to load try after sometimes",
                        this@MainActivity
                    )
            }
        }
        val adRequest = AdRequest.Builder().build()
        rewardedAd.loadAd(adRequest, adLoadCallback)
    }

    /**
     * Builds a new full-screen dialog with a transparent background and an animated GIF; touching
     * outside cancels it without clearing loadingDialog.
     */
    private fun showAdLoadingDialog() {
        loadingDialog = Dialog(this, R.style.NewDialog)
        loadingDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        loadingDialog!!.setCanceledOnTouchOutside(true)

        val lp=WindowManager.LayoutParams()
        val window = loadingDialog!!.window

        if (window != null) {
            lp.copyFrom(window.attributes)
            lp.width=WindowManager.LayoutParams.MATCH_PARENT
            lp.height=WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = lp
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
        loadingDialog!!.setContentView(R.layout.dialog_ad_loading)
        val loadGif = loadingDialog!!.findViewById<ImageView>(R.id.loadGif)
        Glide.with(this).load(R.raw.dolophin).into(loadGif)
        loadingDialog!!.show()
    }

    /**
     * Null-guarded, so several ad and network callbacks can call it in any order.
     */
    private fun dismissAdLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Takes the reward from the last whole-number word of the offer title, then starts a billing
     * flow for the offer's in-app key. It exits early when the key is missing or no non-zero
     * amount is found.
     */
    private fun startInAppPurchase() {

        if (marketInfo!!.inAppKey == null || marketInfo!!.inAppKey.isEmpty())
            return
        val titles = marketInfo!!.title.split(" ")
        for (title in titles)
            if (isNumeric(title))
                // Later numeric words overwrite earlier ones: "Pack 2 of 100" gives 100, and "Buy
                // 500 Gems" gives 500.
                pendingReward = Integer.parseInt(title)
        // A title without numbers leaves pendingReward at its previous value, which is zero after
        // a completed purchase.
        if (pendingReward == 0)
            return
        val inAppKey = marketInfo!!.inAppKey
        // billingHost is this activity, set by registerBillingListener in onCreate; it throws if
        // that has not run.
        billingHost!!.getBilling().initiatePurchaseFlow(marketInfo!!.inAppKey, "inapp")

    }

    /**
     * Shows page 2 and passes -1 to the bar so no side item stays highlighted while the centre
     * button's page is shown.
     */
    fun showQandaPage() {
        if (findViewById<SpaceNavigationView>(R.id.space) != null) {
            val viewPager: ViewPager = findViewById(R.id.viewPager)
            viewPager.currentItem = 2
            findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(-1)
        }

    }

    /**
     * Finishes and relaunches with the same intent; the zero transitions hide the swap.
     */
    fun restartActivity() {
        finish()

        overridePendingTransition(0, 0)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }

    /**
     * Order matters: wallet and MobileAds come first, viewController must exist before
     * BillingManager takes its consumer, and the pager listener is attached before setupPager sets
     * the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        layoutReady = false
        wallet = UserPrefs(this)
        MobileAds.initialize(
            this, AdInitListener
        )
        // Syncs gems, coins and points with the server at startup.
        UserDataApi.updateGemsCoinsPoints(this)
        purchasePending = false


        viewController = MainViewController(this)
        billing = BillingManager(this, viewController!!.consumer!!)
        registerBillingListener()
        nightMode = AppCompatDelegate.getDefaultNightMode()
        // Restores the bar's selection from savedInstanceState, saved in onSaveInstanceState.
        findViewById<SpaceNavigationView>(R.id.space).initWithSaveInstanceState(savedInstanceState)
        findViewById<SpaceNavigationView>(R.id.space).addSpaceItem(
            SpaceItem(
                getString(R.string.m_home),
                R.drawable.i_home
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).addSpaceItem(
            SpaceItem(
                getString(R.string.m_topics),
                R.drawable.i_topics
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).addSpaceItem(
            SpaceItem(
                getString(R.string.m_market),
                R.drawable.i_market
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).addSpaceItem(
            SpaceItem(
                getString(R.string.m_news),
                R.drawable.i_news
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).shouldShowFullBadgeText(true)
        findViewById<SpaceNavigationView>(R.id.space).setActiveSpaceItemColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setInActiveSpaceItemColor(
            ContextCompat.getColor(
                this,
                R.color.colorTextSecondary
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setSpaceBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimaryDark
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setCentreButtonIconColorFilterEnabled(true)
        findViewById<SpaceNavigationView>(R.id.space).setCentreButtonSelectable(true)
        // The centre button stands for the qanda page (pager index 2) and is not counted among the
        // four side items.
        findViewById<SpaceNavigationView>(R.id.space).setCentreButtonIcon(R.drawable.i_qanda)
        findViewById<SpaceNavigationView>(R.id.space).setInActiveCentreButtonIconColor(
            ContextCompat.getColor(
                this,
                R.color.colorTextSecondary
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setActiveCentreButtonBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorTextPrimary
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setActiveCentreButtonIconColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        findViewById<SpaceNavigationView>(R.id.space).setInActiveCentreButtonIconColor(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            )
        )
        // Set centre button color
        findViewById<SpaceNavigationView>(R.id.space).setCentreButtonColor(
            ContextCompat.getColor(
                this,
                R.color.colorTextPrimary
            )
        )
        val drawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.i_qanda)
        if (drawable != null)
            DrawableCompat.setTint(
                drawable, ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )

        findViewById<SpaceNavigationView>(R.id.space).setSpaceOnClickListener(object :
            SpaceOnClickListener {
            // Example: item 0 maps to page 0, item 2 to page 3 and item 3 to page 4.
            override fun onItemClick(itemIndex: Int, itemName: String) {
                Log.d("onItemClick ", itemIndex.toString() + " " + itemName)
                selectedIndex = itemIndex

                // The centre button owns page 2, so items to its right are shifted by one
                val viewPager: ViewPager = findViewById(R.id.viewPager)
                viewPager.currentItem = if (itemIndex < 2) itemIndex else itemIndex + 1
            }

            // The badge text call is repeated here, and the bar is deselected with -1 as in
            // showQandaPage.
            override fun onCentreButtonClick() {
                Log.d("onCentreButtonClick ", "onCentreButtonClick")
                findViewById<SpaceNavigationView>(R.id.space).shouldShowFullBadgeText(true)
                val viewPager: ViewPager = findViewById(R.id.viewPager)
                viewPager.currentItem = 2
                findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(-1)

            }

            override fun onItemReselected(itemIndex: Int, itemName: String) {
            }

        })
        findViewById<SpaceNavigationView>(R.id.space).setSpaceOnLongClickListener(
            SpaceLongClickListener()
        )
        val viewPager: ViewPager = findViewById(R.id.viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Reverse of the click mapping: page 3 lights item 2 and page 4 lights item 3, while
            // page 2 clears the bar.
            override fun onPageSelected(pos: Int) {
                if (pos == 2) {
                    findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(-1)
                } else {
                    selectedIndex = if (pos < 2) {
                        pos
                    } else {
                        pos - 1
                    }
                    findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(selectedIndex)

                }
                // Swipes and programmatic page changes both refresh the target page.
                refreshPage(pos)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }


        })
        setupPager(findViewById(R.id.viewPager))
        // Keeps one page on each side of the current page alive.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1
        val viewTreeObserver =
            findViewById<SpaceNavigationView>(R.id.space).viewTreeObserver
        // On the first layout pass the app opens on the qanda page; layoutReady makes later passes
        // no-ops, since the listener is never removed.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    if (!layoutReady) {
                        val viewPager: ViewPager = findViewById(R.id.viewPager)
                        viewPager.currentItem = 2
                        findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(-1)
                        layoutReady = true
                    }

                }
            })

        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * paused is only set when the home fragment exists, so the reload in onResume depends on it as
     * well.
     */
    override fun onPause() {
        super.onPause()
        if (homeFragment != null) {
            homeFragment!!.refreshQuizAdapter()
            paused = true
        }
    }

    override fun onResume() {
        super.onResume()

        // A night mode changed elsewhere requires recreating the activity so the resources match;
        // the rest of the method still runs.
        if (nightMode != AppCompatDelegate.getDefaultNightMode())
            restartActivity()

        if (!firstResume)
            qandaFragment?.updateUserProfile()
        this.refreshQandaAndTopics()
        firstResume = false

        // Reconnects billing whenever it reports DISCONNECTED, so purchases work after a lost
        // connection.
        if (billing != null) {
            if (billing!!.getConnectionState() == BillingManager.DISCONNECTED)
                billing!!.startConnection()
        }

        // Reloads home adapters only once a pause has been seen with the home fragment present.
        if (homeFragment != null && paused) {
            homeFragment!!.reloadAdapters()

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<SpaceNavigationView>(R.id.space).onSaveInstanceState(outState)
    }

    /**
     * Throws until onCreate has created the manager.
     */
    override fun getBilling(): BillingManager {
        return this@MainActivity.billing!!
    }

    fun noOp() {}

    /**
     * Routes an offer by case-insensitive substring checks: marketType chooses gems or coins, with
     * gems tested first, and a type containing "free" goes to a rewarded ad while any other type
     * goes to an in-app purchase. An offer whose marketType contains neither word is ignored.
     */
    override fun onTopicSelected(offer: OfferItem) {
        // Kept for startInAppPurchase, which reads its title and key.
        marketInfo = offer
        if (offer.marketType.toLowerCase(Locale.ROOT).contains("gems")) {
            gemsMode = true
            if (offer.type.toLowerCase(Locale.ROOT).contains("free")) {
                showAdLoadingDialog()
                loadRewardedAd()
                System.out.println("Hello gem  free")

            } else {
                startInAppPurchase()
                System.out.println("Hello gem not free")
            }
        } else if (offer.marketType.toLowerCase(Locale.ROOT).contains("coins")) {
            gemsMode = false
            if (offer.type.toLowerCase(Locale.ROOT).contains("free")) {
                showAdLoadingDialog()
                loadRewardedAd()
                System.out.println("Hello coin  free")

            } else {
                startInAppPurchase()
                System.out.println("Hello coin not free")
            }
        }
    }

    fun refreshQandaAndTopics() {
        qandaFragment?.refreshAdapter()

        topicsFragment?.refreshAdapter()
    }

    /**
     * Changes nothing unless the qanda fragment exists; refreshTopics lets batch callers skip the
     * topics refresh and do it once at the end.
     */
    fun updateFollowedTopic(topic: Topic?, added: Boolean, refreshTopics: Boolean) {
        if (qandaFragment != null) {
            qandaFragment!!.updateTopic(topic, added)
            if (refreshTopics)
                topicsFragment?.refreshAdapter()
        }


    }

    /**
     * Any option other than "gems" in any case means coins. Clearing purchasePending makes this ad
     * credit the wallet and show the server message instead of starting a quiz.
     */
    override fun onOptionSelected(option: String) {
        if(option.equals("gems",true))
        {gemsMode = true}
        else
        gemsMode = false
        rewarded=false
        purchasePending=false

        showAdLoadingDialog()
        loadRewardedAd()
    }

    /**
     * Request 100 dispatches on the INTENT_TYPE extra: 103 applies follow changes, 101 starts a
     * purchase for the returned topic, and 102 stores the topic and changes page. The news request
     * code toggles a bookmark. Results other than RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (103 == data!!.getIntExtra("INTENT_TYPE", 0)) {
                    val toFollow =
                        data.getParcelableArrayListExtra<Topic>("ADD_FOLLOWED_TOPIC")!!
                    val toUnFollow =
                        data.getParcelableArrayListExtra<Topic>("REMOVE_FOLLOWED_TOPIC")!!
                    // Unfollows are applied first, so a topic in both lists ends up followed; one
                    // refresh follows both loops.
                    for (topic in toUnFollow) {
                        updateFollowedTopic(topic, false, false)
                    }
                    for (topic in toFollow) {
                        updateFollowedTopic(topic, true, false)
                    }
                    refreshQandaAndTopics()
                } else if (101 == data.getIntExtra("INTENT_TYPE", 0)) {
                    this.selectedTopic = data.getParcelableExtra<Topic>("topic")
                    // The boolean extra picks "GEMS" when true; startPurchase compares ignoring
                    // case, so this sets gemsMode.
                    startPurchase(selectedTopic, if (data.getBooleanExtra("PLay type", false)) "GEMS" else "COINS")
                } else if (102 == data.getIntExtra("INTENT_TYPE", 0)) {
                    this.selectedTopic = data.getParcelableExtra<Topic>("topic")
                    showTopicsPage()
                }
            }
        } else if (requestCode == newsRequestCode) {
            if (resultCode == Activity.RESULT_OK && newsFragment != null) {
                // Throws if the result lacks data or the extra is not a NewsItem.
                val newsItem = data!!.getParcelableExtra<Parcelable>("news_feed_intent") as NewsItem
                if (data.getBooleanExtra("NEWS_FEED_BOOKMARKED", false))
                    newsFragment!!.onBookmarked(newsItem)
                else
                    newsFragment!!.onUnbookmarked(newsItem)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Marks a quiz as pending for the topic and shows a rewarded ad in the given currency; the
     * quiz starts from sendWatchedAdRequest once the reward is reported.
     */
    fun startPurchase(topic: Topic?, market: String) {
        purchasePending = true
        selectedTopic = topic
        if(market.equals("gems",true))
            gemsMode = true
        else
            gemsMode = false

        showAdLoadingDialog()
        loadRewardedAd()
    }

    /**
     * Page 3 and bar item 2 match under the shift-by-one mapping, so the pager and bar stay in
     * step.
     */
    fun showTopicsPage() {
        if (findViewById<SpaceNavigationView>(R.id.space) != null) {
            val viewPager: ViewPager = findViewById(R.id.viewPager)
            viewPager.currentItem = 3
            findViewById<SpaceNavigationView>(R.id.space).changeCurrentItem(2)
        }
    }

    /**
     * Makes this activity the billing host, so startInAppPurchase reaches the BillingManager
     * through getBilling.
     */
    fun registerBillingListener() {
        setBillingListener(this)
    }

        fun setBillingListener(listener: BillingHost) {
            this.billingHost = listener
        }



    /**
     * Credits pendingReward to the wallet's to-server counter for the current currency, shows a
     * congratulation message, moves to the qanda page and resyncs with the server. Example: 500 in
     * gems mode adds 500 to the gems counter, and the message is congrats1 + "500" + congratsGems.
     */
    fun onPurchaseSuccess() {
        Log.d("Market", "Purchase successful.")
        if (pendingReward != 0) {
            if (gemsMode)
                wallet!!.addToServerGems(pendingReward)
            else
                wallet!!.addToServerCoins(pendingReward)
            qandaFragment?.updateCounters()
            val message = if (gemsMode) {
                getString(R.string.congrats1) + pendingReward + getString(R.string.congratsGems)
            } else {
                getString(R.string.congrats1) + pendingReward + getString(R.string.congratsCoins)
            }
            QuizLauncher.showMessage(this, message)
            showQandaPage()
            UserDataApi.updateGemsCoinsPoints(this)
        }
        // Reset even when zero, so a repeated call credits nothing.
        pendingReward = 0
    }

    companion object {
        @JvmField
        var newsRequestCode = 10111

        /**
         * Accepts an optional leading minus followed only by decimal digits: "" and "-" fail,
         * "-12" passes, "12a" fails. A digit string beyond Int range passes here but makes
         * Integer.parseInt throw in startInAppPurchase.
         */
        fun isNumeric(s: String): Boolean {
            if (s.isEmpty())
                return false
            for (i in s.indices) {
                if (i == 0 && s[i] == '-') {
                    if (s.length == 1) {
                        return false
                    } else {
                        continue
                    }
                }
                if (Character.digit(s[i], 10) < 0) {
                    return false
                }
            }

            return true
        }
    }
}
