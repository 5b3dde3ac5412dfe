/*
 * Shows the notice screen. After the layout and views are bound, Common places the notice content
 * with a false flag, and the back image closes the activity.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;

public class NoticeActivity extends BaseActivity {
    public static final String TAG  = NoticeActivity.class.getCanonicalName();

    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    @InjectView(R.id.back_notice_image)
    ImageView backNoticeImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.inject(this);

        // Runs after ButterKnife.inject, so the bound views exist before Common places the
        // content.
        Common.getInstance().goNoticeFragment(NoticeActivity.this, false);

    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls both bound fields through NoticeActivity$$ViewInjector.reset.
        ButterKnife.reset(this);
    }

    /**
     * This handler is wired by NoticeActivity$$ViewInjector during ButterKnife.inject, not by the
     * annotation at run time.
     */
    @OnClick(R.id.back_notice_image)
    public void onClickBackNoticeImage(){
        finish();
    }
}
