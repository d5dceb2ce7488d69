// Stand-in for the chat-kit module's TUIKit (the IM SDK): remembers initialisation, the offline push token,
// the signed-in IM user and its profile; login succeeds for a user id the server signed (id and sig non-empty).
// Chat: text messages kept in memory per conversation of an IM user ("user-<uid>"/"comp-<uid>") with a peer.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {

    private static volatile Context appContext;
    private static volatile String offlinePushToken;
    private static volatile String loginUser;
    private static volatile String faceUrl;
    private static volatile String nickName;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void setOfflinePushToken(String token) {
        offlinePushToken = token;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            callBack.onError("TUIKit", 70001, "userSig invalid");
            return;
        }
        loginUser = userId;
        callBack.onSuccess(null);
    }

    public static void logout() {
        loginUser = null;
        faceUrl = null;
        nickName = null;
    }

    /** The signed-in IM user id, or null. */
    public static String getLoginUser() {
        return loginUser;
    }

    public static void setSelfInfo(String face, String nick) {
        faceUrl = face;
        nickName = nick;
    }

    /** One text message; from is the sender's IM id. */
    public static class Message {
        public final String from;
        public final String text;

        Message(String from, String text) {
            this.from = from;
            this.text = text;
        }
    }

    public static class Conversation {
        public final String peerId;
        public String title;
        public final List<Message> messages = new ArrayList<>();

        Conversation(String peerId) {
            this.peerId = peerId;
        }
    }

    /** Conversations by IM user, then by peer id; the most recently used last. */
    private static final Map<String, LinkedHashMap<String, Conversation>> conversations = new LinkedHashMap<>();

    private static Conversation conversation(String selfId, String peerId) {
        LinkedHashMap<String, Conversation> mine = conversations.get(selfId);
        if (mine == null) {
            conversations.put(selfId, mine = new LinkedHashMap<>());
        }
        Conversation c = mine.remove(peerId);
        mine.put(peerId, c != null ? c : new Conversation(peerId));
        return mine.get(peerId);
    }

    /**
     * Sends a text from selfId to peerId: it lands in both sides' conversations. The sender's takes
     * peerTitle as its title; the receiver's is titled with the sender's name (setSelfInfo), or its id
     * where no name was given, until the receiver names it.
     */
    public static synchronized void sendText(String selfId, String peerId, String peerTitle, String text) {
        Message message = new Message(selfId, text);
        Conversation c = conversation(selfId, peerId);
        c.title = peerTitle;
        c.messages.add(message);
        Conversation back = conversation(peerId, selfId);
        if (back.title == null) {
            back.title = nickName == null || nickName.isEmpty() ? selfId : nickName;
        }
        back.messages.add(message);
    }

    /** The messages of selfId's conversation with peerId, oldest first. */
    public static synchronized List<Message> getMessages(String selfId, String peerId) {
        LinkedHashMap<String, Conversation> mine = conversations.get(selfId);
        Conversation c = mine == null ? null : mine.get(peerId);
        return c == null ? new ArrayList<>() : new ArrayList<>(c.messages);
    }

    /** selfId's conversations, the most recent first. */
    public static synchronized List<Conversation> getConversations(String selfId) {
        List<Conversation> list = new ArrayList<>();
        LinkedHashMap<String, Conversation> mine = conversations.get(selfId);
        if (mine != null) {
            for (Conversation c : mine.values()) {
                list.add(0, c);
            }
        }
        return list;
    }
}
