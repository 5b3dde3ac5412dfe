/*
 * Binds the eleven views of ProfileTeamEditFragment: the team name field, three fields for each of
 * two members, and a divider image plus three fields for the third member. inject looks up each
 * view by its resource id under source and casts it to the field's declared type. reset nulls the
 * same fields so the fragment stops referencing the destroyed view tree. The fragment calls inject
 * from onCreateView and reset from onDestroyView, so these fields are non-null only between those
 * two calls.
 */
package com.valvolin.fam.register.fragment.profile;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class ProfileTeamEditFragment$$ViewInjector {
  /**
   * source is the inflated root view. Each lookup is required, so a missing id fails at once with
   * a message naming the field instead of leaving it null. A widget of a different type at an id
   * fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.profile.ProfileTeamEditFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.team_name_edit, "field 'teamNameEdit'");
    target.teamNameEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_01_edit, "field 'lastname01Edit'");
    target.lastname01Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.firstname_01_edit, "field 'firstname01Edit'");
    target.firstname01Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.email_01_edit, "field 'email01Edit'");
    target.email01Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_02_edit, "field 'lastname02Edit'");
    target.lastname02Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.firstname_02_edit, "field 'firstname02Edit'");
    target.firstname02Edit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.email_02_edit, "field 'email02Edit'");
    target.email02Edit = (android.widget.EditText) view;
    // The divider image is the only bound view that is not a text field.
    view = finder.findRequiredView(source, R.id.firstname_03_line_image, "field 'firstname03LineImage'");
    target.firstname03LineImage = (android.widget.ImageView) view;
    // The third member's fields must be BackPressEditText in the layout, or these casts throw.
    view = finder.findRequiredView(source, R.id.lastname_03_edit, "field 'lastname03Edit'");
    target.lastname03Edit = (com.valvolin.fam.register.custom.BackPressEditText) view;
    view = finder.findRequiredView(source, R.id.firstname_03_edit, "field 'firstname03Edit'");
    target.firstname03Edit = (com.valvolin.fam.register.custom.BackPressEditText) view;
    view = finder.findRequiredView(source, R.id.email_03_edit, "field 'email03Edit'");
    target.email03Edit = (com.valvolin.fam.register.custom.BackPressEditText) view;
  }

  /**
   * Clears the same fields inject assigns, in the same order; a field added to inject needs a
   * matching line here.
   */
  public static void reset(com.valvolin.fam.register.fragment.profile.ProfileTeamEditFragment target) {
    target.teamNameEdit = null;
    target.lastname01Edit = null;
    target.firstname01Edit = null;
    target.email01Edit = null;
    target.lastname02Edit = null;
    target.firstname02Edit = null;
    target.email02Edit = null;
    target.firstname03LineImage = null;
    target.lastname03Edit = null;
    target.firstname03Edit = null;
    target.email03Edit = null;
  }
}
