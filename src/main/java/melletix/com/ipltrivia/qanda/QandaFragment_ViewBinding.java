/*
 * Binds the views of a QandaFragment layout to the fragment's fields and sends clicks on four of
 * them to the fragment's onViewClicked method, then undoes all of this in unbind. The constructor
 * looks up each id under the given source view, checks its type and stores it on the target, so a
 * missing id or a wrong type fails at bind time rather than later. For the four clickable views it
 * also keeps its own reference, so unbind can still detach their listeners after it has cleared
 * the fragment's fields. Each binding can be unbound only once, and a second call throws.
 */
package melletix.com.ipltrivia.qanda;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.utils.RevealBackgroundView;

public class QandaFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind sets it to null, and that null is how a repeated unbind is detected.
   */
  private QandaFragment target;

  /**
   * This and the next three fields duplicate the clickable views stored on the fragment, because
   * unbind nulls the fragment's fields first and still needs these references to remove the
   * listeners.
   */
  private View freeGemView;

  private View freeCoinView;

  private View nightModeView;

  private View infoView;

  /**
   * Every lookup searches below source and must succeed, so binding either fills all the fragment
   * fields listed here or throws partway through.
   */
  public QandaFragment_ViewBinding(final QandaFragment target, View source) {
    this.target = target;

    // Reused for each of the four clickable views, which need the raw View kept after the cast.
    View view;
    // findRequiredViewAsType combines the lookup with a type check, and the quoted description is
    // used only in the error message when the id is absent or the type does not match.
    target.vRevealBackground = Utils.findRequiredViewAsType(source, R.id.vRevealBackground, "field 'vRevealBackground'", RevealBackgroundView.class);
    target.topicsList = Utils.findRequiredViewAsType(source, R.id.topicsList, "field 'topicsList'", RecyclerView.class);
    target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", SimpleDraweeView.class);
    target.vUserDetails = Utils.findRequiredViewAsType(source, R.id.vUserDetails, "field 'vUserDetails'", LinearLayout.class);
    target.gemsValue = Utils.findRequiredViewAsType(source, R.id.gemsValue, "field 'gemsValue'", TextView.class);
    target.gemsText = Utils.findRequiredViewAsType(source, R.id.gemsText, "field 'gemsText'", TextView.class);
    target.gemsIcon = Utils.findRequiredViewAsType(source, R.id.gemsIcon, "field 'gemsIcon'", ImageView.class);
    target.coinsValue = Utils.findRequiredViewAsType(source, R.id.coinsValue, "field 'coinsValue'", TextView.class);
    target.coinsText = Utils.findRequiredViewAsType(source, R.id.coinsText, "field 'coinsText'", TextView.class);
    target.coinsIcon = Utils.findRequiredViewAsType(source, R.id.coinsIcon, "field 'coinsIcon'", ImageView.class);
    target.pointsValue = Utils.findRequiredViewAsType(source, R.id.pointsValue, "field 'pointsValue'", TextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.pointsText, "field 'pointsText'", TextView.class);
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.pointsIcon, "field 'pointsIcon'", ImageView.class);
    target.vUserStats = Utils.findRequiredViewAsType(source, R.id.vUserStats, "field 'vUserStats'", LinearLayout.class);
    target.vUserProfileRoot = Utils.findRequiredViewAsType(source, R.id.vUserProfileRoot, "field 'vUserProfileRoot'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.tlUserProfileTabs = Utils.findRequiredViewAsType(source, R.id.tlUserProfileTabs, "field 'tlUserProfileTabs'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CoordinatorLayout.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.txtRewards = Utils.findRequiredViewAsType(source, R.id.txtRewards, "field 'txtRewards'", Button.class);
    target.uName = Utils.findRequiredViewAsType(source, R.id.u_name, "field 'uName'", TextView.class);
    target.uUsername = Utils.findRequiredViewAsType(source, R.id.u_username, "field 'uUsername'", TextView.class);
    target.uBio = Utils.findRequiredViewAsType(source, R.id.u_bio, "field 'uBio'", TextView.class);
    target.gems = Utils.findRequiredViewAsType(source, R.id.gems, "field 'gems'", RelativeLayout.class);
    target.freeGems = Utils.findRequiredViewAsType(source, R.id.freeGems, "field 'freeGems'", TextView.class);
    target.freeIcon = Utils.findRequiredViewAsType(source, R.id.freeIcon, "field 'freeIcon'", ImageView.class);
    // The lookup and cast are split here so the untyped view can be kept in freeGemView, and the
    // description names the click method as well because this id also drives a listener.
    view = Utils.findRequiredView(source, R.id.freeGem, "field 'freeGem' and method 'onViewClicked'");
    target.freeGem = Utils.castView(view, R.id.freeGem, "field 'freeGem'", RelativeLayout.class);
    freeGemView = view;
    // Butter Knife's debouncing listener drops a click that arrives before an earlier one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the fragment has to tell them apart by the
        // id of v.
        target.onViewClicked(v);
      }
    });
    target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", RelativeLayout.class);
    target.freeCoins = Utils.findRequiredViewAsType(source, R.id.freeCoins, "field 'freeCoins'", TextView.class);
    target.freeCoinIcon = Utils.findRequiredViewAsType(source, R.id.freeCoinIcon, "field 'freeCoinIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.freeCoin, "field 'freeCoin' and method 'onViewClicked'");
    target.freeCoin = Utils.castView(view, R.id.freeCoin, "field 'freeCoin'", RelativeLayout.class);
    freeCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Night mode and info are FloatingActionButtons but follow the same find, cast, store and
    // listen steps as the two RelativeLayout buttons above.
    view = Utils.findRequiredView(source, R.id.night_mode, "field 'nightMode' and method 'onViewClicked'");
    target.nightMode = Utils.castView(view, R.id.night_mode, "field 'nightMode'", FloatingActionButton.class);
    nightModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", FloatingActionButton.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pointsLayout is bound last and, unlike freeGem and freeCoin, gets no click listener.
    target.pointsLayout = Utils.findRequiredViewAsType(source, R.id.pointsLayout, "field 'pointsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The binding is copied into a local first so the field can be cleared before the fragment's
    // views are released.
    QandaFragment target = this.target;
    // Calling unbind a second time lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that touches these fields before the next bind sees null, so
    // it must not run once the view is gone.
    target.vRevealBackground = null;
    target.topicsList = null;
    target.ivUserProfilePhoto = null;
    target.vUserDetails = null;
    target.gemsValue = null;
    target.gemsText = null;
    target.gemsIcon = null;
    target.coinsValue = null;
    target.coinsText = null;
    target.coinsIcon = null;
    target.pointsValue = null;
    target.pointsText = null;
    target.pointsIcon = null;
    target.vUserStats = null;
    target.vUserProfileRoot = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.tlUserProfileTabs = null;
    target.appBarLayout = null;
    target.content = null;
    target.appName = null;
    target.txtRewards = null;
    target.uName = null;
    target.uUsername = null;
    target.uBio = null;
    target.gems = null;
    target.freeGems = null;
    target.freeIcon = null;
    target.freeGem = null;
    target.coin = null;
    target.freeCoins = null;
    target.freeCoinIcon = null;
    target.freeCoin = null;
    target.nightMode = null;
    target.info = null;
    target.pointsLayout = null;

    // Each anonymous listener captures the fragment, so the listeners are removed through the
    // stored views to keep the detached views from holding the fragment alive.
    freeGemView.setOnClickListener(null);
    freeGemView = null;
    freeCoinView.setOnClickListener(null);
    freeCoinView = null;
    nightModeView.setOnClickListener(null);
    nightModeView = null;
    infoView.setOnClickListener(null);
    infoView = null;
  }
}
