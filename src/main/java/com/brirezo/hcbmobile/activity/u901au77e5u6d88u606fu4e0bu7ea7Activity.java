/*
 * Shows one record passed in the launching intent and, below it, a list of records whose 从属 column
 * equals the intent's "id". Each list is loaded by sending a SQL string through RxHttp's
 * selectListBean. initView reads the saved user and the intent extras, binds the views and wires
 * the search, back and swipe handlers, and initData then runs the default query. A successful
 * non-empty result from initData, the keyword search or 作为接收人的列表 goes to ShowData, which replaces
 * the RecyclerView adapter. A right swipe on the screen or on a list row closes the activity,
 * returning RESULT_OK when the shown record's 从属 is nonzero.
 */
package com.brirezo.hcbmobile.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.brirezo.hcbmobile.Bean.u5185u90e8u6c9fu901au8bb0u5f55Bean;
import com.brirezo.hcbmobile.Bean.u7528u6237Bean;
import com.brirezo.hcbmobile.R;
import com.brirezo.hcbmobile.adapter.MessageDownAdapter;
import com.brirezo.hcbmobile.retrofit.ProgressObserver;
import com.brirezo.hcbmobile.retrofit.RxHttp;
import com.brirezo.hcbmobile.retrofit.RxSchedulers;
import com.brirezo.hcbmobile.utils.KeyBoardUtils;
import com.brirezo.hcbmobile.utils.PubConst;
import com.brirezo.hcbmobile.utils.SharedPreUtil;
import com.brirezo.hcbmobile.utils.SwipeCallback;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Implements SwipeCallback.ItemTouchHelperAdapter so that the SwipeCallback built in initView can
 * report row swipes to onItemSwipeLeft and onItemSwipeRight.
 */
public class u901au77e5u6d88u606fu4e0bu7ea7Activity extends AppCompatActivity implements SwipeCallback.ItemTouchHelperAdapter {
    private LinearLayout home_layout;
    private View back_lin;
    private View top_view;
    private View search_layout;
    private ImageView top_left;
    ImageView top_right_img;
    private TextView top_center;
    private TextView top_right;
    private EditText search_et;
    private RecyclerView mRecyclerView;
    private Button search_bt;
    private TextView 标题;
    private TextView 姓名;
    private TextView 内容;
    private u7528u6237Bean user;
    MessageDownAdapter m消息下级Adapter;

