/*
 * Binds the settings screen's views to fields of a SettingsActivity and sends clicks on nine of
 * them to its onViewClicked method, then undoes all of it in unbind. The constructor looks up each
 * view by id inside the given source view, casts it to the field's type and stores it on the
 * target. Views that take clicks are also kept in this class's own fields, so unbind can detach
 * their listeners after it has released the target. unbind may run only once: a second call throws
 * IllegalStateException.
 */
package melletix.com.ipltrivia.qanda;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.R;

import flepsik.github.com.progress_ring.ProgressRingView;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private SettingsActivity target;

  /**
   * Views that got click listeners, kept here because unbind clears the target's fields before it
   * removes the listeners.
   */
  private View profilePhotoView;
  private View editView;
  private View nightModeSwitchView;
  private View feedbackView;
  private View developerView;
  private View versionView;
  private View shareView;
  private View saveView;
  private View logOutView;

  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in source, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto' and method 'onViewClicked'");
    target.ivUserProfilePhoto = Utils.castView(view, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", SimpleDraweeView.class);
    profilePhotoView = view;
    // Butter Knife's debouncing listener drops repeat clicks that come in quick succession; every
    // click view forwards to the same onViewClicked, which has to tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views only need a field and no listener, so lookup and cast happen in one call.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.bio = Utils.findRequiredViewAsType(source, R.id.bio, "field 'bio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", ImageView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nightModeSwitch, "field 'nightModeSwitch' and method 'onViewClicked'");
    // The switch is wired through a click listener, not a checked-change listener, so
    // onViewClicked must read its state itself.
    target.nightModeSwitch = Utils.castView(view, R.id.nightModeSwitch, "field 'nightModeSwitch'", Switch.class);
    nightModeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_feedback, "field 'appFeedback' and method 'onViewClicked'");
    target.appFeedback = Utils.castView(view, R.id.app_feedback, "field 'appFeedback'", TextView.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_developer, "field 'appDeveloper' and method 'onViewClicked'");
    target.appDeveloper = Utils.castView(view, R.id.app_developer, "field 'appDeveloper'", TextView.class);
    developerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_version, "field 'appVersion' and method 'onViewClicked'");
    target.appVersion = Utils.castView(view, R.id.app_version, "field 'appVersion'", TextView.class);
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_share, "field 'appShare' and method 'onViewClicked'");
    target.appShare = Utils.castView(view, R.id.app_share, "field 'appShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_logOut, "field 'app_logOut' and method 'onViewClicked'");
    target.app_logOut = Utils.castView(view, R.id.app_logOut, "field 'app_logOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.soundSwitch = Utils.findRequiredViewAsType(source, R.id.soundSwitch, "field 'soundSwitch'", Switch.class);
    // The field progress is bound to the layout id first, so the mapping must be kept if either
    // name changes.
    target.progress = Utils.findRequiredViewAsType(source, R.id.first, "field 'progress'", ProgressRingView.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so the guard above rejects any later call.
    this.target = null;

    target.ivUserProfilePhoto = null;
    target.name = null;
    target.userName = null;
    target.bio = null;
    target.edit = null;
    target.nightModeSwitch = null;
    target.appFeedback = null;
    target.appDeveloper = null;
    target.appVersion = null;
    target.appShare = null;
    target.save = null;
    target.app_logOut = null;
    target.soundSwitch = null;
    target.progress = null;

    // Each anonymous listener holds the target it was created with; removing it drops that
    // reference from the view.
    profilePhotoView.setOnClickListener(null);
    profilePhotoView = null;
    editView.setOnClickListener(null);
    editView = null;
    nightModeSwitchView.setOnClickListener(null);
    nightModeSwitchView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    developerView.setOnClickListener(null);
    developerView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
  }
}
