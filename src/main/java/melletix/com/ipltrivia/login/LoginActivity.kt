/*
 * Runs the sign-in screen. Taps on the custom icons start a Facebook, Twitter or Google sign-in,
 * and each provider's callback stores the profile values in fields, builds a parameter map and
 * posts it through sendLoginRequest. All provider results come back through onActivityResult,
 * which hands them to the Twitter button, to the Facebook callbackManager and, for request code
 * 9001, to the Google handler. A successful server reply saves the user through pref and ticks the
 * chosen provider's icon using loginType. It then either leaves for MainActivity or, when the
 * message mentions registering, slides in a username form whose fab is enabled only after
 * sendUsernameCheck reports the name free, and the fab sends sendUpdateUsername. onCreate must run
 * first, since it sets activity, connectivity and pref, which the other methods dereference.
 */
package melletix.com.ipltrivia.login

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterLoginButton
import com.twitter.sdk.android.core.models.User

import melletix.com.ipltrivia.MainActivity
import melletix.com.ipltrivia.R
import melletix.com.ipltrivia.model.CountResponse
import melletix.com.ipltrivia.model.UserResponse
import melletix.com.ipltrivia.retrofit.ApiCall
import melletix.com.ipltrivia.retrofit.ApiServiceFactory
import melletix.com.ipltrivia.retrofit.ResourceStrings
import melletix.com.ipltrivia.retrofit.UserDataApi
import melletix.com.ipltrivia.utils.NetworkUtils
import melletix.com.ipltrivia.utils.UiUtils
import melletix.com.ipltrivia.utils.UserPrefs

import retrofit2.Response

import java.util.HashMap

import org.json.JSONException

/**
 * Implements OnConnectionFailedListener because setupGoogleClient passes this activity as the
 * failure listener to enableAutoManage; onConnectionFailed has an empty body, so connection
 * failures have no effect here.
 */
class LoginActivity : ProgressDialogActivity(), GoogleApiClient.OnConnectionFailedListener {

    private val blankValue = ""

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    /**
     * Created in setupLoginButtons and given every activity result in onActivityResult, which
     * dereferences it with !!, so it must exist before any result arrives.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Built in setupGoogleClient with auto-management, so its connection follows the activity's
     * lifecycle; signOutGoogle does nothing while it is null or disconnected.
     */
    private var googleApiClient: GoogleApiClient? = null

    /**
     * Gate for the fab branch of onViewClicked; only enableFab and disableFab change it, and
     * sendUsernameCheck and the username watcher call those.
     */
    private var fabEnabled: Boolean = false
    /**
     * Set to this activity in onCreate and used as the Context for dialogs, prefs, drawables and
     * API calls; sendLoginRequest checks it for null before touching the UI.
     */
    var activity: Activity? = null
        private set
    var connectivity: NetworkUtils? = null
        private set
    private var pref: UserPrefs? = null

    /**
     * Profile values written by each provider's callback and read when that provider's login map
     * is built; a value the provider leaves out is stored as blank rather than null.
     */
    private var twitterDisplayName: String = blankValue
    private var twitterEmail: String = blankValue
    private var twitterPhotoUrl: String = blankValue
    private var twitterSessionId: String = blankValue
    private var screenName: String = blankValue
    private var fullName: String = blankValue
    private var facebookEmail: String = blankValue
    private var facebookPhotoUrl: String = blankValue
    private var facebookId: String = blankValue
    private var googleDisplayName: String = blankValue
    private var googleEmail: String = blankValue
    private var googlePhotoUrl: String = blankValue
    private var googleId: String = blankValue
    /**
     * Becomes true once a non-blank username has been sent for checking, so that emptying the
     * field afterwards marks it wrong and disables the fab, while an empty field that was never
     * checked is left alone.
     */
    var usernameChecking: Boolean = false

    /**
     * Provider chosen in onViewClicked: 1 Twitter, 2 Facebook, 3 Google, and 0 until a button is
     * tapped; updateLoginIcon maps the value back to the icon to tick.
     */
    var loginType: Int = 0
        private set

