/*
 * Gathers device helpers: a toast, an EditText length limit, saving a Bitmap as JPEG, EXIF-based
 * rotation, a connectivity check and copying a content Uri into the cache directory.
 * exifOrientationToDegrees and rotate work as a pair, turning an EXIF tag into degrees and then
 * into a rotated Bitmap. A single lazily created instance keeps the application context from the
 * first getInstance call, but the helpers shown take their Context or Activity as a parameter.
 */
package com.valvolin.fam.register.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {

    public static final String TAG = Utils.class.getCanonicalName();
    private static Utils utils;
    private Context ctx;

    public static Utils getInstance(@NonNull Context context) {
        if (utils == null) {
            utils = new Utils();
        }
        if (context != null) {
            if (utils.ctx == null) {
                utils.ctx = context.getApplicationContext();
            }
        }
        return utils;
    }

    public void showMessage(Activity activity, String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces every filter already on the view with this one LengthFilter, so filters set earlier
     * are lost. For example, with maxL 10, typing or pasting past 10 characters is cut off at 10.
     */
    public void adjustMaxTextLength( int maxL, EditText view ){
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxL);
        view.setFilters(filterArray);
    }

    /**
     * The target path is plain string concatenation, so strFilePath must end with a separator. For
     * example, "/a/b/" + "x.jpg" gives "/a/b/x.jpg", but "/a/b" + "x.jpg" gives "/a/bx.jpg". An
     * existing file is truncated and rewritten.
     */
    public File saveBitmapToFileCache(Bitmap bitmap, String strFilePath, String filename) {

        File fileCacheItem = new File(strFilePath);
        if( !fileCacheItem.exists() ){
            fileCacheItem.mkdirs();
            Log.d("Utils", "[saveBitmapToFileCache]  11111111" );
        }
        fileCacheItem = new File(strFilePath + filename);
        Log.d("Utils", "[saveBitmapToFileCache]  22222222" );
        Log.d("Utils", "[saveBitmapToFileCache:strFilePath    " + strFilePath );
        Log.d("Utils", "[saveBitmapToFileCache:filename    " + filename );
        Log.d("Utils", "[saveBitmapToFileCache:fileCacheItem    " + fileCacheItem );
        OutputStream out = null;
        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);
            // JPEG quality 70 on the 0 to 100 scale trades some detail for a smaller file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if( out != null ) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The File is returned even when writing failed, so the file may be empty or absent on
        // disk.
        return fileCacheItem;

    }

    public boolean isMaxSize(File imgFile){
        return false;
    }

    public boolean isOnline(Activity activity) {
        ConnectivityManager cm =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which gives false here.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * EXIF 방향 값(6, 3, 8)을 회전 각도로 변환
     * */
    public int exifOrientationToDegrees(int exifOrientation){
        // Any other value, including normal, flipped and transposed orientations, gives 0. For
        // example, ORIENTATION_ROTATE_180 gives 180.
        int degree = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degree = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) { degree = 180; }
        else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) { degree = 270;
        }
        return degree;
    }

    /**
     * Rotates about the image centre. It returns src unchanged when degree is 0 or src is null,
     * and also after an OutOfMemoryError. When a new Bitmap is made, the passed-in one is
     * recycled, so callers must use only the returned Bitmap.
     */
    public Bitmap rotate(Bitmap src, int degree) {
        // Matrix 객체 생성
        if( degree != 0 & src != null ){
            Matrix matrix = new Matrix();    // 회전 각도 셋팅
            matrix.setRotate(degree,(float) src.getWidth() / 2,(float) src.getHeight() / 2); // 이미지와 Matrix 를 셋팅해서 Bitmap 객체 생성
            try {
                Bitmap resultbtm = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
                if (src!= resultbtm) {
                    src.recycle();
                    src = resultbtm;
                }
            }
            catch (OutOfMemoryError ex) { ex.printStackTrace(); }
        }

        return src;
    }

    /**
     * Copies picked content (a content Uri) to a cache file of that name, for an upload.
     */
    public File copyToCache(Context context, Uri uri, String name) throws IOException {
        // An existing cache file with the same name is overwritten.
        File file = new File(context.getCacheDir(), name);
        InputStream in = context.getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            // Both streams are closed even when the copy throws, and the IOException still reaches
            // the caller.
            in.close();
            out.close();
        }
        return file;
    }
}
