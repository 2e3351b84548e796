/*
 * DropPopup built around an AttentionAdapter over the given list; everything beyond construction
 * is inherited from DropPopup.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;

import com.brirezo.hcbmobile.adapter.AttentionAdapter;

import java.util.List;

/**
 * 关注的人列表弹窗，选中后回调 ClickItem(position)
 */
public class AttentionPopup extends DropPopup {

    public AttentionPopup(Context context, List<Object> list) {
        super(context, new AttentionAdapter(list));
    }
}