    /**
     * INVISIBLE keeps each view's layout space, so fadeInViews can animate the views in place;
     * usernameLayout stays hidden until a login reply asks for registration.
     */
    private fun hideViews() {
        (findViewById<TextView>(R.id.titleText)).visibility = View.INVISIBLE
        (findViewById<ImageView>(R.id.googleIcon)).visibility = View.INVISIBLE
        (findViewById<ImageView>(R.id.twitterIcon)).visibility = View.INVISIBLE
        (findViewById<ImageView>(R.id.facebookIcon)).visibility = View.INVISIBLE

        (findViewById<View>(R.id.dividerView)).visibility = View.INVISIBLE

        (findViewById<TextView>(R.id.subtitleText)).visibility = View.INVISIBLE
        (findViewById<ViewGroup>(R.id.usernameLayout)).visibility = View.INVISIBLE

        (findViewById<TextView>(R.id.footerText)).visibility = View.INVISIBLE
    }

    /**
     * Posts the login map asynchronously, with a ProgressDialog shown until either callback runs.
     * Both callbacks log out of Facebook and sign out of Google, so the provider sessions end
     * after every attempt whatever its outcome. Snackbars are anchored to googleIcon.
     */
    private fun sendLoginRequest(view: View, call: ApiCall, params: HashMap<String, String>) {
        val progress = ProgressDialog(activity)
        progress.setMessage(getString(R.string.loading))
        progress.show()

        call.UserLoginApi(params).enqueue(object: retrofit2.Callback<UserResponse> {
            override fun onResponse(call: retrofit2.Call<UserResponse>, response: Response<UserResponse>) {
                progress.dismiss()

                logOutFacebook()
                signOutGoogle()

                // All three checks must hold; an HTTP error, an empty body or a null activity
                // falls to the else branch, which shows its snackbar only when activity is set.
                if (response.isSuccessful && response.body() != null && activity != null) {
                    val body = response.body()!!
                    UiUtils.showRightSnackbar(findViewById<ImageView>(R.id.googleIcon),
                            body.message,
                            activity)

                    val user = body.user
                    pref!!.saveUser(user)
                    // Passes the loginType property, so the ticked icon belongs to the provider
                    // whose button was tapped last.
                    updateLoginIcon(loginType)

                    // Lower-cases the message before matching, so "User Registered" and
                    // "registered" both open the username form; any other success message leads to
                    // MainActivity after the fade.
                    if(body.message.toLowerCase().contains("register")) {
                        UiUtils.slideUpIn(findViewById<ConstraintLayout>(R.id.usernameLayout))
                    }else{
                        fadeOutAndGoToMain()
                    }

                } else if(activity != null) {
                    UiUtils.showWrongSnackbar(findViewById<ImageView>(R.id.googleIcon),
                     "Server down plaese try after some times",
                            activity)
                }
            }

            // Network or parsing failure: the dialog is dismissed and the provider sessions end as
            // they do after a response, but the screen stays so the user can try again.
            override fun onFailure(call: retrofit2.Call<UserResponse>, t: Throwable) {
                            t.printStackTrace()
                            progress.dismiss()
                UiUtils.showWrongSnackbar(findViewById<ImageView>(R.id.googleIcon),
                     "Sorry for inconvenience, server is dwon right now, please try again after a while",
                            activity)

                logOutFacebook()
                signOutGoogle()
            }
        })
    }

    /**
     * 9001 is the request code that onActivityResult matches to send the returned Intent to
     * handleSignInResult, so the two values must stay equal.
     */
    private fun startGoogleSignIn() {

        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
        startActivityForResult(signInIntent, 9001)
    }

