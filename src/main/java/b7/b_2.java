package b7;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A prepared request of a service method whose answer is read as {@code T}. Run it with
 * {@code commonlib.network.l_2.g}.
 */
public class b_2<T> {
    private final Call call;
    private final Type type;
    private final Gson gson;

    public b_2(Call call, Type type, Gson gson) {
        this.call = call;
        this.type = type;
        this.gson = gson;
    }

    /** Runs the request on this thread. */
    public Response a() throws IOException {
        return call.execute();
    }

    /** Reads the answer's JSON body as {@code T}. */
    public T b(ResponseBody body) {
        return gson.fromJson(body.charStream(), type);
    }
}
