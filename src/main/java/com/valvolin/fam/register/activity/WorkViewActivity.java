/*
 * Shows one work entry. onCreate reads the title, brief, description, category, target, image
 * URLs, extra image array and Vimeo id from the launching intent. It passes them all to Common
 * together with this activity's support fragment manager to show the work view. The back image
 * finishes the activity, while the edit image only logs.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;

public class WorkViewActivity extends BaseActivity {
    public final static String TAG = WorkViewActivity.class.getCanonicalName();
    @InjectView(R.id.back_image) ImageView backImage;
    @InjectView(R.id.edit_for_view_image) ImageView editForViewImage;

    /**
     * These fields hold the intent extras for the life of the activity; each is null when the
     * launching intent lacks that key.
     */
    String title;
    String brief;
    String description;
    String category;
    String target;
    String mainImageUrl;
    String vimeoThumbUrl;
    String add_image[];
    String vimeoId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_view);
        ButterKnife.inject(this);
        Log.d(TAG, "[onCreate]   WorkViewActivity");

        title = getIntent().getStringExtra("work_title");
        brief = getIntent().getStringExtra("work_brief");
        description = getIntent().getStringExtra("work_description");
        category = getIntent().getStringExtra("work_category");
        target = getIntent().getStringExtra("work_target");
        mainImageUrl = getIntent().getStringExtra("work_mainImageUrl");
        vimeoThumbUrl = getIntent().getStringExtra("work_vimeoThumbUrl");
        // The extra images arrive as a string array, so they are read with getStringArrayExtra
        // rather than as a single string.
        add_image = getIntent().getStringArrayExtra("work_add_image");
        vimeoId = getIntent().getStringExtra("work_vimeoId");

        Common.getInstance().goWorkViewFragment(getSupportFragmentManager(), title, brief, description, category, target, mainImageUrl, vimeoThumbUrl, add_image, vimeoId);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.back_image)
    public void onClickBackImage() {
        finish();
    }



    @OnClick(R.id.edit_for_view_image)
    public void onClickEditForViewImage() {
        Log.d(TAG, "[onClickEditForViewImage]  ");
    }
}