    /**
     * Returns early while the client is absent and signs out only while connected. An
     * IllegalStateException from the client is printed and swallowed, so callers in the network
     * callbacks never fail here. The result callback is empty.
     */
    private fun signOutGoogle() {
        try {
            if (Auth.GoogleSignInApi == null || googleApiClient == null) { return }

            if (googleApiClient!!.isConnected) {
                Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback { }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * Requests the email scope on top of the default sign-in, so handleGoogleAccount can read
     * account.email. enableAutoManage(this, this) ties the client to this activity's lifecycle and
     * registers onConnectionFailed as its failure listener.
     */
    private fun setupGoogleClient() {

        val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()

        this.googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build()
    }

    /**
     * Builds the eight-entry login map from the values the Graph request filled in. Facebook sends
     * facebookId under both UserParams4 and UserParams5, and the photo URL under both UserParams7
     * and UserParams8. Without a network nothing is sent and no message is shown.
     */
    private fun runFacebookLogin() {

        if(this.facebookEmail == null) {
            this.facebookEmail = ""
        }

        val params: HashMap<String, String> = HashMap()
        params[ResourceStrings.UserParams1(activity)] = ResourceStrings.CodeHere(activity)

        params[ResourceStrings.UserParams2(activity)] = this.facebookEmail
        // Provider tag; the same key holds "TWITTER" and "GOOGLE" in the other two builders.
        params[ResourceStrings.UserParams3(activity)] = "FACEBOOK"
        params[ResourceStrings.UserParams4(activity)] = this.facebookId
        params[ResourceStrings.UserParams5(activity)] = this.facebookId
        params[ResourceStrings.UserParams6(activity)] = this.fullName
        params[ResourceStrings.UserParams7(activity)] = this.facebookPhotoUrl
        params[ResourceStrings.UserParams8(activity)] = this.facebookPhotoUrl

        if(connectivity!!.isNetworkAvailable(activity)) {
            val view = findViewById<ImageView>(R.id.googleIcon)
            val call = ApiServiceFactory.getApiCall(activity)
            sendLoginRequest(view, call, params)
        }
    }

    /**
     * Uses the same map layout as runFacebookLogin, but UserParams4 carries the numeric session id
     * as text and UserParams5 the screen name. Both outcomes of verifyCredentials call this, so a
     * Twitter login is posted even when the email and photo could not be fetched.
     */
    private fun runTwitterLogin() {

        if(this.twitterEmail == null) {
            this.twitterEmail = ""
        }
        val params: HashMap<String, String> = HashMap()
        params[ResourceStrings.UserParams1(activity)] = ResourceStrings.CodeHere(activity)

        params[ResourceStrings.UserParams2(activity)] = this.twitterEmail
        params[ResourceStrings.UserParams3(activity)] = "TWITTER"
        params[ResourceStrings.UserParams4(activity)] = this.twitterSessionId
        params[ResourceStrings.UserParams5(activity)] = this.screenName
        params[ResourceStrings.UserParams6(activity)] = this.twitterDisplayName
        params[ResourceStrings.UserParams7(activity)] = this.twitterPhotoUrl
        params[ResourceStrings.UserParams8(activity)] = this.twitterPhotoUrl


        if(connectivity!!.isNetworkAvailable(activity)) {
            val view = findViewById<ImageView>(R.id.googleIcon)
            val call = ApiServiceFactory.getApiCall(activity)
            sendLoginRequest(view, call, params)
        }
    }

    /**
     * Does nothing for a null account. Each missing account value becomes blank; for Google,
     * UserParams4 carries the account id and UserParams5 is always blank.
     */
    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        if (account != null) {
            this.googleDisplayName = if (account.displayName != null)
                account.displayName
            else
                blankValue

            this.googleEmail = if (account.email != null)
                account.email
            else
                blankValue

            // Concatenating with a string turns the photo Uri into text, so the s96-c/ segment can
            // then be removed from it.
            this.googlePhotoUrl = if (account.photoUrl != null)
                (blankValue + account.photoUrl).replace("s96-c/", blankValue)
            else
                ""

            this.googleId = if (account.id != null)
                account.id
            else
                blankValue

            if(this.googleEmail == null) {
                this.googleEmail = ""
            }
            val params: HashMap<String, String> = HashMap()
            params[ResourceStrings.UserParams1(activity)] = ResourceStrings.CodeHere(activity)

            params[ResourceStrings.UserParams2(activity)] = this.googleEmail
            params[ResourceStrings.UserParams3(activity)] = "GOOGLE"
            params[ResourceStrings.UserParams4(activity)] = this.googleId
            params[ResourceStrings.UserParams5(activity)] = this.blankValue
            params[ResourceStrings.UserParams6(activity)] = this.googleDisplayName
            params[ResourceStrings.UserParams7(activity)] = this.googlePhotoUrl
            params[ResourceStrings.UserParams8(activity)] = this.googlePhotoUrl

            if(connectivity!!.isNetworkAvailable(activity)) {
                val view = findViewById<ImageView>(R.id.googleIcon)
                val call = ApiServiceFactory.getApiCall(activity)
                sendLoginRequest(view, call, params)
            }

        }
    }

    /**
     * Sends the chosen username with the stored user id. Whatever the reply, the form slides out
     * and the app moves to MainActivity: through the two-second fade after a response, and at once
     * after a failure. Only a successful body replaces the saved user.
     */
    private fun sendUpdateUsername(view: View, call: ApiCall, params: HashMap<String, String>) {
        val progress = ProgressDialog(activity)
        progress.setMessage(getString(R.string.loading))
        progress.show()

        call.UpdateUsername(params).enqueue(object: retrofit2.Callback<UserResponse> {
            override fun onResponse(call: retrofit2.Call<UserResponse>, response: Response<UserResponse>) {
                progress.dismiss()

                logOutFacebook()
                signOutGoogle()

                if (response.isSuccessful && response.body() != null) {
                    val body = response.body()!!
                    UiUtils.showRightSnackbar(findViewById<ImageView>(R.id.googleIcon),
                           body.message,
                            activity)

                    val user = body.user
                    pref!!.saveUser(user)

                } else {
                    // An HTTP error shows response.message(), the status text, because there is no
                    // body message to show.
                    UiUtils.showWrongSnackbar(findViewById<ImageView>(R.id.googleIcon),
                     response.message(),
                            activity)
                }

                UiUtils.slideOutDown(findViewById<ConstraintLayout>(R.id.usernameLayout))
                fadeOutAndGoToMain()
            }

            override fun onFailure(call: retrofit2.Call<UserResponse>, t: Throwable) {
                            t.printStackTrace()
                            progress.dismiss()
                UiUtils.showWrongSnackbar(findViewById<ImageView>(R.id.googleIcon),
                     "Sorry for inconvenience, server is dwon right now, please try again after a while",
                            activity)

                logOutFacebook()
                signOutGoogle()

                UiUtils.slideOutDown(findViewById<ConstraintLayout>(R.id.usernameLayout))
                goToMainActivity()
            }
        })
    }

    /**
     * Asks the server how many users already hold the name. Only a count of exactly 0 shows the
     * tick and enables the fab; a missing body (count null), any non-zero count or a failure
     * disables it. Example: a count of 1 gives the warning icon and a disabled fab.
     */
    private fun sendUsernameCheck(view: View, call: ApiCall, params: HashMap<String, String>) {
        call.UsernameCheck(params).enqueue(object: retrofit2.Callback<CountResponse> {
            override fun onResponse(call: retrofit2.Call<CountResponse>, response: Response<CountResponse>) {
                val count = response.body()?.count
                if (count == null || count != 0) {
                    findViewById<EditText>(R.id.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            UiUtils.makeWrongDrawable(ContextCompat.getDrawable(activity!!, R.drawable.warning), activity),
                            null)

                    disableFab()

                } else {
                    findViewById<EditText>(R.id.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            UiUtils.tintSuccess(ContextCompat.getDrawable(activity!!, R.drawable.tick_circle), activity),
                            null)

                    enableFab()

                }
            }

            override fun onFailure(call: retrofit2.Call<CountResponse>, t: Throwable) {
                t.printStackTrace()
                disableFab()
            }
        })
    }

    /**
     * Each view fades in over 1000 ms; the footer is shown at once without animation.
     */
    private fun fadeInViews() {

        this.runOnUiThread(object: java.lang.Runnable {

            override fun run() {
                UiUtils.fadeIn(findViewById<TextView>(R.id.titleText),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(R.id.googleIcon),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(R.id.twitterIcon),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(R.id.facebookIcon),
                        1000)
                UiUtils.fadeIn(findViewById<View>(R.id.dividerView),
                        1000)
                UiUtils.fadeIn(findViewById<TextView>(R.id.subtitleText),
                        1000)

                (findViewById<TextView>(R.id.footerText)).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Expects a non-null result; an unsuccessful sign-in is only logged and goes no further.
     */
    private fun handleSignInResult(result: GoogleSignInResult?) {
        Log.d("TwitterLogin", "handleSignInResult:" + result!!.isSuccess)

        if (result.isSuccess) {
            this.handleGoogleAccount(result.signInAccount)
        }
    }

    /**
     * Wires the three inputs that lead to server calls: the username watcher, the Twitter callback
     * and the Facebook callback. This must run before any activity result arrives, since it
     * creates callbackManager.
     */
    private fun setupLoginButtons() {

        this.usernameChecking = false

        (findViewById<EditText>(R.id.usernameInput)).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming with it <= ' ' removes spaces and control characters at both ends: "
                // bob\n" is checked as "bob", while "   " counts as empty.
                if (s.toString().trim { it <= ' ' }.length != 0) {
                    // A check is sent on every change, so typing a name letter by letter starts
                    // one request per letter.
                    this@LoginActivity.usernameChecking = true

                    val params: HashMap<String, String> = HashMap()
                    params[ResourceStrings.UserParams1(activity)] = ResourceStrings.CodeHere(activity)

                    params[ResourceStrings.UserParams9(activity)] = s.toString().trim { it <= ' ' }

                    if (connectivity!!.isNetworkAvailable(activity)) {
                        val view = findViewById<ImageView>(R.id.googleIcon)
                        val call = ApiServiceFactory.getApiCall(activity)
                        sendUsernameCheck(view, call, params)
                    }

                } else {
                    if (usernameChecking) {
                        this@LoginActivity.usernameChecking = false
                        findViewById<EditText>(R.id.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                UiUtils.makeWrongDrawable(ContextCompat.getDrawable(activity!!, R.drawable.warning), activity),
                                null)

                        disableFab()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        val twitterButton = findViewById<TwitterLoginButton>(R.id.twitterLoginButton)
        twitterButton.setCallback(object : Callback<TwitterSession>() {
            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>) {

                val session = result.data

                // The session's userName fills both screenName and twitterDisplayName.
                this@LoginActivity.screenName = if (null != session.userName)
                    session.userName
                else
                    ""

                // String concatenation turns the numeric userId into text for the login map.
                this@LoginActivity.twitterSessionId = "" + session.userId
                this@LoginActivity.twitterDisplayName = if (null != session.userName)
                    session.userName
                else
                    ""

                val twitterApiClient = TwitterCore.getInstance().apiClient
                // Fetches the full User in a second asynchronous call; runTwitterLogin is called
                // only from this call's two callbacks.
                val call = twitterApiClient.accountService.verifyCredentials(java.lang.Boolean.TRUE, java.lang.Boolean.TRUE, java.lang.Boolean.TRUE)
                call.enqueue(object : Callback<User>() {
                    override fun success(userResult: com.twitter.sdk.android.core.Result<User>) {
                        val user = userResult.data

                        this@LoginActivity.twitterEmail = if (null != user.email)
                            user.email
                        else
                            ""

                        // Removes every "_normal" occurrence from the profile image URL before it
                        // is sent.
                        this@LoginActivity.twitterPhotoUrl = userResult.data.profileImageUrl.replace("_normal", "")

                        this@LoginActivity.runTwitterLogin()
                    }

                    override fun failure(exc: TwitterException) {
                        this@LoginActivity.twitterEmail = ""
                        this@LoginActivity.twitterPhotoUrl = ""
                        this@LoginActivity.runTwitterLogin()
                    }

                })
            }

            // A failed Twitter login ends here, so no request is sent.
            override fun failure(exception: TwitterException) {}


        })

        this@LoginActivity.callbackManager = CallbackManager.Factory.create()
        val facebookButton = findViewById<LoginButton>(R.id.facebookLoginButton)
        // Asks for the email and public_profile permissions so the Graph request below can return
        // an email; the email can still be absent, which the isNull check handles.
        facebookButton.setReadPermissions("email", "public_profile")

        (findViewById<LoginButton>(R.id.facebookLoginButton)).registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onCancel() {}

            override fun onError(error: FacebookException) {}

            override fun onSuccess(loginResult: LoginResult) {
                Log.d("TwitterLogin", "facebook:onSuccess:" + loginResult)
                val request = GraphRequest.newMeRequest(loginResult.accessToken) { `object`, response ->
                    println("Login " + `object`)
                    // A failed request (no network, or no permission) answers no object.
                    if (`object` == null) return@newMeRequest

                    try {
                        this@LoginActivity.facebookEmail = if (!`object`.isNull("email")) `object`.getString("email") else ""

                        // getString throws JSONException when id is absent; the catch then skips
                        // runFacebookLogin completely.
                        this@LoginActivity.facebookId = `object`.getString("id")

                        this@LoginActivity.fullName = if (!`object`.isNull("name")) `object`.getString("name") else ""

                        // The picture URL is built from the id read just above, so this line must
                        // follow that assignment.
                        this@LoginActivity.facebookPhotoUrl = "http://graph.facebook.com/$facebookId/picture?type=large"

                        this@LoginActivity.runFacebookLogin()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                val parameters = Bundle()
                // Asks for six fields, of which only id, name and email are read in the callback.
                parameters.putString("fields", "id,name,email,gender,birthday,link")
                request.setParameters(parameters)
                request.executeAsync()
            }
        })
    }

    /**
     * finish closes this screen after MainActivity is started, so pressing Back in MainActivity
     * does not return here.
     */
    private fun goToMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        finish()
    }

    /**
     * Starts the fades on the UI thread, then a background thread sleeps for 2000 ms before
     * switching screens, so the animations can play first; an interrupt is printed and the switch
     * still happens.
     */
    private fun fadeOutAndGoToMain() {

        this.runOnUiThread({
            UiUtils.fadeOutAndHide(findViewById<TextView>(R.id.titleText))
            UiUtils.fadeOutAndHide(findViewById<ImageView>(R.id.googleIcon))
            UiUtils.fadeOutAndHide(findViewById<ImageView>(R.id.twitterIcon))
            UiUtils.fadeOutAndHide(findViewById<ImageView>(R.id.facebookIcon))
            UiUtils.fadeOutAndHide(findViewById<View>(R.id.dividerView))
            UiUtils.fadeOutAndHide(findViewById<TextView>(R.id.subtitleText))

            (findViewById<TextView>(R.id.footerText)).visibility = View.INVISIBLE
        })

        Thread {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            goToMainActivity()
        }.start()
    }

    /**
     * Any value outside 1 to 3, such as the initial 0, changes no icon.
     */
    fun updateLoginIcon(loginType: Int) {
        if (loginType == 1) {
            findViewById<ImageView>(R.id.twitterIcon)
                    .setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.twitter_check))
        } else if (loginType == 2) {
            (findViewById<ImageView>(R.id.facebookIcon))
                    .setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.fb_check))

        } else if (loginType == 3) {
            (findViewById<ImageView>(R.id.googleIcon))
                    .setImageDrawable(ContextCompat.getDrawable(activity!!, R.drawable.google_check))
        }
    }

    /**
     * Every result goes to both the Twitter button and callbackManager, and each handles its own
     * requests; only request code 9001 reaches the Google handler.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        findViewById<TwitterLoginButton>(R.id.twitterLoginButton).onActivityResult(requestCode, resultCode, data)

        callbackManager!!.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9001) {

            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            this.handleSignInResult(result)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Set before everything else here, since pref, the API helpers and the drawable lookups
        // all take it as their Context.
        this.activity = this@LoginActivity
        this.connectivity = NetworkUtils()

        ResourceStrings.getBaseUrl(this)

        pref = UserPrefs(activity)

        UserDataApi.updateGemsCoinsPoints(activity)

        // Hides the views before the branch below, so they stay hidden when the activity goes
        // straight to MainActivity and can fade in otherwise.
        this.hideViews()

        intent.getBooleanExtra("LOGGED_IN_PROFILE", true)

        this.setupGoogleClient()

        // A missing LOGGED_IN extra counts as true, so a plain launch with an active session goes
        // straight to MainActivity, and in that case setupLoginButtons is not run; passing false
        // keeps the user on this screen.
        if (pref!!.isSessionActive && intent.getBooleanExtra("LOGGED_IN", true)) {
            this.goToMainActivity()
        } else {
            this.setupLoginButtons()
            this.fadeInViews()
        }
    }

    public override fun onPause() {
        super.onPause()
    }

    public override fun onResume() {
        super.onResume()
    }

    /**
     * Click handler for the custom views. The Facebook and Twitter branches click the SDKs' own
     * login buttons, whose results come back later through onActivityResult, so the loginType set
     * after performClick is already stored when sendLoginRequest reads it.
     */
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.close -> {
                // Skips login: a session is started in pref and the app moves to MainActivity.
                pref!!.startSession()
                goToMainActivity()
            }
            R.id.facebook_button -> {
                this.findViewById<LoginButton>(R.id.facebookLoginButton).performClick()
                this.loginType = 2
            }
            R.id.twitter_button -> {
                this.findViewById<TwitterLoginButton>(R.id.twitterLoginButton).performClick()
                this.loginType = 1
            }
            R.id.google_button -> {
                this.loginType = 3
                this.startGoogleSignIn()
            }
            // Acts only after sendUsernameCheck has enabled the fab; taps while it is disabled are
            // ignored.
            R.id.fab -> if (this.fabEnabled) {

                val params: HashMap<String, String> = HashMap()

                params[ResourceStrings.UserParams1(activity)] = ResourceStrings.CodeHere(activity)
                params[ResourceStrings.UserParams9(activity)] = this
                        .findViewById<EditText>(R.id.usernameInput)
                        .text
                        .toString()
                        .trim { it <= ' ' }
                // pref's id is sent as text together with the trimmed username.
                params[ResourceStrings.UserParams10(activity)] = pref!!.id.toString() + ""

                if (connectivity!!.isNetworkAvailable(activity)) {
                    val v = findViewById<ImageView>(R.id.googleIcon)
                    val call = ApiServiceFactory.getApiCall(activity)

                    sendUpdateUsername(v, call, params)
                }
            }
        }
    }

    /**
     * Both fab helpers check that the view exists first. enableFab tints the icon white on the
     * accent colour and opens the fab branch of onViewClicked, and disableFab tints it black on
     * the secondary colour and closes that branch.
     */
    fun enableFab() {
        if (this.findViewById<FloatingActionButton>(R.id.fab) != null) {
            this.findViewById<FloatingActionButton>(R.id.fab).drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            this.findViewById<FloatingActionButton>(R.id.fab).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.colorAccent))

            this.fabEnabled = true
        }
    }

    fun disableFab() {
        if (this.findViewById<FloatingActionButton>(R.id.fab) != null) {
            this.findViewById<FloatingActionButton>(R.id.fab).drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            this.findViewById<FloatingActionButton>(R.id.fab).backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(activity!!, R.color.colorSecondary))

            this.fabEnabled = false
        }
    }

    /**
     * Called after every login reply and every username reply to end the Facebook SDK session.
     */
    fun logOutFacebook() {
        LoginManager.getInstance().logOut()
    }
}
