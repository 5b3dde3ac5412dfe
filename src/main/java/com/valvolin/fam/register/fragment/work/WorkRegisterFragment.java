/*
 * Shows a work-registration form: title, summary, description, category and target fields, a main
 * image, a video thumbnail, and a grid of up to 19 detail images. onCreateView binds the views,
 * disables input and attaches a GridViewAdapter that shares the fragment's itemList.
 * requestWorkInfo fetches the saved work over Retrofit, and on success showWorkInfo fills the
 * fields and images. itemList always ends with one placeholder "plus" tile that is not counted as
 * an image. Every method that changes the list keeps that tile last and then rewrites the "n/19"
 * counter from size minus one.
 */
package com.valvolin.fam.register.fragment.work;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.custom.ScrollableGridView;
import com.valvolin.fam.register.data.DetailImage;
import com.valvolin.fam.register.data.ImageItem;
import com.valvolin.fam.register.deserializer.WorkEditDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.WorkEditResult;
import com.valvolin.fam.register.service.RegisterWorkService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class WorkRegisterFragment extends BaseFragment {

    public static final String TAG = WorkRegisterFragment.class.getCanonicalName();
    @InjectView(R.id.gridView) ScrollableGridView gridView;
    @InjectView(R.id.image_cnt_text) TextView imageCntText;
    @InjectView(R.id.scrollview) ScrollView scrollview;
    @InjectView(R.id.main_setup_default_image) ImageView mainSetupDefaultImage;
    @InjectView(R.id.main_setup_image) ImageView mainSetupImage;
    @InjectView(R.id.main_delete_image) ImageView mainDeleteImage;
    @InjectView(R.id.video_setup_image) ImageView videoSetupImage;
    @InjectView(R.id.video_delete_image) ImageView videoDeleteImage;
    @InjectView(R.id.title_edit) EditText titleEdit;
    @InjectView(R.id.brief_edit) EditText briefEdit;
    @InjectView(R.id.description_edit) EditText descriptionEdit;
    @InjectView(R.id.category_edit) EditText categoryEdit;
    @InjectView(R.id.target_edit) EditText targetEdit;
    @InjectView(R.id.play_video_image) ImageView playVideoImage;

    int currentPos = 0;
    GridViewAdapter adapter;
    /**
     * 19 is only the initial capacity. getTotalImage uses the same number as the displayed
     * maximum.
     */
    public ArrayList<ImageItem> itemList = new ArrayList<ImageItem>(19);
    /**
     * These strings start empty rather than null, so the TextUtils.isEmpty checks in showMainImage
     * treat "no image yet" and "empty URL" alike.
     */
    public String mainImageUrl = new String();
    public String selectedVideoPath = new String();
    public String vimeoId = new String();
    public String vimeoThumbUrl = new String();
    public CustomProgressDialog dialog;

    public static WorkRegisterFragment newInstance() {
        return new WorkRegisterFragment();
    }

    public WorkRegisterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_register, container, false);
        ButterKnife.inject(this, rootView);
        dialog = new CustomProgressDialog(getActivity());

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The item list outlives the view: made again, it already ends with its plus tile.
        if (itemList.isEmpty()) {
            addPlusImage();
        }
        // All text fields, both image pickers and the grid start disabled. Nothing here re-enables
        // them; that needs a call to setViewClickable(true).
        setViewClickable(false);

        // Subtracts the plus tile from the count, so a fresh list of just the tile shows "0/19".
        // The clamp keeps the text from ever going negative.
        int imageCnt = itemList.size() - 1;
        if (imageCnt < 0) {
            imageCnt = 0;
        }
        imageCntText.setText(getTotalImage(imageCnt));

        // The adapter is given the same itemList object, so its edits and the fragment's count
        // text always describe one list.
        adapter = new GridViewAdapter(getActivity(), R.layout.grid_item_layout, itemList);
        gridView.setAdapter(adapter);

        return rootView;
    }

    public void setViewClickable(boolean able) {
        titleEdit.setEnabled(able);
        briefEdit.setEnabled(able);
        descriptionEdit.setEnabled(able);
        categoryEdit.setEnabled(able);
        targetEdit.setEnabled(able);
        mainSetupImage.setEnabled(able);
        videoSetupImage.setEnabled(able);
        gridView.setEnabled(able);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Builds a one-off Retrofit client each call. Gson uses the custom WorkEditDeserializer for
     * the response and the stated ISO-like date pattern. The HTTP client comes from NetworkUtils.
     * The authorization and SNS type are read from Preferences and sent as request parameters.
     */
    public void requestWorkInfo() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(WorkEditResult.class, new WorkEditDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();

        // BASIC keeps the authorization header out of the request log
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service-host.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();
        String auth = Preferences.getInstance(getActivity()).getAuthorization();
        String snsType = Preferences.getInstance(getActivity()).getSnsType();
        // Logs only whether the token exists, never its value.
        Log.d(TAG, "[requestWorkInfo:authorization  " + (TextUtils.isEmpty(auth) ? "empty" : "present"));
        Log.d(TAG, "[requestWorkInfo:snsType  " + snsType);

        RegisterWorkService service = restAdapter.create(RegisterWorkService.class);
        service.requestWorkInfo("application/json", auth, snsType, new Callback<WorkEditResult>() {
            @Override
            public void success(WorkEditResult workEditResult, Response response) {
                // The callback can arrive after the fragment has left its activity. getString and
                // getActivity would then fail, so both paths stop early.
                if (!isAdded()) return;
                Log.d(TAG, "[success:requestWorkInfo >>  " + workEditResult.getResult());
                if (TextUtils.equals(workEditResult.getResult(), "success")) {
                    showWorkInfo(workEditResult);
                } else {
                    // The generic error message is the fallback. Code "entry" swaps in the
                    // designer-not-registered text and "data" the work-not-registered text. Any
                    // other code keeps the generic message.
                    String message = getString(R.string.work_info_error_exception);
                    if (TextUtils.equals(workEditResult.getCode(), "entry")) {
                        message = getString(R.string.work_info_error_designer_no_register);
                    }
                    if (TextUtils.equals(workEditResult.getCode(), "data")) {
                        message = getString(R.string.work_info_error_work_no_register);
                    }

                    AlertManager.getInstance().showAlert(getActivity(), message);
                }
                dialog.end();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:requestWorkInfo >> getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:requestWorkInfo >> message  " + retrofitError.getMessage());
                // A network failure only logs and closes the progress dialog. The user sees no
                // alert in this case.
                dialog.end();
            }
        });
    }

    /**
     * Does nothing for null data. Otherwise text fields are filled first, then the main image, the
     * detail grid and the video thumbnail, each only when its value is non-null.
     */
    public void showWorkInfo(WorkEditResult data) {
        if (data != null) {
            titleEdit.setText(data.getTitle());
            briefEdit.setText(data.getSummary());
            descriptionEdit.setText(data.getDescription());
            categoryEdit.setText(data.getCategory());
            targetEdit.setText(data.getTarget());

            // image fields arrive as map strings; the URL is the last value
            if (data.getMainImage() != null) {

                // Turns every "=" and "," into "#" and keeps the last piece without "}". For
                // example, "{id=5, url=x}" becomes "{id#5# url#x}", which splits into four pieces,
                // and the last one, "x}", gives "x". The result is correct only while the URL is
                // the final entry.
                String[] splitMain = String.valueOf(data.getMainImage()).replaceAll("=", "#").replaceAll(",", "#").split("#");
                mainImageUrl = splitMain[splitMain.length - 1].replace("}", "");
                for (int i = 0; i < splitMain.length; i++) {
                    Log.d(TAG, "[showWorkInfo:splitMain    " + splitMain[i].replace("}", ""));
                }
                showMainImage();
            }
            if (data.getDetailimages() != null) {
                List<DetailImage> listDetailImg = new ArrayList<DetailImage>();
                for (Object obj : data.getDetailimages()) {
                    Log.d(TAG, "[showWorkInfo:obj    " + obj.toString());

                    String[] split = obj.toString().replaceAll("=", "#").replaceAll(",", "#").split("#");
                    DetailImage detailImage = new DetailImage();
                    detailImage.setImageUrl(split[split.length - 1].replace("}", ""));
                    listDetailImg.add(detailImage);

                }
                // Replaces the whole grid with these images. Any images already in the list are
                // dropped, not merged.
                adapter.addItems(listDetailImg);
            }

            // Set even when null, unlike the image fields, which keep their previous values when
            // absent.
            vimeoId = data.getVimeoId();
            Log.d(TAG, "[showWorkInfo:vimeoId   " + vimeoId);
            if (data.getVimeoImage() != null) {
                String[] splitVimeo = String.valueOf(data.getVimeoImage()).replaceAll("=", "#").replaceAll(",", "#").split("#");
                vimeoThumbUrl = splitVimeo[splitVimeo.length - 1].replace("}", "");
                Log.d(TAG, "[showWorkInfo:vimeoThumbUrl   " + vimeoThumbUrl);
                for (int i = 0; i < splitVimeo.length; i++) {
                    Log.d(TAG, "[showWorkInfo:splitVimeo    " + splitVimeo[i].replace("}", ""));
                }
                // With a thumbnail, the delete control appears. In both branches the play overlay
                // is hidden.
                if (!TextUtils.isEmpty(vimeoThumbUrl)) {

                    Picasso.with(getActivity()).load(vimeoThumbUrl).fit().into(videoSetupImage);

                    videoDeleteImage.setVisibility(View.VISIBLE);
                    playVideoImage.setVisibility(View.GONE);
                } else {
                    videoDeleteImage.setVisibility(View.GONE);
                    playVideoImage.setVisibility(View.GONE);
                }
            }

        }
    }

    public void showMainImage() {

        // An empty URL only hides the delete control. The previously loaded image and placeholder
        // visibility are left as they are.
        if (TextUtils.isEmpty(mainImageUrl)) {
            mainDeleteImage.setVisibility(View.GONE);
            Log.d(TAG, "[showMainImage 11111");
        } else {
            Log.d(TAG, "[showMainImage `222222");
            Log.d(TAG, "[showMainImage:mainImageUrl " + mainImageUrl);
            Picasso.with(getActivity()).load(mainImageUrl).fit().into(mainSetupImage);
            mainDeleteImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the placeholder keeps its layout space and the loaded
            // image does not shift.
            mainSetupDefaultImage.setVisibility(View.INVISIBLE);
        }

    }

    public void addPlusImage() {
        // An item with null values marks the plus tile. getView recognises it by position (last),
        // not by its content.
        ImageItem plusItem = new ImageItem(null, null);
        itemList.add(plusItem);
    }

    /**
     * Example: 3 gives "3/19". Callers pass the list size minus the plus tile.
     */
    public String getTotalImage(int cnt) {
        return String.valueOf(cnt) + "/" + String.valueOf(19);
    }

    public class GridViewAdapter extends ArrayAdapter<ImageItem> {

        /**
         * This field shadows the fragment's itemList but refers to the same list object passed to
         * the constructor.
         */
        ArrayList<ImageItem> itemList;
        int prevPos = 0;
        ViewHolder holder;
        public GridViewAdapter(Context context, int layoutResourceId,
                               ArrayList<ImageItem> data) {
            super(context, layoutResourceId, data);
            itemList = data;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycles rows: a new row gets a ViewHolder stored in its tag, and a reused row takes
            // its holder back from there.
            View row = convertView;
            if (row == null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                row = inflater.inflate(R.layout.grid_item_layout, parent, false);
                holder = new ViewHolder(row);
                row.setTag(holder);
            } else {
                holder = (ViewHolder)row.getTag();
            }
            // Stores the position in the delete view on every bind, because recycled rows move
            // between positions. OnClickDeleteImage reads it back to know which item to remove.
            holder.deleteIamge.setTag(position);

            // PLUS IMAGE INSERT
            if (position == itemList.size() - 1) {
                holder.deleteIamge.setVisibility(View.GONE);
                holder.plusIamge.setVisibility(View.VISIBLE);
                holder.detailImage.setVisibility(View.INVISIBLE);
                holder.defaultImage.setVisibility(View.INVISIBLE);
            }
            // DETAIL IMAGE INSERT
            else {
                holder.deleteIamge.setVisibility(View.VISIBLE);
                holder.plusIamge.setVisibility(View.INVISIBLE);
                holder.detailImage.setVisibility(View.VISIBLE);
                holder.defaultImage.setVisibility(View.INVISIBLE);
                Picasso.with(getActivity()).load(itemList.get(position).getUrl()).fit().into(holder.detailImage);
            }
            prevPos = position;
            return row;
        }


        /**
         * Includes the plus tile, so the grid always shows one more cell than the counter.
         */
        @Override
        public int getCount() {
            return itemList.size();
        }

        /**
         * Expects the plus tile to be present; on an empty list remove(-1) would throw. Example:
         * [a, plus] drops the tile to give [a], appends b to give [a, b], then re-adds the tile
         * for [a, b, plus], and the counter reads "2/19".
         */
        public void addItems(ImageItem item) {
            int plusImagePos = itemList.size() - 1;
            itemList.remove(plusImagePos);
            itemList.add(item);
            addPlusImage();
            notifyDataSetChanged();
            imageCntText.setText(getTotalImage(itemList.size() - 1));
        }

        public void addItems(List<DetailImage> list) {

            itemList.clear();
            for (DetailImage detail : list) {
                ImageItem item = new ImageItem(null, detail.getImageUrl());
                // Entries whose URL is the literal "nodata" are skipped. For example, three
                // details with one "nodata" give two images plus the tile, and the counter reads
                // "2/19".
                if (!TextUtils.equals(item.getUrl(), "nodata")) {
                    itemList.add(item);
                }

                Log.d(TAG, "[addItems:url  " + item.getUrl());
            }

            addPlusImage();

            notifyDataSetChanged();

            gridView.invalidate();
            // Re-setting the adapter makes the grid rebuild every cell, not just refresh visible
            // ones, after the list was cleared and refilled.
            gridView.setAdapter(adapter);

            imageCntText.setText(getTotalImage(itemList.size() - 1));
        }

        class ViewHolder {
            @InjectView(R.id.default_image) ImageView defaultImage;
            @InjectView(R.id.detail_image) ImageView detailImage;
            @InjectView(R.id.delete_image) ImageView deleteIamge;
            @InjectView(R.id.plus_image) ImageView plusIamge;

            /**
             * Binding also wires the delete click to OnClickDeleteImage, so each holder must be
             * built from an inflated grid_item_layout row.
             */
            ViewHolder(View row) {
                ButterKnife.inject(this, row);
            }

            @OnClick(R.id.delete_image)
            public void OnClickDeleteImage(View view) {
                Log.d(TAG, "[OnClickDeleteImage:pos   " + (int) view.getTag());
                // The position stored in the field is also visible to the enclosing fragment. Only
                // image rows show the delete control, so the removed index is never the plus tile,
                // and the counter drops by one.
                currentPos = (int) view.getTag();

                itemList.remove(currentPos);
                notifyDataSetChanged();
                imageCntText.setText(getTotalImage(itemList.size() - 1));
            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
                // Clears the four bound views when the holder is garbage-collected. Nothing else
                // in this code resets a holder.
                ButterKnife.reset(this);
            }
        }
    }
}
