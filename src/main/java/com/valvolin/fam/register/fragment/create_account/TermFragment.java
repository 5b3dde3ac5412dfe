/*
 * Shows a fixed legal agreement, held as one HTML string, in a single TextView. onCreateView
 * inflates the fragment_term layout, binds textView through ButterKnife and renders the string
 * with Html.fromHtml. onDestroyView unbinds the field again, so textView is non-null only between
 * those two callbacks. The remaining lifecycle overrides only delegate to BaseFragment. Two inner
 * classes customise WebView behaviour: one passes JavaScript alert and confirm callbacks straight
 * to the defaults, and the other loads every requested URL back into the same WebView.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.app.Activity;
import android.graphics.Bitmap;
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
 * Terms and Service.
 */
public class TermFragment extends BaseFragment {
    /**
     * Resolves to the fully qualified class name,
     * com.valvolin.fam.register.fragment.create_account.TermFragment. Because it is static and
     * final, it can be read without an instance, for example before newInstance is called, and it
     * is the same for every TermFragment.
     */
    public static final String TAG = TermFragment.class.getCanonicalName();

    /**
     * This field is package-private rather than private because the generated
     * TermFragment$$ViewInjector, in the same package, assigns target.textView directly, and a
     * private field would break that assignment. It holds a view only between ButterKnife.inject
     * in onCreateView and ButterKnife.reset in onDestroyView. It is null before and after that
     * window, so code touching it outside the window would throw a NullPointerException.
     */
    @InjectView(R.id.textView) TextView textView;

    /**
     * The agreement text is one HTML document, built by joining string literals with + and
     * rendered in onCreateView. Source line breaks and the splits between literals carry no
     * layout, and a piece may even end mid-word: "any othe" followed by "r instrument" renders as
     * "any other instrument". Every visible line break comes from a <br> tag, and two in a row
     * leave a blank line between clauses. Quotation marks inside the text must stay escaped as \"
     * or the literal ends early. The head holds only a meta tag, so all visible text sits in the
     * single div.
     */
    String html =
            "<html><head>" +
                "    <meta content=\"text/html; charset=UTF-8\" http-equiv=\"content-type\">" +
            "</head><body>" +
            "<div>" +
                "    GENERAL<br><br>" +

                "    1.\tThese Terms and Conditions for Competition (this \"Agreement\") apply to any competition (\"Competition\") " +
                "promoted by or on behalf of \"Fashion Crowd Challenge 2015\"(\"FCC\") on FCC website (contest.example). " +
                "By submitting a submission to enter the Competition (\"Submission\"), an entrant (\"Entrant\") agrees to the following terms and conditions.<br><br>" +
                "    2.\tFCC reserves the right to cancel or amend all or any part of the Competition and/or the Agreement without notice for any event that is outside " +
                "of FCC's reasonable control. Any changes to the Agreement, or cancellation of the Competition, will be posted on FCC website (contest.example). " +
                "It is the responsibility of Entrants to keep themselves informed as to any changes to the Agreement.<br><br>" +
                "    3.\tIn the event of any dispute regarding the Agreement, the conduct or results of the Competition, or any other matter relating to a Competition, the decision of FCC shall be final and " +
                "unchallengeable and no correspondence or discussion shall be entered into, comment issued, or reason given in respect of any decision made by FCC.<br><br>" +

                "    DEFINITIONS AND INTERPRETATION<br><br>" +
                "    4.\tUnless provided otherwise in this Agreement, the following terms have the meanings specified or referred to in this Section 4<br><br>" +
                "    4.1 \"Competition Closing Date\" means 15th October of the year 2015 (GMT).<br><br>" +
                "    4.2 \"Disposing Act\" means any act or omission the effect of which would likely dilute, derogate, sell, mortgage, license out, assign, dispose of or in any way compromise any and all of the following:<br>" +
                "    - The Entrant's ownership of the Entrant's Work(s), Information and Metadata defined below; or<br>" +
                "    - The Entrant's Intellectual Property Rights defined below to the Entrant's Work(s), Information and Metadata.<br><br>" +
                "    4.3 \"Submission\" means the submission form bearing the Entrant's details as well as the Entrant's \"Work(s), Information and Metadata\" and submitted "
                + "to " +
                "FCC to enter the Competition.<br><br>" +
                "    4.4 \"Work(s), Information and Metadata\" means the works and designs described in the attachments, including supportive documentation, presentations, descriptions, 3D-renderings, " +
                "digital files, diagrams, specifications, pictures, illustrations, " +
                "sketches and the like, and the Entrant's Submission including personal information such as birth date, gender, location, language, and phone numbers." +
                "<br><br>" +
                "    4.5 \"Intellectual Property Rights\" means any and all intellectual and industrial property rights (whether registered or not), including right to apply for registration, renewal and extensions thereof " +
                "of in all jurisdictions " +
                "throughout the world, and includes, but is not limited to, the following:<br>" +
                "    - all copyright rights, ownership and licenses, including all copyright(s) falling under statutory law and all copyright rights conferred by common law, and including any other copyright(s) " +
                "under the laws of any other jurisdiction;<br>" +
                "    - all registered design rights, ownership and licenses, including all registered design rights falling under statutory law and all registered design rights conferred by common law, and including " +
                "any other registered design rights under the laws of any other jurisdiction;<br>" +
                "    - all patent rights, ownership and licenses, including rights pertaining to one's proprietary invention, all patent rights falling under statutory law and all patent rights conferred by common law, " +
                "and including any other patent rights under the laws of any other jurisdiction;<br>" +
                "    - all trade mark rights, ownership and licenses, including all trade mark rights falling under statutory law and all rights relating to trade marks conferred by common law (including the action " +
                "of passing-off), and " +
                "including any other rights relating to trade marks under the laws of any other jurisdiction; and<br>" +
                "    - all and any other intellectual property rights which may not be mentioned herein.<br><br>" +
                "    4.6 \"FCC Committee\" includes any director, officer, employee, representative, " +
                "manufacturer, producer, skilled craftsman, contracted party or any third party whosoever, such party " +
                "being appointed by FCC to act on behalf of FCC Committee.<br><br>" +
                "    4.7 \"FCC Winner\" means the Entrant whose Work(s), Information and Metadata is evaluated by FCC Judges and declared as a winner of the Competition.<br><br>" +
                "    4.8 \"FCC Judge\" means a judge who performs the evaluation of the Work(s), Information and metadata submitted by each Entrant to decide FCC Winner of the Competition.  " +
                "FCC reserves the sole discretion " +
                "to organize the panel consisting of each FCC Judge.<br><br>" +

