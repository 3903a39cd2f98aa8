/*
 * Binds each FamilyMember to a row with a circular avatar loaded through GlideUtils, a display
 * name and a role label.
 */
package com.home.ihomepro.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.home.basecommom.utils.GlideUtils;
import com.home.ihomepro.R;
import com.home.ihomepro.entity.FamilyMember;

import java.util.List;

/**
 * One row per family member: avatar, name (nickname, else mobile, else email) and role.
 */
public class FamilyMemberAdapter extends BaseQuickAdapter<FamilyMember, BaseViewHolder> {

    public FamilyMemberAdapter(List<FamilyMember> data) {
        super(R.layout.item_family_member_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyMember item) {
        ImageView avatar = helper.getView(R.id.item_img);
        GlideUtils.LoadCircular(getContext(), item.getAvatar(), avatar);
        // An empty or null nickname falls back to mobile, and an empty or null mobile to email,
        // which is used even when it is empty.
        String name = !TextUtils.isEmpty(item.getNickname()) ? item.getNickname()
                : !TextUtils.isEmpty(item.getMobile()) ? item.getMobile() : item.getEmail();
        helper.setText(R.id.item_name, name);
        // Only the string "1" means manager; any other value, null included, shows the member
        // label.
        helper.setText(R.id.item_status_tv, "1".equals(item.getIs_manager()) ? R.string.txt_manager : R.string.txt_cy_member);
    }
}
