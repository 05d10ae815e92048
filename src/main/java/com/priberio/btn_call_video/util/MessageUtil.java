/*
 * Keeps the chat history as a Gson JSON array in the private preferences file "message" under key
 * "key_santa". It also parses the keyword and response lists from asset text read by
 * CommonUtils.getJsonFromFile. storeMessage overwrites the whole history and clearMsg blanks it,
 * so getMessageList sees only the last write.
 */
package com.priberio.btn_call_video.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberio.btn_call_video.entity.KeyWord;
import com.priberio.btn_call_video.entity.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageUtil {

    private static final String MESSAGE = "message";

    public static List<Message> getMessageList(Context context) {

        List<Message> listMsg = new ArrayList<>();
        SharedPreferences sharedPreferences = context.getSharedPreferences(MESSAGE, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("key_santa", "");
        Gson gson = new Gson();


        // Gson returns null for an empty string, so with nothing stored, or after clearMsg, this
        // yields null; the empty list survives only when parsing throws.
        try {
            listMsg = gson.fromJson(data, new TypeToken<List<Message>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return listMsg;
    }

    public static List<KeyWord> getKeyList(Context context) {
        // A missing asset gives an empty string, so the result is null rather than an empty list;
        // getResponseList behaves the same way.
        String data = CommonUtils.getJsonFromFile(context, "files/keyword.txt");


        Gson gson = new Gson();

        List<KeyWord> list = new ArrayList<>();
        try {
            list = gson.fromJson(data, new TypeToken<List<KeyWord>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static List<Message> getResponseList(Context context) {
        String data = CommonUtils.getJsonFromFile(context, "files/response.txt");


        Gson gson = new Gson();
        List<Message> list = new ArrayList<>();

        try {
            list = gson.fromJson(data, new TypeToken<List<Message>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    public static void storeMessage(Context context, List<Message> listMessage) {
        // A null list is ignored, leaving the stored history as it was; apply writes in the
        // background.
        if (listMessage == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences(MESSAGE, Context.MODE_PRIVATE);
        String json = new Gson().toJson(listMessage);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        sharedPreferencesEditor.putString("key_santa", json);
        sharedPreferencesEditor.apply();
    }

    public static void clearMsg(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MESSAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
        // Writes an empty string instead of removing the key, which getMessageList then parses to
        // null.
        sharedPreferencesEditor.putString("key_santa", "");
        sharedPreferencesEditor.apply();
    }
}
