/*
 * Lists sampling records still awaiting submission for the logged-in user, and lets them mark rows
 * and submit all marked rows in one update. initData selects records with no 送样人 whose 责任人
 * contains the user's 姓名, and builds a new adapter on every load. Tapping the fahuo_select child
 * view toggles a single row, while the public onButtonClicked flips every row and updates the
 * host's right-hand label. Commit gathers the selected IDs, stamps those rows with the user's
 * name, 工号 and the server time, then reloads so that submitted rows fall out of the list.
 */
package com.brirezo.hcbmobile.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.Bean.u91c7u6837u4efbu52a1Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.activity.u4e2au4ebaActivity;
import com.brirezo.hcbmobile.adapter.u91c7u6837u4efbu52a1Adapter;
import com.brirezo.hcbmobile.retrofit.BaseObserver;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.PubConst;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class u91c7u6837u4efbu52a1Fragment extends Fragment {

    private View view;
    private u7528u6237Bean user;
    private Button commit_btn;
    private RecyclerView mListView;
    private u91c7u6837u4efbu52a1Adapter mAdapter;
    private List<u91c7u6837u4efbu52a1Bean> mList;
    private Gson gson = new Gson();
    /**
     * Set by getSelectedIdString. Commit uses it for the empty check and the success toast, and
     * resets it after a successful update.
     */
    private int selectNum;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.task_layout, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Changed only by onButtonClicked; toggling single rows leaves it as it is.
     */
    boolean allSelect;

    /**
     * Does nothing until data has loaded, while mList is still null. The host must be
     * u4e2au4ebaActivity, or the cast throws. The label names the next action: starting from
     * false, the label becomes 取消全选 and every row is selected.
     */
    public void onButtonClicked() {
        if (mList == null) {
            return;
        }
        if (allSelect) {
            ((u4e2au4ebaActivity) getActivity()).setRightText("全选");
        } else {
            ((u4e2au4ebaActivity) getActivity()).setRightText("取消全选");
        }
        allSelect = !allSelect;
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setSelect(allSelect);
        }
        // A full refresh is needed because every row's check state may have changed.
        mAdapter.notifyDataSetChanged();
    }

    private void initView() {
        user = PubConst.getUser(getActivity());
        mListView = view.findViewById(R.id.rv_list);
        mListView.setLayoutManager(new LinearLayoutManager(view.getContext()));

        commit_btn = view.findViewById(R.id.commit_btn);
        commit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commit();
            }
        });
    }

    /**
     * 提交
     */
    private void Commit() {

        // For selected IDs 3 and 7, ids becomes "3,7" and then "'3','7'", which fills the IN list.
        String ids = getSelectedIdString();
        ids = inString(ids);
        String sql = "update HcbTech..取样记录 set 送样人 ='" + String.valueOf(user.get姓名()).replace("'", "''") + "',工号 ='" + String.valueOf(user.get工号()).replace("'", "''") + "',送样时间 =  getdate()  where ID in (" + ids + ")";
        System.out.println("选中个数" + selectNum);
        // The check runs after the SQL is built, so with nothing selected the placeholder "''"
        // list is never sent.
        if (selectNum == 0) {
            PubConst.showToast(getContext(), "未选中记录");
            return;
        }

        System.out.println("sql1" + sql);
        RxHttp.getInstance().getApi().update(sql)
                .compose(RxSchedulers.observableIO2Main(getContext()))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        PubConst.showToast(getContext(), "提交成功" + selectNum + "条记录");
                        selectNum = 0;
                        // Reloading drops the rows that now have a 送样人 and clears all selections,
                        // since a new adapter is built.
                        initData();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getContext(), errorMsg);
                    }
                });
    }

    /**
     * Joins the IDs of selected rows with commas in list order and recounts selectNum as a side
     * effect. For example, selected IDs 3 and 7 give "3,7" with selectNum 2. The result is "" when
     * nothing is selected or mList is null.
     */
    String getSelectedIdString() {

        String ids = "";
        selectNum = 0;
        for (int i = 0; mList != null && i < mList.size(); i++) {
            if (mList.get(i).isSelect()) {
                if (ids.equals("")) {
                    ids = mList.get(i).getID();
                } else {
                    ids = ids.concat(","+mList.get(i).getID());
                }
                selectNum++;
            }
        }
        return ids;
    }

    private String inString(String ids) {
        // An empty input splits into a single empty element, which yields "''" rather than an
        // empty string.
        String[] id = ids.split(",");
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < id.length; i++) {
            // Each ID is wrapped in single quotes, with any quote inside it doubled.
            stringBuffer.append("'" + id[i].replace("'", "''") + "',");
        }
        // Cuts off the trailing comma left by the loop.
        return stringBuffer.substring(0, stringBuffer.length() - 1);
    }

    private void initData() {
        // charindex(...) >= 1 matches rows whose 责任人 text contains the user's 姓名 anywhere, not
        // only as an exact match.
        String sql = "select a.*,b.备注 from HcbTech..取样记录 a " +
                " left join HcbTech..工艺标准 b on a.参数ID = b.ID " +
                " where a.送样人 is null " +
                "and charindex('" + String.valueOf(user.get姓名()).replace("'", "''") + "',a.责任人)>=1";
        RxHttp.getInstance().getApi().selectListObjectTask(sql)
                .compose(RxSchedulers.observableIO2Main(getContext()))
                .subscribe(new ProgressObserver<List<u91c7u6837u4efbu52a1Bean>>(getContext()) {
                    @Override
                    public void onSuccess(List<u91c7u6837u4efbu52a1Bean> u91c7u6837u4efbu52a1Beans) {
                        // Replaces both the list and the adapter, so all earlier selections are
                        // lost.
                        mList = u91c7u6837u4efbu52a1Beans;
                        mAdapter = new u91c7u6837u4efbu52a1Adapter(mList);
                        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
                        mAdapter.setAnimationEnable(true);
                        mListView.setAdapter(mAdapter);
                        mAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                            }
                        });
                        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                                switch (view.getId()) {
                                    case R.id.fahuo_select:
                                        // Flips only the tapped row. The notify call then redraws
                                        // the whole list.
                                        mList.get(position).setSelect(!mList.get(position).isSelect());
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(getContext(), errorMsg);
                    }
                });
    }

}
