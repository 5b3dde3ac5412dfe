/*
 * Each time its view is created it shows a progress dialog and sends one designer-list request. On
 * success, each DesignerPage becomes its name and the names fill the list through a one-line text
 * adapter; a failure only logs. Both outcomes end the dialog. Every request builds its own Gson
 * with DesignerListDeserializer, the certificate-trusting OkHttp client and a REST adapter, and
 * sends the stored authorization and SNS type.
 */
package com.valvolin.fam.register.fragment.user;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.data.DesignerPage;
import com.valvolin.fam.register.deserializer.DesignerListDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.DesignerListResult;
import com.valvolin.fam.register.service.DesignerService;
import com.valvolin.fam.register.utils.Preferences;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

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

/**
 * The judge's main view: the designers from GET /designer, by name.
 */
public class JudgeFragment extends BaseFragment {
    public static final String TAG = JudgeFragment.class.getCanonicalName();

    @InjectView(R.id.designer_list_view) ListView designerListView;

    /**
     * Created in onCreateView before the request, because requestDesignerList shows it and both
     * callbacks end it.
     */
    CustomProgressDialog dialog;

    public static JudgeFragment newInstance() {
        return new JudgeFragment();
    }

    public JudgeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_judge, container, false);
        ButterKnife.inject(this, view);

        dialog = new CustomProgressDialog(getActivity());

        // Each checked exception from building the client is printed and swallowed; the view is
        // still returned, and the list then has no adapter.
        try {
            requestDesignerList();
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

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Returns as soon as the request is queued; the list is filled later in the callback. It
     * requires dialog to be set, as onCreateView does first, and throws when the trusted client
     * cannot be built.
     */
    public void requestDesignerList() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        dialog.show();

        // The registered adapter reads DesignerListResult, the answer type of this call.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(DesignerListResult.class, new DesignerListDeserializer())
                .create();

        OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // Line breaks are removed from the stored values before they are sent; for example "abc\n"
        // goes out as "abc".
        String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");

        restAdapter.create(DesignerService.class)
                .requestDesignerList("application/json", authorization, snsType, "1", new Callback<DesignerListResult>() {
                    @Override
                    public void success(DesignerListResult designerListResult, Response response) {
                        // The answer arrives after the call returns; once the fragment is no
                        // longer added, getActivity is not usable, so the answer is dropped.
                        if (!isAdded()) return;

                        // A null designer list gives an empty adapter instead of an error; three
                        // pages give three names, in the order of the answer.
                        List<String> names = new ArrayList<String>();

                        if (designerListResult.getDesignerList() != null) {
                            for (DesignerPage designerPage : designerListResult.getDesignerList()) {
                                names.add(designerPage.getDesignerName());
                            }
                        }

                        Log.d(TAG, "[success:requestDesignerList  " + names.size());

                        // android.R.layout.simple_list_item_1 shows each name as a single line of
                        // text.
                        designerListView.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));

                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Only logs; the list keeps whatever it showed before.
                        if (!isAdded()) return;
                        Log.d(TAG, "[failure:requestDesignerList >> getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:requestDesignerList >> message  " + error.getMessage());

                        dialog.end();
                    }
                });
    }
}
