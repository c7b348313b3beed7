package s3;

/**
 * A tab title that follows the pager: selected and deselected, and entered or left in between.
 */
public interface d_2 {
    /** Deselected. */
    void a(int index, int totalCount);

    /** Being left: leavePercent goes from 0 to 1. */
    void b(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** Selected. */
    void c(int index, int totalCount);

    /** Being entered: enterPercent goes from 0 to 1. */
    void d(int index, int totalCount, float enterPercent, boolean leftToRight);
}
