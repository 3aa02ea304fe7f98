/*
 * Turns a Retrofit response, or a bare code, into a result holding the service's own success code,
 * the HTTP status and the body. fromRetrofitResponse keeps the body only for a successful
 * response. isSuccess checks just the service's own code.
 */
package ru.dranovik.tecapi.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Response;

/**
 * Ответ сервера.
 */
public class ApiResponse<ResponseBodyType> {
    /**
     * serializeNulls makes getJson write null fields of the body as JSON null instead of leaving
     * them out.
     */
    private static final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * Тело ответа
     */
    private ResponseBodyType body;
    /**
     * Код ответа сервера: 10000 — успех, 10004 — ошибка
     */
    private int code;
    /**
     * HTTP-код ответа сервера
     */
    private int httpCode;

    private ApiResponse() {

    }

    /**
     * Создаёт ответ, в котором установлен только код ответа сервера.
     */
    static <ResponseBodyType> ApiResponse<ResponseBodyType> withCode(int code) {
        // body stays null and httpCode stays 0 here, so only getCode and isSuccess carry meaning.
        ApiResponse<ResponseBodyType> result = new ApiResponse<>();
        result.setCode(code);
        return result;
    }

    /**
     * Собирает ответ из ответа Retrofit.
     */
    static <ResponseBodyType> ApiResponse<ResponseBodyType> fromRetrofitResponse(Response<ResponseBodyType> retrofitResponse) {
        ApiResponse<ResponseBodyType> result = new ApiResponse<>();
        result.setHttpCode(retrofitResponse.code());
        // Retrofit counts a status from 200 to 299 as successful. A 404, for example, gives code
        // 10004, httpCode 404 and a null body.
        if (retrofitResponse.isSuccessful()) {
            result.setCode(10000);
            result.setBody(retrofitResponse.body());
        } else {
            result.setCode(10004);
        }
        return result;
    }

    private void setBody(ResponseBodyType body) {
        this.body = body;
    }

    private void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public ResponseBodyType getBody() {
        return body;
    }

    public String getJson() {
        return gson.toJson(getBody());
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return getCode() == 10000;
    }

    protected void setCode(int code) {
        this.code = code;
    }
}
