/*
 * Runs a keyword-driven chat. Messages are loaded from and saved through MessageUtil. Each user
 * message is appended and shown, and three seconds later a reply is added, built from a canned
 * response whose key matches a keyword found in the message. Responses are format strings whose %s
 * receives the text that follows the matched keyword. A listener must be set before addMessage,
 * because both the message and the reply report through it.
 */
package com.priberio.btn_call_video.manager;

import android.content.Context;
import android.os.Handler;

import com.priberio.btn_call_video.entity.KeyWord;
import com.priberio.btn_call_video.entity.Message;
import com.priberio.btn_call_video.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MessageManager {
    private List<Message> messageList, responseList;
    private List<KeyWord> keyWordList;
    private ICallbackListener listener;

    public static final int TYPE_USER = 1, TYPE_SANTA = 0;

    public void setListener(ICallbackListener listener) {
        this.listener = listener;
    }

    public MessageManager(Context context) {
        messageList = MessageUtil.getMessageList(context);
        // With nothing stored, the chat starts from an empty list.
        if (messageList == null) messageList = new ArrayList<>();
        keyWordList = MessageUtil.getKeyList(context);
        responseList = MessageUtil.getResponseList(context);
    }

    public List<Message> getMessageList() {
        return messageList;
    }

    public void addMessage(final Message message) {
        messageList.add(message);
        listener.updateUI(messageList);
        Manager.logDebug("answers: " + message.getMsg());
        listener.inputing();
        // new Handler() binds to the calling thread's Looper, so addMessage must be called on a
        // Looper thread such as the main thread, and the reply runs there too.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            replyMsg(message);
            }
        }, 3000);

    }

    private void replyMsg(Message message) {
        String[] key = getKeyword(message.getMsg());
        int indexKey = findIndex(key);
        // The literal text "null" serves as the key for fallback responses when no keyword matched
        // (indexKey 0).
        String key_result = "null";
        if (indexKey != 0) {
            Random rand = new Random();
            // Picks one of the matched keywords at random. When every keyword matched, findIndex
            // reports 1, so only the first one is picked.
            key_result = key[rand.nextInt(indexKey)];
        }
        String respone_result[] = getResponse(key_result);
        int indexRespone = findIndex(respone_result);
        Random rand = new Random();
        // responseList must hold at least one entry for every key that can be chosen, "null"
        // included; otherwise indexRespone is 0 and nextInt throws.
        String respone = respone_result[rand.nextInt(indexRespone)];
        // Example: for "i love music" with key "love", index = 2 + 4 = 6, so result is " music".
        // Found ignoring case, as the keyword was matched.
        int index = message.getMsg().toLowerCase().indexOf(key_result.toLowerCase()) + key_result.length();
        String result = "";
        // An index past the end throws and is caught, leaving result empty. Example: fallback on
        // "hi" gives -1 + 4 = 3, which exceeds the length of 2.
        try {
            result = message.getMsg().substring(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Manager.logDebug("respone:" + String.format(respone, result));
        messageList.add(new Message(System.currentTimeMillis(), String.format(respone, result), TYPE_SANTA));
        listener.updateUI(messageList);
    }

    /**
     * Returns the position of the first null, which is the count of entries filled at the front.
     * An array with no null, including an empty one, yields 1.
     */
    private int findIndex(String arr[]) {
        int len = arr.length;
        int ans = -1;

        for (int i = 0; i < len; i++) {
            if (arr[i] == null) {
                ans = i;
                break;
            }

        }

        if (ans == -1)
            return 1;
        else
            return ans;
    }

    /**
     * Matching responses are packed at the front of an array sized to all responses, and nulls
     * fill the rest.
     */
    private String[] getResponse(String key) {
        String[] result = new String[responseList.size()];
        for (int i = 0, index = 0; i < responseList.size(); i++) {
            if (responseList.get(i).getKey().equalsIgnoreCase(key)) {
                result[index] = responseList.get(i).getMsg();
                index++;
            }
        }
        return result;
    }

    /**
     * Keys match as case-insensitive substrings of the trimmed message, so "love" also matches
     * "lovely". Matches are packed at the front.
     */
    private String[] getKeyword(String keyword) {
        String[] result = new String[keyWordList.size()];
        for (int i = 0, index = 0; i < keyWordList.size(); i++) {
            if (keyword.trim().toLowerCase().contains(keyWordList.get(i).getKey().toLowerCase())) {
                result[index] = keyWordList.get(i).getKey();
                index++;
            }
        }
        return result;
    }

    public void storeMessage(Context context) {
        MessageUtil.storeMessage(context, messageList);
    }

    /**
     * Clears the stored copy as well as the in-memory list.
     */
    public void clearMsg(Context context) {
        MessageUtil.clearMsg(context);
        messageList.clear();
    }

    public interface ICallbackListener {
        void updateUI(List<Message> list);

        void inputing();
    }
}
