package com.smart.system.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The kit's message dialog: a plain AlertDialog with a message and two buttons.
 */
public class CustomDialog {
    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
