package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

/**
 * Generated mapper between PrivacyFragment and its corresponding View IDs.
 *
 * @see com.valvolin.fam.R.id
 */
public class PrivacyFragment$$ViewInjector {

    /**
     * Generated method that injects the views found by ID into the fields of
     * PrivacyFragment.
     */
    public static void inject(ButterKnife.Finder finder, PrivacyFragment target, Object source) {
        View view;
        // Throws if the inflated layout has no R.id.textView; the description names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = (TextView) view;
    }
    public static void reset(PrivacyFragment target) {
        // Reached through ButterKnife.reset in onDestroyView.
        target.textView = null;
    }
}
