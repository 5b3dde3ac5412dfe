/*
 * Shows the country names passed in its arguments as a tappable list and hands the tapped name to
 * a listener set beforehand with setListener. The list is rebuilt from those same arguments each
 * time onCreateDialog runs.
 */
package com.valvolin.fam.register.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.valvolin.fam.R;

/**
 * List dialog of country names. The names come in the arguments under the key
 * string_picker_dialog_values; the picked name goes to the listener.
 */
public class CountryPickerDialog extends DialogFragment {

    public static final String TAG = CountryPickerDialog.class.getCanonicalName();

    /**
     * Null until setListener is called; a tap with no listener only logs the value.
     */
    private OnClickListener mListener;

    public interface OnClickListener {
        void onClickCountry(String value);
    }

    public CountryPickerDialog() {
    }

    public void setListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The argument key is the text of a string resource, so the caller must store the array
        // under that same text. With no arguments set, getArguments() returns null and this line
        // throws.
        final String[] values = getArguments().getStringArray(getString(R.string.string_picker_dialog_values));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(values, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the tapped row, so values[which] is the name shown on that
                // row.
                Log.d(TAG, "[onClick:value  " + values[which]);
                if (mListener != null) {
                    mListener.onClickCountry(values[which]);
                }
            }
        });
        return builder.create();
    }
}
