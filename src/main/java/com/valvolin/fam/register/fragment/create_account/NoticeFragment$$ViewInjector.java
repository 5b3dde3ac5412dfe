/*
 * Binds NoticeFragment's views from its layout: noticeText and the next button RelativeNext, whose
 * clicks call OnClickRelativeNext; reset nulls both so the fragment holds no views after
 * onDestroyView.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class NoticeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.create_account.NoticeFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_text, "field 'noticeText'");
    target.noticeText = (TextView) view;
    // Both ids are required; a layout without either makes inject throw instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.Relative_next, "field 'RelativeNext' and method 'OnClickRelativeNext'");
    target.RelativeNext = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickRelativeNext();
        }
      });
  }

  public static void reset(com.valvolin.fam.register.fragment.create_account.NoticeFragment target) {
    target.noticeText = null;
    target.RelativeNext = null;
  }
}
