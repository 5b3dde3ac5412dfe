/*
 * Shows the privacy text by putting a new PrivacyFragment into RelativeContainer; the back image
 * finishes the activity.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.fragment.create_account.PrivacyFragment;

public class PrivacyActivity extends BaseActivity {
    public static final String TAG  = PrivacyActivity.class.getCanonicalName();

    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    @InjectView(R.id.back_privacy_image)
    ImageView backPrivacyImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ButterKnife.inject(this);


        PrivacyFragment privacyFragment = PrivacyFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so after a recreation the
        // restored fragment is swapped for the new one rather than stacked under it.
        transaction.replace(R.id.RelativeContainer, privacyFragment);
        // commitAllowingStateLoss commits even after state has been saved; the cost is that this
        // transaction can be lost if that saved state is later restored.
        transaction.commitAllowingStateLoss();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.back_privacy_image)
    public void onClickBackPrivacyImage(){
        // Finishing returns to whichever screen started this one.
        finish();
    }
}
