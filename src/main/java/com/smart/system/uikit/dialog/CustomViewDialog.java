/*
 * Builds a dialog around a caller's content view. The Builder collects the view, the cancel rules
 * and the window width, and create applies them in a fixed order. The constructor is private, so
 * create is the only way to get one. The window's background is transparent so that only the
 * content view's own drawing shows, and its height always wraps the content.
 */
package com.smart.system.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A plain dialog that shows a caller's view on a transparent window.
 */
public class CustomViewDialog extends Dialog {

    private CustomViewDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Both cancel flags default to true and the width to WRAP_CONTENT when their setters are
         * not called.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Window width in px, or a LayoutParams constant (-1 fills the screen width).
         */
        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CustomViewDialog create() {
            CustomViewDialog dialog = new CustomViewDialog(context);
            // A window feature must be requested before any content is set, or the dialog throws;
            // that is why this line comes first.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            // Setting true here also makes the dialog cancelable, so setCancelable(false) combined
            // with setCanceledOnTouchOutside(true) still lets the dialog be cancelled.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Only the width comes from the builder; the height is always WRAP_CONTENT.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }
}
