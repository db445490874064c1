/*
 * Lists point records as rows and reuses each row's NoticeHolder through the view tag. Every row
 * shows the points as "+ n", a text chosen from the numeric reason code, and the record's date.
 * Only the first row shows the divider.
 */
package com.quavalia.bulter.system.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavalia.bulter.R;
import com.quavalia.bulter.system.bean.IntegralBean;
import com.quavalia.bulter.system.util.TimeUtils;

import java.util.List;

public final class NoticeListAdapter extends BaseAdapter {
   private Context context;
   private List<IntegralBean> items;

   public NoticeListAdapter(Context context, List<IntegralBean> items) {
      this.context = context;
      this.items = items;
   }

   public int getCount() {
      return items.size();
   }

   public Object getItem(int position) {
      return null;
   }

   public long getItemId(int position) {
      return 0;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      NoticeHolder holder;
      // A new row is inflated only when no view is recycled; otherwise the holder stored in the
      // tag is reused.
      if (convertView == null) {
         holder = new NoticeHolder();
         View view = View.inflate(context, R.layout.item_notice, null);
         holder.title = (TextView) view.findViewById(R.id.tvNoticeTitle);
         holder.type = (TextView) view.findViewById(R.id.tvNoticeType);
         holder.time = (TextView) view.findViewById(R.id.tvNoticeTimestamp);
         holder.divider = view.findViewById(R.id.dividerNotice);
         convertView = view;
         convertView.setTag(holder);
      } else {
         holder = (NoticeHolder) convertView.getTag();
      }

      // Visibility is set in both branches because a recycled row may come from position 0 with
      // its divider still visible.
      if (position == 0) {
         holder.divider.setVisibility(View.VISIBLE);
      } else {
         holder.divider.setVisibility(View.GONE);
      }

      holder.title.setText("+ " + items.get(position).getSingleIntegral());
      // text resource for the reason code
      int reasonText;
      // The reason must parse as an int, or Integer.parseInt throws NumberFormatException. Codes 0
      // to 6 each pick their own text, and any other number, such as 9, falls to the default.
      switch (Integer.parseInt(items.get(position).getReasonIntegral())) {
         case 0:
            reasonText = R.string.new_user_integral;
            break;
         case 1:
            reasonText = R.string.login_user_integral;
            break;
         case 2:
            reasonText = R.string.sign_in_user_integral;
            break;
         case 3:
            reasonText = R.string.sign_in_visitor_integral;
            break;
         case 4:
            reasonText = R.string.separate_rooms_integral;
            break;
         case 5:
            reasonText = R.string.import_the_itinerary_integral;
            break;
         case 6:
            reasonText = R.string.reimbursement_integral;
            break;
         default:
            reasonText = R.string.other_user_integral;
            break;
      }
      holder.type.setText(reasonText);

      // The date is held in seconds and multiplied by 1000 to get milliseconds: "1500000000"
      // becomes 1500000000000 before formatting.
      String timeStamp = TimeUtils.formatMillis(Long.valueOf(items.get(position).getDateIntegral())*1000, "yyyy-MM-dd  HH:mm");
      holder.time.setText(timeStamp);
      return convertView;
   }
}
