/*
 * Edits a work on top of the register form: onCreateView lets the parent build the layout, reads
 * isEditable, hooks the activity's toolbar listener, sets click handlers and calls
 * requestWorkInfo. A picked image goes through requestUploadImage, whose URL fills mainImageUrl or
 * adds a grid item; a picked video runs a chain of ticket, file upload, thumbnail URL, Picasso
 * bitmap and thumbnail upload, each step started from the previous success, with failures ending
 * in showVimeoFail. saveWork checks the fields, requestWorkRegister sends them, and showWorkView
 * swaps in the view. Inherited fields such as mainImageUrl, vimeoId, vimeoThumbUrl, itemList and
 * dialog carry state between steps.
 */
package com.valvolin.fam.register.fragment.work;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.VimeoPlayActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.data.ImageItem;
import com.valvolin.fam.register.deserializer.UploadImageDeserializer;
import com.valvolin.fam.register.deserializer.VimeoDeleteDeserializer;
import com.valvolin.fam.register.deserializer.VimeoThumbUrlDeserializer;
import com.valvolin.fam.register.deserializer.VimeoTicketDeserializer;
import com.valvolin.fam.register.deserializer.VimeoUploadDeserializer;
import com.valvolin.fam.register.deserializer.WorkRegisterDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.UploadImageResult;
import com.valvolin.fam.register.result.VimeoDeleteResult;
import com.valvolin.fam.register.result.VimeoThumbResult;
import com.valvolin.fam.register.result.VimeoTicketResult;
import com.valvolin.fam.register.result.VimeoUploadResult;
import com.valvolin.fam.register.result.WorkRegisterResult;
import com.valvolin.fam.register.service.RegisterWorkService;
import com.valvolin.fam.register.service.VimeoService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;
import retrofit.mime.TypedFile;

/**
 * The work form of WorkRegisterActivity, built on WorkRegisterFragment (same layout, grid and
 * injector). It loads my work, lets the texts, the main image and up to 19 detail images be
 * changed, saves them and then shows the work view.
 * isEditable false (start) or true (edit from the view): both load the saved work into the form;
 * only a save from the start sets the view's first-work flag.
 */
public class WorkEditFragment extends WorkRegisterFragment {

    public static final String TAG = WorkEditFragment.class.getCanonicalName();
    public static final String ARG_IS_EDITABLE = "isEditable";

    // request codes of the image picker
    public static final int REQUEST_MAIN_IMAGE = 1300;
    /**
     * Kept apart from REQUEST_MAIN_IMAGE because onActivityResult tells main from detail uploads
     * by this code alone; any code other than REQUEST_VIDEO is handled as an image.
     */
    public static final int REQUEST_DETAIL_IMAGE = 1301;
    public static final int REQUEST_VIDEO = 1302;

    // the video host and the access token its calls carry
    public static final String VIMEO_ENDPOINT = " https://api.video-host.example/";
    /**
     * Sent with the ticket and delete calls only; the file upload and thumbnail URL calls carry no
     * authorization.
     */
    public static final String VIMEO_AUTHORIZATION = "bearer video-host-token";

    /**
     * Static, so it stays true for the whole process: Picasso's singleton can be set once, and a
     * second setSingletonInstance throws IllegalStateException.
     */
    static boolean isPicassoSet = false;

    /**
     * Read from the arguments in onCreateView and used only in requestWorkRegister's success
     * branch.
     */
    boolean isEditable;
    /**
     * Set in onAttach and cleared in onDetach; saveWork and the save callbacks call it without a
     * null check, so they rely on the fragment being attached.
     */
    WorkEditCallbacks mCallbacks;
    // Picasso holds its targets weakly, so the thumbnail's target is kept here.
    Target vimeoThumbTarget;

