/*
 * Maps a numeric JSON-RPC error code to a localized message read from Android string resources.
 * Codes 1–8 and 11 each have their own text, 13 and 15 share one, negative codes get a generic
 * text, and any other code gets an "unlisted" text with the code appended in brackets.
 */
package ru.dranovik.tecapi.api.jsonrpc.entity;

import android.content.Context;

import ru.dranovik.black.R;

public class Error {
    /**
     * Example: -32603 returns the negative-code text alone, -32004 or -1 returns it followed by "
     * [-32004]" or " [-1]", and 9 returns the unlisted text followed by " [9]".
     */
    public static String getErrorMessage(Context context, int code){
        switch (code){
            case 1:
                return context.getString(R.string.errorCode1);
            case 2:
                return context.getString(R.string.errorCode2);
            case 3:
                return context.getString(R.string.errorCode3);
            case 4:
                return context.getString(R.string.errorCode4);
            case 5:
                return context.getString(R.string.errorCode5);
            case 6:
                return context.getString(R.string.errorCode6);
            case 7:
                return context.getString(R.string.errorCode7);
            case 8:
                return context.getString(R.string.errorCode8);
            case 11:
                return context.getString(R.string.errorCode11);
            case 13:
            case 15:
                return context.getString(R.string.errorCode13And15);
            // This is the only negative code whose message carries no bracketed code.
            case -32603:
                return context.getString(R.string.errorNegativeCode);
            case -32004:
                return context.getString(R.string.errorNegativeCode) + " [" + code + "]";
            default:
                if (code < 0){
                    return context.getString(R.string.errorNegativeCode) + " [" + code + "]";
                }
                return context.getString(R.string.errorUnlistedCode) + " [" + code + "]";
        }
    }
}