                "    GRANTS AND LICENCES<br><br>" +
                "    5.\tThe Entrant hereby grants to Fashion Crowd Challenge (FCC) a non-exclusive license to perform and conduct any and all of the following at the sole discretion of " +
                "FCC in relation to the Entrant's Work(s), Information and Metadata worldwide free of any fee, as long as entrants have an account " +
                "with FCC, and without need for FCC to credit and name the Entrant or the author(s) of the Entrant's Work(s), Information and Metadata, " +
                "and without need for FCC to otherwise first seek approval/permission from the Entrant or any third party:<br>" +
                "    - broadcast the Entrant's Work(s), Information and Metadata including broadcast in any media, television program, video, film, webcast, cable network, mass viewing, " +
                "private viewing, theatre, cinema, websites, blogs, " +
                "on any computer network (including the Internet) and the like (whether such broadcast is in digital form, analogue, film or otherwise);<br>" +
                "    - exhibit the Entrant's Work(s), Information and Metadata in any art " +
                "gallery or exhibition;<br>" +
                "    - publish, print and distribute the Entrant's Work(s), Information and Metadata in any media, including (but not limited to) any magazine, " +
                "advertisement, book, catalogue, periodical, publication, leaflet, document and the like;<br>" +
                "    - copy, manufacture and distribute copies of the Entrant's Work(s), Information and Metadata in any form (whether analogue, digital or otherwise), " +
                "including (but not limited to) videos, movies, DVDs, CDs, digital files and the like;<br>" +
                "    - publish and distribute the Entrant's Work(s), Information and Metadata in the form of a web page or digital file on any computer network (including the Internet);<br>" +
                "    - promote the Entrant's Work(s), Information and Metadata in any manner deemed fit and suitable by \"FCC\" and in full accordance with the full and unfettered discretion of FCC;<br>" +
                "    - showcase the Entrant's Work(s), Information and Metadata in any trade show, event and the like;<br>" +
                "    - destroy, discard or otherwise dispose of the " +
                "Entrant's Work(s), Information and Metadata and copies thereof in the possession of FCC; and<br>" +
                "    - otherwise use the Entrant's Work(s), Information and Metadata.<br><br>" +

                "    6.\tPersonal Image Release: By registering for FCC events, the Entrant agrees to grant his/her permission to FCC, its and others working under its authority, to take and to have full and free use of video/" +
                "photographs containing their image/likeness. It is understood these images may " +
                "be used for promotional, news, on-line/multimedia, research and/or educational purposes by and for FCC. The Entrant agrees that they are not entitled to remuneration, residuals, royalties or any other payment from FCC" +
                " in respect of their image/likeness or its use. The Entrant release, " +
                "discharge, and hold harmless FCC and its agents from any and all claims, demands or causes of actions that they may hereafter have " +
                "by reason of anything contained in the photographs or video.<br><br>" +
                "    7.\tThe Entrant hereby grants to FCC the power and authority to grant sub-licenses to any FCC agents to conduct any of the acts stipulated " +
                "in Section 5 above and to assist FCC in conducting " +
                "any such acts, with the limitation that such sub-licenses do not exceed the scope of the licenses provided in Section 5 above.<br><br>" +
                "    8.\tAfter six (6) months from the execution date of this Agreement, an Entrant may terminate or withdraw the grants and licenses stipulated in Sections 5 by giving a one (1) month " +
                "written notice to FCC, in which case the award to any winning Entrant will be cancelled simultaneously.<br><br>" +

                "    OBLIGATIONS OF FCC<br><br>" +
                "    Examination of the Entrant's Submission<br><br>" +
                "    9.\tFCC shall examine the Entrant's Submission in order to confirm whether all information necessary for the Competition was provided in conformity with all required formats.<br><br>" +
                "    10.\tNothing in this Agreement shall legally oblige or require FCC to verify the accuracy or truth of the information contained in the Entrant's Submission.<br><br>" +
                "    11.\tWithout prejudice to Section 7 above, all parties acknowledge and agree that FCC may request, in writing, the Entrant to submit any and all of the following:<br><br>" +
                "    - any further information necessary for the proper assessment and evaluation of the Entrant's Submission;<br>" +
                "    - a correction and re-submission of the Entrant's Submission where such submission was not filled in properly;<br>" +
                "    - any further information or documents necessary to properly verify the accuracy or truth of " +
                "the information contained in the Entrant's Submission.<br><br>" +
                "    12.\tIf FCC makes a written request to the Entrant in accordance with Section 7 above, the processing of the Entrant's Submission " +
                "shall be suspended until the Entrant provides an appropriate " +
                "written reply to FCC within a reasonable time and before the Competition Closing Date.<br><br>" +

