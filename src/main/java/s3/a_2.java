package s3;

import android.content.Context;

/**
 * Supplies a navigator's tabs: a() their count, b() the indicator (null for none) and c() the
 * title view of each.
 */
public abstract class a_2 {
    public abstract int a();

    public abstract c_2 b(Context context);

    public abstract d_2 c(Context context, int index);
}
