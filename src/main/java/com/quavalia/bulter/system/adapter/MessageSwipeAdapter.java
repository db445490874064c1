/*
 * Binds the message list to swipeable rows through BaseSwipeAdapter. generateView inflates a row,
 * and fillValues fills in the topic, detail and timestamp and attaches the delete and detail
 * listeners. getSwipeLayoutResourceId names the SwipeLayout inside the row. The context and list
 * are package-visible because DeleteClickListener, DetailClickListener and DeleteMessageTask read
 * them and change the list directly before calling notifyDataSetChanged.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.InfoBean;
import com.quavalia.bulter.system.util.TimeUtils;

import java.util.ArrayList;

public final class MessageSwipeAdapter extends BaseSwipeAdapter {

   Context context;
   ArrayList<InfoBean> messages;

   public MessageSwipeAdapter(Context context, ArrayList<InfoBean> messages) {
      this.context = context;
      this.messages = messages;
   }

   public int getCount() {
      return messages.size();
   }

   public Object getItem(int position) {
      return messages.get(position);
   }

   public long getItemId(int position) {
      return position;
   }

   public void fillValues(int position, View convertView) {
      TextView tvTopic = (TextView) convertView.findViewById(R.id.tvMessageTitle);
      TextView tvDetail = (TextView) convertView.findViewById(R.id.tvMessageDetail);
      TextView tvTimestamp = (TextView) convertView.findViewById(R.id.tvMessageTimestamp);
      SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
      TextView tvDeleteSwipe = (TextView) convertView.findViewById(R.id.tvDeleteSwipe);
      ImageView ivNewNotice = (ImageView) convertView.findViewById(R.id.ivNewNotice);
      LinearLayout llDetail = (LinearLayout) convertView.findViewById(R.id.rlContainer);

      tvTopic.setText(messages.get(position).getValue7());
      tvDetail.setText(messages.get(position).getValue6());
      tvTimestamp.setText(TimeUtils.reformatDateTime(messages.get(position).getValue2(), "yyyy-MM-dd HH:mm"));

      // TextUtils.equals is null-safe, and only the exact string "true" counts as read; a null or
      // any other value shows the row as unread with a black title.
      if (TextUtils.equals(messages.get(position).getValue12(), "true")) {
         ivNewNotice.setVisibility(View.INVISIBLE);
         tvTopic.setTextColor(context.getResources().getColor(R.color.gray0));
      } else {
         tvTopic.setTextColor(context.getResources().getColor(R.color.black));
         ivNewNotice.setVisibility(View.VISIBLE);//有新消息标签
      }

      // Listeners are created on every bind with the current position, so a recycled row never
      // keeps the position of the item it showed before.
      tvDeleteSwipe.setOnClickListener(new DeleteClickListener(this, swipeLayout, position));

      llDetail.setOnClickListener(new DetailClickListener(this, swipeLayout, position));
   }

   public View generateView(int position, ViewGroup parent) {
      return LayoutInflater.from(context).inflate(R.layout.item_message_remind, null);
   }

   public int getSwipeLayoutResourceId(int position) {
      return R.id.swipe;
   }
}
