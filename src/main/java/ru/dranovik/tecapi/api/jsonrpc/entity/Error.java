package ru.dranovik.tecapi.api.jsonrpc.entity;

import android.content.Context;

import app.core.StringKeys;

/**
 * Maps a JSON-RPC error code to a localized message. Unlisted codes get the code appended, so 42
 * gives the unlisted-code text plus " [42]".
 */
public class Error {
    public static String getErrorMessage(Context context, int code){
        switch (code){
            case 1:
                return context.getString(StringKeys.errorCode1);
            case 2:
                return context.getString(StringKeys.errorCode2);
            case 3:
                return context.getString(StringKeys.errorCode3);
            case 4:
                return context.getString(StringKeys.errorCode4);
            case 5:
                return context.getString(StringKeys.errorCode5);
            case 6:
                return context.getString(StringKeys.errorCode6);
            case 7:
                return context.getString(StringKeys.errorCode7);
            case 8:
                return context.getString(StringKeys.errorCode8);
            case 11:
                return context.getString(StringKeys.errorCode11);
            case 13:
            case 15:
                return context.getString(StringKeys.errorCode13And15);
            // -32603 is the only negative code shown without its number.
            case -32603:
                return context.getString(StringKeys.errorNegativeCode);
            case -32004:
                return context.getString(StringKeys.errorNegativeCode) + " [" + code + "]";
            default:
                // Any other negative code uses the negative-code text with the code appended, so
                // -1 ends with " [-1]".
                if (code < 0){
                    return context.getString(StringKeys.errorNegativeCode) + " [" + code + "]";
                }
                return context.getString(StringKeys.errorUnlistedCode) + " [" + code + "]";
        }
    }
}
