/*
 * Shows one registered work: a ViewPager of images, text fields, a page counter, and the entry's
 * registration state fetched from the server. When a video id is set, the video's thumbnail is the
 * last page. newInstance(...) fills static fields that onCreateView and the pager adapter read, so
 * whatever the latest call stored is what any instance shows. onCreateView binds the views, fills
 * the texts and wires page-change handling, then requests the work info asynchronously. A failed
 * entry, or a first-time registration, can then trigger requestEntryInfoEmail, whose reply raises
 * an alert. Arrow clicks and swipes keep the play button, the next arrow and the counter in step
 * with the current page.
 */
package com.valvolin.fam.register.fragment.work;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.VimeoPlayActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.RegistEntryInfoDeserializer;
import com.valvolin.fam.register.deserializer.WorkEditDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.RegisterEntryInfoResult;
import com.valvolin.fam.register.result.WorkEditResult;
import com.valvolin.fam.register.service.AuthService;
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

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * Description
 *  등록 작품 보기
 *  1. 이미지, 동영상 보기
 */

public class WorkViewFragment extends BaseFragment {

    /**
     * Log tag for every message in this class.
     */
    public static final String TAG = WorkViewFragment.class.getCanonicalName();

    /**
     * Set in onCreateView. CustomAdapter.instantiateItem inflates every page with it, so it must
     * be assigned before the pager asks for pages.
     */
    LayoutInflater layoutInflater;
    /**
     * Static, so every instance shares it. newInstance(...) overwrites it, onCreateView reads it,
     * and newInstance() leaves whatever an earlier call stored.
     */
    public static String mainTitle = new String();
    public static String briefDesc = new String();
    public static String description = new String();

    public static String category = new String();
    public static String target = new String();
    public static String mainImageUrl = new String();
    public static String vimeoThumbUrl = new String();
    /**
     * Empty means no video. The play button, the thumbnail page and the last-page handling all key
     * on this value being non-empty.
     */
    public static String vimeoId = new String();

    /**
     * One entry per pager page, set by newInstance(...); until then one blank page, as
     * onCreateView reads its length.
     */
    public static String[] image_array = {""}; //image url array
    public CustomAdapter adapter;

    /**
     * This field and the other injected views are set by ButterKnife.inject in onCreateView and
     * nulled by ButterKnife.reset in onDestroyView. They hold views only between those two calls.
     */
    @InjectView(R.id.pager) ViewPager pager;

    @InjectView(R.id.prev_move_image) ImageView prevMoveImage;
    @InjectView(R.id.next_move_image) ImageView nextMoveImage;
    @InjectView(R.id.play_vimeo_image) ImageView playVimeoImage; //Play Vimeo Movie

    @InjectView(R.id.cnt_back_image) ImageView cntBackImage;
    @InjectView(R.id.cnt_text) TextView cntText;

    @InjectView(R.id.title_text) TextView titleText;
    @InjectView(R.id.brief_text) TextView briefText;
    @InjectView(R.id.description_text) TextView descriptionText;
    @InjectView(R.id.category_text) TextView categoryText;
    @InjectView(R.id.target_text) TextView targetText;

    @InjectView(R.id.registry_state_text) TextView registryStateText;
    @InjectView(R.id.resend_image) ImageView resendImage;
    @InjectView(R.id.resend_text) TextView resendText;


