/*
 * Shows an AlertDialog titled with a request for the pay password and holding a single password
 * field, with no buttons. A TextWatcher closes the dialog as soon as the text is six characters
 * long and passes that text to the listener, so length is the only trigger.
 */
package com.ixvera.treasurydepartment.pop;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.ixvera.treasurydepartment.R;

/**
 * Asks for the 6-digit pay password; the sixth digit closes the dialog and hands the password on.
 */
public class PassWordPop {

    public interface AlertListener {
        void ok(String pass);
    }

    private final Activity activity;
    /**
     * Read when the sixth character arrives, so it may be set before or after dialog().
     */
    private AlertListener listener;

    public PassWordPop(Activity activity) {
        this.activity = activity;
    }

    public void setOnAlertListener(AlertListener listener) {
        this.listener = listener;
    }

    public void dialog() {
        View view = View.inflate(activity, R.layout.pop_password, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("请输入支付密码").setView(view).create();
        final EditText edtPass = view.findViewById(R.id.edt_pass);
        edtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit. When the text becomes exactly six characters, the
                // dialog closes first and the listener then gets the whole text.
                if (s.length() == 6) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.ok(s.toString());
                    }
                }
            }
        });
        dialog.show();
    }
}
