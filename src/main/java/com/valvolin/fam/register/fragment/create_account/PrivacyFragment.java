/*
 * Renders a fixed privacy-policy text, held as an HTML string, into a single TextView each time
 * the fragment's view is built. onCreateView inflates the layout, lets ButterKnife bind textView
 * through the generated PrivacyFragment$$ViewInjector, then converts the HTML into styled text.
 * onDestroyView undoes that binding, so textView is null whenever no view exists. A listener field
 * forwards URIs to the host through onButtonPressed and is cleared on detach. Two nested WebView
 * client classes keep link navigation inside the WebView they are set on and leave JavaScript
 * dialogs to the default handling.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;

/**
 * Shows the privacy policy as formatted text.
 */
public class PrivacyFragment extends BaseFragment {
    /**
     * The canonical name is the fully qualified class name, so log lines read
     * "com.valvolin.fam.register.fragment.create_account.PrivacyFragment".
     */
    public static final String TAG = PrivacyFragment.class.getCanonicalName();

    /**
     * Bound by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView, so it is usable only between those two callbacks. It cannot be private,
     * because the generated injector in the same package assigns it directly.
     */
    @InjectView(R.id.textView)
    TextView textView;

    /**
     * Host callback used by onButtonPressed. onDetach nulls it so the fragment keeps no reference
     * to an activity it has left.
     */
    private OnFragmentInteractionListener mListener;


