/*
 * Binds the WebView of VimeoPlayActivity by id and clears it on reset; findRequiredView fails if
 * the layout has no such view.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class VimeoPlayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.VimeoPlayActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (WebView) view;
  }

  public static void reset(com.valvolin.fam.register.activity.VimeoPlayActivity target) {
    target.webView = null;
  }
}