    /**
     * Holds the intent's "id" extra and is inserted unchanged into the 从属 filter of both the
     * default query and the search query; it is null when the extra is absent.
     */
    String ID;
    /**
     * Holds the intent's "name" extra; it is read only by the LIKE filter in 作为接收人的列表.
     */
    String 接收人;
    /**
     * Holds the record from the "bean" extra; it fills the header texts, and its 从属 value decides
     * whether RightSwipe returns RESULT_OK.
     */
    private u5185u90e8u6c9fu901au8bb0u5f55Bean mCurrent内部沟通记录;
    private SharedPreUtil sharedPreUtil;
    private Gson gson = new Gson();
    /**
     * Both animations are rebuilt on every show or hide, because each one captures the search
     * bar's height at that moment.
     */
    private TranslateAnimation slideUpAnimation;
    private TranslateAnimation slideInAnimation;
    /**
     * Attached in initView and detached and re-attached after every row swipe.
     */
    ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_down);
        initView();
        initData();

    }
    /**
     * x1 and x2 hold the X positions of the ACTION_DOWN and ACTION_UP events seen by onTouchEvent.
     */
    private float x1;
    private float x2;
    /**
     * Minimum horizontal travel, in pixels, for a swipe. For example, down at 50 and up at 180
     * gives deltaX 130, which counts as a right swipe, while up at 120 gives 70 and is ignored.
     */
    private static final int SWIPE_THRESHOLD = 100;


    /**
     * Opens the keyboard, then slides the search bar from minus its own height down to 0 over 500
     * ms. Visibility changes only when the animation ends, so the header stays in place until the
     * slide finishes.
     */
    private void showSearch() {
        KeyBoardUtils.openKeyboard(new Handler(), 0, u901au77e5u6d88u606fu4e0bu7ea7Activity.this);
        slideInAnimation = new TranslateAnimation(0, 0, -search_layout.getHeight(), 0);
        slideInAnimation.setDuration(500);
        search_layout.startAnimation(slideInAnimation);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                search_layout.setVisibility(View.VISIBLE);
                top_view.setVisibility(View.GONE);
                search_et.setFocusable(true);
                search_et.setFocusableInTouchMode(true);
                search_et.requestFocus();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reverses showSearch. The header is restored as soon as the animation starts, so it is
     * already visible while the bar slides up, and the bar is set to GONE only when the slide
     * ends.
     */
    private void hideSearch() {
        slideUpAnimation = new TranslateAnimation(0, 0, 0, -search_layout.getHeight());
        slideUpAnimation.setDuration(500);
        search_layout.startAnimation(slideUpAnimation);
        slideUpAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                top_view.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                search_layout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Receives only touches that no child view has consumed. It compares the X positions of press
     * and release and handles any move longer than SWIPE_THRESHOLD as a swipe.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                x2 = event.getX();
                float deltaX = x2 - x1;

                if (Math.abs(deltaX) > SWIPE_THRESHOLD) {
                    if (deltaX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    // Consumes the release once it has been handled as a swipe; shorter moves fall
                    // through to the default handling.
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }

    private void onSwipeLeft() {
    }

    private void onSwipeRight() {

        RightSwipe();
    }

    private void initView() {
        // The user is read as JSON from the preference "usermodel"; when the stored string is
        // empty, user stays null.
        sharedPreUtil = new SharedPreUtil(this);
        String usermodel = (String) sharedPreUtil.getParam("usermodel", "");
        if (!usermodel.isEmpty()) {
            user = gson.fromJson(usermodel, u7528u6237Bean.class);
        }
        top_left = findViewById(R.id.top_left);
        back_lin = findViewById(R.id.back_lin);
        top_view = findViewById(R.id.top);
        search_layout = findViewById(R.id.search_layout);
        search_et = findViewById(R.id.search_et);
        标题 = findViewById(R.id.title);
        姓名 = findViewById(R.id.name);
        内容 = findViewById(R.id.content);
        top_left.setImageResource(R.mipmap.back);
        ID = getIntent().getStringExtra("id");
        接收人 = getIntent().getStringExtra("name");
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly; a missing "bean" entry only leaves the record null, and the header texts then
        // stay unset.
        mCurrent内部沟通记录 = (u5185u90e8u6c9fu901au8bb0u5f55Bean) getIntent().getExtras().getSerializable("bean");
        top_center = findViewById(R.id.top_center);

        //显示数据
        if (mCurrent内部沟通记录 != null) {
            姓名.setText(mCurrent内部沟通记录.get姓名());

            标题.setText(mCurrent内部沟通记录.get标题());

            内容.setText(mCurrent内部沟通记录.get内容());

            top_center.setText(mCurrent内部沟通记录.get类别());
        }
        top_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right slot of the header shows a search icon instead of the text view, which is
        // hidden below.
        top_right_img = findViewById(R.id.top_right_img);
        top_right_img.setImageResource(R.mipmap.seach_common);
        top_right_img.setVisibility(View.VISIBLE);
        top_right = findViewById(R.id.top_right);
        top_right.setVisibility(View.GONE);
        top_right_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearch();
            }
        });
        // Closes the search bar and the keyboard, then calls initData again so the unfiltered list
        // replaces any search results.
        back_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSearch();
                KeyBoardUtils.closeKeyboard(u901au77e5u6d88u606fu4e0bu7ea7Activity.this);
                initData();

            }
        });
        search_bt = findViewById(R.id.search_bt);
        search_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty search text sends no query and leaves the current list as it is.
                String search = search_et.getText().toString();
                if (TextUtils.isEmpty(search)) {
                    return;
                }
                //搜索
                搜索内部沟通记录(search);

            }
        });
        // Runs the same search when the keyboard's search action is pressed. The handler returns
        // false, so the event is not reported as consumed.
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = search_et.getText().toString();
                    if (TextUtils.isEmpty(search)) {
                        return false;
                    }
                    //搜索
                    搜索内部沟通记录(search);
                }
                return false;
            }
        });
        mRecyclerView = findViewById(R.id.rv_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 将 Swipe 功能添加到 RecyclerView 上
        SwipeCallback swipeCallback = new SwipeCallback(this);

        itemTouchHelper = new ItemTouchHelper(swipeCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

    }


    /**
     * Queries up to 99 rows with the same 从属 whose 标题, 内容 or 姓名 contains the keyword, newest ID
     * first. Single quotes are doubled, so O'Neil becomes O''Neil and stays inside the SQL string
     * literal.
     */
    private void 搜索内部沟通记录(String search) {
        // 转义单引号，避免搜索词破坏 SQL 语句
        String keyword = search.replace("'", "''");
        String sql = "select top(99) * FROM HcbPerson..内部沟通记录 where 从属 ='" + ID + "' and (标题 like '%" + keyword + "%' or 内容 like '%" + keyword + "%'or 姓名 like '%" + keyword + "%') order by ID desc ";
        RxHttp
                .getInstance()
                .getApi()
                .selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
                        // An empty result shows a toast and keeps the list that is currently
                        // shown.
                        if (list.size() > 0) {

                            ShowData(list);
                        } else {
                            PubConst.showToast(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, "未找到记录");

                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, errorMsg);
                    }
                });

    }

    /**
     * Loads up to 99 rows whose 从属 equals ID, newest first. A null or empty result shows a toast
     * and closes the activity, and this also happens when the list is reloaded from the search
     * bar's back button.
     */
    private void initData() {
        System.out.println("ID" + ID);
        String sql = "select top(99) * FROM HcbPerson..内部沟通记录 where 从属 ='" + ID + "' order by ID desc ";
        RxHttp
                .getInstance()
                .getApi()
                .selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
                        if (list != null && list.size() > 0) {

                            ShowData(list);
                        }else{
                            PubConst.showToast(u901au77e5u6d88u606fu4e0bu7ea7Activity.this,"已到达末端");
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, errorMsg);
                    }
                });


    }

    /**
     * Loads records whose 接收人 column contains the stored name, with quotes doubled. String.valueOf
     * turns a null name into the text "null". An empty result shows nothing and no toast.
     */
    private void 作为接收人的列表() {
        //作为接收人的列表

        String sql = "select top(99) * FROM HcbPerson..内部沟通记录 where 接收人 like '%" + String.valueOf(接收人).replace("'", "''") + "%' order by ID desc ";
        RxHttp
                .getInstance()
                .getApi()
                .selectListBean(sql)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<List<u5185u90e8u6c9fu901au8bb0u5f55Bean>>(this) {
                    @Override
                    public void onSuccess(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> list) {
                        if (list != null && list.size() > 0) {

                            ShowData(list);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        PubConst.showToast(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, errorMsg);
                    }
                });

    }

    /**
     * Each call builds a new adapter and new click listeners, so the previous list is replaced
     * rather than extended. The saved user must be present, because its 姓名 is passed to the
     * adapter.
     */
    private void ShowData(List<u5185u90e8u6c9fu901au8bb0u5f55Bean> result) {
        if (result == null || result.size() == 0) {
            return;
        }
        System.out.println("result" + result.size());

        m消息下级Adapter = new MessageDownAdapter(result, user.get姓名());
        m消息下级Adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        m消息下级Adapter.setAnimationEnable(true);
        mRecyclerView.setAdapter(m消息下级Adapter);
        //   item 点击事件
        m消息下级Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                Intent intent = new Intent(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, u901au77e5u6d88u606fu8be6u60c5Activity.class);
                Bundle bundle = new Bundle();

                // The tapped row is taken from the adapter's own data at that position and passed
                // on as "bean".
                bundle.putSerializable("bean", m消息下级Adapter.getData().get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        m消息下级Adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // The image button opens ImageActivity with the row's 附件 value as "imgUrl" and a
                // shared-element transition named "sharedView", which needs API 21 or higher.
                if (view.getId() == R.id.img_per) {
                    Intent intent = new Intent(view.getContext(), ImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("imgUrl", result.get(position).get附件());
                    intent.putExtras(bundle);
                    ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, view, "sharedView");
                    view.getContext().startActivity(intent, activityOptions.toBundle());
                }
                if (view.getId() == R.id.dianzan) {

                }
                if (view.getId() == R.id.notgood) {


                }
                // The comment button opens the record screen with "type" set to 1 and the row
                // passed as "bean".
                if (view.getId() == R.id.pinglun) {

                    Intent intent = new Intent(u901au77e5u6d88u606fu4e0bu7ea7Activity.this, u5185u90e8u6c9fu901au8bb0u5f55Activity.class);
                    intent.putExtra("type", 1);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", result.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }

        });

    }

    /**
     * Detaching and re-attaching the helper resets its state for the swiped row; no item is
     * removed from the list data.
     */
    @Override
    public void onItemSwipeLeft(int position) {
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Resets the swipe state in the same way as a left swipe, then closes the activity through
     * RightSwipe.
     */
    @Override
    public void onItemSwipeRight(int position) {
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        RightSwipe();

    }

    /**
     * Both branches finish the activity. Only a record with a nonzero 从属 sets RESULT_OK with an
     * empty intent; when 从属 is 0 or there is no record, the result keeps its default, which is
     * RESULT_CANCELED unless it was set earlier.
     */
    private void RightSwipe() {
        if (mCurrent内部沟通记录 != null && mCurrent内部沟通记录.get从属() != 0) {
            setResult(RESULT_OK, new Intent());
            finish();
        } else {
            finish();
        }
    }
}