    /**
     * Policy markup handed to Html.fromHtml. Only tags that method understands, such as div and
     * br, shape the result, so each <br><br> pair yields a blank line between sections. The text
     * is split across many concatenated literals, and some splits fall mid-word, so edits must
     * keep neighbouring pieces joined exactly.
     */
    String html = "<html>\n<head>\n    <meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">\n</head>\n<body>\n<div><br>" +
            " This privacy policy is for the website [ contest-portal.example ] served by Example Style Contest 2015 ( hereafter" +
            " referred to \"ESC\") and governs the privacy of the users who choose to use it. This privacy policy covers the collection and " +
            "use of personal information that may be collected by ESC any time you interact with ESC, by visiting our website, using our " +
            "services through the website (\"Service\"), participating in ESC competition, or calling us. Please take a moment to read t" +
            "he following to learn more about our information practices, including the type of information collected, purpose of use o" +
            "f the information, a party to whom we may disclose the information, and the safeguards to protect your personal informatio" +
            "n.<br><br>    INFORMATION COLLECTION<br><br> We collect information from our users at several points on our website for purpos" +
            "es including finding out which part of our website and internet services are of most interest to visitors so that we could" +
            " develop the best way of serving our users. This information will help us determine how best to provide useful informatio" +
            "n to understand which parts of our website and Internet services are most of interest to visitors. Any information collect" +
            "ed will be used to improve our services and not for other purposes. Personal information such as names, phone numbers and" +
            " email addresses will be retained by us and not be sold or distributed to any third party.<br><br> We collect the followin" +
            "g types of information:<br><br> Information you provide us directly: We may ask for certain information such as your name a" +
            "nd e-mail address when you use the Service or correspond with us (in which case we will also retain the communication reco" +
            "rds). We may also collect and retain any information you submit through the Contact Form or provide in the form of User Co" +
            "ntent you post to the Service. If you create account for our competition, we will collect your name and e-mail address, gen" +
            "der, date of birth, country and city of residence, phone number, profile picture and language used by you. We use this infor" +
            "mation to maintain the features and functionality of the Service. If you decide to delete your account, we will retain your " +
            "information for ten days before it will be deleted from our database. After ten days, you can create a new account using th" +
            "e same email address, but not before the ten day period is over.<br><br> Information we may receive from third parties: We " +
            "may receive your personal information from third parties when you access our websites or use the Service through a third-par" +
            "ty connection or sign-in, etc. For example, when you link your account to ESC through Facebook Connect, by \"following,\" \"li" +
            "king,\" adding the ESC application, third party may pass certain information about your use of its services to ESC. This inf" +
            "ormation could include, but not limited to, information that you have permitted the third party to share with us or you have " +
            "made public in connection with that service. You should always review, and if necessary, adjust your privacy settings of thir" +
            "d-party websites and services before linking or connecting them to ESC websites.<br><br> Analytics information: We may direct" +
            "ly collect analytics data, or use third-party analytics tools to help us measure traffic and usage trends for the Service. " +
            "These tools collect information sent by your browser as part of a web page request, including the web pages you visit, your " +
            "browser add-ons, your browser's width and height, and other information that assists us in improving the Service. We may col" +
            "lect and use this analytics information in aggregate form such that it cannot reasonably be manipulated to identify any part" +
            "icular individual user.<br><br> Cookies information: When you visit the Service, we may send one or more cookies \u2014 a small tex" +
            "t file containing a string of alphanumeric characters \u2014 to your computer that uniquely identifies your browser and lets ESC h" +
            "elp you sign in faster and enhance your navigation through the site. A cookie may also convey information to us about how yo" +
            "u use the Service (e.g., the pages you view, the links you click and other actions you take on the Service), and allow us or" +
            " our business partners, only on a need to know basis, to track your usage of the Service over time. You can reset your web br" +
            "owser to refuse all cookies or to indicate when a cookie is being sent. However, some features of the Service may not functio" +
            "n properly if the ability to accept cookies is disabled.<br><br> Log file information: Log file information is automatically" +
            " reported by your browser each time you access a web page. When you use our Service, our servers automatically record cert" +
            "ain log file information. These server logs may include anonymous information such as your web request, Internet Protocol (" +
            "\"IP\") address, browser type, referring / exit pages and URLs, number of clicks and how you interact with links on the Serv" +
            "ice, domain names, landing pages, pages viewed, and other such information.<br><br> Clear gifs/web beacons information: Whe" +
            "n you use the Service, we may employ clear gifs (also known as web beacons) which are used to anonymously track the online u" +
            "sage patterns of our Users anonymously. In addition, we may also use clear gifs in HTML-based emails sent to our Users to tr" +
            "ack which emails are opened and which links are clicked by recipients. The information is allows for more accurate reporting a" +
            "nd improvement of the Service.<br><br> Device identifiers: When you access the Service by or through a mobile device (includi" +
            "ng but not limited to smart-phones or tablets) or computer, we may access, collect, monitor and/or remotely store one or more" +
            " \"device identifiers.\" Device identifiers are small data files or similar data structures stored on or associated with your m" +
            "obile device, which uniquely identify your mobile device. A device identifier may be data stored in connection with the device" +
            " hardware, data stored in connection with the device's operating system or other software, or data sent to the device by ESC." +
            " A device identifier may convey information to us about how you browse and use the Service. A device identifier may remain pe" +
            "rsistently on your device, to help you sign in faster and enhance your navigation through the Service. Some features of the Se" +
            "rvice may not function properly if use or availability of device identifiers is impaired or disabled.<br><br> Location data: " +
            "When you access the Service by or through a mobile device, we may access, collect, monitor and/or remotely store \"location da" +
            "ta,\" which may include GPS coordinates (e.g. latitude and/or longitude) or similar information regarding the location of your" +
            " mobile device. Location data may convey to us information about how you browse and use the Service. Some features of the Ser" +
            "vice, particularly location-based services, may not function properly if use or availability of location data is impaired or " +
            "disabled.<br><br> Commercial and marketing communications: We use the information we collect or receive to communicate directl" +
            "y with you. We may send you emails containing newsletters. If you do not want to receive such email messages, you will be giv" +
            "en the option to opt out or change your preferences. We also use your information to send you Service-related emails (e.g., a" +
            "ccount verification, and reminders, changes/updates to features of the Service, technical and security notices). You may not" +
            " opt out of Service-related e-mails.<br><br> USE OF CERTAIN SERVICE TYPE INFORMATION WE COLLECT ABOUT YOU<br><br> We use or m" +
            "ay use cookies, log file, device identifiers, location data and clear gifs information to: (a) record information so that you" +
            " will not have to re-enter it during your visit or the next time you visit the site; (b) provide customized and personalized" +
            " content and information; (c) to provide and monitor the effective Service; (d) monitor aggregate metrics such as total numbe" +
            "r of visitors, traffic, and demographic patterns; (e) diagnose or fix technology problems; (f) help you efficiently access yo" +
            "ur information after you sign in; and (h) track User Content and Users to the extent necessary to comply as a service provide" +
            "r with the Digital Millennium Copyright Act [subject to change in accordance with the local laws]; and (i) to provide adverti" +
            "sing to your browser or device.<br><br>    LINKS<br><br>    This Website may contain links to other sites. ESC is not responsi" +
            "ble for the privacy practices of such other sites. ESC encourages our users to be aware when they leave our site and to read" +
            " the privacy statements of each and every website that collects personally identifiable information. This privacy statement " +
            "applies solely to information collected by this website.<br><br> CHANGES TO OUR PRIVACY POLICY<br><br> ESC may, in its sole di" +
            "scretion, modify or update this Privacy Policy from time to time, and so you should review this page periodically. When we cha" +
            "nge the policy in a material manner, we will update the 'last modified' date at the bottom of this page.<br><br>    This pri" +
            "vacy policy was last modified on July 15, 2015.<br></div></body></html>";





