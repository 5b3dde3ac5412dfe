/*
 * Binds WorkViewFragment's view fields to the views with matching ids under a given source, wires
 * four of them to the fragment's click handlers, and can clear the fields again. inject must run
 * before the fragment reads any of these fields. WorkViewFragment.onCreateView does this through
 * ButterKnife.inject, and onDestroyView undoes it through ButterKnife.reset. The Finder decides
 * how source is searched, so the same code serves any root that holds these ids.
 */
package com.valvolin.fam.register.fragment.work;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class WorkViewFragment$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final WorkViewFragment target, Object source) {
    View view;
    // Each lookup is required: if the id is missing, the finder raises an error whose message uses
    // the description string. The layout and the fields must therefore stay in step.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = (ViewPager) view;
    // The cast assumes the layout declares this id as an ImageView. A mismatch fails with a
    // ClassCastException at bind time rather than on first use.
    view = finder.findRequiredView(source, R.id.prev_move_image, "field 'prevMoveImage' and method 'onPrevMoveImage'");
    target.prevMoveImage = (ImageView) view;
    // The anonymous listener captures the final target, so every click calls the handler on the
    // fragment passed to inject. The same pattern repeats below for next, play and resend.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPrevMoveImage();
        }
      });
    view = finder.findRequiredView(source, R.id.next_move_image, "field 'nextMoveImage' and method 'onNextMoveImage'");
    target.nextMoveImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onNextMoveImage();
        }
      });
    view = finder.findRequiredView(source, R.id.play_vimeo_image, "field 'playVimeoImage' and method 'onPlayVimeoImage'");
    target.playVimeoImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onPlayVimeoImage();
        }
      });
    // cntBackImage and the text views are only bound; they get no listener.
    view = finder.findRequiredView(source, R.id.cnt_back_image, "field 'cntBackImage'");
    target.cntBackImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.cnt_text, "field 'cntText'");
    target.cntText = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.brief_text, "field 'briefText'");
    target.briefText = (TextView) view;
    view = finder.findRequiredView(source, R.id.description_text, "field 'descriptionText'");
    target.descriptionText = (TextView) view;
    view = finder.findRequiredView(source, R.id.category_text, "field 'categoryText'");
    target.categoryText = (TextView) view;
    view = finder.findRequiredView(source, R.id.target_text, "field 'targetText'");
    target.targetText = (TextView) view;
    view = finder.findRequiredView(source, R.id.registry_state_text, "field 'registryStateText'");
    target.registryStateText = (TextView) view;
    view = finder.findRequiredView(source, R.id.resend_image, "field 'resendImage' and method 'onClickResendImage'");
    target.resendImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickResendImage();
        }
      });
    view = finder.findRequiredView(source, R.id.resend_text, "field 'resendText'");
    target.resendText = (TextView) view;
  }

  /**
   * Nulls all fourteen bound fields. The click listeners stay attached to the views themselves,
   * which the fragment can no longer reach.
   */
  public static void reset(WorkViewFragment target) {
    target.pager = null;
    target.prevMoveImage = null;
    target.nextMoveImage = null;
    target.playVimeoImage = null;
    target.cntBackImage = null;
    target.cntText = null;
    target.titleText = null;
    target.briefText = null;
    target.descriptionText = null;
    target.categoryText = null;
    target.targetText = null;
    target.registryStateText = null;
    target.resendImage = null;
    target.resendText = null;
  }
}
