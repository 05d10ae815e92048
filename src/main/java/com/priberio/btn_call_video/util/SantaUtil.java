/*
 * Persists call records of type Bts with Gson in three private preference files, all under KEY:
 * one selected record, a video-call history and a voice-call history. The single-record store
 * methods prepend, so each history reads newest first, while the list overloads overwrite a whole
 * history. deleteSanta and renameSanta look for a record by id in the video history first. They
 * touch the voice history only when the record is absent from the video one, then write the
 * changed list back.
 */
package com.priberio.btn_call_video.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberio.btn_call_video.entity.Bts;
import com.priberio.btn_call_video.manager.BtsManager;

import java.util.ArrayList;
import java.util.List;

public class SantaUtil {
    private static final String FILE_SANTA = "btn_call_video";
    private static final String FILE_SANTA_VIDEO = "video";
    private static final String FILE_SANTA_VOICE = "voice";

    public static final String KEY = "key_santa";


    public static void storeSanta(Context context, Bts bts) {
        Gson gson = new Gson();
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(FILE_SANTA, Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.putString(KEY, gson.toJson(bts));
        sharedPreferencesEditor.apply();
    }

    public static Bts loadSanta(Context context) {
        Gson gson = new Gson();
        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_SANTA, Context.MODE_PRIVATE);
        // The default is built on every call, even when a value is stored, by serializing the
        // first entry of BtsManager's list; an empty list there makes get(0) throw. The stored
        // JSON is parsed without a catch.
        String data = sharedPreferences.getString(KEY, getDefaultSanta(context));
        return gson.fromJson(data, new TypeToken<Bts>() {
        }.getType());
    }

    private static String getDefaultSanta(Context context) {
        Bts bts = BtsManager.with(context).getBtsList().get(0);
        return new Gson().toJson(bts);
    }

    /**
     * Reads the current history, inserts the record at index 0 and saves the whole list, so
     * repeated calls keep newest first and duplicates are not filtered out.
     */
    public static void storeVideoCall(Context context, Bts bts) {
        Gson gson = new Gson();
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(FILE_SANTA_VIDEO, Context.MODE_PRIVATE).edit();
        List<Bts> list = getListVideoCall(context);
        list.add(0, bts);

        sharedPreferencesEditor.putString(KEY, gson.toJson(list));
        sharedPreferencesEditor.apply();
    }

    /**
     * Replaces the stored video history with exactly this list; deleteSanta and renameSanta call
     * it after editing.
     */
    public static void storeVideoCall(Context context, List<Bts> list) {
        Gson gson = new Gson();
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(FILE_SANTA_VIDEO, Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.putString(KEY, gson.toJson(list));
        sharedPreferencesEditor.apply();
    }

    public static void storeVoiceCall(Context context, List<Bts> list) {
        Gson gson = new Gson();
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(FILE_SANTA_VOICE, Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.putString(KEY, gson.toJson(list));
        sharedPreferencesEditor.apply();
    }

    public static void storeVoiceCall(Context context, Bts bts) {
        Gson gson = new Gson();
        SharedPreferences.Editor sharedPreferencesEditor = context.getSharedPreferences(FILE_SANTA_VOICE, Context.MODE_PRIVATE).edit();
        List<Bts> list = getListVoiceCall(context);
        list.add(0, bts);

        sharedPreferencesEditor.putString(KEY, gson.toJson(list));
        sharedPreferencesEditor.apply();
    }

    public static List<Bts> getListVideoCall(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_SANTA_VIDEO, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(KEY, "");

        Gson gson = new Gson();
        try {
            // An empty stored string makes Gson return null, and bad JSON throws; both end in a
            // new empty list, so callers such as storeVideoCall can add to the result without a
            // null check.
            List<Bts> list = gson.fromJson(data, new TypeToken<List<Bts>>() {
            }.getType());
            if (list != null) return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    public static List<Bts> getListVoiceCall(Context context) {

        SharedPreferences sharedPreferences = context.getSharedPreferences(FILE_SANTA_VOICE, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(KEY, "");

        Gson gson = new Gson();
        try {
            // Same null and error handling as getListVideoCall.
            List<Bts> list = gson.fromJson(data, new TypeToken<List<Bts>>() {
            }.getType());
            if (list != null) return list;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Only the first record with a matching id is removed, from the video history if found there,
     * else from the voice history; the toast shows even when nothing matched.
     */
    public static void deleteSanta(Context context, Bts bts) {

        List<Bts> list = getListVideoCall(context);

        int pos = findPos(bts, list);
        if (pos != -1) {
            list.remove(pos);
            storeVideoCall(context, list);
        } else {
            List<Bts> listVoice = getListVoiceCall(context);
            int posVoice = findPos(bts, listVoice);
            if (posVoice != -1) {
                listVoice.remove(posVoice);
                storeVoiceCall(context, listVoice);
            }
        }

        Toast.makeText(context, "deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Linear search by id with equals, returning the first match's index or -1; the given record
     * needs a non-null id.
     */
    private static int findPos(Bts bts, List<Bts> listSanta) {
        for (int i = 0; i < listSanta.size(); i++) {
            if (bts.getId().equals(listSanta.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    public static void renameSanta(Context context, Bts bts, String name) {
        List<Bts> list = getListVideoCall(context);

        int pos = findPos(bts, list);
        if (pos != -1) {
            // The name is set on the freshly read copy, so the change lasts only because the whole
            // list is then written back.
            list.get(pos).setName(name);
            storeVideoCall(context, list);
        } else {
            List<Bts> listVoice = getListVoiceCall(context);
            int posVoice = findPos(bts, listVoice);
            if (posVoice != -1) {
                listVoice.get(posVoice).setName(name);
                storeVoiceCall(context, listVoice);
            }
        }

    }
}
