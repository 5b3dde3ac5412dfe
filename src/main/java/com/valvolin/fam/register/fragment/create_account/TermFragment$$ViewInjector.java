/*
 * Copies the required R.id.textView view from a ButterKnife source into TermFragment.textView on
 * inject, and clears that field on reset.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class TermFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.create_account.TermFragment target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing, and the quoted
    // field name appears in that error.
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = (TextView) view;
  }

  public static void reset(com.valvolin.fam.register.fragment.create_account.TermFragment target) {
    target.textView = null;
  }
}
