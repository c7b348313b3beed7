package refresh;

/**
 * What a refresh listener may do with the refreshing view.
 */
public interface RefreshController {
    void finishRefresh();
}
