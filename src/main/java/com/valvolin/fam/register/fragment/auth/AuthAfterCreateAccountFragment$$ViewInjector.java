/*
 * Binds the email and password fields of the after-create-account fragment to their views by ID,
 * and clears them when the view is torn down.
 */
package com.valvolin.fam.register.fragment.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class AuthAfterCreateAccountFragment$$ViewInjector {
  /**
   * Both lookups are required, so a layout without email_edit or passwd_edit makes the finder fail
   * with the quoted field name.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.passwd_edit, "field 'passwdEdit'");
    target.passwdEdit = (android.widget.EditText) view;
  }

  /**
   * Nulling both fields releases the destroyed views.
   */
  public static void reset(com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment target) {
    target.emailEdit = null;
    target.passwdEdit = null;
  }
}
