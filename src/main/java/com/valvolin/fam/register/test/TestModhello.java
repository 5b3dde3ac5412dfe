/*
 * Fills login and work-entry text fields with fixed values through one lazily created shared
 * instance. The login fields are filled only when isTesting is set, while the work-entry fields
 * are always overwritten.
 */
package com.valvolin.fam.register.test;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.EditText;

public class TestModhello {
    private static TestModhello testModhello;
    private Context ctx;
    /**
     * Off by default, so requestLoginNormal leaves both fields as they are unless code in this
     * package sets it.
     */
    boolean isTesting = false;
    String emailAddress = "tester_5000_6000@mail.example";

    /**
     * Creates the shared instance on the first call and keeps the application context of the first
     * non-null context passed in; later contexts are ignored.
     */
    public static TestModhello getInstance(@NonNull Context context){
        if (testModhello ==null) {
            testModhello = new TestModhello();
        }
        if( context != null ){
            if( testModhello.ctx == null ){
                testModhello.ctx = context.getApplicationContext();
            }
        }
        return testModhello;
    }

    public void requestCreateAccount( final Activity activity, EditText userID, EditText password){
    }

    public void requestLoginNormal( EditText userID, EditText password){
        if( isTesting ) {
            userID.setText(emailAddress);
            password.setText("PASSWORD_PLACEHOLDER");
        }
    }


    /**
     * savePath is not read, and each of the five fields is overwritten with a one-letter text
     * whatever isTesting holds.
     */
    public void onSaveWork(String savePath, EditText title, EditText category, EditText description, EditText brief, EditText target){
        title.setText("t");
        category.setText("C");
        description.setText("E");
        brief.setText("B");
        target.setText("T");
    }
}
