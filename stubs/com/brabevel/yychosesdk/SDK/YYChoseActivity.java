/* Stand-in for the maker's photo picker: a screen without UI that asks the system picker for one image. */
package com.brabevel.yychosesdk.SDK;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brabevel.yychosesdk.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class YYChoseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = toPath(data.getData());
        }
        if (path != null) {
            Photo photo = new Photo();
            photo.path = path;
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(photo);
            YYChoseSDK.mOnSelectListener.onResult(photos, false);
        } else {
            YYChoseSDK.mOnSelectListener.onCancel();
        }
        finish();
    }

    /**
     * A file: Uri gives its path; a content: Uri is copied into the cache folder. Null when the copy fails.
     */
    private String toPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(getCacheDir(), "chose_" + System.currentTimeMillis());
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
