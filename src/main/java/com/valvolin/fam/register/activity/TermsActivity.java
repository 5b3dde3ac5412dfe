/*
 * Shows the terms screen. onCreate sets the layout, binds views through ButterKnife, then places a
 * new TermFragment inside RelativeContainer. The back image closes the activity, and onDestroy
 * releases the bound views.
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
import com.valvolin.fam.register.fragment.create_account.TermFragment;

public class TermsActivity extends BaseActivity {
    public static final String TAG = TermsActivity.class.getCanonicalName();

    @InjectView(R.id.RelativeContainer) RelativeLayout RelativeContainer;
    @InjectView(R.id.back_terms_image) ImageView backTermsImage;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // inject must run after setContentView, because the views it looks up only exist once the
        // layout is inflated.
        ButterKnife.inject(this);

        TermFragment fragment = TermFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        // Allowing state loss keeps the commit from throwing if the activity's state was already
        // saved, but the change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.back_terms_image)
    public void onClickBackTermsImage() {
        finish();
    }
}
