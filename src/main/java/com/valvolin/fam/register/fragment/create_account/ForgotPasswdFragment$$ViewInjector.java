/*
 * Binds the forgot-password screen's email input to its fragment's emailEdit field, and reset sets
 * that field back to null.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class ForgotPasswdFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ForgotPasswdFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = (EditText) view;
  }

  public static void reset(ForgotPasswdFragment target) {
    target.emailEdit = null;
  }
}