                "    Acceptance of the Entrant's Submission<br><br>" +
                "    13.\t Matters regarding the " +
                "Submission<br>" +
                "    13.1 FCC reserves the sole discretion to determine the following matters before the Competition Closing Date:<br>" +
                "    - whether a submission was submitted to FCC promptly and correctly;<br>" +
                "    - whether all information required to be filled in the submission is fully, accurately and truthfully provided; and<br>" +
                "    - whether all necessary and required information is provided along with the Entrant's Submission at the time of submission.<br>" +
                "    13.2 Entrant agrees by marking, ticking, or indicating on the Entrant's Submission (where forms have been submitted via the Internet) to all the terms, clauses and conditions of the Competition;<br>" +
                "    13.3 Online application of designers can be submitted in any language. It is recommended Entrants use English for the name of the Entrants and the title of the works which he or she submits. The application form includes the title, and the description of " +
                "the Entrant's work. The Entrant may apply either as an individual, or a team no greater than four (4) people, including the entrant.<br><br>" +
                "    14.\t All parties acknowledge that acceptance of the Entrant's Submission by FCC:<br>" +
                "    14.1 does not preclude the Entrant from being subsequently disqualified from the Competition;<br>" +
                "    14.2 does not, per se, ensure or guarantee the participation or qualification of the Entrant's Work(s), Information and Metadata for the Competition;<br>" +
                "    14.3 cannot be construed as FCC's irrevocable acceptance, warranty or guarantee of the accuracy or truth of the information contained in the Entrant's Submission; and<br>" +
                "    14.4 does not serve as any form " +
                "of acknowledgement, warranty or guarantee on the part of FCC as to the Entrant's Intellectual Property Rights over the Entrant's Work(s), Information and Metadata.<br><br>" +


                "    Evaluation<br><br>" +
                "    15.\tBy using the Crowd Evaluation System (CES), judges shall be randomly selected from the crowd of users of FCC website, FCC shall, in its sole, full and absolute discretion, organize, select and " +
                "manage the panel consisting of FCC judges, which shall evaluate the submissions which have been appropriately examined, filtered and approved by FCC.<br><br>" +
                "    16.\tNothing in this Agreement shall legally obligate or require FCC and/or FCC judges to release or disclose any or all of the following:<br>" +
                "    14.1 evaluation processes, inner workings and standards; and<br>" +
                "    14.2 decision by each judge and ultimate results of the Competition.<br><br>" +


                "    Awards and Announcement<br><br>" +
                "    17.\tUpon the completion of the evaluation process described in Sections 15 and 16 above, " +
                "and in the event that the Entrant's Work(s), Information and Metadata are evaluated by the FCC judges and declared as an FCC Award Winner, FCC shall provide a written notice thereof to the " +
                "Entrant and ONLY in relation to the specific Entrant's Work(s), Information and Metadata declared as an FCC winner.<br><br>" +
                "    18.\tAll parties acknowledge that ONLY Entrants " +
                "who have submitted works declared as FCC winners shall " +
                "be informed by email or/and web post on FCC website or by other means including printed media; FCC bears no obligation to inform any parties who have not been declared by the FCC judges as FCC winners.<br><br>" +

                "    Consequence of Achieving FCC Winner Status<br><br>" +
                "    19.\tOnly the Work(s), Information and Metadata submitted for the relevant Competition shall be qualified for evaluation by FCC Judges and declaration as FCC Winners.  " +
                "FCC should, but not be obligated to:<br>" +
                "    19.1 print, publish or present the winning Entrant's Work(s), Information and Metadata in FCC;<br>" +
                "    19.2 publish or present the winning Entrant's Work(s), Information and Metadata on FCC Online Exhibition on the Internet; or<br>" +
                "    19.3 present and display the winning Entrant's Work(s), Information and Metadata in a special exhibition of all winners.<br><br>" +

                "<br>    20.\tIn the event that FCC fails to fully perform any of its responsibilities stipulated in Sections 9 to 18 above, the following shall apply in full force:<br>" +
                "    20.1 The Entrant shall, before resorting to any form of legal claim against FCC or petitioning for an order for specific performance or the like, give a notice in writing of such failure to FCC, stipulating the following:<br>" +
                "    - the date on which such notice was given;<br>" +
                "    - the details of FCC's failure and the corresponding Section Number(s) relevant to such failure; and<br>" +
                "    - that FCC shall be provided with a period of forty-two (42) working days (from the date that such notice was given) to rectify such failure(s).<br><br>" +
                "    20.2 FCC shall be allowed a period of forty-two (42) working days (from the date that such notice was given) to properly rectify such failure(s); and<br>" +
                "    The Entrant shall ensure that the Entrant shall be made available to FCC over the period described in Clause 20.1 above.<br><br>" +

                "    Absolute Discretion<br><br>" +
                "    21.\tNothing in this Agreement shall prevent FCC from altering, changing, reconfiguring, or adapting the advertising, promotion and marketing of the winning " +
                "Entrant's Work(s), Information and Metadata (whether such appears in the International Yearbook, any publications, on the FCC Online Exhibition or on any of the media stipulated in Section 5 [Grants and Licenses] or otherwise) where in its discretion it is appropriate to do so in light of localization factors, differing environments, language differences, cultural differences, differing commercial markets and the like.<br><br>" +
                "    22.\tAll methods, schedules, timelines, internal procedures and processes and the like with regard to the examination, filtering, approval, adjudication and announcement stages " +
                "described in Sections 13 to 16 above shall be performed and executed by FCC in accordance with its sole and absolute discretion, with no requirement " +
                "for FCC to inform the Entrant of the details of any such methods, schedules, timelines, internal procedures and processes and the like.<br><br>" +
                "    23.\tIn connection with Section 18 above, FCC may at any time attempt to respond, answer and reply to any requests, queries or questions communicated by the Entrant to FCC; " +
                "however, nothing in this Agreement shall legally obligate or require FCC to make such response, answer or reply.<br><br>" +   "    OBLIGATIONS OF THE ENTRANT<br><br>" +