    /**
     * Use this factory method to create a new instance of
     * this fragment.
     * @return A new instance of fragment WorkViewFragment.
     */
    public static WorkViewFragment newInstance() {
        // Touches no static field, so the fragment shows what an earlier newInstance(...) stored,
        // or the empty defaults with one blank page.
        return new WorkViewFragment();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment WorkViewFragment.
     */
    public static WorkViewFragment newInstance(String title, String bDesc,  String desc, String cat, String targ, String main_image, String vimeoThumb, String[] resource_url, String vimeo_id) {
        // Every argument goes into the static fields; the returned fragment carries no data of its
        // own. Creating a second fragment this way therefore changes what the first one reads.
        WorkViewFragment fragment = new WorkViewFragment();


        Log.d(TAG, "tile  " + title);
        Log.d(TAG, "briefDesc  " + bDesc);

        Log.d(TAG, "description  " + desc);
        Log.d(TAG, "category  " + cat);

        Log.d(TAG, "target  " + targ);
        Log.d(TAG, "mainImageUrl  " + main_image);

        Log.d(TAG, "vimeoThumbUrl  " + vimeoThumb);
        Log.d(TAG, "vimeo_id  " + vimeo_id);


        mainTitle = title;
        briefDesc = bDesc;
        description = desc;
        category = cat;
        target = targ;
        mainImageUrl = main_image;
        vimeoThumbUrl = vimeoThumb;
        vimeoId = vimeo_id;

        // With a video, its thumbnail is appended as the last page
        if (!TextUtils.equals(vimeoId, "") && !TextUtils.equals(vimeoId, null)){
            // Example: three resource URLs with a video id give four pages. Indexes 0 to 2 hold
            // the images, index 3 the thumbnail, and the counter starts at 1/4. resource_url must
            // be non-null here and in the else branch.
            image_array = new String[resource_url.length + 1];
            for (int i = 0; i < resource_url.length; i++) {
                image_array[i] = resource_url[i];
            }
            image_array[resource_url.length] = vimeoThumbUrl;
            Log.d(TAG, "2222222222222222222" );
        } else {
            // Without a video the pages are a plain copy. An empty resource_url yields zero pages,
            // so onCreateView shows 1/0 and hides both arrows and the play button.
            image_array = new String[resource_url.length];
            for (int i = 0; i < image_array.length; i++) {
                image_array[i] = resource_url[i];
            }
            Log.d(TAG, "11111111111111111");
        }



        Log.d(TAG, "[ArrayCnt:   " + image_array.length);

        for (int i=0; i<image_array.length; i++){
            Log.d(TAG, "image array:   " + image_array[i]);
        }
        Log.d(TAG, "###########################################################");
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_view, container, false);
        // Binds the fourteen injected fields; every view access below depends on this step.
        ButterKnife.inject(this, rootView);
        // Stored before the adapter is attached, because the pager asks the adapter for pages, and
        // instantiateItem inflates them with this inflater.
        layoutInflater = inflater;
        adapter = new CustomAdapter();
        pager.setAdapter(adapter);

        // The texts come from the static fields, so they reflect the latest newInstance(...) call,
        // not anything fetched below.
        titleText.setText(mainTitle);
        briefText.setText(briefDesc);
        descriptionText.setText(description);
        categoryText.setText(category);
        targetText.setText(target);

        // A 1-based counter built the same way as in showPageText: page index 0 of four pages
        // reads 1/4.
        cntText.setText(String.valueOf(pager.getCurrentItem() + 1) + "/" + String.valueOf(image_array.length));
        // Arrows are shown only with two or more pages; a single page or an empty array hides
        // both.
        if (image_array.length > 1){
            prevMoveImage.setVisibility(View.VISIBLE);
            nextMoveImage.setVisibility(View.VISIBLE);
        } else {
            prevMoveImage.setVisibility(View.GONE);
            nextMoveImage.setVisibility(View.GONE);
        }
        // The play button appears only on the last page when a video exists; page 0, where the
        // pager starts, is the last one when the video's thumbnail is the only page.
        playVimeoImage.setVisibility(image_array.length == 1 && !TextUtils.isEmpty(vimeoId) ? View.VISIBLE : View.GONE);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "[onPageSelected:position   " + position);

