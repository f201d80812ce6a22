package melletix.com.ipltrivia.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picked image's Uri into the local file behind it.
 */
public class FileUtils {

    /**
     * A file Uri gives its path. A content Uri is looked up in the media store for its file path
     * and gives null when it has none.
     */
    public static File getFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null)
                return null;
            try {
                if (cursor.moveToFirst() && !cursor.isNull(0))
                    return new File(cursor.getString(0));
                return null;
            } finally {
                cursor.close();
            }
        }
        return new File(uri.getPath());
    }
}