                "    Maintenance of Ownership and Rights<br><br>" +
                "    24.\tNotwithstanding Sections 5 [Grants and Licenses], in the event that the Entrant performs a Disposing Act within the Term, the Entrant shall use its best endeavors " +
                "to ensure that such Disposing Act shall have no effect on the licenses and grants provided to FCC as stipulated in Sections 5.<br><br>" +

                "    Registration of Ownership and Rights<br><br>" +
                "    25.\tThe Entrant acknowledges that the Entrant shall be solely and fully responsible for fully performing any and all of the following in any jurisdiction worldwide and before FCC reveals to the public " +
                "at large the Entrant's Work(s), Information and Metadata in pursuance of its obligations within this Agreement:<br>" +
                "    25.1 Ensure that all work is original and is not in violation of copyright, patent, and or trademark laws in any jurisdiction.<br><br>" +
                "    26.\tThe Entrant acknowledges and is aware that, in connection with Sections 5 [Grants and Licenses] as well as FCC' obligations under this Agreement, FCC may release " +
                "to the public at large details of the Entrant's Work(s), Information and Metadata and that such release may result in the forfeiture, disqualification or defeat of any and all of the following:<br>" +
                "    - the patentability of the Entrant's Work(s), Information and Metadata in any and all jurisdictions with any relevant official, international, " +
                "governmental or jurisdictional body;<br>" +
                "    - the registrability of the Entrant's Work(s), Information and Metadata as a registered design(s) in any and all jurisdictions with any relevant official, international, " +
                "governmental or jurisdictional body; or<br>" +
                "    - the registrability of any of the Entrant's Intellectual Property Rights in any and all jurisdictions with any relevant official, international, governmental or jurisdictional body.<br><br>" +
                "    27.\tIn connection with Sections 25 above, the Entrant acknowledges that for any action of FCC may result in any or all of the following, and agrees that the Entrant shall not make any " +
                "claims against FCC nor shall hold FCC responsible or liable for any loss (including loss of income), damages or the like resulting from any such act, forfeiture, disqualification or defeat described below:<br>" +
                "    - the forfeiture, disqualification or defeat in the patentability of the Entrant's Work(s), Information and Metadata in any and all jurisdictions with any relevant official, " +
                "international, governmental or jurisdictional body;<br>" +
                "    - the forfeiture, disqualification or defeat in the registrability of the Entrant's Work(s), Information and Metadata as registered design(s) in any and all jurisdictions with " +
                "any relevant official, international, governmental or " +
                "jurisdictional body; and/or<br>" +
                "    - the forfeiture, disqualification or defeat in the registrability of any of the Entrant's Intellectual Property Rights in any and all jurisdictions with any relevant official, " +
                "international, governmental or jurisdictional body.<br><br>" +

                "    Submission<br>" +
                "    28.\tThe Entrant shall prepare and submit a Submission for the Competition by himself/herself, which shall be a condition of this Agreement.<br><br>" +

                "    WARRANTIES OF THE ENTRANT<br><br>" +
                "    General Warranties<br>" +
                "    29.\tThe Entrant expressly and irrevocably represents and warrants any and all of the following:<br>" +
                "    29.1 The Entrant's respective obligations, representations and warranties provided under this Agreement are not in conflict with or in contravention to any other agreement, deed, contract " +
                "or any othe" +
                "r instrument entered into by such party;<br>" +
                "    29.2 The Entrant has full authority and capacity to enter into this Agreement as well as to perform and execute to its completion " +
                "all its respective obligations, representations and warranties provided under this Agreement;<br>" +
                "    29.3 The Entrant has obtained all necessary licenses, authorities, instruments and permissions from the requisite government bodies (in the relevant " +
                "jurisdiction) in order to perform all of its obligations, representations and warranties in this Agreement and will continue to validly hold all such necessary licenses, authorities, instruments and permissions for the term of this " +
                "Agreement; and<br>" +
                "    29.4 To the best knowledge of the Entrant, all submissions are, at the time of submission and at all times up to the date of announcement of the results of FCC, at concept stage and are NOT:<br>" +
                "    - in production and/or manufacture in any jurisdiction;<br>" +
                "    - for sale in any jurisdiction;<br>" +
                "    - being marketed for sale in any jurisdiction.<br><br>" +
                "    Warranties Concerning Ownership<br><br>" +
                "    30.\tThe Entrant expressly and irrevocably represents and warrants any and all of the following:<br>" +
                "    30.1 The Entrant bears full and complete power and authority to grant the licenses and grants stipulated in Sections 5 herein;<br>" +
                "    30.2 The Entrant has no knowledge and is not consciously aware of any infringement that the Entrant's Work(s), Information and Metadata may have upon the Intellectual Property Rights of any " +
                "third party;<br>" +
                "    30.3 The Entrant has reasonably conducted searches and research to ensure that the Entrant's Work(s), Information and Metadata does not infringe upon the Intellectual Property Rights of any " +
                "third party;<br>" +
                "    30.4 The Entrant is the sole owner of the Entrant's Work(s), Information and Metadata and possesses and has title to ALL Intellectual Property Rights to the Entrant's Work(s), " +
                "Information and Metadata throughout all jurisdictions worldwide;<br>" +
                "    30.5 The Entrant has not performed any act or omission to (whether directly or indirectly) jeopardize, derogate, mortgage, dilute or dispose of its ownership of the " +
                "Entrant's Work(s), Information and Metadata; and<br>" +
                "    31.\tThe Entrant has not performed any act or omission to (whether directly or indirectly) jeopardize, derogate, mortgage, dilute or dispose of any of its sole, full and " +
                "unfettered Intellectual Property Rights to the Entrant's Work(s), Information and Metadata.<br><br>" +