                // Index of the last page. With four pages it is 3, and only there does a set video
                // id show the play button and hide the next arrow. INVISIBLE keeps the arrow's
                // layout space, so nothing shifts.
                int selectPos = image_array.length -1;
                Log.d(TAG, "[onPageSelected:selectPos   " + selectPos);
                if (position == selectPos) {
                    Log.d(TAG, "[onPageSelected:selectPos   111111111");
                    if (TextUtils.isEmpty(vimeoId)) {
                        Log.d(TAG, "[onPageSelected:selectPos   222222222");
                        playVimeoImage.setVisibility(View.GONE);
                        nextMoveImage.setVisibility(View.VISIBLE);
                    } else {
                        Log.d(TAG, "[onPageSelected:selectPos   3333333");
                        playVimeoImage.setVisibility(View.VISIBLE);
                        nextMoveImage.setVisibility(View.INVISIBLE);
                    }
                } else {
                    Log.d(TAG, "[onPageSelected:selectPos   444444444");
                    playVimeoImage.setVisibility(View.GONE);
                    nextMoveImage.setVisibility(View.VISIBLE);
                }
                // Refreshes the counter for every newly selected page, however the selection
                // happened.
                showPageText();

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });



        // The dialog goes to requestWorkInfo, and its callbacks end it. The checked exceptions the
        // method declares are only printed here.
        final CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();
        try {
            requestWorkInfo(progressDialog);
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
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every injected view field, so no view may be touched after this point.
        ButterKnife.reset(this);
    }


    /*****************************************
     *  onClick
     ******************************************/
    @OnClick (R.id.prev_move_image)
    public void onPrevMoveImage(){
        // With two or more pages, the page reached by this click is never the last one, so the
        // play button can be hidden in every case. At page 0 nothing moves.
        int curItem = pager.getCurrentItem();
        Log.d(TAG, "[onPrevMoveImage:curItem  " + pager.getCurrentItem());
        if (curItem > 0) {
            pager.setCurrentItem(curItem-1);
        }
        playVimeoImage.setVisibility(View.GONE);
        showPageText();
    }


    @OnClick (R.id.next_move_image)
    public void onNextMoveImage(){
        Log.d(TAG, "[onNextMoveImage   " + pager.getCurrentItem());
        Log.d(TAG, "[onNextMoveImage:size  " + image_array.length);

        int curItem = pager.getCurrentItem();
        // curItem is the page before the move, and the test below asks whether the move lands on
        // the last page. With four pages, curItem 2 moves to 3, which shows the play button when a
        // video id is set. At curItem 3 nothing moves and 4 ≠ 3, so the play button is hidden and
        // the next arrow shown.
        if (curItem < image_array.length-1){
            pager.setCurrentItem(curItem + 1);
        }

        //동영상 재생이 있고, 마지막 페이지일 때
        if ((curItem+1) == (image_array.length-1)) {
            if (TextUtils.isEmpty(vimeoId)) {
                Log.d(TAG, "77777777");
                playVimeoImage.setVisibility(View.GONE);
                nextMoveImage.setVisibility(View.VISIBLE);
            } else {
                Log.d(TAG, "8888888888");
                playVimeoImage.setVisibility(View.VISIBLE);
                nextMoveImage.setVisibility(View.INVISIBLE);
            }

        } else {
            Log.d(TAG, "9999999999");
            playVimeoImage.setVisibility(View.GONE);
            nextMoveImage.setVisibility(View.VISIBLE);
        }
        showPageText();
    }

    @OnClick (R.id.play_vimeo_image)
    public void onPlayVimeoImage(){
        // Passes the static vimeoId under the key "vimeoId". The button is shown only when that id
        // is non-empty.
        Intent playIntent = new Intent(getActivity(), VimeoPlayActivity.class);
        playIntent.putExtra("vimeoId", vimeoId);
        startActivity(playIntent);
    }


    @OnClick (R.id.resend_image)
    public void onClickResendImage(){
        Log.d(TAG, "[onClickResendImage]");

        // A new dialog is made for each click, and requestEntryInfoEmail's callbacks end it.
        final CustomProgressDialog progressDialog = new CustomProgressDialog(getActivity());
        progressDialog.show();

        try {
            requestEntryInfoEmail(progressDialog);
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
     * Sends the work-info request asynchronously through Retrofit, with the authorization and SNS
     * type stored in Preferences. It then maps the reply onto the registration-state text and the
     * resend controls. The checked exceptions it declares reach the callers, which only print
     * them.
     */
    public void requestWorkInfo(final CustomProgressDialog progressDialog) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        // RESTAdapter code [s]
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(WorkEditResult.class, new WorkEditDeserializer())
                .create();

        // A fresh Gson, HTTP client and RestAdapter are built on every call; nothing is kept
        // between requests.
        OkHttpClient httpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.entry-portal.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(httpClient))
                .build();

        String token = Preferences.getInstance(getActivity()).getAuthorization();
        String snsType =   Preferences.getInstance(getActivity()).getSnsType();

        Log.d(TAG, "[requestWorkInfo:authorization  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        Log.d(TAG, "[requestWorkInfo:snsType  " + snsType);

        // RESTAdapter code [e]
        RegisterWorkService service = restAdapter.create(RegisterWorkService.class);
        service.requestWorkInfo("application/json", token, snsType, new Callback<WorkEditResult>() {
            @Override
            public void success(WorkEditResult workEditResult, Response response) {
                // The reply can arrive after the fragment is detached. getString and getActivity
                // below need it attached, so the reply is ignored in that case.
                if (!isAdded()) return;

                Log.d(TAG, "[success:requestWorkInfo >>  result :   "  + workEditResult.getResult());
                Log.d(TAG, "[success:requestWorkInfo >>  entryInfo :  " + workEditResult.getEntryInfo());


                // Result "success" with entry info "y" means registration is complete, so the
                // resend controls are hidden. Any other entry info shows the failure text and the
                // resend controls.
                if (TextUtils.equals(workEditResult.getResult(), "success")){
                    if (TextUtils.equals(workEditResult.getEntryInfo(), "y")){
                        registryStateText.setText(getString(R.string.entry_registration_complete));
                        resendImage.setVisibility(View.INVISIBLE);
                        resendText.setVisibility(View.INVISIBLE);
                    } else {
                        registryStateText.setText(getString(R.string.entry_registration_failed));
                        resendImage.setVisibility(View.VISIBLE);
                        resendText.setVisibility(View.VISIBLE);
                        //*** 첫 작품 입력 후, 마지막 정보를 보고 입력정보 확인이 안된다면, 이메일을 보낸다. //*****
                        if (TextUtils.equals(Preferences.getInstance(getActivity()).getFirstWorkRegister(), "firstWorkRegister")){
                            //요청을 받으면 호출
                            try {
                                // Shares this progressDialog. It is ended below right after this
                                // call returns, and the email callback ends it again when its
                                // reply arrives.
                                requestEntryInfoEmail(progressDialog);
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

                } else {
                    if (TextUtils.equals(workEditResult.getCode(), "entry")){

                    }

                    // A non-success reply with code "data" also triggers the resend email, whether
                    // or not the first-registration flag is set.
                    if (TextUtils.equals(workEditResult.getCode(), "data")){
                        //요청을 받으면 호출
                        try {
                            requestEntryInfoEmail(progressDialog);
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
                // Clears the first-registration flag after every reply that reaches success, so
                // the automatic email on a failed entry fires at most once per setting of the
                // flag.
                Preferences.getInstance(getActivity()).saveFirstWorkRegister("");
                progressDialog.end();
            }

            @Override
            public void failure(RetrofitError error) {
                // Network and HTTP errors only log and end the dialog; the first-registration flag
                // stays set for a later attempt.
                if (!isAdded()) return;
                Log.d(TAG, "[failure:requestWorkInfo >> getUrl  " + error.getUrl());
                Log.d(TAG, "[failure:requestWorkInfo >> message  " + error.getMessage());
                progressDialog.end();
            }
        });
    }

    //이메일 재발송 메시지 Alert 보이기
    public void showEmailResendAlert() {
        // Skipped once the activity is finishing. setCancelable(false) leaves the OK button as the
        // only way to close the alert; its empty listener leaves the default dismiss as its whole
        // effect.
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                if(!getActivity().isFinishing()){
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            getActivity());
                    alertDialogBuilder.setTitle(getActivity().getString(R.string.app_name));
                    alertDialogBuilder
                            .setMessage(getString(R.string.entry_resend_email))
                            .setCancelable(false)
                            .setPositiveButton(getActivity().getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    // 다이얼로그 생성
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // 다이얼로그
                    alertDialog.show();
                }
            }
        });
    }




    //참가완료가 실패일 때, 참가자 등록 이메일 재발송
    public void requestEntryInfoEmail( final CustomProgressDialog progressDialog) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        // RESTAdapter code [s]
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(RegisterEntryInfoResult.class, new RegistEntryInfoDeserializer())
                .create();

        // Same client and converter setup as requestWorkInfo, but with RegistEntryInfoDeserializer
        // and AuthService.
        OkHttpClient httpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.entry-portal.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(httpClient))
                .build();

        String token = Preferences.getInstance(getActivity()).getAuthorization();
        String snsType =   Preferences.getInstance(getActivity()).getSnsType();

        Log.d(TAG, "[requestWorkRegister:authorization  " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        Log.d(TAG, "[requestWorkRegister:snsType  " + snsType);

        // RESTAdapter code [e]
        AuthService service = restAdapter.create(AuthService.class);
        service.requestEntryInfoEmail("application/json", token, snsType, new Callback<RegisterEntryInfoResult>() {
            @Override
            public void success(RegisterEntryInfoResult registerEntryInfoResult, Response response) {
                // Same detach guard as in requestWorkInfo.
                if (!isAdded()) return;

                Log.d(TAG, "[success:result  " + registerEntryInfoResult.getResult());
                Log.d(TAG, "[success:code  " + registerEntryInfoResult.getCode());

                // showEmailResendAlert posts to the UI thread, so the dialog is ended before the
                // alert appears. A refused request gets the send-failed alert, as a failure does.
                if (TextUtils.equals(registerEntryInfoResult.getResult(), "success")) {
                    showEmailResendAlert();
                } else {
                    AlertManager.getInstance().showCommonAlert(getActivity(), getString(R.string.entry_email_send_failed));
                }

                progressDialog.end();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:getUrl  " + error.getUrl());
                Log.d(TAG, "[failure:message  " + error.getMessage());
                // Errors get the same send-failed alert as a refused request, then the dialog is
                // ended.
                AlertManager.getInstance().showCommonAlert(getActivity(), getString(R.string.entry_email_send_failed));
                progressDialog.end();
            }
        });
    }

    public void showPageText(){
        // Reads the pager's current item, so callers run it after moving the pager. Page index 2
        // of four pages reads 3/4.
        cntText.setText(String.valueOf(pager.getCurrentItem() + 1) + "/" + String.valueOf(image_array.length));
    }


    /**
     * Reads the static image_array on every call, so getCount and instantiateItem see its current
     * contents. Each page is a plain inflated view that serves as its own key.
     */
    public class CustomAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return image_array.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Inflated without a parent; container.addView below attaches it.
            View view = layoutInflater.inflate(R.layout.work_view_pager_item, null);
            ViewHolder mViewHolder = new ViewHolder(view);
            // Empty or null URLs skip Picasso and leave the page's image blank. Other URLs load
            // asynchronously, centre-cropped to fit the view.
            if(!TextUtils.equals(image_array[position], "") && !TextUtils.equals(image_array[position], null)) {
                Log.d(TAG, "[instantiateItem]   " + image_array[position]);
                Picasso.with(getActivity()).load(image_array[position]).centerCrop().fit().into(mViewHolder.workImage);
            }
            container.addView(view);
            // The view itself is returned as the page key. isViewFromObject compares keys by
            // identity, and destroyItem removes the same view.
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            return v == obj;
        }

        /**
         * Binds work_image from one inflated page. A ViewHolder is made for each page and not
         * stored anywhere after instantiateItem returns.
         */
        class ViewHolder {
            @InjectView(R.id.work_image) ImageView workImage;
            ViewHolder(View view) {ButterKnife.inject(this, view); }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }
        }
    }


}
