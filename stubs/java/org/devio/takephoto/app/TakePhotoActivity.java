// Stand-in for TakePhoto (not served by the registry): base Activity that starts the camera/gallery and hands back a file path.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoActivity extends Activity {
    private static final String TAG = "TakePhoto", KEY_URI = "takephoto.captureUri";
    private static final int REQ_CAPTURE = 0x7A01, REQ_GALLERY = 0x7A02;
    private TakePhoto takePhoto;
    /** The uri the caller asked the camera to write (kept across re-creation while the camera app is open). */
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) captureUri = savedInstanceState.getParcelable(KEY_URI);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_URI, captureUri);
    }

    public TakePhoto getTakePhoto() {
        // The library hands out a proxy around its TakePhoto that checks camera and storage
        // permissions before each call; this one starts the intents at once, with no permission
        // check.
        if (takePhoto == null) takePhoto = new TakePhoto() {
            @Override
            public void onPickFromCapture(Uri outPutUri) {
                captureUri = outPutUri;
                Uri target = outPutUri;
                if ("file".equals(outPutUri.getScheme())) {
                    File file = new File(outPutUri.getPath());
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    if (Build.VERSION.SDK_INT >= 24) target = FileProvider.getUriForFile(TakePhotoActivity.this, getPackageName() + ".fileprovider", file);
                }
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                start(capture, REQ_CAPTURE, null);
            }

            @Override
            public void onPickFromGallery() {
                Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                Intent getContent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                start(pick, REQ_GALLERY, getContent);
            }

            @Override
            public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
                // callers read TImage.getOriginalPath(): the original file is what they upload
            }
        };
        return takePhoto;
    }

    private void start(Intent intent, int requestCode, Intent fallback) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (fallback != null) start(fallback, requestCode, null);
            else takeFail(TResult.of(TImage.of(null)), "没有找到可用的应用: " + intent.getAction());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_CAPTURE && requestCode != REQ_GALLERY) return;
        if (resultCode != RESULT_OK) {
            takeCancel();
            return;
        }
        String path = null, error = null;
        try {
            path = requestCode == REQ_CAPTURE ? capturedPath(data) : copyToCache(data == null ? null : data.getData());
        } catch (IOException | RuntimeException e) {
            error = e.toString();
        }
        TResult result = TResult.of(TImage.of(path));
        if (path != null) takeSuccess(result);
        else takeFail(result, error != null ? error : requestCode == REQ_CAPTURE ? "拍照失败" : "选择图片失败");
    }

    /** The file the camera wrote; if it wrote nothing, the thumbnail it returned in "data", saved as JPEG. */
    private String capturedPath(Intent data) throws IOException {
        if (captureUri == null) return null;
        File file = "file".equals(captureUri.getScheme()) ? new File(captureUri.getPath()) : null;
        if (file != null && file.length() > 0) return file.getAbsolutePath();
        if (file == null) {
            String copied = copyToCache(captureUri);
            if (copied != null) return copied;
        }
        Bitmap thumbnail = data == null ? null : data.getParcelableExtra("data");
        if (thumbnail == null) return null;
        if (file == null || file.getParentFile() == null || !file.getParentFile().canWrite()) file = cacheFile("jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /** file:// → its path; content:// → its bytes copied into cacheDir/takephoto. Null when there is nothing. */
    private String copyToCache(Uri uri) throws IOException {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String type = getContentResolver().getType(uri);
        File file = cacheFile(type != null && type.startsWith("image/") ? type.substring(6) : "jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        if (file.length() > 0) return file.getAbsolutePath();
        file.delete();
        return null;
    }

    private File cacheFile(String extension) {
        File dir = new File(getCacheDir(), "takephoto");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "." + extension);
    }

    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess: " + result.getImage().getOriginalPath());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
