/*
 * Collects the app's screen navigation and two server calls behind one lazily created shared
 * instance. The navigation helpers either start an activity with "userType" and "members" extras,
 * or swap a newly built fragment into a container view. Some of those swaps are added to the back
 * stack. getWorkViewImageList builds the image URL array that the longer goWorkViewFragment
 * overload hands to WorkViewFragment. sendMessage posts a result to a caller's Handler.
 * replaceWorkSaveView and requestDday each build a Gson-backed Retrofit adapter and make an
 * asynchronous request. replaceWorkSaveView keeps its progress dialog in the instance field so its
 * callbacks can close it, while requestDday stores the returned D-day value in Preferences.
 */
package com.valvolin.fam.register.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.UserSelectActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.data.ImageItem;
import com.valvolin.fam.register.deserializer.EntryTypeDeserializer;
import com.valvolin.fam.register.deserializer.WorkEditDeserializer;
import com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment;
import com.valvolin.fam.register.fragment.auth.AuthFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep02Fragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep03Fragment;
import com.valvolin.fam.register.fragment.create_account.NoticeFragment;
import com.valvolin.fam.register.fragment.profile.ChangePasswdFragment;
import com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamEditFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment;
import com.valvolin.fam.register.fragment.user.DesignerSelectFragment;
import com.valvolin.fam.register.fragment.user.DesignerTeamRegisterFragment;
import com.valvolin.fam.register.fragment.user.UserSelectFragment;
import com.valvolin.fam.register.fragment.work.WorkEditFragment;
import com.valvolin.fam.register.fragment.work.WorkRegisterFragment;
import com.valvolin.fam.register.fragment.work.WorkViewFragment;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.EntryTypeResult;
import com.valvolin.fam.register.result.WorkEditResult;
import com.valvolin.fam.register.service.RegisterEntryService;
import com.valvolin.fam.register.service.RegisterWorkService;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class Common {
    /**
     * The class's canonical name, used as the tag for every log line written here.
     */
    public static final String TAG = Common.class.getCanonicalName();

    /**
     * Holds the one instance that getInstance hands out; it stays null until the first call.
     */
    private static Common common;

    /**
     * Creates the instance on the first call and returns that same object on every later call. The
     * dialog field therefore belongs to one object shared by all callers.
     */
    public static Common getInstance() {
        if (common == null)
            common = new Common();

        return common;
    }


//****************************************************
//  CustomProgressDialog
//*****************************************************


    CustomProgressDialog dialog;


//**********************************************************************************
//  Loading UserSelectActivity
//**********************************************************************************

    public void goUserSelectActivity(Activity activity, String userType, String members) {
        // The extras go under the keys "userType" and "members", so the started activity must read
        // them by exactly these names. The calling activity stays on its task below the new one.
        Intent intent = new Intent(activity, UserSelectActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("members", members);
        activity.startActivity(intent);
    } //goUserSelectActivity

//**********************************************************************************
//  Loading WorkRegisterActivity
//**********************************************************************************

    public void goWorkRegisterActivity(Activity activity, String userType, String members) {
        // Uses the same extra keys as goUserSelectActivity, so a screen can pass its userType and
        // members on to whichever of the two activities comes next.
        Intent intent = new Intent(activity, WorkRegisterActivity.class);
        intent.putExtra("userType", userType);
        intent.putExtra("members", members);
        activity.startActivity(intent);
    } //goWorkRegisterActivity


//**********************************************************************************
//  Go AuthFragment
//**********************************************************************************

    public void goAuthFragment(FragmentActivity fa) {
        // The fragment replaces whatever sits in R.id.RelativeContainer, so the hosting activity's
        // layout must contain that view. commitAllowingStateLoss lets the commit go through even
        // after the activity has saved its state, without throwing IllegalStateException. In that
        // case the change can be lost if the activity is recreated. Nothing is added to the back
        // stack, so Back does not return to the replaced fragment.
        AuthFragment fragment = AuthFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }

//**********************************************************************************
//  Go AuthAfterCreateAccountFragment Fragment
//**********************************************************************************

    public void goAuthAfterCreateAccountFragment(FragmentActivity fa) {
        // Same replace-without-back-stack pattern as goAuthFragment, into the same container.
        AuthAfterCreateAccountFragment fragment = AuthAfterCreateAccountFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }


//**********************************************************************************
//  Go Notice Fragment
//**********************************************************************************


    public void goNoticeFragment(FragmentActivity fa, boolean isCreateAccount) {
        // isCreateAccount goes straight to NoticeFragment.newInstance, which decides how the
        // notice behaves for that flag.
        NoticeFragment fragment = NoticeFragment.newInstance(isCreateAccount);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();

    }


//**********************************************************************************
//  Go CreateAccountFragment
//**********************************************************************************


    public void goCreateAccountFragment(FragmentActivity fa) {
        // Replaces the main container without a back-stack entry, so Back leaves the activity
        // rather than returning to the earlier fragment.
        CreateAccountFragment fragment = CreateAccountFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }

//**********************************************************************************
//  Go CreateAccoutnStep01
//**********************************************************************************


    public void goCreateAccountStep01(FragmentActivity fa) {
        // Each create-account step replaces the previous one in R.id.RelativeContainer, so moving
        // between steps is done by calling the matching go method.
        CreateAccountStep01Fragment fragment = CreateAccountStep01Fragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }

//**********************************************************************************
//  Go CreateAccoutnStep02
//**********************************************************************************

    public void goCreateAccountStep02(FragmentActivity fa) {
        // Second create-account step; same container and commit rules as step one.
        CreateAccountStep02Fragment fragment = CreateAccountStep02Fragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }

    //**********************************************************************************
//  Go CreateAccoutnStep03
//**********************************************************************************

    public void goCreateAccountStep03(FragmentActivity fa) {
        // Third create-account step; it is not added to the back stack either.
        CreateAccountStep03Fragment fragment = CreateAccountStep03Fragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();

    }

//**********************************************************************************
//  Go DesignerSelectFragment
//**********************************************************************************

    public void goDesignerSelectFragment(FragmentActivity fa) {
        DesignerSelectFragment fragment = DesignerSelectFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        // Targets R.id.RelativeContainer_UserSslect instead of the main container, so this only
        // works in an activity whose layout holds that view.
        ft.replace(R.id.RelativeContainer_UserSslect, fragment);
        ft.commitAllowingStateLoss();

    }

    /**
     * Shares its container with goDesignerSelectFragment, so each of these replaces the other in
     * place.
     */
    public void goDesignerTeamRegisterFragment(FragmentActivity fa) {
        DesignerTeamRegisterFragment fragment = DesignerTeamRegisterFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer_UserSslect, fragment);
        ft.commitAllowingStateLoss();

    }


//**********************************************************************************
//  Go UserSelectFragment
//**********************************************************************************

    public void goUserSelectFragment(FragmentActivity fa, String userType, String members) {
        // userType and members are handed to UserSelectFragment.newInstance, which keeps them for
        // that screen.
        UserSelectFragment fragment = UserSelectFragment.newInstance(userType, members);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer_UserSslect, fragment);
        ft.commitAllowingStateLoss();
    }


    /**
     * Builds and commits exactly as the overload above, using only userType and members to make
     * the fragment.
     */
    public void goUserSelectFragment(FragmentActivity fa, Handler handler, String userType, String members) {
        UserSelectFragment fragment = UserSelectFragment.newInstance(userType, members);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer_UserSslect, fragment);
        ft.commitAllowingStateLoss();
    }


