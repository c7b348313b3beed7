/*
 * Wraps SwipeRefreshLayout so a refresh listener receives the layout itself and can stop the
 * spinner through finishRefresh. showRefreshing turns the spinner on from code.
 */
package refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh whose listener gets the layout as its RefreshController.
 */
public class RefreshLayout extends SwipeRefreshLayout implements RefreshController {
    public interface OnRefreshListener {
        void onRefresh(RefreshController controller);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        // The lambda adapts the platform's no-argument listener, and passing this lets the
        // callback call finishRefresh when its work ends.
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void showRefreshing() {
        setRefreshing(true);
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }
}
