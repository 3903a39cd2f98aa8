/*
 * Binds message rows for one message category, fixed by the msgType passed to the constructor, so
 * every row of one adapter takes the same branch. Each row shows an unread dot when is_read is
 * "0". Invite messages also get a pass button whose text and enabled state follow the invite
 * status, and device messages show plain title and content. Any other type renders its content as
 * HTML clipped to two lines.
 */
package com.home.ihomepro.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.InviteMsgData;

import java.util.List;

public class MsgListAdapter extends BaseQuickAdapter<InviteMsgData, BaseViewHolder> {

    /**
     * Compared with equals in convert, so it must be non-null; values other than "invite_msg" and
     * "device_msg" fall to the HTML branch.
     */
    String msgType;

    public MsgListAdapter(List<InviteMsgData> data,String msgType) {
        super(R.layout.item_msg_list_layout, data);
        this.msgType = msgType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteMsgData item) {
        ImageView itemImg=helper.getView(R.id.item_img);
        ImageView unreadIv=helper.getView(R.id.item_unread_iv);
        TextView title=helper.getView(R.id.item_msg_title);
        TextView date=helper.getView(R.id.item_msg_date);
        TextView content=helper.getView(R.id.item_msg_content);
        LinearLayout llRight=helper.getView(R.id.item_right_ll);
        Button passBtn=helper.getView(R.id.item_pass_btn);
        TextView statusTv=helper.getView(R.id.item_status_tv);
        if ("0".equals(item.getIs_read())){
            unreadIv.setVisibility(View.VISIBLE);
        }else {
            unreadIv.setVisibility(View.GONE);
        }
        if (msgType.equals("invite_msg")){
            itemImg.setImageResource(R.drawable.ic_invite_msg);
            llRight.setVisibility(View.VISIBLE);
            // Status "0" is a pending request and the only case with an enabled button. "-1" shows
            // refused and any other value shows approved; both are disabled with the refused
            // background.
            if ("0".equals(item.getStatus())){
                passBtn.setText(R.string.txt_pass);
                passBtn.setEnabled(true);
                passBtn.setBackgroundResource(R.drawable.btn_pass_bg);
            }else {
                if ("-1".equals(item.getStatus()))
                    passBtn.setText(R.string.txt_refused);
                else
                    passBtn.setText(R.string.txt_apply_pass);
                passBtn.setEnabled(false);
                passBtn.setBackgroundResource(R.drawable.btn_refused_bg);
            }
            title.setText(R.string.txt_item_apply_join_family);
            date.setText(item.getApply_time());
            // The template is filled with the applicant's nickname and the family name, so
            // getMember and getHouse must be non-null for invite rows.
            content.setText(String.format(getContext().getString(R.string.txt_apply_join),item.getMember().getNickname(),item.getHouse().getName()));
            passBtn.setVisibility(View.VISIBLE);
        }else if (msgType.equals("device_msg")){
            itemImg.setImageResource(R.drawable.ic_invite_msg);
            title.setText(item.getTitle());
            content.setText(item.getContent());
            date.setText(item.getAddtime());
        }else {
            title.setText(item.getTitle());
            date.setText(item.getAddtime());
            // Content is parsed as HTML, then clamped to two lines with a trailing ellipsis.
            content.setText(Html.fromHtml(item.getContent()));
            content.setMaxLines(2);
            content.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
