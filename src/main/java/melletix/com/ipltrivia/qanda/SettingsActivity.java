/*
 * Settings screen that shows the saved user profile, toggles sound and night mode, and offers
 * share, feedback, developer and sign-in or sign-out actions. Profile fields switch between a
 * read-only mode and an editing mode. Saving sends the name, the bio and, if one was picked, an
 * image to the server through updateProfile, and a successful reply is written back into
 * UserPrefs. During an image upload, onProgress fills the progress ring that updateProfile shows
 * and finishProgress hides. Picking an image needs storage permission first; the permission
 * callback resumes the picker. Two inner dialogs handle logout confirmation and feedback, and both
 * use the activity's userSession.
 */
package melletix.com.ipltrivia.qanda;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.snackbar.Snackbar;

import melletix.com.ipltrivia.MyApplication;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.model.UserProfile;
import melletix.com.ipltrivia.login.LoginActivity;
import melletix.com.ipltrivia.retrofit.ApiServiceFactory;
import melletix.com.ipltrivia.retrofit.ResourceStrings;
import melletix.com.ipltrivia.utils.FileUtils;
import melletix.com.ipltrivia.utils.ProgressFileBody;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import flepsik.github.com.progress_ring.ProgressRingView;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;

public class SettingsActivity extends AppCompatActivity implements ProgressFileBody.ProgressListener{

