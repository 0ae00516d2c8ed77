/*
 * Feeds fetchMemberChat one chat page holding a Header array and a StudentChatCollection with a
 * single staff message. It then checks how each field lands on ChatDetailsModel, including fields
 * that are combined or reformatted on the way.
 */
package com.pelratec.mancosa.jsonParser;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.pelratec.mancosa.models.ChatDetailsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A chat page from the server becomes messages keyed and owned the way the chat screen reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonObjectParserTest {

    @Test
    public void chatReplyFromStaffIsOwnedByTheStudent() {
        String reply = "{\"Header\":[{\"Status\":\"0\"}],\"StudentChatCollection\":[{\"ChatMessageID\":\"31\","
                + "\"FromUserType\":\"MIS\",\"FromUserID\":\"9\",\"ToUserID\":\"4711\",\"Message\":\"Hello\","
                + "\"MessageContentType\":\"Text\",\"Token\":\"4711_9\",\"SubToken\":\"1700000000\",\"IsActive\":\"Y\","
                + "\"CreatedOn\":\"2024-03-05T14:30:00\"}]}";

        ArrayList<ChatDetailsModel> messages = JsonObjectParser.fetchMemberChat(reply);

        assertEquals(1, messages.size());
        ChatDetailsModel message = messages.get(0);
        assertEquals("31", message.getChatMessageId());
        // With FromUserType MIS, the recipient ToUserID (4711) becomes the student id and the
        // sender FromUserID (9) becomes the MIS user id.
        assertEquals("4711", message.getStudentId());
        assertEquals("9", message.getMisUserId());
        // The local message id joins Token and SubToken with an underscore: 4711_9 plus _ plus
        // 1700000000.
        assertEquals("4711_9_1700000000", message.getLocalMessageId());
        assertEquals("Hello", message.getMessage());
        // The T between the date and the time in CreatedOn is replaced by a space.
        assertEquals("2024-03-05 14:30:00", message.getCreatedOn());
    }
}