                "    Warranties Concerning the Nature of the Entrant's Work (s)<br><br>" +
                "    32.\tThe Entrant expressly and irrevocably warrants all of the following:<br>" +
                "    32.1 The nature of the Entrant's Work(s), Information and Metadata are such that it would not likely result in the defamation of FCC, FCC Committee or any third party; and<br>" +
                "    32.2 The nature of the Entrant's Work(s), Information and Metadata falls within " +
                "the reasonable bounds of decency.<br><br>" +

                "    LIMITATION OF LIABILITY<br><br>" +
                "    33.\tNothing in this Agreement shall exclude or in any way limit either party's liability for fraud, gross negligence or any other liability to the extent such liability may not be excluded or limited as a matter of law.<br><br>" +
                "    34.\tSubject to Section 33, the total liability of FCC to the Entrant, whether such liability arises out of breach of contract, tort, negligence, strict liability, breach of statutory duty or otherwise, " +
                "shall not include damages of an indirect or consequential nature including without limitation any economic loss or other loss of turnover, income, profits, business or goodwill.<br><br>" +

                "    INDEMNITY<br><br>" +
                "    35.\tThe Entrant shall indemnify FCC for and against any and all losses, damages, fees (including legal fees and costs incurred), liabilities, penalties, actions, judgments, costs, expenses or disbursements of any kind or nature, whether criminal or civil, that may be imposed on, incurred by, or asserted against FCC, in any way relating to or arising out of the following:<br>" +
                "    35.1 A third party's claims that the Entrant's Work(s), Information and Metadata infringe the Intellectual Property Rights and/or rights to ownership of any third party" +
                " " +
                "35.2 A third party licensee' claim against the Entrant based on the Entrant's grant of a license to any third party concerning the use of the Entrant's Work(s), Information and Metadata within any jurisdiction worldwide;<br>" +
                "    35.3 Any misrepresentations, untruths or misinformation communicated by the Entrant (whether such misrepresentation, untruth or misinformation was given unknowingly or otherwise) concerning any or all of the following:<br>" +
                "    - it's sole, full and unfettered ownership over the Entrant's Work(s), Information and Metadata\" in any jurisdiction worldwide; and/or<br>" +
                "    - it's sole, full and unfettered Intellectual Property Rights to the Entrant's Work(s), Information and Metadata in any jurisdiction worldwide.<br><br>" +

                "    TERMINATION<br><br>" +
                "    Termination by the Entrant<br><br>" +
                "    36.\tThe Entrant shall be entitled (but shall not be obligated) to terminate this Agreement ONLY by giving one (1) calendar month written notice to FCC.<br><br>" +

                "<br>    Termination by FCC<br><br>" +
                "    37.\tFCC shall be entitled (but shall not be obligated) to terminate this Agreement by giving three (3) calendar months notice to the Entrant.<br><br>" +
                "    38.\tFCC shall be entitled (but shall not be obligated) to terminate this Agreement with immediate effect by giving a notice of such termination to the Entrant, in the following instances ONLY:<br>" +
                "    38.1 The Entrant is in breach of any of it obligations contained in the following clauses:<br>" +
                "    - Section 24  [Maintenance of Ownership and Rights];<br>" +
                "    38.2 The Entrant is in breach of any of the following warranties:<br>" +
                "    - Section 29 [General Warranties]<br>" +
                "    - Section 30 [Warranties Concerning Ownership]<br>" +
                "    - Section 32 [Warranties Concerning the Nature of the Entrant's Work(s), Information and Metadata]<br>" +
                "    38.3 The Entrant has willingly and knowingly provided information which is false, misleading or inaccurate in the Entrant's Submission or in any " +
                "communication or correspondence made to FCC.<br><br>" +


                "    CONSEQUENCES OF TERMINATION<br><br>" +
                "    No Obligation to Return the Entrant's Work(s), Information and Metadata<br><br>" +
                "    39.\tIt is fully understood and acknowledged by all parties that the Entrant is fully and solely responsible for ensuring that the Entrant is in possession of its " +
                "own originals or copies of the Entrant's Work(s), Information and Metadata.  FCC is not obligated to return originals or copies of the Entrant's Work(s), Information and Metadata.<br><br>" +
                "    40.\tIn connection with Section 41, nothing in this Agreement shall prevent FCC from fully destroying the Entrant's Work(s), Information and Metadata (whether such are copies or otherwise) in the possession of FCC and/or FCC Committees upon the expiry or termination of this Agreement at the sole discretion of FCC.<br><br>" +
                "    41.\tNothing in this Agreement shall obligate FCC to return to the Entrant any of the Entrant's Work(s), Information and Metadata (and copies thereof) in the possession " +
                "of FCC and/or FCC Committees upon the expiry or termination of this Agreement. If the Entrant decides to delete their account, FCC will retain Entrant's " +
                "information for ten days before it will be deleted from our database. After ten days, Entrant can create a new account using the same email address, but not before the ten day period expires. However, the entrant cannot delete an account during the evaluation period.<br><br>" +