    @BindView(R.id.soundSwitch)
    Switch soundSwitch;
    @BindView(R.id.nightModeSwitch)
    Switch nightModeSwitch;
    @BindView(R.id.app_share)
    TextView appShare;
    @BindView(R.id.app_feedback)
    TextView appFeedback;
    @BindView(R.id.app_developer)
    TextView appDeveloper;
    @BindView(R.id.app_version)
    TextView appVersion;
    @BindView(R.id.app_logOut)
    TextView app_logOut;
    @BindView(R.id.ivUserProfilePhoto)
    SimpleDraweeView ivUserProfilePhoto;
    @BindView(R.id.edit)
    ImageView edit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.bio)
    EditText bio;
    @BindView(R.id.userName)
    EditText userName;
    @BindView(R.id.save)
    Button save;
    @BindView(R.id.progress)
    ProgressRingView progress;
    /**
     * Holds the feedback dialog opened most recently, so that postFeedback's callbacks can close
     * it through dismissDialog. It stays null until the first feedback tap.
     */
    SendFeedback feedbackDialog;
    /**
     * Set to this in onCreate. The dialogs and API calls use it as their Context, and callbacks
     * check it for null before using it.
     */
    Activity activity;
    private UserPrefs userSession;
    /**
     * Set only when the image picker returns a picture. saveProfile uses a non-null value to
     * choose the multipart upload that carries the image.
     */
    private Uri selectedImageUri = null;
    /**
     * onRequestPermissionsResult matches this code to recognise the reply to the storage
     * permission request.
     */
    private int permissionRequestCode = 23;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Every @BindView field is null until this runs, so it must come before any use of the
        // views.
        ButterKnife.bind(this);
        activity = this;
        userSession = new UserPrefs(activity);
        UserProfile userProfile = userSession.getUser();
        name.setText(userProfile.getName());
        bio.setText(userProfile.getBio());
        userName.setText(userProfile.getUsername());
        save.setAllCaps(false);
        // buildImageUrl turns the stored profile image value into a loadable URL.
        String imageUrl = UiUtils.buildImageUrl(activity,userProfile.getProfileImage());
        AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl);
        builder.setAutoPlayAnimations(true);
        // The cast gives back the concrete pipeline builder, whose build() returns the controller
        // the drawee view needs.
        com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).build();
        ivUserProfilePhoto.setController(controller);
        // The tag holds a String here. loadProfileImage replaces it with a Uri, and saveProfile
        // reads it as a Uri only after a picked image has done so.
        ivUserProfilePhoto.setTag(imageUrl);
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        // The screen opens read-only; the edit icon switches to editing.
        disableEditing();
        // The switches are set before their listeners are attached below, so these initial
        // setChecked calls do not write prefs or recreate the activity.
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_YES)
            nightModeSwitch.setChecked(true);
        else
            nightModeSwitch.setChecked(false);
        if (userSession.isSoundEffect())
            soundSwitch.setChecked(true);
        else
            soundSwitch.setChecked(false);
        final String signIn = getString(R.string.signIn);
        final String signOut = getString(R.string.signOut);
        // The label shows the action that is available: sign out when a session exists, sign in
        // otherwise.
        if (userSession.isLoggedIn()) {
            app_logOut.setText(signOut);
        } else {
            app_logOut.setText(signIn);
        }
        soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // The preference is written on every toggle, with no save step.
                userSession.setSoundEffect(isChecked);
            }
        });
        nightModeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                MyApplication myApplication = ((MyApplication) getApplication());
                if (myApplication != null) {
                    myApplication.setNightMode(isChecked);
                }
                // recreate() restarts this activity, so onCreate runs again and sets this switch
                // from AppCompatDelegate.getDefaultNightMode().
                recreate();
            }
        });

        // The ring stays hidden until an upload starts.
        setupProgressRing();
    }

    /**
     * Closes the feedback dialog opened most recently, and does nothing if no feedback dialog has
     * been opened yet.
     */
    void dismissDialog() {
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
    }


    /**
     * Both updateProfile callbacks end here, on success and on failure: the ring is hidden and the
     * fields go back to read-only.
     */
    public void finishProgress() {
        progress.setVisibility(View.GONE);
        disableEditing();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Only the storage request is handled. A grant reopens the picker, so the photo tap that
        // triggered the request still completes.
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Snackbar.make(appShare,"Now you can upload and download Images from our app", Snackbar.LENGTH_LONG).show();
                openImagePicker();
            } else {
                Snackbar.make(appShare,"Oops you just denied the permission", Snackbar.LENGTH_LONG).show();
            }
        }
    }

    /**
     * One handler serves every clickable row and the profile controls, and branches on the view
     * id.
     */
    @OnClick({R.id.app_share, R.id.app_feedback, R.id.app_developer, R.id.app_logOut,R.id.ivUserProfilePhoto,R.id.edit,R.id.save})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.app_share:
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Shares plain text with a store link built from this app's package name.
                intent.putExtra(Intent.EXTRA_TEXT, "Friends check out our IPLTrivia quiz app at: https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.setType("text/plain");
                startActivity(intent);
                break;
            case R.id.app_feedback:
                // Each tap builds a new dialog and replaces the field, so dismissDialog always
                // targets the latest one.
                feedbackDialog = new SendFeedback(activity);
                if (feedbackDialog.getWindow() != null) {
                    feedbackDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // remove android default white space
                }
                feedbackDialog.show();
                feedbackDialog.setCancelable(true);
                break;
            case R.id.app_developer:
                intent = new Intent(activity, DeveloperActivity.class);
                startActivity(intent);
                break;
            case R.id.app_logOut:
                final String signIn = getString(R.string.signIn);
                final String signOut = getString(R.string.signOut);
                // The label is refreshed from the current session before acting. A logged-in user
                // gets a confirmation dialog, and anyone else is sent to LoginActivity with
                // LOGGED_IN set to false.
                if (userSession.isLoggedIn()) {
                    app_logOut.setText(signOut);
                    LogOutDialog logOut = new LogOutDialog(activity);
                    if (logOut.getWindow() != null) {
                        logOut.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // remove android default white space
                    }
                    logOut.show();
                    logOut.setCancelable(true);
                } else {
                    app_logOut.setText(signIn);
                    intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("LOGGED_IN", false);
                    startActivity(intent);
                }
                break;
            case R.id.ivUserProfilePhoto:
                // Without permission, hasStoragePermission starts the request and returns false.
                // The picker then opens from onRequestPermissionsResult.
                if (hasStoragePermission()) {
                    openImagePicker();
                }
                break;
            case R.id.edit:
                enableEditing();
                break;
            case R.id.save:
                // The fields return to read-only whether or not they pass the check. The profile
                // is sent only when both the name and the bio are non-blank; otherwise the edits
                // stay on screen unsent.
                disableEditing();
                if (!name.getText().toString().trim().isEmpty() && !bio.getText().toString().trim().isEmpty()){
                    saveProfile();
                }
                break;
        }
    }

    /**
     * Maps a whole-number percentage to the ring's fraction by building a decimal string. For
     * example, 5 becomes ".05f", which is 0.05, 42 becomes ".42f", which is 0.42, and 100 becomes
     * "1f", the full ring.
     */
    @Override
    public void onProgress(int progress) {
        String value = "" + progress;
        // if progress value between 0 to 9 assign float value as .0x,
        value = progress < 10 ? ".0" + progress + "f" : progress < 100 ? "." + progress + "f" : "1f";
        Log.i("Progress", "onProgressUpdate(): " + progress);
        progress = Integer.parseInt("" + progress);
        // new Float accepts the trailing f as a Java float type suffix, so ".42f" parses to 0.42.
        float progressValue = new Float(value);
        // this. is required because the int parameter named progress hides the ring field.
        this.progress.setProgress(progressValue);
    }

    /**
     * Styles the ring once from onCreate, starting empty and hidden. updateProfile later shows it
     * and resets it to 0.
     */
    public void setupProgressRing() {
        progress.cornerEdges(false);
        progress.setProgress(0.0f);
        progress.setAnimated(false);
        progress.setRingWidth(-1);
        progress.setAnimationDuration(300);
        progress.setBackgroundColor(Color.parseColor("#7FFFAA"));
        progress.fillProgress(true);
        progress.setProgressFillColor(Color.parseColor("#036642"));
        progress.setProgressColor(Color.GREEN);
        progress.setBackgroundProgressColor(Color.LTGRAY);
        progress.setVisibility(View.GONE);
    }

    /**
     * Shows the picked local file as a preview and stores its Uri in the view's tag, where
     * saveProfile reads it back for the upload.
     */
    void loadProfileImage(Uri image) {
        AbstractDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder()
                .setUri(image);
        builder.setAutoPlayAnimations(true);
        com.facebook.drawee.controller.AbstractDraweeController controller = ((com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder) builder).build();
        ivUserProfilePhoto.setController(controller);
        ivUserProfilePhoto.setTag(image);
    }

    /**
     * Both paths send the same four fields: name, bio, access key and user id. With a picked image
     * they become multipart bodies plus an image part named "image"; without one they go as a
     * plain string map. The username is never sent.
     */
    void saveProfile() {
        UserProfile userProfile = userSession.getUser();
        RequestBody nameBody = toRequestBody(name.getText().toString().trim());
        RequestBody bioBody = toRequestBody(bio.getText().toString().trim());
        RequestBody accessKeyBody = toRequestBody(ResourceStrings.getAccessKey(activity));
        // The numeric id is turned into a string by concatenation, for example 42 becomes "42".
        RequestBody userIdBody = toRequestBody(userProfile.getId() + "");
        HashMap<String, RequestBody> parts = new HashMap<>();
        parts.put(ResourceStrings.getNameField(activity), nameBody);
        parts.put(ResourceStrings.getBioField(activity), bioBody);
        parts.put(ResourceStrings.getAccessKeyField(activity), accessKeyBody);
        parts.put(ResourceStrings.getUserIdField(activity), userIdBody);
        if (selectedImageUri != null) {
            // This is the Uri that loadProfileImage stored, the same file as selectedImageUri.
            Uri uri = (Uri) ivUserProfilePhoto.getTag();
            updateProfile(parts, null, createImagePart("image", uri));
        } else {
            HashMap<String, String> plainParts = new HashMap<>();
            plainParts.put(ResourceStrings.getNameField(activity), name.getText().toString().trim());
            plainParts.put(ResourceStrings.getBioField(activity), bio.getText().toString().trim());
            plainParts.put(ResourceStrings.getAccessKeyField(activity), ResourceStrings.getAccessKey(activity));
            plainParts.put(ResourceStrings.getUserIdField(activity), userProfile.getId() + "");
            updateProfile(null, plainParts, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shouldHandle recognises the picker's result, so other activity results pass through
        // untouched.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> images = ImagePicker.getImages(data);
            if (images.size() > 0) {
                // The picker gives a file path, which is wrapped as a file Uri. Only the first
                // image is used.
                selectedImageUri = Uri.fromFile(new File(images.get(0).getPath()));
                try {
                    // The preview loads before the cursor lookup, so it still shows if the lookup
                    // throws and is caught below.
                    loadProfileImage(selectedImageUri);
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};

                    Cursor cursor = getContentResolver().query(selectedImageUri, filePathColumn, null, null, null);
                    cursor.moveToFirst();

                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String filePath = cursor.getString(columnIndex);
                    cursor.close();

                    File file = new File(filePath); // initialize file here
                    long length = file.length() / 1024; // Size in KB
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Opens the picker in single-select gallery mode with a camera option. The chosen image comes
     * back through onActivityResult.
     */
    public void openImagePicker() {
        ImagePicker picker = ImagePicker.create(this);
        picker.returnMode(ReturnMode.GALLERY_ONLY)
                .folderMode(true)
                .toolbarFolderTitle("Choose profile Image")
                .toolbarImageTitle("Tap to select")
                .toolbarArrowColor(Color.BLACK)
                .single()
                .limit(10)
                .showCamera(true)
                .imageDirectory("Camera")
                .enableLog(false)
                .start();
    }

    /**
     * Returns true only if the permission is already granted. Otherwise it starts the request and
     * returns false, leaving onRequestPermissionsResult to continue.
     */
    private boolean hasStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            requestStoragePermission();
        else
            return true;
        return false;
    }

    /**
     * Wrapping the file in ProgressFileBody with this activity as listener routes upload progress
     * to onProgress. The part's filename is the file's own name.
     */
    private MultipartBody.Part createImagePart(String key, Uri fileUri) {
        File file = FileUtils.getFile(this, fileUri);
        ProgressFileBody progressFileBody = new ProgressFileBody(file, this);
        return MultipartBody.Part.createFormData(key, file.getName(), progressFileBody);
    }

    /**
     * The user's answer arrives in onRequestPermissionsResult under permissionRequestCode.
     */
    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
    }

    /**
     * Each text field is sent as a multipart/form-data body.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    /**
     * Read-only mode: the fields are disabled with no underline, the photo ignores taps, the edit
     * icon shows and save hides.
     */
    private void disableEditing() {
        ivUserProfilePhoto.setEnabled(false);
        bio.setEnabled(false);
        bio.setBackgroundResource(android.R.color.transparent);
        userName.setEnabled(false);
        userName.setBackgroundResource(android.R.color.transparent);
        name.setEnabled(false);
        name.setBackgroundResource(android.R.color.transparent);
        save.setVisibility(View.GONE);
        edit.setVisibility(View.VISIBLE);
    }

    /**
     * Editing mode: the name, the bio and the photo become editable, while the username stays
     * disabled in both modes.
     */
    private void enableEditing() {
        ivUserProfilePhoto.setEnabled(true);
        bio.setEnabled(true);
        bio.setBackgroundResource(R.drawable.bottom_stroke_white);
        userName.setEnabled(false);
        userName.setBackgroundResource(android.R.color.transparent);
        name.setEnabled(true);
        name.setBackgroundResource(R.drawable.bottom_stroke_white);
        edit.setVisibility(View.GONE);
        save.setVisibility(View.VISIBLE);
    }

    /**
     * The view anchors the success snackbar, which shows the server's message. The dialog is
     * closed after any reply, including an unsuccessful one or a missing body, and after a network
     * failure.
     */
    private void postFeedback(final View view, HashMap<String, String> parts) {
        if (activity != null) {
            ApiServiceFactory.getApiCall(activity).SendFeedback(parts).enqueue(new Callback<StatusResponse>() {
                @Override
                public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                    StatusResponse statusResponse = response.body();
                    if (statusResponse != null && statusResponse.getSuccess()) {
                        if (activity != null) {
                            UiUtils.showRightSnackbar(view,statusResponse.getMessage(), activity);
                        }
                    }
                    dismissDialog();
                }

                @Override
                public void onFailure(Call<StatusResponse> call, Throwable t) {
                    t.printStackTrace();
                    dismissDialog();
                }
            });
        }
    }

    /**
     * Exactly one request form is used: a non-null file picks the multipart endpoint with parts,
     * and otherwise plainParts goes to the details endpoint. The ring is shown from 0 for either
     * form.
     */
    private void updateProfile(HashMap<String, RequestBody> parts, HashMap<String, String> plainParts, MultipartBody.Part file) {
        if (activity != null) {
            progress.setVisibility(View.VISIBLE);
            progress.setProgress(0.0f);
            Call<StatusResponse> call;
            if (file != null){
                call = ApiServiceFactory.getApiCall(activity).updateProfileApi(parts,file);
            }else {
                call = ApiServiceFactory.getApiCall(activity).updateProfileApiDet(plainParts);
            }
            call.enqueue(new Callback<StatusResponse>() {
                @Override
                public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                    StatusResponse statusResponse = response.body();
                    // The stored profile changes only on a successful reply; a missing body or a
                    // failure leaves it as it was.
                    if (statusResponse != null) {
                        if (statusResponse.getSuccess()) {
                            UserProfile profile = userSession.getUser();
                            // The image URL is replaced only when the server returns one. The name
                            // and bio are read from the fields as they are when the reply arrives.
                            if (statusResponse.getUrl() != null){
                                profile.setProfileImage(statusResponse.getUrl());
                            }
                            profile.setName(name.getText().toString().trim());
                            profile.setBio(bio.getText().toString().trim());
                            // getUser() counts the pending amounts in and saveUser() writes the base.
                            profile.setGems(profile.getGems() - userSession.getToServerGems());
                            profile.setCoins(profile.getCoins() - userSession.getToServerCoins());
                            profile.setPoints(profile.getPoints() - userSession.getToServerPoints());
                            userSession.saveUser(profile);
                        }
                    }
                    finishProgress();
                }

                @Override
                public void onFailure(Call<StatusResponse> call, Throwable t) {
                    t.printStackTrace();
                    finishProgress();
                }
            });
        }
    }

    /**
     * An inner, non-static dialog, so it can reach the activity's userSession and activity
     * directly.
     */
    class LogOutDialog extends Dialog implements View.OnClickListener {
        LogOutDialog(Activity activity) {
            super(activity);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Android requires window features to be requested before content is set, so this
            // order must stay.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.content_logout);
            TextView log_out_confirm = findViewById(R.id.log_out_confirm);
            TextView size = findViewById(R.id.fileSize);
            Button no = findViewById(R.id.no);
            no.setOnClickListener(this);
            Button yes = findViewById(R.id.yes);
            yes.setOnClickListener(this);
        }

        @Override
        @OnClick
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.yes:
                    // Yes clears the session, opens LoginActivity and finishes this activity, so
                    // going back does not return to settings.
                    userSession.clear();
                    dismiss();
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                    activity.finish();
                    break;
                case R.id.no:
                    dismiss();
                    break;
            }
            dismiss();
        }
    }

    /**
     * Its own activity field hides the outer one; both refer to the same activity instance passed
     * in from onViewClicked.
     */
    class SendFeedback extends Dialog implements View.OnClickListener {
        public Activity activity;
        Button sendButton;
        EditText feedbackInput;

        SendFeedback(Activity activity) {
            super(activity);
            this.activity = activity;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.content_feedback);
            feedbackInput = findViewById(R.id.feedback);
            sendButton = findViewById(R.id.yes);
            sendButton.setOnClickListener(this);
            sendButton.setAllCaps(false);
            findViewById(R.id.no).setOnClickListener(this);
        }

        @Override
        @OnClick
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.yes:
                    String feedback = feedbackInput.getText().toString().trim();
                    // The trimmed feedback must be longer than 20 characters: 20 characters are
                    // rejected and 21 are sent.
                    if (feedback.length() > 20) {
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        String serial = Build.SERIAL;
                        String androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                        String androidRelease = Build.VERSION.RELEASE;
                        int androidSdkIntValue = Build.VERSION.SDK_INT;
                        // Device details are joined as " KEY: value" pairs, each with a leading
                        // space.
                        StringBuilder deviceInfo = new StringBuilder();
                        deviceInfo.append(" MANUFACTURER: ").append(manufacturer);
                        deviceInfo.append(" MODEL: ").append(model);
                        deviceInfo.append(" SERIAL: ").append(serial);
                        deviceInfo.append(" ID: ").append(androidId);
                        deviceInfo.append(" SDK RELEASE: ").append(androidRelease);
                        deviceInfo.append(" SDK_INT: ").append(androidSdkIntValue);
                        UserProfile profile = userSession.getUser();
                        String user_id = profile.getId() + "";
                        String user_name = profile.getName();
                        HashMap<String, String> parts = new HashMap<>();
                        parts.put(ResourceStrings.getDeviceInfoField(activity), deviceInfo.toString());
                        parts.put(ResourceStrings.getAccessKeyField(activity), ResourceStrings.getAccessKey(activity));
                        parts.put(ResourceStrings.getUserNameField(activity), user_name);
                        parts.put(ResourceStrings.getUserIdField(activity), user_id);
                        parts.put(ResourceStrings.getFeedbackField(activity), feedback);
                        parts.put(ResourceStrings.getVersionField(activity), "1.8");
                        // The send button anchors the result snackbar. postFeedback's callbacks
                        // close this dialog through dismissDialog.
                        postFeedback(sendButton, parts);
                    } else {
                        UiUtils.showWrongSnackbar(sendButton, "feedback should have 20 characters and above", activity);
                    }
                    break;
                case R.id.no:
                    // dismissDialog closes the activity's current feedbackDialog, which is this
                    // dialog when it was opened from onViewClicked.
                    dismissDialog();
                    break;
                default:
                    dismissDialog();
                    break;
            }
        }
    }
}