    /**
     * The factory sets no argument Bundle, because the policy text is built into the class rather
     * than supplied.
     */
    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    /**
     * Android recreates fragments after a configuration change or process restart by calling this
     * public no-argument constructor through reflection, so it must stay public and must not take
     * parameters.
     */
    public PrivacyFragment() {
        // Required empty public constructor
    }

    /**
     * Adds nothing beyond the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);
        // Calls PrivacyFragment$$ViewInjector.inject, which looks up R.id.textView with
        // findRequiredView. A layout lacking that id fails here with an exception rather than
        // leaving textView null.
        ButterKnife.inject(this, view);

        // Html.fromHtml parses the whole policy on every view creation, for example after each
        // rotation. It returns a Spanned that the TextView displays with a line break for every br
        // tag.
        textView.setText(Html.fromHtml(html));
        // The framework attaches this view to container itself, which is why inflate was called
        // with attachToRoot false.
        return view;
    }

    /**
     * Forwards the given URI to the host listener. Because onDetach clears mListener, calls made
     * after detaching are silently dropped by the null check.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Only the superclass runs; no listener is taken from the activity here.
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after super.onDetach. From then on, onButtonPressed finds null and does nothing
        // until a listener is set again.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls textView through PrivacyFragment$$ViewInjector.reset. The fragment can outlive its
        // view, for example on the back stack, and dropping the reference lets the old view tree
        // be garbage collected. Any code touching textView after this point sees null.
        ButterKnife.reset(this);
    }

    public void initWebView() {
    }

    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Receives exactly the URI passed to onButtonPressed; the host supplies the
         * implementation.
         */
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * WebChromeClient subclass whose overrides only call the superclass, keeping the default
     * handling of JavaScript alert and confirm dialogs.
     */
    class VimeoWebChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            // The default implementation returns false, so the WebView shows its own alert dialog
            // and resolves result when that dialog closes.
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            // Same default path for confirm: false from super lets the WebView show its confirm
            // dialog and report the user's choice through result.
            return super.onJsConfirm(view, url, message, result);
        }
    }

    /** Keeps clicked links loading inside the same WebView. */
    class VimeoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the requested URL into the same WebView that raised the callback.
            view.loadUrl(url);
            // Returning true tells the WebView that the app handled the navigation itself.
            // Together with loadUrl above, the page changes in place instead of being handed to
            // another app, such as an external browser.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only the superclass runs; nothing extra happens when a page starts loading.
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Only the superclass runs once a page has finished loading.
            super.onPageFinished(view, url);
        }
    }

}
