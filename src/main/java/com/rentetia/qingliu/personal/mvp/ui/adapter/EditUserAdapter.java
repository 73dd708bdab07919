/*
 * Renders the rows of the edit-profile list from UserEditEntity items, picking one of four layouts
 * by item type. Type 1 shows a title and a header image loaded through ImageLoader. Types 2 and 4
 * show a title and a text with a hint. Type 3 only has a layout registered, so bindEditUser writes
 * nothing into it.
 */
package com.rentetia.qingliu.personal.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.protocol.UserEditEntity;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EditUserAdapter extends BaseMultiItemQuickAdapter {


    public EditUserAdapter(List data) {
        super(data);
        // The numbers must match what getItemType returns on each entity, because bindEditUser
        // switches on the same values.
        addItemType(3, R.layout.personal_component_item_person_center_section);
        addItemType(1, R.layout.personal_component_item_edit_user_img);
        addItemType(2, R.layout.personal_component_item_edit_user_text);
        addItemType(4, R.layout.personal_component_item_edit_user_text1);
    }

    protected void bindEditUser(BaseViewHolder holder, UserEditEntity userEntity) {
        switch (userEntity.getItemType()) {
            case 1:
                holder.setText(R.id.tv_title, userEntity.getTitle());
                ImageView imageView = holder.getView(R.id.iv_user_header);
                ImageLoader.loadHeader(mContext, userEntity.getContent(), imageView);
                break;
            case 2:
            case 4:
                TextView tv = holder.getView(R.id.tv_info);
                // Three fixed titles get their own hint. Any other title T gets the hint 请填写T. The
                // hint only shows while the content text is empty.
                tv.setHint(userEntity.getTitle().equals("邮箱") ? "请绑定邮箱" : userEntity.getTitle().equals("高考省份") ? "请选择高考省份" : userEntity.getTitle().equals("所属机构") ? "暂无所属机构" : "请填写" + userEntity.getTitle());
                holder.setText(R.id.tv_title, userEntity.getTitle())
                        .setText(R.id.tv_info, userEntity.getContent());
                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to UserEditEntity, so the list may hold only that type.
        bindEditUser(helper, (UserEditEntity) item);
    }

}
