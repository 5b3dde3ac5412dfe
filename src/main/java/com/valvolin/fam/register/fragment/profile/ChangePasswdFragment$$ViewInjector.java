package com.valvolin.fam.register.fragment.profile;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

/**
 * Generated mapper between ChangePasswdFragment and its corresponding View IDs.
 *
 * @see com.valvolin.fam.R.id
 */
public class ChangePasswdFragment$$ViewInjector {

    /**
     * Generated method that injects the views found by ID into the fields of
     * ChangePasswdFragment.
     */
    public static void inject(ButterKnife.Finder finder, ChangePasswdFragment target, Object source) {
        View view;
        // Each findRequiredView throws if its id is missing from the inflated layout, with the
        // description naming the field in the error.
        view = finder.findRequiredView(source, R.id.cur_passwd_edit, "field 'curPasswdEdit'");
        target.curPasswdEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.new_passwd_edit, "field 'newPasswdEdit'");
        target.newPasswdEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.confirm_passwd_edit, "field 'confirmPasswdEdit'");
        target.confirmPasswdEdit = (EditText) view;
    }
    public static void reset(ChangePasswdFragment target) {
        // Reached through ButterKnife.reset in onDestroyView; all three fields are null
        // afterwards.
        target.curPasswdEdit = null;
        target.newPasswdEdit = null;
        target.confirmPasswdEdit = null;
    }
}
