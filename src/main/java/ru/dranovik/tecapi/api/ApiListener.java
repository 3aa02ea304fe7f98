package ru.dranovik.tecapi.api;

/**
 * Принимает ответ по API.
 */
public interface ApiListener<EntityType> {
    /**
     * Обработчик ответа по API.
     *
     * @param response Ответ сервера, содержащий тело ответа и код ответа сервера
     */
    void onResponse(ApiResponse<EntityType> response);
}
