/*
 * Fills NavigationDrawerDesignerFragment's injected fields from a view source through
 * ButterKnife's Finder and wires the notice row's click to OnClickRelativeNotice; reset undoes
 * both levels, the judge fields first, so the fragment holds no views once they are released.
 */
package com.valvolin.fam.register.drawer;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

/**
 * Binds the judge drawer's views through its injector, then the notice row.
 */
public class NavigationDrawerDesignerFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NavigationDrawerDesignerFragment target, Object source) {
    // The designer fragment extends the judge fragment, so the judge's fields are set first on the
    // same target and source.
    NavigationDrawerJudgeFragment$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws when notice_text is not in the layout; the last string names the
    // field in that error.
    target.noticeText = (TextView) finder.findRequiredView(source, R.id.notice_text, "field 'noticeText'");
    view = finder.findRequiredView(source, R.id.Relative_notice, "field 'RelativeNotice' and method 'OnClickRelativeNotice'");
    target.RelativeNotice = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickRelativeNotice();
        }
      });
  }

  public static void reset(NavigationDrawerDesignerFragment target) {
    // The judge fields are cleared too, matching the two levels that inject set.
    NavigationDrawerJudgeFragment$$ViewInjector.reset(target);

    target.noticeText = null;
    target.RelativeNotice = null;
  }
}
