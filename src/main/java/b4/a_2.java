package b4;

/**
 * The result of a request: its status {@link #b()} and, on success, its data {@link #c()}.
 */
public class a_2<T> {
    private final a4.b_2 status;
    private final T data;

    public a_2(a4.b_2 status, T data) {
        this.status = status;
        this.data = status == a4.b_2.a ? data : null;
    }

    /** The status; {@code a4.b_2.a} is success. */
    public a4.b_2 b() {
        return status;
    }

    /** The data, null unless the request succeeded. */
    public T c() {
        return data;
    }
}
