package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for esafirm's ImagePicker 2.x builder. Instead of the library's own gallery screens,
 * start() opens the system's content chooser for images; getImages reads the picked images back
 * as local files (a content Uri is copied into the app's cache). The system chooser brings its
 * own folders, camera and toolbar, so the settings for those are taken and not used.
 */
public class ImagePicker {

    /** Request code that start() uses and shouldHandle looks for. */
    private static final int RC_IMAGE_PICKER = 553;
    private static final String TAG = "ImagePicker";

    private static Context appContext;
    private final Activity activity;
    private String imageTitle;
    private boolean single;
    private int limit = 99;
    private boolean logEnabled;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new ImagePicker(activity);
    }

    /**
     * True for the result of start(): its request code, RESULT_OK and a result Intent.
     */
    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /**
     * The picked images, in the order given; an image that cannot be read is left out.
     */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        if (data == null)
            return images;
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++)
                uris.add(clipData.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size(); i++) {
            String path = toFilePath(uris.get(i), i);
            if (path != null)
                images.add(new Image(path));
        }
        return images;
    }

    /**
     * A file Uri is its own path; other Uris are copied to a cache file named after their type.
     */
    private static String toFilePath(Uri uri, int index) {
        if (uri == null)
            return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()))
            return uri.getPath();
        ContentResolver resolver = appContext.getContentResolver();
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(typeOf(resolver, uri));
        File file = new File(appContext.getCacheDir(),
                "picked_" + System.currentTimeMillis() + "_" + index + "." + (extension != null ? extension : "jpg"));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null)
                return null;
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            Log.e(TAG, "Cannot read " + uri, e);
            file.delete();
            return null;
        }
        return file.getPath();
    }

    /**
     * The content type, or null when no provider answers for the Uri (some resolvers throw then).
     */
    private static String typeOf(ContentResolver resolver, Uri uri) {
        try {
            return resolver.getType(uri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The chooser returns as soon as an image is picked, whatever the mode. */
    public ImagePicker returnMode(ReturnMode returnMode) {
        return this;
    }

    /** The system chooser shows its own folders. */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    /** The system chooser shows its own folder titles. */
    public ImagePicker toolbarFolderTitle(String title) {
        return this;
    }

    /** Title of the chooser. */
    public ImagePicker toolbarImageTitle(String title) {
        imageTitle = title;
        return this;
    }

    /** The system chooser draws its own toolbar. */
    public ImagePicker toolbarArrowColor(int color) {
        return this;
    }

    /** One image only. */
    public ImagePicker single() {
        single = true;
        return this;
    }

    /** More than one image may be picked only when this is above 1 and single() was not called. */
    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    /** The system chooser offers its own camera apps. */
    public ImagePicker showCamera(boolean show) {
        return this;
    }

    /** Captured images are stored by the camera app the chooser opens. */
    public ImagePicker imageDirectory(String directory) {
        return this;
    }

    /** Logs each request when true. */
    public ImagePicker enableLog(boolean enable) {
        logEnabled = enable;
        return this;
    }

    /**
     * Opens the chooser for images; the result comes to the activity's onActivityResult.
     */
    public void start() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single && limit > 1);
        if (imageTitle != null)
            intent.putExtra(Intent.EXTRA_TITLE, imageTitle);
        if (logEnabled)
            Log.d(TAG, "start: " + intent + " single=" + single + " limit=" + limit);
        activity.startActivityForResult(intent, RC_IMAGE_PICKER);
    }
}
