/*
 * Sets up process-wide libraries once when the application starts: Fresco first, then the Twitter
 * SDK with debug logging and a key and secret read from string resources, then Realm with a
 * default configuration that later Realm use without an explicit configuration picks up.
 * setNightMode switches the AppCompat default night mode for the whole app.
 */
package melletix.com.ipltrivia;

import android.app.Application;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class MyApplication extends Application {

    /**
     * A null argument throws when it is unboxed in the if test.
     */
    public void setNightMode(Boolean enabled) {
        if (enabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Facebook library setup.
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        // Twitter initilization.
        TwitterConfig.Builder configBuilder = new TwitterConfig.Builder(this);
        configBuilder.logger(new DefaultLogger(Log.DEBUG));
        configBuilder.twitterAuthConfig(new TwitterAuthConfig(getString(R.string.com_twitter_sdk_android_CONSUMER_KEY), getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)));
        configBuilder.debug(true);
        Twitter.initialize(configBuilder.build());

        //Database Setup
        Realm.init(this);
        RealmConfiguration.Builder realmConfigBuilder = new RealmConfiguration.Builder();
        realmConfigBuilder.name("default.realm");
        realmConfigBuilder.schemaVersion(0L);
        // With schema version 0, a model change that needs a migration deletes the stored file
        // instead of migrating it.
        realmConfigBuilder.deleteRealmIfMigrationNeeded();
        Realm.setDefaultConfiguration(realmConfigBuilder.build());
    }
}
