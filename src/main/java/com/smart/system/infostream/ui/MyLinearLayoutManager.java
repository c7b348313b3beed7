/*
 * A LinearLayoutManager subclass that adds nothing; its one constructor passes context,
 * orientation and reverseLayout straight through.
 */
package com.smart.system.infostream.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {
    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