                "    Survival Clauses on Termination<br><br>" +
                "    42.\tThe following clauses shall survive expiration or termination of this Agreement:<br>" +
                "    -           Section 5  [Grants and Licenses]<br>" +
                "    -           Section 35  [Indemnity]<br>" +
                "    -           Sections 39 to 41  [No Obligation to return Entrant's Work(s), Information and Metadata]<br>" +
                "    -           Sections 55 to 58  [Dispute Resolution]<br><br>" +
                "    43.\tFor purposes of clarification, all parties acknowledge that in accordance with Section 42 above, the grants and licenses provided under Sections 5 shall continue with full effect " +
                "even after the termination and/or expiry of this Agreement. However, nothing in this Agreement shall " +
                "prevent the Entrant from terminating or withdrawing such grants and licenses in accordance with Section 8.<br><br>" +

                "    Consequences of Termination<br><br>" +
                "    44.\tUpon termination or expiry of this Agreement, all parties shall be discharged from any and all obligations under this Agreement.<br><br>" +
                "    45.\tAt its sole, full and unfettered discretion, FCC may choose to (but shall not be in any way obligated to) destroy, retract or recall any of its media or publications already so published, printed, copied, manufactured, broadcasted or distributed in the event of termination or expiry of this Agreement.<br><br>" +
                "    46.\tThe Entrant consciously, fully and unreservedly waives all of its rights to make any legal claim(s) against FCC and any FCC Committee for any act or omission of " +
                "FCC and/or any FCC Committee, whether such act or omission occurred on or before the exact termination date.<br><br>" +
                "    47.\tIn connection with Section 36 to 43 above, the expiry or termination of this Agreement shall not affect any rights, remedies or legal recourse entitled to each party " +
                "accrued prior to the expiry/termination of this Agreement.<br><br>" +

                "    CONFIDENTIALITY<br><br>" +
                "    48.\tFCC shall take reasonable steps to ensure that, at any time before the FCC judges evaluate the Entrant's Work(s) and decides FCC Winners, the Entrant's Work(s), shall not " +
                "be released to any third party. In connection with Section 6, nothing in this Agreement shall prevent or prohibit FCC from disclosing the Entrant's Work(s), Information and Metadata to any FCC agent on a need to know basis.<br><br>" +
                "    49.\tIn the following instances, FCC shall not be held liable under Section 48, so long as it takes reasonable steps to protect confidentiality regarding the Entrant's Work(s), Information and Metadata:<br>" +
                "    - unintentional disclosure of the Entrant's Work(s), Information and Metadata to any third party; or<br>" +
                "    - intentional and/or unintentional disclosure of the Entrant's Work(s), Information and Metadata\" by the Entrant or by any third party.<br><br>" +
                "    50.\tIn connection with Sections 48 and 49 above and provisions regarding grants/licenses under Sections 5, FCC shall not be held liable for the disclosure of the " +
                "Entrant's Work(s), Information and Metadata to any third party where the Entrant's Work(s), Information and Metadata has been evaluated and declared as an FCC Winner by FCC.<br><br>" +

                "    MULTIPLE SUBMISSIONS<br><br>" +
                "    51.\tAll parties acknowledge that the Entrant is prohibited to submit simultaneous and multiple submission.<br><br>" +

                "    FORCE MAJEURE<br><br>" +
                "    52.\tAll parties shall not be liable for any failure to perform or delay in the performance of any of its obligations under this Agreement directly caused by circumstances beyond " +
                "its reasonable control, such circumstances being limited to events of war, earthquake, flood, outbreak of disease, famine, drought, terrorist attack or disaster (a 'Force Majeure Event').<br><br>" +
                "    53.\tIn the event that either party claims a Force Majeure Event, it shall promptly notify the other party in writing of its reasons for the delay or stoppage and its likely duration and " +
                "shall take all reasonable steps to overcome the delay or stoppage.<br><br>" +
                "    54.\tIf the party claiming a Force Majeure Event has complied with Section 52 above, its performance under this Agreement shall be suspended for the period that the Force Majeure Event " +
                "continues and such party will have an extension of time for performance equal to such period.<br><br>" +

                "    DISPUTE RESOLUTION<br><br>" +
                "    55.\tIf any claim or dispute arises under or in connection with this Agreement, the parties will attempt to settle such claim or dispute by negotiation.<br><br>" +
                "    56.\tIf any claim or dispute cannot be settled by negotiation within twenty-one (21) days after a party has made a written offer to the other parties to negotiate a settlement to such claim or " +
                "dispute, the parties shall, before resorting to court proceedings, attempt to resolve the claim or dispute by mediation in accordance with the rules, procedures and guidelines of either of the following:<br><br>" +
                "    - An appropriate independent organization, association or third party to be separately agreed by all parties to this Agreement.<br><br>" +
                "    57.\tIf the parties have not settled any claim or dispute by mediation within forty-two (42) days from the initiation of the mediation, the dispute shall be referred to and finally resolved by " +
                "the courts in accordance with Sections 62 and 63 below.<br><br>" +
                "    58.\tNotwithstanding the dispute resolution procedures above, FCC may seek an injunctive relief or a court order for specific performance from any court stipulated in Section 63.<br><br>" +

                "    NOTICES<br><br>" +
                "    59.\tAny notice, correspondence, invoice or other communication which any party to this Agreement is required to be served shall be in writing and shall be deemed to be valid if:<br>" +
                "    - delivered in person;<br>" +
                "    - served by prepaid mail or courier or document exchange; or<br>" +
                "    - sent by electronic mail through the internet.<br><br>" +
                "    60.\tA notice, correspondence, invoice or other communication shall be deemed to have been given:<br>" +
                "    - if personally delivered, upon delivery;<br>" +
                "    - if mailed or couriered or delivered by document exchange, seven (7) days after the posting date; and<br>" +
                "    - if sent by electronic mail through the internet to the electronic mail address for correspondence given, upon transmission.<br><br>" +

                "<br>" +

                "    Entrant's Submissions<br><br>" +
                "    61.\tFor the purposes of giving a notice to the Entrant, FCC will use the address and electronic mail stated in the relevant Entrant's Submission.<br><br>" +

