/*
 * Binds a grid cell's four image views into its ViewHolder and wires the delete view's click to
 * the holder's OnClickDeleteImage. reset clears the four fields again, and the holder runs it from
 * its own finalize.
 */
package com.valvolin.fam.register.fragment.work;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class WorkRegisterFragment$GridViewAdapter$ViewHolder$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.work.WorkRegisterFragment.GridViewAdapter.ViewHolder target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.default_image, "field 'defaultImage'");
		target.defaultImage = (ImageView)view;
		view = finder.findRequiredView(source, R.id.detail_image, "field 'detailImage'");
		target.detailImage = (ImageView)view;
		view = finder.findRequiredView(source, R.id.delete_image, "field 'deleteIamge' and method 'OnClickDeleteImage'");
		target.deleteIamge = (ImageView)view;
		// The listener captures the holder itself, so a click on a recycled row's delete view
		// reaches the holder stored in that row's tag. The position it removes comes from that
		// view's tag.
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.OnClickDeleteImage(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.plus_image, "field 'plusIamge'");
		target.plusIamge = (ImageView)view;
	}

	public static void reset(com.valvolin.fam.register.fragment.work.WorkRegisterFragment.GridViewAdapter.ViewHolder target) {
		target.defaultImage = null;
		target.detailImage = null;
		target.deleteIamge = null;
		target.plusIamge = null;
	}
}
