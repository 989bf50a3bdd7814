/* Stand-in for Tencent TUIKit's ChatListView (com.tencent.qcloud.uikit.business.chat.view), which no registry serves:
 * written from the app's calls. A RecyclerView of message bubbles (own messages on the right); tapping a message that
 * holds a web link posts the link on EventBus tag "skip_goods_connect", which PersonalChatFragment opens. */
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps its own in-memory message list and shows each message as a plain text bubble, aligned by
 * sender. It shows no avatar or time and no image, sound or file content, all of which TUIKit's
 * chat list also displays.
 */
public class ChatListView extends RecyclerView {
    private static final String TAG_OPEN_LINK = "skip_goods_connect";
    private static final Pattern LINK = Pattern.compile("https?://\\S+");

    private final List<MessageInfo> messages = new ArrayList<>();

    public ChatListView(Context context) {
        this(context, null);
    }

    public ChatListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageAdapter());
    }

    /** Appends a message and scrolls to it. */
    public void addMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    private static String findLink(String text) {
        if (text == null) {
            return null;
        }
        Matcher matcher = LINK.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @NonNull
        @Override
        public MessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            FrameLayout row = new FrameLayout(context);
            int pad = Math.round(10 * density);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView bubble = new TextView(context);
            bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            bubble.setTextColor(0xFF333333);
            bubble.setMaxWidth(Math.round(240 * density));
            bubble.setPadding(pad, pad, pad, pad);
            row.addView(bubble, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MessageHolder(row, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageHolder holder, int position) {
            MessageInfo message = messages.get(position);
            holder.bind(message);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageHolder extends RecyclerView.ViewHolder {
        private final TextView bubble;

        MessageHolder(View row, TextView bubble) {
            super(row);
            this.bubble = bubble;
        }

        void bind(MessageInfo message) {
            bubble.setText(message.getText());
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bubble.getLayoutParams();
            params.gravity = message.isSelf() ? Gravity.END : Gravity.START;
            bubble.setLayoutParams(params);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(8 * bubble.getResources().getDisplayMetrics().density);
            background.setColor(message.isSelf() ? 0xFFA5E16B : Color.WHITE);
            bubble.setBackground(background);
            final String link = findLink(message.getText());
            if (link == null) {
                bubble.setOnClickListener(null);
                bubble.setClickable(false);
            } else {
                bubble.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(link, TAG_OPEN_LINK);
                    }
                });
            }
        }
    }
}
