/* Stand-in for Tencent TUIKit's C2CChatPanel (com.tencent.qcloud.uikit.business.chat.c2c.view), which no registry
 * serves: written from the app's calls. No IM server: a sent message is shown at once and kept in memory with the
 * conversation of its peer (Conversations), which shows again when a chat with that peer opens. initDefault builds, in code, a PageTitleBar, a goods card, a ChatListView and a ChatBottomInputGroup; typed text and
 * sendMessage(MessageInfo) land in the list. setNewDta (the app's customised uikit) shows the goods the chat is about;
 * its send button posts the goods text on EventBus tag "send_goods_connect", which PersonalChatFragment sends as a
 * message, and tapping the card posts the goods link on tag "skip_goods_connect", which it opens. */
package com.tencent.qcloud.uikit.business.chat.c2c.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.uikit.business.chat.model.Conversations;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfo;
import com.tencent.qcloud.uikit.business.chat.model.MessageInfoUtil;
import com.tencent.qcloud.uikit.business.chat.view.ChatBottomInputGroup;
import com.tencent.qcloud.uikit.business.chat.view.ChatListView;
import com.tencent.qcloud.uikit.common.component.titlebar.PageTitleBar;

import org.simple.eventbus.EventBus;

public class C2CChatPanel extends LinearLayout {
    private static final String TAG_SEND_GOODS = "send_goods_connect";
    private static final String TAG_OPEN_LINK = "skip_goods_connect";

    private PageTitleBar titleBar;
    private LinearLayout goodsCard;
    private ImageView goodsImage;
    private TextView goodsName;
    private TextView goodsPrice;
    private ChatListView chatList;
    private ChatBottomInputGroup inputGroup;
    private String chatId;
    private String goodsText;
    private String goodsLink;

    public C2CChatPanel(Context context) {
        this(context, null);
    }

    public C2CChatPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public C2CChatPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /** Builds the title bar, goods card, message list and input row; later calls do nothing. */
    public void initDefault() {
        if (chatList != null) {
            return;
        }
        Context context = getContext();
        titleBar = new PageTitleBar(context);
        addView(titleBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        goodsCard = buildGoodsCard(context);
        goodsCard.setVisibility(GONE);
        addView(goodsCard, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        chatList = new ChatListView(context);
        chatList.setBackgroundColor(0xFFF0F0F0);
        addView(chatList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        inputGroup = new ChatBottomInputGroup(context);
        inputGroup.setOnSendListener(new ChatBottomInputGroup.OnSendListener() {
            @Override
            public void onSend(String text) {
                sendMessage(MessageInfoUtil.buildTextMessage(text));
            }
        });
        addView(inputGroup, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private LinearLayout buildGoodsCard(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(10 * density);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setBackgroundColor(Color.WHITE);
        card.setPadding(pad, pad, pad, pad);
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsLink != null) {
                    EventBus.getDefault().post(goodsLink, TAG_OPEN_LINK);
                }
            }
        });

        int imageSize = Math.round(60 * density);
        goodsImage = new ImageView(context);
        goodsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams imageParams = new LayoutParams(imageSize, imageSize);
        imageParams.setMarginEnd(pad);
        card.addView(goodsImage, imageParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        goodsName = new TextView(context);
        goodsName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        goodsName.setTextColor(0xFF333333);
        goodsName.setMaxLines(2);
        goodsName.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(goodsName);
        goodsPrice = new TextView(context);
        goodsPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        goodsPrice.setTextColor(0xFFFF4444);
        texts.addView(goodsPrice);
        card.addView(texts, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        Button send = new Button(context);
        send.setText("发送链接");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodsText != null) {
                    EventBus.getDefault().post(goodsText, TAG_SEND_GOODS);
                }
            }
        });
        card.addView(send, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return card;
    }

    /**
     * The goods this chat is about (the app's customised uikit): name, price, goods id and image address. With no
     * name and no id the card stays hidden.
     */
    public void setNewDta(String name, String price, String id, String img) {
        initDefault();
        if (TextUtils.isEmpty(name) && TextUtils.isEmpty(id)) {
            goodsText = null;
            goodsLink = null;
            goodsCard.setVisibility(GONE);
            return;
        }
        // The goods link: the app's product share page (as ProductDetailsActivity shares it) on the app's backend.
        goodsLink = TextUtils.isEmpty(id) ? null
                : System.getProperty("shop.api.url", "http://api.shop.example/") + "v1/share/shareProduct/" + id;
        StringBuilder text = new StringBuilder(name == null ? "" : name);
        goodsName.setText(name == null ? "" : name);
        if (TextUtils.isEmpty(price)) {
            goodsPrice.setText("");
        } else {
            goodsPrice.setText("¥" + price);
            text.append("\n¥").append(price);
        }
        if (goodsLink != null) {
            text.append('\n').append(goodsLink);
        }
        goodsText = text.toString().trim();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(getContext()).load(img).into(goodsImage);
        }
        goodsCard.setVisibility(VISIBLE);
    }

    /** The peer's IM id; the title shows it until a profile gives a nick name. Shows the conversation so far. */
    public void setBaseChatId(String chatId) {
        initDefault();
        this.chatId = chatId;
        titleBar.getCenterTitle().setText(chatId == null ? "" : chatId);
        for (MessageInfo message : Conversations.of(chatId)) {
            chatList.addMessage(message);
        }
    }

    public PageTitleBar getTitleBar() {
        initDefault();
        return titleBar;
    }

    /** Shows the message in the chat list and keeps it with the conversation (there is no server to deliver it to). */
    public void sendMessage(MessageInfo message) {
        initDefault();
        if (message == null) {
            return;
        }
        if (chatId != null) {
            Conversations.add(chatId, message);
        }
        chatList.addMessage(message);
    }
}
