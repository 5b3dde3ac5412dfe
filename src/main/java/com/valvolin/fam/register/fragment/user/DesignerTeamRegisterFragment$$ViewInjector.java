/*
 * Binds the team name field, three members' last name, first name and email fields, and the done
 * button from a source view into a DesignerTeamRegisterFragment. It also wires the done button's
 * click to OnClickDoneButton. The third member's three fields are cast to BackPressEditText so the
 * fragment can attach a back-press listener. reset nulls all eleven bound fields.
 */
package com.valvolin.fam.register.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.BackPressEditText;

public class DesignerTeamRegisterFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DesignerTeamRegisterFragment target, Object source) {
    View view;
    // Each lookup throws when the layout lacks the id. The quoted text names the field for that
    // error message.
    view = finder.findRequiredView(source, R.id.team_name_edit, "field 'teamNameEdit'");
    target.teamNameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_01_edit, "field 'lastname01Edit'");
    target.lastname01Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.firstname_01_edit, "field 'firstname01Edit'");
    target.firstname01Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_01_edit, "field 'email01Edit'");
    target.email01Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_02_edit, "field 'lastname02Edit'");
    target.lastname02Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.firstname_02_edit, "field 'firstname02Edit'");
    target.firstname02Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_02_edit, "field 'email02Edit'");
    target.email02Edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_03_edit, "field 'lastname03Edit'");
    // A plain EditText under this id would fail this cast with a ClassCastException. The layout
    // must use BackPressEditText for the third member's fields.
    target.lastname03Edit = (BackPressEditText) view;
    view = finder.findRequiredView(source, R.id.firstname_03_edit, "field 'firstname03Edit'");
    target.firstname03Edit = (BackPressEditText) view;
    view = finder.findRequiredView(source, R.id.email_03_edit, "field 'email03Edit'");
    target.email03Edit = (BackPressEditText) view;
    // The done button is the only bound view that gets a click listener.
    view = finder.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'OnClickDoneButton'");
    target.doneButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickDoneButton();
        }
      });
  }

  /**
   * Clears every bound reference after the view is destroyed. Any later use of these fields would
   * hit null.
   */
  public static void reset(DesignerTeamRegisterFragment target) {
    target.teamNameEdit = null;
    target.lastname01Edit = null;
    target.firstname01Edit = null;
    target.email01Edit = null;
    target.lastname02Edit = null;
    target.firstname02Edit = null;
    target.email02Edit = null;
    target.lastname03Edit = null;
    target.firstname03Edit = null;
    target.email03Edit = null;
    target.doneButton = null;
  }
}