    /**
     * The flag goes in the arguments so it survives the system re-creating the fragment.
     */
    public static WorkEditFragment newInstance(boolean isEditable) {
        WorkEditFragment fragment = new WorkEditFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_EDITABLE, isEditable);
        fragment.setArguments(args);
        return fragment;
    }

    public WorkEditFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout and binds the inherited views; everything below uses
        // them, so this call comes first.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Requires the arguments that newInstance sets.
        isEditable = getArguments().getBoolean(ARG_IS_EDITABLE);
        Log.d(TAG, "[onCreateView:isEditable  " + isEditable);

        // The toolbar's edit and save icons of the activity reach the form through this listener.
        ((WorkRegisterActivity) getActivity()).setWorkSaveListener(new WorkRegisterActivity.WorkSaveListener() {
            @Override
            public void onSaveWork() {
                Log.d(TAG, "[onSaveWork]");
                // saveWork validates first, so the toolbar's save sends nothing while a field is
                // blank.
                saveWork();
            }

            @Override
            public void onDeleteVimeo() {
                // The toolbar's delete goes through the same confirmation as the slot's delete
                // button.
                showDeleteVimeoAlert();
            }

            @Override
            public void onEditWorkForView() {
                // Both edit actions do the same thing here: the form becomes clickable.
                setViewClickable(true);
            }

            @Override
            public void onEditWork() {
                setViewClickable(true);
            }
        });

        // Both modes are a form to fill.
        setViewClickable(true);

        mainSetupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickImage(REQUEST_MAIN_IMAGE);
            }
        });
        mainDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With mainImageUrl back to "", saveWork refuses to send until a new main image is
                // uploaded.
                mainImageUrl = "";
                mainSetupImage.setImageDrawable(null);
                mainSetupDefaultImage.setVisibility(View.VISIBLE);
                showMainImage();
            }
        });
        videoSetupImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The result comes back to onActivityResult under REQUEST_VIDEO, which copies the
                // file and starts requestVimeoTicket.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/*");
                startActivityForResult(intent, REQUEST_VIDEO);
            }
        });
        videoDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDeleteVimeoAlert();
            }
        });
        playVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fragment shows the play button after the thumbnail upload and hides it
                // after a delete; the current vimeoId goes under the "vimeoId" extra.
                Intent playIntent = new Intent(getActivity(), VimeoPlayActivity.class);
                playIntent.putExtra("vimeoId", vimeoId);
                startActivity(playIntent);
            }
        });
        // Only the plus tile (the last item) adds an image, while fewer than 19 are set.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "[onItemClick:position  " + position);
                // With 4 items (3 images plus the tile), position 3 is the tile and 3 < 19 opens
                // the picker; with 20 items (19 images) the tile at 19 no longer adds, and taps on
                // images do nothing.
                if (position == itemList.size() - 1 && itemList.size() - 1 < 19) {
                    pickImage(REQUEST_DETAIL_IMAGE);
                }
            }
        });

        // Both callbacks of requestWorkInfo end the dialog.
        dialog.show();
        try {
            // The Picasso singleton is set before requestWorkInfo, so it is in place before any
            // image is loaded through Picasso.with.
            setPicassoSingleton(getActivity());
            requestWorkInfo();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Attaching fails right away when the host lacks the callbacks, rather than on the
            // first save.
            mCallbacks = (WorkEditCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement WorkEditCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment does not hold the detached activity.
        mCallbacks = null;
    }

    /**
     * Picasso loads the work images from the API hosts, so its client trusts the same certificate
     * as the requests. Set once, before the first Picasso.with.
     */
    public static void setPicassoSingleton(Context ctx) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
        if (!isPicassoSet) {
            // The downloader uses the same certificate-trusting OkHttp client as the API requests.
            Picasso.setSingletonInstance(new Picasso.Builder(ctx)
                    .downloader(new OkHttpDownloader(NetworkUtils.getInstance(ctx).trustcert()))
                    .build());
            isPicassoSet = true;
        }
    }

    /**
     * Opens the device's image picker; its result is the picked image.
     */
    public void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "[onActivityResult:requestCode  " + requestCode);
        // A cancelled pick gives RESULT_CANCELED or no data and is ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                if (requestCode == REQUEST_VIDEO) {
                    // The content URI is first copied into the cache, because the video upload
                    // later reads it as a File from selectedVideoPath.
                    selectedVideoPath = Utils.getInstance(getActivity()).copyToCache(getActivity(), data.getData(), "work_video").getPath();
                    requestVimeoTicket();
                } else {
                    // Every other code is an image: REQUEST_MAIN_IMAGE sets the main image, and
                    // anything else, such as REQUEST_DETAIL_IMAGE, adds a detail image.
                    requestUploadImage(data.getData(), requestCode == REQUEST_MAIN_IMAGE);
                }
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uploads the picked image; its URL becomes the main image or a new detail image.
     */
    public void requestUploadImage(Uri imageUri, final boolean isMainImage) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        // The picked image is copied to a cache file, which goes out as the "image" part.
        File imageFile = Utils.getInstance(getActivity()).copyToCache(getActivity(), imageUri, "work_image");
        // The resolver may give no type for some URIs; the part then goes out as image/jpeg.
        String mimeType = getActivity().getContentResolver().getType(imageUri);

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(UploadImageResult.class, new UploadImageDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        // A new Gson and adapter are built for each call, with the same endpoint as the other API
        // requests.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();
        // Line breaks in the stored values are removed before they are sent.
        String auth = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");
        Log.d(TAG, "[requestUploadImage:isMainImage  " + isMainImage);

        // Shown before the call; each path of both callbacks that passes isAdded ends it.
        dialog.show();
        RegisterWorkService service = restAdapter.create(RegisterWorkService.class);
        service.requestUploadImage("application/json", auth, snsType, "multipart/form-data",
                new TypedFile(TextUtils.isEmpty(mimeType) ? "image/jpeg" : mimeType, imageFile),
                new Callback<UploadImageResult>() {
            @Override
            public void success(UploadImageResult uploadImageResult, Response response) {
                // The answer is dropped once the fragment has left its activity, since getActivity
                // and getString would not be usable.
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestUploadImage >>  " + uploadImageResult.getUrl());
                // An answer without a URL counts as a failed upload: the form stays as it was and
                // the alert is shown.
                if (TextUtils.isEmpty(uploadImageResult.getUrl())) {
                    AlertManager.getInstance().showAlert(getActivity(), getString(R.string.work_image_upload_fail));
                } else if (isMainImage) {
                    mainImageUrl = uploadImageResult.getUrl();
                    showMainImage();
                } else {
                    adapter.addItems(new ImageItem(null, uploadImageResult.getUrl()));
                }
                dialog.end();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // After a failed upload the form is left as it was.
                if (!isAdded()) return;
                Log.d(TAG, "[failure:requestUploadImage >> getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:requestUploadImage >> message  " + retrofitError.getMessage());
                AlertManager.getInstance().showAlert(getActivity(), getString(R.string.work_image_upload_fail));
                dialog.end();
            }
        });
    }

    /**
     * The video host's calls at endpoint, with the API client's trust and a Gson for all their
     * answers.
     */
    public VimeoService vimeoService(String endpoint) {
        // One Gson covers every answer type that the video calls and the thumbnail upload return,
        // so any VimeoService method can be called on the result.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(VimeoTicketResult.class, new VimeoTicketDeserializer())
                .registerTypeAdapter(VimeoUploadResult.class, new VimeoUploadDeserializer())
                .registerTypeAdapter(VimeoThumbResult.class, new VimeoThumbUrlDeserializer())
                .registerTypeAdapter(VimeoDeleteResult.class, new VimeoDeleteDeserializer())
                .registerTypeAdapter(UploadImageResult.class, new UploadImageDeserializer())
                .create();
        // Unlike the other request builders, this one catches the client's exceptions itself, so
        // vimeoService declares none; on failure okHttpClient stays null.
        OkHttpClient okHttpClient = null;
        try {
            okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter is built for each endpoint given, so the same interface serves both the
        // host's API and a per-upload address.
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build()
                .create(VimeoService.class);
    }

    /**
     * The picked video goes to the video host: a ticket, the file to the ticket's upload address,
     * then the host's thumbnail, which is uploaded as a work image.
     */
    public void requestVimeoTicket() {
        // Shown once for the whole chain; it is ended only in requestUploadThumbVimeo's success or
        // in showVimeoFail.
        dialog.show();
        vimeoService(VIMEO_ENDPOINT).requestTicketId("application/json", VIMEO_AUTHORIZATION, "", new Callback<VimeoTicketResult>() {
            @Override
            public void success(VimeoTicketResult vimeoTicketResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestVimeoTicket >>  " + vimeoTicketResult.getId());
                // the upload address is the endpoint; the file goes to its root
                vimeoService(vimeoTicketResult.getUpload_link()).requestUploadVimeo("application/json",
                        new TypedFile("video/mp4", new File(selectedVideoPath)), new Callback<VimeoUploadResult>() {
                    @Override
                    public void success(VimeoUploadResult vimeoUploadResult, Response response) {
                        if (!isAdded()) return;
                        Log.d(TAG, "[success:requestUploadVimeo >>  " + vimeoUploadResult.getResult());
                        // vimeoId is set only once the file is uploaded; requestVimeoThumb and a
                        // later save both read it.
                        vimeoId = vimeoUploadResult.getVideo_id();
                        requestVimeoThumb();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (!isAdded()) return;
                        // A failure at any step goes to showVimeoFail, which alerts and ends the
                        // dialog.
                        showVimeoFail(retrofitError);
                    }
                });
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                showVimeoFail(retrofitError);
            }
        });
    }

    /**
     * Loads the host's thumbnail of vimeoId into a cache file and uploads it.
     */
    public void requestVimeoThumb() {
        // This call carries no authorization and asks for the thumbnail of the vimeoId set by the
        // upload.
        vimeoService(VIMEO_ENDPOINT).requestThumbUrl("application/json", vimeoId, new Callback<VimeoThumbResult>() {
            @Override
            public void success(VimeoThumbResult vimeoThumbResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestVimeoThumb >>  " + vimeoThumbResult.getThumbnail_large());
                // The target is stored in the field before Picasso.with is called, so it is not
                // collected while the load runs.
                vimeoThumbTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        // Every thumbnail is saved under the same name, vimeo_thumb.jpg, in the
                        // cache directory before it is uploaded.
                        requestUploadThumbVimeo(Utils.getInstance(getActivity())
                                .saveBitmapToFileCache(bitmap, getActivity().getCacheDir() + "/", "vimeo_thumb.jpg"));
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                        // A failed bitmap load ends the chain like a failed request, with no
                        // RetrofitError to log.
                        showVimeoFail(null);
                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }
                };
                // Picasso.with returns the singleton set in setPicassoSingleton, so the thumbnail
                // loads through the trusted client.
                Picasso.with(getActivity()).load(vimeoThumbResult.getThumbnail_large()).into(vimeoThumbTarget);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                showVimeoFail(retrofitError);
            }
        });
    }

    /**
     * Its URL becomes vimeo_image; the slot then shows the thumbnail with delete and play.
     */
    public void requestUploadThumbVimeo(File thumbFile) {
        String auth = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");
        // Goes to the API endpoint, not the video host; vimeoService is used so that its Gson
        // reads the UploadImageResult.
        vimeoService(" https://api.service.example/").requestUploadThumbVimeo("application/json", auth, snsType,
                "multipart/form-data", new TypedFile("image/jpeg", thumbFile), new Callback<UploadImageResult>() {
            @Override
            public void success(UploadImageResult uploadImageResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestUploadThumbVimeo >>  " + uploadImageResult.getUrl());
                // An empty URL ends the chain as a failure; vimeoId stays set from the upload and
                // vimeoThumbUrl keeps its old value.
                if (TextUtils.isEmpty(uploadImageResult.getUrl())) {
                    showVimeoFail(null);
                    return;
                }
                vimeoThumbUrl = uploadImageResult.getUrl();
                // fit() scales the image to videoSetupImage's size instead of loading it at full
                // size.
                Picasso.with(getActivity()).load(vimeoThumbUrl).fit().into(videoSetupImage);
                videoDeleteImage.setVisibility(View.VISIBLE);
                playVideoImage.setVisibility(View.VISIBLE);
                dialog.end();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                showVimeoFail(retrofitError);
            }
        });
    }

    public void showVimeoFail(RetrofitError retrofitError) {
        // retrofitError is null when the failure is not a request, such as a failed bitmap or an
        // empty URL, so its message is read only when present.
        Log.d(TAG, "[showVimeoFail >> message  " + (retrofitError == null ? null : retrofitError.getMessage()));
        AlertManager.getInstance().showAlert(getActivity(), getString(R.string.video_upload_fail));
        dialog.end();
    }

    /**
     * Asks, then deletes the video from the video host; the slot returns to empty.
     */
    public void showDeleteVimeoAlert() {
        // Cancel has no listener and only closes the dialog; OK starts requestDeleteVimeo.
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.app_name))
                .setMessage(getString(R.string.video_delete_confirm))
                .setNegativeButton(getString(R.string.alert_app_cancel), null)
                .setPositiveButton(getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        requestDeleteVimeo();
                    }
                })
                .show();
    }

    public void requestDeleteVimeo() {
        // The slot is cleared only on success, so after a failure the video and its buttons stay
        // in place.
        dialog.show();
        vimeoService(VIMEO_ENDPOINT).deleteVimeo("application/json", VIMEO_AUTHORIZATION, vimeoId, new Callback<VimeoDeleteResult>() {
            @Override
            public void success(VimeoDeleteResult vimeoDeleteResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestDeleteVimeo >>  " + vimeoDeleteResult.getResult());
                // Both values go back to "", so the next save and getWorkViewImageList get no
                // video.
                vimeoId = "";
                vimeoThumbUrl = "";
                videoSetupImage.setImageResource(R.drawable.placeholder_image);
                videoDeleteImage.setVisibility(View.GONE);
                playVideoImage.setVisibility(View.GONE);
                dialog.end();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:requestDeleteVimeo >> message  " + retrofitError.getMessage());
                AlertManager.getInstance().showAlert(getActivity(), getString(R.string.video_delete_fail));
                dialog.end();
            }
        });
    }

    /**
     * Every text and the main image are needed; otherwise the save icon comes back.
     */
    public void saveWork() {
        // TextUtils.isEmpty treats null and "" alike, so a mainImageUrl that was never set blocks
        // the save as well as one cleared by the delete button.
        if (TextUtils.isEmpty(titleEdit.getText()) || TextUtils.isEmpty(briefEdit.getText())
                || TextUtils.isEmpty(descriptionEdit.getText()) || TextUtils.isEmpty(categoryEdit.getText())
                || TextUtils.isEmpty(targetEdit.getText()) || TextUtils.isEmpty(mainImageUrl)) {
            // The activity is told of each save that does not go through, here before any request
            // is sent.
            mCallbacks.onCheckValidationWorkSave();
            AlertManager.getInstance().showAlert(getActivity(), getString(R.string.work_save_value_empty));
            return;
        }

        // Checked exceptions from building the client are only printed; no request is sent and no
        // alert appears.
        try {
            requestWorkRegister();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the work; add_image[] holds the main image first, then the detail images.
     */
    public void requestWorkRegister() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(WorkRegisterResult.class, new WorkRegisterDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();
        String auth = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");
        // Taken from the grid as it is at the moment of saving.
        String[] add_image = getWorkViewImageList();

        // Ended in every branch of both callbacks that passes isAdded.
        dialog.show();
        RegisterWorkService service = restAdapter.create(RegisterWorkService.class);
        // The strings are matched to RegisterWorkService's requestrWorkRegister by position, not
        // name, so this order must stay in step with that method's parameters.
        service.requestrWorkRegister("application/json", auth, snsType,
                titleEdit.getText().toString(),
                descriptionEdit.getText().toString(),
                categoryEdit.getText().toString(),
                vimeoId,
                briefEdit.getText().toString(),
                targetEdit.getText().toString(),
                vimeoThumbUrl,
                add_image,
                new Callback<WorkRegisterResult>() {
            @Override
            public void success(WorkRegisterResult workRegisterResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestWorkRegister >>  " + workRegisterResult.getResult());
                Log.d(TAG, "[success:requestWorkRegister >> code  " + workRegisterResult.getCode());
                // Only the result string "success" counts; any other value, even in a normal HTTP
                // response, is treated as a failed save.
                if (TextUtils.equals(workRegisterResult.getResult(), "success")) {
                    // the view sends the entry e-mail once after the first work is registered
                    if (!isEditable) {
                        Preferences.getInstance(getActivity()).saveFirstWorkRegister("firstWorkRegister");
                    }
                    showWorkView();
                } else {
                    mCallbacks.onCheckValidationWorkSave();
                    AlertManager.getInstance().showAlert(getActivity(), getString(R.string.work_register_fail));
                }
                dialog.end();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:requestWorkRegister >> getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:requestWorkRegister >> message  " + retrofitError.getMessage());
                mCallbacks.onCheckValidationWorkSave();
                AlertManager.getInstance().showAlert(getActivity(), getString(R.string.work_register_fail));
                dialog.end();
            }
        });
    }

    /**
     * The main image, then the detail images without the plus tile.
     */
    public String[] getWorkViewImageList() {
        // itemList ends with the plus tile, so subList(0, size - 1) drops it: [a, b, plus] gives
        // [a, b]. The copy keeps the result from being a view over itemList, and itemList must
        // hold at least the tile, since size 0 would make subList throw.
        ArrayList<ImageItem> detailItemList = new ArrayList<ImageItem>(itemList.subList(0, itemList.size() - 1));
        return Common.getInstance().getWorkViewImageList(mainImageUrl, vimeoThumbUrl, vimeoId, detailItemList);
    }

    /**
     * Replaces the form with the work view and puts the toolbar in its view state.
     */
    public void showWorkView() {
        // The form's current texts and image state are read here and passed to the view fragment.
        Common.getInstance().goWorkViewFragment(getActivity().getSupportFragmentManager(),
                titleEdit.getText().toString(),
                briefEdit.getText().toString(),
                descriptionEdit.getText().toString(),
                categoryEdit.getText().toString(),
                targetEdit.getText().toString(),
                mainImageUrl,
                vimeoThumbUrl,
                getWorkViewImageList(),
                vimeoId);
        mCallbacks.onShowWorkSaveToolbar();
    }

    /**
     * Implemented by WorkRegisterActivity; onAttach enforces this.
     */
    public interface WorkEditCallbacks {
        /**
         * Called for each save that does not go through: a failed check, an answer other than
         * "success", or a failed request.
         */
        void onCheckValidationWorkSave();
        void onDeleteVimeo(String vimeoId, String vimeoImageUrl, ImageView videoDeleteImage, ImageView playVideoImage, WorkEditFragment.WorkEditCallbacks workEditCallbacks, ImageView videoSetupImage);
        void onShowTitleView();
        /**
         * Called once the work view has been put in place after a successful save.
         */
        void onShowWorkSaveToolbar();
    }
}