                "    GOVERNING LAW AND JURISDICTION<br><br>" +
                "    62.\tAny dispute or claim arising out of or in connection with this Agreement or its subject matter (including the Competition), existence, negotiation, validity, termination or enforceability (including non-contractual disputes or claims) shall be governed " +
                "by and construed in accordance with law of the state of California, U.S.A.<br><br>" +
                "    63.\tThe United States Court for the Northern District of California located in San Francisco, shall have exclusive jurisdiction in relation to any dispute or claim arising out of or in connection with this Agreement or its subject matter, " +
                "existence, negotiation, validity, termination or enforceability (including non-contractual disputes or claims).<br><br>" +

                "    SEVERABILITY AND WAIVER<br><br>" +
                "    64.\tIf any provision of this Agreement should be held to be invalid or unenforceable, then such invalidity or unenforceability shall not affect the other provisions of this Agreement which shall remain " +
                "in full force and effect and " +
                "shall not be in any way affected or impaired. The parties agree to attempt to substitute for any invalid or unenforceable provision a " +
                "valid or enforceable provision which achieves to the greatest extent possible the same effect as would have been achieved by the invalid or unenforceable provision.<br><br>" +
                "    65.\tThe failure of either party to enforce or to exercise at any time or for any period any term of or any right pursuant to this Agreement shall not be construed as a waiver of any such term or right and shall in no " +
                "way affect that of the party's right later to enforce or exercise it.<br><br>" +

                "    ASSIGNMENT<br><br>" +
                "    66.\tNo party to this Agreement shall assign, transfer, charge or deal in any other manner with this Agreement (whether in whole or in part) or any of its rights, obligations, responsibilities, " +
                "representations and warranties under it without the prior written consent of all other parties to this Agreement.<br><br>" +
                "    67.\tIt is acknowledged by all parties that in the event of any purported assignment, transfer, charge or delegation by a party to this Agreement (whether in " +
                "whole or in part) of the rights and obligations hereunder without first obtaining the written consent of the other parties, the other parties may, but shall " +
                "not be obligated to, terminate this Agreement and claim for any damages suffered or incurred.<br><br>" +

                "    ENTIRE AGREEMENT<br><br>" +
                "    68.\tThis Agreement constitutes the entire agreement and understanding between or among the parties and supersedes any previous agreement between or amongst the parties " +
                "relating to the subject matter of this Agreement.<br><br>" +
                "    69.\tNo variation of this Agreement or any documents referred to herein shall be valid unless it is in writing and signed by or on behalf of each of the parties.<br><br>" +

                "    OWNERSHIP OF \"FCC\"<br><br>" +
                "    70.\tFCC is organized by Sample Holdings Ltd 100 Example Road Sampleton California, 90000, United States of America.<br><br>" +
                "    71.\tFCC is Sample Holdings Ltd 100 Example Road Sampleton California, 90000, United States of America<br><br>" +

                "    CONTACT DETAILS OF FCC<br><br>" +
                "    72.\tCommunication Addresses and Numbers; Mail: 100 Example Road Sampleton CA 90000 / Tel. (555)010-0100<br><br>" +

                "    RELATIONSHIP AND THIRD PARTY RIGHTS<br><br>" +
                "    73.\tA person who is not a party to this Agreement bears no rights to enforce any clause, obligation, responsibility, term or condition of this Agreement.<br><br>" +
                "    74.\tThe Entrant acts as its own principal and is NOT an agent of FCC. All parties will act independently of each other and will be solely responsible for carrying out all its relevant obligations, duties and " +
                "responsibilities under this Agreement.<br><br>" +
                "    75.\tThe Entrant shall not enter into any agreements or incur any liabilities on behalf of FCC and may not represent to any person that the Entrant has any authority to act on behalf of FCC.<br><br>" +
                "    76.\tAll Parties expressly agree that this Agreement does not establish any relationship of agency, partnership, employment, or other relationship in similar nature.<br><br>" +

                "    FURTHER CLARIFICATIONS AND POINTS<br><br>" +
                "    77.\tThe following information is provided to have additional understanding on several points and cases. They are written in a natural language without the jargon to make sure these important points are understood clearly.<br>" +
                "    77.1\tThe grant awarded to the first, second, and third place winners must be used to promote, market, and manufacture the winners' designs in a partnership with FCC and its parent company. For FCC first " +
                "place winner (1 person) will be provided with a USD 100,000 grant, the second place winners (2 people) will receive a USD 30,000 grant, " +
                "the third place winners (2 people) will receive a USD 20,000 grant, and the winners named 'Rising Stars' (10 people) will each receive USD 5,000 in cash. " +
                "The first place winner through the third place winners will introduce their own fashion designs to print and online publications including international fashion magazines with FCC " +
                "and in the FCC fashion show, which will be planned and run by FCC and its parent company.<br>" +
                "    77.2 FCC and its parent company have copyright and trademark rights on the winning designs for a period of two (2) years. Furthermore, first through third place winners will negotiate " +
                "a contract with FCC's parent company and its affiliates after announcement of the winners. This contract will be for the manufacturing, distribution and sales rights of the creations made by the winning designers.<br>" +
                "    77.3 The time period, conditions, and profit share of the manufacturing, distribution and sales contract will be negotiated between the individual winners and FCC's parent company based on market " +
                "conditions and the laws of the home country of FCC and the home country of the winner. The contract will be made within two (2) months after the winner announcement.<br>" +
                "    77.4 If a winner cannot make a contract within the time period with section 77.4 above, the grant, licenses and cash prize will be forfeited and FCC will attempt to award to an alternate winner.<br>" +
                "    77.5 The \"Rising Stars\" of FCC will be able to have similar opportunities as winners by negotiating with FCC in accordance with the purpose and theme of fashion show and magazine photo shoot.<br>" +
                "    77.6 Entrants cannot withdraw their entries from \"FCC\" after results are announced to winners. Under no condition can entrants withdraw their entries after results have been made public.<br>" +
                "    77.7 We recommend against \"skimming through\" the Agreement, you should read it before agreeing to it and registering yourself to the system.<br>" +
                "    77.8 It is absolutely forbidden to call Judges or FCC to exert any pressure on them for an award. If this happens, FCC reserves the right to cease communication and to provoke any prior or post award " +
                "status. However, if you believe your entry is not fully viewed or if you had problems in uploading due to any technical difficulties, you could request a confirmation of the award status by writing an email.<br><br><br>" +

