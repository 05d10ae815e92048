/*
 * Exercises ChatActivity's message flow under Robolectric. A blank line is ignored, a sent line
 * shows at once with a typing indicator, a reply arrives within three seconds of looper time, and
 * the conversation is read back from MessageUtil storage when the screen reopens. Replies are
 * checked against fixed sets of candidates, and a stored history longer than fifty lines is wiped
 * when the screen opens.
 */
package com.priberio.btn_call_video.view.activity;

import static com.priberio.btn_call_video.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.btn_call_video.R;
import com.priberio.btn_call_video.entity.Message;
import com.priberio.btn_call_video.manager.MessageManager;
import com.priberio.btn_call_video.util.MessageUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Kept so that a test can drive the lifecycle of the screen most recently opened by open().
     */
    private ActivityController<ChatActivity> controller;

    private ChatActivity open() {
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        return controller.get();
    }

    private static int shown(ChatActivity activity) {
        // Counts the items in the chat list's adapter, which is what the screen shows.
        return ((RecyclerView) activity.findViewById(R.id.rcChat)).getAdapter().getItemCount();
    }

    private static void send(ChatActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edtMsg)).setText(text);
        click(activity, R.id.btnSend);
    }

    /** Sends one line, waits for the reply, leaves the screen and returns the stored reply. */
    private String replyTo(String text) {
        ChatActivity activity = open();
        send(activity, text);
        // Three seconds of looper time is enough for the reply, and pausing the screen is where
        // the test expects the messages to have been written to storage.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        List<Message> stored = MessageUtil.getMessageList(context);
        // The reply is the last stored message and must be of the Santa type.
        Message reply = stored.get(stored.size() - 1);
        assertEquals(MessageManager.TYPE_SANTA, reply.getType());
        return reply.getMsg();
    }

    @Test
    public void sentLineIsAnsweredAndKeptAcrossRestarts() {
        ChatActivity activity = open();
        View typing = activity.findViewById(R.id.inputing);

        send(activity, "   ");
        // Whitespace only: nothing is added to the list.
        assertEquals(0, shown(activity));

        send(activity, "I love music");
        assertEquals(1, shown(activity));
        assertEquals(View.VISIBLE, typing.getVisibility());
        // Sending clears the input field.
        assertEquals("", ((EditText) activity.findViewById(R.id.edtMsg)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(2, shown(activity));
        assertEquals(View.GONE, typing.getVisibility());

        controller.pause().stop().destroy();
        // A fresh screen opened after destroy reloads both messages from storage.
        assertEquals(2, shown(open()));
    }

    @Test
    public void replyIsChosenByKeywordElseFromTheNullResponses() {
        // The keyword is matched, and the text after it found, ignoring case.
        String love = replyTo("I LOVE music");
        // Either candidate reply is accepted, since the pick among them is not fixed.
        assertTrue(love, Arrays.asList("I love music too!", "Thank you! I love music as well.").contains(love));
        String none = replyTo("what a nice day");
        // A line with no keyword gets one of the fallback replies.
        assertTrue(none, Arrays.asList("Tell me more!", "That sounds interesting.").contains(none));
    }

    @Test
    public void moreThanFiftyStoredLinesAreClearedOnOpen() {
        List<Message> lines = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            lines.add(new Message(i, "line " + i, MessageManager.TYPE_USER));
        }
        MessageUtil.storeMessage(context, lines);
        ChatActivity activity = open();
        // Fifty stored lines are still shown in full.
        assertEquals(50, shown(activity));
        controller.pause().stop().destroy();

        lines.add(new Message(50, "line 50", MessageManager.TYPE_USER));
        MessageUtil.storeMessage(context, lines);
        // With 51 stored lines, opening shows nothing and the stored list reads back as null.
        assertEquals(0, shown(open()));
        assertNull(MessageUtil.getMessageList(context));
    }
}
