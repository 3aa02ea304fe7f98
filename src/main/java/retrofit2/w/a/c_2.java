package retrofit2.w.a;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

final class c_2<T> implements Converter<ResponseBody, T>
{
    private final Gson a;
    private final TypeAdapter<T> b;

    c_2(Gson gson, TypeAdapter<T> adapter)
    {
        a = gson;
        b = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException
    {
        JsonReader jsonReader = a.newJsonReader(value.charStream());
        try
        {
            T result = b.read(jsonReader);
            // Content left after the parsed value is an error rather than being ignored, so a
            // response holding two documents fails.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
            {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        }
        finally
        {
            // The body is closed on every path, including when reading or the check above throws.
            value.close();
        }
    }
}
