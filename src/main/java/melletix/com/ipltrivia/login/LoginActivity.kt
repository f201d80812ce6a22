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

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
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
import melletix.com.ipltrivia.ViewIds
import melletix.com.ipltrivia.model.CountResponse
import melletix.com.ipltrivia.model.UserResponse
import melletix.com.ipltrivia.retrofit.ApiCall
import melletix.com.ipltrivia.retrofit.ApiUtils
import melletix.com.ipltrivia.retrofit.KeyWords
import melletix.com.ipltrivia.retrofit.UserDataApi
import melletix.com.ipltrivia.utils.NetworkUtils
import melletix.com.ipltrivia.utils.UiUtils
import melletix.com.ipltrivia.utils.UserPrefs

import d.l

import java.util.HashMap

import org.json.JSONException

class LoginActivity : ProgressDialogActivity(), GoogleApiClient.OnConnectionFailedListener {

    private val blankValue = ""

    override fun onConnectionFailed(connectionResult: ConnectionResult) {}

    private var callbackManager: CallbackManager? = null
    private var googleApiClient: GoogleApiClient? = null

    private var fabEnabled: Boolean = false
    var activity: Activity? = null
        private set
    var connectivity: NetworkUtils? = null
        private set
    private var pref: UserPrefs? = null

    private var displayName: String = blankValue
    private var twitterEmail: String = blankValue
    private var twitterPhotoUrl: String = blankValue
    private var twitterSessionId: String = blankValue
    private var screenName: String = blankValue
    private var fullName: String = blankValue
    private var email: String = blankValue
    private var facebookPhotoUrl: String = blankValue
    private var facebookId: String = blankValue
    private var googleDisplayName: String = blankValue
    private var googleEmail: String = blankValue
    private var googlePhotoUrl: String = blankValue
    private var googleId: String = blankValue
    var usernameChecking: Boolean = false

    var loginType: Int = 0
        private set

    private fun hideViews() {
        (findViewById<TextView>(ViewIds.titleText)).visibility = View.INVISIBLE
        (findViewById<ImageView>(ViewIds.googleIcon)).visibility = View.INVISIBLE
        (findViewById<ImageView>(ViewIds.twitterIcon)).visibility = View.INVISIBLE
        (findViewById<ImageView>(ViewIds.facebookIcon)).visibility = View.INVISIBLE

        (findViewById<View>(ViewIds.dividerView)).visibility = View.INVISIBLE

        (findViewById<TextView>(ViewIds.subtitleText)).visibility = View.INVISIBLE
        (findViewById<ViewGroup>(ViewIds.usernameLayout)).visibility = View.INVISIBLE

        (findViewById<TextView>(ViewIds.footerText)).visibility = View.INVISIBLE
    }

    private fun sendLoginRequest(view: View, call: ApiCall, params: HashMap<String, String>) {
        val progress = ProgressDialog(activity)
        progress.setMessage(getString(R.string.loading))
        progress.show()

        call.UserLoginApi(params).F(object: d.d_2<UserResponse> {
            override fun a(call: d.b_2<UserResponse>, response: l<UserResponse>) {
                progress.dismiss()

                logOutFacebook()
                signOutGoogle()

                if (response.f() && response.a() != null && activity != null) {
                    val body = response.a()!!
                    UiUtils.showSuccessMessage(findViewById<ImageView>(ViewIds.googleIcon),
                            body.message,
                            activity)

                    val user = body.user
                    pref!!.saveUser(user)
                    updateLoginIcon(loginType)

                    if(body.message.toLowerCase().contains("register")) {
                        UiUtils.showView(findViewById<ConstraintLayout>(ViewIds.usernameLayout))
                    }else{
                        fadeOutAndGoToMain()
                    }

                } else if(activity != null) {
                    UiUtils.showErrorMessage(findViewById<ImageView>(ViewIds.googleIcon),
                     "Server down plaese try after some times",
                            activity)
                }
            }

            override fun b(call: d.b_2<UserResponse>, t: Throwable) {
                            t.printStackTrace()
                            progress.dismiss()
                UiUtils.showErrorMessage(findViewById<ImageView>(ViewIds.googleIcon),
                     "Sorry for inconvenience, server is dwon right now, please try again after a while",
                            activity)

                logOutFacebook()
                signOutGoogle()
            }
        })
    }