//**********************************************************************************
//  Go WorkRegisterFragment
//**********************************************************************************

    public void goWorkRegisterFragment(FragmentActivity fa) {
        // Puts the work registration screen in the main container with no back-stack entry.
        WorkRegisterFragment fragment = WorkRegisterFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();

    }

//**********************************************************************************
//  Go WorkEditFragment
//**********************************************************************************

    public void goWorkEditFragment(FragmentActivity fa, boolean isEditable) {
        // isEditable is passed to WorkEditFragment.newInstance, which sets whether the shown work
        // can be changed.
        WorkEditFragment fragment = WorkEditFragment.newInstance(isEditable);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();
    }

    /**
     * Returns the main image URL at index 0 followed by each detail item's URL, in list order. For
     * example, a main URL m with detail items d1 and d2 gives [m, d1, d2], of length 3. The array
     * holds only these URLs; vimeoId is written to the log. detailItemList must not be null,
     * because its size is read first.
     */
    public String[] getWorkViewImageList(String mainImageUrl, String vimeoThumbUrl, String vimeoId, ArrayList<ImageItem> detailItemList) {

        String[] add_image;

        Log.d(TAG, "[Common:add_image  >>>  " + vimeoId);

        // An empty detail list yields a one-element array holding only mainImageUrl.
        if (detailItemList.size() == 0) {

            add_image = new String[1];
            add_image[0] = mainImageUrl;

            Log.d(TAG, "[Common:add_image  11111111111");

        } else {

            Log.d(TAG, "[Common:add_image  22222222222");

            // imgCnt reserves the single leading slot for the main image, so the array length is
            // the detail count plus one.
            int imgCnt = 1;
            add_image = new String[imgCnt + detailItemList.size()];
            add_image[0] = mainImageUrl;


            for (int i = 0; i < detailItemList.size(); i++) {
                // Detail item i goes to index i + 1, which leaves index 0 for the main image.
                // Three items fill indices 1, 2 and 3.
                add_image[i + 1] = detailItemList.get(i).getUrl();
                Log.d(TAG, "[Common:add_image:detail_thumb   " + add_image[i + 1]);
            }

        }

        Log.d(TAG, "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");

        // Logs every final entry, including index 0, between the two marker lines.
        for (int i = 0; i < add_image.length; i++)
            Log.d(TAG, "[Common:add_image >>>  add_image   " + add_image[i]);

        Log.d(TAG, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        return add_image;

    }


    /**
     * Passes the work's text fields, its image URLs and vimeoId to WorkViewFragment.newInstance.
     * The caller supplies the FragmentManager, so any holder of a manager can use this overload.
     * add_image is typically the array from getWorkViewImageList.
     */
    public void goWorkViewFragment(
            FragmentManager fragmentManager,
            String titleEdit,
            String briefEdit,
            String descriptionEdit,
            String categoryEdit,
            String targetEdit,
            String mainImageUrl,
            String vimeoThumbUrl,
            String[] add_image,
            String vimeoId

    ) {

        WorkViewFragment fragment = WorkViewFragment.newInstance(
                titleEdit,
                briefEdit,
                descriptionEdit,
                categoryEdit,
                targetEdit,
                mainImageUrl,
                vimeoThumbUrl,
                add_image,
                vimeoId
        );

        // addToBackStack(null) lets Back pop the view and restore the fragment it replaced. The
        // entry has no name.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * Opens WorkViewFragment with no arguments, pushing it onto the back stack the same way as the
     * longer overload.
     */
    public void goWorkViewFragment(FragmentManager fragmentManager) {


        WorkViewFragment fragment = WorkViewFragment.newInstance();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

    /**
     * obtainMessage takes a message from the global pool that is already targeted at this handler.
     * msgId goes into what, the text into obj and the error code into arg1. The message is then
     * queued and handled on the handler's own thread, so handler must not be null.
     */
    public void sendMessage(Handler handler, int msgId, String message, int error) {
        Message msg = handler.obtainMessage();
        msg.what = msgId;
        msg.obj = message;
        msg.arg1 = error;
        handler.sendMessage(msg);
    }


    /**
     * Unlike the navigation helpers above, this adds the change to the back stack, so Back returns
     * to the screen that opened it.
     */
    public void goChangePasswdFragment(FragmentActivity fa) {
        ChangePasswdFragment fragment = ChangePasswdFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }


//******************************************************************************
//  프로필_개인 메인 화면
//******************************************************************************

    public void goProfileIndividualFragment(FragmentActivity fa, boolean isProfileLoad) {

        // isProfileLoad is passed to ProfileIndividualFragment.newInstance. The fragment is pushed
        // onto the back stack.
        ProfileIndividualFragment fragment = ProfileIndividualFragment.newInstance(isProfileLoad);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }




    //******************************************************************************
//프로필_팀_메인 화면
//******************************************************************************

    public void goProfileTeamMainFragment(FragmentActivity fa) {
        // Always creates the fragment with the argument true, so callers cannot choose that flag
        // here.
        ProfileTeamMainFragment fragment = ProfileTeamMainFragment.newInstance(true);
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }



    //******************************************************************************
//프로필_팀 편집
//******************************************************************************

    public void goProfileTeamEditFragment(FragmentActivity fa) {
        // Opens the team profile editor and records the change on the back stack.
        ProfileTeamEditFragment fragment = ProfileTeamEditFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }
    //******************************************************************************
//프로필_팀 화면
//******************************************************************************

    public void goProfileTeamFragment(FragmentActivity fa) {
        // Opens the same ProfileTeamEditFragment as goProfileTeamEditFragment and commits it in
        // the same way.
        ProfileTeamEditFragment fragment = ProfileTeamEditFragment.newInstance();
        FragmentTransaction ft = fa.getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }


//******************************************************************************
//  Request Work Information
//******************************************************************************


    public void replaceWorkSaveView(final FragmentActivity activity) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {


        // The dialog is kept in the shared field so the asynchronous callbacks below can close it.
        // It stays visible until success or failure runs dialog.end().
        dialog = new CustomProgressDialog(activity);
        dialog.show();

        // The date pattern sets how Gson reads and writes Date values. WorkEditDeserializer is
        // registered so that WorkEditResult responses go through it.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(WorkEditResult.class, new WorkEditDeserializer())
                .create();


        // Gets the HTTP client from NetworkUtils.trustcert. Any checked exception it throws goes
        // up to the caller, as declared in this method's signature, after the dialog is already
        // showing.
        OkHttpClient client = NetworkUtils.getInstance(activity).trustcert();
        // The adapter logs requests at BASIC level and converts bodies with the Gson set up above.
        // It sends them through the OkHttp client wrapped in OkClient.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.registerapp.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // The stored authorization value and SNS type are sent with the request, along with the
        // "application/json" content type.
        String authorization = Preferences.getInstance(activity).getAuthorization();
        String snsType = Preferences.getInstance(activity).getSnsType();

        Log.d(TAG, "[requestWorkInfo:snsType  " + snsType);


        // The call is asynchronous, so this method returns at once. Retrofit delivers the callback
        // on Android's main thread, which is why it can show messages and end the dialog directly.
        restAdapter.create(RegisterWorkService.class)
                .requestWorkInfo("application/json", authorization, snsType, new Callback<WorkEditResult>() {

                    @Override
                    public void success(WorkEditResult workEditResult, Response response) {

                        Log.d(TAG, "[success:requestWorkInfo >>  " + workEditResult.getResult());

                        // Any result other than "success", including null, takes the error branch.
                        // The message starts as the generic one and is replaced when the code is
                        // "entry" or "data". For example, code "data" shows the work_no_register
                        // string, and an unknown code keeps the generic text.
                        if (!TextUtils.equals(workEditResult.getResult(), "success")) {

                            String message = activity.getString(R.string.work_info_error_exception);


                            if (TextUtils.equals(workEditResult.getCode(), "entry"))
                                message = activity.getString(R.string.work_info_error_designer_no_register);

                            if (TextUtils.equals(workEditResult.getCode(), "data"))
                                message = activity.getString(R.string.work_info_error_work_no_register);


                            Utils.getInstance(activity)
                                    .showMessage(activity, message);

                        }
                        // Runs after both a successful and an unsuccessful result, so the dialog
                        // always closes once the server has answered.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On a transport or conversion failure, only the URL and message are
                        // logged before the dialog closes. No message is shown to the user.
                        Log.d(TAG, "[failure:requestWorkInfo >> getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:requestWorkInfo >> message  " + error.getMessage());

                        dialog.end();
                    }

                });


    }


//******************************************************************************
//  DDAY 요청 API
//******************************************************************************

    public void requestDday(final Activity currentActivity)
            throws CertificateException, UnrecoverableKeyException, NoSuchAlgorithmException, IOException, KeyManagementException, KeyStoreException {

        // Same Gson setup as replaceWorkSaveView, except that EntryTypeDeserializer handles
        // EntryTypeResult.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(EntryTypeResult.class, new EntryTypeDeserializer())
                .create();


        OkHttpClient client = null;
        // Here the exceptions from trustcert are caught and printed instead of being passed up,
        // and the method goes on to build the adapter.
        try {
            client = NetworkUtils.getInstance(currentActivity).trustcert();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.registerapp.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // Uses the same stored credentials as replaceWorkSaveView, read fresh on each call.
        String authorization = Preferences.getInstance(currentActivity).getAuthorization();
        String snsType = Preferences.getInstance(currentActivity).getSnsType();

        // No progress dialog is shown for this call, and the method returns before the response
        // arrives.
        restAdapter.create(RegisterEntryService.class)
                .requestChallengeUserInfo("application/json", authorization, snsType, new Callback<EntryTypeResult>() {

                    @Override
                    public void success(EntryTypeResult entryTypeResult, Response response) {

                        Log.d(TAG, "[success:requestDday >>  " + entryTypeResult.getdDay());
                        // The D-day value is turned into text with String.valueOf before being
                        // saved. For example, 12 is stored as "12", which replaces any value
                        // stored before.
                        Preferences.getInstance(currentActivity).saveDDay(String.valueOf(entryTypeResult.getdDay()));

                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A failure is only logged, so whatever D-day was saved earlier stays in
                        // Preferences.
                        Log.d(TAG, "[failure:requestWorkInfo >> getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:requestWorkInfo >> message  " + error.getMessage());
                    }

                });

    }


}
