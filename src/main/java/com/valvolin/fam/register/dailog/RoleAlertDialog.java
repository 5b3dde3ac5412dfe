/*
 * A title-less dialog that asks a yes/no question, with a layout picked from the user type and
 * members values given to the constructor. Listeners added through setVerifierListener receive
 * true for yes or false for no, and then the dialog dismisses itself. The close image dismisses it
 * without notifying anyone. ButterKnife binds the images in onCreate, after the layout is set.
 */
package com.valvolin.fam.register.dailog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;

import java.util.ArrayList;
import java.util.List;

/**
 * In dialog to select the role
 */
public class RoleAlertDialog extends Dialog {

    @InjectView(R.id.no_image)
    ImageView noImage;

    @InjectView(R.id.yes_image)
    ImageView yesImage;

    @InjectView(R.id.close_image)
    ImageView closeImage;

    String userType;
    String members;

    /**
     * Listeners are called in the order they were added; adding the same listener twice makes it
     * run twice per answer.
     */
    private List<OnVerifyListener> listeners = new ArrayList<OnVerifyListener>();

    /**
     * callback for the user's yes/no answer
     */
    public interface OnVerifyListener {
        public void onVerify(Boolean verified);
    }

    public RoleAlertDialog(Context context, String userType, String members) {
        super(context);
        this.userType = userType;
        this.members = members;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        //if user type public
        int layoutResId = 0;
        if (TextUtils.equals(userType, "public")) {
            layoutResId = R.layout.alert_dialog_judge;
        }

        //if user type designer
        if (TextUtils.equals(userType, "designer")) {
            layoutResId = R.layout.alert_dialog_designer;
        }

        //if members is team
        if(TextUtils.equals(members, "team")) {
            // The members checks run after the user type checks, so a members match overrides
            // them: for userType "designer" with members "team", the team layout wins.
            layoutResId = R.layout.alert_dialog_team;
        }

        //if members is single
        if(TextUtils.equals(members, "single")) {
            layoutResId = R.layout.alert_dialog_individual;
        }

        setContentView(layoutResId);
        // Runs after setContentView so that the three image ids exist in the view tree when they
        // are looked up.
        ButterKnife.inject(this);
    }

    @OnClick(R.id.no_image)
    public void OnClickNoImage() {
        for( RoleAlertDialog.OnVerifyListener listener: listeners)
            listener.onVerify(false);
        this.dismiss();
    }

    @OnClick(R.id.yes_image)
    public void OnClickYesImage() {
        for( RoleAlertDialog.OnVerifyListener listener: listeners)
            listener.onVerify(true);
        this.dismiss();
    }

    @OnClick(R.id.close_image)
    public void OnClickCloseImage() {
        this.dismiss();
    }

    /**
     * Adds a listener notified of the yes/no answer
     * @param listener listener to add
     */
    public void setVerifierListener(RoleAlertDialog.OnVerifyListener listener){
        listeners.add(listener);
    }

}