    private fun startGoogleSignIn() {

        val signInIntent = c.d.a.a.a.a.a_2.f.a(googleApiClient)
        startActivityForResult(signInIntent, 9001)
    }

    private fun signOutGoogle() {
        try {
            if (c.d.a.a.a.a.a_2.f == null || googleApiClient == null) { return }

            if (googleApiClient!!.m()) {
                c.d.a.a.a.a.a_2.f.c(googleApiClient).e { }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    private fun setupGoogleClient() {

        val gso = GoogleSignInOptions
                .Builder(GoogleSignInOptions.q)
                .b()
                .a()

        this.googleApiClient = GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(c.d.a.a.a.a.a_2.e, gso)
                .b()
    }

    private fun runFacebookLogin() {

        if(this.email == null) {
            this.email = ""
        }

        val params: HashMap<String, String> = HashMap()
        params[KeyWords.UserParams1(activity)] = KeyWords.CodeHere(activity)

        params[KeyWords.UserParams2(activity)] = this.email
        params[KeyWords.UserParams3(activity)] = "FACEBOOK"
        params[KeyWords.UserParams4(activity)] = this.facebookId
        params[KeyWords.UserParams5(activity)] = this.facebookId
        params[KeyWords.UserParams6(activity)] = this.fullName
        params[KeyWords.UserParams7(activity)] = this.facebookPhotoUrl
        params[KeyWords.UserParams8(activity)] = this.facebookPhotoUrl

        if(connectivity!!.isNetworkAvailable(activity)) {
            val view = findViewById<ImageView>(ViewIds.googleIcon)
            val call = ApiUtils.getApiService(activity)
            sendLoginRequest(view, call, params)
        }
    }

    private fun runTwitterLogin() {

        if(this.twitterEmail == null) {
            this.twitterEmail = ""
        }
        val params: HashMap<String, String> = HashMap()
        params[KeyWords.UserParams1(activity)] = KeyWords.CodeHere(activity)

        params[KeyWords.UserParams2(activity)] = this.twitterEmail
        params[KeyWords.UserParams3(activity)] = "TWITTER"
        params[KeyWords.UserParams4(activity)] = this.twitterSessionId
        params[KeyWords.UserParams5(activity)] = this.screenName
        params[KeyWords.UserParams6(activity)] = this.displayName
        params[KeyWords.UserParams7(activity)] = this.twitterPhotoUrl
        params[KeyWords.UserParams8(activity)] = this.twitterPhotoUrl


        if(connectivity!!.isNetworkAvailable(activity)) {
            val view = findViewById<ImageView>(ViewIds.googleIcon)
            val call = ApiUtils.getApiService(activity)
            sendLoginRequest(view, call, params)
        }
    }

    private fun handleGoogleAccount(account: GoogleSignInAccount?) {
        if (account != null) {
            this.googleDisplayName = if (account.c() != null)
                account.c()
            else
                blankValue

            this.googleEmail = if (account.d() != null)
                account.d()
            else
                blankValue

            this.googlePhotoUrl = if (account.i() != null)
                (blankValue + account.i()).replace("s96-c/", blankValue)
            else
                ""

            this.googleId = if (account.g() != null)
                account.g()
            else
                blankValue

            if(this.googleEmail == null) {
                this.googleEmail = ""
            }
            val params: HashMap<String, String> = HashMap()
            params[KeyWords.UserParams1(activity)] = KeyWords.CodeHere(activity)

            params[KeyWords.UserParams2(activity)] = this.googleEmail
            params[KeyWords.UserParams3(activity)] = "GOOGLE"
            params[KeyWords.UserParams4(activity)] = this.googleId
            params[KeyWords.UserParams5(activity)] = this.blankValue
            params[KeyWords.UserParams6(activity)] = this.googleDisplayName
            params[KeyWords.UserParams7(activity)] = this.googlePhotoUrl
            params[KeyWords.UserParams8(activity)] = this.googlePhotoUrl

            if(connectivity!!.isNetworkAvailable(activity)) {
                val view = findViewById<ImageView>(ViewIds.googleIcon)
                val call = ApiUtils.getApiService(activity)
                sendLoginRequest(view, call, params)
            }

        }
    }

    private fun sendUpdateUsername(view: View, call: ApiCall, params: HashMap<String, String>) {
        val progress = ProgressDialog(activity)
        progress.setMessage(getString(R.string.loading))
        progress.show()

        call.UpdateUsername(params).F(object: d.d_2<UserResponse> {
            override fun a(call: d.b_2<UserResponse>, response: l<UserResponse>) {
                progress.dismiss()

                logOutFacebook()
                signOutGoogle()

                if (response.f() && response.a() != null) {
                    val body = response.a()!!
                    UiUtils.showSuccessMessage(findViewById<ImageView>(ViewIds.googleIcon),
                           body.message,
                            activity)

                    val user = body.user
                    pref!!.saveUser(user)

                } else {
                    val body = response.a()!!
                    UiUtils.showErrorMessage(findViewById<ImageView>(ViewIds.googleIcon),
                     body.message,
                            activity)
                }

                UiUtils.hideView(findViewById<ConstraintLayout>(ViewIds.usernameLayout))
                fadeOutAndGoToMain()
            }

            override fun b(call: d.b_2<UserResponse>, t: Throwable) {
                            t.printStackTrace()
                            progress.dismiss()
                UiUtils.showErrorMessage(findViewById<ImageView>(ViewIds.googleIcon),
                     "Sorry for inconvenience, server is dwon right now, please try again after a while",
                            activity)

                logOutFacebook()
                signOutGoogle()

                UiUtils.hideView(findViewById<ConstraintLayout>(ViewIds.usernameLayout))
                goToMainActivity()
            }
        })
    }

    private fun sendUsernameCheck(view: View, call: ApiCall, params: HashMap<String, String>) {
        call.UsernameCheck(params).F(object: d.d_2<CountResponse> {
            override fun a(call: d.b_2<CountResponse>, response: l<CountResponse>) {
                val body = response.a()!!

                val count = body.count
                if (count == null || count != 0) {
                    findViewById<EditText>(ViewIds.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            UiUtils.tintWarning(b.g.d.a_2.d(activity!!, R.drawable.warning), activity),
                            null)

                    disableFab()

                } else {
                    findViewById<EditText>(ViewIds.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            UiUtils.tintSuccess(b.g.d.a_2.d(activity!!, R.drawable.tick_circle), activity),
                            null)

                    enableFab()

                }
            }

            override fun b(call: d.b_2<CountResponse>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    private fun fadeInViews() {

        this.runOnUiThread(object: java.lang.Runnable {

            override fun run() {
                UiUtils.fadeIn(findViewById<TextView>(ViewIds.titleText),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(ViewIds.googleIcon),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(ViewIds.twitterIcon),
                        1000)
                UiUtils.fadeIn(findViewById<ImageView>(ViewIds.facebookIcon),
                        1000)
                UiUtils.fadeIn(findViewById<View>(ViewIds.dividerView),
                        1000)
                UiUtils.fadeIn(findViewById<TextView>(ViewIds.subtitleText),
                        1000)

                (findViewById<TextView>(ViewIds.footerText)).visibility = View.VISIBLE
            }
        })
    }

    private fun handleSignInResult(result: GoogleSignInResult?) {
        Log.d("TwitterLogin", "handleSignInResult:" + result!!.c())

        if (result.c()) {
            this.handleGoogleAccount(result.b())
        }
    }

    private fun setupLoginButtons() {

        this.usernameChecking = false

        (findViewById<EditText>(ViewIds.usernameInput)).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString().trim { it <= ' ' }.length != 0) {
                    this@LoginActivity.usernameChecking = true

                    val params: HashMap<String, String> = HashMap()
                    params[KeyWords.UserParams1(activity)] = KeyWords.CodeHere(activity)

                    params[KeyWords.UserParams9(activity)] = s.toString().trim { it <= ' ' }

                    if (connectivity!!.isNetworkAvailable(activity)) {
                        val view = findViewById<ImageView>(ViewIds.googleIcon)
                        val call = ApiUtils.getApiService(activity)
                        sendUsernameCheck(view, call, params)
                    }

                } else {
                    if (usernameChecking) {
                        this@LoginActivity.usernameChecking = false
                        findViewById<EditText>(ViewIds.usernameInput).setCompoundDrawablesWithIntrinsicBounds(null, null,
                                UiUtils.tintWarning(b.g.d.a_2.d(activity!!, R.drawable.warning), activity),
                                null)

                        disableFab()
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        val twitterButton = findViewById<TwitterLoginButton>(ViewIds.twitterLoginButton)
        twitterButton.setCallback(object : Callback<TwitterSession>() {
            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>) {

                val session = result.data

                this@LoginActivity.screenName = if (null != session.userName)
                    session.userName
                else
                    ""

                this@LoginActivity.twitterSessionId = "" + session.b()
                this@LoginActivity.displayName = if (null != session.userName)
                    session.userName
                else
                    ""

                val twitterApiClient = TwitterCore.getInstance().apiClient
                val call = twitterApiClient.d().verifyCredentials(java.lang.Boolean.TRUE, java.lang.Boolean.TRUE, java.lang.Boolean.TRUE)
                call.F(object : Callback<User>() {
                    override fun success(userResult: com.twitter.sdk.android.core.Result<User>) {
                        val user = userResult.data

                        this@LoginActivity.twitterEmail = if (null != user.b)
                            user.b
                        else
                            ""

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

            override fun failure(exception: TwitterException) {}


        })

        this@LoginActivity.callbackManager = CallbackManager.Factory.create()
        val facebookButton = findViewById<LoginButton>(ViewIds.facebookLoginButton)
        facebookButton.setReadPermissions("email", "public_profile")

        (findViewById<LoginButton>(ViewIds.facebookLoginButton)).registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

            override fun onCancel() {}

            override fun onError(error: FacebookException) {}

            override fun onSuccess(loginResult: LoginResult) {
                Log.d("TwitterLogin", "facebook:onSuccess:" + loginResult)
                val request = GraphRequest.newMeRequest(loginResult.a()) { `object`, response ->
                    println("Login " + `object`)

                    try {
                        this@LoginActivity.email = if (!`object`.isNull("email")) `object`.getString("email") else ""

                        this@LoginActivity.facebookId = `object`.getString("id")

                        this@LoginActivity.fullName = if (!`object`.isNull("name")) `object`.getString("name") else ""

                        this@LoginActivity.facebookPhotoUrl = "http://graph.facebook.com/$facebookId/picture?type=large"

                        this@LoginActivity.runFacebookLogin()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                val parameters = Bundle()
                parameters.putString("fields", "id,name,email,gender,birthday,link")
                request.setParameters(parameters)
                request.h()
            }
        })
    }

    private fun goToMainActivity() {
        startActivity(Intent(activity, MainActivity::class.java))
        finish()
    }

    private fun fadeOutAndGoToMain() {

        this.runOnUiThread({
            UiUtils.fadeOut(findViewById<TextView>(ViewIds.titleText),
                    1000)
            UiUtils.fadeOut(findViewById<ImageView>(ViewIds.googleIcon),
                    1000)
            UiUtils.fadeOut(findViewById<ImageView>(ViewIds.twitterIcon),
                    1000)
            UiUtils.fadeOut(findViewById<ImageView>(ViewIds.facebookIcon),
                    1000)
            UiUtils.fadeOut(findViewById<View>(ViewIds.dividerView),
                    1000)
            UiUtils.fadeOut(findViewById<TextView>(ViewIds.subtitleText),
                    1000)

            (findViewById<TextView>(ViewIds.footerText)).visibility = View.INVISIBLE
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

    fun updateLoginIcon(loginType: Int) {
        if (loginType == 1) {
            findViewById<ImageView>(ViewIds.twitterIcon)
                    .setImageDrawable(b.g.d.a_2.d(activity!!, R.drawable.twitter_check))
        } else if (loginType == 2) {
            (findViewById<ImageView>(ViewIds.facebookIcon))
                    .setImageDrawable(b.g.d.a_2.d(activity!!, R.drawable.fb_check))

        } else if (loginType == 3) {
            (findViewById<ImageView>(ViewIds.googleIcon))
                    .setImageDrawable(b.g.d.a_2.d(activity!!, R.drawable.google_check))
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        findViewById<TwitterLoginButton>(ViewIds.twitterLoginButton).onActivityResult(requestCode, resultCode, data)

        callbackManager!!.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 9001) {

            val result = c.d.a.a.a.a.a_2.f.b(data)
            this.handleSignInResult(result)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        this.activity = this@LoginActivity
        this.connectivity = NetworkUtils()

        KeyWords.getBaseUrl(this)

        pref = UserPrefs(activity)

        UserDataApi.updateGemsCoinsPoints(activity)

        this.hideViews()

        intent.getBooleanExtra("LOGGED_IN", true)
        intent.getBooleanExtra("LOGGED_IN_PROFILE", true)

        this.setupGoogleClient()

        if (pref!!.session) {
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

    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.close -> {
                pref!!.startSession()
                goToMainActivity()
            }
            R.id.facebook_button -> {
                this.findViewById<LoginButton>(ViewIds.facebookLoginButton).performClick()
                this.loginType = 2
            }
            R.id.twitter_button -> {
                this.findViewById<TwitterLoginButton>(ViewIds.twitterLoginButton).performClick()
                this.loginType = 1
            }
            R.id.google_button -> {
                this.loginType = 3
                this.startGoogleSignIn()
            }
            R.id.fab -> if (this.fabEnabled) {

                val params: HashMap<String, String> = HashMap()

                params[KeyWords.UserParams1(activity)] = KeyWords.CodeHere(activity)
                params[KeyWords.UserParams9(activity)] = this
                        .findViewById<EditText>(ViewIds.usernameInput)
                        .text
                        .toString()
                        .trim { it <= ' ' }
                params[KeyWords.UserParams10(activity)] = pref!!.login.id.toString() + ""

                if (connectivity!!.isNetworkAvailable(activity)) {
                    val v = findViewById<ImageView>(ViewIds.googleIcon)
                    val call = ApiUtils.getApiService(activity)

                    sendUpdateUsername(v, call, params)
                }
            }
        }
    }

    fun enableFab() {
        if (this.findViewById<FloatingActionButton>(ViewIds.fab) != null) {
            this.findViewById<FloatingActionButton>(ViewIds.fab).drawable.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
            this.findViewById<FloatingActionButton>(ViewIds.fab).backgroundTintList = ColorStateList.valueOf(b.g.d.a_2.b(activity!!, R.color.colorAccent))

            this.fabEnabled = true
        }
    }

    fun disableFab() {
        if (this.findViewById<FloatingActionButton>(ViewIds.fab) != null) {
            this.findViewById<FloatingActionButton>(ViewIds.fab).drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
            this.findViewById<FloatingActionButton>(ViewIds.fab).backgroundTintList = ColorStateList.valueOf(b.g.d.a_2.b(activity!!, R.color.colorSecondary))

            this.fabEnabled = false
        }
    }

    fun logOutFacebook() {
        LoginManager.e().q()
    }
}
