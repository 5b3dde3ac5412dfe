/*
 * Binds the single image view of one pager page to ViewHolder.workImage by id, failing if the id
 * is absent, and nulls it in reset. ViewHolder's constructor triggers the binding.
 */
package com.valvolin.fam.register.fragment.work;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class WorkViewFragment$CustomAdapter$ViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final WorkViewFragment.CustomAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_image, "field 'workImage'");
    target.workImage = (ImageView) view;
  }

  public static void reset(WorkViewFragment.CustomAdapter.ViewHolder target) {
    target.workImage = null;
  }
}
