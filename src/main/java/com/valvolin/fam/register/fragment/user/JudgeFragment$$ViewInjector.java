/*
 * Binds JudgeFragment's list: inject finds the view with id designer_list_view in the source and
 * casts it into designerListView, and reset sets that field back to null.
 */
package com.valvolin.fam.register.fragment.user;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class JudgeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.user.JudgeFragment target, Object source) {
    View view;
    // A missing view makes findRequiredView throw, naming this field, rather than return null.
    view = finder.findRequiredView(source, R.id.designer_list_view, "field 'designerListView'");
    target.designerListView = (ListView) view;
  }

  public static void reset(com.valvolin.fam.register.fragment.user.JudgeFragment target) {
    target.designerListView = null;
  }
}