                "    CLARIFICATIONS ON JUDGES<br><br>" +
                "    78.\tThe Crowd Evaluation System (CES) will be used by FCC.<br>" +
                "    78.1 CES is the self-developed evaluative algorithm that will be used by FCC committee. " +
                "CES is able to use evaluative data from any Entrant who joins FCC through FCC website or application.<br>" +
                "    78.2 FCC follows the standard time of Greenwich Mean Time (GMT) for FCC evaluation.<br>" +
                "    78.3 The evaluated data by Entrants will be stored in the CES database indefinitely even if the Entrants delete their FCC account.<br>" +
                "    78.4 CES will assign the number of evaluations to the Entrants on a daily basis.<br>" +
                "    78.5 CES is obligated to announce the fact that Entrants might be excluded from the list of FCC winners if the Entrants do not partially or fully evaluate other Entrants' works.<br>" +
                "    78.6 CES will assign the number of evaluations to the design Entrants on a daily basis.<br>" +
                "    78.7 CES is obligated to announce the fact that Entrants might be excluded from the list of FCC winners if the Entrants do not partially or fully evaluate other Entrants' works.<br>" +
                "    78.8 FCC can cease CES in case systematic issues occur during the period of evaluation.<br><br>" +
                "    Effective September  10th, 2015<br><br><br>" +

            "</div></body></html>";

    /**
     * Creates the fragment with no arguments Bundle, since the text it shows is fixed in the class
     * and nothing needs to be passed in. No constructor is declared, so the implicit public
     * no-argument one exists. The framework also needs that constructor when it re-creates the
     * fragment after a configuration change or process restart.
     */
    public static TermFragment newInstance() {
        return new TermFragment();
    }

    /**
     * Reads nothing from savedInstanceState, because the only content, the HTML text, is a field
     * initialised anew for every instance and textView is rebuilt with each view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view hierarchy each time the fragment needs one, which can happen more than once
     * in the fragment's life, for example when it returns from the back stack; the text is
     * therefore parsed and set again on every call. The order of steps is required: textView is
     * null until ButterKnife.inject runs, so calling setText before inject would throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; passing true would attach it here as well, and the later add would fail because
        // the view already has a parent. container is still passed so that the root's layout
        // parameters are resolved against it.
        View view = inflater.inflate(R.layout.fragment_term, container, false);
        // Runs the generated TermFragment$$ViewInjector against the inflated view, setting
        // textView. If fragment_term has no view with id textView, this throws instead of leaving
        // the field null.
        ButterKnife.inject(this, view);

        // Html.fromHtml turns the markup into a styled Spanned: <br> tags become line breaks and
        // the head contributes no text, so the TextView shows only the agreement body. The
        // conversion runs on the calling thread over the full string on every onCreateView.
        textView.setText(Html.fromHtml(html));
        return view;
    }

    /**
     * This is the Activity-taking form of onAttach, and the override adds no behaviour beyond the
     * superclass call.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * No host references need clearing here because this class stores no reference to the host
     * Activity.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Called when the view hierarchy is torn down while the fragment object may live on, for
     * example on the back stack.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls textView through the generated reset. The fragment then no longer keeps the
        // destroyed view, and through it the old hierarchy and its Context, reachable while it
        // lives without a view. After this call textView stays null until the next onCreateView
        // binds it again.
        ButterKnife.reset(this);
    }

    /**
     * An inner, non-static class, so every instance keeps a reference to the TermFragment that
     * created it and can be constructed only through one. Both overrides return exactly what
     * WebChromeClient itself returns, so JavaScript dialogs behave as if this client were not
     * installed.
     */
    class VimeoWebChromeClient extends WebChromeClient{
        /**
         * WebChromeClient's default returns false, which tells the WebView to show its own alert
         * dialog for the page. Returning true instead would make this client responsible for
         * confirming or cancelling result.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        /**
         * Delegates confirm dialogs the same way: the default result leaves the WebView to show
         * its own dialog and report the user's choice through result, which the page receives as
         * the confirm call's return value.
         */
        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    /**
     * An inner, non-static WebViewClient that keeps navigation inside the WebView it is set on,
     * loading every link back into that same view. The page-start and page-finish overrides only
     * delegate to WebViewClient.
     */
    class VimeoWebViewClient extends WebViewClient{

        /**
         * Uses the String-url form of the callback. Returning true marks the navigation as handled
         * by the client, so the WebView does not start its own load of url; the loadUrl call
         * supplies that load instead. The URL is passed on unchanged, with no filtering by scheme
         * or host.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Starts loading url in the same WebView that reported it, so the new page replaces
            // the current one there.
            view.loadUrl(url);
            return true;
        }

        /**
         * Adds nothing when a load begins; the superclass call is the whole behaviour.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Adds nothing when the page named by url finishes loading; the superclass call is the
         * whole behaviour.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
