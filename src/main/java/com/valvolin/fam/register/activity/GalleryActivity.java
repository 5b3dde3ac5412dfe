/*
 * Opens the system picker for an image, uploads the chosen file and passes the server's URL back
 * to the caller. onCreate starts the pick. onActivityResult either finishes on cancel or gives the
 * Uri to requestUploadProfile, which copies the file to the cache and sends it with Retrofit.
 * showUploadFail handles checked exceptions during setup, network failures and an empty URL alike.
 */
package com.valvolin.fam.register.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.UploadProfileDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.utils.Utils;
import com.valvolin.fam.register.result.UploadProfileResult;
import com.valvolin.fam.register.service.ProfileService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

/**
 * Picks an image on the device, uploads it (POST /users/uploadprofile) and returns its server URL
 * with result code 1200 under "keyGaleryImagerUrl". A cancelled pick just finishes.
 */
public class GalleryActivity extends BaseActivity {
    public static final String TAG = GalleryActivity.class.getCanonicalName();

    /**
     * Request code for the picker; the same number is also used as the result code on success.
     */
    private static final int REQUEST_PICK_IMAGE = 1200;

    /**
     * Created in onCreate, shown right before the upload and ended in both upload callbacks.
     */
    CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before the picker starts, so it already exists when onActivityResult runs.
        dialog = new CustomProgressDialog(this);

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A wrong request code, a cancel or a missing Uri all finish without setResult, so the
        // caller gets RESULT_CANCELED.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            Log.d(TAG, "[onActivityResult:cancel");
            finish();
            return;
        }

        Uri uri = data.getData();
        Log.d(TAG, "[onActivityResult:uri  " + uri);

        // Every checked exception leads to the same alert; they come from copying the file or
        // building the HTTP client.
        try {
            requestUploadProfile(uri);
        } catch (CertificateException e) {
            e.printStackTrace();
            showUploadFail();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            showUploadFail();
        } catch (KeyStoreException e) {
            e.printStackTrace();
            showUploadFail();
        } catch (IOException e) {
            e.printStackTrace();
            showUploadFail();
        } catch (KeyManagementException e) {
            e.printStackTrace();
            showUploadFail();
        }
    }

    /**
     * Copies the picked content to a cache file and uploads it as the "image" part.
     */
    public void requestUploadProfile(Uri uri) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        // The copy is needed because TypedFile takes a File, not a content Uri.
        File file = Utils.getInstance(this).copyToCache(this, uri, "gallery_upload_image");

        TypedFile typedFile = new TypedFile("image/jpeg", file);

        // Shown only after the copy succeeds, so if the copy fails showUploadFail runs with no
        // dialog open.
        dialog.show();

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(UploadProfileResult.class, new UploadProfileDeserializer())
                .create();

        OkHttpClient client = NetworkUtils.getInstance(this).trustcert();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // The call is asynchronous, and its callbacks run later on the main thread, where
        // setResult and finish can be called.
        restAdapter.create(ProfileService.class)
                .requestUploadProfile("application/json", "multipart/form-data", typedFile, new Callback<UploadProfileResult>() {
                    @Override
                    public void success(UploadProfileResult uploadProfileResult, Response response) {
                        Log.d(TAG, "[success:requestUploadProfile  " + uploadProfileResult.getUrl());
                        dialog.end();

                        // A null or empty URL counts as a failure even when the HTTP call
                        // succeeds.
                        if (TextUtils.isEmpty(uploadProfileResult.getUrl())) {
                            showUploadFail();
                            return;
                        }

                        // The result code is 1200, not RESULT_OK, so the caller has to check for
                        // this number.
                        setResult(1200, new Intent().putExtra("keyGaleryImagerUrl", uploadProfileResult.getUrl()));
                        finish();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d(TAG, "[failure:requestUploadProfile >> getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:requestUploadProfile >> message  " + error.getMessage());
                        dialog.end();
                        showUploadFail();
                    }
                });
    }

    /**
     * The gallery fail alert (code 9): its OK finishes this activity.
     */
    public void showUploadFail() {
        // The saved login type and handler go to the alert together with the message and code.
        AlertManager.getInstance().showSendMessageAlert(this, getString(R.string.gallery_upload_fail), 9,
                Preferences.getInstance(this).getSnsType(), handler);
    }
}
