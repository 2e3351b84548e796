/*
 * ArrayAdapter over DischargeOutletBean items that fills swipe-menu rows with 流量, COD, 氨氮, PH and
 * 六价铬 values. Tapping the row content opens u8f66u8f86u8c03u5ea6_u8be6u60c5Activity. The three
 * swipe buttons each change the list, redraw, close the menu and show a toast: 置顶 moves the item
 * to the front, 退单 sets its 六价铬 to "申请中" and leaves it in place, and 删除 removes it. All reads and
 * edits use the public list field, which updateView replaces.
 */
package com.brirezo.hcbmobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.brirezo.hcbmobile.Bean.DischargeOutletBean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u8f66u8f86u8c03u5ea6_u8be6u60c5Activity;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

public class u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter extends ArrayAdapter {

    /**
     * Child views of one swipe row, kept in the row's tag so reused rows skip findViewById.
     */
    class ViewHolder {

        //可以设置的区域
        LinearLayout llContent;
        //侧滑布局
        SwipeMenuLayout swipeMenuLayout;

        TextView 申请时间;
        TextView 工作内容;
        TextView 申请人;
        TextView 接单人;
        TextView 状态;
        Button 置顶;
        Button 退单;
        Button 删除;
    }

    private final int resourceId;
    private Context context;
    /**
     * Public list read by getCount, getItem and the button handlers; updateView swaps it.
     */
    public List<DischargeOutletBean> list;


    //构造函数
    public u8f66u8f86u8c03u5ea6_u8bb0u5f55Adapter(Context context, int resource, List<DischargeOutletBean> objects){
        super(context,resource,objects);
        //这里传入外界的list集合
        this.context = context;
        resourceId = resource;
        this.list = objects;

    }

    @Override
    public int getCount() {
        // The count comes from the list field, so it follows updateView and the button edits.
        return list.size();
    }

    @Override
    public DischargeOutletBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes whenever it moves.
        return position;
    }

    /**
     * Swaps in the new list for all later reads and redraws; the old list is left as it was.
     */
    public void updateView(List<DischargeOutletBean> list){
        this.list = list;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = null;
        View view = convertView;

        // Inflates and looks up child views only when no recycled row is offered; otherwise the
        // cached holder is reused.
        if (view == null){
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(resourceId, null);
            viewHolder.申请时间 = view.findViewById(R.id.瞬时流量);
            viewHolder.工作内容 = view.findViewById(R.id.COD);
            viewHolder.申请人 = view.findViewById(R.id.氨氮);
            viewHolder.接单人 = view.findViewById(R.id.PH);
            viewHolder.状态 = view.findViewById(R.id.六价铬);

            viewHolder.置顶 = view.findViewById(R.id.置顶);
            viewHolder.退单 = view.findViewById(R.id.退单);
            viewHolder.删除 = view.findViewById(R.id.删除);


            viewHolder.swipeMenuLayout = view.findViewById(R.id.swipeMenuLayout);
            viewHolder.llContent = view.findViewById(R.id.llContent);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)view.getTag();
        }

        final DischargeOutletBean item = getItem(position);
        viewHolder.申请时间.setText(item.get流量());
        viewHolder.工作内容.setText(item.getCOD());
        viewHolder.申请人.setText(item.get氨氮());
        viewHolder.接单人.setText(item.getPH());
        viewHolder.状态.setText(item.get六价铬());

        // All listeners are set again on every bind, so a recycled row does not keep handlers for
        // another position. The Intent carries no extras.
        viewHolder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, u8f66u8f86u8c03u5ea6_u8be6u60c5Activity.class);
                context.startActivity(intent);
            }
        });

        // Anonymous classes may capture only final or effectively final locals, and viewHolder is
        // reassigned above, so this copy is what the handlers capture.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.置顶.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item and reinserts it at index 0. For example, [A, B, C] with the
                // tap on position 2 becomes [C, A, B].
                DischargeOutletBean item = getItem(position);
                list.remove(item);
                list.add(0,item);
                notifyDataSetChanged();
                finalViewHolder.swipeMenuLayout.quickClose();
                PubConst.showToast(context,"置顶成功");
            }
        });
        viewHolder.退单.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the item and adding it back at the same index keeps the order. For
                // example, [A, B, C] at position 1 stays [A, B, C], but B's 六价铬 now reads "申请中".
                DischargeOutletBean item = getItem(position);
                item.set六价铬("申请中");
                list.remove(item);
                list.add(position,item);
                notifyDataSetChanged();
                finalViewHolder.swipeMenuLayout.quickClose();
                PubConst.showToast(context,"退单成功");
            }
        });
        viewHolder.删除.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the index captured at bind time. For example, [A, B, C] at position 1
                // becomes [A, C].
                list.remove(position);
                notifyDataSetChanged();
                finalViewHolder.swipeMenuLayout.quickClose();
                PubConst.showToast(context,"删除成功");
            }
        });



        return view;
    }

}
