package ru.dranovik.tecapi.api.response.constant;

import android.content.Context;

import app.core.MainApp;
import app.core.session.UriUtils;

import util.log.Logger;

/**
 * Helpers for the "result" codes sent by the server.
 */
public class Result {
	/**
	 * Ответы сервера
	 * @param context контекст
	 * @param messageCode строка ответа сервиса
	 * @return возвращаемое сообщение сервиса
	 */
	public static String resolveMessage(Context context, String messageCode)
	{
		// Dots become underscores because Android resource names cannot hold dots, so "system.Ok"
		// is looked up as "system_Ok". messageCode must not be null.
		String index = messageCode.replace(".", "_");
		int id = UriUtils.getResourceId(context, index, "string");
		// A non-positive id is treated as "no such string resource".
		if (id > 0) {
			return MainApp.getAppString(id);
		}
		Logger.debug("Message for [%s]:[%s] not found", messageCode, index);
		// Unknown codes give an empty string, not null, so callers can show the text without a
		// null check.
		return "";
	}
	
	/**
	 * Является ли результат положительным (подошел от сервера)
	 * @param result результат
	 * @return да/нет
	 */
	public static boolean isOk(String result)
	{
		// A null result gives false here, not an exception.
		return "system.Ok".equals(result);
	}
}
