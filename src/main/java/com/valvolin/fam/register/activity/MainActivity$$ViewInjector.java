/*
 * Binds MainActivity's progress bar and container to their views by id, and clears them again.
 * inject expects the layout to be set already; findRequiredView raises an error naming the field
 * when a view is missing.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.RelativeContainer, "field 'RelativeContainer'");
    target.RelativeContainer = (RelativeLayout) view;
  }

  /**
   * Nulls both fields, which MainActivity's request callbacks read as a sign that the screen is
   * gone.
   */
  public static void reset(com.valvolin.fam.register.activity.MainActivity target) {
    target.progressBar = null;
    target.RelativeContainer = null;
  }
}
