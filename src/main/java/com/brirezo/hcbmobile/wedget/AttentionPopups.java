/*
 * Like AttentionPopup, but it builds an AttentionsAdapter over a list of
 * u8ba2u9605u8bb0u5f55u8868Bean items; the rest comes from DropPopup.
 */
package com.brirezo.hcbmobile.wedget;

import android.content.Context;

import com.brirezo.hcbmobile.Bean.u8ba2u9605u8bb0u5f55u8868Bean;
import com.brirezo.hcbmobile.adapter.AttentionsAdapter;

import java.util.List;

/**
 * 关注的数（订阅记录）列表弹窗，选中后回调 ClickItem(position)
 */
public class AttentionPopups extends DropPopup {

    public AttentionPopups(Context context, List<u8ba2u9605u8bb0u5f55u8868Bean> list) {
        super(context, new AttentionsAdapter(list));
    }
}
