/*
 * Binds the work-registration fragment's view fields to views inside an inflated layout, and later
 * clears those bindings again. inject looks up each id in the source through the ButterKnife
 * Finder and casts the result to the field's widget type, so a layout whose view has a different
 * class fails at the cast. reset nulls the same fourteen fields. The fragment runs reset from
 * onDestroyView, so the fields are only usable between onCreateView and view destruction.
 */
package com.valvolin.fam.register.fragment.work;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.ScrollableGridView;

public class WorkRegisterFragment$$ViewInjector {
    /**
     * Each lookup is required: if an id is absent from the source, findRequiredView raises an
     * error. The quoted third argument names the target field in that error message, so a broken
     * layout points straight at the field it could not fill.
     */
    public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.work.WorkRegisterFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = (ScrollableGridView) view;
        view = finder.findRequiredView(source, R.id.image_cnt_text, "field 'imageCntText'");
        target.imageCntText = (TextView) view;
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView) view;
        // The default placeholder and the loaded main image are separate views. showMainImage
        // hides the placeholder once a URL is loaded.
        view = finder.findRequiredView(source, R.id.main_setup_default_image, "field 'mainSetupDefaultImage'");
        target.mainSetupDefaultImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.main_setup_image, "field 'mainSetupImage'");
        target.mainSetupImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.main_delete_image, "field 'mainDeleteImage'");
        target.mainDeleteImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.video_setup_image, "field 'videoSetupImage'");
        target.videoSetupImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.video_delete_image, "field 'videoDeleteImage'");
        target.videoDeleteImage = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_edit, "field 'titleEdit'");
        target.titleEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.brief_edit, "field 'briefEdit'");
        target.briefEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.description_edit, "field 'descriptionEdit'");
        target.descriptionEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.category_edit, "field 'categoryEdit'");
        target.categoryEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.target_edit, "field 'targetEdit'");
        target.targetEdit = (EditText) view;
        view = finder.findRequiredView(source, R.id.play_video_image, "field 'playVideoImage'");
        target.playVideoImage = (ImageView) view;
    }

    /**
     * Drops every reference bound in inject, so the fragment keeps no widgets from a destroyed
     * view hierarchy. A field added to inject must also be cleared here.
     */
    public static void reset(com.valvolin.fam.register.fragment.work.WorkRegisterFragment target) {
        target.gridView = null;
        target.imageCntText = null;
        target.scrollview = null;
        target.mainSetupDefaultImage = null;
        target.mainSetupImage = null;
        target.mainDeleteImage = null;
        target.videoSetupImage = null;
        target.videoDeleteImage = null;
        target.titleEdit = null;
        target.briefEdit = null;
        target.descriptionEdit = null;
        target.categoryEdit = null;
        target.targetEdit = null;
        target.playVideoImage = null;
    }
}
