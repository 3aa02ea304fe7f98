package retrofit2.w.a;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory that serializes request bodies and parses response bodies with one shared Gson
 * instance. Every type gets its adapter from that instance.
 */
public final class a extends Converter.Factory
{
    private final Gson a_4;

    private a(Gson gson)
    {
        this.a_4 = gson;
    }

    /**
     * Uses a Gson built with default settings.
     */
    public static a f()
    {
        return g(new Gson());
    }

    /**
     * A null Gson is rejected here, so the private constructor never stores null.
     */
    public static a g(Gson gson)
    {
        if (gson == null)
        {
            throw new NullPointerException("gson == null");
        }
        return new a(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit)
    {
        TypeAdapter<?> adapter = a_4.getAdapter(TypeToken.get(type));
        return new b_2<>(a_4, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit)
    {
        TypeAdapter<?> adapter = a_4.getAdapter(TypeToken.get(type));
        return new c_2<>(a_4, adapter);
    }
}
